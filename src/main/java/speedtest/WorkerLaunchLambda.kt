/*
 * Holds the arguments for one throughput worker so it can be started later as a suspend call on
 * the engine's download or upload worker.
 */
package speedtest

import java.util.concurrent.atomic.AtomicLong
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine

class WorkerLaunchLambda(
    val isDownload: Boolean,
    val engine: SpeedTestEngine,
    val primaryUrl: String,
    val secondaryUrl: String,
    val duration: Long,
    val bytesTransferred: AtomicLong,
    val config: SpeedTestConfig
) {

    /** Runs a single download or upload worker. */
    suspend operator fun invoke() {
        // Both branches receive the same arguments, including the shared byte counter.
        if (isDownload) {
            engine.downloadWorker(primaryUrl, secondaryUrl, duration, bytesTransferred, config)
        } else {
            engine.uploadWorker(primaryUrl, secondaryUrl, duration, bytesTransferred, config)
        }
    }
}
