/*
 * Runs a network speed test and stores its result. The public runFullTest reads the speed-test
 * settings from RemoteConfig, and both runFullTest overloads hand them, with this engine, to
 * SpeedTestRun on the IO dispatcher. The engine supplies the latency, throughput and storage steps
 * as separate methods. runThroughputPhase starts worker coroutines that run downloadWorker or
 * uploadWorker against one URL and add bytes to a shared AtomicLong. Meanwhile it samples that
 * counter each interval, reports progress to the listener and adds workers as throughput rises.
 * getInstance builds one shared engine from ServiceLocator, and reset cancels the stored job and
 * returns the listener to IDLE.
 */
package sdk.network.data.remote.speedtest

import androidx.annotation.Keep
import crowd.database.DatabaseHelper
import sdk.permissions.PermissionReader
import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider
import timesync.TrueTimeProvider
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.data.SpeedTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.SdkEndpoints
import speedtest.SpeedTestRun
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.ping.PingClient
import sdk.network.repository.collectors.location.LocationCollector

/**
 * Holds the collaborators used when a result is saved; the constructor is internal, and
 * getInstance supplies the shared engine built from ServiceLocator.
 */
@Keep
class SpeedTestEngine internal constructor(
    internal val identityManager: IdentityManager,
    internal val dbHelper: DatabaseHelper,
    internal val collectionManager: CollectionManager,
    internal val hiveApi: HiveApi,
    internal val usageCollector: StandbyBucketHelper,
    internal val permissionCollector: PermissionReader,
    internal val trueTimeCollector: TrueTimeProvider,
    internal val systemInfoCollector: SystemInfoProvider,
    internal val locationCollector: LocationCollector,
) {

    companion object {
        /**
         * Volatile, so a thread that skips the lock in getInstance still sees a fully built
         * engine.
         */
        @Volatile
        @JvmField
        internal var instance: SpeedTestEngine? = null

        /**
         * Double-checked locking: the unlocked read covers the common case, and the second check
         * inside synchronized stops two threads that both saw null from each building an engine.
         */
        internal fun getInstance(): SpeedTestEngine {
            return instance ?: synchronized(this) {
                instance ?: SpeedTestEngine(
                    identityManager = ServiceLocator.provideIdentityManager(),
                    dbHelper = ServiceLocator.provideHiveDbHelper(),
                    hiveApi = ServiceLocator.provideHiveApi(),
                    usageCollector = ServiceLocator.provideCollectionManager().usageCollector,
                    collectionManager = ServiceLocator.provideCollectionManager(),
                    permissionCollector = ServiceLocator.provideAppUsageCollector(),
                    systemInfoCollector = ServiceLocator.provideSystemInfoCollector(),
                    trueTimeCollector = ServiceLocator.provideRemoteConfigManager(),
                    locationCollector = ServiceLocator.provideLocationCollector()
                ).also { instance = it }
            }
        }
    }

    /**
     * Job of a running test; reset cancels and clears it.
     */
    internal var activeTestJob: Job? = null
    /**
     * Listener that reset sends IDLE to before dropping it.
     */
    internal var currentListener: SpeedTestListener? = null

    /**
     * The notification sits in finally, so it happens even if cancelling throws; with no job and
     * no listener stored this does nothing.
     */
    fun reset() {
        try {
            activeTestJob?.cancel()
            activeTestJob = null
        } catch (e: Exception) {
            // Cancellation failures are ignored; the listener is still reset below
        } finally {
            // The listener is told IDLE before it is cleared, because after the next line it can
            // no longer be reached.
            currentListener?.onPhaseChanged(SpeedTestPhase.IDLE)
            currentListener = null
        }
    }

    /**
     * Shared by both runFullTest overloads; returns whatever SpeedTestRun returns.
     */
    private suspend fun internalRunFullTest(
        config: SpeedTestConfig,
        origin: TestOrigin,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {

        // Switching to Dispatchers.IO keeps the blocking network and database work off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            // The run measures latency, download and upload, stores the result and tells the
            // listener; null when the connectivity type changed during the test.
            SpeedTestRun(
                engine = this@SpeedTestEngine,
                config = config,
                origin = origin,
                listener = listener
            ).invoke()
        }
    }

    /**
     * Runs the full speed test (Latency + Download + Upload).
     * This is a suspend function and should be called from a coroutine.
     *
     * @param listener Optional listener to receive progress updates.
     * @return SpeedTestResult containing all metrics (latency, download, upload).
     */
    internal suspend fun runFullTest(
        config: SpeedTestConfig,
        origin: TestOrigin,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {
        return internalRunFullTest(config, origin, listener)
    }

    /**
     * Public entry point: uses the speedTestConfig from RemoteConfig and marks the run as
     * FOREGROUND; throws if RemoteConfig.config or its speedTestConfig is null.
     */
    @Throws(IllegalStateException::class)
    suspend fun runFullTest(
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {
        val config = RemoteConfig.config?.speedTestConfig
        if (config != null)
            return internalRunFullTest(config, TestOrigin.FOREGROUND, listener)
        else {
            throw IllegalStateException("SpeedTestConfig is not available. Ensure RemoteConfig has been fetched.")
        }
    }

    /**
     * Blocking loop for one download connection: reads into a buffer of config.bufferSize bytes
     * and adds each read's count to the counter shared with the other workers, stopping at endTime
     * or end of stream.
     */
    internal fun downloadWorker(
        urlStr: String,
        hostHeader: String,
        endTime: Long,
        counter: AtomicLong,
        config: SpeedTestConfig
    ) {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(urlStr)
            connection = url.openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                // Verify the certificate against the Host header rather than the URL host
                connection.hostnameVerifier = HostnameVerifier { _, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostHeader, session)
                }
            }

            applyStandardConfiguration(connection, hostHeader)
            connection.setRequestProperty("Accept", "*/*")

            connection.inputStream.use { stream ->
                val buffer = ByteArray(config.bufferSize)
                var bytesRead: Int

                // endTime is checked only between reads, so a read that blocks can run past it by
                // up to the 5000 ms readTimeout.
                while (System.currentTimeMillis() < endTime) {
                    bytesRead = stream.read(buffer)
                    // A server that ends the body early stops this worker before endTime; bytes
                    // already counted stay in the counter.
                    if (bytesRead == -1) break
                    counter.addAndGet(bytesRead.toLong())
                }
            }
        } catch (e: Exception) {
            // A failed connection ends this worker without failing the whole test
            e.message
        } finally {
            // Runs on success and failure alike; connection stays null if parsing the URL or
            // opening the connection failed.
            connection?.disconnect()
        }
    }

    /**
     * Blocking loop for one upload connection: POSTs windows of the shared random buffer and adds
     * config.bufferSize to the shared counter per write until endTime.
     */
    internal fun uploadWorker(
        urlStr: String,
        hostHeader: String,
        endTime: Long,
        counter: AtomicLong,
        config: SpeedTestConfig
    ) {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(urlStr)
            connection = url.openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                // Verify the certificate against the Host header rather than the URL host
                connection.hostnameVerifier = HostnameVerifier { _, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostHeader, session)
                }
            }
            // These settings must be applied before outputStream opens the connection.
            connection.apply {
                doOutput = true
                requestMethod = "POST"
                // Large fixed length, so the body is streamed without chunked encoding
                setFixedLengthStreamingMode(1 * 1024 * 1024 * 1024)
                applyStandardConfiguration(this@apply, hostHeader)
                setRequestProperty("Content-Type", "application/octet-stream")
            }

            connection.outputStream.use { os ->
                var offset = 0
                // offset stays below buffer.size - bufferSize, so each write fits: with a
                // 65536-byte bufferSize the modulus is 983040 and offset goes 0, 65536, … 917504,
                // then back to 0. A bufferSize of 1 MiB or more makes the write or the modulus
                // throw, which ends the worker through the catch.
                val buffer = randomUploadBuffer
                while (System.currentTimeMillis() < endTime) {
                    // Bytes are counted once write returns, which may be before they leave the
                    // device.
                    os.write(buffer, offset, config.bufferSize)
                    counter.addAndGet(config.bufferSize.toLong())

                    // Move the write window through the random buffer
                    offset = (offset + config.bufferSize) % (buffer.size - config.bufferSize)
                }
                os.flush()
            }
        } catch (e: Exception) {
            // A failed connection ends this worker without failing the whole test
            e.message
        } finally {
            connection?.disconnect()
        }
    }

    // --- Helpers ---
    private fun applyStandardConfiguration(connection: HttpURLConnection, hostHeader: String) {
        // Used by both worker kinds: sets Host to hostHeader, the same name the hostname verifier
        // checks, plus a browser User-Agent, keep-alive, no-cache, and 5000 ms connect and read
        // timeouts.
        connection.apply {
            connection.setRequestProperty("Host", hostHeader)

            setRequestProperty(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36"
            )
            setRequestProperty("Connection", "keep-alive")
            setRequestProperty("Cache-Control", "no-cache")
            connectTimeout = 5000
            readTimeout = 5000
        }
    }

    /**
     * Generated once per engine on the first upload and only read by the upload workers, so the
     * random bytes are not regenerated per connection.
     */
    private val randomUploadBuffer: ByteArray by lazy {
        ByteArray(1024 * 1024).apply { Random.nextBytes(this) } // 1MB buffer
    }

    // --- Helpers ---
    private fun calculateThreadTarget(currentBps: Long, currentThreads: Int, config: SpeedTestConfig): Int {
        // The target only grows. Above thresholdHighBps it jumps straight to maxThreadCount; above
        // thresholdMediumBps it rises to 8; otherwise the count stays. Example: with 4 threads, a
        // slice above the medium but not the high threshold gives 8, and a later slice above the
        // high threshold gives maxThreadCount.
        if (currentBps > config.thresholdHighBps && currentThreads < config.maxThreadCount) {
            return config.maxThreadCount
        }
        if (currentBps > config.thresholdMediumBps && currentThreads < 8) {
            return 8
        }
        return currentThreads
    }

    /**
     * Dropping the lowest tenth keeps short stalls from pulling the result down: 10 slices give
     * (10 * 0.1).toInt() = 1 dropped, 20 give 2, and 5 to 9 give none.
     */
    private fun calculateTrimmedMean(slices: List<Long>): Long {
        // Few slices: plain average (an empty list averages to 0)
        if (slices.size < 5) return slices.average().toLong()
        val validSlice = slices.sorted().subList(
            (slices.size * 0.1).toInt(), // Drop the lowest 10%
            slices.size
        )
        return validSlice.average().toLong()
    }

    /**
     * Measures one direction for config.durationMs and returns the total bytes moved, warm-up
     * included, paired with the trimmed mean of the later slices in bits per second.
     * coroutineScope returns only after every worker coroutine finishes. Cancelling does not stop
     * their blocking loops, which end on their own at currentEndTime or on a timeout.
     */
    suspend fun runThroughputPhase(
        isDownload: Boolean,
        targetUrl: String,
        hostHeader: String,
        config: SpeedTestConfig,
        listener: SpeedTestListener?
    ): Pair<Long, Long> = coroutineScope {
        // The single counter all workers add to; the loop reads its deltas.
        val byteCounter = AtomicLong(0)
        val jobStartTime = System.currentTimeMillis()
        // All workers, including ones spawned later, share this end time, so later workers run for
        // less time. For the warm-up, warmUpMs 2000 and updateIntervalMs 500 give 4 slices.
        val currentEndTime = jobStartTime + config.durationMs
        // The warm-up in slices: warmUpMs over the slice interval.
        val warmUpSlices = (config.warmUpMs / config.updateIntervalMs).toInt()

        var currentThreads = config.initialThreadCount
        val activeJobs = ArrayList<Job>()

        // Launches count workers on Dispatchers.IO as children of this coroutineScope and keeps
        // their jobs for the cleanup step.
        fun spawn(count: Int) {
            repeat(count) {
                val job = launch(Dispatchers.IO) {
                    if (isDownload)
                        downloadWorker(targetUrl, hostHeader, currentEndTime, byteCounter, config)
                    else
                        uploadWorker(targetUrl, hostHeader, currentEndTime, byteCounter, config)
                }
                activeJobs.add(job)
            }
        }

        // 1. INITIAL WARM-UP
        spawn(config.initialThreadCount)

        val slices = ArrayList<Long>()
        // Starting from jobStartTime makes the first slice include connection setup time.
        var lastCheckTime = jobStartTime
        var lastByteCount = 0L

        // 2. SLICING LOOP: Decoupled from worker throughput
        while (System.currentTimeMillis() < currentEndTime) {
            // Each slice divides by the measured elapsed time, not updateIntervalMs, so a late
            // wake-up does not inflate the rate.
            delay(config.updateIntervalMs)

            val nowAfterDelay = System.currentTimeMillis()
            val bytesNow = byteCounter.get()
            val elapsedReal = nowAfterDelay - lastCheckTime

            // Guards the division; a zero-length interval adds no slice.
            if (elapsedReal > 0) {
                // Example: 625000 bytes in 500 ms give 625000 * 8 * 1000 / 500 = 10000000 bps.
                val sliceBytes = bytesNow - lastByteCount
                // Bits per second over the measured interval
                val sliceBps = (sliceBytes * 8 * 1000) / elapsedReal
                slices.add(sliceBps)

                // Update UI
                val progress = ((nowAfterDelay - jobStartTime).toFloat() / config.durationMs.toFloat()).coerceIn(0f, 1f)
                // progress is elapsed time over durationMs, clamped to 0..1.
                if (isDownload) listener?.onDownloadProgress(sliceBps, progress)
                else listener?.onUploadProgress(sliceBps, progress)

                // 3. RAMP-UP LOGIC: scaling starts after the warm-up slices
                if (slices.size >= warmUpSlices) {
                    // Workers are only added, never removed, and currentThreads counts how many
                    // have been spawned.
                    val target = calculateThreadTarget(sliceBps, currentThreads, config)
                    if (target > currentThreads) {
                        spawn(target - currentThreads)
                        currentThreads = target
                    }
                }
            }
            // Updated even when elapsedReal is 0, so the next delta starts from here.
            lastCheckTime = nowAfterDelay
            lastByteCount = bytesNow
        }

        // 4. CLEANUP
        activeJobs.forEach { it.cancel() }

        // 5. TRIMMED RESULT: Ignore the warm-up period for final average
        val finalAvgBps = if (slices.size > warmUpSlices) {
            // With more slices than the warm-up, the warm-up slices are dropped before trimming;
            // otherwise every slice is used.
            calculateTrimmedMean(slices.drop(warmUpSlices))
        } else {
            calculateTrimmedMean(slices)
        }

        return@coroutineScope Pair(byteCounter.get(), finalAvgBps)
    }

    /**
     * Perform and return latency / jitter for the given host.
     */
    internal fun measureLatency(host: String): Pair<Long, Long> {
        // Pings the endpoint built from host, on the port from SdkEndpoints.port(443), 5 times
        // with a 2000 ms timeout per host.
        val pingClient = PingClient()
        val result = pingClient.pingAll(listOf(SdkEndpoints.host(host)), port = SdkEndpoints.port(443), count = 5, timeoutPerHostMs = 2000).firstOrNull()
        // Returns average and jitter, or (-1, 0) when the ping fails or no result comes back.
        return if (result != null && result.success) {
            Pair(result.avgMs, result.jitterMs)
        } else {
            result?.error
            Pair(-1L, 0L) // fallback if ping fails
        }
    }

    internal suspend fun persistResult(
        result: SpeedTestResult,
        ispNetworkInfo: NetworkInfo?,
        connectivityTypeStart: ConnectivityType?,
        connectivityTypeEnd: ConnectivityType?,
        wiFiSnapshotStart: WiFiSnapshot?,
        wiFiSnapshotEnd: WiFiSnapshot?,
        mobileSnapshotStart: MobileSnapshot?,
        mobileSnapshotEnd: MobileSnapshot?,
        origin: TestOrigin,
        standbyBucket: StandbyBucket?
    ) {
        // If currentTime throws, the method returns without saving anything.
        val now: TrueTime
        try {
            now = trueTimeCollector.currentTime()
        } catch (e: Exception) {
            return // silently fail
        }
        // Any failure while gathering device data or inserting drops the row without telling the
        // caller.
        try {
            val instanceId = identityManager.getInstanceId()
            val permission = permissionCollector.getGrantedPermissions()
            val generalInfo = systemInfoCollector.getSystemInfo()
            val packageName = systemInfoCollector.getGeneralInfo().appPackageName
            val location = locationCollector.getLocationSnapshot()

            // A null standbyBucket is stored as UNKNOWN.
            dbHelper.insertMeasurement(
                MeasurementType.SPEED_TEST,
                SpeedTestSample(
                    time = now,
                    instanceId = instanceId,
                    // Usage
                    standbyBucket = standbyBucket ?: StandbyBucket.UNKNOWN,
                    // Permissions
                    grantedPermissions = permission,
                    // App
                    appPackageName = packageName,
                    // System
                    systemInfo = generalInfo,
                    // Test
                    speedTest = result,
                    ispNetworkInfo = ispNetworkInfo,
                    connectivityTypeStart = connectivityTypeStart,
                    connectivityTypeEnd = connectivityTypeEnd,
                    // Wi-Fi
                    wiFiSnapshotStart = wiFiSnapshotStart,
                    wiFiSnapshotEnd = wiFiSnapshotEnd,
                    // Mobile
                    mobileSnapshotStart = mobileSnapshotStart,
                    mobileSnapshotEnd = mobileSnapshotEnd,
                    // Location
                    locationSnapshot = location,
                    origin = origin
                )
            )
        } catch (e: Exception) {
            // Saving failures are ignored
        }
    }
}
