/*
 * Passes every location update from the platform straight to its tracker's onLocation, and ignores
 * status and provider events.
 */
package app.location

import android.location.Location
import android.location.LocationListener

/** Hands the platform's location updates to its tracker. */
class TrackerLocationListener(private val tracker: LocationTracker) : LocationListener {
    override fun onLocationChanged(location: Location) {
        tracker.onLocation(location)
    }

    /**
     * These empty overrides are required because older platform versions declare these listener
     * methods abstract.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
