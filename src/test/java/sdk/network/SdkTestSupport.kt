package sdk.network

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.measurement.MeasurementBackend

/** Starts the stand-in backend and points the SDK's endpoint setting at it. */
fun startBackend(): MeasurementBackend =
    MeasurementBackend().also { System.setProperty("crowd.sdk.server", it.baseUrl()) }

fun app(): Application = RuntimeEnvironment.getApplication()

fun grantLocation(context: Application) {
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** Hands the location manager a fresh, accurate GPS fix. */
fun simulateFix(context: Context) {
    val location = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 40.4168
        longitude = -3.7038
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
    shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
}

/** Runs the main looper until [condition] holds (the SDK works on background threads). */
fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(25)
    }
}
