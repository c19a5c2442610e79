/*
 * Helpers over Context and PackageManager that pick the API-level overload of package queries, so
 * callers get one signature on every Android version, plus small checks for the process, loaded
 * classes and empty strings.
 */
package com.ixdatra.extensions

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.ixdatra.utils.CurrentProcessInfo

internal fun Context.isMainProcess() = CurrentProcessInfo.isMainProcess(this)

@Suppress("DEPRECATION")
internal fun PackageManager.getCompatApplicationInfo(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= 33) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        getApplicationInfo(packageName, flags)
    }

/**
 * Class.forName also runs the class's static initialisation; any throw, not just a missing class,
 * reads as false.
 */
internal fun classExists(name: String) = runCatching { Class.forName(name) }.isSuccess

/** Throws IllegalArgumentException when any of the strings is empty. */
internal fun requireNoneEmpty(vararg values: String) =
    values.forEach { require(it.isNotEmpty()) { "Required value was empty." } }

/** This app's package info with [flags]; null when the system can't give it. */
@Suppress("DEPRECATION")
internal fun Context.getPackageInfo(flags: Int): PackageInfo? = runCatching {
    if (Build.VERSION.SDK_INT >= 33) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        packageManager.getPackageInfo(packageName, flags)
    }
}.getOrNull()

@Suppress("DEPRECATION")
internal fun PackageInfo.getCompatVersionCode(): Long =
    if (Build.VERSION.SDK_INT >= 28) longVersionCode else versionCode.toLong()
