package com.brivolor.maallasia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.Arrays;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ovh.karewan.knhttp.internal.CardEffectText;

/**
 * The game's one Activity and launcher. It holds the whole game state as public fields (Java callers read
 * them directly; Kotlin callers go through getX()/setX()). Where the newer Kotlin files name a field in
 * English and the code shows it is one of the Spanish fields (the JSON keys that DuelController.11.kt
 * copies into, the network and save-slot twins), the English name is an accessor over that field.
 * Members are grouped by the part of the program that uses them most.
 */
public class BrivoLor extends Activity {

    /** Type of the Kotlin-style companion the Java listeners read. */
    public static BrivoLorCompanion Companion = new BrivoLorCompanion();

    /** Number of cards; the card tables below hold ids 0..totcartas. */
    public final int totcartas = 724;

    public BrivoLor() {
    }

    /** A String table whose slots read as empty rather than null. */
    static String[] filled(String[] a) {
        Arrays.fill(a, "");
        return a;
    }

    static String[][] filled(String[][] a) {
        for (String[] row : a) Arrays.fill(row, "");
        return a;
    }

    // ---- part: start ----
    // ---- part: join ----
    /** The running timer whose loops b.kt starts when loading is done. */
    public DuelTimerTask duelTimer;
    public DuelTimerTask getDuelTimer() { return duelTimer; }
    public void setDuelTimer(DuelTimerTask v) { duelTimer = v; }

    /** The bitmap cache; the newer files call it playerView and imageStore. */
    public BitmapCache piut;
    public BitmapCache getPiut() { return piut; }
    public BitmapCache getPlayerView() { return piut; }
    public BitmapCache getImageStore() { return piut; }

    // The game view and the screen renderers. DuelView draws screen selecion with the renderer built
    // for it (AdSetupCoroutine builds them; DuelView and the newer files name some differently).
    public DuelView status;
    public DuelView getStatus() { return status; }
    public void setStatus(DuelView v) { status = v; }
    /** The game view under the names the renderers and b.kt use. */
    public DuelView getBoardRenderer() { return status; }
    public DuelView getBannerHelper() { return status; }
    /** Screen 0, the main menu. */
    public BoardView boardView;
    public BoardView getBoardView() { return boardView; }
    public void setBoardView(BoardView v) { boardView = v; }
    public BoardView getBackgroundSound() { return boardView; }
    /** Screen 1, deck editing. */
    public FDuelSele1 dialogFactory;
    /** Screen 2, the level choice, and screen 7, the king levels. */
    public FDuelSele2 levelChoice;
    public FDuelSele7 tournamentLoader;
    public FDuelSele7 getBoardRendererAlt() { return tournamentLoader; }
    /** Screen 3, online duel. */
    public BoardView dialogHolder;
    public BoardView getOverlaySound() { return dialogHolder; }
    /** Screen 4, the duel board: portrait (difficulty 0) and landscape. */
    public FDuelSele4 cardLoader;
    public FDuelSele4 getBoardRenderer2() { return cardLoader; }
    public FDuelSele4_Hor board2;
    public FDuelSele4_Hor getBoardRenderer2Alt() { return board2; }
    /** Screen 5, the win animation. */
    public FDuelSele5 adRequest;
    public FDuelSele5 getAdView() { return adRequest; }
    /** Screen 10, the diamond exchange (BoardView layer 1: its exit and exchange buttons are screen 10's touches). */
    public BoardView commandTask;
    public BoardView getSoundManager3() { return commandTask; }
    /** Screen 8, the results, and screen 9, the card list. */
    public DuelRenderer playerDeck;
    public DuelRenderer getDeckState() { return playerDeck; }
    public FDuelSele9 getOpponentDeck() { return deckStateAlt; }
    public void setOpponentDeck(FDuelSele9 v) { deckStateAlt = v; }
    /** Screen 6, the deck between a tournament's rounds (BoardView layer 3: its duel and exit buttons are screen 6's touches). */
    public BoardView boardViewAlt;
    public BoardView getSoundManagerAlt() { return boardViewAlt; }

    /** The bitmap loaders, the card tables and the card-condition checks every screen and the duel use. */
    public DuelConditionChecker duelFragment6;
    public DuelConditionChecker getDuelFragment6() { return duelFragment6; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        piut = new BitmapCache(this);
        duelFragment6 = new DuelConditionChecker(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        boardWidth = screenWidth;
        boardHeight2 = screenHeight;
        cargarcartas();
        cargarpartida();
        dudial = new DuelDialogos();
        iniciarStartup();
        startAds();
        // Loading is done: the timer's first pass (Duel_Timer.metodoTimer1) moves the menu from the
        // loading picture (inicio 0) to the buttons (inicio 1).
        cargo = 1;

        // The game view fills the root layout; its loop draws screen selecion.
        rootLayout = new ConstraintLayout(this);
        status = new DuelView(this);
        // ConstraintSet (BrivoLorCoroutine's task 19) lays out only a root whose children all have ids.
        status.setId(View.generateViewId());
        status.du = this;
        status.gameLoopThread = new GameLoopThread(status, this);
        rootLayout.addView(status, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);
        vistas.put("juego", status);
        armarpaneles();

        // The main menu, selecion 0, and the other screens, built in the background by AdSetupCoroutine.
        selecion = 0;
        counterZ0 = 1;
        construirPantallas(status.gameLoopThread);
        timer = new CardLoader(this);
        duokhttp = new Duel_Okhttp(this);
        startService(new Intent(this, ServicioBrivoLor.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameLoopThread loop = status.gameLoopThread;
        if (loop.getState() != Thread.State.NEW) {
            loop = new GameLoopThread(status, this);
            status.gameLoopThread = loop;
        }
        loop.setRunning(true);
        loop.start();
        // The old timer's steps (Duel_Timer) run while the game is in front.
        if (duelTimer == null) {
            duelTimer = new DuelTimerTask(this);
            duelTimer.start(new Duel_Timer(this));
        }
    }

    @Override
    protected void onPause() {
        status.gameLoopThread.setRunning(false);
        if (duelTimer != null) {
            duelTimer.stop();
            duelTimer = null;
        }
        super.onPause();
    }

    /** A touch on the screen: its point is recorded and the game's touch handler (CardStats.handleTouch) acts on it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            maxMana = (int) event.getX();
            matchScore = (int) event.getY();
            handler.handleTouch();
        }
        return true;
    }

    /**
     * "vertical" or "horizontal", from the screen's configuration; b.kt picks the portrait or landscape
     * duel board by it.
     */
    public static String getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "horizontal" : "vertical";
    }

    public int getScreenWidth(BrivoLor game) {
        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight(BrivoLor game) {
        DisplayMetrics dm = game.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The array family of a board slot (0 ppla, 1 popo, 2 pplaf, 3 popof) as sent in a move message; the
     * older Java code sends the family number unchanged (Duel_Activa.8.java: enviar(9, c3, c4, ...)).
     */
    public static int normalizeIndex(int family) {
        return family;
    }

    /** The family sent for the rival's slot: passed on unchanged, as normalizeIndex. */
    public static int toRivalSpec(int family) {
        return family;
    }

    /**
     * The language of the texts ("Español", "Portugues" or "English", from the device locale) when
     * called with "Español"; any other Spanish word comes back in that language.
     */
    public String smultiidioma(String palabra) {
        String lang = Locale.getDefault().getLanguage();
        String idioma = "es".equals(lang) ? "Español" : "pt".equals(lang) ? "Portugues" : "English";
        if (palabra.equals("Español") || palabra.equals("Espa\u00f1ol")) return idioma;
        if (idioma.equals("Español")) return palabra;
        boolean pt = idioma.equals("Portugues");
        switch (palabra) {
            case "Orden": return pt ? "Ordem" : "Order";
            case "Cancelar": return pt ? "Cancelar" : "Cancel";
            case "Solo": return pt ? "Só" : "Only";
            case "Trampa": return pt ? "Armadilha" : "Trap";
            case "Sin": return pt ? "Sem" : "Without";
            case "Si": return pt ? "Sim" : "Yes";
            case "Nivel": return pt ? "Nível" : "Level";
            case "Magica": return pt ? "Mágica" : "Spell";
            case "Activar": return pt ? "Ativar" : "Activate";
            case "Colocar": return pt ? "Colocar" : "Set";
            case "Llamar": return pt ? "Invocar" : "Summon";
            case "Enviar a": return pt ? "Enviar para" : "Send to";
            case "En": return pt ? "Em" : "In";
            case "Compartir": return pt ? "Compartilhar" : "Share";
            case "Compartir con amigos?": return pt ? "Compartilhar com amigos?" : "Share with friends?";
            case "Cambiar Posicion": return pt ? "Mudar Posição" : "Change Position";
            case "Aceptar": return pt ? "Aceitar" : "Accept";
            case "Ver": return pt ? "Ver" : "View";
            case "Sacrificar": return pt ? "Sacrificar" : "Tribute";
            case "Por Defecto": return pt ? "Padrão" : "Default";
            case "Ingresar Codigo Invitado": return pt ? "Inserir Código de Convidado" : "Enter Guest Code";
            case "Efecto Volteo": return pt ? "Efeito Virar" : "Flip Effect";
            default: return palabra;
        }
    }

    // The newer files call smultiidioma under these names.
    public String getLanguage(String palabra) { return smultiidioma(palabra); }
    public String translate(String palabra) { return smultiidioma(palabra); }
    public String languageValue(String palabra) { return smultiidioma(palabra); }
    public String getSetting(String palabra) { return smultiidioma(palabra); }
    public String localizedText(String palabra) { return smultiidioma(palabra); }
    public String currentLanguage(String palabra) { return smultiidioma(palabra); }
    public String readLanguage(String palabra) { return smultiidioma(palabra); }
    public String languageOf(String palabra) { return smultiidioma(palabra); }
    public String resolveLanguage(String palabra) { return smultiidioma(palabra); }
    public String settingValue(String palabra) { return smultiidioma(palabra); }
    public String localize(String palabra) { return smultiidioma(palabra); }
    public String savedLanguage(String palabra) { return smultiidioma(palabra); }
    public String languageCode(String palabra) { return smultiidioma(palabra); }
    public String battleCounter(String palabra) { return smultiidioma(palabra); }
    public String getBattleCounter(String palabra) { return smultiidioma(palabra); }

    /** retardo under the name the timer and the network retries use. */
    public void retardot(int ms) { retardo(ms); }

    /** Waits the given milliseconds on the calling thread (the game's pauses between steps). */
    public void retardo(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int selecion;
    /** selectedScreen is selecion (DuelView.kt draws by it). */
    public int getSelectedScreen() { return selecion; }
    public void setSelectedScreen(int v) { selecion = v; }
    public Button actionButton2;
    /** BoardView's name of inicio: 0 shows the loading picture, 1 the main menu (DuelSele0 reads inicio). */
    public int getAndroidVersionFlag() { return inicio; }
    public void setAndroidVersionFlag(int v) { inicio = v; }
    public int armyBonus;
    public int baseX;
    public int baseY;
    public LinearLayout boardLayout;
    public String bottomSlotTexts = "";
    public Button cancelButton;
    public String cardName = "";
    public String cardText = "";
    public void setCardText(String v) { cardText = v; }
    public int cellIndex;
    public LinearLayout centerPanel;
    /** chainCount (the deck editor's and the deck restore's name) is numdeck, the deck being edited. */
    public int getChainCount() { return numdeck; }
    /** coins is cantcoins (the newer files' name); the shown total tot2coins follows it. */
    public int getCoins() { return cantcoins; }
    public void setCoins(int v) { cantcoins = v; tot2coins = tapcoins + cantcoins; }
    public int colWeight;
    public Button confirmButton;
    public int corx;
    public int cory;
    /** The ten cards of the day (slot 54); -1 until they are drawn. */
    public int[] dailyCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    public int dialogStage;
    /** A card's price in diamonds on the exchange (screen 10): its level, 1 for a spell or trap (cargarcartas). */
    public int[] diamondValues = new int[totcartas + 1];
    public int diamonds;
    public int difficulty2;
    public int duelCounter;
    public int duel_f4;
    public int effectType;
    /** eligibleCount (the card lists' name) is ldde, the first entry of the list page shown. */
    public int getEligibleCount() { return ldde; }
    public int flagTotal;
    public LinearLayout handLayout;
    public int inflaterType;
    public TextView infoLabel;
    public int inicio;
    public int lanMode;
    public int lastAction;
    public String lastCardText = "";
    public int lastDamage;
    public int lastMode;
    public int menuState;
    public int modeIndex;
    public String[][] onlinerec = filled(new String[50][5]);
    public String[][] getOnlinerec() { return onlinerec; }
    /** phaseCode (the touch's and SuspendTask's name of the cursor of a list or screen) is l. */
    public int getPhaseCode() { return l; }
    public void setPhaseCode(int v) { l = v; }
    public int phaseStep;
    public String playerLabel = "";
    public int points;
    public int primaryCounter;
    public Button resetButton;
    public int[] resourceTokens = new int[75];
    public int rivalPointsChange;
    /** CardStats' name of the screen height (it compares touches with fractions of it). */
    public int getRoundCount2() { return screenHeight; }
    public int roundCounter;
    public int roundEnded;
    public int screenHeight;
    public int screenWidth;
    public ScrollView scrollView;
    public int selectionCounter;
    public int sentinel;
    public int slotAlt;
    public TextView titleView;
    public int tournamentLevel;
    public int trackerHolder;
    public int turnStep;
    public void setTurnStep(int v) { turnStep = v; }
    // Members the code uses whose class is not in the build yet; the part that brings the class in
    // declares the field here (typed with that class) when it does:
    //   duelEngine: Object{selectPage(),reset(),restore(),save()}  (com/brivolor/maallasia/BrivoLorCoroutine.kt:129)
    //   fragment6: Object{cardType(),loadBackground(),cardTypeText()}  (com/brivolor/maallasia/BrivoLorCoroutine.kt:351)
    //   levelSettings: Object{counts()}  (com/brivolor/maallasia/BrivoLorSuspendTask.kt:67)
    //   levels2: Object{counts()}  (com/brivolor/maallasia/BrivoLorSuspendTask.kt:91)


    // BoardView's names in the online list (Duel_Sele3.java reads l, inicia and total there).
    public int currentCursor() { return l; }
    public int remainingCount() { return inicia; }
    public int getHandCount() { return total; }
    public void setHandCount(int v) { total = v; }
    // BoardView's name of the deck-edit count mode (Duel_Sele1.java reads dot there).
    public int deckMode() { return dot; }
    /** The level records of level mode 1 (save slot 56), beside getLevels() for mode 0 (slot 55). */
    public GameClientPool getLevelSettings() { return levelTracker; }

    // ---- part: duel ----
    // ---- part: ai5 ----
    // The computer opponent's (material/shape/ComputerOpponent) names of the older fields, where they stood as fields nothing set.
    /** ancestorFaceDown is fopo, the computer's face-down flags (ComputerOpponent.kt reads it beside popo/topo; ComputerOpponent.k's slotCounts is fopo too). */
    public int[] getAncestorFaceDown() { return fopo; }
    /** playerFaceDown is fpla (ComputerOpponent.kt's 492/493 check reads popo/playerFaceDown as Duel_ActivaOpo's Flalis check reads popo/fpla). */
    public int[] getPlayerFaceDown() { return fpla; }
    /** playerExtraLocations is pplaf, where each of the player's fusion cards is (mirror of ancestorExtraLocations, popof). */
    public int[] getPlayerExtraLocations() { return pplaf; }
    /** playerExtraFaceDown is fplaf, the face-down flags of the player's fusion cards (read beside pplaf and tplaf). */
    public int[] getPlayerExtraFaceDown() { return fplaf; }
    /** ancestorExtraFaceDown is fopof, the face-down flags of the computer's fusion cards (read beside popof and topof). */
    public int[] getAncestorExtraFaceDown() { return fopof; }
    /** The tokens (ComputerOpponent.i/ComputerOpponent.j test token > -1, tkppla, tkfpla as the Linked names are tested): id, place, face-down flag, position. */
    public int[] getPlayerLinkedIndices() { return token; }
    public int[] getPlayerLinkedLocations() { return tkppla; }
    public int[] getPlayerLinkedFaceDown() { return tkfpla; }
    public int[] getPlayerLinkedPositions() { return tktpla; }
    public int[] getAncestorLinkedIndices() { return token2; }
    public int[] getAncestorLinkedLocations() { return tkpopo; }
    public int[] getAncestorLinkedFaceDown() { return tkfopo; }
    public int[] getAncestorLinkedPositions() { return tktopo; }
    /** ca1opoSlotStates is estoken2 (1: the slot holds a token, ComputerOpponent.kt then reads the token tables, as CardStats does on estoken2). */
    public int[] getCa1opoSlotStates() { return estoken2; }
    /** mioSlotStates is estoken, the player's token flags (read with fieldSpecs, clasi, as ca1opoSlotStates with classes, clasi2). */
    public int[] getMioSlotStates() { return estoken; }
    /** mioSlotFlags is effectIds (efn657: a monster special-summoned into the player's slot while card 657 stands; ComputerOpponent.kt's 657 check reads it with ca1mio, as canActivateEffect(657) reads effectCounts with ca1opo). */
    public int[] getMioSlotFlags() { return effectIds; }
    /** ca1opoSlotFlags is effectValues (ef2n686a688, by the computer's slot: DuelTurnProcessor reads it for card 686 at secondCursor as ComputerOpponent.kt's 686-688 check does). */
    public int[] getCa1opoSlotFlags() { return effectValues; }
    /** linkedNames is opponentNames, the token names (CardStats reads opponentNames[token2[ca1opo[s]]] as ComputerOpponent.kt reads linkedNames[ancestorLinkedIndices[ca1opo[s]]]). */
    public String[] getLinkedNames() { return opponentNames; }
    /** cardKinds is totipos2, the kinds of the cards by number (Normal/Efecto/Fusion/Ritual; ComputerOpponent.kt indexes it by numeracion). */
    public String[] getCardKinds() { return totipos2; }
    /** playerSpellZone is ca2mio, the player's spell/trap row (ComputerOpponent.kt reads Magica/Trampa cards of playerNames in it). */
    public int[] getPlayerSpellZone() { return ca2mio; }
    /** ancestorSpellZone is ca2opo and ancestorSpellZoneFlags coloco2 (ComputerOpponent.r's 206/168 test is ComputerOpponent.k's test on ca2opo, fopo, slotsC). */
    public int[] getAncestorSpellZone() { return ca2opo; }
    public int[] getAncestorSpellZoneFlags() { return coloco2; }
    /** ancestorSpellTargets is eligio2 and ancestorSpellCounters poli2 (Duel_ActivaOpo's card 494 check: eligio2[i] == ca1opo[j], poli2[i]). */
    public int[] getAncestorSpellTargets() { return eligio2; }
    public int[] getAncestorSpellCounters() { return poli2; }
    /** score1 is ataca2 and firstCursor ataco2, the computer's attack (mirror of score2/secondCursor, ataca/ataco: aumento(score1, 0, ..) on ca1mio[firstCursor]). */
    public int getScore1() { return ataca2; }
    public int getFirstCursor() { return ataco2; }
    /** playerMarks is reviplayers, ancestorMarks reviabuelos: a graveyard monster that may be revived (DuelConditionChecker's 117/450 check reads them so). */
    public int[] getPlayerMarks() { return reviplayers; }
    public int[] getAncestorMarks() { return reviabuelos; }
    /** otherLifePoints is lp1, the computer's life points (ComputerOpponent.kt's card 151 needs more than 1000; Duel_ActivaOpo's 151 pays 1000 of lp1). */
    public int getOtherLifePoints() { return lp1; }
    // ---- part: ctrl5 ----
    /** equipmentSlotCount is totequip, the width of the equip tables: the JSON save copies that many columns of equipo1/equipo2 and the load copies them back for boardHeight (totequip). */
    public int getEquipmentSlotCount() { return totequip; }
    /** trapZone is efn10 (GameState key "efn10"; DuelController.resolveEffect378 reads it as Duel_Activa's 378 reads efn10). */
    public int[] getTrapZone() { return efn10; }
    /** boardSlots is ef2nch (GameState key "ef2nch", beside efnch; Duel_ActivaOpo sets it). */
    public int[] getBoardSlots() { return ef2nch; }
    /**
     * activeSlot and resetFlag are crrme and rrme, the sound effect to play and its played flag (Duel_Timer.tarea2 plays
     * crrme once while rrme is 0): DuelController's 627 sets activeSlot 11, resetFlag 0 where Duel_Activa.activa53 sets crrme 11, rrme 0.
     */
    public int getActiveSlot() { return crrme; }
    public void setActiveSlot(int v) { crrme = v; }
    public int getResetFlag() { return rrme; }
    public void setResetFlag(int v) { rrme = v; }
    /**
     * cardCopies is pcadena, the chain's third table beside cadena and ccadena (Duel_ActivaOpo fills cadena, ccadena,
     * pcadena where TurnLoopCoroutine fills getCadena(), getCardCodes(), cardCopies; save slot 6 keeps pcadena).
     */
    public int[] getCardCopies() { return pcadena; }
    // ---- part: cond5 ----
    /** playerCardStates is ppla (BattleCalc's combo and dragon counts read it with playerNames, as CardStats reads ppla == 5). */
    public int[] getPlayerCardStates() { return ppla; }
    /** opponentCardStates is popo (the same counts read it with ancestorNames, as CardStats reads popo == 5). */
    public int[] getOpponentCardStates() { return popo; }
    /** selectedOption is opcion, the option chosen in an effect's menu (CardStats prints "duel!!.opcion" beside it; Duel_Activa.activa506). */
    public int getSelectedOption() { return opcion; }
    /** zoneActive is pcadena, the chain's third table of 20 beside cadena and ccadena (DuelController's slot 6 saves the three). */
    public int[] getZoneActive() { return pcadena; }
    /** playerLevels is tpla, the battle positions of the player's cards (markTargets tests it == 7 beside cardCounters, topo). */
    public int[] getPlayerLevels() { return tpla; }
    /** midDeckLevels is tplaf, the battle positions of the player's fusion cards (markTargets reads it with mideckfs beside topIndexes, topof). */
    public int[] getMidDeckLevels() { return tplaf; }
    /** opponentLaneCounts is fopof, the face-down flags of the computer's fusion cards (applyMaquinaBonus reads it with popof and abudeckfs). */
    public int[] getOpponentLaneCounts() { return fopof; }
    /** focusIndex is columnCount, the row of the challenge list (DuelView shows onlinerec[columnCount]; the arrows set columnCount from focusIndex). */
    public int getFocusIndex() { return columnCount; }
    /** cardListSize is totcartas: the card list (Duel_Sele9) draws the entries below totcartas. */
    public int getCardListSize() { return totcartas; }
    /** myMultiplier is efn522 and opMultiplier ef2n522: card 522 stores the monster's defence there as it raises counter 76 (Duel_ActivaOpo.activaso522), which richBCalc multiplies by them. */
    public int[] getMyMultiplier() { return efn522; }
    public int[] getOpMultiplier() { return ef2n522; }
    /**
     * The attack target whose half attack card 529 (Metalmorph: "half the ATK of the attack target") adds
     * in richBCalc: for the player's monsters the player's attack, ataca on ataco (opTargetCard,
     * opTargetSlot); for the computer's its attack, ataca2 on ataco2 (myTargetCard, myTargetSlot).
     */
    public int getOpTargetCard() { return ataca; }
    public int getOpTargetSlot() { return ataco; }
    public int getMyTargetCard() { return ataca2; }
    public int getMyTargetSlot() { return ataco2; }
    /** nodeCount is inicia, the first entry of the online list's page (Duel_Sele3 shows the left arrow at l 0 while inicia > 0, as the touch tests nodeCount). */
    public int getNodeCount() { return inicia; }
    /** playerName is usuario, the player's own user name (Duel_Sele3 draws "Tu Usuario:" + usuario where BoardView draws it with playerName). */
    public String getPlayerName() { return usuario; }
    /** counterT0 is ataca2: move 30 ("atad") sends it beside cardCount (ataco2), as move 15 ("ata") sends ataca and ataco. */
    public int getCounterT0() { return ataca2; }
    /** overlayView is lay3 (RewardToastRunnable's overlayView was joined to lay3; DuelDialogos shows lay3 in the same jobs). */
    public View getOverlayView() { return lay3; }
    // ---- part: ui5 ----
    /** turnsLeft is online: BoardView draws the online lobby when it is 1, as Duel_Sele3 does under online == 1. */
    public int getTurnsLeft() { return online; }
    /** roundCount is subsel: the lobby list (0) or the matched rival (1), as Duel_Sele3 tests subsel. */
    public int getRoundCount() { return subsel; }
    /** sortMode is ord: the deck list's order label (0 none, 1 ATK ... 5 traps), as Duel_Sele1 draws by ord. */
    public int getSortMode() { return ord; }
    /** ori is difficulty, the orientation (0 portrait): DuelSele9's 1.78/1.73 is BoardView's by difficulty. */
    public int getOri() { return difficulty; }
    /** slotState is fusion: 60 while no fusion monster is chosen for 58/384 (Duel_Activa.activa58). */
    public int getSlotState() { return fusion; }
    /** rivalAncestorNames is abudeckfs and rivalAncestorFlags popof (CardDatabase's mirror of players/mideckfs). */
    public String[] getRivalAncestorNames() { return abudeckfs; }
    public int[] getRivalAncestorFlags() { return popof; }
    /** typeOneFlags is tpla, typeThreeFlags tplaf: the positions of clasi 1 and 3 (as Duel_Sele4 reads them). */
    public int[] getTypeOneFlags() { return tpla; }
    public int[] getTypeThreeFlags() { return tplaf; }
    /** notificationId is notificaActivo, the notificacion= value Duel_Okhttp sends to BrivoLor5.php. */
    public int getNotificationId() { return notificaActivo; }
    // ---- part: finish4 ----
    // DuelTurnCoroutine.runStartupSequence's names of the fields that leaving an online duel clears
    // (its Spanish twin is the leave in DuelDialogos): sessionActive is online, careerName usuario2,
    // aiDeckId idusuario2, turnCounter liscon.
    public int getSessionActive() { return online; }
    public void setSessionActive(int v) { online = v; }
    public String getCareerName() { return usuario2; }
    public void setCareerName(String v) { usuario2 = v; }
    public String getAiDeckId() { return idusuario2; }
    public void setAiDeckId(String v) { idusuario2 = v; }
    public int getTurnCounter() { return liscon; }
    public void setTurnCounter(int v) { liscon = v; }
    // ---- part: tribute4 ----
    /**
     * While a tribute summon waits for its tributes (llam[0] below 60 with llam[1] still to pick, set by the
     * tribute dialog), a touch on one of the player's monsters (row yp[2], columns xp[2..6], the tiles
     * resolveTouchAction reads) chooses it (cs: its number and kind) and opens its menu 5, "Sacrificar",
     * whose first option hands it to runTurnActions (DuelEffectCoroutine). 1 when one was chosen, else 0.
     */
    public int pickTribute(int x, int y) {
        if (llam[0] >= 60 || llam[1] <= 0) return 0;
        int w = (int) (screenWidth * (coatMode() == 1 ? 0.1125 : 0.15)), h = (int) (screenHeight * (coatMode() == 1 ? 0.12 : 0.10));
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] < 60 && x >= xp[s + 2] && x < xp[s + 2] + w && y >= yp[2] && y < yp[2] + h) {
                cs[0] = ca1mio[s];
                cs[1] = clasi[s];
                menun = 5;
                refreshButtons();
                ocultar(0, "cartel");
                return 1;
            }
        }
        return 0;
    }
    // ---- part: frames4 ----
    // DuelLoop's names (the newer duel loop, runDuelLoop) of the older duel's fields and steps.
    /** pauseState is trampa, waitState trampa2 (the player's and the computer's pending traps). */
    public int getPauseState() { return trampa; }
    public void setPauseState(int v) { trampa = v; }
    public int getWaitState() { return trampa2; }
    public void setWaitState(int v) { trampa2 = v; }
    /** activeTurnOwner is activa2, the computer's effect being resolved. */
    public int getActiveTurnOwner() { return activa2; }
    public void setActiveTurnOwner(int v) { activa2 = v; }
    /** stageIndex is nphase, the duel's phase. */
    public int getStageIndex() { return nphase; }
    public void setStageIndex(int v) { nphase = v; }
    /** chainLock is mmenn (the board's open menu: no effect resolves while one is open). */
    public int getChainLock() { return mmenn; }
    public void setChainLock(int v) { mmenn = v; }
    /** spell1020Refcount is dred (an online duel: the other player's effects come from the network). */
    public int getSpell1020Refcount() { return dred; }
    public void setSpell1020Refcount(int v) { dred = v; }
    /** sacrificeHint, menuNumber and execCount are ali, menun and ejecc (DuelLoop's 485 log prints them so). */
    public int getSacrificeHint() { return ali; }
    public void setSacrificeHint(int v) { ali = v; }
    public int getMenuNumber() { return menun; }
    public void setMenuNumber(int v) { menun = v; }
    public int getExecCount() { return ejecc; }
    public void setExecCount(int v) { ejecc = v; }
    /** launchLock is esperb, Duel_Activa's guard while it resolves the player's effect. */
    public int getLaunchLock() { return esperb; }
    public void setLaunchLock(int v) { esperb = v; }
    /** duac and duac2 are the player's and the computer's card effects (duactiva, duactivaopo). */
    public Duel_Activa getDuac() { return (Duel_Activa) duactiva; }
    public Duel_ActivaOpo getDuac2() { return (Duel_ActivaOpo) duactivaopo; }
    /** setupBoard(lado) is continuas(lado, 0), the lasting effects of one side. */
    public void setupBoard(int lado) { continuas(lado, 0); }
    /** playMusic is iniciarm (the track and where it starts). */
    public void playMusic(int pista, int desde) { iniciarm(pista, desde); }
    /**
     * b.kt's names of the screens' renderers: stageResultN is what AdSetupCoroutine's step N builds
     * (0 results, 1 card list, 2 to 11 as GameLoopThread lists them).
     */
    public DuelRenderer getStageResult0() { return playerDeck; }
    public void setStageResult0(DuelRenderer v) { playerDeck = v; }
    public FDuelSele9 getStageResult1() { return deckStateAlt; }
    public void setStageResult1(FDuelSele9 v) { deckStateAlt = v; }
    public BoardView getStageResult2() { return commandTask; }
    public void setStageResult2(BoardView v) { commandTask = v; }
    public BoardView getStageResult3() { return boardView; }
    public void setStageResult3(BoardView v) { boardView = v; }
    public FDuelSele1 getStageResult4() { return dialogFactory; }
    public void setStageResult4(FDuelSele1 v) { dialogFactory = v; }
    public FDuelSele2 getStageResult5() { return levelChoice; }
    public void setStageResult5(FDuelSele2 v) { levelChoice = v; }
    public BoardView getStageResult6() { return dialogHolder; }
    public void setStageResult6(BoardView v) { dialogHolder = v; }
    public FDuelSele4 getStageResult7() { return cardLoader; }
    public void setStageResult7(FDuelSele4 v) { cardLoader = v; }
    public FDuelSele4_Hor getStageResult8() { return board2; }
    public void setStageResult8(FDuelSele4_Hor v) { board2 = v; }
    public FDuelSele5 getStageResult9() { return adRequest; }
    public void setStageResult9(FDuelSele5 v) { adRequest = v; }
    public BoardView getStageResult10() { return boardViewAlt; }
    public void setStageResult10(BoardView v) { boardViewAlt = v; }
    public FDuelSele7 getStageResult11() { return tournamentLoader; }
    public void setStageResult11(FDuelSele7 v) { tournamentLoader = v; }
    /** b.kt's card catalog is tonombres, the card names by card number. */
    public String[] getCardCatalog() { return tonombres; }
    /** The card panel's view (ocultar's "detallecarta"). */
    public View getDetailContainer() { return vistas.get("detallecarta"); }
    /** Gearfried's effect (b.kt's scan): the monster n of kind clase loses the equip cards it holds. */
    public void resolveCardEffect(int n, int clase) {
        if (tieneeq(n, clase) == 1) destruirEquipos(n, clase);
    }
    /** The board's cells that DuelLoop asks about (cellState) are the BrivoLor's own zones. */
    public BrivoLor getBoardCells() { return this; }

    /**
     * How many face-up monsters on the field (either side) have the type or attribute that the
     * effect carta asks the player to choose (Duel_Activa's activaet and activaea name them); -1 for
     * an effect that asks for none. With 0 there is nothing to choose and DuelLoop lets the effect end.
     */
    public int cellState(int carta) {
        String buscado;
        int dato = 0;
        switch (carta) {
            case 39: buscado = "Guerrero"; break;
            case 40: buscado = "Bestia"; break;
            case 41: buscado = "Zombi"; break;
            case 42: buscado = "Lanzador de Conjuros"; break;
            case 43: buscado = "Agua"; break;
            case 87: buscado = "Demonio"; break;
            case 88: case 254: buscado = "Insecto"; break;
            case 89: buscado = "Planta"; break;
            case 90: buscado = "Hada"; break;
            case 91: buscado = "Dragon"; break;
            case 92: buscado = "Trueno"; break;
            case 93: buscado = "Guerrero Bestia"; break;
            case 95: case 154: buscado = "Maquina"; break;
            case 96: buscado = "Dinosaurio"; break;
            case 97: buscado = "Bestia Alada"; break;
            case 131: buscado = "Agua"; dato = 1; break;
            case 158: buscado = "Viento"; dato = 1; break;
            case 159: buscado = "Luz"; dato = 1; break;
            case 160: case 253: buscado = "Fuego"; dato = 1; break;
            case 188: buscado = "Oscuridad"; dato = 1; break;
            case 214: buscado = "Tierra"; dato = 1; break;
            default: return -1;
        }
        int cuenta = 0;
        for (int s = 0; s < 5; s++) {
            int n = ca1mio[s];
            if (n < 60 && caraDe(clasi[s])[n] == 0 && mostrardetalle(dato, nombresDe(clasi[s])[n]).equals(buscado)) cuenta++;
            n = ca1opo[s];
            if (n < 60 && caraDe(clasi2[s] ^ 1)[n] == 0 && mostrardetalle(dato, nombresDe(clasi2[s] ^ 1)[n]).equals(buscado)) cuenta++;
        }
        return cuenta;
    }
    // ---- part: loopa ----
    /** The card named nombre comes to the field and is shown (TurnLoopCoroutine's and BrivoLorStep's names of scamos). */
    public void onCardPlayed(String nombre) { scamos(nombre); }
    public void showCardInfo(String nombre) { scamos(nombre); }

    /**
     * The summon the player asked for (runTurnActions) goes on to the field: TurnLoopCoroutine puts the
     * chosen card (cs, or the tributed summon's llam) into the first free monster zone.
     */
    public void SyncNewCard() {
        final TurnLoopCoroutine paso = new TurnLoopCoroutine(this);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> paso.run(cont));
    }

    /**
     * How many tributes the monster n of kind clase counts as for the summon of card carta (kind claseCarta):
     * 2 for the cards 530-535 when carta has their attribute (Tierra, Viento, Luz, Oscuridad, Fuego, Agua:
     * "can be treated as 2 Tributes for the Tribute Summon of a ... monster"), else 1.
     */
    public int getElementMultiplier(int carta, int claseCarta, int n, int clase) {
        String[] elementos = {"Tierra", "Viento", "Luz", "Oscuridad", "Fuego", "Agua"};
        String tributo = nombresDe(clase)[n];
        String atributo = mostrardetalle(1, nombresDe(claseCarta)[carta]);
        for (int k = 0; k < elementos.length; k++) {
            if (tributo.equals(tonombres[530 + k]) && atributo.equals(elementos[k])) return 2;
        }
        return 1;
    }

    /** The tribute dialog of a Bestia Divina (three tributes): its first button is ActionClickListener 12. */
    public android.app.AlertDialog dialSacrificar3() {
        android.app.AlertDialog alertD = new android.app.AlertDialog.Builder(this).create();
        View vi = getLayoutInflater().inflate(R.layout.sacrificar, null);
        alertD.setView(vi);
        TextView texto = vi.findViewById(R.id.textView);
        String lang = getLanguage("Español");
        if (lang.equals("Español")) texto.setText("Debes sacrificar 3 monstruos para esta convocacion:");
        else if (lang.equals("Portugues")) texto.setText("Você deve sacrificar 3 monstros para esta invocação:");
        else texto.setText("You must sacrifice 3 monsters for this invocation:");
        vi.findViewById(R.id.button1).setOnClickListener(new ActionClickListener(this, alertD, 12));
        vi.findViewById(R.id.button2).setOnClickListener(new DismissDialogClickListener(alertD, 11));
        return alertD;
    }

    /** BrivoLorSuspendTask's second level record (list mode 1 of a tournament): the level records of slot 55. */
    public InputHandler getLevels2() { return levels; }
    // ---- part: effect4 ----
    /** DuelEffectCoroutine's name: pendingAction2 is 3 (first option) or 4 (second) while an option button's answer runs, then 0. */
    public void setPendingAction2(int v) { pendingAction2 = v; }

    /** A quick-play spell ("Magica Juego Rapido"), which may be activated whatever the phase. */
    public boolean isQuickCard(String nombre) {
        return "Magica Juego Rapido".equals(mostrardetalle(0, nombre));
    }

    /**
     * The menu's buttons are laid out again for the screen (BrivoLorCoroutine's task 19, on the UI
     * thread, once the panels it lays out are built: rightLayout, leftLayout, centerPanel, handLayout),
     * shown with their labels for the open menu menun, next to the touched card (task 23), and the board
     * is drawn again.
     */
    public void refreshButtons() {
        runOnUiThread(() -> {
            if (rightLayout != null && leftLayout != null && centerPanel != null && handLayout != null) {
                new BrivoLorCoroutine(19, this).run();
                new BrivoLorCoroutine(23, this).run();
            }
        });
        redibujar();
    }

    /** The option menu of an effect closes: its five buttons are hidden (BrivoLorCoroutine's task 22), on the UI thread. */
    public void closeDialog() {
        runOnUiThread(() -> {
            if (actionButton != null) new BrivoLorCoroutine(22, this).run();
        });
    }

    /** The duel's win: the win animation (screen 5, Duel_Sele5). */
    public void showWinScreen() { selecion = 5; }

    /** The duel's loss: back to the main menu, as resulmodt does after a loss. */
    public void showLossScreen() { volvermenu(); }

    /** A draw: back to the main menu, as resulmodt does after a draw. */
    public void showDrawScreen() { volvermenu(); }

    /** The result screen of a duel: 1 the win, any other value the loss. */
    public void showResultScreen(int gana) {
        if (gana == 1) showWinScreen();
        else showLossScreen();
    }

    /** The duel board's views (the group "sele4") are hidden. */
    public void hideBoard() { ocultar(1, "sele4"); }

    /** The win, draw and loss counts (gano, empato, perdio) are saved with the profile (slot 0). */
    public void saveStats() { grabar(0); }

    /** The player's turn timer of the duel (opponentTimer is the other side's). */
    public int playerTimer;
    public void setTimer(int v) { playerTimer = v; }

    /**
     * The spell or trap chosen (cs[0]) in the hand comes to the first free slot of the player's
     * spell/trap zone (ca2mio), or one already set there is chosen: face up and activated (modo 0: it
     * joins the first free chain entry, which ejecutarcadena resolves) or set face down (modo 7). Its
     * place goes to the other side of an online duel ("col", then "cad" for the chain entry).
     */
    public void selectTarget(int modo) {
        int n = cs[0];
        if (n >= 60) return;
        if (ppla[n] == 1) {
            int libre = -1;
            for (int s = 0; s < 5 && libre < 0; s++) if (ca2mio[s] == 60) libre = s;
            if (libre < 0) return;
            ca2mio[libre] = n;
            eligio[libre] = 60;
            ppla[n] = 3;
        } else if (ppla[n] != 3) {
            return;
        }
        fpla[n] = modo == 7 ? 1 : 0;
        for (int s = 0; s < 5; s++) if (ca2mio[s] == n) enviar(7, n, 1, 0, fpla[n], 0, s, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
        if (modo == 0) {
            for (int c = 0; c < 20; c++) {
                if (cadena[c] == 60) {
                    cadena[c] = n;
                    ccadena[c] = 1;
                    pcadena[c] = 1;
                    enviar(14, n, 0, 0, 0, 0, c, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                    break;
                }
            }
        }
        redibujar();
    }

    /** The rules' status of the card numbered carta: 1 while it stands face up in a spell/trap zone (estaactivo), else 0. */
    public int getCardStatus(int carta) { return estaactivo(carta); }

    /**
     * The chosen card n of kind clase changes its battle position (attack 0, defence 7); a face-down card
     * turns face up. The other side of an online duel is told ("cam").
     */
    public void activateCard(int n, int clase) {
        if (n >= 60 || n >= modoDe(clase).length) return;
        modoDe(clase)[n] = modoDe(clase)[n] == 7 ? 0 : 7;
        caraDe(clase)[n] = 0;
        for (int s = 0; s < 5; s++) if (ca1mio[s] == n && clasi[s] == clase) enviar(8, n, clase, 0, 0, modoDe(clase)[n], s, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
        redibujar();
    }

    /** DuelEffectCoroutine's name of moveCard: card n comes to the player's field in position modo, face down when cara is not 0. */
    public void summonCard(int n, int modo, int cara) { moveCard(n, modo, cara == 0 ? 0 : 1); }

    /** 1 when card n of kind clase has gone to the graveyard, else 0. */
    public int checkCardRemoved(int n, int clase) {
        return n < 60 && posDe(clase)[n] == 5 ? 1 : 0;
    }

    /** The player's graveyard (cemente with ccemente) closes its gaps: the cards keep their order, the free entries (60) go last. */
    public void sortGraveyard() {
        int k = 0;
        for (int p = 0; p < cemente.length; p++) {
            if (cemente[p] < 60) {
                int carta = cemente[p], clase = ccemente[p];
                cemente[p] = 60;
                cemente[k] = carta;
                ccemente[k] = clase;
                k++;
            }
        }
    }

    /** The player's pending effect (activa) resolves now, as the timer resolves it. */
    public void resolveCardEffect() { pactivasb(); }

    /** The attack's target is forgotten (ataco2 back to 60). */
    public void clearTargets() { ataco2 = 60; }

    /**
     * The summon menu's answer: the monster chosen in the hand (cs) is summoned face up in attack
     * position (modo 0) or set face down in defence position (modo 7) under the summon's rules
     * (runTurnActions: a level 5 or 6 monster asks for one tribute and a higher level for two, the
     * tribute dialog; then TurnLoopCoroutine puts it on the field).
     */
    public void launchShuffle(int modo) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> DuelTurnCoroutineKt.runTurnActions(this, modo, cont));
    }
    // ---- part: loopb ----
    /*
     * The newer turn steps' names (AutoStartLambda, CardDealLambda, FillCardsLambda, DragonPhaseLambda,
     * CartelSpawnLambda, DelayedMoveCoroutine) of the board tables: the spell/trap zones variableA and
     * variableO5 (ca2mio, ca2opo), the monster zones playerSlotCards and opponentSlotCards (ca1mio, ca1opo)
     * with their kinds variableA244 and variableO243 (clasi, clasi2); the names, places, face-down flags and
     * battle positions of the player's cards (arrayA3, variableA473 and slotStates, variableAD3, variableSE),
     * of the computer's (variableA10, variableB2, variableA92, variableBS2) and of the fusion decks (arrayA22,
     * playerExtraTypes, variableM3; arrayA9, variableB9, variableT1); the monsters the continuous cards hold
     * (variableA992, variableA524 = eligio, eligio2); every card's name (arrayIfStringA, abouts = tonombres).
     */
    public int[] getVariableA() { return ca2mio; }
    public String[] getArrayA3() { return players; }
    public String[] getArrayIfStringA() { return tonombres; }
    public int[] getVariableAD3() { return fpla; }
    public int[] getVariableO5() { return ca2opo; }
    public String[] getVariableA10() { return abuelos; }
    public int[] getVariableA92() { return fopo; }
    public int[] getVariableA473() { return ppla; }
    public int[] getVariableSE() { return tpla; }
    public int[] getPlayerSlotCards() { return ca1mio; }
    public int[] getVariableA244() { return clasi; }
    public int[] getOpponentSlotCards() { return ca1opo; }
    public int[] getVariableO243() { return clasi2; }
    public int[] getVariableB2() { return popo; }
    public int[] getVariableBS2() { return topo; }
    public int[] getPlayerExtraTypes() { return pplaf; }
    public String[] getArrayA22() { return mideckfs; }
    public int[] getVariableM3() { return tplaf; }
    public int[] getVariableB9() { return popof; }
    public String[] getArrayA9() { return abudeckfs; }
    public int[] getVariableT1() { return topof; }
    public int[] getVariableA992() { return eligio; }
    public int[] getVariableA524() { return eligio2; }
    public int[] getSlotStates() { return ppla; }
    public String[] getAbouts() { return tonombres; }
    /*
     * The attack being declared (variableJ4/variableJ3 the player's ataca/ataco, variableL4/variableM4 the
     * computer's), the phase variableD (nphase), the online flag variableS5 (dred), the life points and their
     * shown change: threshold and variableO2 are lp2, variableD5 and lastBonus lp2c, variableC5 lp1c; the
     * animation over the board popupState and attackPhase (mmenn), the screen gameStage (selecion), and the
     * pending effects activeCount (activa) and pendingCount (activa2).
     */
    public int getVariableJ4() { return ataca; }
    public void setVariableJ4(int v) { ataca = v; }
    public int getVariableJ3() { return ataco; }
    public void setVariableJ3(int v) { ataco = v; }
    public int getVariableL4() { return ataca2; }
    public void setVariableL4(int v) { ataca2 = v; }
    public int getVariableM4() { return ataco2; }
    public void setVariableM4(int v) { ataco2 = v; }
    public int getVariableD() { return nphase; }
    public void setVariableD(int v) { nphase = v; }
    public int getVariableS5() { return dred; }
    public void setVariableS5(int v) { dred = v; }
    public int getVariableC5() { return lp1c; }
    public void setVariableC5(int v) { lp1c = v; }
    public int getVariableD5() { return lp2c; }
    public void setVariableD5(int v) { lp2c = v; }
    public int getVariableO2() { return lp2; }
    public void setVariableO2(int v) { lp2 = v; }
    public int getGameStage() { return selecion; }
    public void setGameStage(int v) { selecion = v; }
    public int getPopupState() { return mmenn; }
    public void setPopupState(int v) { mmenn = v; }
    public int getLastBonus() { return lp2c; }
    public void setLastBonus(int v) { lp2c = v; }
    public int getThreshold() { return lp2; }
    public void setThreshold(int v) { lp2 = v; }
    public int getAttackPhase() { return mmenn; }
    public void setAttackPhase(int v) { mmenn = v; }
    public int getActiveCount() { return activa; }
    public void setActiveCount(int v) { activa = v; }
    public int getPendingCount() { return activa2; }
    public void setPendingCount(int v) { activa2 = v; }
    /*
     * CartelSpawnLambda's names: the card chosen in the list on the poster is nameTable[variableD2] (lm at
     * the cursor l), the hand variableT2/variableSB3 (handmio/chandmio), the effect being resolved variableL2
     * (activa), the card text variableC (cardText), the screen variableE0 (selecion); DelayedMoveCoroutine's
     * boardHeight is the width of the equip tables (totequip, as destruir clears them).
     */
    public String[] getNameTable() { return lm; }
    public int[] getVariableT2() { return handmio; }
    public int[] getVariableSB3() { return chandmio; }
    public int getVariableD2() { return l; }
    public void setVariableD2(int v) { l = v; }
    public int getVariableE0() { return selecion; }
    public void setVariableE0(int v) { selecion = v; }
    public int getVariableL2() { return activa; }
    public void setVariableL2(int v) { activa = v; }
    public int getBoardHeight() { return totequip; }
    public void setBoardHeight(int v) { totequip = v; }
    public String getVariableC() { return cardText; }
    public void setVariableC(String v) { cardText = v; }
    /** Shows (flag 0) or hides (flag 1) the views named by tag: CartelSpawnLambda's name of ocultar. */
    public void AsyncTask01(int flag, String tag) { ocultar(flag, tag); }
    /** The cards are laid out on the board again and it is drawn (duelFragment6.refreshSlots, redibujar). */
    public void updateBoard() {
        duelFragment6.refreshSlots();
        redibujar();
    }
    public void updateBoard(int capa) { updateBoard(); }
    /**
     * The computer's attack that MonsterReturnCoroutine and DuelController settle: attackerSlot is its
     * attacker ataca2 (slotsL4), targetSlot and slotsM4 the player's monster it attacks, ataco2.
     */
    public int getAttackerSlot() { return ataca2; }
    public void setAttackerSlot(int v) { ataca2 = v; }
    public int getTargetSlot() { return ataco2; }
    public void setTargetSlot(int v) { ataco2 = v; }
    public int getSlotsM4() { return ataco2; }
    public void setSlotsM4(int v) { ataco2 = v; }
    /** The newer turn steps' name of estaactivo (Decreto Real 496 and Orden Imperial 495 face up). */
    public int threeMatching(int carta) { return estaactivo(carta); }
    /** DragonPhaseLambda's name of destruir (an Orden Imperial whose cost is not paid is destroyed). */
    public void variableO3(int n, int clase) { destruir(n, clase); }
    /** The card table and bitmap loaders (duelFragment6) under the newer turn steps' name. */
    public DuelConditionChecker getFragment6() { return duelFragment6; }
    /** The card named nombre is shown coming to the field (the older names of scamos). */
    public void mostrarpopupcarta(String nombre) { scamos(nombre); }
    /** The change of life points is shown (the older name of scamoslp). */
    public void realizamemoria1() { scamoslp(); }
    /** The duel's message call (the older name of getContenidoHTML, modo first). */
    public void Respuesta(int modo, String accion, String mensaje) { getContenidoHTML(accion, mensaje, modo); }
    /** The duel ends (the older name of resulmodt). */
    public void muestrapopupfinal(int resultado, int modo) { resulmodt(resultado, modo); }
    // ---- part: proc4 ----
    /**
     * The newer duel's battle (DuelTurnProcessor: runAttackPhase with its battles processCardPlay and
     * processOpponentPlay), made with the game: ataque hands the declared attacks to it.
     */
    public DuelTurnProcessor turnProcessor = procesador(this);
    static DuelTurnProcessor procesador(BrivoLor duel) {
        DuelTurnProcessor p = new DuelTurnProcessor();
        p.duel = duel;
        return p;
    }

    // DuelTurnProcessor's names of the attack fields: opponentAttackerSlot and opponentAttackerIndex are
    // ataca2 (the computer's attacker), opponentTargetSlot is ataco2 (the player's monster it attacks).
    public int getOpponentAttackerSlot() { return ataca2; }
    public void setOpponentAttackerSlot(int v) { ataca2 = v; }
    public void updateOpponentAttacker(int v) { ataca2 = v; }
    public int getOpponentAttackerIndex() { return ataca2; }
    public int getOpponentTargetSlot() { return ataco2; }
    public void setOpponentTargetSlot(int v) { ataco2 = v; }
    /** The computer's attack has no target any more. */
    public void resetOpponentTarget() { ataco2 = 60; }
    /** The player's attack ends: its attacker (ataca) ... */
    public void refreshCardSprites() { ataca = 60; }
    /** ... and its target (ataco) are cleared. */
    public void updateCardCounters() { ataco = 60; }
    /**
     * An attack declared on an empty zone that stays a direct attack when a monster comes later:
     * the player's attacker and the computer's (60 none).
     */
    public int pendingAttackerSlot = 60;
    public int pendingOpponentAttackerSlot = 60;

    // The pending-work flags the battle waits on, the older duel's (the timer waits on the same four):
    // attackFlags is trampa, actionFlag trampa2 (IndexedClickListener prints them as trampa and trampa2,
    // CardStats sends them as tru and tro), lockCounter activa, pendingCount activa2.
    public int getAttackFlags() { return trampa; }
    public void setAttackFlags(int v) { trampa = v; }
    public int getCurrentAttackFlags() { return trampa; }
    public void updateAttackFlags(int v) { trampa = v; }
    public int getActionFlag() { return trampa2; }
    public void setActionFlag(int v) { trampa2 = v; }
    public int getCurrentActionFlag() { return trampa2; }
    public void updateActionFlag(int v) { trampa2 = v; }
    public int getLockCounter() { return activa; }
    public void setLockCounter(int v) { activa = v; }
    public int getCurrentLockCounter() { return activa; }
    public int getCurrentPendingCount() { return activa2; }
    // The battle's two steps: actionPending (the attack was checked for answers and goes on) is
    // actionState and effectPending (a trap answered it) is mode; the computer clears both (setActionState,
    // setMode) when its action ends.
    public int getActionPending() { return actionState; }
    public void setActionPending(int v) { actionState = v; }
    public int getCurrentActionPending() { return actionState; }
    public void updateActionPending(int v) { actionState = v; }
    public int getEffectPending() { return mode; }
    public void setEffectPending(int v) { mode = v; }
    public int getCurrentEffectPending() { return mode; }

    // Life points as this side shows them: lifePoints is lp1 (the computer's or the other player's),
    // lifeChange lp1c; threshold is lp2 (this side's), opponentLifeChange lp2c.
    public int getLifePoints() { return lp1; }
    public void setLifePoints(int v) { lp1 = v; }
    public int getCurrentLifePoints() { return lp1; }
    public void updateLifePoints(int v) { lp1 = v; }
    public int getLifeChange() { return lp1c; }
    public void setLifeChange(int v) { lp1c = v; }
    public int getCurrentLifeChange() { return lp1c; }
    public void updateLifeChange(int v) { lp1c = v; }
    public int getCurrentThreshold() { return lp2; }
    public void updateThreshold(int v) { lp2 = v; }
    public int getOpponentLifeChange() { return lp2c; }
    public void setOpponentLifeChange(int v) { lp2c = v; }
    public int getCurrentOpponentLifeChange() { return lp2c; }
    public void updateOpponentLifeChange(int v) { lp2c = v; }

    // DuelTurnProcessor's setters of the fields DuelController sets directly.
    public void updateActiveSlot(int v) { setActiveSlot(v); }
    public void updateResetFlag(int v) { setResetFlag(v); }
    public void updateRefreshCount(int v) { refreshCount = v; }
    /** The player's attack ends with the board's menu closed (pendingAction, menun). */
    public void updateAttackTimer(int v) { menun = v; }
    /** The computer's attack ends as runAttackPhase ends a direct one (buttonWidth). */
    public void updateOpponentAttackTimer(int v) { buttonWidth = v; }
    /** Whether the card destroyed next is a token (1) or a card of a deck (0). */
    public int tokenState;
    public void updateTokenState(int v) { tokenState = v; }

    /**
     * DuelTurnProcessor's names of the board tables: the battle positions (0 attack, 7 defence) of the
     * computer's cards (monsterCounters, topo), the player's fusion cards (laneCounters, tplaf), the
     * player's and the computer's tokens (tokenCounters, tktpla; tokenCountersB, tktopo); the hands a
     * card returns to (discardPile, handopo, with discardFlags, chandopo; discardPileB, handmio, with
     * discardFlagsB, chandmio: -1 a free place) and the kind of the monster each of the computer's equip
     * cards stands on (linkedModes, celigio2).
     */
    public int[] getMonsterCounters() { return topo; }
    public int[] getLaneCounters() { return tplaf; }
    public int[] getTokenCounters() { return tktpla; }
    public int[] getTokenCountersB() { return tktopo; }
    public int[] getDiscardPile() { return handopo; }
    public int[] getDiscardFlags() { return chandopo; }
    public int[] getDiscardPileB() { return handmio; }
    public int[] getDiscardFlagsB() { return chandmio; }
    public int[] getLinkedModes() { return celigio2; }
    /** The equip and bonus tables of the monster slots (entries 91-93 last one battle): the player's and the computer's. */
    public int[][] getAttackBonuses() { return equipo1; }
    public int[][] getOpponentAttackBonuses() { return equipo2; }
    /** The player's monsters that attacked Electric Lizard (524) and may not attack next turn: efn524 (message 49). */
    public int[] getBoardOwners2() { return efn524; }

    /** No trap of the computer answered the attack: the board is drawn again for the player's touch. */
    public void updateTouch() { redibujar(); }

    /**
     * 1 when the named card, attacked face down in defence position, is a flip card whose effect
     * joins the chain: of side lado (0 the computer, 1 the player), the flip cards Duel_Activa and
     * Duel_ActivaOpo chain (70, 105, 107, 109, 263, and 275 for the computer), with a free chain entry
     * (spao, spa); else 0.
     */
    public int checkSpecialCard(int lado, String nombre) {
        int[] volteo = lado == 0 ? new int[] {70, 105, 107, 109, 263, 275} : new int[] {70, 105, 107, 109, 263};
        for (int carta : volteo) {
            if (nombre.equals(tonombres[carta])) return lado == 0 ? spao(carta) : spa(carta);
        }
        return 0;
    }
    // ---- part: deckrule ----
    // ---- part: i20 ----
    /**
     * The card list's (selecion 9) chosen card l in detail: its name, attack, defence, level, attribute,
     * type and text become cardName, which BrivoLorCoroutine's task 8 writes in titleView and shows as the
     * group "carteld" (the list's back touch hides it), once task 19 has placed titleView's scrollView on
     * screen 9. An empty cell hides the detail.
     */
    public void detalleCarta() {
        String nombre = l >= 0 && l < lista.length ? lista[l] : "";
        if (nombre.equals("")) {
            ocultar(1, "carteld");
            return;
        }
        cardName = nombre + "\nATK: " + mostrardato(0, nombre) + "  DEF: " + mostrardato(1, nombre) + "  "
                + smultiidioma("Nivel") + ": " + mostrardato(2, nombre) + "\n" + mostrardetalle(1, nombre) + " / "
                + mostrardetalle(0, nombre) + "\n" + mostrardetalle(2, nombre);
        runOnUiThread(() -> {
            vistas.put("carteld", scrollView);
            new BrivoLorCoroutine(19, this).run();
            new BrivoLorCoroutine(8, this).run();
        });
    }
    /** The deck editor's card menu ("detallecarta"): its two buttons move the chosen card l (actions 0 and 1). */
    public Button[] botonesdeck;

    /**
     * The chosen card's menu of the deck editor, made once and shown: button 0 moves the card between the
     * deck and the trunk, button 1 to or from the side deck, under the deck's rule (processCards).
     */
    public void menudeck() {
        if (botonesdeck == null) {
            android.widget.LinearLayout menu = new android.widget.LinearLayout(this);
            menu.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
            menu.setVisibility(View.GONE);
            botonesdeck = new Button[2];
            for (int b = 0; b < 2; b++) {
                final int accion = b;
                botonesdeck[b] = new Button(this);
                botonesdeck[b].setBackgroundResource(R.drawable.fondo_boton);
                botonesdeck[b].setOnClickListener(v -> app.collect.DeckCardsKt.processCards(accion, new app.collect.DeckBoard(this)));
                menu.addView(botonesdeck[b]);
            }
            addContentView(menu, new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            vistas.put("detallecarta", menu);
        }
        String[][] textos = {{"- Deck", "+ Side"}, {"+ Deck", "+ Side"}, {"+ Deck", "- Side"}};
        String[] texto = textos[dot >= 0 && dot < 3 ? dot : 0];
        botonesdeck[0].setText(texto[0]);
        botonesdeck[1].setText(texto[1]);
        menun = 1;
        ocultar(0, "detallecarta");
    }
    // ---- part: coroutine ----
    /**
     * BrivoLorCoroutine's names. screenMode and menuMode are selecion (the maintenance reply and
     * cartelesvarios2 test selecion where the newer files test screenMode); layoutMode is difficulty (0
     * portrait, 1 landscape); the duel's option menu: selectionType is menun (8 the effect choices of
     * Duel_Activa), activeCard activa, chosenIndex opcion, effectTargets dea, subSelection subsel,
     * confirmMode trampa (Duel_Sele4's trap banner at menun 0), positionState nphase (8 and 10, the
     * phases DuelConditionChecker lets a position change in); the deck editor's deckSection is dot (0
     * deck, 1 trunk, 2 side deck) and sortOrder ord.
     */
    public int getScreenMode() { return selecion; }
    public void setScreenMode(int v) { selecion = v; }
    public int menuMode() { return selecion; }
    public int layoutMode() { return difficulty; }
    public int selectionType() { return menun; }
    public int activeCard() { return activa; }
    public int chosenIndex() { return opcion; }
    public int[] effectTargets() { return dea; }
    public int subSelection() { return subsel; }
    public int confirmMode() { return trampa; }
    public int targetMode() { return targetMode; }
    public int positionState() { return nphase; }
    public int activationState() { return activar; }
    public int selectedIndex() { return l; }
    public int deckSection() { return dot; }
    public int sortOrder() { return ord; }
    /** The player's card chosen in the hand (cs[0], which the tribute dialogs summon). */
    public int[] selectedSlots() { return cs; }
    /** The hand: card numbers (handmio) and whose card each is (chandmio: 1 the player's, 0 the rival's). */
    public int[] cardSlots() { return handmio; }
    public int[] ownerFlags() { return chandmio; }
    public int[] cardStates() { return cardStates; }
    /** The card names of the player's (players) and the rival's (abuelos) cards, and of all cards (tonombres). */
    public String[] playerCards() { return players; }
    public String[] opponentCards() { return abuelos; }
    public String[] cardCatalog() { return tonombres; }
    /**
     * The five buttons of a card's menu, in the order ViewSetupLambda makes them (IndexedClickListener 2
     * to 6): the four options and the sort button. The menu rebuild calls them menuButton1 to 5 (its
     * hide-all step hides them in the order BrivoLorActionLambda hides these fields).
     */
    public Button firstOptionButton() { return actionButton; }
    public Button secondOptionButton() { return actionButton2; }
    public Button thirdOptionButton() { return cancelButton; }
    public Button fourthOptionButton() { return confirmButton; }
    public Button sortButton() { return resetButton; }
    public Button getMenuButton1() { return actionButton; }
    public Button getMenuButton2() { return actionButton2; }
    public Button getMenuButton3() { return cancelButton; }
    public Button getMenuButton4() { return confirmButton; }
    public Button getMenuButton5() { return resetButton; }
    /** The row that holds the option buttons; it moves next to the touched card. */
    public LinearLayout optionsMenu() { return boardLayout; }
    /** The card text (titleView in scrollView) shown with the deck editor's buttons. */
    public TextView deckLabel() { return titleView; }
    public ScrollView deckPanel() { return scrollView; }
    /** The detail panel's title ("Detalle") and its fold button ("¯"/"+"), and the card's picture. */
    public TextView getPanelLabel() { return detailLabel; }
    public Button getPanelButton() { return actionButton3; }
    public View cardPreview() { return rightPosterView; }
    /** The profile form: the settings dialog (profile data, music, duel mode). */
    public android.app.AlertDialog createProfileDialog() { return dudial.dialConfig(this); }
    /** maxHandSize is this app's version code, as BrivoLor_Info.php gets it (codeversion). */
    public String getMaxHandSize() {
        try {
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    // ---- part: turn ----
    /** tagCount (the level the play button starts, BrivoLorCoroutine2) is l, the level screen's cursor. */
    public int getTagCount() { return l; }
    public void setTagCount(int v) { l = v; }
    /** levelMode (which level records unlock the next level) is listMode, the level screen's list. */
    public int getLevelMode() { return listMode; }
    public void setLevelMode(int v) { listMode = v; }

    /** The play-order items DialogClickListener kind 6 reads, in the game's language. */
    private String[] ordenItems() {
        String lang = getLanguage("Español");
        if (lang.equals("Español")) return new String[] {"Primero", "Segundo"};
        if (lang.equals("Portugues")) return new String[] {"Primeiro", "Segundo"};
        return new String[] {"First", "Second"};
    }

    /** A notice whose button starts the duel in the given play order (0 first, 1 second). */
    private android.app.AlertDialog ordenDialog(String titulo, String boton, int orden) {
        final String[] items = ordenItems();
        return new android.app.AlertDialog.Builder(this)
                .setTitle(titulo)
                .setCancelable(false)
                .setPositiveButton(boton, (d, w) -> new DialogClickListener(items, this, 6).onClick(d, orden))
                .create();
    }

    /**
     * Rock-paper-scissors lost (step5-7: the opponent's choice beats the player's) and the computer,
     * choosing at random, plays first: the player plays second.
     */
    public android.app.AlertDialog buildFirstChoiceDialog() {
        String lang = getLanguage("Español");
        return ordenDialog(lang.equals("Español") ? "Perdiste ! Tu oponente eligio ser Primero!"
                : lang.equals("Portugues") ? "Você perdeu ! Seu oponente escolheu ser o primeiro!"
                : "You lost ! Your opponent chose to be first!", "OK", 1);
    }

    /** Rock-paper-scissors lost and the computer, choosing at random, plays second: the player plays first. */
    public android.app.AlertDialog createWinDialog() {
        String lang = getLanguage("Español");
        return ordenDialog(lang.equals("Español") ? "Perdiste ! Tu oponente eligio ser Segundo!"
                : lang.equals("Portugues") ? "Você perdeu ! Seu oponente escolheu ser o segundo!"
                : "You lost ! Your opponent chose to be second!", "OK", 0);
    }

    /** Rock-paper-scissors won (the winner's dialog): the player chooses to play first or second. */
    public android.app.AlertDialog createWinnerDialog() {
        String lang = getLanguage("Español");
        String[] items = ordenItems();
        String titulo = lang.equals("Español") ? "Ganaste ! Primero o Segundo ?"
                : lang.equals("Portugues") ? "Você ganhou ! Primeiro ou Segundo ?" : "You won ! First or Second ?";
        return new android.app.AlertDialog.Builder(this)
                .setTitle(titulo)
                .setCancelable(false)
                .setItems(items, new DialogClickListener(items, this, 6))
                .create();
    }

    /** Rock-paper-scissors tied: both choose again (the choices are cleared). */
    public android.app.AlertDialog createTieDialog() {
        String lang = getLanguage("Español");
        String titulo = lang.equals("Español") ? "Empate ! Elige otra vez"
                : lang.equals("Portugues") ? "Empate ! Escolha novamente" : "Tie ! Choose again";
        return new android.app.AlertDialog.Builder(this)
                .setTitle(titulo)
                .setPositiveButton("OK", (d, w) -> {
                    mppt = -1;
                    oppt = -1;
                    d.dismiss();
                })
                .create();
    }

    /**
     * The player's rock-paper-scissors choice from the touch at x, y (the three choices in a row below the
     * question mark, as Duel_Fondo.pptdibujo draws them) and the computer's choice at random.
     */
    public void chooseCpuMove(int x, int y) {
        if (y < (int) (screenHeight * 0.45) || y > (int) (screenHeight * 0.55)) return;
        for (int i = 0; i < 3; i++) {
            int x0 = (int) (screenWidth * (0.25 + 0.2 * i));
            if (x >= x0 && x <= x0 + (int) (screenWidth * 0.1)) {
                mppt = i;
                oppt = (int) (Math.random() * 3.0);
                return;
            }
        }
    }

    /** The code kept in chooseCpuMove (the invitation code the guest-code dialog shows) is set to v. */
    public void saveString(String v) {
        chooseCpuMove = v;
    }
    /** The result of a duel in one level's record (wins, draws, losses at the chosen level columnCount). */
    void registronivel(int[] ganados, int[] empatados, int[] perdidos, int resultado) {
        if (columnCount < 0 || columnCount >= ganados.length) return;
        if (resultado == 1) ganados[columnCount]++;
        if (resultado == 2) perdidos[columnCount]++;
        if (resultado == 3) empatados[columnCount]++;
    }

    /**
     * The prize of a won duel: a card of the beaten opponent's deck (abuelos), drawn at random among
     * those the trunk holds fewer than 3 of, joins the trunk (nt, saved in slot 3); -1 when none.
     */
    int premio() {
        java.util.List<Integer> cartas = new java.util.ArrayList<>();
        for (String nombre : abuelos) {
            if (nombre.equals("")) continue;
            int carta = numeracion(nombre);
            if (carta >= 0 && carta < totcartas && nt[carta] < 3) cartas.add(carta);
        }
        if (cartas.isEmpty()) return -1;
        int carta = cartas.get((int) (Math.random() * cartas.size()));
        nt[carta]++;
        grabar(3);
        return carta;
    }

    /** The win screen (5) shows the prizes in dea from its first frame (saved with the duel's state, slot 6). */
    void mostrarpremio() {
        grabar(6);
        if (adRequest != null) adRequest.j();
        selecion = 5;
    }

    /** Back to the main menu from a duel, as leaving it does (dialdSalir). */
    void volvermenu() {
        selecion = 0;
        grabar(0);
        ocultar(1, "sele4");
        ocultar(1, "detallecarta");
        rrm = 0;
        iniciarm(0, 0);
        mostrarp();
    }

    /**
     * A duel of a survival run ends: a win counts (cwins, the record rwins) and the run's screen (8)
     * shows the next opponent (l2, drawn as the Duel dialog draws the first); a loss ends the run.
     */
    void finsupervivencia(int resultado) {
        if (resultado == 1) {
            cwins++;
            int record = rwins.trim().equals("") ? 0 : Integer.parseInt(rwins.trim());
            if (cwins > record) rwins = String.valueOf(cwins);
            if (playerDeck != null) {
                playerDeck.setResultLabel(null);
                playerDeck.setRecordLabel(null);
                playerDeck.loadBitmaps();
            }
            int siguiente = (int) (Math.random() * 22);
            if (siguiente == 15 || siguiente == 17 || siguiente == 19 || siguiente == 21) siguiente = siguiente - 1;
            l2 = siguiente;
            subsel = 0;
            selecion = 8;
            grabar(51);
            grabar(22);
        } else {
            cwins = 0;
            subsel = 0;
            grabar(22);
            grabar(51);
            volvermenu();
        }
    }

    /**
     * A round of a tournament ends (tor1, tor2, tor3: 1 won, 2 not won). Two rounds won win it (three
     * prize cards on the win screen), two not won lose it (back to the menu); otherwise the side deck
     * screen (6) comes before the next round, as leaving a round does (dialdSalir).
     */
    void fintorneo(int resultado) {
        registronivel(levelTracker.getWins(), levelTracker.getDraws(), levelTracker.getLoses(), resultado);
        grabar(56);
        int ronda = resultado == 1 ? 1 : 2;
        if (tor1 == 0) tor1 = ronda;
        else if (tor2 == 0) tor2 = ronda;
        else tor3 = ronda;
        int ganadas = 0, perdidas = 0;
        for (int t : new int[]{tor1, tor2, tor3}) {
            if (t == 1) ganadas++;
            if (t == 2) perdidas++;
        }
        if (ganadas == 2) {
            tor1 = tor2 = tor3 = 0;
            for (int i = 0; i < 3; i++) dea[i] = premio();
            mostrarpremio();
        } else if (perdidas == 2) {
            cartelesvarios("Has perdido el Torneo !!!");
            tor1 = tor2 = tor3 = 0;
            modtor = 0;
            volvermenu();
        } else {
            selecion = 6;
            l = 0;
            ord = 0;
            dot = 0;
            esquemabotones();
            sedeck();
            grabar(0);
            grabar(22);
            menun = 0;
            ordenar();
            funmen();
            cart2sele1();
            runOnUiThread(() -> lay3.setVisibility(View.VISIBLE));
        }
    }

    /** The duel's logic helpers the timer asks (Exodia in hand, draws, what can be activated). */
    public FLogicSele4 lose4 = new Duel_LogicSele4();

    /**
     * One step of the duel's phases (nphase 0-5 the computer's turn, 6-11 the player's: draw, standby,
     * main 1, battle, main 2, end), taken by the timer once a second while nothing is pending. A turn
     * starts as its draw phase is entered (the Espadas of that side count the other side's turn just
     * ended, the attacks of that side's monsters come back, a card is drawn, cuentaturno; its Capullo Evolutivo
     * counters count the turn) and the standby costs are
     * paid as its standby phase is entered. The computer's phases run by themselves: it plays its
     * spells and traps (material/shape/ComputerOpponent, one card for each of its passes 1 to 3) and summons in main 1,
     * and declares its attacks one by one in its battle phase once its chain has resolved (ataque
     * resolves each). The player's turn comes to main 1; from there the player's phase button moves it
     * (advancePhase, endTurn), and its end phase hands the turn to the computer. In an online duel
     * (dred 1) the other player's turn comes with its messages, and its end (pha6) puts this side in
     * its draw phase (5).
     */
    public void jfases() {
        if (dred == 1 && (nphase < 5 || nphase == 11)) return;
        switch (nphase) {
            case 11:
                cuentaturno();
                cuentaespadas(efca2);
                cuentapoli(0);
                for (int s = 0; s < 5; s++) atacar2[s] = ca1opo[s] < 60 ? 1 : 0;
                lose4.ccartaso(1, this);
                nphase = 0;
                break;
            case 0:
                nphase = 1;
                costesstandby(0);
                break;
            case 1:
                nphase = 2;
                break;
            case 2:
                for (int paso = 1; paso <= 3; paso++) com.google.android.material.shape.ComputerOpponent.k(paso, this);
                invocaro();
                nphase = 3;
                break;
            case 3:
                if (countActiveSlots() > 0) return; // it attacks with the board as its chain leaves it
                if (!declararataqueo()) nphase = 4;
                break;
            case 4:
                nphase = 5;
                break;
            case 5:
                devolver408(ef2nch, 1);
                cuentaturno();
                listasopo();
                cuentaespadas(efca);
                cuentapoli(1);
                for (int s = 0; s < 5; s++) atacar[s] = ca1mio[s] < 60 ? 1 : 0;
                lose4.ccartas(1, this);
                nphase = 6;
                break;
            case 6:
                nphase = 7;
                enviarfase();
                costesstandby(1);
                break;
            case 7:
                nphase = 8;
                enviarfase();
                break;
            default:
                break;
        }
    }

    /**
     * The monster Cambio de corazon (408) took, recorded in rec {card, kind in the zone it went to: ef2nch the
     * computer's, clasi2; efnch the player's, clasi}, goes back at the end of the taker's turn to its owner's first
     * free zone (al 1 the player's, ca1mio; 0 the computer's, ca1opo), undoing activaso408's move: the kind, the
     * equip row, poli, the place (2 on its owner's field, 6 on the other's). The record goes back to 60; nothing
     * moves when the monster has left the field. The player's give-back (al 0) goes to the other side of an online duel
     * as "cor" (card, kind, zone), which that side's recibirZonas gives back the same way.
     */
    void devolver408(int[] rec, int al) {
        int[] de = al == 1 ? ca1opo : ca1mio, a = al == 1 ? ca1mio : ca1opo, clde = al == 1 ? clasi2 : clasi;
        int[] cla = al == 1 ? clasi : clasi2, pde = al == 1 ? poli2 : poli, pa = al == 1 ? poli : poli2;
        int j = 0, i = 0;
        while (j < 5 && (de[j] != rec[0] || clde[j] != rec[1])) j++;
        while (i < 5 && a[i] != 60) i++;
        if (j < 5 && i < 5) {
            a[i] = de[j];
            cla[i] = rec[1] ^ 1;
            System.arraycopy((al == 1 ? equipo2 : equipo1)[j], 0, (al == 1 ? equipo1 : equipo2)[i], 0, totequip);
            pa[i] = pde[j];
            pde[j] = -1;
            posDe(rec[1] ^ al)[rec[0]] = rec[1] % 2 == 0 ? 2 : 6;
            de[j] = 60;
            if (al == 0) enviar(10, rec[0], rec[1], 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
        }
        rec[0] = rec[1] = 60;
    }

    /** Espadas de Luz Reveladoras (card 100) of one side counts a turn of the other side (efx[3], -1 when none). */
    void cuentaespadas(int[] efx) {
        if (efx[3] >= 0) efx[3]++;
    }

    /** Capullo Evolutivo (494) face up in a spell/trap zone of side lado (1 ca2mio, poli; 0 ca2opo, poli2) counts a turn of its side. */
    void cuentapoli(int lado) {
        int[] zona = lado == 1 ? ca2mio : ca2opo, pol = lado == 1 ? poli : poli2;
        for (int s = 0; s < 5; s++) {
            if (zona[s] < 60 && pol[s] > -1 && caraDe(lado)[zona[s]] == 0 && nombresDe(lado)[zona[s]].equals(tonombres[494])) pol[s]++;
        }
    }

    /**
     * The standby costs and damages of the continuous cards when side lado (1 the player, 0 the
     * computer) is in its standby phase: DragonPhaseLambda's standby pass (mode 1) takes the costs of
     * Orden Imperial (495: 700 life points each, or it is destroyed), Tierra Ardiente (386) and card
     * 682 of the side whose standby it is; the other side's Oficial Menor Globin (259) deals 500 damage.
     */
    void costesstandby(int lado) {
        DragonPhaseLambda pase = new DragonPhaseLambda(this, 1, new kotlin.jvm.internal.Ref.IntRef(), new kotlin.jvm.internal.Ref.IntRef());
        Duel_LogicSele4.lanzar((scope, cont) -> pase.invokeSuspend(cont));
        int[] otra = lado == 1 ? ca2opo : ca2mio;
        for (int s = 0; s < 5; s++) {
            int m = otra[s];
            if (m < 60 && caraDe(lado ^ 1)[m] == 0 && nombresDe(lado ^ 1)[m].equals(tonombres[259])) {
                cambiavida(lado, -500);
            }
        }
    }

    /** The life points of side lado (1 the player, lp2; 0 the computer, lp1) change by cambio, shown as the board shows it. */
    void cambiavida(int lado, int cambio) {
        if (lado == 1) {
            lp2c = cambio;
            lp2 += cambio;
        } else {
            lp1c = cambio;
            lp1 += cambio;
        }
        scamoslp();
    }

    /**
     * The computer's normal summon of main 1: its strongest monster of level 4 or less in its hand comes
     * face up in attack position to its first free slot, and may attack this turn.
     */
    void invocaro() {
        int mejor = -1;
        for (int i = 0; i < 60; i++) {
            if (popo[i] != 1 || abuelos[i].equals("")) continue;
            String clase = mostrardetalle(1, abuelos[i]);
            if (clase.equals("Magica") || clase.equals("Trampa") || mostrardato(2, abuelos[i]) > 4) continue;
            if (mejor < 0 || mostrardato(0, abuelos[i]) > mostrardato(0, abuelos[mejor])) mejor = i;
        }
        if (mejor < 0) return;
        for (int s = 0; s < 5; s++) {
            if (ca1opo[s] == 60) {
                insertarespecialopo(mejor, 1, 0, 0);
                atacar2[s] = 1;
                return;
            }
        }
    }

    /**
     * The computer declares its next attack (ataca2 its slot, ataco2 the player's slot or 60 for a
     * direct attack): a monster in attack position that may still attack goes for the player's
     * monster with the highest value it beats (attack in attack position, defence in defence
     * position), or straight at the player when the player has no monster. A monster that beats none
     * does not attack. False when no attack is left (or the player's Espadas, efca[3], stop them, or it
     * is the duel's first turn, turnCount 1).
     */
    boolean declararataqueo() {
        if (efca[3] >= 0 || turnCount == 1) return false;
        boolean haymios = false;
        for (int t = 0; t < 5; t++) if (ca1mio[t] < 60) haymios = true;
        for (int s = 0; s < 5; s++) {
            int n = ca1opo[s];
            if (n >= 60 || atacar2[s] <= 0) continue;
            int clase = clasi2[s] ^ 1;
            if (n < modoDe(clase).length && modoDe(clase)[n] != 0) {
                atacar2[s] = 0;
                continue;
            }
            int atk = aumento(s, 0, 0);
            int objetivo = 60, valor = -1;
            for (int t = 0; t < 5 && haymios; t++) {
                if (ca1mio[t] >= 60) continue;
                int v = aumento(t, 1, modobatalla(t, 1) == 0 ? 0 : 1);
                if (v < atk && v > valor) {
                    valor = v;
                    objetivo = t;
                }
            }
            if (haymios && objetivo == 60) {
                atacar2[s] = 0;
                continue;
            }
            ataca2 = s;
            ataco2 = objetivo;
            return true;
        }
        return false;
    }

    /** The battle position (0 attack, 7 defence) of the monster in slot of side lado (1 the player's zone). */
    int modobatalla(int slot, int lado) {
        int n = lado == 1 ? ca1mio[slot] : ca1opo[slot];
        int clase = lado == 1 ? clasi[slot] : clasi2[slot] ^ 1;
        return n < modoDe(clase).length ? modoDe(clase)[n] : 0;
    }

    /**
     * Resolves the declared attacks: the computer's (ataca2 on ataco2) and the player's (ataca on
     * ataco; 60 is a direct attack), as the newer release's battle does (DuelTurnProcessor.runAttackPhase:
     * the answers of traps and of the cards that change a battle, the flip effects, the damage, the
     * attack used and the fields back to 60).
     */
    public void ataque() {
        turnProcessor.runAttackPhase();
    }

    /** The chain entry handed over last (its card and side), to take it out if its effect left it there. */
    int cadenaentregada = -1, cartaentregada = 60, ladoentregado = -1;

    /**
     * Resolves the chain (cadena, up to 20 cards; ccadena 1 a card of the player's deck, 0 of the
     * computer's) from its last entry: that card's effect becomes the pending one (activa for the
     * player, activa2 for the computer), which the timer then resolves; its effect takes it out of the
     * chain. An entry whose effect left it in the chain is taken out on the next pass. A card of the
     * player's whose condition does not hold (duelFragment6.canActivate) is refused: it leaves the
     * chain, a spell or trap to the graveyard (quiac).
     */
    public void ejecutarcadena() {
        int c = 19;
        while (c >= 0 && cadena[c] >= 60) c--;
        if (c < 0) {
            cadenaentregada = -1;
            return;
        }
        if (c == cadenaentregada && cadena[c] == cartaentregada && ccadena[c] == ladoentregado) {
            cadena[c] = 60;
            cadenaentregada = -1;
            return;
        }
        int carta = numeracion(ccadena[c] == 1 ? players[cadena[c]] : abuelos[cadena[c]]);
        if (ccadena[c] == 1 && duelFragment6.canActivate(carta) != 1) {
            if (ppla[cadena[c]] == 1) cadena[c] = 60; // a refused card of the hand stays there
            else quiac(carta);
            return;
        }
        ejecc = 1;
        cadenaentregada = c;
        cartaentregada = cadena[c];
        ladoentregado = ccadena[c];
        if (ccadena[c] == 1) activa = carta;
        else activa2 = carta;
        ejecc = 0;
    }

    /**
     * The lasting effects of the face-up continuous cards of side lado (1 the player, 0 the computer)
     * kept on the field: with the computer's side (lado 0, outside the standby phases), DragonPhaseLambda's
     * pass (mode 0) for Jarra de Captura de Dragones (44) of either side, which holds every Dragon on
     * the field in defence position and stops the attack it was declaring; Circulo Cautivador (195) and
     * Hechizo de Sombras (335) keep the monster they hold (eligio) from attacking.
     */
    public void continuas(int lado, int desde) {
        int[] zona = lado == 1 ? ca2mio : ca2opo;
        int[] elegido = lado == 1 ? eligio : eligio2;
        if (lado == 0) {
            DragonPhaseLambda pase = new DragonPhaseLambda(this, 0, new kotlin.jvm.internal.Ref.IntRef(), new kotlin.jvm.internal.Ref.IntRef());
            Duel_LogicSele4.lanzar((scope, cont) -> pase.invokeSuspend(cont));
        }
        for (int s = desde; s < 5; s++) {
            int n = zona[s];
            if (n >= 60 || caraDe(lado)[n] != 0) continue;
            String nombre = nombresDe(lado)[n];
            if ((nombre.equals(tonombres[195]) || nombre.equals(tonombres[335])) && elegido[s] < 60) {
                int[] monstruos = lado == 1 ? ca1opo : ca1mio;
                int[] ataques = lado == 1 ? atacar2 : atacar;
                for (int m = 0; m < 5; m++) if (monstruos[m] == elegido[s]) ataques[m] = 0;
            }
        }
    }

    /**
     * Espadas de Luz Reveladoras (card 100) end: the player's (efca[3]) or the computer's (efca2[3])
     * effect ends once the card has left the field, and after three turns of the other side the card is
     * destroyed (online its destruction goes to the other side, whose record of it ends there) and the effect ends.
     */
    public void desesp() {
        finespadas(efca, 1);
        finespadas(efca2, 0);
    }

    void finespadas(int[] efx, int lado) {
        if (efx[3] < 0) return;
        int[] zona = lado == 1 ? ca2mio : ca2opo;
        int espadas = 60;
        for (int s = 0; s < 5; s++) {
            if (zona[s] < 60 && nombresDe(lado)[zona[s]].equals(tonombres[100])) espadas = zona[s];
        }
        if (espadas < 60 && efx[3] >= 3) computeResult(espadas, lado);
        if (espadas == 60 || efx[3] >= 3) efx[3] = -1;
    }

    /** The animation shown over the board (mmenn 12 a card coming, 13 a life-point change, 14 a negated card) and its passes. */
    int pintadoveces;

    /**
     * The cards are laid out on the board (duelFragment6.refreshSlots) and the board is drawn again;
     * an animation over it (mmenn 12, 13 or 14) ends after its third pass, so the duel goes on
     * (battle and chain wait for mmenn 0).
     */
    public void pintado() {
        if (mmenn == 0) {
            pintadoveces = 0;
        } else if (++pintadoveces >= 3) {
            mmenn = 0;
            pintadoveces = 0;
        }
        duelFragment6.refreshSlots();
        redibujar();
    }

    /**
     * Gearfried el Caballero de Hierro (card 519) face up in the player's monster zone destroys the equip
     * cards put on it.
     */
    public void caballeroGearfriedEfectomio() {
        gearfried(ca1mio, clasi, 0);
    }

    /** The computer's twin of caballeroGearfriedEfectomio. */
    public void caballeroGearfriedEfectoopo() {
        gearfried(ca1opo, clasi2, 1);
    }

    void gearfried(int[] zona, int[] clases, int cambio) {
        if (activa != 0 || activa2 != 0 || trampa != 0 || trampa2 != 0) return;
        for (int s = 0; s < 5; s++) {
            int n = zona[s];
            if (n >= 60) continue;
            int clase = clases[s] ^ cambio;
            if (caraDe(clase)[n] == 0 && nombresDe(clase)[n].equals(tonombres[519]) && tieneeq(n, clase) == 1) {
                destruirEquipos(n, clase);
            }
        }
    }

    /**
     * The online lobby's lists from the server, from entry desde on: tipo 0 the players online
     * (onlinever), 1 the challenges received (onlinerec, through the newer client, which opens the
     * lobby's accept panel: flagTotal 1, as BoardView and the touch read it); filtro narrows them by name.
     */
    public void listaonline(int tipo, int desde, String filtro) {
        inicia = desde;
        try {
            if (tipo == 1) timer.sendCardData("drecibirs", filtro, "");
            else duokhttp.runListas("lista", filtro);
        } catch (java.io.IOException e) {
            System.out.println("listaonline: " + e);
        }
    }

    /**
     * An online duel keeps up with the other player: the queued moves go out and its moves are fetched
     * (the duel's message call with no new message).
     */
    public void actualizar() {
        if (dred == 1) getContenidoHTML("en", "", 0);
    }

    /**
     * The signed-in account's cloud record (BrivoLor3.php): when it exists its cards come down
     * (requestDeckFromServer), else it is created and the trunk goes up (DuelConditionChecker's replies).
     */
    public void vnubeverificarusuario() {
        if (usergoogleid == null || usergoogleid.isEmpty()) return;
        try {
            String url = ServerSettings.baseUrl() + "/Apps/BrivoLor3.php?accion=existe&email="
                    + java.net.URLEncoder.encode(usergoogleid, "UTF-8");
            new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(url)).d(new DuelConditionChecker(3, this));
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cards go to the account's cloud record: opcion 1 the trunk (syncTrunk), 2, 3, 4 the decks
     * of save slots 36, 37, 38 (DuelListener logs the reply).
     */
    public void vnubegrabarcartas(int opcion) {
        if (usergoogleid == null || usergoogleid.isEmpty() || opcion < 1 || opcion > 4) return;
        if (opcion == 1) {
            syncTrunk(1);
            return;
        }
        int slot = 34 + opcion;
        grabar(slot);
        String dato = new com.google.gson.Gson().toJson(mydecks[opcion - 2]);
        new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(nubeUrl("grabar", String.valueOf(slot), dato)))
                .d(new DuelListener(opcion, 0, this));
    }
    // ---- part: cardapi ----
    /** Set to 1 when the coin exchange has shown its won cards (screen 5); nothing reads it yet. */
    public int battleCounter;
    /**
     * The player special-summons the card named nombre (from the hand, deck or graveyard, not one
     * already on the field) into the first free slot of the monster zone in position modo (0 attack,
     * 7 defence): card 503's effect calls its three pieces this way.
     */
    public void addToken(int modo, String nombre) {
        for (int n = 0; n < players.length; n++) {
            if (ppla[n] != 2 && players[n].equals(nombre)) {
                moveCard(n, modo, 0);
                break;
            }
        }
    }
    // ---- part: boardarrays ----
    // DuelConditionChecker's names of the board tables. The board is a grid of columns xp[0..8]
    // and rows yp[0..3] (yp[0] the computer's spell/trap row, yp[1] its monster row, yp[2] the
    // player's monster row, yp[3] the player's spell/trap row; slot s of a five-slot row is
    // column s + 2). Each deck card has its place (ppla/popo: 1 hand, 2 monster zone, 3 spell/trap
    // zone, 4 field zone, 6 the rival's monster zone, 9 the rival's hand), face-down flag
    // (fpla/fopo), battle position (tpla/topo) and screen point (xpla/ypla, xabu/yabu).
    public int[] rowYs() { return yp; }
    public int[] columnXs() { return xp; }

    /**
     * Lays the grid out for the board's size: the columns side by side from the left edge, each as
     * wide as the tiles the board draws in it (columns 0, 1, 7 and 8 narrow, the five zone columns
     * wide: 6% and 15% of the width on the portrait board, 4.5% and 11.25% on the landscape one), and
     * the four rows one under the other, each as tall as a tile (10% or 12% of the height), below the
     * computer's two hand rows and above the player's.
     */
    public void layoutGrid() {
        boolean landscape = coatMode() == 1;
        double narrow = landscape ? 0.045 : 0.06;
        double wide = landscape ? 0.1125 : 0.15;
        double row = landscape ? 0.12 : 0.10;
        double x = 0;
        for (int c = 0; c < xp.length; c++) {
            xp[c] = (int) (boardWidth * x);
            x += (c < 2 || c > 6) ? narrow : wide;
        }
        for (int r = 0; r < yp.length; r++) {
            yp[r] = (int) (boardHeight2 * row * (r + 2));
        }
    }
    public int boardWidth() { return boardWidth; }
    /** The board's height in pixels (boardHeight2, set with boardWidth from the screen). */
    public int boardHeight() { return boardHeight2; }
    /** 1 for the landscape board (difficulty 1, Duel_Sele4_Hor), whose hand rows are lower and narrower. */
    public int coatMode() { return difficulty; }
    public String[] stringTable() { return tonombres; }

    public int[] playerCardXs() { return xpla; }
    public int[] playerCardYs() { return ypla; }
    public int[] playerCardPlaces() { return ppla; }
    public int[] playerCardFaces() { return fpla; }
    public int[] playerCardModes() { return tpla; }
    public String[] playerCardNames() { return players; }
    public int[] opponentCardXs() { return xabu; }
    public int[] opponentCardYs() { return yabu; }
    public int[] opponentCardPlaces() { return popo; }
    public int[] opponentCardFaces() { return fopo; }
    public int[] opponentCardModes() { return topo; }
    /** The battle positions of the player's cards, as the ready checks read them (0 attack). */
    public int[] slotsR5Array() { return tpla; }

    public int[] playerExtraXs() { return xplaf; }
    public int[] playerExtraYs() { return yplaf; }
    public int[] playerExtraPlaces() { return pplaf; }
    public int[] playerExtraModes() { return tplaf; }
    public String[] getPlayerExtraCards() { return mideckfs; }
    public int[] opponentExtraXs() { return xabuf; }
    public int[] opponentExtraYs() { return yabuf; }
    public int[] opponentExtraPlaces() { return popof; }
    public int[] opponentExtraModes() { return topof; }
    public String[] getAncestorExtraCards() { return abudeckfs; }

    /** The tokens: id (token/token2), place (tkppla/tkpopo), position (tktpla/tktopo) and screen point. */
    public int[] playerTokenIds() { return token; }
    public int[] getPlayerTokens() { return token; }
    public int[] playerTokenPlaces() { return tkppla; }
    public int[] playerTokenModes() { return tktpla; }
    public int[] playerTokenXs = new int[10];
    public int[] playerTokenYs = new int[10];
    public int[] playerTokenXs() { return playerTokenXs; }
    public int[] playerTokenYs() { return playerTokenYs; }
    public int[] opponentTokenIds() { return token2; }
    public int[] opponentTokenPlaces() { return tkpopo; }
    public int[] opponentTokenModes() { return tktopo; }
    public int[] opponentTokenXs = new int[10];
    public int[] opponentTokenYs = new int[10];
    public int[] opponentTokenXs() { return opponentTokenXs; }
    public int[] opponentTokenYs() { return opponentTokenYs; }

    /**
     * The five-slot rows: the card in each slot (60 = empty), whose table it is from (clasi on the
     * player's side: 0 abuelos, 1 players, 2 abudeckfs, 3 mideckfs; clasi2 the other way round:
     * 0 players, 1 abuelos, 2 mideckfs, 3 abudeckfs) and whether it is a token (estoken).
     * slotMap1/slotMap2 hold the same table codes for the spell/trap rows.
     */
    public int[] playerFrontSlots() { return ca1mio; }
    public int[] playerFrontSlotKinds() { return clasi; }
    public int[] playerFrontSlotTokenFlags() { return estoken; }
    public int[] opponentFrontSlots() { return ca1opo; }
    public int[] opponentFrontSlotKinds() { return clasi2; }
    public int[] opponentFrontSlotTokenFlags() { return estoken2; }
    public int[] playerBackSlots() { return ca2mio; }
    public int[] playerBackSlotKinds() { return slotMap1; }
    public int[] opponentBackSlots() { return ca2opo; }
    public int[] opponentBackSlotKinds() { return slotMap2; }

    /** The hands: the deck index in each hand entry and whether it is the hand owner's own card (1) or the rival's (0). */
    public int[] playerHand() { return handmio; }
    public int[] playerHandOwnFlags() { return chandmio; }
    public int[] opponentHand() { return handopo; }
    public int[] opponentHandOwnFlags() { return chandopo; }

    /** 0 while no layout pass runs (refreshSlots sets layoutLock to 1 during its pass). */
    public int layoutLockState() { return layoutLock; }

    /** The checks' names of cardRestriction: 1 when card n of kind clase stands in the rival's monster zone. */
    public int getSpecialFlag(int n, int clase) { return cardRestriction(n, clase); }
    public int specialMonsterFlag(int n, int clase) { return cardRestriction(n, clase); }

    /** 1 while the player's card numbered carta waits in the chain (activated, not resolved yet), else 0. */
    public int dragYAt(int carta) { return entradacadena(carta, 1) >= 0 ? 1 : 0; }

    /** The account's cloud record could not be reached (the condition checker's reply handlers): BrivoLorCoroutine's notice 14. */
    public void showConnectionError() {
        new BrivoLorCoroutine(14, this).run();
    }

    /** The request to create the account's cloud record failed on the network. */
    public void onRequestError() { showConnectionError(); }

    /** The server did not create the account's cloud record: the player's data stays on this device only (notice 15). */
    public void saveProgress() {
        new BrivoLorCoroutine(15, this).run();
    }

    /** The location client (Google Play services) the levels that need the player's location read. */
    private com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    public com.google.android.gms.location.FusedLocationProviderClient getFusedLocationClient() {
        if (fusedLocationClient == null) {
            fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        }
        return fusedLocationClient;
    }

    // ---- part: screens ----
    /**
     * Builds the screens' renderers in the background, as b.kt does once loading is done: one
     * AdSetupCoroutine step each (12 to 23), of the two duel boards the one of difficulty.
     */
    public void construirPantallas(GameLoopThread loop) {
        for (int paso = 12; paso <= 23; paso++) {
            if ((paso == 19 && difficulty != 0) || (paso == 20 && difficulty != 1)) continue;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, AdSetupCoroutineKt.GameTickCoroutine(loop, null, paso));
        }
    }
    // ---- part: ctrl ----
    /** The monster a battle effect destroys (DuelController: effects 109, 696) and the one sent back (695). */
    public EffectTarget duelFragment7 = new EffectTarget();
    public EffectTarget returnChoice = new EffectTarget();
    /** After an effect has resolved, the duel goes on (DuelController's turnFlow and gameDuelDialog). */
    public DuelFlow turnFlow = new DuelFlow(this);
    public DuelFlow getTurnFlow() { return turnFlow; }
    public DuelFlow gameDuelDialog = turnFlow;

    /** The duel's effect steps and its JSON save slots 3-6, 55 and 56 (DuelController.11.kt's duelStore). */
    public app.permission.DuelController duelStore = duelStoreDe(this);
    public app.permission.DuelController getDuelStore() { return duelStore; }
    static app.permission.DuelController duelStoreDe(BrivoLor duel) {
        app.permission.DuelController d = new app.permission.DuelController(duel);
        d.host = duel;
        return d;
    }

    /** The player's token k (a Sheep Token of effect 572) comes to the first free slot of the player's zone in defence position. */
    public void placeMonster(int k) {
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] == 60) {
                ca1mio[s] = k;
                clasi[s] = 1;
                estoken[s] = 1;
                position[s] = 1;
                atacar[s] = 0;
                for (int z = 0; z < totequip; z++) equipo1[s][z] = 0;
                token[k] = activa;
                tkppla[k] = 2;
                tkfpla[k] = 0;
                return;
            }
        }
    }

    /** The occupied slots (60 = empty) of the player's monster zone. */
    public int countOwnedSlots() {
        int n = 0;
        for (int s = 0; s < 5; s++) if (ca1mio[s] < 60) n++;
        return n;
    }

    /** Before the computer's flip effect is weighed (ComputerOpponent.r): both sides' monsters ranked by attack. */
    public void prepareActivation() {
        haymo(1, 1);
        haymo(0, 1);
    }

    /** 1 when card 657 stands face up in the monster zone of the player (lado 1) or the computer (lado 0), else 0. */
    public int hasLifeInField(int lado) {
        for (int s = 0; s < 5; s++) {
            int n = lado == 1 ? ca1mio[s] : ca1opo[s];
            if (n >= 60 || (lado == 1 ? estoken[s] : estoken2[s]) == 1) continue;
            int clase = lado == 1 ? clasi[s] : clasi2[s] ^ 1;
            if (caraDe(clase)[n] == 0 && nombresDe(clase)[n].equals(tonombres[657])) return 1;
        }
        return 0;
    }

    /** The face-down flag of card n of kind clase (0: face up). */
    public int getMonsterState(int n, int clase) { return caraDe(clase)[n]; }

    /** The computer's name of tieneeq. */
    public int checkCard(int n, int clase) { return tieneeq(n, clase); }

    /** 1 when the card n of kind clase is in the monster zone of its owner's rival (it cannot be tributed by its owner), else 0. */
    public int cardRestriction(int n, int clase) {
        for (int s = 0; s < 5; s++) {
            if (clase == 0 || clase == 2) { if (ca1mio[s] == n && clasi[s] == clase) return 1; }
            else if (ca1opo[s] == n && clasi2[s] == (clase ^ 1)) return 1;
        }
        return 0;
    }

    /** The attack flag of the computer's monster in slot (1: it has attacked this turn). */
    public int slotBlockState(int slot) { return atacar2[slot]; }

    /**
     * The computer answers with its next set trap among 168, 206, 167, 169, 207, 433 and 434 that
     * waits in its spell/trap zone (slotCounts 7, slotsC 1): the card joins the first free chain entry.
     */
    public void checkTrapsAndEffects() {
        int[] cartas = {168, 206, 167, 169, 207, 433, 434};
        for (int s = 0; s < 5; s++) {
            int n = ca2opo[s];
            if (n >= 60 || fopo[n] != 7 || coloco2[s] != 1) continue;
            for (int carta : cartas) {
                if (!abuelos[n].equals(tonombres[carta])) continue;
                for (int c = 0; c < 20; c++) {
                    if (cadena[c] == 60) {
                        fopo[n] = 0;
                        topo[n] = 0;
                        cadena[c] = n;
                        pcadena[c] = 0;
                        ccadena[c] = 0;
                        setChainActive(1);
                        return;
                    }
                }
                return;
            }
        }
    }

    // ---- part: touch ----
    // ---- part: i22 ----
    /**
     * The panels of BrivoLorCoroutine's task 19 that ViewSetupLambda builds under other names: bottomPanel
     * (the card panel, its two rows one over the other) is the vertical leftLayout, buttonRow (the deck
     * editor's row of buttons) the horizontal rightLayout. Its two rows, centerPanel (the detail title and
     * its fold button) and handLayout (the card's picture and text), and that picture (cardPreview,
     * rightPosterView, a CardImageView) are made by armarpaneles.
     */
    public LinearLayout getBottomPanel() { return leftLayout; }
    public LinearLayout getButtonRow() { return rightLayout; }
    /** CardImageView's name of the card drawables by card number (cardIndex), cardResources. */
    public int[] getRecursos_cartas() { return cardResources; }

    /**
     * CardStats' board touch (its first-commit call after recordTouch): the touch recordTouch noted (corx,
     * cory) chooses a card. In the player's main phases (8, 10), with no tribute, effect, trap or chain
     * pending and no other menu open than a card's, a card of the player's hand (xpla/ypla, 10% of the screen
     * wide), monster zone (row yp[2]) or set spell/trap zone (row yp[3]), a tile as tall as the board draws it
     * (10% of the screen, 12% on the landscape board; zone tiles 15% or 11.25% wide)
     * becomes cs (its number and kind) and opens its menu, which the option buttons answer
     * (DuelEffectCoroutine): 1 a monster of the hand (summon, set), 15 one whose effect is activated from the
     * hand (485, 494: summon, set, activate), 16 one only activated from the hand (491-493, 503), 2 a spell or
     * trap (activate, set), 6 a monster (change of position), 7 a face-down flip monster in defence (its flip), 13 a monster whose
     * effect is activated on the field. In the battle phase (9), with the player's attacker chosen (ataca),
     * a touch on one of the computer's monsters (row yp[1]) makes it the target (ataco), which ataque
     * resolves. While the player's effect waits for a card (activa, its prompt shown: ali 1), a touch on a card
     * of the hand, of either monster row (yp[1] the computer's, yp[2] the player's) or of either spell/trap row
     * (yp[0], yp[3]) makes it cs (its number and kind, as destruir takes them: the computer's monster's kind is
     * clasi2 ^ 1), which the effect's handler in Duel_Activa takes on its next pass. The board is drawn again.
     */
    public void updateSelection() {
        int x = corx, y = cory, w = (int) (screenWidth * (coatMode() == 1 ? 0.1125 : 0.15)), h = (int) (screenHeight * (coatMode() == 1 ? 0.12 : 0.10));
        boolean libre = llam[0] >= 60 && pendingAction2 == 0 && activa == 0 && trampa == 0 && countActiveSlots() == 0
                && (menun == 0 || menun == 1 || menun == 2 || menun == 6 || menun == 7 || menun == 13 || menun == 15 || menun == 16);
        if (libre && (nphase == 8 || nphase == 10)) {
            int n = 60, clase = 1, menu = 0;
            for (int i = 0; i < 60; i++) {
                if (ppla[i] == 1 && !players[i].equals("") && x >= xpla[i] && x < xpla[i] + screenWidth / 10
                        && y >= ypla[i] && y < ypla[i] + h) {
                    n = i;
                    menu = isChainable(players[i]) ? 2 : 1;
                    for (int c : new int[] {485, 494}) {
                        if (players[i].equals(tonombres[c])) menu = 15;
                    }
                    for (int c : new int[] {491, 492, 493, 503}) {
                        if (players[i].equals(tonombres[c])) menu = 16;
                    }
                }
            }
            for (int s = 0; s < 5; s++) {
                if (x < xp[s + 2] || x >= xp[s + 2] + w) continue;
                if (ca1mio[s] < 60 && y >= yp[2] && y < yp[2] + h) {
                    n = ca1mio[s];
                    clase = clasi[s];
                    menu = 6;
                    for (int c : new int[] {431, 503, 526, 527, 528, 656, 658, 671, 672, 69}) {
                        if (nombresDe(clase)[n].equals(tonombres[c])) menu = 13;
                    }
                    for (int c : new int[] {70, 105, 107, 109, 263, 275, 451, 452, 523, 597, 604, 607, 695, 696}) {
                        if (nombresDe(clase)[n].equals(tonombres[c]) && modoDe(clase)[n] == 7 && caraDe(clase)[n] != 0) menu = 7;
                    }
                }
                if (ca2mio[s] < 60 && fpla[ca2mio[s]] != 0 && y >= yp[3] && y < yp[3] + h) {
                    n = ca2mio[s];
                    menu = 2;
                }
            }
            if (menu > 0) {
                cs[0] = n;
                cs[1] = clase;
                menun = menu;
                refreshButtons();
            }
        }
        if (nphase == 9 && ataca < 60 && ataco == 60) {
            for (int s = 0; s < 5; s++) {
                if (ca1opo[s] < 60 && x >= xp[s + 2] && x < xp[s + 2] + w && y >= yp[1] && y < yp[1] + h) ataco = s;
            }
        }
        // an effect waiting for a card on the board (its prompt cleared cs, no option menu 8) is answered by the card
        // alone: its option dialog's touch areas (CardStats, pendingChoice > -1) do not take this touch
        pendingChoice = activa > 0 && ali == 1 && menun != 8 && cs[0] == 60 ? -1 : 0;
        if (activa > 0 && ali == 1) {
            int n = 60, k = 1;
            for (int i = 0; i < 60; i++) {
                if (ppla[i] == 1 && !players[i].equals("") && x >= xpla[i] && x < xpla[i] + screenWidth / 10
                        && y >= ypla[i] && y < ypla[i] + h) { n = i; k = 1; }
            }
            for (int s = 0; s < 5; s++) {
                if (x < xp[s + 2] || x >= xp[s + 2] + w) continue;
                if (ca2opo[s] < 60 && y >= yp[0] && y < yp[0] + h) { n = ca2opo[s]; k = 0; }
                if (ca1opo[s] < 60 && y >= yp[1] && y < yp[1] + h) { n = ca1opo[s]; k = clasi2[s] ^ 1; }
                if (ca1mio[s] < 60 && y >= yp[2] && y < yp[2] + h) { n = ca1mio[s]; k = clasi[s]; }
                if (ca2mio[s] < 60 && y >= yp[3] && y < yp[3] + h) { n = ca2mio[s]; k = 1; }
            }
            if (n < 60) {
                cs[1] = k;
                cs[0] = n;
            }
        }
        redibujar();
    }

    /**
     * CardStats' first-commit call when a touch of the battle phase chose no attacker: the attack cursor that
     * recordTouch put at the touch goes back to where it stands before any touch (corx, cory 0). The touch
     * itself stays for the phase button that reads it next.
     */
    public void resetTouchState() {
        corx = 0;
        cory = 0;
    }

    /**
     * A new turn begins (a draw phase of jfases; online after the other side's pha6): turnCount counts it, once the
     * play-order choice has set it (a duel loaded from its save starts from 0 and is never on its first turn).
     */
    void cuentaturno() {
        if (turnCount > 0) turnCount++;
    }

    /**
     * The touch handler, the card bonuses and the move messages (CardStats) with the battle values
     * (BattleCalc, which extends it: the two were one class), working on this game.
     */
    public BattleCalc handler = manejador(this);
    static BattleCalc manejador(BrivoLor duel) {
        BattleCalc h = new BattleCalc(0);
        h.setDuel(duel);
        return h;
    }

    /** The touch's name of resetBoardState: the chosen card's effect has resolved. */
    public void finishEffect(int carta) { resetBoardState(carta); }

    /** The touch's name of endAttackPhase: the effect cannot go on, the card leaves the chain unresolved. */
    public void cancelEffect(int carta) { endAttackPhase(carta); }

    /** The option menu that an effect opens (menun 8, Duel_Activa) closes. */
    public void closeEffectDialog() { menun = 0; }

    /** The option chosen in an effect's menu (0 the first, 1 the second), read by its activaN handler. */
    public void chooseOption(int o) { opcion = o; }

    /** The effect of activa goes back to step paso (ali); pactivasb runs its handler again. */
    public void continueEffect(int paso) { ali = paso; }

    /**
     * The touch's name of cart2sele1: the list of the screen is drawn again, with the chosen card's menu
     * in the deck editors or its detail in the card list (selecion 9).
     */
    public void showCardDetails() {
        cart2sele1();
        if (selecion == 9) detalleCarta();
        else menudeck();
    }

    /** The touch's name of esquemabotones: before the list changes, the card's menu and details close. */
    public void resetTurnCounter() { esquemabotones(); }

    /** The touch's name of cart2sele4: the duel board's chooser is drawn again from its start. */
    public void redraw(int inicio, int cursor, int menu) { cart2sele4(inicio, cursor, menu); }

    /**
     * The ritual card carta (435, 437, 541 ... 555, 608) has its sacrifices: its ritual monster comes to
     * the field in position modo (0 attack after a short wait, from the hand; 7 defence, from anywhere in
     * the deck but for 435), the poster closes and the ritual card resolves. BrivoLorStep does it: its
     * steps 0-9 are the ten ritual cards in attack, 10-19 in defence.
     */
    public void resolveEffect(int carta, int modo) {
        int[] rituales = {435, 437, 541, 543, 545, 547, 549, 553, 555, 608};
        for (int k = 0; k < rituales.length; k++) {
            if (rituales[k] == carta) {
                final BrivoLorStep paso = new BrivoLorStep(handler, modo == 0 ? k : 10 + k);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> paso.execute(cont));
                return;
            }
        }
    }

    /**
     * The player's twin of insertarespecialopo: the player special-summons card n of the deck (from
     * the hand, deck or graveyard) into the first free slot of ca1mio, in battle position modo (0
     * attack, 7 defence) and face-down flag cara.
     */
    public void moveCard(int n, int modo, int cara) {
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] == 60) {
                for (int p = 0; p < cemente.length; p++) {
                    if (cemente[p] == n && ccemente[p] == 1) cemente[p] = 60;
                }
                ca1mio[s] = n;
                clasi[s] = 1;
                posDe(1)[n] = 2;
                caraDe(1)[n] = cara;
                if (n < modoDe(1).length) modoDe(1)[n] = modo;
                for (int z = 0; z < totequip; z++) equipo1[s][z] = 0;
                scamos(nombresDe(1)[n]);
                break;
            }
        }
    }

    /** The chain entries in use (60 = free); an attack waits until the chain is empty. */
    public int countActiveSlots() {
        int n = 0;
        for (int c : cadena) if (c < 60) n++;
        return n;
    }

    /** The cursor of the attack choice (CursorDrawing draws it at corx, cory) goes to the touch. */
    public void recordTouch(int x, int y) {
        corx = x;
        cory = y;
    }

    /**
     * In the player's battle phase, a touch on one of the player's monsters that can attack (the ones
     * the board marks: face up, kind 1, atacar above 0) makes it the attacker (ataca), but not on the
     * duel's first turn (turnCount 1); 1 when one was chosen, else 0. The monster zone is row yp[2],
     * columns xp[2..6], tiles of 0.15 x 0.10 of the screen as Duel_Sele4 draws them (0.1125 x 0.12 on the landscape board).
     */
    public int resolveTouchAction(int x, int y) {
        int w = (int) (screenWidth * (coatMode() == 1 ? 0.1125 : 0.15)), h = (int) (screenHeight * (coatMode() == 1 ? 0.12 : 0.10));
        for (int s = 0; s < 5; s++) {
            if (turnCount != 1 && ca1mio[s] < 60 && clasi[s] == 1 && atacar[s] > 0 && tpla[ca1mio[s]] == 0
                    && x >= xp[s + 2] && x < xp[s + 2] + w && y >= yp[2] && y < yp[2] + h) {
                ataca = s;
                return 1;
            }
        }
        return 0;
    }

    /**
     * The player goes on to the next phase of the turn (the phase button); under the other side's Espadas de
     * Luz Reveladoras (efca2[3] 0 or more) main phase 1 passes the battle phase, as the computer's turn does.
     */
    public void advancePhase() {
        nphase = nphase == 8 && efca2[3] >= 0 ? 10 : nphase + 1;
        enviarfase();
    }

    /** The player ends the turn from the second main phase (10): the monster its 408 took goes back, the end phase follows. */
    public void endTurn() {
        devolver408(efnch, 0);
        nphase = 11;
        enviarfase();
    }

    /** Before a new duel is made: the duel's sub-screen (subsel) starts from 0. */
    public void resetMenuFlag() { subsel = 0; }

    /** The moves still queued for the last online opponent are dropped. */
    public void resetPendingMessage() { Arrays.fill(msgred, ""); }

    /** The last online opponent is forgotten. */
    public void clearSessionData() {
        usuario2 = "";
        idusuario2 = "";
    }

    /** The next duel is not online until a challenge is accepted. */
    public void resetCounter() { online = 0; }

    /** Leaving the online lobby, as the quit dialog does (dialdSalir): servicio and liscon clear. */
    public void resetResolver() { servicio = 0; }
    public void resetPhase() { liscon = 0; }

    /** Ten cards of the day for the diamond shop (screen 10): distinct named cards, drawn at random. */
    public void fillRandomSlots() {
        java.util.Random r = new java.util.Random();
        for (int i = 0; i < dailyCards.length; i++) {
            int carta;
            boolean repetida;
            do {
                carta = r.nextInt(totcartas);
                repetida = tonombres[carta].equals("");
                for (int k = 0; k < i; k++) if (dailyCards[k] == carta) repetida = true;
            } while (repetida);
            dailyCards[i] = carta;
        }
    }

    /**
     * The sign-out dialog of the main menu's account button (a signed-in player): on yes
     * (DialogButtonListener) the account's e-mail, user name and card index are forgotten and saved so.
     */
    public android.app.AlertDialog createSignOutDialog() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        View vi = getLayoutInflater().inflate(R.layout.salir, null);
        dialog.setView(vi);
        TextView texto = vi.findViewById(R.id.textView);
        if (smultiidioma("Español").equals("Español")) texto.setText("Seguro quiere cerrar sesion?");
        else if (smultiidioma("Español").equals("Portugues")) texto.setText("Tem certeza de que deseja sair da conta?");
        else texto.setText("Sure you want to sign out?");
        vi.findViewById(R.id.button1).setOnClickListener(new DialogButtonListener(this, dialog));
        vi.findViewById(R.id.button2).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /** The message of a main-menu button that needs cards while the player holds none yet. */
    public android.app.AlertDialog noCardsDialog() {
        String texto = smultiidioma("Español").equals("Español") ? "Aun no tienes cartas !"
                : smultiidioma("Español").equals("Portugues") ? "Você ainda não tem cartas !" : "You have no cards yet !";
        return dudial.cartelesvarios2(texto, this);
    }

    /** The lobby's search: a name to look for; the lobby list (lista) is asked again with it as filter. */
    public void showSearchDialog() {
        final android.widget.EditText nombre = new android.widget.EditText(this);
        boolean es = smultiidioma("Español").equals("Español"), pt = smultiidioma("Español").equals("Portugues");
        new android.app.AlertDialog.Builder(this)
                .setTitle(es ? "Buscar jugador" : pt ? "Procurar jogador" : "Search player")
                .setView(nombre)
                .setPositiveButton(smultiidioma("Aceptar"), (d, w) -> {
                    l = 0;
                    inicia = 0;
                    if (timer != null) timer.sendCardData("lista", nombre.getText().toString().trim(), "");
                })
                .setNegativeButton(smultiidioma("Cancelar"), (d, w) -> d.dismiss())
                .show();
    }

    /** The lobby list from its start, without filter. */
    public void resetTurnState() {
        l = 0;
        inicia = 0;
        if (timer != null) timer.sendCardData("lista", "", "");
    }

    /**
     * The pile browser's lists (Duel_Sele4, subsel 2): pile 0 the graveyards (cemente, cemente2), pile 4
     * the cards out of play (fuerad, fuerad2); lists 1 fills the player's list lm, 0 the opponent's lo,
     * 2 both. The lists are emptied first.
     */
    public void llenarpilas(int pila, int listas) {
        int[] mia = pila == 4 ? fuerad : cemente, cmia = pila == 4 ? cfuerad : ccemente;
        int[] otra = pila == 4 ? fuerad2 : cemente2, cotra = pila == 4 ? cfuerad2 : ccemente2;
        Arrays.fill(lm, "");
        Arrays.fill(lo, "");
        int b = 0;
        if (listas == 1 || listas == 2) {
            for (int p = 0; p < mia.length && b < lm.length; p++) if (mia[p] < 60) lm[b++] = nombresDe(cmia[p])[mia[p]];
        }
        b = 0;
        if (listas == 0 || listas == 2) {
            for (int p = 0; p < otra.length && b < lo.length; p++) if (otra[p] < 60) lo[b++] = nombresDe(cotra[p])[otra[p]];
        }
    }

    /**
     * 1 when the player holds, in hand or on the field, every material that the text of fusion card
     * carta names ("A + B [+ C]", as the card texts write them and comprarCoin reads them), each a
     * different card; else 0.
     */
    public int hasCardBonus(int carta) {
        String texto = info != null && carta >= 0 && carta < info.todastexto.length ? info.todastexto[carta] : null;
        if (texto == null || !texto.contains(" + ")) return 0;
        boolean[] usado = new boolean[players.length];
        for (String material : texto.split(" \\+ ")) {
            int hallado = -1;
            for (int i = 0; i < players.length; i++) {
                if (!usado[i] && (ppla[i] == 1 || ppla[i] == 2) && players[i].equals(material.trim())) {
                    hallado = i;
                    break;
                }
            }
            if (hallado < 0) return 0;
            usado[hallado] = true;
        }
        return 1;
    }

    /**
     * The graveyard card chosen in the list (nameList at the cursor l) is removed from play: it leaves
     * the player's graveyard (cemente) for the banished pile (fuerad, position 6), the cost of the
     * cards 669 to 673.
     */
    public void moveCardToSlot() {
        String elegido = nameList[l];
        for (int p = 0; p < cemente.length; p++) {
            int n = cemente[p];
            if (n < 60 && nombresDe(ccemente[p])[n].equals(elegido)) {
                int clase = ccemente[p];
                cemente[p] = 60;
                for (int q = 0; q < fuerad.length; q++) {
                    if (fuerad[q] == 60) {
                        fuerad[q] = n;
                        cfuerad[q] = clase;
                        break;
                    }
                }
                posDe(clase)[n] = 6;
                return;
            }
        }
    }

    /** The pile browser (or a prompt of the board) closes: the board shows again. */
    public void considerReverting() {
        subsel = 0;
        redibujar();
    }

    /**
     * Card 658's life-point payment is confirmed: the player pays the amount chosen (column 86 of the
     * card's counters, in tens; it is also the ATK/DEF it gains) and the effect resolves.
     */
    public void confirmLifeCost() {
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] < 60 && clasi[s] == 1 && players[ca1mio[s]].equals(tonombres[658]) && cadena[0] == ca1mio[s]) {
                int pago = equipo1[s][86] * 10;
                lp2 = lp2 - pago;
                lp2c = -pago;
                scamoslp();
            }
        }
        finishEffect(658);
        clearEffectTarget();
        effectStage = 0;
    }

    /** The monster an effect had noted (duelFragment7) is forgotten. */
    public void clearEffectTarget() {
        duelFragment7 = new EffectTarget();
    }

    /** The monster chosen in the list (lm at the cursor l) comes from the player's graveyard in attack position; the effect resolves. */
    public void applyEffectLeft() { invocarelegido(0); }

    /** As applyEffectLeft, in defence position. */
    public void applyEffectRight() { invocarelegido(7); }

    void invocarelegido(int modo) {
        String elegido = lm[l];
        for (int p = 0; p < cemente.length; p++) {
            if (cemente[p] < 60 && ccemente[p] == 1 && players[cemente[p]].equals(elegido)) {
                moveCard(cemente[p], modo, 0);
                break;
            }
        }
        finishEffect(activa);
    }

    /**
     * The diamonds' cloud save (as syncCoins for the coins): with a signed-in account, the diamonds go
     * to its cloud record (BrivoLor3.php, grabar "diamantes").
     */
    public void syncDiamonds() { nubeGrabar("diamantes", diamonds); }
    // ---- part: duel/rules ----
    // ---- part: i22s ----
    /**
     * originalDeckSize (the tournament's side-deck check, BrivoLorCoroutine2.step9) is tordeck, the
     * deck's count of non-Fusion cards the Duel dialog's Torneo choice keeps at the tournament's start.
     */
    public int getOriginalDeckSize() { return tordeck; }
    public void setOriginalDeckSize(int v) { tordeck = v; }
    /** The player's life-point change, lp2c (JSON key lp2cambio of save slot 5; DuelController's 627 sets it as Duel_Activa.activa53 sets lp2c). */
    public int getPlayerLifeChange() { return lp2c; }
    public void setPlayerLifeChange(int v) { lp2c = v; }
    // The computer opponent's (material/shape/ComputerOpponent) names of the board tables: positions and face-down flags
    // of the player's cards (pa/luck), the player's fusion cards (fr), the computer's cards (po/popox) and
    // fusion cards (pob/popoxin), the player's tokens (tkp/tkpCanrun) and the computer's (tkRa/tkRaCanrun).
    public int[] getPa() { return ppla; }
    public int[] getLuck() { return fpla; }
    public int[] getFr() { return pplaf; }
    public int[] getPo() { return popo; }
    public int[] getPopox() { return fopo; }
    public int[] getPob() { return popof; }
    public int[] getPopoxin() { return fopof; }
    public int[] getTkp() { return tkppla; }
    public int[] getTkpCanrun() { return tkfpla; }
    public int[] getTkRa() { return tkpopo; }
    public int[] getTkRaCanrun() { return tkfopo; }
    /** The monster rankings of haymo under the computer opponent's names: the player's (haym) and its own (hayo). */
    public int[][] getAncestorRanking() { return haym; }
    public int[][] getPlayerRanking() { return hayo; }

    /** The newer files' name of destruir (their battles and effects); the other side of an online duel is told ("des"). */
    public void computeResult(int card, int clase) { destruir(card, clase); enviar(11, card, clase, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, ""); }

    /** The newer files' name of estaactivo. */
    public int countMatchingCards(int carta) { return estaactivo(carta); }

    /** The computer opponent's name of haymo. */
    public void rankMonsters(int lado, int orden) { haymo(lado, orden); }

    /** DuelController's name of funmen. */
    public void startGameLoop() { funmen(); }

    /** A card effect has resolved (DuelController's name): the card leaves the chain as quiac does and activa clears. */
    public void resetBoardState(int carta) {
        quiac(carta);
        activa = 0;
    }

    /** DuelController's name of scamoslp. */
    public void launchTask() { scamoslp(); }

    /** DuelController's name of cart2sele4. */
    public void showCardDetails(int inicio, int cursor, int menu) { cart2sele4(inicio, cursor, menu); }

    /** DuelController's name of cartelesvarios. */
    public void showMessage(String mensaje) { cartelesvarios(mensaje); }

    /** The newer files' form of getContenidoHTML (modo first). */
    public void sendRequest(int modo, String accion, String mensaje) { getContenidoHTML(accion, mensaje, modo); }

    /** DuelController's name of resulmodt. */
    public void showResult(int resultado, int modo) { resulmodt(resultado, modo); }

    /** A card without an effect to resolve (DuelController's name): it leaves the chain as quica does and activa clears. */
    public void endAttackPhase(int carta) {
        quica(carta);
        activa = 0;
    }

    /** DuelController's name of redibujar. */
    public void refreshScreen() { redibujar(); }

    /** DuelController's name of cart2sele4 (the chooser opened at its start). */
    public void setHighlight(int inicio, int cursor, int menu) { cart2sele4(inicio, cursor, menu); }

    /** DuelController's name of scamoslp (the life points changed). */
    public void updateLifePoints() { scamoslp(); }

    /** DuelController's name of resetBoardState. */
    public void finishCardEffect(int carta) { resetBoardState(carta); }

    /** DuelController's name of endAttackPhase (effects 44 and 439, as Duel_Activa's activa44/activa439). */
    public void activateCardEffect(int carta) { endAttackPhase(carta); }

    /** DuelController's name of mesclar. */
    public void shuffleCards(int lado) { mesclar(lado); }

    /** The monster n left the field (DuelController's name of destruireq). */
    public void launchCellUpdate(int n, int lado) { destruireq(n, lado); }

    /** Whether the named card is a spell or a trap (the ones that can stand in a monster zone and be chained). */
    public boolean isChainable(String nombre) {
        String tipo = mostrardetalle(1, nombre);
        return "Magica".equals(tipo) || "Trampa".equals(tipo);
    }

    /** DuelController's name of isChainable (effect 279 destroys the spells and traps that stand in monster zones too). */
    public boolean isSpecialName(String nombre) { return isChainable(nombre); }

    /** Forgets the last touch on the board (the computer's turn ends with it). */
    public void clearTouch() {
        maxMana = 0;
        matchScore = 0;
    }
    // ---- part: duel/effects ----
    // ---- part: i23 ----
    /**
     * trapCounts is nphase, the duel's phase as jfases counts it: ComputerOpponent.k plays from the computer's hand in
     * its main phases (2 and 4) and only answers with set cards in its battle phase (3), as
     * Duel_ActivaOpo's effects read nphase (9 the player's battle phase).
     */
    public int getTrapCounts() { return nphase; }

    /**
     * phase is nphase too: BattleCalc's card 489 sets phase 4 where its twin Duel_Activa.activa489 sets
     * nphase 4; the board's banner (Duel_Fondo.fases) names phases 0-5 the computer's and 6-11 the
     * player's; ComputerOpponent.r and the checks read 3 and 9 as the battle phases, 8 and 10 as the player's main ones.
     */
    public int getPhase() { return nphase; }
    public void setPhase(int v) { nphase = v; }

    /**
     * The computer's turn ends: the cards it has set in its spell/trap zone (coloco2 0 for a trap or a
     * quick-play spell, -1 for a spell set to wait) may be activated from now on (coloco2 1, which ComputerOpponent.k
     * and the answer to an attack, checkTrapsAndEffects, ask of a set card).
     */
    void listasopo() {
        for (int s = 0; s < 5; s++) if (ca2opo[s] < 60) coloco2[s] = 1;
    }

    /** The player's card effects (keyed on activa), created with the BrivoLor like fondo. */
    public FActiva duactiva = new Duel_Activa(this);
    /** The computer's card effects (keyed on activa2). */
    public FActivaOpo duactivaopo = new Duel_ActivaOpo(this);

    /** Resolves the player's pending card activa (Duel_Timer calls it while activa > 0). */
    public void pactivasb() {
        duactiva.aplicar_activa();
    }

    /** Resolves the computer's pending card activa2 (Duel_Timer calls it while activa2 > 0). */
    public void pactivaso() {
        duactivaopo.pactivaso();
    }

    /*
     * A card is named by its deck position and its kind, the code the effects pass with it:
     * 1 the player's deck (players, ppla/fpla/tpla), 3 the player's fusion deck (mideckfs,
     * pplaf/fplaf/tplaf), 0 the computer's deck (abuelos, popo/fopo/topo), 2 the computer's fusion
     * deck (abudeckfs, popof/fopof/topof). clasi holds the kind of a monster in ca1mio; clasi2 the
     * kind of a monster in ca1opo as the opponent counts it (0 and 1, 2 and 3 swapped).
     * Positions: 0 deck, 1 hand, 2 monster zone, 3 spell/trap zone, 4 field zone, 5 graveyard.
     */
    String[] nombresDe(int clase) {
        return clase == 1 ? players : clase == 3 ? mideckfs : clase == 0 ? abuelos : abudeckfs;
    }

    int[] posDe(int clase) {
        return clase == 1 ? ppla : clase == 3 ? pplaf : clase == 0 ? popo : popof;
    }

    int[] caraDe(int clase) {
        return clase == 1 ? fpla : clase == 3 ? fplaf : clase == 0 ? fopo : fopof;
    }

    int[] modoDe(int clase) {
        return clase == 1 ? tpla : clase == 3 ? tplaf : clase == 0 ? topo : topof;
    }

    /**
     * Sends card n of kind clase to its owner's graveyard (cemente for the player, cemente2 for the
     * computer) from wherever it is: its monster or spell/trap slot is emptied, and the equip cards
     * that were on it are destroyed with it. A card already in the graveyard stays as it is.
     */
    public void destruir(int n, int clase) {
        if (n < 0 || n >= 60 || clase < 0 || clase > 3) return;
        int[] pos = posDe(clase);
        if (pos[n] == 5) return;
        boolean monstruo = false;
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] == n && clasi[s] == clase) {
                ca1mio[s] = 60;
                atacar[s] = 0;
                for (int z = 0; z < totequip; z++) equipo1[s][z] = 0;
                monstruo = true;
            }
            if (ca1opo[s] == n && clasi2[s] == (clase ^ 1)) {
                ca1opo[s] = 60;
                atacar2[s] = 0;
                for (int z = 0; z < totequip; z++) equipo2[s][z] = 0;
                monstruo = true;
            }
            if (clase == 1 && ca2mio[s] == n) {
                ca2mio[s] = 60;
                eligio[s] = 60;
            }
            if (clase == 0 && ca2opo[s] == n) {
                ca2opo[s] = 60;
                eligio2[s] = 60;
            }
        }
        pos[n] = 5;
        caraDe(clase)[n] = 0;
        if (n < modoDe(clase).length) modoDe(clase)[n] = 0;
        int[] cem = clase == 1 || clase == 3 ? cemente : cemente2;
        int[] ccem = clase == 1 || clase == 3 ? ccemente : ccemente2;
        for (int p = 0; p < cem.length; p++) {
            if (cem[p] == 60) {
                cem[p] = n;
                ccem[p] = clase;
                break;
            }
        }
        if (monstruo) destruirEquipos(n, clase);
    }

    /** Destroys the equip cards that stand on the monster n of kind clase (clase -1: any kind). */
    void destruirEquipos(int n, int clase) {
        for (int s = 0; s < 5; s++) {
            if (ca2mio[s] < 60 && eligio[s] == n && (clase < 0 || celigio[s] == clase)) {
                eligio[s] = 60;
                destruir(ca2mio[s], 1);
            }
            if (ca2opo[s] < 60 && eligio2[s] == n && (clase < 0 || celigio2[s] == (clase ^ 1))) {
                eligio2[s] = 60;
                destruir(ca2opo[s], 0);
            }
        }
    }

    /** The monster n left the field (lado 1 the player's zone, 0 the computer's): its equip cards go to the graveyard. */
    public void destruireq(int n, int lado) {
        destruirEquipos(n, -1);
    }

    /** 1 when an equip card stands on the monster n of kind clase, else 0. */
    public int tieneeq(int n, int clase) {
        for (int s = 0; s < 5; s++) {
            if (ca2mio[s] < 60 && eligio[s] == n && celigio[s] == clase) return 1;
            if (ca2opo[s] < 60 && eligio2[s] == n && celigio2[s] == (clase ^ 1)) return 1;
        }
        return 0;
    }

    /** The chain entry of the card numbered carta, played by the player (lado 1) or the computer (lado 0); -1 if none. */
    int entradacadena(int carta, int lado) {
        String[] nombres = lado == 1 ? players : abuelos;
        for (int c = 19; c >= 0; c--) {
            if (cadena[c] < 60 && ccadena[c] == lado && nombres[cadena[c]].equals(tonombres[carta])) return c;
        }
        return -1;
    }

    /**
     * Takes the player's resolved card numbered carta out of the chain; the card stays where it is. Online the
     * entry leaves the other side's chain too ("sca"), so that side never hands it over after the effect's end.
     */
    public void quica(int carta) {
        int c = entradacadena(carta, 1);
        if (c >= 0) cadena[c] = 60;
        if (c >= 0) enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
    }

    /** The newer files' name of destruir (DuelEffectCoroutine, BattleCalc, ...). */
    public void removeCard(int n, int clase) {
        destruir(n, clase);
    }

    /**
     * The computer's twin of quica; the card it takes out of the chain is no longer pending (activa2 0), as the
     * player's handlers clear activa after quica (many of the computer's, e.g. 364 and its equip spells, don't).
     */
    public void quioca(int carta) {
        int c = entradacadena(carta, 0);
        if (c >= 0) cadena[c] = 60;
        if (activa2 == carta) activa2 = 0;
    }

    /**
     * The player's card numbered carta has resolved: it leaves the chain and goes to the graveyard
     * from the spell/trap zone (or the hand or field zone it was played from).
     */
    public void quiac(int carta) {
        quitaractiva(carta, 1);
    }

    /** The computer's twin of quiac; as in quioca, the card is no longer pending (activa2 0). */
    public void quioac(int carta) {
        quitaractiva(carta, 0);
        if (activa2 == carta) activa2 = 0;
    }

    void quitaractiva(int carta, int lado) {
        int[] zona = lado == 1 ? ca2mio : ca2opo;
        String[] nombres = nombresDe(lado);
        int[] pos = posDe(lado);
        int n = 60;
        int c = entradacadena(carta, lado);
        if (c >= 0) {
            n = cadena[c];
            cadena[c] = 60;
        } else {
            for (int s = 0; s < 5; s++) {
                if (zona[s] < 60 && nombres[zona[s]].equals(tonombres[carta])) {
                    n = zona[s];
                    break;
                }
            }
        }
        if (n < 60 && (pos[n] == 1 || pos[n] == 3 || pos[n] == 4)) computeResult(n, lado);
    }

    /** 1 when the card numbered carta stands face up in a spell/trap zone (its lasting effect is on). */
    public int estaactivo(int carta) {
        for (int s = 0; s < 5; s++) {
            if (ca2mio[s] < 60 && fpla[ca2mio[s]] == 0 && players[ca2mio[s]].equals(tonombres[carta])) return 1;
            if (ca2opo[s] < 60 && fopo[ca2opo[s]] == 0 && abuelos[ca2opo[s]].equals(tonombres[carta])) return 1;
        }
        return 0;
    }

    /**
     * The value dato (0 attack, 1 defence, 2 level) of the monster in slot of the player's zone
     * (lado 1) or the computer's (lado 0), with the bonuses of the cards on the field
     * (BattleCalc.richBCalc); 0 for an empty slot.
     */
    public int aumento(int slot, int lado, int dato) {
        return handler.richBCalc(slot, lado, dato);
    }

    /**
     * Ranks the monsters of the player's zone (lado 1, into haym) or the computer's (lado 0, into
     * hayo), strongest first by attack (orden 1) or by defence (any other orden). Row k holds: [0]
     * the slot (60 for no monster), [1] its face-down flag, [2] its kind, [3] attack, [4] defence,
     * [5] its battle position.
     */
    public void haymo(int lado, int orden) {
        int[][] hay = lado == 1 ? haym : hayo;
        int[] zona = lado == 1 ? ca1mio : ca1opo;
        int k = 0;
        for (int s = 0; s < 5; s++) {
            if (zona[s] >= 60) continue;
            int clase = lado == 1 ? clasi[s] : clasi2[s] ^ 1;
            int[] fila = {s, caraDe(clase)[zona[s]], clase, aumento(s, lado, 0), aumento(s, lado, 1),
                    zona[s] < modoDe(clase).length ? modoDe(clase)[zona[s]] : 0};
            int clave = orden == 1 ? 3 : 4;
            int j = k;
            while (j > 0 && hay[j - 1][clave] < fila[clave]) {
                System.arraycopy(hay[j - 1], 0, hay[j], 0, 6);
                j--;
            }
            System.arraycopy(fila, 0, hay[j], 0, 6);
            k++;
        }
        for (; k < 5; k++) {
            Arrays.fill(hay[k], 0, 6, 0);
            hay[k][0] = 60;
        }
    }

    /**
     * The computer's equip card being resolved (activa2) is put on the monster n of kind clase,
     * when the monster is of the type (modo 0) or attribute (modo 1) tipo; "nada" fits any monster.
     */
    public void equiparo(int n, int clase, int modo, String tipo) {
        if (n >= 60) return;
        if (!tipo.equals("nada") && !mostrardetalle(modo == 0 ? 0 : 1, nombresDe(clase)[n]).equals(tipo)) return;
        int c = entradacadena(activa2, 0);
        for (int s = 0; s < 5; s++) {
            if (ca2opo[s] < 60 && (c >= 0 ? ca2opo[s] == cadena[c]
                    : eligio2[s] == 60 && abuelos[ca2opo[s]].equals(tonombres[activa2]))) {
                eligio2[s] = n;
                celigio2[s] = clase ^ 1;
                break;
            }
        }
    }

    /** The computer discards cantidad cards from its hand to the graveyard. */
    public void descartaro(int cantidad) {
        for (int i = 0; i < 60 && cantidad > 0; i++) {
            if (popo[i] == 1 && !abuelos[i].equals("")) {
                destruir(i, 0);
                cantidad--;
            }
        }
    }

    /** Shuffles the cards still in the deck of the computer (lado 0) or the player (lado 1). */
    public void mesclar(int lado) {
        String[] nombres = lado == 1 ? players : abuelos;
        int[] pos = lado == 1 ? ppla : popo;
        java.util.List<Integer> mazo = new java.util.ArrayList<>();
        java.util.List<String> cartas = new java.util.ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (pos[i] == 0 && !nombres[i].equals("")) {
                mazo.add(i);
                cartas.add(nombres[i]);
            }
        }
        java.util.Collections.shuffle(cartas);
        for (int k = 0; k < mazo.size(); k++) nombres[mazo.get(k)] = cartas.get(k);
    }

    /**
     * The computer special-summons its card n (from the hand or graveyard) into the first free slot
     * of its zone, as kind clase2 (its own count: 1 deck, 3 fusion deck), in battle position modo and
     * face-down flag cara.
     */
    public void insertarespecialopo(int n, int clase2, int modo, int cara) {
        int clase = clase2 ^ 1;
        for (int s = 0; s < 5; s++) {
            if (ca1opo[s] == 60) {
                for (int p = 0; p < cemente2.length; p++) {
                    if (cemente2[p] == n && ccemente2[p] == clase) cemente2[p] = 60;
                }
                ca1opo[s] = n;
                clasi2[s] = clase2;
                posDe(clase)[n] = 2;
                caraDe(clase)[n] = cara;
                if (n < modoDe(clase).length) modoDe(clase)[n] = modo;
                for (int z = 0; z < totequip; z++) equipo2[s][z] = 0;
                scamos(nombresDe(clase)[n]);
                break;
            }
        }
    }

    /**
     * The computer fuses the materials mat (cards numbered mat1, mat2, ... of its deck, in hand or on
     * its field) into the fusion monster numbered fus of its fusion deck: with every material there
     * and a free slot, the fusion monster comes to its zone and 1 is returned; else 0.
     */
    int fusionaro(int fus, int... mat) {
        int f = -1;
        for (int i = 0; i < abudeckfs.length; i++) {
            if (popof[i] == 0 && abudeckfs[i].equals(tonombres[fus])) {
                f = i;
                break;
            }
        }
        if (f < 0) return 0;
        boolean[] usado = new boolean[60];
        for (int m : mat) {
            int hallado = -1;
            for (int i = 0; i < 60; i++) {
                if (!usado[i] && (popo[i] == 1 || popo[i] == 2) && abuelos[i].equals(tonombres[m])) {
                    hallado = i;
                    break;
                }
            }
            if (hallado < 0) return 0;
            usado[hallado] = true;
        }
        for (int s = 0; s < 5; s++) {
            if (ca1opo[s] == 60) {
                ca1opo[s] = f;
                clasi2[s] = 3;
                popof[f] = 2;
                fopof[f] = 0;
                if (f < topof.length) topof[f] = 0;
                for (int z = 0; z < totequip; z++) equipo2[s][z] = 0;
                scamos(abudeckfs[f]);
                return 1;
            }
        }
        return 0;
    }

    /** fusionaro with two materials. */
    public int spfusiono(int fus, int mat1, int mat2) {
        return fusionaro(fus, mat1, mat2);
    }

    /** fusionaro with three materials. */
    public int spfusionox3(int fus, int mat1, int mat2, int mat3) {
        return fusionaro(fus, mat1, mat2, mat3);
    }

    /**
     * A material n (of kind clase) of the computer's fusion into fus goes to the graveyard, and the
     * fusion card that was played (58 or 384) has resolved.
     */
    public void fusiondoro(int fus, int n, int clase) {
        destruir(n, clase);
        if (activa2 == 58) quioac(58);
        if (activa2 == 384) quioca(384);
    }

    /** 1 when the flip effect of the computer's card numbered carta may join the chain (a chain entry is free). */
    public int spao(int carta) {
        for (int c = 0; c < 20; c++) if (cadena[c] == 60) return 1;
        return 0;
    }

    /** The player's twin of spao. */
    public int spa(int carta) {
        return spao(carta);
    }

    /** The card named nombre is shown coming to the field (the board draws camo while mmenn is 12). */
    public void scamos(String nombre) {
        camo = nombre;
        publi = 0;
        mmenn = 12;
    }

    /** The change of life points lp1c / lp2c is shown (the board draws it while mmenn is 13). */
    public void scamoslp() {
        publi = 0;
        mmenn = 13;
    }

    /** The board view draws the changed board again. */
    public void redibujar() {
        View v = getWindow() != null ? getWindow().peekDecorView() : null;
        if (v != null) v.postInvalidate();
    }

    /**
     * The duel ends: resultado 1 the player won, 2 the player lost, 3 a draw (modo: 0 by life
     * points, 2 by a deck run out). The count of wins, losses or draws goes up and the duel's mode
     * says what follows: against the computer the level's record (save slot 55) and, on a win, the
     * prize card on the win screen (5), else the main menu; a survival run (modsup) counts its wins
     * on its screen (8); a tournament (modtor) its rounds; an online duel the win screen or the menu,
     * and its result goes to the account's counts on the server (sgano, sperdio, sempato). The duel's card panel
     * and option menu (bottomPanel, boardLayout, laid out by BrivoLorCoroutine's task 19 in the duel) leave the screen,
     * as task 19 takes them off for the screens without them.
     */
    public void resulmodt(int resultado, int modo) {
        resultCode = resultado;
        runOnUiThread(() -> { rootLayout.removeView(leftLayout); rootLayout.removeView(boardLayout); });
        if (resultado == 1) gano++;
        if (resultado == 2) perdio++;
        if (resultado == 3) empato++;
        Arrays.fill(dea, -1);
        if (online == 1) {
            final int cuenta = resultado == 1 ? 6 : resultado == 2 ? 22 : 24;
            runOnUiThread(() -> new BrivoLorActionLambda(cuenta, this).invoke());
            if (resultado == 1) {
                selecion = 5;
            } else {
                volvermenu();
            }
        } else if (modsup == 1) {
            finsupervivencia(resultado);
        } else if (modtor == 1) {
            fintorneo(resultado);
        } else {
            registronivel(levels.getWins(), levels.getDraws(), levels.getLoses(), resultado);
            grabar(55);
            if (resultado == 1) {
                dea[0] = premio();
                mostrarpremio();
            } else {
                volvermenu();
            }
        }
    }

    /** A message poster over the duel (layout cartelesvarios), closed with its button. */
    public void cartelesvarios(final String mensaje) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final android.app.AlertDialog cartelv = new android.app.AlertDialog.Builder(BrivoLor.this).create();
                cartelv.setCancelable(false);
                View vi = getLayoutInflater().inflate(R.layout.cartelesvarios, null);
                cartelv.setView(vi);
                ((TextView) vi.findViewById(R.id.textView)).setText(mensaje);
                vi.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cartelv.dismiss();
                    }
                });
                cartelv.show();
            }
        });
    }

    /**
     * A request to the game server through the older client (duokhttp). With accion "en", a message for
     * the other player of an online duel: it joins the queue msgred (an empty one joins nothing, as
     * the timer's call each pass), then the queue goes out (Duel_Okhttp.agregarpeticionvEN) and the
     * other player's messages come in (runRecibir, each applied by procesarminterno). A duel against
     * the computer sends nothing. Modo 0 is one of the single actions of runVarias (status, count,
     * challenge, name).
     */
    public void getContenidoHTML(String accion, String mensaje, int modo) {
        if (accion.equals("en")) {
            if (online != 1) return;
            if (!mensaje.equals("")) {
                for (int i = 0; i < msgred.length; i++) {
                    if (msgred[i].equals("")) {
                        msgred[i] = mensaje;
                        break;
                    }
                }
            }
            if (duokhttp == null) return;
            duokhttp.agregarpeticionvEN();
            try {
                duokhttp.runRecibir(ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=recibir&usuario="
                        + java.net.URLEncoder.encode(usuario, "UTF-8")
                        + "&idusuario=" + java.net.URLEncoder.encode(idusuario, "UTF-8")
                        + "&idusuario2=" + java.net.URLEncoder.encode(idusuario2, "UTF-8"));
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        } else if (modo == 0 && duokhttp != null) {
            try {
                duokhttp.runVarias(accion, mensaje);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The chooser's list: the player's fusion deck for a fusion (activa 58 or 384), else the cards in both graveyards. */
    public void asignarlista() {
        String[] nueva = filled(new String[lista.length]);
        int k = 0;
        if (activa == 58 || activa == 384) {
            for (String nombre : mideckfs) if (!nombre.equals("")) nueva[k++] = nombre;
        } else {
            for (int p = 0; p < cemente.length; p++) if (cemente[p] < 60) nueva[k++] = nombresDe(ccemente[p])[cemente[p]];
            for (int p = 0; p < cemente2.length; p++) if (cemente2[p] < 60) nueva[k++] = nombresDe(ccemente2[p])[cemente2[p]];
        }
        lista = nueva;
    }

    /** The chooser of the duel board opens at list start inicio with the cursor on cursor and menu menu. */
    public void cart2sele4(int inicio, int cursor, int menu) {
        inicia = inicio;
        l = cursor;
        menun = menu;
    }

    /**
     * A move message for the other player of an online duel; its body is CardStats.buildMessage (same
     * 19 arguments), which builds nothing outside an online duel.
     */
    public void enviar(int tipo, int dia, int id, int extra, int grupo, int sub, int slot, int flag, int lado, int fila,
            int hora, int campoA, int campoB, int cuenta, String texto, int offset, int celda, int pos, String menu) {
        handler.buildMessage(tipo, dia, id, extra, grupo, sub, slot, flag, lado, fila, hora, campoA, campoB, cuenta, texto,
                offset, celda, pos, menu);
    }
    // ---- part: duel/board ----
    /**
     * Shows (flag 0) or hides (flag 1) the group of views named by tag ("sele4", "cartel", "carteld",
     * "detallecarta", "web"): the newer files' name of ocultar.
     */
    public void startBackgroundTask(int flag, String tag) {
        ocultar(flag, tag);
    }

    /** CardStats' name of conectadoWifi: with it (or the mobile network, or the subscription) the player may duel. */
    public boolean hasWon() {
        return conectadoWifi();
    }

    /** CardStats' name of conectadoRedMovil. */
    public boolean hasPendingAction() {
        return conectadoRedMovil();
    }

    /** Set by the touch when a screen closes: 2 after the card list, 1 after a duel. */
    public int battleCount;

    /**
     * The duel board (selecion 4), built with the BrivoLor like fondo: DuelView draws boardRenderer2
     * (Duel_Sele4, portrait) when difficulty is 0, which b.kt sets from getScreenOrientation "vertical",
     * and boardRenderer2Alt (Duel_Sele4_Hor, landscape) otherwise.
     */
    public Duel_Sele4 boardRenderer2 = new Duel_Sele4(this);
    public Duel_Sele4_Hor boardRenderer2Alt = new Duel_Sele4_Hor(this);
    /** AdSetupCoroutine's names of the two boards. */
    public Duel_Sele4 getCardLoader() { return boardRenderer2; }
    public void setCardLoader(Duel_Sele4 v) { boardRenderer2 = v; }
    public Duel_Sele4_Hor getBoard2() { return boardRenderer2Alt; }
    public void setBoard2(Duel_Sele4_Hor v) { boardRenderer2Alt = v; }


    /** Keys of the images the bitmap cache holds (DuelConditionChecker's loaders). */
    public java.util.HashSet<String> seenCards = new java.util.HashSet<>();
    /** The old screens' drawing helpers (duel.fondo.*), built with the BrivoLor. */
    public Duel_Fondo fondo = new Duel_Fondo(this);

    /**
     * The bitmap of drawable idrec at wid x hei, turned by rotar degrees, kept in the file cache under
     * nombre and the size (the screens' getbmp, for the screens that call it on the BrivoLor).
     */
    public android.graphics.Bitmap getBmp2(int idrec, int wid, int hei, int rotar, String nombre) {
        String clave = nombre + "_" + wid + "x" + hei + "_rot" + rotar + ".webp";
        if (piut.comprobar(clave)) {
            return piut.loadFromCacheFile(clave);
        }
        android.graphics.Bitmap bmp = fondo.redimensionarImagenMaximo(
                android.graphics.BitmapFactory.decodeResource(getResources(), idrec), wid, hei);
        if (rotar > 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(rotar);
            bmp = android.graphics.Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
        }
        piut.saveToCacheFile(clave, bmp);
        return bmp;
    }

    public int colococampo2;
    public int ataca2;
    public int ataco2;
    public int trampa;
    public int lp1;
    public int llamar2;
    public int atacadir2;
    public int[] efca2 = new int[23];
    public int[] eligio2 = new int[5];
    public int[] clasi2 = new int[5];
    public int[] celigio2 = new int[5];
    public int[] coloco2 = new int[5];
    public int[] renacidoopo = new int[5];
    public int[] reviabuelos = new int[60];
    public int[] pabuelos = new int[60];
    public int[] chandopo = new int[60];
    public int[] ccemente2 = new int[75];
    public int[] fuerad2 = new int[75];
    public int[] cfuerad2 = new int[75];
    public int[][] equipo2 = new int[5][96];
    public int[] fopo = new int[60];
    public int[] topo = new int[60];
    public int[] fopof = new int[60];
    public int[] topof = new int[15];
    public int[] token2 = new int[10];
    public int[] tkpopo = new int[10];
    public int[] tktopo = new int[10];
    public int[] tokeneq2 = new int[5];
    public int[] esmonstrap2 = new int[5];
    public int colococampo;
    public int ataca;
    public int ataco;
    public int llamar;
    public int atacadir;
    public int[] efca = new int[23];
    public int[] ca1mio = new int[5];
    public int[] clasi = new int[5];
    public int[] eligio = new int[5];
    public int[] celigio = new int[5];
    public int[] atacar = new int[5];
    public int[] coloco = new int[5];
    public int[] poli = new int[5];
    public int[] renacidomio = new int[5];
    public int[] reviplayers = new int[60];
    public int[] pplayers = new int[60];
    public int[] handmio = new int[60];
    public int[] chandmio = new int[60];
    public int[] ccemente = new int[75];
    public int[] fuerad = new int[75];
    public int[] cfuerad = new int[75];
    public int[][] equipo1 = new int[5][96];
    public int[] fpla = new int[60];
    public int[] tpla = new int[60];
    public int[] pplaf = new int[60];
    public int[] fplaf = new int[60];
    public int[] tplaf = new int[15];
    public int[] token = new int[10];
    public int[] tkppla = new int[10];
    public int[] tkfpla = new int[10];
    public int[] tktpla = new int[10];
    public int[] estoken = new int[5];
    public int[] tokeneq = new int[5];
    public int[] esmonstrap = new int[5];
    public int cartel;
    public int opcion;
    public int ali;
    public int[] ccadena = new int[20];
    public int[][] ordenlimitemano = new int[10][2];
    /** attackValues2 is atacar (DuelController.11.kt:156). */
    public int[] getAttackValues2() { return atacar; }
    public void setAttackValues2(int[] v) { atacar = v; }
    /** battleState is opcion (DuelController.11.kt:263). */
    public int getBattleState() { return opcion; }
    public void setBattleState(int v) { opcion = v; }
    /** benchIds is fuerad2 (DuelController.11.kt:91). */
    public int[] getBenchIds() { return fuerad2; }
    public void setBenchIds(int[] v) { fuerad2 = v; }
    /** boardGrid is equipo1 (DuelController.11.kt:218). */
    public int[][] getBoardGrid() { return equipo1; }
    public void setBoardGrid(int[][] v) { equipo1 = v; }
    /** buffer is cfuerad2 (DuelController.11.kt:92). */
    public int[] getBuffer() { return cfuerad2; }
    public void setBuffer(int[] v) { cfuerad2 = v; }
    /** cardCodes is ccadena (DuelController.11.kt:274). */
    public int[] getCardCodes() { return ccadena; }
    public void setCardCodes(int[] v) { ccadena = v; }
    /** cardCount is ataco2 (DuelController.11.kt:35). */
    public int getCardCount() { return ataco2; }
    public void setCardCount(int v) { ataco2 = v; }
    /** cardEntries is ccemente (DuelController.11.kt:206). */
    public int[] getCardEntries() { return ccemente; }
    public void setCardEntries(int[] v) { ccemente = v; }
    /** cardRows is cfuerad (DuelController.11.kt:208). */
    public int[] getCardRows() { return cfuerad; }
    public void setCardRows(int[] v) { cfuerad = v; }
    /** classes is clasi2 (DuelController.11.kt:51). */
    public int[] getClasses() { return clasi2; }
    public void setClasses(int[] v) { clasi2 = v; }
    /** deckCards is chandopo (DuelController.11.kt:65). */
    public int[] getDeckCards() { return chandopo; }
    public void setDeckCards(int[] v) { chandopo = v; }
    /** effectCounts2 is ordenlimitemano (DuelController.11.kt:279). */
    public int[][] getEffectCounts2() { return ordenlimitemano; }
    public void setEffectCounts2(int[][] v) { ordenlimitemano = v; }
    /** eligible is eligio2 (DuelController.11.kt:50). */
    public int[] getEligible() { return eligio2; }
    public void setEligible(int[] v) { eligio2 = v; }
    /** eligibleSlots is eligio (DuelController.11.kt:154). */
    public int[] getEligibleSlots() { return eligio; }
    public void setEligibleSlots(int[] v) { eligio = v; }
    /** esmonstrap2Ids is esmonstrap2 (DuelController.11.kt:129). */
    public int[] getEsmonstrap2Ids() { return esmonstrap2; }
    public void setEsmonstrap2Ids(int[] v) { esmonstrap2 = v; }
    /** esmonstrapIds is esmonstrap (DuelController.11.kt:252). */
    public int[] getEsmonstrapIds() { return esmonstrap; }
    public void setEsmonstrapIds(int[] v) { esmonstrap = v; }
    /** extraPoints is atacadir2 (DuelController.11.kt:41). */
    public int getExtraPoints() { return atacadir2; }
    public void setExtraPoints(int v) { atacadir2 = v; }
    /** fieldCards is efca (DuelController.11.kt:148). */
    public int[] getFieldCards() { return efca; }
    public void setFieldCards(int[] v) { efca = v; }
    /** fieldCards2 is efca2 (DuelController.11.kt:45). */
    public int[] getFieldCards2() { return efca2; }
    public void setFieldCards2(int[] v) { efca2 = v; }
    /** fieldSpecs is clasi (DuelController.11.kt:153). */
    public int[] getFieldSpecs() { return clasi; }
    public void setFieldSpecs(int[] v) { clasi = v; }
    /** graveyardCards is renacidomio (DuelController.11.kt:160). */
    public int[] getGraveyardCards() { return renacidomio; }
    public void setGraveyardCards(int[] v) { renacidomio = v; }
    /** graveyardMonsters is reviabuelos (DuelController.11.kt:61). */
    public int[] getGraveyardMonsters() { return reviabuelos; }
    public void setGraveyardMonsters(int[] v) { reviabuelos = v; }
    /** hand is handmio (DuelController.11.kt:167). */
    public int[] getHand() { return handmio; }
    public void setHand(int[] v) { handmio = v; }
    /** handCards is chandmio (DuelController.11.kt:168). */
    public int[] getHandCards() { return chandmio; }
    public void setHandCards(int[] v) { chandmio = v; }
    /** handCards2 is celigio2 (DuelController.11.kt:52). */
    public int[] getHandCards2() { return celigio2; }
    public void setHandCards2(int[] v) { celigio2 = v; }
    /** maxPoints is lp1 (DuelController.11.kt:38). */
    public int getMaxPoints() { return lp1; }
    public void setMaxPoints(int v) { lp1 = v; }
    /** mioValues is ca1mio (DuelController.11.kt:151). */
    public int[] getMioValues() { return ca1mio; }
    public void setMioValues(int[] v) { ca1mio = v; }
    /** opponentAttackCooldown is ataca2 (DuelController.11.kt:34). */
    public int getOpponentAttackCooldown() { return ataca2; }
    public void setOpponentAttackCooldown(int v) { ataca2 = v; }
    /** opponentCallCount is llamar2 (DuelController.11.kt:40). */
    public int getOpponentCallCount() { return llamar2; }
    public void setOpponentCallCount(int v) { llamar2 = v; }
    /** opponentEquip is equipo2 (DuelController.11.kt:103). */
    public int[][] getOpponentEquip() { return equipo2; }
    public void setOpponentEquip(int[][] v) { equipo2 = v; }
    /** opponentFieldPlacement is colococampo2 (DuelController.11.kt:33). */
    public int getOpponentFieldPlacement() { return colococampo2; }
    public void setOpponentFieldPlacement(int v) { colococampo2 = v; }
    /** opponentGraveyardPositions is pabuelos (DuelController.11.kt:63). */
    public int[] getOpponentGraveyardPositions() { return pabuelos; }
    public void setOpponentGraveyardPositions(int[] v) { pabuelos = v; }
    /** opponentTokenEquip is tokeneq2 (DuelController.11.kt:128). */
    public int[] getOpponentTokenEquip() { return tokeneq2; }
    public void setOpponentTokenEquip(int[] v) { tokeneq2 = v; }
    /** opponentTokenTop is tktopo (DuelController.11.kt:124). */
    public int[] getOpponentTokenTop() { return tktopo; }
    public void setOpponentTokenTop(int[] v) { tktopo = v; }
    /** opponentTokens is token2 (DuelController.11.kt:121). */
    public int[] getOpponentTokens() { return token2; }
    public void setOpponentTokens(int[] v) { token2 = v; }
    /** opponentTopMonsters is topo (DuelController.11.kt:113). */
    public int[] getOpponentTopMonsters() { return topo; }
    public void setOpponentTopMonsters(int[] v) { topo = v; }
    /** outOfPlay is fuerad (DuelController.11.kt:207). */
    public int[] getOutOfPlay() { return fuerad; }
    public void setOutOfPlay(int[] v) { fuerad = v; }
    /** pendingCount2 is activa (DuelController.11.kt:141). */
    public int getPendingCount2() { return activa; }
    public void setPendingCount2(int v) { activa = v; }
    /** playerAddedAttacks is atacadir (DuelController.11.kt:146). */
    public int getPlayerAddedAttacks() { return atacadir; }
    public void setPlayerAddedAttacks(int v) { atacadir = v; }
    /** playerCallCount is llamar (DuelController.11.kt:145). */
    public int getPlayerCallCount() { return llamar; }
    public void setPlayerCallCount(int v) { llamar = v; }
    /** playerFieldFaceDown is fplaf (DuelController.11.kt:235). */
    public int[] getPlayerFieldFaceDown() { return fplaf; }
    public void setPlayerFieldFaceDown(int[] v) { fplaf = v; }
    /** playerFlags is fpla (DuelController.11.kt:228). */
    public int[] getPlayerFlags() { return fpla; }
    public void setPlayerFlags(int[] v) { fpla = v; }
    /** playerLaneFlags is pplaf (DuelController.11.kt:234). */
    public int[] getPlayerLaneFlags() { return pplaf; }
    public void setPlayerLaneFlags(int[] v) { pplaf = v; }
    /** playerRank is trampa (DuelController.11.kt:142). */
    public int getPlayerRank() { return trampa; }
    public void setPlayerRank(int v) { trampa = v; }
    /** playerTokenEquip is tokeneq (DuelController.11.kt:251). */
    public int[] getPlayerTokenEquip() { return tokeneq; }
    public void setPlayerTokenEquip(int[] v) { tokeneq = v; }
    /** playerTopFaceDown is tplaf (DuelController.11.kt:236). */
    public int[] getPlayerTopFaceDown() { return tplaf; }
    public void setPlayerTopFaceDown(int[] v) { tplaf = v; }
    /** playerTopMonsters is tpla (DuelController.11.kt:229). */
    public int[] getPlayerTopMonsters() { return tpla; }
    public void setPlayerTopMonsters(int[] v) { tpla = v; }
    /** playerZoneList is reviplayers (DuelController.11.kt:164). */
    public int[] getPlayerZoneList() { return reviplayers; }
    public void setPlayerZoneList(int[] v) { reviplayers = v; }
    /** players is pplayers (DuelController.11.kt:166). */
    public int[] getPlayers() { return pplayers; }
    public void setPlayers(int[] v) { pplayers = v; }
    /** polyArray is poli (DuelController.11.kt:159). */
    public int[] getPolyArray() { return poli; }
    public void setPolyArray(int[] v) { poli = v; }
    /** revivedSpells is renacidoopo (DuelController.11.kt:57). */
    public int[] getRevivedSpells() { return renacidoopo; }
    public void setRevivedSpells(int[] v) { renacidoopo = v; }
    /** round is colococampo (DuelController.11.kt:138). */
    public int getRound() { return colococampo; }
    public void setRound(int v) { colococampo = v; }
    /** score is activa2 (DuelController.11.kt:36). */
    public int getScore() { return activa2; }
    public void setScore(int v) { activa2 = v; }
    /** score2 is ataca (DuelController.11.kt:139). */
    public int getScore2() { return ataca; }
    public void setScore2(int v) { ataca = v; }
    /** screenId is selecion (CardStats.3.kt sets it on screen changes). */
    public int getScreenId() { return selecion; }
    public void setScreenId(int v) { selecion = v; }
    /** secondCursor is ataco (DuelController.11.kt:140). */
    public int getSecondCursor() { return ataco; }
    public void setSecondCursor(int v) { ataco = v; }
    /** sideSlotsB is coloco (DuelController.11.kt:158). */
    public int[] getSideSlotsB() { return coloco; }
    public void setSideSlotsB(int[] v) { coloco = v; }
    /** slotCount is menun (DuelController.11.kt:270). */
    public int getSlotCount() { return menun; }
    public void setSlotCount(int v) { menun = v; }
    /** slotCounts is fopo (DuelController.11.kt:112). */
    public int[] getSlotCounts() { return fopo; }
    public void setSlotCounts(int[] v) { fopo = v; }
    /** slotCountsB is fopof (DuelController.11.kt:117). */
    public int[] getSlotCountsB() { return fopof; }
    public void setSlotCountsB(int[] v) { fopof = v; }
    /** slotsC is coloco2 (DuelController.11.kt:55). */
    public int[] getSlotsC() { return coloco2; }
    public void setSlotsC(int[] v) { coloco2 = v; }
    /** sortedIndexes is ccemente2 (DuelController.11.kt:90). */
    public int[] getSortedIndexes() { return ccemente2; }
    public void setSortedIndexes(int[] v) { ccemente2 = v; }
    /** stateFlagsCount is ali (DuelController.11.kt:265). */
    public int getStateFlagsCount() { return ali; }
    public void setStateFlagsCount(int v) { ali = v; }
    /** tkpPlayers is tkppla (DuelController.11.kt:242). */
    public int[] getTkpPlayers() { return tkppla; }
    public void setTkpPlayers(int[] v) { tkppla = v; }
    /** tokenPlace is tktpla (DuelController.11.kt:244). */
    public int[] getTokenPlace() { return tktpla; }
    public void setTokenPlace(int[] v) { tktpla = v; }
    /** tokenPlacesC is tkfpla (DuelController.11.kt:243). */
    public int[] getTokenPlacesC() { return tkfpla; }
    public void setTokenPlacesC(int[] v) { tkfpla = v; }
    /** tokenPlacesD is tkpopo (DuelController.11.kt:122). */
    public int[] getTokenPlacesD() { return tkpopo; }
    public void setTokenPlacesD(int[] v) { tkpopo = v; }
    /** tokenSlots is token (DuelController.11.kt:241). */
    public int[] getTokenSlots() { return token; }
    public void setTokenSlots(int[] v) { token = v; }
    /** tokens is estoken (DuelController.11.kt:250). */
    public int[] getTokens() { return estoken; }
    public void setTokens(int[] v) { estoken = v; }
    /** topIndexes is topof (DuelController.11.kt:118). */
    public int[] getTopIndexes() { return topof; }
    public void setTopIndexes(int[] v) { topof = v; }
    /** turnCount2 is cartel (DuelController.11.kt:261). */
    public int getTurnCount2() { return cartel; }
    public void setTurnCount2(int v) { cartel = v; }
    /** turnCount3 is lp1c, the computer's life-point change (JSON key lp1cambio of save slot 4, the mirror of lp2c). */
    public int getTurnCount3() { return lp1c; }
    public void setTurnCount3(int v) { lp1c = v; }
    /** turnDeck is celigio (DuelController.11.kt:155). */
    public int[] getTurnDeck() { return celigio; }
    public void setTurnDeck(int[] v) { celigio = v; }
    /** wins is trampa2, the computer's pending trap (applyJsonState keeps it in slot 4, the computer's side; playerRank is trampa). */
    public int getWins() { return trampa2; }
    public void setWins(int v) { trampa2 = v; }
    public String[] abudeckfs = filled(new String[15]);
    public String[] abuelos = filled(new String[60]);
    public Button actionButton;
    public int actionCode;
    public int actionState;
    public void setActionState(int v) { actionState = v; }
    public int actionStep;
    public int activar;
    public int activate;
    public int activationCount;
    public int activeCardCode;
    /** activeCardId is activa (the fusion steps 58 and 384 and the effects 44, 439, 450 read it as the card being resolved). */
    public int getActiveCardId() { return activa; }
    public void setActiveCardId(int v) { activa = v; }
    /** activeEffect is activa (the effect being resolved: DuelLoop's 485 log prints it as activa). */
    public int getActiveEffect() { return activa; }
    public void setActiveEffect(int v) { activa = v; }
    public int activeEffectId;
    public int[][] activeEffects = new int[75][75];
    public int activePlayer;
    public void setActivePlayer(int v) { activePlayer = v; }
    public int activeSession;
    public int aiMode;
    public int[] ajustesOpo = new int[75];
    /** algEntries is tonombres: DuelConditionChecker compares deck names with algEntries[card]. */
    public String[] getAlgEntries() { return tonombres; }
    /** ancestorExtraLocations is popof, where each of the computer's fusion cards is (ComputerOpponent.kt reads it beside ancestorExtraPositions, topof, as ancestorLocations popo beside topo). */
    public int[] getAncestorExtraLocations() { return popof; }
    /** ancestorExtraNames is abudeckfs (the computer opponent's name). */
    public String[] getAncestorExtraNames() { return abudeckfs; }
    /** ancestorExtraPlaces is popof, where each of the computer's fusion cards is. */
    public int[] getAncestorExtraPlaces() { return popof; }
    /** ancestorExtraPositions is topof, the battle positions of the computer's fusion cards. */
    public int[] getAncestorExtraPositions() { return topof; }
    /** ancestorLocations is popo, where each of the computer's cards is (the computer opponent's name). */
    public int[] getAncestorLocations() { return popo; }
    /** ancestorNames is abuelos, the opponent's deck (the old and new names of one table). */
    public String[] getAncestorNames() { return abuelos; }
    /** ancestorPlaces is popo, where each of the computer's cards is. */
    public int[] getAncestorPlaces() { return popo; }
    /** ancestorPositions is topo, the battle positions of the computer's cards (0 attack, 7 defence). */
    public int[] getAncestorPositions() { return topo; }
    public int animationLock;
    public int animationLock1;
    public int animationLock2;
    public int animationLock3;
    public int animationLock4;
    public int[] atacar2 = new int[5];
    public int[] getAtacar2() { return atacar2; }
    public int ataqueX;
    public int ataqueY;
    public int attackCount;
    public void setAttackCount(int v) { attackCount = v; }
    public int attackLock;
    public int attackMode;
    public void setAttackMode(int v) { attackMode = v; }
    public int[] attackPool = new int[75];
    public int attackTarget;
    public int[] attackTargets = new int[75];
    public int[] getAttackTargets() { return attackTargets; }
    public int[] attackValues = new int[75];
    public int attacker;
    public int getAttacker() { return attacker; }
    public int autoPlayCounter;
    public int availableMana;
    public int bannerFlag;
    public int battleFlag;
    public int boardHeight2;
    public int boardWidth;
    /** bottomSlotCosts is tktopo, the battle positions of the computer's tokens (7 defence). */
    public int[] getBottomSlotCosts() { return tktopo; }
    public int[] bottomSlotKinds = new int[75];
    public int bufferB;
    public int busy;
    public int busy2;
    public int busyState;
    public int getBusyState() { return busyState; }
    public int buttonWidth;
    public int[] ca1opo = new int[5];
    public int[] getCa1opo() { return ca1opo; }
    public int[] ca1opoSlotTargets = new int[5];
    public int[] ca2mio = new int[5];
    public int[] getCa2mio() { return ca2mio; }
    public int[] ca2opo = new int[5];
    public int[] getCa2opo() { return ca2opo; }
    public int[] ca3mio = new int[75];
    public int[] ca4mio = new int[75];
    public int[] ca4op = new int[75];
    public int[] ca4opo = new int[75];
    public int[] cabuelos = new int[60];
    public int[] getCabuelos() { return cabuelos; }
    public int[] cadena = new int[20];
    public int[] getCadena() { return cadena; }
    public String camo = "";
    public int campp;
    public int[] can = new int[75];
    public int[] getCan() { return can; }
    public int[] canCancel = new int[75];
    public int[] canMagic = new int[75];
    /** canPlay is token2, the computer's tokens. */
    public int[] getCanPlay() { return token2; }
    public int cardCost;
    /** cardCounters is topo, the battle positions of the computer's cards (0 attack, 7 defence). */
    public int[] getCardCounters() { return topo; }
    public String[] cardDeck = filled(new String[75]);
    /** cardGroupIds is dot (DuelController's twin of the Duel_Activa step that reads it). */
    public int getCardGroupIds() { return dot; }
    public void setCardGroupIds(int v) { dot = v; }
    public String[] cardIds = filled(new String[60]);
    public int cardIndex;
    public int cardLimit;
    public int cardNameList;
    /** cardNames is tonombres (DuelController compares deck names with getCardNames()[id]). */
    public String[] getCardNames() { return tonombres; }
    /** cardPanel (the panel CardStats shows at a touch on the board) is the option menu placed at the touch, boardLayout. */
    public View getCardPanel() { return boardLayout; }
    /** cardRanks is fplaf, the face-down flags of the player's fusion cards (0 face up). */
    public int[] getCardRanks() { return fplaf; }
    public int cardRecoveryState;
    public int[] cardResources = new int[totcartas + 1];
    public int cardScale;
    /** cardSetArray and pendingCard (DuelController's, runTurnActions' and TurnLoopCoroutine's chosen card: number, kind) are cs. */
    public int[] getCardSetArray() { return cs; }
    public int[] cardStates = new int[60];
    /** getCardStates (TurnLoopCoroutine's battle mode of the player's card by its number: 0 attack, 7 defence) is tpla. */
    public int[] getCardStates() { return tpla; }
    public int[] cardStates3 = new int[75];
    public int[][] cardStats = new int[75][75];
    public int cardTypes2;
    public int[] cardZones = new int[60];
    public int cat;
    public int getCat() { return cat; }
    public int cca1;
    public int cca2;
    public int[] cemente = new int[75];
    public int[] getCemente() { return cemente; }
    public int[] cemente2 = new int[75];
    public int[] getCemente2() { return cemente2; }
    public int chainActive;
    public void setChainActive(int v) { chainActive = v; }
    /** chainCards is cadena, the chain (ComputerOpponent.kt scans it from entry 19 down, beside chainSides). */
    public int[] getChainCards() { return cadena; }
    public int chainFlag;
    public int[] chainFlags = new int[1];
    public int[] getChainFlags() { return chainFlags; }
    /** chainSides is ccadena, whose deck a chain entry is from (ComputerOpponent.kt: 1 reads playerNames, 0 ancestorNames, as Duel_Activa reads players/abuelos). */
    public int[] getChainSides() { return ccadena; }
    public int chainState;
    public int getChainState() { return chainState; }
    public int[] chainStates = new int[20];
    public int[] chainTypes = new int[75];
    public int[] challengePhase = new int[75];
    public int choice;
    public int getChoice() { return choice; }
    public int clickCount;
    public int[] clothes = new int[75];
    public int[] clustersE4a = new int[75];
    public int[] clustersE4aFlags = new int[75];
    public int[] clustersMap = new int[75];
    public int[] clustersMapFlags = new int[75];
    public int[] clustersMio = new int[75];
    public int[] clustersMioFlags = new int[75];
    public int coatType;
    public int coinResult;
    public int coinState;
    public int coinVisible;
    public int[] colMarks = new int[75];
    public int confirmedEffect;
    public int controllerType;
    /** countC5 is lp1c (DuelController's twin of the Duel_Activa step that reads it). */
    public int getCountC5() { return lp1c; }
    public void setCountC5(int v) { lp1c = v; }
    public int countD5;
    public int countD7;
    public int countD7b;
    public int countI7;
    /** countLimit is opcion, the option chosen in an effect's menu (-1 none yet): DuelController's and DuelConditionChecker's name. */
    public int getCountLimit() { return opcion; }
    public void setCountLimit(int v) { opcion = v; }
    public int countLimit2;
    public int counter;
    public int counterChange;
    public int counterF6;
    /** counterL2 is activa (DuelController's twin of the Duel_Activa step that reads it). */
    public int getCounterL2() { return activa; }
    public void setCounterL2(int v) { activa = v; }
    /** counterM4 is lp1 (DuelController's twin of the Duel_Activa step that reads it). */
    public int getCounterM4() { return lp1; }
    public void setCounterM4(int v) { lp1 = v; }
    public int counterR5;
    public int counterS7;
    public int counterStep;
    public int[] counters = new int[75];
    public int[] getCounters() { return counters; }
    public int countersX4;
    public int[] cplayers = new int[60];
    public int[] getCplayers() { return cplayers; }
    public int crrme;
    public int currentAction;
    public int currentChainState;
    /** currentEffect is activa (DuelController's twin of the Duel_Activa step that reads it). */
    public int getCurrentEffect() { return activa; }
    public void setCurrentEffect(int v) { activa = v; }
    public int currentEnergy;
    public String currentName = "";
    public int currentPosition;
    public int currentTurn;
    public int dailyCounter;
    public int dailyStatus;
    public int damage;
    public int damageTotal;
    public int[] dea = new int[3];
    /** deaList is dea (the save's JSON key dea). */
    public int[] getDeaList() { return dea; }
    public void setDeaList(int[] v) { dea = v; }
    public int[] deaSourceList = new int[3];
    public int deckCardCount;
    public int[] deckCounts = new int[75];
    public int[] deckFileFlags = new int[75];
    /** deckFiles is abudeckfs, the names of the computer's fusion cards (the computer opponent's name). */
    public String[] getDeckFiles() { return abudeckfs; }
    public int defenderSlot;
    public TextView detailArrowText;
    public View detailControl1;
    public View detailControl2;
    public View detailControl3;
    public View detailToggleView;
    public int dialogHelper;
    public int dialogType;
    public int difficulty;
    public int discardPrompted;
    public int dragY;
    public int drawCount;
    public void setDrawCount(int v) { drawCount = v; }
    public int duelMode;
    public int[] ef2n10 = new int[2];
    public int[] ef2n522 = new int[5];
    public int[] ef2nch = new int[2];
    public int effectCardId;
    /** effectCardNames is tonombres (compared with the deck names by card id). */
    public String[] getEffectCardNames() { return tonombres; }
    public int[] effectCards = new int[5];
    /** effectCount (the touch lets the computer choose its rock-paper-scissors at random while it is 0) is online. */
    public int getEffectCount() { return online; }
    public int[] effectCounts = new int[5];
    public int[] getEffectCounts() { return effectCounts; }
    /** effectHandled is ali (DuelController's twin of the Duel_Activa step that reads it). */
    public int getEffectHandled() { return ali; }
    public void setEffectHandled(int v) { ali = v; }
    public int[] effectIds = new int[5];
    public int[] getEffectIds() { return effectIds; }
    public int[] effectIds2 = new int[5];
    public int[] getEffectIds2() { return effectIds2; }
    public int[] effectIds3 = new int[5];
    public int[] getEffectIds3() { return effectIds3; }
    public int effectLock;
    /** effectNames is tonombres, the card names by number (DuelController's name). */
    public String[] getEffectNames() { return tonombres; }
    public int effectOwner;
    public void setEffectOwner(int v) { effectOwner = v; }
    public int effectPanel;
    public void setEffectPanel(int v) { effectPanel = v; }
    /** effectResolved is ali (the save's JSON key ali). */
    public int getEffectResolved() { return ali; }
    public void setEffectResolved(int v) { ali = v; }
    public int[] effectSides = new int[3];
    public int[] getEffectSides() { return effectSides; }
    public int[] effectSlots = new int[3];
    public int[] getEffectSlots() { return effectSlots; }
    public int effectStage;
    public void setEffectStage(int v) { effectStage = v; }
    public int effectState;
    public void setEffectState(int v) { effectState = v; }
    /** effectStep is ali, the step of the pending effect (DuelController and DuelEffectCoroutine: 0 until its prompt shows, back to 0 once answered). */
    public int getEffectStep() { return ali; }
    public void setEffectStep(int v) { ali = v; }
    public String effectText = "";
    public int[] effectValues = new int[5];
    public int[] getEffectValues() { return effectValues; }
    public int[] efn10 = new int[2];
    public int[] efn522 = new int[5];
    public int[] getEfn522() { return efn522; }
    public int[] efn522Counts = new int[5];
    public int[] getEfn522Counts() { return efn522Counts; }
    public int[] efn524 = new int[5];
    public int[] getEfn524() { return efn524; }
    public int ejecc;
    public int empiezapri;
    public int[] enemyFieldCards = new int[75];
    public int[] getEnemyFieldCards() { return enemyFieldCards; }
    public int[] enemyFieldPositions = new int[75];
    public int[] getEnemyFieldPositions() { return enemyFieldPositions; }
    public int[] enemyFieldSides = new int[75];
    public int[] getEnemyFieldSides() { return enemyFieldSides; }
    public int esperb;
    public int[] estoken2 = new int[5];
    public int[] getEstoken2() { return estoken2; }
    public int extraTurnFlag;
    public String[] faceDownIds = filled(new String[75]);
    public int[] faceDownZones = new int[75];
    public int feariW0;
    public int[] fieldFlags = new int[5];
    public int[] fieldPositions = new int[75];
    public int[] getFieldPositions() { return fieldPositions; }
    public int[] fieldSelect = new int[75];
    public int[] fieldSides = new int[5];
    public int[] getFieldSides() { return fieldSides; }
    public int[] fieldSlots = new int[5];
    public int[] filesMap = new int[75];
    public int flagO;
    public int[] fondo4 = new int[75];
    public int fondoCard;
    /** freeSummon (a monster of any level is summoned without tributes) is mododuelo 1, the duel without direct damage. */
    public int getFreeSummon() { return mododuelo; }
    public int fusion;
    public int[] g3 = new int[75];
    public int[] getG3() { return g3; }
    public int gameOver;
    public int gamePhase;
    public int gameState;
    public int[] graveCards = new int[75];
    public int[] getGraveCards() { return graveCards; }
    public int[] graveFlags = new int[75];
    public int[] getGraveFlags() { return graveFlags; }
    /** graveyard (the deck editor's name) is ns, the copies of each card in the side deck. */
    public int[] getGraveyard() { return ns; }
    /** graveyardSelection is ataca2 (DuelController's twin of the Duel_Activa step that reads it). */
    public int getGraveyardSelection() { return ataca2; }
    public void setGraveyardSelection(int v) { ataca2 = v; }
    public int guest;
    public int getGuest() { return guest; }
    public void setGuest(int v) { guest = v; }
    public int[] handFlags = new int[15];
    public String[] handNames = filled(new String[15]);
    public int[] handSides = new int[60];
    public int[] getHandSides() { return handSides; }
    public int[] handSlots = new int[60];
    public int[] getHandSlots() { return handSlots; }
    public int[] handopo = new int[60];
    public int[] getHandopo() { return handopo; }
    public int[][] haym = new int[75][75];
    public int[][] hayo = new int[75][75];
    public int healthLimit;
    public int in;
    public int invalidSelection;
    // TurnLoopCoroutine's tables of a card by its kind (0 the rival's deck, 2 the rival's fusion deck, 3 the
    // player's fusion deck; kind 1, the player's deck, it reads as ppla, cardStates, playerFlags, playerNames):
    // Places are the positions (popo, popof, pplaf), States the battle modes (topo, topof, tplaf), Flags the
    // face-down flags (fopo, fopof, fplaf), Names the card names (abuelos, abudeckfs, mideckfs).
    public int[] getKind0Flags() { return fopo; }
    public String[] getKind0Names() { return abuelos; }
    public int[] getKind0Places() { return popo; }
    public int[] getKind0States() { return topo; }
    public int[] getKind2Flags() { return fopof; }
    public String[] getKind2Names() { return abudeckfs; }
    public int[] getKind2Places() { return popof; }
    public int[] getKind2States() { return topof; }
    public int[] getKind3Flags() { return fplaf; }
    public String[] getKind3Names() { return mideckfs; }
    public int[] getKind3Places() { return pplaf; }
    public int[] getKind3States() { return tplaf; }
    /** laneCardLevels is tplaf, the battle positions of the player's fusion cards. */
    public int[] getLaneCardLevels() { return tplaf; }
    public int layoutLock;
    public int levelSettingsHolder;
    public int levelTrackerHolder;
    public int lifeAnimationMode;
    public int lifeAnimationStep;
    public int lifeGainAmount;
    /** lifePoints1 and lifePoints2 are lp1 and lp2 (DuelLoop prints them as lp1 and lp2). */
    public int getLifePoints1() { return lp1; }
    public void setLifePoints1(int v) { lp1 = v; }
    public int getLifePoints2() { return lp2; }
    public void setLifePoints2(int v) { lp2 = v; }
    public String[] lineups = filled(new String[75]);
    public String[] getLineups() { return lineups; }
    public int listMode;
    public String[] lista = filled(new String[totcartas + 1]);
    public String[] getLista() { return lista; }
    public int llamadaspe;
    public int getLlamadaspe() { return llamadaspe; }
    public int llamt;
    public int getLlamt() { return llamt; }
    public String[] lm = filled(new String[75]);
    public String[] lo = filled(new String[75]);
    public int lobbyState;
    public int lp1c;
    public int lp2c;
    public int mainStep;
    public void setMainStep(int v) { mainStep = v; }
    public int markedCard;
    public int markedTarget;
    public int matchFound;
    /**
     * The lobby's challenge to opponentId (CardStats' challenge button, off the UI thread): the
     * challenge request (accion duelo, estado v), as DuelRequestLambda's first step sends it.
     */
    public void setMatchFound(int v) {
        matchFound = v;
        timer.submitAction("duelo", String.valueOf(v), "");
    }
    /** The last touch: x in maxMana, y in matchScore (CardStats' names); touchX()/touchY() elsewhere. */
    public int matchScore;
    public int[] materiales = new int[3];
    public int[] getMateriales() { return materiales; }
    public int maxMana;
    public int touchX() { return maxMana; }
    public int touchY() { return matchScore; }
    public int displayWidth() { return screenWidth; }
    public int displayHeight() { return screenHeight; }
    /** messageLabel (the "carteld" label CardStats reads) is titleView, which BrivoLorCoroutine's task 8 fills before it shows "carteld". */
    public TextView getMessageLabel() { return titleView; }
    public int messageState;
    /** midDeckCounters is tplaf, the battle positions of the player's fusion cards (0 attack). */
    public int[] getMidDeckCounters() { return tplaf; }
    public int[] midDeckFlags = new int[75];
    /** midDeckNames is mideckfs, the names of the player's fusion cards (the computer opponent's name). */
    public String[] getMidDeckNames() { return mideckfs; }
    public String[] mideckfs = filled(new String[15]);
    public int mioTarget;
    public int mioTarget2;
    public int mmenn;
    public int mode;
    public void setMode(int v) { mode = v; }
    public int[] monsterAttack = new int[75];
    public int[] getMonsterAttack() { return monsterAttack; }
    public int[] monsterDefense = new int[75];
    public int[] getMonsterDefense() { return monsterDefense; }
    public int[] monsterFaces = new int[75];
    public int[] getMonsterFaces() { return monsterFaces; }
    public int[] monsterIds = new int[75];
    public int[] getMonsterIds() { return monsterIds; }
    public int[] movedFlags = new int[60];
    public int[][] myAlter = new int[5][96];
    public String[] nameList = filled(new String[75]);
    public String[] getNameList() { return nameList; }
    public String namedCards = "";
    public String getNamedCards() { return namedCards; }
    public int namedIndex;
    public int getNamedIndex() { return namedIndex; }
    public int[] nd = new int[totcartas + 1];
    public int[] getNd() { return nd; }
    public int nextEffect;
    public int nextEffectCode;
    public int nextState;
    public int nextStep;
    public int nframe;
    public int nphase;
    public int getNphase() { return nphase; }
    public int numani;
    public int offset;
    public int oncePerTurnUsed;
    public int[][] opEquip = new int[5][96];
    public int[] opFile = new int[75];
    public int[] opFileFlags = new int[75];
    public int opoTarget;
    public int opponent2;
    public void setOpponent2(int v) { opponent2 = v; }
    public int opponentAddedAttacks;
    public int opponentAttackCounter;
    public int[] opponentAttackFlags = new int[75];
    public int[] getOpponentAttackFlags() { return opponentAttackFlags; }
    public String[] opponentCardList = filled(new String[75]);
    /** opponentCardModes is topo, the battle positions of the computer's cards. */
    public int[] getOpponentCardModes() { return topo; }
    /** opponentCardNames is abuelos, the computer's deck by card name. */
    public String[] getOpponentCardNames() { return abuelos; }
    public int[] opponentCards = new int[75];
    public int[] getOpponentCards() { return opponentCards; }
    public int opponentCheckDisabled;
    public int[] opponentExtraAttackFlags = new int[75];
    public int[] getOpponentExtraAttackFlags() { return opponentExtraAttackFlags; }
    public int[] opponentExtraZones = new int[75];
    public int[] getOpponentExtraZones() { return opponentExtraZones; }
    public int opponentLifePoints;
    public int opponentMode;
    public void setOpponentMode(int v) { opponentMode = v; }
    /** The token tables, by token kind: opponentNames the names, positions2 the types, totkatributos the attributes. */
    public String[] opponentNames = filled(new String[75]);
    public int opponentSide;
    public int getOpponentSide() { return opponentSide; }
    public int opponentSlotLimit;
    public int opponentTimer;
    public void setOpponentTimer(int v) { opponentTimer = v; }
    public int[] opponentValues = new int[75];
    public int[] opponentZoneCards = new int[75];
    public int[] getOpponentZoneCards() { return opponentZoneCards; }
    public int[] opponentZoneOwners = new int[75];
    public int[] getOpponentZoneOwners() { return opponentZoneOwners; }
    /** opponentZoneSlots is ca2opo, the computer's spell/trap zone. */
    public int[] getOpponentZoneSlots() { return ca2opo; }
    public int[] opponentZoneState = new int[5];
    public int[] getOpponentZoneState() { return opponentZoneState; }
    public int[] opponentZones = new int[75];
    public int[] getOpponentZones() { return opponentZones; }
    public int[] outOfPlayTypes = new int[75];
    /** ownZoneSlots is ca2mio, the player's spell/trap zone. */
    public int[] getOwnZoneSlots() { return ca2mio; }
    public int[] paSlots = new int[75];
    public int[] getPaSlots() { return paSlots; }
    public int pageDirection;
    public int[] pakurin = new int[75];
    public int[] pcadena = new int[20];
    public int[] getPcadena() { return pcadena; }
    /** pendingAction is menun (the save's JSON key menun). */
    public int getPendingAction() { return menun; }
    public void setPendingAction(int v) { menun = v; }
    public int pendingAction2;
    public int[] getPendingCard() { return cs; }
    public int pendingCardId;
    /** -1 while the player's effect waits for a card on the board (set by updateSelection at each board touch), else 0. */
    public int pendingChoice;
    public int pendingEffect;
    public int pendingFlag;
    public void setPendingFlag(int v) { pendingFlag = v; }
    public int pendingResult;
    public int pendingSelection;
    public int[] pi = new int[75];
    public int[] getPi() { return pi; }
    /** playerActive is activa (the save's JSON key activa). */
    public int getPlayerActive() { return activa; }
    public void setPlayerActive(int v) { activa = v; }
    public int playerAttackCooldown;
    public int[] playerAttackFlags = new int[75];
    public int[] getPlayerAttackFlags() { return playerAttackFlags; }
    /** playerCardCounters is tpla, the battle positions of the player's cards (0 attack, 7 defence). */
    public int[] getPlayerCardCounters() { return tpla; }
    /** playerCardLevels is tpla, the battle positions of the player's cards (7 defence). */
    public int[] getPlayerCardLevels() { return tpla; }
    public String[] playerCardList = filled(new String[75]);
    /** playerCardModes is tpla, the battle positions of the player's cards. */
    public int[] getPlayerCardModes() { return tpla; }
    /** playerCardNames is players, the player's deck by card name. */
    public String[] getPlayerCardNames() { return players; }
    public int[] playerCards = new int[60];
    public int[] getPlayerCards() { return playerCards; }
    public int[] playerExtraAttackFlags = new int[75];
    public int[] getPlayerExtraAttackFlags() { return playerExtraAttackFlags; }
    /** playerExtraNames is mideckfs (the computer opponent's name). */
    public String[] getPlayerExtraNames() { return mideckfs; }
    /** playerExtraPlaces is pplaf, where each of the player's fusion cards is. */
    public int[] getPlayerExtraPlaces() { return pplaf; }
    /** playerExtraPositions is tplaf, the battle positions of the player's fusion cards. */
    public int[] getPlayerExtraPositions() { return tplaf; }
    public int[] playerExtraZones = new int[75];
    public int[] getPlayerExtraZones() { return playerExtraZones; }
    public int[] playerLaneCounters = new int[75];
    public int playerLifePoints;
    /** playerLocations is ppla, where each of the player's cards is (the computer opponent's name). */
    public int[] getPlayerLocations() { return ppla; }
    /** The player's deck by card name; the newer files call it playerNames. */
    public String[] players = filled(new String[60]);
    public String[] getPlayerNames() { return players; }
    /** playerPlaces is ppla, where each of the player's cards is. */
    public int[] getPlayerPlaces() { return ppla; }
    public int playerPoints;
    /** playerPositions is tpla, the battle positions of the player's cards (0 attack, 7 defence). */
    public int[] getPlayerPositions() { return tpla; }
    public int[] playerSlotCounts = new int[75];
    public int playerSlotLimit;
    /** playerTokenPlaces is tkppla, where each of the player's tokens is. */
    public int[] getPlayerTokenPlaces() { return tkppla; }
    public int[] playerZoneCards = new int[75];
    public int[] getPlayerZoneCards() { return playerZoneCards; }
    public int[] playerZoneOwners = new int[75];
    public int[] getPlayerZoneOwners() { return playerZoneOwners; }
    public int[] playerZoneState = new int[5];
    public int[] getPlayerZoneState() { return playerZoneState; }
    public int[] playerZones = new int[60];
    public int[] getPlayerZones() { return playerZones; }
    public int[] poSlots = new int[75];
    public int[] getPoSlots() { return poSlots; }
    public int[] pobSlots = new int[75];
    public int[] getPobSlots() { return pobSlots; }
    public int pointChange;
    public int pointTotal;
    public int pointsChange;
    public int pointsDelta;
    public int[] poli2 = new int[5];
    public int[] getPoli2() { return poli2; }
    public int[] popo = new int[60];
    public int[] getPopo() { return popo; }
    /** popo_names is abuelos, the computer's cards (its places are popo). */
    public String[] getPopo_names() { return abuelos; }
    public int[] popof = new int[60];
    public int[] getPopof() { return popof; }
    public int[] position = new int[75];
    public int[] getPosition() { return position; }
    public int[] position2 = new int[75];
    public int[] getPosition2() { return position2; }
    public String[] positions2 = filled(new String[75]);
    public View posterView;
    public int[] ppla = new int[60];
    public int[] getPpla() { return ppla; }
    /** pplaCounters is tpla, the battle positions of the player's cards. */
    public int[] getPplaCounters() { return tpla; }
    public int[] pplaMarks = new int[75];
    public int[] getPplaMarks() { return pplaMarks; }
    public int prem;
    public int getPrem() { return prem; }
    public int prevPose;
    public int promptEffect;
    public int promptShown;
    public int promptStep;
    /** referenceNames is tonombres (DuelConditionChecker compares deck names with referenceNames[card]). */
    public String[] getReferenceNames() { return tonombres; }
    public int refreshCount;
    public int[] reserveSlots = new int[75];
    public int[] getReserveSlots() { return reserveSlots; }
    /** efnch is reserveSlots (GameState key "efnch"): the player's 408 (Duel_Activa.activa408) records there the monster it took, {card, clasi}. */
    public int[] efnch = reserveSlots;
    public int resultCode;
    public int getResultCode() { return resultCode; }
    public int reviewMode;
    public int rewardYear;
    public View rightPosterButton;
    public View rightPosterView;
    public int[] rivalFieldSpecs = new int[75];
    public int[] getRivalFieldSpecs() { return rivalFieldSpecs; }
    public int[] rivalTokens = new int[75];
    public int[] getRivalTokens() { return rivalTokens; }
    public int[] rivalValues = new int[5];
    public int[] getRivalValues() { return rivalValues; }
    public int rollPhase;
    public int rrme;
    public int rrp;
    public int getRrp() { return rrp; }
    public int[] sacc0 = new int[2];
    public int[] sacc1 = new int[2];
    /** screenState is selecion, the screen shown. */
    public int getScreenState() { return selecion; }
    public void setScreenState(int v) { selecion = v; }
    public int searchMode;
    public void setSearchMode(int v) { searchMode = v; }
    public int[] secondCardCounters = new int[75];
    public int[] getSecondCardCounters() { return secondCardCounters; }
    public int[] secondPlayerFlags = new int[75];
    public int[] getSecondPlayerFlags() { return secondPlayerFlags; }
    public int[] secondPopo = new int[75];
    public int[] getSecondPopo() { return secondPopo; }
    public int[] secondPpla = new int[75];
    public int[] getSecondPpla() { return secondPpla; }
    public int[] secondPplaMarks = new int[75];
    public int[] getSecondPplaMarks() { return secondPplaMarks; }
    public int[] secondSlotCounts = new int[75];
    public int[] getSecondSlotCounts() { return secondSlotCounts; }
    public int selectedCard;
    /** The touch's rock-paper-scissors choices: setSelectedCard is the player's (mppt), setSelectedCard2 the opponent's (oppt). */
    public void setSelectedCard(int v) { mppt = v; }
    public void setSelectedCard2(int v) { oppt = v; }
    public int selectedCardIndex;
    public int[] selectedCards = new int[1];
    public int[] getSelectedCards() { return selectedCards; }
    public int selectedHandIndex;
    public int selectedIndex2;
    /** The list page start that the touch and SuspendTask set (turnIndex2) is ldde. */
    public void setSelectedIndex2(int v) { ldde = v; }
    public int selectedPosition;
    public int selectedSlot;
    public void setSelectedSlot(int v) { selectedSlot = v; }
    public int selectedTarget;
    public int getSelectedTarget() { return selectedTarget; }
    public View selectionButton1;
    public View selectionButton2;
    public View selectionButton3;
    public View selectionButton4;
    public View selectionExtra1;
    public View selectionExtra2;
    /** selectionIndex is dot (DuelController's twin of the Duel_Activa step that reads it). */
    public int getSelectionIndex() { return dot; }
    public void setSelectionIndex(int v) { dot = v; }
    public int selectionLock;
    public int selectionState;
    public void setSelectionState(int v) { selectionState = v; }
    public int selectionStep;
    public int sessionPending;
    public int settip;
    public int[] sfide2 = new int[75];
    public int side;
    public int[] slotCountsA = new int[75];
    public int slotIndexA;
    public int slotIndexB;
    public int[] slotMap1 = new int[5];
    public int[] slotMap2 = new int[75];
    public boolean slotOwners;
    public int[] slotTypes = new int[75];
    public int[] getSlotTypes() { return slotTypes; }
    /** slotsA2 (CardStats' name of the exchange's bought card and effect 675's list) is dea, which screen 5 draws. */
    public int[] getSlotsA2() { return dea; }
    public int slotsCurrent;
    public int slotsJ4;
    /** slotsL4 is ataca2 (DuelController's twin of the Duel_Activa step that reads it). */
    public int getSlotsL4() { return ataca2; }
    public void setSlotsL4(int v) { ataca2 = v; }
    public int[] slotsO4 = new int[60];
    /** slotsR5 is ali (DuelController's twin of the Duel_Activa step that reads it). */
    public int getSlotsR5() { return ali; }
    public void setSlotsR5(int v) { ali = v; }
    public int slotsTarget;
    public int specialRule;
    public int ss;
    public int step;
    public int getStep() { return step; }
    /** stringTable is tonombres, the card names by card number. */
    public String[] getStringTable() { return tonombres; }
    public int subid;
    public int subscriptionActive;
    public int subscriptionDays;
    public int subscriptionStartDay;
    public int subscriptionStartYear;
    public int subscriptionType;
    /** summonFlag (runTurnActions' summon: 0 face up in attack, 7 set) is flagO, which TurnLoopCoroutine places by. */
    public int getSummonFlag() { return flagO; }
    public void setSummonFlag(int v) { flagO = v; }
    public int summonMode;
    public void setSummonMode(int v) { summonMode = v; }
    public int[] summonModes = new int[75];
    public int surrendered;
    public int[] targetFlags = new int[75];
    public int[] getTargetFlags() { return targetFlags; }
    public int targetIndex;
    public int getTargetIndex() { return targetIndex; }
    public int targetMode;
    public int getTargetMode() { return targetMode; }
    public int targetMonster;
    public int getTargetMonster() { return targetMonster; }
    public void setTargetMonster(int v) { targetMonster = v; }
    public int tcpClient;
    public int tcpServer;
    public int tempataca;
    public String text = "";
    public int[] thirdCardCounters = new int[75];
    public int[] getThirdCardCounters() { return thirdCardCounters; }
    public int[] thirdPlayerFlags = new int[75];
    public int[] getThirdPlayerFlags() { return thirdPlayerFlags; }
    public int[] thirdPopo = new int[75];
    public int[] getThirdPopo() { return thirdPopo; }
    public int[] thirdPpla = new int[75];
    public int[] getThirdPpla() { return thirdPpla; }
    public int[] thirdPplaMarks = new int[75];
    public int[] getThirdPplaMarks() { return thirdPplaMarks; }
    public int[] thirdSlotCounts = new int[75];
    public int[] getThirdSlotCounts() { return thirdSlotCounts; }
    public int thresholdGain;
    public int tili;
    public int timeQ1;
    public int timedOut;
    public int[] tk = new int[75];
    public int[] getTk() { return tk; }
    public int[] tkfopo = new int[10];
    public int[] getTkfopo() { return tkfopo; }
    public int[] toataques = new int[totcartas + 1];
    public String[] toatributos = filled(new String[totcartas + 1]);
    public int[] todefensas = new int[totcartas + 1];
    /** tokenPlaces is tkpopo, where each of the computer's tokens is. */
    public int[] getTokenPlaces() { return tkpopo; }
    /** token_names is opponentNames, the token names. */
    public String[] getToken_names() { return opponentNames; }
    /** tokenSlotFlags is tkfpla, the face-down flags of the player's tokens. */
    public int[] getTokenSlotFlags() { return tkfpla; }
    public int[] toniveles = new int[totcartas + 1];
    /** topIndexesB is topof, the battle positions of the computer's fusion cards. */
    public int[] getTopIndexesB() { return topof; }
    public int[] totalCards = new int[1];
    /** The width of the equip tables equipo1/equipo2 (96 columns a slot). */
    public int totequip = 96;
    public String[] totipos = filled(new String[totcartas + 1]);
    public int[] totkataques = new int[75];
    public String[] totkatributos = filled(new String[75]);
    public int[] totkdefensas = new int[75];
    public int[] totkniveles = new int[75];
    public int[] getTotkniveles() { return totkniveles; }
    public int trampa2;
    public int[] trapZoneCards = new int[2];
    public int[] getTrapZoneCards() { return trapZoneCards; }
    public int getTurnIndex2() { return ldde; }
    public int turnOwner;
    public void setTurnOwner(int v) { turnOwner = v; }
    public int turnSide;
    public int turnStage;
    public int turnState;
    public int getTurnState() { return turnState; }
    public int usMagic3;
    public int variableAD;
    public int variableE3;
    public int variableF3;
    public int variableN2;
    public int variableZ;
    public View webControl1;
    public View webControl2;
    public View webControl3;
    public WebView webView;
    public int[] xabu = new int[75];
    public int[] xabuf = new int[75];
    public int[] xp = new int[9];
    public int[] xpla = new int[75];
    public int[] xplaf = new int[75];
    public int[] yabu = new int[75];
    public int[] yabuf = new int[75];
    public int[] yp = new int[4];
    public int[] ypla = new int[75];
    public int[] yplaf = new int[75];
    public int[] zoneCards = new int[20];
    /** zoneLevels (the deck editor's name) is nt, the copies of each card in the trunk. */
    public int[] getZoneLevels() { return nt; }
    public int[] zoneOwner = new int[20];
    // Members the code uses whose class is not in the build yet; the part that brings the class in
    // declares the field here (typed with that class) when it does:
    //   actionLog: OBJ:Object(.record)  (com/brivolor/maallasia/DuelEffectCoroutine.kt:617)
    //   ancestorExtraCards: OBJ:Object(.indices)  (com/brivolor/maallasia/DuelConditionChecker.10.kt:387)
    //   battleManager: OBJ:Object(.advancePhase)  (com/brivolor/maallasia/CardStats.3.kt:1019)
    //   boardCells: Object{resetBoard(),cellState()}  (com/brivolor/maallasia/DuelLoop.kt:69)
    //   cardCatalog: Object{cardValue(),findCard()}  (app/permission/DuelController.12.kt:56)
    //   cardDataHelper: Object{.firstWord}  (com/brivolor/maallasia/DuelEffectCoroutine.kt:38)
    //   cardInfo: Object{lookup()}  (com/brivolor/maallasia/BattleCalc.3.kt:112)
    //   cardValidator: OBJ:Object(.check)  (com/brivolor/maallasia/TurnLoopCoroutine.kt:79)
    //   conditionChecker: OBJ:Object(.checkCondition)  (com/brivolor/maallasia/DuelConditionChecker.7.kt:176)
    //   danOpo: Object{feary(),getIntAttribute(),getFileIntAttribute()}  (com/brivolor/maallasia/BattleCalc.2.kt:57)
    //   detailContainer: View  (androidx/datastore/core/b.kt:263)
    //   duelController: Object{slotStat(),estimate(),cardValue(),statValue()}  (app/permission/DuelController.12.kt:245)
    //   duelData: Object{notifyChanged(),sendEvent(),update(),resetCards()}  (com/brivolor/maallasia/CardStats.7.kt:45)
    //   duelFragment: OBJ:Object(.sendCommand)  (com/brivolor/maallasia/MonsterReturnCoroutine.kt:34)
    //   duelFragment5: Object{postAction(),sendEvent(),sendMessage(),sendAction()}  (app/permission/DuelController.12.kt:73)
    //   duelFragment7: Object{.effectActive,.effectValue,.cardInfo}  (app/permission/DuelController.12.kt:254)
    //   duelFragment6: Object{loadRotatedBitmap(),textAttribute(),lookupCardAttribute(),cardAttribute()}  (app/permission/DuelController.4.kt:61)
    //   duelLog: Object{record()}  (app/permission/DuelController.14.kt:246)
    //   duelView: OBJ:Object(.update)  (app/permission/DuelController.13.kt:184)
    //   events: View  (app/permission/DuelController.5.kt:68)
    //   fondo: int[]  CONFLICT: also used as object{terminarjuego(),redimensionarImagenMaximo(),crear_carta(),procesar_imagen_relieve()}  (com/brivolor/maallasia/BattleCalc.2.kt:135)
    //   fr: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:35)
    //   fragment5: Object{postEvent()}  (com/brivolor/maallasia/CartelSpawnLambda.kt:28)
    //   fusedLocationClient: Object{.lastLocation}  (com/brivolor/maallasia/DuelConditionChecker.15.kt:241)
    //   lose4: Object{spa(),exodia(),aexodia()}  (com/brivolor/maallasia/Duel_ActivaOpo.7.java:178)
    //   luck: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:28)
    //   m1Selector: Object{getCardField()}  (com/brivolor/maallasia/DuelConditionChecker.8.kt:16)
    //   messenger: Object{sendAction()}  (com/brivolor/maallasia/DuelConditionChecker.14.kt:64)
    //   pa: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:28)
    //   playFragment: Object{refresh()}  (app/permission/DuelController.3.kt:294)
    //   playerExtraCards: OBJ:Object(.indices)  (com/brivolor/maallasia/DuelConditionChecker.10.kt:382)
    //   playerTokens: OBJ:Object(.indices)  (com/brivolor/maallasia/DuelConditionChecker.10.kt:355)
    //   po: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:42)
    //   pob: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:49)
    //   popox: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:42)
    //   popoxin: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:49)
    //   rules: OBJ:Object(.getCardStatus)  (com/brivolor/maallasia/DuelEffectCoroutine.kt:50)
    //   screen: OBJ:Object(.hideBoard)  (com/brivolor/maallasia/DuelEffectCoroutine.kt:572)
    //   tkRa: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:67)
    //   tkRaCanrun: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:67)
    //   tkp: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:58)
    //   tkpCanrun: OBJ:Object(.get)  (com/google/android/material/shape/ComputerOpponent.kt:58)

    // ---- part: menus ----
    // ---- part: i19 ----
    /**
     * The text slots that keep more than one value, one a line, each what its callers set before
     * saving it: 22 the mode of play (modsup, modtor, tor1 to tor3, tordeck, the survival's next
     * opponent l2), 40 the won duel's screen (selecion) and 41 its cards (dea), 49 the account's
     * e-mail (usergoogleid), 50 the account dialogs' e-mail and password, 51 the survival run (cwins,
     * its record rwins, lp2), 54 the ten cards of the day and the year they were drawn (rewardYear).
     * null for any other slot.
     */
    String[] valoresSlot(int slot) {
        switch (slot) {
            case 22: return new String[]{"" + modsup, "" + modtor, "" + tor1, "" + tor2, "" + tor3, "" + tordeck, "" + l2};
            case 40: return new String[]{"" + selecion};
            case 41: return new String[]{"" + dea[0], "" + dea[1], "" + dea[2]};
            case 49: return new String[]{usergoogleid};
            case 50: return new String[]{confemail, passwordemail};
            case 51: return new String[]{"" + cwins, rwins, "" + lp2};
            case 54:
                String[] v = new String[dailyCards.length + 1];
                for (int i = 0; i < dailyCards.length; i++) v[i] = "" + dailyCards[i];
                v[dailyCards.length] = "" + rewardYear;
                return v;
            default: return null;
        }
    }

    /** Sets what slot keeps from its saved lines v (see valoresSlot); a slot saved short keeps the rest. */
    void aplicarSlot(int slot, String[] v) {
        try {
            switch (slot) {
                case 22: modsup = Integer.parseInt(v[0]); modtor = Integer.parseInt(v[1]); tor1 = Integer.parseInt(v[2]);
                    tor2 = Integer.parseInt(v[3]); tor3 = Integer.parseInt(v[4]); tordeck = Integer.parseInt(v[5]);
                    l2 = Integer.parseInt(v[6]); break;
                case 40: selecion = Integer.parseInt(v[0]); break;
                case 41: for (int i = 0; i < 3; i++) dea[i] = Integer.parseInt(v[i]); break;
                case 49: usergoogleid = v[0]; break;
                case 50: confemail = v[0]; passwordemail = v[1]; break;
                case 51: cwins = Integer.parseInt(v[0]); rwins = v[1]; lp2 = Integer.parseInt(v[2]); break;
                case 54: for (int i = 0; i < dailyCards.length; i++) dailyCards[i] = Integer.parseInt(v[i]);
                    rewardYear = Integer.parseInt(v[dailyCards.length]); break;
            }
        } catch (RuntimeException ex) {
            System.out.println("Error al leer dy" + slot + ".txt: " + ex);
        }
    }

    /** confirmedEmail and sessionToken (the newer account dialogs and their replies) are confemail and passwordemail. */
    public String getConfirmedEmail() { return confemail; }
    public void setConfirmedEmail(String v) { confemail = v; }
    public String getSessionToken() { return passwordemail; }
    public void setSessionToken(String v) { passwordemail = v; }
    // ---- part: dialogs ----
    /** The card panel's views: the detail labels, then its rows and the option buttons (IndexedClickListener 1 to 6). */
    void armarpaneles() {
        kotlin.jvm.internal.Ref.IntRef hecho = new kotlin.jvm.internal.Ref.IntRef();
        new ViewSetupLambda(0, this, hecho).run();
        new ViewSetupLambda(1, this, hecho).run();
        centerPanel = new LinearLayout(this);
        handLayout = new LinearLayout(this);
        CardImageView carta = new CardImageView(this);
        carta.setGame(this);
        rightPosterView = carta;
    }
    /**
     * A new duel's board (the play-order choice, before its first messages go out): every monster,
     * spell/trap and chain slot, both graveyards and both banished piles empty (60), no monster taken by
     * 408 (ef2nch, efnch 60), both players at the starting life points (a survival run's player keeps its own), no lasting effect (efca/efca2 -1),
     * no attack, no tribute summon and no effect's step pending
     * (llam, attackPool, ali; no card chosen for one, dea 60); every card of both sides back in its deck, both hands (handmio, handopo) empty
     * (-1). The player's deck is the deck being edited (nd: its fusion cards to the fusion deck mideckfs,
     * the others to players), shuffled, and the opening hands are dealt (lose4.ccartas: five cards to each
     * side whose hand is empty). The computer's deck comes after (Duel_DeckContra). The duel shows its board
     * (subsel 0; online, the lobby's match left the rival's prompt, 1).
     */
    public void resetState() {
        for (int[] pila : new int[][]{ca1mio, ca1opo, ca2mio, ca2opo, cadena, cemente, cemente2, fuerad, fuerad2, ef2nch, efnch}) {
            Arrays.fill(pila, 60);
        }
        lp1 = 8000;
        // A survival run's duels go on with the player's life points (the Duel dialog sets them at its start).
        if (modsup != 1 || online == 1) lp2 = 8000;
        llam[0] = 60;
        llam[1] = 0;
        ali = 0;
        Arrays.fill(dea, 60);
        Arrays.fill(attackPool, 60);
        Arrays.fill(efca, -1);
        Arrays.fill(efca2, -1);
        Arrays.fill(handmio, -1);
        Arrays.fill(handopo, -1);
        ataca = ataco = ataca2 = ataco2 = 60;
        for (int[] a : new int[][]{atacar, atacar2, ppla, popo, pplaf, popof, fpla, tpla, fplaf, tplaf}) {
            Arrays.fill(a, 0);
        }
        Arrays.fill(players, "");
        Arrays.fill(mideckfs, "");
        int k = 0, f = 0;
        for (int carta = 0; carta < totcartas; carta++) {
            for (int c = 0; c < nd[carta]; c++) {
                if (totipos2[carta].equals("Fusion")) {
                    if (f < mideckfs.length) mideckfs[f++] = tonombres[carta];
                } else if (k < players.length) {
                    players[k++] = tonombres[carta];
                }
            }
        }
        mesclar(1);
        lose4.ccartas(5, this);
        subsel = 0;
    }
    /** The menu dialogs (DuelDialogos) and the older network client (Duel_Okhttp), made in onCreate. */
    public DuelDialogos dudial;
    public Duel_Okhttp duokhttp;

    /** The summon call of a tribute summon: its choice t goes to llamt (callSelector.value in the newer files). */
    public static final class SummonCall {
        public int t;
        public int getValue() { return t; }
    }
    public final SummonCall duel1 = new SummonCall();
    public SummonCall getCallSelector() { return duel1; }

    /**
     * The daily reward: the first time it is asked on a new day, the day is kept (diaactual, saved)
     * and the reward dialog cartelesvarios3 is shown; its button adds the coins. The timer asks its
     * fuller twin CardDatabase.runDailyReset, which also draws the ten cards of the day.
     */
    public void DialogoDiario() {
        int hoy = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        if (hoy == diaactual || dudial == null) return;
        diaactual = hoy;
        grabar(0);
        String idioma = smultiidioma("Español");
        String texto = idioma.equals("Español") ? "Premio diario !" : idioma.equals("Portugues") ? "Prêmio diário !" : "Daily reward !";
        runOnUiThread(() -> dudial.cartelesvarios3(texto, this, this).show());
    }

    /** The subscription bought by e-mail: the server is asked about the notification e-mail (BrivoLor5.php suscripcion). */
    public void ConsultaEmailMP() {
        if (duokhttp == null || emailNotifica == null || emailNotifica.trim().isEmpty()) return;
        try {
            duokhttp.runConsultaSuscripcionMP(ServerSettings.baseUrl() + "/Apps/BrivoLor5.php?accion=suscripcion&email="
                    + java.net.URLEncoder.encode(emailNotifica.trim(), "UTF-8"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** The coins now held are saved, in the profile slot and in the account's cloud record. */
    public void grabacoin() {
        grabar(0);
        syncCoins();
    }

    /** Shows the rewarded ad (60 coins, AdCallback kind 1); with none loaded, a load starts. */
    public void mostrarpb() {
        AdsInitializer ads = duelFragment3;
        if (ads == null) return;
        com.google.android.gms.internal.ads.au ad = ads.getRewardedAd();
        if (ad != null) {
            ads.setRewardedAd(null);
            runOnUiThread(() -> ad.b(this, new AdCallback(ads, 1)));
        }
        if (ads.googleMobileAdsConsentManager != null && ads.googleMobileAdsConsentManager.consentInformation.a()) {
            ads.loadRewardedAd();
        }
    }

    /** The survey offer of the given key; the survey SDK's stand-in has none to show. */
    public void showpollfish(String key) {
        surveys.SurveyWall.show(this, key);
    }

    /** The levels that need a precise location: playerAccess is 1 while that permission is granted. */
    public void checkLocationPermission() {
        playerAccess = androidx.core.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    /**
     * An online duel is left: DuelTurnCoroutine.runStartupSequence tells the opponent (move 51), waits
     * for the messages still on their way and clears the online duel; then the screen goes back to the
     * main menu on the UI thread.
     */
    public void finishDuel() {
        boolean enLinea = online == 1;
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> DuelTurnCoroutineKt.runStartupSequence(this, c));
        } catch (InterruptedException e) {
            return;
        }
        runOnUiThread(() -> {
            if (enLinea) {
                selecion = 0;
                grabar(0);
                mostrarp();
            }
        });
    }

    /** A duel outside a tournament is left: back to the main menu with its music. */
    public void leaveDuel() {
        selecion = 0;
        grabar(0);
        ocultar(1, "sele4");
        ocultar(1, "detallecarta");
        rrm = 0;
        iniciarm(0, 0);
        mostrarp();
    }

    /** The tournament is lost (the duel left while its second or third duel was due): its results are cleared. */
    public void loseTournament() {
        selecion = 0;
        cartelesvarios("Has perdido el Torneo !!!");
        tor1 = 0;
        tor2 = 0;
        tor3 = 0;
        modtor = 0;
        grabar(0);
        ocultar(1, "sele4");
        ocultar(1, "detallecarta");
        rrm = 0;
        iniciarm(0, 0);
        mostrarp();
    }

    /**
     * Card tables (BrivoLorInfo: names, attributes, types, attack, defence, level; effect texts for all
     * totcartas cards from CardEffectText in the language of smultiidioma). Built by cargarcartas().
     */
    public BrivoLorInfo info;
    public CardEffectText cardTexts;

    /** Builds the card tables and the name tables read by the screens (tonombres, lista). */
    public void cargarcartas() {
        info = new BrivoLorInfo();
        info.inicializar();
        info.duel = this;
        // each call fills its whole table
        info.nom(0);
        info.atri(0);
        info.tip(0);
        info.ata(0);
        info.def(0);
        info.niv(0);
        cardTexts = new CardEffectText(12);
        cardTexts.duel = this;
        cardTexts.cache = info.todastexto;
        textoscartas();
        deckStateAlt = new DuelSele9(this);
        info.carta(0);
        lista = new String[totcartas];
        for (int i = 0; i < totcartas; i++) {
            String nombre = info.nom[i] == null ? "" : info.nom[i];
            tonombres[i] = nombre;
            lista[i] = nombre;
            // the newer files' tables (totipos, ...) hold the same cards; stringTable is tonombres
            totipos[i] = info.tip[i] == null ? "" : info.tip[i];
            toatributos[i] = info.atri[i] == null ? "" : info.atri[i];
            toataques[i] = info.ata[i];
            todefensas[i] = info.def[i];
            toniveles[i] = info.niv[i];
            diamondValues[i] = Math.max(1, info.niv[i]);
            toeEffects[i] = info.todastexto[i];
            // card i is drawable n<i+1>: carta's table holds the first 550
            cardResources[i] = info.recursos_cartas[i] != 0 ? info.recursos_cartas[i]
                    : getResources().getIdentifier("n" + (i + 1), "drawable", getPackageName());
        }
    }

    /** The card list screen (selecion 9; DuelView draws it), the newer of its two renderers. */
    public FDuelSele9 deckStateAlt;

    /** httpClient (ActionClickListener's name) is the card texts: B, C, D give a card's text in es, en, pt. */
    public CardEffectText getHttpClient() { return cardTexts; }

    /** Refills the effect texts in the language of smultiidioma (the texts of some cards follow bonusMode). */
    void textoscartas() {
        String idioma = smultiidioma("Español");
        if (idioma.equals("Español")) {
            cardTexts.getEffectText(0);
        } else if (idioma.equals("Portugues")) {
            cardTexts.getDescription(0);
        } else {
            cardTexts.getEffectText2(0);
        }
    }

    /** The card number of a card name (0 for an unknown name). */
    public int numeracion(String nombre) {
        return info.numeracion(nombre);
    }

    /** 0 type, 1 attribute, 2 effect text (in the language of smultiidioma) of the named card. */
    public String mostrardetalle(int id, String nombre) {
        if (id == 2) {
            textoscartas();
        }
        return info.mostrardetalle(id, nombre);
    }

    /** 0 attack, 1 defence, 2 level of the named card. */
    public int mostrardato(int id, String nombre) {
        return info.mostrardato(id, nombre);
    }

    /** bonusMode is counterU (CardEffectText reads the one where its .3 piece reads the other). */
    public int getBonusMode() { return counterU; }
    public void setBonusMode(int v) { counterU = v; }

    /**
     * Text save slots, one file dy<slot>.txt each. Slot 0 is the profile line that MyApplication reads:
     * adMode as its first character, then each value after its marker (setdiasp between d2 and d3);
     * the lines after it hold the player's name, online name and online id (usuario, usuarioOnline, idusuario).
     * Slot 1 keeps the music setting, slot 52 the notification e-mail and the slots of valoresSlot one
     * value a line; the other text slots the code names keep the profile line as slot 0 does.
     */
    public void grabar(int slot) {
        // signed in, the timer's cloud step (nubeopcion 1) sends the trunk saved here
        if (slot == 3 && !"".equals(usergoogleid)) nubeopcion = 1;
        if (slot >= 36 && slot <= 38) {
            grabarJSON(slot);
            return;
        }
        if (slot == 3 || slot == 4 || slot == 5 || slot == 6 || slot == 55 || slot == 56) {
            duelStore.saveData(slot);
            return;
        }
        String texto;
        if (slot == 1) {
            texto = mus;
        } else if (slot == 52) {
            texto = emailNotifica;
        } else if (valoresSlot(slot) != null) {
            texto = String.join("\n", valoresSlot(slot)) + "\n";
        } else {
            slot = 0;
            texto = adMode + "d1" + cantcoins + "d2" + setdiasp + "d3" + notificaActivo + "d4" + mododuelo
                    + "d5" + diaactual + "d6" + versionanterior + "d7" + counterE1 + "d8" + diamonds
                    + "d9" + primeravez + "d10" + tapcoins + "d11" + factor + "d12" + counterG1 + "d13"
                    + "\n" + usuario + "\n" + usuarioOnline + "\n" + idusuario + "\n";
        }
        try (java.io.OutputStreamWriter fout = new java.io.OutputStreamWriter(
                openFileOutput("dy" + slot + ".txt", MODE_PRIVATE), java.nio.charset.StandardCharsets.UTF_8)) {
            fout.write(texto);
        } catch (Exception ex) {
            System.out.println("Error al grabar dy" + slot + ".txt: " + ex);
        }
    }

    /** saveGame is grabar. */
    public void saveGame(int slot) { grabar(slot); }

    /** Reads a text save slot back (see grabar); a slot never saved leaves the values as they are. */
    public void recuperar(int slot) {
        if (slot == 3 || slot == 4 || slot == 5 || slot == 6 || slot == 55 || slot == 56) {
            duelStore.loadGameData(slot);
            return;
        }
        if (slot != 1 && slot != 52 && valoresSlot(slot) == null) {
            slot = 0;
        }
        String texto;
        java.util.List<String> lineas = new java.util.ArrayList<>();
        try (java.io.BufferedReader fin = new java.io.BufferedReader(new java.io.InputStreamReader(
                openFileInput("dy" + slot + ".txt"), java.nio.charset.StandardCharsets.UTF_8))) {
            for (String linea; (linea = fin.readLine()) != null; ) lineas.add(linea);
            texto = lineas.isEmpty() ? null : lineas.get(0);
        } catch (Exception ex) {
            return;
        }
        if (texto == null) {
            return;
        }
        if (slot == 1) {
            mus = texto;
        } else if (slot == 52) {
            emailNotifica = texto;
        } else if (valoresSlot(slot) != null) {
            aplicarSlot(slot, lineas.toArray(new String[0]));
        } else {
            try {
                adMode = Integer.parseInt(texto.substring(0, texto.indexOf("d1")));
                int[] v = new int[12];
                int desde = texto.indexOf("d1");
                for (int i = 0; i < v.length; i++) {
                    String marca = "d" + (i + 1), sigue = "d" + (i + 2);
                    int a = texto.indexOf(marca, desde) + marca.length();
                    int b = texto.indexOf(sigue, a);
                    v[i] = Integer.parseInt(texto.substring(a, b));
                    desde = b;
                }
                cantcoins = v[0];
                setdiasp = v[1];
                notificaActivo = v[2];
                mododuelo = v[3];
                diaactual = v[4];
                versionanterior = v[5];
                counterE1 = v[6];
                diamonds = v[7];
                primeravez = v[8];
                tapcoins = v[9];
                factor = v[10];
                counterG1 = v[11];
                tot2coins = tapcoins + cantcoins;
            } catch (Exception ex) {
                System.out.println("Error al leer dy0.txt: " + ex);
            }
            if (lineas.size() >= 4) {
                usuario = lineas.get(1);
                usuarioOnline = lineas.get(2);
                idusuario = lineas.get(3);
            }
        }
    }

    /**
     * The saved slots, read when the game starts: the profile, music setting and notification e-mail,
     * the slots of valoresSlot, the trunk (3), the duel the exit dialog saved (4 to 6), the three decks
     * (36 to 38) and the level records (55, 56).
     */
    public void cargarpartida() {
        recuperar(0);
        recuperar(1);
        recuperar(52);
        for (int slot : new int[]{22, 40, 41, 49, 50, 51, 54}) recuperar(slot);
        recuperar(3);
        recuperar(4);
        recuperar(5);
        recuperar(6);
        recuperarJSON(36);
        recuperarJSON(37);
        recuperarJSON(38);
        recuperar(55);
        recuperar(56);
    }

    public String emailNotifica = "";

    /** The news of this version (tipo 0 also marks it as seen). */
    public void cartelVersion(int tipo) {
        if (tipo == 0) {
            versionanterior = codeversion;
            grabar(0);
        }
        String idioma = smultiidioma("Español");
        cartelesvarios((idioma.equals("Portugues") ? "BrivoLor Versão " : "BrivoLor Version ") + versionName() + " !");
    }

    /** No internet connection and no subscription: offline play is refused. */
    public void noconecion() {
        String idioma = smultiidioma("Español");
        cartelesvarios(idioma.equals("Español") ? "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion"
                : idioma.equals("Portugues") ? "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline"
                : "Must have internet connection to play or a subscription to play offline");
    }

    /**
     * Buys 1 card (60 coins) or 3 cards (120 coins) at random of a kind: 1 monsters, 2 fusion monsters
     * (their text names the fusion materials), 3 any card. The cards go to the trunk, kept with the coins (slots 3 and 0),
     * and the coins go to the cloud (syncCoins).
     */
    public void comprarCoin(int costo, int tipo) {
        String idioma = smultiidioma("Español");
        if (tot2coins < costo) {
            cartelesvarios(idioma.equals("Español") ? "No tienes Coins suficientes !" : idioma.equals("Portugues") ? "Você não tem Coins suficientes !" : "You don't have enough Coins !");
            return;
        }
        cantcoins -= costo;
        tot2coins = tapcoins + cantcoins;
        cardTexts.getEffectText(0);
        java.util.ArrayList<Integer> cartas = new java.util.ArrayList<>();
        for (int carta = 0; carta < totcartas; carta++) {
            if (info.nom[carta] == null) continue;
            boolean monstruo = !"Magica".equals(info.atri[carta]) && !"Trampa".equals(info.atri[carta]);
            boolean fusion = monstruo && info.todastexto[carta].contains(" + ");
            if (tipo == 3 || (tipo == 1 && monstruo && !fusion) || (tipo == 2 && fusion)) cartas.add(carta);
        }
        textoscartas();
        StringBuilder nuevas = new StringBuilder();
        for (int k = 0; k < (costo == 60 ? 1 : 3) && !cartas.isEmpty(); k++) {
            int carta = cartas.get((int) (Math.random() * cartas.size()));
            nt[carta]++;
            nuevas.append("\n").append(tonombres[carta]);
        }
        grabar(3);
        grabar(0);
        syncCoins();
        cartelesvarios((idioma.equals("Español") ? "Nuevas cartas:" : idioma.equals("Portugues") ? "Novas cartas:" : "New cards:") + nuevas);
    }



    // -- dialogs (DuelDialogos) and what they call
    public String confemail = "";
    public String passwordemail = "";
    public static final int REQUEST_CODE = 1;
    public WebView webview;
    /** The views that ocultar shows and hides, by the names the dialogs use ("web", "sele4", "detallecarta", "banner"). */
    public final java.util.HashMap<String, View> vistas = new java.util.HashMap<>();

    /** modo 0 shows the named view, 1 hides it (on the UI thread); a name with no view does nothing. */
    public void ocultar(int modo, String vista) {
        runOnUiThread(() -> {
            View v = vistas.get(vista);
            if (v != null) {
                v.setVisibility(modo == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The web page view of the help dialog with its close button "X" (secondButton, as the newer help
     * page has it), made once and kept hidden until ocultar(0, "web"); the button goes back to the screen.
     */
    public void agregarwebview() {
        if (webview == null) {
            webview = new WebView(this);
            android.widget.FrameLayout web = new android.widget.FrameLayout(this);
            web.setVisibility(View.GONE);
            web.addView(webview, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            secondButton = new Button(this);
            secondButton.setBackgroundResource(R.drawable.fondo_boton);
            secondButton.setTextSize(8f);
            secondButton.setText("X");
            secondButton.setTextColor(android.graphics.Color.BLUE);
            secondButton.setOnClickListener(v -> {
                webactivo = 0;
                grabar(0);
                mostrarp();
            });
            web.addView(secondButton, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            addContentView(web, new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            vistas.put("web", web);
        }
    }

    /** Back to the screen of selecion: the web page closes and the game view shows again. */
    public void mostrarp() {
        webactivo = 0;
        ocultar(1, "web");
        ocultar(0, "juego");
    }

    /** The screen of selecion is loaded: the game view shows it. */
    public void cargarp() {
        ocultar(1, "web");
        ocultar(0, "juego");
    }

    /** The wins of the level and opponent choice screens (selecion 2 and 7) come from their save slots. */
    public void armarniveles() {
        ldde = 0;
        l = 0;
        cargarp();
    }



    /** The version name of the installed app. */
    String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The coins now held, after the daily coins are received. */
    public void msgcoinsdiarios() {
        String idioma = smultiidioma("Español");
        android.widget.Toast.makeText(this, (idioma.equals("Español") ? "Tienes " : idioma.equals("Portugues") ? "Você tem " : "You have ")
                + tot2coins + " Coins", android.widget.Toast.LENGTH_SHORT).show();
    }



    public boolean conectadoWifi() {
        return conectado(android.net.NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean conectadoRedMovil() {
        return conectado(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    boolean conectado(int transporte) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        android.net.NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return nc != null && nc.hasTransport(transporte);
    }

    /** 0 classic duel (8000 LP), 1 duel without direct damage (2000 LP): the settings choice. */
    public int mododeduelo() {
        return mododuelo;
    }

    /** Music: the game ships no music, so starting and stopping only keep what is playing. */
    public int musica = -1;
    public void iniciarm(int pista, int desde) {
        if (mus.equals("Musica On")) {
            musica = pista;
        }
    }
    public void detener() {
        musica = -1;
    }

    /** A password rule of the account dialogs: only digits. */
    public boolean esNumerico(String texto) {
        return texto != null && texto.matches("[0-9]+");
    }

    /** A password rule of the account dialogs: no upper-case letter. */
    public boolean esMinuscula(String texto) {
        return texto != null && texto.equals(texto.toLowerCase());
    }

    /**
     * The profile form of the settings' profile button: age (counterE1, default 16), gender (factor 2 or 3),
     * personalized ads (counterG1 1 or 0) and the user name; its location button asks for the precise
     * location (DialogButtonListener), its OK applies the form (DialogSubmitListener, SaveUserLambda).
     */
    public android.app.AlertDialog dialedadygenero() {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        String idioma = smultiidioma("Español");
        boolean es = idioma.equals("Español"), pt = idioma.equals("Portugues");
        android.widget.LinearLayout form = new android.widget.LinearLayout(this);
        form.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.EditText edad = new android.widget.EditText(this);
        edad.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        edad.setText(String.valueOf(counterE1));
        form.addView(edad);
        android.widget.RadioGroup genero = new android.widget.RadioGroup(this);
        android.widget.RadioButton hombre = new android.widget.RadioButton(this);
        hombre.setText(es || pt ? "Masculino" : "Male");
        android.widget.RadioButton mujer = new android.widget.RadioButton(this);
        mujer.setText(es ? "Femenino" : pt ? "Feminino" : "Female");
        genero.addView(hombre);
        genero.addView(mujer);
        if (factor == 3) mujer.setChecked(true); else hombre.setChecked(true);
        form.addView(genero);
        android.widget.RadioGroup anuncios = new android.widget.RadioGroup(this);
        android.widget.RadioButton anunciosSi = new android.widget.RadioButton(this);
        anunciosSi.setText(es ? "Anuncios personalizados: Si" : pt ? "Anúncios personalizados: Sim" : "Personalized ads: Yes");
        android.widget.RadioButton anunciosNo = new android.widget.RadioButton(this);
        anunciosNo.setText(es ? "Anuncios personalizados: No" : pt ? "Anúncios personalizados: Não" : "Personalized ads: No");
        anuncios.addView(anunciosSi);
        anuncios.addView(anunciosNo);
        if (counterG1 == 1) anunciosSi.setChecked(true); else anunciosNo.setChecked(true);
        form.addView(anuncios);
        android.widget.EditText nombre = new android.widget.EditText(this);
        nombre.setText(usuario == null || usuario.equals("") ? "User Name" : usuario);
        form.addView(nombre);
        android.widget.Button ubicacion = new android.widget.Button(this);
        ubicacion.setText(es ? "Permiso de ubicacion precisa" : pt ? "Permissão de localização precisa" : "Precise location permission");
        ubicacion.setOnClickListener(new DialogButtonListener(dialog, this));
        form.addView(ubicacion);
        dialog.setView(form);
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, "OK", (android.content.DialogInterface.OnClickListener) null);
        dialog.setOnShowListener(d -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new DialogSubmitListener(dialog, this, edad, hombre, mujer, anunciosSi, anunciosNo, nombre, counterG1)));
        return dialog;
    }

    /** The user name of the profile (usuario, 16 characters at most). */
    public void ingresarnombre() {
        runOnUiThread(() -> {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
            android.widget.EditText nombre = new android.widget.EditText(this);
            nombre.setText(usuario);
            dialog.setView(nombre);
            dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, "OK", (d, w) -> {
                String n = nombre.getText().toString().trim();
                if (!n.equals("") && n.length() <= 16) {
                    usuario = n;
                    grabar(0);
                }
            });
            dialog.show();
        });
    }

    // -- the three saved decks (BingoCard, JSON slots 36 to 38)
    /** The deck being edited: copies of each card in the deck (nd), in the side deck (ns) and left in the trunk (nt). */
    public void guardardeck(int slot) {
        BingoCard deck = mydecks[slot];
        java.util.Arrays.fill(deck.getNumbers(), -1);
        java.util.Arrays.fill(deck.getExtras(), -1);
        int a = 0, b = 0;
        for (int carta = 0; carta < totcartas; carta++) {
            for (int k = 0; k < nd[carta] && a < deck.getNumbers().length; k++) deck.getNumbers()[a++] = carta;
            for (int k = 0; k < ns[carta] && b < deck.getExtras().length; k++) deck.getExtras()[b++] = carta;
        }
        deck.markGuarded();
        grabarJSON(36 + slot);
        // the saved deck is the deck of numdeck, which the timer's cloud step (nubeopcion 2) sends when signed in
        numdeck = slot;
        if (!"".equals(usergoogleid)) nubeopcion = 2;
    }

    /** The saved deck becomes the deck being edited; its cards come out of the trunk (only those the trunk holds). */
    public void cargardeck(int slot) {
        for (int carta = 0; carta < totcartas; carta++) {
            nt[carta] += nd[carta] + ns[carta];
            nd[carta] = 0;
            ns[carta] = 0;
        }
        BingoCard deck = mydecks[slot];
        for (int carta : deck.getNumbers()) {
            if (carta >= 0 && carta < totcartas && nt[carta] > 0) { nt[carta]--; nd[carta]++; }
        }
        for (int carta : deck.getExtras()) {
            if (carta >= 0 && carta < totcartas && nt[carta] > 0) { nt[carta]--; ns[carta]++; }
        }
        numdeck = slot;
    }

    /** The JSON file of a deck slot (36 to 38), where DuelController's save and load keep it. */
    java.io.File archivoJSON(int slot) {
        return new java.io.File(getExternalFilesDir(null) + java.io.File.separator + "BrivoLor", "dduelpro" + slot + ".json");
    }

    /** Writes deck slot 36, 37 or 38 as one line of JSON. */
    public void grabarJSON(int slot) {
        if (slot < 36 || slot > 38) return;
        java.io.File f = archivoJSON(slot);
        f.getParentFile().mkdirs();
        try (java.io.OutputStreamWriter w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(f), "UTF-8")) {
            w.write(new com.google.gson.Gson().toJson(mydecks[slot - 36]));
        } catch (Exception ex) {
            System.out.println("Error al grabar " + f + ": " + ex);
        }
    }

    /** Reads deck slot 36, 37 or 38 back; a slot never saved keeps its empty deck. */
    public void recuperarJSON(int slot) {
        java.io.File f = archivoJSON(slot);
        if (slot < 36 || slot > 38 || !f.exists()) return;
        try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(new java.io.FileInputStream(f), "UTF-8"))) {
            String json = r.readLine();
            if (json != null && !json.equals("") && !json.equals("{}")) {
                mydecks[slot - 36] = new com.google.gson.Gson().fromJson(json, BingoCard.class);
            }
        } catch (Exception ex) {
            System.out.println("Error al leer " + f + ": " + ex);
        }
    }

    /** The deck editor (selecion 6 or 1) starts on its first page with the deck of numdeck. */
    public void sedeck() {
        cargardeck(numdeck);
    }

    /**
     * lista: the cards the player holds (trunk, deck or side deck) first, then the rest, in the deck
     * editor's order ord (as its header names it): 0 card order; 1 attack, 2 defence, 3 level, highest
     * first; 4 only spells, 5 only traps.
     */
    public void ordenar() {
        Integer[] cartas = new Integer[totcartas];
        for (int carta = 0; carta < totcartas; carta++) cartas[carta] = carta;
        int[] valor = ord == 1 ? toataques : ord == 2 ? todefensas : ord == 3 ? toniveles : new int[totcartas];
        Arrays.sort(cartas, java.util.Comparator.comparingInt((Integer c) -> nd[c] + nt[c] + ns[c] > 0 ? 0 : 1)
                .thenComparingInt(c -> -valor[c]));
        String[] orden = filled(new String[totcartas]);
        int i = 0;
        for (int carta : cartas) {
            if ((ord != 4 || toatributos[carta].equals("Magica")) && (ord != 5 || toatributos[carta].equals("Trampa"))) orden[i++] = tonombres[carta];
        }
        lista = orden;
    }

    /**
     * The menu of the deck editor starts on its first page; on the duel board (selecion 4), while the player's effect
     * resolves (activa, its prompt shown), the open menu's buttons are shown.
     */
    public void funmen() {
        ldde = 0;
        l = 0;
        if (selecion == 4 && activa > 0) refreshButtons();
    }

    /** The buttons of the deck editor: its menu is hidden until a card is chosen. */
    public void esquemabotones() {
        menun = 0;
        ocultar(1, "detallecarta");
    }

    /** The deck editor's list is drawn (the game view shows selecion). */
    public void cart2sele1() {
        cargarp();
    }

    public int activa2;
    public int activa;
    public int lp2 = 8000;
    public int menun;
    public SaveData trunk = new SaveData();
    public OpponentState dataStore = new OpponentState();
    public PlayerState playerData = new PlayerState();
    public GameState dataStore2 = new GameState();
    public InputHandler levels = new InputHandler();
    public InputHandler getLevels() { return levels; }
    public GameClientPool levelTracker = new GameClientPool();
    /** aiPlayer is dataStore (save slot 4). */
    public OpponentState getAiPlayer() { return dataStore; }
    public void setAiPlayer(OpponentState v) { dataStore = v; }
    /** board is trunk (save slot 3). */
    public SaveData getBoard() { return trunk; }
    public void setBoard(SaveData v) { trunk = v; }
    /** cardDatabase is levels (save slot 55). */
    public InputHandler getCardDatabase() { return levels; }
    public void setCardDatabase(InputHandler v) { levels = v; }
    /** configHolder is dataStore2 (save slot 6). */
    public GameState getConfigHolder() { return dataStore2; }
    public void setConfigHolder(GameState v) { dataStore2 = v; }
    /** gameClient is levelTracker (save slot 56). */
    public GameClientPool getGameClient() { return levelTracker; }
    public void setGameClient(GameClientPool v) { levelTracker = v; }
    /** gameDialog is playerData (save slot 5). */
    public PlayerState getGameDialog() { return playerData; }
    public void setGameDialog(PlayerState v) { playerData = v; }
    /** rankLevel is lp2 (DuelController.11.kt:143). */
    public int getRankLevel() { return lp2; }
    public void setRankLevel(int v) { lp2 = v; }
    public Button actionButton3;
    /** actionCount (the rock-paper-scissors choices shown over the screen) is setppt. */
    public int getActionCount() { return setppt; }
    public void setActionCount(int v) { setppt = v; }
    public int actionCount2;
    public int activeFlags;
    public int actusa;
    public String[] acumeven = filled(new String[10]);
    public String[] acumnoeven = filled(new String[10]);
    public String acumumsj = "";
    public String acumumsjc = "";
    public int attackLabels;
    public int backtime;
    public int bestScore;
    /** bestStreak (the results screen's record) is rwins. */
    public String getBestStreak() { return rwins; }
    public LinearLayout boardLayout2;
    public LinearLayout boardLayout3;
    public int bth;
    public int btp;
    public int budgetLimit;
    /** buttonY is mppt, the player's rock-paper-scissors choice (0 rock, 1 paper, 2 scissors; -1 none yet). */
    public int getButtonY() { return mppt; }
    public void setButtonY(int v) { mppt = v; }
    public int cantcoins;
    public int cardLimit2;
    public int[] cardList = new int[totcartas];
    public int[] getCardList() { return cardList; }
    /** cardNames3 (the deck editor's list mode: 0 deck, 1 trunk, 2 side deck) is dot. */
    public int getCardNames3() { return dot; }
    /** cardTopEdgeAlt is oppt, the opponent's rock-paper-scissors choice (-1 none yet). */
    public int getCardTopEdgeAlt() { return oppt; }
    public void setCardTopEdgeAlt(int v) { oppt = v; }
    public int cargo;
    public int ccartas;
    public int[] chainMarks = new int[1];
    public String chooseCpuMove = "";
    public int clickCountA;
    public int clickCountC;
    public int clockTicks;
    public int codeversion;
    public int columnCount;
    public int contas;
    /** countE7 (the results screen's wins of the run) is cwins. */
    public int getCountE7() { return cwins; }
    public void setCountE7(int v) { cwins = v; }
    public int countJ;
    public int counterD6;
    public int counterD7b;
    /** The number field of the settings (default 16). */
    public int counterE1 = 16;
    public int counterM6;
    public int counterN7;
    public int counterO6;
    public int counterT5;
    public int counterU;
    public int counterZ0;
    public int counterZ6;
    public int[] cs = new int[2];
    public int currentPlayer;
    public int cursor;
    public int cwins;
    /** The computer's deck lists (its 22 decks), filled into abuelos/abudeckfs by deck number. */
    public FDeckContra decontra = new Duel_DeckContra();
    public TextView detailLabel;
    public int diaactual;
    public int dialogState;
    public String displayName = "";
    public int dot;
    public int dred;
    /** The card condition checks and the daily reset (RetryRunnable reaches the game through it). */
    public final CardDatabase duelFragment2 = cardDatabaseOf(this);
    static CardDatabase cardDatabaseOf(BrivoLor duel) {
        CardDatabase d = new CardDatabase();
        d.duel = duel;
        return d;
    }
    public int duelPhase;
    public int esper;
    public int espere;
    public int extraCount;
    public int factor;
    public int factors;
    public boolean firstRun;
    /** hpTotal (the deck editor's order or filter of the list) is ord. */
    public int getHpTotal() { return ord; }
    public String idOpponent = "";
    public String ipAddress = "";
    public String ipdire = "";
    public int l;
    public int l2;
    public int lastIndex;
    public View lay3;
    public int ldde;
    public LinearLayout leftLayout;
    public int liscon;
    public int[] llam = new int[2];
    public int[] getLlam() { return llam; }
    public int lstatsValue;
    public int maxCards;
    public boolean modeMP;
    public int mododuelo;
    public int modsup;
    public int modtor;
    public int moveTarget;
    public int mppt;
    public String[] msgeven = filled(new String[30]);
    public int[] msgn = new int[5];
    public String[] msgnoeven = filled(new String[30]);
    public String[] msgonl = filled(new String[5]);
    public String[] msgred = filled(new String[20]);
    public String mus = "Musica On";
    public String musicSetting = "";
    /** The three saved decks (JSON slots 36 to 38); decks is the same array. */
    public BingoCard[] mydecks = {new BingoCard("Sin nombre"), new BingoCard("Sin nombre"), new BingoCard("Sin nombre")};
    public BingoCard[] getDecks() { return mydecks; }
    public String nameOpponent = "";
    public int notificaActivo;
    public int[] ns = new int[totcartas + 1];
    public int[] nt = new int[totcartas + 1];
    public int nubeopcion;
    public int numdeck;
    public int online;
    public int ooo;
    public int oppt;
    public int ord;
    /** overlayState (the results screen's rock-paper-scissors choice shown) is setppt. */
    public int getOverlayState() { return setppt; }
    public int playerAccess;
    public int primeravez;
    public int publi;
    public int publicartel;
    public int publiparam;
    public LinearLayout rightLayout;
    public ConstraintLayout rootLayout;
    public int rrm;
    public int run;
    public boolean runtask;
    public String rwins = "";
    public int screen1;
    public Button secondButton;
    /** selectedCall is llamt (ActionClickListener's name), as callSelector is duel1. */
    public int getSelectedCall() { return llamt; }
    public void setSelectedCall(int v) { llamt = v; }
    /** selectedIndex (the newer files' name of the chosen entry of a list or level) is l. */
    public int getSelectedIndex() { return l; }
    public void setSelectedIndex(int v) { l = v; }
    public int serv;
    public int servicio;
    public int setdiasp;
    public int setppt;
    public int startMode;
    public int startupState;
    public int subsel;
    public int tapcoins;
    public View textv1;
    public int threshold2;
    public int tipourl;
    public int tipoversion;
    public String[] toeEffects = filled(new String[totcartas + 1]);
    public String[] tonombres = filled(new String[totcartas + 1]);
    public int tor1;
    public int tor2;
    public int tor3;
    public int tordeck;
    public int tot2coins;
    public String[] totipos2 = filled(new String[totcartas + 1]);
    public String[] getTotipos2() { return totipos2; }
    /**
     * The duel's turn: 1 from the play-order choice (DialogClickListener kind 6), one more at each new turn
     * (cuentaturno).
     */
    public int turnCount;
    public String usuario2 = "";
    public int versionanterior;
    public int webactivo;
    // Members the code uses whose class is not in the build yet; the part that brings the class in
    // declares the field here (typed with that class) when it does:
    //   apiClient: f?  (com/brivolor/maallasia/ActionClickListener.kt:85)
    //   appData: Object{.playerPoints,.pointsToPass}  (com/brivolor/maallasia/ActionClickListener.kt:98)
    //   callSelector: Object{.value}  (com/brivolor/maallasia/ActionClickListener.kt:582)
    //   boardRenderer: BoardRenderer  (com/brivolor/maallasia/ActionClickListener.kt:561)
    //   confemail: Object{trim(),equals()}  (com/brivolor/maallasia/DuelDialogos.java:2239)
    //   duelFragment3: Object{preloadRandomAd(),refresh(),onMusicChanged(),reset()}  (com/brivolor/maallasia/ActionClickListener.kt:81)
    //   emailNotifica: Object{equals(),trim()}  (com/brivolor/maallasia/DuelDialogos.java:1774)
    //   file: Object{abrirArchivo()}  (com/brivolor/maallasia/ActionClickListener.kt:601)
    //   httpClient: f?  (com/brivolor/maallasia/ActionClickListener.kt:61)
    //   passwordemail: Object{trim(),equals(),length()}  (com/brivolor/maallasia/DuelDialogos.java:2241)
    //   secondaryLevels: OBJ:Object(.getWins)  (com/brivolor/maallasia/BoardRenderer.java:514)
    //   timer: DuelListener?  (com/brivolor/maallasia/AccountDialogClickListener.kt:84)
    //   webview: Object{loadUrl()}  (com/brivolor/maallasia/DuelDialogos.java:576)

    // ---- part: online ----
    // ---- part: i24 ----
    /** This side's phase (nphase) to the other side of an online duel: the move message kind 0 ("pha"). */
    void enviarfase() {
        enviar(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
    }

    public String usuario = "";
    public String idusuario = "";
    public int inicia;
    public String usergoogleid = "";
    public String usuarioOnline = "";
    public String idusuario2 = "";
    public String[][] onlinever = filled(new String[50][5]);
    public int total;
    public int gano;
    public int perdio;
    public int empato;
    /** bannerLabel is usuarioOnline (network twin, game-map §3). */
    public String getBannerLabel() { return usuarioOnline; }
    public void setBannerLabel(String v) { usuarioOnline = v; }
    /** bannerState is empato (network twin, game-map §3). */
    public int getBannerState() { return empato; }
    public void setBannerState(int v) { empato = v; }
    /** chatListCount is total (network twin, game-map §3). */
    public int getChatListCount() { return total; }
    public void setChatListCount(int v) { total = v; }
    /** defeatCount is perdio (network twin, game-map §3). */
    public int getDefeatCount() { return perdio; }
    public void setDefeatCount(int v) { perdio = v; }
    /** evalCount is inicia (network twin, game-map §3). */
    public int getEvalCount() { return inicia; }
    public void setEvalCount(int v) { inicia = v; }
    /** gameMode is gano (network twin, game-map §3). */
    public int getGameMode() { return gano; }
    public void setGameMode(int v) { gano = v; }
    /** onlineVersions is onlinever (network twin, game-map §3). */
    public String[][] getOnlineVersions() { return onlinever; }
    public void setOnlineVersions(String[][] v) { onlinever = v; }
    /** opponentId is idusuario2 (network twin, game-map §3). */
    public String getOpponentId() { return idusuario2; }
    public void setOpponentId(String v) { idusuario2 = v; }
    /** opponentName is usuario2, the name of the opponent of idusuario2 (network twin). */
    public String getOpponentName() { return usuario2; }
    public void setOpponentName(String v) { usuario2 = v; }
    /** ownerName is usuario (network twin, game-map §3). */
    public String getOwnerName() { return usuario; }
    public void setOwnerName(String v) { usuario = v; }
    /** userEmail is usergoogleid (network twin, game-map §3). */
    public String getUserEmail() { return usergoogleid; }
    public void setUserEmail(String v) { usergoogleid = v; }
    // userId (the newer files' name of idusuario) gets no accessor: getUserId() is a Context method with
    // another meaning; callers read idusuario.
    public String boardSize = "";
    public String getBoardSize() { return boardSize; }
    public int cardMoveCount;
    public int counterW6;
    public int esperd;
    public int lastMessage2;
    public int login;
    public int maxTicks;
    /** messageSlots is msgn, the flags of the received duel messages (network twin). */
    public int[] getMessageSlots() { return msgn; }
    /** messages is msgred, the queue of duel messages still to send (network twin). */
    public String[] getMessages() { return msgred; }
    /** messagesOnline is msgonl, the received duel messages not yet applied (network twin). */
    public String[] getMessagesOnline() { return msgonl; }
    /** The player whose unread messages are fetched next. */
    public String pendingMessage = "";
    public int reenviar1;
    public String roomId = "";
    public int sendingMessages;
    public int slots;

    /** slotsS5 is online (CardStats: the lobby's close clears it where the older code clears online). */
    public int getSlotsS5() { return online; }
    public void setSlotsS5(int v) { online = v; }
    /** counterQ6 is dred, the network duel whose moves go out as messages (CardStats.buildMessage's gate). */
    public int getCounterQ6() { return dred; }
    public void setCounterQ6(int v) { dred = v; }

    /** The helper that shows the short messages (DuelMessageRunnable shows them while it is set). */
    public com.google.android.gms.common.g_2 apiClient = new com.google.android.gms.common.g_2(0);

    /** The game server's client (CardLoader); made in onCreate. */
    public CardLoader timer;
    public CardLoader getTimer() { return timer; }

    /** Compacts the queue of duel messages still to send: non-empty entries move to the front in order. */
    public void ordenamsj() {
        int next = 0;
        for (int i = 0; i < msgred.length; i++) {
            if (!msgred[i].equals("")) {
                String m = msgred[i];
                msgred[i] = "";
                msgred[next++] = m;
            }
        }
    }

    /**
     * Applies one duel message received from the opponent (slot i of the five received at once). The
     * life-point messages name the receiver's field: "lp1" or "lp2" + sign (1 gain, 0 loss) + four
     * digits changes lp1 (the opponent's life points as this side shows them) or lp2 (this side's).
     * A phase message "pha" + number is the opponent's phase as this side counts them: its phases
     * are this side's 0 to 5 (which the duel engine leaves to the messages online), and "pha6", its
     * turn's end, hands this side its turn (its draw, phase 5, which jfases takes). The play order
     * chosen by the other side names this side's place: "Primero" this side plays first (phase 6),
     * "Segundo" second (phase 0); this side's board is dealt and its deck sent, as the winner's choice
     * does for its side; the rock-paper-scissors choices, if shown, close and the duel's board follows
     * (the notice's OK starts the duel there); the other side's cards go back to its deck and a notice
     * says what the opponent chose. "Piedra",
     * "Papel", "Tijera" are the other side's rock-paper-scissors pick (its touch sends 36, 37, 38):
     * the opponent's choice oppt (0, 1, 2), which the steps step5-7 compare with this side's. "de:"
     * is the other side's deck, three digits a card ("nnn" none): 60 cards, then 15 fusions. "ins" is
     * a monster the other side put in its zone: the card (two digits), its kind as that side counts
     * it, then face (0 up, else its face-down mark), battle position (0 attack, 7 defence), zone, flag
     * and side, one digit each; it stands in ca1opo at that zone. recibirZonas applies the other moves
     * of cards between places.
     * The attacks, chance and the duel's end are recibirAtaques'.
     * The effects, the chain's answers, equips and counters are applied by recibirEfectos.
     */
    public void procesarminterno(String m, int i) {
        System.out.println("procesarminterno " + i + ": " + m);
        if ((m.startsWith("lp1") || m.startsWith("lp2")) && m.length() >= 8) {
            int amount = Integer.parseInt(m.substring(4, 8));
            int change = m.charAt(3) == '1' ? amount : -amount;
            if (m.startsWith("lp1")) lp1 += change;
            else lp2 += change;
            msgn[i] = 1;
        } else if (m.matches("pha[0-9]+")) {
            // pha6: this side's turn starts with its draw (jfases' phase 5)
            nphase = m.equals("pha6") ? 5 : Integer.parseInt(m.substring(3));
            msgn[i] = 1;
        } else if (m.equals("Primero") || m.equals("Segundo")) {
            // this side's own board and deck, as the winner's choice (DialogClickListener kind 6) sets up its side
            resetState();
            turnCount = 1;
            nphase = m.equals("Primero") ? 6 : 0;
            if (setppt == 1) { setppt = 0; selecion = 4; subsel = 0; }
            enviar(16, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
            enviar(55, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
            runOnUiThread(() -> new BrivoLorActionLambda(m.equals("Primero") ? 12 : 10, this).invoke());
            msgn[i] = 1;
        } else if (m.equals("Piedra") || m.equals("Papel") || m.equals("Tijera")) {
            oppt = m.equals("Piedra") ? 0 : m.equals("Papel") ? 1 : 2;
            msgn[i] = 1;
        } else if (m.matches("ins[0-9]{8}")) {
            int carta = Integer.parseInt(m.substring(3, 5));
            int clase = m.charAt(5) - '0';
            int zona = m.charAt(8) - '0';
            ca1opo[zona] = carta;
            clasi2[zona] = clase;
            posDe(clase ^ 1)[carta] = 2;
            caraDe(clase ^ 1)[carta] = m.charAt(6) - '0';
            modoDe(clase ^ 1)[carta] = m.charAt(7) - '0';
            msgn[i] = 1;
        } else if (m.startsWith("de:") && m.length() >= 3 + 3 * (abuelos.length + abudeckfs.length)) {
            for (int k = 0; k < abuelos.length + abudeckfs.length; k++) {
                String codigo = m.substring(3 + 3 * k, 6 + 3 * k);
                String nombre = codigo.equals("nnn") ? "" : tonombres[Integer.parseInt(codigo)];
                if (k < abuelos.length) abuelos[k] = nombre;
                else abudeckfs[k - abuelos.length] = nombre;
            }
            msgn[i] = 1;
        } else if (recibirAtaques(m)) {
            msgn[i] = 1;
        } else if (recibirZonas(m)) {
            msgn[i] = 1;
        } else if (recibirEfectos(m)) {
            msgn[i] = 1;
        }
    }

    /** splitCodes is procesarminterno for the newer client, which applies one message at a time. */
    public void splitCodes(String m) {
        for (int i = 0; i < msgonl.length; i++) {
            if (m.equals(msgonl[i])) {
                procesarminterno(m, i);
                return;
            }
        }
        procesarminterno(m, 0);
    }

    /** Shows a short message. */
    public void showToast(String message) {
        com.google.android.gms.common.g_2.i(this, message).show();
    }

    /** Starts the online duel that an accepted challenge leads to. */
    public void enviaracepta() {
        online = 1;
        subsel = 1;
    }

    // -- the start-up work (StartupCoroutine)
    /** StartupCoroutine's one-time work begins: while startupState is 0 it has not run. */
    public void initStartup() {
        startupState = 1;
    }

    /** StartupCoroutine's one-time work is done and the game goes on. */
    public void startGame() {
        startupState = 2;
    }

    /**
     * The start-up work, once the saves are read: the cache wipe and, for a version newer than the one
     * last seen (versionanterior below codeversion, the installed version code), its news; on the
     * first start of a day (diaactual, which the daily reward moves on), the location diamond.
     */
    void iniciarStartup() {
        try {
            codeversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        kotlinx.coroutines.CoroutineScope main = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        int paso = versionanterior < codeversion ? 0 : -1;
        // kind 0 runs at once (it never suspends): the cache is wiped before the screens cache their pictures
        BuildersKt.launch(main, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, cont) -> StartupCoroutineKt.startupCoroutine(this, 0, paso, cont));
        if (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) != diaactual) {
            BuildersKt.launch(main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> StartupCoroutineKt.startupCoroutine(this, 2, 0, cont));
        }
    }

    // -- the account's cloud record (BrivoLor3.php): each saved slot under its slot number (cual)
    /** The raw deck codes read from the cloud: deckCodes2 per deck slot, deckCodes1 the ones they replaced. */
    public String[] codigosdeck1 = filled(new String[4]);
    public String[] codigosdeck2 = filled(new String[3]);
    public String[] deckCodes1() { return codigosdeck1; }
    public String[] deckCodes2() { return codigosdeck2; }

    /** A request to the account's cloud record: accion, the slot cual and, for grabar, its value dato. */
    String nubeUrl(String accion, String cual, String dato) {
        try {
            String url = ServerSettings.baseUrl() + "/Apps/BrivoLor3.php?accion=" + accion + "&cual=" + cual;
            if (dato != null) url += "&dato=" + java.net.URLEncoder.encode(dato, "UTF-8");
            return url + "&email=" + java.net.URLEncoder.encode(usergoogleid, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads slot cual of the cloud record; a reply with a value is handed to aplicar. */
    void nubeRecuperar(String cual, java.util.function.Consumer<String> aplicar) {
        new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(nubeUrl("recuperar", cual, null)))
                .d(new ovh.karewan.knhttp.interfaces.RequestCallback() {
                    @Override
                    public void n(String body) {
                        if (body != null && !body.equals("")) aplicar.accept(body);
                    }

                    @Override
                    public void p(ovh.karewan.knhttp.error.HttpException error) {
                        System.out.println("Error al recuperar " + cual + " de la nube: " + error);
                    }
                });
    }

    /**
     * The cloud's copy of the trunk (mode 1, slot 3) or of deck mode - 2 (modes 2 to 4, slots 36 to 38);
     * DuelListener applies the reply and asks for the next one.
     */
    public void requestDeckFromServer(int mode) {
        String cual = mode == 1 ? "3" : String.valueOf(34 + mode);
        new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(nubeUrl("recuperar", cual, null)))
                .d(new DuelListener(mode, 1, this));
    }

    /**
     * The trunk to the cloud record. tipo 1 sends it (slot 3, as saved); tipo 0 follows a refused send:
     * the record is created first, and the trunk is sent once the server has it.
     */
    public void syncTrunk(int tipo) {
        if (tipo == 0) {
            String url;
            try {
                url = ServerSettings.baseUrl() + "/Apps/BrivoLor3.php?accion=crear&email=" + java.net.URLEncoder.encode(usergoogleid, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(url)).d(new ovh.karewan.knhttp.interfaces.RequestCallback() {
                @Override
                public void n(String body) {
                    if ("si".equals(body)) syncTrunk(1);
                    else saveProgress();
                }

                @Override
                public void p(ovh.karewan.knhttp.error.HttpException error) {
                    showConnectionError();
                }
            });
            return;
        }
        duelStore.saveData(3); // saved as grabar(3) saves it, without asking the timer for another send
        new ovh.karewan.knhttp.common.KnRequest(new ovh.karewan.knhttp.common.RequestConfig(nubeUrl("grabar", "3", new com.google.gson.Gson().toJson(trunk))))
                .d(new DuelListener(1, 0, this));
    }

    /** The coins kept in the cloud record become the coins of this device. */
    public void requestCoins() {
        nubeRecuperar("monedas", s -> {
            cantcoins = Integer.parseInt(s.trim());
            tot2coins = tapcoins + cantcoins;
            grabar(0);
        });
    }

    /** The diamonds kept in the cloud record become the diamonds of this device. */
    public void fetchDiamonds() {
        nubeRecuperar("diamantes", s -> {
            if (!s.trim().matches("-?[0-9]{1,9}")) return;
            diamonds = Integer.parseInt(s.trim());
            grabar(0);
        });
    }

    /** The level records (slot 55) kept in the cloud record. */
    public void fetchLevels() {
        nubeRecuperar("55", s -> {
            levels = new com.google.gson.Gson().fromJson(s, InputHandler.class);
            grabar(55);
        });
    }

    /** The tournament (king) level records (slot 56) kept in the cloud record. */
    public void fetchTournamentLevels() {
        nubeRecuperar("56", s -> {
            levelTracker = new com.google.gson.Gson().fromJson(s, GameClientPool.class);
            grabar(56);
        });
    }

    /**
     * A deck kept in the cloud as a raw code (one digit a card: the copies of that card in the deck)
     * becomes deck slot slot: its cards in card order, the side deck empty.
     */
    public void parseDeckCodes(int slot, String codigo) {
        BingoCard deck = mydecks[slot];
        java.util.Arrays.fill(deck.getNumbers(), -1);
        java.util.Arrays.fill(deck.getExtras(), -1);
        int a = 0;
        for (int carta = 0; carta < codigo.length() && carta < totcartas; carta++) {
            int copias = Character.digit(codigo.charAt(carta), 10);
            for (int k = 0; k < copias && a < deck.getNumbers().length; k++) deck.getNumbers()[a++] = carta;
        }
        grabarJSON(36 + slot);
    }

    // ---- part: ads ----
    // ---- part: i21 ----
    /**
     * gameKey (the player's own guest code, which Share sends and the guest-code dialog refuses as a
     * friend's code) is idusuario: the id the game server knows this player by (every request's
     * idusuario=, the lobby's rows), the one a friend's scodinv can name; a signed-in player's is the
     * account e-mail (UrlRequestLambda).
     */
    public String getGameKey() { return idusuario; }

    /** The back key opens the exit dialog (dialSalir; in a duel it saves the duel, slots 4 to 6). */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            dudial.dialSalir(this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public int adMode;
    public int counterG1;
    /** The ads holder (AdsInitializer); the newer files call it duelFragment3. */
    public AdsInitializer duelFragment3;
    /** The premium subscription's product in the billing stand-in. */
    static final String PREMIUM_SUBSCRIPTION = "premium_monthly";

    /** Creates the ads holder and starts consent and ads, once the saved state is loaded. */
    void startAds() {
        duelFragment3 = new AdsInitializer(this);
        duelFragment3.initialize();
    }

    /** The premium dialog's purchase: starts the subscription purchase, then reads the subscription. */
    public void quitarpublicidad() {
        billing.PlayBilling.launchSubscription(this, PREMIUM_SUBSCRIPTION, result -> calculardiasp());
    }

    /**
     * The coins' cloud save (the coins are kept in the cloud, StartupCoroutine): with a signed-in
     * account, the coin total goes to its cloud record (BrivoLor3.php, grabar "monedas").
     */
    public void syncCoins() { nubeGrabar("monedas", cantcoins); }

    /** Sends dato to slot cual of the signed-in account's cloud record (BrivoLor3.php, grabar). */
    void nubeGrabar(String cual, int dato) {
        if (usergoogleid == null || usergoogleid.isEmpty()) return;
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(nubeUrl("grabar", cual, String.valueOf(dato))).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, java.io.IOException e) {
                        System.out.println("nubeGrabar " + cual + ": " + e);
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                        response.close();
                    }
                });
    }

    /** Reads the premium subscription: setdiasp is 1 while it is paid, else 0; a change is saved. */
    public void calculardiasp() {
        billing.PlayBilling.querySubscriptions(active -> {
            int paid = active.contains(PREMIUM_SUBSCRIPTION) ? 1 : 0;
            if (paid != setdiasp) {
                setdiasp = paid;
                grabar(0);
            }
        });
    }
    // Members the code uses whose class is not in the build yet; the part that brings the class in
    // declares the field here (typed with that class) when it does:
    // ---- part: i28b ----
    /**
     * The attacks, chance and end of an online duel that the other side sends (procesarminterno's
     * chain); true when m is one of these kinds and is applied. "ata" + attacker + target (two digits
     * each, 60 none or direct) is the other side's attack (its ataca, ataco), this side's record of it
     * ataca2, ataco2; "atad" the other side's record of this side's attack (its ataca2, ataco2), here
     * ataca, ataco: its senders send 6060, an attack resolved or stopped by the other side's card.
     * "carocru" + coin and "dadonum" + roll show the other side's coin toss and die roll (settip 2
     * and 3, the number numani), "Mescla" its deck shuffled (settip 1). "dean" + entry + two digits is
     * an effect's chosen card dea[entry]. "gop" + two flags is the duel's end by a deck run out: the
     * sender lost (10), won (01) or a draw (00), here the opposite result (BrivoLorActionLambda 15,
     * 13, 14). "termino" is the other side's leaving: its notice (BrivoLorActionLambda 16), and this
     * side leaves the duel as finishDuel does, with nothing sent back (dred 0) and the board's steps
     * stopped (selecion 0).
     */
    boolean recibirAtaques(String m) {
        if (m.matches("ata[0-9]{4}")) {
            ataca2 = Integer.parseInt(m.substring(3, 5));
            ataco2 = Integer.parseInt(m.substring(5, 7));
        } else if (m.matches("atad[0-9]{4}")) {
            ataca = Integer.parseInt(m.substring(4, 6));
            ataco = Integer.parseInt(m.substring(6, 8));
        } else if (m.matches("(carocru|dadonum)[0-9]+")) {
            numani = Integer.parseInt(m.substring(7));
            nframe = 1;
            settip = m.startsWith("carocru") ? 2 : 3;
        } else if (m.equals("Mescla")) {
            nframe = 1;
            settip = 1;
        } else if (m.matches("dean[0-2][0-9]{2,}")) {
            dea[m.charAt(4) - '0'] = Integer.parseInt(m.substring(5));
        } else if (m.matches("gop(10|01|00)")) {
            int caso = m.equals("gop10") ? 15 : m.equals("gop01") ? 13 : 14;
            runOnUiThread(() -> new BrivoLorActionLambda(caso, this).invoke());
        } else if (m.equals("termino")) {
            dred = 0;
            selecion = 0;
            runOnUiThread(() -> new BrivoLorActionLambda(16, this).invoke());
            new Thread(this::finishDuel).start();
        } else {
            return false;
        }
        return true;
    }
    // ---- part: i28a ----
    /**
     * The other side's moves of cards between places in an online duel, put into this side's record
     * (procesarminterno hands on each message it does not know). A card is two digits, its deck
     * position as "ins" and "de:" number it; its kind is the sender's count (1 its own deck, 0 its
     * rival's), here kind ^ 1. A face is 0 up or the sender's face-down mark, a battle position 0
     * attack or 7 defence. "col": the card comes to the sender's spell/trap zone (face, 0, zone;
     * selectTarget); "cam": the sender's monster takes face and position (then zone, flag;
     * activateCard, effect 566), "camd" the same for its rival's monster, this side's; "vol": the card
     * goes back to its owner's hand from the field; "des": it is destroyed (computeResult: a battle's
     * or effect's; the last digit, currentTurn, is set by nothing); "cad": it joins the chain at the
     * entry given (the sender writes the side as this side counts it, 0 its own card), "sca": that
     * entry is freed;
     * "cemd": the card leaves its owner's graveyard (revived: "ins" puts it in its zone); "qui": the
     * card leaves play (place -1) from wherever it is; "posd": the monster in this side's zone loses
     * its position mark (effect 598: -1); "revpla" is the revive mark of one of the sender's cards,
     * "setrevpla:" all 60 of them (reviabuelos here); "cor": the sender's Cambio de corazon (408) gives back this side's
     * monster it took (devolver408). True when the message was one of these.
     */
    public boolean recibirZonas(String m) {
        if (m.matches("(col|cam|camd|vol|cemd|qui|cad|des|cor)[0-9]+")) {
            String tipo = m.replaceAll("[0-9]+$", "");
            String d = m.substring(tipo.length());
            if (d.length() < 3) return false;
            int carta = Integer.parseInt(d.substring(0, 2)), k = (d.charAt(2) - '0') ^ 1;
            if (carta >= 60 || k > 3) return false;
            if (tipo.equals("col") && d.length() == 6) {
                int zona = d.charAt(5) - '0';
                ca2opo[zona] = carta;
                eligio2[zona] = 60;
                posDe(k)[carta] = 3;
                caraDe(k)[carta] = d.charAt(3) - '0';
            } else if ((tipo.equals("cam") && d.length() == 7) || (tipo.equals("camd") && d.length() == 6)) {
                caraDe(k)[carta] = d.charAt(3) - '0';
                modoDe(k)[carta] = d.charAt(4) - '0';
            } else if ((tipo.equals("vol") && d.length() == 4) || (tipo.equals("qui") && d.length() == 3)) {
                sacarDeSuLugar(carta, k);
                posDe(k)[carta] = tipo.equals("vol") ? 1 : -1;
                caraDe(k)[carta] = 0;
                modoDe(k)[carta] = 0;
                for (int h = 0; h < handmio.length && tipo.equals("vol") && k == 1; h++) {
                    if (handmio[h] < 0) {
                        handmio[h] = carta;
                        chandmio[h] = 1;
                        break;
                    }
                }
            } else if (tipo.equals("des") && d.length() == 4) {
                destruir(carta, k);
            } else if (tipo.equals("cor") && d.length() == 5) {
                devolver408(new int[] {carta, k ^ 1}, 1);
            } else if (tipo.equals("cemd") && d.length() == 3) {
                int[] cem = k == 1 || k == 3 ? cemente : cemente2;
                int[] ccem = k == 1 || k == 3 ? ccemente : ccemente2;
                for (int p = 0; p < cem.length; p++) if (cem[p] == carta && ccem[p] == k) cem[p] = 60;
            } else if (tipo.equals("cad") && d.length() >= 5 && d.length() <= 6) {
                int c = Integer.parseInt(d.substring(4));
                if (c >= 20) return false;
                cadena[c] = carta;
                ccadena[c] = d.charAt(2) - '0';
            } else {
                return false;
            }
            redibujar();
            return true;
        } else if (m.matches("sca[0-9]{2}")) {
            int c = Integer.parseInt(m.substring(3));
            if (c < 20) cadena[c] = 60;
            return true;
        } else if (m.matches("posd[0-9]{2}")) {
            int zona = Integer.parseInt(m.substring(4));
            if (zona < 5) position[zona] = -1;
            return true;
        } else if (m.matches("revpla[0-9]{2}-?[0-9]+")) {
            int carta = Integer.parseInt(m.substring(6, 8));
            if (carta < 60) reviabuelos[carta] = Integer.parseInt(m.substring(8));
            return true;
        } else if (m.matches("setrevpla:[0-9]{60}")) {
            for (int c = 0; c < 60; c++) reviabuelos[c] = m.charAt(10 + c) - '0';
            return true;
        }
        return false;
    }

    /** Card n of kind k leaves the zone, hand or graveyard where this side holds it. */
    private void sacarDeSuLugar(int n, int k) {
        for (int s = 0; s < 5; s++) {
            if (ca1mio[s] == n && clasi[s] == k) ca1mio[s] = 60;
            if (ca1opo[s] == n && clasi2[s] == (k ^ 1)) ca1opo[s] = 60;
            if (k == 1 && ca2mio[s] == n) ca2mio[s] = 60;
            if (k == 0 && ca2opo[s] == n) ca2opo[s] = 60;
        }
        int[] mano = k == 1 ? handmio : k == 0 ? handopo : new int[0];
        for (int h = 0; h < mano.length; h++) if (mano[h] == n) mano[h] = -1;
        int[] cem = k == 1 || k == 3 ? cemente : cemente2;
        int[] ccem = k == 1 || k == 3 ? ccemente : ccemente2;
        for (int p = 0; p < cem.length; p++) if (cem[p] == n && ccem[p] == k) cem[p] = 60;
    }
    // ---- part: i28c ----
    /**
     * Applies a duel message of the other side about effects, the chain's answers, equips and counters
     * (procesarminterno hands each message on); true when m was one of these kinds and was applied. The
     * sender writes its own side's values (efca, poli, equipo1, efn522, efn524, efn657 = effectIds,
     * activa, trampa) and its record of this side (efca2, poli2, equipo2, ef2n522, ef2n524 = effectIds3,
     * ef2n657 = effectCounts, activa2, trampa2): each lands in its mirror field here, zones and cells
     * keeping their numbers.
     * "efc"/"efcd" + cell (two digits) + value ("nn" -1): the lasting effects' marks (efca, efca2).
     * "pol"/"pold" + zone + value ("n" -1): the counters on the spell/trap zones (poli, poli2).
     * "equ" + side + zone + column (two digits) + "p" or "n" (the sign) + value: a monster's equip or
     * counter column, side 1 the sender's monster (equipo1, here equipo2), 0 its rival's (here equipo1).
     * "cpp" + card + kind + place + face + battle position: where a card is (posDe: 1 the hand, ...),
     * its face (caraDe, 7 face down) and position (modoDe); the kind as the sender counts it (0 and 1,
     * 2 and 3 swapped here). "tru"/"tro" + value: the pending traps (trampa, trampa2); "ac1"/"ac2" +
     * value: the pending effects (activa, activa2). "efn522"/"ef2n522", "efn524"/"ef2n524",
     * "efn657"/"ef2n657" + zone + value ("n" -1): the marks of cards 522, 524 and 657 on the monsters.
     */
    public boolean recibirEfectos(String m) {
        if (m.matches("efcd?[0-9]{2}(nn|[0-9]+)")) {
            boolean suyo = !m.startsWith("efcd");
            int d = suyo ? 3 : 4;
            String valor = m.substring(d + 2);
            (suyo ? efca2 : efca)[Integer.parseInt(m.substring(d, d + 2))] = valor.equals("nn") ? -1 : Integer.parseInt(valor);
        } else if (m.matches("pold?[0-4](n|[0-9]+)")) {
            boolean suyo = !m.startsWith("pold");
            int d = suyo ? 3 : 4;
            String valor = m.substring(d + 1);
            (suyo ? poli2 : poli)[m.charAt(d) - '0'] = valor.equals("n") ? -1 : Integer.parseInt(valor);
        } else if (m.matches("equ[01][0-4][0-9]{2}[pn][0-9]+")) {
            int valor = Integer.parseInt(m.substring(8));
            (m.charAt(3) == '1' ? equipo2 : equipo1)[m.charAt(4) - '0'][Integer.parseInt(m.substring(5, 7))] =
                    m.charAt(7) == 'n' ? -valor : valor;
        } else if (m.matches("cpp[0-9]{1,2}[0-3][0-9]{3}")) {
            int f = m.length() - 4;
            int carta = Integer.parseInt(m.substring(3, f));
            int clase = (m.charAt(f) - '0') ^ 1;
            posDe(clase)[carta] = m.charAt(f + 1) - '0';
            caraDe(clase)[carta] = m.charAt(f + 2) - '0';
            if (carta < modoDe(clase).length) modoDe(clase)[carta] = m.charAt(f + 3) - '0';
        } else if (m.matches("(tru|tro|ac1|ac2)-?[0-9]+")) {
            int valor = Integer.parseInt(m.substring(3));
            if (m.startsWith("tru")) trampa2 = valor;
            else if (m.startsWith("tro")) trampa = valor;
            else if (m.startsWith("ac1")) activa2 = valor;
            else activa = valor;
        } else if (m.matches("ef2?n(522|524|657)[0-4](n|-?[0-9]+)")) {
            boolean suyo = m.startsWith("efn");
            int d = suyo ? 6 : 7;
            String carta = m.substring(d - 3, d), valor = m.substring(d + 1);
            int[] marcas = carta.equals("522") ? (suyo ? ef2n522 : efn522)
                    : carta.equals("524") ? (suyo ? effectIds3 : efn524) : (suyo ? effectCounts : effectIds);
            marcas[m.charAt(d) - '0'] = valor.equals("n") ? -1 : Integer.parseInt(valor);
        } else {
            return false;
        }
        return true;
    }
}
