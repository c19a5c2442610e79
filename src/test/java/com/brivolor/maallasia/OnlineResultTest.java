package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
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

/** The end of an online duel, against the game server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineResultTest {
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

    private static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void anOnlineDuelsWinGoesToTheAccountsWinsOnTheServer() throws Exception {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        game.duelTimer.stop();
        game.usuario = "Ann";
        game.idusuario = "ann-id";
        game.usergoogleid = "";
        game.online = 1;
        game.gano = 2;

        game.resulmodt(1, 0);
        assertEquals(3, game.gano);
        assertEquals("the win screen", 5, game.selecion);

        String ganadas = "";
        for (int t = 0; t < 100 && !ganadas.equals("3"); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            ganadas = get(ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=ggano&idusuario=ann-id");
        }
        assertEquals("the server's count of the account's wins", "3", ganadas);
    }
}
