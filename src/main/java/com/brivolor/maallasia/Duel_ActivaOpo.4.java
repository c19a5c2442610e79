package com.brivolor.maallasia;

/**
 * Resolves the opponent-side effects of cards 275, 107, 109 and 105 on the shared BrivoLor state.
 * Each method acts only when duel.activa2 holds its card number, and the index 60 means "no card"
 * throughout.
 */
public class Duel_ActivaOpo implements FActivaOpo{
	BrivoLor duel;
	/**
	 * Destroys every state 1 card on both sides, then draws five for each side. A side that cannot
	 * draw five loses.
	 */
	public void activaso275()
	{//activa carta efecto 275
		if (duel.activa2 == 275) {
			for (int ide5 = 0; ide5 < 60; ide5++) {// baraja mi
				if (duel.players[ide5] != ""
						&& duel.ppla[ide5] == 1) {
					duel.destruir(ide5, 1);
					duel.retardo(100);
					if (duel.players[ide5].equals(duel.tonombres[374])) {

						for (int ix2 = 0; ix2 < duel.cadena.length; ix2++) {
							// A chain slot holding 60 is free. The card takes the first one, and
							// when none is free it is not queued.
							if (duel.cadena[ix2] == 60) {
								duel.cadena[ix2] = ide5;
								duel.ccadena[ix2] = 1;
								duel.pcadena[ix2] = 1;
								break;
							}
						}
					}
					if (duel.players[ide5].equals(duel.tonombres[375])) {

						for (int ix2 = 0; ix2 < duel.cadena.length; ix2++) {
							if (duel.cadena[ix2] == 60) {
								duel.cadena[ix2] = ide5;
								duel.ccadena[ix2] = 1;
								duel.pcadena[ix2] = 1;
								break;
							}
						}
					}
				}
				if (duel.abuelos[ide5] != ""
						&& duel.popo[ide5] == 1) {// baraja
					// del
					// oponente
					duel.destruir(ide5, 0);
					duel.retardo(100);
				}
			}
			// Counts only cards in state 3 whose f value is 0.
			int magicasOpo = 0;// cuenta las cartas 258 de mi cementerio
			for (int ix2 = 0; ix2 < duel.ppla.length; ix2++) {
				if (duel.ppla[ix2] == 3 && duel.fpla[ix2] == 0
						&& duel.players[ix2].equals(duel.tonombres[258])) {
					magicasOpo += 1;
				}
			}
			int magicasMio = 0;// cuenta las cartas 258 del cementerio del oponente
			for (int ix2 = 0; ix2 < duel.ppla.length; ix2++) {
				if (duel.popo[ix2] == 3 && duel.fopo[ix2] == 0
						&& duel.abuelos[ix2].equals(duel.tonombres[258])) {
					magicasMio += 1;
				}
			}

			int cant2 = 0;
			for (int ixf = 0; ixf <= 59; ixf++)// oppo mii
			{
				if (!duel.abuelos[ixf].equals("")) {
					// At most five cards move from state 0 to 1, and each move is sent with
					// message 22.
					if (duel.popo[ixf] == 0 && cant2 < 5) {
						duel.popo[ixf] = 1;
						duel.retardo(100);
						duel.crrme = 2;
						duel.rrme = 0;
						cant2 += 1;
						duel.enviar(22, ixf, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
								0, 0, "", 1, 0, 0, "");
					}
				}
			} 
			int cant1 = 0;
			for (int ixf = 0; ixf <= 59; ixf++)// pla mii
			{
				if (!duel.players[ixf].equals("")) {
					if (duel.ppla[ixf] == 0 && cant1 < 5) {
						duel.ppla[ixf] = 1;
						duel.retardo(100);
						duel.crrme = 2;
						duel.rrme = 0;
						duel.enviar(22, ixf, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0,
								0, 0, "", 1, 0, 0, "");
						cant1 += 1;
					}
				}
			} 
			// Each counted card 258 is worth 500 LP, so 3 cards add 1500, which is also the amount
			// sent.
			if (cant1 == 5)// cuando envio 5 cartas sumo LP
			{ 
				duel.lp2 += magicasOpo * 500;
				duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						1, magicasOpo * 500, "", 0, 0, 0, "");
			} 
			if (cant2 == 5)// cuando envian 5 cartas sumo lps.
			{ 
				duel.lp1 += magicasMio * 500;
				duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						1, magicasMio * 500, "", 0, 0, 0, "");
			} 
			// activa2 is cleared only when both sides drew all five. If either side ran short, it
			// stays 275.
			if (cant1 == 5 && cant2 == 5) {
				duel.quioca(275);
				duel.activa2 = 0;
			}
			// When both sides are short, this block and the two below all run, so resulmodt is
			// called three times.
			if (cant1 < 5 && cant2 < 5) {
				duel.getContenidoHTML("en", "gop00", 1);
				duel.resulmodt(3, 2);
			}
			if (cant1 < 5) {
				duel.getContenidoHTML("en", "gop10", 1);
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido!");
				} else {
					duel.cartelesvarios("You can not draw more Cards.You Lost!");
				}
				
				duel.resulmodt(2, 2);
			}
			if (cant2 < 5) {
				duel.getContenidoHTML("en", "gop01", 1);
				duel.resulmodt(1, 2);
			}
		}
	}

	/**
	 * For 107 and 109 this first stops a matching attack, then removes exactly one card,
	 * preferring the own side.
	 */
	public void activaso107y109()
	{//activa carta efecto 107 y 109
		
		if (duel.activa2 == 107) {
			// ataca or ataco at 60 means no attack is pending, so the chain check is skipped.
			if (duel.ataca < 60&&duel.ataco<60) {
				for (int ia2 = 0; ia2 < 20; ia2++) {
					if(duel.cadena[ia2]==duel.ca1opo[duel.ataco])
					{
					if (duel.pcadena[ia2] == 0
							&& duel.ccadena[ia2] == 0) {	
						
							if (duel.clasi2[duel.ataco]==1&&duel.abuelos[duel.ca1opo[duel.ataco]].equals(duel.tonombres[107]))
							{
								// The defender is destroyed only when the attacker's boosted value
								// is strictly higher and efca2[11] is -1. When efca2[11] is 1, the
								// attack is only cancelled.
								if(duel.aumento(duel.ataca,1,0)>duel.aumento(duel.ataco,0,1)&&duel.efca2[11]==-1)
								{
								duel.destruir(duel.ca1opo[duel.ataco], 0);
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
								else if(duel.efca2[11]==1)
								{
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
							}
						}
					}
				}
			}
			
			duel.haymo(1, 1);
			boolean in=false;
			// Only the first valid entry among the five is destroyed. Entries whose clasi is
			// outside 0..3 are skipped.
			for(int ix10=0;ix10<5;ix10++)
			{
				if(duel.haym[ix10][0]<60&&duel.ca1mio[duel.haym[ix10][0]]<60)
				{
				if(duel.clasi[duel.haym[ix10][0]]==1)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 1);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==0)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 0);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==3)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 3);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==2)
				{
					duel.destruir(duel.ca1mio[duel.haym[ix10][0]], 2);
					in=true;
					break;
				}
				}
			}
			// Only when no own card was hit is one opponent card taken, scanning from the fifth
			// entry back.
			if(in==false)
			{
				duel.haymo(0, 1);
				for(int ix10=0;ix10<5;ix10++)
				{
					int iy=4-ix10;// recorre del ultimo al primero
					if(duel.hayo[iy][0]<60&&duel.ca1opo[duel.hayo[iy][0]]<60)
					{
					// The clasi2 codes map pairwise swapped compared with the own-side block: 0
					// passes 1, 1 passes 0, 2 passes 3 and 3 passes 2 to destruir.
					if(duel.clasi2[duel.hayo[iy][0]]==0)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 1);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==1)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 0);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==2)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 3);
						break;
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==3)
					{
						duel.destruir(duel.ca1opo[duel.hayo[iy][0]], 2);
						break;
					}
					}
				}
			}
			duel.quioca(107);
			duel.activa2 = 0;
		}
		
		if (duel.activa2 == 109) { 
			if (duel.ataca < 60&&duel.ataco<60) {
				for (int ia2 = 0; ia2 < 20; ia2++) {
					if(duel.cadena[ia2]==duel.ca1opo[duel.ataco])
					{
					if (duel.pcadena[ia2] == 0
							&& duel.ccadena[ia2] == 0) {	
						
							if (duel.clasi2[duel.ataco]==1&&duel.abuelos[duel.ca1opo[duel.ataco]].equals(duel.tonombres[109]))
							{
								if(duel.aumento(duel.ataca,1,0)>duel.aumento(duel.ataco,0,1)&&duel.efca2[11]==-1)
								{
								duel.destruir(duel.ca1opo[duel.ataco], 0);
									duel.ataca=60;
									duel.ataco=60;
    								break;
								}
								else if(duel.efca2[11]==1)
								{
									duel.ataca=60;
									duel.ataco=60;
									break;
								}
							}
						}
					}
				}
			}
			duel.haymo(1, 1);
			boolean in=false;
			for(int ix10=0;ix10<5;ix10++)
			{
				if(duel.haym[ix10][0]<60&&duel.ca1mio[duel.haym[ix10][0]]<60)
				{
				// The card index is kept before its ca1mio slot is overwritten with 60, because
				// destruireq still needs it.
				int ncar=duel.ca1mio[duel.haym[ix10][0]];
				if(duel.clasi[duel.haym[ix10][0]]==1)
				{
					duel.fpla[duel.ca1mio[duel.haym[ix10][0]]]=7;
					// State 1 is the one activaso275 scans as the deck.
					duel.ppla[duel.ca1mio[duel.haym[ix10][0]]]=1;
					duel.ca1mio[duel.haym[ix10][0]]=60;
					duel.destruireq(ncar, 1);
					in=true;
					break;
				}
				else if(duel.clasi[duel.haym[ix10][0]]==0)
				{
					
					duel.fopo[duel.ca1mio[duel.haym[ix10][0]]]=7;
					duel.popo[duel.ca1mio[duel.haym[ix10][0]]]=1;
					duel.ca1mio[duel.haym[ix10][0]]=60;
					duel.destruireq(ncar, 1);
					in=true;
					break;
				}
				}
			}
			if(in==false)
			{
				duel.haymo(0, 1);
				for(int ix10=0;ix10<5;ix10++)
				{
					int iy=4-ix10;// recorre del ultimo al primero
					if(duel.hayo[iy][0]<60&&duel.ca1opo[duel.hayo[iy][0]]<60)
					{
					int ncar=duel.ca1opo[duel.hayo[iy][0]];
					if(duel.clasi2[duel.hayo[iy][0]]==0)
					{
						duel.fpla[duel.ca1opo[duel.hayo[iy][0]]]=7;
						duel.ppla[duel.ca1opo[duel.hayo[iy][0]]]=1;
						duel.ca1opo[duel.hayo[iy][0]]=60;
						duel.destruireq(ncar, 0);
						break;
						
					}
					else if(duel.clasi2[duel.hayo[iy][0]]==1)
					{
						duel.fopo[duel.ca1opo[duel.hayo[iy][0]]]=7;
						duel.popo[duel.ca1opo[duel.hayo[iy][0]]]=1;
						duel.ca1opo[duel.hayo[iy][0]]=60;
						duel.destruireq(ncar, 0);
						break;
						
					}
					}
				}
			}
			
			duel.quioca(109);
			duel.activa2 = 0;
		}
	}

	/**
	 * Tries targets in a fixed order and stops at the first hit: own spells, own state 7 cards,
	 * opponent state 7 traps, then spells, then fusions. The effect ends on every path.
	 */
	public void activaso105()
	{//activa carta efecto 105
		
		if (duel.activa2 == 105) {
			boolean est = false;
			for (int ix = 0; ix < 5; ix++) {
				if (duel.ca2mio[ix] < 60) {
					if (duel.fpla[duel.ca2mio[ix]] == 0
							&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Magica")) {
						duel.text = duel.players[duel.ca2mio[ix]];
						duel.retardo(0);
						duel.in = 1;
						duel.destruir(duel.ca2mio[ix], 1);
						duel.in = 0;
						duel.quioca(105);
						duel.activa2 = 0;
						est = true;
						break;
					}
				}
			}
			if (est == false)// trato ver si es una trampa boca arriba
			{
				for (int ix = 0; ix < 5; ix++) {
					if (duel.ca2mio[ix] < 60) {
						if (duel.fpla[duel.ca2mio[ix]] == 7
								&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Trampa")) {
							// A state 7 trap is not destroyed. Its state drops to 0 while text and
							// the delays run, then returns to 7, and the effect is still used up.
							duel.fpla[duel.ca2mio[ix]] = 0;
							duel.text = duel.players[duel.ca2mio[ix]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.fpla[duel.ca2mio[ix]] = 7;
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						} 
						else if (duel.fpla[duel.ca2mio[ix]] == 7
								&& duel.mostrardetalle(1, duel.players[duel.ca2mio[ix]]).equals("Magica")) {
							duel.fpla[duel.ca2mio[ix]] = 0;
							duel.text = duel.players[duel.ca2mio[ix]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2mio[ix], 1);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						} 
					}
				}
			}
			if (est == false)// bovoca las trampas del oponente
			{
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						if (duel.fopo[duel.ca2opo[ix1]] == 7
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Trampa")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.fopo[duel.ca2opo[ix1]] = 7;
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false) {
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						if (duel.fopo[duel.ca2opo[ix1]] == 7
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Magica")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2opo[ix1], 0);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false) {
				for (int ix1 = 0; ix1 < 5; ix1++) {
					if (duel.ca2opo[ix1] < 60) {
						if (duel.fopo[duel.ca2opo[ix1]] == 0
								&& duel.mostrardetalle(1, duel.abuelos[duel.ca2opo[ix1]]).equals("Magica")) {
							duel.fopo[duel.ca2opo[ix1]] = 0;
							duel.text = duel.abuelos[duel.ca2opo[ix1]];
							duel.retardo(0);
							duel.in = 1;
							duel.destruir(duel.ca2opo[ix1], 0);
							duel.in = 0;
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				}
			}
			if (est == false)// destruye fusion mia
			{
				for (int ia = 0; ia < 60; ia++) {
					if (duel.players[ia] != "") {
						if ( duel.ppla[ia]==4) {
							duel.destruir(ia, 1);							
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}

				} 
			}
			if (est == false)// destruye fusion
			{

				for (int ia = 0; ia < 60; ia++) {
					if (duel.abuelos[ia] != "") {
						if ( duel.popo[ia]==4) {
							duel.destruir(ia, 0);							 							
							duel.quioca(105);
							duel.activa2 = 0;
							est = true;
							break;
						}
					}
				} 
			 }

			// With no target found, the card is still spent.
			if (est == false) {
				duel.quioca(105);
				duel.activa2 = 0;
			}
		}
	}
	
}
