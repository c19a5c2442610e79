package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the player sets and builds survives a restart of the game through its save files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SaveLoadTest {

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

    private BrivoLor start() {
        return Robolectric.buildActivity(BrivoLor.class).setup().get();
    }

    @Test
    public void profileAgeAndCoinsSurviveARestartInTheFormMyApplicationReads() throws Exception {
        BrivoLor game = start();
        assertEquals(16, game.counterE1);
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
        again.cargardeck(0);
        assertEquals(2, again.nd[5]);
        assertEquals(1, again.nt[5]);
        assertEquals(1, again.ns[53]);
        assertTrue(again.mydecks[0].isGuarded());
    }
}
