/*
 * Reports the active network's transport type and VPN status through ConnectivityManager's Network
 * and NetworkCapabilities APIs. The manager, active network and capabilities are lazy properties,
 * so each is resolved at most once per instance, and later calls see that first snapshot even if
 * connectivity changes. Capabilities can only be looked up once an active network exists, and both
 * fetch helpers turn any thrown error into null.
 */
package com.ixdatra.net.impl

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.os.Build
import com.ixdatra.net.NetworkType
import com.ixdatra.net.interfaces.NetworkMonitor

/**
 * API Level 23
 */
@TargetApi(Build.VERSION_CODES.M)
internal class ConnectivityNetworkMonitor(context: Context) : NetworkMonitor {
  @Suppress("UNCHECKED_CAST")
  private val connectivityManager by lazy(ContextCall(context, 0) as () -> ConnectivityManager?)
  @Suppress("UNCHECKED_CAST")
  private val capabilities by lazy(DeferredAction(this, 1) as () -> NetworkCapabilities?)
  @Suppress("UNCHECKED_CAST")
  private val activeNetwork by lazy(DeferredAction(this, 0) as () -> Network?)

  /**
   * Checks transports in a fixed order, so a network reporting both cellular and Wi-Fi is labelled
   * CELLULAR. With no capabilities, every check is false and the result is null.
   */
  override fun getNetworkType(): NetworkType? {
    return when {
      hasTransport(TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
      hasTransport(TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
      hasTransport(TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
      // Wi-Fi Aware transports are reported as WIFI as well.
      hasTransport(TRANSPORT_WIFI) || hasTransport(TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI
      else -> null
    }
  }

  /**
   * Unlike hasTransport, this keeps null when capabilities are unavailable, so callers can tell
   * "unknown" from "no VPN".
   */
  override fun isVpn(): Boolean? {
    return capabilities?.hasTransport(TRANSPORT_VPN)
  }

  /**
   * Treats missing capabilities as not having the transport.
   */
  private fun hasTransport(transport: Int) = capabilities?.hasTransport(transport) ?: false

  companion object {
    // region Static Members

    @JvmStatic
    fun connectivityManagerFrom(context: Context): ConnectivityManager? {
      // The as? cast gives null instead of throwing when the service is absent or of another type.
      return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    @JvmStatic
    fun activeNetworkOf(monitor: ConnectivityNetworkMonitor) = monitor.fetchActiveNetwork()

    @JvmStatic
    fun capabilitiesOf(monitor: ConnectivityNetworkMonitor) = monitor.fetchCapabilities()

    // endregion Static Members
  }

  // region Members

  /**
   * Any failure while querying the connectivity service yields null.
   */
  @Suppress("TooGenericExceptionCaught")
  private fun fetchActiveNetwork(): Network? {
    return try {
      connectivityManager?.activeNetwork
    } catch (ignored: Throwable) {
      null
    }
  }

  @Suppress("TooGenericExceptionCaught")
  private fun fetchCapabilities(): NetworkCapabilities? {
    return try {
      // Without an active network, no capabilities lookup happens. A null manager or a null
      // network both give null.
      activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) }
    } catch (ignored: Throwable) {
      null
    }
  }

  // endregion Members
}
