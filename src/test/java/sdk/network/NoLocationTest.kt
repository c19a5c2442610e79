/*
 * Init runs, but no location fix is ever given. Running CollectorWorker directly must then write a
 * stats row that marks the multi-latency test SKIPPED_NO_LOCATION. The backend's uploads must hold
 * only the REGISTRATION record.
 */
package sdk.network

import com.google.gson.JsonParser
import crowd.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoLocationTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun withoutALocationFixTheTestsAreSkippedAndOnlyLogged() {
        CrowdSDK.init(app())
        waitFor("configuration") { RemoteConfig.config != null && backend.registrations.isNotEmpty() }

        // doWork is a suspend call. It runs on the IO dispatcher and the test blocks on it, so the
        // stats and uploads are complete before they are read.
        runBlocking(Dispatchers.IO) { CollectorWorker(app()).doWork() }

        val stats = mutableListOf<String>()
        // use closes the cursor once every stats row has been copied.
        DatabaseHelper.getInstance(app()).readableDatabase.rawQuery("SELECT stats_data FROM stats", null).use {
            while (it.moveToNext()) stats.add(it.getString(0))
        }
        assertTrue(stats.toString(), stats.any { it.contains("\"testType\":\"MULTI_LATENCY_TEST\",\"result\":\"SKIPPED_NO_LOCATION\"") })
        val uploaded = backend.uploads.flatMap { JsonParser.parseString(it).asJsonArray }.map { it.asJsonObject["type"].asString }
        // Comparing the whole list also fails on a second REGISTRATION record or on any other
        // uploaded record.
        assertEquals(listOf("REGISTRATION"), uploaded)
    }
}
