package com.brivolor.maallasia;

/**
 * Activation handlers for several card effects (ids 488 to 528). Each handler checks
 * the current activation code and the prompt state, then shows the matching on-screen
 * messages in Spanish, Portuguese or English and updates the duel state.
 */
public class Duel_Activa implements FActiva {
    BrivoLor duel;
    public void activa488(){
	   	if (duel.activa == 488) {
	   	   for (int p=0; p<=4; p++) {
	   	   	// Values of 60 or more mark an empty slot and are skipped; only slots 0 to 4 are
	   	   	// scanned, so ca1opo needs at least five entries.
	   	   	if (duel.ca1opo[p] < 60) {
	  	      // Classes are paired 1↔0 and 3↔2. Both the equip check and the destroy use the
	  	      // partner class, never the slot's own class.
	  	      if (duel.clasi2[p] == 1 && duel.tieneeq(duel.ca1opo[p],0) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]-1);
	  	      if (duel.clasi2[p] == 0 && duel.tieneeq(duel.ca1opo[p],1) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]+1);
	  	      if (duel.clasi2[p] == 3 && duel.tieneeq(duel.ca1opo[p],2) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]-1);
	  	      if (duel.clasi2[p] == 2 && duel.tieneeq(duel.ca1opo[p],3) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]+1);
	   	   	}
	   	   }
	       // Unlike the fixed five opponent slots, this loop covers the whole of ca1mio and uses
	       // each slot's own class, not its partner.
	       for (int i2=0; i2<=duel.ca1mio.length-1; i2++) {
	     	   if (duel.ca1mio[i2] < 60 && duel.tieneeq(duel.ca1mio[i2],duel.clasi[i2]) == 1) {
	     		  duel.destruir(duel.ca1mio[i2],duel.clasi[i2]);
			      duel.redibujar();
	     	   }
	       }     
		   // Clearing activa after quiac keeps this handler from firing again on the next pass.
		   duel.quiac(488);
	       duel.activa = 0;
	    }
	} 
    public void activa489() {
    	if (duel.activa == 489) {
    	   	// Only acts while an attack is pending; clearing ataca2 and ataco2 to 60 cancels it
    	   	// before phase 4 is announced.
    	   	if (duel.ataca2<60) {
    	   		duel.ataca2=60;
    	   		duel.ataco2=60;
    	   		duel.enviar(30,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");  
    	   		duel.nphase = 4;
    	   		duel.enviar(45,10,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");
    	   	}
    		duel.quiac(489);
    		duel.activa = 0;
    	}
    }
    public void activa491y492y493() {
		// The ali gate makes the prompt show once; ali is set to 1 after any message and must be
		// reset to 0 elsewhere before this runs again.
		if ((duel.activa == 491 || duel.activa == 492 || duel.activa == 493) && duel.ali == 0) {
			// A dea[0] of 60 counts as zero sacrifices, so the first call always asks for the
			// sacrifice.
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		// Any language other than Español or Portugues falls through to English.
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Petit Moth' en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar 'Petit Moth' em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Petit Moth' in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	// dea[0] is unchanged since the check above, so only one of these two blocks runs per
	    	// call.
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    
    }   	        	   
    public void activa494() {
		if (duel.activa == 494 && duel.ali == 0) {
			if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona un monstruo a Petit Moth !"); }
			else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione um monstro para Petit Moth!"); }
			else { duel.cartelesvarios("Select a monster to Petit Moth !"); }
			duel.ali = 1;
		}    	    	
    }
    public void activa497() {
    	if (duel.activa == 497 ) {
    		if (duel.ali == 0) {
    			int ok2 = 0;
    			for (int q = 0; q < 60; q++) {
    				// The f arrays are only read for q below 15. The scan stops at the first own
    				// card matching these position values.
    				if ((duel.ppla[q] == 2 && duel.fpla[q] == 0) || (duel.popo[q] == 6 && duel.fopo[q] == 0) || (q<15 && ((duel.pplaf[q] == 2 && duel.fplaf[q] == 0) || (duel.popof[q] == 6 && duel.fopof[q] == 0)))) {
    					ok2 = 1; break;
    				}
    			}
    			// With an attack pending, a match offers the three-option menu (ok2 = 2). No match
    			// forces option 0, and ok2 stays 0, so no message text is set.
    			if (duel.ataca2<60) {
    				if (ok2==1) {
    					ok2 = 2;
    				}
    				else {
    					duel.opcion = 0;
    				}
    			}
	    		if (duel.smultiidioma("Español").equals("Español")) {
	    			if (ok2 == 1) { duel.cartelesvarios("Selecciona a un monstruo tuyo"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("activa cualquier efecto! \n 1) Cambiar a defensa monstruo atacante \n 2) Aumentar ATK a un monstruo tuyo que eligas \n 3) Ambos efectos"); }
	    		}
	    		else if (duel.smultiidioma("Español").equals("Portugues")) {
	    			if (ok2 == 1) { duel.cartelesvarios("Selecione seu monstro"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("ative qualquer efeito! \n 1) Mude o monstro atacante para defesa \n 2) Aumente o ATK de um monstro de sua escolha \n 3) Ambos os efeitos"); }
	    		}
	    		else {
	    			if (ok2 == 1) { duel.cartelesvarios("Select a monster of yours"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("activate any effect! \n 1) Switch to attacking monster defense \n 2) Increase ATK to a monster of your choice \n 3) Both effects"); }
	    		}
				duel.ali=1;	duel.funmen();  			
    		}
    		// An opcion of -1 means no choice has been made yet.
    		if (duel.opcion != -1) {
    			// A dea[0] of 60 means the attacker step has not run. Setting it to 1 below keeps
    			// it from running twice.
    			if (duel.dea[0]==60 && (duel.opcion==0 || duel.opcion==2)) {
    				int c3 = 60, c4 = 1;
    				// With no pending attack, c3 stays 60 and no card is changed.
    				if (duel.ataca2<60) { c3 = duel.ca1opo[duel.ataca2]; c4 = duel.clasi2[duel.ataca2]; }
    				if (c3<60) {
		    			// c4 picks the array family: 1 popo/topo/fopo, 0 ppla/tpla/fpla, 3
		    			// popof/topof, 2 pplaf/tplaf. The same change is sent for every slot
		    			// holding c3 in that class.
		    			if (c4 == 1 && duel.popo[c3] == 2 && duel.topo[c3] == 0) {
	    					duel.topo[c3] = 7; duel.fopo[c3] = 0; duel.crrme = 9; duel.rrme = 0;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 1) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," "); 
		    				}
		    			}
		    			if (c4 == 0 && duel.ppla[c3] == 6 && duel.tpla[c3] == 0) {
	    					duel.tpla[c3] = 7; duel.fpla[c3] = 0;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 0) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," ");
		    				}
		    			}
		    			if (c4 == 3 && duel.popof[c3] == 2 && duel.topof[c3] == 0) {
	    					duel.topof[c3] = 7;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 3) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," ");
		    				}
		    			}
		    			if (c4 == 2 && duel.pplaf[c3] == 6 && duel.tplaf[c3] == 0) {
	    					duel.tplaf[c3] = 7;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 2) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," "); 
		    				}
		    			}    					
    				}
    				duel.dea[0]=1; duel.ataca2 = 60;
    				// For option 2, resetting ali lets the branch below show the second prompt on
    				// this same call.
    				if (duel.opcion==2) duel.ali = 0;
    			}
    			if (duel.opcion==0) {
    				// Option 0 ends the effect and puts opcion, dea[0], ali and activa back to
    				// their idle values.
    				duel.quiac(497); duel.cartel = 0; duel.opcion = -1; duel.dea[0]=60; duel.ali=0; duel.activa=0; 
    			}
    			else if (duel.opcion==2 && duel.dea[0]==1 && duel.ali==0) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Selecciona a un monstruo tuyo"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione um monstro seu"); }
		    		else { duel.cartelesvarios("Select a monster of yours"); }
		    		duel.ali = 1; duel.funmen();
    			}
    		}    		    		
    	}
    }  
    public void activa498() {
		if (duel.activa == 498 && duel.ali == 0) {
			if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Eligue 1 carta de mounstruo de tu deck !"); }
			else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Escolha 1 carta de monstro do seu deck!"); }
			else { duel.cartelesvarios("Choose 1 monster card from your deck !"); }
	        // The deck list is built before the selection menu is opened.
	        duel.dot = 0; duel.asignarlista();
	        duel.cart2sele4(0,0,0);
	        duel.funmen();
	        duel.ali = 1;
		}    	
    }
    public void activa503() {
    	if (duel.activa == 503) {
    		int valkyr = 0;
    		for (int k=0; k<20; k++) {
    			// cadena[k] is checked below 60 first, so players and ppla are never read with the
    			// empty marker.
    			if (duel.cadena[k] < 60 && duel.ccadena[k]==1 && duel.pcadena[k]==1 && duel.players[duel.cadena[k]].equals(duel.tonombres[503]) && duel.ppla[duel.cadena[k]] == 1) { valkyr = 1; break; }
    		}    		
    		// This scan runs second, so a match here (valkyr = 2) overrides a match from the first
    		// scan.
    		for (int k=0; k<20; k++) {
    			if ((duel.cadena[k] < 60 && duel.ccadena[k]==1 && duel.pcadena[k]==1 && duel.players[duel.cadena[k]].equals(duel.tonombres[503]) && (duel.ppla[duel.cadena[k]] == 2 || duel.ppla[duel.cadena[k]] == 5)) || (duel.cadena[k] < 60 && duel.ccadena[k]==0 && duel.pcadena[k]==1 && duel.abuelos[duel.cadena[k]].equals(duel.tonombres[503]) && (duel.popo[ duel.cadena[k]] == 6 || duel.popo[duel.cadena[k]] == 5))) { valkyr = 2; break; }
    		}    		
	    	if (duel.ali==0 && valkyr == 1) {
	    		// dea[0] to dea[2] hold 60 until Alpha, Beta and Gamma are picked. One prompt is
	    		// shown per call, in that order.
	    		if (duel.dea[0]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Alfa el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Alpha, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Alpha the Magnetic Warrior in your field or hand!"); }
		    		duel.ali = 1;
	    		}
	    		else if (duel.dea[1]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Beta el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Beta, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Beta the Magnetic Warrior in your field or hand!"); }
		    		duel.ali = 1;
	    		}
	    		else if (duel.dea[2]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Gamma el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Gamma, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Gamma the Magnet Warrior in your field or hand!"); }
		    		duel.ali = 1;
	    		}
	    		// The summon prompt appears only once all three pieces have been picked.
	    		if (duel.dea[0]<60 && duel.dea[1]<60 && duel.dea[2]<60) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Valkyrion  en ATK o DEF ?");  duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Valkyrion em ATK ou DEF ?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Valkyrion in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;	    			
	    		}
	    	}
	    	if (duel.ali==0 && valkyr == 2) {
	    		// Valkyrion is picked first. After that, dea[1] (0, 1 or 2) decides whether Alpha,
	    		// Beta or Gamma is called.
	    		if (duel.dea[0]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Valkyrion el Guerrero Magno en tu campo!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Valkyrion, o Grande Guerreiro, em seu campo!"); }
		    		else { duel.cartelesvarios("Select Valkyrion the Magna Warrior in your field!"); }
		    		duel.ali = 1;
	    		}
	    		else if (duel.dea[1]==0) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Alfa el Guerrero Magnético en ATK o DEF ?"); duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Alpha de Guerreiro Magnético em ATK ou DEF ?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Alpha the Magnetic Warrior in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;		    			
	    		}
	    		else if (duel.dea[1]==1 ) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Beta el Guerrero Magnético en ATK o DEF ?"); duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Beta de Guerreiro Magnético em ATK ou DEF?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Beta the Magnetic Warrior in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;		    			
	    		}	    		
	    		else if (duel.dea[1]==2 ) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Gamma el Guerrero Magnético en ATK o DEF ?"); duel.funmen();  }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) {  duel.cartelesvarios("Chamar Gamma de Guerreiro Magnético em ATK ou DEF?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Gamma the Magnetic Warrior in ATK or DEF ?"); duel.funmen();  }
					duel.ali=1;		
	    		}
	    	}
    	}
    }
    public void activa527() { //Metalmorph
		if (duel.activa == 527 && duel.ali == 0) {
			// Same sacrifice-then-summon sequence as activa491y492y493.
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Zoa' equipada con Metalmorph en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar 'Zoa' equipado com Metalmorph em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Zoa' equipped with Metalmorph in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF ?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    	
    }
    public void activa528() { //Metalmorph
		if (duel.activa == 528 && duel.ali == 0) {
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Dragon Negro de Ojos Rojos' equipada con Metalmorph en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar o 'Red-Eyes Black Dragon' equipado com Metalmorph em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Black Dragon with Red Eyes' equipped with Metalmorph in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF ?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    	
    }   
}
