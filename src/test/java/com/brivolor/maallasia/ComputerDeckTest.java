/*
 * Checks the opponent decks that Duel_DeckContra.deckcontra writes into the duel's abuelos array,
 * both when called directly and when reached through the full level-selection flow. Each test
 * starts from a BrivoLor activity whose card names setUp rewrites to "carta" plus the table index,
 * so a deck entry can be traced back to its index. The count helper turns a deck into copies per
 * name, and the assertions check those counts or each filled slot.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer opponent's decks (Duel_DeckContra) as the duel loads them into abuelos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComputerDeckTest {
    /**
     * A new activity for each test, only created; setUp then rewrites its tonombres.
     */
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        // After this loop every table entry is renamed, so any non-empty deck slot taken from
        // tonombres starts with "carta", and "carta447" can only come from index 447.
        for (int i = 0; i < duel.tonombres.length; i++) {
            duel.tonombres[i] = "carta" + i;
        }
    }

    /**
     * Counts copies per distinct name and skips empty strings, so the values sum to the number of
     * filled slots: {"carta1", "", "carta1"} gives {carta1=2}, a total of 2.
     */
    static Map<String, Integer> count(String[] deck) {
        Map<String, Integer> m = new HashMap<>();
        for (String s : deck) {
            if (!s.isEmpty()) m.merge(s, 1, Integer::sum);
        }
        return m;
    }

    @Test
    public void firstOpponentGetsItsListShuffled() {
        new Duel_DeckContra().deckcontra(0, duel);
        Map<String, Integer> cards = count(duel.abuelos);
        assertEquals(44, cards.values().stream().mapToInt(Integer::intValue).sum());
        // list 0 holds card 447 twice and card 58 twice; the shuffle only moves them
        assertEquals(Integer.valueOf(2), cards.get("carta447"));
        assertEquals(Integer.valueOf(2), cards.get("carta58"));
        // The same call must also fill abudeckfs[0].
        assertFalse(duel.abudeckfs[0].isEmpty());
    }

    @Test
    public void everyOpponentDeckHoldsOnlyCardsOfTheTable() {
        // Loads opponents 0 to 21 one after another into the same activity. Each deck needs more
        // than ten distinct names.
        for (int cual = 0; cual < 22; cual++) {
            new Duel_DeckContra().deckcontra(cual, duel);
            for (String s : duel.abuelos) {
                assertTrue("opponent " + cual + ": " + s, s.isEmpty() || s.startsWith("carta"));
            }
            assertTrue("opponent " + cual, count(duel.abuelos).size() > 10);
        }
    }

    /**
     * Levels 10 to 19 chosen as DuelFlowTest chooses a level (the Duel dialog, the level screen's arrows,
     * the play button, the step won and the play order): the computer's deck of each holds its cards in
     * the slots it is drawn from, with no empty card among them.
     */
    @Test
    public void theDeckOfLevels10To19HoldsNoEmptyCard() throws InterruptedException {
        // A running game; contas is set high as ComputerPlayTest does, and a simulated Wi-Fi
        // connection lets the Duel dialog's button3 reach the level screen.
        BrivoLor game = TributeTouchTest.started();
        game.contas = 1_000_000;
        OnlineTest.wifi(game);
        // levels 14 and up ask for the precise location, granted as in the settings
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Rebuilds the player's deck from nothing: up to three copies of each named card that is
        // neither Magica nor Trampa, in table order, until it holds 40. min(3, 40 - enDeck) trims
        // the last entry, so at 39 cards only one more copy is taken.
        java.util.Arrays.fill(game.nd, 0);
        int enDeck = 0;
        for (int c = 0; c < game.totcartas && enDeck < 40; c++) {
            String clase = game.mostrardetalle(1, game.tonombres[c]);
            if (!game.tonombres[c].equals("") && !clase.equals("Magica") && !clase.equals("Trampa")) {
                game.nd[c] = Math.min(3, 40 - enDeck);
                enDeck += game.nd[c];
            }
        }
        // The Duel dialog is built and shown again for every level.
        for (int lvl = 10; lvl < 20; lvl++) {
            AlertDialog duelo = game.dudial.crearDduelo(game);
            duelo.show();
            shadowOf(Looper.getMainLooper()).idle();
            ((Button) duelo.findViewById(R.id.button3)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("the level screen", 2, game.selecion);
            // Starting from level 0, each touch at 90% of the width and 45% of the height raises
            // the level by one, so lvl touches reach level lvl.
            for (int i = 0; i < lvl; i++) TouchTest.touch(game, 0.9, 0.45);
            assertEquals(lvl, game.l);
            // Stores 3 wins for the level before lvl before the play button is touched.
            game.getLevels().getWins()[lvl - 1] = 3;
            TouchTest.touch(game, 0.5, 0.9);
            // Waits for setppt to become 1, touches the screen, sets oppt to 2 and waits for the
            // play-order dialog before choosing its first item.
            TributeTouchTest.await(() -> game.setppt == 1);
            TouchTest.touch(game, 0.3, 0.5);
            game.oppt = 2;
            TributeTouchTest.await(() -> DuelFlowTest.orderDialog() != null);
            shadowOf(DuelFlowTest.orderDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            // columnCount equal to lvl shows which opponent deck was loaded.
            assertEquals("the opponent's deck is the level's", lvl, game.columnCount);

            // The filled-slot count bounds the loop, so slots 0 to cartas-1 must all be non-empty.
            // The deck therefore has to fill the front of abuelos with no gap.
            int cartas = count(game.abuelos).values().stream().mapToInt(Integer::intValue).sum();
            for (int i = 0; i < cartas; i++) {
                assertFalse("level " + lvl + ", slot " + i + " of " + cartas, game.abuelos[i].isEmpty());
            }
        }
    }
}
