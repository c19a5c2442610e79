/*
 * Returns a new ConnectivityNetworkMonitor on every call, so lazily cached values never carry over
 * between callers.
 */
package com.ixdatra.net

import android.content.Context
import com.ixdatra.net.impl.ConnectivityNetworkMonitor
import com.ixdatra.net.interfaces.NetworkMonitor

internal object NetworkMonitorFactory {
  fun create(context: Context): NetworkMonitor = ConnectivityNetworkMonitor(context)
}
