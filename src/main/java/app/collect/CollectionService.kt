package app.collect

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.SdkWiring
import crowd.database.DatabaseHelper
import java.util.concurrent.atomic.AtomicBoolean
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.PeriodicWorkRequest
import sdk.network.data.jobScheduler.implementation.WorkManagerLite
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.speedtest.SpeedTestEngine
import network.latency.LatencyResultCollector
import timesync.TrueTimeProvider
import upload.MeasurementUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

object CollectionService {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; work runs on the IO
     * dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var collectionManager: CollectionManager? = null

    var speedTestEngine: SpeedTestEngine? = null

    var tracerouteEngine: TracerouteEngine? = null

    var sessionHolder: LatencyResultCollector? = null

    var trueTime: TrueTimeProvider? = null

    var hiveClient: MeasurementUploader? = null

    val started = AtomicBoolean(false)

    @JvmStatic
    fun scheduleHeartbeat(context: Context) {
        // A missing flag counts as false; only a stored "true", in any case, stops scheduling.
        val stopCalled = DatabaseHelper.instance(context).getPreference("is_stop_called")
            ?.toBoolean() ?: false
        if (stopCalled || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        try {
            // Periods in ms: 15*60*1000 = 900000 (15 min) and 50*60*1000 = 3000000 (50 min).
            val request = PeriodicWorkRequest(
                CollectorWorker::class.java,
                15 * 60 * 1000L,
                50 * 60 * 1000L,
                "crowd_sdk_heartbeat"
            )
            WorkManagerLite.enqueue(request, context)
        } catch (e: Exception) {
            // Failures are only logged, leaving no heartbeat scheduled.
            e.printStackTrace()
        }
    }

    suspend fun initialize(context: Context) {
        if (trueTime == null) {
            trueTime = SdkWiring.initCollectorConfig(context)
        }
        if (trueTime != null) {
            withContext(Dispatchers.IO) {
                TrueTimeProvider.currentTime()
            }
        }
        // Reached only when sync returns normally; an exception from it skips scheduling.
        scheduleHeartbeat(context)
    }
}
