package com.brivolor.maallasia

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The earn-coins dialog (premio) of the main menu: its video button shows the rewarded ad, which pays 60 coins. */
@RunWith(RobolectricTestRunner::class)
class EarnCoinsDialogTest {
    @Test
    fun videoButtonShowsTheRewardedAdAndPaysSixtyCoins() {
        val game = AdsTestSupport.launch().get()
        val ads = AdsTestSupport.waitFor { game.duelFragment3 }
        AdsTestSupport.waitFor { ads.rewardedAd }
        val before = game.coins

        val dialog = game.dudial.dialGanarCartas(game)
        dialog.show()
        dialog.findViewById<Button>(R.id.button1)!!.performClick()
        AdsTestSupport.waitFor { game.coins.takeIf { it != before } }
        assertEquals(before + 60, game.coins)
        assertFalse(dialog.isShowing)
    }
}
