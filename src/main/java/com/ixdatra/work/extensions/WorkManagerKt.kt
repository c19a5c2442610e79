/*
 * Returns the WorkManager instance, or null instead of propagating any Throwable from getInstance.
 */
package com.ixdatra.work.extensions

import android.content.Context
import androidx.work.WorkManager

fun getWorkManager(context: Context): WorkManager? {
    return try {
        WorkManager.getInstance(context)
    } catch (e: Throwable) {
        null
    }
}
