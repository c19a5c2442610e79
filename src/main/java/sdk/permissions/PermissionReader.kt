package sdk.permissions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PermissionReader {
    lateinit var packageManager: PackageManager
    lateinit var packageName: String

    var appContext: Context? = null

    /**
     * requestedPermissions and requestedPermissionsFlags are parallel arrays, read index by index.
     * Only entries with the granted bit set are returned. If either array is null, the result is
     * empty. packageManager and packageName must be assigned before calling.
     */
    fun getGrantedPermissions(): ArrayList<String> {
        var list = ArrayList<String>()
        try {
            val pi: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions: Array<String>? = pi.requestedPermissions
            val requestedPermissionsFlags: IntArray? = pi.requestedPermissionsFlags
            if (requestedPermissions != null && requestedPermissionsFlags != null) {
                for (i in requestedPermissions.indices) {

                    if ((requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {

                        list.add(requestedPermissions[i])

                    }
                }
            }
        } catch (_: PackageManager.NameNotFoundException) {

            // An unknown package yields the single entry "UNKNOWN" rather than an empty list.
            list.add("UNKNOWN")
        }

        return list
    }

}
