package com.brivolor.maallasia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The duel's logic helpers (BrivoLor.lose4): Exodia in hand, the draws of both sides and the checks of
 * whether a card can be activated. Cards are named as the duel names them: the player's deck players
 * (positions ppla, face-down flags fpla), the computer's abuelos (popo, fopo); positions 0 deck, 1 hand,
 * 2 monster zone, 3 spell/trap zone, 4 field zone, 5 graveyard.
 */
public class Duel_LogicSele4 implements FLogicSele4 {

    /** The five pieces of Exodia (cards 119 to 123). */
    static final int[] EXODIA = {119, 120, 121, 122, 123};

    /** 1 when the hand (position 1 in pos) of the deck nombres holds all five pieces of Exodia. */
    static boolean exodiaenmano(String[] nombres, int[] pos, BrivoLor pd) {
        for (int pieza : EXODIA) {
            boolean esta = false;
            for (int i = 0; i < 60 && !esta; i++) {
                esta = pos[i] == 1 && nombres[i].equals(pd.tonombres[pieza]);
            }
            if (!esta) return false;
        }
        return true;
    }

    /** 1 while either side holds all of Exodia in its hand (the duel is won that way; no attack goes on). */
    @Override
    public int aexodia(BrivoLor pd) {
        return exodiaenmano(pd.players, pd.ppla, pd) || exodiaenmano(pd.abuelos, pd.popo, pd) ? 1 : 0;
    }

    /**
     * Exodia in a hand wins the duel: the picture of Exodia is shown (menun 11) and the other side's
     * life points drop to 0, which ends the duel on the timer's next pass.
     */
    @Override
    public void exodia(BrivoLor pd) {
        boolean mia = exodiaenmano(pd.players, pd.ppla, pd);
        boolean suya = !mia && exodiaenmano(pd.abuelos, pd.popo, pd);
        if (!mia && !suya) return;
        if (mia ? pd.lp1 <= 0 : pd.lp2 <= 0) return;
        pd.menun = 11;
        pd.retardo(2000);
        pd.menun = 0;
        if (mia) {
            pd.lp1c = -pd.lp1;
            pd.lp1 = 0;
        } else {
            pd.lp2c = -pd.lp2;
            pd.lp2 = 0;
        }
        pd.scamoslp();
    }

    /**
     * The player draws (pd.ccartas is 1 while the cards are being drawn): the turn's draw (valor 1) is
     * AutoStartLambda's (the card gets its place in the hand, handmio, and its move message; 500 life
     * points for each of the player's face-up Deseos Solemnes, 258; with the deck run out the player
     * loses), the opening hand FillCardsLambda's (five cards to each side whose hand is still empty;
     * online, dred 1, each move is sent).
     */
    @Override
    public void ccartas(int valor, BrivoLor pd) {
        pd.ccartas = 1;
        if (valor == 1) {
            Ref.IntRef deseos = new Ref.IntRef();
            deseos.element = deseos(pd.players, pd.ppla, pd.fpla, pd);
            AutoStartLambda robo = new AutoStartLambda(new Ref.IntRef(), new AppStore(pd), 0, deseos);
            lanzar((scope, cont) -> robo.invoke(scope, cont));
        } else {
            reparto(pd);
        }
        pd.ccartas = 0;
    }

    /**
     * The computer's twin of ccartas: the turn's draw (valor 1) is CardDealLambda's (with the computer's
     * Deseos Solemnes; with its deck run out the player wins), the opening hand FillCardsLambda's.
     */
    @Override
    public void ccartaso(int valor, BrivoLor pd) {
        pd.ccartas = 1;
        if (valor == 1) {
            Ref.IntRef deseos = new Ref.IntRef();
            deseos.element = deseos(pd.abuelos, pd.popo, pd.fopo, pd);
            CardDealLambda robo = new CardDealLambda(new BoardState(0, pd), new Ref.IntRef(), deseos);
            lanzar((scope, cont) -> robo.invoke(cont));
        } else {
            reparto(pd);
        }
        pd.ccartas = 0;
    }

    /** The opening hands (FillCardsLambda; its state is dred, 1 in an online duel). */
    static void reparto(BrivoLor pd) {
        FillCardsLambda reparto = new FillCardsLambda(pd.dred, new AppStore(pd));
        lanzar((scope, cont) -> reparto.invoke(scope, cont));
    }

    /** The face-up Deseos Solemnes (card 258) in the spell/trap zone of one side's deck. */
    static int deseos(String[] nombres, int[] pos, int[] cara, BrivoLor pd) {
        int n = 0;
        for (int i = 0; i < 60; i++) if (pos[i] == 3 && cara[i] == 0 && nombres[i].equals(pd.tonombres[258])) n++;
        return n;
    }

    /** A turn step runs at once up to its first pause (so the cards are drawn now); the rest on the main thread. */
    static void lanzar(kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> paso) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, paso);
    }

    /** 1 when the card numbered idir may join the chain. */
    @Override
    public int spa(int idir, BrivoLor pd) {
        return pd.spa(idir);
    }

    /**
     * 1 when the player can fuse into the card numbered idfus: it stands unused in the player's fusion
     * deck, the materials idmat1, idmat2 (and idmat3 when not negative) are in the hand or on the
     * field, and a monster slot is free.
     */
    @Override
    public int spfusion(int idfus, int idmat1, int idmat2, int idmat3, BrivoLor pd) {
        boolean fusion = false;
        for (int i = 0; i < pd.mideckfs.length && !fusion; i++) {
            fusion = pd.pplaf[i] == 0 && pd.mideckfs[i].equals(pd.tonombres[idfus]);
        }
        if (!fusion || libre(pd.ca1mio) < 0) return 0;
        boolean[] usado = new boolean[60];
        for (int mat : new int[] {idmat1, idmat2, idmat3}) {
            if (mat < 0) continue;
            int hallado = -1;
            for (int i = 0; i < 60 && hallado < 0; i++) {
                if (!usado[i] && (pd.ppla[i] == 1 || pd.ppla[i] == 2) && pd.players[i].equals(pd.tonombres[mat])) hallado = i;
            }
            if (hallado < 0) return 0;
            usado[hallado] = true;
        }
        return 1;
    }

    static int libre(int[] zona) {
        for (int s = 0; s < 5; s++) if (zona[s] == 60) return s;
        return -1;
    }

    /** 1 when a face-up monster stands on the field (El Guardia Fiable, 168, and Cuerno del Unicornio, 366, need one). */
    @Override
    public int spaau168a366(BrivoLor pd) {
        for (int s = 0; s < 5; s++) {
            if (bocaarriba(pd.ca1mio[s], pd.clasi[s], pd) || bocaarriba(pd.ca1opo[s], pd.clasi2[s] ^ 1, pd)) return 1;
        }
        return 0;
    }

    /** The monster n of kind clase (1 the player's deck, 3 its fusion deck, 0 the computer's, 2 its fusion deck) is face up. */
    static boolean bocaarriba(int n, int clase, BrivoLor pd) {
        if (n >= 60) return false;
        int[] cara = clase == 1 ? pd.fpla : clase == 3 ? pd.fplaf : clase == 0 ? pd.fopo : pd.fopof;
        return cara[n] == 0;
    }

    static String nombre(int n, int clase, BrivoLor pd) {
        String[] nombres = clase == 1 ? pd.players : clase == 3 ? pd.mideckfs : clase == 0 ? pd.abuelos : pd.abudeckfs;
        return n < nombres.length ? nombres[n] : "";
    }

    /** 1 when a face-up monster of the type strAzaAubio stands on the field (an equip card of that type has a holder). */
    @Override
    public int spae1(String strAzaAubio, BrivoLor pd) {
        return monstruocon(0, strAzaAubio, pd);
    }

    /** 1 when a face-up monster of the attribute strAubio3 stands on the field. */
    @Override
    public int spae2(String strAubio3, BrivoLor pd) {
        return monstruocon(1, strAubio3, pd);
    }

    static int monstruocon(int dato, String valor, BrivoLor pd) {
        for (int s = 0; s < 5; s++) {
            if (bocaarriba(pd.ca1mio[s], pd.clasi[s], pd)
                    && pd.mostrardetalle(dato, nombre(pd.ca1mio[s], pd.clasi[s], pd)).equals(valor)) return 1;
            if (bocaarriba(pd.ca1opo[s], pd.clasi2[s] ^ 1, pd)
                    && pd.mostrardetalle(dato, nombre(pd.ca1opo[s], pd.clasi2[s] ^ 1, pd)).equals(valor)) return 1;
        }
        return 0;
    }

    /** 1 when the computer can fuse into idmon with Polimerizacion (58): it stands unused in its fusion deck and a slot is free. */
    @Override
    public int spao58(int idmon, BrivoLor pd) {
        if (libre(pd.ca1opo) < 0) return 0;
        for (int i = 0; i < pd.abudeckfs.length; i++) {
            if (pd.popof[i] == 0 && pd.abudeckfs[i].equals(pd.tonombres[idmon])) return 1;
        }
        return 0;
    }

    /** 1 when Fisura (56) has a target: a face-up monster of the computer. */
    @Override
    public int spa56(BrivoLor pd) {
        for (int s = 0; s < 5; s++) if (bocaarriba(pd.ca1opo[s], pd.clasi2[s] ^ 1, pd)) return 1;
        return 0;
    }

    /** 1 when Piramide de Energia's boost (167) has monsters to raise: the player has one on the field. */
    @Override
    public int spa167(BrivoLor pd) {
        for (int s = 0; s < 5; s++) if (pd.ca1mio[s] < 60) return 1;
        return 0;
    }

    /** 1 when the player's field spell (position 4) stands face up. */
    @Override
    public int campomioarriba(BrivoLor pd) {
        for (int i = 0; i < 60; i++) if (pd.ppla[i] == 4 && pd.fpla[i] == 0 && !pd.players[i].equals("")) return 1;
        return 0;
    }

    /** 1 when the computer's field spell stands face up. */
    @Override
    public int campoopoarriba(BrivoLor pd) {
        for (int i = 0; i < 60; i++) if (pd.popo[i] == 4 && pd.fopo[i] == 0 && !pd.abuelos[i].equals("")) return 1;
        return 0;
    }
}
