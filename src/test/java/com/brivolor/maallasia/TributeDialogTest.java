package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The card panel's summon button (the summon menu, menun 1, answered by DuelEffectCoroutine) on a level 5 or 6 monster asks for one tribute (ActionClickListener 10). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TributeDialogTest {

    @Test
    public void summoningALevelFiveMonsterAsksForOneTributeAndKeepsTheCard() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        game.duelTimer.stop();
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
        game.players[3] = monstruo;
        game.ppla[3] = 1;
        game.cs[0] = 3;
        game.cs[1] = 1;
        // a monster of the player on the field to tribute
        game.players[4] = monstruo;
        game.ppla[4] = 2;
        java.util.Arrays.fill(game.ca1mio, 60);
        game.ca1mio[0] = 4;
        game.clasi[0] = 1;
        game.llam[0] = 60;
        game.selecion = 4;
        game.menun = 1;

        game.firstOptionButton().performClick();
        AlertDialog tributo = null;
        for (int i = 0; i < 100 && tributo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            tributo = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertTrue(tributo.isShowing());
        tributo.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, game.llam[0]);
        assertEquals(1, game.llam[1]);
        assertTrue(!tributo.isShowing());
    }
}
