/*
 * Wi-Fi link details: ssid and bssid may be null, while rssi, frequency and link speed are always
 * set.
 */
package sdk.data.model

data class WiFiConnectionInfo(
    val ssid: String?,
    val bssid: String?,
    val rssi: Int,
    val frequency: Int,
    val linkSpeed: Int
)
