/*
 * Starts the SDK for the first time through ConsentTestSupport and clicks Allow in its consent
 * dialog. It then waits, by idling the main looper, for three results in turn: a stored consent
 * that is granted, the quabebex partner running, and a consent update on the API stub whose body
 * carries granted true.
 */
package com.ixdatra

import android.view.View
import com.ixdatra.consent.ConsentManager
import com.ixdatra.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the first start the consent dialog shows; Allow is kept, sent to the API, and starts the partners. */
@RunWith(RobolectricTestRunner::class)
class ConsentAllowTest {
    @Test
    fun allowIsKeptAndStartsThePartners() {
        val (activity, dialog) = ConsentTestSupport.firstStart()
        assertEquals("Allow", (dialog.findViewById<View>(R.id.buttonAllow) as android.widget.TextView).text.toString())

        // The click only starts the flow, so each result below is polled with waitFor.
        dialog.findViewById<View>(R.id.buttonAllow)!!.performClick()

        val kept = ConsentTestSupport.waitFor { ConsentManager.get(activity) }
        assertTrue(kept.granted)
        // takeIf turns false into null, so waitFor keeps polling until the partner reports that it
        // is running.
        ConsentTestSupport.waitFor { ConsentTestSupport.partner("quabebex").isRunning.takeIf { it } }
        ConsentTestSupport.waitFor { ConsentTestSupport.api.consentUpdates.firstOrNull() }
        assertTrue(ConsentTestSupport.api.consentUpdates[0].contains("\"granted\":true"))
    }
}
