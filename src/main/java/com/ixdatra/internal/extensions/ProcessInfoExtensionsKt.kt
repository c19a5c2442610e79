/*
 * A process counts as main when its name is null, empty, or equals the package name.
 */
package com.ixdatra.internal.extensions

import android.app.ActivityManager
import android.content.Context

internal fun ActivityManager.RunningAppProcessInfo.isMainProcess(context: Context) =
    processName.isNullOrEmpty() || processName == context.packageName
