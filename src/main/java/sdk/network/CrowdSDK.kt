/*
 * Starts and stops a measurement SDK. It builds the shared engines, remote config, uploader and
 * heartbeat on CollectionService, then mirrors the engines into public fields on CrowdSDK. init
 * checks the API level and an atomic started flag, so only one init runs until stop resets the
 * flag. Results reach callers through onSuccess with the instance id, or through onError. stop
 * clears the flag, halts scheduled work and the manager, nulls both sets of references and clears
 * persisted remote config in the background.
 */
package sdk.network

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

import app.collect.CollectionService

import com.google.android.gms.ads.SdkWiring

import crowd.database.DatabaseHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import network.latency.LatencyResultCollector

import sdk.network.data.jobScheduler.implementation.WorkManagerLite
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.speedtest.SpeedTestEngine

import app.standby.StandbyBucketHelper

import upload.MeasurementUploader

object CrowdSDK {

    /**
     * Public mirrors of the CollectionService engines, filled in by onInitSuccess and nulled by
     * stop, so they are null before init and after stop.
     */
    var speedTestEngine: SpeedTestEngine? = null
    var tracerouteEngine: TracerouteEngine? = null
    var collectionManager: CollectionManager? = null
    var multiLatencyTestEngine: LatencyResultCollector? = null
    /**
     * Holds the instance id after a successful init; every stop call resets it to an empty string,
     * whether or not the SDK was started.
     */
    val instanceId = MutableStateFlow("")

    /**
     * Initializes the SDK.
     */
    fun init(
        appContext: Context,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        // Wraps onError so failure paths can report without null checks; nothing happens when no
        // callback was given.
        val onInitFailureCall = fun (e: Exception) { onError?.invoke(e) }
        val collectionService = CollectionService.scope

        // Below Android 8.0 (API 26), init fails and cancels any scheduled work, leaving the
        // started flag untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            onInitFailureCall(IllegalStateException("Unsupported API level"))
            WorkManagerLite.stopAll(appContext)
            return
        }

        // compareAndSet flips started from false to true atomically, so a second init before stop
        // reports an error instead of rebuilding the engines.
        if (!CollectionService.started.compareAndSet(false, true)) {
            onInitFailureCall(RuntimeException("Init() already called!"))
            return
        }
        val manager = SdkWiring.createCollectionManager(appContext)
        CollectionService.collectionManager = manager

        // Remote config is only set up when a manager was created; the fetch below is decided
        // separately by whether config is loaded.
        manager?.let {
            RemoteConfig.init(appContext, SdkWiring.getEngineInstance(appContext), it)
        }

        // Fetches config in the background only when none is loaded yet; init does not wait for
        // the fetch.
        if (RemoteConfig.config == null) {
            collectionService.launch {
                RemoteConfig.fetchAndPersistConfig(appContext)
            }
        }

        CollectionService.trueTime = SdkWiring.initCollectorConfig(appContext)
        CollectionService.speedTestEngine = SdkWiring.createSpeedTestEngine(appContext)
        CollectionService.tracerouteEngine = TracerouteEngine()
        CollectionService.sessionHolder = LatencyResultCollector()

        StandbyBucketHelper.init(appContext)

        CollectionService.hiveClient = MeasurementUploader(DatabaseHelper.getInstance(appContext), HiveApi)

        // Reads the time once in the background; since this is not awaited, an exception here
        // reaches onError even though onSuccess is invoked below.
        collectionService.launch {
            try {
                CollectionService.trueTime?.currentTime()
            } catch (e: Exception) {
                onInitFailureCall(e)
            }
        }

        // Must come after the engines are assigned, because onInitSuccess copies them from
        // CollectionService into the public fields.
        onInitSuccess(onSuccess, SdkWiring.getEngineInstance(appContext).getInstanceId())

        CollectionService.scheduleHeartbeat(appContext)

        // Clears the stop marker that stop writes, so the stored preference reads false while the
        // SDK runs.
        DatabaseHelper.getInstance(appContext).putPreference("is_stop_called", false.toString())
    }

    private fun onInitSuccess(onSuccess: ((String) -> Unit)?, successInstanceId: String){
        instanceId.value = successInstanceId

        collectionManager = CollectionService.collectionManager
        speedTestEngine = CollectionService.speedTestEngine
        tracerouteEngine = CollectionService.tracerouteEngine
        multiLatencyTestEngine = CollectionService.sessionHolder
        onSuccess?.invoke(successInstanceId)
    }

    fun stop(appContext: Context) {
        DatabaseHelper.getInstance(appContext).putPreference("is_stop_called", true.toString())
        // getAndSet returns the previous value, so teardown runs once per started session;
        // stopping an already stopped SDK only writes the preference and resets instanceId.
        if (CollectionService.started.getAndSet(false)) {
            WorkManagerLite.stopAll(appContext)
            CollectionService.collectionManager?.stopAll()
            CollectionService.collectionManager = null
            CollectionService.speedTestEngine  = null
            CollectionService.tracerouteEngine = null
            CollectionService.sessionHolder = null
            CollectionService.trueTime = null
            collectionManager = null
            speedTestEngine = null
            tracerouteEngine = null
            multiLatencyTestEngine = null
            // Config clearing is launched on the scope and not awaited, so stop returns before it
            // finishes.
            CollectionService.scope.launch {
                RemoteConfig.clearAll(appContext)
            }
        }
        instanceId.value = ""
    }

    /**
     * Uploads pending measurements on the shared scope; when hiveClient is null nothing is sent.
     */
    fun triggerManualUpload() {
        CollectionService.scope.launch {
            CollectionService.hiveClient?.uploadPending()
        }
    }
}
