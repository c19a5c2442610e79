/*
 * Drives the sign-in dialog and the main menu against a GameServerStub started for each test, then
 * checks what the server received and what the game keeps across activity restarts. Each test
 * points the app at the stub through the ServerSettings system property and creates an account
 * with a direct HTTP call before signing in. Sign-in and cloud results arrive asynchronously, so
 * await alternates idling the main looper with short sleeps until a BrivoLor field reaches the
 * expected value. A restart is made by destroying the ActivityController and building a fresh
 * activity, which must read the stored state back.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.server.GameServerStub;

/** The sign-in dialog (dialSignIn) and the older client Duel_Okhttp against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountDialogTest {

    private GameServerStub server;

    @Before
    public void startServer() throws Exception {
        server = new GameServerStub();
        // Port 0 lets the stub take any free port, so no fixed port has to be available; baseUrl
        // then reports the real address.
        server.start(0);
        // The app takes its server address from this property, so it is set before any test builds
        // an activity.
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests that build activities do not reach a server that has already
        // stopped.
        System.clearProperty(ServerSettings.PROPERTY);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 20-second ceiling: a condition that never holds fails with "timed out" instead of
        // hanging the run.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks queued on the main thread, where asynchronous results
            // reach the activity's fields; the sleep leaves time for the background work between
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void signIn(BrivoLor game, String email, String password) {
        // dialSignIn only builds the dialog; show() followed by idling inflates its content, so
        // findViewById can find the two fields.
        AlertDialog dialog = game.dudial.dialSignIn(game);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.editText2)).setText(email);
        ((EditText) dialog.findViewById(R.id.editText3)).setText(password);
        // button1 submits; the outcome comes later, so callers follow this with await.
        dialog.findViewById(R.id.button1).performClick();
    }

    @Test
    public void signInRefusesAWrongPasswordAcceptsTheRightOneAndIsKeptUntilSignOut() throws Exception {
        String email = "carla@example.com";
        // The account is created directly over HTTP with the credentials in the query string, and
        // the stub answers "si" when it succeeds.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()
                + "/Apps/BrivoLor3Login.php?accion=crearcuenta&email=" + email + "&password=clave9").build()).execute()) {
            assertEquals("si", r.body().string());
        }
        ActivityController<BrivoLor> first = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor game = first.get();
        // The active network is given Wi-Fi capabilities so that the game's connectivity check
        // sees Wi-Fi before any sign-in.
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        signIn(game, email, "otra");
        // A refused password shows as confemail being emptied, while usergoogleid and login keep
        // their signed-out values "" and 0.
        await(() -> game.confemail.isEmpty());
        assertEquals("", game.usergoogleid);
        assertEquals(0, game.login);

        // The padded e-mail has to be trimmed by the dialog, since usergoogleid is then compared
        // with the bare address.
        signIn(game, " " + email + " ", "clave9");
        await(() -> email.equals(game.usergoogleid) && game.login == 1);

        // a restart: still signed in, the dialog's e-mail kept (slots 49 and 50)
        first.pause().stop().destroy();
        // A second activity in the same Robolectric application has to load the account from
        // storage, not from the destroyed first one.
        ActivityController<BrivoLor> second = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor again = second.get();
        assertEquals(email, again.usergoogleid);
        assertEquals(email, again.confemail);
        // the menu's account button signs out; a restart keeps it so
        await(() -> again.inicio == 1);
        long now = SystemClock.uptimeMillis();
        again.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, again.screenWidth * 0.3f, again.screenHeight * 0.75f, 0));
        // button1 of the dialog the tap opened confirms the sign-out.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button1).performClick();
        second.pause().stop().destroy();
        // create() alone loads the saved state, so an empty usergoogleid shows that the sign-out
        // was stored.
        assertEquals("", Robolectric.buildActivity(BrivoLor.class).create().get().usergoogleid);
    }

    @Test
    public void theMenusSignInSendsThePasswordInTheFormBodyNotInTheUrl() throws Exception {
        String email = "ines@example.com";
        // OnlineTest.login builds the account URL and OnlineTest.get sends it, so the account
        // exists before the game starts.
        OnlineTest.get(OnlineTest.login("crearcuenta", email, "Clave123"));
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        OnlineTest.wifi(game);
        await(() -> game.inicio == 1);
        // the menu's account button of a player not signed in opens the sign-in dialog
        TouchTest.touch(game, 0.3, 0.75);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText2)).setText(email);
        ((EditText) dialog.findViewById(R.id.editText3)).setText("Clave123");
        dialog.findViewById(R.id.button1).performClick();
        await(() -> email.equals(game.usergoogleid) && game.login == 1);
        String[] request = null;
        // Keeps the last request whose query holds accion=iniciarsesion; each received entry
        // carries the query in slot 0 and the form body in slot 1, as the assertions read them.
        for (String[] r : server.received.toArray(new String[0][])) if (r[0] != null && r[0].contains("accion=iniciarsesion")) request = r;
        // The query holds only the action and the URL-encoded e-mail (@ becomes %40); the password
        // may appear only in the body.
        assertEquals("accion=iniciarsesion&email=ines%40example.com", request[0]);
        assertEquals("password=Clave123", request[1]);
    }

    /** The text the menu's Share button sends (the first item of its list). */
    private static String shared(BrivoLor game) {
        // The tap at 30% width and 42% height opens the Share list; its first item starts a
        // chooser, and the text is read from the intent wrapped inside it.
        TouchTest.touch(game, 0.3, 0.42);
        shadowOf(MenuJobsTest.shownList()).clickOnItem(0);
        return shadowOf(game).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The Duel dialog's online button. */
    private static void online(BrivoLor game) {
        AlertDialog duelo = game.dudial.crearDduelo(game);
        duelo.show();
        // button7 is the online button; idling lets its click handling finish before the caller
        // inspects the dialogs.
        duelo.findViewById(R.id.button7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareCarriesTheGuestCodeFromTheSignInAndTheNameAndCodeStayAfterARestart() throws Exception {
        String email = "rosa@example.com";
        OnlineTest.get(OnlineTest.login("crearcuenta", email, "clave1"));
        ActivityController<BrivoLor> first = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor game = first.get();
        OnlineTest.wifi(game);
        signIn(game, email, "clave1");
        await(() -> email.equals(game.usergoogleid) && game.inicio == 1);
        // The guest code in the shared text is the signed-in e-mail followed by a newline.
        assertTrue(shared(game).contains("guest code: " + email + "\n"));
        // the online button asks for the name
        online(game);
        AlertDialog name = null;
        // The name prompt is picked out as the showing AlertDialog whose custom view is a bare
        // EditText.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && shadowOf((AlertDialog) d).getView() instanceof EditText) name = (AlertDialog) d;
        }
        ((EditText) shadowOf(name).getView()).setText("Rosa");
        // Confirming stores the name, which the restarted activity must expose in usuario.
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        // after a restart Share still carries the code, and the online button enters the lobby
        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).setup().get();
        OnlineTest.wifi(again);
        await(() -> again.inicio == 1);
        assertTrue(shared(again).contains("guest code: " + email + "\n"));
        assertEquals("Rosa", again.usuario);
        online(again);
        // With the name already stored, online() leads straight to selecion 3 without prompting
        // again.
        assertEquals(3, again.selecion);
    }

    @Test
    public void theCloudCheckRunsOnceAfterASignInAndLeavesTheDeckTheDuelButtonTook() throws Exception {
        String email = "tomas@example.com";
        OnlineTest.get(OnlineTest.login("crearcuenta", email, "clave3"));
        // an earlier play today (the day's reward taken): two copies of card 5 in the trunk and the first deck;
        // the account's cloud record holds the trunk and 77 coins
        BrivoLor earlier = Robolectric.buildActivity(BrivoLor.class).create().get();
        // Setting diaactual and rewardYear to today marks the day's reward as taken, and
        // versionanterior equal to codeversion makes the save count as current.
        earlier.diaactual = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        earlier.rewardYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        earlier.versionanterior = earlier.codeversion;
        // grabar and grabarJSON write these slots to storage, so the activity built below starts
        // from this earlier play.
        earlier.grabar(0);
        earlier.grabar(54);
        earlier.nt[5] = 2;
        earlier.grabar(3);
        earlier.mydecks[0].getNumbers()[0] = 5;
        earlier.mydecks[0].getNumbers()[1] = 5;
        earlier.grabarJSON(36);
        // The cloud record is created, then filled with the trunk as JSON and with 77 coins, a
        // value that can only come from the cloud.
        OnlineTest.get(OnlineTest.cloud("crear", "", email));
        OnlineTest.get(OnlineTest.cloud("grabar", "3", email) + "&dato="
                + URLEncoder.encode(new com.google.gson.Gson().toJson(earlier.trunk), StandardCharsets.UTF_8));
        OnlineTest.get(OnlineTest.cloud("grabar", "monedas", email) + "&dato=77");

        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        OnlineTest.wifi(game);
        signIn(game, email, "clave3");
        await(() -> email.equals(game.usergoogleid) && game.inicio == 1);
        // the menu's Duel button takes the deck out of the trunk; the timer's cloud step (every 10 s) reads the trunk
        TouchTest.touch(game, 0.3, 0.2);
        assertEquals(2, game.nd[5]);
        // Coins reaching 77 shows that the cloud step ran; login back at 0, nd[5] still 2 and
        // nt[5] still 0 show it ran once and did not put the cloud's trunk back over the deck.
        await(() -> game.cantcoins == 77);
        assertEquals(0, game.login);
        assertEquals(2, game.nd[5]);
        assertEquals(0, game.nt[5]);
    }
}
