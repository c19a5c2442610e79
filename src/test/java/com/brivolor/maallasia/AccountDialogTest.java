package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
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
        server.start(0);
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerSettings.PROPERTY);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void signIn(BrivoLor game, String email, String password) {
        AlertDialog dialog = game.dudial.dialSignIn(game);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.editText2)).setText(email);
        ((EditText) dialog.findViewById(R.id.editText3)).setText(password);
        dialog.findViewById(R.id.button1).performClick();
    }

    @Test
    public void signInRefusesAWrongPasswordAcceptsTheRightOneAndIsKeptUntilSignOut() throws Exception {
        String email = "carla@example.com";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()
                + "/Apps/BrivoLor3Login.php?accion=crearcuenta&email=" + email + "&password=clave9").build()).execute()) {
            assertEquals("si", r.body().string());
        }
        ActivityController<BrivoLor> first = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor game = first.get();
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        signIn(game, email, "otra");
        await(() -> game.confemail.isEmpty());
        assertEquals("", game.usergoogleid);
        assertEquals(0, game.login);

        signIn(game, " " + email + " ", "clave9");
        await(() -> email.equals(game.usergoogleid) && game.login == 1);

        // a restart: still signed in, the dialog's e-mail kept (slots 49 and 50)
        first.pause().stop().destroy();
        ActivityController<BrivoLor> second = Robolectric.buildActivity(BrivoLor.class).setup();
        BrivoLor again = second.get();
        assertEquals(email, again.usergoogleid);
        assertEquals(email, again.confemail);
        // the menu's account button signs out; a restart keeps it so
        await(() -> again.inicio == 1);
        long now = SystemClock.uptimeMillis();
        again.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, again.screenWidth * 0.3f, again.screenHeight * 0.75f, 0));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button1).performClick();
        second.pause().stop().destroy();
        assertEquals("", Robolectric.buildActivity(BrivoLor.class).create().get().usergoogleid);
    }
}
