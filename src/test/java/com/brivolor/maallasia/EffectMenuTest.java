/*
 * Clicks the duel's first option button against several open menus and checks the board
 * afterwards. monsterMio and monsterOpo put a card on a monster slot of either side. Each test
 * then sets the menu (menun) and its subject card in cs before clicking. The click's work ends on
 * another thread, so await polls the condition while idling the main looper before any assertion.
 * Some tests then call pactivasb or ejecutarcadena directly to resolve what the click put on the
 * chain.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The duel's option buttons (IndexedClickListener 2 and 3) answer the menu that is open (menun)
 * through DuelEffectCoroutine, on the board as the duel holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EffectMenuTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        // eligio, eligio2 and dea are filled with 60 as well, so no earlier choice remains.
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena, duel.eligio, duel.eligio2, duel.dea}) {
            Arrays.fill(a, 60);
        }
        duel.ataca = 60;
        duel.ataco = 60;
        duel.ataca2 = 60;
        duel.ataco2 = 60;
        duel.lp1 = 8000;
        duel.selecion = 4;
    }

    /**
     * Puts card number carta on the player's slot s as card n, with ppla 2 and clasi[s] 1 as these
     * tests' field monsters carry. modo goes to tpla; the tests use 7 for the defence check and 0
     * elsewhere.
     */
    void monsterMio(int s, int n, int carta, int modo) {
        duel.players[n] = duel.tonombres[carta];
        duel.ppla[n] = 2;
        duel.tpla[n] = modo;
        duel.ca1mio[s] = n;
        duel.clasi[s] = 1;
    }

    /**
     * The same for the computer's side, through abuelos, popo and clasi2; no position is set.
     */
    void monsterOpo(int s, int n, int carta) {
        duel.abuelos[n] = duel.tonombres[carta];
        duel.popo[n] = 2;
        duel.ca1opo[s] = n;
        duel.clasi2[s] = 1;
    }

    /** The buttons' work runs in the background (and posts to the UI thread): wait until it is done. */
    static void await(BooleanSupplier hecho) throws InterruptedException {
        // The wait allows up to 400 rounds of 20 ms, about 8 seconds. The final assert fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 400 && !hecho.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs whatever the background work posted to the main thread, since the
            // awaited fields may only change there.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hecho.getAsBoolean());
    }

    static boolean holds(int[] a, int v) {
        for (int x : a) if (x == v) return true;
        return false;
    }

    @Test
    public void timeWizardsEffectChainsFromItsMenuAndItsCoinTossDestroysOneSide() throws InterruptedException {
        monsterMio(0, 3, 431, 0);
        monsterOpo(1, 4, 1);
        // menun 13 with cs {3, 1} makes card 3 the subject of the menu.
        duel.menun = 13;
        duel.cs[0] = 3;
        duel.cs[1] = 1;

        duel.firstOptionButton().performClick();
        await(() -> duel.activa == 431 && duel.pendingAction2 == 0 && duel.menun == 0);
        assertEquals(3, duel.cadena[0]);
        assertEquals(1, duel.ccadena[0]);

        // pactivasb resolves the chained effect and opens menun 8 for the coin toss.
        duel.pactivasb();
        assertEquals(8, duel.menun);
        // mitad is what lp2 must fall by when the toss goes against the computer's side.
        int mitad = duel.aumento(0, 1, 0) / 2;

        duel.firstOptionButton().performClick();
        await(() -> duel.activa == 0);
        assertEquals(2, duel.settip);
        // numani holds the toss result. With 2, the computer's card 4 leaves slot 1 for cemente2
        // and lp1 is untouched. Otherwise the player's card 3 goes to cemente and lp2 loses mitad.
        if (duel.numani == 2) {
            assertEquals(60, duel.ca1opo[1]);
            assertTrue(holds(duel.cemente2, 4));
            assertEquals(3, duel.ca1mio[0]);
            assertEquals(8000, duel.lp1);
        } else {
            assertEquals(60, duel.ca1mio[0]);
            assertTrue(holds(duel.cemente, 3));
            assertEquals(4, duel.ca1opo[1]);
            assertEquals(8000 - mitad, duel.lp2);
        }
    }

    @Test
    public void aListedCardInDefenceCannotChangeItsPositionFromTheMenuAnOtherMonsterCan() throws InterruptedException {
        monsterMio(0, 3, 70, 7);
        monsterMio(1, 5, 1, 7);
        duel.targetMode = 0;

        duel.menun = 6;
        duel.cs[0] = 3;
        duel.cs[1] = 1;
        // For card 70 the menu leaves tpla at 7. The same menu on card 5 (card 1) sets it to 0.
        duel.firstOptionButton().performClick();
        await(() -> duel.pendingAction2 == 0 && duel.menun == 0);
        assertEquals(7, duel.tpla[3]);

        duel.menun = 6;
        duel.cs[0] = 5;
        duel.cs[1] = 1;
        duel.firstOptionButton().performClick();
        await(() -> duel.pendingAction2 == 0 && duel.menun == 0);
        assertEquals(0, duel.tpla[5]);
    }

    @Test
    public void theYesOfCard720TakesAMonsterOf1500AttackOrLessFromTheDeck() throws InterruptedException {
        // handmio is filled with -1, so handmio[0] can only hold the card the effect takes.
        Arrays.fill(duel.handmio, -1);
        int fuerte = -1, debil = -1;
        // The loop scans cards 1 to 549, skipping empty names, Magica and Trampa. It keeps the
        // first card whose mostrardato(0, ...) is above 1500 and the first at or below 1500.
        for (int c = 1; c < 550 && (fuerte < 0 || debil < 0); c++) {
            String nombre = duel.tonombres[c], clase = duel.mostrardetalle(1, nombre);
            if (nombre.isEmpty() || clase.equals("Magica") || clase.equals("Trampa")) continue;
            if (fuerte < 0 && duel.mostrardato(0, nombre) > 1500) fuerte = c;
            if (debil < 0 && duel.mostrardato(0, nombre) <= 1500) debil = c;
        }
        // Both cards start with ppla 0. Only the 1500-or-less one, card 6, may move to ppla 1 and
        // handmio[0].
        duel.players[2] = duel.tonombres[fuerte];
        duel.ppla[2] = 0;
        duel.players[6] = duel.tonombres[debil];
        duel.ppla[6] = 0;
        duel.activa = 720;
        duel.menun = 8;

        duel.firstOptionButton().performClick();
        await(() -> duel.activa == 0);

        assertEquals(1, duel.ppla[6]);
        assertEquals(6, duel.handmio[0]);
        assertEquals(0, duel.ppla[2]);
    }

    @Test
    public void aSpellActivatedFromTheHandMenuJoinsTheChainAndResolves() throws InterruptedException {
        monsterMio(0, 3, 1, 0);
        monsterOpo(2, 4, 2);
        duel.players[10] = duel.tonombres[51];
        duel.ppla[10] = 1;
        duel.menun = 2;
        duel.cs[0] = 10;
        duel.cs[1] = 1;

        duel.firstOptionButton().performClick();
        await(() -> duel.pendingAction2 == 0 && duel.menun == 0);
        // The click sets the spell from the hand (card 10) on ca2mio[0] with ppla 3 and puts it at
        // the head of the chain.
        assertEquals(10, duel.ca2mio[0]);
        assertEquals(3, duel.ppla[10]);
        assertEquals(10, duel.cadena[0]);
        assertEquals(1, duel.ccadena[0]);

        // ejecutarcadena starts the chain's effect (activa 51). pactivasb then empties both
        // monster slots and sends card 10 to cemente.
        duel.ejecutarcadena();
        assertEquals(51, duel.activa);
        duel.pactivasb();
        assertEquals(60, duel.ca1mio[0]);
        assertEquals(60, duel.ca1opo[2]);
        assertTrue(holds(duel.cemente, 10));
    }
}
