package app.location

import sdk.data.model.location.LocationSnapshot

/** Receives the snapshots a LocationTracker builds from location updates. */
interface LocationCallback2 {
    suspend fun onLocationUpdated(snapshot: LocationSnapshot)
}
