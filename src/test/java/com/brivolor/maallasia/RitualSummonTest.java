package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A ritual card's resolution (the touch's resolveEffect, carried out by BrivoLorStep): its ritual
 * monster comes from the player's hand to the first free monster zone, face up in attack position,
 * and the ritual card's poster and choice are cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RitualSummonTest {

    @Test
    public void theRitualMonsterComesFromTheHandToTheFirstFreeZone() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        game.duelTimer.stop();
        Arrays.fill(game.ca1mio, 60);
        game.ca1mio[0] = 2;
        game.clasi[0] = 1;
        game.ppla[2] = 2;
        game.players[2] = game.tonombres[10];
        game.players[7] = game.tonombres[540];
        game.ppla[7] = 1;
        game.fpla[7] = 7;
        game.dea[0] = 5;

        game.resolveEffect(541, 0);
        for (int i = 0; i < 150 && game.dea[0] != 60; i++) Thread.sleep(20);

        assertEquals("the next free zone", 7, game.ca1mio[1]);
        assertEquals(1, game.clasi[1]);
        assertEquals("on the field", 2, game.ppla[7]);
        assertEquals("face up", 0, game.fpla[7]);
        assertEquals("shown coming to the field", game.tonombres[540], game.camo);
        assertEquals("the ritual's choice is cleared", 60, game.dea[0]);
        assertTrue("the first zone keeps its monster", game.ca1mio[0] == 2);
    }
}
