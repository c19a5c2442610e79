package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import com.google.android.material.shape.f;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer's turn (material/shape/f) on a board, and a duel saved and loaded through DuelController. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComputerTurnAndDuelSaveTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        duel.selecion = 4;
    }

    @Test
    public void computerActivatesTheFieldSpellInItsHandInItsMainPhase() {
        duel.abuelos[7] = duel.tonombres[45];
        duel.popo[7] = 1;
        duel.trapCounts = 2;

        f.k(1, duel);

        assertEquals(4, duel.popo[7]);
        assertEquals(7, duel.cadena[0]);
        assertEquals(0, duel.ccadena[0]);
    }

    @Test
    public void playersSideOfADuelSavedInItsSlotsLoadsBackOntoTheBoardWhenTheGameStarts() {
        duel.ca1mio[2] = 14;
        duel.clasi[2] = 1;
        duel.ca2mio[0] = 21;
        duel.getZoneLevels()[5] = 3;
        duel.saveGame(3);
        duel.saveGame(5);

        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).create().get();

        assertEquals(14, again.ca1mio[2]);
        assertEquals(1, again.clasi[2]);
        assertEquals(21, again.ca2mio[0]);
        assertEquals(3, again.getZoneLevels()[5]);
    }
}
