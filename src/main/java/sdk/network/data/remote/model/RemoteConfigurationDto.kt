/*
 * Bundles the remote settings into one immutable value in which every property has a default, so a
 * no-argument instance fetches every 60 minutes, uploads every 30 on Wi-Fi or 60 on mobile, and
 * has a null retention period.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep
import sdk.network.data.remote.speedtest.SpeedTestBackgroundConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class RemoteConfigurationDto(
    val speedTestConfig: SpeedTestConfig = SpeedTestConfig("", ""),
    val speedTestBackgroundConfig: SpeedTestBackgroundConfig = SpeedTestBackgroundConfig("", ""),
    val multiLatencyTestConfig: MultiLatencyTestConfig = MultiLatencyTestConfig(),
    val locationConfig: LocationConfig = LocationConfig(),
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val wiFiConfig: WiFiConfig = WiFiConfig(),
    val configurationFetchIntervalMinutes: Int = 60,
    val uploadIntervalMinutesWifi: Int = 30,    // Upload data interval (in minutes) on WiFi
    val uploadIntervalMinutesMobile: Int = 60,  // Upload data interval (in minutes) on mobile
    val maxDataRetentionPeriodDays: Int? = null
)
