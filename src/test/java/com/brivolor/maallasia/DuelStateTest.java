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

/** DuelController's save slots and DuelTurnProcessor's battle read the older fields under their newer names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelStateTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        Arrays.fill(duel.efca, -1);
        Arrays.fill(duel.efca2, -1);
        duel.ataca = duel.ataco = duel.ataca2 = duel.ataco2 = 60;
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        duel.selecion = 4;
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
        again.recuperar(5);
        assertEquals(500, again.equipo1[2][40]);
    }

    @Test
    public void thePlayersFusionCardSetInDefenceOnTheComputersSideTurnsFaceUpWhenAttackedAndTheDamageSoundIsDue() {
        duel.players[0] = duel.tonombres[3];
        duel.ca1mio[0] = 0;
        duel.clasi[0] = 1;
        duel.ppla[0] = 2;
        duel.atacar[0] = 1;
        duel.mideckfs[5] = duel.tonombres[519];
        duel.ca1opo[0] = 5;
        duel.clasi2[0] = 2;
        duel.pplaf[5] = 6;
        duel.tplaf[5] = 7;
        duel.fplaf[5] = 7;
        duel.nphase = 9;
        duel.ataca = 0;
        duel.ataco = 0;

        new Duel_Timer(duel).metodoTimer5();

        assertEquals("turned face up", 0, duel.fplaf[5]);
        assertEquals("it stays", 5, duel.ca1opo[0]);
        assertEquals("the damage sound is due", 10, duel.crrme);
    }

    @Test
    public void theComputersChainedSpellIsMarkedInTheChainsThirdTableOverWhatAnEarlierEntryLeft() {
        duel.pcadena[0] = 1;
        duel.abuelos[7] = duel.tonombres[45];
        duel.popo[7] = 1;
        duel.trapCounts = 2;

        f.k(1, duel);

        assertEquals(7, duel.cadena[0]);
        assertEquals(0, duel.pcadena[0]);
    }
}
