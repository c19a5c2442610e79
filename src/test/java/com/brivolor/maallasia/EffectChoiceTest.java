package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first option of an effect's choice on the duel board (CardStats.handleTouch, screen 4) acts on the duel's tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EffectChoiceTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena}) {
            Arrays.fill(a, 60);
        }
        duel.selecion = 4;
        duel.subsel = 0;
        duel.difficulty = 0;
    }

    void touchFirstOption() {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) (duel.screenWidth * 0.28), (float) (duel.screenHeight * 0.41), 0);
        duel.onTouchEvent(down);
        down.recycle();
    }

    /** Card 506 with option 1 chosen (opcion) special-summons the card 505 of the deck, not the 504. */
    @Test
    public void card506SummonsTheCardOfTheChosenOption() {
        duel.players[20] = duel.tonombres[504];
        duel.players[21] = duel.tonombres[505];
        duel.activa = 506;
        duel.opcion = 1;

        touchFirstOption();

        assertEquals(21, duel.ca1mio[0]);
    }

    /** Card 669 special-summons itself from the chain entry that holds it (pcadena 1). */
    @Test
    public void card669SummonsItselfFromItsChainEntry() {
        duel.players[15] = duel.tonombres[669];
        duel.ppla[15] = 1;
        duel.cadena[3] = 15;
        duel.ccadena[3] = 1;
        duel.pcadena[3] = 1;
        duel.activa = 669;

        touchFirstOption();

        assertEquals(15, duel.ca1mio[0]);
    }
}
