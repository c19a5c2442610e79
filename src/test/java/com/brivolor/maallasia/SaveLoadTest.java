/*
 * Starts the activity, changes what the player sets or builds, saves it through the game's own
 * dialog or save calls, then starts a fresh activity and checks that it reads the same values
 * back. The private files written by one instance are what the next one reads, which is what
 * stands in for a restart here. start() pauses right after setup so the game's timer hands out no
 * reward of the day mid-test. The daily-cards test instead keeps its activities running and polls
 * with await until the timer has acted.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** What the player sets and builds survives a restart of the game through its save files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SaveLoadTest {

    /**
     * Depth-first search that returns the first EditText in view order, or null if there is none;
     * in the age and gender dialog, that first field is the age.
     */
    private static EditText firstEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The game started and sent to the background, so that its timer gives no reward of the day meanwhile. */
    private BrivoLor start() {
        // setup() resumes the activity and pause() then moves it straight to the background.
        return Robolectric.buildActivity(BrivoLor.class).setup().pause().get();
    }

    @Test
    public void profileAgeAndCoinsSurviveARestartInTheFormMyApplicationReads() throws Exception {
        BrivoLor game = start();
        // 16 is the age a game has before anything was saved.
        assertEquals(16, game.counterE1);
        // These are set without saving; they reach the files only through the save that the
        // dialog's positive button triggers, as the later checks require.
        game.cantcoins = 340;
        game.setdiasp = 1;
        AlertDialog dialog = game.dialedadygenero();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        EditText edad = firstEditText(dialog.getWindow().getDecorView());
        edad.setText("23");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, game.counterE1);

        BrivoLor again = start();
        assertEquals(23, again.counterE1);
        assertEquals(340, again.cantcoins);
        // The value is read from between the markers "d2" and "d3" on the first line, so a line
        // containing "d21d3" gives "1".
        try (BufferedReader r = new BufferedReader(new InputStreamReader(again.openFileInput("dy0.txt")))) {
            String line = r.readLine();
            assertEquals("1", line.substring(line.indexOf("d2") + 2, line.indexOf("d3")));
        }
    }

    @Test
    public void deckSavedInSlot36LoadsBackAfterARestart() {
        BrivoLor game = start();
        game.nt[5] = 2;
        game.nt[53] = 1;
        // The deck is loaded once before the edit, and only then are the counts changed and slot 0
        // saved under the name "Fuego".
        game.cargardeck(0);
        game.nt[5] = 0;
        game.nd[5] = 2;
        game.nt[53] = 0;
        game.ns[53] = 1;
        game.mydecks[0].nombre = "Fuego";
        game.guardardeck(0);

        BrivoLor again = start();
        assertEquals("Fuego", again.mydecks[0].nombre);
        again.nt[5] = 3;
        again.nt[53] = 1;
        // Loading moves the saved copies out of nt, so with 3 copies of card 5 in nt and 2 saved
        // in nd, nt[5] falls to 3 - 2 = 1.
        again.cargardeck(0);
        assertEquals(2, again.nd[5]);
        assertEquals(1, again.nt[5]);
        assertEquals(1, again.ns[53]);
        assertTrue(again.mydecks[0].isGuarded());
    }

    /** Waits (the main looper run meanwhile) until the running game's timer has brought about what is asked. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 400 tries of 50 ms each, about 20 seconds, before the test fails with "timed out".
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theDaysTenCardsAndRewardComeOnceADayAndAreKept() throws Exception {
        // an earlier play: this version's news seen, a card in the trunk
        ActivityController<BrivoLor> earlier = Robolectric.buildActivity(BrivoLor.class).create();
        // Only created and not resumed; grabar(0) and grabar(3) write the files the later
        // instances start from.
        earlier.get().versionanterior = earlier.get().codeversion;
        earlier.get().grabar(0);
        earlier.get().nt[5] = 1;
        earlier.get().grabar(3);
        earlier.destroy();

        // a new day: the timer draws ten different cards and gives the reward
        ActivityController<BrivoLor> first = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor game = first.get();
        // Waits for the day's reward to bring the coins to 60.
        await(() -> game.cantcoins == 60);
        int[] cards = game.dailyCards.clone();
        // ten different cards, each with a name
        assertEquals(10, java.util.Arrays.stream(cards).filter(c -> c >= 0 && c < game.totcartas && !game.tonombres[c].equals("")).distinct().count());
        // the menu's cards of the day show them (screen 10)
        long now = SystemClock.uptimeMillis();
        // Touching (0.6, 0.42) of the menu opens screen 10, whose list must show the day's cards
        // in the same order as dailyCards.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, game.screenWidth * 0.6f, game.screenHeight * 0.42f, 0));
        assertEquals(10, game.selecion);
        assertEquals(game.tonombres[cards[9]], game.lista[9]);
        // Taken through pause, stop and destroy, as the system does when the app closes.
        first.pause().stop().destroy();

        // the same day after a restart: the same cards, no second reward
        ActivityController<BrivoLor> sameDay = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor again = sameDay.get();
        await(() -> again.inicio == 1);
        // The extra wait and idle give the timer time to hand out a second reward, which the
        // 60-coin check would then catch.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(cards, again.dailyCards);
        assertEquals(60, again.cantcoins);
        // Zeroing and saving the current day makes the next start count as a new day, so the coins
        // reach 60 + 60 = 120 and a new set of cards is drawn.
        again.diaactual = 0;
        again.grabar(0);
        sameDay.pause().stop().destroy();

        BrivoLor nextDay = Robolectric.buildActivity(BrivoLor.class).setup().get();
        await(() -> nextDay.cantcoins == 120);
        assertFalse(java.util.Arrays.equals(cards, nextDay.dailyCards));
        // Each card drawn on the new day must also have a name.
        for (int c : nextDay.dailyCards) assertFalse(nextDay.tonombres[c].equals(""));
    }
}
