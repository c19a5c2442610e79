/*
 * Runs ComputerOpponent.k on a hand-built board and sends duel state through saveGame into a
 * freshly created activity. Before each test, setUp fills the slot and chain arrays with 60 and
 * sets selecion to 4. The save tests write several slots and rely on the new activity's create()
 * to read them back.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import com.google.android.material.shape.ComputerOpponent;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer's turn (material/shape/ComputerOpponent) on a board, and a duel saved and loaded through DuelController. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComputerTurnAndDuelSaveTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        // Uses the same 60 fill as ComputerPlayTest, without eligio2.
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        duel.selecion = 4;
    }

    @Test
    public void computerActivatesTheFieldSpellInItsHandInItsMainPhase() {
        // pcadena[0] starts at 1 so the last assertion can show that the call cleared it to 0.
        duel.pcadena[0] = 1;
        duel.abuelos[7] = duel.tonombres[45];
        duel.popo[7] = 1;
        duel.nphase = 2;

        // One call of k with 1. Afterwards cadena[0] is expected to be 7, the same index as the
        // card's slot in abuelos.
        ComputerOpponent.k(1, duel);

        assertEquals(4, duel.popo[7]);
        assertEquals(7, duel.cadena[0]);
        assertEquals(0, duel.ccadena[0]);
        assertEquals("marked in the chain's third table", 0, duel.pcadena[0]);
    }

    @Test
    public void playersSideOfADuelSavedInItsSlotsLoadsBackOntoTheBoardWhenTheGameStarts() {
        duel.ca1mio[2] = 14;
        duel.clasi[2] = 1;
        duel.ca2mio[0] = 21;
        duel.getZoneLevels()[5] = 3;
        // Slots 3 and 5 are both written. No load is called, because the new activity's create()
        // restores them.
        duel.saveGame(3);
        duel.saveGame(5);

        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).create().get();

        assertEquals(14, again.ca1mio[2]);
        assertEquals(1, again.clasi[2]);
        assertEquals(21, again.ca2mio[0]);
        assertEquals(3, again.getZoneLevels()[5]);
    }

    @Test
    public void aSavedDuelKeepsTheEffectsPendingRevivalAndControlChangeTheEquipmentAndTheLifeChanges() {
        duel.efn10[0] = 3;
        duel.efn10[1] = 7;
        duel.ef2nch[0] = 4;
        duel.ef2nch[1] = 2;
        duel.equipo1[2][40] = 500;
        duel.lp1c = -300;
        duel.lp2c = 500;
        // Save slots 4, 5 and 6 are all written before the reload.
        duel.saveGame(4);
        duel.saveGame(5);
        duel.saveGame(6);

        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).create().get();

        assertEquals(3, again.efn10[0]);
        assertEquals(7, again.efn10[1]);
        assertEquals(4, again.ef2nch[0]);
        assertEquals(2, again.ef2nch[1]);
        assertEquals(-300, again.lp1c);
        assertEquals(500, again.lp2c);
        // create() alone restores the earlier fields, but equipo1 is only checked after
        // recuperar(5) is called on the new activity.
        again.recuperar(5);
        assertEquals(500, again.equipo1[2][40]);
    }
}
