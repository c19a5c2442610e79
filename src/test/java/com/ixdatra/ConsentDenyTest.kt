/*
 * Clicks Deny in the first start's consent dialog. It waits for the stored consent and for a
 * consent update on the API stub, then checks that neither the quabebex partner nor the p3crowd
 * partner is running.
 */
package com.ixdatra

import android.view.View
import com.ixdatra.consent.ConsentManager
import com.ixdatra.core.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deny in the first start's consent dialog is kept, and the partners stay stopped. */
@RunWith(RobolectricTestRunner::class)
class ConsentDenyTest {
    @Test
    fun denyIsKeptAndThePartnersStayStopped() {
        val (activity, dialog) = ConsentTestSupport.firstStart()

        dialog.findViewById<View>(R.id.buttonDeny)!!.performClick()

        val kept = ConsentTestSupport.waitFor { ConsentManager.get(activity) }
        assertFalse(kept.granted)
        ConsentTestSupport.waitFor { ConsentTestSupport.api.consentUpdates.firstOrNull() }
        // The partner checks run only after the consent update has reached the stub, so the deny
        // path has got at least that far.
        assertFalse(ConsentTestSupport.partner("quabebex").isRunning)
        assertFalse(ConsentTestSupport.partner("p3crowd").isRunning)
    }
}
