/*
 * Runs one speed test end to end inside a coroutine scope, registering the scope's Job and the
 * listener on the engine until it returns. It snapshots connectivity, Wi-Fi and mobile state,
 * resolves the download host, then measures latency, download and upload through the engine,
 * reporting each phase to the optional listener. A second snapshot is compared with the first
 * before the result is persisted and emitted. Failures yield placeholder results, a connectivity
 * change yields null, and cancellation propagates.
 */
package speedtest

import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import mapper.NetworkInfoMapper
import sdk.data.model.test.MeasurementPoint
import sdk.network.data.remote.doh.IpVersion
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.network.DnsResult
import sdk.data.model.test.SpeedTestResult
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.doh.DnsOverHttpClient
import sdk.network.data.remote.model.PrivacyConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.data.remote.speedtest.SpeedTestListener
import sdk.network.data.remote.speedtest.SpeedTestPhase

/**
 * Core orchestration logic for a single speed test execution.
 *
 * Phases:
 * 1. Baseline collection (connectivity, Wi-Fi and mobile snapshots).
 * 2. Latency measurement (Ping).
 * 3. Download throughput test.
 * 4. Upload throughput test.
 * 5. Result validation and persistence.
 * 6. Result emission to listener.
 */
class SpeedTestRun(
    private val engine: SpeedTestEngine,
    private val config: SpeedTestConfig,
    private val origin: TestOrigin,
    private val listener: SpeedTestListener?
) {

    suspend operator fun invoke(): SpeedTestResult? = coroutineScope {
        // The engine holds this run's Job and listener only while the run is active; the outer
        // finally clears both on every exit, including the early returns and a thrown
        // cancellation.
        engine.activeTestJob = this.coroutineContext[Job]
        engine.currentListener = listener
        try {
        listener?.onPhaseChanged(SpeedTestPhase.IDLE)

        val remoteConfig = RemoteConfig.getConfig()
        val privacyConfig = remoteConfig?.privacyConfig ?: PrivacyConfig()

        // A failed connectivity lookup is recorded as NONE rather than aborting, so the comparison
        // with the final type still works.
        val initialConnectivity = try { engine.collectionManager.getConnectivityInfo() } catch(e: Exception) { ConnectivityInfo(ConnectivityType.NONE) }
        val initialWiFi = engine.collectionManager.collectWiFiInfo()
        val initialMobile = engine.collectionManager.collectMobileSnapshot()

        // 1. Network info is only fetched on Wi-Fi
        val networkInfo = if (initialConnectivity.type == ConnectivityType.WIFI) {
            HiveApi.getNetworkInfo().onFailure { it.message }.getOrNull()?.let { dto -> NetworkInfoMapper.applyPrivacy(dto, privacyConfig) }
        } else null

        try {
            // 2. DNS-over-HTTPS lookup of the download host
            val downloadUrl = URL(config.downloadUrl)
            val uploadUrl = URL(config.uploadUrl)
            val dnsHostname = downloadUrl.host
            val dnsClient = DnsOverHttpClient()
            
            // Resolves only IPv4, on the IO dispatcher; the result is attached to the summary and
            // not used to pick a server here.
            val dnsResult: DnsResult? = withContext(Dispatchers.IO) { dnsClient.resolve(dnsHostname, IpVersion.V4) }
            // Stops here with a CancellationException if the run was cancelled during the lookup.
            ensureActive()

            // 3. PHASE 1: Latency (PING)
            listener?.onPhaseChanged(SpeedTestPhase.LATENCY)
            val (ping, jitter) = engine.measureLatency(config.latencyHost)
            // A ping of -1 marks a failed latency measurement; the run ends with ERROR and a
            // failed result, skipping throughput, persistence and onTestFinished.
            if (ping == -1L) {
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return@coroutineScope SpeedTestResult(-1L, 0L, 0L, 0L, false, emptyList(), emptyList())
            }
            ensureActive()

            // 4. PHASE 2: DOWNLOAD
            listener?.onPhaseChanged(SpeedTestPhase.DOWNLOAD)
            // The download phase gets the download host, which is the same host resolved over DNS
            // above.
            val (downloadBytes, downloadSpeed) = engine.runThroughputPhase(true, config.downloadUrl, dnsHostname, config, listener)
            ensureActive()

            // 5. PHASE 3: UPLOAD
            listener?.onPhaseChanged(SpeedTestPhase.UPLOAD)
            // The upload phase gets its own host, taken from the upload URL parsed earlier.
            val (uploadBytes, uploadSpeed) = engine.runThroughputPhase(false, config.uploadUrl, uploadUrl.host, config, listener)

            // 6. Final Data Assembly
            val finalConnectivity = try { engine.collectionManager.getConnectivityInfo() } catch(e: Exception) { ConnectivityInfo(ConnectivityType.NONE) }
            val finalWiFi = engine.collectionManager.collectWiFiInfo()
            val finalMobile = engine.collectionManager.collectMobileSnapshot()
            val bucket = engine.usageCollector.getStandbyBucket()

            // Both measurement-point lists are left empty in the summary.
            val summary = SpeedTestResult(
                ping,
                jitter,
                downloadSpeed,
                uploadSpeed,
                true,
                emptyList<MeasurementPoint>(),
                emptyList<MeasurementPoint>(),
                dnsResult
            )

            // Results are discarded when the connectivity type changed during the test
            if (initialConnectivity.type != finalConnectivity.type) {
                // On this path nothing is persisted and the listener receives neither COMPLETED
                // nor onTestFinished. For example, a test that starts on WIFI and ends on NONE
                // returns null.
                return@coroutineScope null
            }

            // Persistence runs before the listener sees COMPLETED.
            engine.persistResult(
                summary,
                networkInfo,
                initialConnectivity.type,
                finalConnectivity.type, 
                initialWiFi,
                finalWiFi,
                initialMobile,
                finalMobile,
                origin,
                bucket
            )

            listener?.onPhaseChanged(SpeedTestPhase.COMPLETED)
            listener?.onTestFinished(summary)
            summary
            
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being turned into the failed
            // result below.
            throw e
        } catch (e: Exception) {
            // Any other error, such as a malformed URL in the config, becomes a failed result with
            // ping and jitter both -1.
            SpeedTestResult(-1L, -1L, 0L, 0L, false, emptyList(), emptyList())
        }
        } finally {
            engine.activeTestJob = null
            engine.currentListener = null
        }
    }
}
