/*
 * Finds the running-process entry whose pid matches this process, then decides from it whether
 * this is the main process.
 */
package com.ixdatra.utils

import android.app.ActivityManager
import android.content.Context
import com.ixdatra.internal.extensions.isMainProcess as isMainProcessInfo

internal object CurrentProcessInfo {
    fun findCurrentProcess(context: Context): ActivityManager.RunningAppProcessInfo? {
        val pid = android.os.Process.myPid()
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return null
        // runningAppProcesses may be null, and a missing pid match also gives null.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }
    }

    fun isMainProcess(context: Context): Boolean {
        val process = findCurrentProcess(context)
        // If no entry is found, the process counts as main; false is returned only for a found
        // entry that the extension marks as not main.
        if (process != null && !process.isMainProcessInfo(context)) {
            return false
        }
        return true
    }
}
