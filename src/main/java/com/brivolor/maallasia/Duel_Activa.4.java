package com.brivolor.maallasia;

/**
 * Card effects keyed by effect number; each activaNNN only acts while duel.activa equals its own
 * number and sets activa back to 0 when it finishes. In all the shared arrays, 60 marks an empty
 * slot.
 */
public class Duel_Activa implements FActiva {

	/**
	 * Must be assigned before any activa method runs; every method reads it without a null check.
	 */
	BrivoLor duel;

	public void activa373() {
		if (duel.activa == 373) {
			int enc = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1mio[i] < 60) {
					// A zone counts only if it holds a card whose name is tonombres[0] and whose
					// fpla/fopo flag is 0. clasi 1 is looked up through players/fpla and clasi 0
					// through abuelos/fopo.
					if (duel.clasi[i] == 1 && duel.players[duel.ca1mio[i]].equals(duel.tonombres[0]) && duel.fpla[duel.ca1mio[i]] == 0) {
						duel.atacar[i] = 0;
						enc = 1;
					}
					if (duel.clasi[i] == 0 && duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[0]) && duel.fopo[duel.ca1mio[i]] == 0) {
						duel.atacar[i] = 0;
						enc = 1;
					}
				}
			}

			if (enc == 1) {
				for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
					if (duel.ca1opo[i] < 60) {
						// The class passed to destruir is remapped as 1→0, 3→2, 0→1, 2→3.
						if (duel.clasi2[i] == 1 || duel.clasi2[i] == 3) {
							duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
							duel.redibujar();
						}
						if (duel.clasi2[i] == 0 || duel.clasi2[i] == 2) {
							duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
							duel.redibujar();
						}
					}
				}
				// Both outcomes clear the effect, so it never stays pending.
				duel.quiac(373);
				duel.activa = 0;
			} else {
				duel.quiac(373);
				duel.activa = 0;
			}
		}
	}

	public void activa399() {
		if (duel.activa == 399) {
			int enc = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1mio[i] < 60) {
					// This only checks whether a matching card exists; unlike 373, atacar is not
					// changed.
					if (duel.clasi[i] == 1 && duel.players[duel.ca1mio[i]].equals(duel.tonombres[4]) && duel.fpla[duel.ca1mio[i]] == 0) {
						enc = 1;
					}
					if (duel.clasi[i] == 0 && duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[4]) && duel.fopo[duel.ca1mio[i]] == 0) {
						enc = 1;
					}

				}
			}

			// On a match activa stays 399 and the effect remains pending; it is cleared here only
			// when no matching card is found.
			if (enc == 1) { // Abro cartel de selecciona monstruo opo
				// ali makes the prompt open once, not again on each later call while activa is
				// still 399.
				if (duel.ali == 0) {
					// The text is picked by the string smultiidioma returns; any value other than
					// the Spanish or Portuguese one gets English.
					if (duel.smultiidioma("Español").equals("Español")) {
						duel.cartelesvarios("Seleciona un monstruo de tu adversario!");
					} else if (duel.smultiidioma("Español").equals("Portugues")) {
						duel.cartelesvarios("Selecione um monstro do seu oponente!");
					} else {
						duel.cartelesvarios("Select a monster of your opponent");
					}
					duel.ali = 1;
				}
			} else {
				duel.quiac(399);
				duel.activa = 0;
			}

		}
	}

	// Miedo lo oscuro
	public void activa374() {
		if (duel.activa == 374) {
			// First call opens the ATK/DEF menu; later calls do nothing until opcion leaves -1.
			if (duel.ali == 0) {
				duel.menun = 8;
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("LLama a Miedo a la Oscuridad! \n LLamar en ATK o en DEF");
				} else if (duel.smultiidioma("Español").equals("Portugues")) {
					duel.cartelesvarios("Chame o Medo do Escuro! \n Chame ATK ou DEF");
				} else {
					duel.cartelesvarios("Summon Fear of the Dark! \n Summon in ATK or in DEF");
				}
				duel.ali = 1;
				duel.funmen();
			}
			if (duel.opcion != -1) {
				if (duel.opcion == 0) {
					// Opcion 0 summons with tpla 0 (ATK) and opcion 1 with tpla 7; the two
					// branches differ only there.
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								// The chain is scanned from entry 19 down. A graveyard card
								// qualifies if it has the same name as a chain card named
								// tonombres[374] whose pcadena and ccadena are both 1.
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[374]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									// En ATK
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 0;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										// Takes the first empty zone of the five.
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												// Clears this zone's equipment row so nothing from
												// an earlier occupant stays attached.
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									// Only leaves the chain scan; the graveyard loop goes on, so
									// every qualifying copy is taken while zones are free.
									break;
								}
							}
						}
					}
				}
				if (duel.opcion == 1) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[374]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 7;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				// Compacto el cementerio.
				for (int p = 0; p < 75; p++) {
					// The p < 74 test keeps p + 1 inside the 75 entries. In one pass a single gap
					// moves to the end, e.g. [A,60,B,C] becomes [A,B,C,60].
					if (duel.cemente[p] == 60 && p < 74) {
						if (duel.cemente[p + 1] < 60) {
							duel.cemente[p] = duel.cemente[p + 1];
							duel.ccemente[p] = duel.ccemente[p + 1];
							duel.cemente[p + 1] = 60;
						}
					}
				}

				// Resets the menu state (opcion -1, ali 0) so the next prompt starts fresh.
				duel.quica(374);
				duel.cartel = 0;
				duel.opcion = -1;
				duel.ali = 0;
				duel.activa = 0;
			}
		}

	}

	// Desesperacion de la oscuridad
	public void activa375() {
		if (duel.activa == 375) {
			if (duel.ali == 0) {
				duel.menun = 8;
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("LLama a Desesperacion de la Oscuridad! \n LLamar en ATK o en DEF");
				} else if (duel.smultiidioma("Español").equals("Portugues")) {
					duel.cartelesvarios("LLama a Desesperacion de la Oscuridad! \n LLamar en ATK o en DEF");
				} else {
					duel.cartelesvarios("Summon a Despair of the dark \n Summon in ATK or in DEF");
				}
				duel.ali = 1;
				duel.funmen();
			}
			if (duel.opcion != -1) {
				if (duel.opcion == 0) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[375]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									// En ATK
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 0;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				if (duel.opcion == 1) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								// The same rule as in activa374, with tonombres[375].
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1 && duel.players[duel.cadena[19 - h]].equals(duel.tonombres[375])
										&& duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 7;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				// Compacto el cementerio.
				for (int p = 0; p < 75; p++) {
					if (duel.cemente[p] == 60 && p < 74) {
						if (duel.cemente[p + 1] < 60) {
							duel.cemente[p] = duel.cemente[p + 1];
							duel.ccemente[p] = duel.ccemente[p + 1];
							duel.cemente[p + 1] = 60;
						}
					}
				}

				duel.quica(375);
				duel.cartel = 0;
				duel.opcion = -1;
				duel.ali = 0;
				duel.activa = 0;
			}
		}
	}

	public void activa378() {
		if (duel.activa == 378) {
			
			for (int i = 0; i < duel.ca1mio.length; i++) {
				int carta = duel.ca1mio[i];
			}
			
			// Ahora los selecionados.
			duel.ataca2 = 60;
			for (int i = 0; i < 75; i++) {
				// efn10[0] selects the source: 1 and 3 come from my graveyard, 0 and 2 from the
				// opponent's. A card matches by name with the card at efca[10], so the first copy
				// in graveyard order is taken. efn10[1] becomes its position value.
				if (duel.ccemente[i] == 1 && duel.efn10[0] == 1 && duel.cemente[i] < 60 && duel.players[duel.cemente[i]].equals(duel.players[duel.efca[10]])) {
					duel.ppla[duel.cemente[i]] = 2;
					duel.fpla[duel.cemente[i]] = 0;
					duel.tpla[duel.cemente[i]] = duel.efn10[1];
					for (int j = 0; j < 5; j++) {
						if (duel.ca1mio[j] == 60) {
							duel.ca1mio[j] = duel.cemente[i];
							duel.clasi[j] = 1;
							duel.position[j] = 0;
							// The third argument of enviar carries the same class written to
							// clasi[j].
							duel.enviar(5, duel.ca1mio[j], 1, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
							duel.enviar(17, duel.ca1mio[j], 1, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
							for (int z = 0; z <= duel.totequip - 1; z++) {
								duel.equipo1[j][z] = 0;
							}// coloco equipo en 0
							// A card named tonombres[453] gets atacar 2 and any other gets 1; the
							// class 3 and 2 branches leave atacar unchanged.
							if (duel.players[duel.ca1mio[j]].equals(duel.tonombres[453])) {
								duel.atacar[j] = 2;
							} else {
								duel.atacar[j] = 1;
							}
							break;
						}
					}
					duel.cemente[i] = 60;
					duel.crrme = 5;
					duel.rrme = 0;
					// Leaves the graveyard loop, so at most one card is revived per activation.
					break;
				} else {
					if (duel.ccemente[i] == 3 && duel.efn10[0] == 3 && duel.cemente[i] < 60 && duel.mideckfs[duel.cemente[i]].equals(duel.mideckfs[duel.efca[10]])) {
						duel.pplaf[duel.cemente[i]] = 2;
						duel.fplaf[duel.cemente[i]] = 0;
						duel.tplaf[duel.cemente[i]] = duel.efn10[1];
						for (int j = 0; j < 5; j++) {
							if (duel.ca1mio[j] == 60) {
								duel.ca1mio[j] = duel.cemente[i];
								duel.clasi[j] = 3;
								duel.position[j] = 0;
								duel.enviar(5, duel.ca1mio[j], 3, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
								duel.enviar(17, duel.ca1mio[j], 3, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
								for (int z = 0; z <= duel.totequip - 1; z++) {
									duel.equipo1[j][z] = 0;
								}// coloco equipo en 0
								break;
							}
						}
						duel.cemente[i] = 60;
						duel.crrme = 5;
						duel.rrme = 0;
						break;
					} else { // Segundo el del contrario.
						// The opponent's monster is placed in my zone under class 0, and the owner
						// fields popo/topo are used instead of ppla/tpla.
						if (duel.ccemente2[i] == 0 && duel.efn10[0] == 0 && duel.cemente2[i] < 60 && duel.abuelos[duel.cemente2[i]].equals(duel.abuelos[duel.efca[10]])) {
							duel.popo[duel.cemente2[i]] = 6;
							duel.fopo[duel.cemente2[i]] = 0;
							duel.topo[duel.cemente2[i]] = duel.efn10[1];
							for (int j = 0; j < 5; j++) {
								if (duel.ca1mio[j] == 60) {
									duel.ca1mio[j] = duel.cemente2[i];
									duel.clasi[j] = 0;
									duel.position[j] = 0;
									duel.enviar(5, duel.ca1mio[j], 0, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
									duel.enviar(17, duel.ca1mio[j], 0, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
									for (int z = 0; z <= duel.totequip - 1; z++) {
										duel.equipo1[j][z] = 0;
									}// coloco equipo en 0
									if (duel.abuelos[duel.ca1mio[j]].equals(duel.tonombres[453])) {
										duel.atacar[j] = 2;
									}
									break;
								}
							}
							duel.cemente2[i] = 60;
							duel.crrme = 5;
							duel.rrme = 0;
							break;

						} else {
							if (duel.ccemente2[i] == 2 && duel.efn10[0] == 2 && duel.cemente2[i] < 60 && duel.abudeckfs[duel.cemente2[i]].equals(duel.abudeckfs[duel.efca[10]])) {
								duel.popof[duel.cemente2[i]] = 6;
								duel.fopof[duel.cemente2[i]] = 0;
								duel.topof[duel.cemente2[i]] = duel.efn10[1];
								for (int j = 0; j < 5; j++) {
									if (duel.ca1mio[j] == 60) {
										duel.ca1mio[j] = duel.cemente2[i];
										duel.clasi[j] = 2;
										duel.position[j] = 0;
										duel.enviar(5, duel.ca1mio[j], 2, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
										duel.enviar(17, duel.ca1mio[j], 2, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
										for (int z = 0; z <= duel.totequip - 1; z++) {
											duel.equipo1[j][z] = 0;
										}// coloco equipo en 0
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
			// Compacto el cementerio.
			for (int p = 0; p < 75; p++) {
				if (duel.cemente[p] == 60 && p < 74) {
					if (duel.cemente[p + 1] < 60) {
						duel.cemente[p] = duel.cemente[p + 1];
						duel.ccemente[p] = duel.ccemente[p + 1];
						duel.cemente[p + 1] = 60;
					}
				}
			}

			// Compacto el cementerio del contrario.
			for (int p = 0; p < 75; p++) {
				if (duel.cemente2[p] == 60 && p < 74) {
					if (duel.cemente2[p + 1] < 60) {
						duel.cemente2[p] = duel.cemente2[p + 1];
						duel.ccemente2[p] = duel.ccemente2[p + 1];
						duel.cemente2[p + 1] = 60;
					}
				}
			}

			duel.quiac(378);
			duel.activa = 0;
			// Clears the effect parameters to their idle values: -1 for efca[10] and 60 for both
			// efn10 entries.
			duel.efca[10] = -1;
			duel.efn10[0] = 60;
			duel.efn10[1] = 60;
			duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 10, 0, "");
		}
	}

}
