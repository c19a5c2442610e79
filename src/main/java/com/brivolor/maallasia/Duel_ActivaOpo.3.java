package com.brivolor.maallasia;

/**
 * Each method acts only when duel.activa2 holds the number in its name, and sets activa2 back to 0
 * once it has handled it. The value 60 marks an empty entry in ca1opo, ca1mio, cemente, cemente2
 * and cadena. The duel field must be assigned before any method is called.
 */
public class Duel_ActivaOpo implements FActivaOpo {

	BrivoLor duel;

	@Override
	public void activaso387() {
		if(duel.activa2==387){
		
			duel.opcion = 0;
			// lp2 at or below 2400 picks option 1; otherwise option 0 stays. For example, lp2 =
			// 2400 becomes 1600, while with lp2 = 3000, 1200 is added to lp1.
			if (duel.lp2 <= 2400) {
				duel.opcion = 1;
			} else {
				// Both outcomes here leave opcion at 0, so lp1 has no effect on the choice.
				if (duel.lp1 <= 2800) {
					duel.opcion = 0;
				}
			}
			if (duel.opcion == 0) {
				// lp1c holds the signed change and is set before lp1 changes and before scamoslp
				// runs. lp2c below works the same way with -800.
				duel.lp1c = 1200;
				duel.lp1 = duel.lp1 + duel.lp1c;
				duel.scamoslp();
				duel.retardo(100);
				duel.crrme = 11;
				duel.rrme = 0;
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
		
			// Only the first cemente2 entry with ccemente2 0 and a matching name is taken. It goes
			// into the first ca1opo slot holding 60, with its equipo2 row zeroed, and the entry is
			// set to 60 for the compaction below.
			for (int i = 0; i <= 74; i++) {
				if ((duel.ccemente2[i] == 0) && (duel.cemente2[i] < 60)) {
					if (duel.abuelos[duel.cemente2[i]].equals(duel.tonombres[374])) {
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
						duel.quioca(374);
						duel.activa2 = 0;
						break;
					}
				}
			}
			// This pass closes the gap at index i by pulling each later entry one place forward,
			// so the gap travels right. For example, 3,60,7,9,60 becomes 3,7,9,60,60. Only one
			// entry is removed above, so one pass is enough.
			for (int i = 0; i < 75; i++) {
				if (duel.cemente2[i] == 60) {
					if (i < 74) {
						if (duel.cemente2[i + 1] < 60) {
							duel.cemente2[i] = duel.cemente2[i + 1];
							// ccemente2 at the vacated index keeps its old value; only the 60 in
							// cemente2 marks that place as empty.
							duel.ccemente2[i] = duel.ccemente2[i + 1];
							duel.cemente2[i + 1] = 60;
						}
					}
				}
			}
			// This runs whether or not a match was found, so activa2 is 0 when this branch ends.
			duel.quioca(374);
			duel.activa2 = 0;
		}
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
		
			int sidestr = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1opo[i] < 60) {
					if (duel.clasi2[i] == 0) {
						if (duel.players[duel.ca1opo[i]]
								.equals(duel.tonombres[0])) {
							if (duel.fpla[duel.ca1opo[i]] == 0) {
								// Every matching card gets atacar2 0, not only the first one.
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
			// All own occupied slots are destroyed only when at least one matching card was found.
			// In either case activa2 ends at 0.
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
						// This keeps the highest aumento value. ata1 starts at 0, so if every
						// value is 0 the first occupied slot is still matched below.
						if (aata1 > ata1) {
							ata1 = aata1;
						}
					}
				}
				// Only the first slot from 0 to 4 whose value equals the maximum is destroyed.
				// With 1500, 2000 and 2000 in slots 0 to 2, slot 1 is destroyed.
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
		
			// ef2n10[0] selects which branch can match: 1 and 3 search cemente, 0 and 2 search
			// cemente2. The name must equal that of the card at efca2[10], and ef2n10[1] is copied
			// into tpla, tplaf, topo or topof.
			for (int i = 0; i < 75; i++) {
				if (duel.ccemente[i] == 1) {
					if (duel.ef2n10[0] == 1) {
						if (duel.cemente[i] < 60) {
							if (duel.players[duel.cemente[i]]
									.equals(duel.players[duel.efca2[10]])) {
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
											// A card named tonombres[453] gets atacar2 2; every
											// other card gets 1.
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
								// This break leaves the loop over i, so at most one entry moves
								// per call and one compaction pass on each list is enough.
								break;
							}
						}
					}
				}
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
			// Setting ef2n10[0] to 60 matches none of the four branches above until it is set
			// again.
			duel.efca2[10] = -1;
			duel.ef2n10[0] = 60;
			duel.ef2n10[1] = 60;
		}
	}

	@Override
	public void activaso195y335() {
		if(duel.activa2==195){
		
			duel.haymo(1, 1);
			int esMos = 0;
			int ata1 = 60;
			// first own card whose attack matches a free haym entry
			outerloop: for (int i4 = 0; i4 < 5; i4++) {
				// haym rows are tried in order, and within a row own slots 0 to 4. The first match
				// ends both loops, so an earlier row wins over an earlier slot.
				for (int i = 0; i < 5; i++) {
					if (duel.ca1mio[i] < 60) {
						if (duel.aumento(i, 1, 0) == duel.haym[i4][3]) {
							if (duel.haym[i4][1] == 0) {
								if (duel.haym[i4][5] == 0) {
									// This check is always true here, because the first assignment
									// to ata1 breaks out of both loops.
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
			// If ata1 is still 60, no card qualified, so nothing below runs and activa2 keeps its
			// value. The same happens when no cadena entry matches.
			if (ata1 < 60) {
				for (int i = 0; i <= 4; i++) {
					if (duel.clasi[i] == esMos && duel.ca1mio[i] == ata1) {
						duel.ss = i;
					}
				}
				// This swaps 0 with 1 and 2 with 3, so esMos 2 gives los 3 and esMos 1 gives los
				// 0. Any other value passes through unchanged.
				int los = esMos;
				if (esMos == 1 || esMos == 3) {
					los = esMos - 1;
				} else {
					if (esMos == 0 || esMos == 2) {
						los = esMos + 1;
					}
				}
				// The loop walks cadena from index 19 down. Once the first match sets activa2 to
				// 0, the activa2 > 0 checks skip every later entry.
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
												// If the chosen own card is in slot ataca, the
												// running attack is cleared and funmen is called.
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
				// If more than one slot matches, ss takes the last one.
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
		
			// There is one pass per clasi2 value, each reading the flag and name table for that
			// value. Each call adds 1 to equipo2[i2][49] for every matching card, so repeated
			// calls accumulate. Rows of equipo2 need at least 50 entries.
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
		
			// This only sets efca2[11] to 1 and clears activa2.
			duel.efca2[11] = 1;
			duel.quioac(398);
			duel.activa2 = 0;
		}
	}

}
