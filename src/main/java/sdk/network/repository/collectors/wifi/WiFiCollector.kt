/*
 * Builds an on-demand snapshot of the device's Wi-Fi state from WifiManager: the current
 * connection plus the latest scan results, with per-AP detail gated by remote config. getInstance
 * must run first, because the permission check and getWiFiSnapshot read the lateinit context and
 * WifiManager fields it sets. getWiFiSnapshot checks permissions, reads the scan list, and matches
 * the connected BSSID against it to fill in channel width, security and standard. It then maps
 * each scan result to a NearbyAP through shared helpers for SSID cleanup, standard and width. Any
 * exception during collection turns the whole snapshot into null.
 */
package sdk.network.repository.collectors.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import app.startup.BaseCollector
import app.startup.StartResult
import sdk.data.enums.wifi.WiFiStandard
import sdk.data.model.wifi.NearbyAP
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.WiFiConfig

object WiFiCollector: BaseCollector() {

    private lateinit var appContext: Context
    private lateinit var wifiManager: WifiManager

    /**
     * Reports STARTED without registering anything, so snapshots exist only when getWiFiSnapshot
     * is called.
     */
    override suspend fun collect(): StartResult = StartResult.STARTED
    
    override suspend fun onStop() {
        // Nothing to release
    }

    /**
     * Only the first call binds the context; later calls with another context keep the first one
     * and return the same object.
     */
    fun getInstance(appContext: Context) = this.apply {
        if (!this::appContext.isInitialized) {
            this.appContext = appContext
            val apCAppContext = appContext.applicationContext
            this.wifiManager = apCAppContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
    }

    /**
     * A null scan result or an unrecognised width constant gives null; the 80+80 and 160 MHz
     * constants both map to 160.
     */
    private fun getChannelWidth(scanResult: ScanResult?): Int? {
        return when (scanResult?.channelWidth) {
            ScanResult.CHANNEL_WIDTH_20MHZ -> 20
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80
            ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ,
            ScanResult.CHANNEL_WIDTH_160MHZ -> 160
            ScanResult.CHANNEL_WIDTH_320MHZ -> 320
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun getRawSsid(scanResult: ScanResult): String? {
        // The two sources may wrap the name in double quotes, which is why callers pass the result
        // through sanitizeSsid.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanResult.wifiSsid?.toString()
        } else {
            scanResult.SSID
        }
    }

    private fun getStandard(
        info: WifiInfo?,
        scanResult: ScanResult?
    ): WiFiStandard {
        // The connected link's own standard wins when the API provides it and it is known;
        // otherwise the matched scan result decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && info != null) {
            val standard = info.wifiStandard
            if (standard != ScanResult.WIFI_STANDARD_UNKNOWN) {
                return mapWifiStandard(standard)
            }
        }

        // On R and later, a scan result's standard is used even when it maps to UNKNOWN; the
        // capabilities string is parsed only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val standard = scanResult?.wifiStandard
            if (standard != null) {
                return mapWifiStandard(standard)
            }
        } else {
            scanResult?.let { getStandardFromCapabilities(it.capabilities) }?.let { return it }
        }

        return WiFiStandard.UNKNOWN
    }

    private fun getStandardForScanResult(scanResult: ScanResult): WiFiStandard {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mapWifiStandard(scanResult.wifiStandard)
        } else {
            getStandardFromCapabilities(scanResult.capabilities)
        }
    }

    private fun getStandardFromCapabilities(
        capabilities: String
    ): WiFiStandard {
        // Order matters because "EHT" and "VHT" both contain "HT": for "[WPA2-PSK-CCMP][VHT][ESS]"
        // the VHT branch matches first and gives WIFI_5, not WIFI_4.
        return when {
            capabilities.contains("EHT", ignoreCase = true) -> WiFiStandard.WIFI_7
            capabilities.contains("HE", ignoreCase = true) -> WiFiStandard.WIFI_6
            capabilities.contains("VHT", ignoreCase = true) -> WiFiStandard.WIFI_5
            capabilities.contains("HT", ignoreCase = true) -> WiFiStandard.WIFI_4
            else -> WiFiStandard.UNKNOWN
        }
    }

    /**
     * Both permissions must be granted; if either is missing, getWiFiSnapshot returns null before
     * touching WifiManager.
     */
    private fun hasPermissions(): Boolean {
        val canAccessFineLocation = appContext.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val canAccessWifiState = appContext.checkSelfPermission(
            Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED

        return canAccessFineLocation && canAccessWifiState
    }

    /**
     * Only called on R and later, which is what the NewApi suppression relies on; an unknown speed
     * sentinel becomes null on each field.
     */
    @SuppressLint("NewApi")
    private fun setDetailedLinkSpeed(
        snapshot: WiFiSnapshot,
        connectionInfo: WifiInfo?
    ) {
        if (connectionInfo == null) return
        snapshot.linkSpeedRx = connectionInfo.rxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN }
        snapshot.linkSpeedTx = connectionInfo.txLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN }
        snapshot.linkSpeedRxMax = connectionInfo.maxSupportedRxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN }
        snapshot.linkSpeedTxMax = connectionInfo.maxSupportedTxLinkSpeedMbps.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN }
    }

    private fun mapWifiStandard(standard: Int): WiFiStandard {
        return when (standard) {
            ScanResult.WIFI_STANDARD_11N -> WiFiStandard.WIFI_4
            ScanResult.WIFI_STANDARD_11AC -> WiFiStandard.WIFI_5
            ScanResult.WIFI_STANDARD_11AX -> WiFiStandard.WIFI_6
            ScanResult.WIFI_STANDARD_11BE -> WiFiStandard.WIFI_7
            else -> WiFiStandard.UNKNOWN
        }
    }

    /**
     * Returns null for null or the "<unknown ssid>" placeholder, then trims double quotes from
     * both ends only, leaving inner quotes. Example: "\"Home\"" moves start to 1 and end to 4,
     * giving "Home"; an all-quote string like "\"\"" moves start to 2 past end 1, giving "".
     */
    private fun sanitizeSsid(ssid: String?): String? {
        if (ssid == null || ssid == "<unknown ssid>") return null
        var start = 0
        var end = ssid.length - 1
        var removingStart = true
        while (start <= end) {
            val char = if (removingStart) ssid[start] else ssid[end]
            val isQuote = char == '"'

            if (removingStart) {
                if (isQuote) {
                    start++
                } else {
                    removingStart = false
                }
            } else {
                if (isQuote) {
                    end--
                } else {
                    break
                }
            }
        }
        return ssid.subSequence(start, end + 1).toString()
    }

    private fun toNearbyAP(
        scanResult: ScanResult,
        includeSecurity: Boolean
    ): NearbyAP {
        // A missing or placeholder SSID becomes an empty string here, whereas the snapshot's own
        // ssid stays null.
        val ssid = sanitizeSsid(getRawSsid(scanResult)) ?: ""

        return NearbyAP(
            bssid = scanResult.BSSID,
            ssid = ssid,
            signalDbm = scanResult.level,
            standard = getStandardForScanResult(scanResult),
            frequency = scanResult.frequency,
            channelWidth = getChannelWidth(scanResult),
            security = if (includeSecurity) scanResult.capabilities else null,
            manufacturer = null
        )
    }

    /**
     * Returns null when permissions are missing, when reading scan results throws, or when
     * anything in the assembly below throws.
     */
    @SuppressLint("MissingPermission")
    fun getWiFiSnapshot(): WiFiSnapshot? {
        if (!hasPermissions()) {
            return null
        }

        val scanResults = try {
            // Reads the list from the latest scan; no scan is started here.
            wifiManager.scanResults ?: emptyList()
        } catch (_: Exception) {
            return null
        }
        var wiFiSnapshot: WiFiSnapshot? = null

        try {
            // grab current network, we need this to set isConnected and BSSID
            val connectionInfo = wifiManager.connectionInfo
            // Counts as connected only when the connection has a valid network id, not merely when
            // info exists.
            val isConnected = connectionInfo != null && connectionInfo.networkId != WifiConfiguration.INVALID_NETWORK_ID
            val currentBssid = connectionInfo?.bssid
            // Case-insensitive BSSID match; null when the connected AP is absent from the scan
            // list, which then leaves width and security null.
            val currentAp = currentBssid?.let { bssid ->
                scanResults.find { it.BSSID.equals(bssid, ignoreCase = true) }
            }

            // Estimate scan results age based on the oldest timestamp in microseconds
            val scanResultsAge = if (scanResults.isNotEmpty()) {
                // Scan timestamps are microseconds since boot, so dividing by 1000 puts them on
                // the elapsedRealtime millisecond clock. Example: oldest 5,000,000,000 µs is
                // 5,000,000 ms; with elapsedRealtime 5,030,000 the age is 30,000 ms.
                val referenceTimestampUs = scanResults.minOf { it.timestamp }
                (SystemClock.elapsedRealtime() - (referenceTimestampUs / 1000L))
            } else {
                // Fixed age reported when the scan list is empty.
                900001L
            }

            // A missing remote config falls back to WiFiConfig defaults.
            val wiFiConfig = RemoteConfig.getConfig()?.wiFiConfig ?: WiFiConfig()
            // nearbyCount below still counts every scan result even when this list is left empty.
            val nearbyAPs = if (!wiFiConfig.includeNearbyAps) {
                emptyList()
            } else {
                scanResults.map { toNearbyAP(it, wiFiConfig.includeSecurity) }
            }

            val supplicantState: SupplicantState? = connectionInfo.supplicantState
            // Falls back to the matched scan result's SSID when the connection reports none.
            val rawSsid = connectionInfo.ssid ?: currentAp?.let { getRawSsid(it) }

            // Detailed link speeds start as null and are filled in after construction only on R
            // and later.
            wiFiSnapshot = WiFiSnapshot(
                nearbyApsScanAgeMillis = scanResultsAge,
                isConnected = isConnected,
                ssid = sanitizeSsid(rawSsid),
                bssid = currentBssid,
                standard = getStandard(connectionInfo, currentAp),
                signalDbm = connectionInfo.rssi,
                frequency = connectionInfo.frequency,
                channelWidth = getChannelWidth(currentAp),
                security = currentAp?.capabilities,
                nearbyCount = scanResults.size,
                nearbyAps = nearbyAPs,
                supplicantState = supplicantState,
                linkSpeed = connectionInfo.linkSpeed.takeIf { it != WifiInfo.LINK_SPEED_UNKNOWN },
                linkSpeedRx = null,
                linkSpeedTx = null,
                linkSpeedRxMax = null,
                linkSpeedTxMax = null,
                manufacturer = null
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDetailedLinkSpeed(wiFiSnapshot, connectionInfo)
            }
            
        } catch (_: Exception) {
            // Any failure discards the partially built snapshot rather than returning incomplete
            // data.
            return null
        }

        return wiFiSnapshot
    }
}
