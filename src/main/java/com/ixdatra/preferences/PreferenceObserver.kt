/*
 * Base listener for SharedPreferences changes: register keeps the application context, subscribes
 * itself and calls onRegistered; unregister unsubscribes, resets the guard and calls
 * onUnregistered.
 */
package com.ixdatra.preferences

import _COROUTINE.a_2
import android.content.Context
import android.content.SharedPreferences
import com.ixdatra.atomic.AtomicFlag

internal abstract class PreferenceObserver : SharedPreferences.OnSharedPreferenceChangeListener {
    private val initGuard = AtomicFlag()
    lateinit var context: Context

    /**
     * Returns false rather than throwing when any step, onRegistered included, fails.
     */
    fun register(context: Context) = runCatching {
        initGuard.require()

        this.context = context.applicationContext

        val prefs = a_2.v(context)
        prefs.registerOnSharedPreferenceChangeListener(this)
        onRegistered(prefs)
    }.isSuccess

    fun unregister(context: Context) {
        val prefs = a_2.v(context)
        runCatching { prefs.unregisterOnSharedPreferenceChangeListener(this) }
        // Reset even if unsubscribing failed, so register can run again.
        initGuard.reset()
        onUnregistered(prefs)
    }

    open fun onRegistered(prefs: SharedPreferences) {}

    open fun onUnregistered(prefs: SharedPreferences) {}
}
