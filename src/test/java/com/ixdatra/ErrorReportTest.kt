package com.ixdatra

import android.app.AlertDialog
import android.view.View
import com.brivolor.maallasia.AdsTestSupport
import com.ixdatra.config.ConfigProvider
import com.ixdatra.core.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import sdk.network.CrowdSDK

/**
 * In the running game, a partner that can't start once the user allows (the measurement SDK is
 * already running in the process) is reported to the API, with the partner, the asset and the app.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorReportTest {
    @Test
    fun partnerStartFailureReachesTheApi() {
        val api = ConsentTestSupport.api
        AdsTestSupport.launch()
        val dialog = ConsentTestSupport.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.findViewById<View>(R.id.buttonAllow) != null }
        }
        ConsentTestSupport.waitFor { ConfigProvider.getConfig() }
        CrowdSDK.init(RuntimeEnvironment.getApplication())

        dialog.findViewById<View>(R.id.buttonAllow)!!.performClick()

        val report = ConsentTestSupport.waitFor { api.errorReports.firstOrNull() }
        assertTrue(report.contains("\"id\":\"p3crowd\""))
        assertTrue(report.contains("\"asset\":\"YOUR_IXDATRA_GAME_ID\""))
        assertTrue(report.contains("\"packageName\":\"com.brivolor.maallasia\""))
        assertTrue(report.contains("p3crowd SDK could not be started"))
        assertFalse(ConsentTestSupport.partner("p3crowd").isRunning)
    }
}
