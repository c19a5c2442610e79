/*
 * Checks the time provider from SdkWiring.initCollectorConfig: the first reading, taken while the
 * backend runs, is marked JUST_SYNCED_AND_TRUSTED and lies within 5 seconds of the device clock;
 * once the backend is closed, a second reading is marked ALREADY_TRUSTED.
 */
package sdk.network

import com.google.android.gms.ads.SdkWiring
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.data.enums.Trusted

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeSyncTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theFirstReadingSyncsOverSntpAndLaterOnesComeFromTheCachedPair() {
        val provider = SdkWiring.initCollectorConfig(app())

        val synced = runBlocking { provider.currentTime() }
        assertEquals(Trusted.JUST_SYNCED_AND_TRUSTED, synced.trusted)
        assertTrue(Math.abs(synced.timestamp - System.currentTimeMillis()) < 5_000)

        // Closing the backend first means the second reading gets no answer from the server.
        backend.close()
        val cached = runBlocking { provider.currentTime() }
        assertEquals(Trusted.ALREADY_TRUSTED, cached.trusted)
    }
}
