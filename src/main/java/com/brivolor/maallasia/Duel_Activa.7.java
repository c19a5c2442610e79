package com.brivolor.maallasia;

/**
 * Activation handlers that check the current activation code, prompt the player with messages in the
 * selected language, and update the duel state.
 */
public class Duel_Activa implements FActiva {

	/**
	 * Every handler reads and writes the duel state through this field, so it must be set before
	 * any handler is called.
	 */
	BrivoLor duel;

	
	/**
	 * Does nothing unless activa is 364. Setting ali to 1 afterwards makes later calls with the
	 * same code skip the prompt, so it shows once.
	 */
	@Override
	public void activa364() {
		if (duel.activa==364){
		if (duel.ali==0){
			// The language comes from smultiidioma("Español"). "Español" and "Portugues" get their
			// own text, and any other result falls back to English.
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60; 
		}
		}	
		
	}

	@Override
	public void activa366() {
		if (duel.activa==366){
		if (duel.ali==0){
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60;
		}
		}
	}


	@Override
	public void activa459() {
		if (duel.activa==459){
		if (duel.ali==0){
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60; 
		}
		}
	}

	@Override
	public void activa529() {
		if (duel.activa==529){
	 		 if (duel.ali==0){
	 			 if (duel.smultiidioma("Español").equals("Español")){
			    		duel.cartelesvarios("Seleciona 1 monstruo boca arriba");		 
	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione 1 monstro virado para cima");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster face up");
		  			}
	 			 duel.ali=1;
				 duel.cs[0]=60;
	 		 }
	 	 }
		
	}
	
	/**
	 * Unlike the face-up prompts, this leaves cs[0] untouched.
	 */
	@Override
	public void activa408() {
		if (duel.activa==408){  
			if (duel.ali==0){
				 if (duel.smultiidioma("Español").equals("Español")){
		    		duel.cartelesvarios("Seleciona 1 monstruo de tu oponente");		 
	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione 1 monstro do seu oponente");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster from your opponent");
		  			} 
			   duel.ali=1;
			}	  
		   }
	}
	
	
	/**
	 * Lost when fewer than three entries can be moved. Otherwise life points grow and two discards
	 * are demanded.
	 */
	@Override
	public void activa409() {
		if (duel.activa==409){ 
			if (duel.ali==0){
			// Counts entries with ppla 3, fpla 0 and the name tonombres[258]. Each one is worth
			// 500 life points below.
			int p2life=0;
			for (int i=0;i<duel.ppla.length;i++){
				if (duel.ppla[i]==3  && duel.fpla[i]==0){
					if (duel.players[i].equals(duel.tonombres[258])){
						p2life++;
					}
				}
			}
			int fichas=0;
			// Takes the first three entries in index order with a non-empty name and ppla 0. Each
			// is moved to ppla 1, after retardo(100), and sent.
			for (int z=0;z<=59;z++){
				if (!duel.players[z].equals("") && duel.ppla[z]==0 && fichas<3){
					duel.ppla[z]=1;
					duel.retardo(100);
					duel.crrme=2;duel.rrme=0;
					fichas++;
					duel.enviar(22,z,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
				}
			}
			// With exactly three moved, lp2 grows by 500 per counted entry, e.g. two entries give
			// 1000. The same amount is sent with message 19.
			if (fichas>2){
				duel.lp2+=p2life*500;
				duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,p2life*500,"",0,0,0,"");
				 if (duel.smultiidioma("Español").equals("Español")){
		   			 duel.cartelesvarios("Descarta dos cartas de tu mano!");
		   		   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		   				 duel.cartelesvarios("Descarte duas cartas da sua mão!");
		   			}  else {
		   				 duel.cartelesvarios("Discard two cards from your hand!");
		   			}
				duel.dea[0]=2;  
				duel.ali=1;
			}
			// Fewer than three ends the duel as lost, but the ones found are still left at ppla 1.
			// ali stays 0 in this branch.
			if (fichas<3){
				duel.getContenidoHTML("en","gop10",1);
				if (duel.smultiidioma("Español").equals("Español")){
					duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
					duel.retardo(0);
				 }else if (duel.smultiidioma("Español").equals("Portugues")){
					duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
					duel.retardo(0);
				 }else {
					duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
					 duel.retardo(0);
				 }
				duel.resulmodt(2,2);
				}
		 }
			}
	}

	@Override
	public void activaet() { 
		// Each code selects a monster type name. 95 and 154 both give Maquina, and 88 and 254 both
		// give Insecto.
		if (duel.activa==39 || duel.activa==40 || duel.activa==41 || duel.activa==42 || duel.activa==43|| duel.activa==87|| duel.activa==88 || duel.activa==89 || duel.activa==90 || duel.activa==91 || duel.activa==92 || duel.activa==93|| duel.activa==95 || duel.activa==96 || duel.activa==97|| duel.activa==154|| duel.activa==254){
  		     if (duel.ali==0){
  			 String etet="";
  			 if (duel.activa==39) { etet="Guerrero";} 
  			 if (duel.activa==40) { etet="Bestia";} 
  			 if (duel.activa==41) { etet="Zombi";} 
  			 if (duel.activa==42) { etet="Lanzador de Conjuros";} 
  			 if (duel.activa==43) { etet="Agua";} 
  			 if (duel.activa==87) { etet="Demonio";}
  			 if (duel.activa==88) { etet="Insecto";}
  			 if (duel.activa==89) { etet="Planta";}
  			 if (duel.activa==90) { etet="Hada";}
  			 if (duel.activa==91) { etet="Dragon";}
  			 if (duel.activa==92) { etet="Trueno";}
  			 if (duel.activa==93) { etet="Guerrero Bestia";}
  			 if (duel.activa==95) { etet="Maquina";}
   			 if (duel.activa==96) { etet="Dinosaurio";}
   			 if (duel.activa==97) { etet="Bestia Alada";}
   			 if (duel.activa==154) { etet="Maquina";}
   			 if (duel.activa==254) { etet="Insecto";} 
  			 if (duel.ali==0){

  		    	if (duel.smultiidioma("Español").equals("Español")){
  		     		  duel.cartelesvarios("Seleciona un monstruo tipo "+etet+"!");	 
   	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
    		  				duel.cartelesvarios("Selecione um tipo de monstro "+etet+"!");	
    		  			}  else {
    		  				// Only the English text passes the name through smultiidioma. The
    		  				// Spanish and Portuguese texts use the Spanish name as is.
    		  				duel.cartelesvarios("Select a monster type "+duel.smultiidioma(etet)+"!");	
    		  			}
  		    	 duel.ali=1;
  		   	 }
  			 duel.cs[0]=60;
  		   }
  		   }
  
	}

	@Override
	public void activaea() {
		// Each code selects an attribute name. 160 and 253 both give Fuego.
		if (duel.activa==131 || duel.activa==158 || duel.activa==159 || duel.activa==160 || duel.activa==188 || duel.activa==214 || duel.activa==253){
   		  if (duel.ali==0){
   			  String etet="";
   			 if (duel.activa==131) { etet="Agua";} 
   			 if (duel.activa==158) { etet="Viento";} 
   			 if (duel.activa==159) { etet="Luz";} 
   			 if (duel.activa==160) { etet="Fuego";} 
   			 if (duel.activa==188) { etet="Oscuridad";}
   			 if (duel.activa==214) { etet="Tierra";}
   			 if (duel.activa==253) { etet="Fuego";}
   			 if (duel.ali==0){
  	    	if (duel.smultiidioma("Español").equals("Español")){
  	     		  duel.cartelesvarios("Seleciona un monstruo de "+etet+"!");	 
   			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione um monstro "+etet+"!");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster of "+duel.smultiidioma(etet)+"!");	
		  			}
  	    	 duel.ali=1;
   			 }
   			 duel.cs[0]=60;
   		  }
   		 }
	}
 

	@Override
	public void activa507() {
		if (duel.activa==507){
  		 
   			 if (duel.ali==0){
 				 if (duel.smultiidioma("Español").equals("Español")){
				    		duel.cartelesvarios("Seleciona a Dama Arpía o Hermanas de la Dama Arpía !");		 
		 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
			  				duel.cartelesvarios("Selecione Lady Harpy ou Irmãs de Lady Harpy !");	
			  			}  else {
			  				duel.cartelesvarios("Select Harpy Lady or Sisters of the Harpy Lady !");
			  			}
 				 duel.ali=1;
   			 }
   			 // This sits outside the ali check, so cs[0] is set to 60 on every call while activa
   			 // is 507, not only the first.
   			 duel.cs[0]=60;
		}
		
	}

	@Override
	public void activa431() {
		// The ali test is in the same condition, so menun=8 and the coin prompt happen once.
		if (duel.activa==431 && duel.ali==0){//cara o cruz
			duel.menun=8;   
   			 
   			  if (duel.smultiidioma("Español").equals("Español")){
		    	  duel.cartelesvarios("Eligue Cara o cruz!");
		    	  duel.funmen();
			 }else if (duel.smultiidioma("Español").equals("Portugues")){
				  duel.cartelesvarios("Escolha cara ou coroa!");
		    	  duel.funmen(); 
			 }else {
				 duel.cartelesvarios("Choose face or cross!");
			 }
			 duel.ali=1;
		}
	}
	
	@Override
	public void activa433() {
		if (duel.activa==433){
			// die roll from 1 to 6
			int gene=(int) (Math.random()*(6))+1;
			// The roll is sent and animated only when no animation is running. The bonus below
			// still uses this call's roll either way.
			if (duel.numani==0){
				duel.enviar(43,gene,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");				
				duel.numani=gene;duel.nframe=1;
				duel.settip=3;
			}
			duel.retardot(1100);
			// A slot holds a card when its value is below 60. The roll is added to column 59 only
			// if the flag array chosen by clasi is 0 for that card, and each change is sent.
			for (int m=0;m<=duel.ca1mio.length -1;m++){
				if (duel.ca1mio[m]<60){//hay carta
					if (duel.clasi[m]==1 && duel.fpla[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==0 && duel.fopo[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==3 && duel.fplaf[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==2 && duel.fopof[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}	
				}
			}
			// activa is cleared right after quiac, so the check below always holds. numani is
			// reset, letting the next roll animate again.
			duel.quiac(433);duel.activa=0;
			if (duel.numani>0 && duel.activa==0){
				duel.numani=0;						
			}
		}
	}
	
	/**
	 * Mirrors activa433 for the other side: reads ca1opo and clasi2 and adds the roll to column 60
	 * of equipo2.
	 */
	@Override
	public void activa434() {
		 if (duel.activa==434){
			// die roll from 1 to 6
		 	int gene=(int) (Math.random()*(6))+1;
			if (duel.numani==0){
				duel.enviar(43,gene,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");				
				duel.numani=gene;duel.nframe=1;
				duel.settip=3;
			}
			duel.retardot(1100);
			for (int m=0;m<=duel.ca1mio.length -1;m++){
				if (duel.ca1opo[m]<60){//hay carta
						if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==0  && duel.fpla[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}	
				}
			}
			duel.quiac(434);duel.activa=0;
			if (duel.numani>0 && duel.activa==0){
				duel.numani=0;						
			}
		}
	}

	@Override
	public void activa435() { 
		if (duel.activa==435){
   		  if (duel.ali==0){
		  // A dea[0] of 60 is turned into 0 before the tests; without this it would pass the
		  // 8-or-more test.
		  if (duel.dea[0]==60){
			  duel.dea[0]=0;
		  }
   	   	  // Below 8 asks for more sacrifices, and 8 or more offers the ATK/DEF choice. dea[0] does
   	   	  // not change between the two tests, so only one runs.
   	   	  if (duel.dea[0]<8){
			  duel.cartel=1;
			 if (duel.smultiidioma("Español").equals("Español")){
		      		duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");
		   		  duel.funmen(); 
		   		 }else if (duel.smultiidioma("Español").equals("Portugues")){
					  duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");
			    	  duel.funmen(); 
				 }else {
					 duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");
					 duel.funmen(); 
				 } 
			  duel.ali=1;
   	   	 }
   	   	  if (duel.dea[0]>=8){
   	   		 duel.menun=8;   
   			  if (duel.smultiidioma("Español").equals("Español")){
		    	  duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");
		    	  duel.funmen(); 
			 }else if (duel.smultiidioma("Español").equals("Portugues")){
				  duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF?");
		    	  duel.funmen(); 
			 }else {
				 duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");
		    	  duel.funmen(); 
			 }
			  duel.ali=1;
		   	 } 
   		}
	}
	}

	/**
	 * Same rules as activa435: 60 becomes 0, below 8 asks for sacrifices, 8 or more offers ATK or
	 * DEF.
	 */
	@Override
	public void activa437() {
		if (duel.activa==437){
		   		 	  if (duel.ali==0){
	   		   	 	  	if (duel.dea[0]==60){  
	   		   		  		  duel.dea[0]=0;
	   	   	   	   	  	}
	   	   	   	   	  	if (duel.dea[0]<8){  
	   	   		   		  	duel.cartel=1;
	   			    		if (duel.smultiidioma("Español").equals("Español")){
	   				     		duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");
	   		    		  		duel.funmen(); 
	   			    		}else if (duel.smultiidioma("Español").equals("Portugues")){
	   							duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");
		   					   	duel.funmen(); 
	   							}else {
	   								duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");
	   								duel.funmen(); 
	   							} 
	   				  	 	  	duel.ali=1;
	   	   		   	 	  	}
	   	   		   	 	  	if (duel.dea[0]>=8){  
	   	   		   				 duel.menun=8;   
	   	   		   				 if (duel.smultiidioma("Español").equals("Español")){
	   	   		   					 duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");
	   	   		   					 duel.funmen(); 
	   	   		   				 }else if (duel.smultiidioma("Español").equals("Portugues")){
	   	   			     				duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF?");
	   	   			    	  			duel.funmen(); 
	   	   		   					}else {
	   			   		   				duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");
	   			   		   				duel.funmen(); 
	   			   		   			} 
	   	   		   					duel.ali=1;
	   	   		   	   		 	} 
	   		   				}
						}
	}

	/**
	 * Clears code 439 through quica and resets activa, with no prompt.
	 */
	@Override
	public void activa439() {
	 if (duel.activa==439){
		 duel.quica(439);
		 duel.activa=0;
	 }		 
	}

	@Override
	public void activa485() {
		if (duel.activa==485){
    		// Among the first 60 entries, counts those named tonombres[485] that still have ppla
    		// 0.
    		int dgdt=0;
    		for (int ld=0;ld<60;ld++){ 
    			if (duel.players[ld].equals(duel.tonombres[485])){
    				if (duel.ppla[ld]==0){
    					dgdt++;
    				}
    			}
    		}
	  		 if (duel.ali==0){
			   	  duel.menun=8;
			   	  // A dea[0] of 60 gives the discard question. Otherwise the add-another question
			   	  // shows only if dgdt is above 0. When neither holds, the menu still opens with
			   	  // no new message.
			   	  if (duel.dea[0]==60){
			   			if (duel.smultiidioma("Español").equals("Español")){
					    		duel.cartelesvarios("Quieres Descartar Dragon de Trueno de tu mano para añadir hasta 2 Dragon de Trueno de tu deck a tu mano ?");
					    	}else if (duel.smultiidioma("Español").equals("Portugues")){
					    	 	duel.cartelesvarios("Quer descartar o Thunder Dragon da sua mão para adicionar até 2 Thunder Dragon do seu deck à sua mão?");
					    	}else {
					    		duel.cartelesvarios("Do you want to Discard Thunder Dragon from your hand to add up to 2 Thunder Dragon from your deck to your hand?");
					    	}
			   		  //1ºquiere descartar      
			   		  }else if (dgdt>0){ 				            	
			   			  if (duel.smultiidioma("Español").equals("Español")){
			   		    		duel.cartelesvarios("Quieres añadir otro Dragon de Trueno de tu deck a tu mano ?");
			   		    	}else if (duel.smultiidioma("Español").equals("Portugues")){
			   		    	 	duel.cartelesvarios("Quer adicionar outro Dragão do Trovão do seu deck à sua mão?");
			   		    	}else {
			   		    		duel.cartelesvarios("Do you want to add another Thunder Dragon from your deck to your hand ?");
			   		    	}			   					  	 
			   		  } 
                      duel.ali=1;
                      duel.funmen();
					  }
   			}
	}
	
	
}
