package sdk.network.repository.collectors.location

import android.content.Context
import app.location.LocationCallback2
import app.location.LocationTracker
import app.startup.BaseCollector
import app.startup.StartResult
import sdk.data.model.location.LocationSnapshot

/** The location collector: starts the LocationTracker and keeps the latest snapshot it delivers. */
class LocationCollector private constructor(context: Context) : BaseCollector(), LocationCallback2 {

    private val tracker: LocationTracker = LocationTracker.instance ?: LocationTracker(context).also { LocationTracker.instance = it }

    @Volatile
    private var lastSnapshot: LocationSnapshot? = null

    init {
        tracker.register(this)
    }

    companion object {
        @Volatile
        private var instance: LocationCollector? = null

        fun getInstance(context: Context): LocationCollector =
            instance ?: synchronized(this) {
                instance ?: LocationCollector(context.applicationContext ?: context).also { instance = it }
            }
    }

    fun register(callback: LocationCallback2) = tracker.register(callback)

    fun getLocationSnapshot(): LocationSnapshot? = lastSnapshot

    override suspend fun onLocationUpdated(snapshot: LocationSnapshot) {
        lastSnapshot = snapshot
    }

    override suspend fun collect(): StartResult = tracker.start()

    override suspend fun onStop() = tracker.stop()

    override suspend fun reset() {
        lastSnapshot = null
    }
}
