package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** In an online duel the other player's rock-paper-scissors pick comes as a message and is the one the player's step compares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineRpsPickTest {

    @Test
    public void theOpponentsPaperMessageLosesToThePlayersScissors() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).create().get();
        game.online = 1;
        game.mppt = 2;
        game.oppt = -1;

        game.procesarminterno("Papel", 0);
        assertEquals(1, game.oppt);
        assertEquals(1, game.msgn[0]);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BrivoLorCoroutine2Kt.step7(game, cont));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals(1, game.roundEnded);
        // the winner chooses the play order (createWinnerDialog, the only one of the step with the two choices)
        assertEquals(2, org.robolectric.Shadows.shadowOf(shown).getItems().length);
    }
}
