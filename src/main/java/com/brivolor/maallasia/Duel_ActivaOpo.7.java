package com.brivolor.maallasia;

public class Duel_ActivaOpo implements FActivaOpo {

    BrivoLor duel;

    public void activaso180y181y182() {
        // The checks run in sequence, and each matching branch sets activa2 to 0. As a result, at
        // most one branch fires per call.
        if (duel.activa2 == 180) {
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
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1mio[i] < 60) {
                        duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                    }
                }
                //Destruir cartas jugador 2
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    // Opponent classes are swapped before destroying: 0 and 1 trade places, as do
                    // 2 and 3. For example, clasi2 of 3 is passed as 2 and clasi2 of 0 as 1. Only
                    // one of the two checks can match, because clasi2[i] is not modified.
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

                duel.efca[0] = -1;
            }
            duel.quioac(51);
            duel.activa2 = 0;
        }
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
            // lp1c is set before being added so scamoslp can use the amount of the change. crrme
            // is 11 after a gain and 10 after a loss.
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
            // No lower limit is applied here. For example, lp2 of 300 becomes -200.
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
                            // The card joins the chain only if its name matches one of the five
                            // listed tonombres entries and spa returns 1.
                            if (duel.lose4.spa(duel.numeracion(duel.players[duel.ca1mio[i]]), duel) == 1) {
                                // The first cadena position holding 60 is filled, and the loop
                                // stops there. If all 20 positions are taken, the card is not
                                // added.
                                for (int j = 0; j <= 19; j++) {
                                    if (duel.cadena[j] == 60) {
                                        duel.cadena[j] = duel.ca1mio[i];
                                        // ccadena records the class of the chained card: 1 here, 0
                                        // in the opponent branch below.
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
                            if (duel.lose4.spa(duel.numeracion(duel.abuelos[duel.ca1mio[i]]), duel) == 1) {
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
            // efca2[3] is cleared once, after all five slots are processed.
            duel.efca2[3] = 0;
            duel.quioca(100);
            duel.activa2 = 0;
        }
    }


    public void activaso56() {
        //Destruye la carta propia con el menor valor de aumento
        if (duel.activa2 == 56) {

            // 20000 is a ceiling that no counted value is expected to reach. If it is still 20000
            // after the first pass, no card qualified, and nothing is destroyed or announced.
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

                    // A slot only competes when exactly one class branch matched. Its stored value
                    // becomes the new minimum if lower, e.g. values 300, 150 and 400 leave mener
                    // at 150.
                    if (nantu[mindex] == 1 && stante[mindex] < mener) {
                        mener = stante[mindex];
                    }
                }
            }

            if (mener < 20000) {
                // The second pass recomputes aumento and destroys the first slot whose value
                // equals the minimum. The break keeps it to one card even when several slots tie.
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

                // quioac(56) is reached only when a candidate was found. activa2 is not changed in
                // this method.
                duel.quioac(56);
            }


        }
    }


    public void activaso57() {
        if (duel.activa2 == 57) {

            if (duel.efca2[2] != -1) {

                // efca2[2] holds a slot index, with -1 meaning none. It is reset to -1 after the
                // destroy so the same slot is not targeted again.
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
            // ataca and ataco are both set to 60 before any card is destroyed.
            duel.ataca = 60;
            duel.ataco = 60;

            try {
                // Only cards whose class-specific t value is 0 are destroyed. Class 0 uses topo, 1
                // uses tpla, 2 uses topof and 3 uses tplaf.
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

}
