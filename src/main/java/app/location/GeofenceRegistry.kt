package app.location

import android.content.Context
import app.registration.FeatureCollection
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The geofence features snapshots are tagged with. Holds no features until some are set
 * ([loaded] tells whether they are).
 */
class GeofenceRegistry(context: Context) {
    val loaded = AtomicBoolean(false)
    @Volatile
    var features: FeatureCollection? = null

    companion object {
        /** Ray casting: whether (lat, lng) lies inside the ring of [lng, lat] points. */
        @JvmStatic
        fun pointInRing(lat: Double, lng: Double, ring: List<*>): Boolean {
            var inside = false
            var j = ring.size - 1
            for (i in ring.indices) {
                val pi = ring[i] as List<*>
                val pj = ring[j] as List<*>
                val xi = (pi[0] as Number).toDouble(); val yi = (pi[1] as Number).toDouble()
                val xj = (pj[0] as Number).toDouble(); val yj = (pj[1] as Number).toDouble()
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
                j = i
            }
            return inside
        }
    }
}
