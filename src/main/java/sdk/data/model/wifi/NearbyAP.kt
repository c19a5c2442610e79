package sdk.data.model.wifi

import sdk.data.enums.wifi.WiFiStandard

/**
 * Represents a single Wi-Fi Access Point discovered during a scan.
 *
 * This data class is used to hold information about other nearby Wi-Fi networks.
 *
 * @property bssid The BSSID (MAC address) of the Access Point.
 * @property ssid The SSID (name) of the network.
 * @property signalDbm The signal strength in dBm (RSSI).
 * @property standard The Wi-Fi standard of the network (e.g., 802.11ac).
 * @property frequency The frequency of the channel in MHz.
 * @property channelWidth The channel width in MHz.
 * @property security A string describing the security protocol.
 * @property manufacturer The manufacturer of the Access Point, if known. Can be null.
 */
data class NearbyAP(

    val bssid: String,
    val ssid: String,
    val signalDbm: Int,
    val standard: WiFiStandard,
    val frequency: Int,
    val channelWidth: Int?,
    val security: String?,
    val manufacturer: String?
) {
    /**
     * Multi-line form so that each AP prints as its own block when a snapshot prints its nearby
     * list.
     */
    override fun toString(): String {
        return buildString {
            appendLine("NearbyAP {")
            appendLine("  ssid           : $ssid")
            appendLine("  bssid          : $bssid")
            appendLine("  standard       : $standard")
            appendLine("  signal         : ${signalDbm} dBm")
            appendLine("  frequency      : ${frequency} MHz")
            // A null width prints as "Unknown" instead of "null MHz".
            appendLine("  channel width  : ${channelWidth?.let { "$it MHz" } ?: "Unknown"}")
            appendLine("  security   : $security")
            // The block ends with a newline. A list of two APs therefore prints as "[NearbyAP
            // {...}\n, NearbyAP {...}\n]".
            append("}\n")
        }
    }
}
