/*
 * Tests one call of Duel_Timer.metodoTimer5, the attack step, on a board built by hand rather than
 * dealt by a duel start. setUp puts 60 in the listed zone, graveyard and chain arrays and in all
 * four attack indices, puts -1 in both effect arrays, and sets 8000 life points on each side. Each
 * test then places monsters through the two helpers, declares one attack from slot 0 to slot 0
 * with the phase that attack needs, and checks the zones, life points and attack indices
 * afterwards.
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

/** The timer's attack step hands the declared attacks to the newer battle (DuelTurnProcessor). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelBattleTest {
    BrivoLor duel;
    Duel_Timer timer;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            // 60 marks an empty entry: later assertions read 60 in ca1opo as the slot a destroyed
            // monster left.
            Arrays.fill(a, 60);
        }
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        // 60 also means no attack is pending; tests set 0 to declare slot 0 against slot 0, and 60
        // after the step shows the attack was used.
        duel.ataca = duel.ataco = duel.ataca2 = duel.ataco2 = 60;
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        duel.selecion = 4;
        timer = new Duel_Timer(duel);
    }

    /** The player's card n of the deck stands in its monster slot s, face up or down, in position modo. */
    private void playerMonster(int s, int n, int carta, int modo, int cara) {
        duel.players[n] = duel.tonombres[carta];
        duel.ca1mio[s] = n;
        duel.clasi[s] = 1;
        // ppla 2 is the on-field state; modo and cara go straight into tpla and fpla, so 0 and 0
        // give a face-up attack position.
        duel.ppla[n] = 2;
        duel.tpla[n] = modo;
        duel.fpla[n] = cara;
    }

    /**
     * Unlike playerMonster, this always leaves the computer's monster face up in attack position
     * (topo and fopo 0).
     */
    private void computerMonster(int s, int n, int carta) {
        duel.abuelos[n] = duel.tonombres[carta];
        duel.ca1opo[s] = n;
        duel.clasi2[s] = 1;
        duel.popo[n] = 2;
        duel.topo[n] = 0;
        duel.fopo[n] = 0;
    }

    @Test
    public void thePlayersStrongerMonsterDestroysTheComputersAndDealsTheDifference() {
        playerMonster(0, 0, 519, 0, 0);
        computerMonster(0, 0, 3);
        duel.atacar[0] = 1;
        // The player's attacks (atacar, ataca, ataco) resolve in phase 9; the computer's (atacar2
        // and the 2-suffixed indices) are tested in phase 3.
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;

        timer.metodoTimer5();

        assertEquals("the computer's monster is destroyed", 60, duel.ca1opo[0]);
        assertEquals("to its graveyard", 0, duel.cemente2[0]);
        assertEquals("the player's monster stays", 0, duel.ca1mio[0]);
        // The loser of the difference is lp1: 519's 1800 against 3's 300 gives 8000 - 1500 = 6500,
        // while lp2 stays 8000.
        assertEquals(8000 - (1800 - 300), duel.lp1);
        assertEquals(8000, duel.lp2);
        assertEquals("the attack is used", 0, duel.atacar[0]);
        assertEquals(60, duel.ataca);
        assertEquals(60, duel.ataco);
    }

    @Test
    public void aFaceDownFlipMonsterAttackedByTheComputerTurnsUpAndItsEffectJoinsTheChain() {
        // Position and face 7 set the player's 107 face down, so the attack flips it before any
        // damage.
        playerMonster(0, 0, 107, 7, 7);
        computerMonster(0, 0, 519);
        duel.atacar2[0] = 1;
        duel.nphase = 3;
        duel.ataca2 = 0;
        duel.ataco2 = 0;

        timer.metodoTimer5();

        assertEquals("turned face up", 0, duel.fpla[0]);
        assertEquals("its flip effect is the player's pending effect", 107, duel.activa);
        // ataca2 stays 0 rather than returning to 60, because the attack is held until the chain
        // holding 107's effect resolves.
        assertEquals("the attack waits for the chain", 0, duel.ataca2);
        assertEquals(8000, duel.lp2);
    }

    @Test
    public void theComputersWeakerAttackerIsDestroyedAndItTakesTheDifference() {
        playerMonster(0, 0, 519, 0, 0);
        computerMonster(0, 0, 3);
        duel.atacar2[0] = 1;
        duel.nphase = 3;
        duel.ataca2 = 0;
        duel.ataco2 = 0;

        timer.metodoTimer5();

        assertEquals("the attacker is destroyed", 60, duel.ca1opo[0]);
        assertEquals("the player's monster stays", 0, duel.ca1mio[0]);
        assertEquals(8000 - (1800 - 300), duel.lp1);
        assertEquals(8000, duel.lp2);
        assertEquals(60, duel.ataca2);
        assertEquals(60, duel.ataco2);
    }

    @Test
    public void thePlayersFusionCardSetInDefenceOnTheComputersSideTurnsFaceUpWhenAttackedAndTheDamageSoundIsDue() {
        duel.players[0] = duel.tonombres[3];
        duel.ca1mio[0] = 0;
        duel.clasi[0] = 1;
        duel.ppla[0] = 2;
        duel.atacar[0] = 1;
        // The defender is the player's fusion-deck entry 5, tracked through the f-suffixed arrays
        // instead of ppla, tpla and fpla, while clasi2 2 marks the slot.
        duel.mideckfs[5] = duel.tonombres[519];
        duel.ca1opo[0] = 5;
        duel.clasi2[0] = 2;
        duel.pplaf[5] = 6;
        duel.tplaf[5] = 7;
        duel.fplaf[5] = 7;
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;

        timer.metodoTimer5();

        assertEquals("turned face up", 0, duel.fplaf[5]);
        assertEquals("it stays", 5, duel.ca1opo[0]);
        // crrme 10 is the value the attack step leaves when the flip makes the damage sound due.
        assertEquals("the damage sound is due", 10, duel.crrme);
    }
}
