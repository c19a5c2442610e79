package com.pelmelix.m2sdk.permissions

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.core.app.ActivityCompat

class UsageStatsPermissionCheck(private val context: Context) {
    companion object {
        const val PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS"
    }

    /**
     * Returns true when the usage-stats app-op is allowed, or, when the op is in its default mode,
     * only for PERMISSION_GRANTED; any other result, including denied, gives false.
     */
    operator fun invoke(): Boolean {
        val canCheck = ActivityCompat.checkSelfPermission(
            context,
            PACKAGE_USAGE_STATS
        )
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        if (mode != AppOpsManager.MODE_DEFAULT) {
            return mode == AppOpsManager.MODE_ALLOWED
        }
        return canCheck == PackageManager.PERMISSION_GRANTED
    }
}
