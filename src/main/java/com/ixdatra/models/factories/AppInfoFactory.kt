/*
 * Builds an AppInfo snapshot for the running app from package data, state flags, foreground
 * status, installer and channel values and permission data.
 */
package com.ixdatra.models.factories

import android.content.Context
import com.ixdatra.AppSettings
import com.ixdatra.extensions.getCompatVersionCode
import com.ixdatra.extensions.getPackageInfo
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.managers.PermissionManager
import com.ixdatra.models.AppInfo

object AppInfoFactory {
  suspend fun create(context: Context): AppInfo {
    val appIdentity = AppSettings[context]
    // getPackageInfo can return null; the safe calls below then pass a null version code and
    // version name instead of failing.
    val packageInfo = context.getPackageInfo(0)

    return AppInfo(
      context.packageName,
      StateFlagsFactory.create(context),
      ProcessLifecycle.isForeground,
      appIdentity.installerId(),
      PermissionManager.granted(context),
      PermissionManager[context],
      appIdentity.channel(),
      packageInfo?.getCompatVersionCode(),
      packageInfo?.versionName
    )
  }
}
