/*
 * Exercises the guest-share dialog from fcominvitado and a DialogClickListener on a play-order
 * list, each on a BrivoLor set up through Robolectric. Each dialog is shown and the main looper
 * idled so posted work runs. Then an item is clicked and the looper idled again before the
 * resulting intents, dialogs and duel fields are checked.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The newer dialogs' listeners as DuelDialogos' dialogs use them, from the running BrivoLor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogListenersTest {

    private BrivoLor start() {
        // setup() runs create, start and resume, so the game's timer may already be running while
        // the test acts.
        return Robolectric.buildActivity(BrivoLor.class).setup().get();
    }

    @Test
    public void shareSendsTheGuestCodeAndTheInviteChoiceOpensTheCodeDialog() {
        BrivoLor game = start();
        game.idusuario = "K7Q2";
        game.chooseCpuMove = "FRIEND1";

        Dialog share = game.dudial.fcominvitado(game, game);
        share.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 must send a chooser that wraps an ACTION_SEND intent whose text holds idusuario,
        // and it must close the dialog.
        shadowOf((AlertDialog) share).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("K7Q2"));
        assertTrue(!share.isShowing());

        // A second dialog is built because the first one was dismissed by its click.
        Dialog again = game.dudial.fcominvitado(game, game);
        again.show();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) again).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The guest-code dialog among the shown ones (the timer may show the daily reward too).
        Dialog code = null;
        // Scans every shown dialog instead of taking the latest one; the last dialog that is still
        // showing and holds editText1 is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.editText1) != null) code = d;
        }
        assertTrue(code != null);
        // The code field must be prefilled from chooseCpuMove.
        assertEquals("FRIEND1", ((EditText) code.findViewById(R.id.editText1)).getText().toString());
    }

    @Test
    public void playingFirstStartsTheDuelOnAnEmptyBoardAgainstTheChosenDeck() {
        BrivoLor game = start();
        game.columnCount = 3;
        game.ca1opo[2] = 17;
        game.lp1 = 1200;
        String[] items = {"Primero", "Segundo"};
        // The listener receives the item labels, the game and 6. Item 0, "Primero", is what starts
        // the duel checked below.
        AlertDialog order = new AlertDialog.Builder(game).setItems(items, new DialogClickListener(items, game, 6)).create();
        order.show();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(order).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, game.selecion);
        // the player's turn (the running timer may already have moved it on from its standby phase)
        assertTrue(game.nphase >= 6 && game.nphase <= 8);
        // ca1opo[2] and lp1 were given other values beforehand, so these checks show the start
        // resets the slot to 60 and both life totals to 8000.
        assertEquals(60, game.ca1opo[2]);
        assertEquals(8000, game.lp1);
        assertEquals(8000, game.lp2);
        int cards = 0;
        for (String carta : game.abuelos) if (!carta.isEmpty()) cards++;
        // At least 40 non-empty entries in abuelos show that an opponent deck was loaded for
        // columnCount 3.
        assertTrue(cards >= 40);
        assertEquals(1, game.dialogState);
        assertTrue(!order.isShowing());
    }
}
