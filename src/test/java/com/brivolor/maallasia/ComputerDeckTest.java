package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The computer opponent's decks (Duel_DeckContra) as the duel loads them into abuelos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComputerDeckTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        for (int i = 0; i < duel.tonombres.length; i++) {
            duel.tonombres[i] = "carta" + i;
        }
    }

    static Map<String, Integer> count(String[] deck) {
        Map<String, Integer> m = new HashMap<>();
        for (String s : deck) {
            if (!s.isEmpty()) m.merge(s, 1, Integer::sum);
        }
        return m;
    }

    @Test
    public void firstOpponentGetsItsListShuffled() {
        new Duel_DeckContra().deckcontra(0, duel);
        Map<String, Integer> cards = count(duel.abuelos);
        assertEquals(44, cards.values().stream().mapToInt(Integer::intValue).sum());
        // list 0 holds card 447 twice and card 58 twice; the shuffle only moves them
        assertEquals(Integer.valueOf(2), cards.get("carta447"));
        assertEquals(Integer.valueOf(2), cards.get("carta58"));
        assertFalse(duel.abudeckfs[0].isEmpty());
    }

    @Test
    public void everyOpponentDeckHoldsOnlyCardsOfTheTable() {
        for (int cual = 0; cual < 22; cual++) {
            new Duel_DeckContra().deckcontra(cual, duel);
            for (String s : duel.abuelos) {
                assertTrue("opponent " + cual + ": " + s, s.isEmpty() || s.startsWith("carta"));
            }
            assertTrue("opponent " + cual, count(duel.abuelos).size() > 10);
        }
    }
}
