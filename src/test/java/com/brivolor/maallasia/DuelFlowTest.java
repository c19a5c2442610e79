package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A duel against the computer from the Duel dialog to its end, on the board the duel's start sets up
 * and the timer's turn loop (its steps taken here one after another instead of on the timer's clock).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelFlowTest {
    BrivoLor game;
    Duel_Timer timer;

    /** The running game with a network, its own timer stopped, and a 40-card deck of monsters of level 4 or less. */
    private void start() {
        game = TributeTouchTest.started();
        timer = new Duel_Timer(game);
        game.contas = 1_000_000;
        OnlineTest.wifi(game);
        java.util.Arrays.fill(game.nd, 0);
        int enDeck = 0;
        for (int c = 0; c < game.totcartas && enDeck < 40; c++) {
            String clase = game.mostrardetalle(1, game.tonombres[c]);
            if (!game.tonombres[c].equals("") && !clase.equals("Magica") && !clase.equals("Trampa")
                    && game.mostrardato(2, game.tonombres[c]) <= 4) {
                game.nd[c] = Math.min(3, 40 - enDeck);
                enDeck += game.nd[c];
            }
        }
    }

    /** A touch on the game at the fractions fx, fy of its screen. */
    private void touch(double fx, double fy) {
        touchAt((int) (game.screenWidth * fx), (int) (game.screenHeight * fy));
    }

    /** A touch on the game at its pixel x, y. */
    private void touchAt(int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        game.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The duel board's phase button, where the portrait (or the landscape) board draws it. */
    private void touchPhaseButton() {
        touch(game.difficulty == 1 ? 0.87 : 0.8, game.difficulty == 1 ? 0.12 : 0.79);
    }

    /** Waits, letting the main looper run, until done holds. */
    private void await(BooleanSupplier done) {
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The Duel dialog's duel against the computer, level lvl chosen with the level screen's arrows, then
     * the play button: the rock-paper-scissors choices of who plays first (resetTurnState2) show.
     */
    private void toTheStep(int lvl) {
        AlertDialog duelo = game.dudial.crearDduelo(game);
        duelo.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) duelo.findViewById(R.id.button3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the level screen", 2, game.selecion);
        for (int i = 0; i < 30 && game.l > 0; i++) touch(0.1, 0.45);
        for (int i = 0; i < lvl; i++) touch(0.9, 0.45);
        assertEquals("the level the arrows chose", lvl, game.l);
        // The play button lets a level be played once the previous one is won three times.
        if (lvl > 0) game.getLevels().getWins()[lvl - 1] = 3;
        touch(0.5, 0.9);
        await(() -> game.setppt == 1);
        assertEquals("no choice yet", -1, game.mppt);
    }

    /**
     * toTheStep, the step won (the player takes rock, the computer's choice is made scissors), and the
     * play order orden chosen in the winner's dialog.
     */
    private void duelAgainstLevel(int lvl, int orden) {
        toTheStep(lvl);
        touch(0.3, 0.5);
        assertEquals("the player's rock", 0, game.mppt);
        game.oppt = 2;
        await(() -> DuelFlowTest.orderDialog() != null);
        AlertDialog[] order = {DuelFlowTest.orderDialog()};
        assertEquals("the opponent's deck is the level's", lvl, game.columnCount);
        shadowOf(order[0]).clickOnItem(orden);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the choices are gone", 0, game.setppt);
    }

    /** start, and the duel against level 0 played first up to the player's main phase 1. */
    private void playingFirst() {
        start();
        duelAgainstLevel(0, 0);
        for (int i = 0; i < 400 && game.nphase != 8; i++) steps();
    }

    /** The shown play-order dialog (its two items: first, second), or null. */
    static AlertDialog orderDialog() {
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null
                    && ((AlertDialog) d).getListView().getCount() == 2) found = (AlertDialog) d;
        }
        return found;
    }

    private static int count(int[] pos, String[] nombres, int p) {
        int n = 0;
        for (int i = 0; i < pos.length; i++) if (pos[i] == p && !nombres[i].equals("")) n++;
        return n;
    }

    /** One pass of the timer's duel steps; the player's phase button moves the player's turn on. */
    private void pass() {
        if (game.nphase >= 8 && game.nphase < 10) game.advancePhase();
        else if (game.nphase == 10) game.endTurn();
        steps();
    }

    /**
     * One pass of the timer's duel steps alone; then the computer's effect that runs on its own thread
     * (Duel_ActivaOpo.pactivaso, esperopo 1 while it runs; one the pass handed over is given time to start)
     * and the die or coin animation it shows (settip, which the game's drawing loop runs) are waited for, as the
     * timer's clock would.
     */
    private void steps() {
        int antes = game.activa2;
        timer.metodoTimer1();
        timer.metodoTimer4();
        timer.metodoTimer5();
        int efecto = game.activa2;
        for (int t = 0; t < 300 && (((Duel_ActivaOpo) game.duactivaopo).esperopo == 1 || game.settip != 0
                || efecto > 0 && efecto != antes && game.activa2 == efecto && t < 20); t++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Steps until done holds, giving the effects that run on other threads time (about 20 s at most). */
    private void stepUntil(BooleanSupplier done) {
        for (int t = 0; t < 200 && !done.getAsBoolean(); t++) {
            steps();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Steps until the chain that the computer's set trap may start (answering a summon or the battle phase) has
     * resolved and the board's animation has ended: an attack waits for both.
     */
    private void settle() {
        for (int i = 0; i < 50 && (game.countActiveSlots() > 0 || game.mmenn != 0); i++) steps();
    }

    /** The player's strongest monster in the hand. */
    private int strongestInHand() {
        int carta = -1;
        for (int i = 0; i < 60; i++) {
            if (game.ppla[i] == 1 && (carta < 0 || game.mostrardato(0, game.players[i]) > game.mostrardato(0, game.players[carta]))) carta = i;
        }
        return carta;
    }

    /** The first monster card of level nivel whose attack is at least desde and below hasta. */
    private int monster(int nivel, int desde, int hasta) {
        int c = 0;
        while (game.tonombres[c].equals("") || game.mostrardato(2, game.tonombres[c]) != nivel
                || game.mostrardato(0, game.tonombres[c]) < desde || game.mostrardato(0, game.tonombres[c]) >= hasta
                || game.mostrardetalle(1, game.tonombres[c]).equals("Magica")
                || game.mostrardetalle(1, game.tonombres[c]).equals("Trampa")) c++;
        return c;
    }

    /** The computer's hand made the cards mano first and card resto after them, as is its deck. */
    private void computersCards(int resto, int... mano) {
        int m = 0;
        for (int i = 0; i < 60; i++) {
            if (game.abuelos[i].equals("") || game.popo[i] > 1) continue;
            game.abuelos[i] = game.tonombres[game.popo[i] == 1 && m < mano.length ? mano[m++] : resto];
        }
    }

    /** The slot of card carta in zona, -1 when it is not there; carta -1: the first slot in use. */
    private static int slotOf(int[] zona, int carta) {
        for (int s = 0; s < 5; s++) if (zona[s] == carta || carta < 0 && zona[s] < 60) return s;
        return -1;
    }

    /** A touch on the player's hand card carta, at its tile's centre. */
    private void touchHand(int carta) {
        touchAt(game.xpla[carta] + game.screenWidth / 20, game.ypla[carta] + game.screenHeight / 20);
    }

    /** A touch on the first option (ATK) of the effect dialog the board draws (CardStats' first area). */
    private void answerFirstOption() {
        touch(game.difficulty == 1 ? 0.24 : 0.28, 0.41);
    }

    /** The first n cards of the player's hand. */
    private int[] handCards(int n) {
        int[] mano = new int[n];
        for (int i = 0, k = 0; i < 60 && k < n; i++) if (game.ppla[i] == 1 && !game.players[i].equals("")) mano[k++] = i;
        return mano;
    }

    /**
     * A touch on the hand card carta (where the board draws it) opens its summon menu, whose summon button takes it to
     * a zone; the menu's buttons hide again.
     */
    private int summonByTouch(int carta) {
        touchHand(carta);
        assertEquals("the summon menu", 1, game.menun);
        assertEquals("the chosen card", carta, game.cs[0]);
        Button llamar = game.firstOptionButton();
        assertEquals(View.VISIBLE, llamar.getVisibility());
        assertEquals(game.translate("Llamar"), llamar.getText().toString());
        llamar.performClick();
        await(() -> slotOf(game.ca1mio, carta) >= 0 && llamar.getVisibility() == View.GONE);
        return slotOf(game.ca1mio, carta);
    }

    /** The duel board as the game's view draws it (the portrait board, or the landscape one), at the screen's size. */
    private Bitmap board() {
        Bitmap b = Bitmap.createBitmap(game.screenWidth, game.screenHeight, Bitmap.Config.ARGB_8888);
        if (game.difficulty == 0) game.boardRenderer2.selecion(new Canvas(b), 4);
        else game.boardRenderer2Alt.selecion(new Canvas(b), 4);
        return b;
    }

    @Test
    public void aDuelStartsOnADealtBoardAndTheComputersFirstTurnHandsOver() {
        start();
        duelAgainstLevel(1, 1);

        assertEquals(4, game.selecion);
        assertEquals(0, game.nphase);
        assertEquals("the player's hand", 5, count(game.ppla, game.players, 1));
        assertEquals("the player's deck", 35, count(game.ppla, game.players, 0));
        assertEquals("the computer's hand", 5, count(game.popo, game.abuelos, 1));
        for (int e : game.efca) assertEquals(-1, e);

        for (int i = 0; i < 200 && game.nphase != 8; i++) pass();
        assertEquals("the player's main phase", 8, game.nphase);
        assertEquals("the player drew", 34, count(game.ppla, game.players, 0));
        assertEquals("no attack on the duel's first turn", 8000, game.lp2);
    }

    /** Deck list 10 leaves one of its 40 slots blank; dealt with the blank first, the duel still begins. */
    @Test
    public void aDeckDealtWithItsBlankSlotFirstStillBegins() {
        start();
        duelAgainstLevel(10, 0);
        int blanco = 0;
        while (!game.abuelos[blanco].equals("")) blanco++;
        assertTrue("list 10's blank is among its 40 slots", blanco < 40);
        // the shuffle's outcome with the blank first: the deal goes by slot, so the names alone change places
        game.abuelos[blanco] = game.abuelos[0];
        game.abuelos[0] = "";

        for (int i = 0; i < 20 && game.nphase != 8; i++) steps();
        assertEquals("the player's main phase 1", 8, game.nphase);
    }

    @Test
    public void aDuelPlayedToItsEndRecordsTheResultInTheLevelsRecord() {
        start();
        int perdidas = game.levels.getLoses()[2];
        int perdio = game.perdio;
        duelAgainstLevel(2, 0);
        assertEquals(6, game.nphase);

        for (int i = 0; i < 20000 && game.selecion == 4; i++) pass();

        assertEquals("the player who never plays a card loses", 2, game.resultCode);
        assertEquals(perdio + 1, game.perdio);
        assertEquals(perdidas + 1, game.levels.getLoses()[2]);
        assertEquals("back to the menu", 0, game.selecion);
        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).setup().get();
        assertEquals("saved", perdidas + 1, again.levels.getLoses()[2]);
    }

    /** Playing first, the battle phase of the duel's first turn refuses the summoned monster's attack. */
    @Test
    public void noAttackOnTheDuelsFirstTurn() {
        playingFirst();
        int s = summonByTouch(strongestInHand());
        touchPhaseButton();
        assertEquals("battle phase", 9, game.nphase);

        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        assertEquals("refused", 60, game.ataca);
        steps();
        assertEquals("no damage", 8000, game.lp1);
    }

    /** Playing first, a touch on a hand card opens its menu; its summon button takes it to a zone through the turn loop. */
    @Test
    public void aTouchedHandCardIsSummonedByItsMenusButton() {
        playingFirst();
        int carta = strongestInHand();

        int s = summonByTouch(carta);
        assertEquals("on the field", 2, game.ppla[carta]);
        assertEquals("face up", 0, game.fpla[carta]);
        assertEquals("in attack position", 0, game.tpla[carta]);
        assertEquals("the player's card", 1, game.clasi[s]);
    }

    /** The phase button moves the battle phase on when no attack is pending. */
    @Test
    public void thePhaseButtonEndsTheBattlePhase() {
        playingFirst();
        touchPhaseButton();
        assertEquals(9, game.nphase);
        touchPhaseButton();
        assertEquals("main phase 2", 10, game.nphase);
    }

    /** Playing second, the player's summoned monster attacks the computer's by touch and the battle resolves. */
    @Test
    public void aTouchedComputersMonsterIsAttackedAndTheBattleResolves() {
        start();
        duelAgainstLevel(1, 1);
        // the computer's random hand may have no monster to summon: the turns go on until it has one
        for (int i = 0; i < 2000 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int t = slotOf(game.ca1opo, -1);
        assertTrue("the computer summoned", t >= 0);
        int rival = game.ca1opo[t], vidas = game.lp1 + game.lp2;
        int s = summonByTouch(strongestInHand());
        int mia = game.ca1mio[s];
        settle();
        touchPhaseButton();
        assertEquals(9, game.nphase);
        settle();

        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        assertEquals("the attacker", s, game.ataca);
        touchAt(game.xp[t + 2] + 1, game.yp[1] + 1);
        assertEquals("the target", t, game.ataco);
        for (int i = 0; i < 50 && game.ataca < 60; i++) steps();
        assertEquals("the battle resolved", 60, game.ataca);
        assertTrue("a monster destroyed or damage taken", game.ca1opo[t] != rival || game.ca1mio[s] != mia
                || game.lp1 + game.lp2 < vidas);
    }

    /**
     * After playingFirst: the player's strongest hand card made card tomado, summoned by touch, and the turn ended by
     * the phase button; the computer's hand holds the cards mano and level 5 monsters (as is its deck). Its turn is
     * stepped to its end phase (5); the player's card (its deck index) is returned.
     */
    private int takenBy408(int tomado, int... mano) {
        computersCards(monster(5, 0, Integer.MAX_VALUE), mano);
        int mio = strongestInHand();
        game.players[mio] = game.tonombres[tomado];
        summonByTouch(mio);
        settle();
        for (int i = 0; i < 3; i++) touchPhaseButton();
        assertEquals("the player's turn ended", 11, game.nphase);
        for (int i = 0; i < 400 && game.nphase != 5; i++) steps();
        return mio;
    }

    /**
     * Playing first, the player's Elite Goblin Attack Force (2200) summoned and the turn ended by the phase button; the
     * computer, holding Change of Heart (408) and level 5 monsters, takes the Goblin with it, and its turn hands over: the
     * Goblin is back in the player's zone.
     */
    @Test
    public void theComputersChangeOfHeartTakesThePlayersMonsterAndItsTurnHandsOver() {
        playingFirst();
        int goblin = takenBy408(517, 408);
        assertEquals("the Goblin taken by 408", goblin, game.ef2nch[0]);
        assertEquals("408 no longer pending", 0, game.activa2);
        for (int i = 0; i < 10 && game.nphase != 8; i++) steps();
        assertEquals("the player's next main phase", 8, game.nphase);
        assertEquals("given back as the computer's turn ended", -1, slotOf(game.ca1opo, goblin));
        assertEquals("the Goblin in the player's zone", 1, game.clasi[slotOf(game.ca1mio, goblin)]);
    }

    /**
     * Playing first, the player's level 4 monster summoned and the turn ended by the phase button; the computer, holding
     * Change of Heart (408) and Vorse Raider (270, stronger), attacks once 408 has taken the monster, up to its end phase.
     */
    @Test
    public void theComputerAttacksOnceItsChangeOfHeartHasTakenThePlayersMonster() {
        playingFirst();
        // 408 takes one of 1600 or more; level 5 monsters beside 408 and 270: 408's tributes to come
        int mio = takenBy408(monster(4, 1600, game.mostrardato(0, game.tonombres[270])), 408, 270);
        assertEquals("the monster taken by 408", mio, game.ef2nch[0]);
        assertTrue("on the computer's side", slotOf(game.ca1opo, mio) >= 0);
        assertEquals("the computer's end phase", 5, game.nphase);
    }

    /**
     * Playing second, the computer summons a monster of its all-monster hand; in the player's main phase 1 Change of
     * Heart (408), touched in the hand and activated by its menu's button, takes the computer's monster touched next.
     */
    @Test
    public void thePlayersChangeOfHeartTakesTheTouchedComputersMonster() {
        start();
        duelAgainstLevel(1, 1);
        computersCards(monster(4, 0, Integer.MAX_VALUE));
        for (int i = 0; i < 2000 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int t = slotOf(game.ca1opo, -1), rival = game.ca1opo[t];
        int carta = strongestInHand();
        game.players[carta] = game.tonombres[408];
        touchHand(carta);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.ali == 1);
        assertEquals("408 asks for a monster", 408, game.activa);

        touchAt(game.xp[t + 2] + 1, game.yp[1] + 1);
        stepUntil(() -> game.activa == 0);
        assertEquals("no longer the computer's", 60, game.ca1opo[t]);
        assertTrue("in the player's zone", slotOf(game.ca1mio, rival) >= 0);
        assertEquals("408 resolved", 0, game.activa);
    }

    /**
     * Playing first, the turn ended by the phase button; the computer plays Espadas de Luz Reveladoras (100) from its
     * hand, and in the player's next turn the phase button passes the battle phase and ends the turn.
     */
    @Test
    public void underTheComputersEspadasThePhaseButtonPassesTheBattlePhase() {
        playingFirst();
        for (int i = 0; i < 60; i++) {
            if (game.popo[i] == 1 && !game.abuelos[i].equals("")) game.abuelos[i] = game.tonombres[100];
        }
        for (int i = 0; i < 3; i++) touchPhaseButton();
        for (int i = 0; i < 400 && game.nphase != 8; i++) steps();
        assertEquals("the computer's Espadas", 0, game.efca2[3]);

        touchPhaseButton();
        assertEquals("main phase 2", 10, game.nphase);
        touchPhaseButton();
        assertEquals("the turn ended", 11, game.nphase);
    }

    /**
     * Playing first, the player's monster summoned by touch; El Guardia Fiable (168) activated from the hand by its menu's
     * button asks for a face-up monster, and a touch on the monster raises its DEF by 700.
     */
    @Test
    public void theGuardiaFiableRaisesTheTouchedMonstersDefenceBy700() {
        playingFirst();
        int s = summonByTouch(strongestInHand());
        settle();
        int guardia = strongestInHand();
        game.players[guardia] = game.tonombres[168];
        int defensa = game.aumento(s, 1, 1);
        touchHand(guardia);
        assertEquals(game.translate("Activar"), game.firstOptionButton().getText().toString());
        game.firstOptionButton().performClick();
        stepUntil(() -> game.ali != 0);
        assertEquals("Select a monster face up", 168, game.activa);

        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        stepUntil(() -> game.activa == 0);
        assertEquals("168 resolved", 0, game.activa);
        assertEquals("in the graveyard", 5, game.ppla[guardia]);
        assertEquals("DEF + 700", defensa + 700, game.aumento(s, 1, 1));
    }

    /** A touch on the player's hand card carta, then its menu's set button (the second): the card is set on the field. */
    private void setByTouch(int carta) {
        touchHand(carta);
        game.secondOptionButton().performClick();
        await(() -> game.ppla[carta] > 1 && game.pendingAction2 == 0);
    }

    /**
     * Playing first, Insecto Come-Hombres (107) and the cards otras (given to the hand's other cards) set by touch,
     * and the turn ended by the phase button; the computer, holding Vorse Raider (270), attacks the 107: it flips and
     * asks for a monster (ali 1). The Raider's slot.
     */
    private int insectoAsks(int... otras) {
        playingFirst();
        computersCards(monster(5, 0, Integer.MAX_VALUE), 270);
        int insecto = strongestInHand(), o = 0;
        game.players[insecto] = game.tonombres[107];
        setByTouch(insecto);
        for (int i = 0; i < 60 && o < otras.length; i++) {
            if (game.ppla[i] == 1) {
                game.players[i] = game.tonombres[otras[o++]];
                setByTouch(i);
            }
        }
        for (int i = 0; i < 3; i++) touchPhaseButton();
        for (int i = 0; i < 400 && (game.activa != 107 || game.ali != 1); i++) steps();
        assertEquals("107 asks", 1, game.ali);
        return slotOf(game.ca1opo, -1);
    }

    /** The touched attacker is destroyed by the flipped 107; the computer's turn ends and the player's main phase 1 comes. */
    @Test
    public void theFlipped107DestroysTheTouchedAttackerAndTheTurnGoesOn() {
        int t = insectoAsks(), raider = game.ca1opo[t];
        assertEquals(game.tonombres[270], game.abuelos[raider]);

        touchAt(game.xp[t + 2] + 1, game.yp[1] + 1);
        for (int i = 0; i < 400 && game.nphase != 8; i++) steps();
        assertEquals("the Raider destroyed", 5, game.popo[raider]);
        assertEquals("107 resolved", 0, game.activa);
        assertEquals("the player's main phase 1", 8, game.nphase);
        assertEquals("the gone attacker fights no battle", 8000, game.lp1);
    }

    /** A touch on a spell/trap card or on an empty cell while 107 asks for a monster leaves 107 asking. */
    @Test
    public void aSpellTouchedWhile107AsksForAMonsterLeavesItAsking() {
        insectoAsks(53); // Medicina Roja set in the player's spell/trap row
        touchAt(game.xp[slotOf(game.ca2mio, -1) + 2] + 1, game.yp[3] + 1);
        stepUntil(() -> game.cs[0] == 60);
        assertEquals("the spell not taken", 60, game.cs[0]);
        assertEquals("still set", 3, game.ppla[game.ca2mio[slotOf(game.ca2mio, -1)]]);
        touch(0.5, 0.6); // an empty cell of the spell/trap row, where an effect's option dialog has its cancel
        steps();
        assertEquals("107 still asks", 107, game.activa);
        assertEquals(1, game.ali);
    }

    /**
     * Playing first, El Ataud Alegre (377) activated from the hand by touch ("Activate") asks for a monster of the hand
     * to discard; the touched monster goes to the graveyard and the effect asks whether to discard another.
     */
    @Test
    public void theTouchedHandMonsterIsDiscardedByCard377() {
        playingFirst();
        int ataud = strongestInHand();
        game.players[ataud] = game.tonombres[377];
        int carta = strongestInHand();
        touchHand(ataud);
        assertEquals("the spell's menu", 2, game.menun);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.activa == 377 && game.ali == 1);
        assertEquals("its prompt", 1, game.ali);

        touchHand(carta);
        stepUntil(() -> game.ppla[carta] == 5);
        assertEquals("discarded", 5, game.ppla[carta]);
        steps();
        await(() -> game.secondOptionButton().getVisibility() == View.VISIBLE);
        assertEquals("the question: another discard", 2, game.dea[0]);
        assertEquals("No", game.secondOptionButton().getText().toString());
        assertEquals(377, game.activa);
    }

    /**
     * Playing first, the player's monster summoned and card 60 set by touch ("Set"); after the computer's turn (its
     * hand and deck weak monsters) a second monster is summoned, the set 60 activated, and the two monsters and the
     * computer's touched in turn: the three are destroyed and 60 has resolved.
     */
    @Test
    public void theTouchedMonstersAreDestroyedByCard60() {
        playingFirst();
        computersCards(monster(4, 0, 1)); // ATK 0: its attacks destroy neither of the player's monsters
        int trampa = strongestInHand();
        game.players[trampa] = game.tonombres[60];
        int a = game.ca1mio[summonByTouch(strongestInHand())];
        touchHand(trampa);
        game.secondOptionButton().performClick();
        await(() -> game.ppla[trampa] == 3 && game.pendingAction2 == 0);
        settle();
        for (int i = 0; i < 3; i++) touchPhaseButton();
        for (int i = 0; i < 400 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int c = game.ca1opo[slotOf(game.ca1opo, -1)];
        int b = game.ca1mio[summonByTouch(strongestInHand())];
        settle();
        await(() -> game.pendingAction2 == 0);
        touchAt(game.xp[slotOf(game.ca2mio, trampa) + 2] + 1, game.yp[3] + 1);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.activa == 60 && game.ali == 1);

        for (int n : new int[] {a, b}) {
            touchAt(game.xp[slotOf(game.ca1mio, n) + 2] + 1, game.yp[2] + 1);
            stepUntil(() -> game.ali == 1 && game.cs[0] == 60); // taken, and the next prompt
        }
        touchAt(game.xp[slotOf(game.ca1opo, c) + 2] + 1, game.yp[1] + 1);
        stepUntil(() -> game.activa == 0);
        assertEquals("destroyed", 5, game.ppla[a]);
        assertEquals(5, game.ppla[b]);
        assertEquals(5, game.popo[c]);
        assertEquals("60 resolved", 0, game.activa);
        assertEquals(5, game.ppla[trampa]);
    }

    /**
     * A duel lost to its end, then a second one played second: in its main phase 1 Sacrificio a los Condenados (521),
     * activated from the hand, asks for a card to discard; the touched hand card goes to the graveyard, then the
     * touched computer's monster.
     */
    @Test
    public void inTheNextDuel521DiscardsTheTouchedHandCardThenDestroysTheTouchedMonster() {
        start();
        duelAgainstLevel(2, 0);
        for (int i = 0; i < 20000 && game.selecion == 4; i++) pass();
        assertEquals("the first duel lost", 2, game.resultCode);
        duelAgainstLevel(1, 1);
        computersCards(monster(4, 0, Integer.MAX_VALUE));
        for (int i = 0; i < 2000 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int t = slotOf(game.ca1opo, -1), rival = game.ca1opo[t];
        int carta = strongestInHand();
        game.players[carta] = game.tonombres[521];
        touchHand(carta);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.ali != 0);
        int descarte = strongestInHand();
        touchHand(descarte);
        stepUntil(() -> game.ppla[descarte] == 5);
        assertEquals("discarded", 5, game.ppla[descarte]);
        stepUntil(() -> game.ali != 0);

        touchAt(game.xp[t + 2] + 1, game.yp[1] + 1);
        stepUntil(() -> game.activa == 0);
        assertEquals("the computer's monster destroyed", 5, game.popo[rival]);
        assertEquals("521 resolved", 0, game.activa);
    }

    /** The flipped 107 touched on itself is destroyed, the Raider's attack on it ends, and the player's main phase 1 comes. */
    @Test
    public void theFlipped107TouchedOnItselfEndsTheAttackAndTheTurnGoesOn() {
        insectoAsks();
        int s = slotOf(game.ca1mio, -1), insecto = game.ca1mio[s];
        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        for (int i = 0; i < 400 && game.nphase != 8; i++) steps();
        assertEquals("107 destroyed", 5, game.ppla[insecto]);
        assertEquals("the player's main phase 1", 8, game.nphase);
    }

    /** On the landscape board (tiles of 0.1125 x 0.12 of the screen), a touch low on the attacker's tile is taken by the flipped 107. */
    @Test
    @Config(qualifiers = "land")
    public void onTheLandscapeBoardTheFlipped107TakesATouchLowOnTheAttackersTile() {
        int t = insectoAsks(), raider = game.ca1opo[t];
        touchAt(game.xp[t + 2] + 2, game.yp[1] + (int) (game.screenHeight * 0.11));
        stepUntil(() -> game.activa == 0);
        assertEquals("the Raider destroyed", 5, game.popo[raider]);
    }

    /**
     * Playing first, the player's monster summoned by touch; Kunai with Chain (497) activated from the hand by its menu's
     * button asks, with no attack pending, for a monster of the player's: the touched monster is equipped, ATK + 500.
     */
    @Test
    public void theKunaiWithChainEquipsTheTouchedMonsterForPlus500Atk() {
        playingFirst();
        int s = summonByTouch(strongestInHand());
        settle();
        int kunai = strongestInHand();
        game.players[kunai] = game.tonombres[497];
        int ataque = game.aumento(s, 1, 0);
        touchHand(kunai);
        game.firstOptionButton().performClick();
        await(() -> game.ppla[kunai] == 3);
        stepUntil(() -> game.ali != 0);
        assertEquals("Select a monster of yours", 497, game.activa);

        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        stepUntil(() -> game.activa == 0);
        assertEquals("497 resolved", 0, game.activa);
        assertEquals("ATK + 500", ataque + 500, game.aumento(s, 1, 0));
        assertEquals("it stays on the field", 3, game.ppla[kunai]);
    }

    @Test
    public void aTieAsksAgainAndALostStepLetsTheComputerChooseTheOrder() {
        start();
        toTheStep(0);
        touch(0.3, 0.5);
        assertEquals(0, game.mppt);
        game.oppt = 0;
        // a tie clears the player's choice and asks again
        await(() -> game.mppt == -1);
        assertEquals("the choices stay", 1, game.setppt);
        assertEquals("no duel yet", 2, game.selecion);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // scissors against the computer's rock: lost, the computer's random choice is told
        touch(0.7, 0.5);
        assertEquals(2, game.mppt);
        game.oppt = 0;
        await(() -> game.roundEnded == 1);
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("only the computer's choice is told", null, aviso.getListView());
        String titulo = shadowOf(aviso).getTitle().toString();
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, game.selecion);
        boolean computadoraPrimero = titulo.contains("Primero") || titulo.contains("primeiro") || titulo.contains("first");
        assertEquals(titulo, computadoraPrimero ? 0 : 6, game.nphase);
    }

    /**
     * Playing first, a level-4 monster summoned by touch; the ritual spell 435 activated from the hand asks for
     * sacrifices of level 8 or more: the field monster and a level-4 monster of the hand, touched in turn, go to the
     * graveyard, and the ATK/DEF question's first option brings the ritual monster (436) from the hand to the field.
     * The board draws the question's first option as a box inside the area CardStats answers it at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTouchedMonstersAreSacrificedForTheRitual435() {
        playingFirst();
        int[] mano = handCards(4);
        int a = mano[0], b = mano[1], ritual = mano[2], monstruo = mano[3];
        game.players[a] = game.players[b] = game.tonombres[monster(4, 0, Integer.MAX_VALUE)];
        game.players[ritual] = game.tonombres[435];
        game.players[monstruo] = game.tonombres[436];
        int s = summonByTouch(a);
        settle();
        touchHand(ritual);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.activa == 435 && game.ali == 1);
        assertEquals("its prompt", 1, game.ali);

        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        stepUntil(() -> game.ppla[a] == 5);
        assertEquals("sacrificed from the field", 5, game.ppla[a]);
        // a point just inside the first option's area of CardStats (x 0.2-0.36, y 0.35-0.47 of the portrait screen)
        int x = (int) (game.screenWidth * (game.difficulty == 1 ? 0.205 : 0.2)) + 2, y = (int) (game.screenHeight * 0.35) + 2;
        assertTrue("no box before the question", board().getPixel(x, y) != Color.BLUE);
        touchHand(b);
        stepUntil(() -> game.menun == 8);
        assertEquals("sacrificed from the hand", 5, game.ppla[b]);
        assertEquals("the ATK/DEF question", 8, game.menun);
        assertEquals("the first option's box", Color.BLUE, board().getPixel(x, y));
        answerFirstOption();
        await(() -> game.activa == 0);
        assertEquals("the ritual monster on the field", 2, game.ppla[monstruo]);
        assertTrue("in a zone", slotOf(game.ca1mio, monstruo) >= 0);
    }

    /**
     * Playing first, Mago del Tiempo (431) summoned by touch; after the computer's turn (its weak monster on the field)
     * the 431 touched on the field and its effect activated: its question's first option button shows its label, and
     * its click tosses the coin: the computer's monsters destroyed, or the player's and the player's life points down
     * by half their ATK.
     */
    @Test
    public void theMagoDelTiemposQuestionIsAnsweredByItsOptionButton() {
        playingFirst();
        computersCards(monster(4, 0, 1)); // ATK 0: its attacks destroy no monster of the player's
        int mago = strongestInHand();
        game.players[mago] = game.tonombres[431];
        summonByTouch(mago);
        settle();
        for (int i = 0; i < 3; i++) touchPhaseButton();
        for (int i = 0; i < 400 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int s = slotOf(game.ca1mio, mago), rival = game.ca1opo[slotOf(game.ca1opo, -1)];
        int lp1 = game.lp1, lp2 = game.lp2, ataque = game.aumento(s, 1, 0);
        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        game.firstOptionButton().performClick();
        stepUntil(() -> game.activa == 431 && game.ali == 1);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button1).performClick(); // the question's OK
        String idioma = game.translate("Español");
        await(() -> game.firstOptionButton().getVisibility() == View.VISIBLE);
        assertEquals(idioma.equals("Español") ? "Cara" : idioma.equals("Portugues") ? "Caro" : "Face",
                game.firstOptionButton().getText().toString());
        game.firstOptionButton().performClick();
        stepUntil(() -> game.activa == 0);
        assertEquals("431 resolved", 0, game.activa);
        assertEquals("the computer's life points", lp1, game.lp1);
        if (game.popo[rival] == 5) {
            assertEquals("the player's 431 stays", s, slotOf(game.ca1mio, mago));
            assertEquals(lp2, game.lp2);
        } else {
            assertEquals("the player's 431 destroyed", 5, game.ppla[mago]);
            assertTrue("the computer's monster stays", slotOf(game.ca1opo, rival) >= 0);
            assertEquals("half the ATK", lp2 - ataque / 2, game.lp2);
        }
    }

    /**
     * Playing first, Dragón de Trueno (485) in the hand and two more in the deck: touched, its menu's third button
     * ("Activar") asks whether to discard it; the question's Yes button sends it to the graveyard and brings a Thunder
     * Dragon from the deck to the hand; the next question's Yes brings the second, and the effect ends.
     */
    @Test
    public void theThunderDragonDiscardedFromTheHandAddsTheDecksThunderDragons() {
        playingFirst();
        int dragon = strongestInHand();
        game.players[dragon] = game.tonombres[485];
        int[] mazo = new int[2];
        for (int i = 0, k = 0; i < 60 && k < 2; i++) if (game.ppla[i] == 0 && !game.players[i].equals("")) mazo[k++] = i;
        for (int d : mazo) game.players[d] = game.tonombres[485];
        touchHand(dragon);
        assertEquals("its menu", 15, game.menun);
        assertEquals(game.translate("Activar"), game.thirdOptionButton().getText().toString());
        game.thirdOptionButton().performClick();
        stepUntil(() -> game.activa == 485 && game.ali == 1);
        assertEquals("its question", game.translate("Si"), game.firstOptionButton().getText().toString());

        game.firstOptionButton().performClick();
        stepUntil(() -> game.ppla[dragon] == 5 && game.pendingAction2 == 0 && game.ali == 1); // its next question asked
        assertEquals("discarded", 5, game.ppla[dragon]);
        assertEquals("a Thunder Dragon from the deck in the hand", 1, game.ppla[mazo[0]]);
        game.firstOptionButton().performClick(); // the question for the next copy
        stepUntil(() -> game.activa == 0);
        assertEquals("the second one in the hand", 1, game.ppla[mazo[1]]);
        assertEquals("485 resolved, its step back to the start", 60, game.dea[0]);
    }

    /**
     * Playing first, Alpha, Beta and Gamma the Magnet Warriors (500-502) summoned by touch; Valkyrion el Guerrero
     * Magno (503) touched in the hand opens menu 16, whose Activate button puts it on the chain: the three Warriors,
     * touched in turn, are tributed, and the ATK/DEF question's first option brings 503 to the field.
     */
    @Test
    public void valkyrionTributesTheThreeMagnetWarriorsThroughMenu16() {
        playingFirst();
        int[] mano = handCards(4);
        int valkyrion = mano[3];
        game.players[valkyrion] = game.tonombres[503];
        for (int k = 0; k < 3; k++) {
            game.players[mano[k]] = game.tonombres[500 + k];
            summonByTouch(mano[k]);
            settle();
        }
        touchHand(valkyrion);
        assertEquals("menu 16", 16, game.menun);
        assertEquals(game.translate("Activar"), game.thirdOptionButton().getText().toString());
        game.thirdOptionButton().performClick();
        stepUntil(() -> game.activa == 503 && game.ali == 1);
        assertEquals("its prompt", 1, game.ali);

        for (int n : new int[] {mano[0], mano[1], mano[2]}) {
            touchAt(game.xp[slotOf(game.ca1mio, n) + 2] + 1, game.yp[2] + 1);
            stepUntil(() -> game.ppla[n] == 5);
            assertEquals("tributed", 5, game.ppla[n]);
        }
        stepUntil(() -> game.menun == 8);
        answerFirstOption();
        await(() -> game.activa == 0);
        assertEquals("503 on the field", 2, game.ppla[valkyrion]);
        assertTrue("in a zone", slotOf(game.ca1mio, valkyrion) >= 0);
    }

    /**
     * Playing first, Petit Moth (490) summoned by touch; Capullo Evolutivo (494) touched in the hand opens menu 15, whose
     * third button (Activate) asks for a Petit Moth: the touched one is equipped. Larva de Moth (491) touched in the hand
     * opens menu 16; on the equip's turn its Activate is refused as 492's is (the card stays in the hand, the Moth too).
     * On the 2nd of the player's turns after the equip its Activate asks for the sacrifice: the touched
     * equipped Petit Moth goes to the graveyard and the ATK/DEF question's first option brings 491 to the field; the
     * player's next main phase 1 comes.
     */
    @Test
    public void larvaDeMothTributesThePetitMothOnTheSecondTurnAfterCapulloEvolutivo() {
        playingFirst();
        computersCards(monster(4, 0, 1)); // ATK 0: its attacks destroy no monster of the player's
        int[] mano = handCards(3);
        int moth = mano[0], capullo = mano[1], larva = mano[2];
        int s = capulloOnThePetitMoth(moth, capullo);
        assertEquals("equipped", 3, game.ppla[capullo]);
        assertEquals("on the Petit Moth", moth, game.eligio[slotOf(game.ca2mio, capullo)]);
        game.players[larva] = game.tonombres[491];
        touchHand(larva);
        assertEquals("menu 16", 16, game.menun);
        game.thirdOptionButton().performClick();
        stepUntil(() -> game.cadena[0] == 60 || game.activa == 491);
        assertEquals("refused on the equip's turn, as 492 is: it stays in the hand", 1, game.ppla[larva]);
        assertEquals("the Petit Moth stays", 2, game.ppla[moth]);

        turnsOnTheEquip(slotOf(game.ca2mio, capullo), 2);

        theMothTributesThePetitMoth(491, larva, moth, s);
        assertEquals("491 on the field", 2, game.ppla[larva]);
        assertEquals("491 resolved", 0, game.activa);
        toThePlayersNextTurn();
        assertEquals("the player's next main phase 1", 8, game.nphase);
    }

    /**
     * Playing first, Capullo Evolutivo (494) equipped on the Petit Moth as above; the counter the board shows on it counts
     * each of the player's next turns, and on the 4th Gran Moth (492), touched in the hand, goes through menu 16's Activate:
     * the equipped Petit Moth is tributed and 492 comes to the field.
     */
    @Test
    public void granMothTributesThePetitMothOnTheFourthTurnAfterCapulloEvolutivo() {
        playingFirst();
        computersCards(monster(4, 0, 1)); // ATK 0: its attacks destroy no monster of the player's
        int[] mano = handCards(3);
        int moth = mano[0], capullo = mano[1], gran = mano[2];
        int s = capulloOnThePetitMoth(moth, capullo);
        turnsOnTheEquip(slotOf(game.ca2mio, capullo), 4);

        theMothTributesThePetitMoth(492, gran, moth, s);
        assertEquals("492 on the field", 2, game.ppla[gran]);
    }

    /**
     * Petit Moth (490, the hand card moth) summoned by touch; Capullo Evolutivo (494, the hand card capullo) touched opens
     * menu 15, whose third button (Activate) asks for a Petit Moth: a touch on it equips it. The Moth's zone.
     */
    private int capulloOnThePetitMoth(int moth, int capullo) {
        game.players[moth] = game.tonombres[490];
        game.players[capullo] = game.tonombres[494];
        int s = summonByTouch(moth);
        settle();
        touchHand(capullo);
        assertEquals("menu 15", 15, game.menun);
        game.thirdOptionButton().performClick();
        stepUntil(() -> game.activa == 494 && game.ali == 1);
        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        stepUntil(() -> game.activa == 0);
        return s;
    }

    /** The player's turn ended by the phase button; the computer's turn passes to the player's next main phase 1. */
    private void toThePlayersNextTurn() {
        for (int i = 0; i < 3; i++) touchPhaseButton();
        for (int i = 0; i < 400 && game.nphase != 8; i++) pass();
    }

    /** n of the player's turns pass; Capullo Evolutivo's counter (its zone z) counts each. */
    private void turnsOnTheEquip(int z, int n) {
        for (int t = 1; t <= n; t++) {
            toThePlayersNextTurn();
            assertEquals("the player's turns since the equip", t, game.poli[z]);
        }
    }

    /**
     * The hand card carta made the Moth numero (491-493) and touched opens menu 16; its Activate asks for the sacrifice:
     * the touched equipped Petit Moth (moth, zone s) goes to the graveyard and the ATK/DEF question is answered ATK.
     */
    private void theMothTributesThePetitMoth(int numero, int carta, int moth, int s) {
        game.players[carta] = game.tonombres[numero];
        touchHand(carta);
        assertEquals("menu 16", 16, game.menun);
        game.thirdOptionButton().performClick();
        stepUntil(() -> game.activa == numero && game.ali == 1);
        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        stepUntil(() -> game.menun == 8);
        assertEquals("sacrificed", 5, game.ppla[moth]);
        answerFirstOption();
    }

    /**
     * Playing second, the computer's hand and deck Jarro Amorfo (275), summoned by it; the player's monster summoned
     * by touch attacks the Jarro, face down, whose flip discards the hands: Miedo de la Oscuridad (374) of the player's
     * hand asks in the drawn dialog for ATK or DEF, and the touched first option brings it from the graveyard to the
     * field in attack position.
     */
    @Test
    public void miedoDeLaOscuridadDiscardedByTheFlippedJarroAmorfoComesBackByTheDialogsAnswer() {
        start();
        duelAgainstLevel(1, 1);
        computersCards(275);
        for (int i = 0; i < 2000 && (game.nphase != 8 || slotOf(game.ca1opo, -1) < 0); i++) pass();
        int t = slotOf(game.ca1opo, -1), jarro = game.ca1opo[t];
        // face down, as an online opponent sets it (the computer summons face up only, invocaro)
        game.fopo[jarro] = game.topo[jarro] = 7;
        int s = summonByTouch(strongestInHand());
        settle();
        int miedo = strongestInHand();
        game.players[miedo] = game.tonombres[374];
        touchPhaseButton();
        settle();
        touchAt(game.xp[s + 2] + 1, game.yp[2] + 1);
        touchAt(game.xp[t + 2] + 1, game.yp[1] + 1);
        stepUntil(() -> game.menun == 8 && game.activa == 374);
        assertEquals("discarded", 5, game.ppla[miedo]);

        answerFirstOption();
        stepUntil(() -> game.activa == 0);
        assertEquals("374 resolved", 0, game.activa);
        assertEquals("374 on the field", 2, game.ppla[miedo]);
        assertEquals("in attack position", 0, game.tpla[miedo]);
        assertTrue("in a zone", slotOf(game.ca1mio, miedo) >= 0);
    }

    /** On the landscape board (tiles of 0.1125 x 0.12 of the screen), a touch low on the player's monster's tile makes it the attacker. */
    @Test
    @Config(qualifiers = "land")
    public void onTheLandscapeBoardATouchLowOnTheMonstersTileChoosesTheAttacker() {
        playingFirst();
        toThePlayersNextTurn();
        int s = summonByTouch(strongestInHand());
        settle();
        touchPhaseButton();
        assertEquals("battle phase", 9, game.nphase);
        settle();

        touchAt(game.xp[s + 2] + 1, game.yp[2] + (int) (game.screenHeight * 0.11));
        assertEquals("the attacker", s, game.ataca);
    }
}
