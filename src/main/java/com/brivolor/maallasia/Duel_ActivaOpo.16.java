package com.brivolor.maallasia;

// Handles the opponent's elemental equip effects: each one first looks for a matching
// card in a slot whose aumento value equals hayo[0][3], then falls back to any matching slot.
public class Duel_ActivaOpo implements FActivaOpo {
    /**
     * The duel state that every check reads and every equiparo and quioca call updates. It has to
     * be set before activasoa runs, or the first access throws NullPointerException.
     */
    BrivoLor duel;

    /**
     * The element checks are separate ifs, not else-if, so activa2 is read again before each one.
     * If a call inside one block changed activa2 to another code handled below, that later block
     * would run in the same call. Blocks must keep their order if that matters.
     */
    public void activasoa() {

        /////////////
        /////Agua///////
        ///////////////

        if (duel.activa2==131) {
            // haymo(0,1) runs before any slot is examined. ve stays 0 until the preferred pass
            // equips a card.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                // Values of 60 or more are skipped before they are used as an index into the flag
                // arrays and the card arrays. Those lookups therefore only ever see values below
                // 60. Negative values are not filtered here.
                if (duel.ca1opo[i] >= 60) continue;
                // aumento is called only after haymo(0,1) has run above, and the first pass
                // accepts a slot only when its aumento value equals hayo[0][3]. Moving haymo after
                // this loop would change what both sides read.
                if (duel.aumento(i,0,0)==duel.hayo[0][3]) {

                    // clasi2[i] picks both the flag array and the card array, and the second
                    // argument to equiparo is not clasi2 itself: 1 uses fopo/abuelos with 0, 3
                    // uses fopof/abudeckfs with 2, 0 uses fpla/players with 1, and 2 uses
                    // fplaf/mideckfs with 3. A card is only considered while its flag entry is 0.
                    // Any other clasi2 value leaves the slot untouched.
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        // The element name is matched exactly and case-sensitively with equals. A
                        // null return from mostrardetalle would throw here rather than count as a
                        // mismatch.
                        if (duel.mostrardetalle(1, duel.abuelos[duel.ca1opo[i]]).equals("Agua")) {
                            duel.equiparo(duel.ca1opo[i], 0, 1,"Agua");
                            // ve marks that the first pass succeeded, which suppresses the
                            // fallback pass. The break stops at the lowest slot index that
                            // matches, so at most one card is equipped per activation.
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
            // Reached only when the first pass equipped nothing. This pass rescans all five slots
            // without the aumento test. Slots that matched aumento and had the right element were
            // already taken in pass one, so while the state read here is unchanged, this pass can
            // only pick a slot whose aumento differs.
            if (ve==0){
                // If neither pass finds a slot with the element, nothing is equipped and the block
                // still falls through to quioca.
                for (int i = 0; i <5; i++) {
                    if (duel.ca1opo[i] >= 60) continue;
                    // Same clasi2 mapping to flag array, card array and equiparo mode as in the
                    // first pass.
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
            // quioca receives the same code tested above, and it runs whether or not any card was
            // equipped. Changing one of the two numbers without the other splits them.
            duel.quioca(131);
        }

        /////////////
        /////Viento///////
        ///////////////

        if (duel.activa2==158) {
            // Same two-pass procedure as the Agua block, with "Viento" and code 158.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                // Preferred pass: only slots whose aumento value equals hayo[0][3].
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
            // Fallback for Viento, run only when the preferred pass equipped nothing.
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
            // Runs with or without a successful equip, using the same code as the test above.
            duel.quioca(158);
        }

        /////////////
        /////Luz///////
        ///////////////

        if (duel.activa2==159) {
            // Same two-pass procedure, with "Luz" and code 159.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                // Preferred pass: only slots whose aumento value equals hayo[0][3].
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
            // Fallback for Luz, run only when the preferred pass equipped nothing.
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
            // Runs with or without a successful equip, using the same code as the test above.
            duel.quioca(159);
        }

        /////////////
        /////Fuego///////
        ///////////////

        if (duel.activa2==160) {
            // Same two-pass procedure, with "Fuego" and code 160.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                // Preferred pass: only slots whose aumento value equals hayo[0][3].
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
            // Fallback for Fuego, run only when the preferred pass equipped nothing.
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
            // Runs with or without a successful equip, using the same code as the test above.
            duel.quioca(160);
        }

        /////////////
        /////Fuego///////
        ///////////////

        if (duel.activa2==253) {
            // Code 253 runs the same procedure as code 160 and also equips "Fuego". Both codes
            // lead to the same result.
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
            // Fallback for code 253, with the same rules as the 160 block.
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
            // Passes 253, not 160, even though the element is the same.
            duel.quioca(253);
        }

        /////////////
        /////Oscuridad///////
        ///////////////

        if (duel.activa2==188) {
            // Same two-pass procedure, with "Oscuridad" and code 188.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                // Preferred pass: only slots whose aumento value equals hayo[0][3].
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
            // Fallback for Oscuridad, run only when the preferred pass equipped nothing.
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
            // Runs with or without a successful equip, using the same code as the test above.
            duel.quioca(188);
        }

        /////////////
        /////Tierra///////
        ///////////////

        if (duel.activa2==214) {
            // Same two-pass procedure, with "Tierra" and code 214.
            duel.haymo(0,1); int ve = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] >= 60) continue;
                // Preferred pass: only slots whose aumento value equals hayo[0][3].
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
            // Fallback for Tierra, run only when the preferred pass equipped nothing.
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
            // Runs with or without a successful equip, using the same code as the test above.
            duel.quioca(214);
        }
    }
}
