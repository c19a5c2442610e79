/*
 * With the backend set to refuse registration, init still sends a registration attempt. The device
 * must stay unregistered, and no REGISTRATION measurement may be stored locally.
 */
package sdk.network

import crowd.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegistrationRefusedTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aRefusedRegistrationLeavesTheDeviceUnregisteredAndStoresNothing() {
        // The flag is set before init, so even the first attempt is refused.
        backend.refuseRegistration = true
        CrowdSDK.init(app())
        waitFor("the registration attempt") { backend.registrations.isNotEmpty() }
        // There is no event to poll for a state that must not change, so a fixed 300 ms wait gives
        // the SDK time to handle the refusal before the stored state is read.
        Thread.sleep(300)

        val db = DatabaseHelper.getInstance(app())
        assertEquals("false", db.getPreference("is_registered"))
        assertTrue(db.recentMeasurements.none { it.type.name == "REGISTRATION" })
    }
}
