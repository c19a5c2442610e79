package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Duel dialog's survival run, tournament and levels, their play buttons touched, each duel won or quit to its mode's next step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SurvivalAndTournamentTest {
    BrivoLor game;
    Duel_Timer timer;

    /** The running game with a network, a deck and its own timer never started; the Duel dialog's choice button. */
    private void start(int choice) {
        game = TributeTouchTest.started();
        timer = new Duel_Timer(game);
        game.contas = 1_000_000; // the timer's once-in-11 start-up step (the day's reward) stays out of these steps
        OnlineTest.wifi(game);
        // a 40-card deck, saved as the deck editor saves it
        for (int c = 0, n = 0; n < 40; c++) {
            if (!game.tonombres[c].equals("")) {
                game.nd[c] = 1;
                n++;
            }
        }
        game.guardardeck(0);
        choose(choice);
    }

    /** The Duel dialog (the menu's Duel button) and its choice button. */
    private void choose(int choice) {
        AlertDialog duelo = game.dudial.crearDduelo(game);
        duelo.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) duelo.findViewById(choice)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(double fx, double fy) {
        touchAt((int) (game.screenWidth * fx), (int) (game.screenHeight * fy));
    }

    /** A touch (down and up) given through the window at the pixel x, y, as a device gives it. */
    private void touchAt(int x, int y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            game.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (over 10 s: the survival button waits 4 s off the UI thread), letting the main looper run. */
    private void await(BooleanSupplier done) {
        for (int t = 0; t < 200 && !done.getAsBoolean(); t++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** After a play button: the rock-paper-scissors step shows, is won, and the player chooses to play first. */
    private void playFirst() {
        await(() -> game.setppt == 1);
        touch(0.3, 0.5);
        game.oppt = 2;
        await(() -> DuelFlowTest.orderDialog() != null);
        AlertDialog[] order = {DuelFlowTest.orderDialog()};
        shadowOf(order[0]).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the duel", 4, game.selecion);
    }

    /** The computer's life points run out (standing for the player's attacks); the timer ends the duel. */
    private void win() {
        game.lp1 = 0;
        for (int i = 0; i < 5 && game.selecion == 4; i++) {
            timer.metodoTimer1();
            timer.metodoTimer4();
            timer.metodoTimer5();
        }
    }

    /** In the player's main phase 1 a hand card touched: its menu and the duel's card panel show. */
    private void touchHandCard() {
        for (int i = 0; i < 10 && game.nphase != 8; i++) {
            timer.metodoTimer1();
            timer.metodoTimer4();
            timer.metodoTimer5();
        }
        int carta = 0;
        while (game.ppla[carta] != 1) carta++;
        touchAt(game.xpla[carta] + game.screenWidth / 20, game.ypla[carta] + game.screenHeight / 20);
        assertEquals("the hand card's menu", carta, game.cs[0]);
    }

    @Test
    public void survivalPlayStartsTheRunsNextDuelAgainstItsOpponent() {
        start(R.id.button5);
        assertEquals(8, game.selecion);
        Bitmap before = ScreensTest.screen(game, 8);
        int rival = game.l2;

        touch(0.5, 0.82);
        playFirst();
        assertEquals("the computer's deck is the run's opponent", rival, game.columnCount);
        touchHandCard();
        game.lp2 = 6500;
        win();
        assertEquals("the run's screen with its next opponent", 8, game.selecion);
        assertEquals(1, game.cwins);
        // the screen's record line (y 14-22%) and wins line (y 23-31%) no longer read "Record:" and "Win:0"
        Bitmap after = ScreensTest.screen(game, 8);
        assertTrue(ScreensTest.differs(before, after, 0.25, 0.14, 0.75, 0.22));
        assertTrue(ScreensTest.differs(before, after, 0.25, 0.23, 0.75, 0.31));

        rival = game.l2;
        touch(0.5, 0.82);
        playFirst();
        assertEquals(rival, game.columnCount);
        assertEquals("the run goes on with the player's life points", 6500, game.lp2);
        assertEquals(8000, game.lp1);
    }

    @Test
    public void tournamentPlayStartsItsRoundsAndTwoWonRoundsWinIt() {
        start(R.id.button4);
        assertEquals(7, game.selecion);
        touch(0.5, 0.9);
        playFirst();
        assertEquals("the chosen level", 0, game.columnCount);
        win();
        assertEquals("the side deck before the next round", 6, game.selecion);

        // a card moved from the deck to the side deck: the deck no longer has its 40 cards
        int carta = 0;
        while (game.nd[carta] == 0) carta++;
        game.nd[carta]--;
        game.ns[carta]++;
        touch(0.9, 0.07);
        await(() -> game.cardText.contains(" 1 "));
        assertEquals("refused", 0, game.setppt);
        game.nd[carta]++;
        game.ns[carta]--;
        touch(0.9, 0.07);
        playFirst();
        assertEquals("the same level", 0, game.columnCount);
        win();
        assertEquals("two rounds won: the prizes", 5, game.selecion);
        assertEquals(2, game.levelTracker.getWins()[0]);
    }

    @Test
    public void tournamentRoundQuitBySalirGoesToTheSideDeckScreen() {
        quitTheFirstDuel(R.id.button4);
        assertEquals("the side deck before the next round", 6, game.selecion);
        assertEquals(2, game.tor1);
        assertEquals("the deck editor's row of buttons", View.VISIBLE, game.getButtonRow().getVisibility());
        touch(0.9, 0.07); // the side deck's OK: the next round
        playFirst();
    }

    @Test
    public void aLevelDuelQuitBySalirLeavesThePlayTouchToTheNextDuel() {
        quitTheFirstDuel(R.id.button3);
        assertEquals("the menu", 0, game.selecion);

        choose(R.id.button3);
        assertEquals("the level screen", 2, game.selecion);
        touch(0.5, 0.9);
        playFirst();
        assertEquals("the same level", 0, game.columnCount);
        touchHandCard();
        assertTrue("the card panel laid out again", game.leftLayout.isShown());
        assertTrue("the option menu laid out again", game.boardLayout.isShown());
    }

    /**
     * The Duel dialog's choice (a level or the tournament) played from its play touch, a hand card touched, and the
     * duel's "Salir" (top right) touched through the window and its dialog's "Sí".
     */
    private void quitTheFirstDuel(int choice) {
        start(choice);
        touch(0.5, 0.9);
        playFirst();
        touchHandCard();
        touch(0.95, 0.05);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
