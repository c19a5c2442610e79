package com.brivolor.maallasia;

public class Duel_Activa implements FActiva{
BrivoLor duel;

/**
 * Resolves which of the two cards named tonombres[504] and tonombres[505] this call refers to. The
 * choice goes into duel.opcion, and then a prompt is shown once, guarded by duel.ali.
 */
public void activa506()
{
	if(duel.activa==506){
		int confirmarmonstruo504=0;
		for (int n=0;n<duel.players.length ;n++ ) {
				// Only slots with ppla 0 or 1 and a non-empty name count. The second loop repeats
				// the same scan for tonombres[505].
				if(duel.players[n]!=null&&!duel.players[n].equals("")&&(duel.ppla[n]==0||duel.ppla[n]==1)){
						   if(duel.players[n].equals(duel.tonombres[504])){
								confirmarmonstruo504=1;
								break;
						}
				}
		}	
           int confirmarmonstruo505=0;
		for (int n=0;n<duel.players.length ;n++ ) {
				if(duel.players[n]!=null&&!duel.players[n].equals("")&&(duel.ppla[n]==0||duel.ppla[n]==1)){
						   if(duel.players[n].equals(duel.tonombres[505])){
						   confirmarmonstruo505=1;
								break;
						}
				}
		}
		// Opcion is set automatically only when exactly one of the two cards is found. If both or
		// neither are found, opcion keeps whatever value it already had.
		if(confirmarmonstruo504>0&&confirmarmonstruo505==0){
		duel.opcion=0;
		}
		if(confirmarmonstruo504==0&&confirmarmonstruo505>0){
		duel.opcion=1;
		}
		if(duel.ali==0){
		// With opcion still -1, the player picks between the two cards. This also happens when
		// neither card was found.
		if(duel.opcion==-1){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona Llamar a \n 1)Dama Arpia \n 2)Hermanas de la Dama Arpía ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione Chamar \n 1)Senhora Harpia \n 2)Irmãs da Senhora Harpia ?");duel.funmen();}
		else {duel.cartelesvarios("Select Call \n 1) Harpy Lady \n 2) Sisters of the Harpy Lady ?");duel.funmen();}
		       // Setting ali to 1 and returning means the prompt appears only once. Later calls
		       // skip this block until ali is reset to 0.
		       duel.ali=1;
		       return;
		}
		if(duel.opcion==0){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Dama Arpia en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar para Harpy Lady em ATK ou DEF?");duel.funmen();}
		else {duel.cartelesvarios("Call Harpy Lady in ATK or DEF ?");duel.funmen();}
		       duel.ali=1;
		       return;
		}
		if(duel.opcion==1){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Hermanas de la Dama Arpía en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar para as Irmãs da Senhora Harpia em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Sisters of the Harpy Lady in ATK or DEF ?");duel.funmen();}
		       duel.ali=1;
		       return;
		}
		}
	}
}
public void activa521()
{
	if(duel.activa==521&&duel.ali==0){
	// A value of 60 is tested as a marker, and dea[0] is checked first. If neither entry holds 60,
	// ali stays 0 and the message is tried again on the next call.
	if(duel.dea[0]==60){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Descarta una carta de tu mano!");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Descarte uma carta da sua mão!");}
		else {duel.cartelesvarios("Discard a card from your hand!");}
		duel.ali=1;
		}
		else if(duel.dea[1]==60){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona un monstruo en el campo!");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione um monstro no campo!");}
		else {duel.cartelesvarios("Select a monster on the field!");}
		duel.ali=1;
		}
	}
}
public void activa522()
{
	if(duel.activa==522&&duel.ali==0){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona un monstruo tipo Bestia o Guerrero Bestia !");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione um monstro do tipo Besta ou Besta Guerreira !");}
		else {duel.cartelesvarios("Select a monster type Beast or Beast Warrior!");}
		duel.ali=1;
		// After the prompt, cs[0] is set to 60, the same marker value tested on dea elsewhere in
		// this class.
		duel.cs[0]=60;
	}
}
public void activa523()
{
	if(duel.activa==523){
	int roastyangintotal=0;
	// Counts slots with ppla 3 and fpla 0 that hold the card named tonombres[258]. Each one adds
	// 500 life points below.
	for(int n=0;n<duel.ppla.length;n++){
	if(duel.ppla[n]==3){
	if(duel.fpla[n]==0&&duel.players[n].equals(duel.tonombres[258])){
	roastyangintotal+=1;
	}
	}
	}
	// draw the first card still in the deck
	boolean cc=false;
	// This loop is bounded by 60 instead of players.length, so players and ppla need at least 60
	// entries. The lowest matching index is drawn.
	for(int n=0;n<60;n++){
	if(!duel.players[n].equals("")&&duel.ppla[n]==0){
	   duel.ppla[n]=1;
	   duel.retardo(100);
	   duel.crrme=2;
	   duel.rrme=0;
	   duel.enviar(22,n,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
	   cc=true;
	   break;
	}
	}
	if(cc){
	   // For example, two counted cards give 1000, and none gives 0. The gain message is sent even
	   // when the gain is 0.
	   int ganancia=500*roastyangintotal;
	   duel.lp2+=ganancia;
	   duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,ganancia,"",0,0,0,"");
	   // The effect is cleared only after a successful draw.
	   duel.quica(523);
	   duel.activa=0;
	}
	// With no card left to draw, the duel ends as a loss. Activa is not reset on this path.
	if(!cc){
		 duel.getContenidoHTML("en","gop10",1);
		  if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");duel.retardo(0);}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");duel.retardo(0);}
		else {duel.cartelesvarios("You can not draw more cards.You lost the Duel!");duel.retardo(0);}
		duel.resulmodt(2,2);
	}
	}
}
public void activa541()
{
	if(duel.activa==541&&duel.ali==0){
	// A dea[0] of 60 is treated as nothing sacrificed yet, so the level sum starts at 0. For
	// example, 60 becomes 0, which is below 7, so the sacrifice message is shown. The other ritual
	// methods follow the same pattern with a threshold of 7 or 8.
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<7){
	duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
		duel.ali=1;
	}
	// Dea[0] is not changed between the two tests, so only one of the two branches runs on each
	// call.
	if(duel.dea[0]>=7){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF ?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa543()
{
	if(duel.activa==543&&duel.ali==0){
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<8){
	duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");duel.funmen();}
		duel.ali=1;
	}
	if(duel.dea[0]>=8){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa545()
{
	if(duel.activa==545&&duel.ali==0){
		if(duel.dea[0]==60){duel.dea[0]=0;}
			if(duel.dea[0]<7){
		duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
		duel.ali=1;
	}
	if(duel.dea[0]>=7){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa547()
{
	if(duel.activa==547&&duel.ali==0){
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<8){
	   duel.cartel=1;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");duel.funmen();}
	duel.ali=1;
	}
	if(duel.dea[0]>=8){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	duel.ali=1;
	}
	}
}
public void activa549()
{
	if(duel.activa==549&&duel.ali==0){
   	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<7){
       duel.cartel=1;
         if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
    duel.ali=1;
	}
	if(duel.dea[0]>=7){
       duel.menun=8;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
       duel.ali=1;
	}
	}
}


}
