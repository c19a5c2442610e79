package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The touches on the lists (CardStats.handleTouch: the online lobby, screen 3; the card list, screen 9) move through the lists the game fills. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListCursorTest {
    BrivoLor game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(BrivoLor.class).create().get();
        game.selecion = 3;
        game.online = 1;
        game.subsel = 0;
    }

    void touch(double fx, double fy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (game.screenWidth * fx), (float) (game.screenHeight * fy), 0);
        game.onTouchEvent(down);
        down.recycle();
    }

    /** On the first row of a later page (inicia 25) the left arrow asks for the previous page. */
    @Test
    public void theLeftArrowOnAPagesFirstRowAsksForThePreviousPage() {
        game.flagTotal = 0;
        for (int i = 0; i < 25; i++) game.onlinever[i][0] = "u" + i;
        game.total = 60;
        game.inicia = 25;
        game.l = 0;

        touch(0.07, 0.39);

        assertEquals(4, game.actionCode);
        assertEquals(-1, game.pageDirection);
        assertEquals(0, game.inicia);
    }

    /** In the received challenges the left arrow moves the shown challenge (columnCount) up one row. */
    @Test
    public void theChallengeListsLeftArrowMovesUpOneRow() {
        game.flagTotal = 1;
        for (int i = 0; i < 3; i++) {
            game.onlinerec[i][0] = "id" + i;
            game.onlinerec[i][1] = "name" + i;
        }
        game.columnCount = 2;

        touch(0.31, 0.325);

        assertEquals(1, game.columnCount);
    }

    /** A cell of the card list (screen 9) on the page from ldde 20 opens its card: the third cell, card 22. */
    @Test
    public void aCellOfTheCardListOpensItsCard() {
        game.selecion = 9;
        game.ldde = 20;
        game.l = 0;

        touch(0.47, 0.30);

        assertEquals(22, game.l);
    }
}
