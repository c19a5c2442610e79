package com.brivolor.maallasia;

/**
 * Each activaN method acts only when duel.activa equals N, so every method can be called on each
 * pass and the non-matching ones do nothing. The duel field must be assigned before any call.
 * Where a method finishes its effect it sets activa back to 0, which makes later calls no-ops.
 */
public class Duel_Activa implements FActiva {
    BrivoLor duel;

    public void activa99() {
        if (duel.activa == 99) {
            // lp1c is negative and is added, so lp1 drops by 600 (for example 4000 becomes 3400).
            // The message below carries the positive amount, 600.
            duel.lp1c = -600;
            duel.lp1 = duel.lp1 + duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 600, "", 0, 0, 0, "");
            duel.quiac(99);
            duel.activa = 0;
        }
    }

    public void activa100() {
        if (duel.activa == 100) {
            // Walks the five slots of ca1opo. A value of 60 or more means the slot is empty and is
            // skipped.
            for (int i = 0; i <= 4; i++) {
                if (duel.ca1opo[i] < 60) {
                    // A flag of 7 is cleared to 0 on the first pass that sees it, so this branch
                    // runs once per flag. The resource name is built from the index, for example
                    // index 12 gives "cpp120207".
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 7) {
                        duel.fopo[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "0207", 1);
                        if (duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[70]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[105]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[107]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[109]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[263]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[275])) {
                            if (duel.spao(duel.numeracion(duel.abuelos[duel.ca1opo[i]])) == 1) {
                                // Adds the card to the first cadena entry equal to 60, which marks
                                // a free entry. If all 20 entries are taken, nothing is added and
                                // nothing is reported.
                                for (int i2 = 0; i2 < 20; i2++) {
                                    if (duel.cadena[i2] == 60) {
                                        duel.cadena[i2] = duel.ca1opo[i];
                                        // ccadena records which array the name came from: 0 for
                                        // abuelos here, 1 for players further down. activa151
                                        // reads the name back from the matching array.
                                        duel.ccadena[i2] = 0;
                                        duel.pcadena[i2] = 0;
                                        duel.enviar(14, duel.cadena[i2], 1, 0, 0, 7, i2, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 7) {
                        duel.fopof[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "2207", 1);
                    }
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 7) {
                        duel.fpla[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "1607", 1);
                        if (duel.players[duel.ca1opo[i]].equals(duel.tonombres[70]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[105]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[107]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[109]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[263]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[275])) {
                            if (duel.spao(duel.numeracion(duel.players[duel.ca1opo[i]])) == 1) {
                                for (int i3 = 0; i3 < 20; i3++) {
                                    if (duel.cadena[i3] == 60) {
                                        duel.cadena[i3] = duel.ca1opo[i];
                                        duel.ccadena[i3] = 1;
                                        duel.pcadena[i3] = 0;
                                        duel.enviar(14, duel.cadena[i3], 0, 0, 0, 7, i3, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 7) {
                        duel.fplaf[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "3607", 1);
                    }
                }
            }
            // Clears efca[3] and reports it after all five slots have been handled, even when none
            // matched.
            duel.efca[3] = 0;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");
            duel.quica(100);
            duel.activa = 0;
        }
    }

    public void activa105() {
        if (duel.activa == 105 && duel.ali == 0) {
            // Only "Español" and "Portugues" have their own text; any other result from
            // smultiidioma shows the English prompt.
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona una carta magica boca arriba o abajo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione uma carta mágica virada para cima ou para baixo!");
            } else {
                duel.cartelesvarios("Select a Magic card face up or down!");
            }
            // Setting ali keeps the prompt from showing again on later calls while activa stays
            // 105.
            duel.ali = 1;
        }
    }

    public void activa107() {
        if (duel.activa == 107 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona un monstruo en el campo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione um monstro no campo!");
            } else {
                duel.cartelesvarios("Select a monster in the field!");
            }
            duel.ali = 1;
        }
    }

    public void activa109() {
        if (duel.activa == 109 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona un monstruo en el campo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione um monstro no campo!");
            } else {
                duel.cartelesvarios("Select a monster in the field!");
            }
            duel.ali = 1;
        }
    }

    public void activa117() {
        if (duel.activa == 117 && duel.efca2[4] != 1) {
            if (duel.ali == 0) {
                duel.ali = 1;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Llama un monstruo del cementerio");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Um monstro chama do cemitério");
                } else {
                    duel.cartelesvarios("Call a monster from the Graveyard!");
                }
                duel.asignarlista();
                duel.cart2sele4(0, 0, 0);
                duel.funmen();
            }
        } else if (duel.activa == 117 && duel.efca2[4] == 1) {
            duel.cartel = 0;
            duel.subsel = 0;
            duel.quiac(117);
            duel.activa = 0;
            duel.efca2[4] = -1;
        }
        // This message is sent on every call, whether or not activa is 117.
        duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "");
    }

    public void activa450() {
        if (duel.activa == 450) {
            int i = 0;
            while (true) {
                if (i >= duel.ca1mio.length) {
                    break;
                } else if (duel.ca1mio[i] == 60) {
                    break;
                } else {
                    i++;
                }
            }
            // ataca2 is set to 60 on every call while activa is 450, before the ali guard.
            duel.ataca2 = 60;
            if (duel.ali == 0) {
                duel.ali = 1;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Llama un monstruo del cementerio");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Um monstro chama do cemitério");
                } else {
                    duel.cartelesvarios("Call a monster from the Graveyard!");
                }
                duel.dot = 0;
                duel.asignarlista();
                duel.cart2sele4(0, 0, 0);
                duel.funmen();
            }
        }
    }

    public void activa451() {
        if (duel.activa == 451 && duel.ali == 0) {
            duel.ali = 1;
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Eligue 1 carta magica del cementerio!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Escolha 1 carta mágica do cemitério!");
            } else {
                duel.cartelesvarios("Select one magic card from your Graveyard");
            }
            duel.dot = 0;
            duel.asignarlista();
            duel.cart2sele4(0, 0, 0);
            duel.funmen();
        }
    }

    public void activa452() {
        if (duel.activa == 452 && duel.ali == 0) {
            duel.ali = 1;
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Eligue 1 carta trampa del cementerio!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Escolha 1 carta de armadilha do cemitério!");
            } else {
                duel.cartelesvarios("Select one trap card from your Graveyard");
            }
            duel.dot = 0;
            duel.asignarlista();
            duel.cart2sele4(0, 0, 0);
            duel.funmen();
        }
    }

    public void activa118() {
        if (duel.activa == 118) {
            int npj = 0;
            // npj counts entries with ppla 3 and fpla 0 whose name equals tonombres[258]. Each one
            // adds 500 to lp2, so 3 matches give 1500.
            for (int i2 = 0; i2 < duel.ppla.length; i2++) {
                if (duel.ppla[i2] == 3 && duel.fpla[i2] == 0) {
                    if (duel.players[i2].equals(duel.tonombres[258])) {
                        npj++;
                    }
                }
            }
            int robadas = 0;
            // Draws the first two non-empty entries in index order that still have ppla 0, moving
            // each one to state 1.
            for (int j = 0; j <= 59; j++) {
                if (!duel.players[j].equals("") && duel.ppla[j] == 0 && robadas < 2) {
                    duel.ppla[j] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, j, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    robadas++;
                    if (robadas > 1) {
                        break;
                    }
                }
            }
            // lp2 gains the bonus only when both draws succeed. The activa code is cleared only on
            // this path.
            if (robadas > 1) {
                duel.lp2 += npj * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, npj * 500, "", 0, 0, 0, "");
                duel.quiac(118);
                duel.activa = 0;
            }
            // With fewer than two draws the duel is lost. A single draw already made keeps ppla at
            // 1.
            if (robadas < 2) {
                duel.getContenidoHTML("en", "gop10", 1);
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
                    duel.retardo(0);
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
                    duel.retardo(0);
                } else {
                    duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
                    duel.retardo(0);
                }
                duel.resulmodt(2, 2);
            }
        }
    }

    public void activa139() {
        if (duel.activa == 139) {
            int npj = 0;
            for (int i2 = 0; i2 < duel.ppla.length; i2++) {
                if (duel.ppla[i2] == 3 && duel.fpla[i2] == 0) {
                    if (duel.players[i2].equals(duel.tonombres[258])) {
                        npj++;
                    }
                }
            }
            int activo = 0;
            int j = 0;
            // Like activa118, but only one draw is needed. The bonus is paid only if that draw
            // happens.
            while (true) {
                if (j > 59) {
                    break;
                } else if (!duel.players[j].equals("") && duel.ppla[j] == 0) {
                    duel.ppla[j] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, j, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    activo = 1;
                    break;
                } else {
                    j++;
                }
            }
            if (activo > 0) {
                duel.lp2 += npj * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, npj * 500, "", 0, 0, 0, "");
                duel.quiac(139);
                duel.activa = 0;
            }
            if (activo < 1) {
                duel.getContenidoHTML("en", "gop10", 1);
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
                    duel.retardo(0);
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
                    duel.retardo(0);
                } else {
                    duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
                    duel.retardo(0);
                }
                duel.resulmodt(2, 2);
            }
        }
    }

    public void activa150() {
        if (duel.activa == 150 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Descarta 1 carta de tu mano para activar el efecto!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Descarte 1 carta da sua mão para ativar o efeito!");
            } else {
                duel.cartelesvarios("Discard 1 card from your hand to active the effect!");
            }
            duel.ali = 1;
        }
    }

    public void activa151() {
        if (duel.activa == 151) {
            // lp2 drops by 1000, for example 8000 becomes 7000. lp2c goes back to 0 right after,
            // and the message carries the amount, 1000.
            duel.lp2c = 1000;
            duel.lp2 -= duel.lp2c;
            duel.lp2c = 0;
            duel.retardo(100);
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "");
            int destruida = 0;
            // Scans cadena from index 19 down to 0. The scan first looks for the entry whose
            // players name equals tonombres[151]. After that, the first lower occupied entry whose
            // card detail is "Trampa" is destroyed and the scan stops, so at most one card is
            // destroyed. If no entry matches, nothing is destroyed.
            int c = 19;
            while (true) {
                if (c <= -1) {
                    break;
                }
                // Entries equal to 60 are free and are skipped.
                if (duel.cadena[c] < 60) {
                    if (destruida == 1) {
                        // The name is read from players when ccadena is 1 and from abuelos when it
                        // is 0. This matches how activa100 fills ccadena.
                        if (duel.ccadena[c] == 1) {
                            if (duel.mostrardetalle(1, duel.players[duel.cadena[c]]).equals("Trampa")) {
                                // camo is taken before the entry is reset to 60, because after
                                // that the card index is no longer available.
                                duel.camo = duel.players[duel.cadena[c]];
                                duel.mmenn = 14;
                                duel.enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                                duel.destruir(duel.cadena[c], 1);
                                duel.cadena[c] = 60;
                                break;
                            }
                        } else if (duel.ccadena[c] == 0 && duel.mostrardetalle(1, duel.abuelos[duel.cadena[c]]).equals("Trampa")) {
                            duel.camo = duel.abuelos[duel.cadena[c]];
                            duel.mmenn = 14;
                            duel.enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                            duel.destruir(duel.cadena[c], 0);
                            duel.cadena[c] = 60;
                            break;
                        }
                    } else if (destruida == 0 && duel.players[duel.cadena[c]].equals(duel.tonombres[151])) {
                        destruida = 1;
                    }
                }
                c--;
            }
            duel.quiac(151);
            duel.activa = 0;
        }
    }

    public void activa167() {
        if (duel.activa == 167) {
            if (duel.ali == 0) {
                // The first call opens menu 8 and sets ali. The effect is applied on a later call,
                // once opcion has been set to something other than -1.
                duel.menun = 8;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("activa un efecto para tus montruos! \n Aumentar ATK en 200 o DEF en 500");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("ative um efeito para seus monstros! \n Aumenta o ATK em 200 ou a DEF em 500");
                } else {
                    duel.cartelesvarios("activate an effect for your monster \n Increase ATK by 200 or DEF BY 500");
                }
                duel.ali = 1;
                duel.funmen();
            }
            if (duel.opcion != -1) {
                // Every occupied ca1mio slot whose flag array (chosen by clasi) is 0 gets one
                // added to column opcion + 28 of its equipo1 row. For example, opcion 1 updates
                // column 29. Each clasi value pairs with one array: 1 with fpla, 0 with fopo, 3
                // with fplaf, 2 with fopof.
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1mio[i] < 60) {
                        if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                    }
                }
                duel.quiac(167);
                duel.cartel = 0;
                // opcion goes back to -1 and ali back to 0, so the next activation starts again
                // from the menu instead of reapplying the last choice.
                duel.opcion = -1;
                duel.ali = 0;
                duel.activa = 0;
            }
        }
    }

    public void activa168() {
        if (duel.activa == 168 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione 1 monstro virado para cima");
            } else {
                duel.cartelesvarios("Select a monster face up");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
    }

    public void activa169() {
        if (duel.activa == 169 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione 1 monstro virado para cima");
            } else {
                duel.cartelesvarios("Select a monster face up");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
    }

}
