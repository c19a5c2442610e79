package com.brivolor.maallasia;

/**
 * Card-activation handler for one side of a duel. All state it reads and writes is reached through
 * the BrivoLor reference; this class keeps no state of its own.
 */
public class Duel_ActivaOpo implements FActivaOpo{

	/**
	 * Never assigned in this class. It must be set before activasot runs, or the first read of
	 * duel.activa2 throws a NullPointerException.
	 */
	BrivoLor duel;

	
	// For each equip card code, equips the first free monster of the matching type,
	// preferring one whose aumento value equals hayo[0][3].
	public void activasot(){
		
		

		// Each activa2 code gets its own block of the same shape, with only the type string
		// changed: 39 Guerrero, 40 Bestia, 41 Zombi, 42 Lanzador de Conjuros, 43 Agua, 87 Demonio,
		// 88 and 254 Insecto, 90 Hada, 95 and 154 Maquina, 96 Dinosaurio, 97 Bestia Alada. These
		// are separate ifs, not an else-if chain, so activa2 is read again before every block. If
		// any call inside a block changes activa2 to a later code, that later block runs in the
		// same call. An unlisted code does nothing.
		if (duel.activa2==39){
			// Runs before either scan, so it happens even when no slot ends up equipped. The first
			// scan compares against hayo[0][3] only after this call.
			duel.haymo(0,1);
			// Set only when the first scan calls equiparo. It is the single condition that decides
			// whether the fallback scan runs.
			boolean esta=false;
			// Scans slots 0 to 4 in index order, so ca1opo and clasi2 need at least five entries.
			// The lowest eligible index always wins.
			for (int i=0;i<5;i++){
				// First pass: only slots whose ca1opo value is below 60 and whose aumento(i,0,0)
				// equals hayo[0][3] are considered. aumento receives the slot index i, while every
				// other lookup here uses the code ca1opo[i]. The below-60 test bounds the code
				// only from above, so ca1opo[i] must also be non-negative and within every array
				// it indexes.
				if (duel.ca1opo[i]<60&&duel.aumento(i,0,0)==duel.hayo[0][3]){
					// clasi2[i] picks both the name array and the flag array that must read 0.
					// With 1 they are abuelos and fopo, with 3 abudeckfs and fopof, with 0 players
					// and fpla, with 2 mideckfs and fplaf. Any other clasi2 value skips the slot.
					if (duel.clasi2[i]==1&&duel.fopo[duel.ca1opo[i]]==0){
						// String.equals is exact and case-sensitive, so a name of "Bestia Alada"
						// does not satisfy the "Bestia" test, and the reverse also holds.
						// mostrardetalle must not return null here, since equals is called on its
						// result.
						if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Guerrero")==true){
							// The second argument of equiparo does not equal clasi2. The pairs are
							// clasi2 1 to 0, 3 to 2, 0 to 1 and 2 to 3. For example, a slot with
							// clasi2[i]==3 and ca1opo[i]==7 results in equiparo(7,2,0,type). Keep
							// these pairs unchanged when adding a branch.
							duel.equiparo(duel.ca1opo[i],0,0,"Guerrero");
							esta=true;
							// Leaves the loop only after an equip. A slot that passes the flag
							// test but has the wrong type lets the scan continue with the next
							// index. At most one equiparo happens per pass.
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
			// Fallback pass, reached only when the first pass equipped nothing. Taken together,
			// the two passes equip at most one slot per call.
			if (esta==false){
				for (int i=0;i<5;i++){
					// Same rules as the first pass minus the aumento comparison. Example: slots 1
					// and 3 both hold free Guerrero entries, and only slot 3 matches hayo[0][3].
					// The first pass equips slot 3. If neither matched, this pass would equip slot
					// 1.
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

			// Runs with the same code as activa2, whether or not either pass equipped anything.
			duel.quioca(39);
		}//if
		
		
		// Same procedure as code 39, with "Bestia" as the type.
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
		
		
		// Same procedure as code 39, with "Zombi" as the type.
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
		
		
		// Same procedure as code 39. The type string contains spaces and must match "Lanzador de
		// Conjuros" exactly.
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
		
		
		// Same procedure as code 39, with "Agua" as the type.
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
		
		
		// Same procedure as code 39, with "Demonio" as the type.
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
		
		
		// Same procedure as code 39, with "Insecto" as the type. Code 254 applies the identical
		// rule.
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
		
		
		// Identical to the code 88 block except for the quioca argument. Both equip an "Insecto"
		// entry, so a change to one does not carry over to the other.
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
		
		
		// Same procedure as code 39, with "Hada" as the type.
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
		
		
		
		// Same procedure as code 39, with "Maquina" as the type. Code 154 applies the identical
		// rule.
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
		
		
		// Same procedure as code 39, with "Dinosaurio" as the type.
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
		
		
		
		// Same procedure as code 39, with "Bestia Alada" as the type. Because equals is exact,
		// entries named "Bestia" are not picked here.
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
		
		
		// Identical to the code 95 block except for the quioca argument. Both equip a "Maquina"
		// entry, so a change to one does not carry over to the other.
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
			
			// As in every block, this runs even when no slot was equipped.
			duel.quioca(154);
		}//if
		
		
		
	}//activasot





}
