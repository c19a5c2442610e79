package com.brivolor.maallasia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The premium purchase stays unpaid; only once the billing has it paid do the gates keep the app-open ad from showing. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun purchaseStaysUnpaidAndPaidPremiumHidesTheAppOpenAd() {
        val controller = AdsTestSupport.launch()
        val game = controller.get()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        AdsTestSupport.waitFor { game.counterG1.takeIf { it == 1 } }

        game.quitarpublicidad()
        AdsTestSupport.backgroundAndForeground(controller)
        assertEquals(0, game.setdiasp)
        assertEquals(0, app.diasp)
        val loaded = AdsTestSupport.waitFor { app.appOpenAdManager.appOpenAd }

        // Only here, among the tests, is the subscription paid.
        @Suppress("UNCHECKED_CAST")
        val paid = billing.PlayBilling::class.java.getDeclaredField("paid").apply { isAccessible = true }
            .get(null) as MutableSet<String>
        paid += BrivoLor.PREMIUM_SUBSCRIPTION
        game.quitarpublicidad()
        AdsTestSupport.backgroundAndForeground(controller)
        assertEquals(1, game.setdiasp)
        assertEquals(1, app.diasp)
        assertSame(loaded, app.appOpenAdManager.appOpenAd)
    }
}
