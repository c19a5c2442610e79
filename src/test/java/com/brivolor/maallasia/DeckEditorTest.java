package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the main menu: the deck editor (selecion 1) keeps every owned card and switches its list; the card list (selecion 9) details a card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeckEditorTest {

    /** BrivoLor (re)started, on its main menu with the buttons (inicio 1). */
    static BrivoLor menu() throws InterruptedException {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        for (int i = 0; i < 200 && game.inicio != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return game;
    }

    /** An earlier play left 2 of card 7 and 3 of card 9 in the trunk (save slot 3); the game restarts. */
    static BrivoLor withTrunk() throws InterruptedException {
        BrivoLor game = menu();
        game.nt[7] = 2;
        game.nt[9] = 3;
        game.saveGame(3);
        return menu();
    }

    static void touch(BrivoLor game, double fx, double fy) {
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) (game.screenWidth * fx), (float) (game.screenHeight * fy), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyOwnedCopySurvivesTwoEditorEntriesAndARestart() throws Exception {
        BrivoLor game = withTrunk();
        // and deck 1 holds two of card 9, its side deck one of card 7 (save slot 36)
        game.mydecks[0].getNumbers()[0] = 9;
        game.mydecks[0].getNumbers()[1] = 9;
        game.mydecks[0].getExtras()[0] = 7;
        game.grabarJSON(36);
        game = menu();
        for (int vez = 0; vez < 2; vez++) {
            // the deck editor's menu button (x 52-68%, y 16-25%), then its back button (top left)
            touch(game, 0.6, 0.2);
            assertEquals(1, game.selecion);
            touch(game, 0.07, 0.07);
            assertEquals(0, game.selecion);
        }
        game = menu();
        touch(game, 0.6, 0.2);
        assertEquals(2, game.nd[9]);
        assertEquals(1, game.nt[9]);
        assertEquals(1, game.ns[7]);
        assertEquals(1, game.nt[7]);
    }

    @Test
    public void theEditorsHeaderSwitchesTheListAndItsOrder() throws Exception {
        BrivoLor game = withTrunk();
        touch(game, 0.6, 0.2);
        assertEquals(game.tonombres[7], game.lista[0]);
        // the list's name in the header (x 2-50%, y 15-20%): the trunk; its order label right of it: by attack
        touch(game, 0.25, 0.17);
        assertEquals(1, game.dot);
        touch(game, 0.75, 0.17);
        assertEquals(1, game.ord);
        assertEquals(game.tonombres[9], game.lista[0]);
        // the first card (x 10-25%, y 20-40%) goes from the trunk into the deck by the menu's first button
        touch(game, 0.17, 0.3);
        assertEquals("+ Deck", game.botonesdeck[0].getText().toString());
        game.botonesdeck[0].performClick();
        assertEquals(1, game.nd[9]);
        assertEquals(2, game.nt[9]);
        // the editar banner (x 35-100% of the top strip) then the list's name: side deck, deck again
        touch(game, 0.7, 0.07);
        assertEquals(2, game.dot);
        touch(game, 0.25, 0.17);
        assertEquals(0, game.dot);
        // three orders on: only spells
        for (int i = 0; i < 3; i++) touch(game, 0.75, 0.17);
        assertEquals(4, game.ord);
        assertEquals("Magica", game.mostrardetalle(1, game.lista[0]));
    }

    @Test
    public void aTouchedCardOfTheCardListShowsItsDetailAndNoDeckButtons() throws Exception {
        BrivoLor game = withTrunk();
        // the card list's menu button (x 16-48%, y 27-36%), then its second card
        touch(game, 0.3, 0.31);
        assertEquals(9, game.selecion);
        touch(game, 0.32, 0.3);
        String nombre = game.lista[1];
        String detalle = game.titleView.getText().toString();
        assertTrue(detalle.startsWith(nombre + "\nATK: " + game.mostrardato(0, nombre) + "  DEF: " + game.mostrardato(1, nombre)));
        assertTrue(detalle.contains(": " + game.mostrardato(2, nombre) + "\n" + game.mostrardetalle(1, nombre) + " / " + game.mostrardetalle(0, nombre)));
        assertTrue(detalle.endsWith(game.mostrardetalle(2, nombre)));
        assertSame(game.rootLayout, game.scrollView.getParent());
        assertEquals(View.VISIBLE, game.scrollView.getVisibility());
        View botones = game.vistas.get("detallecarta");
        assertTrue(botones == null || botones.getVisibility() != View.VISIBLE);
        // its back button (x 44-56%, y 64-70%): the menu, the detail hidden
        touch(game, 0.5, 0.67);
        assertEquals(0, game.selecion);
        assertEquals(View.GONE, game.scrollView.getVisibility());
    }

    @Test
    public void anEmptyCellOfTheCardListShowsNoDetail() throws Exception {
        BrivoLor game = withTrunk();
        touch(game, 0.3, 0.31);
        touch(game, 0.32, 0.3);
        assertEquals(View.VISIBLE, game.scrollView.getVisibility());
        // the right arrow (x 85-95%, y 35-45%) to the page of the cards that have no name (550 on), then its first cell
        for (int i = 0; i < 60 && game.ldde < 550; i++) touch(game, 0.9, 0.4);
        touch(game, 0.17, 0.3);
        assertEquals("", game.lista[game.l]);
        assertEquals(View.GONE, game.scrollView.getVisibility());
    }
}
