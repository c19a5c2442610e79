package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The duel's tick lays the cards out: each card at the grid point of its slot, hand cards in the hand rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoardLayoutTest {

    @Test
    public void cardsTakeThePlacesOfTheirSlots() {
        BrivoLor duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        Arrays.fill(duel.handmio, -1);
        Arrays.fill(duel.handopo, -1);
        Arrays.fill(duel.token, -1);
        Arrays.fill(duel.token2, -1);
        // the player's card 5 in monster slot 2 (attack), card 9 in spell/trap slot 0, card 7 in the hand;
        // the computer's card 3 in its monster slot 4
        duel.ca1mio[2] = 5;
        duel.clasi[2] = 1;
        duel.ppla[5] = 2;
        duel.ca2mio[0] = 9;
        duel.ppla[9] = 3;
        duel.handmio[0] = 7;
        duel.chandmio[0] = 1;
        duel.ppla[7] = 1;
        duel.fpla[7] = 7;
        duel.ca1opo[4] = 3;
        duel.clasi2[4] = 1;
        duel.popo[3] = 2;

        duel.selecion = 4;
        duel.pintado();

        assertEquals(duel.xp[4], duel.xpla[5]);
        assertEquals(duel.yp[2], duel.ypla[5]);
        assertEquals(duel.xp[2], duel.xpla[9]);
        assertEquals(duel.yp[3], duel.ypla[9]);
        assertEquals(duel.xp[6], duel.xabu[3]);
        assertEquals(duel.yp[1], duel.yabu[3]);
        // the hand card is shown face up at the start of the player's first hand row, below the field
        assertEquals(0, duel.fpla[7]);
        assertEquals(0, duel.xpla[7]);
        assertTrue(duel.ypla[7] > duel.yp[3]);
        assertTrue(duel.yp[0] > 0 && duel.yp[1] > duel.yp[0] && duel.xp[5] > duel.xp[4]);
    }
}
