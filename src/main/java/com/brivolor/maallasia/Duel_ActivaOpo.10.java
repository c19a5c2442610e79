package com.brivolor.maallasia;

/**
 * Activation handlers for the opponent's cards: each one applies its effect
 * and then resets the activation state.
 */
public class Duel_ActivaOpo implements FActivaOpo{
	
	/**
	 * All game state lives in this shared object. It must be set before any handler runs, and
	 * every handler reads and writes its arrays directly.
	 */
	BrivoLor duel;
    
    /**
     * Handles one of three cards, chosen by activa2. Each branch resets activa2 to 0 when it ends,
     * so the checks after it fail and one call runs at most one branch. An index below 60 means a
     * slot or attacker is present; 60 marks an empty slot.
     */
    public void activaso206y207y171(){
    	//Cartas 206, 207 y 171.
            if (duel.activa2==206){
                    // The clasi2 value of the attacking slot picks which pair of state arrays to
                    // test: 1 uses fopo/topo, 0 uses fpla/tpla, 3 uses fopof/topof and 2 uses
                    // fplaf/tplaf. The match needs the f-value to be 0 and the type code to be 7.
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
                    // Every slot holding the same card index with the same clasi2 as the attacker
                    // gets column 37 raised by 1, so the attacker's own slot is always counted.
                    for (int t=0;t<5;t++){
                            if (duel.ca1opo[t]==duel.ca1opo[duel.ataco] && duel.clasi2[t]==duel.clasi2[duel.ataco] && baja==1)
                                    duel.equipo2[t][37]=duel.equipo2[t][37]+1;	
                    }
                    }
			//Poner tarjetas en el cementerio.
            duel.quioac(206);
            // quioac runs before this reset. The reset stops the same activation from firing
            // again.
            duel.activa2=0;
            }
            if (duel.activa2==207){
                    // This card checks both attack pairs, ataca2 and then ataca, so its bonus can
                    // be applied twice in one activation. Here the type code must be 0.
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
                    // This loop covers slots 0 to 3, while the loop for the ataca pair covers 0 to
                    // 4.
                    for (int t=0;t<4;t++){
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
                    // Indices 0 to 45 are counted where popo is 5 and the detail is neither of the
                    // two excluded kinds. popof is also counted for indices below 15. For example,
                    // 3 matching cards plus 1 field card gives sumb = 4. mostrardetalle runs up to
                    // twice per index.
                    for (int hj=0;hj<=45;hj++){
                            if (duel.popo[hj]==5 && !duel.mostrardetalle(1, duel.abuelos[hj]).equals("Magica") && !duel.mostrardetalle(1, duel.abuelos[hj]).equals("duel.trampa")){//Si Baja.
                                    sumb+=1;
                            }
                            if (hj<15 && duel.popof[hj]==5){//Si Baja.
                                    sumb+=1;
                            }
                    }
			// Each matching slot gets column 33 raised by the whole sumb, not by 1.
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
                    for (int t=0;t<4;t++){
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
	
    /**
     * These three cards share one rule: equip exactly one opponent monster that has nothing
     * equipped. A monster whose aumento equals hayo[0][3] is preferred. Otherwise the lowest
     * occupied slot is used. If every monster is already equipped, nothing is equipped.
     */
    public void activaso364y366y459(){
    	//Cartas 364, 366 y 459.
		if (duel.activa2==364){
			// haymo has to run before the scan, because the comparison with hayo[0][3] below reads
			// what it leaves there.
			duel.haymo(0, 1);
			int ayuda=0;
			ayuda2:
			for (int hk=0;hk<5;hk++){
				// A preferred monster that is already equipped is skipped, and the scan moves on
				// to the next slot.
				if (duel.ca1opo[hk]<60 && duel.aumento(hk,0,0)==duel.hayo[0][3]){//Si monstruos atacan por su 1er atributo máximo.
					if (duel.clasi2[hk]==1 && duel.fopo[duel.ca1opo[hk]]==0){//Si no tienen equipados.
						// The second argument of equiparo follows clasi2: 1 maps to 0, 0 to 1, 3
						// to 2 and 2 to 3.
						duel.equiparo(duel.ca1opo[hk],0,1,"nada");
						ayuda=1;
						// The labelled break ends the scan after the first equip, so at most one
						// monster is equipped.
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
				// The plain break below leaves this for loop, which likewise limits the fallback
				// to one equip.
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
    
    
    /**
     * Destroys every equipped monster on both sides. The player's side goes through the whole
     * ca1mio array and redraws after each destruction. The opponent's side covers slots 0 to 4.
     */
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
            		// The adjustments of plus or minus 1 turn clasi2 into the same slot code
            		// passed to tieneeq: 1 becomes 0, 0 becomes 1, 3 becomes 2 and 2 becomes 3.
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
    
    
    /**
     * Summons the first card named tonombres[505] whose popo is 0 or 1. If none is found, it
     * summons the first card named tonombres[504] instead. Only one card is ever summoned.
     */
    public void activaso506(){
    	//Carta 506: invoca un monstruo al terreno del oponente.
		if (duel.activa2==506){
			int baja=0;
				ayuda:
					for (int mn=0;mn<duel.abuelos.length;mn++){
						// The null and empty checks come before equals, which keeps a blank entry
						// from matching or throwing.
						if (duel.abuelos[mn]!=null && !duel.abuelos[mn].equals("") && ((duel.popo[mn]==0 || duel.popo[mn]==1) && duel.abuelos[mn].equals(duel.tonombres[505]))){
							for (int jm=0;jm<5;jm++){
								// The card goes into the first empty slot, marked by 60. If every
								// slot is full, nothing is placed.
								if (duel.ca1opo[jm]==60){
									duel.ca1opo[jm]=mn;
									duel.clasi2[jm]=1;	
									duel.position2[jm]=0;//Posición ataque.
									// Columns 0 to totequip-1 of the slot are cleared, so nothing
									// from the previous occupant carries over.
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
							// This is set even when no slot was free. In that case the second
							// search is skipped and the activation ends with nothing summoned.
							baja=1;
							break ayuda;
						}
					}
				// The second name is only searched for when no card with the first name was found
				// in state 0 or 1.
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
			// The card is sent to the graveyard whether or not a monster was summoned.
			duel.quioac(506);
        	duel.activa2=0;
        }
    }
	
}
