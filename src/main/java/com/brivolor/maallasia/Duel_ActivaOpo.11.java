package com.brivolor.maallasia;

/*
 * Activation handlers for the opponent's side: each one checks that its card is the
 * pending activation, equips or moves a matching card on the opponent's field, and then
 * closes out the activation.
 */
public class Duel_ActivaOpo implements FActivaOpo{
	BrivoLor duel;
	
	/**
	 * Equips at most one card: the first matching slot, in slot order 0 to 4.
	 */
	public void activaso507(){
		int i;
		int j;
		int k;
		if (duel.activa2==507){
			// look for the card named tonombres[505] first, then fall back to tonombres[504]
			k=0;
			for (i=0;i<5;i++){
				// A value of 60 or more marks an empty slot, which is skipped.
				if (duel.ca1opo[i]<60){
					if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0){
						if (duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[505])){
							duel.equiparo(duel.ca1opo[i],0,1,"nada");
							k=1;
							break;
						}}
					else if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0){
						if (duel.players[duel.ca1opo[i]].equals(duel.tonombres[505])){
							duel.equiparo(duel.ca1opo[i],1,1,"nada");
							k=1;
							break;
						}}}}
			if (k==0){
				for (j=0;j<5;j++){
					if (duel.ca1opo[j]<60){
						if (duel.clasi2[j]==1 && duel.fopo[duel.ca1opo[j]]==0){
							if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[504])){
								duel.equiparo(duel.ca1opo[j],0,1,"nada");
								break;
							}}
						else if (duel.clasi2[j]==0 && duel.fpla[duel.ca1opo[j]]==0){
							if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[504])){
								duel.equiparo(duel.ca1opo[j],1,1,"nada");
								break;
							}}}}}
			duel.quioca(507);
		}}
		
	/**
	 * 60 in ataca and ataco means no attacker or target.
	 */
	public void activaso489(){
		if (duel.activa2==489){
			if (duel.ataca<60){
				duel.ataca=60;
				duel.ataco=60;
				duel.nphase=10;
			}
			duel.quioac(489);
			duel.activa2=0;
		}
	}
	
	public void activaso497(){
		int i;
		int j;
		if (duel.activa2==497){
			if (duel.ataca<60){
				// Only an occupied attacking slot gets the 7 marker, in the array its clasi value
				// selects; the attack is cleared either way.
				if (duel.ca1mio[duel.ataca]<60){
					if (duel.clasi[duel.ataca]==1){
						duel.tpla[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==3){
						duel.tplaf[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==0){
						duel.topo[duel.ca1mio[duel.ataca]]=7;
					}
					if (duel.clasi[duel.ataca]==2){
						duel.topof[duel.ca1mio[duel.ataca]]=7;
					}
				}
				duel.ataca=60;
				duel.ataco=60;
			}		
			duel.haymo(0,1);
			// j doubles as the "found" flag: set to 1 right before leaving the inner loop
			nopo:for (i=0;i<5;i++){
				for (j=0;j<5;j++){
					if (duel.ca1opo[j]<60){
						if (duel.aumento(j,0,0)==duel.hayo[i][3]){
							if (duel.clasi2[j]==1 && duel.fopo[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],0,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==3 && duel.fopof[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],2,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==0 && duel.fpla[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],1,1,"nada");
								j=1;
								break;
							}
							else if (duel.clasi2[j]==2 && duel.fplaf[duel.ca1opo[j]]==0){
								duel.equiparo(duel.ca1opo[j],3,1,"nada");
								j=1;
								break;
							}
						}}}
				// A full inner pass leaves j at 5, so only a match sets it to 1.
				if (j==1){
					break nopo;
				}
			}
			duel.quioca(497);
			duel.activa2=0;
		}				
	}
	
}
