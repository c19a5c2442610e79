/*
 * Bundles the connectivity type with optional mobile and Wi-Fi details and a VPN flag that
 * defaults to false.
 */
package sdk.data.model

data class ConnectivityInfo(
    val type: ConnectivityType,
    val mobileInfo: MobileConnectionInfo? = null,
    val wifiInfo: WiFiConnectionInfo? = null,
    val isVpnActive: Boolean = false
)
