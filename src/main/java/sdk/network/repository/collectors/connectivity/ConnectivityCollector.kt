package sdk.network.repository.collectors.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.startup.BaseCollector
import app.startup.StartResult
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.MobileConnectionInfo
import sdk.data.model.WiFiConnectionInfo

/** The connectivity collector: the type of the active network and what is known of it. */
class ConnectivityCollector private constructor(private val context: Context) : BaseCollector() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Volatile
    private var lastInfo: ConnectivityInfo? = null

    companion object {
        @Volatile
        private var instance: ConnectivityCollector? = null

        fun getInstance(context: Context): ConnectivityCollector =
            instance ?: synchronized(this) {
                instance ?: ConnectivityCollector(context.applicationContext ?: context).also { instance = it }
            }
    }

    fun getCurrentConnectivityInfo(): ConnectivityInfo {
        val caps = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val vpn = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        val type = when {
            caps == null -> ConnectivityType.NONE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityType.MOBILE
            else -> ConnectivityType.OTHER
        }
        val info = ConnectivityInfo(
            type = type,
            mobileInfo = if (type == ConnectivityType.MOBILE) mobileInfo() else null,
            wifiInfo = if (type == ConnectivityType.WIFI) wifiInfo() else null,
            isVpnActive = vpn
        )
        lastInfo = info
        return info
    }

    @Suppress("DEPRECATION")
    private fun wifiInfo(): WiFiConnectionInfo? = runCatching {
        val info = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        WiFiConnectionInfo(info.ssid, info.bssid, info.rssi, info.frequency, info.linkSpeed)
    }.getOrNull()

    private fun mobileInfo(): MobileConnectionInfo? = runCatching {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operator = tm.networkOperator.orEmpty()
        MobileConnectionInfo(
            carrierName = tm.networkOperatorName,
            mcc = operator.take(3).ifEmpty { null },
            mnc = operator.drop(3).ifEmpty { null },
            slotIndex = SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId()),
            subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
        )
    }.getOrNull()

    override suspend fun collect(): StartResult {
        getCurrentConnectivityInfo()
        return StartResult.STARTED
    }

    override suspend fun onStop() {}

    override suspend fun reset() {
        lastInfo = null
    }
}
