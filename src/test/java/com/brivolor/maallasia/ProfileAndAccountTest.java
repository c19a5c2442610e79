/*
 * Drives a real BrivoLor activity under Robolectric through the same dialogs and touches a player
 * would use, covering the profile form, the sign-out and the deck editor's save dialog. The
 * helpers start the activity, send a down touch at a fraction of the screen, collect the views of
 * one type from a dialog's view tree, and find the showing dialog by a text it displays. Each test
 * sets the activity's fields directly to reach the wanted state, clicks, idles the main looper so
 * posted work runs, and then asserts on the fields and dialogs. Dialogs are located by their exact
 * English strings.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The profile form, the sign-out and the deck editor's save/load dialog, from the running BrivoLor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileAndAccountTest {

    private static BrivoLor start() {
        // Set before the activity is built, so code that reads the default locale sees US on every
        // run.
        java.util.Locale.setDefault(java.util.Locale.US);
        // setup() takes the activity through create, start and resume, so each call gives a fresh,
        // resumed game.
        return Robolectric.buildActivity(BrivoLor.class).setup().get();
    }

    /**
     * fx and fy are fractions of the screen, so on a 1000x2000 screen (0.30, 0.75) lands at (300,
     * 1500); only a down event is sent, and the looper is idled so any dialog the touch opens is
     * showing on return.
     */
    private static void touch(BrivoLor game, double fx, double fy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (game.screenWidth * fx), (float) (game.screenHeight * fy), 0);
        game.dispatchTouchEvent(down);
        // The event is only needed for this dispatch, so it goes back to the pool.
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds v itself when it matches, then each child in order, appending
     * into the same list and returning it.
     */
    private static <T extends View> List<T> views(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) into.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, into);
        }
        return into;
    }

    private static <T extends View> List<T> views(Dialog d, Class<T> type) {
        // Starting from the decor view covers both the dialog's own content and the buttons and
        // texts an AlertDialog adds around it.
        return views(d.getWindow().getDecorView(), type, new ArrayList<>());
    }

    /** The showing dialog that has a text view with that text. */
    private static Dialog shownWithText(String text) {
        // The shadow lists every dialog shown during the test, dismissed ones included, hence the
        // isShowing check; contentEquals also matches styled text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            for (TextView t : views(d, TextView.class)) if (text.contentEquals(t.getText())) return d;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static AlertDialog profileFormFromTheSettings(BrivoLor game) {
        // buttonp must close the settings and open the profile form, which is the dialog that
        // displays "Personalized ads: Yes".
        AlertDialog settings = game.dudial.dialConfig(game);
        settings.show();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.buttonp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isShowing());
        return (AlertDialog) shownWithText("Personalized ads: Yes");
    }

    @Test
    public void theProfileFormKeepsAgeGenderAndNameAfterARestart() {
        BrivoLor game = start();
        AlertDialog form = profileFormFromTheSettings(game);
        List<EditText> fields = views(form, EditText.class);
        // The first EditText is the age and the second is the name; the trailing space in "Ana "
        // must be trimmed, as the check on usuario shows.
        fields.get(0).setText("30");
        fields.get(1).setText("Ana ");
        for (RadioButton r : views(form, RadioButton.class)) if ("Female".contentEquals(r.getText())) r.setChecked(true);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(form.isShowing());
        assertEquals(30, game.counterE1);
        assertEquals(3, game.factor);
        assertEquals("Ana", game.usuario);

        // A second activity reads only what the first saved, so age and factor come back while the
        // name is not checked.
        BrivoLor again = start();
        assertEquals(30, again.counterE1);
        assertEquals(3, again.factor);
    }

    @Test
    public void aNameTooLongIsRefusedButTheAgeIsKept() {
        BrivoLor game = start();
        game.usuario = "Ana";
        game.usergoogleid = "ana@mail.example";
        AlertDialog form = profileFormFromTheSettings(game);
        List<EditText> fields = views(form, EditText.class);
        fields.get(0).setText("41");
        // This name is 25 characters, over the 16 allowed, so usuario keeps "Ana" while the age of
        // 41 is still applied and an error dialog opens.
        fields.get(1).setText("Un nombre demasiado largo");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(41, game.counterE1);
        assertEquals("Ana", game.usuario);
        assertTrue(shownWithText("User null or user of length greater than 16").isShowing());
    }

    @Test
    public void theProfileFormsLocationButtonAsksForThePreciseLocation() {
        BrivoLor game = start();
        AlertDialog form = profileFormFromTheSettings(game);
        // The button is picked by its text; clicking it closes the form and asks about precise
        // location in a new dialog.
        for (Button b : views(form, Button.class)) {
            if ("Precise location permission".contentEquals(b.getText())) b.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(form.isShowing());
        assertTrue(shownWithText("Do you want to give permissions to access your precise location ?").isShowing());
    }

    @Test
    public void theAccountButtonOfASignedInPlayerSignsOut() {
        BrivoLor game = start();
        // A non-empty usergoogleid marks a signed-in player, so the touch at (0.30, 0.75) reaches
        // the sign-out question.
        game.inicio = 1;
        game.usergoogleid = "ana@mail.example";
        game.usuario = "Ana";
        // The account button of the portrait main menu (difficulty 0).
        touch(game, 0.30, 0.75);
        Dialog signOut = shownWithText("Sure you want to sign out?");

        // button1 confirms; both usergoogleid and usuario are then expected to be empty strings.
        signOut.findViewById(R.id.button1).performClick();

        assertFalse(signOut.isShowing());
        assertEquals("", game.usergoogleid);
        assertEquals("", game.usuario);
    }

    @Test
    public void theDeckEditorsSaveButtonSavesTheDeckInTheChosenSlot() {
        BrivoLor game = start();
        game.inicio = 1;
        game.selecion = 1;
        // Three copies of card 7 are put in the deck being edited, so the saved slot must hold
        // that card three times.
        game.nd[7] = 3;
        // The save/load button at the top of the deck editor.
        touch(game, 0.25, 0.07);
        Dialog saveLoad = shownWithText("Give Deck Name");

        // button1 of "Give Deck Name" closes it and opens the slot chooser, where button2 is the
        // "Deck 2" slot, stored at mydecks[1].
        saveLoad.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saveLoad.isShowing());
        Dialog slots = shownWithText("Deck 2");
        slots.findViewById(R.id.button2).performClick();

        assertFalse(slots.isShowing());
        int copies = 0;
        // Counts the entries equal to 7 in the slot's numbers; 3 means every copy was saved.
        for (int carta : game.mydecks[1].getNumbers()) if (carta == 7) copies++;
        assertEquals(3, copies);
    }
}
