package com.ixdatra.managers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ixdatra.extensions.getPackageInfo

/**
 * The permissions the host app's manifest requests: [granted] names those granted, [get] tells
 * for each whether it is granted.
 */
internal object PermissionManager {
    fun granted(context: Context): List<String> =
        requested(context) { name, flag -> handlePermissionResult(flag, name) }.filterNotNull()

    operator fun get(context: Context): Map<String, Boolean> =
        requested(context) { name, flag -> handlePermissionState(flag, name) }.toMap()

    @JvmStatic
    fun handlePermissionResult(flag: Int, name: String): String? = name.takeIf { isGranted(flag) }

    @JvmStatic
    fun handlePermissionState(flag: Int, name: String): Pair<String, Boolean> = name to isGranted(flag)

    private fun isGranted(flag: Int) = flag and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0

    /** Each requested permission with its flags, through [transform]; none when they can't be read. */
    private fun <T> requested(context: Context, transform: (String, Int) -> T): List<T> {
        val info = context.getPackageInfo(PackageManager.GET_PERMISSIONS) ?: return emptyList()
        val names = info.requestedPermissions ?: return emptyList()
        val flags = info.requestedPermissionsFlags ?: return emptyList()
        return names.zip(flags.toList(), transform)
    }
}
