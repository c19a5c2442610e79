package sdk.network.data.remote.speedtest

import androidx.annotation.Keep

/**
 * Configuration class that defines parameters for bandwidth testing.
 * 
 * This class holds URLs for download/upload, thread configuration for parallel 
 * transfers, and thresholds for medium and high speeds.
 */
@Keep
open class SpeedTestConfig(
    open val downloadUrl: String = "",
    open val uploadUrl: String = "",
    open val latencyHost: String = "8.8.8.8", // Default to Google DNS
    open val durationMs: Long = 3000, // 3 seconds
    open val warmUpMs: Long = 500, // 0.5 seconds warm-up
    open val initialThreadCount: Int = 4,
    open val maxThreadCount: Int = 16,
    open val bufferSize: Int = 64 * 1024, // 64 KB
    open val updateIntervalMs: Long = 50,
    open val thresholdMediumBps: Long = 50_000_000,
    open val thresholdHighBps: Long = 500_000_000,
) {
}
