package com.brivolor.maallasia

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After consent the ads load; the ad shown by showRandomAd's second action pays its reward: 30 coins
 * (the first action, the interstitial, pays nothing).
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {
    @Test
    fun rewardedAdAddsCoins() {
        val game = AdsTestSupport.launch().get()
        val ads = AdsTestSupport.waitFor { game.duelFragment3.takeIf { it.appOpenAd != null && it.interstitialAd != null } }
        AdsTestSupport.waitFor { ads.rewardedAd }
        val before = game.coins

        for (i in 1..40) {
            if (game.coins != before) break
            ads.showRandomAd()
            AdsTestSupport.waitFor { ads.takeIf { it.appOpenAd != null && it.interstitialAd != null } }
        }
        assertEquals(before + 30, game.coins)
    }
}
