/*
 * Plays the computer's turn one timer step at a time and checks the duel's fields after chosen
 * steps. setUp builds a BrivoLor activity, fills its board tables and wraps it in a Duel_Timer.
 * Each test sets a phase (nphase) and then calls metodoTimer1 or metodoTimer5 a fixed number of
 * times. The assertions depend on that count: the first metodoTimer1 call moves nphase from 11 to
 * 0, and three more reach 3.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The timer's duel steps (Duel_Timer) play the computer's turn on a board: draw, summon, attack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelTimerTest {
    BrivoLor duel;
    Duel_Timer timer;

    @Before
    public void setUp() {
        // Only onCreate runs here. The assignments below then overwrite the board it set up.
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        // Every listed table is filled with 60. The tests read 60 back as an emptied slot, and
        // read ataco2 60 as an attack aimed at the player directly.
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        duel.ataca = duel.ataco = duel.ataca2 = duel.ataco2 = 60;
        // Both sides start at 8000, so the 1800 of damage checked later leaves 6200.
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        duel.selecion = 4;
        duel.contas = 10;
        timer = new Duel_Timer(duel);
    }

    @Test
    public void computersTurnDrawsSummonsAndAttacksThePlayerDirectly() {
        // Card 519 is the computer's only card, and it is what gets drawn and summoned.
        duel.abuelos[0] = duel.tonombres[519];
        duel.nphase = 11;

        // the player's end phase hands the turn over: the computer's draw phase
        timer.metodoTimer1();
        assertEquals(0, duel.nphase);
        assertEquals("drawn to the hand", 1, duel.popo[0]);

        timer.metodoTimer1();
        timer.metodoTimer1();
        timer.metodoTimer1();
        assertEquals(3, duel.nphase);
        assertEquals("summoned", 0, duel.ca1opo[0]);

        timer.metodoTimer1();
        // ataca2 holds the attacker's slot (0), while ataco2 stays at 60.
        assertEquals("attack declared", 0, duel.ataca2);
        assertEquals("straight at the player", 60, duel.ataco2);
        // the summon is shown first; then the battle resolves
        for (int i = 0; i < 4; i++) timer.metodoTimer5();
        // Once the battle resolves, lp2 is 8000 - 1800 = 6200 and ataca2 is back to 60.
        assertEquals(8000 - 1800, duel.lp2);
        assertEquals(60, duel.ataca2);

        timer.metodoTimer1();
        assertEquals("no attack left: main phase 2", 4, duel.nphase);
    }

    @Test
    public void exodiaInThePlayersHandWinsTheDuel() {
        duel.abuelos[0] = duel.tonombres[519];
        for (int k = 0; k < 5; k++) {
            duel.players[k] = duel.tonombres[119 + k];
            duel.ppla[k] = 1;
        }
        duel.nphase = 8;
        // gano is kept so the test can check that it rises by exactly one.
        int won = duel.gano;

        // A single metodoTimer5 call with cards 119 to 123 held at ppla 1 sets lp1 to 0, counts
        // the win and opens screen 5.
        timer.metodoTimer5();

        assertEquals(0, duel.lp1);
        assertEquals(won + 1, duel.gano);
        assertEquals("the win screen", 5, duel.selecion);
    }
}
