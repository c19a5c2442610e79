package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The turn steps of the running duel (the draws, the standby costs, the lasting effect of Jarra de
 * Captura de Dragones, the online play order), each taken through the timer's duel step jfases or
 * the step that runs it, on a duel started with the play-order choice (DialogClickListener kind 6).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TurnStepsTest {
    BrivoLor game;

    /** The running game, its own timer never started, a duel against level 1 with a 40-card deck; orden 0 plays first. */
    private void duel(int orden) {
        game = TributeTouchTest.started();
        java.util.Arrays.fill(game.nd, 0);
        int enDeck = 0;
        for (int c = 0; c < game.totcartas && enDeck < 40; c++) {
            if (!game.tonombres[c].equals("") && c != 258 && c != 386) {
                game.nd[c] = Math.min(3, 40 - enDeck);
                enDeck += game.nd[c];
            }
        }
        game.columnCount = 1;
        String[] items = {"Primero", "Segundo"};
        new DialogClickListener(items, game, 6).onClick(new AlertDialog.Builder(game).create(), orden);
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The hand entries (hand, whose owner flags are 1) that name a card of the deck in the hand (position 1). */
    private static int enMano(int[] mano, int[] propia, int[] pos) {
        int n = 0;
        for (int k = 0; k < mano.length; k++) if (mano[k] >= 0 && propia[k] == 1 && pos[mano[k]] == 1) n++;
        return n;
    }

    /** A card of the deck (first free index) face up in the spell/trap slot s of its side. */
    private int boca(String[] nombres, int[] pos, int[] cara, int[] zona, int s, int carta) {
        int i = 0;
        while (!nombres[i].equals("") && pos[i] != 0) i++;
        nombres[i] = game.tonombres[carta];
        pos[i] = 3;
        cara[i] = 0;
        zona[s] = i;
        return i;
    }

    @Test
    public void theDrawsPutTheCardsInTheHandsAndDeseosSolemnesGivesLifePoints() {
        duel(0);
        assertEquals("the player's opening hand", 5, enMano(game.handmio, game.chandmio, game.ppla));
        assertEquals("the computer's opening hand", 5, enMano(game.handopo, game.chandopo, game.popo));

        boca(game.players, game.ppla, game.fpla, game.ca2mio, 0, 258);
        game.nphase = 5;
        game.jfases();
        assertEquals("the player's draw", 6, enMano(game.handmio, game.chandmio, game.ppla));
        idle(4600);
        assertEquals("500 for the player's Deseos Solemnes", 8500, game.lp2);

        game.nphase = 11;
        game.jfases();
        assertEquals("the computer's draw", 6, enMano(game.handopo, game.chandopo, game.popo));
        idle(3600);
        assertEquals("no Deseos Solemnes of the computer's", 8000, game.lp1);
    }

    @Test
    public void theStandbyPhaseTakesTheCostsOfTheSideWhoseTurnItIs() {
        duel(0);
        boca(game.players, game.ppla, game.fpla, game.ca2mio, 0, 386);
        game.nphase = 6;
        game.jfases();
        assertEquals(7, game.nphase);
        assertEquals("Tierra Ardiente costs the player 500", 7500, game.lp2);

        int orden = boca(game.abuelos, game.popo, game.fopo, game.ca2opo, 1, 495);
        game.lp1 = 600;
        game.nphase = 0;
        game.jfases();
        idle(200);
        assertEquals("an Orden Imperial the computer can't pay goes to the graveyard", 5, game.popo[orden]);
        assertEquals(60, game.ca2opo[1]);
    }

    @Test
    public void jarraDeCapturaDeDragonesTurnsTheDragonsToDefenceAndStopsTheirAttack() {
        duel(0);
        int dragon = -1;
        for (int c = 0; c < game.totcartas && dragon < 0; c++) {
            if (game.duelFragment6.lookupCardAttribute(0, game.tonombres[c]).equals("Dragon")) dragon = c;
        }
        assertTrue(dragon >= 0);
        int n = 0;
        while (!game.abuelos[n].equals("") && game.popo[n] != 0) n++;
        game.abuelos[n] = game.tonombres[dragon];
        game.popo[n] = 2;
        game.topo[n] = 0;
        game.ca1opo[0] = n;
        game.clasi2[0] = 1;
        game.ataca2 = 0;
        game.ataco2 = 60;
        boca(game.players, game.ppla, game.fpla, game.ca2mio, 0, 44);
        game.nphase = 8;

        game.continuas(0, 0);
        idle(200);
        assertEquals("defence position", 7, game.topo[n]);
        assertEquals("its attack is stopped", 60, game.ataca2);
    }

    @Test
    public void theOtherPlayersPlayOrderResetsItsCardsAndSaysWhatItChose() {
        duel(0);
        game.popo[3] = 2;
        game.fopo[3] = 0;
        int dialogos = ShadowDialog.getShownDialogs().size();
        game.procesarminterno("Segundo", 0);
        idle(100);
        assertEquals(0, game.nphase);
        assertEquals(0, game.popo[3]);
        assertEquals(7, game.fopo[3]);
        assertTrue("the notice", ShadowDialog.getShownDialogs().size() > dialogos && ShadowDialog.getLatestDialog().isShowing());
    }
}
