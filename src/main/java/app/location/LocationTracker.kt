package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import app.registration.FeatureCollection
import app.registration.MultiPolygonGeometry
import app.registration.PolygonGeometry
import app.startup.StartResult
import app.registration.Feature2
import com.google.android.gms.ads.SdkWiring
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.data.model.location.LocationSnapshot
import timesync.TrueTimeProvider

/**
 * Tracks device location and delivers [LocationSnapshot]s to registered listeners.
 *
 * It encapsulates:
 * - Registering for location updates from the platform
 * - Mapping raw Android `Location` data to a structured [LocationSnapshot]
 * - Coordinating coroutine dispatch
 * - Stamping snapshots with time from a [TrueTimeProvider]
 * - Tagging snapshots with the type of the geofence feature they fall into
 */
class LocationTracker (private val context: Context) {

    /**
     * Internal job and scope to manage background location coroutines.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Source of trusted time for snapshots.
     */
    private val trueTimeSource: TrueTimeProvider =
        SdkWiring.initCollectorConfig(context)

    private val geofenceRegistry = GeofenceRegistry(context)

    private val listeners = CopyOnWriteArrayList<LocationCallback2>()

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationListener = TrackerLocationListener(this)

    /**
     * Shared instance of [LocationTracker].
     */
    companion object {
        @Volatile var instance: LocationTracker? = null
    }

    /**
     * Starts location tracking.
     *
     * Returns [StartResult.MISSING_PERMISSIONS] when neither fine nor coarse location
     * permission is granted; otherwise registers for updates on the main thread and
     * returns [StartResult.STARTED].
     */
    suspend fun start(): StartResult {
        // 1. Permissions
        val fineGranted =
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        val coarseGranted =
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED

        // Either permission is enough to go on; coarse-only access uses NETWORK_PROVIDER.
        if (!fineGranted && !coarseGranted) {
            return StartResult.MISSING_PERMISSIONS
        }

        // 2. Register updates
        withContext(Dispatchers.Main) {
            // A SecurityException from the call is swallowed and STARTED is still returned.
            try {
                // Zero minimum time and distance request every update the provider delivers.
                locationManager.requestLocationUpdates(
                    if (fineGranted) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER,
                    0L,
                    0f,
                    locationListener
                )
            } catch (ignored: SecurityException) {
            }
        }

        return StartResult.STARTED
    }

    suspend fun buildSnapshot(location: Location): LocationSnapshot {
        val accurateTime = trueTimeSource.currentTime()
        // Stays null below Android 12, where isMock cannot be read.
        var isMock: Boolean? = null

        val elapsedAgeMs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+
            location.elapsedRealtimeAgeMillis
        } else {
            val patchedNs = location.elapsedRealtimeNanos
            if (patchedNs == 0L) {
                // no realtime stamp, fall back to the fix's wall-clock time
                maxOf(System.currentTimeMillis() - location.time, 0L)
            } else {
                val nowNs = SystemClock.elapsedRealtimeNanos()
                // Nanoseconds divided by 1_000_000 give milliseconds, e.g. now 5_000_000_000 ns
                // and fix 4_200_000_000 ns give 800 ms. The clamp at 0 keeps a fix stamped ahead
                // of the clock from giving a negative age.
                maxOf((nowNs - patchedNs) / 1_000_000L, 0L)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isMock = location.isMock
        }

        val featureType = findFeatureType(location.latitude, location.longitude)
        return LocationSnapshot(
            time = accurateTime,
            provider = location.provider,
            lat = location.latitude,
            lng = location.longitude,
            altitude = location.altitude,
            speed = location.speed,
            accuracy = if (location.hasAccuracy()) location.accuracy else null,
            ageMillis = elapsedAgeMs,
            isMock = isMock,
            countryCode = featureType,
            h3Index = null
        )
    }


    private fun findFeatureType(lat: Double, lng: Double): String? {
        // 0) quick sanity
        if (!geofenceRegistry.loaded.get()) return null
        val fc = geofenceRegistry.features ?: return null

        // 1) fast bbox check + gather rings
        for (f in fc.features) {
            f as Feature2
            val type = f.properties.isoCode

            // bounds => [minLng, minLat, maxLng, maxLat]
            val b = f.bounds as List<Double>?
            // Without exactly four bounds values the box test is skipped and the polygon test
            // still runs, so a missing box never excludes a feature.
            if (b?.size == 4) {
                val minLng = b[0]; val minLat = b[1]; val maxLng = b[2]; val maxLat = b[3]
                // The ranges are inclusive, so a point on the box edge still reaches the polygon
                // test.
                if (lat !in minLat..maxLat || lng !in minLng..maxLng) continue
            }

            // Gather polygons for this feature
            val rings: List<List<List<List<Double>>>> = when (val g = f.geometry) {
                is PolygonGeometry      -> listOf(g.coordinates as List<List<List<Double>>>)  // Polygon = [ [ [lng,lat], ... ], holes... ]
                is MultiPolygonGeometry -> g.coordinates as List<List<List<List<Double>>>>          // MultiPolygon = [ [ outer, holes... ], ... ]
                else                    -> emptyList()
            }

            // 2) point-in-polygon against each polygon (outer + holes)
            for (poly in rings) {
                // Only the first ring is tested as the outer boundary; a polygon with no rings or
                // an empty outer ring is skipped.
                val outer = poly.firstOrNull() ?: continue
                if (outer.isEmpty()) continue

                if (GeofenceRegistry.pointInRing(lat, lng, outer)) {
                    // check holes
                    val holes = poly.drop(1)
                    // Being inside any later ring excludes the point from this polygon only; the
                    // feature's remaining polygons are still tried.
                    val inAnyHole = holes.any { hole ->
                        hole is List<*> && GeofenceRegistry.pointInRing(lat, lng, hole)
                    }
                    if (!inAnyHole) {
                        // The first matching feature in collection order wins, so an overlapping
                        // feature later in the list is never reported.
                        return type
                    }
                }
            }
        }
        // Also the result for a collection with no features.
        return null
    }

    fun register(listener: LocationCallback2) {
        listeners.addIfAbsent(listener)
    }

    fun stop() {
        locationManager.removeUpdates(locationListener)
    }

    fun onLocation(location: Location) {
        scope.launch {
            // Each listener receives its own freshly built snapshot
            for (listener in listeners) {
                // A snapshot is built once per listener, so listeners can see different timestamps
                // and ages; with no listeners nothing is built.
                listener.onLocationUpdated(buildSnapshot(location))
            }
        }
    }
}
