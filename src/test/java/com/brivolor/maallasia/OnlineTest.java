package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServerStub;

/**
 * Online play through the game's own client (the activity's CardLoader and its request classes)
 * against the game server stand-in on 127.0.0.1. A second player is played by plain requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineTest {

    private static GameServerStub server;
    private static final OkHttpClient http = new OkHttpClient();
    private org.robolectric.android.controller.ActivityController<BrivoLor> controller;
    private BrivoLor app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new GameServerStub();
        server.start(0);
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerSettings.PROPERTY);
    }

    @Before
    public void launch() {
        Locale.setDefault(Locale.US); // the messages checked below are the English ones
        controller = Robolectric.buildActivity(BrivoLor.class).create();
        app = controller.get();
    }

    @After
    public void clearMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createAccountThenSignIn() {
        String email = "ana@example.com";
        app.confemail = email;
        new HttpRequestLambda(app.timer, login("crearcuenta", email, "secret1"), 3).invoke();
        await(() -> email.equals(app.usergoogleid));

        app.usergoogleid = "";
        app.confemail = email;
        new HttpRequestLambda(app.timer, login("iniciarsesion", email, "secret1"), 5).invoke();
        await(() -> email.equals(app.usergoogleid));
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        String email = "bob@example.com";
        assertEquals("si", get(login("crearcuenta", email, "right")));
        app.confemail = email;
        new HttpRequestLambda(app.timer, login("iniciarsesion", email, "wrong"), 5).invoke();
        await(() -> app.confemail.isEmpty());
        assertEquals("", app.usergoogleid);
    }

    @Test
    public void passwordChangedOnlyWithTheRightOneThenReset() throws IOException {
        String email = "lea@example.com";
        assertEquals("si", get(login("crearcuenta", email, "old")));
        new HttpRequestLambda(app.timer, login("cambiarpassword", email, "bad") + "&nuevopassword=new", 0).invoke();
        await(() -> "Error changing Password !".equals(ShadowToast.getTextOfLatestToast()));
        new HttpRequestLambda(app.timer, login("cambiarpassword", email, "old") + "&nuevopassword=new", 0).invoke();
        await(() -> "Password changed Successfully !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("si", get(login("iniciarsesion", email, "new")));

        new HttpRequestLambda(app.timer, login("resetearpassword", "nobody@example.com", ""), 8).invoke();
        await(() -> "Error resetting Password !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lobbyListFillsOnlinever() throws IOException {
        get(lobby("sest", "carl", "Carl") + "&estado=1&selecion=1");
        get(lobby("ssala", "carl", "Carl") + "&sala=7");
        enterLobby("app-lobby", "Dana", "7");
        app.timer.sendCardData("lista", "", "1");
        await(() -> "carl".equals(app.onlinever[0][0]));
        assertEquals("Carl", app.onlinever[0][1]);
    }

    @Test
    public void lobbyChallengeAcceptedAndTheDuelsMessagesTravelWhileTheGameRuns() throws IOException {
        get(lobby("sest", "eve", "Eve") + "&estado=1&selecion=1");
        monsterDeck(app);
        controller.start().resume();
        try {
            openLobby(app, "app-duel", "Finn");
            // the timer's lobby step lists the players online (listaonline); the app challenges Eve:
            // her row chosen, the lobby's challenge button; she sees the challenge and accepts it
            choose(app, "eve");
            assertEquals("Eve", app.onlinever[app.l][1]);
            touch(0.36, 0.59);
            assertEquals("eve", app.idusuario2);
            await(() -> get(lobby("drecibirs", "eve", "Eve")).startsWith("app-duel_sep__Finn"));
            assertEquals("app-duel", get(lobby("drecibir", "eve", "Eve") + "&idusuario2=app-duel"));
            // the app's poll finds the answer: the duel is on (enviaracepta)
            await(() -> app.subsel == 1);
            settle(1500);

            // the rock-paper-scissors step before the duel: the app's rock goes to Eve, her scissors
            // come back; the app won and plays second (phase 0); its move messages (enviar) tell Eve
            // she plays first and send her the app's deck
            touch(0.5, 0.5);
            awaitStep(() -> app.setppt == 1);
            touch(0.3, 0.5);
            assertEquals(0, app.mppt);
            assertEquals("si", get(duel("en", "eve", "Eve", "app-duel") + "&mensaje=Tijera"));
            awaitStep(() -> app.oppt == 2 && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                    && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals(4, app.selecion);
            assertEquals(0, app.nphase);
            assertEquals("the board", 0, app.subsel);
            StringBuilder atEve = new StringBuilder();
            await(() -> atEve.append(getQuietly(duel("recibir", "eve", "Eve", "app-duel"))).append('/').indexOf("de:") >= 0);
            java.util.List<String> got = java.util.Arrays.asList(atEve.toString().split("/+"));
            assertEquals("Piedra", got.get(0));
            // the dealt hand's moves, then the order and the deck
            assertTrue(got.toString(), got.get(got.indexOf("Primero") + 1).startsWith("de:"));

            // Eve's moves (her deck, her main phase, a monster of her deck in her first zone, then 500
            // life points off the app's rival) reach the app's board through the timer's poll of the duel
            app.lp1 = 8000;
            app.ca1opo[0] = 60;
            StringBuilder deck = new StringBuilder("de:519");
            for (int k = 1; k < 75; k++) deck.append("nnn");
            assertEquals("si", get(duel("en", "eve", "Eve", "app-duel") + "&mensaje=" + deck + "_pha2_ins00100000_lp100500"));
            await(() -> app.nphase == 2 && app.lp1 == 7500);
            assertEquals(0, app.ca1opo[0]);
            assertEquals("in the monster zone", 2, app.popo[0]);
            assertEquals(app.tonombres[519], app.abuelos[0]);
            assertEquals("", app.abuelos[1]);

            // Eve ends her turn (pha6): the timer takes the app through its draw and standby phases to
            // its main phase, the board's phase button to its battle phase; each phase goes to Eve
            assertEquals("si", get(duel("en", "eve", "Eve", "app-duel") + "&mensaje=pha6"));
            await(() -> app.nphase == 8);
            assertEquals("the turn's draw", 6, java.util.stream.IntStream.range(0, 60).filter(k -> app.ppla[k] == 1).count());
            nextPhase(app);
            assertEquals(9, app.nphase);
            StringBuilder phases = new StringBuilder();
            await(() -> phases.append(getQuietly(duel("recibir", "eve", "Eve", "app-duel"))).indexOf("pha3") >= 0);
            assertTrue(phases.toString(), phases.indexOf("pha1") >= 0 && phases.indexOf("pha1") < phases.indexOf("pha2"));
        } finally {
            controller.pause();
        }
    }

    @Test
    public void aLostRockPaperScissorsStepWaitsForTheWinnersOrder() throws IOException {
        enterLobby("app-rps", "Hugo", "4");
        app.idusuario2 = "ona";
        app.dred = 1;
        app.selecion = 3;
        app.actusa = 9;
        app.enviaracepta();
        controller.start().resume();
        try {
            CardStatsKt.resetTurnState2(app);
            await(() -> app.setppt == 1);
            wifi();
            // the app's scissors against Ona's rock: the app lost, no order to choose
            touch(0.7, 0.5);
            assertEquals(2, app.mppt);
            await(() -> getQuietly(duel("recibir", "ona", "Ona", "app-rps")).contains("Tijera"));
            assertEquals("si", get(duel("en", "ona", "Ona", "app-rps") + "&mensaje=Piedra&sala=4"));
            awaitStep(() -> app.oppt == 0);
            for (int t = 0; t < 10; t++) awaitStep(() -> true);
            assertEquals("no duel yet", 3, app.selecion);
            assertEquals("the choices stay", 1, app.setppt);
            // Ona chose to play first: her message puts the app second (phase 0), on the duel's board
            assertEquals("si", get(duel("en", "ona", "Ona", "app-rps") + "&mensaje=Segundo&sala=4"));
            awaitStep(() -> app.selecion == 4);
            assertEquals(0, app.nphase);
            assertEquals("the choices are gone", 0, app.setppt);
            assertEquals("the board", 0, app.subsel);
        } finally {
            controller.pause();
        }
    }

    @Test
    public void trunkSavedInTheCloudComesBack() throws IOException {
        String email = "nube@example.com";
        assertEquals("si", get(login("crearcuenta", email, "pw")));
        app.usergoogleid = email;
        app.nt[7] = 2;
        // the account has no cloud record yet: it is created, then the trunk goes up
        app.syncTrunk(0);
        await(() -> getQuietly(cloud("recuperar", "3", email)).contains("\"trunk\""));

        app.nt[7] = 0;
        app.requestDeckFromServer(1);
        await(() -> app.nt[7] == 2 && app.cardIndex == 0);
    }

    @Test
    public void whatIsSavedSignedInGoesToTheCloudAndComesBackOnAFreshSignIn() throws IOException {
        String email = "mazo@example.com";
        assertEquals("si", get(login("crearcuenta", email, "pw")));
        app.setConfirmedEmail(email);
        new HttpRequestLambda(app.timer, login("iniciarsesion", email, "pw"), 5).invoke();
        await(() -> getQuietly(cloud("recuperar", "3", email)).contains("\"trunk\""));

        // cards bought with coins join the trunk: the timer's cloud step sends it
        app.setCoins(120);
        android.app.AlertDialog canje = app.dudial.dialCanjearCoins(app);
        canje.show();
        canje.findViewById(R.id.button3).performClick();
        int[] bought = app.nt.clone();
        new Duel_Timer(app).metodoTimer8();
        await(() -> getQuietly(cloud("recuperar", "3", email)).equals(new com.google.gson.Gson().toJson(app.trunk)));

        // the deck being edited saved in the second slot: the timer's cloud step sends it
        app.nd[5] = 2;
        android.app.AlertDialog menu = app.dudial.dialguaradarcargardeck(app);
        menu.show();
        menu.findViewById(R.id.button1).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2).performClick();
        new Duel_Timer(app).metodoTimer8();
        await(() -> getQuietly(cloud("recuperar", "37", email)).contains("\"denormal\":[5,5,-1"));

        // a fresh install (no deck, an empty trunk) signs in: both come back
        app.mydecks[1] = new BingoCard("Sin nombre");
        java.util.Arrays.fill(app.nt, 0);
        app.setConfirmedEmail(email);
        new HttpRequestLambda(app.timer, login("iniciarsesion", email, "pw"), 5).invoke();
        await(() -> app.mydecks[1].getNumbers()[1] == 5 && app.cardIndex == 0);
        org.junit.Assert.assertArrayEquals(bought, app.nt);
    }

    @Test
    public void coinsRedeemedOrBoughtSignedInGoToTheCloud() throws IOException {
        String email = "moneda@example.com";
        assertEquals("si", get(login("crearcuenta", email, "pw")));
        server.addRedeemCode("REGALO200", 200);
        AccountDialogTest.signIn(app, email, "pw");
        await(() -> email.equals(app.usergoogleid));
        // the menu's Enter code dialog redeems a code, the coin exchange buys a card
        android.app.AlertDialog code = CardStatsKt.redeemCodeDialog(app);
        code.show();
        ((android.widget.EditText) code.findViewById(R.id.editText1)).setText("REGALO200");
        code.findViewById(R.id.button1).performClick();
        await(() -> getQuietly(cloud("recuperar", "monedas", email)).equals("200"));
        android.app.AlertDialog canje = app.dudial.dialCanjearCoins(app);
        canje.show();
        canje.findViewById(R.id.button3).performClick();
        assertEquals(140, app.getCoins());
        await(() -> getQuietly(cloud("recuperar", "monedas", email)).equals("140"));
    }

    @Test
    public void enteringTheLobbyMarksThePlayerOnlineForTheOthers() throws IOException {
        wifi();
        app.usuario = "Lia";
        app.usergoogleid = "lia@example.com";
        android.app.AlertDialog duelo = app.dudial.crearDduelo(app);
        duelo.show();
        duelo.findViewById(R.id.button7).performClick();
        assertEquals(3, app.selecion);
        // Max, a plain client, finds her in his list of players online and can challenge her
        await(() -> getQuietly(lobby("lista", "max", "Max")).contains("lia@example.com_sep__Lia"));
        assertEquals("si", get(duel("duelo", "max", "Max", "lia@example.com")));
    }

    /** Two games in a duel (duelOfTwo): in the app's main phase, a touched hand card's summon button puts it on Pia's board. */
    @Test
    public void aDuelBetweenTwoGamesByTouchTheSummonStandsOnTheOtherSidesBoard() throws IOException {
        String[] ids = {"app-td", "pia-td"};
        twoGames(pia -> {
            duelOfTwo(app, pia, ids);
            int carta = -1;
            for (int i = 0; i < 60; i++) if (app.ppla[i] == 1) carta = i;
            int elegida = carta;
            touchAt(app, app.xpla[carta] + app.screenWidth / 20f, app.ypla[carta] + app.screenHeight / 20f);
            assertEquals("the summon menu", 1, app.menun);
            assertEquals(carta, app.cs[0]);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.ca1opo[0] == elegida);
            assertEquals(elegida, app.ca1mio[0]);
            assertEquals(app.players[carta], pia.abuelos[carta]);
            assertEquals("on her rival's field", 2, pia.popo[carta]);
        });
    }

    /**
     * Two games in a duel (duelOfTwo; each deck's five cards two monsters and three Piramide de Energia,
     * a quick-play spell): the app summons a monster and activates the spell by touch; its question is
     * answered by the first option (ATK up), then the counter it puts on the monster (equipo1's column
     * 28, message "equ") stands in Pia's record of that monster (equipo2), as the summon's mark for her
     * traps' answers (efca2[2], the monster's zone: "efcd") stands in her efca. The spell's end ("des",
     * "ac1" 0) takes it out of her record of the chain and the pending effect (activa2), and to the
     * graveyard there as here (boardsAgree).
     */
    @Test
    public void aSpellActivatedByTouchItsCounterStandsOnTheOtherSidesRecord() throws IOException {
        String[] ids = {"app-ef", "pia-ef"};
        twoGames(pia -> {
            duelOfTwo(app, pia, ids, game -> {
                java.util.Arrays.fill(game.nd, 0);
                game.nd[java.util.stream.IntStream.range(0, game.totcartas).filter(c -> !game.tonombres[c].isEmpty()
                        && game.mostrardato(2, game.tonombres[c]) > 0 && game.mostrardato(2, game.tonombres[c]) <= 4
                        && game.mostrardato(0, game.tonombres[c]) >= 1500).findFirst().getAsInt()] = 2;
                game.nd[167] = 3;
            });
            int monstruo = java.util.stream.IntStream.range(0, 60).filter(k -> app.ppla[k] == 1
                    && !app.players[k].equals(app.tonombres[167])).findFirst().getAsInt();
            int piramide = java.util.stream.IntStream.range(0, 60).filter(k -> app.ppla[k] == 1
                    && app.players[k].equals(app.tonombres[167])).findFirst().getAsInt();
            touchAt(app, app.xpla[monstruo] + app.screenWidth / 20f, app.ypla[monstruo] + app.screenHeight / 20f);
            assertEquals("the summon menu", 1, app.menun);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.ca1opo[0] == monstruo && app.pendingAction2 == 0);
            assertEquals("the summoned monster's zone, for her traps' answers", app.efca2[2], pia.efca[2]);
            assertEquals(0, pia.efca[2]);

            touchAt(app, app.xpla[piramide] + app.screenWidth / 20f, app.ypla[piramide] + app.screenHeight / 20f);
            assertEquals("the spell's menu", 2, app.menun);
            app.firstOptionButton().performClick();
            awaitStep(() -> app.activa == 167 && app.menun == 8 && app.pendingAction2 == 0);
            assertEquals("no counter before the answer", 0, app.equipo1[0][28]);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.equipo2[0][28] == 1);
            assertEquals(1, app.equipo1[0][28]);
            assertEquals("the spell resolved, to the graveyard", 5, app.ppla[piramide]);
            assertEquals(0, pia.equipo2[0][29]);
            // the spell's end: it leaves Pia's record of the chain and goes to the graveyard there too
            awaitStep(() -> pia.activa2 == 0 && pia.cadena[0] == 60 && boardsAgree(app, pia) && boardsAgree(pia, app));
        });
    }

    /**
     * Two games in a duel (duelOfTwo): Pia activates Espadas de Luz Reveladoras (100) by touch; its mark ("efc")
     * stands in the app's efca2[3], and in the app's turns the phase button passes the battle phase (8 to 10).
     * In Pia's fourth turn her Espadas is destroyed (three of the app's turns); it leaves the app's record of
     * her field too, and the app's phase button goes to the battle phase again.
     */
    @Test
    public void theOtherPlayersEspadasPassesTheBattlePhaseUntilItEnds() throws IOException {
        twoGames(pia -> {
            duelOfTwo(app, pia, new String[] {"app-es", "pia-es"});
            for (int t = 0; t < 3; t++) nextPhase(app);
            awaitStep(() -> pia.nphase == 8);
            // her first hand card is an Espadas, in her deck and in the app's record of it ("de:")
            int espadas = java.util.stream.IntStream.range(0, 60).filter(k -> pia.ppla[k] == 1).findFirst().getAsInt();
            pia.players[espadas] = app.abuelos[espadas] = pia.tonombres[100];
            touchAt(pia, pia.xpla[espadas] + pia.screenWidth / 20f, pia.ypla[espadas] + pia.screenHeight / 20f);
            pia.firstOptionButton().performClick();
            awaitStep(() -> app.efca2[3] == 0 && pia.activa == 0 && pia.pendingAction2 == 0);
            for (int turn = 0; turn < 4; turn++) {
                for (int t = 0; t < 3; t++) nextPhase(pia);
                awaitStep(() -> app.nphase == 8);
                nextPhase(app);
                if (turn == 3) break;
                assertEquals("main phase 2 under her Espadas", 10, app.nphase);
                nextPhase(app);
                awaitStep(() -> pia.nphase == 8);
            }
            assertEquals("her Espadas destroyed", 5, pia.ppla[espadas]);
            assertEquals("the battle phase", 9, app.nphase);
        });
    }

    /**
     * Two games in a duel (duelOfTwo), attacks by touch: Pia's monster attacks the app directly, the
     * app's monster then attacks hers and a monster is destroyed; each side's life points agree with
     * the other's record of them, and the attacks are over on both (the attack record, "ata").
     * The app leaves by its menu's leave button: Pia is told ("termino") and leaves the duel too.
     */
    @Test
    public void attacksByTouchReachTheOtherSideAndLeavingEndsTheDuelThere() throws IOException {
        String[] ids = {"app-za", "pia-za"};
        twoGames(pia -> {
            duelOfTwo(app, pia, ids);
            // the app's first turn ends without a summon (main 1, battle, main 2, end)
            for (int t = 0; t < 3; t++) nextPhase(app);
            awaitStep(() -> pia.nphase == 8);
            int b = summonStrongest(pia);
            awaitStep(() -> app.ca1opo[0] == b);
            nextPhase(pia);
            assertEquals(9, pia.nphase);
            int directo = pia.aumento(0, 1, 0);
            touchZone(pia, 0, 2);
            awaitStep(() -> pia.ataca == 60 && app.lp2 == 8000 - directo);
            assertEquals(8000 - directo, pia.lp1);
            assertEquals(60, app.ataca2);
            assertEquals(60, app.ataco2);

            // Pia's turn ends; the app's monster attacks hers: the weaker one is destroyed (both on a tie)
            nextPhase(pia);
            nextPhase(pia);
            awaitStep(() -> app.nphase == 8);
            int a = summonStrongest(app);
            awaitStep(() -> pia.ca1opo[0] == a);
            nextPhase(app);
            touchZone(app, 0, 2);
            assertEquals(0, app.ataca);
            int atk = app.aumento(0, 1, 0), def = app.aumento(0, 0, 0);
            touchZone(app, 0, 1);
            awaitStep(() -> app.ataca == 60 && app.ataco == 60);
            assertEquals("her monster", atk >= def ? 60 : b, app.ca1opo[0]);
            assertEquals("his monster", atk <= def ? 60 : a, app.ca1mio[0]);
            // waited for: the damage can land after the attack fields are back to 60 (seen once under load)
            awaitStep(() -> app.lp1 == 8000 - Math.max(0, atk - def) && app.lp2 == 8000 - directo - Math.max(0, def - atk));
            awaitStep(() -> pia.lp1 == app.lp2 && pia.lp2 == app.lp1 && boardsAgree(app, pia) && boardsAgree(pia, app));
            assertEquals(60, pia.ataca2);

            // main 2: a hand card's menu, its leave button
            nextPhase(app);
            int carta = -1;
            for (int i = 0; i < 60; i++) if (app.ppla[i] == 1) carta = i;
            touchAt(app, app.xpla[carta] + app.screenWidth / 20f, app.ypla[carta] + app.screenHeight / 20f);
            assertEquals(1, app.menun);
            app.fourthOptionButton().performClick();
            awaitStep(() -> pia.online == 0 && pia.selecion == 0 && pia.dred == 0);
            assertTrue(shown(d -> d.findViewById(R.id.textView) != null && "Your opponent is disconnected, canceled the duel!".equals(
                    ((android.widget.TextView) d.findViewById(R.id.textView)).getText().toString())) != null);
            assertEquals("", pia.idusuario2);
            await(() -> app.online == 0);
            assertTrue("nothing goes back", !get(duel("recibir", ids[0], "Ann", ids[1])).contains("termino"));
        });
    }

    /**
     * Two games in a duel: in the app's main phase a monster summoned, a spell set, the monster turned
     * to defence, a second monster set and flipped, each by touch, stand on Pia's record of her rival's
     * board as on the app's, and Pia's own board stays as the app records it (boardsAgree both ways after
     * each move).
     */
    @Test
    public void theMovesByTouchStandTheSameOnBothBoards() throws IOException {
        twoGames(pia -> {
            // three copies of a monster and three of a plain spell: the five cards dealt hold both
            duelOfTwo(app, pia, new String[] {"app-zz", "pia-zz"}, game -> {
                java.util.Arrays.fill(game.nd, 0);
                int monstruo = -1, magia = -1;
                for (int c = 0; c < game.totcartas && (monstruo < 0 || magia < 0); c++) {
                    String nombre = game.tonombres[c];
                    if (nombre.isEmpty()) continue;
                    if (monstruo < 0 && game.mostrardato(2, nombre) > 0 && game.mostrardato(2, nombre) <= 4
                            && game.mostrardato(0, nombre) >= 1500) monstruo = c;
                    if (magia < 0 && "Magica".equals(game.mostrardetalle(1, nombre)) && "Magica".equals(game.mostrardetalle(0, nombre))) magia = c;
                }
                game.nd[monstruo] = 3;
                game.nd[magia] = 3;
            });
            int monstruo = -1, magia = -1;
            for (int i = 0; i < 60; i++) {
                if (app.ppla[i] == 1 && app.isChainable(app.players[i])) magia = i;
                else if (app.ppla[i] == 1) monstruo = i;
            }
            final int m = monstruo, s = magia;
            // each step waits for the app's option step to end too (pendingAction2): a touch meanwhile is not taken
            touchAt(app, app.xpla[m] + app.screenWidth / 20f, app.ypla[m] + app.screenHeight / 20f);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.ca1opo[0] == m && boardsAgree(app, pia) && boardsAgree(pia, app) && app.pendingAction2 == 0);

            touchAt(app, app.xpla[s] + app.screenWidth / 20f, app.ypla[s] + app.screenHeight / 20f);
            assertEquals("the spell's menu", 2, app.menun);
            app.secondOptionButton().performClick();
            awaitStep(() -> pia.ca2opo[0] == s && boardsAgree(app, pia) && boardsAgree(pia, app) && app.pendingAction2 == 0);
            assertEquals("set", 1, pia.fopo[s]);
            assertEquals(3, pia.popo[s]);

            touchZone(app, 0, 2);
            assertEquals("the monster's menu", 6, app.menun);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.topo[m] == 7 && boardsAgree(app, pia) && boardsAgree(pia, app) && app.pendingAction2 == 0);
            assertEquals("in defence", 7, app.tpla[m]);

            // a second monster set, then flipped face up in attack by its change of position
            int otro = -1;
            for (int i = 0; i < 60; i++) if (app.ppla[i] == 1 && !app.isChainable(app.players[i])) otro = i;
            final int o = otro;
            touchAt(app, app.xpla[o] + app.screenWidth / 20f, app.ypla[o] + app.screenHeight / 20f);
            app.secondOptionButton().performClick();
            awaitStep(() -> pia.ca1opo[1] == o && pia.fopo[o] != 0 && boardsAgree(app, pia) && boardsAgree(pia, app) && app.pendingAction2 == 0);
            touchZone(app, 1, 2);
            app.firstOptionButton().performClick();
            awaitStep(() -> pia.fopo[o] == 0 && boardsAgree(app, pia) && boardsAgree(pia, app) && app.pendingAction2 == 0);
            assertEquals("face up in attack", 0, pia.topo[o]);
        });
    }

    /**
     * Two games in a duel (duelOfTwo): Pia summons a monster; in the app's next main phase a hand card made Change of
     * Heart (408) on both sides is activated by touch and takes her monster, touched on the board: it stands on the
     * app's side of her board. The app's turn ended by the phase button, her monster is back in her zone there too.
     */
    @Test
    public void theChangeOfHeartByTouchTakesAndGivesBackOnTheOtherSidesBoard() throws IOException {
        twoGames(pia -> {
            duelOfTwo(app, pia, new String[] {"app-co", "pia-co"});
            for (int t = 0; t < 3; t++) nextPhase(app);
            awaitStep(() -> pia.nphase == 8);
            int b = summonStrongest(pia);
            for (int t = 0; t < 3; t++) nextPhase(pia);
            awaitStep(() -> app.nphase == 8 && app.ca1opo[0] == b);
            int c = java.util.stream.IntStream.range(0, 60).filter(k -> app.ppla[k] == 1).findFirst().getAsInt();
            app.players[c] = pia.abuelos[c] = app.tonombres[408];
            touchAt(app, app.xpla[c] + app.screenWidth / 20f, app.ypla[c] + app.screenHeight / 20f);
            app.firstOptionButton().performClick();
            awaitStep(() -> app.activa == 408 && app.ali == 1);
            touchZone(app, 0, 1);
            awaitStep(() -> pia.ca1opo[0] == b && pia.ca1mio[0] == 60 && app.activa == 0 && app.pendingAction2 == 0);
            for (int t = 0; t < 3; t++) nextPhase(app);
            awaitStep(() -> pia.nphase == 8);
            assertEquals("given back on her board", b, pia.ca1mio[0]);
            assertEquals(60, pia.ca1opo[0]);
            assertTrue(boardsAgree(app, pia) && boardsAgree(pia, app));
        });
    }

    /** The game's strongest monster in its hand, summoned by touch (its summon menu's first button); its number. */
    private static int summonStrongest(BrivoLor game) {
        int carta = -1;
        for (int i = 0; i < 60; i++) {
            if (game.ppla[i] == 1 && (carta < 0 || game.mostrardato(0, game.players[i]) > game.mostrardato(0, game.players[carta]))) carta = i;
        }
        touchAt(game, game.xpla[carta] + game.screenWidth / 20f, game.ypla[carta] + game.screenHeight / 20f);
        assertEquals("the summon menu", 1, game.menun);
        game.firstOptionButton().performClick();
        int elegida = carta;
        awaitStep(() -> game.ca1mio[0] == elegida);
        return carta;
    }

    /** A touch on zone s of the board's row (1 the rival's monsters, 2 the game's own). */
    private static void touchZone(BrivoLor game, int s, int row) {
        touchAt(game, game.xp[s + 2] + game.screenWidth * 0.075f, game.yp[row] + game.screenHeight * 0.05f);
    }

    /**
     * a's own board as b records its rival's: the monster and spell/trap zones (card by deck position,
     * kind, face, battle position), the graveyard in order and both life points.
     */
    static boolean boardsAgree(BrivoLor a, BrivoLor b) {
        if (a.lp2 != b.lp1 || a.lp1 != b.lp2) return false;
        for (int z = 0; z < 5; z++) {
            int c = a.ca1mio[z], k = a.clasi[z];
            if (c != b.ca1opo[z] || a.ca2mio[z] != b.ca2opo[z]) return false;
            if (c < 60 && (k != b.clasi2[z] || a.caraDe(k)[c] != b.caraDe(k ^ 1)[c] || a.modoDe(k)[c] != b.modoDe(k ^ 1)[c])) return false;
            if (a.ca2mio[z] < 60 && a.fpla[a.ca2mio[z]] != b.fopo[a.ca2mio[z]]) return false;
        }
        java.util.List<Integer> propio = new java.util.ArrayList<>(), visto = new java.util.ArrayList<>();
        for (int p = 0; p < a.cemente.length; p++) if (a.cemente[p] < 60) propio.add(a.cemente[p] * 4 + a.ccemente[p]);
        for (int p = 0; p < b.cemente2.length; p++) if (b.cemente2[p] < 60) visto.add(b.cemente2[p] * 4 + (b.ccemente2[p] ^ 1));
        return propio.equals(visto);
    }

    @Test
    public void trunkRefusedForAnUnknownAccountEndsInANotice() {
        app.usergoogleid = "nadie@example.com";
        app.syncTrunk(1);
        await(() -> {
            android.app.AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && "Could not save your username, check internet connection !".equals(
                    ((android.widget.TextView) shown.findViewById(R.id.textView)).getText().toString());
        });
    }

    @Test
    public void aChallengeSentIsCalledOffInItsDialog() throws IOException {
        get(lobby("sest", "kim", "Kim") + "&estado=1&selecion=1");
        controller.start().resume();
        try {
            openLobby(app, "app-rec", "Jo");
            choose(app, "kim");
            touch(0.36, 0.59);
            await(() -> getQuietly(lobby("vigentedesafio", "kim", "Kim") + "&idusuario2=app-rec").equals("si"));
            // the challenge button again: its dialog (English items) calls the challenge off
            touch(0.36, 0.59);
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("", app.idusuario2);
            await(() -> getQuietly(lobby("vigentedesafio", "kim", "Kim") + "&idusuario2=app-rec").equals("no"));
        } finally {
            controller.pause();
        }
    }

    @Test
    public void winCountsStoredAndReadBack() {
        enterLobby("carol@example.com", "Carol", "1");
        app.usergoogleid = "carol@example.com";
        app.gano = 4;
        app.timer.submitAction("sgano", "", "");
        await(() -> getQuietly(lobby("ggano", "carol@example.com", "Carol")).equals("4"));
        app.gano = 0;
        app.timer.submitAction("ggano", "", "");
        await(() -> app.gano == 4);
    }

    @Test
    public void unreadMessagesFetched() throws IOException {
        enterLobby("app-chat", "Gus", "1");
        assertEquals("si", get(duel("enviarmsg", "hal", "Hal", "app-chat") + "&mensaje=hola"));
        app.pendingMessage = "hal";
        app.timer.submitAction("clistamsgnoleyo", "hal", "");
        await(() -> "hola".equals(app.acumnoeven[0]));
        assertEquals(1, app.cardMoveCount);
    }

    @Test
    public void maintenanceTurnsOnlinePlayOff() {
        server.setMaintenance(true);
        try {
            app.selecion = 3;
            app.timer.submitAction("mantenimiento", "", "");
            await(() -> app.selecion == 0);
        } finally {
            server.setMaintenance(false);
        }
    }

    @Test
    public void notificationEmailRegistered() {
        app.usergoogleid = "ivy@example.com";
        app.notificaActivo = 1;
        String url = ServerSettings.baseUrl() + "/Apps/BrivoLor5.php?accion=estadonotificacion&email=ivy%40example.com";
        new HttpRequestLambda(app.timer, url, 1).invoke();
        await(() -> getQuietly(url).equals("1"));
    }

    /** A deck of monsters of level 4 or less with 1500 attack or more (the deck being edited, nd). */
    /** A second game, Pia, beside the app for the body; both resumed for it and paused after. */
    private void twoGames(TwoGames body) throws IOException {
        org.robolectric.android.controller.ActivityController<BrivoLor> other = Robolectric.buildActivity(BrivoLor.class).create();
        controller.start().resume();
        other.start().resume();
        try {
            body.run(other.get());
        } finally {
            controller.pause();
            other.pause();
        }
    }

    private interface TwoGames {
        void run(BrivoLor pia) throws IOException;
    }

    /**
     * Two games in a duel from the lobby's touches: both in the lobby by the Duel dialog; Pia chooses the
     * app's row and challenges it, the app's accept button answers, Pia's poll finds the answer; a touch
     * on the lobby starts the rock-paper-scissors step, each touches its pick; the app won and plays
     * first by its dialog, Pia's notice is answered. Both sides deal their board and send their deck;
     * the app's timer takes it to its main phase.
     */
    static void duelOfTwo(BrivoLor app, BrivoLor pia, String[] ids) {
        duelOfTwo(app, pia, ids, OnlineTest::monsterDeck);
    }

    /** As duelOfTwo, each game's deck given by deck. */
    static void duelOfTwo(BrivoLor app, BrivoLor pia, String[] ids, java.util.function.Consumer<BrivoLor> deck) {
        BrivoLor[] games = {app, pia};
        for (int g = 0; g < 2; g++) {
            openLobby(games[g], ids[g], g == 0 ? "Ann" : "Pia");
            deck.accept(games[g]);
        }
        choose(pia, ids[0]);
        touchAt(pia, pia.screenWidth * 0.36f, pia.screenHeight * 0.59f);
        assertEquals(ids[0], pia.idusuario2);
        // the app's lobby lists the challenge received (drecibirs); its accept button answers it
        await(() -> app.flagTotal == 1 && ids[1].equals(app.onlinerec[0][0]));
        touchAt(app, app.screenWidth * 0.4f, app.screenHeight * 0.5f);
        for (BrivoLor game : games) {
            await(() -> game.attackLabels == 1);
            touchAt(game, game.screenWidth / 2f, game.screenHeight / 2f);
        }
        awaitStep(() -> app.setppt == 1 && pia.setppt == 1);
        touchAt(app, app.screenWidth * 0.3f, app.screenHeight * 0.5f);
        touchAt(pia, pia.screenWidth * 0.7f, pia.screenHeight * 0.5f);
        awaitStep(() -> shown(d -> d.getListView() != null && d.getListView().getCount() == 2) != null);
        shadowOf(shown(d -> d.getListView() != null)).clickOnItem(0);
        assertEquals(6, app.nphase);
        awaitStep(() -> shown(d -> d.findViewById(R.id.textView) != null && "Your opponent chose to be first!".equals(
                ((android.widget.TextView) d.findViewById(R.id.textView)).getText().toString())) != null);
        shown(d -> d.findViewById(R.id.textView) != null).findViewById(R.id.button1).performClick();
        assertEquals(4, pia.selecion);
        assertEquals("her hand dealt", 5, java.util.stream.IntStream.range(0, 60).filter(k -> pia.ppla[k] == 1).count());

        // Pia's deck reaches the app: its timer takes it to its main phase, where a hand card is touched
        awaitStep(() -> app.nphase == 8);
        assertEquals(pia.players[0], app.abuelos[0]);
    }

    private static void monsterDeck(BrivoLor game) {
        java.util.Arrays.fill(game.nd, 0);
        for (int c = 0, n = 0; c < game.totcartas && n < 40; c++) {
            String nombre = game.tonombres[c];
            if (!nombre.isEmpty() && game.mostrardato(2, nombre) > 0 && game.mostrardato(2, nombre) <= 4
                    && game.mostrardato(0, nombre) >= 1500) {
                game.nd[c] = 2;
                n += 2;
            }
        }
    }

    /** The device on Wi-Fi: the rock-paper-scissors choices take a touch only with a connection. */
    private void wifi() {
        wifi(app);
    }

    static void wifi(BrivoLor game) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) game.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** A touch on the running game at the given fractions of the screen. */
    private void touch(double fx, double fy) {
        touchAt(app, (float) (app.screenWidth * fx), (float) (app.screenHeight * fy));
    }

    /** A touch on the duel board's phase button ("Next phase", "End turn" in phase 10). */
    static void nextPhase(BrivoLor game) {
        touchAt(game, game.screenWidth * 0.8f, game.screenHeight * 0.79f);
    }

    /** A touch on the running game at its pixel x, y. */
    private static void touchAt(BrivoLor game, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        game.dispatchTouchEvent(down);
        down.recycle();
    }

    /** The dialog shown that matches. */
    private static android.app.AlertDialog shown(java.util.function.Predicate<android.app.AlertDialog> what) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && d.isShowing() && what.test((android.app.AlertDialog) d)) return (android.app.AlertDialog) d;
        }
        return null;
    }

    /** The game enters the online lobby by the Duel dialog's online button (signed in, on Wi-Fi). */
    private static void openLobby(BrivoLor game, String id, String name) {
        wifi(game);
        enterLobby(game, id, name, "");
        game.usergoogleid = id;
        android.app.AlertDialog duelo = game.dudial.crearDduelo(game);
        duelo.show();
        duelo.findViewById(R.id.button7).performClick();
    }

    /** Once the lobby lists the player, its right arrow steps the shown row to it. */
    private static void choose(BrivoLor game, String id) {
        await(() -> row(game.onlinever, id) >= 0);
        for (int i = row(game.onlinever, id); i > 0; i--) touchAt(game, game.screenWidth * 0.9f, game.screenHeight * 0.39f);
        assertEquals(row(game.onlinever, id), game.l);
    }

    private static int row(String[][] list, String id) {
        for (int i = 0; i < list.length; i++) if (id.equals(list[i][0])) return i;
        return -1;
    }

    private void enterLobby(String id, String name, String room) {
        enterLobby(app, id, name, room);
    }

    private static void enterLobby(BrivoLor game, String id, String name, String room) {
        game.idusuario = id;
        game.usuario = name;
        game.roomId = room;
    }

    static String login(String action, String email, String password) {
        return ServerSettings.baseUrl() + "/Apps/BrivoLor3Login.php?accion=" + action
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
    }

    private static String lobby(String action, String id, String name) {
        return ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + action + "&usuario=" + name + "&idusuario=" + id;
    }

    private static String duel(String action, String id, String name, String other) {
        return ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=" + action + "&usuario=" + name
                + "&idusuario=" + id + "&idusuario2=" + other;
    }

    static String cloud(String action, String slot, String email) {
        return ServerSettings.baseUrl() + "/Apps/BrivoLor3.php?accion=" + action + "&cual=" + slot
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8);
    }

    static String get(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private static String getQuietly(String url) {
        try {
            return get(url);
        } catch (IOException e) {
            return "";
        }
    }

    /** Runs the main looper (where replies are delivered) until the condition holds, at most 40 s (a challenge poll waits up to 26 s). */
    private static void await(Check condition) {
        long end = System.currentTimeMillis() + 40_000;
        try {
            while (!condition.holds()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** As await, the main looper's clock going on (the step's loop waits 100 ms a pass). */
    private static void awaitStep(Check condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.holds();
        });
    }

    /** Runs the main looper for the given time. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    private interface Check {
        boolean holds() throws IOException;
    }

    @Test
    public void aLobbyPlayerWithNoNameIsListedWithAnEmptyName() throws IOException {
        // Jo, who gave no name, is the only one in the room
        get(lobby("sest", "jo", "") + "&estado=1&selecion=1");
        get(lobby("ssala", "jo", "") + "&sala=11");
        enterLobby("app-noname", "Kim", "11");
        app.timer.sendCardData("lista", "", "1");
        await(() -> "jo".equals(app.onlinever[0][0]) && "".equals(app.onlinever[0][1]));
    }

    @Test
    public void aPlayerNameWithAnAmpersandReachesTheServerWhole() {
        enterLobby("app-amp", "Tom & Jerry", "13");
        app.timer.sendCardData("lista", "", "1");
        await(() -> "Tom & Jerry".equals(getQuietly(lobby("gusuario", "app-amp", ""))));
    }
}
