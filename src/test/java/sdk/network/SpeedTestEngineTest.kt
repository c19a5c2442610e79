package sdk.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.data.model.test.SpeedTestResult
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.speedtest.SpeedTestListener
import sdk.network.data.remote.speedtest.SpeedTestPhase

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeedTestEngineTest {
    /**
     * Built with each test instance, so the backend's address is already set as the SDK's endpoint
     * property before CrowdSDK.init runs.
     */
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun runFullTestMeasuresLatencyDownloadAndUploadAndReportsTheResult() {
        CrowdSDK.init(app())
        waitFor("configuration") { RemoteConfig.config != null }
        val phases = mutableListOf<SpeedTestPhase>()
        var finished: SpeedTestResult? = null
        val listener = object : SpeedTestListener {
            override fun onPhaseChanged(phase: SpeedTestPhase) { phases.add(phase) }
            override fun onDownloadProgress(bps: Long, progress: Float) {}
            override fun onUploadProgress(bps: Long, progress: Float) {}
            override fun onTestFinished(result: SpeedTestResult) { finished = result }
        }

        // Blocks on the IO dispatcher until the test ends; a missing engine or a null result
        // throws NullPointerException and fails the test.
        val result = runBlocking(Dispatchers.IO) { CrowdSDK.speedTestEngine!!.runFullTest(listener) }!!

        assertTrue(result.isSuccess)
        assertTrue(result.latencyMs >= 0 && result.downloadBps > 0 && result.uploadBps > 0)
        assertTrue(result.dnsMetrics!!.ips.contains("127.0.0.1"))
        // containsAll ignores order and repeats, so extra phases or another order still pass.
        assertTrue(phases.containsAll(listOf(SpeedTestPhase.LATENCY, SpeedTestPhase.DOWNLOAD, SpeedTestPhase.UPLOAD, SpeedTestPhase.COMPLETED)))
        assertTrue(finished === result)
    }
}
