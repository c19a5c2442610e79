/*
 * Tracks the app's visible Activity and forwards activity lifecycle events to registered
 * listeners. initialize may seed current from an Activity context, then registers one callbacks
 * object on the Application only when initialized.set() succeeds. Every callback except the
 * save-instance-state one reports the activity to LifecycleApi before notifying listeners. current
 * is held weakly: it is set on start and resume, and cleared on stop only if the stopping activity
 * is still current.
 */
package com.ixdatra.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.kotlin.WeakReferenceDelegate
import com.ixdatra.lifecycle.api.LifecycleApi
import java.util.concurrent.CopyOnWriteArraySet

@Keep
object ActivityLifecycle {
    private val initialized = AtomicFlag()

    /**
     * WARNING - This may return inconsistent data. Always verify that the Activity is valid
     * and using a Context that is tied to a process will ensure that the reference
     * will persist.
     */
    @JvmStatic
    var current: Activity? by WeakReferenceDelegate()
        private set
    /**
     * The copy-on-write set ignores duplicate adds and iterates over a snapshot, so a listener may
     * add or remove listeners inside a callback.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LifecycleApi.track(activity)
            listeners.forEach { it.onCreate(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            LifecycleApi.track(activity)
            listeners.forEach { it.onDestroy(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            LifecycleApi.track(activity)
            listeners.forEach { it.onPause(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            LifecycleApi.track(activity)
            current = activity
            listeners.forEach { it.onResume(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityStarted(activity: Activity) {
            LifecycleApi.track(activity)
            current = activity
            listeners.forEach { it.onStart(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            LifecycleApi.track(activity)
            // The check keeps a newer activity from being cleared. In a switch from A to B, B
            // starts and resumes, setting current to B. A then stops, finds current is not A, and
            // leaves B in place.
            if (current == activity) current = null
            listeners.forEach { it.onStop(activity) }
        }
    }

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners += listener
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    internal fun initialize(context: Context) {
        // current is seeded only when nothing is tracked yet, so a later Activity context does not
        // replace it.
        if (current == null && context is Activity) {
            current = context
        }

        // applicationContext must be an Application, or this cast throws ClassCastException.
        initialize(context.applicationContext as Application)
    }

    internal fun initialize(app: Application) {
        if (!initialized.set()) return
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    @Keep
    abstract class Listener {
        open fun onCreate(activity: Activity) = Unit
        open fun onDestroy(activity: Activity) = Unit
        open fun onPause(activity: Activity) = Unit
        open fun onResume(activity: Activity) = Unit
        open fun onStart(activity: Activity) = Unit
        open fun onStop(activity: Activity) = Unit
    }
}
