/*
 * Pairs the detected network type with the VPN flag. Each call gets a fresh monitor, so no earlier
 * cached reading is reused.
 */
package com.ixdatra.models.factories

import android.content.Context
import com.ixdatra.models.NetworkInfo2
import com.ixdatra.net.NetworkMonitorFactory

object NetworkInfoFactory {
  fun create(context: Context): NetworkInfo2 {
    val networkMonitor = NetworkMonitorFactory.create(context)
    return NetworkInfo2(
      networkMonitor.getNetworkType(),
      networkMonitor.isVpn()
    )
  }
}
