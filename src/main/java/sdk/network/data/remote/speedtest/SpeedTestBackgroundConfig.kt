package sdk.network.data.remote.speedtest

import androidx.annotation.Keep

/**
 * Extended configuration for background speed tests.
 * 
 * This class extends [SpeedTestConfig] to support monthly-limited 
 * background tests for both mobile and WiFi connections.
 */
@Keep
data class SpeedTestBackgroundConfig(
    override val downloadUrl: String = "",
    override val uploadUrl: String = "",
    override val latencyHost: String = "8.8.8.8",
    override val durationMs: Long = 3000,
    override val warmUpMs: Long = 500,
    override val initialThreadCount: Int = 4,
    override val maxThreadCount: Int = 16,
    override val bufferSize: Int = 64 * 1024,
    override val updateIntervalMs: Long = 50,
    override val thresholdMediumBps: Long = 50_000_000,
    override val thresholdHighBps: Long = 500_000_000,
    val executeAfterInstallation: Boolean = false,
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0,
) : SpeedTestConfig(
    downloadUrl, uploadUrl, latencyHost, durationMs, warmUpMs, 
    initialThreadCount, maxThreadCount, bufferSize, updateIntervalMs, 
    thresholdMediumBps, thresholdHighBps
)
