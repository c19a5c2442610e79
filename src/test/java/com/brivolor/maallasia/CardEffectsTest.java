/*
 * Builds each board by writing the duel's arrays directly, then calls one effect resolver and
 * checks where every card ends up. setUp gives every slot, chain, graveyard and target array the
 * value 60, which the assertions read as an emptied entry, and monsterMio and monsterOpo place a
 * monster for either side. The player's effects resolve at once in pactivasb, while the computer's
 * run through pactivaso, so those tests poll with settle before asserting. Attack and defence are
 * read through aumento(slot, side, stat), with side 1 for the player and 0 for the computer, and
 * stat 0 for attack and 1 for defence.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card effects resolved as the duel's timer resolves them: pactivasb (the player's), pactivaso (the computer's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardEffectsTest {
    BrivoLor duel;

    @Before
    public void setUp() {
        duel = Robolectric.buildActivity(BrivoLor.class).create().get();
        // Every slot starts at 60 so that a later 60 can only mean the slot was left or emptied.
        for (int[] a : new int[][] {duel.ca1mio, duel.ca1opo, duel.ca2mio, duel.ca2opo, duel.cemente, duel.cemente2,
                duel.cadena, duel.eligio, duel.eligio2}) {
            Arrays.fill(a, 60);
        }
        duel.ataca = duel.ataco = duel.ataca2 = duel.ataco2 = 60;
        duel.selecion = 4;
    }

    /** Monster n of the player's deck in slot s of the player's zone, as card number carta. */
    void monsterMio(int s, int n, int carta) {
        // The deck entry takes the card's name from tonombres; ppla 2 puts it on the monster field
        // and clasi 1 sets attack position.
        duel.players[n] = duel.tonombres[carta];
        duel.ppla[n] = 2;
        duel.ca1mio[s] = n;
        duel.clasi[s] = 1;
    }

    void monsterOpo(int s, int n, int carta) {
        duel.abuelos[n] = duel.tonombres[carta];
        duel.popo[n] = 2;
        duel.ca1opo[s] = n;
        duel.clasi2[s] = 1;
    }

    /** Waits (bounded) until done holds and no pass of the computer's effects runs (pactivaso's own thread, esperopo 1). */
    static void settle(BrivoLor duel, BooleanSupplier done) throws InterruptedException {
        // At most 500 polls of 20 ms, about 10 seconds; the test asserts afterwards anyway, so a
        // timeout shows up as a failed assertion.
        for (int t = 0; t < 500 && !(done.getAsBoolean() && duel.getDuac2().esperopo == 0); t++) Thread.sleep(20);
    }

    /**
     * A linear scan, used to find a card in a graveyard array whatever slot it landed in.
     */
    static boolean holds(int[] a, int v) {
        for (int x : a) if (x == v) return true;
        return false;
    }

    @Test
    public void playersCard51DestroysEveryMonsterAndGoesToTheGraveyard() {
        monsterMio(0, 3, 1);
        monsterOpo(2, 4, 2);
        // Equip column 40 of the player's slot 0 is filled so that its clearing on destruction can
        // be checked.
        duel.equipo1[0][40] = 500;
        duel.players[10] = duel.tonombres[51];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;
        duel.cadena[0] = 10;
        // ccadena 1 marks the chain head as the player's card; the computer's tests use 0.
        duel.ccadena[0] = 1;
        duel.activa = 51;

        // Runs synchronously: the assertions follow at once, with activa reset to 0 after the
        // effect resolves.
        duel.pactivasb();

        assertEquals(0, duel.activa);
        assertEquals(60, duel.ca1mio[0]);
        assertEquals(60, duel.ca1opo[2]);
        assertEquals(60, duel.ca2mio[0]);
        assertEquals(60, duel.cadena[0]);
        assertTrue(holds(duel.cemente, 3) && holds(duel.cemente, 10));
        assertTrue(holds(duel.cemente2, 4));
        // A ppla or popo of 5 is the graveyard state, the same value the De-Spell test checks as
        // "to the graveyard".
        assertEquals(5, duel.ppla[3]);
        assertEquals(5, duel.popo[4]);
        assertEquals("the emptied slot keeps no equip column", 0, duel.equipo1[0][40]);
    }

    @Test
    public void computersCard52DestroysThePlayersMonstersOnly() throws InterruptedException {
        monsterMio(0, 3, 1);
        monsterMio(1, 5, 2);
        monsterOpo(0, 4, 2);
        duel.abuelos[7] = duel.tonombres[52];
        duel.popo[7] = 3;
        duel.ca2opo[1] = 7;
        duel.cadena[0] = 7;
        duel.ccadena[0] = 0;
        duel.activa2 = 52;

        duel.pactivaso();
        // settle waits until the computer's spell is in cemente2 and esperopo is back at 0.
        settle(duel, () -> holds(duel.cemente2, 7));

        assertEquals(0, duel.activa2);
        assertEquals(60, duel.ca1mio[0]);
        assertEquals(60, duel.ca1mio[1]);
        // The computer's own monster 4 stays on the field: card 52 hits only the player's side.
        assertEquals(4, duel.ca1opo[0]);
        assertTrue(holds(duel.cemente, 3) && holds(duel.cemente, 5));
        assertTrue(holds(duel.cemente2, 7));
        assertEquals(60, duel.ca2opo[1]);
    }

    /**
     * The computer's two Petit Moths (490) with Cocoon (494, four and six turns) and Cosmic Flutterfly
     * (492) and Butterfly (493) in its hand: a pass for another card (52) leaves them, as neither was
     * activated.
     */
    @Test
    public void computersPetitMothsStayWhileAnotherCardResolves() throws InterruptedException {
        monsterOpo(0, 4, 490);
        duel.abuelos[8] = duel.tonombres[494];
        duel.popo[8] = 3;
        duel.ca2opo[0] = 8;
        // eligio2 ties each Cocoon to its moth's deck entry, 4 in slot 0 and 5 in slot 2, with
        // poli2 holding its turn count.
        duel.eligio2[0] = 4;
        duel.poli2[0] = 6;
        monsterOpo(1, 5, 490);
        duel.abuelos[11] = duel.tonombres[494];
        duel.popo[11] = 3;
        duel.ca2opo[2] = 11;
        duel.eligio2[2] = 5;
        duel.poli2[2] = 4;
        duel.abuelos[9] = duel.tonombres[492];
        // popo 1 keeps the two cards in the computer's hand.
        duel.popo[9] = 1;
        duel.abuelos[10] = duel.tonombres[493];
        duel.popo[10] = 1;
        duel.abuelos[7] = duel.tonombres[52];
        duel.popo[7] = 3;
        duel.ca2opo[1] = 7;
        duel.cadena[0] = 7;
        duel.ccadena[0] = 0;
        duel.activa2 = 52;

        duel.pactivaso();
        settle(duel, () -> holds(duel.cemente2, 7));

        assertTrue(holds(duel.cemente2, 7));
        assertEquals("the Petit Moths stay on the field", 4, duel.ca1opo[0]);
        assertEquals(5, duel.ca1opo[1]);
        assertEquals("Flutterfly and Butterfly stay in the hand", 1, duel.popo[9]);
        assertEquals(1, duel.popo[10]);
    }

    @Test
    public void withCard495FaceUpAPlayersSpellIsDiscardedUnresolved() {
        monsterOpo(2, 4, 2);
        duel.abuelos[8] = duel.tonombres[495];
        duel.popo[8] = 3;
        // fopo 0 makes card 495 face up, the condition this test depends on.
        duel.fopo[8] = 0;
        duel.ca2opo[0] = 8;
        duel.players[10] = duel.tonombres[51];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;
        duel.cadena[0] = 10;
        duel.ccadena[0] = 1;
        duel.activa = 51;

        duel.pactivasb();

        assertEquals(0, duel.activa);
        assertEquals(4, duel.ca1opo[2]);
        assertTrue(holds(duel.cemente, 10));
        // The spell goes to the graveyard unresolved: the computer's monster and card 495 both
        // keep their slots.
        assertEquals(8, duel.ca2opo[0]);
    }

    /** The computer's card 522 gives its Beast-Warrior (Vorse Raider 270) attack equal to its defence. */
    @Test
    public void computersCard522AddsTheDefenceToTheAttack() {
        monsterOpo(0, 4, 270);
        // With atk and def read before activation, the expected value is their sum; an attack of
        // 1000 and a defence of 500 would give 1500.
        duel.ef2n522[0] = -1;
        int atk = duel.aumento(0, 0, 0), def = duel.aumento(0, 0, 1);
        duel.activa2 = 522;

        duel.getDuac2().activaso522();

        assertEquals(atk + def, duel.aumento(0, 0, 0));
    }

    /** Metalmorph (529) equipped to the attacking monster adds half the attack of the monster it attacks. */
    @Test
    public void card529AddsHalfTheAttackTargetsAttack() {
        monsterMio(0, 3, 270);
        duel.players[10] = duel.tonombres[529];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;
        duel.eligio[0] = 3;
        duel.celigio[0] = 1;
        monsterOpo(1, 4, 270);
        // Read before ataca and ataco are set, so alone holds no bonus from an attack.
        int alone = duel.aumento(0, 1, 0);

        // The player's slot 0 attacks the computer's slot 1, where the monsters above were placed.
        duel.ataca = 0;
        duel.ataco = 1;

        // Integer division: a target attack of 1901 adds 950, the same as 1900.
        assertEquals(alone + duel.aumento(1, 0, 0) / 2, duel.aumento(0, 1, 0));
    }

    /** The field card 567 raises the defence of the player's monsters in defence position (tpla 7) by 500. */
    @Test
    public void fieldCard567RaisesTheDefenceOfDefendingMonsters() {
        monsterMio(0, 3, 270);
        duel.players[10] = duel.tonombres[567];
        // ppla 4 places card 567 in the field-card state and fpla 0 makes it face up.
        duel.ppla[10] = 4;
        duel.fpla[10] = 0;
        int attacking = duel.aumento(0, 1, 1);

        // tpla 7 switches monster 3 to defence position after the first reading, so the difference
        // is exactly 500.
        duel.tpla[3] = 7;

        assertEquals(attacking + 500, duel.aumento(0, 1, 1));
    }

    @Test
    public void deSpellWithNoSpellOrTrapOnTheFieldIsRefusedAsTheChainReachesItAndTheDuelGoesOn() {
        duel.lp1 = duel.lp2 = 8000;
        duel.abuelos[0] = duel.tonombres[3];
        duel.players[10] = duel.tonombres[277];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;
        duel.cadena[0] = 10;
        duel.ccadena[0] = 1;
        // nphase 7 is checked later: metodoTimer1 must move it to 8, showing that the refusal left
        // nothing waiting.
        duel.nphase = 7;
        duel.contas = 1_000_000; // the timer's daily step stays out of these steps
        // The timer is driven by hand, with metodoTimer5 taking the chain head and metodoTimer1
        // the following step.
        Duel_Timer timer = new Duel_Timer(duel);

        timer.metodoTimer5();

        assertEquals("refused: no choice waits", 0, duel.activa);
        assertEquals("out of the chain", 60, duel.cadena[0]);
        assertEquals("to the graveyard", 5, duel.ppla[10]);
        timer.metodoTimer1();
        assertEquals("the duel goes on", 8, duel.nphase);

        // With the computer's spell set on the field, De-Spell resolves: it waits for the card chosen.
        duel.abuelos[4] = duel.tonombres[55];
        duel.popo[4] = 3;
        // fopo 7 marks the computer's spell as set, which gives De-Spell a target.
        duel.fopo[4] = 7;
        duel.ca2opo[0] = 4;
        duel.players[11] = duel.tonombres[277];
        duel.ppla[11] = 3;
        duel.ca2mio[1] = 11;
        duel.cadena[0] = 11;
        duel.ccadena[0] = 1;

        timer.metodoTimer5();

        // activa staying at 277 means the effect now waits for the chosen card instead of being
        // refused.
        assertEquals(277, duel.activa);
    }

    @Test
    public void energyPyramidsConditionHoldsInThePlayersBattlePhaseWithAFaceUpMonster() {
        monsterMio(0, 3, 1);
        duel.players[10] = duel.tonombres[167];
        duel.ppla[10] = 3;
        duel.ca2mio[0] = 10;
        duel.cadena[0] = 10;
        duel.ccadena[0] = 1;
        duel.opcion = -1;
        // nphase 9 is the player's battle phase named in the test; menun 8 shows that the effect's
        // choice menu opened.
        duel.nphase = 9;

        new Duel_Timer(duel).metodoTimer5();

        assertEquals("not refused: the choice of its effect opens", 8, duel.menun);
    }

    /** The computer's card 275 when neither side has five cards left to draw: the duel ends in a draw. */
    @Test
    public void computersCard275WithBothDecksShortEndsInADraw() {
        // Each deck gets three entries, fewer than the five the card asks both sides to have left.
        for (int n = 0; n < 3; n++) {
            duel.players[n] = duel.tonombres[1];
            duel.abuelos[n] = duel.tonombres[2];
        }
        // The counters are captured so that only the draw count may change.
        int wins = duel.gano, losses = duel.perdio, draws = duel.empato;
        duel.activa2 = 275;

        duel.getDuac2().activaso275();

        // resultCode 3 is the ending this activation sets for a draw.
        assertEquals(3, duel.resultCode);
        assertEquals(draws + 1, duel.empato);
        assertEquals(wins, duel.gano);
        assertEquals(losses, duel.perdio);
    }
}
