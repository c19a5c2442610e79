/*
 * Phases of a speed test; reset reports IDLE.
 */
package sdk.network.data.remote.speedtest

enum class SpeedTestPhase {
    IDLE,
    LATENCY,
    DOWNLOAD,
    UPLOAD,
    COMPLETED,
    ERROR
}
