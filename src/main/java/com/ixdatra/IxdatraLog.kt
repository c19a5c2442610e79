package com.ixdatra

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.Keep

@SuppressLint("LogNotTimber")
@Keep
object IxdatraLog {
    private const val TAG = "Ixdatra"
    @JvmStatic
    var level: Level = Level.INFO

    private fun isLoggable(priority: Int) =
        android.util.Log.isLoggable(TAG, priority)

    private fun println(priority: Int, t: Throwable?, block: () -> String) {
        // Writes when priority is at least level or the platform enables TAG at that priority;
        // with INFO, DEBUG shows only via isLoggable.
        if (priority < level.priority && !isLoggable(priority)) return
        // A message block that throws drops the whole entry instead of propagating.
        val msg = runCatching(block).getOrNull()?.let {
            if (t != null) it + "\n" + Log.getStackTraceString(t) else it
        } ?: return
        Log.println(priority, TAG, msg)
    }

    // String-based shortcuts
    fun d(message: String, t: Throwable? = null) = d(t) { message }
    fun i(message: String, t: Throwable? = null) = i(t) { message }
    fun w(message: String, t: Throwable? = null) = w(t) { message }
    fun e(message: String, t: Throwable? = null) = e(t) { message }
    fun v(message: String, t: Throwable? = null) = v(t) { message }

    // Lazily evaluated message variants
    fun d(t: Throwable? = null, lazyMessage: () -> String) = println(Log.DEBUG, t, lazyMessage)
    fun i(t: Throwable? = null, lazyMessage: () -> String) = println(Log.INFO, t, lazyMessage)
    fun w(t: Throwable? = null, lazyMessage: () -> String) = println(Log.WARN, t, lazyMessage)
    fun e(t: Throwable? = null, lazyMessage: () -> String) = println(Log.ERROR, t, lazyMessage)
    fun v(t: Throwable? = null, lazyMessage: () -> String) = println(Log.VERBOSE, t, lazyMessage)

    /**
     * No VERBOSE entry, so v() messages print only when isLoggable allows them.
     */
    @Keep
    enum class Level(val priority: Int) { DEBUG(Log.DEBUG), ERROR(Log.ERROR), INFO(Log.INFO), WARN(Log.WARN) }
}
