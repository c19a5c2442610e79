/*
 * Runs CrowdSDK.init against a local backend and checks three effects. The device registers under
 * the instance id handed to onSuccess. The remote configuration is requested with that id and
 * parsed. Exactly one periodic job is pending, and its extras name CollectorWorker.
 */
package sdk.network

import android.app.job.JobScheduler
import crowd.database.DatabaseHelper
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
class CrowdSdkInitTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun initRegistersFetchesConfigAndSchedulesTheHeartbeat() {
        var id: String? = null
        // onError rethrows, so an init failure is not swallowed.
        CrowdSDK.init(app(), onSuccess = { id = it }, onError = { throw it })

        // Both the stored registered flag and the loaded configuration must be present before the
        // id and the backend's records are checked.
        waitFor("registration and configuration") {
            DatabaseHelper.getInstance(app()).getPreference("is_registered") == "true" && RemoteConfig.config != null
        }
        assertTrue(id!!.isNotEmpty())
        assertEquals(id, CrowdSDK.instanceId.value)
        assertTrue(backend.registrations.single().contains("\"instanceId\":\"$id\""))
        assertTrue(backend.configurationRequests.first().contains(id!!))
        // The backend's configuration sends the latency tests only to the loopback host.
        assertEquals(listOf("127.0.0.1"), RemoteConfig.config!!.multiLatencyTestConfig.targetHosts)

        // single makes the test fail unless init leaves exactly one pending job.
        val job = app().getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(CollectorWorker::class.java.name, job.extras.getString("worker_class"))
        assertTrue(job.isPeriodic)
    }
}
