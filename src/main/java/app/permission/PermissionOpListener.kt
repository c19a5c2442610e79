package app.permission

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

class PermissionOpListener(
    private val state: DuelController,
    private val opName: String,
    private val permission: String,
    private val callback: (Boolean) -> Unit
) : AppOpsManager.OnOpChangedListener {

    override fun onOpChanged(op: String?, packageName: String?) {
        val appOps = state.appOps
        val opPkg = state.opPackage
        // Changes for other packages or other ops are ignored.
        if (packageName != opPkg) return
        if (op != opName) return
        val sdkGranted = state.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        // below Q the op mode is not checked, so the op never counts as allowed
        val lastMode = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                appOps.unsafeCheckOpNoThrow(opName, Process.myUid(), opPkg)
            else AppOpsManager.MODE_ERRORED
        }.getOrDefault(AppOpsManager.MODE_ERRORED)
        // Allowed needs both the runtime permission and MODE_ALLOWED; a mode check that throws
        // counts as MODE_ERRORED.
        val nowAllowed = sdkGranted && lastMode == AppOpsManager.MODE_ALLOWED
        // add is false once the op is recorded, so callback fires once per op, after which the
        // listener is unregistered.
        if (nowAllowed && state.granted.add(opName)) {
            callback(true)
            state.listeners.remove(opName)?.let { runCatching { appOps.stopWatchingMode(it) } }
        }
    }
}
