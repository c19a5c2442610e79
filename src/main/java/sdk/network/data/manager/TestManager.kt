/*
 * Decides whether a background speed test or a multi-latency test may run now, runs it, and
 * records the outcome. Each public suspend method passes a chain of gates (VPN, remote config,
 * connectivity, then the shared screen and location checks), and every exit path records one
 * TestExecutionResult through statsCollector. Speed tests are also limited by a monthly quota kept
 * separately for mobile and WiFi. The quota's count, period start and first-run time live in the
 * ClientHolder preference store. Multi-latency results are written through DatabaseHelper together
 * with device, network and location snapshots read from CollectionManager.
 */
package sdk.network.data.manager

import android.content.Context
import android.os.PowerManager
import androidx.annotation.Keep
import sdk.client.ClientHolder
import com.google.android.gms.ads.SdkWiring
import stats.StatsCollector
import crowd.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.latency.LatencyResultCollector
import network.latency.multiLatencyTestJob
import mapper.NetworkInfoMapper
import sdk.permissions.PermissionReader
import app.registration.IdentityManager
import sdk.data.MultiLatencyTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.network.NetworkInfo
import sdk.data.model.stats.TestExecutionResult
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.time.TrueTime
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.speedtest.SpeedTestConfig
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider

/**
 * The class keeps no mutable fields of its own: state that outlives a call is kept in the
 * preference store behind p3SharedPrefs, under fixed string keys.
 */
@Keep
class TestManager(
    private val appContext: Context,
    private val p3SharedPrefs: ClientHolder,
    private val collectionManager: CollectionManager,
    private val identityManager: IdentityManager,
    private val dbHelper: DatabaseHelper,
    private val usageCollector: StandbyBucketHelper,
    private val permissionCollector: PermissionReader,
    private val systemInfoCollector: SystemInfoProvider,
    private val statsCollector: StatsCollector
) {
    private val TAG = "TestManager"
    private val ONE_DAY_MS = 1 * 24 * 60 * 60 * 1000L
    /**
     * Evaluates to 2,592,000,000 ms; the trailing L makes the final multiplication Long. The same
     * value sets the quota period length and the clamp in remainingQuota.
     */
    private val THIRTY_DAYS_MS = 30 * 24 * 60 * 60 * 1000L

    /**
     * The safe cast yields null if the service is missing or of another type; isScreenInteractive
     * then returns false, so every test is skipped as screen-off.
     */
    private val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager

    /**
     * Returns true only if all checks pass, in this order: screen on, interval (non-speed tests
     * only), location present, not mocked, fresh enough, accurate enough. The first failing check
     * records its own skip reason and ends the call. Callers pass the same MeasurementType as
     * testType and measurementType.
     */
    private fun checkPreExecutionConstraints(
        testType: MeasurementType,
        trueTime: TrueTime,
        lastRunTimeMillis: Long,
        executionIntervalMinutes: Int? = null,
        measurementType: MeasurementType
    ): Boolean {
        val now = trueTime.timestamp
        if (!isScreenInteractive()) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_SCREEN_OFF)
            return false
        }

        // Speed tests skip both interval checks, so their executionIntervalMinutes and
        // lastRunTimeMillis have no effect here.
        if (measurementType != MeasurementType.SPEED_TEST) {
            if (executionIntervalMinutes == null || executionIntervalMinutes == 0) {
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
                return false
            }
            // Example: with a 15 minute interval and a last run at T, a call at T plus 10 minutes
            // is skipped. A stored last run of 0 always passes.
            if (now < lastRunTimeMillis + executionIntervalMinutes * 60 * 1000L) {
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_INTERVAL)
                return false
            }
        }

        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()
        if (locationSnapshot == null) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_LOCATION)
            return false
        }
        val ageMillis = locationSnapshot.ageMillis
        val isMocked = locationSnapshot.isMock
        val accuracy = locationSnapshot.accuracy

        if (isMocked == true) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_MOCK_LOCATION)
            return false
        }

        // With no remote config, or no location section in it, the limits fall back to 5000 ms of
        // age and 100 metres of accuracy.
        val locConfig = RemoteConfig.getConfig()?.locationConfig
        val maxLocationAgeMs = locConfig?.maxLocationAgeMs ?: 5000L
        val maxAccuracyMeters = locConfig?.maxAccuracyMeters ?: 100f

        // The age check is strict: a fix exactly maxLocationAgeMs old still passes.
        if (ageMillis > maxLocationAgeMs) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_LOCATION_MAX_AGE)
            return false
        }

        // A missing accuracy counts as too inaccurate
        if (accuracy == null || accuracy > maxAccuracyMeters) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_LOCATION_MAX_ACCURACY)
            return false
        }
        return true
    }

    private fun isScreenInteractive(): Boolean {
        // A null powerManager compares as null == true, which is false.
        return powerManager?.isInteractive == true
    }

    private fun logExecution(testType: MeasurementType, time: TrueTime, result: TestExecutionResult) {
        statsCollector.record(testType, time, result)
    }

        private fun persistMultiLatencyTestResult(
            result: MultiLatencyTestResult,
            time: TrueTime,
            ispNetworkInfo: NetworkInfo?
        ) {
            // Any exception is passed on, so the caller neither stores the last run time nor logs
            // SUCCESS.
            try {
                // These snapshots are taken when the result is stored, after the test has
                // finished, not when the gates were checked. The location snapshot is read again
                // here and may be null.
                val standbyBucket = usageCollector.getStandbyBucket()
                val instanceId = identityManager.getInstanceId()
                val grantedPermissions = permissionCollector.getGrantedPermissions()
                val appPackageName = systemInfoCollector.getGeneralInfo().appPackageName

                val mobileSnapshot = collectionManager.mobileCollector.getMobileSnapshot()
                val wifiSnapshot = collectionManager.wiFiCollector.getWiFiSnapshot()
                val connectivityType = collectionManager.connectivityCollector.getCurrentConnectivityInfo().type
                val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

                val sample = MultiLatencyTestSample(
                    time = time,
                    instanceId = instanceId,
                    standbyBucket = standbyBucket,
                    grantedPermissions = grantedPermissions,
                    appPackageName = appPackageName,
                    mobileSnapshot = mobileSnapshot,
                    wifiSnapshot = wifiSnapshot,
                    connectivityType = connectivityType,
                    locationSnapshot = locationSnapshot,
                    multiLatencyTest = result,
                    ispNetworkInfo = ispNetworkInfo
                )
                // Every value gathered above goes into one MultiLatencyTestSample, stored under
                // the MULTI_LATENCY_TEST type.
                dbHelper.insertMeasurement(MeasurementType.MULTI_LATENCY_TEST, sample)
            }catch(e: Exception){
                throw e
            }
        }
        /**
         * The stored first-start value is replaced with now when it is 0. It is also replaced when
         * it lies 30 days or more before now.
         */
        private fun updateFirstRun(p3SharedPrefs: ClientHolder, isMobile: Boolean, trueTime: TrueTime){
            // Mobile and WiFi use separate keys. These are the same keys
            // performBackgroundSpeedTest reads into firsRun for remainingQuota.
            if(isMobile){
                if(p3SharedPrefs.client.getLongPreference("bg_speedtest_mobile_first_start", 0L) == 0L || trueTime.timestamp - p3SharedPrefs.client.getLongPreference("bg_speedtest_mobile_first_start", 0L) >= THIRTY_DAYS_MS){
                    p3SharedPrefs.client.putLongPreference("bg_speedtest_mobile_first_start", trueTime.timestamp)
                }
            }else{
                if (p3SharedPrefs.client.getLongPreference("bg_speedtest_wifi_first_start", 0L) == 0L || trueTime.timestamp - p3SharedPrefs.client.getLongPreference("bg_speedtest_wifi_first_start", 0L) >= THIRTY_DAYS_MS) {
                        p3SharedPrefs.client.putLongPreference("bg_speedtest_wifi_first_start", trueTime.timestamp)
                }
            }
        }
        /**
         * Gate for the speed test's monthly quota. A period start of 0, or one 30 days or more in
         * the past, opens a new period: it writes now as the start and 0 as the count through the
         * passed setters, then allows the run. Within a running period, remainingQuota decides,
         * using the separately kept first-run time.
         */
        private fun shouldExecuteBasedOnQuota(
            maxExecutions: Int,
            currentCount: Int,
            lastStart: Long,
            startSetter: (Long) -> Unit,
            countSetter: (Int) -> Unit,
            time: TrueTime,
            testType: MeasurementType,
            firsRun: Long
        ): Boolean {
            val now = time.timestamp
            // A maximum of zero or below means the quota is switched off for this network type, so
            // it is recorded as missing config rather than as a quota skip.
            if (maxExecutions <= 0) {
                logExecution(testType, time, TestExecutionResult.SKIPPED_NO_CONFIG)
                return false
            }
            if (currentCount >= maxExecutions) {
                logExecution(testType, time, TestExecutionResult.SKIPPED_QUOTA)
                return false
            }
            val thirtyDays = THIRTY_DAYS_MS
            // The period reset happens here, before the test runs, so it stays in place even if
            // the test later fails.
            return if (lastStart == 0L || now - lastStart >= thirtyDays) {
                startSetter(now)
                countSetter(0)
                true
            } else {
                // Rolling quota check within the current 30-day period
                val withinQuota = remainingQuota(now, maxExecutions, firsRun, currentCount) > 0
                if (withinQuota) {
                    true
                } else {
                    logExecution(testType, time, TestExecutionResult.SKIPPED_QUOTA)
                    false
                }
            }
        }

        /**
         * Runs one background speed test if the gates allow. Only a non-null engine result
         * advances the counter, last run time and first-run time and records SUCCESS. A skip or
         * failure records its reason and writes none of these.
         */
        suspend fun performBackgroundSpeedTest(trueTime: TrueTime) {
            val testType = MeasurementType.SPEED_TEST
            val now = trueTime.timestamp
            // When SdkWiring.isVpnActive returns true, the run is logged as VPN_ACTIVE and nothing else happens.
            if (SdkWiring.isVpnActive(appContext)) {
                logExecution(testType, trueTime, TestExecutionResult.VPN_ACTIVE)
                return
            }


            // Unlike the multi-latency path, an error while reading connectivity ends the run,
            // because the network type chooses the quota keys.
            val connectivityInfo = try {
                collectionManager.getConnectivityInfo()
            } catch (e: Exception) {
                logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
                return
            }

            // Any other connectivity type, including NONE, has no quota keys and is skipped.
            val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
            val isWifi = connectivityInfo.type == ConnectivityType.WIFI
            if (!isMobile && !isWifi) {
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
                return
            }

            val config = RemoteConfig.getConfig()?.speedTestBackgroundConfig
            if (config == null) {
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
                return
            }

            val lastRunTime = p3SharedPrefs.client.getLongPreference("last_background_speed_test_time", 0L)
            // No interval is passed and SPEED_TEST bypasses the interval check, so spacing between
            // speed tests comes only from the quota below.
            if (!checkPreExecutionConstraints(testType, trueTime, lastRunTime, measurementType=testType)) return

            // Counts are stored as Long and narrowed to Int; the month start and first-run values
            // stay Long milliseconds.
            val maxExecutions = if (isMobile) config.maximumExecutionPerMonthMobile else config.maximumExecutionPerMonthWiFi
            val currentCount = if (isMobile)
                p3SharedPrefs.client.getLongPreference("bg_speed_test_count_mobile", 0L).toInt()
            else
                p3SharedPrefs.client.getLongPreference("bg_speed_test_count_wifi", 0L).toInt()
            val lastStart = if (isMobile)
                p3SharedPrefs.client.getLongPreference("bg_speed_test_month_start_mobile", 0L)
            else
                p3SharedPrefs.client.getLongPreference("bg_speed_test_month_start_wifi", 0L)
            val countSetter: (Int) -> Unit = { newCount ->
                if (isMobile) saveMobileTestCount(newCount) else saveWifiTestCount(newCount)
            }
            val startSetter: (Long) -> Unit = { newStart ->
                if (isMobile) saveMobileMonthStart(newStart) else saveWifiMonthStart(newStart)
            }
            val firsRun: Long = if (isMobile)
                p3SharedPrefs.client.getLongPreference("bg_speedtest_mobile_first_start", 0L)
            else
                p3SharedPrefs.client.getLongPreference("bg_speedtest_wifi_first_start", 0L)
            if (!shouldExecuteBasedOnQuota(maxExecutions, currentCount, lastStart, startSetter, countSetter, trueTime, testType, firsRun)) return

            // The count is read again after the quota check, because that check may have written 0
            // when it opened a new period. The increment below should start from that value.
            var countSet = 0L
            if (isMobile) {
                countSet = p3SharedPrefs.client.getLongPreference("bg_speed_test_count_mobile", 0L)
            } else {
                countSet = p3SharedPrefs.client.getLongPreference("bg_speed_test_count_wifi", 0L)
            }

            // The engine is created on every call, and the remote config values are copied field
            // by field into its SpeedTestConfig.
            val engine = SdkWiring.createSpeedTestEngine(appContext)
            val roomConfig = SpeedTestConfig(
                downloadUrl = config.downloadUrl,
                uploadUrl = config.uploadUrl,
                latencyHost = config.latencyHost,
                durationMs = config.durationMs,
                warmUpMs = config.warmUpMs,
                initialThreadCount = config.initialThreadCount,
                maxThreadCount = config.maxThreadCount,
                bufferSize = config.bufferSize,
                updateIntervalMs = config.updateIntervalMs,
                thresholdMediumBps = config.thresholdMediumBps,
                thresholdHighBps = config.thresholdHighBps
            )

            try {
                val result = engine.runFullTest(roomConfig, TestOrigin.BACKGROUND)
                // A null result is recorded as a connectivity-type change, and the counter and
                // timestamps stay unchanged.
                if (result == null) {
                    logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY_TYPE_CHANGED)
                    return
                }
                // Example: a stored count of 2 becomes 3 and is written through countSetter to the
                // key for the current network type.
                var countSet = countSet + 1
                countSetter(countSet.toInt())
                p3SharedPrefs.client.putLongPreference("last_background_speed_test_time", now)
                updateFirstRun(p3SharedPrefs, isMobile, trueTime)
                logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            } catch (e: Exception) {
                // Any exception from the engine or the writes above is recorded as
                // FAILED_EXECUTION. Writes that already happened before it are not rolled back.
                logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            }
        }

        /**
         * Runs the configured latency probes against every target host, stores the result, and
         * only then stamps the last run time and records SUCCESS.
         */
        suspend fun performMultiLatencyTest(trueTime: TrueTime) {
            val testType = MeasurementType.MULTI_LATENCY_TEST
            val now = trueTime.timestamp
            if (SdkWiring.isVpnActive(appContext)) {
                logExecution(testType, trueTime, TestExecutionResult.VPN_ACTIVE)
                return
            }

            val config = RemoteConfig.getConfig()?.multiLatencyTestConfig
            // An empty host list counts the same as no config, because the job would have nothing
            // to probe.
            if (config == null || config.targetHosts.isEmpty()) {
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
                return
            }

            val lastRunTime = p3SharedPrefs.client.getLongPreference("last_multi_latency_test_time", 0L)
            // Here the interval check applies: a null or zero executionIntervalMinutes skips the
            // run as not enabled.
            if (!checkPreExecutionConstraints(
                    testType,
                    trueTime,
                    lastRunTime,
                    config.executionIntervalMinutes,
                    measurementType = testType
                )
            ) return

            val versionInfo = RemoteConfig.getConfig()
            // When no privacy config is present, a default PrivacyConfig is built so the mapper
            // always gets a non-null value.
            val privacyConfig = versionInfo?.privacyConfig ?: sdk.network.data.remote.model.PrivacyConfig()

            // A connectivity error does not stop this test; it only falls back to NONE, which
            // means no ISP lookup below.
            val connInfo = try {
                collectionManager.getConnectivityInfo()
            } catch (e: Exception) {
                ConnectivityInfo(ConnectivityType.NONE)
            }

            // The ISP details are fetched only on WiFi. A failed HiveApi call becomes null, and
            // the test still runs and is stored without them.
            val ispNetworkInfo: NetworkInfo? = if (connInfo.type == ConnectivityType.WIFI) {
                HiveApi.getNetworkInfo().fold(
                    onSuccess = { ispRaw -> NetworkInfoMapper.map(ispRaw, privacyConfig) },
                    onFailure = { null }
                )
            } else {
                null
            }

            val collector = LatencyResultCollector()

            try {
                val result =
                    withContext(Dispatchers.IO) {
                        multiLatencyTestJob(
                            hosts = config.targetHosts,
                            collector = collector,
                            traceEnabled = config.performTraceroute,
                        )
                    }
                // Storing comes before the last run time is written. If persisting throws, the run
                // is recorded as FAILED_EXECUTION and the interval does not restart.
                persistMultiLatencyTestResult(result, trueTime, ispNetworkInfo)
                p3SharedPrefs.client.putLongPreference("last_multi_latency_test_time", now)
                logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            } catch (e: Exception) {
                logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            }
        }

        /**
         * Runs left in the rolling 30-day period: the quota spreads evenly from the first run, so
         * after a third of the period a third of maxExecutions (rounded up) may have run.
         */
        private fun remainingQuota(now: Long, maxExecutions: Int, firstRun: Long, count: Int): Int {
            // Elapsed time is clamped to the range 0 to 30 days. A first run of 0, or one older
            // than 30 days, therefore allows the full maxExecutions.
            val elapsed = (now - firstRun).coerceIn(0L, THIRTY_DAYS_MS)
            // Example: maxExecutions 6, first run 10 days ago, count 1. Allowed is ceil(6 times 10
            // / 30) = 2, which leaves 1, so the run may go ahead. At least 1 is always allowed,
            // even with zero elapsed time.
            val allowed = Math.ceil(maxExecutions.toDouble() * elapsed / THIRTY_DAYS_MS).toInt().coerceAtLeast(1)
            return allowed - count
        }

        /**
         * These four setters map the quota callbacks onto the per-network preference keys. Counts
         * are widened to Long because the store only holds Long values.
         */
        private fun saveWifiTestCount(c: Int) = p3SharedPrefs.client.putLongPreference("bg_speed_test_count_wifi", c.toLong())
        private fun saveWifiMonthStart(m: Long) = p3SharedPrefs.client.putLongPreference("bg_speed_test_month_start_wifi", m)
        private fun saveMobileMonthStart(m: Long) = p3SharedPrefs.client.putLongPreference("bg_speed_test_month_start_mobile", m)
        private fun saveMobileTestCount(c: Int) = p3SharedPrefs.client.putLongPreference("bg_speed_test_count_mobile", c.toLong())
    }
