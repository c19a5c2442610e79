/*
 * Writes log messages to android.util.Log under one fixed tag. A message is written if it reaches
 * the minimum Level or if the platform marks the tag as loggable. Both the string shortcuts and
 * the lambda overloads go through the private println. That method runs the message block only
 * after the priority check passes.
 */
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
        // A message passes if its priority reaches level or if the platform reports the tag as
        // loggable. With the default INFO (4), d at DEBUG (3) is dropped unless isLoggable allows
        // it. No Level is below DEBUG, so v output depends on isLoggable alone.
        if (priority < level.priority && !isLoggable(priority)) return
        // If the block throws, the exception is swallowed, and nothing is logged; the same happens
        // when the block returns null.
        val msg = runCatching(block).getOrNull()?.let {
            if (t != null) it + "\n" + Log.getStackTraceString(t) else it
        } ?: return
        Log.println(priority, TAG, msg)
    }

    // String-based shortcuts
    fun d(message: String, t: Throwable? = null) = d(t, message(message, 0))
    fun i(message: String, t: Throwable? = null) = i(t, message(message, 1))
    fun w(message: String, t: Throwable? = null) = w(t, message(message, 3))
    fun e(message: String, t: Throwable? = null) = e(t, message(message, 2))
    fun v(message: String, t: Throwable? = null) = v(t, message(message, 4))

    /** The message of a string shortcut, as a lazily read block (LogThunk; kind as it names them). */
    @Suppress("UNCHECKED_CAST")
    private fun message(message: String, kind: Int) = LogThunk(message, kind) as () -> String

    @JvmStatic fun debugMessage(message: String) = message
    @JvmStatic fun infoMessage(message: String) = message
    @JvmStatic fun errorMessage(message: String) = message
    @JvmStatic fun warnMessage(message: String) = message
    @JvmStatic fun verboseMessage(message: String) = message

    // Lazily evaluated message variants
    fun d(t: Throwable? = null, lazyMessage: () -> String) = println(Log.DEBUG, t, lazyMessage)
    fun i(t: Throwable? = null, lazyMessage: () -> String) = println(Log.INFO, t, lazyMessage)
    fun w(t: Throwable? = null, lazyMessage: () -> String) = println(Log.WARN, t, lazyMessage)
    fun e(t: Throwable? = null, lazyMessage: () -> String) = println(Log.ERROR, t, lazyMessage)
    fun v(t: Throwable? = null, lazyMessage: () -> String) = println(Log.VERBOSE, t, lazyMessage)

    @Keep
    enum class Level(val priority: Int) { DEBUG(Log.DEBUG), ERROR(Log.ERROR), INFO(Log.INFO), WARN(Log.WARN) }
}
