package com.ixdatra.lifecycle.api

import android.content.Context
import com.ixdatra.Settings

/**
 * Keeps when the app was last seen in use: every lifecycle event tracks the time, which is written
 * to the SDK's preferences ("lastActive") once [initialize] has run.
 */
internal object LifecycleApi {
    private const val KEY_LAST_ACTIVE = "lastActive"
    private var context: Context? = null

    @Volatile
    var lastTracked = 0L
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
        if (lastTracked != 0L) save()
    }

    fun track(context: Context) {
        lastTracked = System.currentTimeMillis()
        if (this.context != null) save()
    }

    fun lastActive(context: Context) = Settings.prefs(context).getLong(KEY_LAST_ACTIVE, 0L)

    private fun save() {
        val ctx = context ?: return
        Settings.prefs(ctx).edit().putLong(KEY_LAST_ACTIVE, lastTracked).apply()
    }
}
