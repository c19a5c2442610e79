/*
 * Receives speed-test callbacks: phase changes, per-slice speeds with 0..1 progress, and the final
 * result.
 */
package sdk.network.data.remote.speedtest

import sdk.data.model.test.SpeedTestResult

interface SpeedTestListener {
    fun onPhaseChanged(phase: SpeedTestPhase)
    fun onDownloadProgress(speedBps: Long, progress: Float)
    fun onUploadProgress(speedBps: Long, progress: Float)
    fun onTestFinished(result: SpeedTestResult)
}
