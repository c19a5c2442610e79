/*
 * Tests that the duel screen (selecion 4) draws something by drawing it into offscreen bitmaps. In
 * portrait it uses boardRenderer2 and in landscape boardRenderer2Alt. A drawing counts as present
 * when it differs from a blank bitmap of the same size.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The duel board (selecion 4), drawn as DuelView draws it: the portrait board on a portrait screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuelBoardTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
    }

    Bitmap drawBoard() {
        // 480x800 is a portrait bitmap, matching the orientation the first test asserts.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        duel.boardRenderer2.selecion(new Canvas(bitmap), 4);
        return bitmap;
    }

    @Test
    public void portraitBoardDrawsAtSelecion4() {
        assertEquals("vertical", BrivoLor.getScreenOrientation(duel));
        duel.selecion = 4;
        duel.lp1 = 8000;
        duel.lp2 = 8000;
        Bitmap full = drawBoard();
        // A fresh ARGB_8888 bitmap is fully transparent, so any drawn pixel makes sameAs false.
        assertFalse(full.sameAs(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        // the board shows the player's life points
        duel.lp1 = 3000;
        // Only lp1 changed, from 8000 to 3000, so a differing bitmap shows that the life-point
        // text is part of the drawing.
        assertFalse(drawBoard().sameAs(full));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBoardDrawsOnALandscapeScreen() {
        assertEquals("horizontal", BrivoLor.getScreenOrientation(duel));
        duel.selecion = 4;
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        // The landscape renderer gets the swapped 800x480 size, matching the "land" qualifier that
        // makes getScreenOrientation return "horizontal".
        duel.boardRenderer2Alt.selecion(new Canvas(bitmap), 4);
        assertFalse(bitmap.sameAs(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
    }
}
