package ovh.karewan.knhttp.internal

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import androidx.appcompat.view.menu.p_2
import com.google.android.gms.ads.internal.util.t_2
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
import ovh.karewan.knhttp.core.CallbackDelegate
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.collections.r_2
import kotlin.collections.x_2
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
import retrofit2.Callback

@Suppress("unused", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class CardEffectText : Callback<Any?>, com.google.android.datatransport.runtime.dagger.internal.b, ha, f, g_2, e_2,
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
        var instance: CardEffectText? = null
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
        // With includeAll false, only entries whose value is true count. The first pending result
        // that counts ends the method, so task sources are completed only when no pending result
        // counts.
        for (entry in pendingResultsCopy.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            C.b.b()
            return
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
        val uptimeClock = com.google.android.material.shape.f(21)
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
}
