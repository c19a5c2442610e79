package com.brivolor.maallasia;

/**
 * Card effects, one method per effect number. Each method only acts while duel.activa holds its
 * own number, so calling all of them in turn runs just the pending one.
 */
public class Duel_Activa implements FActiva {
    BrivoLor duel;	
	
	/**
	 * Destroys every face-up card of the "Demonio" type on both sides, then clears the pending
	 * effect so it runs once.
	 */
	public void activa392(){
	   if(duel.activa==392){
	for(int z=0;z<=duel.ca1mio.length-1;z++){
		// Entries of 60 or more are skipped. Every per-slot array here has 60 entries, so 60
		// serves as the empty-slot value.
		if(duel.ca1mio[z]<60){
		 // clasi[z] picks the name array to read and the flag to test: 1 uses players/fpla, 0
		 // abuelos/fopo, 3 mideckfs/fplaf, 2 abudeckfs/fopof. The same clasi value goes on to
		 // destruir.
		 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Demonio")){
    				// Each destroy is followed by retardo(0); all three type-wipe methods keep
    				// this pairing.
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
	  }
	}
    				
	for(int h=0;h<=duel.ca1opo.length-1;h++){
		if(duel.ca1opo[h]<60){
			// On this side clasi2 uses other codes (0 players, 1 abuelos, 2 mideckfs, 3
			// abudeckfs). The +1 and -1 turn them into the codes destruir gets in the first loop.
			// For example, players gives 0+1=1 and abuelos gives 1-1=0. Keep these offsets matched
			// to each branch.
			if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
    				duel.retardo(0);
    			}	
    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
    				duel.retardo(0);
    			}
    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
    				duel.retardo(0);
    			}
    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
    				duel.retardo(0);
    			}
		}
	}	
		
    				 
   // The effect is reported with quiac before activa is reset. Resetting it stops the effect
   // repeating on the next call.
   duel.quiac(392);
	 duel.activa=0;
	  }
	}
	/**
	 * The same two-sided wipe, for "Guerrero".
	 */
	public void activa393(){
		   if(duel.activa==393){
		for(int z=0;z<=duel.ca1mio.length-1;z++){
			if(duel.ca1mio[z]<60){
			 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
		  }
		}
	    				
		for(int h=0;h<=duel.ca1opo.length-1;h++){
			if(duel.ca1opo[h]<60){
				if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}	
	    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
			}
		}	
			
	    				 
	   duel.quiac(393);
		 duel.activa=0;		 
				     
	   }
	}
	
/**
 * The same two-sided wipe, for "Lanzador de Conjuros".
 */
public void activa394(){
	   if(duel.activa==394){
	 for(int z=0;z<=duel.ca1mio.length-1;z++){
		 if(duel.ca1mio[z]<60){
		 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
		  }
	  }
	  for(int h=0;h<=duel.ca1opo.length-1;h++){
		  if(duel.ca1opo[h]<60){
			  if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}	
	    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
			  }
		  }
	   duel.quiac(394);		
	  duel.activa=0;
	  }
	}

public void activa398(){
	   if(duel.activa==398){
		// The flag is set locally before the matching message 23 with index 11 is sent, so both
		// sides hold the same value.
		duel.efca[11]=1;
	    duel.enviar(23,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,11,0,"");
		duel.quiac(398);
		duel.activa=0;
	   }
	}
	
	public void activa295(){
		// The ali guard shows the prompt once. The effect stays pending, because activa is not
		// cleared here.
		if(duel.activa==295&&duel.ali==0){
			// Spanish and Portuguese get their own text; any other language gets English.
			if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Seleciona un monstruo en posicion de ataque!");
			else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Selecione um monstro em posição de ataque!");
			else duel.cartelesvarios("Select a monster in attack position");
			duel.ali=1;
		}
	}
	
	/**
	 * Adds 1 to counter 49 of each own "Machine" card in the first five slots, and sends the
	 * change for each slot.
	 */
	public void activa372(){
		if(duel.activa==372){
			// Only slots 0 to 4 of the own side are checked. The opponent side is left alone.
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60){
			 if(duel.clasi[a]==1&&duel.fpla[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[a]]).equals("Maquina")){
     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
     		} 
			}
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==3&&duel.fplaf[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==0&&duel.fopo[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==2&&duel.fopof[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }			
			     duel.quiac(372);		
			  duel.activa=0;
			  }
		}
	
	
	public void activa377(){
		if(duel.activa==377&&duel.ali==0){
			duel.menun=8;
			 // dea[0] tracks the discard prompt. The first call sees 60, prompts, and moves it to
			 // 3. The values 2 and 1 ask whether to discard another card and leave dea[0]
			 // unchanged.
			 if(duel.dea[0]==60){
			 if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Descarta un monstruo de tu mano!");
			 else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Descarte um monstro da sua mão!");
			 else duel.cartelesvarios("Discard a monster of your hand!");
			 duel.dea[0]=3;
			 }else if(duel.dea[0]==2){
			 if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Quieres descartar otro monstruo de tu mano ? \n Si o No");
		     else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Quer descartar outro monstro da sua mão? \nSim ou Não");
			 else duel.cartelesvarios("You want to discard another monster from your hand ? \n Yes or No");
			 }else if(duel.dea[0]==1){
		     if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Quieres descartar otro monstruo de tu mano ? \n Si o No");
		     else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Quer descartar outro monstro da sua mão? \nSim ou Não");
			 else duel.cartelesvarios("You want to discard another monster from your hand ? \n Yes or No");
			 }
			  duel.ali=1;
		}
	}
	
	

    public void activa292(){
		if(duel.activa==292&&duel.ali==0){
			if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Selecione 1 monstro virado para cima");
			 else duel.cartelesvarios("Select a monster face up");
			duel.ali=1;
		    // Resets the selection to 60, the empty value.
		    duel.cs[0]=60;
		}
	 }



public void activa369(){
    if(duel.activa==369){
    int cuan=0;
    	for(int l=0;l<60;l++){
    			 // Counts the face-up copies of card 369 in zone 3.
    			 if(duel.players[l].equals(duel.tonombres[369])&&duel.ppla[l]==3&&duel.fpla[l]==0)cuan++;
    		 }
    		 // quica runs whether or not the count below matches.
    		 duel.quica(369);
    		// The effect needs exactly three copies. Any other count only clears activa at the
    		// end.
    		if(cuan==3){
    			int contanti=0;
    			for(int t=0;t<duel.ppla.length;t++){
    				if(duel.ppla[t]==3&&duel.fpla[t]==0)if(duel.players[t].equals(duel.tonombres[258]))contanti++;
    			}
       			int primero=0;
    		// Moves the first three cards found with ppla 0 to ppla 1, one message each. The loop
    		// scans all 60 slots, but the primero check stops it after three.
    		for(int p=0;p<=59;p++){
    			if(!duel.players[p].equals("")&&duel.ppla[p]==0&&primero<3){
        	    duel.ppla[p]=1;
        		duel.retardo(100);
        		duel.crrme=2;
        		duel.rrme=0;
        		duel.enviar(22,p,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
        		primero++;
    			}
    		}
    		if(primero==3){
    		duel.lp2c=500;
    		// Gains 500 per copy of card 258 counted above. For example, two copies give lp2 +
    		// 1000, and the later 2100 brings the total to 3100.
    		duel.lp2=duel.lp2+(duel.lp2c*contanti);
    		duel.scamoslp();
    		duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,500*contanti,"",0,0,0,"");
            duel.retardo(0);
            duel.retardo(0);
            for(int l=0;l<60;l++){
    			 if(duel.players[l].equals(duel.tonombres[369])&&duel.ppla[l]==3&&duel.fpla[l]==0)duel.destruir(l,1);
            	}
    		duel.lp2c=2100;
    		duel.lp2=duel.lp2+duel.lp2c;
    		duel.scamoslp();
    		duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,2100,"",0,0,0,"");
          	duel.retardo(0);
           	duel.activa=0;
    		}
            // With fewer than three cards moved, no life points change and the copies of 369 stay.
            if(primero<3){
            	duel.getContenidoHTML("en","gop10",1);
   		      duel.retardo(0);
   		      duel.resulmodt(2,2);    
   		     }
             
    			}
    		// activa is cleared on every path, including when the count was not three.
    		duel.activa=0;
    }
}
}
