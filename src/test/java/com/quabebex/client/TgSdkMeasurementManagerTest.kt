/*
 * Tests two paths of the measurement client against a local backend. The first is a
 * current-location measurement without location permission: it must reach only the error callback,
 * with a SecurityException, and post nothing. The second is a direct post of serialized sensor
 * data: the reply goes to the success callback, and the backend records the JSON body.
 */
package com.quabebex.client

import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.LteDetails
import com.quabebex.client.models.SensorData
import com.quabebex.client.utils.postSensorData
import com.quabebex.client.utils.serializeSensorData
import sdk.network.app
import sdk.network.startBackend
import sdk.network.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TgSdkMeasurementManagerTest {
    /**
     * Each test instance gets a new backend, which is closed after the test.
     */
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun withoutLocationPermissionTheMeasurementFailsAndNothingIsPosted() {
        var error: Exception? = null
        var success: String? = null
        // The trigger is passed as its enum ordinal, not as the enum value.
        TgSdkMeasurementManager(app()).executeMeasurement(
            TgSdkLocationTrigger.CURRENT_LOCATION.ordinal, { success = it }, { error = it })

        // The result arrives through callbacks, so the test polls until the error is set.
        waitFor("the error callback") { error != null }
        assertTrue(error is SecurityException)
        assertNull(success)
        assertTrue(backend.sensorData.isEmpty())
    }

    @Test
    fun theSensorDataIsPostedAsJsonAndTheReplyHandedBack() {
        // One LTE cell is given, so the posted JSON is expected to carry an entry of type Lte.
        val data = SensorData(
            installationId = "install-1", timestamp = 1L, trigger = "CURRENT_LOCATION", latitude = 1.0, longitude = 2.0,
            accuracy = 3f, networkRegistrationInfo = null, networkOverride = "LTE_CA",
            cellInfo = listOf(CustomCellInfo.Lte(true, 1, LteDetails(1, 2, 3, 4, 20000, -90, -10))),
        )
        var reply: String? = null
        // The error callback rethrows any failure instead of recording it.
        postSensorData(serializeSensorData(data), { reply = it }, { throw it })

        waitFor("the reply") { reply != null }
        assertTrue(reply!!.contains("accepted"))
        // single fails unless exactly one sensor-data post reached the backend.
        val posted = backend.sensorData.single()
        assertTrue(posted, posted.contains("\"installationId\":\"install-1\"") && posted.contains("\"type\":\"Lte\""))
    }
}
