package com.brivolor.maallasia;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** BoardView's screens (the online lobby, screen 3; the deck list, screen 10) follow the game's older fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineLobbyAndDeckListTest {

    /** BrivoLor started, once its loop has built the online lobby's and the deck list's BoardView. */
    static BrivoLor started() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        GameLoopThread loop = game.status.gameLoopThread;
        for (int i = 0; i < 400 && (loop.getDialogHolderReady() != 1 || loop.getBoardViewAltReady() != 1); i++) {
            Thread.sleep(50);
        }
        return game;
    }

    @Test
    public void onlineLobbyShowsThePlayerWhenOnline() throws Exception {
        BrivoLor game = started();
        game.subsel = 0;
        game.online = 0;
        Bitmap off = ScreensTest.screen(game, 3);
        game.online = 1;
        Bitmap on = ScreensTest.screen(game, 3);
        // the lobby's user line ("Tu Usuario: ...") at x 32-90%, y 12-16%
        assertTrue(ScreensTest.differs(off, on, 0.32, 0.12, 0.90, 0.16));
    }

    @Test
    public void onlineRockPaperScissorsChoicesShowOnceMatched() throws Exception {
        BrivoLor game = started();
        game.online = 1;
        game.subsel = 1;
        game.setppt = 0;
        Bitmap before = ScreensTest.screen(game, 3);
        game.setppt = 1;
        Bitmap choices = ScreensTest.screen(game, 3);
        // the three choices in a row at x 25-75%, y 45-55%
        assertTrue(ScreensTest.differs(before, choices, 0.25, 0.45, 0.75, 0.55));
    }

    @Test
    public void deckListLabelFollowsTheSortOrder() throws Exception {
        BrivoLor game = started();
        game.ord = 0;
        Bitmap none = ScreensTest.screen(game, 6);
        game.ord = 1;
        Bitmap atk = ScreensTest.screen(game, 6);
        // the order label ("Sin Orden" / "Orden:ATK") right of the deck count, x 55-95%, y 15.5-20%
        assertTrue(ScreensTest.differs(none, atk, 0.55, 0.155, 0.95, 0.20));
    }
}
