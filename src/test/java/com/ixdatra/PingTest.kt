/*
 * Makes Robolectric's ConnectivityManager report a connected, validated Wi-Fi network and
 * initializes WorkManager by hand. It then grants consent on the first start and waits for the API
 * stub to receive a ping. The ping's body must name the test asset and report the network as wifi
 * with vpn false.
 */
package com.ixdatra

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ixdatra.core.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** With consent and the configuration's ping on, the ping worker is scheduled and its ping (with the active network) reaches the API. */
@RunWith(RobolectricTestRunner::class)
class PingTest {
    @Test
    fun pingWorkerRunsAfterConsent() {
        // The device is on a network.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Both the legacy NetworkInfo and the capabilities of the active network are set, so code
        // that reads either view sees Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        // The capabilities have Wi-Fi as their only transport, and no VPN transport is added; the
        // ping is expected to report type wifi and vpn false.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // WorkManager must be initialized before the SDK schedules its ping worker. Here it is set
        // up explicitly, with the app's package as the default process name.
        WorkManager.initialize(
            RuntimeEnvironment.getApplication(),
            Configuration.Builder().setDefaultProcessName(RuntimeEnvironment.getApplication().packageName).build(),
        )
        // Only the dialog is needed here; the activity is dropped.
        val (_, dialog) = ConsentTestSupport.firstStart()
        dialog.findViewById<View>(R.id.buttonAllow)!!.performClick()

        val ping = ConsentTestSupport.waitFor { ConsentTestSupport.api.pings.firstOrNull() }
        assertTrue(ping.contains("\"asset\":\"test-asset\""))
        assertTrue(ping.contains("\"network\":{\"type\":\"wifi\",\"vpn\":false}"))
    }
}
