package com.ixdatra.ping

import android.content.Context
import java.util.Date

/**
 * Stores the timestamp of the most recent ping execution.
 *
 * The value is persisted in SharedPreferences so it survives process death.
 */
internal object LastRunStore {
    private const val defaultLastRunTime = -1L


    fun setLastRunTime(context: Context, time: Long = Date().time) {
        val prefs = context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("pingLastRunTime", time)
        editor.apply()
    }

    fun getLastRunTime(context: Context): Long? {
        val prefs = context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)
        val lastRunTime = prefs.getLong("pingLastRunTime", defaultLastRunTime)
        // Unwritten keys read as -1, so any non-positive value means no recorded run and yields
        // null.
        return lastRunTime.takeIf { it > 0 }
    }

    /**
     * Null when no run was recorded; negative if the clock moved back since the last run.
     */
    fun getElapsedMillis(context: Context): Long? = getLastRunTime(context)?.let {
        Date().time - it
    }
}
