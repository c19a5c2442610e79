package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The card list (selecion 9) and the deck editor (selecion 1), drawn by the game view of the running BrivoLor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /** BrivoLor started, once its loop has the renderers of the card list and the deck editor. */
    static BrivoLor started() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        GameLoopThread loop = game.status.gameLoopThread;
        for (int i = 0; i < 400 && (loop.getReadyStage9() != 1 || loop.getReadyStage1() != 1); i++) {
            Thread.sleep(50);
        }
        return game;
    }

    static Bitmap screen(BrivoLor game, int selecion) {
        game.selecion = selecion;
        Bitmap bitmap = Bitmap.createBitmap(game.boardWidth, game.boardHeight2, Bitmap.Config.ARGB_8888);
        game.status.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean differs(Bitmap a, Bitmap b, double x0, double y0, double x1, double y1) {
        for (int y = (int) (a.getHeight() * y0); y < (int) (a.getHeight() * y1); y++)
            for (int x = (int) (a.getWidth() * x0); x < (int) (a.getWidth() * x1); x++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) return true;
        return false;
    }

    @Test
    public void cardListDrawsItsPageAndScrollsToTheNext() throws Exception {
        BrivoLor game = started();
        assertTrue(game.deckStateAlt instanceof DuelRenderer);
        game.ordenar();
        game.setSelectedIndex2(0);
        Bitmap first = screen(game, 9);
        // a touch on the right arrow (x 85-95%, y 35-45%): the list moves on by ten cards
        game.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                game.screenWidth * 0.9f, game.screenHeight * 0.4f, 0));
        Bitmap second = screen(game, 9);
        assertEquals(10, game.ldde);
        assertEquals(10, game.l);
        // the page line over the list (y 15.5-20%) reads page 2, and the left arrow (x 0-10%, y 35-45%) appears
        assertTrue(differs(first, second, 0.02, 0.155, 0.77, 0.20));
        assertTrue(differs(first, second, 0.0, 0.35, 0.10, 0.45));
        assertNotEquals(first.getPixel(5, 5), 0);
    }

    @Test
    public void deckEditorShowsTheCopiesOfTheLoadedDeckInItsMode() throws Exception {
        BrivoLor game = started();
        assertTrue(game.dialogFactory instanceof DuelBoardRenderer);
        game.nt[5] = 3;
        game.mydecks[0].getNumbers()[0] = 5;
        game.cargardeck(0);
        assertEquals(1, game.nd[5]);
        assertEquals(2, game.nt[5]);
        game.ordenar();
        game.setSelectedIndex2(0);
        game.dot = 0;
        Bitmap deck = screen(game, 1);
        game.dot = 2;
        Bitmap side = screen(game, 1);
        // card 5 is the first of the list; its count in the deck (1) is written at the cell's
        // lower right (about 23%, 38%); the side deck holds none of it, so there is no count there
        assertTrue(differs(deck, side, 0.20, 0.33, 0.25, 0.40));
    }
}
