/*
 * Reports network type and VPN status from the active NetworkInfo, which the legacy TYPE_
 * constants classify. The manager and the active NetworkInfo are lazy, so one instance answers
 * both questions from a single snapshot taken on first use. A failure while reading the
 * NetworkInfo becomes null, which yields a null type and a null VPN flag.
 */
package com.ixdatra.net.impl

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_BLUETOOTH
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_MOBILE_DUN
import android.net.ConnectivityManager.TYPE_MOBILE_HIPRI
import android.net.ConnectivityManager.TYPE_MOBILE_MMS
import android.net.ConnectivityManager.TYPE_MOBILE_SUPL
import android.net.ConnectivityManager.TYPE_VPN
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkInfo
import android.os.Build
import com.ixdatra.net.NetworkType
import com.ixdatra.net.interfaces.NetworkMonitor

/**
 * Network monitor based on the active [NetworkInfo].
 */
internal class NetworkInfoMonitor(context: Context) : NetworkMonitor {
  @Suppress("UNCHECKED_CAST")
  private val connectivityManager by lazy(ContextCall(context, 1) as () -> ConnectivityManager?)
  /**
   * The companion helper reads connectivityManager through this instance, so the first access here
   * also initializes the manager.
   */
  private val activeNetworkInfo by lazy { activeNetworkInfoOf(this) }

  override fun getNetworkType(): NetworkType? {
    return when (activeNetworkInfo?.type) {
      TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
      // Every mobile subtype (DUN, HIPRI, MMS, SUPL) collapses into CELLULAR. TYPE_VPN and any
      // other type fall through to null.
      TYPE_MOBILE, TYPE_MOBILE_DUN, TYPE_MOBILE_HIPRI, TYPE_MOBILE_MMS, TYPE_MOBILE_SUPL -> NetworkType.CELLULAR
      TYPE_ETHERNET -> NetworkType.ETHERNET
      TYPE_WIFI -> NetworkType.WIFI
      else -> null
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  override fun isVpn(): Boolean? {
    // A VPN NetworkInfo gives true here, but getNetworkType returns null for it, because the type
    // mapping has no VPN branch.
    return activeNetworkInfo?.let { it.type == TYPE_VPN }
  }

  companion object {
    // region Static Members

    @JvmStatic
    fun connectivityManagerFrom(context: Context): ConnectivityManager? {
      // The as? cast gives null instead of throwing when the service is absent or of another type.
      return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    fun activeNetworkInfoOf(monitor: NetworkInfoMonitor): NetworkInfo? {
      // Catching Throwable covers, for example, a SecurityException when the network state
      // permission is missing, and returns null instead.
      return try {
        monitor.connectivityManager?.activeNetworkInfo
      } catch (ignored: Throwable) {
        null
      }
    }

    // endregion Static Members
  }
}
