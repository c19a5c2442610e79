package com.brivolor.maallasia;

/**
 * Each method acts only when duel.activa2 holds its own code, so calling one while another code is
 * pending does nothing. All state lives in duel and is changed in place.
 */
public class Duel_ActivaOpo implements FActivaOpo {
    BrivoLor duel;

    public void activaso498() {
        if (duel.activa2 == 498) {
            for (int i = 0; i < 60; i++) {
                if (duel.popo[i] == 0 && duel.mostrardato(0, duel.abuelos[i]) >= 3000) {
                    duel.destruir(i, 0);
                    break;
                }
                // Both tests sit in one iteration, so the first slot at 2500 or more wins; a 3000
                // entry further on gets no priority over it.
                if (duel.popo[i] == 0 && duel.mostrardato(0, duel.abuelos[i]) >= 2500) {
                    duel.destruir(i, 0);
                    break;
                }
            }
            duel.quioac(498);
            return;
        }
    }

    /**
     * Takes the first of the five opponent slots that is occupied (below 60), unmarked (ef2n522 of
     * -1), whose two aumento values sum to at least 3000, e.g. 1800 + 1200, and whose type is
     * "Guerrero Bestia" or "Bestia". At most one slot changes per call.
     */
    public void activaso522() {
        if (duel.activa2 == 522) {
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] < 60 && duel.ef2n522[i] == -1) {
                    if (duel.aumento(i, 0, 0) + duel.aumento(i, 0, 1) >= 3000) {
                        int pp = 0;
                        // clasi2 picks the array ca1opo indexes: 1 abuelos, 0 players, 3
                        // abudeckfs, 2 mideckfs. Any other value leaves pp at 0.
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
                            // Replacing -1 makes the check above skip this slot on later calls,
                            // unless the stored value is itself -1.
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

    /**
     * haymo(1, 1) runs first; the first occupied own slot whose aumento(i, 1, 0) equals haym[0][3]
     * then moves into the first opponent slot with ca1opo of 60.
     */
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
                            // The code is remapped on the move: clasi 1, 0, 3, 2 become 0, 1, 2, 3
                            // in ef2nch[1], and that value is what clasi2 receives below, not the
                            // original clasi.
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
            // i is 60 only when no own slot matched; the method then returns without quioac.
            if (i < 60) {
                for (int j = 0; j <= 4; j++) {
                    if (duel.ca1opo[j] != 60) {
                        continue;
                    }
                    duel.ca1opo[j] = duel.ca1mio[i];
                    duel.clasi2[j] = duel.ef2nch[1];
                    for (int k = 0; k <= duel.totequip - 1; k++) {
                        duel.equipo2[j][k] = duel.equipo1[i][k];
                        // poli is carried over once, at k == 73, and only when totequip exceeds
                        // 73; the source is set to -1 so the value is held by one side.
                        if (k == 73) {
                            duel.poli2[j] = duel.poli[i];
                            duel.poli[i] = -1;
                        }
                    }
                    // The card's index is marked in the array matching ef2nch[1]: popo or popof
                    // get 2, ppla or pplaf get 6.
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
                    // atacar2 of -1 or less becomes 0. Otherwise it becomes 2 for codes 0 and 1
                    // when the name equals tonombres[453], and 1 in every other case.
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
                    // Values below 1 go up by one: 0 becomes 1, -1 becomes 0.
                    if (duel.position2[j] < 1) {
                        duel.position2[j] = duel.position2[j] + 1;
                    }
                    duel.ca1mio[i] = 60;
                    break;
                }
                // Reached after a move and also when all five opponent slots are full; in that
                // case nothing moves, yet quioac(408) still runs.
                duel.quioac(408);
                return;
            }
            return;
        }
    }

    /**
     * Destroys field entries with popo 1, except the tonombres[436] card and Magica or Trampa
     * types, then entries with popo 2, adding mostrardato(2, ...) until the total reaches 8. Only
     * then is the first popo 1 tonombres[436] card placed into an empty opponent slot.
     */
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
                                    // The total is checked only before each add, so it can pass 8:
                                    // 4 + 3 = 7, then one more 4 gives 11. Entries destroyed here
                                    // stay destroyed even if the total never reaches 8.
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
                        // With all five opponent slots full, the card is not placed, though the
                        // entries above were already destroyed.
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
                        // Ends both loops after the first matching card.
                        i = 60;
                    }
                }
            }
            duel.quioac(435);
            duel.activa2 = 0;
            return;
        }
    }

    /**
     * Same steps as activaso435, for code 437 and tonombres[438].
     */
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

    /**
     * Brings back one Magica card from cemente2 (75 entries, 60 for empty, only where ccemente2 is
     * 0). It tries the first four names, then the next four, then any Magica card. The chosen card
     * gets popo 1, fopo 0 and topo 7.
     */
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
            // One forward pass shifts each entry into an empty slot just before it, so a single
            // gap travels to the end: [a,60,b,c] becomes [a,b,60,c], then [a,b,c,60]. The i < 74
            // test keeps i + 1 inside 0–74.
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

    /**
     * Same steps as activaso451 with Trampa and its own two name groups.
     */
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

    /**
     * The first popo 1 entry named tonombres[485] is destroyed; every popo 0 entry with that name
     * then gets popo 1 and fopo 7.
     */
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
                    // si > 0 ties this pass to the first one: with nothing destroyed above, no
                    // entry is turned over.
                    if (duel.popo[i] == 0 && duel.abuelos[i].equals(duel.tonombres[485]) && si > 0) {
                        si = si + 1;
                        duel.popo[i] = 1;
                        duel.fopo[i] = 7;
                    }
                }
            }
            // Only the destroyed card plus at least two more turned over (si of 3 or more) ends
            // the effect; otherwise activa2 stays 485 and the next call runs both passes again.
            if (si > 2) {
                duel.quioca(485);
                duel.activa2 = 0;
            }
        }
    }
}
