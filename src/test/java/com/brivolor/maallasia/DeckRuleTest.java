package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The deck editor (selecion 1) of the running BrivoLor adds a touched card to the deck under the deck's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeckRuleTest {

    /** A touch on the trunk list's second cell (x 25-40%, y 20-40%), then the menu's first button. */
    static void addSecondCard(BrivoLor game) {
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                game.screenWidth * 0.3f, game.screenHeight * 0.3f, 0));
        ShadowLooper.idleMainLooper();
        game.botonesdeck[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTouchedCardJoinsTheDeckAndAFourthCopyIsRefused() throws Exception {
        BrivoLor game = ScreensTest.started();
        java.util.Arrays.fill(game.nd, 0);
        java.util.Arrays.fill(game.ns, 0);
        java.util.Arrays.fill(game.nt, 0);
        game.nt[7] = 1;
        game.nt[9] = 5;
        game.selecion = 1;
        // the header's list name (x 2-50%, y 15-20%) turns the deck's list to the trunk's
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                game.screenWidth * 0.25f, game.screenHeight * 0.17f, 0));
        // the list holds the trunk's cards first: card 7, then card 9 in the second cell
        assertEquals(game.tonombres[9], game.lista[1]);

        addSecondCard(game);
        assertEquals(View.GONE, game.vistas.get("detallecarta").getVisibility());
        assertEquals(1, game.nd[9]);
        assertEquals(4, game.nt[9]);

        addSecondCard(game);
        addSecondCard(game);
        assertEquals(3, game.nd[9]);
        // a fourth copy stays in the trunk
        addSecondCard(game);
        assertEquals(3, game.nd[9]);
        assertEquals(2, game.nt[9]);
    }

    @Test
    public void aSideDeckCardStaysOutOfAFullDeck() throws Exception {
        BrivoLor game = ScreensTest.started();
        java.util.Arrays.fill(game.nd, 0);
        java.util.Arrays.fill(game.ns, 0);
        java.util.Arrays.fill(game.nt, 0);
        // a deck of 60 cards (three each of cards 10 to 29) and card 9 in the side deck
        for (int carta = 10; carta < 30; carta++) game.nd[carta] = 3;
        game.ns[9] = 1;
        game.selecion = 1;
        // the header's list name twice: the trunk, then the side deck
        for (int i = 0; i < 2; i++) {
            game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    game.screenWidth * 0.25f, game.screenHeight * 0.17f, 0));
        }
        assertEquals(game.tonombres[9], game.lista[0]);
        // the first cell (x 10-25%, y 20-40%), then the menu's first button
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                game.screenWidth * 0.17f, game.screenHeight * 0.3f, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("+ Deck", game.botonesdeck[0].getText().toString());
        game.botonesdeck[0].performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, game.nd[9]);
        assertEquals(1, game.ns[9]);
    }
}
