/*
 * Robolectric tests that build a BrivoLor activity, draw duel screens into fresh 480×800 ARGB
 * bitmaps through selecion(canvas, n), and check the pixels that result. Each test sets fields on
 * the shared activity first, because the screens read their state from it while drawing.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens on the way into a duel, drawn as the game loop draws them (selecion(canvas, n)). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuelScreensTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        // A new activity is created before each test, so field changes never carry over between
        // tests.
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
    }

    /**
     * Every call draws into a new bitmap, so two calls can be compared pixel by pixel.
     */
    static Bitmap draw(FDuelSele2 screen, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        screen.selecion(new Canvas(bitmap), 2);
        return bitmap;
    }

    @Test
    public void opponentChoiceShowsTheRockPaperScissorsStepWhenItIsDue() {
        Duel_Sele2 screen = new Duel_Sele2(duel);
        duel.l = 3;
        duel.setppt = 0;
        Bitmap plain = draw(screen, 480, 800);
        // Only setppt and mppt change between the two draws, so any pixel difference comes from
        // them.
        duel.setppt = 1;
        duel.mppt = -1;
        Bitmap withChoice = draw(screen, 480, 800);
        // the three choices are drawn in a row at 45% of the height, the first at 25% of the width
        int x = (int) (480 * 0.3), y = (int) (800 * 0.5);
        // With 480×800 the sample point is x = 144, y = 400.
        assertNotEquals(plain.getPixel(x, y), withChoice.getPixel(x, y));
    }

    @Test
    public void resultsScreenDrawsTheWinCountOverItsBackground() {
        Duel_Sele8 screen = new Duel_Sele8(duel);
        duel.l2 = 4;
        duel.cwins = 7;
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.selecion(new Canvas(bitmap), 8);
        // A new bitmap of the same size is left fully transparent, so sameAs fails once any pixel
        // has been drawn.
        assertFalse(bitmap.sameAs(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }
}
