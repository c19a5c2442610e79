/*
 * Builds the game under a language qualifier and checks the card tables it fills: a card's number
 * by name, its texts through mostrardetalle and a stat through mostrardato.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card tables as the running game builds them: a card's numbers and effect text in the chosen language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardDataTest {

    @Test
    @Config(qualifiers = "pt")
    public void cardDetailInPortuguese() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        // Medicina Roja is card 53; mostrardetalle's first argument picks the field, 2 giving the
        // effect text and 1 the card type.
        assertEquals(53, game.numeracion("Medicina Roja"));
        assertEquals("Aumente seus pontos vitais em 500.", game.mostrardetalle(2, "Medicina Roja"));
        assertEquals("Magica", game.mostrardetalle(1, "Medicina Roja"));
    }

    @Test
    @Config(qualifiers = "en")
    public void cardDetailInEnglishAndTheNewerCardsHaveTheirTexts() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        assertEquals("Increase your life points by 500.", game.mostrardetalle(2, "Medicina Roja"));
        // The name list has exactly totcartas entries, and the newest cards, such as index 723,
        // have English effect text.
        assertEquals(game.totcartas, game.lista.length);
        assertEquals("When this card is sent to the Graveyard, increase your opponent's Life Points by 1000 points",
                game.info.todastexto[723]);
        assertEquals(3000, game.mostrardato(0, game.tonombres[0]));
    }
}
