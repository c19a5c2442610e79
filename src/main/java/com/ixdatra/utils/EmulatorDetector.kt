/*
 * Returns true when any one of several Build property patterns typical of emulators matches.
 */
package com.ixdatra.utils

import android.os.Build

internal object EmulatorDetector {
    fun isEmulator(): Boolean {
        // The checks short-circuit from left to right, so a fingerprint starting with "generic"
        // returns true without reading the rest. Brand and device must both start with "generic"
        // to count.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.BOARD == "QC_Reference_Phone" ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST.startsWith("Build") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT == "google_sdk"
    }
}
