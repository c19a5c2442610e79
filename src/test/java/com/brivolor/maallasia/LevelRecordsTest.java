/*
 * Checks that level win and loss counts survive a restart. It changes one entry of levels' wins
 * and one of levelTracker's loses, writes them with saveGame to slots 55 and 56, and checks that a
 * second activity started afterwards holds the same values.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level records (save slots 55 and 56) are read back when the game starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LevelRecordsTest {

    private BrivoLor start() {
        // setup() runs create, start and resume, so whatever the start path loads is in place
        // before the assertions.
        return Robolectric.buildActivity(BrivoLor.class).setup().get();
    }

    @Test
    public void levelRecordsSurviveARestart() {
        BrivoLor game = start();
        game.levels.getWins()[4] = 3;
        game.levelTracker.getLoses()[2] = 1;
        game.saveGame(55);
        game.saveGame(56);

        BrivoLor again = start();
        assertEquals(3, again.levels.getWins()[4]);
        assertEquals(1, again.levelTracker.getLoses()[2]);
    }
}
