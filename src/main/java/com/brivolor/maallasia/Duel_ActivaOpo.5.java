package com.brivolor.maallasia;

/**
 * Resolves pending effects by the code stored in duel.activa2. Each method acts only when activa2
 * holds its code and always resets activa2 to 0, so a repeated call does nothing.
 */
public class Duel_ActivaOpo implements FActivaOpo {
	
	/**
	 * Every method reads and writes game state through this field, so it must be assigned before
	 * any call.
	 */
	BrivoLor duel;
	/*simbologia:  ppla:Monstruos jugador
	 * 				popo:Monstruos oponente
	 * 				players/abuelos: nombre carta
	 * 				fpla:carmapos jugador
	 * 				fopo:carmapos opo
	 * 				*/
	
	//Submetodos Activaso
	
	
	//70 y 263
	
	public void activaso70y263(){
		
		//activa2 70
		
		if(duel.activa2==70){
			//Busco trampas en mano
			int qui=0;
			btra:for(int c=0;c<5;c++){
				// A slot value of 60 or more means the slot is empty and must not be used as a
				// card index.
				if(duel.ca2mio[c]<60){
					if((duel.fpla[duel.ca2mio[c]]==0)&&(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.in=1;
						// in is set to 1 only for the duration of the destroy or position change
						// and back to 0 right after.
						duel.destruir(duel.ca2mio[c],1);
						duel.in=0;
						duel.quioca(70);
						duel.activa2=0;
						qui=1;
						break btra;
					}
				}
			}
			//Busco magicas en tablero
			if(qui==0){
				bmagias:for(int c=0;c<5;c++){
					if(duel.ca2mio[c]<60){
						if(duel.fpla[duel.ca2mio[c]]==7){
							if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica"))){
								// Dropping to 0 and back to 7 shows the "Magica" without
								// destroying it; it ends at position 7 as before.
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fpla[duel.ca2mio[c]]=7;
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagias;
							}else if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2mio[c],1);
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagias;
							}
						}
					}
				}
			}
			//BuscoMagicas opo
			if(qui==0){
				bmagiasopo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if((duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica"))){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fopo[duel.ca2opo[c]]=7;
								duel.in=0;
								duel.quioca(70);
								duel.activa2=0;
								qui=1;
								break bmagiasopo;
							}
						}
					}
				}
			}
			//Busco Trampas Opo
			if(qui==0){
				btrampasopo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
						if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
							duel.fopo[duel.ca2opo[c]]=0;
							duel.text=duel.abuelos[duel.ca2opo[c]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2opo[c],0);
							duel.in=0;
							duel.quioca(70);
							duel.activa2=0;
							qui=1;
							break btrampasopo;
						}
					}
				}
			}
			}
			//MarcadasOpo
			if(qui==0){
				busMarcadas0:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==0){
						if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
							duel.fopo[duel.ca2opo[c]]=0;
							duel.text=duel.abuelos[duel.ca2opo[c]];
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2opo[c],0);
							duel.in=0;
							duel.quioca(70);
							duel.activa2=0;
							qui=1;
							break busMarcadas0;
						}
					}
				}
			}
			}
			// Nothing matched, but the effect is still closed so activa2 does not stay pending.
			if(qui==0){
				duel.quioca(70);
				duel.activa2=0;
			}
			
			
			
			
			
		}
	
	
	//activa2 263
	
	if(duel.activa2==263){
		//Busco trampas en mano
		int qui=0;
		btra2:for(int c=0;c<5;c++){
			if(duel.ca2mio[c]<60){
			if((duel.fpla[duel.ca2mio[c]]==0)&&(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
				duel.text=duel.players[duel.ca2mio[c]];
				duel.retardo(0);
				duel.in=1;
				duel.destruir(duel.ca2mio[c],1);
				duel.in=0;
				duel.quioca(263);
				duel.activa2=0;
				qui=1;
				break btra2;
			}
		}
	}
		//Busco magicas en tablero
		if(qui==0){
			bmagias2:for(int c=0;c<5;c++){
				if(duel.ca2mio[c]<60){
				if(duel.fpla[duel.ca2mio[c]]==7){
					if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica"))){
						duel.fpla[duel.ca2mio[c]]=0;
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.fpla[duel.ca2mio[c]]=7;
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagias2;
					}else if((duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa"))){
						duel.fpla[duel.ca2mio[c]]=0;
						duel.text=duel.players[duel.ca2mio[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2mio[c],1);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagias2;
					}
				}
			}
		}
	}
		//BuscoMagicas opo
		if(qui==0){
			bmagiasopo2:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==7){
					if((duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica"))){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.fopo[duel.ca2opo[c]]=7;
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break bmagiasopo2;
					}
				}
			}
		}
	}
		//Busco Trampas Opo
		if(qui==0){
			btrampasopo2:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==7){
					if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2opo[c],0);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break btrampasopo2;
					}
				}
			}
		}
	}
		//MarcadasOpo
		if(qui==0){
			busMarcadas02:for(int c=0;c<5;c++){
				if(duel.ca2opo[c]<60){
				if(duel.fopo[duel.ca2opo[c]]==0){
					if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
						duel.fopo[duel.ca2opo[c]]=0;
						duel.text=duel.abuelos[duel.ca2opo[c]];
						duel.retardo(0);
						duel.in=1;
						duel.destruir(duel.ca2opo[c],0);
						duel.in=0;
						duel.quioca(263);
						duel.activa2=0;
						qui=1;
						break busMarcadas02;
					}
				}
			}
		}
	}
		if(qui==0){
			duel.quioca(263);
			duel.activa2=0;
		}
	}
}

	//activa2 277
	
	public void activaso277(){
		// For 277 the roles swap: "Magica" is destroyed and "Trampa" is only shown. Each step runs
		// only while activa2 is still 277, so the first handled card stops the rest.
		if(duel.activa2==277){
			
			bmag:for(int c=0;c<5;c++){
				if(duel.ca2mio[c]<60){
					if(duel.fpla[duel.ca2mio[c]]==0){
						if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica")){
							duel.text=duel.players[duel.ca2mio[c]];
							duel.retardo(0);
							duel.in=1;
							duel.destruir(duel.ca2mio[c],1);
							duel.in=0;
							// 277, 278, 279, 276 and 266 report through quioac, while 70 and 263
							// use quioca.
							duel.quioac(277);
							duel.activa2=0;
							break bmag;
						}
					}
				}
			}
			
			if(duel.activa2==277){
				// The label may repeat because the first loop has already ended.
				bmag:for(int c=0;c<5;c++){
					if(duel.ca2mio[c]<60){
						if(duel.fpla[duel.ca2mio[c]]==7){
							
							if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Trampa")){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fpla[duel.ca2mio[c]]=7;
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmag;
							}else if(duel.mostrardetalle(1, duel.players[duel.ca2mio[c]]).equals("Magica")){
								duel.fpla[duel.ca2mio[c]]=0;
								duel.text=duel.players[duel.ca2mio[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2mio[c],1);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmag;
							}
						}
					}
				}
			}
			
			if(duel.activa2==277){
				bmagOpo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Trampa")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.fopo[duel.ca2opo[c]]=7;
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo;
							}	
						}
					}
				}
			}
			
			if(duel.activa2==277){
				bmagOpo:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==7){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2opo[c],0);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo;
							}
							
						}
					}
				}
			}
			if(duel.activa2==277){
				bmagOpo2:for(int c=0;c<5;c++){
					if(duel.ca2opo[c]<60){
						if(duel.fopo[duel.ca2opo[c]]==0){
							if(duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[c]]).equals("Magica")){
								duel.fopo[duel.ca2opo[c]]=0;
								duel.text=duel.abuelos[duel.ca2opo[c]];
								duel.retardo(0);
								duel.in=1;
								duel.destruir(duel.ca2opo[c],0);
								duel.in=0;
								duel.quioac(277);
								duel.activa2=0;
								break bmagOpo2;
							}
						}
					}
				}
			}
			// Fallback: destroy only the first card in index order whose ppla value is 4; break
			// stops after one.
			if(duel.activa2==277){
				for(int b=0;b<60;b++){
					if((duel.players[b]!="")&&(duel.ppla[b]==4)){
						duel.destruir(b, 1);
						duel.quioac(277);
						duel.activa2=0;
						break;
					}
				}
			}
			if(duel.activa2==277){
				for(int b=0;b<60;b++){
					if((duel.abuelos[b]!="")&&(duel.popo[b]==4)){
						duel.destruir(b, 0);
						duel.quioac(277);
						duel.activa2=0;
						break;
					}
				}
			}
			// No target found; the effect is still closed.
			if(duel.activa2==277){
				duel.quioac(277);
				duel.activa2=0;
			}
		}
	}
	
	//activaso278y279
	public void activaso278y279(){
		// 278 clears every occupied own slot, then one ppla-4 card, and does the same on the
		// opponent's side. 279 does only the own side.
		if(duel.activa2==278){
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2mio[d]<60){
					duel.destruir(duel.ca2mio[d], 1);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.players[b]!="")&&(duel.ppla[b]==4)){
					duel.destruir(b, 1);
					duel.retardo(100);
					break;
				}
			}
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2opo[d]<60){
					duel.destruir(duel.ca2opo[d], 0);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.abuelos[b]!="")&&(duel.popo[b]==4)){
					duel.destruir(b, 0);
					duel.retardo(100);
					break;
				}
			}
			duel.quioac(278);
			duel.activa2=0;
		}
		if(duel.activa2==279){
			for(int d=0;d<=(duel.ca2mio.length-1);d++){
				if(duel.ca2mio[d]<60){
					duel.destruir(duel.ca2mio[d], 1);
				}
			}
			for(int b=0;b<60;b++){
				if((duel.players[b]!="")&&(duel.ppla[b]==4)){
					duel.destruir(b, 1);
					duel.retardo(100);
					break;
				}
			}
			duel.quioac(279);
			duel.activa2=0;
		}
	}
	//activaso276.
	
	public void activaso276(){
		if(duel.activa2==276){
			// lp2c holds the change and lp2 the running total. Example: lp2 4000 becomes 3200.
			// scamoslp is called after the total changes.
			duel.lp2c=-800;
			duel.lp2+=duel.lp2c;
			duel.scamoslp();
			duel.retardo(100);
			duel.quioac(276);
			duel.activa2=0;
		}
	}
	//activaso 266
	public void activaso266(){
		if(duel.activa2==266){
			// Counts occupied ca1mio slots. Example: 3 occupied gives lp2c = -1500. With no
			// occupied slots the change is 0, but quioac and the reset still run.
			int rec=0;
			for(int b=0;b<5;b++){
				if(duel.ca1mio[b]<60){
					rec++;
				}
			}
			duel.lp2c=rec*-500;
			duel.lp2+=duel.lp2c;
			duel.scamoslp();
			duel.retardo(100);
			duel.quioac(266);
			duel.activa2=0;
		}
	}
	
}
