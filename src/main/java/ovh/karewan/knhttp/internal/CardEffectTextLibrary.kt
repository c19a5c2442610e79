package ovh.karewan.knhttp.internal

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.d0
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.p_2
import androidx.core.view.s0
import androidx.core.view.z0
import androidx.lifecycle.j_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.internal.util.t_2
import com.google.android.gms.ads.internal.util.v_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.d_2
import com.google.android.gms.common.api.internal.f
import com.google.android.gms.common.internal.f0
import com.google.android.gms.internal.ads.ha
import com.google.android.gms.internal.ads.ia
import com.google.android.gms.internal.ads.ig
import com.google.android.gms.internal.ads.k5
import com.google.android.gms.internal.appset.h_2
import com.google.android.gms.internal.location.a0
import com.google.android.gms.internal.location.o
import com.google.android.gms.internal.location.w_2
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.g_2
import com.google.android.gms.tasks.k_2
import com.obrazo.sdk.trafficprofile.TaskRunnable
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.obrazo.sdk.trafficprofile.models.TrafficProfile
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType
import com.obrazo.sdk.trafficprofile.models.TrafficProfileResult
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.workers.SendPingDetailsReportWorker
import com.obrazo.sdk.workers.SendTtiMetricsWorker
import com.obrazo.sdk.workers.SentDeviceInfoWorker
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.collections.r_2
import kotlin.collections.x_2
import kotlin.jvm.internal.q
import kotlin.reflect.jvm.internal.impl.descriptors.z_2
import kotlin.reflect.jvm.internal.impl.metadata.g0
import kotlin.reflect.jvm.internal.impl.metadata.l_2
import kotlin.reflect.jvm.internal.impl.metadata.q0
import kotlin.reflect.jvm.internal.impl.metadata.v0
import kotlin.reflect.jvm.internal.impl.metadata.y0
import kotlin.reflect.jvm.internal.impl.metadata.y_2
import kotlin.reflect.jvm.internal.impl.protobuf.i_2
import kotlin.reflect.jvm.internal.impl.protobuf.l0
import kotlin.reflect.jvm.internal.impl.protobuf.m
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.u_2
import kotlin.reflect.jvm.internal.w1
import ovh.karewan.knhttp.core.CallbackDelegate
import ovh.karewan.knhttp.core.TypefaceCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Library roles that R8 had merged into ovh.karewan.knhttp.internal.CardEffectText (its pieces .4 and .5,
 * and registerRecreationClass of the main piece); kind picks the role. No file in the tree calls them under
 * this class, so they stand here apart from the game's card texts.
 */
@Suppress("unused", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class CardEffectTextLibrary : Callback<Any?>, com.google.android.datatransport.runtime.dagger.internal.b, ha, f, g_2, e_2,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2 {

    /**
     * Selects the behavior of accept. 21 is the current-location request and anything else is a
     * plain updates request.
     */
    @JvmField
    val kind: Int

    @JvmField
    var duel: Any? = null

    @JvmField
    var cache: Any? = null

    companion object {
        /**
         * Volatile so that a value written on one thread is seen by readers on others.
         */
        @Volatile
        @JvmField
        var instance: CardEffectTextLibrary? = null
    }

    // Writes the pending extension entries whose field number is below the given limit
    fun writeMapEntries(upTo: Int, output: k5) {
        // The entry in cache is always the next one to write and duel is the iterator already past
        // it. A call leaves both positioned at the first entry it did not write, so a later call
        // with a higher limit resumes from there.
        val iterator = this.duel as Iterator<*>
        while (true) {
            val current = cache as Map.Entry<*, *>?
            if (current == null || (current.key as m).a >= upTo) {
                return
            }
            val key = (cache as Map.Entry<*, *>).key as m
            val value = (cache as Map.Entry<*, *>).value
            val fieldSet: i_2 = i_2.c
            val fieldType: l0 = key.b
            val number: Int = key.a
            // A repeated field writes one tag per element rather than one tag for the whole list.
            if (key.c) {
                for (element in value as List<*>) {
                    if (fieldType == l0.GROUP) {
                        val message = element as kotlin.reflect.jvm.internal.impl.protobuf.b
                        // A group field is framed by a start-group tag (wire type 3) and an
                        // end-group tag (wire type 4) under the same field number. Its body is
                        // written between them with no length prefix.
                        output.x(number, 3)
                        message.f(output)
                        output.x(number, 4)
                        continue
                    }
                    output.x(number, fieldType.b)
                    i_2.k(output, fieldType, element)
                }
            } else if (fieldType == l0.GROUP) {
                val message = value as kotlin.reflect.jvm.internal.impl.protobuf.b
                output.x(number, 3)
                message.f(output)
                output.x(number, 4)
            } else {
                output.x(number, fieldType.b)
                i_2.k(output, fieldType, value)
            }
            if (iterator.hasNext()) {
                cache = iterator.next() as Map.Entry<*, *>
                continue
            }
            cache = null
        }
    }

    fun notifyListeners(includeAll: Boolean, status: Status?) {
        val pendingResults = this.duel as Map<Any?, Any?>
        // Both maps are copied under their own locks, so no lock is held while callbacks run.
        // Entries added during notification are not seen.
        val pendingResultsCopy = synchronized(pendingResults) {
            HashMap(pendingResults)
        }
        val taskSources = cache as Map<Any?, Any?>
        val taskSourcesCopy = synchronized(taskSources) {
            HashMap(taskSources)
        }
        // With includeAll false, only entries whose value is true count. Every pending result that
        // counts is failed with status, then every task source that counts is completed with its error.
        for (entry in pendingResultsCopy.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as com.google.android.gms.common.api.internal.BasePendingResult<*>).forceFailureUnlessReady(status!!)
        }
        for (entry in taskSourcesCopy.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as com.google.android.gms.tasks.j_2<Any?>).b(d_2(status))
        }
    }

    /**
     * Reads the annotation extension selected by duel from the proto and resolves each entry
     * through cache with the given name resolver.
     */
    override fun a(
        proto: v0,
        nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.g_2
    ): ArrayList<Any?> {
        val list = proto.k((duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).l) as List<*>?
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, nameResolver)
            )
        }
        return annotations
    }

    override fun accept(o1: Any?, o2: Any?) {
        val kind = this.kind
        val taskSource = o2 as com.google.android.gms.tasks.j_2<Any?>
        val client = o1 as o
        when (kind) {
            // Three paths are tried in order: the current-location service call with a wrapped
            // callback, then the older call that passes the callback binder directly, then a
            // one-shot location-updates registration. Which one runs depends on which features the
            // connected client reports.
            21 -> {
                val request = this.duel as CurrentLocationRequest
                val cancellationToken = cache as com.google.android.gms.tasks.a_2?
                val hasCurrentLocationFeature = client.A(com.google.android.gms.location.i_2.e)
                var throttleBehavior = 2
                var cancelToken: com.google.android.gms.common.internal.i_2? = null
                if (hasCurrentLocationFeature) {
                    val service: ig = client.m() as a0
                    val callback = zzee.zzd(com.google.android.gms.internal.location.i_2(taskSource))
                    val data: Parcel = service.i0()
                    com.google.android.gms.internal.location.c_2.b(data, request)
                    com.google.android.gms.internal.location.c_2.b(data, callback)
                    val reply: Parcel = service.m0(data, 92)
                    // The reply may carry no binder. In that case cancelToken stays null and the
                    // cancellation callback gets a null token.
                    val binder: IBinder? = reply.readStrongBinder()
                    com.google.android.gms.common.internal.h_2.b
                    if (binder != null) {
                        // A binder in this process is used as is. A remote binder is wrapped in a
                        // proxy for the cancel-token interface.
                        val localInterface: IInterface? =
                            binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        if (localInterface is com.google.android.gms.common.internal.i_2) {
                            cancelToken = localInterface
                        } else {
                            cancelToken = f0(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                        }
                    }
                    // The reply is recycled only after the binder has been read from it.
                    reply.recycle()
                    if (cancellationToken != null) {
                        cancellationToken.a(p_2(23, cancelToken))
                    }
                } else if (client.A(com.google.android.gms.location.i_2.a)) {
                    val service: ig = client.m() as a0
                    val callback = com.google.android.gms.internal.location.i_2(taskSource)
                    val data: Parcel = service.i0()
                    com.google.android.gms.internal.location.c_2.b(data, request)
                    data.writeStrongBinder(callback)
                    val reply: Parcel = service.m0(data, 87)
                    val binder: IBinder? = reply.readStrongBinder()
                    com.google.android.gms.common.internal.h_2.b
                    if (binder != null) {
                        val localInterface: IInterface? =
                            binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        if (localInterface is com.google.android.gms.common.internal.i_2) {
                            cancelToken = localInterface
                        } else {
                            cancelToken = f0(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                        }
                    }
                    reply.recycle()
                    if (cancellationToken != null) {
                        cancellationToken.a(com.google.android.gms.internal.location.p_2(0, cancelToken))
                    }
                } else {
                    val listenerHolder: androidx.activity.contextaware.a_2 = org.slf4j.helpers.f.h(
                        com.google.android.gms.internal.location.g_2(client, taskSource),
                        "GetCurrentLocation",
                        w_2.INSTANCE
                    )
                    val listenerKey = listenerHolder.b as com.google.android.gms.common.api.internal.d_2?
                    Objects.requireNonNull(listenerKey)
                    val registration = h_2(listenerHolder, 21, taskSource)
                    val registrationSource = com.google.android.gms.tasks.j_2<Any?>()
                    val requestBuilder = com.google.android.gms.location.d_2(request.priority, 0L)
                    // The fallback copies the current-location request into an updates request, so
                    // that one registration stands in for a single fix.
                    requestBuilder.c = 0L
                    requestBuilder.b(request.durationMillis)
                    requestBuilder.c(request.granularity)
                    requestBuilder.d(request.maxUpdateAgeMillis)
                    requestBuilder.l = request.zza()
                    val zzb = request.zzb()
                    val validThrottle: Boolean
                    // Throttle behaviors 0, 1 and 2 pass the check. Any other value fails it, and
                    // the message reports that value. For example, 5 gives "throttle behavior 5
                    // must be ...".
                    if (zzb != 0 && zzb != 1) {
                        if (zzb != 2) {
                            validThrottle = false
                            throttleBehavior = zzb
                        } else {
                            validThrottle = true
                        }
                    } else {
                        throttleBehavior = zzb
                        validThrottle = true
                    }
                    com.google.android.gms.common.internal.r_2.c(
                        validThrottle,
                        "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
                        throttleBehavior
                    )
                    requestBuilder.k = zzb
                    requestBuilder.h = true
                    requestBuilder.m = request.zzc()
                    client.C(registration, requestBuilder.a(), registrationSource)
                    val registrationTask: com.google.android.gms.tasks.o = registrationSource.a
                    // The completion listener runs on the executor from k_2.a and forwards the
                    // registration result to taskSource.
                    val completeListener = CallbackDelegate(taskSource)
                    val mainExecutor: com.google.android.datatransport.runtime.o = k_2.a
                    val listenerEntry = com.google.android.gms.tasks.m(
                        mainExecutor as Executor,
                        completeListener as com.google.android.gms.tasks.d_2
                    )
                    registrationTask.b.e(listenerEntry)
                    registrationTask.l()
                    if (cancellationToken != null) {
                        // On cancellation, the client and listener key are handed on so that the
                        // updates listener can be removed.
                        cancellationToken.a(CardEffectText(client, listenerKey, 23, false))
                    }
                }
                return
            }

            else -> {
                // Every kind other than 21 forwards duel and cache straight to the client as the
                // listener and request.
                client.C(this.duel as androidx.browser.customtabs.k_2, cache as LocationRequest, taskSource)
                return
            }
        }
    }

    /**
     * Removal is best effort. A RemoteException is swallowed, and nobody observes the fresh task
     * source.
     */
    override fun b() {
        val client = this.duel as o
        val listenerKey = cache as com.google.android.gms.common.api.internal.d_2
        try {
            client.D(listenerKey, true, com.google.android.gms.tasks.j_2<Any?>())
        } catch (e: RemoteException) {
            // removal failures are ignored
        }
    }

    override fun c(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: kotlin.reflect.jvm.internal.impl.protobuf.b,
        callableKind: Int
    ): List<Any?>? {
        val loader = this.duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2
        // A callable kind of 0 is rejected before any lookup. Valid kinds are 1 to 4, as named in
        // the error text below.
        if (callableKind == 0) {
            throw NullPointerException()
        }
        if (proto is y_2) {
            loader.javaClass
        } else {
            if (proto !is g0) {
                w1.s(proto, "Unknown message: ")
                return null
            }
            val kindIndex = a.h_2.b(callableKind)
            // Only kinds mapping to indexes 1, 2 or 3 are accepted here. Anything else is an
            // error, not an empty result.
            if (kindIndex != 1 && kindIndex != 2 && kindIndex != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " +
                        when (callableKind) {
                            1 -> "FUNCTION"
                            2 -> "PROPERTY"
                            3 -> "PROPERTY_GETTER"
                            4 -> "PROPERTY_SETTER"
                            else -> "null"
                        }
                )
            }
            loader.javaClass
        }
        // Receiver annotations are always taken from x_2.a, whatever the proto holds.
        val receiverAnnotations = x_2.a as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(receiverAnnotations, 10))
        for (annotationProto in receiverAnnotations) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun d(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: kotlin.reflect.jvm.internal.impl.protobuf.b,
        callableKind: Int,
        parameterIndex: Int,
        parameter: y0
    ): List<Any?> {
        // The parameter's own proto supplies the annotations. proto and parameterIndex do not
        // affect the result.
        if (callableKind == 0) {
            throw NullPointerException()
        }
        val list = parameter.k((duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).j) as List<*>?
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun e(error: ia) {
        val url = this.duel as String?
        val errorText = error.toString()
        // A null url becomes "null", which matches what append writes for it.
        val length = url.toString().length
        val length1 = errorText.length
        // The capacity covers both variable parts plus 21 fixed characters: 20 for the prefix and
        // 1 for the newline. For example, a 10-character URL and a 15-character error give 46.
        com.google.android.gms.ads.internal.util.client.j_2.g(
            StringBuilder(length + 21 + length1)
                .append("Failed to load URL: ").append(url).append("\n").append(errorText).toString()
        )
        (cache as t_2).a(null)
    }

    /**
     * The annotations come from the extension in the container's class proto, resolved against the
     * container's name resolver.
     */
    override fun f(container: u_2): ArrayList<Any?> {
        val list = container.d.k((duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).c) as List<*>?
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun g(
        proto: q0,
        nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.g_2
    ): ArrayList<Any?> {
        val list = proto.k((duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).k) as List<*>?
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, nameResolver)
            )
        }
        return annotations
    }

    /**
     * A new instance is built on every call. The schema manager is resolved now, while the
     * package-name provider is passed on unresolved.
     */
    override fun get(): Any? {
        val wallClock = com.google.android.gms.common.g_2(22)
        val uptimeClock = com.google.android.material.shape.ComputerOpponent(21)
        val schemaManager = (duel as javax.inject.a_2).get()
        val packageNameProvider = cache as javax.inject.a_2
        val manager = schemaManager as com.google.android.datatransport.runtime.scheduling.persistence.i_2
        val config = com.google.android.datatransport.runtime.scheduling.persistence.a_2.f
        return com.google.android.datatransport.runtime.scheduling.persistence.g_2(
            wallClock,
            uptimeClock,
            config,
            manager,
            packageNameProvider
        )
    }

    override fun h(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: g0,
        expectedType: kotlin.reflect.jvm.internal.impl.types.a0
    ): Any? {
        // Returns null when the proto has no value for this extension, before any type-driven
        // conversion.
        val value = com.google.android.gms.common.internal.service.d_2.n(
            proto,
            (duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).i
        ) as kotlin.reflect.jvm.internal.impl.metadata.d_2?
        if (value == null) {
            return null
        }
        // The stored value is converted against the expected type using the container's name
        // resolver.
        return (cache as h_2).S0(expectedType, value, container.a)
    }

    override fun i(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: kotlin.reflect.jvm.internal.impl.metadata.t_2
    ): List<Any?> {
        val list = proto.k((duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2).h) as List<*>?
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun j(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: g0
    ): List<Any?> {
        // These lookups read no extension from the proto and always resolve the entries of x_2.a.
        duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2
        val annotationProtos = x_2.a as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun k(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: g0
    ): List<Any?> {
        duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2
        val annotationProtos = x_2.a as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }

    override fun l(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2,
        proto: kotlin.reflect.jvm.internal.impl.protobuf.b,
        callableKind: Int
    ): List<Any?>? {
        val loader = this.duel as kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2
        if (callableKind == 0) {
            throw NullPointerException()
        }
        val list: List<*>?
        if (proto is l_2) {
            list = proto.k(loader.b) as List<*>?
        } else if (proto is y_2) {
            list = proto.k(loader.d) as List<*>?
        } else {
            // A proto of any other message type yields null rather than a list.
            if (proto !is g0) {
                w1.s(proto, "Unknown message: ")
                return null
            }
            // Indexes 1, 2 and 3 each select a different extension of the same property proto. Any
            // other index yields null.
            val kindIndex = a.h_2.b(callableKind)
            if (kindIndex != 1) {
                if (kindIndex != 2) {
                    if (kindIndex != 3) {
                        C.b.p("Unsupported callable kind with property proto")
                        return null
                    }
                    list = proto.k(loader.g) as List<*>?
                } else {
                    list = proto.k(loader.f) as List<*>?
                }
            } else {
                list = proto.k(loader.e) as List<*>?
            }
        }
        // A missing extension falls back to x_2.a instead of null, so callers always get a list.
        val annotationProtos = (list ?: x_2.a) as Iterable<*>
        val annotations = ArrayList<Any?>(r_2.p0(annotationProtos, 10))
        for (annotationProto in annotationProtos) {
            annotations.add(
                (cache as h_2).z0(annotationProto as kotlin.reflect.jvm.internal.impl.metadata.g_2, container.a)
            )
        }
        return annotations
    }
    // ---- from the main piece ----
    // Registers j_2 to be recreated on the next restore; only allowed while saving state is still possible.
    fun registerRecreationClass() {
        // Precondition: duel must already hold an androidx.savedstate.internal.b, as the registry
        // constructor supplies, or this cast throws ClassCastException. When h is false,
        // control falls through to the IllegalStateException below.
        if ((duel as androidx.savedstate.internal.b).h) {
            // cache must be null or an i_2 here; any other type makes this cast throw.
            val provider: androidx.appcompat.app.i_2? = cache as androidx.appcompat.app.i_2?
            cache = provider ?: androidx.appcompat.app.i_2(this@CardEffectTextLibrary)
            // The provider is created and stored before this check. If j_2 has no default
            // constructor, cache still keeps the new i_2, but j_2 is not added to it.
            try {
                // The constructor is only looked up, never invoked. getDeclaredConstructor() with
                // no arguments finds a no-arg constructor of any visibility, so a private one also
                // passes.
                j_2::class.java
                    .getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                // The NoSuchMethodException is kept as the cause so the original lookup failure
                // stays in the stack trace.
                throw IllegalArgumentException("Class ${j_2::class.java.simpleName} must have default constructor in order to be automatically recreated", e)
            }
            (cache as androidx.appcompat.app.i_2?)?.let { (it.b as LinkedHashSet<String>).add(j_2::class.java.name) }
            // Returning here is what skips the throw below. Only the h == true path reaches it.
            return
        }
        // Reached whenever h is false, before any provider is created or any name is added.
        throw IllegalStateException("Can not perform this action after onSaveInstanceState")
    }

    // ---- from piece .5 ----
/**
 * One class serves several unrelated roles, and kind picks the role. duel and cache hold that
 * role's two collaborators, and their types depend on kind. Calling a method meant for another
 * kind fails its casts with ClassCastException.
 */

    // (fields kind, duel, cache declared above) Selects which of the combined behaviours this instance performs.

    override fun m(classId: kotlin.reflect.jvm.internal.impl.name.c_2): kotlin.reflect.jvm.internal.impl.serialization.deserialization.d_2? {
        val finder = this.duel as com.google.android.gms.internal.location.p_2
        val components = cache as kotlin.reflect.jvm.internal.impl.load.kotlin.k_2
        val kotlinClass = kotlin.ranges.f.r(
            finder, classId,
            kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2.g
        )
        // A class the finder cannot locate yields null rather than an exception.
        if (kotlinClass == null) {
            return null
        }
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c_2.a(kotlinClass.a).equals(classId)
        return components.g(kotlinClass)
    }

    override fun n(
        container: kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2, proto: g0,
        expectedType: kotlin.reflect.jvm.internal.impl.types.a0
    ): Any? {
        // Always null for this role.
        return null
    }

    /**
     * Each error adds exactly one result: the measurer's earlier error types plus this one, copied
     * into a new set so the measurer's own set is not changed.
     */
    fun onMeasurementError(type: TrafficProfileErrorType) {
        val results = this.duel as ArrayList<TrafficProfileResult>
        val measurer = cache as TrafficProfileMeasurer
        val profile: TrafficProfile = measurer.currentProfile
        val errors = HashSet<Any?>(measurer.errorTypes)
        errors.add(type)
        val result = TrafficProfileResult(0)
        result.profileId = profile.id
        result.errors = errors.toString()
        results.add(result)
        // The last profile releases the waiting latch; otherwise the next profile is measured and
        // the latch stays closed.
        if (measurer.pendingProfiles.isEmpty()) {
            measurer.latch.countDown()
            return
        }
        TrafficProfileMeasurer.measureNext(measurer)
    }

    /**
     * Mirrors onResponse. Kind 9 completes only above 10 entries, and the other kinds stop their
     * executor and queue the follow-up, passing the trailing number as given.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        when (kind) {
            9 -> {
                SendPingDetailsReportWorker.logLevel
                Objects.toString(e)
                if ((this.duel as List<*>).size > 10) {
                    (cache as SendPingDetailsReportWorker).completer.complete()
                }
                return
            }

            10 -> {
                try {
                    (cache as SendTtiMetricsWorker).executor.shutdownNow()
                    val pool = ThreadPoolProvider.instance
                    val reports = this.duel as List<*>
                    pool.execute(TaskRunnable(this, e, reports, 8))
                } catch (ignored: OutOfMemoryError) {
                } catch (ignored: Exception) {
                }
                return
            }

            else -> {
                try {
                    (cache as SentDeviceInfoWorker).executor.shutdownNow()
                    val pool = ThreadPoolProvider.instance
                    val reports = this.duel as List<*>
                    pool.execute(androidx.work.impl.b(this, e, reports, 11))
                } catch (ignored: Exception) {
                }
                return
            }
        }
    }

    /**
     * For kind 9 a successful response always completes the worker. A failed one completes it only
     * when the list holds more than 10 entries; with 10 entries and a 500 code nothing completes.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            9 -> {
                val worker = cache as SendPingDetailsReportWorker
                if (response.isSuccessful) {
                    SendPingDetailsReportWorker.logLevel
                    response.body()
                } else {
                    SendPingDetailsReportWorker.logLevel
                    response.code()
                    if ((this.duel as List<*>).size <= 10) {
                        return
                    }
                }
                worker.completer.complete()
                return
            }

            // The worker's executor is stopped before the follow-up is queued on the shared pool,
            // and every exception is swallowed so nothing propagates out of the Retrofit callback.
            10 -> {
                try {
                    (cache as SendTtiMetricsWorker).executor.shutdownNow()
                    val pool = ThreadPoolProvider.instance
                    val reports = this.duel as List<*>
                    pool.execute(androidx.work.impl.b(this, response, reports, 7))
                } catch (ignored: OutOfMemoryError) {
                } catch (ignored: Exception) {
                }
                return
            }

            else -> {
                try {
                    (cache as SentDeviceInfoWorker).executor.shutdownNow()
                    val pool = ThreadPoolProvider.instance
                    val reports = this.duel as List<*>
                    pool.execute(androidx.work.impl.b(this, response, reports, 10))
                } catch (ignored: Exception) {
                }
                return
            }
        }
    }

    /**
     * The builder is sized exactly: name "a" and value 12 give "a=12", 1 + 1 + 2 = 4 chars.
     */
    fun add(value: Any?, name: String) {
        val length = name.length
        val text = value.toString()
        val length1 = text.length
        val entry = androidx.fragment.app.y0.e(StringBuilder(length + 1 + length1), name, "=", text)
        (duel as ArrayList<String>).add(entry)
    }

    /**
     * Valid only once the restored flag g is set; before that it reports a failure and returns
     * null. Each key can be consumed once, because it is removed after reading. The bundle is
     * dropped when it empties, so later calls return null at once.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = this.duel as androidx.savedstate.internal.b
        if (registry.g) {
            val restoredState = registry.f
            if (restoredState == null) {
                return null
            }
            val bundle = if (restoredState.containsKey(key)) com.google.android.gms.dynamite.f.u(restoredState, key) else null
            restoredState.remove(key)
            if (restoredState.isEmpty()) {
                registry.f = null
            }
            return bundle
        }
        Checks.instance.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    /**
     * block must run before the builder is read, because it fills the parameter pairs and return
     * pair. The type strings and the qualifiers are taken from the same pairs in the same order,
     * so they stay aligned. With className "Foo", name "bar", no parameters and return "V", the
     * key is "Foo.bar()V". Return types longer than one character go through a_2.c first. A
     * repeated signature replaces the earlier entry.
     */
    fun function(name: String, block: kotlin.jvm.functions.l_2) {
        val signatures = (cache as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p_2).a as LinkedHashMap<Any?, Any?>
        val builder = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.o(this, name)
        block.invoke(builder)
        val className = this.duel as String
        val parameters = builder.a
        val parameterTypes = ArrayList<String>(r_2.p0(parameters, 10))
        for (pair in parameters as ArrayList<kotlin.k_2>) {
            parameterTypes.add(pair.a as String)
        }
        val returnType = builder.b.a as String
        val signature = className + "." + StringBuilder().append(name).append('(')
            .append(
                kotlin.collections.p_2.L0(
                    parameterTypes, "", null, null,
                    kotlin.reflect.jvm.internal.impl.load.kotlin.y_2.i, 30
                )
            ).append(')')
            .append(if (returnType.length > 1) androidx.privacysandbox.ads.adservices.java.internal.a_2.c(';', "L", returnType) else returnType)
            .toString()
        val returnQualifiers = builder.b.b as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.r_2
        val parameterQualifiers = ArrayList<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.r_2>(r_2.p0(parameters, 10))
        for (pair in parameters as ArrayList<kotlin.k_2>) {
            parameterQualifiers.add(pair.b as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.r_2)
        }
        signatures.put(signature, kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.m(returnQualifiers, parameterQualifiers))
    }

    /**
     * Builds the lookup map on the first call only; a null cache means it has not been built yet.
     * An empty map is cached when there is no metadata, so the package manager is queried at most
     * once per instance.
     */
    fun get(name: String): CctBackendFactory? {
        if (cache == null) {
            val context = this.duel as Context
            var metaData: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData comes
                    // back null.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        metaData = null
                    }
                } else {
                    metaData = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
            val map: Map<*, *>
            if (metaData == null) {
                map = Collections.EMPTY_MAP
            } else {
                // Entries look like "backend:<name>" -> "<class>,<class>,..."
                val backends = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    // Only String values under keys with the "backend:" prefix count. For
                    // "backend:cct" -> "a.B, c.D" the map gets "a.B" -> "cct" and "c.D" -> "cct",
                    // because substring(8) drops the 8-character prefix.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            // Trims spaces and control characters; blank pieces from ",," or a
                            // trailing comma are skipped.
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8))
                            }
                        }
                    }
                }
                map = backends
            }
            cache = map
        }
        val className = (cache as Map<*, *>).get(name) as String?
        if (className == null) {
            return null
        }
        // The looked-up string must name a CctBackendFactory subclass with a no-argument
        // constructor. A missing class, a failed cast target or a failing constructor each end in
        // null.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            StringBuilder("Class ").append(className).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate " + className
        } catch (e: InvocationTargetException) {
            "Could not instantiate " + className
        }
        return null
    }

    /**
     * Scans under the registry lock for the exact key and returns null when no such entry exists.
     */
    fun getSavedStateHandlesProvider(): androidx.savedstate.d_2? {
        val registry = this.duel as androidx.savedstate.internal.b
        synchronized(registry.c) {
            val iterator = registry.d.entries.iterator()
            var provider: androidx.savedstate.d_2?
            do {
                val hasNext = iterator.hasNext()
                provider = null
                if (!hasNext) {
                    return provider
                }
                val entry = iterator.next()
                val key = entry.key as String
                val value = entry.value as androidx.savedstate.d_2
                if (q.a(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    provider = value
                }
            } while (provider == null)
            return provider
        }
    }

    override fun toString(): String {
        val kind = this.kind
        var i = 0
        when (kind) {
            3 -> {
                val row = this.duel as androidx.constraintlayout.core.g_2?
                var text = "[ "
                if (row != null) {
                    // Prints the first 9 values of h, so h must hold at least 9.
                    while (i < 9) {
                        text = text + (this.duel as androidx.constraintlayout.core.g_2).h[i] + " "
                        i++
                    }
                }
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.q(text, "] ")
                    .append(this.duel as androidx.constraintlayout.core.g_2?).toString()
            }

            // cache must be non-null here. Entries are joined with ", ", so an owner of class Box
            // with entries "a=1" and "b=2" prints "Box{a=1, b=2}".
            20 -> {
                val builder = StringBuilder(100)
                builder.append(cache!!.javaClass.simpleName)
                builder.append('{')
                val entries = this.duel as ArrayList<*>
                val size = entries.size
                while (i < size) {
                    builder.append(entries.get(i) as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                    i++
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }


    /**
     * Removes the pending w callback, then cancels any running animation before starting a fade to
     * alpha 0, so two animations never act on u at once.
     */
    fun destroyActionMode(mode: androidx.appcompat.view.a_2) {
        val wrapper = this.duel as androidx.appcompat.view.e_2
        (wrapper.b_3 as ActionMode.Callback).onDestroyActionMode(wrapper.r(mode))
        val delegate = cache as androidx.appcompat.app.g0
        if (delegate.v != null) {
            delegate.l.decorView.removeCallbacks(delegate.w)
        }
        if (delegate.u != null) {
            val previous: z0? = delegate.x
            if (previous != null) {
                previous.b()
            }
            val animator = s0.a(delegate.u)
            animator.a(0.0f)
            delegate.x = animator
            animator.d(androidx.appcompat.app.u_2(2, this))
        }
        // t is cleared before insets are requested and H runs.
        delegate.t = null
        val view: View = delegate.A
        s0.a
        view.requestApplyInsets()
        delegate.H()
    }

    fun onPrepareActionMode(mode: androidx.appcompat.view.a_2, menu: Menu): Boolean {
        val view: View = (cache as androidx.appcompat.app.g0).A
        s0.a
        view.requestApplyInsets()
        val wrapper = this.duel as androidx.appcompat.view.e_2
        val callback = wrapper.b_3 as ActionMode.Callback
        val wrappedMode = wrapper.r(mode)
        val menus = wrapper.e as androidx.collection.k_2
        // Each original menu is wrapped once and the wrapper is cached, so repeated prepares get
        // the same wrapped menu.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = d0(wrapper.c as Context, menu as n_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    fun onTypefaceResult(result: androidx.core.provider.i_2) {
        val executor = cache as androidx.core.os.h_2
        val callback = this.duel as TypefaceCallback
        val resultCode = result.b
        // A result code of 0 delivers the typeface; any other code is passed to the callback as
        // the failure reason. Both paths run on the executor.
        if (resultCode == 0) {
            val typeface: Typeface = result.a
            executor.execute(androidx.browser.customtabs.d_2(callback, typeface, 4, false))
            return
        }
        executor.execute(androidx.core.provider.a_2(callback, resultCode, 0))
    }

    /**
     * Keys are unique. A duplicate throws and leaves the map unchanged. This uses the same lock as
     * the lookup above.
     */
    fun registerSavedStateProvider(key: String, provider: androidx.savedstate.d_2) {
        val registry = this.duel as androidx.savedstate.internal.b
        synchronized(registry.c) {
            if (registry.d.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.d.put(key, provider)
        }
    }

    /**
     * Argument order matters: the first argument goes to cache and the last to duel, the reverse
     * of the next constructor.
     */
    constructor(second: Any?, kind: Int, first: Any?) {
        this.kind = kind
        cache = second
        duel = first
    }

    constructor(first: Any?, second: Any?, kind: Int, unused: Boolean) {
        this.kind = kind
        duel = first
        cache = second
    }

    constructor(util: v_2, text: String, request: t_2) {
        kind = 15
        duel = text
        cache = request
    }

    constructor(owner: Any?) {
        kind = 20
        cache = owner
        duel = ArrayList<String>()
    }

    constructor(
        name: String, service: com.google.android.gms.common.internal.service.d_2,
        api: com.google.android.gms.common.api.c_2
    ) {
        kind = 17
        cache = name
        duel = service
    }

    constructor(kind: Int, first: Any?) {
        this.kind = kind
        duel = first
        cache = null
    }

    constructor(registry: androidx.savedstate.internal.b) {
        kind = 7
        duel = registry
    }

    constructor(factory: kotlin.jvm.functions.l_2) {
        kind = 24
        duel = factory
        // Kind 24 keeps its own ConcurrentHashMap so the map can be shared across threads.
        cache = ConcurrentHashMap<Any, Any>()
    }

    constructor(
        module: z_2, wrapper: androidx.appcompat.view.e_2,
        builtIns: kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.a_2
    ) {
        kind = 29
        duel = builtIns
        cache = h_2(module, wrapper)
    }

    constructor(row: androidx.constraintlayout.core.f) {
        kind = 3
        cache = row
    }

    constructor(animator: Animator) {
        kind = 6
        duel = null
        cache = animator
    }

    constructor(editText: EditText) {
        kind = 1
        duel = editText
        val watcher = androidx.emoji2.viewsintegration.i_2(editText)
        cache = watcher
        editText.addTextChangedListener(watcher)
        // Shared editable factory, created once under its lock
        if (androidx.emoji2.viewsintegration.a_2.b == null) {
            val lock = androidx.emoji2.viewsintegration.a_2.a
            synchronized(lock) {
                if (androidx.emoji2.viewsintegration.a_2.b == null) {
                    val factory = androidx.emoji2.viewsintegration.a_2()
                    try {
                        androidx.emoji2.viewsintegration.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false, androidx.emoji2.viewsintegration.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    androidx.emoji2.viewsintegration.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(androidx.emoji2.viewsintegration.a_2.b)
    }

    /**
     * cache holds the first entry, or stays null when the set is empty. duel keeps the iterator
     * positioned after that first entry.
     */
    constructor(extensions: kotlin.reflect.jvm.internal.impl.protobuf.l_2) {
        kind = 28
        val fieldSet = extensions.a
        val iterator = (fieldSet.a.entries as androidx.collection.a_2).iterator()
        duel = iterator
        if (iterator.hasNext()) {
            cache = iterator.next()
        }
    }
}
