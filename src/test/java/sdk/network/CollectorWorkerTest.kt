package sdk.network

import crowd.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollectorWorkerTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theWorkerRunsTheLatencyTestAndUploadsTheStoredMeasurements() {
        grantLocation(app())
        CrowdSDK.init(app())
        waitFor("configuration") { RemoteConfig.config != null && backend.registrations.isNotEmpty() }
        waitFor("a location fix") {
            simulateFix(app())
            CollectionManager.getLastLocationSnapshot() != null
        }

        val result = runBlocking(Dispatchers.IO) { CollectorWorker(app()).doWork() }

        assertEquals(Worker.Result.Success, result)
        val uploaded = backend.uploads.flatMap { JsonParser.parseString(it).asJsonArray }.map { it.asJsonObject }
        val latency = uploaded.single { it["type"].asString == "MULTI_LATENCY_TEST" }["data"].asString
        assertTrue(latency, latency.contains("\"host\":\"127.0.0.1\"") && latency.contains("\"success\":true"))
        assertTrue(latency.contains("\"tracerouteResults\":[{\"destination\":\"127.0.0.1\""))
        assertTrue(uploaded.any { it["type"].asString == "REGISTRATION" })
        assertTrue(uploaded.any { it["type"].asString == "COVERAGE" && it["data"].asString.contains("\"lat\":40.4168") })
        assertTrue(DatabaseHelper.getInstance(app()).recentMeasurements.isEmpty())
    }
}
