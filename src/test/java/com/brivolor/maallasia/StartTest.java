package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** BrivoLor started from the launcher intent comes up on the main menu, its buttons shown once loaded. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartShowsTheMainMenuWithItsButtons() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brivolor.maallasia.androidx-startup");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class, launch).setup().get();
        for (int i = 0; i < 200 && game.boardView == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The timer (Duel_Timer, run by DuelTimerTask while the game is in front) turns the loading
        // picture into the menu's buttons once loading is done.
        for (int i = 0; i < 200 && game.inicio != 1; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(0, game.selecion);
        assertEquals(1, game.inicio);
        assertTrue(game.getApplication() instanceof MyApplication);
        assertNotNull("the main menu's renderer is built", game.boardView);
        // The game view draws screen 0 with it: the picture is not one plain colour.
        Bitmap screen = Bitmap.createBitmap(game.boardWidth, game.boardHeight2, Bitmap.Config.ARGB_8888);
        game.status.draw(new Canvas(screen));
        assertTrue(colours(screen) > 1);
        // The menu it shows once loaded (the portrait layout) is composed with its buttons: the Duel
        // button's green at the start of the first row, on the dark background.
        Bitmap menu = game.boardView.leftArrow;
        assertNotNull(menu);
        assertTrue(colours(menu) > 4);
        int duelButton = menu.getPixel((int) (menu.getWidth() * 0.2), (int) (menu.getHeight() * 0.17));
        assertTrue("green button at the Duel position", android.graphics.Color.green(duelButton) > android.graphics.Color.red(duelButton));
        // and the screen shows it: the same button is drawn at its place on the game view.
        int onScreen = screen.getPixel((int) (screen.getWidth() * 0.2), (int) (screen.getHeight() * 0.17));
        assertTrue("the Duel button is drawn on the screen", android.graphics.Color.green(onScreen) > android.graphics.Color.red(onScreen));
    }

    private static int colours(Bitmap b) {
        java.util.HashSet<Integer> seen = new java.util.HashSet<>();
        for (int y = 0; y < b.getHeight(); y += 4)
            for (int x = 0; x < b.getWidth(); x += 4) seen.add(b.getPixel(x, y));
        return seen.size();
    }
}
