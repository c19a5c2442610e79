/*
 * Once init has registered and scheduled its one job, CrowdSDK.stop must cancel every pending job,
 * clear the instance id to an empty string, and store is_stop_called as true. A boot-completed
 * broadcast delivered afterwards must not schedule the job again.
 */
package sdk.network

import android.app.job.JobScheduler
import android.content.Intent
import crowd.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.network.platform.receivers.BootCompletedReceiver

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrowdSdkStopTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun stopCancelsTheHeartbeatAndAReBootDoesNotBringItBack() {
        val scheduler = app().getSystemService(JobScheduler::class.java)!!
        CrowdSDK.init(app())
        // The job count is checked only once the backend has seen a registration.
        waitFor("registration") { backend.registrations.isNotEmpty() }
        assertEquals(1, scheduler.allPendingJobs.size)

        CrowdSDK.stop(app())

        // This is checked straight after stop, without idling the looper, so the cancel happens
        // inside the stop call.
        assertTrue(scheduler.allPendingJobs.isEmpty())
        assertEquals("", CrowdSDK.instanceId.value)
        // The receiver is called directly with the boot intent, as the system would call it after
        // a restart.
        BootCompletedReceiver().onReceive(app(), Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(scheduler.allPendingJobs.isEmpty())
        assertEquals("true", DatabaseHelper.getInstance(app()).getPreference("is_stop_called"))
    }
}
