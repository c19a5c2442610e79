package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Who plays first in a duel against the computer: the level screen's play button leads to the
 * rock-paper-scissors step (resetTurnState2, BrivoLorCoroutine2.step5-7), whose result leads to the
 * play order; then the player's summon button takes a monster to the field through the newer turn
 * loop (runTurnActions, TurnLoopCoroutine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RockPaperScissorsTest {
    BrivoLor game;

    private void start() {
        game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        game.duelTimer.stop();
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        java.util.Arrays.fill(game.nd, 0);
        int enDeck = 0;
        for (int c = 0; c < game.totcartas && enDeck < 40; c++) {
            String clase = game.mostrardetalle(1, game.tonombres[c]);
            if (!game.tonombres[c].equals("") && !clase.equals("Magica") && !clase.equals("Trampa")
                    && game.mostrardato(2, game.tonombres[c]) <= 4) {
                game.nd[c] = Math.min(3, 40 - enDeck);
                enDeck += game.nd[c];
            }
        }
    }

    private void touch(double fx, double fy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (game.screenWidth * fx), (float) (game.screenHeight * fy), 0);
        game.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) {
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private AlertDialog shownDialog() {
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        }
        return found;
    }

    /** The Duel dialog's levels, level 0, the play button: the rock-paper-scissors choices show. */
    private void toTheStep() {
        AlertDialog duelo = game.dudial.crearDduelo(game);
        duelo.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) duelo.findViewById(R.id.button3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30 && game.l > 0; i++) touch(0.1, 0.45);
        duelo.dismiss();
        touch(0.5, 0.9);
        await(() -> game.setppt == 1);
        assertEquals("no choice yet", -1, game.mppt);
    }

    @Test
    public void theWinnerOfTheStepChoosesToPlayFirstAndASummonTakesAZone() {
        start();
        toTheStep();
        // paper (the middle choice) against the computer's rock
        touch(0.5, 0.5);
        assertEquals(1, game.mppt);
        game.oppt = 0;
        await(() -> shownDialog() != null && shownDialog().getListView() != null);
        shadowOf(shownDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the duel's board", 4, game.selecion);
        assertEquals("the player plays first", 6, game.nphase);
        assertEquals("the choices are gone", 0, game.setppt);

        int carta = -1;
        for (int i = 0; i < 60 && carta < 0; i++) if (game.ppla[i] == 1) carta = i;
        assertTrue("a card in the hand", carta >= 0);
        // the card's menu open on the hand card (menun 1), its summon button
        game.cs[0] = carta;
        game.cs[1] = 1;
        game.menun = 1;
        game.firstOptionButton().performClick();
        int elegida = carta;
        await(() -> game.ca1mio[0] == elegida && game.llam[0] == 60);
        assertEquals("on the field", 2, game.ppla[carta]);
        assertEquals("face up", 0, game.fpla[carta]);
        assertEquals("in attack position", 0, game.tpla[carta]);
        assertEquals("the player's card", 1, game.clasi[0]);
    }

    @Test
    public void aTieAsksAgainAndALostStepLetsTheComputerChooseTheOrder() {
        start();
        toTheStep();
        touch(0.3, 0.5);
        assertEquals(0, game.mppt);
        game.oppt = 0;
        // a tie clears the player's choice and asks again
        await(() -> game.mppt == -1);
        assertEquals("the choices stay", 1, game.setppt);
        assertEquals("no duel yet", 2, game.selecion);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // scissors against the computer's rock: lost, the computer's random choice is told
        touch(0.7, 0.5);
        assertEquals(2, game.mppt);
        game.oppt = 0;
        await(() -> game.roundEnded == 1);
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("only the computer's choice is told", null, aviso.getListView());
        String titulo = shadowOf(aviso).getTitle().toString();
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, game.selecion);
        boolean computadoraPrimero = titulo.contains("Primero") || titulo.contains("primeiro") || titulo.contains("first");
        assertEquals(titulo, computadoraPrimero ? 0 : 6, game.nphase);
    }
}
