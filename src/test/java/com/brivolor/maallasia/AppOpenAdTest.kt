package com.brivolor.maallasia

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Consent is asked before the ads and kept (counterG1); the app-open ad loads and shows when the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @Test
    fun appOpenAdShowsOnForeground() {
        val controller = AdsTestSupport.launch()
        val game = controller.get()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        AdsTestSupport.waitFor { game.counterG1.takeIf { it == 1 } }

        AdsTestSupport.backgroundAndForeground(controller)
        val loaded = AdsTestSupport.waitFor { app.appOpenAdManager.appOpenAd }

        AdsTestSupport.backgroundAndForeground(controller)
        val next = AdsTestSupport.waitFor { app.appOpenAdManager.appOpenAd?.takeIf { it !== loaded } }
        assertNotSame(loaded, next)
        assertFalse(app.appOpenAdManager.isShowing)
        assertEquals(1, game.counterG1)
    }
}
