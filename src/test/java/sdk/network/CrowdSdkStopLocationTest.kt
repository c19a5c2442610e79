package sdk.network

import android.app.AppOpsManager
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In a process of its own (surefire forks per class), so that no earlier init/stop of the SDK in the same process,
 * whose background clean-up may still run, decides whether this init registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrowdSdkStopLocationTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun afterStopALocationGrantStartsNoLocationUpdates() {
        CrowdSDK.init(app())
        waitFor("registration") { backend.registrations.isNotEmpty() }
        CrowdSDK.stop(app())

        grantLocation(app())
        shadowOf(app().getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app().packageName, AppOpsManager.MODE_ALLOWED
        )
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val locationManager = shadowOf(app().getSystemService(LocationManager::class.java))
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }
}
