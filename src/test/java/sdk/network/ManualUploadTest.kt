/*
 * Waits until init has stored its registration measurement locally, then calls
 * triggerManualUpload. It expects one upload holding that REGISTRATION record, and an empty local
 * store afterwards.
 */
package sdk.network

import crowd.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManualUploadTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun triggerManualUploadSendsTheStoredMeasurementsAndDeletesThem() {
        CrowdSDK.init(app())
        val db = DatabaseHelper.getInstance(app())
        // The store must hold a record before the upload is triggered; otherwise the upload would
        // have nothing to send.
        waitFor("the stored registration") { db.recentMeasurements.isNotEmpty() }

        CrowdSDK.triggerManualUpload()

        waitFor("the upload") { backend.uploads.isNotEmpty() && db.recentMeasurements.isEmpty() }
        assertTrue(backend.uploads.single().contains("\"type\":\"REGISTRATION\""))
    }
}
