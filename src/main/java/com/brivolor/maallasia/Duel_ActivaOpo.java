package com.brivolor.maallasia;

import java.util.concurrent.Executors;

/**
 * Runs card effects by activa2 number, one handler per card id or group of ids, on behalf of the
 * duel passed in. esperopo marks a pass in progress.
 */
public class Duel_ActivaOpo implements FActivaOpo {
    BrivoLor duel;
    int esperopo = 0;


    public Duel_ActivaOpo(BrivoLor duel) {
        this.duel = duel;
    }




    @Override
    public void pactivaso() {

        // Each call hands the body to a fresh single-thread executor, so the caller returns at
        // once. esperopo goes from 0 to 1 while the body runs, and a call made meanwhile does
        // nothing; it is not queued.
        Executors.newSingleThreadExecutor().execute(() -> {

            if (esperopo == 0) {
                esperopo = 1;
                int varcilindro1 = duel.estaactivo(495);

                int varbandera = duel.estaactivo(496);

                // With 495 active, the spell handlers below are skipped. If 496 is also active,
                // varcilindro1 is cleared so they run again. Spell handlers run only when 495 is
                // inactive or both are active.
                if (varcilindro1 == 1 && varbandera == 1) {
                    varcilindro1 = 0;
                }

                // Each handler acts only when activa2 matches its own number, and most of them set
                // activa2 back to 0 when done. The order of these calls decides which handler can
                // still see a given activa2.
                activaso364y366y459();

                activasoa();

                activasot();

                // These ids are passed to quioca before the blocking checks below, so they are
                // handled even when 495 or 496 blocks the spell or trap handlers.
                if ((duel.activa2 == 44) || (duel.activa2 == 45) ||
                        (duel.activa2 == 46) || (duel.activa2 == 47) ||
                        (duel.activa2 == 48) || (duel.activa2 == 49) ||
                        (duel.activa2 == 50) || (duel.activa2 == 255) ||
                        (duel.activa2 == 256) || (duel.activa2 == 258) ||
                        (duel.activa2 == 259) || (duel.activa2 == 400) ||
                        (duel.activa2 == 401) || (duel.activa2 == 402) ||
                        (duel.activa2 == 403) || (duel.activa2 == 404) ||
                        (duel.activa2 == 405) || (duel.activa2 == 406) ||
                        (duel.activa2 == 439) || (duel.activa2 == 495) ||
                        (duel.activa2 == 496)) {

                    duel.quioca(duel.activa2);

                }

                if (varcilindro1 == 0) {
                    activaso51y52();

                    activaso53y54y55y98y99();

                    activaso56();

                    activaso58y384();

                    activaso59();

                    activaso100();

                    activaso117();

                    activaso118();

                    activaso167();

                    activaso168y169();

                    activaso183();

                    activaso276();

                    activaso277();

                    activaso278y279();

                    activaso292();

                    activaso371();

                    activaso372();

                    activaso373y399();

                    activaso377();

                    activaso387();

                    activaso389();

                    activaso390();

                    activaso391();

                    activaso392();

                    activaso393();

                    activaso394();

                    activaso408();

                    activaso409();

                    activaso433();

                    activaso435();

                    activaso437();

                    activaso488();

                    activaso498();

                    activaso506();

                    activaso507();

                    activaso522();

                } else {
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa2]).equals("Magica")) {
                        duel.quioac(duel.activa2);
                    }
                }

                if (varbandera == 0) {
                    activaso57();

                    activaso60();

                    activaso94y295();

                    activaso139();

                    activaso150y151();

                    activaso170y172();

                    activaso180y181y182();

                    activaso206y207y171();

                    activaso266();

                    activaso195y335();

                    activaso196y197y202();

                    activaso198();

                    activaso378();

                    activaso398();

                    activaso434();

                    activaso450();

                    activaso489();

                    activaso497();


                } else {
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa2]).equals("Trampa")) {
                        if (duel.activa2 == 195 || duel.activa2 == 335 || duel.activa2 == 450) {

                            duel.quioca(duel.activa2);

                        } else {
                            duel.quioac(duel.activa2);
                        }
                    }
                }

                activaso70y263();

                activaso105();

                activaso107y109();

                activaso275();

                activaso374y375();

                activaso451();

                activaso452();

                activaso485();

                activaso431();

                activaso492();

                activaso493();

                activaso494();

                activaso503();

                // activa2 is 0 when a handler finished its card, or when nothing was pending at
                // the start. In both cases the trampa flags, cat and in are reset and grabar is
                // called for 4, 5 and 6.
                if (duel.activa2 == 0) {
                    duel.trampa = 0;
                    duel.trampa2 = 0;
                    duel.cat = 1;
                    duel.in = 0;
                    duel.grabar(4);
                    duel.grabar(5);
                    duel.grabar(6);

                }

                // Reopens the gate only after every handler has run. If a handler throws, esperopo
                // stays 1 and later calls are ignored.
                esperopo = 0;

            }

        });
    }

    // Destroys every card in state 1 on both sides, refills as many from state 0
    // and adds 500 LP for each card 258 found in state 3
    public void activaso371() {
        if (duel.activa2 == 371) {
            int cantidad1 = 0;
            int cantidad2 = 0;
            // Destroys state-1 cards on both sides, waiting 100 between cards. cantidad1 counts
            // the abuelos side and cantidad2 the players side, and the refill loops use these
            // counts.
            for (int e = 0; e < 60; e++) {
                if (duel.abuelos[e] != "") {
                    if (duel.popo[e] == 1) {
                        if (duel.popo[e] == 1) {
                            duel.destruir(e, 0);
                            cantidad1 += 1;
                            duel.retardo(100);
                        }
                    }
                }
                if (duel.players[e] != "") {
                    if (duel.ppla[e] == 1) {
                        if (duel.ppla[e] == 1) {
                            duel.destruir(e, 1);
                            cantidad2 += 1;
                            duel.retardo(100);
                        }
                    }
                }
            }
            // Cards 258 in state 3 with flag 0 on the players side raise lp2, and those on the
            // abuelos side raise lp1. Two such cards give 2 × 500 = 1000 LP.
            int cantidad3 = 0;
            for (int e = 0; e < duel.ppla.length; e++) {

                if (duel.ppla[e] == 3 && duel.fpla[e] == 0) {

                    if (duel.players[e].equals(duel.tonombres[258])) {

                        cantidad3 += 1;

                    }

                }
            }
            int cantidad4 = 0;
            for (int e = 0; e < duel.ppla.length; e++) {

                if (duel.popo[e] == 3 && duel.fopo[e] == 0) {

                    if (duel.abuelos[e].equals(duel.tonombres[258])) {

                        cantidad4 += 1;

                    }

                }
            }
            // Refills in slot order, turning state-0 cards into state 1 until as many were
            // refilled as were destroyed on that side. A side with too few state-0 cards stops
            // short.
            int cantidad5 = 0;
            for (int e = 0; e <= 59; e++) {
                if (duel.players[e].equals("") == false) {
                    if (duel.ppla[e] == 0) {
                        if (cantidad5 < cantidad2) {
                            duel.ppla[e] = 1;
                            duel.retardo(100);
                            duel.crrme = 2;
                            duel.rrme = 0;
                            cantidad5 += 1;
                        }
                    }
                }
            }
            int cantidad6 = 0;
            for (int e = 0; e <= 59; e++) {
                if (duel.abuelos[e].equals("") == false) {
                    if (duel.popo[e] == 0) {
                        if (cantidad6 < cantidad1) {
                            duel.popo[e] = 1;
                            duel.retardo(100);
                            duel.crrme = 2;
                            duel.rrme = 0;
                            cantidad6 += 1;
                        }
                    }
                }
            }
            // The LP bonus is given only to a side that refilled every destroyed card.
            if (cantidad5 == cantidad2) {

                duel.lp2 = duel.lp2 + (cantidad3 * 500);

            }
            if (cantidad6 == cantidad1) {

                duel.lp1 = duel.lp1 + (cantidad4 * 500);

            }

            // activa2 is cleared only when both sides refilled fully. Otherwise it stays 371 and
            // the result call below runs.
            if (cantidad5 == cantidad2 && cantidad6 == cantidad1) {

                duel.quioac(371);
                duel.activa2 = 0;
            }
            // A side that could not refill all its cards loses the duel
            if ((cantidad5) < cantidad2 && (cantidad6) < cantidad1) {
                duel.resulmodt(3, 2);
            } else if ((cantidad5) < cantidad2) {
                duel.resulmodt(2, 2);
            } else if ((cantidad6) < cantidad1) {
                duel.resulmodt(1, 2);
            }
        }
    }

    // Destroys opponent cards depending on which of the cards 117/450 and 171/376 it holds
    public void activaso377() {
        if (duel.activa2 == 377) {
            // cont is set by a 117 or 450 in state 0 or 1 on the abuelos side, and cont2 by a 171
            // or 376. With neither, nothing is destroyed, but the card is still closed.
            int cont = 0;
            int cont2 = 0;
            for (int e = 0; e < 60; e++) {
                if (duel.abuelos[e] != "") {
                    if (duel.popo[e] == 0 || duel.popo[e] == 1) {
                        if (duel.abuelos[e].equals(duel.tonombres[117]) || duel.abuelos[e].equals(duel.tonombres[450])) {
                            cont = 1;
                        }
                        if (duel.abuelos[e].equals(duel.tonombres[171]) || duel.abuelos[e].equals(duel.tonombres[376])) {
                            cont2 = 1;
                        }
                    }
                }
            }
            // Shared count: at most three cards are destroyed in total
            int cantidad = 0;
            // Removes only the first state-1 card whose value is 2000 or more.
            if (cont == 1) {
                for (int e = 0; e < 60; e++) {
                    if (duel.abuelos[e] != "") {
                        if (duel.popo[e] == 1) {
                            if (duel.mostrardato(0, duel.abuelos[e]) >= 2000) {
                                duel.destruir(e, 0);
                                duel.retardo(100);
                                cantidad = 1;
                                break;
                            }
                        }
                    }
                }
            }
            if (cont2 == 1) {
                for (int e = 0; e < 60; e++) {
                    if (duel.abuelos[e] != "") {
                        if (duel.popo[e] == 1) {
                            // Destroys state-1 cards valued from 1 to 1599. A value of 0 is
                            // skipped. Because cantidad may already be 1, this loop destroys at
                            // most two cards in that case, or three otherwise.
                            if (duel.mostrardato(0, duel.abuelos[e]) > 0) {
                                if (duel.mostrardato(0, duel.abuelos[e]) < 1600) {
                                    duel.destruir(e, 0);
                                    cantidad += 1;
                                    duel.retardo(100);
                                    if (cantidad == 3) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            duel.quioac(377);
            duel.activa2 = 0;
        }
    }

    // Opponent draws three cards and gains 500 LP per card 258 in state 3
    public void activaso409() {
        if (duel.activa2 == 409) {
            // Counts the abuelos-side cards 258 in state 3 with flag 0, for a bonus of 500 LP
            // each.
            int cantidad3 = 0;
            for (int e = 0; e < duel.ppla.length; e++) {

                if (duel.popo[e] == 3 && duel.fopo[e] == 0) {

                    if (duel.abuelos[e].equals(duel.tonombres[258])) {

                        cantidad3 += 1;

                    }

                }
            }
            // Moves up to three state-0 abuelos cards to state 1 in slot order. If fewer exist,
            // the moved cards stay in state 1.
            int cantidad6 = 0;
            for (int e = 0; e <= 59; e++) {
                if (duel.abuelos[e].equals("") == false) {
                    if (duel.popo[e] == 0) {
                        if (cantidad6 < 3) {
                            duel.popo[e] = 1;
                            duel.retardo(100);
                            cantidad6 += 1;
                        }
                    }
                }
            }

            // The bonus, descartaro(2) and closing of the card happen only when exactly three were
            // moved.
            if (cantidad6 == 3) {

                duel.lp1 = duel.lp1 + (cantidad3 * 500);

                duel.descartaro(2);

                duel.quioac(409);
                duel.activa2 = 0;

            }

            // When the draw falls short, the win message and result are given only if selecion is
            // 4. Otherwise activa2 stays 409 and nothing else changes.
            if (cantidad6 < 3) {
                if (duel.selecion == 4) {
                    // The message language follows what smultiidioma returns for "Español".
                    if (duel.smultiidioma("Español").equals("Español")) {
                        duel.cartelesvarios("Tu oponente no puede robar mas cartas.Has Ganado el Duelo!");
                    } else {
                        duel.cartelesvarios("Your opponent can not draw more cards.You win the duel!");
                    }
                    duel.resulmodt(1, 2);
                }
            }
        }
    }

    // Destroys the listed cards of type "Roca" on both sides
    public void activaso389() {
        if (duel.activa2 == 389) {
            // clasi[a] picks the array that ca1mio[a] indexes: 1 players/fpla, 0 abuelos/fopo, 3
            // mideckfs/fplaf, 2 abudeckfs/fopof. The same value is passed to destruir as its side.
            // Entries of 60 or more are skipped, and a card is destroyed only when its f flag is
            // 0.
            for (int a = 0; a <= duel.ca1mio.length - 1; a++) {
                if (duel.ca1mio[a] < 60) {
                    if (duel.clasi[a] == 1) {
                        if (duel.fpla[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1mio[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 0) {
                        if (duel.fopo[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 3) {
                        if (duel.fplaf[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 2) {
                        if (duel.fopof[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            // The second pass covers the cards listed in ca1opo, each with its own side code in
            // clasi2.
            for (int a = 0; a <= duel.ca1opo.length - 1; a++) {
                if (duel.ca1opo[a] < 60) {
                    if (duel.clasi2[a] == 0) {
                        if (duel.fpla[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1opo[a]]).equals("Roca")) {
                                // ca1opo uses a different side code than ca1mio: 0 players, 1
                                // abuelos, 2 mideckfs, 3 abudeckfs. The +1/-1 on clasi2[a]
                                // converts it to the code destruir gets from clasi, where 1 is
                                // players, 0 abuelos, 3 mideckfs and 2 abudeckfs. For example, 2
                                // becomes 3 and 1 becomes 0. Keep this mapping in step with the
                                // three Roca, Insecto and Maquina methods.
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 1) {
                        if (duel.fopo[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 2) {
                        if (duel.fplaf[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 3) {
                        if (duel.fopof[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[a]]).equals("Roca")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            // The card is closed and activa2 cleared even if no card of the type was found.
            duel.quioac(389);
            duel.activa2 = 0;
        }
    }

    // Destroys the listed cards of type "Insecto" on both sides
    public void activaso390() {
        if (duel.activa2 == 390) {
            // Same lookup and side mapping as activaso389, with "Insecto" as the type.
            for (int a = 0; a <= duel.ca1mio.length - 1; a++) {
                if (duel.ca1mio[a] < 60) {
                    if (duel.clasi[a] == 1) {
                        if (duel.fpla[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1mio[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 0) {
                        if (duel.fopo[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 3) {
                        if (duel.fplaf[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 2) {
                        if (duel.fopof[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            for (int a = 0; a <= duel.ca1opo.length - 1; a++) {
                if (duel.ca1opo[a] < 60) {
                    if (duel.clasi2[a] == 0) {
                        if (duel.fpla[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1opo[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 1) {
                        if (duel.fopo[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 2) {
                        if (duel.fplaf[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 3) {
                        if (duel.fopof[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[a]]).equals("Insecto")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            duel.quioac(390);
            duel.activa2 = 0;
        }
    }

    // Destroys the listed cards of type "Maquina" on both sides
    public void activaso391() {
        if (duel.activa2 == 391) {
            // Same lookup and side mapping as activaso389, with "Maquina" as the type.
            for (int a = 0; a <= duel.ca1mio.length - 1; a++) {
                if (duel.ca1mio[a] < 60) {
                    if (duel.clasi[a] == 1) {
                        if (duel.fpla[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1mio[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 0) {
                        if (duel.fopo[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 3) {
                        if (duel.fplaf[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi[a] == 2) {
                        if (duel.fopof[duel.ca1mio[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1mio[a], duel.clasi[a]);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            for (int a = 0; a <= duel.ca1opo.length - 1; a++) {
                if (duel.ca1opo[a] < 60) {
                    if (duel.clasi2[a] == 0) {
                        if (duel.fpla[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1opo[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 1) {
                        if (duel.fopo[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 2) {
                        if (duel.fplaf[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] + 1);
                                duel.retardo(0);
                            }
                        }
                    }
                    if (duel.clasi2[a] == 3) {
                        if (duel.fopof[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[a]]).equals("Maquina")) {
                                duel.destruir(duel.ca1opo[a], duel.clasi2[a] - 1);
                                duel.retardo(0);
                            }
                        }
                    }
                }
            }
            duel.quioac(391);
            duel.activa2 = 0;
        }
    }

}
