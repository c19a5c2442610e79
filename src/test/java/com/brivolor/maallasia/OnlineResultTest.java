/*
 * Checks two ends of an online duel against one GameServerStub shared by the class. startServer
 * runs once before the tests and points ServerSettings.PROPERTY at the stub; stopServer stops it
 * and clears the property afterwards. get reads a server reply as text, so each test can see what
 * the game reported. The win test calls resulmodt directly and polls the server's win count. The
 * leave test clicks confirmButton, waits for the main menu, then checks the other player's
 * received moves and the cleared online fields.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.time.Duration;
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

/** The end of an online duel (a win; leaving it), against the game server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineResultTest {
    /**
     * One static server serves every test in the class, so its state persists between them.
     */
    private static GameServerStub server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new GameServerStub();
        // Port 0 lets the server take a free port, which baseUrl then reports.
        server.start(0);
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerSettings.PROPERTY);
    }

    private static String get(String url) throws IOException {
        // try-with-resources closes the response once its body has been read as a string.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void anOnlineDuelsWinGoesToTheAccountsWinsOnTheServer() throws Exception {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        // The duel timer is stopped so its steps cannot change the fields while resulmodt is
        // checked.
        game.duelTimer.stop();
        game.usuario = "Ann";
        game.idusuario = "ann-id";
        game.usergoogleid = "";
        game.online = 1;
        // gano starts at 2, and resulmodt(1, 0) must raise it to 3 and open screen 5.
        game.gano = 2;

        game.resulmodt(1, 0);
        assertEquals(3, game.gano);
        assertEquals("the win screen", 5, game.selecion);

        String ganadas = "";
        // The report reaches the server in the background. Up to 100 rounds each idle the looper
        // for 50 ms, sleep 50 ms and re-read the count until it is "3".
        for (int t = 0; t < 100 && !ganadas.equals("3"); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            ganadas = get(ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=ggano&idusuario=ann-id");
        }
        assertEquals("the server's count of the account's wins", "3", ganadas);
    }

    /** Leaving by the duel's leave button (IndexedClickListener 5 -> finishDuel -> DuelTurnCoroutine.runStartupSequence). */
    @Test
    public void leaveButtonTellsTheOtherPlayerAndEndsTheOnlineDuel() throws Exception {
        // Only onCreate runs, so the online fields set below are the ones the leave path reads.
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

        // confirmButton is the leave button that starts the end of the duel.
        app.confirmButton.performClick();
        // The wait is capped at 20 seconds of wall time. Each round idles the main looper, because
        // selecion returns to 0 only through posted work.
        long end = System.currentTimeMillis() + 20_000;
        while (app.selecion != 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs anything posted after selecion changed, before the fields are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Eve is told that the duel is over (move 51)
        assertTrue(get(ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=recibir&usuario=Eve&idusuario=eve&idusuario2=app-duel")
                .contains("termino"));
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
