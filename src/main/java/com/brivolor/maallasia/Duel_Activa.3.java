package com.brivolor.maallasia;

/**
 * Activation handlers for the numbered card effects. Each handler checks the
 * active effect, then either shows a prompt in the player's language or
 * applies damage, healing, destruction or field changes through the shared
 * duel object.
 */
public class Duel_Activa implements FActiva{
BrivoLor duel;

public void activa170() {
        if (duel.activa == 170) {
            // ali is set to 1 after the prompt, so repeated calls while this effect stays active
            // show it only once. cs[0] = 60 clears the earlier selection.
            if (duel.ali == 0) {
                // Any language other than Español or Portugues falls back to English.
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

public void activa171() {
        if (duel.activa == 171 && duel.ali == 0) {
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

public void activa172() {
        if (duel.activa == 172) {
            // Column 34 of the attacker's equipo2 row goes up by one, and the same row and column
            // are sent with message 25.
            duel.equipo2[duel.ataca2][34] += 1;
            duel.enviar(25, 0, 0, 0, 0, 0, duel.ataca2, 0, 0, 34, 0, 0, 0, 0, "", 0, 0, 0, "");
            duel.quiac(172);
            // Setting activa to 0 last stops this handler's guard from matching again; quiac
            // receives the effect number first.
            duel.activa = 0;

        }
    }

public void activa180() {
        if (duel.activa == 180) {
            duel.efca[0] = 1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            duel.quiac(180);
            duel.activa = 0;

        }
    }

public void activa181() {
        if (duel.activa == 181) {
            // The slot written in efca is the same number sent with message 23. Handlers 180, 181
            // and 182 use slots 0, 1 and 4.
            duel.efca[1] = 1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 1, 0, "");
            duel.quiac(181);
            duel.activa = 0;

        }
    }

public void activa182() {
        if (duel.activa == 182) {
                duel.efca[4] = 1;
                duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "");
                duel.quiac(182);
            duel.activa = 0;

        }
    }

public void activa183() {
        if (duel.activa == 183) {
            for (int i = 0; i <= duel.ca2mio.length - 1; i++) {
                if (duel.ca2mio[i] < 60) {
                    duel.ppla[duel.ca2mio[i]] = 1;
                    // The request key joins cpp, the card index, a side digit (1 for players, 0
                    // for abuelos), the new state and 70. Card 12 set to state 1 gives cpp121170.
                    duel.getContenidoHTML("en", "cpp" + duel.ca2mio[i] + "1" + duel.ppla[duel.ca2mio[i]] + "70", 1);
                    // 60 marks an empty slot: every index check here accepts only 0 to 59, and
                    // cleared selections are set back to 60.
                    duel.ca2mio[i] = 60;
                    duel.eligio[i] = 60;
                    duel.retardo(100);

                }
            }
            for (int i = 0; i <= duel.ca2opo.length - 1; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.popo[duel.ca2opo[i]] = 1;
                    duel.fopo[duel.ca2opo[i]] = 7;
                    duel.getContenidoHTML("en", "cpp" + duel.ca2opo[i] + "0" + duel.popo[duel.ca2opo[i]] + "70", 1);
                    duel.ca2opo[i] = 60;
                    duel.eligio2[i] = 60;
                    duel.retardo(100);

                }
            }
            for (int i = 0; i < 60; i++) {
                // Only the first state-4 card found goes back to state 1. At each index the
                // abuelos side is checked before the players side, and the break ends the search
                // for both.
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.popo[i] = 1;
                    duel.fopo[i] = 7;
                    duel.getContenidoHTML("en", "cpp" + i + "0" + duel.popo[i] + "70", 1);
                    duel.retardo(100);
                    break;
                }
                 else if (duel.players[i]!=""&&duel.ppla[i] == 4) {
                    duel.ppla[i] = 1;

                    duel.getContenidoHTML("en", "cpp" + i + "1" + duel.ppla[i] + "70", 1);
                    duel.retardo(100);

                    break;
                }
            }
            // Effect slot 3 is set to -1 in both efca and efca2, and the same slot number 3 goes
            // out with both messages.
            duel.efca[3] = -1;
            duel.efca2[3] = -1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");
             duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");

            duel.quiac(183);
            duel.activa = 0;

        }
    }

public void activa184() {
        if (duel.activa == 184 && duel.ali == 0) {

                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona una carta de magica o de trampa!");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione uma carta mágica ou armadilha!");
                } else {
                    duel.cartelesvarios("Selects a trap card or magic card!");
                }
                duel.ali = 1;
        }
    }

public void activa195() {
        // This handler also serves effect 335 with the same prompt.
        if ((duel.activa == 195||duel.activa==335)&& duel.ali == 0) {

                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona 1 monstruo de tu oponente");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione 1 monstro do seu oponente");
                } else {
                    duel.cartelesvarios("Select a monster from your opponent");
                }
                duel.ali = 1;
        }
    }

public void activa196() {
        if (duel.activa == 196 && duel.ali == 0) {

                // The two-card deck pick is offered only while both dea slots hold 60 and cartel
                // and menun are 0. Otherwise the player is asked for a monster on the field.
                if (duel.dea[0] == 60 && duel.dea[1] == 60 && duel.cartel == 0 && duel.menun == 0) {
                    if (duel.smultiidioma("Español").equals("Español")) {
                        duel.cartelesvarios("Eligue 2 cartas trampa/magica del deck!");
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        duel.cartelesvarios("Escolha 2 cartas de armadilha/mágica do baralho!");
                    } else {
                        duel.cartelesvarios("Select two trap/magic card from your deck");
                    }
                    duel.dot = 0;
                    duel.asignarlista();
                    duel.cart2sele4(0, 0, 0);
                    duel.funmen();

                } else {
                    if (duel.smultiidioma("Español").equals("Español")) {
                        duel.cartelesvarios("Eligue un monstruo en tu campo!");
                        duel.funmen();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        duel.cartelesvarios("Escolha um monstro em seu campo!");
                        duel.funmen();
                    } else {
                        duel.cartelesvarios("Select a monster in your field");
                        duel.funmen();
                    }
                }

                duel.ali = 1;
        }
    }

public void activa197() {
        if (duel.activa == 197) {
            // With no attacker (ataca2 is 60) no damage is dealt, but the effect still finishes
            // below.
            if (duel.ataca2 < 60) {
                // lp1c holds the loss as a negative number. An aumento of 1200 lowers lp1 by 1200,
                // while the message carries the positive 1200.
                duel.lp1c = -duel.aumento(duel.ataca2, 0, 0);
                duel.lp1 += duel.lp1c;
                duel.scamoslp();
                duel.retardo(100);
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.aumento(duel.ataca2, 0, 0), "", 0, 0, 0, "");
                // The attacker's atacar2 flag is reset before ataca2 is overwritten with 60,
                // because the index is lost after that.
                duel.atacar2[duel.ataca2] = 0;
                duel.ataca2 = 60;
                duel.ataco2 = 60;
                duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            }
            duel.quiac(197);
            duel.activa = 0;

        }
    }

public void activa198() {
        if (duel.activa == 198) {
            duel.ataca2 = 60;
            duel.ataco2 = 60;
            duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            for (int i = 0; i <= 4; i++) {
                if (duel.ca1opo[i] < 60) {
                    // Each occupied opponent zone is destroyed with the partner class value: 1 and
                    // 0 swap, as do 3 and 2. This happens only when the matching topo, tpla, topof
                    // or tplaf flag is 0.
                    if (duel.clasi2[i] == 1 && duel.topo[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                    }
                    if (duel.clasi2[i] == 0 && duel.tpla[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                    }
                    if (duel.clasi2[i] == 3 && duel.topof[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                    }
                    if (duel.clasi2[i] == 2 && duel.tplaf[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                    }
                }
            }
            duel.quiac(198);
            duel.activa = 0;

        }
    }

public void activa202() {
        if (duel.activa == 202) {

            if (duel.ataca2 < 60) {
                duel.lp2c = duel.aumento(duel.ataca2, 0, 0);
                duel.lp2 += duel.lp2c;
                duel.scamoslp();
                duel.retardo(100);
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, duel.aumento(duel.ataca2, 0, 0), "", 0, 0, 0, "");
            }
            duel.quiac(202);
            duel.activa = 0;

        }
    }

public void activa206() {
        if (duel.activa == 206) {
            if (duel.ali == 0) {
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

public void activa207() {
        if (duel.activa == 207 && duel.ali == 0) {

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

public void activa263() {
        if (duel.activa == 263&& duel.ali == 0) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona una carta trampa boca arriba o abajo!");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione uma carta de armadilha virada para cima ou para baixo!");
                } else {
                    duel.cartelesvarios("Select a trap card face up or down!");
                }
                duel.ali = 1;
        }
    }

public void activa266() {
        if (duel.activa == 266) {
            int m = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] < 60) {
                    m += 1;
                }
            }
            // The loss is 500 per occupied opponent zone 0 to 4. Three occupied zones give lp1c =
            // -1500, and the message carries the positive 1500.
            duel.lp1c = (m * -500);
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, m * 500, "", 0, 0, 0, "");
            duel.quiac(266);
            duel.activa = 0;

        }
    }

public void activa275() {
        if (duel.activa == 275) {
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 1) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 1) {
                    duel.destruir(i, 1);
                    duel.retardo(100);
                }
            }
            int b = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                // Counts players cards in state 3 with fpla 0 whose name matches tonombres[258].
                // b2 does the same on the abuelos side with popo and fopo.
                if (duel.ppla[i] == 3&&duel.fpla[i]==0&&duel.players[i].equals(duel.tonombres[258])) {
                    b += 1;
                }
            }
            int b2 = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.popo[i] == 3&&duel.fopo[i]==0&&duel.abuelos[i].equals(duel.tonombres[258])) {
                    b2 += 1;
                }
            }
            int h = 0;
            for (int i = 0; i <= 59; i++) {
                // Moves at most five players cards from state 0 to state 1, lowest index first. h
                // ends below 5 only when fewer than five such cards exist.
                if (!duel.players[i].equals("")&&duel.ppla[i] == 0&& h < 5) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    h += 1;
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                }
            }
            int h2 = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.abuelos[i].equals("")&&duel.popo[i] == 0 && h2 < 5) {
                    duel.popo[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    h2 += 1;
                }
            }
            // The bonus is paid only when all five cards moved. b, counted on the players side,
            // raises lp2 by 500 each, so b = 2 adds 1000.
            if (h == 5) {
                duel.lp2 += b * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b * 500, "", 0, 0, 0, "");
            }
            if (h2 == 5) {
                duel.lp1 += b2 * 500;
                duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b2 * 500, "", 0, 0, 0, "");
            }
            if (h == 5 && h2 == 5) {
                duel.quica(275);
                duel.activa = 0;
            }
            // a player who could not draw all five cards loses the duel
            if (h < 5 && h2 < 5) {
                // The gop suffix and the first resulmodt argument go together: 00 with 3 when both
                // sides fell short, 10 with 2 for the players side, and 01 with 1 for the abuelos
                // side.
                duel.getContenidoHTML("en", "gop" + "00", 1);
                duel.resulmodt(3, 2);
            } else if (h < 5) {
                duel.getContenidoHTML("en", "gop" + "10", 1);
                duel.resulmodt(2, 2);
            } else if (h2 < 5) {
                duel.getContenidoHTML("en", "gop" + "01", 1);
                duel.resulmodt(1, 2);
            }

        }
    }

public void activa276() {
        if (duel.activa == 276) {
            duel.lp1c = -800;
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800, "", 0, 0, 0, "");
            duel.quiac(276);
            duel.activa = 0;

        }
    }

public void activa277() {
        if (duel.activa == 277 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona una carta magica boca arriba o abajo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione uma carta mágica virada para cima ou para baixo!");
            } else {
                duel.cartelesvarios("Select a magic card face up or down");
            }
            duel.ali = 1;
        }
    }

public void activa278() {
        if (duel.activa == 278) {
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2mio[i] < 60) {
                    // In this handler destruir's second argument is 1 for ca2mio and players
                    // cards, and 0 for ca2opo and abuelos cards.
                    duel.destruir(duel.ca2mio[i], 1);
                    duel.redibujar();
                }
            }
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.destruir(duel.ca2opo[i], 0);
                    duel.redibujar();
                }
            }
            // Unlike 183, the state-4 card is destroyed rather than returned to state 1. Still
            // only the first one found is affected, with the abuelos side checked first at each
            // index.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                    break;
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 4) {
                    duel.destruir(i, 1);
                    duel.retardo(100);
                    break;
                }
            }
            duel.quiac(278);
            duel.activa = 0;

        }
    }

public void activa279() {
        if (duel.activa == 279) {
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.destruir(duel.ca2opo[i], 0);
                    duel.redibujar();
                }
            }
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                    break;
                }
            }
            duel.quiac(279);
            duel.activa = 0;

        }
    }

public void activa371() {
        if (duel.activa == 371) {
            int tb1 = 0;
            int tb2 = 0;
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 1) {
                    duel.destruir(i, 0);
                    tb1++;
                    duel.retardo(100);
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 1) {
                    duel.destruir(i, 1);
                    tb2++;
                    duel.retardo(100);
                }
            }
            int b = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.ppla[i] == 3&&duel.fpla[i]==0&&duel.players[i].equals(duel.tonombres[258])) {
                    b += 1;
                }
            }
            int b2 = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.popo[i] == 3&&duel.fopo[i]==0&&duel.abuelos[i].equals(duel.tonombres[258])) {
                    b2 += 1;
                }
            }
            int h = 0;
            for (int i = 0; i <= 59; i++) {
                // The draw limit on each side equals the number of that side's cards destroyed
                // above: tb2 counts players cards and tb1 counts abuelos cards. With 3 destroyed
                // on the players side, up to 3 players cards move from state 0 to state 1.
                if (!duel.players[i].equals("")&&duel.ppla[i] == 0&& h < tb2) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    h += 1;
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                }
            }
            int h2 = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.abuelos[i].equals("")&&duel.popo[i] == 0 && h2 < tb1) {
                    duel.popo[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    h2 += 1;
                }
            }
            // When a side destroyed nothing its limit is 0, so the equality holds at once. That
            // side still gets its 500-per-card bonus and cannot lose here.
            if (h == tb2) {
                duel.lp2 += b * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b * 500, "", 0, 0, 0, "");
            }
            if (h2 == tb1) {
                duel.lp1 += b2 * 500;
                duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b2 * 500, "", 0, 0, 0, "");
            }
            if (h == tb2 && h2 == tb1) {
                duel.quiac(371);
                duel.activa = 0;
            }
            // a player who could not draw as many cards as were destroyed loses the duel
            if (h < tb2 && h2 < tb1) {
                duel.getContenidoHTML("en", "gop" + "00", 1);
                duel.resulmodt(3, 2);
            } else if (h < tb2) {
                duel.getContenidoHTML("en", "gop" + "10", 1);
                duel.resulmodt(2, 2);
            } else if (h2 < tb1) {
                duel.getContenidoHTML("en", "gop" + "01", 1);
                duel.resulmodt(1, 2);
            }

        }
    }

}
