package com.brivolor.maallasia;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card list screen (selecion 9) draws a page of cards from the game's tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardListTest {

    @Test
    public void cardListDrawsItsPage() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        game.nd[0] = 1;
        game.ordenar();
        Bitmap screen = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        game.deckStateAlt.selecion(new Canvas(screen), 9);
        // the first slot of the page (x 10-25%, y 20-40%) holds card 0's picture, not the background beside it
        assertNotEquals(screen.getPixel(20, 300), screen.getPixel(94, 288));
    }
}
