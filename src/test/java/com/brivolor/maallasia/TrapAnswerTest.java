package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer's set trap answers the player's attack through the chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrapAnswerTest {
    BrivoLor duel;
    Duel_Timer timer;

    /** The player's Gearfried (519, 1800 ATK) and the computer's Guardian Celta (6, 1400 ATK), its card trampa set (abuelos[1]). */
    private void board(int trampa) {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        duel.selecion = 4;
        duel.players[0] = duel.tonombres[519];
        duel.ca1mio[0] = 0;
        duel.clasi[0] = 1;
        duel.ppla[0] = 2;
        duel.tpla[0] = 0;
        duel.fpla[0] = 0;
        duel.abuelos[0] = duel.tonombres[6];
        duel.ca1opo[0] = 0;
        duel.clasi2[0] = 1;
        duel.popo[0] = 2;
        duel.topo[0] = 0;
        duel.fopo[0] = 0;
        duel.abuelos[1] = duel.tonombres[trampa];
        duel.ca2opo[0] = 1;
        duel.popo[1] = 3;
        duel.fopo[1] = 7;
        duel.coloco2[0] = 1;
        duel.atacar[0] = 1;
        timer = new Duel_Timer(duel);
    }

    /** Gearfried attacks Guardian Celta; the timer's steps run (each after the computer's effect pass ends) until the attack is resolved. */
    private void attack() throws InterruptedException {
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;
        for (int t = 0; t < 200 && duel.ataca < 60; t++) {
            timer.metodoTimer5();
            Thread.sleep(50);
            CardEffectsTest.settle(duel, () -> true);
        }
    }

    @Test
    public void theComputersSetTrapJoinsTheChainResolvesAndTurnsTheBattle() throws InterruptedException {
        // Arremetida Imprudente (169, +700 ATK).
        board(169);
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;

        timer.metodoTimer5();

        assertEquals("the trap answers: it is turned face up", 0, duel.fopo[1]);
        assertEquals("the battle waits for the chain", 0, duel.ca1mio[0]);
        assertEquals(8000, duel.lp2);

        // ejecutarcadena hands it on as activa2; pactivaso resolves it on its own thread.
        attack();

        assertEquals("the chain is resolved", 0, duel.countActiveSlots());
        assertEquals("the trap resolved (activa2 169) to the graveyard", 5, duel.popo[1]);
        assertEquals("its +700 ATK is counted on the attacked monster", 1, duel.equipo2[0][31]);
        assertEquals("the computer's monster, 2100 ATK now, stays", 0, duel.ca1opo[0]);
        assertEquals("the player's attacker is destroyed", 60, duel.ca1mio[0]);
        assertEquals(8000 - (2100 - 1800), duel.lp2);
        assertEquals(8000, duel.lp1);
        assertEquals(60, duel.ataca);
    }

    @Test
    public void theTrapAnsweringInTheChainEntryOfThePlayersCardAtTheSameDeckPlaceResolvesToo() throws InterruptedException {
        // Piramide de Energia (167) waits set; the player's Hinotama (55), also deck place 1, resolves first from entry 0.
        board(167);
        duel.players[1] = duel.tonombres[55];
        duel.ppla[1] = 3;
        duel.ca2mio[0] = 1;
        duel.cadena[0] = 1;
        duel.ccadena[0] = 1;
        duel.nphase = 8;
        for (int t = 0; t < 10 && duel.ppla[1] != 5; t++) timer.metodoTimer5();
        assertEquals("Hinotama resolved", 7500, duel.lp1);

        attack();

        assertEquals("the trap resolved to the graveyard", 5, duel.popo[1]);
        assertEquals("its zone is free", 60, duel.ca2opo[0]);
        assertEquals(60, duel.ataca);
    }
}
