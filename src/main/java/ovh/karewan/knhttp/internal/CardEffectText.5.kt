package ovh.karewan.knhttp.internal

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.appcompat.view.menu.d0
import androidx.appcompat.view.menu.n_2
import androidx.core.view.s0
import androidx.core.view.z0

import com.obrazo.sdk.trafficprofile.TaskRunnable
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.obrazo.sdk.trafficprofile.models.TrafficProfile
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType
import com.obrazo.sdk.trafficprofile.models.TrafficProfileResult
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.workers.SendPingDetailsReportWorker
import com.obrazo.sdk.workers.SendTtiMetricsWorker
import com.obrazo.sdk.workers.SentDeviceInfoWorker
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.internal.util.t_2
import com.google.android.gms.ads.internal.util.v_2
import com.google.android.gms.common.api.internal.f
import com.google.android.gms.internal.ads.ha
import com.google.android.gms.internal.appset.h_2
import com.google.android.gms.tasks.g_2

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlin.collections.r_2
import kotlin.jvm.internal.q
import kotlin.reflect.jvm.internal.impl.descriptors.z_2
import kotlin.reflect.jvm.internal.impl.metadata.g0
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e_2

import ovh.karewan.knhttp.core.TypefaceCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One class serves several unrelated roles, and kind picks the role. duel and cache hold that
 * role's two collaborators, and their types depend on kind. Calling a method meant for another
 * kind fails its casts with ClassCastException.
 */
class CardEffectText : Callback<Any>, com.google.android.datatransport.runtime.dagger.internal.b, ha, f, g_2, e_2,
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2 {

    /** Selects which of the combined behaviours this instance performs. */
    @JvmField
    val kind: Int

    @JvmField
    var duel: Any? = null

    @JvmField
    var cache: Any? = null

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

    fun getStrings(): Array<String> {
        val strings = cache as Array<String>?
        if (strings == null) {
            // Throws NullPointerException whenever cache is unset.
            q.e("todastexto")
            throw NullPointerException()
        }
        return strings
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
