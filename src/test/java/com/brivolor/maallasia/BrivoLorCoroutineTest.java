/*
 * Exercises BrivoLorCoroutine's UI tasks through a running game: a poster that leads to the
 * profile form, the notice for an unreachable cloud and the password toggle of the sign-in dialog.
 * Dialogs are found with shownWith, which scans every dialog Robolectric recorded as shown and
 * returns the first one still showing that holds the view id and, when text is given, that exact
 * text.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** BrivoLorCoroutine's UI tasks and their listeners (DialogActionListener) as the running game reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrivoLorCoroutineTest {

    @Test
    public void consentPosterLeadsToTheProfileForm() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).create().get();
        // The message the duel's start gives without personalized-ads consent, on the game's poster.
        String aviso = "Personalized Ads (Consent) not granted, you must enable it to play BrivoLor ! Activate it in the Settings menu when editing your profile information !";
        // GameHelpers.z is given the message and brings up the poster; the looper is idled so the
        // queued dialog work runs before the lookup.
        androidx.sqlite.db.GameHelpers.z(game.apiClient, aviso, game);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog poster = shownWith(R.id.textView, aviso);

        poster.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The poster closes and the profile form (the settings dialog) opens in its place.
        assertFalse(poster.isShowing());
        // R.id.duelo_clasico identifies the settings form; with text null, any showing dialog
        // holding that view matches.
        AlertDialog form = shownWith(R.id.duelo_clasico, null);
        assertNotSame(poster, form);
        assertTrue(form.isShowing());
    }

    @Test
    public void unreachableCloudShowsItsNotice() throws Exception {
        // The notice is compared as English text, so the default locale is fixed first.
        java.util.Locale.setDefault(java.util.Locale.US);
        int port;
        // The socket is closed as soon as its port is known, leaving a port with no listener, so
        // the cloud request cannot connect.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(ServerSettings.PROPERTY, "http://127.0.0.1:" + port);
        try {
            BrivoLor game = Robolectric.buildActivity(BrivoLor.class).create().get();
            // The cloud's copy of the trunk is asked for; nothing answers on that port.
            game.requestDeckFromServer(1);
            long end = System.currentTimeMillis() + 20_000;
            AlertDialog notice = null;
            // shownWith throws AssertionError until the notice is up, so the lookup is retried
            // inside a 20-second loop.
            while (notice == null) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                try {
                    notice = shownWith(R.id.textView, "Error accessing the cloud, check internet connection !");
                } catch (AssertionError notYet) {
                    notice = null;
                }
            }
            assertTrue(notice.isShowing());
        } finally {
            // Cleared in finally so a failing assertion does not leave later tests pointed at the
            // dead port.
            System.clearProperty(ServerSettings.PROPERTY);
        }
    }

    @Test
    public void signInPasswordIsShownAndHiddenAgain() {
        java.util.Locale.setDefault(java.util.Locale.US);
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).create().get();
        AlertDialog signIn = game.dudial.dialSignIn(game);
        signIn.show();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Button toggle = (android.widget.Button) signIn.findViewById(R.id.button2);
        android.widget.EditText password = (android.widget.EditText) signIn.findViewById(R.id.editText3);

        // The first click shows the password as plain text and the button offers "Hide ?"; the
        // second click restores the password variation and "Show ?".
        toggle.performClick();
        assertTrue("Hide ?".contentEquals(toggle.getText()));
        assertTrue(password.getInputType() == android.text.InputType.TYPE_CLASS_TEXT);
        toggle.performClick();
        assertTrue("Show ?".contentEquals(toggle.getText()));
        assertTrue(password.getInputType() == (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    /** The dialog on screen that has the view id (with that text when text is given). */
    private static AlertDialog shownWith(int id, String text) {
        for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
            android.view.View v = d.findViewById(id);
            // When text is given, the matched view is cast to TextView, so the id must belong to a
            // text view.
            if (d.isShowing() && v != null && (text == null || text.equals(((TextView) v).getText().toString()))) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog shown with view " + id);
    }
}
