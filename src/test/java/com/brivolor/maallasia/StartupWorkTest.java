/*
 * Exercises the start-up work that runs when BrivoLor's activity is set up. Each start builds a
 * new activity and idles the main looper so its posted work runs. One test plants a file in the
 * cache directory and checks that a start removes it. It also checks that the new version's news
 * dialog shows on the first start but not on the second, once versionanterior matches codeversion.
 * The other test saves a game dated yesterday with four diamonds, grants fine location, and
 * expects a fifth diamond on the next start but none on a start the same day.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start-up work of StartupCoroutine, run when the game starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartupWorkTest {

    @Before
    public void english() {
        // The news text is matched in English, so the default locale is fixed before each test.
        Locale.setDefault(Locale.US);
    }

    private BrivoLor start() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static String text(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void cacheWipedAndNewVersionNewsShownOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = new File(app.getCacheDir(), "old.webp");
        assertTrue(old.createNewFile());

        BrivoLor game = start();
        assertFalse(old.exists());
        assertTrue(text(ShadowAlertDialog.getLatestAlertDialog()).startsWith("BrivoLor Version 1.724"));
        assertEquals(game.codeversion, game.versionanterior);

        ShadowAlertDialog.reset();
        start();
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(later == null || !text(later).startsWith("BrivoLor Version"));
    }

    @Test
    public void locationDiamondOnTheFirstStartOfADay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BrivoLor game = start();
        // Setting the day to yesterday's day of the year and saving with grabar(0) makes the next
        // start see a new day.
        game.diaactual = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        game.diamonds = 4;
        game.grabar(0);

        BrivoLor nextDay = start();
        // idleFor moves the looper's clock on four seconds, so work posted with a delay runs
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(5, nextDay.diamonds);

        nextDay.diaactual = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        nextDay.grabar(0);
        BrivoLor sameDay = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(5, sameDay.diamonds);
    }
}
