package com.pelmelix.m2sdk.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class UsageStatsPermissionCheck(private val context: Context) {
    companion object {
        const val PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS"
    }

    /**
     * Returns true only for PERMISSION_GRANTED; any other result, including denied, gives false.
     */
    operator fun invoke(): Boolean {
        val canCheck = ActivityCompat.checkSelfPermission(
            context,
            PACKAGE_USAGE_STATS
        )
        return canCheck == PackageManager.PERMISSION_GRANTED
    }
}
