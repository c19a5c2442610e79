package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.shape.ComputerOpponent;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer's choices (material/shape/ComputerOpponent) read the board through the older fields, and its turns play them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComputerPlayTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena, duel.eligio2}) {
            Arrays.fill(a, 60);
        }
        duel.selecion = 4;
    }

    @Test
    public void computerKeepsItsFieldSpellInHandWhileItsOwnTrapIsPending() {
        duel.abuelos[7] = duel.tonombres[45];
        duel.popo[7] = 1;
        duel.nphase = 2;
        duel.trampa2 = 1;

        ComputerOpponent.k(1, duel);

        assertEquals(1, duel.popo[7]);
        assertEquals(60, duel.cadena[0]);
    }

    @Test
    public void computerUsesCard492OnlyWhenItsEquip494OnMonster490HasFourCounters() {
        duel.abuelos[4] = duel.tonombres[490];
        duel.popo[4] = 2;
        duel.ca1opo[1] = 4;
        duel.clasi2[1] = 1;
        duel.abuelos[9] = duel.tonombres[494];
        duel.popo[9] = 3;
        duel.ca2opo[2] = 9;
        duel.eligio2[2] = 4;
        duel.poli2[2] = 4;

        assertEquals(1, ComputerOpponent.r(492, duel));
        duel.poli2[2] = 3;
        assertEquals(0, ComputerOpponent.r(492, duel));
    }

    @Test
    public void computerDoesNotAnswerAFaceDownSpellcasterWithCard394() {
        int caster = 0;
        while (!"Lanzador de Conjuros".equals(duel.mostrardetalle(0, duel.tonombres[caster]))) caster++;
        duel.players[3] = duel.tonombres[caster];
        duel.ppla[3] = 2;
        duel.fpla[3] = 7;
        duel.ca1mio[0] = 3;
        duel.clasi[0] = 1;

        assertEquals(0, ComputerOpponent.r(394, duel));
        duel.fpla[3] = 0;
        assertEquals(1, ComputerOpponent.r(394, duel));
    }

    /** One pass of the timer's phase step and its battle and chain step; the computer's effects, on their own thread, end first. */
    void pass(Duel_Timer timer) throws InterruptedException {
        if (duel.nphase >= 8 && duel.nphase < 10) duel.advancePhase();
        else if (duel.nphase == 10) duel.endTurn();
        timer.metodoTimer1();
        timer.metodoTimer5();
        Thread.sleep(20);
        CardEffectsTest.settle(duel, () -> true);
    }

    /** The computer's next turn is played to its end: the player's draw, with nothing left in the chain. */
    void computersTurn(Duel_Timer timer) throws InterruptedException {
        int pasos = 0;
        while (duel.nphase >= 6 && pasos++ < 100) pass(timer);
        while (!(duel.nphase >= 6 && duel.countActiveSlots() == 0 && duel.activa2 == 0) && pasos++ < 200) pass(timer);
        assertTrue("the duel goes on to the player's turn", duel.nphase >= 6 && duel.activa2 == 0);
    }

    /** A duel's start, the player to draw: the computer holds the cards mano, both decks a level 7 monster it never summons. */
    void computersHand(int... mano) {
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        Arrays.fill(duel.handopo, -1);
        duel.lp1 = duel.lp2 = 8000;
        duel.ataca2 = duel.ataco2 = 60;
        for (int i = 0; i < 40; i++) {
            duel.abuelos[i] = duel.tonombres[i < mano.length ? mano[i] : 163];
            duel.popo[i] = i < mano.length ? 1 : 0;
            duel.players[i] = duel.tonombres[163];
            duel.ppla[i] = 0;
        }
        for (int i = 0; i < mano.length; i++) duel.handopo[i] = i;
        duel.nphase = 0;
        duel.contas = 1_000_000; // the timer's daily step (its waits, the day's reward) stays out of these steps
    }

    @Test
    public void inItsTurnsTheComputerActivatesItsFieldSpellAndHinotamaAndSetsItsTrapEachResolvesAndTheDuelGoesOn()
            throws InterruptedException {
        // Its hand: the field spell 45, Hinotama (55), the trap 434.
        computersHand(45, 55, 434);
        Duel_Timer timer = new Duel_Timer(duel);

        computersTurn(timer);
        assertEquals("the field spell in the field zone, its effect ended", 4, duel.popo[0]);

        computersTurn(timer);
        assertEquals("Hinotama resolved", 7500, duel.lp2);
        assertEquals("to the graveyard", 5, duel.popo[1]);

        computersTurn(timer);
        assertEquals("the trap set", 3, duel.popo[2]);
        assertEquals("face down", 7, duel.fopo[2]);
        int s = 0;
        while (duel.ca2opo[s] != 2) s++;
        assertEquals("ready from the end of the computer's turn on", 1, duel.coloco2[s]);
    }

    /** Decreto Real (496) stops traps only: the computer's spell Parar la Defensa (94) still resolves under it. */
    @Test
    public void underThePlayersCard496TheComputersSpell94ResolvesAndTheDuelGoesOn() throws InterruptedException {
        computersHand(94);
        duel.ataca = duel.ataco = 60;
        duel.players[3] = duel.tonombres[1];
        duel.ppla[3] = 2;
        duel.tpla[3] = 7;
        duel.ca1mio[0] = 3;
        duel.clasi[0] = 1;
        duel.players[10] = duel.tonombres[496];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;

        computersTurn(new Duel_Timer(duel));
        assertEquals("the player's monster in attack position", 0, duel.tpla[3]);
        assertEquals("card 94 to the graveyard", 5, duel.popo[0]);
    }
}
