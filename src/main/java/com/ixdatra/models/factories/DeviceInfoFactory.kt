/*
 * Collects a DeviceInfo from the default locale's country and language, Build fields, an emulator
 * check, a fixed "android" platform name and the default time zone ID, all read at call time.
 */
package com.ixdatra.models.factories

import android.os.Build
import com.ixdatra.models.DeviceInfo
import com.ixdatra.utils.EmulatorDetector
import java.util.Locale
import java.util.TimeZone

internal object DeviceInfoFactory {
  fun create(): DeviceInfo = DeviceInfo(
    Locale.getDefault().country,
    Build.DEVICE,
    EmulatorDetector.isEmulator(),
    Build.FINGERPRINT,
    Locale.getDefault().language,
    Build.MANUFACTURER,
    Build.MODEL,
    "android",
    Build.VERSION.RELEASE,
    Build.VERSION.SDK_INT,
    TimeZone.getDefault().id
  )
}
