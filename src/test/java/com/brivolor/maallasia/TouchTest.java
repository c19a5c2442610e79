package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A touch on the running game goes to CardStats.handleTouch, which acts for the screen shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchTest {

    static void touch(BrivoLor game, double fx, double fy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (game.screenWidth * fx), (float) (game.screenHeight * fy), 0);
        game.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsButtonOfTheMainMenuOpensTheSettingsDialog() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        // The main menu with its buttons (selecion 0 once loading is done, inicio 1), in the portrait
        // layout (difficulty 0): the settings button is the right one of the fifth row.
        game.inicio = 1;
        assertEquals(0, game.selecion);
        assertEquals(0, game.difficulty);

        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(d.findViewById(R.id.musica_on) == null);

        touch(game, 0.60, 0.645);

        assertEquals((int) (game.screenWidth * 0.60), game.touchX());
        // The settings dialog (dialConfig) is showing (the timer may show the daily reward too).
        boolean settings = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.musica_on) != null) settings = true;
        }
        assertTrue(settings);
    }

    @Test
    public void aMonstersAttackCountsTheFieldCardOfItsType() {
        BrivoLor duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cadena}) Arrays.fill(a, 60);
        int bestia = 1;
        while (!duel.mostrardetalle(0, duel.tonombres[bestia]).equals("Bestia")) bestia++;
        duel.players[3] = duel.tonombres[bestia];
        duel.ppla[3] = 2;
        duel.ca1mio[0] = 3;
        duel.clasi[0] = 1;
        int base = duel.mostrardato(0, duel.tonombres[bestia]);
        assertEquals(base, duel.aumento(0, 1, 0));

        // Card 45, face up in the player's field zone, raises Beasts (and Insects, Plants, Beast-Warriors).
        duel.players[10] = duel.tonombres[45];
        duel.ppla[10] = 4;
        duel.fpla[10] = 0;
        assertEquals(base + 200, duel.aumento(0, 1, 0));
        assertEquals(base + 200, duel.aumento(0, 1, 0));
    }
}
