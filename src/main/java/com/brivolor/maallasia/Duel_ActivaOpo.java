/*
 * Resolves the card effect waiting in duel.activa2 against the board state held by a BrivoLor
 * object, on a background thread that pactivaso starts. That task takes the esperopo busy flag,
 * reads two estaactivo gates and then calls every activaso handler in a fixed order. Each handler
 * acts only when activa2 equals its own card number, edits the shared arrays through duel and
 * passes the card on with quioac or quioca. Handlers that finish their card set activa2 to 0,
 * which keeps later handlers from matching and lets the closing reset block run. Across all
 * handlers, 60 marks an empty slot, chain link or graveyard entry.
 */
package com.brivolor.maallasia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every activaso method is public, so any of them can also be called directly. It then runs on the
 * caller's thread and outside the esperopo guard that pactivaso provides, with the same effect on
 * the duel arrays.
 */
public class Duel_ActivaOpo implements FActivaOpo {
    /**
     * The only link to the board: handlers read and write the name arrays (players, abuelos,
     * mideckfs, abudeckfs), their state and flag arrays, the slot rows, the chain, the graveyard
     * arrays, lp1 and lp2, and the display helpers, all through this one reference.
     */
    BrivoLor duel;
    /**
     * Busy flag shared by every task of this object: 0 when free, 1 while a resolution task runs.
     * tomarTurno sets it and the end of the task clears it, both while holding this object's
     * monitor, so a task started in between finds 1 and returns without touching the duel.
     */
    int esperopo = 0;


    /**
     * Stores the duel for later calls; no handler runs and no thread starts until pactivaso is
     * called.
     */
    public Duel_ActivaOpo(BrivoLor duel) {
        this.duel = duel;
    }

    /**
     * Test-and-set on esperopo under this object's lock, so two tasks can never both read 0. It
     * returns true only to the task that moved the flag from 0 to 1, and that same task sets it
     * back to 0 at its end. activaso485 locks the same object, so it never runs at the same moment
     * as this check.
     */
    private synchronized boolean tomarTurno() {
        if (esperopo == 0) {
            esperopo = 1;
            return true;
        }
        return false;
    }




    /**
     * Starts one resolution pass and returns at once. Each call builds its own single-thread
     * executor and hands it one task, so the effect resolves off the calling thread. If an earlier
     * task still holds esperopo, the new task finds the flag set and ends without effect, so that
     * activation is dropped rather than queued behind the running one.
     */
    @Override
    public void pactivaso() {

        // A fresh executor for every call; because shutdown follows the single execute call, its
        // one thread ends once this task is done and no pool of threads survives between
        // activations.
        ExecutorService ejecutor = Executors.newSingleThreadExecutor();
        ejecutor.execute(() -> {

            // Everything in the task depends on winning the busy flag. A task that loses skips the
            // whole body, including the release at its end, so the flag stays as the winning task
            // set it and only that task clears it.
            if (tomarTurno()) {
                // varcilindro1 comes from estaactivo(495) and decides whether the first handler
                // group runs. It is read once, before any handler, so a handler that changes what
                // estaactivo reports does not change the gates of this pass.
                int varcilindro1 = duel.estaactivo(495);

                // varbandera comes from estaactivo(496) and, in the same way, decides whether the
                // second handler group runs; it is also read only once per pass.
                int varbandera = duel.estaactivo(496);

                // When both checks report 1 the first gate is opened again: varcilindro1 drops to
                // 0 while varbandera stays 1. So with 1 and 1 the first group runs and the second
                // is skipped; with 1 and 0 the first group is skipped and the second runs; with 0
                // and 0 both run.
                if (varcilindro1 == 1 && varbandera == 1) {
                    varcilindro1 = 0;
                }

                // The three equip-style handlers run before either gate is consulted, so cards
                // 364, 366, 459 and the equip numbers handled in activasoa and activasot are
                // resolved whatever estaactivo reports. None of these three methods sets activa2
                // to 0 itself.
                activaso364y366y459();

                activasoa();

                activasot();

                // For the numbers listed here quioca is called and this code does not clear
                // activa2. No handler method in this class tests any of these numbers, so after
                // this call they are only looked at again by the closed-gate checks below.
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

                    // The card number itself is passed, so quioca receives the same value that was
                    // tested in the list above.
                    duel.quioca(duel.activa2);

                }

                // First gate open. No two handler methods in the class test the same card number,
                // so only the method owning activa2's current value acts; every other call in this
                // group returns after one comparison. A handler that clears activa2 also makes
                // every later comparison in the pass fail.
                if (varcilindro1 == 0) {
                    activaso51y52();

                    activaso53y54y55y98y99();

                    activaso56();

                    activaso58y384();

                    activaso59();

                    activaso94y295();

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
                    // First gate closed: if the pending card's mostrardetalle(1, ...) value is
                    // "Magica", it is passed to quioac and activa2 is cleared, so its effect never
                    // runs. Any other card keeps its number for the later groups. With activa2 at
                    // 0 the lookup reads tonombres[0] and the string test simply fails or passes
                    // on that name.
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa2]).equals("Magica")) {
                        duel.quioac(duel.activa2);
                        duel.activa2 = 0;
                    }
                }

                // Second gate open: the second group runs. It holds the handlers that read ataca,
                // ataco, ataca2 and ataco2 (cards 60, 170/172, 206/207/171, 196/197/202, 198, 489
                // and 497) as well as several graveyard and chain handlers.
                if (varbandera == 0) {
                    activaso57();

                    activaso60();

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
                    // Second gate closed: a pending card whose mostrardetalle(1, ...) is "Trampa"
                    // is cleared without its effect. Numbers 195, 335 and 450 are passed to quioca
                    // and every other such card to quioac, and activa2 becomes 0 in both cases.
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa2]).equals("Trampa")) {
                        if (duel.activa2 == 195 || duel.activa2 == 335 || duel.activa2 == 450) {

                            duel.quioca(duel.activa2);

                        } else {
                            duel.quioac(duel.activa2);
                        }
                        duel.activa2 = 0;
                    }
                }

                // This last group runs whatever the gates said, but it only sees a card number
                // that neither closed gate cleared; several of these handlers walk the chain or
                // the cemente2 array.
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

                // Reached with activa2 at 0 when some handler or a closed gate finished the card,
                // or when no card was pending when the task started. Several shared duel fields
                // are then reset and grabar is called with 4, 5 and 6, in that order. A card that
                // is still pending leaves all of these untouched.
                if (duel.activa2 == 0) {
                    duel.trampa = 0;
                    duel.trampa2 = 0;
                    duel.cat = 1;
                    duel.in = 0;
                    duel.grabar(4);
                    duel.grabar(5);
                    duel.grabar(6);

                }

                // Frees the busy flag under the same monitor that tomarTurno uses, so the next
                // pactivaso task can take it; it is the last step the task performs.
                synchronized (this) {
                    esperopo = 0;
                }

            }

        });
        // Stops the executor from accepting more work while the one submitted task still runs to
        // its end. The call does not wait, so pactivaso can return before the effect has been
        // resolved.
        ejecutor.shutdown();
    }

    // Destroys every card in state 1 on both sides, refills as many from state 0
    // and adds 500 LP for each card 258 found in state 3
    public void activaso371() {
        if (duel.activa2 == 371) {
            // cantidad1 counts destroyed abuelos cards and cantidad2 destroyed players cards; each
            // side must later move exactly that many cards out of state 0 for the refill to count
            // as complete.
            int cantidad1 = 0;
            int cantidad2 = 0;
            // One pass over indices 0 to 59 handles both name arrays together. An index whose name
            // is the empty string is skipped, and every destroyed card is followed by
            // retardo(100).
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
            // cantidad3 counts players cards in state 3 with fpla 0 named tonombres[258]. It is
            // taken before the refill, and it feeds only the lp2 bonus; cantidad4 below counts the
            // same on the abuelos side for lp1.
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
            // Refill on the players side: from index 0 upward, cards in state 0 move to state 1
            // until cantidad5 equals cantidad2. Example: two cards were destroyed and state 0
            // cards sit at 7, 9 and 12, so 7 and 9 move and 12 stays in state 0.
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
            // The same refill on the abuelos side, capped by cantidad1 and counted in cantidad6.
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
            // A side earns 500 per counted card only after refilling in full. Example: cantidad2 =
            // 3 refilled with cantidad3 = 2 gives lp2 + 1000. With nothing destroyed the number to
            // refill is 0, the check passes at once and the bonus is still paid.
            if (cantidad5 == cantidad2) {

                duel.lp2 = duel.lp2 + (cantidad3 * 500);

            }
            if (cantidad6 == cantidad1) {

                duel.lp1 = duel.lp1 + (cantidad4 * 500);

            }

            // The card is closed only when both sides refilled in full; otherwise this method does
            // not clear activa2 and the resulmodt call below settles the duel instead.
            if (cantidad5 == cantidad2 && cantidad6 == cantidad1) {

                duel.quioac(371);
                duel.activa2 = 0;
            }
            // A side that could not refill all its cards loses the duel
            if ((cantidad5) < cantidad2 && (cantidad6) < cantidad1) {
                // First resulmodt argument: 3 when both sides fell short, 2 when only the players
                // side did, 1 when only the abuelos side did. activaso275 uses the same three
                // codes for the same three cases.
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
            // cont records that the abuelos side holds a card named tonombres[117] or [450] in
            // state 0 or 1, and cont2 one named [171] or [376]. These scans over all 60 indices
            // only set flags and destroy nothing.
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
            // With cont set, the lowest-index abuelos card in state 1 whose mostrardato(0) is 2000
            // or more is destroyed, and only that one because of the break; the shared count then
            // starts at 1.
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
            // With cont2 set, abuelos cards in state 1 whose mostrardato(0) lies between 1 and
            // 1599 are destroyed from index 0 up until the count reaches 3. Example with both
            // flags: one card of 2000 or more, then at most two below 1600. With only cont2: up to
            // three. A card whose value is 0 is never chosen.
            if (cont2 == 1) {
                for (int e = 0; e < 60; e++) {
                    if (duel.abuelos[e] != "") {
                        if (duel.popo[e] == 1) {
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
            // The card closes whether or not anything was destroyed, and whether or not either
            // flag was set.
            duel.quioac(377);
            duel.activa2 = 0;
        }
    }

    // Opponent draws three cards and gains 500 LP per card 258 in state 3
    public void activaso409() {
        if (duel.activa2 == 409) {
            // Counts abuelos cards in state 3 with fopo 0 named tonombres[258] before any card
            // moves; this count sets the size of the lp1 bonus below.
            int cantidad3 = 0;
            for (int e = 0; e < duel.ppla.length; e++) {

                if (duel.popo[e] == 3 && duel.fopo[e] == 0) {

                    if (duel.abuelos[e].equals(duel.tonombres[258])) {

                        cantidad3 += 1;

                    }

                }
            }
            // Moves at most three abuelos cards from state 0 to state 1, lowest index first, with
            // retardo(100) after each move.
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

            // Only a full move of three cards pays the lp1 bonus of 500 per counted card, calls
            // descartaro(2) and closes the card. Example: two counted cards add 1000 to lp1.
            if (cantidad6 == 3) {

                duel.lp1 = duel.lp1 + (cantidad3 * 500);

                duel.descartaro(2);

                duel.quioac(409);
                duel.activa2 = 0;

            }

            // A short move ends the duel only when selecion is 4: a Spanish or English message is
            // shown, chosen by whether smultiidioma("Español") returns that same string, and
            // resulmodt(1, 2) is called. When selecion is anything else, this method returns
            // without clearing activa2.
            if (cantidad6 < 3) {
                if (duel.selecion == 4) {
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
            // Own slots: clasi selects the arrays, 1 for players with fpla, 0 for abuelos with
            // fopo, 3 for mideckfs with fplaf and 2 for abudeckfs with fopof. A card is tested
            // only when its flag there is 0, and destruir receives the same clasi value unchanged.
            for (int a = 0; a <= duel.ca1mio.length - 1; a++) {
                // A slot holding 60 is empty and skipped; any other value is an index into
                // whichever array clasi picks for that slot.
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
            // Opponent slots number the arrays the other way round (clasi2 0 players, 1 abuelos, 2
            // mideckfs, 3 abudeckfs), so destruir receives clasi2 + 1 or clasi2 - 1 to reach the
            // own-side code. Example: an opponent card from players has clasi2 0 and is destroyed
            // with code 1, the same code an own players card uses.
            for (int a = 0; a <= duel.ca1opo.length - 1; a++) {
                if (duel.ca1opo[a] < 60) {
                    if (duel.clasi2[a] == 0) {
                        if (duel.fpla[duel.ca1opo[a]] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1opo[a]]).equals("Roca")) {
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
            // Closes the card even when no "Roca" card was found on either side; retardo(0) runs
            // after each destruction.
            duel.quioac(389);
            duel.activa2 = 0;
        }
    }

    // Destroys the listed cards of type "Insecto" on both sides
    public void activaso390() {
        if (duel.activa2 == 390) {
            // Same two passes as activaso389, testing the type "Insecto". The type always comes
            // from mostrardetalle(0, name), and equals is exact, so case and spelling must match
            // what that method returns.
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
            // Opponent pass; a card whose f flag in its array is not 0 is left in place even when
            // its type is "Insecto".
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
            // Closes with quioac and clears activa2, so nothing later in the pass can act on card
            // 390.
            duel.quioac(390);
            duel.activa2 = 0;
        }
    }

    // Destroys the listed cards of type "Maquina" on both sides
    public void activaso391() {
        if (duel.activa2 == 391) {
            // The "Maquina" version of the own-side pass. Each slot carries a single clasi value,
            // so at most one of the four branches applies to any slot.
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
            // The clasi2 ± 1 conversion maps 0 to 1, 1 to 0, 2 to 3 and 3 to 2, giving destruir
            // the code it would get for an own card kept in the same array.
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
            // Card 391 is closed whether no card or several cards were destroyed.
            duel.quioac(391);
            duel.activa2 = 0;
        }
    }


    /**
     * Destroys at most one card of the own ca2mio row. A card with fpla 0 named tonombres[195] or
     * [335] is preferred; only when there is none does the first fpla 0 card whose
     * mostrardetalle(1, ...) is "Trampa" go instead. Both searches visit slots 0 to 4 in order.
     */
    public void activaso59(){if(duel.activa2==59){
            boolean elcam = false;
            for(int j=0;j<=4;j++){
                if(duel.ca2mio[j]<60){
                    if (duel.fpla[duel.ca2mio[j]]==0){
                        if(duel.players[duel.ca2mio[j]].equals(duel.tonombres[195]) || duel.players[duel.ca2mio[j]].equals(duel.tonombres[335])){
                            // The card's name is copied to duel.text and retardo(0) runs before
                            // destruir with code 1, the players code; activaso70y263, activaso105
                            // and activaso277 use the same sequence around their destructions.
                            duel.text = duel.players[duel.ca2mio[j]];
                            duel.retardo(0);
                            duel.in=1;
                            duel.destruir(duel.ca2mio[j],1);
                            duel.in=0;
                            elcam = true;
                            break;
                        }
                    }
                }
            }
            // elcam is true only when the first search destroyed a card, so the fallback search
            // never adds a second destruction.
            if(!elcam){
                for(int j=0;j<=4;j++){
                    if(duel.ca2mio[j]<60){
                        if (duel.fpla[duel.ca2mio[j]]==0){
                            if (duel.mostrardetalle(1,duel.players[duel.ca2mio[j]]).equals("Trampa")) {
                                duel.text = duel.players[duel.ca2mio[j]];
                                duel.retardo(0);
                                duel.in=1;
                                duel.destruir(duel.ca2mio[j], 1);
                                duel.in=0;
                                break;
                            }
                        }
                    }
                }
            }
            // Closes the card whether or not any card was found.
            duel.quioac(59);
            duel.activa2=0;
        }
    }
  public void activaso60(){
        if(duel.activa2==60){
            int mios = 0;
            // haymo(0, 1) and haymo(1, 1) refresh the hayo and haym tables. Column 0 of each row
            // is used below as a slot number, with 60 for a row that names no slot.
            duel.haymo(0, 1);
            duel.haymo(1, 1);
            // mios counts the occupied opponent slots, the ca1opo entries below 60.
            for(int i = 0 ; i<=4;i++){
                if (duel.ca1opo[i]<60){
                    mios++;
                }
            }
            int destrus=2;
            // Nothing is destroyed unless haym[0] names a slot and at least two opponent slots are
            // occupied; the card is closed in every case.
            if(duel.haym[0][0]<60 && mios>1){
                // Walks hayo from row 4 down to row 0 and destroys the opponent card in each
                // listed slot until destrus, starting at 2, reaches 0. Example: rows 4 and 3
                // empty, rows 2 and 1 listing slots 3 and 0, so the cards in slots 3 and 0 are
                // destroyed and row 0 is never read.
                for(int i = 0 ; i<=4;i++){
                    if (duel.hayo[4-i][0]<60){
                        if (duel.clasi2[duel.hayo[4-i][0]] == 1) {
                            // When ataco points at the slot about to be destroyed it is set to 60
                            // before destruir runs.
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            // The slot's clasi2 is turned into the own-side code for destruir: 1
                            // and 3 lose one, 0 and 2 gain one.
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]-1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 3) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]-1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 0) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]+1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 2) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]+1);
                        }
                        destrus--;
                        duel.retardo(0);
                        if (destrus==0){
                            break;
                        }
                    }
                }
                // Then the own card in slot haym[0][0] is destroyed with its clasi unchanged; if
                // ataca pointed at that slot, both ataca and ataco are set to 60 first.
                if (duel.clasi[duel.haym[0][0]]==1){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==3){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==0){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==2){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                duel.retardo(0);
            }
            duel.quioac(60);
            duel.activa2=0;
        }
}
  public void activaso183() {
        if (duel.activa2 == 183) {
            // Empties the own ca2mio row: each card there goes back to ppla 1, the slot becomes 60
            // and eligio at the same index is reset to 60, so no stored selection still points at
            // the removed card.
            for (int i = 0; i <= duel.ca2mio.length - 1; i++) {
                if (duel.ca2mio[i] < 60) {
                    duel.ppla[duel.ca2mio[i]] = 1;
                    duel.ca2mio[i] = 60;
                    duel.eligio[i] = 60;
                    duel.retardo(100);
                }
            }
            // Empties the opponent ca2opo row the same way, also setting fopo to 7; eligio2 is
            // reset alongside each slot.
            for (int i = 0; i <= duel.ca2opo.length - 1; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.popo[duel.ca2opo[i]] = 1;
                    duel.fopo[duel.ca2opo[i]] = 7;
                    duel.ca2opo[i] = 60;
                    duel.eligio2[i] = 60;
                    duel.retardo(100);
                }
            }
            // Then the lowest-index card in state 4 on either side goes back to state 1. At a
            // given index the abuelos card is tested before the players card, and the break leaves
            // every other state 4 card where it is.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "" && duel.popo[i] == 4) {
                    duel.popo[i] = 1;
                    duel.fopo[i] = 7;
                    duel.retardo(100);
                    break;
                }
                if (duel.players[i] != "" && duel.ppla[i] == 4) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    break;
                }
            }
            // Index 3 of both efca and efca2 is set to -1; activaso100 writes efca2[3] as 0.
            duel.efca[3] = -1;
            duel.efca2[3] = -1;
            duel.quioac(183);
            duel.activa2 = 0;
        }
    }
    public void activaso392() {
        if (duel.activa2 == 392) {
            // The "Demonio" variant. Here the clasi test and the flag test sit in a single
            // condition, which gives the same result as the nested tests in activaso389.
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            // Opponent pass with the clasi2 ± 1 conversion for destruir; only cards whose f flag
            // is 0 are examined.
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            // Card 392 is always closed, with or without a destruction.
            duel.quioac(392);
            duel.activa2 = 0;
        }
    }
    public void activaso393() {
        if (duel.activa2 == 393) {
            // The "Guerrero" variant: own slots first, then opponent slots, each from slot 0 up,
            // with retardo(0) after every destruction.
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            // Opponent side for "Guerrero"; a card whose f flag is 7 stays in play.
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            duel.quioac(393);
            duel.activa2 = 0;
        }
    }
    public void activaso394() {
        if (duel.activa2 == 394) {
            // The variant for the type "Lanzador de Conjuros", compared in full with equals
            // against mostrardetalle(0, name), so the whole string including its spaces must
            // match.
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            // Opponent side for "Lanzador de Conjuros", destroyed with the converted code.
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            duel.quioac(394);
            duel.activa2 = 0;
        }
    }
    public void activaso150y151(){
        // Card 150: a discard through descartaro(1), then the newest own "Magica" link of the
        // chain is destroyed.
        if (duel.activa2 == 150) {
            // runOnUiThread hands descartaro(1) to the UI thread; when this runs inside the
            // pactivaso task it is posted rather than run in place, so the discard can happen
            // after the chain search below has finished.
            duel.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    duel.descartaro(1);
                }
            });
            // Scans the chain from index 19 down to 0 and takes the first own link (ccadena 1)
            // whose card is "Magica". camo gets its name and mmenn 14 before destruir, and the
            // link becomes 60, leaving a gap in the chain that is not closed up here.
            for (int i = 19; i > -1; i--) {
                if (duel.cadena[i] < 60) {
                    if (duel.ccadena[i] == 1) {
                        if (duel.mostrardetalle(1,duel.players[duel.cadena[i]]).equals("Magica")) {
                            duel.camo = duel.players[duel.cadena[i]];
                            duel.mmenn = 14;
                            duel.destruir(duel.cadena[i],  1);
                            duel.cadena[i] = 60;
                            break;
                        }
                    }
                }
            }
            // Closes card 150 even when no own "Magica" link existed.
            duel.quioac(150);
            duel.activa2 = 0;
        }
        if (duel.activa2 == 151) {
            // Card 151 costs lp1 1000: lp1c holds the change, lp1 is updated from it, then
            // scamoslp and retardo(100) run. crrme 10 matches the other losses in activaso387 and
            // activaso53y54y55y98y99, where gains use 11.
            duel.lp1c = -1000;
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            // only chain links before tonombres[151] are considered
            boolean val = false;
            // val turns true when the walk meets a link whose abuelos name is tonombres[151]; only
            // links after that one, at lower indices, can be destroyed. Example: links at 10 (own
            // trap), 8 (card 151) and 5 (own trap): 10 is passed over, 8 sets val, and 5 is
            // destroyed.
            for (int i = 19; i > -1; i--) {
                if (duel.cadena[i] < 60) {
                    if (val){
                        if (duel.ccadena[i] == 1) {
                            if (duel.mostrardetalle(1,duel.players[duel.cadena[i]]).equals("Trampa")) {
                                duel.camo = duel.players[duel.cadena[i]];
                                duel.mmenn = 14;
                                duel.destruir(duel.cadena[i],  1);
                                duel.cadena[i] = 60;
                                break;
                            }
                        }
                    }else{
                        if (duel.abuelos[duel.cadena[i]].equals(duel.tonombres[151])) {
                            val = true;
                        }
                    }
                }
            }
            duel.quioac(151);
            duel.activa2 = 0;
        }
    }

	@Override
	public void activaso387() {
		if(duel.activa2==387){
		
			// opcion ends as 1 only when lp2 is 2400 or less; every other case leaves it at 0.
			// Example: lp2 2000 gives opcion 1 and lp2 falls to 1200; lp2 3000 gives opcion 0 and
			// lp1 rises by 1200.
			duel.opcion = 0;
			if (duel.lp2 <= 2400) {
				duel.opcion = 1;
			} else {
				if (duel.lp1 <= 2800) {
					duel.opcion = 0;
				}
			}
			if (duel.opcion == 0) {
				duel.lp1c = 1200;
				duel.lp1 = duel.lp1 + duel.lp1c;
				duel.scamoslp();
				duel.retardo(100);
				duel.crrme = 11;
				duel.rrme = 0;
				// enviar code 20 goes with an lp1 change and 19 with an lp2 change, here and in
				// activaso275; the argument just before the amount is 1 for a gain and 0 for a
				// loss.
				duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1200,
						"", 0, 0, 0, "");
			}
			if (duel.opcion == 1) {
				duel.lp2c = -800;
				duel.lp2 = duel.lp2 + duel.lp2c;
				duel.scamoslp();
				duel.retardo(100);
				duel.crrme = 10;
				duel.rrme = 0;
				duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800,
						"", 0, 0, 0, "");
			}
			duel.quioac(387);
			duel.activa2 = 0;
		}
	}

	@Override
	public void activaso374y375() {
		if(duel.activa2==374){
		
			// Searches the cemente2 array, entries 0 to 74, for the first entry tagged 0 (an
			// abuelos card) whose name is tonombres[374].
			for (int i = 0; i <= 74; i++) {
				if ((duel.ccemente2[i] == 0) && (duel.cemente2[i] < 60)) {
					if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[374])) {
						// The card comes back with popo 2 and fopo and topo 0, then takes the
						// first ca1opo slot holding 60 with clasi2 1. Its equipo2 row is cleared
						// so no counters carry over from that slot's earlier card, and atacar2 is
						// set to 1.
						duel.popo[duel.cemente2[i]] = 2;
						duel.fopo[duel.cemente2[i]] = 0;
						duel.topo[duel.cemente2[i]] = 0;
						for (int i2 = 0; i2 < 5; i2++) {
							if (duel.ca1opo[i2] == 60) {
								duel.ca1opo[i2] = duel.cemente2[i];
								duel.clasi2[i2] = 1;
								for (int ii = 0; ii <= duel.totequip - 1; ii++) {
									duel.equipo2[i2][ii] = 0;
								}
								duel.atacar2[i2] = 1;
								break;
							}
						}
						// The graveyard entry becomes 60, a hole closed up by the pass below.
						duel.cemente2[i] = 60;
						duel.retardo(100);
						duel.quioca(374);
						duel.activa2 = 0;
						break;
					}
				}
			}
			// One forward pass moves every entry after a hole down by one, carrying its ccemente2
			// tag. Example: [A, 60, B, C] becomes [A, B, C, 60]. This handler empties at most one
			// entry, so there is at most one hole to close.
			for (int i = 0; i < 75; i++) {
				if (duel.cemente2[i] == 60) {
					if (i < 74) {
						if (duel.cemente2[i + 1] < 60) {
							duel.cemente2[i] = duel.cemente2[i + 1];
							duel.ccemente2[i] = duel.ccemente2[i + 1];
							duel.cemente2[i + 1] = 60;
						}
					}
				}
			}
			duel.quioca(374);
			duel.activa2 = 0;
		}
		// Card 375: the same search, revival and close-up, looking for the name tonombres[375].
		if(duel.activa2==375){
		
			for (int i = 0; i <= 74; i++) {
				if ((duel.ccemente2[i] == 0) && (duel.cemente2[i] < 60)) {
					if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[375])) {
						duel.popo[duel.cemente2[i]] = 2;
						duel.fopo[duel.cemente2[i]] = 0;
						duel.topo[duel.cemente2[i]] = 0;
						for (int i2 = 0; i2 < 5; i2++) {
							if (duel.ca1opo[i2] == 60) {
								duel.ca1opo[i2] = duel.cemente2[i];
								duel.clasi2[i2] = 1;
								for (int ii = 0; ii <= duel.totequip - 1; ii++) {
									duel.equipo2[i2][ii] = 0;
								}
								duel.atacar2[i2] = 1;
								break;
							}
						}
						duel.cemente2[i] = 60;
						duel.retardo(100);
						duel.quioca(375);
						duel.activa2 = 0;
						break;
					}
				}
			}
			for (int i = 0; i < 75; i++) {
				if (duel.cemente2[i] == 60) {
					if (i < 74) {
						if (duel.cemente2[i + 1] < 60) {
							duel.cemente2[i] = duel.cemente2[i + 1];
							duel.ccemente2[i] = duel.ccemente2[i + 1];
							duel.cemente2[i + 1] = 60;
						}
					}
				}
			}
			duel.quioca(375);
			duel.activa2 = 0;
		}
	}

	@Override
	public void activaso373y399() {
		if(duel.activa2==373){
		
			// sidestr records that an opponent slot holds an f-flag-0 card named tonombres[0],
			// read from players for clasi2 0 and from abuelos for clasi2 1; slots with clasi2 2 or
			// 3 are not checked. Each such slot also gets atacar2 0.
			int sidestr = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1opo[i] < 60) {
					if (duel.clasi2[i] == 0) {
						if (duel.players[duel.ca1opo[i]]
								.equals(duel.tonombres[0])) {
							if (duel.fpla[duel.ca1opo[i]] == 0) {
								duel.atacar2[i] = 0;
								sidestr = 1;
							}
						}
					}
					if (duel.clasi2[i] == 1) {
						if (duel.abuelos[duel.ca1opo[i]]
								.equals(duel.tonombres[0])) {
							if (duel.fopo[duel.ca1opo[i]] == 0) {
								duel.atacar2[i] = 0;
								sidestr = 1;
							}
						}
					}
				}
			}
			// If such a card was found, every own card in ca1mio is destroyed with its own clasi
			// code; otherwise nothing is destroyed. Both paths close card 373.
			if (sidestr == 1) {
				for (int i2 = 0; i2 <= duel.ca1mio.length - 1; i2++) {
					if (duel.ca1mio[i2] < 60) {
						duel.destruir(duel.ca1mio[i2], duel.clasi[i2]);
					}
				}
				duel.quioac(373);
				duel.activa2 = 0;
			} else {
				duel.quioac(373);
				duel.activa2 = 0;
			}
		}
		if(duel.activa2==399){
		
			// Card 399 checks the opponent slots for an f-flag-0 card named tonombres[4] in the
			// same way, without touching atacar2.
			int sidestr = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1opo[i] < 60) {
					if (duel.clasi2[i] == 0) {
						if (duel.players[duel.ca1opo[i]]
								.equals(duel.tonombres[4])) {
							if (duel.fpla[duel.ca1opo[i]] == 0) {
								sidestr = 1;
							}
						}
					}
					if (duel.clasi2[i] == 1) {
						if (duel.abuelos[duel.ca1opo[i]]
								.equals(duel.tonombres[4])) {
							if (duel.fopo[duel.ca1opo[i]] == 0) {
								sidestr = 1;
							}
						}
					}
				}
			}
			if (sidestr == 1) {
				// ata1 becomes the largest aumento(slot, 1, 0) among the occupied own slots; it
				// starts at 0, so a slot whose value is 0 or less never raises it.
				int ata1 = 0;
				int aata1 = 0;
				for (int i2 = 0; i2 <= 4; i2++) {
					if (duel.ca1mio[i2] < 60) {
						if (duel.clasi[i2] == 0) {
							aata1 = duel.aumento(i2, 1, 0);
						}
						if (duel.clasi[i2] == 2) {
							aata1 = duel.aumento(i2, 1, 0);
						}
						if (duel.clasi[i2] == 1) {
							aata1 = duel.aumento(i2, 1, 0);
						}
						if (duel.clasi[i2] == 3) {
							aata1 = duel.aumento(i2, 1, 0);
						}
						if (aata1 > ata1) {
							ata1 = aata1;
						}
					}
				}
				// Destroys only the first own slot, from 0 up, whose value equals ata1. Example:
				// values 1200, 1800 and 1800 in slots 0, 1 and 3 give ata1 1800, and only slot 1
				// is destroyed.
				for (int i2 = 0; i2 <= 4; i2++) {
					if (duel.ca1mio[i2] < 60) {
						if (duel.clasi[i2] == 0) {
							aata1 = duel.aumento(i2, 1, 0);
							if (aata1 == ata1) {
								duel.destruir(duel.ca1mio[i2], 0);
								break;
							}
						}
						if (duel.clasi[i2] == 2) {
							aata1 = duel.aumento(i2, 1, 0);
							if (aata1 == ata1) {
								duel.destruir(duel.ca1mio[i2], 2);
								break;
							}
						}
						if (duel.clasi[i2] == 1) {
							aata1 = duel.aumento(i2, 1, 0);
							if (aata1 == ata1) {
								duel.destruir(duel.ca1mio[i2], 1);
								break;
							}
						}
						if (duel.clasi[i2] == 3) {
							aata1 = duel.aumento(i2, 1, 0);
							if (aata1 == ata1) {
								duel.destruir(duel.ca1mio[i2], 3);
								break;
							}
						}
					}
				}
				duel.quioac(399);
				duel.activa2 = 0;
			} else {
				duel.quioac(399);
				duel.activa2 = 0;
			}
		}
	}

	@Override
	public void activaso378() {
		if(duel.activa2==378){
		
			// One pass over the 75 entries of both graveyard arrays at once. ef2n10[0] holds the
			// tag an entry must carry (1 players or 3 mideckfs in cemente, 0 abuelos or 2
			// abudeckfs in cemente2), and ef2n10[1] the value written to the revived card's t
			// flag.
			for (int i = 0; i < 75; i++) {
				if (duel.ccemente[i] == 1) {
					if (duel.ef2n10[0] == 1) {
						if (duel.cemente[i] < 60) {
							// The entry must share its name with the card at index efca2[10] of
							// the same array, so any card with that name matches, not only the
							// card stored at that index.
							if (duel.players[duel.cemente[i]]
									.equals(duel.players[duel.efca2[10]])) {
								// A players card revived into an opponent slot gets ppla 6 and
								// clasi2 0; position2 is set to 0, the equipo2 row cleared, and a
								// card named tonombres[453] gets atacar2 2 instead of 1.
								duel.ppla[duel.cemente[i]] = 6;
								duel.fpla[duel.cemente[i]] = 0;
								duel.tpla[duel.cemente[i]] = duel.ef2n10[1];
								for (int i2 = 0; i2 < 5; i2++) {
									if (duel.ca1opo[i2] == 60) {
										duel.ca1opo[i2] = duel.cemente[i];
										duel.clasi2[i2] = 0;
										duel.position2[i2] = 0;
										for (int ii = 0; ii <= duel.totequip - 1; ii++) {
											duel.equipo2[i2][ii] = 0;
										}
										if (duel.players[duel.ca1opo[i2]]
												.equals(duel.tonombres[453])) {
											duel.atacar2[i2] = 2;
										} else {
											duel.atacar2[i2] = 1;
										}

										break;
									}
								}
								duel.cemente[i] = 60;
								duel.crrme = 5;
								duel.rrme = 0;
								// The break leaves the whole graveyard loop, so at most one card
								// comes back per activation.
								break;
							}
						}
					}
				}
				// mideckfs entries (tag 3) come back with pplaf 6 and clasi2 2. The tags map to
				// opponent codes by the usual ± 1 rule: 1 to 0, 3 to 2, 0 to 1, 2 to 3.
				if (duel.ccemente[i] == 3) {
					if (duel.ef2n10[0] == 3) {
						if (duel.cemente[i] < 60) {
							if (duel.mideckfs[duel.cemente[i]]
									.equals(duel.mideckfs[duel.efca2[10]])) {
								duel.pplaf[duel.cemente[i]] = 6;
								duel.fplaf[duel.cemente[i]] = 0;
								duel.tplaf[duel.cemente[i]] = duel.ef2n10[1];
								for (int i2 = 0; i2 < 5; i2++) {
									if (duel.ca1opo[i2] == 60) {
										duel.ca1opo[i2] = duel.cemente[i];
										duel.clasi2[i2] = 2;
										duel.position2[i2] = 0;
										for (int ii = 0; ii <= duel.totequip - 1; ii++) {
											duel.equipo2[i2][ii] = 0;
										}
										duel.atacar2[i2] = 1;

										break;
									}
								}
								duel.cemente[i] = 60;
								duel.crrme = 5;
								duel.rrme = 0;
								break;
							}
						}
					}
				}
				// abuelos entries of cemente2 come back with popo 2 and clasi2 1, with the same
				// tonombres[453] test for atacar2.
				if (duel.ccemente2[i] == 0) {
					if (duel.ef2n10[0] == 0) {
						if (duel.cemente2[i] < 60) {
							if (duel.abuelos[duel.cemente2[i]]
									.equals(duel.abuelos[duel.efca2[10]])) {
								duel.popo[duel.cemente2[i]] = 2;
								duel.fopo[duel.cemente2[i]] = 0;
								duel.topo[duel.cemente2[i]] = duel.ef2n10[1];
								for (int i2 = 0; i2 < 5; i2++) {
									if (duel.ca1opo[i2] == 60) {
										duel.ca1opo[i2] = duel.cemente2[i];
										duel.clasi2[i2] = 1;
										duel.position2[i2] = 0;
										for (int ii = 0; ii <= duel.totequip - 1; ii++) {
											duel.equipo2[i2][ii] = 0;
										}
										if (duel.abuelos[duel.ca1opo[i2]]
												.equals(duel.tonombres[453])) {
											duel.atacar2[i2] = 2;
										} else {
											duel.atacar2[i2] = 1;
										}

										break;
									}
								}
								duel.cemente2[i] = 60;
								duel.crrme = 5;
								duel.rrme = 0;
								break;
							}
						}
					}
				}
				// abudeckfs entries come back with popof 2 and clasi2 3, always with atacar2 1.
				if (duel.ccemente2[i] == 2) {
					if (duel.ef2n10[0] == 2) {
						if (duel.cemente2[i] < 60) {
							if (duel.abudeckfs[duel.cemente2[i]]
									.equals(duel.abudeckfs[duel.efca2[10]])) {
								duel.popof[duel.cemente2[i]] = 2;
								duel.fopof[duel.cemente2[i]] = 0;
								duel.topof[duel.cemente2[i]] = duel.ef2n10[1];
								for (int i2 = 0; i2 < 5; i2++) {
									if (duel.ca1opo[i2] == 60) {
										duel.ca1opo[i2] = duel.cemente2[i];
										duel.clasi2[i2] = 3;
										duel.position2[i2] = 0;
										for (int ii = 0; ii <= duel.totequip - 1; ii++) {
											duel.equipo2[i2][ii] = 0;
										}
										duel.atacar2[i2] = 1;

										break;
									}
								}
								duel.cemente2[i] = 60;
								duel.crrme = 5;
								duel.rrme = 0;
								break;
							}
						}
					}
				}
			}
			// Both graveyard arrays are closed up with the one-pass shift; after the break only
			// one of them can have lost an entry.
			for (int i = 0; i < 75; i++) {
				if (duel.cemente[i] == 60) {
					if (i < 74) {
						if (duel.cemente[i + 1] < 60) {
							duel.cemente[i] = duel.cemente[i + 1];
							duel.ccemente[i] = duel.ccemente[i + 1];
							duel.cemente[i + 1] = 60;
						}
					}
				}
			}
			for (int i = 0; i < 75; i++) {
				if (duel.cemente2[i] == 60) {
					if (i < 74) {
						if (duel.cemente2[i + 1] < 60) {
							duel.cemente2[i] = duel.cemente2[i + 1];
							duel.ccemente2[i] = duel.ccemente2[i + 1];
							duel.cemente2[i + 1] = 60;
						}
					}
				}
			}
			duel.quioac(378);
			duel.activa2 = 0;
			// The stored target is cleared, efca2[10] to -1 and both ef2n10 entries to 60, so a
			// later 378 does not reuse it.
			duel.efca2[10] = -1;
			duel.ef2n10[0] = 60;
			duel.ef2n10[1] = 60;
		}
	}

	@Override
	public void activaso195y335() {
		if(duel.activa2==195){
		
			// haymo(1, 1) refreshes haym. Rows 0 to 4 are tried in order, and within each row own
			// slots 0 to 4, so an earlier row wins over a lower slot number.
			duel.haymo(1, 1);
			int esMos = 0;
			int ata1 = 60;
			// first own card whose attack matches a free haym entry
			outerloop: for (int i4 = 0; i4 < 5; i4++) {
				for (int i = 0; i < 5; i++) {
					if (duel.ca1mio[i] < 60) {
						// A row qualifies only with columns 1 and 5 at 0, and column 3 is compared
						// with aumento(slot, 1, 0) of the own slot.
						if (duel.aumento(i, 1, 0) == duel.haym[i4][3]) {
							if (duel.haym[i4][1] == 0) {
								if (duel.haym[i4][5] == 0) {
									// ata1 keeps the card index, not the slot, and esMos the
									// slot's clasi; the labelled break leaves both loops at the
									// first hit.
									if (ata1 == 60) {
										if (duel.clasi[i] == 0) {
											esMos = 0;
											ata1 = duel.ca1mio[i];
											break outerloop;
										}
										if (duel.clasi[i] == 2) {
											esMos = 2;
											ata1 = duel.ca1mio[i];
											break outerloop;

										}
										if (duel.clasi[i] == 1) {
											esMos = 1;
											ata1 = duel.ca1mio[i];
											break outerloop;

										}
										if (duel.clasi[i] == 3) {
											esMos = 3;
											ata1 = duel.ca1mio[i];
											break outerloop;
										}
									}
								}
							}
						}
					}
				}
			}
			// If no own card matched, ata1 is still 60 and this method records nothing and does
			// not clear activa2.
			if (ata1 < 60) {
				// The slot is found again by card index and clasi and stored in duel.ss, which is
				// then compared with ataca.
				for (int i = 0; i <= 4; i++) {
					if (duel.clasi[i] == esMos && duel.ca1mio[i] == ata1) {
						duel.ss = i;
					}
				}
				// los converts esMos to the numbering that celigio2 uses: 1 and 3 lose one, 0 and
				// 2 gain one. Example: an own players card, clasi 1, is recorded as 0.
				int los = esMos;
				if (esMos == 1 || esMos == 3) {
					los = esMos - 1;
				} else {
					if (esMos == 0 || esMos == 2) {
						los = esMos + 1;
					}
				}
				// Walks the chain from 19 down for this card's own link: an opponent link (ccadena
				// 0) whose abuelos name maps, through numeracion, to activa2. The ca2opo slot
				// holding that link records ata1 in eligio2 and los in celigio2, the link is
				// removed and the card closed with quioca.
				for (int v = 19; v > -1; v--) {
					// The activa2 > 0 tests end the search once the card has been handled and
					// activa2 set to 0; without a matching link nothing is recorded.
					if (duel.activa2 > 0) {
						if (duel.cadena[v] < 60) {
							if (duel.ccadena[v] == 0) {
								if (duel.numeracion(duel.abuelos[duel.cadena[v]]) == duel.activa2) {
									for (int i = 0; i < 5; i++) {
										if (duel.ca2opo[i] == duel.cadena[v]) {
											if (duel.activa2 > 0) {
												duel.eligio2[i] = ata1;
												duel.celigio2[i] = los;
												// If ss equals ataca, ataca and ataco go to 60,
												// cartel, trampa and menun to 0, and funmen() runs
												// before the card is closed.
												if (duel.ataca == duel.ss) {
													duel.ataca = 60;
													duel.ataco = 60;
													duel.cartel = 0;
													duel.trampa = 0;
													duel.menun = 0;
													duel.funmen();
												}
												duel.quioca(195);
												duel.cadena[v] = 60;
												duel.activa2 = 0;
											}
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Card 335 uses the same selection, except that an own card qualifies only when its f flag
		// in the array chosen by its clasi (fopo, fopof, fpla or fplaf) is 0.
		if (duel.activa2 == 335) {
			duel.haymo(1, 1);
			int esMos = 0;
			int ata1 = 60;
			// first own face-up card whose attack matches a free haym entry
			outerloop: for (int i4 = 0; i4 < 5; i4++) {
				for (int i = 0; i < 5; i++) {
					if (duel.ca1mio[i] < 60) {
						if (duel.aumento(i, 1, 0) == duel.haym[i4][3]) {
							if (duel.haym[i4][1] == 0) {
								if (duel.haym[i4][5] == 0) {
									if (ata1 == 60) {
										if (duel.clasi[i] == 0) {
											if (duel.fopo[duel.ca1mio[i]] == 0) {
												esMos = 0;
												ata1 = duel.ca1mio[i];
												break outerloop;
											}
										}
										if (duel.clasi[i] == 2) {
											if (duel.fopof[duel.ca1mio[i]] == 0) {
												esMos = 2;
												ata1 = duel.ca1mio[i];
												break outerloop;
											}

										}
										if (duel.clasi[i] == 1) {
											if (duel.fpla[duel.ca1mio[i]] == 0) {
												esMos = 1;
												ata1 = duel.ca1mio[i];
												break outerloop;
											}

										}
										if (duel.clasi[i] == 3) {
											if (duel.fplaf[duel.ca1mio[i]] == 0) {
												esMos = 3;
												ata1 = duel.ca1mio[i];
												break outerloop;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (ata1 < 60) {
				for (int i = 0; i <= 4; i++) {
					if (duel.clasi[i] == esMos && duel.ca1mio[i] == ata1) {
						duel.ss = i;
					}
				}
				int los = esMos;
				if (esMos == 1 || esMos == 3) {
					los = esMos - 1;
				} else {
					if (esMos == 0 || esMos == 2) {
						los = esMos + 1;
					}
				}
				for (int v = 19; v > -1; v--) {
					if (duel.activa2 > 0) {
						if (duel.cadena[v] < 60) {
							if (duel.ccadena[v] == 0) {
								if (duel.numeracion(duel.abuelos[duel.cadena[v]]) == duel.activa2) {
									for (int i = 0; i < 5; i++) {
										if (duel.ca2opo[i] == duel.cadena[v]) {
											if (duel.activa2 > 0) {
												duel.eligio2[i] = ata1;
												duel.celigio2[i] = los;
												if (duel.ataca == duel.ss) {
													duel.ataca = 60;
													duel.ataco = 60;
													duel.cartel = 0;
													duel.trampa = 0;
													duel.menun = 0;
													duel.funmen();
												}
												duel.quioca(335);
												duel.cadena[v] = 60;
												duel.activa2 = 0;
											}
											break;
										}
									}
								}

							}
						}
					}
				}
			}
		}
	}

	@Override
	public void activaso372() {
		if(duel.activa2==372){
		
			// Four passes, one per clasi2 code, add 1 to column 49 of equipo2 for every opponent
			// "Maquina" card whose f flag is 0. A slot has one clasi2 value, so each card gains 1
			// per activation; repeated activations keep adding.
			for (int i2 = 0; i2 < 5; i2++) {
				if (duel.ca1opo[i2] < 60) {
					if (duel.clasi2[i2] == 0) {
						if (duel.fpla[duel.ca1opo[i2]] == 0) {
							if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i2]]).equals("Maquina")) {
								duel.equipo2[i2][49] = duel.equipo2[i2][49] + 1;
							}
						}
					}
				}
			}
			for (int i2 = 0; i2 < 5; i2++) {
				if (duel.ca1opo[i2] < 60) {
					if (duel.clasi2[i2] == 2) {
						if (duel.fplaf[duel.ca1opo[i2]] == 0) {
							if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i2]]).equals("Maquina")) {
								duel.equipo2[i2][49] = duel.equipo2[i2][49] + 1;
							}
						}
					}
				}
			}
			for (int i2 = 0; i2 < 5; i2++) {
				if (duel.ca1opo[i2] < 60) {
					if (duel.clasi2[i2] == 1) {
						if (duel.fopo[duel.ca1opo[i2]] == 0) {
							if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i2]]).equals("Maquina")) {
								duel.equipo2[i2][49] = duel.equipo2[i2][49] + 1;
							}
						}
					}
				}
			}
			for (int i2 = 0; i2 < 5; i2++) {
				if (duel.ca1opo[i2] < 60) {
					if (duel.clasi2[i2] == 3) {
						if (duel.fopof[duel.ca1opo[i2]] == 0) {
							if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i2]]).equals("Maquina")) {
								duel.equipo2[i2][49] = duel.equipo2[i2][49] + 1;
							}
						}
					}
				}
			}
			duel.quioac(372);
			duel.activa2 = 0;
		}

	}

	@Override
	public void activaso398() {
		if (duel.activa2 == 398) {
		
			// Only records 1 in efca2[11]. activaso107y109 reads that index: with 1 there, the
			// card under ataco is spared and ataca and ataco are still reset.
			duel.efca2[11] = 1;
			duel.quioac(398);
			duel.activa2 = 0;
		}
	}


/**
 * Resolves the opponent-side effects of cards 275, 107, 109 and 105 on the shared BrivoLor state.
 * Each method acts only when duel.activa2 holds its card number, and the index 60 means "no card"
 * throughout.
 */
	public void activaso275()
	{//activa carta efecto 275
		if (duel.activa2 == 275) {
			// Destroys every card in state 1 on both sides, players with code 1 and abuelos with
			// code 0, with retardo(100) after each destruction.
			for (int ide5 = 0; ide5 < 60; ide5++) {// baraja mi
				if (duel.players[ide5] != ""
						&& duel.ppla[ide5] == 1) {
					duel.destruir(ide5, 1);
					duel.retardo(100);
					// A destroyed players card named tonombres[374] or [375] is appended at the
					// first chain index holding 60, with ccadena 1 and pcadena 1; when all 20
					// links are taken it is not added.
					if (duel.players[ide5].equals(duel.tonombres[374])) {

						for (int ix2 = 0; ix2 < duel.cadena.length; ix2++) {
							if (duel.cadena[ix2] == 60) {
								duel.cadena[ix2] = ide5;
								duel.ccadena[ix2] = 1;
								duel.pcadena[ix2] = 1;
								break;
							}
						}
					}
					if (duel.players[ide5].equals(duel.tonombres[375])) {

						for (int ix2 = 0; ix2 < duel.cadena.length; ix2++) {
							if (duel.cadena[ix2] == 60) {
								duel.cadena[ix2] = ide5;
								duel.ccadena[ix2] = 1;
								duel.pcadena[ix2] = 1;
								break;
							}
						}
					}
				}
				if (duel.abuelos[ide5] != ""
						&& duel.popo[ide5] == 1) {// baraja
					// del
					// oponente
					duel.destruir(ide5, 0);
					duel.retardo(100);
				}
			}
			int magicasOpo = 0;// cuenta las cartas 258 de mi cementerio
			for (int ix2 = 0; ix2 < duel.ppla.length; ix2++) {
				if (duel.ppla[ix2] == 3 && duel.fpla[ix2] == 0
						&& duel.players[ix2].equals(duel.tonombres[258])) {
					magicasOpo += 1;
				}
			}
			int magicasMio = 0;// cuenta las cartas 258 del cementerio del oponente
			for (int ix2 = 0; ix2 < duel.ppla.length; ix2++) {
				if (duel.popo[ix2] == 3 && duel.fopo[ix2] == 0
						&& duel.abuelos[ix2].equals(duel.tonombres[258])) {
					magicasMio += 1;
				}
			}

			// The abuelos side moves up to five cards from state 0 to state 1, lowest index first;
			// each move is reported with enviar code 22, the card index and 0 for that side.
			int cant2 = 0;
			for (int ixf = 0; ixf <= 59; ixf++)// oppo mii
			{
				if (!duel.abuelos[ixf].equals("")) {
					if (duel.popo[ixf] == 0 && cant2 < 5) {
						duel.popo[ixf] = 1;
						duel.retardo(100);
						duel.crrme = 2;
						duel.rrme = 0;
						cant2 += 1;
						duel.enviar(22, ixf, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
								0, 0, "", 1, 0, 0, "");
					}
				}
			} 
			int cant1 = 0;
			// The players side does the same, reporting with 1 in the third argument; cant1 counts
			// these moves.
			for (int ixf = 0; ixf <= 59; ixf++)// pla mii
			{
				if (!duel.players[ixf].equals("")) {
					if (duel.ppla[ixf] == 0 && cant1 < 5) {
						duel.ppla[ixf] = 1;
						duel.retardo(100);
						duel.crrme = 2;
						duel.rrme = 0;
						duel.enviar(22, ixf, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0,
								0, 0, "", 1, 0, 0, "");
						cant1 += 1;
					}
				}
			} 
			// A side receives 500 per card counted earlier only after moving all five, and the
			// gain is reported with enviar 19 for lp2 or 20 for lp1. Example: magicasOpo 2 adds
			// 1000 to lp2.
			if (cant1 == 5)// cuando envio 5 cartas sumo LP
			{ 
				duel.lp2 += magicasOpo * 500;
				duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						1, magicasOpo * 500, "", 0, 0, 0, "");
			} 
			if (cant2 == 5)// cuando envian 5 cartas sumo lps.
			{ 
				duel.lp1 += magicasMio * 500;
				duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						1, magicasMio * 500, "", 0, 0, 0, "");
			} 
			// The card is closed only when both sides moved five; otherwise this method does not
			// clear activa2, and exactly one resulmodt call below decides the duel.
			if (cant1 == 5 && cant2 == 5) {
				duel.quioca(275);
				duel.activa2 = 0;
			}
			// When both sides are short, only this block runs, so resulmodt is called once.
			if (cant1 < 5 && cant2 < 5) {
				// Each of the three outcomes also calls getContenidoHTML with "en", its own code
				// string and 1, before resulmodt.
				duel.getContenidoHTML("en", "gop00", 1);
				duel.resulmodt(3, 2);
			} else if (cant1 < 5) {
				// Only this outcome, the players side short, shows a message; its language is
				// picked by comparing smultiidioma("Español") with the same string.
				duel.getContenidoHTML("en", "gop10", 1);
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido!");
				} else {
					duel.cartelesvarios("You can not draw more Cards.You Lost!");
				}
				
				duel.resulmodt(2, 2);
			} else if (cant2 < 5) {
				duel.getContenidoHTML("en", "gop01", 1);
				duel.resulmodt(1, 2);
			}
		}
	}

	public void activaso107y109()
	{//activa carta efecto 107 y 109
		
		if (duel.activa2 == 107) {
			// Card 107 first checks the ataca/ataco pair: when both are below 60, the card under
			// ataco must appear in the chain as an opponent link with pcadena 0, sit in a clasi2 1
			// slot and carry the name tonombres[107].
			if (duel.ataca < 60&&duel.ataco<60) {
				for (int ia2 = 0; ia2 < 20; ia2++) {
					if(duel.cadena[ia2]==duel.ca1opo[duel.ataco])
					{
					if (duel.pcadena[ia2] == 0
							&& duel.ccadena[ia2] == 0) {	
						
							if (duel.clasi2[duel.ataco]==1&&duel.abuelos[duel.ca1opo[duel.ataco]].equals(duel.tonombres[107]))
							{
								// If aumento(ataca, 1, 0) exceeds aumento(ataco, 0, 1) and
								// efca2[11] is -1, the card under ataco is destroyed with code 0
								// and both fields are reset. Example: 1900 against 1500 destroys
								// it; 1500 against 1500 does not.
								if(duel.aumento(duel.ataca,1,0)>duel.aumento(duel.ataco,0,1)&&duel.efca2[11]==-1)
								{
								duel.destruir(duel.ca1opo[duel.ataco], 0);
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
								else if(duel.efca2[11]==1)
								{
									// Reached when efca2[11] is 1, the value activaso398 stores:
									// the card is spared while ataca and ataco are still set to
									// 60.
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
							}
						}
					}
				}
			}
			
			// Then one own card is destroyed: haymo(1, 1) refreshes haym, and the first row from 0
			// up whose column 0 names an occupied own slot decides which, destroyed with that
			// slot's clasi.
			duel.haymo(1, 1);
			boolean in=false;
			for(int ix10=0;ix10<5;ix10++)
			{
				if(duel.haym[ix10][0]<60&&duel.ca1mio[duel.haym[ix10][0]]<60)
				{
				if(duel.clasi[duel.haym[ix10][0]]==1)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 1);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==0)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 0);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==3)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 3);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==2)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 2);
					in=true;
					break;
				}
				}
			}
			// Only if no own card was taken does the effect fall on the opponent: hayo rows are
			// read from 4 down, and the first listed occupied slot is destroyed with its clasi2
			// turned into the own-side code.
			if(in==false)
			{
				duel.haymo(0, 1);
				for(int ix10=0;ix10<5;ix10++)
				{
					int iy=4-ix10;// recorre del ultimo al primero
					if(duel.hayo[iy][0]<60&&duel.ca1opo[duel.hayo[iy][0]]<60)
					{
					if(duel.clasi2[duel.hayo[iy][0]]==0)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 1);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==1)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 0);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==2)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 3);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==3)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 2);
						break;
					}
					}
				}
			}
			// Card 107 is closed with quioca in every case, whether or not anything was destroyed.
			duel.quioca(107);
			duel.activa2 = 0;
		}
		
		// Card 109 runs the same ataca/ataco check against the name tonombres[109].
		if (duel.activa2 == 109) { 
			if (duel.ataca < 60&&duel.ataco<60) {
				for (int ia2 = 0; ia2 < 20; ia2++) {
					if(duel.cadena[ia2]==duel.ca1opo[duel.ataco])
					{
					if (duel.pcadena[ia2] == 0
							&& duel.ccadena[ia2] == 0) {	
						
							if (duel.clasi2[duel.ataco]==1&&duel.abuelos[duel.ca1opo[duel.ataco]].equals(duel.tonombres[109]))
							{
								if(duel.aumento(duel.ataca,1,0)>duel.aumento(duel.ataco,0,1)&&duel.efca2[11]==-1)
								{
								duel.destruir(duel.ca1opo[duel.ataco], 0);
									duel.ataca=60;
									duel.ataco=60;
    								break;
								}
								else if(duel.efca2[11]==1)
								{
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
							}
						}
					}
				}
			}
			duel.haymo(1, 1);
			boolean in=false;
			for(int ix10=0;ix10<5;ix10++)
			{
				if(duel.haym[ix10][0]<60&&duel.ca1mio[duel.haym[ix10][0]]<60)
				{
				// ncar keeps the card index because the slot is emptied before destruireq runs.
				// The card is not passed to destruir here: its f flag is set to 7, its state to 1,
				// the slot to 60, and then destruireq is called with 1 for the own side.
				int ncar=duel.ca1mio[duel.haym[ix10][0]];
				// Only clasi 1 and 0 are handled; a row whose slot holds a mideckfs or abudeckfs
				// card matches neither branch, so the loop moves on to the next row.
				if(duel.clasi[duel.haym[ix10][0]]==1)
				{
					duel.fpla[duel.ca1mio[duel.haym[ix10][0]]]=7;
					duel.ppla[duel.ca1mio[duel.haym[ix10][0]]]=1;
					duel.ca1mio[duel.haym[ix10][0]]=60;
					duel.destruireq(ncar, 1);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==0)
				{
					
					duel.fopo[duel.ca1mio[duel.haym[ix10][0]]]=7;
					duel.popo[duel.ca1mio[duel.haym[ix10][0]]]=1;
					duel.ca1mio[duel.haym[ix10][0]]=60;
					duel.destruireq(ncar, 1);
					in=true;
					break;
				}
				}
			}
			if(in==false)
			{
				duel.haymo(0, 1);
				for(int ix10=0;ix10<5;ix10++)
				{
					int iy=4-ix10;// recorre del ultimo al primero
					if(duel.hayo[iy][0]<60&&duel.ca1opo[duel.hayo[iy][0]]<60)
					{
					// Opponent side, rows from 4 down, handled the same way for clasi2 0 and 1,
					// with destruireq(ncar, 0).
					int ncar=duel.ca1opo[duel.hayo[iy][0]];
					if(duel.clasi2[duel.hayo[iy][0]]==0)
					{
						duel.fpla[duel.ca1opo[duel.hayo[iy][0]]]=7;
						duel.ppla[duel.ca1opo[duel.hayo[iy][0]]]=1;
						duel.ca1opo[duel.hayo[iy][0]]=60;
						duel.destruireq(ncar, 0);
						break;
						
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==1)
					{
						duel.fopo[duel.ca1opo[duel.hayo[iy][0]]]=7;
						duel.popo[duel.ca1opo[duel.hayo[iy][0]]]=1;
						duel.ca1opo[duel.hayo[iy][0]]=60;
						duel.destruireq(ncar, 0);
						break;
						
					}
					}
				}
			}
			
			// Card 109 is always closed with quioca.
			duel.quioca(109);
			duel.activa2 = 0;
		}
	}

	public void activaso105()
	{//activa carta efecto 105
		
		if (duel.activa2 == 105) {
			// est turns true at the first stage that acts and every later stage tests it, so at
			// most one card is affected. Order: own f-flag-0 "Magica", own f-flag-7 "Trampa" or
			// "Magica", opponent f-flag-7 "Trampa", opponent f-flag-7 "Magica", opponent f-flag-0
			// "Magica", then a state 4 card on the players side and then on the abuelos side.
			boolean est = false;
			for (int ix = 0; ix < 5; ix++) {
				if (duel.ca2mio[ix] < 60) {
					if (duel.fpla[duel.ca2mio[ix]] == 0
							&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Magica")) {
						// The name goes to duel.text and retardo(0) runs before destruir with code
						// 1, the same order used in activaso59.
						duel.text = duel.players[duel.ca2mio[ix]];
						duel.retardo(0);
						duel.in = 1;
						duel.destruir(duel.ca2mio[ix], 1);
						duel.in = 0;
						duel.quioca(105);
						duel.activa2 = 0;
						est = true;
						break;
					}
				}
			}
			if (est == false)// trato ver si es una trampa boca arriba
			{
				for (int ix = 0; ix < 5; ix++) {
					if (duel.ca2mio[ix] < 60) {
						// An own f-flag-7 "Trampa" is only shown: fpla goes to 0 while duel.text
						// is set and retardo(0) runs twice, then back to 7, and the card stays. An
						// f-flag-7 "Magica" keeps fpla 0 and is destroyed. The first slot holding
						// either kind wins.
						if (duel.fpla[duel.ca2mio[ix]] == 7
								&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Trampa")) {
							duel.fpla[duel.ca2mio[ix]] = 0;
							duel.text = duel.players[duel.ca2mio[ix]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.fpla[duel.ca2mio[ix]] = 7;
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						} 
						else if (duel.fpla[duel.ca2mio[ix]] == 7
								&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Magica")) {
							duel.fpla[duel.ca2mio[ix]] = 0;
							duel.text = duel.players[duel.ca2mio[ix]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2mio[ix], 1);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						} 
					}
				}
			}
			if (est == false)// bovoca las trampas del oponente
			{
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						// An opponent f-flag-7 "Trampa" is shown the same way and left in place.
						if (duel.fopo[duel.ca2opo[ix1]] == 7
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Trampa")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.fopo[duel.ca2opo[ix1]] = 7;
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false) {
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						// An opponent f-flag-7 "Magica" is turned to fopo 0 and destroyed with
						// code 0.
						if (duel.fopo[duel.ca2opo[ix1]] == 7
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Magica")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2opo[ix1], 0);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false) {
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						// An opponent "Magica" already at fopo 0 is destroyed directly; the fopo =
						// 0 assignment writes the value it already has.
						if (duel.fopo[duel.ca2opo[ix1]] == 0
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Magica")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2opo[ix1], 0);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false)// destruye fusion mia
			{
				// The first players card in state 4, lowest index first, is destroyed with code 1.
				for (int ia = 0; ia < 60; ia++) {
					if (duel.players[ia] != "") {
						if ( duel.ppla[ia]==4) {
							duel.destruir(ia, 1);							
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}

				} 
			}
			if (est == false)// destruye fusion
			{

				// Then the first abuelos card in state 4, with code 0.
				for (int ia = 0; ia < 60; ia++) {
					if (duel.abuelos[ia] != "") {
						if ( duel.popo[ia]==4) {
							duel.destruir(ia, 0);							 							
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				} 
			 }

			// When no stage acted the card is still closed with quioca.
			if (est == false) {
				duel.quioca(105);
				duel.activa2 = 0;
			}
		}
	}
	

	/*simbologia:  ppla:Monstruos jugador
	 * 				popo:Monstruos oponente
	 * 				players/abuelos: nombre carta
	 * 				fpla:carmapos jugador
	 * 				fopo:carmapos opo
	 * 				*/
	
	//Submetodos Activaso
	
	
	//70 y 263
	
	public void activaso70y263(){
		
		//activa2 70
		
		if(duel.activa2==70){
			//Busco trampas en mano
			int qui=0;
			// qui plays the role est has in activaso105: the first stage that acts sets it to 1
			// and every later stage tests it. Stage one destroys the first own f-flag-0 "Trampa".
			// The stages mirror activaso105 with "Magica" and "Trampa" swapped, and there are no
			// state 4 stages.
			btra:for(int c=0;c<5;c++){
				if(duel.ca2mio[c]<60){
					if((duel.fpla[duel.ca2mio[c]]==0)&&(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2mio[c],1);
						duel.in=0;
						duel.quioca(70);
						duel.activa2=0;
						qui=1;
						break btra;
					}
				}
			}
			//Busco magicas en tablero
			if(qui==0){
				// Stage two, own f-flag-7 cards: a "Magica" is only shown (fpla 0, text, two
				// retardo calls, fpla 7 again) while a "Trampa" is flipped to 0 and destroyed.
				bmagias:for(int c=0;c<5;c++){
					if(duel.ca2mio[c]<60){
						if(duel.fpla[duel.ca2mio[c]]==7){
							if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica"))){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fpla[duel.ca2mio[c]]=7;
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagias;
							}else if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2mio[c],1);
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagias;
							}
						}
					}
				}
			}
			//BuscoMagicas opo
			if(qui==0){
				// Stage three shows the first opponent f-flag-7 "Magica" and leaves it in place.
				bmagiasopo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if((duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica"))){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fopo[duel.ca2opo[c]]=7;
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagiasopo;
							}
						}
					}
				}
			}
			//Busco Trampas Opo
			if(qui==0){
				// Stage four flips the first opponent f-flag-7 "Trampa" to 0 and destroys it with
				// code 0.
				btrampasopo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
						if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
							duel.fopo[duel.ca2opo[c]]=0;
							duel.text=duel.abuelos[duel.ca2opo[c]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2opo[c],0);
							duel.in=0;
							duel.quioca(70);
							duel.activa2=0;
							qui=1;
							break btrampasopo;
						}
					}
				}
			}
			}
			//MarcadasOpo
			if(qui==0){
				// Stage five destroys an opponent "Trampa" that already has fopo 0.
				busMarcadas0:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==0){
						if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
							duel.fopo[duel.ca2opo[c]]=0;
							duel.text=duel.abuelos[duel.ca2opo[c]];
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2opo[c],0);
							duel.in=0;
							duel.quioca(70);
							duel.activa2=0;
							qui=1;
							break busMarcadas0;
						}
					}
				}
			}
			}
			// When no stage acted card 70 is still closed with quioca.
			if(qui==0){
				duel.quioca(70);
				duel.activa2=0;
			}
			
			
			
			
			
		}
	
	
	//activa2 263
	
	if(duel.activa2==263){
		//Busco trampas en mano
		int qui=0;
		// Card 263 runs the same five stages as card 70; only the number passed to quioca differs.
		btra2:for(int c=0;c<5;c++){
			if(duel.ca2mio[c]<60){
			if((duel.fpla[duel.ca2mio[c]]==0)&&(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
				duel.text=duel.players[duel.ca2mio[c]];
				duel.retardo(0);
				duel.in=1;
				duel.destruir(duel.ca2mio[c],1);
				duel.in=0;
				duel.quioca(263);
				duel.activa2=0;
				qui=1;
				break btra2;
			}
		}
	}
		//Busco magicas en tablero
		if(qui==0){
			bmagias2:for(int c=0;c<5;c++){
				if(duel.ca2mio[c]<60){
				if(duel.fpla[duel.ca2mio[c]]==7){
					if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica"))){
						duel.fpla[duel.ca2mio[c]]=0;
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.fpla[duel.ca2mio[c]]=7;
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagias2;
					}else if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
						duel.fpla[duel.ca2mio[c]]=0;
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2mio[c],1);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagias2;
					}
				}
			}
		}
	}
		//BuscoMagicas opo
		if(qui==0){
			bmagiasopo2:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==7){
					if((duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica"))){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.fopo[duel.ca2opo[c]]=7;
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagiasopo2;
					}
				}
			}
		}
	}
		//Busco Trampas Opo
		if(qui==0){
			btrampasopo2:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==7){
					if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2opo[c],0);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break btrampasopo2;
					}
				}
			}
		}
	}
		//MarcadasOpo
		if(qui==0){
			busMarcadas02:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==0){
					if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2opo[c],0);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break busMarcadas02;
					}
				}
			}
		}
	}
		if(qui==0){
			duel.quioca(263);
			duel.activa2=0;
		}
	}
}

	//activa2 277
	
	public void activaso277(){
		// Same stage order as activaso105, but the stages are chained through activa2 itself: each
		// stage runs only while activa2 is still 277, and the acting stage closes the card with
		// quioac and sets activa2 to 0.
		if(duel.activa2==277){
			
			bmag:for(int c=0;c<5;c++){
				if(duel.ca2mio[c]<60){
					if(duel.fpla[duel.ca2mio[c]]==0){
						if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica")){
							duel.text=duel.players[duel.ca2mio[c]];
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2mio[c],1);
							duel.in=0;
							duel.quioac(277);
							duel.activa2=0;
							break bmag;
						}
					}
				}
			}
			
			// Own f-flag-7 cards: a "Trampa" is shown and flipped back to 7, a "Magica" is
			// destroyed.
			if(duel.activa2==277){
				bmag:for(int c=0;c<5;c++){
					if(duel.ca2mio[c]<60){
						if(duel.fpla[duel.ca2mio[c]]==7){
							
							if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa")){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fpla[duel.ca2mio[c]]=7;
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmag;
							}else if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica")){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2mio[c],1);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmag;
							}
						}
					}
				}
			}
			
			// Opponent f-flag-7 "Trampa": shown only, left in place.
			if(duel.activa2==277){
				bmagOpo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fopo[duel.ca2opo[c]]=7;
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo;
							}	
						}
					}
				}
			}
			
			// Opponent f-flag-7 "Magica": flipped to 0 and destroyed.
			if(duel.activa2==277){
				bmagOpo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2opo[c],0);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo;
							}
							
						}
					}
				}
			}
			// Opponent "Magica" already at fopo 0: destroyed.
			if(duel.activa2==277){
				bmagOpo2:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==0){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2opo[c],0);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo2;
							}
						}
					}
				}
			}
			// Then the first players card in state 4 is destroyed with code 1.
			if(duel.activa2==277){
				for(int b=0;b<60;b++){
					if((duel.players[b]!="")&&(duel.ppla[b]==4)){
						duel.destruir(b, 1);
						duel.quioac(277);
						duel.activa2=0;
						break;
					}
				}
			}
			// Then the first abuelos card in state 4 with code 0.
			if(duel.activa2==277){
				for(int b=0;b<60;b++){
					if((duel.abuelos[b]!="")&&(duel.popo[b]==4)){
						duel.destruir(b, 0);
						duel.quioac(277);
						duel.activa2=0;
						break;
					}
				}
			}
			// Closes the card when no stage acted.
			if(duel.activa2==277){
				duel.quioac(277);
				duel.activa2=0;
			}
		}
	}
	
	//activaso278y279
	public void activaso278y279(){
		if(duel.activa2==278){
			// Card 278 destroys every own ca2mio card with code 1, then the first players card in
			// state 4.
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2mio[d]<60){
					duel.destruir(duel.ca2mio[d], 1);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.players[b]!="")&&(duel.ppla[b]==4)){
					duel.destruir(b, 1);
					duel.retardo(100);
					break;
				}
			}
			// Then every opponent ca2opo card with code 0 and the first abuelos card in state 4.
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2opo[d]<60){
					duel.destruir(duel.ca2opo[d], 0);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.abuelos[b]!="")&&(duel.popo[b]==4)){
					duel.destruir(b, 0);
					duel.retardo(100);
					break;
				}
			}
			duel.quioac(278);
			duel.activa2=0;
		}
		// Card 279 does only the own-side half: the ca2mio row and the first players card in state
		// 4.
		if(duel.activa2==279){
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2mio[d]<60){
					duel.destruir(duel.ca2mio[d], 1);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.players[b]!="")&&(duel.ppla[b]==4)){
					duel.destruir(b, 1);
					duel.retardo(100);
					break;
				}
			}
			duel.quioac(279);
			duel.activa2=0;
		}
	}
	//activaso276.
	
	public void activaso276(){
		if(duel.activa2==276){
			// lp2 loses 800 through lp2c; unlike activaso53y54y55y98y99 this path does not set
			// crrme and rrme.
			duel.lp2c=-800;
			duel.lp2+=duel.lp2c;
			duel.scamoslp();
			duel.retardo(100);
			duel.quioac(276);
			duel.activa2=0;
		}
	}
	//activaso 266
	public void activaso266(){
		if(duel.activa2==266){
			// rec counts the occupied own ca1mio slots and lp2 loses 500 for each. Example: three
			// occupied slots cost 1500; with none, lp2 is unchanged and the card still closes.
			int rec=0;
			for(int b=0;b<5;b++){
				if(duel.ca1mio[b]<60){
					rec++;
				}
			}
			duel.lp2c=rec*-500;
			duel.lp2+=duel.lp2c;
			duel.scamoslp();
			duel.retardo(100);
			duel.quioac(266);
			duel.activa2=0;
		}
	}
	

    /**
     * Three cards share this method: 196 moves cards into the opponent slots, while 202 and 197
     * use aumento(ataca, 1, 0) to change lp1 or lp2.
     */
    public void activaso196y197y202() {



        //Special summon baby si tiene hechizo
        if (duel.activa2==196){

            // Posh and Posh2 take the first two abuelos cards in state 0 whose mostrardetalle(1,
            // ...) is "Magica"; the break after the second one stops that scan.
            int Posh=60,Posh2=60;
            for(int a=0;a<=59;a++){
                if((duel.popo[a]==0)&&(duel.abuelos[a].equals(""))==false){
                    if((duel.mostrardetalle(1,duel.abuelos[a]).equals("Magica"))==true){
                        if(Posh==60)Posh=a;
                        else {Posh2=a;break;}
                    }
                }
            }
            // "Trampa" cards then fill whichever of the two is still 60. This scan has no break,
            // and the Posh != a test keeps one card from filling both.
            for(int a=0;a<=59;a++){
                if((duel.popo[a]==0)&&(duel.abuelos[a].equals(""))==false){
                    if((duel.mostrardetalle(1,duel.abuelos[a]).equals("Trampa"))==true){
                        if(Posh==60)Posh=a;else
                        if( Posh!=a && Posh2==60)Posh2=a;
                    }
                }
            }


            //si tiene posh y posh2, destruye el monstruo de duel.ataco


            int ata =60,ca2=0;
            // Only with both found and ataco below 60 is the card under ataco pulled out:
            // destruireq gets the converted code, its f and t flags go to 7, ca2 remembers its
            // clasi2, and ata keeps the card index.
            if(Posh<=59 && Posh2<=59 && duel.ataco< 60){
                ata=duel.ca1opo[duel.ataco];ca2=60;
                if(duel.clasi2[duel.ataco]==1){
                    duel.destruireq(ata,0);
                    duel.topo[duel.ca1opo[duel.ataco]]=7;
                    duel.fopo[duel.ca1opo[duel.ataco]]=7;
                    ca2=1;
                }
                if(duel.clasi2[duel.ataco]==3){
                    duel.destruireq(ata,2);
                    duel.topof[duel.ca1opo[duel.ataco]]=7;
                    duel.fopof[duel.ca1opo[duel.ataco]]=7;
                    ca2=3;
                }
                if(duel.clasi2[duel.ataco]==0){
                    duel.destruireq(ata,1);
                    duel.tpla[duel.ca1opo[duel.ataco]]=7;
                    duel.fpla[duel.ca1opo[duel.ataco]]=7;
                    ca2=0;
                }
                if(duel.clasi2[duel.ataco]==2){
                    duel.destruireq(ata,3);
                    duel.tplaf[duel.ca1opo[duel.ataco]]=7;
                    duel.fplaf[duel.ca1opo[duel.ataco]]=7;
                    ca2=2;
                }
            }else{ata=60;ca2=60;}

            //*****************OBLIGA A NO ATACAR A ESA CARTA********************************
            duel.ataca=60;duel.ataco=60;


            //hueco libre elegido al azar
            int alea2 =(int)(Math.random()*3);


            // The slot holding ata with clasi2 equal to ca2 is emptied, and then the equipo2 rows
            // of all empty opponent slots are cleared.
            for(int a=0;a<=4;a++){
                //Obliga to del que estaba
                if((duel.ca1opo[a]==ata)&&(duel.clasi2[a]==ca2)){
                    //destruye ese
                    duel.ca1opo[a]=60;for(int a1=0;a1<=4;a1++){if((duel.ca1opo[a1]==60)){for(int b=0;b<=duel.totequip-1;b++)duel.equipo2[a1][b]=0;}}break;
                }
            }
            // alea2, 0 to 2 from Math.random() * 3, picks which empty slot receives ata, counting
            // empty slots from 0. Example: empty slots 1, 3 and 4 with alea2 1 put it in slot 3.
            // With a single empty slot and alea2 2 it is not placed and ata stays set.
            int al1=0;
            for(int a=0;a<=4;a++){
                if(duel.ca1opo[a]==60){
                    if((alea2==al1)&&(ata<60)){
                        duel.ca1opo[a]=ata;duel.clasi2[a]=ca2;duel.retardo(100);ata=60;break;}al1++;
                }
            }
            // Posh, then Posh2, go into the first empty slots left, with popo 2, fopo and topo 7
            // and clasi2 1; each is set to 60 once placed.
            for(int a=0;a<=4;a++){
                if((duel.ca1opo[a]==60)&&(Posh<60)){duel.popo[Posh]=2;
                    duel.fopo[Posh]=7;duel.topo[Posh]=7;duel.ca1opo[a]=Posh;duel.clasi2[a]=1;
                    duel.retardo(100);Posh=60;break;
                }
            }
            for(int a=0;a<=4;a++){
                if((duel.ca1opo[a]==60)&&(Posh2<60)){duel.popo[Posh2]=2;
                    duel.fopo[Posh2]=7;duel.topo[Posh2]=7;duel.ca1opo[a]=Posh2;duel.clasi2[a]=1;
                    duel.retardo(100);Posh2=60;break;
                }
            }
            // mesclar(0) and the close run only when Posh, Posh2 and ata are all back at 60;
            // otherwise this method does not clear activa2.
            if((Posh==60)&&(Posh2==60)&&(ata==60)){duel.mesclar(0);duel.quioac(196);duel.activa2=0;}
        }







        //aumenta lp1 si activa es 202
        if((duel.activa2==202)&&(duel.ataca<60)){
            // Card 202 adds aumento(ataca, 1, 0) to lp1. Example: a value of 1600 gives lp1 +
            // 1600. With ataca at 60 the block is skipped and activa2 is not cleared.
            int q=duel.aumento(duel.ataca,1,0);
            duel.lp1c=q;
            duel.lp1+=duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);

            duel.quioac(202);
            duel.activa2=0;
        }
        //cancela el ataque y resta lp2 si activa es 197
        if((duel.activa2==197)&&(duel.ataca<60)){
            // Card 197 reads the same value, sets atacar for slot ataca to 0, resets ataca and
            // ataco, and takes the value from lp2.
            int q=duel.aumento(duel.ataca,1,0);
            duel.atacar[duel.ataca]=0;
            duel.ataca=60;duel.ataco=60;
            duel.lp2c=-q;
            duel.lp2+=duel.lp2c;
            duel.scamoslp();
            duel.retardo(100);

            duel.quioac(197);
            duel.activa2=0;
        }
    }







    //activa opo cartas de debilitar
    public void activaso94y295(){

        if(duel.activa2==94){
            //cambia la posicion de un monstruo con ataque bajo y defensa alta
            for(int a=0;a<=4;a++) {
                // Own slots in order. Each branch checks the slot's clasi, the card's state (popo
                // or popof 6 for abuelos-side arrays, ppla or pplaf 2 for players-side ones) and a
                // t flag of 7.
                if (duel.ca1mio[a] < 60) {
                    if ((duel.clasi[a] ==0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 7)) {
                        // The value test is inclusive at both ends: mostrardato 0 at most 1500 and
                        // 1 at least 1800. Example: 1400/1900 and 1500/1800 qualify, 1600/2000
                        // does not.
                        if ((duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]) >= 1800)) {
                            duel.topo[duel.ca1mio[a]] = 0;
                            // If the card's f flag was 7 it becomes 0 too, and a card named
                            // tonombres 70, 105, 107, 109, 263 or 275, numbers with handlers in
                            // this class, is appended to the chain with pcadena 1 and ccadena 0
                            // here, 1 in the players branch.
                            if (duel.fopo[duel.ca1mio[a]] == 7){ duel.fopo[duel.ca1mio[a]] = 0;
                                if ((duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=0;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.players[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.players[duel.ca1mio[a]]) >= 1800)) {
                            duel.tpla[duel.ca1mio[a]] = 0;
                            if (duel.fpla[duel.ca1mio[a]] == 7){ duel.fpla[duel.ca1mio[a]] = 0;
                                if ((duel.players[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=1;duel.pcadena[b1]=1;break;}}}

                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]) >= 1800)) {
                            // For clasi 2 and 3 the card closes only when the f flag was 7. With
                            // the flag already 0, the t flag still changes, retardo(100) runs and
                            // the search goes on to later slots.
                            duel.topof[duel.ca1mio[a]] = 0;
                            if (duel.fopof[duel.ca1mio[a]] == 7){ duel.fopof[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                    if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]) >= 1800)) {
                            duel.tplaf[duel.ca1mio[a]] = 0;
                            if (duel.fplaf[duel.ca1mio[a]] == 7){ duel.fplaf[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                }
            }
            //si no hubo ninguno, cambia la posicion del primero disponible
            if(duel.activa2>0) {
                // Fallback when no card met the value test: the first slot passing only the state
                // and t flag checks is changed the same way.
                for (int a = 0; a <= 4; a++) {
                    if (duel.ca1mio[a] < 60) {
                        if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 7)) {
                            duel.topo[duel.ca1mio[a]] = 0;
                            if (duel.fopo[duel.ca1mio[a]] == 7) {
                                duel.fopo[duel.ca1mio[a]] = 0;

                                if ((duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=0;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 7)) {
                            duel.tpla[duel.ca1mio[a]] = 0;
                            if (duel.fpla[duel.ca1mio[a]] == 7) {
                                duel.fpla[duel.ca1mio[a]] = 0;

                                if ((duel.players[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=1;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 7)) {
                            duel.topof[duel.ca1mio[a]] = 0;
                            if (duel.fopof[duel.ca1mio[a]] == 7) {
                                duel.fopof[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                        if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 7)) {
                            duel.tplaf[duel.ca1mio[a]] = 0;
                            if (duel.fplaf[duel.ca1mio[a]] == 7) {
                                duel.fplaf[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                }
            }
        }





        if(duel.activa2==295){
            //cambia la posicion de un monstruo con mas ataque que defensa
            for(int a=0;a<=4;a++) {
                if(duel.ca1mio[a]<60) {
                    // Card 295 turns a t flag of 0 into 7 for a card whose mostrardato(0) exceeds
                    // mostrardato(1), with the first at least 1500 and the second at most 2100.
                    // Example: 1800/1200 qualifies; 1500/1500 fails because the values are equal.
                    if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) > duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]) <= 2100)) {
                            duel.topo[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.players[duel.ca1mio[a]]) > duel.mostrardato(1, duel.players[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.players[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.players[duel.ca1mio[a]]) <= 2100)) {
                            duel.tpla[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    // The clasi 2 and 3 branches skip retardo but close the card the same way.
                    if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) > duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]) <= 2100)) {
                            duel.topof[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) > duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]) <= 2100)) {
                            duel.tplaf[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                }
            }
            //si no hubo ninguno, cambia la posicion del primero disponible
            if(duel.activa2>0) {
                // Fallback: the first own slot passing only the state and t flag checks.
                for (int a = 0; a <= 4; a++) {
                    if(duel.ca1mio[a]<60) {
                        if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 0)) {
                            duel.topo[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 0)) {
                            duel.tpla[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 0)) {
                            duel.topof[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 0)) {
                            duel.tplaf[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                }
            }
        }
    }


    public void activaso180y181y182() {
        if (duel.activa2 == 180) {
            // These three cards only record 1 in efca2 at index 0, 1 or 4 and close; no handler in
            // this class reads those indices.
            duel.efca2[0] = 1;
            duel.quioac(180);
            duel.activa2 = 0;
        }
        if (duel.activa2 == 181) {
            duel.efca2[1] = 1;
            duel.quioac(181);
            duel.activa2 = 0;
        }
        if (duel.activa2 == 182) {
            duel.efca2[4] = 1;
            duel.quioac(182);
            duel.activa2 = 0;
        }
    }

    public void activaso51y52() {
        if (duel.activa2 == 51) {
            //Destruir cartas jugador 1
            if (duel.efca[0] != 1) {
                // efca[0] set to 1 narrows card 51 to the opponent side; otherwise every own
                // ca1mio card and every opponent ca1opo card is destroyed.
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1mio[i] < 60) {
                        duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                    }
                }
                //Destruir cartas jugador 2
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    // Each opponent slot takes one of the two conversions, 1 and 3 losing one and
                    // 0 and 2 gaining one, so destruir receives the own-side code.
                    if (duel.ca1opo[i] < 60) {
                        if (duel.clasi2[i] == 1 || duel.clasi2[i] == 3) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                        }
                        if (duel.clasi2[i] == 0 || duel.clasi2[i] == 2) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                        }

                    }
                }

            } else if (duel.efca[0] == 1) {
                //Solo se destruyen las cartas del jugador 2
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1opo[i] < 60) {
                        if (duel.clasi2[i] == 1 || duel.clasi2[i] == 3) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                        }
                        if (duel.clasi2[i] == 0 || duel.clasi2[i] == 2) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                        }

                    }
                }

                // The restriction is used up: efca[0] goes back to -1, and only on this path.
                duel.efca[0] = -1;
            }
            duel.quioac(51);
            duel.activa2 = 0;
        }
        // Card 52 destroys only the own cards unless efca[1] is 1; then only the opponent's go and
        // efca[1] is reset to -1.
        if (duel.activa2 == 52) {
            //Destruir cartas jugador 1
            if (duel.efca[1] != 1) {
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {

                    if (duel.ca1mio[i] < 60) {
                        duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                    }
                }


            } else if (duel.efca[1] == 1) {
                //Solo se destruyen las cartas del jugador 2
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1opo[i] < 60) {
                        if (duel.clasi2[i] == 1 || duel.clasi2[i] == 3) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                        }
                        if (duel.clasi2[i] == 0 || duel.clasi2[i] == 2) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                        }

                    }
                }

                duel.efca[1] = -1;
            }

            duel.quioac(52);
            duel.activa2 = 0;
        }

    }

    public void activaso53y54y55y98y99() {
        //Ganar Lps
        if (duel.activa2 == 53) {
            // Five fixed lp changes share one pattern: set lp1c or lp2c, add it, call scamoslp and
            // retardo(100), set crrme 11 for a gain or 10 for a loss, close. 53 adds 500 to lp1,
            // 54 takes 200 and 55 takes 500 from lp2, 98 adds 600 to lp1, 99 takes 600 from lp2.
            duel.lp1c = 500;
            duel.lp1 = duel.lp1 + duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 11;
            duel.rrme = 0;
            duel.quioac(53);
            duel.activa2 = 0;
        }
        //Perder Lps
        if (duel.activa2 == 54) {
            duel.lp2c = -200;
            duel.lp2 = duel.lp2 + duel.lp2c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.quioac(54);
            duel.activa2 = 0;
        }
        //Perder Lps
        if (duel.activa2 == 55) {
            duel.lp2c = -500;
            duel.lp2 = duel.lp2 + duel.lp2c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.quioac(55);
            duel.activa2 = 0;
        }

        if (duel.activa2 == 98) {
            duel.lp1c = 600;
            duel.lp1 = duel.lp1 + duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 11;
            duel.rrme = 0;
            duel.quioac(98);
            duel.activa2 = 0;
        }
        if (duel.activa2 == 99) {
            duel.lp2c = -600;
            duel.lp2 = duel.lp2 + duel.lp2c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.quioac(99);
            duel.activa2 = 0;
        }

    }


    public void activaso100() {
        if (duel.activa2 == 100) {
            for (int i = 0; i < 5; i++) {
                if (duel.ca1mio[i] < 60) {
                    //PLANTAS
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 7) {
                        duel.fpla[duel.ca1mio[i]] = 0;
                        duel.retardo(100);
                        if (duel.players[duel.ca1mio[i]].equals(duel.tonombres[70]) || duel.players[duel.ca1mio[i]].equals(duel.tonombres[105]) || duel.players[duel.ca1mio[i]].equals(duel.tonombres[107]) || duel.players[duel.ca1mio[i]].equals(duel.tonombres[109]) || duel.players[duel.ca1mio[i]].equals(duel.tonombres[263])) {
                            if (duel.spa(duel.numeracion(duel.players[duel.ca1mio[i]])) == 1) {
                                for (int j = 0; j <= 19; j++) {
                                    if (duel.cadena[j] == 60) {
                                        duel.cadena[j] = duel.ca1mio[i];
                                        duel.ccadena[j] = 1;
                                        duel.pcadena[j] = 1;
                                        break;
                                    }
                                }

                            }
                        }

                    }

                    //PL FIELD
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 7) {
                        duel.fplaf[duel.ca1mio[i]] = 0;
                        duel.retardo(100);
                    }

                    //OPONENTE
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 7) {
                        duel.fopo[duel.ca1mio[i]] = 0;
                        duel.retardo(100);
                        if (duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[70]) || duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[105]) || duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[107]) || duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[109]) || duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[263])) {
                            if (duel.spa(duel.numeracion(duel.abuelos[duel.ca1mio[i]])) == 1) {
                                for (int j = 0; j < 20; j++) {
                                    if (duel.cadena[j] == 60) {
                                        duel.cadena[j] = duel.ca1mio[i];
                                        duel.ccadena[j] = 0;
                                        duel.pcadena[j] = 1;
                                        break;
                                    }
                                }

                            }
                        }
                    }

                    //OP FIELD
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 7) {
                        duel.fopof[duel.ca1mio[i]] = 0;
                        duel.retardo(100);
                    }

                }
            }
            duel.efca2[3] = 0;
            duel.quioca(100);
            duel.activa2 = 0;
        }
    }


    public void activaso56() {
        //Destruye la carta propia con el menor valor de aumento
        if (duel.activa2 == 56) {

            int mener = 20000;
            int nantu[] = new int[5];
            int stante[] = new int[5];
            int apa = 0;
            int mindex;


            for (mindex = 0; mindex <= 4; mindex++) {
                if (duel.ca1mio[mindex] < 60) {
                    nantu[mindex] = 0;
                    //opones
                    if (duel.clasi[mindex] == 0 && duel.fopo[duel.ca1mio[mindex]] < 7) {
                        nantu[mindex] = nantu[mindex] + 1;
                        apa = duel.aumento(mindex, 1, 0);
                        stante[mindex] = apa;
                    }
                    if (duel.clasi[mindex] == 2 && duel.fopof[duel.ca1mio[mindex]] < 7) {
                        nantu[mindex] = nantu[mindex] + 1;
                        apa = duel.aumento(mindex, 1, 0);
                        stante[mindex] = apa;
                    }
                    //plantas
                    if (duel.clasi[mindex] == 1 && duel.fpla[duel.ca1mio[mindex]] < 7) {
                        nantu[mindex] = nantu[mindex] + 1;
                        apa = duel.aumento(mindex, 1, 0);
                        stante[mindex] = apa;
                    }

                    if (duel.clasi[mindex] == 3 && duel.fplaf[duel.ca1mio[mindex]] < 7) {
                        nantu[mindex] = nantu[mindex] + 1;
                        apa = duel.aumento(mindex, 1, 0);
                        stante[mindex] = apa;
                    }

                    if (nantu[mindex] == 1 && stante[mindex] < mener) {
                        mener = stante[mindex];
                    }
                }
            }

            if (mener < 20000) {
                for (mindex = 0; mindex <= 4; mindex++) {
                    if (duel.ca1mio[mindex] < 60) {
                        //opones
                        if (duel.clasi[mindex] == 0 && duel.fopo[duel.ca1mio[mindex]] < 7) {
                            if (duel.aumento(mindex, 1, 0) == mener) {
                                duel.destruir(duel.ca1mio[mindex], 0);
                                break;
                            }
                        } else if (duel.clasi[mindex] == 2 && duel.fopof[duel.ca1mio[mindex]] < 7) {
                            if (duel.aumento(mindex, 1, 0) == mener) {
                                duel.destruir(duel.ca1mio[mindex], 2);
                                break;
                            }
                            //plantas
                        } else if (duel.clasi[mindex] == 1 && duel.fpla[duel.ca1mio[mindex]] < 7) {
                            if (duel.aumento(mindex, 1, 0) == mener) {
                                duel.destruir(duel.ca1mio[mindex], 1);
                                break;
                            }

                        } else if (duel.clasi[mindex] == 3 && duel.fplaf[duel.ca1mio[mindex]] < 7) {
                            if (duel.aumento(mindex, 1, 0) == mener) {
                                duel.destruir(duel.ca1mio[mindex], 3);
                                break;
                            }
                        }
                    }
                }

                duel.quioac(56);
            }


        }
    }


    public void activaso57() {
        if (duel.activa2 == 57) {

            if (duel.efca2[2] != -1) {

                if (duel.ca1mio[duel.efca2[2]] < 60) {
                    duel.destruir(duel.ca1mio[duel.efca2[2]], duel.clasi[duel.efca2[2]]);
                    duel.efca2[2] = -1;
                    duel.quioac(57);

                } else {
                    duel.quioac(57);
                }
            }

            duel.quioac(57);
            duel.activa2 = 0;
        }
    }

    public void activaso198() {
        if (duel.activa2 == 198) {
            duel.ataca = 60;
            duel.ataco = 60;

            try {
                for (int i = 0; i <= 4; i++) {
                    if (duel.ca1mio[i] < 60) {
                        if (duel.clasi[i] == 0) {
                            if (duel.topo[duel.ca1mio[i]] == 0) {
                                duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            }
                        } else if (duel.clasi[i] == 1) {
                            if (duel.tpla[duel.ca1mio[i]] == 0) {
                                duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            }
                        } else if (duel.clasi[i] == 2) {
                            if (duel.topof[duel.ca1mio[i]] == 0) {
                                duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            }
                        } else if (duel.clasi[i] == 3) {
                            if (duel.tplaf[duel.ca1mio[i]] == 0) {
                                duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            }
                        }

                    }

                }

            } catch (Exception e) {
                System.out.println("Error activa2 198: " + e.getMessage());
            }
            duel.quioac(198);
            duel.activa2 = 0;
        }
    }


    /**
     * Effect 117: finds the highest attack and defence values (1800 or more) among the
     * cards with state 5, then brings the first matching non-spell, non-trap card from
     * the graveyards back into the first free opponent slot, and closes the gaps left
     * in both graveyards.
     */
    public void activaso117(){
        if (duel.activa2 == 117){
            if (duel.efca[4] != 1){
                int aabu = 0;


                //////////////////////////////////
                //////////// CARTAS DEL OPONENTE

                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(0,duel.abuelos[i]) > aabu){
                        if (duel.popo[i] == 5){
                            aabu = duel.mostrardato(0,duel.abuelos[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(0,duel.abudeckfs[i]) > aabu){
                        if (duel.popof[i] == 5){
                            aabu = duel.mostrardato(0,duel.abudeckfs[i]);
                        }
                    }
                }

                // Busca aabud en las cartas del oponente

                int aabud = 0;


                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(1,duel.abuelos[i]) > aabud){
                        if (duel.popo[i] == 5){
                            aabud = duel.mostrardato(1,duel.abuelos[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(1,duel.abudeckfs[i]) > aabud){
                        if (duel.popof[i] == 5){
                            aabud = duel.mostrardato(1,duel.abudeckfs[i]);
                        }
                    }
                }


                //////////////////////////////////
                ///////////// CARTAS DEL JUGADOR

                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(0,duel.players[i]) > aabu){
                        if (duel.ppla[i] == 5){
                            aabu = duel.mostrardato(0,duel.players[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(0,duel.mideckfs[i]) > aabu){
                        if (duel.pplaf[i] == 5){
                            aabu = duel.mostrardato(0,duel.mideckfs[i]);
                        }
                    }
                }

                // BUSCA aabud en las cartas del jugador


                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(1,duel.players[i]) > aabud){
                        if (duel.ppla[i] == 5){
                            aabud = duel.mostrardato(1,duel.players[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(1,duel.mideckfs[i]) > aabud){
                        if (duel.pplaf[i] == 5){
                            aabud = duel.mostrardato(1,duel.mideckfs[i]);
                        }
                    }
                }

                //////////////////////////////////
                // CEMENTERIO DEL OPONENTE -> VALOR PEDIDO

                boolean listo = false;

                // si ataque está en 1800 o más...
                if (aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(0, duel.abuelos[duel.cemente2[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popo[duel.cemente2[i]] = 2;
                                        duel.fopo[duel.cemente2[i]] = 0;
                                        duel.topo[duel.cemente2[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 1;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(1, duel.abuelos[duel.cemente2[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popo[duel.cemente2[i]] = 2;
                                        duel.fopo[duel.cemente2[i]] = 0;
                                        duel.topo[duel.cemente2[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 1;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 2 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(0, duel.abudeckfs[duel.cemente2[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popof[duel.cemente2[i]] = 2;
                                        duel.fopof[duel.cemente2[i]] = 0;
                                        duel.topof[duel.cemente2[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 3;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 2 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(1, duel.abudeckfs[duel.cemente2[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popof[duel.cemente2[i]] = 2;
                                        duel.fopof[duel.cemente2[i]] = 0;
                                        duel.topof[duel.cemente2[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 3;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                //////////////////////////////////
                // CEMENTERIO DEL JUGADOR -> VALOR PEDIDO


                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 1 && duel.cemente[i] < 60){
                            if (duel.mostrardato(0, duel.players[duel.cemente[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.ppla[duel.cemente[i]] = 6;
                                        duel.fpla[duel.cemente[i]] = 0;
                                        duel.tpla[duel.cemente[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 0;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 1 && duel.cemente[i] < 60){
                            if (duel.mostrardato(1, duel.players[duel.cemente[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.ppla[duel.cemente[i]] = 6;
                                        duel.fpla[duel.cemente[i]] = 0;
                                        duel.tpla[duel.cemente[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 0;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 3 && duel.cemente[i] < 60){
                            if (duel.mostrardato(0, duel.mideckfs[duel.cemente[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.pplaf[duel.cemente[i]] = 6;
                                        duel.fplaf[duel.cemente[i]] = 0;
                                        duel.tplaf[duel.cemente[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 2;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 3 && duel.cemente[i] < 60){
                            if (duel.mostrardato(1, duel.mideckfs[duel.cemente[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.pplaf[duel.cemente[i]] = 6;
                                        duel.fplaf[duel.cemente[i]] = 0;
                                        duel.tplaf[duel.cemente[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 2;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // reacomoda el cementerio del oponente en caso de haber huecos
                for (int i = 0; i < 75; i++){
                    if (duel.cemente2[i] == 60){
                        if (i < 74){
                            if (duel.cemente2[i + 1] < 60){
                                duel.cemente2[i] = duel.cemente2[i + 1];
                                duel.ccemente2[i] = duel.ccemente2[i + 1];
                                duel.cemente2[i + 1] = 60;
                            }
                        }
                    }
                }

                // reacomoda el cementerio del jugador en caso de haber huecos
                for (int i = 0; i < 75; i++){
                    if (duel.cemente[i] == 60){
                        if (i < 74){
                            if (duel.cemente[i + 1] < 60){
                                duel.cemente[i] = duel.cemente[i + 1];
                                duel.ccemente[i] = duel.ccemente[i + 1];
                                duel.cemente[i + 1] = 60;
                            }
                        }
                    }
                }
            }

            // cancelación
            else{
                duel.quioac(117);
                duel.activa2 = 0;
                duel.efca[4] = -1;
            }
        }
    }


	public void activaso450(){

			if(duel.activa2==450){
			   //Calculamos el mayor ATK de los monstruos en juego
			    int mac=0;
			   		for (int m=0;m<=59;m++){
				   		if (duel.mostrardato(0,duel.abuelos[m])>mac && duel.popo[m]==5){
				   			mac =duel.mostrardato(0,duel.abuelos[m]);
				   		}
			   		}
			   		for (int m=0;m<=14;m++){
				   		if (duel.mostrardato(0,duel.abudeckfs[m])>mac && duel.popof[m]==5){
				   			mac =duel.mostrardato(0,duel.abudeckfs[m]);
				   		}
			   		}
			   		//Si llega a 1800, buscamos en el cementerio un monstruo con ese ATK
			   	boolean fl3=false;
			   	if (mac>=1800){
				   	for (int m=0;m<=74;m++){
				   		if (duel.ccemente2[m]==0 && duel.cemente2[m]<60){
				   		if (duel.mostrardato(0,duel.abuelos[duel.cemente2[m]])==mac){
				   		if (duel.mostrardetalle(1,duel.abuelos[duel.cemente2[m]]).equals("Magica")==false){
				   		if (duel.mostrardetalle(1,duel.abuelos[duel.cemente2[m]]).equals("Trampa")==false){
				   			duel.popo[duel.cemente2[m]]=2;
				   			duel.fopo[duel.cemente2[m]]=0;
				   			duel.topo[duel.cemente2[m]]=0;
				   			for (int n=0;n<5;n++){
				   				if (duel.ca1opo[n]==60){
				   				duel.ca1opo[n]=duel.cemente2[m];
				   				duel.clasi2[n]=1;
				   				if (duel.activa2==450){
				   			   	for (int p=19;p>=0;p--){
				   					if (duel.cadena[p]<60 && duel.ccadena[p]==0 && duel.pcadena[p]==0 && duel.abuelos[duel.cadena[p]].equals(duel.tonombres[450])){
				   					   for (int z=0;z<5;z++){
				   			   		if (duel.ca2opo[z]==duel.cadena[p]){
				   			   			duel.eligio2[z]=duel.ca1opo[n];duel.celigio2[z]=1;				   		
				   			   			break;
				   			   		}
				   			   		}
				   					break;
				   			   	}
				   				}
				   				}
				   				for (int y=0;y<=duel.totequip-1;y++){
				   			   	duel.equipo2[n][y]=0;
				   			   	}

				   			   	if (duel.abuelos[duel.ca1opo[n]].equals(duel.tonombres[453])){
				   			   		duel.atacar2[n]=2;
				   			   	}else{
				   			   		duel.atacar2[n]=1;
				   			   	}
				   				break;
				   				}
				   			}
				   				
				   			duel.cemente2[m]=60;
				   			duel.retardo(100);
			   	   		duel.quioca(450);duel.activa2=0;
			   	   		fl3=true;
			   	   		break;
				   		}
				   		}
				   		}
				   		}
				   	}
			   	}
			   	   if (fl3==false){
				   	   if (mac>=1800){
				   			for (int m=0;m<=74;m++){
				   		if (duel.ccemente2[m]==2 && duel.cemente2[m]<60){
				   		if (duel.mostrardato(0,duel.abudeckfs[duel.cemente2[m]])==mac){
				   		if (duel.mostrardetalle(1,duel.abudeckfs[duel.cemente2[m]]).equals("Magica")==false){
				   		if (duel.mostrardetalle(1,duel.abudeckfs[duel.cemente2[m]]).equals("Trampa")==false){
				   		duel.popof[duel.cemente2[m]]=2;
				   		duel.fopof[duel.cemente2[m]]=0;
				   		duel.topof[duel.cemente2[m]]=0;
				   		for (int n=0;n<5;n++){
				   			if (duel.ca1opo[n]==60){
				   			duel.ca1opo[n]=duel.cemente2[m];
				   			duel.clasi2[n]=3;
				   			if (duel.activa2==450){
				   		   	for (int p=19;p>=0;p--){
				   				if (duel.cadena[p]<60 && duel.ccadena[p]==0 && duel.pcadena[p]==0 && duel.abuelos[duel.cadena[p]].equals(duel.tonombres[450])){
				   				   for (int z=0;z<5;z++){
				   		   		if (duel.ca2opo[z]==duel.cadena[p]){
				   		   			duel.eligio2[z]=duel.ca1opo[n];duel.celigio2[z]=3;				   		
				   		   			break;
				   		   		}
				   		   		}
				   				break;
				   		   	}
				   			}
				   			}
				   			for (int y=0;y<=duel.totequip-1;y++){
				   		   	duel.equipo2[n][y]=0;
				   		   	}
				   		   	duel.atacar2[n]=1;
				   		   
				   		   	break;
				   			}
				   		}
				   			
				   		duel.cemente2[m]=60;
				   		duel.retardo(100);
				   		duel.quioca(450);duel.activa2=0;
				   		   break;
				   		}
				   		}
				   		}
				   		}
				   	}
			   		}
			   	}
			 
			   	//Compactamos el cementerio
			   	for (int m=0;m<75;m++){
			   		if (duel.cemente2[m]==60 && m<74){
			   			if (duel.cemente2[m+1]<60){
			   			duel.cemente2[m]=duel.cemente2[m+1];
			   			duel.ccemente2[m]=duel.ccemente2[m+1];
			   			duel.cemente2[m+1]=60;
			   			}
			   		}
			   	}
			   
			}
	}
	public void activaso118(){
		if (duel.activa2==118){
		   int nsil=0;//cartas tonombres[258] en el lado oponente
		   	for (int m=0;m<duel.ppla.length;m++){
		   		if (duel.popo[m]==3 && duel.fopo[m]==0 && duel.abuelos[m].equals(duel.tonombres[258])){
		   			nsil++;
		   		}
		   	}
		   	int nf=0;
		   	for (int m=0;m<=59;m++){
				   if (duel.abuelos[m].equals("")==false && duel.popo[m]==0 && nf<2){
					   duel.popo[m]=1;
					   duel.retardo(100);
					   nf++;
				   }
			   }
		  	if (nf==2){
		  		duel.lp1=duel.lp1+(nsil*500); 
		    	duel.quioac(118);duel.activa2=0;
		  	}   
		  	if (nf<2){
		  		if (duel.selecion==4){
		  			if (duel.smultiidioma("Español").equals("Español")){
		  			    duel.cartelesvarios("Tu oponente no puede robar mas cartas.Has Ganado el Duelo!");
		  			}else{	
		  			    duel.cartelesvarios("Your opponent can not draw more cards.You win the duel!");
		  			}
		  			duel.resulmodt(1,2);
		  		}
		  	}
		}  
	}
	public void activaso139(){
		if (duel.activa2==139){
		   int nsil=0;//cartas tonombres[258] en el lado oponente
		   	for (int m=0;m<duel.ppla.length;m++){
		   		if (duel.popo[m]==3 && duel.fopo[m]==0 && duel.abuelos[m].equals(duel.tonombres[258])){
		   			nsil++;
		   		}
		   	}
		   	int nf=0;
		   	for (int m=0;m<=59;m++){
				   if (duel.abuelos[m].equals("")==false && duel.popo[m]==0 && nf<1){
					   duel.popo[m]=1;
					   duel.retardo(100);
					   nf++;
				   }
			   }
		  	if (nf==1){
		  		duel.lp1=duel.lp1+(nsil*500); 
		    	duel.quioac(139);duel.activa2=0;
		  	}   
		  	if (nf<1){
		  		if (duel.selecion==4){
		  			if (duel.smultiidioma("Español").equals("Español")){
		  			    duel.cartelesvarios("Tu oponente no puede robar mas cartas.Has Ganado el Duelo!");
		  			}else{	
		  			    duel.cartelesvarios("Your opponent can not draw more cards.You win the duel!");
		  			}
		  			duel.resulmodt(1,2);
		  		}
		  	}
		}
		  
	}
	public void activaso433(){
	    if (duel.activa2==433){
	    	int wd = (int) (Math.random() * 6) + 1;
			 if (duel.numani==0){
		    	duel.numani=wd;
		        duel.nframe=1;
		        duel.settip=3;
		    }
			 duel.retardot(1100); 	 
		   for (int m=0;m<=duel.ca1mio.length-1;m++){
				   if (duel.ca1opo[m]<60){
					   if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==0 && duel.fpla[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
				   }
			   }
		   
		    	duel.quioac(433);duel.activa2=0;	
		    	if (duel.numani>0 && duel.activa2==0){
		    		duel.numani=0;
		    	}
		    } 
		    
	}
	public void activaso434(){
		if (duel.activa2==434){
			 int wd = (int) (Math.random() * 6) + 1;
			 if (duel.numani==0){
		    	duel.numani=wd;
		        duel.nframe=1;
		        duel.settip=3;
		    }
			 duel.retardot(1100);
				   for (int m=0;m<=duel.ca1mio.length-1;m++){
						   if (duel.ca1mio[m]<60){
							   if (duel.clasi[m]==1 && duel.fpla[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }

							   if (duel.clasi[m]==0 && duel.fopo[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
							   if (duel.clasi[m]==3 && duel.fplaf[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
							   if (duel.clasi[m]==2 && duel.fopof[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
						   }
					   }
			   
			    	duel.quioac(434);duel.activa2=0;	
			    	if (duel.numani>0 && duel.activa2==0){
			    		duel.numani=0;
			    	}
			    } 
	}
	public void activaso167(){
		if (duel.activa2==167){
			 int fase = duel.nphase;
			 int fase2 = 0;
			 if (duel.nphase==9){
				 fase2 = 1;
			 }
			 for (int m=0;m<=duel.ca1mio.length-1;m++){
				   if (duel.ca1opo[m]<60){
					   if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==0 && duel.fpla[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
				   }
			   }
		    	duel.quioac(167);duel.activa2=0;	      	
		}
		  
	}
	public void activaso170y172(){
		
		 if (duel.activa2==172){
		    	if (duel.ataca<60){
					   duel.equipo1[duel.ataca][34]=duel.equipo1[duel.ataca][34]+1;
				   }
		    	duel.quioac(172);duel.activa2=0;	
		 }
		 if (duel.activa2==170){
		    	if (duel.ataco2<60){
					   duel.equipo1[duel.ataco2][32]=duel.equipo1[duel.ataco2][32]+1;
				   }
		    	duel.quioac(170);duel.activa2=0;	
		 }
		  
	}
	public void activaso292(){
		 if (duel.activa2==292){
			   if (duel.ataca<60){
		    		duel.equipo1[duel.ataca][44]=duel.equipo1[duel.ataca][44]+1;        			    		 
		    	}else{
		    		for(int p=0;p<5;p++){
		    			if (duel.ca1mio[p]<60){
		    			   boolean flz=false;
		    			   if (duel.clasi[p]==1 && duel.fpla[duel.ca1mio[p]]==0 && duel.tpla[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==0 && duel.fopo[duel.ca1mio[p]]==0 && duel.topo[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==3 && duel.fplaf[duel.ca1mio[p]]==0 && duel.tplaf[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==2 && duel.fopof[duel.ca1mio[p]]==0 && duel.topof[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (flz==true){
		    				    duel.equipo1[p][44]=duel.equipo1[p][44]+1; 
		    				    break;
		    			   }
		    			}
		    		 }
		    	}
		    	duel.quioac(292);duel.activa2=0;	
		 }
		  
	}
	public void activaso168y169() {
		
	    if (duel.activa2==169){
	    	if (duel.ataca2<60 && duel.ataco2<60){
	    	   if (duel.ca1opo[duel.ataca2]<60){
	    		   boolean flz=false;
	    		   if (duel.clasi2[duel.ataca2]==1 && duel.fopo[duel.ca1opo[duel.ataca2]]==0 && duel.topo[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==0 && duel.fpla[duel.ca1opo[duel.ataca2]]==0 && duel.tpla[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==3 && duel.fopof[duel.ca1opo[duel.ataca2]]==0 && duel.topof[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==2 && duel.fplaf[duel.ca1opo[duel.ataca2]]==0 && duel.tplaf[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   for (int k=0;k<5;k++){
	    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataca2] && duel.clasi2[k]==duel.clasi2[duel.ataca2]){
			    		if (flz==true){
			    		   duel.equipo2[k][31]=duel.equipo2[k][31]+1;
			    		}
	    		   }
	    		   }
	    	   }
	    	}
	    	
	    	if (duel.ataca<60 && duel.ataco<60){
	    		if (duel.ca1opo[duel.ataco]<60){
		    		   boolean flz=false;
		    		   if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   for (int k=0;k<5;k++){
		    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataco] && duel.clasi2[k]==duel.clasi2[duel.ataco]){
				    		if (flz==true){
				    		   duel.equipo2[k][31]=duel.equipo2[k][31]+1;
				    		}
		    		   }
		    		   }
		    	   }
	    	}
	    	
	    	 duel.quioac(169);duel.activa2=0;		
	    }
	    if (duel.activa2==168){
	    	if (duel.ataca<60 && duel.ataco<60){
	    		if (duel.ca1opo[duel.ataco]<60){
		    		   boolean flz=false;
		    		   if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   for (int k=0;k<5;k++){
		    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataco] && duel.clasi2[k]==duel.clasi2[duel.ataco]){
				    		if (flz==true){
				    		   duel.equipo2[k][30]=duel.equipo2[k][30]+1;
				    		}
		    		   }
		    		   }
		    	  }
	    	}
	    	 duel.quioac(168);duel.activa2=0;
	    }
	}


/**
 * Activation handlers for the opponent's cards: each one applies its effect
 * and then resets the activation state.
 */
    
    public void activaso206y207y171(){
    	//Cartas 206, 207 y 171.
            if (duel.activa2==206){
                    if (duel.ataca<60 && duel.ataco<60 && duel.ca1opo[duel.ataco]<60){//Si hay ataque directo y ataca algún monstruo.
                    int baja=0;
                    if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==7 ){//Y es Fire.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==7 ){//Y es Fire.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==7 ){//Y es Fire.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==7 ){//Y es Fire.
                            baja=1;
                    }
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataco] && duel.clasi2[t]==duel.clasi2[duel.ataco] && baja==1)
                                    duel.equipo2[t][37]=duel.equipo2[t][37]+1;	
                    }
                    }
			//Poner tarjetas en el cementerio.
            duel.quioac(206);
            duel.activa2=0;
            }
            if (duel.activa2==207){
                    if (duel.ataca2<60 && duel.ataco2<60 && duel.ca1opo[duel.ataca2]<60){//Si hay ataque directo y ataca algún monstruo.
                    int baja=0;
                    if (duel.clasi2[duel.ataca2]==1 && duel.fopo[duel.ca1opo[duel.ataca2]]==0 && duel.topo[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==0 && duel.fpla[duel.ca1opo[duel.ataca2]]==0 && duel.tpla[duel.ca1opo[duel.ataca2]]==0){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==3 && duel.fopof[duel.ca1opo[duel.ataca2]]==0 && duel.topof[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==2 && duel.fplaf[duel.ca1opo[duel.ataca2]]==0 && duel.tplaf[duel.ca1opo[duel.ataca2]]==0){//Y es Water.
                            baja=1;
                        }
                    // This loop covers slots 0 to 4, as does the loop for the ataca pair.
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataca2] && duel.clasi2[t]==duel.clasi2[duel.ataca2] && baja==1)
                            duel.equipo2[t][38]=duel.equipo2[t][38]+1;	
                    }
                    }
                    if (duel.ataca<60 && duel.ataco<60 && duel.ca1opo[duel.ataco]<60){//Si hay ataque directo y ataca algún monstruo.
                    int baja=0;
                    if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==0){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==0){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==0){//Y es Water.
                            baja=1;
                    }
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataco] && duel.clasi2[t]==duel.clasi2[duel.ataco] && baja==1)
                            duel.equipo2[t][38]=duel.equipo2[t][38]+1;	
                    }
                    }
			//Poner tarjetas en el cementerio.
            duel.quioac(207);
            duel.activa2=0;
            }
            if (duel.activa2==171){
                    //Cuenta las bajas del oponente.
                    int sumb=0;
                    for (int hj=0;hj<=45;hj++){
                            if (duel.popo[hj]==5 && !duel.mostrardetalle(1, duel.abuelos[hj]).equals("Magica") && !duel.mostrardetalle(1, duel.abuelos[hj]).equals("Trampa")){//Si Baja.
                                    sumb+=1;
                            }
                            if (hj<15 && duel.popof[hj]==5){//Si Baja.
                                    sumb+=1;
                            }
                    }
			if (duel.ataca2<60 && duel.ataco2<60 && duel.ca1opo[duel.ataca2]<60){//Si hay ataque directo y ataca algún monstruo.
                    int baja=0;
                    if (duel.clasi2[duel.ataca2]==1 && duel.fopo[duel.ca1opo[duel.ataca2]]==0 && duel.topo[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==0 && duel.fpla[duel.ca1opo[duel.ataca2]]==0 && duel.tpla[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==3 && duel.fopof[duel.ca1opo[duel.ataca2]]==0 && duel.topof[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataca2]==2 && duel.fplaf[duel.ca1opo[duel.ataca2]]==0 && duel.tplaf[duel.ca1opo[duel.ataca2]]==0 ){//Y es Water.
                            baja=1;
                    }
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataca2] && duel.clasi2[t]==duel.clasi2[duel.ataca2] && baja==1)
                                    duel.equipo2[t][33]=duel.equipo2[t][33]+sumb;	
                    }
                    }
			if (duel.ataca<60 && duel.ataco<60 && duel.ca1opo[duel.ataco]<60){//Si hay ataque directo y ataca algún monstruo.
                    int baja=0;
                    if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==0 ){//Y es Water.
                            baja=1;
                    }
                    if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==0 ){//Y es Water.
                            baja=1;
                    }
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataco] && duel.clasi2[t]==duel.clasi2[duel.ataco] && baja==1)
                                    duel.equipo2[t][33]=duel.equipo2[t][33]+sumb;	
                    }
                    }
			//Poner tarjetas en el cementerio.
                    duel.quioac(171);	
                    duel.activa2=0;
            }
    }
	
    public void activaso364y366y459(){
    	//Cartas 364, 366 y 459.
		if (duel.activa2==364){
			duel.haymo(0, 1);
			int ayuda=0;
			ayuda2:
			for (int hk=0;hk<5;hk++){
				if (duel.ca1opo[hk]<60 && duel.aumento(hk,0,0)==duel.hayo[0][3]){//Si monstruos atacan por su 1er atributo máximo.
					if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],0,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],2,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],1,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],3,1,"nada");
						ayuda=1;
						break ayuda2;
					}
				}	
			}
				if (ayuda==0){//Si nadie ataca por su primer atributo máximo.
					for (int hk=0;hk<5;hk++){
						if (duel.ca1opo[hk]<60){
							if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],0,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],2,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],1,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],3,1,"nada");
								break;
							}
						}	
					}
				}
            duel.quioca(364);
        }
		if (duel.activa2==366){
			duel.haymo(0, 1);
			int ayuda=0;
			ayuda2:
			for (int hk=0;hk<5;hk++){
				if (duel.ca1opo[hk]<60 && duel.aumento(hk,0,0)==duel.hayo[0][3]){//Si monstruos atacan por su 1er atributo máximo.
					if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],0,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],2,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],1,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],3,1,"nada");
						ayuda=1;
						break ayuda2;
					}
				}	
			}
				if (ayuda==0){//Si nadie ataca por su primer atributo máximo.
					for (int hk=0;hk<5;hk++){
						if (duel.ca1opo[hk]<60){
							if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],0,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],2,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],1,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],3,1,"nada");
								break;
							}
						}	
					}
				}
            duel.quioca(366);
        }
		if (duel.activa2==459){
			duel.haymo(0, 1);
			int ayuda=0;
			ayuda2:
			for (int hk=0;hk<5;hk++){
				if (duel.ca1opo[hk]<60 && duel.aumento(hk,0,0)==duel.hayo[0][3]){//Si monstruos atacan por su 1er atributo máximo.
					if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],0,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],2,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],1,1,"nada");
						ayuda=1;
						break ayuda2;
					}
					if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						duel.equiparo(duel.ca1opo[hk],3,1,"nada");
						ayuda=1;
						break ayuda2;
					}
				}	
			}
				if (ayuda==0){//Si nadie ataca por su primer atributo máximo.
					for (int hk=0;hk<5;hk++){
						if (duel.ca1opo[hk]<60){
							if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],0,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==3 && duel.fopof[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],2,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==0 && duel.fpla[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],1,1,"nada");
								break;
							}
							if (duel.clasi2[hk]==2 && duel.fplaf[duel.ca1opo[hk]]==0){//Si no tienen equipados.
								duel.equiparo(duel.ca1opo[hk],3,1,"nada");
								break;
							}
						}	
					}
				}
            duel.quioca(459);
        }
	}
    
    
    public void activaso488(){
    	//Carta 488: destruye los monstruos equipados.
    	if (duel.activa2==488) {
            for (int jh=0;jh<=duel.ca1mio.length-1;jh++){
                if (duel.ca1mio[jh]<60){//MIO
                    if (duel.tieneeq(duel.ca1mio[jh],duel.clasi[jh])==1){//Si está equipado.
                        duel.destruir(duel.ca1mio[jh],duel.clasi[jh]);
                        duel.redibujar();
                    }
                }
            }
            for (int jh=0;jh<=4;jh++){
            	if (duel.ca1opo[jh]<60){//OPONENTE.
            		if (duel.clasi2[jh]==1){//Si está en 1er espacio OPONENTE.
            			if (duel.tieneeq(duel.ca1opo[jh],0)==1){//Si está equipado.
            				duel.destruir(duel.ca1opo[jh],duel.clasi2[jh]-1);
            			}
            		}
            		if (duel.clasi2[jh]==0){//Si está en 2do espacio OPONENTE.
            			if (duel.tieneeq(duel.ca1opo[jh],1)==1){//Si está equipado.
            				duel.destruir(duel.ca1opo[jh],duel.clasi2[jh]+1);
            			}
            		}
            		if (duel.clasi2[jh]==3){//Si está en 1er espacio direct attack OPONENTE.
            			if (duel.tieneeq(duel.ca1opo[jh],2)==1){//Si está equipado.
            				duel.destruir(duel.ca1opo[jh],duel.clasi2[jh]-1);
            			}
            		}
            		if (duel.clasi2[jh]==2){//Si está en 2do espacio direct attack OPONENTE.
            			if (duel.tieneeq(duel.ca1opo[jh],3)==1){//Si está equipado.
            				duel.destruir(duel.ca1opo[jh],duel.clasi2[jh]+1);
            			}
            		}
            	}
            }
            duel.quioac(488);
        	duel.activa2=0;
        }
    }
    
    
    public void activaso506(){
    	//Carta 506: invoca un monstruo al terreno del oponente.
		if (duel.activa2==506){
			int baja=0;
				ayuda:
					for (int mn=0;mn<duel.abuelos.length;mn++){
						if (duel.abuelos[mn]!=null && !duel.abuelos[mn].equals("") && ((duel.popo[mn]==0 || duel.popo[mn]==1) && duel.abuelos[mn].equals(duel.tonombres[505]))){
							for (int jm=0;jm<5;jm++){
								if (duel.ca1opo[jm]==60){
									duel.ca1opo[jm]=mn;
									duel.clasi2[jm]=1;	
									duel.position2[jm]=0;//Posición ataque.
									for (int kl=0;kl<=duel.totequip-1;kl++){//Borra los equipados.
										duel.equipo2[jm][kl]=0;
									}
									duel.atacar2[jm]=1;//Resetea si ha sido atacado en este turno.
									duel.popo[mn]=2;//Monstruo a terreno
									duel.fopo[mn]=0;
									duel.topo[mn]=0;
									duel.rrme=3;
									duel.retardo(0);
									duel.scamos(duel.abuelos[mn]);
									break;
								}
							}
							baja=1;
							break ayuda;
						}
					}
				if (baja==0){//Si no se encontró la primera carta, busca la segunda.
					for (int mn=0;mn<duel.abuelos.length;mn++){
						if (duel.abuelos[mn]!=null && !duel.abuelos[mn].equals("") && ((duel.popo[mn]==0 || duel.popo[mn]==1) && duel.abuelos[mn].equals(duel.tonombres[504]))){
							for (int jm=0;jm<5;jm++){
								if (duel.ca1opo[jm]==60){
									duel.ca1opo[jm]=mn;
									duel.clasi2[jm]=1;	
									duel.position2[jm]=0;//Posición ataque.
									for (int kl=0;kl<=duel.totequip-1;kl++){//Borra los equipados.
										duel.equipo2[jm][kl]=0;
									}
									duel.atacar2[jm]=1;//Resetea si ha sido atacado en este turno.
									duel.popo[mn]=2;//Monstruo a terreno
									duel.fopo[mn]=0;
									duel.topo[mn]=0;
									duel.rrme=3;
									duel.retardo(0);
									duel.scamos(duel.abuelos[mn]);
									break;
								}
							}
							break;
						}
					}
				}
			duel.quioac(506);
        	duel.activa2=0;
        }
    }
	

/*
 * Activation handlers for the opponent's side: each one checks that its card is the
 * pending activation, equips or moves a matching card on the opponent's field, and then
 * closes out the activation.
 */
	public void activaso507(){
		int i;
		int j;
		int k;
		if (duel.activa2==507){
			// look for the card named tonombres[505] first, then fall back to tonombres[504]
			k=0;
			for (i=0;i<5;i++){
				if (duel.ca1opo[i]<60){
					if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0){
						if (duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[505])){
							duel.equiparo(duel.ca1opo[i],0,1,"nada");
							k=1;
							break;
						}}
					else if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0){
						if (duel.players[duel.ca1opo[i]].equals(duel.tonombres[505])){
							duel.equiparo(duel.ca1opo[i],1,1,"nada");
							k=1;
							break;
						}}}}
			if (k==0){
				for (j=0;j<5;j++){
					if (duel.ca1opo[j]<60){
						if (duel.clasi2[j]==1 && duel.fopo[duel.ca1opo[j]]==0){
							if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[504])){
								duel.equiparo(duel.ca1opo[j],0,1,"nada");
								break;
							}}
						else if (duel.clasi2[j]==0 && duel.fpla[duel.ca1opo[j]]==0){
							if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[504])){
								duel.equiparo(duel.ca1opo[j],1,1,"nada");
								break;
							}}}}}
			duel.quioca(507);
		}}
		
	public void activaso489(){
		if (duel.activa2==489){
			if (duel.ataca<60){
				duel.ataca=60;
				duel.ataco=60;
				duel.nphase=10;
			}
			duel.quioac(489);
			duel.activa2=0;
		}
	}
	
	public void activaso497(){
		int i;
		int j;
		if (duel.activa2==497){
			if (duel.ataca<60){
				if (duel.ca1mio[duel.ataca]<60){
					if (duel.clasi[duel.ataca]==1){
						duel.tpla[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==3){
						duel.tplaf[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==0){
						duel.topo[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==2){
						duel.topof[duel.ca1mio[duel.ataca]]=7;
					}
				}
				duel.ataca=60;
				duel.ataco=60;
			}		
			duel.haymo(0,1);
			// j doubles as the "found" flag: set to 1 right before leaving the inner loop
			nopo:for (i=0;i<5;i++){
				for (j=0;j<5;j++){
					if (duel.ca1opo[j]<60){
						if (duel.aumento(j,0,0)==duel.hayo[i][3]){
							if (duel.clasi2[j]==1 && duel.fopo[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],0,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==3 && duel.fopof[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],2,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==0 && duel.fpla[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],1,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==2 && duel.fplaf[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],3,1,"nada");
								j=1;
								break;
							}
						}}}
				if (j==1){
					break nopo;
				}
			}
			duel.quioca(497);
			duel.activa2=0;
		}				
	}
	


    public void activaso58y384() {
        int spfusiono;
        if ((duel.activa2 == 58) || (duel.activa2 == 384)) {
    				if (duel.abudeckfs[0].equals(duel.tonombres[307])) {
    					spfusiono = duel.spfusiono(307, 305, 306);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[305]))) {
    								duel.fusiondoro(307, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[306]))) {
    								duel.fusiondoro(307, i, 0);
    								break;
    							}
    						}
    					}
    				} else {
    					spfusiono = 0;
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[426]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(426, 235, 425);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[235]))) {
    								duel.fusiondoro(426, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[425]))) {
    								duel.fusiondoro(426, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[432]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(432, 430, 431);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[430]))) {
    								duel.fusiondoro(432, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[431]))) {
    								duel.fusiondoro(432, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[455]) && (duel.popof[0] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(455, 454, 382);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[454]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[382]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    					}
    				} else if (duel.abudeckfs[1].equals(duel.tonombres[455]) && (duel.popof[1] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(455, 454, 382);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[454]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[382]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[486]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(486, 485, 485);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[485]))) {
    								duel.fusiondoro(486, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[485]))) {
    								duel.fusiondoro(486, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[14]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(14, 16, 25);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[16]))) {
    								duel.fusiondoro(14, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[25]))) {
    								duel.fusiondoro(14, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[309]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(309, 80, 308);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[80]))) {
    								duel.fusiondoro(309, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[308]))) {
    								duel.fusiondoro(309, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[2].equals(duel.tonombres[18]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(18, 17, 23);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[17]))) {
    								duel.fusiondoro(18, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[23]))) {
    								duel.fusiondoro(18, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[3].equals(duel.tonombres[424]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(424, 84, 423);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[84]))) {
    								duel.fusiondoro(424, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[423]))) {
    								duel.fusiondoro(424, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[397]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(397, 147, 396);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[147]))) {
    								duel.fusiondoro(397, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[396]))) {
    								duel.fusiondoro(397, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[222]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(222, 223, 224);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[223]))) {
    								duel.fusiondoro(222, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[224]))) {
    								duel.fusiondoro(222, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[218]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(218, 165, 217);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[165]))) {
    								duel.fusiondoro(218, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[217]))) {
    								duel.fusiondoro(218, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[138]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(138, 136, 137);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[136]))) {
    								duel.fusiondoro(138, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[137]))) {
    								duel.fusiondoro(138, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[66]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(66, 75, 76);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[75]))) {
    								duel.fusiondoro(66, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[76]))) {
    								duel.fusiondoro(66, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[2]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(2, 15, 37);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[15]))) {
    								duel.fusiondoro(2, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[37]))) {
    								duel.fusiondoro(2, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[2].equals(duel.tonombres[229]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(229, 213, 157);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[213]))) {
    								duel.fusiondoro(229, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[157]))) {
    								duel.fusiondoro(229, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[3].equals(duel.tonombres[242]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(242, 240, 241);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[240]))) {
    								duel.fusiondoro(242, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[241]))) {
    								duel.fusiondoro(242, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[101]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(101, 111, 112);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[111]))) {
    								duel.fusiondoro(101, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[112]))) {
    								duel.fusiondoro(101, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[368]) && (duel.popof[0] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(368, 69, 367);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[367]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    					}
    				} else if (duel.abudeckfs[1].equals(duel.tonombres[368]) && (duel.popof[1] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(368, 69, 367);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[367]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[381]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(381, 69, 192);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(381, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[192]))) {
    								duel.fusiondoro(381, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[281]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(281, 3, 280);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[3]))) {
    								duel.fusiondoro(281, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[280]))) {
    								duel.fusiondoro(281, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[124]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(124, 5, 65);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[5]))) {
    								duel.fusiondoro(124, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[65]))) {
    								duel.fusiondoro(124, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[106]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(106, 9, 113);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[9]))) {
    								duel.fusiondoro(106, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[113]))) {
    								duel.fusiondoro(106, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[85]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(85, 78, 86);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[78]))) {
    								duel.fusiondoro(85, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[86]))) {
    								duel.fusiondoro(85, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[28]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(28, 3, 30);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[3]))) {
    								duel.fusiondoro(28, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[30]))) {
    								duel.fusiondoro(28, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[21]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(21, 24, 36);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[24]))) {
    								duel.fusiondoro(21, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[36]))) {
    								duel.fusiondoro(21, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[499]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusionox3(499, 0, 0, 0);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (spfusiono == 0) {
    					if (duel.activa2 == 58) {
    						duel.quioac(58);
    					}
    					if (duel.activa2 == 384) {
    						duel.quioca(384);
    					}
    					duel.activa2 = 0;
    				}
    	}		
    }

    public void activaso498() {
        if (duel.activa2 == 498) {
            for (int i = 0; i < 60; i++) {
                if (duel.popo[i] == 0 && duel.mostrardato(0, duel.abuelos[i]) >= 3000) {
                    duel.destruir(i, 0);
                    break;
                }
                if (duel.popo[i] == 0 && duel.mostrardato(0, duel.abuelos[i]) >= 2500) {
                    duel.destruir(i, 0);
                    break;
                }
            }
            duel.quioac(498);
            return;
        }
    }

    public void activaso522() {
        if (duel.activa2 == 522) {
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] < 60 && duel.ef2n522[i] == -1) {
                    if (duel.aumento(i, 0, 0) + duel.aumento(i, 0, 1) >= 3000) {
                        int pp = 0;
                        if (duel.clasi2[i] == 1) {
                            if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Guerrero Bestia")) {
                                pp = 1;
                            } else if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Bestia")) {
                                pp = 1;
                            }
                        }
                        if (duel.clasi2[i] == 0) {
                            if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Guerrero Bestia")) {
                                pp = 1;
                            } else if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Bestia")) {
                                pp = 1;
                            }
                        }
                        if (duel.clasi2[i] == 3) {
                            if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Guerrero Bestia")) {
                                pp = 1;
                            } else if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Bestia")) {
                                pp = 1;
                            }
                        }
                        if (duel.clasi2[i] == 2) {
                            if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Guerrero Bestia")) {
                                pp = 1;
                            } else if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Bestia")) {
                                pp = 1;
                            }
                        }
                        if (pp == 1) {
                            duel.ef2n522[i] = duel.aumento(i, 0, 1);
                            duel.equipo2[i][76]++;
                            break;
                        }
                    }
                }
            }
            duel.quioac(522);
            return;
        }
    }

    public void activaso408() {
        if (duel.activa2 == 408) {
            duel.haymo(1, 1);
            int i = 0;
            while (true) {
                // 60 marks that no matching monster was found
                if (i > 4) {
                    i = 60;
                    break;
                }
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1) {
                        if (duel.aumento(i, 1, 0) == duel.haym[0][3]) {
                            duel.ef2nch[0] = duel.ca1mio[i];
                            duel.ef2nch[1] = 0;
                            break;
                        }
                    } else if (duel.clasi[i] == 0) {
                        if (duel.aumento(i, 1, 0) == duel.haym[0][3]) {
                            duel.ef2nch[0] = duel.ca1mio[i];
                            duel.ef2nch[1] = 1;
                            break;
                        }
                    } else if (duel.clasi[i] == 3) {
                        if (duel.aumento(i, 1, 0) == duel.haym[0][3]) {
                            duel.ef2nch[0] = duel.ca1mio[i];
                            duel.ef2nch[1] = 2;
                            break;
                        }
                    } else if (duel.clasi[i] == 2 && duel.aumento(i, 1, 0) == duel.haym[0][3]) {
                        duel.ef2nch[0] = duel.ca1mio[i];
                        duel.ef2nch[1] = 3;
                        break;
                    }
                }
                i++;
            }
            // i is 60 only when no own slot matched; nothing moves, and quioac(408) still runs.
            if (i < 60) {
                for (int j = 0; j <= 4; j++) {
                    if (duel.ca1opo[j] != 60) {
                        continue;
                    }
                    duel.ca1opo[j] = duel.ca1mio[i];
                    duel.clasi2[j] = duel.ef2nch[1];
                    for (int k = 0; k <= duel.totequip - 1; k++) {
                        duel.equipo2[j][k] = duel.equipo1[i][k];
                        if (k == 73) {
                            duel.poli2[j] = duel.poli[i];
                            duel.poli[i] = -1;
                        }
                    }
                    if (duel.ef2nch[1] == 1) {
                        duel.popo[duel.ca1mio[i]] = 2;
                    }
                    if (duel.ef2nch[1] == 3) {
                        duel.popof[duel.ca1mio[i]] = 2;
                    }
                    if (duel.ef2nch[1] == 0) {
                        duel.ppla[duel.ca1mio[i]] = 6;
                    }
                    if (duel.ef2nch[1] == 2) {
                        duel.pplaf[duel.ca1mio[i]] = 6;
                    }
                    if (duel.clasi2[j] == 0 && duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 2;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.clasi2[j] == 1 && duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 2;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.clasi2[j] == 0 && !duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 1;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.clasi2[j] == 1 && !duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 1;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.clasi2[j] == 2) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 1;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.clasi2[j] == 3) {
                        if (duel.atacar2[j] > -1) {
                            duel.atacar2[j] = 1;
                            System.out.println("atacar2" + j + ":" + duel.atacar2[j]);
                        } else {
                            duel.atacar2[j] = 0;
                        }
                    }
                    if (duel.position2[j] < 1) {
                        duel.position2[j] = duel.position2[j] + 1;
                    }
                    duel.ca1mio[i] = 60;
                    break;
                }
                duel.quioac(408);
                return;
            }
            duel.quioac(408);
        }
    }

    public void activaso435() {
        if (duel.activa2 == 435) {
            int puntos = 0;
            int i = 0;
            for (i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "") {
                    if (duel.popo[i] == 1 && puntos < 8) {
                        if (!duel.abuelos[i].equals(duel.tonombres[436])) {
                            if (!duel.mostrardetalle(1, duel.abuelos[i]).equals("Magica")) {
                                if (!duel.mostrardetalle(1, duel.abuelos[i]).equals("Trampa")) {
                                    puntos = puntos + duel.mostrardato(2, duel.abuelos[i]);
                                    duel.destruir(i, 0);
                                }
                            }
                        }
                    } else if (puntos >= 8) {
                        i = 60;
                    }
                }
            }
            for (i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "") {
                    if (duel.popo[i] == 2 && puntos < 8) {
                        puntos = puntos + duel.mostrardato(2, duel.abuelos[i]);
                        duel.destruir(i, 0);
                    } else if (puntos >= 8) {
                        i = 60;
                    }
                }
            }
            if (puntos >= 8) {
                for (i = 0; i < 60; i++) {
                    if (duel.abuelos[i] != "" && duel.popo[i] == 1 && duel.abuelos[i].equals(duel.tonombres[436])) {
                        for (int j = 0; j < 5; j++) {
                            if (duel.ca1opo[j] == 60) {
                                duel.ca1opo[j] = i;
                                duel.clasi2[j] = 1;
                                duel.position2[j] = 0;
                                for (int x = 0; x <= duel.totequip - 1; x++) {
                                    duel.equipo2[j][x] = 0;
                                }
                                duel.popo[i] = 2;
                                duel.fopo[i] = 0;
                                duel.topo[i] = 0;
                                duel.rrme = 3;
                                duel.retardo(0);
                                duel.scamos(duel.abuelos[i]);
                                j = 5;
                            }
                        }
                        i = 60;
                    }
                }
            }
            duel.quioac(435);
            duel.activa2 = 0;
            return;
        }
    }

    public void activaso437() {
        if (duel.activa2 == 437) {
            int puntos = 0;
            int i = 0;
            for (i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "") {
                    if (duel.popo[i] == 1 && puntos < 8) {
                        if (!duel.abuelos[i].equals(duel.tonombres[438])) {
                            if (!duel.mostrardetalle(1, duel.abuelos[i]).equals("Magica")) {
                                if (!duel.mostrardetalle(1, duel.abuelos[i]).equals("Trampa")) {
                                    puntos = puntos + duel.mostrardato(2, duel.abuelos[i]);
                                    duel.destruir(i, 0);
                                }
                            }
                        }
                    } else if (puntos >= 8) {
                        i = 60;
                    }
                }
            }
            for (i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "") {
                    if (duel.popo[i] == 2 && puntos < 8) {
                        puntos = puntos + duel.mostrardato(2, duel.abuelos[i]);
                        duel.destruir(i, 0);
                    } else if (puntos >= 8) {
                        i = 60;
                    }
                }
            }
            if (puntos >= 8) {
                for (i = 0; i < 60; i++) {
                    if (duel.abuelos[i] != "" && duel.popo[i] == 1 && duel.abuelos[i].equals(duel.tonombres[438])) {
                        for (int j = 0; j < 5; j++) {
                            if (duel.ca1opo[j] == 60) {
                                duel.ca1opo[j] = i;
                                duel.clasi2[j] = 1;
                                duel.position2[j] = 0;
                                for (int x = 0; x <= duel.totequip - 1; x++) {
                                    duel.equipo2[j][x] = 0;
                                }
                                duel.popo[i] = 2;
                                duel.fopo[i] = 0;
                                duel.topo[i] = 0;
                                duel.rrme = 3;
                                duel.retardo(0);
                                duel.scamos(duel.abuelos[i]);
                                j = 5;
                            }
                        }
                        i = 60;
                    }
                }
            }
            duel.quioac(437);
            duel.activa2 = 0;
            return;
        }
    }

    public void activaso451() {
        if (duel.activa2 == 451) {
            boolean eee = false;
            int i = 0;
            for (i = 0; i <= 74; i++) {
                if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                    if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")) {
                        if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[51]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[52]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[117]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[408])) {
                            duel.popo[duel.cemente2[i]] = 1;
                            duel.fopo[duel.cemente2[i]] = 0;
                            duel.topo[duel.cemente2[i]] = 7;
                            duel.cemente2[i] = 60;
                            eee = true;
                            i = 75;
                        }
                    }
                }
            }
            if (!eee) {
                for (i = 0; i <= 74; i++) {
                    if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")) {
                            if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[100]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[118]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[279]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[409])) {
                                duel.popo[duel.cemente2[i]] = 1;
                                duel.fopo[duel.cemente2[i]] = 0;
                                duel.topo[duel.cemente2[i]] = 7;
                                duel.cemente2[i] = 60;
                                eee = true;
                                i = 75;
                            }
                        }
                    }
                }
            }
            if (!eee) {
                for (i = 0; i <= 74; i++) {
                    if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")) {
                            duel.popo[duel.cemente2[i]] = 1;
                            duel.fopo[duel.cemente2[i]] = 0;
                            duel.topo[duel.cemente2[i]] = 7;
                            duel.cemente2[i] = 60;
                            i = 75;
                        }
                    }
                }
            }
            for (i = 0; i < 75; i++) {
                if (duel.cemente2[i] == 60 && i < 74 && duel.cemente2[i + 1] < 60) {
                    duel.cemente2[i] = duel.cemente2[i + 1];
                    duel.ccemente2[i] = duel.ccemente2[i + 1];
                    duel.cemente2[i + 1] = 60;
                }
            }
            duel.quioca(451);
            duel.activa2 = 0;
            return;
        }
    }

    public void activaso452() {
        if (duel.activa2 == 452) {
            boolean eee = false;
            int i = 0;
            for (i = 0; i <= 74; i++) {
                if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                    if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")) {
                        if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[450]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[335]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[266]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[198])) {
                            duel.popo[duel.cemente2[i]] = 1;
                            duel.fopo[duel.cemente2[i]] = 0;
                            duel.topo[duel.cemente2[i]] = 7;
                            duel.cemente2[i] = 60;
                            eee = true;
                            i = 75;
                        }
                    }
                }
            }
            if (!eee) {
                for (i = 0; i <= 74; i++) {
                    if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")) {
                            if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[378]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[195]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[172]) || duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[197])) {
                                duel.popo[duel.cemente2[i]] = 1;
                                duel.fopo[duel.cemente2[i]] = 0;
                                duel.topo[duel.cemente2[i]] = 7;
                                duel.cemente2[i] = 60;
                                eee = true;
                                i = 75;
                            }
                        }
                    }
                }
            }
            if (!eee) {
                for (i = 0; i <= 74; i++) {
                    if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")) {
                            duel.popo[duel.cemente2[i]] = 1;
                            duel.fopo[duel.cemente2[i]] = 0;
                            duel.topo[duel.cemente2[i]] = 7;
                            duel.cemente2[i] = 60;
                            i = 75;
                        }
                    }
                }
            }
            for (i = 0; i < 75; i++) {
                if (duel.cemente2[i] == 60 && i < 74 && duel.cemente2[i + 1] < 60) {
                    duel.cemente2[i] = duel.cemente2[i + 1];
                    duel.ccemente2[i] = duel.ccemente2[i + 1];
                    duel.cemente2[i + 1] = 60;
                }
            }
            duel.quioca(452);
            duel.activa2 = 0;
            return;
        }
    }

    public synchronized void activaso485() {
        int si = 0;
        if (duel.activa2 == 485) {
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i] != null && duel.abuelos[i] != "") {
                    if (duel.popo[i] == 1 && duel.abuelos[i].equals(duel.tonombres[485]) && si == 0) {
                        si = si + 1;
                        duel.destruir(i, 0);
                    }
                }
            }
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i] != null && duel.abuelos[i] != "") {
                    if (duel.popo[i] == 0 && duel.abuelos[i].equals(duel.tonombres[485]) && si > 0) {
                        si = si + 1;
                        duel.popo[i] = 1;
                        duel.fopo[i] = 7;
                    }
                }
            }
            if (si > 2) {
                duel.quioca(485);
                duel.activa2 = 0;
            }
        }
    }

	//Cuantos de @agua@
	@Override
	public void activaso431(){
		if (duel.activa2==431){
			int numfinal=(int)(Math.random()*2)+1;
			duel.numani=numfinal;
			duel.nframe=1;
			duel.settip=2;
			
			if (duel.numani==2) 
				duel.retardot(3500);
			else
				duel.retardot(1750);
			
			if (duel.numani==2) 
				duel.retardot(3500);
			else
				duel.retardot(1750);
			
			int perdp=0;
	        if (numfinal==2){

				for (int j=0; j<=duel.ca1mio.length-1; j++){ //POR CADA PLAYER EXTRA
	        		if (duel.ca1mio[j]<60){ //SOLO SI NO HAY ESPACIOS
	        			duel.destruir(duel.ca1mio[j], duel.clasi[j]);
	        			duel.redibujar();
	        		}
				}
	        }
			else{
				for (int j=0; j<=duel.ca1mio.length-1; j++){ //POR CADA PLAYER DEL OPONENTE
					if (duel.ca1opo[j]<60){
						perdp+=duel.aumento(j, 0, 0);
						
						if (duel.clasi2[j] == 1 || duel.clasi2[j] == 3){ //SI ES UN MONSTRUO
							duel.destruir(duel.ca1opo[j], duel.clasi2[j]-1);
						}
						if (duel.clasi2[j] == 0 || duel.clasi2[j] == 2){ //SI ES UNA TRAMPA O MAGICCA
							duel.destruir(duel.ca1opo[j], duel.clasi2[j]+1);
						}
						
						duel.redibujar();
			}}
				if (perdp>0) { //HACE DAÑO
					perdp=(int) perdp/2;
					duel.lp1c=perdp;
					duel.lp1=duel.lp1-duel.lp1c;
					duel.lp1c=0;
					duel.retardo(100);
				}
			}
	        duel.quioca(431); 
			}		
	}
	
	//Cosmic Flutterfly
	@Override
	public void activaso492(){
		int contar=0;
		
		for (int j=0; j<=4; j++){
			if (duel.activa2==492 && duel.ca1opo[j]<60 && duel.clasi2[j]==1){
				if (duel.popo[duel.ca1opo[j]]==2 && duel.fopo[duel.ca1opo[j]]==0){
					
					if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[490])) //NIÑA FLALIS
					for (int i=0; i<=4; i++){
						if (duel.ca2opo[i]<60 && duel.eligio2[i]==duel.ca1opo[j]  && duel.abuelos[duel.ca2opo[i]].equals(duel.tonombres[494]) && duel.poli2[i]==4){ //495 solo lvl 4
							duel.destruir(duel.ca1opo[j], 0);
							contar=1;
							break;
						}
					}
			}}}
		if (contar==1){
			for (int i=0; i<60; i++){
				if (duel.popo[i]==1 && duel.abuelos[i].equals(duel.tonombres[492])){ //Cosmic Flutterfly
					duel.insertarespecialopo(i, 1, 0, 0);
					duel.quioca(492);
					break;
				}
			}
		}
	}
	
	//Cosmic Butterfly
	@Override
	public void activaso493(){
		int contar=0;
		
		for (int j=0; j<=4; j++){
			if (duel.activa2==493 && duel.ca1opo[j]<60 && duel.clasi2[j]==1){
				if (duel.popo[duel.ca1opo[j]]==2 && duel.fopo[duel.ca1opo[j]]==0){
					
					if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[490])) //NIÑA FLALIS
					for (int i=0; i<=4; i++){
						if (duel.ca2opo[i]<60 && duel.eligio2[i]==duel.ca1opo[j]  && duel.abuelos[duel.ca2opo[i]].equals(duel.tonombres[494]) && duel.poli2[i]>5){ //495 solo lvl 6 o mas
							duel.destruir(duel.ca1opo[j], 0);
							contar=1;
							break;
						}
					}
			}}}
		if (contar==1){
			for (int i=0; i<60; i++){
				if (duel.popo[i]==1 && duel.abuelos[i].equals(duel.tonombres[493])){ //Cosmic Butterfly
					duel.insertarespecialopo(i, 1, 0, 0);
					duel.quioca(493);
					break;
				}
			}
		}
	}	
	
	//Kyutama y Niña FLALIS
	@Override
	public void activaso494(){
		if (duel.activa2==494) {
		boolean robar=false;
		for (int j=0; j<=59; j++){
			if (!duel.abuelos[j].equals("")){ //AQUI HAY CARTA
				boolean boca=false;
				if (duel.fopo[j]==0) boca=true;
		for (int i=0; i<=4; i++){
				if (duel.ca1opo[i]==j && duel.clasi2[i]==1 && boca==true && duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[490]) && duel.clasi2[i]==1){ //NIÑA FLALIS BABA
					
					//BUSCO SI EXISTE COMO MONSTRUO
					boolean eumo=false;
	UNOPM:				for (int i2=0; i2<5; i2++){
						if (duel.ca2opo[i2]<60 && duel.eligio2[i2]==duel.ca1opo[i] && duel.celigio2[i2]==1 && duel.abuelos[duel.ca2opo[i2]].equals(duel.tonombres[494])){ //Kyutama
							eumo=true;
						break UNOPM;
						}
					}
					
					if (eumo==false){
	FUEKY:			for (int i2=0; i2<5; i2++){
					if (duel.ca1opo[i2]==j && duel.clasi2[i2]==1){ //SE ROBA POR BABA
						
	MEQUI:			for (int j2=19; j2>-1; j2--){
					if (duel.activa2>0){ //UNA FORMA DE SABER SI YA ROBO KYUTAMA
						if (duel.cadena[j2]<60 && duel.ccadena[j2]==0){
							if (duel.numeracion(duel.abuelos[duel.cadena[j2]])==duel.activa2){ //ES KYUTAMA

								for (int j3=0; j3<5; j3++){
								if (duel.ca2opo[j3]==60) {
									duel.ca2opo[j3]=duel.cadena[j2];
									duel.popo[duel.cadena[j2]]=3;
									duel.fopo[duel.cadena[j2]]=0;
									duel.poli2[j3]=0;
									break;
								}}
								
								for (int j3=0; j3<5; j3++){
								if (duel.ca2opo[j3]==duel.cadena[j2]){ 
									duel.eligio2[j3]=duel.ca1opo[i2];
									duel.celigio2[j3]=duel.clasi2[i2];
									
									duel.equipo2[i2][73]=duel.equipo2[i2][73]+1; //UN NUMERO MAS EN CASA DE KYUTAMA
									
									duel.quioca(duel.activa2);
									duel.activa2=0; //PA QUE SOLO ROBE UNO
									robar=true;
									break;
								}
								}
								break MEQUI;
							}
						}
					}
					}
					break FUEKY;
					}}
					}
					
					if (robar==true) break;
				}
		}
			}
		if (robar==true) break;
		}
		}
	}

	//Ten'yi, Emperador del Mundo
	@Override
	public void activaso503(){
		if (duel.activa2==503) {
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[500])) { //Minion-Ben' Koka
					duel.destruir(j, 0);
					break;
				}			
			}
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[501])) { //Revina Fulmen Regina
					duel.destruir(j, 0);
					break;
				}			
			}
			boolean insert=false;
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[502])) { //Regicia ni-Tenyi
					duel.destruir(j, 0);
					insert=true;
					break;
				}			
			}
			
			if (insert==true){
				for (int j=0; j<60; j++)
					if (duel.popo[j]==1 && duel.abuelos[j].equals(duel.tonombres[503])) { //Ten'yi, Emperador del Mundo
						duel.insertarespecialopo(j, 1, 0, 0);
						duel.quioca(503);
					
					break;
				}
			}
		}
	}

/**
 * Card-activation handler for one side of a duel. All state it reads and writes is reached through
 * the BrivoLor reference; this class keeps no state of its own.
 */

	
	// For each equip card code, equips the first free monster of the matching type,
	// preferring one whose aumento value equals hayo[0][3].
	public void activasot(){
		
		

		if (duel.activa2==39){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Guerrero")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Guerrero");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Guerrero")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Guerrero");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Guerrero")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Guerrero");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Guerrero")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Guerrero");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Guerrero")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Guerrero");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Guerrero")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Guerrero");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Guerrero")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Guerrero");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Guerrero")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Guerrero");
								break;
							}
						}//if
					}//if
				}//for
			}//if

			duel.quioca(39);
		}//if
		
		
		if (duel.activa2==40){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Bestia")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Bestia");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Bestia")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Bestia");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Bestia")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Bestia");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Bestia")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Bestia");
							esta=true;
							break;
						}
					}//if
				}
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Bestia")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Bestia");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Bestia")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Bestia");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Bestia")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Bestia");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Bestia")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Bestia");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(40);
		}//if
		
		
		if (duel.activa2==41){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]) {
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Zombi")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Zombi");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Zombi")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Zombi");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Zombi")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Zombi");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Zombi")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Zombi");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Zombi")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Zombi");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Zombi")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Zombi");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Zombi")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Zombi");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Zombi")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Zombi");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(41);
		}//if
		
		
		if (duel.activa2==42){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Lanzador de Conjuros");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Lanzador de Conjuros");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Lanzador de Conjuros");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Lanzador de Conjuros");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Lanzador de Conjuros");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Lanzador de Conjuros");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Lanzador de Conjuros");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Lanzador de Conjuros");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(42);
		}//if
		
		
		if (duel.activa2==43){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Agua")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Agua");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Agua")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Agua");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Agua")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Agua");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Agua")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Agua");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Agua")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Agua");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Agua")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Agua");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Agua")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Agua");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Agua")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Agua");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(43);
		}//if
		
		
		if (duel.activa2==87){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Demonio")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Demonio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Demonio")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Demonio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Demonio")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Demonio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Demonio")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Demonio");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Demonio")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Demonio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Demonio")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Demonio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Demonio")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Demonio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Demonio")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Demonio");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(87);
		}//if
		
		
		if (duel.activa2==88){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Insecto");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Insecto");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(88);
		}//if
		
		
		if (duel.activa2==254){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Insecto");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Insecto")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Insecto");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Insecto");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Insecto")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Insecto");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(254);
		}//if
		
		
		if (duel.activa2==90){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Hada")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Hada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Hada")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Hada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Hada")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Hada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Hada")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Hada");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Hada")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Hada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Hada")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Hada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Hada")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Hada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Hada")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Hada");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(90);
		}//if
		
		
		
		if (duel.activa2==95){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Maquina");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Maquina");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(95);
		}//if
		
		
		if (duel.activa2==96){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Dinosaurio")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Dinosaurio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Dinosaurio")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Dinosaurio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Dinosaurio")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Dinosaurio");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Dinosaurio")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Dinosaurio");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Dinosaurio")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Dinosaurio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Dinosaurio")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Dinosaurio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Dinosaurio")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Dinosaurio");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Dinosaurio")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Dinosaurio");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(96);
		}//if
		
		
		
		if (duel.activa2==97){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Bestia Alada")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Bestia Alada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Bestia Alada")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Bestia Alada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Bestia Alada")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Bestia Alada");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Bestia Alada")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Bestia Alada");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Bestia Alada")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Bestia Alada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Bestia Alada")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Bestia Alada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Bestia Alada")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Bestia Alada");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Bestia Alada")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Bestia Alada");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			duel.quioca(97);
		}//if
		
		
		if (duel.activa2==154){
			duel.haymo(0,1);
			boolean esta=false;
			for (int i=0;i<5;i++){
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],0,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],2,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],1,0,"Maquina");
							esta=true;
							break;
						}
					}//if
					else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
						if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Maquina")==true){
							duel.equiparo(duel.ca1opo[i],3,0,"Maquina");
							esta=true;
							break;
						}
					}//if
				}//if
			}//for
			if (esta==false){
				for (int i=0;i<5;i++){
					if (duel.ca1opo[i]<60){
						if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],0,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==3&&duel.fopof[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],2,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==0&&duel.fpla[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],1,0,"Maquina");
								break;
							}
						}//if
						else if (duel.clasi2[i]==2&&duel.fplaf[duel.ca1opo[i]]==0){
							if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Maquina")==true){
								duel.equiparo(duel.ca1opo[i],3,0,"Maquina");
								break;
							}
						}//if
					}//if
				}//for
			}//if
			
			duel.quioca(154);
		}//if
		
		
		
	}//activasot






// Handles the opponent's elemental equip effects: each one first looks for a matching
// card in a slot whose aumento value equals hayo[0][3], then falls back to any matching slot.

    public void activasoa() {

        /////////////
        /////Agua///////
        ///////////////

        if (duel.activa2==131) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Agua");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Agua");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Agua");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Agua");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Agua");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Agua");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Agua");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Agua");
                            break;
                        }
                    }
                }
            }
            duel.quioca(131);
        }

        /////////////
        /////Viento///////
        ///////////////

        if (duel.activa2==158) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Viento");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Viento");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Viento");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Viento");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Viento");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Viento");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Viento");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Viento")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Viento");
                            break;
                        }
                    }
                }
            }
            duel.quioca(158);
        }

        /////////////
        /////Luz///////
        ///////////////

        if (duel.activa2==159) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Luz");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Luz");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Luz");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Luz");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Luz");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Luz");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Luz");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Luz")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Luz");
                            break;
                        }
                    }
                }
            }
            duel.quioca(159);
        }

        /////////////
        /////Fuego///////
        ///////////////

        if (duel.activa2==160) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Fuego");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Fuego");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Fuego");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Fuego");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Fuego");
                            break;
                        }
                    }
                }
            }
            duel.quioca(160);
        }

        /////////////
        /////Fuego///////
        ///////////////

        if (duel.activa2==253) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Fuego");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Fuego");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Fuego");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Fuego");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Fuego");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Fuego")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Fuego");
                            break;
                        }
                    }
                }
            }
            duel.quioca(253);
        }

        /////////////
        /////Oscuridad///////
        ///////////////

        if (duel.activa2==188) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Oscuridad");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Oscuridad");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Oscuridad");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Oscuridad");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Oscuridad");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Oscuridad");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Oscuridad");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Oscuridad")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Oscuridad");
                            break;
                        }
                    }
                }
            }
            duel.quioca(188);
        }

        /////////////
        /////Tierra///////
        ///////////////

        if (duel.activa2==214) {
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Tierra");
                            ve = 1;
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Tierra");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Tierra");
                            ve = 1;
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Tierra");
                            ve = 1;
                            break;
                        }
                    }
                }
            }
            if (ve==0){
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Tierra");
                            break;
                        }

                    } else if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.abudeckfs[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 2, 1,"Tierra");
                            break;
                        }
                    } else if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.players[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 1, 1,"Tierra");
                            break;
                        }
                    } else if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(1, duel.mideckfs[duel.ca1opo[i]]).equals("Tierra")) {
                            duel.equiparo(duel.ca1opo[i], 3, 1,"Tierra");
                            break;
                        }
                    }
                }
            }
            duel.quioca(214);
        }
    }
}
