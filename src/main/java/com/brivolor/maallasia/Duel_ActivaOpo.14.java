package com.brivolor.maallasia;

public class Duel_ActivaOpo implements FActivaOpo {
	
	
	BrivoLor duel=null;

	//Cuantos de @agua@
	@Override
	public void activaso431(){
		if (duel.activa2==431){
			// numfinal is 1 or 2 with even odds, because Math.random() is in [0,1) and times 2
			// truncates to 0 or 1.
			int numfinal=(int)(Math.random()*2)+1;
			duel.numani=numfinal;
			duel.nframe=1;
			duel.settip=2;
			
			if (duel.numani==2) 
				duel.retardot(3500);
			else
				duel.retardot(1750);
			
			if (duel.numani==2) 
				duel.retardot(3500);
			else
				duel.retardot(1750);
			
			int perdp=0;
	        if (numfinal==2){

				for (int j=0; j<=duel.ca1mio.length-1; j++){ //POR CADA PLAYER EXTRA
	        		if (duel.ca1mio[j]<60){ //SOLO SI NO HAY ESPACIOS
	        			duel.destruir(duel.ca1mio[j], duel.clasi[j]);
	        			duel.redibujar();
	        		}
				}
	        }
			else{
				for (int j=0; j<=duel.ca1mio.length-1; j++){ //POR CADA PLAYER DEL OPONENTE
					if (duel.ca1opo[j]<60){
						// Each card's aumento value is added before that card is destroyed.
						perdp+=duel.aumento(j, 0, 0);
						
						// Class codes 1 and 3 are passed to destruir lowered by one, and codes 0
						// and 2 raised by one.
						if (duel.clasi2[j] == 1 || duel.clasi2[j] == 3){ //SI ES UN MONSTRUO
							duel.destruir(duel.ca1opo[j], duel.clasi2[j]-1);
						}
						if (duel.clasi2[j] == 0 || duel.clasi2[j] == 2){ //SI ES UNA TRAMPA O MAGICCA
							duel.destruir(duel.ca1opo[j], duel.clasi2[j]+1);
						}
						
						duel.redibujar();
			}}
				if (perdp>0) { //HACE DAÑO
					// Integer halving: 1501 in summed values becomes 750 life points taken from
					// lp1.
					perdp=(int) perdp/2;
					duel.lp1c=perdp;
					duel.lp1=duel.lp1-duel.lp1c;
					duel.lp1c=0;
					duel.retardo(100);
				}
			}
	        duel.quioca(431); 
			}		
	}
	
	//Cosmic Flutterfly
	@Override
	public void activaso492(){
		int contar=0;
		
		for (int j=0; j<=4; j++){
			if (duel.ca1opo[j]<60 && duel.clasi2[1]==1){
				if (duel.popo[duel.ca1opo[j]]==2 && duel.fpla[duel.ca1opo[j]]==0){
					
					if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[490])) //NIÑA FLALIS
					for (int i=0; i<=4; i++){
						if (duel.ca2opo[i]<60 && duel.eligio2[i]==duel.ca1opo[j]  && duel.abuelos[duel.ca2opo[i]].equals(duel.tonombres[494]) && duel.poli2[i]==4){ //495 solo lvl 4
							duel.destruir(duel.ca1opo[j], 0);
							contar=1;
							break;
						}
					}
			}}}
		// Several matches may be destroyed above, but only one summon follows.
		if (contar==1){
			for (int i=0; i<60; i++){
				if (duel.popo[i]==1 && duel.abuelos[i].equals(duel.tonombres[492])){ //Cosmic Flutterfly
					duel.insertarespecialopo(i, 1, 0, 0);
					duel.quioca(492);
					break;
				}
			}
		}
	}
	
	//Cosmic Butterfly
	@Override
	public void activaso493(){
		int contar=0;
		
		for (int j=0; j<=4; j++){
			if (duel.ca1opo[j]<60 && duel.clasi2[1]==1){
				if (duel.popo[duel.ca1opo[j]]==2 && duel.fpla[duel.ca1opo[j]]==0){
					
					if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[490])) //NIÑA FLALIS
					for (int i=0; i<=4; i++){
						if (duel.ca2opo[i]<60 && duel.eligio2[i]==duel.ca1opo[j]  && duel.abuelos[duel.ca2opo[i]].equals(duel.tonombres[494]) && duel.poli2[i]>5){ //495 solo lvl 6 o mas
							duel.destruir(duel.ca1opo[j], 0);
							contar=1;
							break;
						}
					}
			}}}
		if (contar==1){
			for (int i=0; i<60; i++){
				if (duel.popo[i]==1 && duel.abuelos[i].equals(duel.tonombres[493])){ //Cosmic Butterfly
					duel.insertarespecialopo(i, 1, 0, 0);
					duel.quioca(493);
					break;
				}
			}
		}
	}	
	
	//Kyutama y Niña FLALIS
	@Override
	public void activaso494(){
		if (duel.activa2==494) {
		boolean robar=false;
		for (int j=0; j<=59; j++){
			if (!duel.abuelos[j].equals("")){ //AQUI HAY CARTA
				boolean boca=false;
				if (duel.fopo[j]==0) boca=true;
		for (int i=0; i<=4; i++){
				if (duel.ca1opo[i]==j && duel.clasi2[i]==1 && boca==true && duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[490]) && duel.clasi2[i]==1){ //NIÑA FLALIS BABA
					
					//BUSCO SI EXISTE COMO MONSTRUO
					boolean eumo=false;
	UNOPM:				for (int i2=0; i2<5; i2++){
						if (duel.ca2opo[i2]<60 && duel.eligio2[i2]==duel.ca1opo[i] && duel.celigio2[i2]==1 && duel.abuelos[duel.ca2opo[i2]].equals(duel.tonombres[494])){ //Kyutama
							eumo=true;
						break UNOPM;
						}
					}
					
					if (eumo==false){
	FUEKY:			for (int i2=0; i2<5; i2++){
					if (duel.ca1opo[i2]==j && duel.clasi2[i2]==1){ //SE ROBA POR BABA
						
	// The chain is searched from slot 19 down to 0, so the highest matching slot is used.
	MEQUI:			for (int j2=19; j2>-1; j2--){
					// activa2 is set to 0 after the first attach, so this check and robar stop any
					// second card being taken.
					if (duel.activa2>0){ //UNA FORMA DE SABER SI YA ROBO KYUTAMA
						if (duel.cadena[j2]<60 && duel.ccadena[j2]==0){
							if (duel.numeracion(duel.abuelos[duel.cadena[j2]])==duel.activa2){ //ES KYUTAMA

								for (int j3=0; j3<5; j3++){
								// A slot value of 60 means empty; any value below 60 is a card
								// index.
								if (duel.ca2opo[j3]==60) {
									duel.ca2opo[j3]=duel.cadena[j2];
									duel.popo[duel.cadena[j2]]=3;
									duel.fopo[duel.cadena[j2]]=0;
									duel.poli2[j3]=0;
									break;
								}}
								
								// If no slot held 60, this finds no match, nothing is attached and
								// activa2 stays set.
								for (int j3=0; j3<5; j3++){
								if (duel.ca2opo[j3]==duel.cadena[j2]){ 
									duel.eligio2[j3]=duel.ca1opo[i2];
									duel.celigio2[j3]=duel.clasi2[i2];
									
									// Each attach adds one to column 73 of this slot's equipo2
									// row.
									duel.equipo2[i2][73]=duel.equipo2[i2][73]+1; //UN NUMERO MAS EN CASA DE KYUTAMA
									
									duel.quioca(duel.activa2);
									duel.activa2=0; //PA QUE SOLO ROBE UNO
									robar=true;
									break;
								}
								}
								break MEQUI;
							}
						}
					}
					}
					break FUEKY;
					}}
					}
					
					if (robar==true) break;
				}
		}
			}
		if (robar==true) break;
		}
		}
	}

	//Ten'yi, Emperador del Mundo
	@Override
	public void activaso503(){
		if (duel.activa2==503) {
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[500])) { //Minion-Ben' Koka
					duel.destruir(j, 0);
					break;
				}			
			}
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[501])) { //Revina Fulmen Regina
					duel.destruir(j, 0);
					break;
				}			
			}
			boolean insert=false;
			for (int j=0; j<60; j++) {
				if (duel.abuelos[j]!=null && !duel.abuelos[j].equals("") && (duel.popo[j]==1 || duel.popo[j]==2) && duel.abuelos[j].equals(duel.tonombres[502])) { //Regicia ni-Tenyi
					duel.destruir(j, 0);
					insert=true;
					break;
				}			
			}
			
			// The Emperor is summoned only if card 502 was found and destroyed; cards 500 and 501
			// are destroyed regardless.
			if (insert==true){
				for (int j=0; j<60; j++)
					if (duel.popo[j]==1 && duel.abuelos[j].equals(duel.tonombres[503])) { //Ten'yi, Emperador del Mundo
						duel.insertarespecialopo(j, 1, 0, 0);
						duel.quioca(503);
					
					break;
				}
			}
		}
	}
}
