/*
 * Reports whole-app foreground and background changes from ProcessLifecycleOwner to registered
 * listeners. initialize keeps the application context and queues a LifecycleCallback until Ixdatra
 * finishes initializing. It then adds an observer whose onStart and onStop report that context to
 * LifecycleApi before calling onForeground or onBackground on each listener. isForeground reads
 * the process lifecycle state on demand.
 */
package com.ixdatra.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixdatra.Ixdatra
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.lifecycle.api.LifecycleApi

@SuppressLint("StaticFieldLeak")
@Keep
object ProcessLifecycle {
    private val initialized = AtomicFlag()
    /**
     * Listeners fire in insertion order. This set is not copy-on-write, so adding or removing
     * listeners from inside a callback would break the forEach with
     * ConcurrentModificationException.
     */
    private val listeners = LinkedHashSet<Listener>()
    private val lifecycle get() = ProcessLifecycleOwner.get().lifecycle
    /**
     * Only the application context is kept here, so this static field never holds an Activity.
     */
    private var context: Context? = null
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
            context?.let { LifecycleApi.track(it) }
            listeners.forEach { it.onForeground() }
        }

        override fun onStop(owner: LifecycleOwner) {
            context?.let { LifecycleApi.track(it) }
            listeners.forEach { it.onBackground() }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun addListener(listener: Listener, notifyImmediately: Boolean = false) {
        listeners += listener
        if (!notifyImmediately) return

        when {
            // For example, in state RESUMED the new listener gets onForeground at once, while
            // CREATED gives onBackground.
            isForeground -> listener.onForeground()
            else -> listener.onBackground()
        }
    }

    @JvmStatic
    val isForeground: Boolean
        get() = lifecycle.currentState >= Lifecycle.State.STARTED

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    internal fun initialize(context: Context) {
        if (!initialized.set()) return
        this.context = context.applicationContext
        // LifecycleApi setup waits for Ixdatra to initialize, but the observer is added right
        // away.
        @Suppress("UNCHECKED_CAST")
        Ixdatra.waitForInitialization(LifecycleCallback(context.applicationContext, 0) as (Boolean) -> Unit)
        // addObserver must run on the main thread. A new observer is brought up to the current
        // state, so onStart fires at once if the app is already started.
        lifecycle.addObserver(lifecycleObserver)
    }

    /** Once the SDK has started, the lifecycle times are kept (LifecycleApi). */
    @JvmStatic
    fun wrapInitialization(context: Context, started: Boolean) {
        // A false started does nothing.
        if (started) LifecycleApi.initialize(context)
    }

    @Keep
    abstract class Listener {
        open fun onBackground() = Unit
        open fun onForeground() = Unit
    }
}
