package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.GameServerStub;

/**
 * Leaving an online duel by the duel's leave button (IndexedClickListener 5 -> finishDuel ->
 * DuelTurnCoroutine.runStartupSequence), against the game server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LeaveOnlineDuelTest {

    private static GameServerStub server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new GameServerStub();
        server.start(0);
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerSettings.PROPERTY);
    }

    @Test
    public void leaveButtonTellsTheOtherPlayerAndEndsTheOnlineDuel() throws Exception {
        BrivoLor app = Robolectric.buildActivity(BrivoLor.class).create().get();
        // an online duel of Finn against Eve on the board
        app.idusuario = "app-duel";
        app.usuario = "Finn";
        app.roomId = "3";
        app.idusuario2 = "eve";
        app.usuario2 = "Eve";
        app.online = 1;
        app.subsel = 1;
        app.dred = 1;
        app.liscon = 1;
        app.selecion = 4;

        app.confirmButton.performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (app.selecion != 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Eve is told that the duel is over (move 51)
        String url = ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=recibir&usuario=Eve&idusuario=eve&idusuario2=app-duel";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("termino"));
        }
        // the online duel is cleared as the newer code says, and the main menu is back (selecion 0)
        assertEquals(0, app.online);
        assertEquals(2, app.ooo);
        assertEquals("", app.usuario2);
        assertEquals("", app.idusuario2);
        assertEquals(0, app.subsel);
        assertEquals(0, app.dred);
        assertEquals(0, app.liscon);
    }
}
