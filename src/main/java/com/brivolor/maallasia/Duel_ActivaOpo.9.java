package com.brivolor.maallasia;

/**
 * Each method acts only when duel.activa2 holds its number, and resets activa2 to 0 once the
 * effect is done. Throughout, 60 means no card or no slot.
 */
public class Duel_ActivaOpo implements FActivaOpo{
	BrivoLor duel;
	
	public void activaso450(){

			if(duel.activa2==450){
			   //Calculamos el mayor ATK de los monstruos en juego
			    int mac=0;
			   		// The highest ATK among cards in state 5 across both card lists is the value
			   		// searched for.
			   		for (int m=0;m<=59;m++){
				   		if (duel.mostrardato(0,duel.abuelos[m])>mac && duel.popo[m]==5){
				   			mac =duel.mostrardato(0,duel.abuelos[m]);
				   		}
			   		}
			   		for (int m=0;m<=14;m++){
				   		if (duel.mostrardato(0,duel.abudeckfs[m])>mac && duel.popof[m]==5){
				   			mac =duel.mostrardato(0,duel.abudeckfs[m]);
				   		}
			   		}
			   		//Si llega a 1800, buscamos en el cementerio un monstruo con ese ATK
			   	boolean fl3=false;
			   	// Below 1800, or with no matching card, quioca is not called and activa2 stays
			   	// 450.
			   	if (mac>=1800){
				   	for (int m=0;m<=74;m++){
				   		// Graveyard slots hold card indices, with 60 as empty. Magica and Trampa
				   		// cards are skipped even when their ATK value matches.
				   		if (duel.ccemente2[m]==0 && duel.cemente2[m]<60){
				   		if (duel.mostrardato(0,duel.abuelos[duel.cemente2[m]])==mac){
				   		if (duel.mostrardetalle(1,duel.abuelos[duel.cemente2[m]]).equals("Magica")==false){
				   		if (duel.mostrardetalle(1,duel.abuelos[duel.cemente2[m]]).equals("Trampa")==false){
				   			duel.popo[duel.cemente2[m]]=2;
				   			duel.fopo[duel.cemente2[m]]=0;
				   			duel.topo[duel.cemente2[m]]=0;
				   			for (int n=0;n<5;n++){
				   				// 60 marks a free zone slot, and only the first free one is
				   				// filled.
				   				if (duel.ca1opo[n]==60){
				   				duel.ca1opo[n]=duel.cemente2[m];
				   				duel.clasi2[n]=1;
				   				if (duel.activa2==450){
				   			   	// Walks the chain from the highest slot down and links only the
				   			   	// first unresolved tonombres[450] entry to the returned card.
				   			   	for (int p=19;p>=0;p--){
				   					if (duel.cadena[p]<60 && duel.ccadena[p]==0 && duel.pcadena[p]==0 && duel.abuelos[duel.cadena[p]].equals(duel.tonombres[450])){
				   					   for (int z=0;z<5;z++){
				   			   		if (duel.ca2opo[z]==duel.cadena[p]){
				   			   			duel.eligio2[z]=duel.ca1opo[n];duel.celigio2[z]=1;				   		
				   			   			break;
				   			   		}
				   			   		}
				   					break;
				   			   	}
				   				}
				   				}
				   				for (int y=0;y<=duel.totequip-1;y++){
				   			   	duel.equipo2[n][y]=0;
				   			   	}

				   			   	// A tonombres[453] card gets atacar2 2; every other card gets 1.
				   			   	if (duel.abuelos[duel.ca1opo[n]].equals(duel.tonombres[453])){
				   			   		duel.atacar2[n]=2;
				   			   	}else{
				   			   		duel.atacar2[n]=1;
				   			   	}
				   				break;
				   				}
				   			}
				   				
				   			duel.cemente2[m]=60;
				   			duel.retardo(100);
			   	   		duel.quioca(450);duel.activa2=0;
			   	   		fl3=true;
			   	   		break;
				   		}
				   		}
				   		}
				   		}
				   	}
			   	}
			   	   // Falls back to the second graveyard group (ccemente2 2, indexed into
			   	   // abudeckfs) only when no card in the first group matched. A card from this
			   	   // group gets clasi2 3 instead of 1.
			   	   if (fl3==false){
				   	   if (mac>=1800){
				   			for (int m=0;m<=74;m++){
				   		if (duel.ccemente2[m]==2 && duel.cemente2[m]<60){
				   		if (duel.mostrardato(0,duel.abudeckfs[duel.cemente2[m]])==mac){
				   		if (duel.mostrardetalle(1,duel.abudeckfs[duel.cemente2[m]]).equals("Magica")==false){
				   		if (duel.mostrardetalle(1,duel.abudeckfs[duel.cemente2[m]]).equals("Trampa")==false){
				   		duel.popof[duel.cemente2[m]]=2;
				   		duel.fopof[duel.cemente2[m]]=0;
				   		duel.topof[duel.cemente2[m]]=0;
				   		for (int n=0;n<5;n++){
				   			if (duel.ca1opo[n]==60){
				   			duel.ca1opo[n]=duel.cemente2[m];
				   			duel.clasi2[n]=3;
				   			if (duel.activa2==450){
				   		   	for (int p=19;p>=0;p--){
				   				if (duel.cadena[p]<60 && duel.ccadena[p]==0 && duel.pcadena[p]==0 && duel.abuelos[duel.cadena[p]].equals(duel.tonombres[450])){
				   				   for (int z=0;z<5;z++){
				   		   		if (duel.ca2opo[z]==duel.cadena[p]){
				   		   			duel.eligio2[z]=duel.ca1opo[n];duel.celigio2[z]=3;				   		
				   		   			break;
				   		   		}
				   		   		}
				   				break;
				   		   	}
				   			}
				   			}
				   			for (int y=0;y<=duel.totequip-1;y++){
				   		   	duel.equipo2[n][y]=0;
				   		   	}
				   		   	duel.atacar2[n]=1;
				   		   
				   		   	break;
				   			}
				   		}
				   			
				   		duel.cemente2[m]=60;
				   		duel.retardo(100);
				   		duel.quioca(450);duel.activa2=0;
				   		   break;
				   		}
				   		}
				   		}
				   		}
				   	}
			   		}
			   	}
			 
			   	//Compactamos el cementerio
			   	for (int m=0;m<75;m++){
			   		// A single pass closes the one gap left by the removal above. A 60 slot pulls
			   		// its neighbour down, and the slot it vacated is checked next. For [3,60,7,9]
			   		// this gives [3,7,60,9], then [3,7,9,60]. The m<74 test keeps m+1 inside the
			   		// 75 slots.
			   		if (duel.cemente2[m]==60 && m<74){
			   			if (duel.cemente2[m+1]<60){
			   			duel.cemente2[m]=duel.cemente2[m+1];
			   			duel.ccemente2[m]=duel.ccemente2[m+1];
			   			duel.cemente2[m+1]=60;
			   			}
			   		}
			   	}
			   
			}
	}
	public void activaso118(){
		if (duel.activa2==118){
		   int nsil=0;//cartas tonombres[258] en el lado oponente
		   	for (int m=0;m<duel.ppla.length;m++){
		   		if (duel.popo[m]==3 && duel.fopo[m]==0 && duel.abuelos[m].equals(duel.tonombres[258])){
		   			nsil++;
		   		}
		   	}
		   	int nf=0;
		   	for (int m=0;m<=59;m++){
				   // Draws the first two deck cards (popo 0, non-empty name) by moving them to
				   // popo 1. A single draw stays done even when the second one fails.
				   if (duel.abuelos[m].equals("")==false && duel.popo[m]==0 && nf<2){
					   duel.popo[m]=1;
					   duel.retardo(100);
					   nf++;
				   }
			   }
		  	if (nf==2){
		  		// Life points rise only when both draws succeed, by 500 per counted card. Two such
		  		// cards give +1000.
		  		duel.lp1=duel.lp1+(nsil*500); 
		    	duel.quioac(118);duel.activa2=0;
		  	}   
		  	// With fewer than two cards drawn, activa2 is left at 118, and when selecion is 4 the
		  	// duel ends as a win.
		  	if (nf<2){
		  		if (duel.selecion==4){
		  			if (duel.smultiidioma("Español").equals("Español")){
		  			    duel.cartelesvarios("Tu oponente no puede robar mas cartas.Has Ganado el Duelo!");
		  			}else{	
		  			    duel.cartelesvarios("Your opponent can not draw more cards.You win the duel!");
		  			}
		  			duel.resulmodt(1,2);
		  		}
		  	}
		}  
	}
	public void activaso139(){
		if (duel.activa2==139){
		   int nsil=0;//cartas tonombres[258] en el lado oponente
		   	for (int m=0;m<duel.ppla.length;m++){
		   		if (duel.popo[m]==3 && duel.fopo[m]==0 && duel.abuelos[m].equals(duel.tonombres[258])){
		   			nsil++;
		   		}
		   	}
		   	int nf=0;
		   	for (int m=0;m<=59;m++){
				   if (duel.abuelos[m].equals("")==false && duel.popo[m]==0 && nf<1){
					   duel.popo[m]=1;
					   duel.retardo(100);
					   nf++;
				   }
			   }
		  	// One successful draw adds 500 per counted card, so three cards give +1500.
		  	if (nf==1){
		  		duel.lp1=duel.lp1+(nsil*500); 
		    	duel.quioac(139);duel.activa2=0;
		  	}   
		  	// With no card drawn, activa2 is left at 139.
		  	if (nf<1){
		  		if (duel.selecion==4){
		  			if (duel.smultiidioma("Español").equals("Español")){
		  			    duel.cartelesvarios("Tu oponente no puede robar mas cartas.Has Ganado el Duelo!");
		  			}else{	
		  			    duel.cartelesvarios("Your opponent can not draw more cards.You win the duel!");
		  			}
		  			duel.resulmodt(1,2);
		  		}
		  	}
		}
		  
	}
	public void activaso433(){
	    if (duel.activa2==433){
	    	// A roll from 1 to 6, shared by the animation and every bonus below.
	    	int wd = (int) (Math.random() * 6) + 1;
			 // The animation is started only when none is already running.
			 if (duel.numani==0){
		    	duel.numani=wd;
		        duel.nframe=1;
		        duel.settip=3;
		    }
			 duel.retardot(1100); 	 
		   for (int m=0;m<=duel.ca1mio.length-1;m++){
				   if (duel.ca1opo[m]<60){
					   // clasi2 picks the state array that the slot's card index belongs to: 1
					   // fopo, 0 fpla, 3 fopof, 2 fplaf. Only cards with state 0 there get the
					   // roll added to column 59.
					   if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==0 && duel.fpla[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
					   if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						   duel.equipo2[m][59]=duel.equipo2[m][59]+wd; 
					   }
				   }
			   }
		   
		    	duel.quioac(433);duel.activa2=0;	
		    	// activa2 was just set to 0, so any positive numani is cleared here.
		    	if (duel.numani>0 && duel.activa2==0){
		    		duel.numani=0;
		    	}
		    } 
		    
	}
	public void activaso434(){
		if (duel.activa2==434){
			 int wd = (int) (Math.random() * 6) + 1;
			 if (duel.numani==0){
		    	duel.numani=wd;
		        duel.nframe=1;
		        duel.settip=3;
		    }
			 duel.retardot(1100);
				   for (int m=0;m<=duel.ca1mio.length-1;m++){
						   if (duel.ca1mio[m]<60){
							   // This mirrors the opponent mapping: clasi 1 fpla, 0 fopo, 3 fplaf,
							   // 2 fopof. The roll goes to column 60.
							   if (duel.clasi[m]==1 && duel.fpla[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }

							   if (duel.clasi[m]==0 && duel.fopo[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
							   if (duel.clasi[m]==3 && duel.fplaf[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
							   if (duel.clasi[m]==2 && duel.fopof[duel.ca1mio[m]]==0){
								   duel.equipo1[m][60]=duel.equipo1[m][60]+wd;
							   }
						   }
					   }
			   
			    	duel.quioac(434);duel.activa2=0;	
			    	if (duel.numani>0 && duel.activa2==0){
			    		duel.numani=0;
			    	}
			    } 
	}
	public void activaso167(){
		if (duel.activa2==167){
			 int fase = duel.nphase;
			 int fase2 = 0;
			 // In phase 9 the counter moves from column 28 to column 29.
			 if (duel.nphase==9){
				 fase2 = 1;
			 }
			 for (int m=0;m<=duel.ca1mio.length-1;m++){
				   if (duel.ca1opo[m]<60){
					   if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==0 && duel.fpla[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
					   if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						   duel.equipo2[m][28+fase2]=duel.equipo2[m][28+fase2]+1; 
					   }
				   }
			   }
		    	duel.quioac(167);duel.activa2=0;	      	
		}
		  
	}
	public void activaso170y172(){
		
		 // A value of 60 means no attacker, so nothing is counted but the effect still clears.
		 // Because each branch resets activa2, only one branch runs.
		 if (duel.activa2==172){
		    	if (duel.ataca<60){
					   duel.equipo1[duel.ataca][34]=duel.equipo1[duel.ataca][34]+1;
				   }
		    	duel.quioac(172);duel.activa2=0;	
		 }
		 if (duel.activa2==170){
		    	if (duel.ataco2<60){
					   duel.equipo1[duel.ataco2][32]=duel.equipo1[duel.ataco2][32]+1;
				   }
		    	duel.quioac(170);duel.activa2=0;	
		 }
		  
	}
	public void activaso292(){
		 if (duel.activa2==292){
			   // With a known attacker, that slot gets the count. Otherwise only the first own
			   // slot whose two state values are both 0 gets it.
			   if (duel.ataca<60){
		    		duel.equipo1[duel.ataca][44]=duel.equipo1[duel.ataca][44]+1;        			    		 
		    	}else{
		    		for(int p=0;p<5;p++){
		    			if (duel.ca1mio[p]<60){
		    			   boolean flz=false;
		    			   if (duel.clasi[p]==1 && duel.fpla[duel.ca1mio[p]]==0 && duel.tpla[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==0 && duel.fopo[duel.ca1opo[p]]==0 && duel.topo[duel.ca1opo[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==3 && duel.fplaf[duel.ca1mio[p]]==0 && duel.tplaf[duel.ca1mio[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (duel.clasi[p]==2 && duel.fopof[duel.ca1opo[p]]==0 && duel.topof[duel.ca1opo[p]]==0){
		    				   flz=true;
		    			   }
		    			   if (flz==true){
		    				    duel.equipo1[p][44]=duel.equipo1[p][44]+1; 
		    				    break;
		    			   }
		    			}
		    		 }
		    	}
		    	duel.quioac(292);duel.activa2=0;	
		 }
		  
	}
	public void activaso168y169() {
		
	    if (duel.activa2==169){
	    	if (duel.ataca2<60 && duel.ataco2<60){
	    	   if (duel.ca1opo[duel.ataca2]<60){
	    		   boolean flz=false;
	    		   if (duel.clasi2[duel.ataca2]==1 && duel.fopo[duel.ca1opo[duel.ataca2]]==0 && duel.topo[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==0 && duel.fpla[duel.ca1opo[duel.ataca2]]==0 && duel.tpla[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==3 && duel.fopof[duel.ca1opo[duel.ataca2]]==0 && duel.topof[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   if (duel.clasi2[duel.ataca2]==2 && duel.fplaf[duel.ca1opo[duel.ataca2]]==0 && duel.tplaf[duel.ca1opo[duel.ataca2]]==0){
	    			   flz=true;
	    		   }
	    		   // Every opponent slot with the same card index and the same clasi2 gets the
	    		   // count, so duplicates stay in step.
	    		   for (int k=0;k<4;k++){
	    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataca2] && duel.clasi2[k]==duel.clasi2[duel.ataca2]){
			    		if (flz==true){
			    		   duel.equipo2[k][31]=duel.equipo2[k][31]+1;
			    		}
	    		   }
	    		   }
	    	   }
	    	}
	    	
	    	// The attacked opponent slot is checked on its own, so one activation can count two
	    	// slots.
	    	if (duel.ataca<60 && duel.ataco<60){
	    		if (duel.ca1opo[duel.ataco]<60){
		    		   boolean flz=false;
		    		   if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==0){
		    			   flz=true;
		    		   }
		    		   for (int k=0;k<5;k++){
		    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataco] && duel.clasi2[k]==duel.clasi2[duel.ataco]){
				    		if (flz==true){
				    		   duel.equipo2[k][31]=duel.equipo2[k][31]+1;
				    		}
		    		   }
		    		   }
		    	   }
	    	}
	    	
	    	 duel.quioac(169);duel.activa2=0;		
	    }
	    if (duel.activa2==168){
	    	if (duel.ataca<60 && duel.ataco<60){
	    		if (duel.ca1opo[duel.ataco]<60){
		    		   boolean flz=false;
		    		   // This counts only cards whose second state value is 7, and writes to
		    		   // column 30 instead of 31.
		    		   if (duel.clasi2[duel.ataco]==1 && duel.fopo[duel.ca1opo[duel.ataco]]==0 && duel.topo[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==0 && duel.fpla[duel.ca1opo[duel.ataco]]==0 && duel.tpla[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==3 && duel.fopof[duel.ca1opo[duel.ataco]]==0 && duel.topof[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   if (duel.clasi2[duel.ataco]==2 && duel.fplaf[duel.ca1opo[duel.ataco]]==0 && duel.tplaf[duel.ca1opo[duel.ataco]]==7){
		    			   flz=true;
		    		   }
		    		   for (int k=0;k<5;k++){
		    		   if (duel.ca1opo[k]==duel.ca1opo[duel.ataco] && duel.clasi2[k]==duel.clasi2[duel.ataco]){
				    		if (flz==true){
				    		   duel.equipo2[k][30]=duel.equipo2[k][30]+1;
				    		}
		    		   }
		    		   }
		    	  }
	    	}
	    	 duel.quioac(168);duel.activa2=0;
	    }
	}

}
