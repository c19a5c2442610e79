/*
 * Runs one background measurement cycle: make sure remote config is present, run a multi-latency
 * test and a background speed test with times from the time collector, record the run time, then
 * upload pending measurements. All dependencies are built when the worker is constructed. Among
 * them is a TestManager whose last argument is the StatsCollector singleton, which gets its
 * dependencies only if no database was set on it before. handleRemoteConfig returns a Result to
 * end the run early, or null to let doWork continue.
 */
package sdk.network.data.jobScheduler

import android.content.Context

import androidx.annotation.Keep

import sdk.client.ClientHolder

import com.google.android.gms.ads.SdkWiring

import crowd.database.DatabaseHelper

import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.manager.TestManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi

import app.standby.StandbyBucketHelper

import stats.StatsCollector

import sdk.systeminfo.SystemInfoProvider
import sdk.permissions.PermissionReader

import upload.MeasurementUploader

@Keep
class CollectorWorker(val appContext: Context) : Worker() {
    private val TAG = "CollectorWorker"

    /**
     * Its client stores last_run_time so the value persists between runs.
     */
    private val p3SharedPrefs = ClientHolder(appContext)
    private val trueTimeCollector = SdkWiring.initCollectorConfig(appContext)
    private val uploadRepository = MeasurementUploader(DatabaseHelper.getInstance(appContext), HiveApi)

    private var testManager: TestManager = TestManager(
        appContext,
        ClientHolder(appContext),
        SdkWiring.createCollectionManager(appContext),
        SdkWiring.getEngineInstance(appContext),
        DatabaseHelper.getInstance(appContext),
        StandbyBucketHelper.also { it.init(appContext) },
        PermissionReader.also { SdkWiring.initAppInfo(appContext) },
        SystemInfoProvider.also { it.initialize(appContext) },
        run {
            // Each also block returns the same singleton after running its init call, so these
            // locals point to the objects passed above, and those init calls run a second time.
            val database = DatabaseHelper.getInstance(appContext)
            val identityManager = SdkWiring.getEngineInstance(appContext)
            val standbyHelper = StandbyBucketHelper.also { it.init(appContext) }
            val permissionReader = PermissionReader.also { SdkWiring.initAppInfo(appContext) }
            val systemInfoProvider = SystemInfoProvider.also { it.initialize(appContext) }
            // Only the first initialization is kept
            if (StatsCollector.database == null) {
                StatsCollector.database = database
                StatsCollector.identityManager = identityManager
                StatsCollector.standbyHelper = standbyHelper
                StatsCollector.permissionReader = permissionReader
                StatsCollector.systemInfoProvider = systemInfoProvider
            }
            StatsCollector
        }
    )

    /**
     * Returns Failure when config is still missing after one fetch, Success when config disables
     * the SDK so that no tests run, and null to proceed.
     */
    private suspend fun handleRemoteConfig(): Result? {
        // Ensure RemoteConfig is loaded or fetch it once
        if (!RemoteConfig.hasConfig(appContext)) {
            RemoteConfig.fetchAndPersistConfig(appContext)
        }

        // Still no config: fail this run
        if (!RemoteConfig.hasConfig(appContext)) {
            return Result.Failure
        }

        // SDK disabled remotely: nothing to do
        if (!RemoteConfig.isSdkEnabled()) {
            return Result.Success
        }
        return null
    }

    override suspend fun doWork(): Result {

        // A non-null result ends the run at once; for example, a remotely disabled SDK returns
        // Success before any test or upload.
        handleRemoteConfig()?.let { return it }

        // This start time stamps the latency test and is saved as last_run_time, while the speed
        // test gets a fresh time read after the latency test finishes.
        val cycleStartTime = trueTimeCollector.currentTime()

        // Latency collection (Multi)
        testManager.performMultiLatencyTest(cycleStartTime)
        val speedTestTime = trueTimeCollector.currentTime()

        // Speed test
        testManager.performBackgroundSpeedTest(speedTestTime)

        // The previous run time is read but the elapsed time is not used
        val lastRunTime = p3SharedPrefs.client.getLongPreference("last_run_time", -1L)
        if (lastRunTime != -1L) {
            cycleStartTime.timestamp
        }

        // Remember this run, then batch upload
        p3SharedPrefs.client.putLongPreference("last_run_time", cycleStartTime.timestamp)
        // Runs after both tests of this cycle; unless it throws, the run returns Success whatever
        // it uploads.
        uploadRepository.uploadPending()

        return Result.Success
    }
}
