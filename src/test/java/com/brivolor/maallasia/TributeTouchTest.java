package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A tribute summon finished from the board: the tribute dialog, a touch on the player's field monster (its menu 5,
 * "Sacrificar"), its first option; the new monster stands in a zone and the tribute lies in the graveyard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TributeTouchTest {

    /**
     * The running game (setup) with a timer set that never starts: onResume starts none, so no step of its own
     * (the daily step's waits, a phase step) runs beside the test's.
     */
    static BrivoLor started() {
        ActivityController<BrivoLor> c = Robolectric.buildActivity(BrivoLor.class).create();
        c.get().duelTimer = new DuelTimerTask(c.get());
        return c.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /** The summon's steps run off the main thread and wait on it (delay): let its clock run until they are done. */
    static void await(BooleanSupplier hecho) throws InterruptedException {
        for (int i = 0; i < 500 && !hecho.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(hecho.getAsBoolean());
    }

    @Test
    public void aTouchedFieldMonsterIsTributedAndTheLevelFiveMonsterIsSummoned() throws InterruptedException {
        BrivoLor game = started();
        String monstruo = null;
        for (String nombre : game.tonombres) {
            if (nombre == null || nombre.isEmpty()) continue;
            int nivel = game.mostrardato(2, nombre);
            String clase = game.mostrardetalle(1, nombre);
            if (nivel >= 5 && nivel <= 6 && !clase.equals("Magica") && !clase.equals("Trampa")) {
                monstruo = nombre;
                break;
            }
        }
        for (int[] a : new int[][] {game.ca1mio, game.ca1opo, game.ca2mio, game.ca2opo, game.cemente, game.cemente2,
                game.cadena, game.attackPool}) {
            Arrays.fill(a, 60);
        }
        game.players[3] = monstruo;
        game.ppla[3] = 1;
        game.cs[0] = 3;
        game.cs[1] = 1;
        game.players[4] = monstruo;
        game.ppla[4] = 2;
        game.ca1mio[0] = 4;
        game.clasi[0] = 1;
        game.llam[0] = 60;
        game.selecion = 4;
        game.subsel = 0;
        game.menun = 1;
        game.flagO = -1; // as an earlier summon of the duel leaves it

        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog(); // the start's version notice, shown in onCreate
        game.firstOptionButton().performClick();
        // the tribute dialog is the next one; the main looper's clock stays, so the daily step, which waits on it, stays out
        AlertDialog tributo = aviso;
        for (int i = 0; i < 500 && tributo == aviso; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            tributo = ShadowAlertDialog.getLatestAlertDialog();
        }
        tributo.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> game.pendingAction2 == 0);

        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, game.xp[2] + 1, game.yp[2] + 1, 0));
        assertEquals(5, game.menun);
        assertEquals(4, game.cs[0]);

        game.firstOptionButton().performClick();
        await(() -> game.llam[0] == 60 && EffectMenuTest.holds(game.ca1mio, 3));
        assertEquals(2, game.ppla[3]);
        assertEquals(0, game.tpla[3]);
        assertTrue(EffectMenuTest.holds(game.cemente, 4));
        assertTrue(!EffectMenuTest.holds(game.ca1mio, 4));
    }
}
