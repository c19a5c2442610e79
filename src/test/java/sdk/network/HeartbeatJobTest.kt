package sdk.network

import crowd.database.DatabaseHelper
import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.telephony.CellIdentityCdma
import android.telephony.CellInfoCdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.network.data.jobScheduler.implementation.WorkerService
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeartbeatJobTest {
    private val backend = startBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theHeartbeatJobRunsTheLatencyAndSpeedTestsAndUploadsTheStoredMeasurements() {
        // Location permission is granted before init, so the SDK can take fixes once it has
        // started.
        grantLocation(app())
        // The phone roams (SIM 310260 on network 20801), registered on an LTE cell of that network
        // and on a CDMA cell, which has no MCC or MNC.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_BASIC_PHONE_STATE)
        val telephonyManager = app().getSystemService(TelephonyManager::class.java)
        val phone = shadowOf(telephonyManager)
        // A one-SIM phone: the data subscription's manager is the phone's own (Robolectric's is null).
        phone.setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephonyManager)
        phone.setSimOperator("310260")
        phone.setNetworkOperator("20801")
        phone.setIsNetworkRoaming(true)
        // The LTE identity carries MCC 208 and MNC 01, those of network 20801. Its cell id 4242 is
        // the one the coverage check looks for.
        val lte = CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setCi(4242).build()
        // Int.MAX_VALUE is Android's value for unavailable, so this registered CDMA cell reports
        // no position.
        val cdma = CellInfoCdma().apply { isRegistered = true; cellIdentity = CellIdentityCdma(7, 8, 9, Int.MAX_VALUE, Int.MAX_VALUE, null, null) }
        phone.setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(lte).build(), cdma))
        CrowdSDK.init(app())
        waitFor("configuration") { RemoteConfig.config != null && backend.registrations.isNotEmpty() }
        // simulateFix runs on every poll, so fixes keep arriving until the collection manager
        // holds a snapshot.
        waitFor("a location fix") {
            simulateFix(app())
            CollectionManager.getLastLocationSnapshot() != null
        }

        // The heartbeat job init scheduled, run by the job service as the system would.
        val job = app().getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        // Only the job id and the extras come from the scheduled job; the other arguments are
        // null, false or zero.
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        val service = Robolectric.setupService(WorkerService::class.java)
        // A true return from onStartJob means the work goes on in the background, so the test then
        // waits up to 60 seconds for the job to be marked finished.
        assertTrue(service.onStartJob(params))
        waitFor("the end of the job", 60_000) { shadowOf(service).isJobFinished }

        // Each upload body is a JSON array. The arrays are flattened into one list of records, and
        // each record's data field is itself a JSON string.
        val uploaded = backend.uploads.flatMap { JsonParser.parseString(it).asJsonArray }.map { it.asJsonObject }
        // single fails unless exactly one latency record was uploaded.
        val latency = uploaded.single { it["type"].asString == "MULTI_LATENCY_TEST" }["data"].asString
        assertTrue(latency, latency.contains("\"host\":\"127.0.0.1\"") && latency.contains("\"success\":true"))
        assertTrue(latency.contains("\"tracerouteResults\":[{\"destination\":\"127.0.0.1\""))
        assertTrue(uploaded.any { it["type"].asString == "SPEED_TEST" && it["data"].asString.contains("\"origin\":\"BACKGROUND\"") })
        assertTrue(uploaded.any { it["type"].asString == "REGISTRATION" })
        assertTrue(uploaded.any { it["type"].asString == "COVERAGE" && it["data"].asString.contains("\"lat\":40.4168") })
        val coverage = uploaded.filter { it["type"].asString == "COVERAGE" }.map { it["data"].asString }
        // The whole list of coverage records is the failure message, so a miss shows what was
        // actually sent.
        assertTrue(coverage.toString(), coverage.any { it.contains("\"cellId\":4242") && it.contains("\"type\":\"CDMA\"") })
        // Uploaded measurements must be removed from the local store.
        assertTrue(DatabaseHelper.getInstance(app()).recentMeasurements.isEmpty())
    }
}
