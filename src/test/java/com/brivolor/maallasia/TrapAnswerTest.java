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

    @Test
    public void theComputersSetTrapJoinsTheChainResolvesAndTurnsTheBattle() throws InterruptedException {
        BrivoLor duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        duel.selecion = 4;
        // The player's Gearfried (519, 1800 ATK) attacks the computer's Guardian Celta (6, 1400 ATK).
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
        // The computer's Arremetida Imprudente (169, +700 ATK) waits set in its spell/trap zone.
        duel.abuelos[1] = duel.tonombres[169];
        duel.ca2opo[0] = 1;
        duel.popo[1] = 3;
        duel.fopo[1] = 7;
        duel.coloco2[0] = 1;
        duel.atacar[0] = 1;
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;
        Duel_Timer timer = new Duel_Timer(duel);

        timer.metodoTimer5();

        assertEquals("the trap answers: it is turned face up", 0, duel.fopo[1]);
        assertEquals("the battle waits for the chain", 0, duel.ca1mio[0]);
        assertEquals(8000, duel.lp2);

        // ejecutarcadena hands it on as activa2; pactivaso resolves it on its own thread.
        for (int t = 0; t < 100 && duel.ataca < 60; t++) {
            Thread.sleep(50);
            timer.metodoTimer5();
        }

        assertEquals("the chain is resolved", 0, duel.countActiveSlots());
        assertEquals("the trap resolved (activa2 169) to the graveyard", 5, duel.popo[1]);
        assertEquals("its +700 ATK is counted on the attacked monster", 1, duel.equipo2[0][31]);
        assertEquals("the computer's monster, 2100 ATK now, stays", 0, duel.ca1opo[0]);
        assertEquals("the player's attacker is destroyed", 60, duel.ca1mio[0]);
        assertEquals(8000 - (2100 - 1800), duel.lp2);
        assertEquals(8000, duel.lp1);
        assertEquals(60, duel.ataca);
    }
}
