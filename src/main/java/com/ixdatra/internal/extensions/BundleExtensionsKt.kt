package com.ixdatra.internal.extensions

import android.os.Build
import android.os.Bundle
import com.pelmelix.m2sdk.data_collection.wifi.scanresult.ScanResultUtils

/**
 * A safer alternative to retrieve values from a Bundle
 * This will protect against `ClassCastException` exceptions. A `null` will be
 * returned if there was an error.
 */
@Suppress("DEPRECATION")
internal fun Bundle.getStringSafely(key: String): String? =
    runCatching {
        // On TIRAMISU and later the lookup goes through ScanResultUtils.getSerializableExtra, while older versions use the
        // deprecated untyped get. A value that is not a String gives null.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                ScanResultUtils.getSerializableExtra(this, key)

            else -> get(key)
        }
    }.getOrNull() as? String
