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

/** The computer's choices (material/shape/f) read the board through the older fields. */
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
        duel.trapCounts = 2;
        duel.trampa2 = 1;

        f.k(1, duel);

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

        assertEquals(1, f.r(492, duel));
        duel.poli2[2] = 3;
        assertEquals(0, f.r(492, duel));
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

        assertEquals(0, f.r(394, duel));
        duel.fpla[3] = 0;
        assertEquals(1, f.r(394, duel));
    }
}
