package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The newer duel loop (DuelLoop.runDuelLoop), the step the running timer takes beside the older
 * ones: a pass of it on the duel board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelLoopTest {

    private static void pass(BrivoLor game) throws InterruptedException {
        DuelLoop loop = new DuelTimerTask(game).getSession();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new SessionContinuation(loop).invokeSuspend(c));
    }

    @Test
    public void aTypeChoiceEffectEndsWhenNoMonsterOfItsTypeIsOnTheField() throws Exception {
        BrivoLor game = TributeTouchTest.started();
        game.selecion = 4;
        java.util.Arrays.fill(game.ca1mio, 60);
        java.util.Arrays.fill(game.ca1opo, 60);

        // Effect 39 asks for a Warrior: with none on the field the loop lets it end.
        game.activa = 39;
        pass(game);
        assertEquals(0, game.activa);

        // With a face-up Warrior of the player's on the field the effect waits for the choice.
        int guerrero = -1;
        for (int c = 0; c < game.totcartas && guerrero < 0; c++) {
            if (!game.tonombres[c].equals("") && game.mostrardetalle(0, game.tonombres[c]).equals("Guerrero")) guerrero = c;
        }
        game.players[0] = game.tonombres[guerrero];
        game.fpla[0] = 0;
        game.ca1mio[0] = 0;
        game.clasi[0] = 1;
        game.activa = 39;
        pass(game);
        assertEquals(39, game.activa);
    }
}
