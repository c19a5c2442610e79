package sdk.data.model.wifi

import android.net.wifi.SupplicantState
import sdk.data.enums.wifi.WiFiStandard

/**
 * A point-in-time snapshot of the device's Wi-Fi state.
 *
 * This data class holds information about both the currently connected network and the
 * surrounding network environment.
 *
 * @property nearbyApsScanAgeMillis Time since the nearby APs list was last refreshed.
 * @property isConnected True if the device is currently associated with a network.
 * @property ssid The SSID (name) of the currently connected network.
 * @property bssid The BSSID (MAC address) of the currently connected access point.
 * @property standard The Wi-Fi standard of the connected network (e.g., 802.11ac).
 * @property signalDbm The signal strength in dBm of the connected network.
 * @property frequency The frequency of the connected channel in MHz.
 * @property channelWidth The channel width of the connected network in MHz.
 * @property security The security protocol of the connected network.
 * @property nearbyCount The total number of nearby Wi-Fi networks discovered in the last scan.
 * @property nearbyAps A list of [NearbyAP] objects for each network found in the last scan.
 * @property supplicantState The low-level supplicant state of the connection.
 * @property linkSpeed The current link speed in Mbps for the active connection.
 * @property linkSpeedRx The current download (Rx) speed in Mbps.
 * @property linkSpeedTx The current upload (Tx) speed in Mbps.
 * @property linkSpeedRxMax The maximum supported download (Rx) speed in Mbps.
 * @property linkSpeedTxMax The maximum supported upload (Tx) speed in Mbps.
 * @property manufacturer The manufacturer of the connected access point. Can be null.
 */
data class WiFiSnapshot(


    val nearbyApsScanAgeMillis: Long,

    val isConnected: Boolean,
    val ssid: String?,
    val bssid: String?,
    val standard: WiFiStandard,
    val signalDbm: Int?,
    val frequency: Int?,
    val channelWidth: Int?,
    val security: String?,
    val nearbyCount: Int?,
    val nearbyAps: List<NearbyAP> = emptyList(),
    val supplicantState: SupplicantState?,
    val linkSpeed: Int?,
    var linkSpeedRx: Int?,
    var linkSpeedTx: Int?,
    var linkSpeedRxMax: Int?,
    var linkSpeedTxMax: Int?,
    var manufacturer: String?
) {
    override fun toString(): String {
        // Use buildString to construct the output efficiently
        return buildString {
            appendLine("WiFiSnapshot {")
            appendLine("  nearbyApsScanAgeMillis: $nearbyApsScanAgeMillis")
            appendLine("  status         : ${if (isConnected) "CONNECTED" else "DISCONNECTED"}")
            appendLine("  ssid           : $ssid")
            appendLine("  bssid          : $bssid")
            appendLine("  standard       : $standard")
            // Units are added only when a value exists, and null prints as "Unknown" instead of
            // "null dBm".
            appendLine("  signal         : ${signalDbm?.let { "$it dBm" } ?: "Unknown"}")
            appendLine("  channel width  : ${channelWidth?.let { "$it MHz" } ?: "Unknown"}")
            appendLine("  frequency      : ${frequency?.let { "$it MHz" } ?: "Unknown"}")
            // A null security string prints as "Open/Unknown". The label covers both cases, so an
            // open network is not told apart from one whose security was not read.
            appendLine("  security       : ${security ?: "Open/Unknown"}")
            // Link speeds get no null handling, so a missing speed prints as "null".
            appendLine("  linkSpeed      : Current: $linkSpeed Mbps (Rx: $linkSpeedRx / Tx: $linkSpeedTx)")
            appendLine("  maxSpeed       : Max: (Rx: $linkSpeedRxMax / Tx: $linkSpeedTxMax)")
            appendLine("  discovery      : Nearby Count: $nearbyCount")

            // The list's own toString wraps the AP blocks in brackets with ", " between them. An
            // empty list prints as "[]".
            append("  Nearby APS: \n$nearbyAps")
            // Unlike the NearbyAP block, this block does not end with a newline.
            append("\n}")
        }
    }
}
