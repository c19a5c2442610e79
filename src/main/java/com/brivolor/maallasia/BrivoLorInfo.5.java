package com.brivolor.maallasia;

import java.util.Arrays;

/**
 * Holds the effect text for each card id and returns the entry for one id. All state lives in one
 * shared array that every call rewrites in full.
 */
public class BrivoLorInfo {

	/**
	 * Package-private and never assigned in this class, so code in the same package must set it
	 * before text is called. Arrays.fill throws NullPointerException when this is null. The array
	 * also needs a length of at least 550, because the highest index written below is 549. With a
	 * shorter array, the first write past its end throws ArrayIndexOutOfBoundsException and no
	 * text is returned. Any other holder of this same array sees its contents reset and rewritten
	 * on every call to text.
	 */
	String[] todastexto;


	/**
	 * Returns the text stored for cardid. An id that is never written below returns "Sin Efecto".
	 * For example, text(2) returns the "Manipulador de la Llama + ..." line, while text(3) and
	 * text(0) return "Sin Efecto". A negative cardid, or one at or past the array length, throws
	 * ArrayIndexOutOfBoundsException. The whole table is rebuilt on every call, so each lookup
	 * costs about as much as filling the full array, whatever id is asked for. Concurrent callers
	 * share one array and each call rewrites every slot.
	 */
	public String text(int cardid){
		// The default must be written first so the specific entries below can overwrite it. Slots
		// with no entry then hold "Sin Efecto" rather than null or text left from an earlier call.
		// Moving this line after the assignments would reset every card to "Sin Efecto".
		Arrays.fill(todastexto, "Sin Efecto");
		// Entries in the form "X + Y", or with three names as at 499, list card names joined by "
		// + ". They are stored and returned exactly like effect text, and this method treats them
		// no differently.
		todastexto[2]="Manipulador de la Llama + Masaki El Espadachin Legendario";
		todastexto[14]="Huevo Monstruoso + Alma de Hinotama";
		todastexto[18]="Hierba de Fuego + Petit Dragon";
		todastexto[21]="Petit Angel + Oveja Mistica nº 2";
		todastexto[28]="Sirviente de la Calavera + Disuelverocas";
		todastexto[39]="Incrementa el ATK Y DEF en 300 de un montruo tipo Guerrero.";
		todastexto[40]="Incrementa el ATK Y DEF en 300 de un montruo tipo Bestia.";
		todastexto[41]="Incrementa el ATK Y DEF en 300 de un montruo tipo Zombi.";
		todastexto[42]="Incrementa el ATK Y DEF en 300 de un montruo tipo Lanzador de Conjuros.";
		todastexto[43]="Incrementa el ATK Y DEF en 300 de un montruo tipo Agua.";
		todastexto[44]="Todos los montruos tipo dragon son cambiados a posicion de defensa y permanecen en esta posicion mientras la carta este activada.";
		todastexto[45]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo Insecto,Bestia,Planta y Guerrero Bestia.";
		todastexto[46]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dinosaurio,Zombi y Roca.";
		todastexto[47]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dragon,Bestia Alada y Trueno.";
		todastexto[48]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo Guerrero y Guerrero Bestia.";
		todastexto[49]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo Pez,Serpiente Marina,Trueno y Agua,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Maquina y Piro.";
		todastexto[50]="Aumenta en 200 puntos el ATK y DEF de los montruos tipo  Demonio y Lanzador de conjuros,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Hada.";
		todastexto[51]="Destruye a  todos los montruos en el campo.";
		todastexto[52]="Destruye a  todos los montruos en el campo de tu adversario.";
		todastexto[53]="Aumenta tus life points en 500.";
		todastexto[54]="Disminuye los life points de tu oponente en 200.";
		todastexto[55]="Disminuye los life points de tu oponente en 500.";
		todastexto[56]="Destruye un monstruo boca arriba,aquel con el menor ATK de tu oponente.";
		todastexto[57]="Destruye un monstruo invocado de tu oponente con ATK de 1000 o mas.";
		todastexto[58]="Fusiona 2 o mas montruos material de fusion para formar un nuevo monstruo de fusion.";
		todastexto[59]="Destruye 1 carta de trampa boca arriba en el campo.";
		// The ids written here are not contiguous, and any gap keeps "Sin Efecto". Adding a card
		// means adding an assignment at its id. If the same index is ever assigned twice, the
		// later line wins silently.
		todastexto[60]="Seleciona 2 de tus montruos y 1 de tu oponente y destruyelos.";
		todastexto[66]="M-Guerrero N°1 + M-Guerrero N°2";
		todastexto[70]="Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo.";
		todastexto[85]="Armail + Dragon Escudo de Ojo unico";
		todastexto[87]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Demonio.";
		todastexto[88]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Insecto.";
		todastexto[89]="Incrementa el ATK Y DEF 300 de un mosntruo tipo Planta.";
		todastexto[90]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Hada.";
		todastexto[91]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Dragon.";
		todastexto[92]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Trueno.";
		todastexto[93]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Guerrero Bestia.";
		todastexto[94]="Seleciona 1 monstruo de tu oponente y cambialo a la posicion de ataque y voltealo boca arriba si es que esta boca abajo.";
		todastexto[95]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Maquina.";
		todastexto[96]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Dinosaurio.";
		todastexto[97]="Incrementa el ATK Y DEF en 300 de un mosntruo tipo Bestia Alada.";
		todastexto[98]="Aumenta tus life points en 600.";
		todastexto[99]="Disminuye los life points de tu adversario en 600.";
		todastexto[100]="Todos los montruos de tu oponente boca abajo son volteados boca arriba.Esta carta permanece 3 turnos de tu oponente en el campo y mientras permanesca en el campo los montruos del adversario no pueden atacar.";
		todastexto[101]="Ogro de acero N°1 + Dragon menor";
		todastexto[105]="Volteo:Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo.";
		todastexto[106]="Colmillo plateado + Espinas de darkworld";
		todastexto[107]="Volteo:Destruye 1 monstruo en el campo.";
		todastexto[109]="Volteo:Vuelve 1 mosntruo en el campo a la mano de su dueño.";
		todastexto[117]="Seleciona 1 monstruo del cementerio tuyo o de tu oponente y ponlo bajo tu control en tu campo boca arriba en posicion de ataque o defensa.";
		todastexto[118]="Roba 2 cartas de tu deck.";
		todastexto[123]="El jugador que tenga esta carta en su mano junto con la Pierna izquierda,Pierna derecha,Brazo izquierdo y Brazo derecho del Prohibido instantaneamente gana el duelo.";
		todastexto[124]="Gaia,el caballero feroz + Maldicion de dragon";
		todastexto[131]="Un monstruo de Agua equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[138]="Kuwagata @ + Escarabajo de Hercules";
		todastexto[139]="Roba 1 carta de tu deck.";
		todastexto[149]="Incrementa el ATK de esta carta en 100 puntos por cada monstruo tipo maquina boca arriba sobre el campo";
		// The same text is also written separately at 263. Editing one entry leaves the other
		// unchanged.
		todastexto[150]="Descarta 1 carta de tu mano.Niega la activación de una carta magica y destruyela.";
		todastexto[151]="Paga 1000 life points.Niega la activación de una carta de trampa y destruyela";
		todastexto[154]="Un monstruo tipo maquina equipado con esta carta incrementa su ATK o DEF en 700 puntos.Tu no puedes cambiar tu elecciòn mientras esta carta permanesca boca arriba sobre el campo.";
		todastexto[158]="Un monstruo de Viento equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[159]="Un monstruo de Luz equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[160]="Un monstruo de Fuego equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[167]="Tu puedes activar uno de los siguientes efectos:1_Incrementa el ATK de todos los montruos en tu lado del campo en 200 puntos hasta el fin del turno en que activaste esta carta.1_Incrementa la DEF de todos los montruos en tu lado del campo en 500 puntos hasta el fin del turno en que activaste esta carta.";
		todastexto[168]="Incrementa la DEF de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[169]="Incrementa el ATK de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[170]="Disminuye la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[171]="Selecciona un monstruo boca arriba sobre el campo.Incrementa el ATK del seleccionado monstruo en 100 puntos por cada monstruo en tu cementerio hasta el final del turno en que esta carta es activada.";
		todastexto[172]="Disminuye el ATK de un monstruo de tu oponente atacando en 700 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[180]="Cuando tu oponente active 'Agujero Oscuro' los monstruos sobre tu lado del campo no son destruidos.";
		todastexto[181]="Cuando tu oponente active 'Raigeki' todos los monstruos de tu oponente son destruidos en lugar de los tuyos.";
		todastexto[182]="Tu puedes activar esta carta cuando tu oponente activa 'Monstruo Renacido'.Niega el efecto de 'Monstruo Renacido'.";
		todastexto[183]="Devuelve todas las cartas magicas y de trampas a la mano de sus respectivos dueños";
		todastexto[184]="Destruye una carta magica o trampa sobre el campo";
		todastexto[185]="Cuando esta carta destruye un monstruo como resultado de una batalla,ganas puntos de vida en una cantidad igual al ATK de monstruo destruido.";
		todastexto[188]="Un monstruo de Oscuridad equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[195]="Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Si el monstruo es destruido destruye esta carta.";
		todastexto[196]="Tu puedes activar esta carta durante la Battle Phase del oponente.Toma 2 cartas que no sean de monstruos de tu Deck y seleciona 1 de tus cartas de monstruos en tu campo,luego mescla tu Deck.Mescla las 3 selecionadas cartas y colocalas en el campo boca abajo en posiciòn de defensa.Las 2 cartas selecionadas de tu Deck son tratadas como cartas de monstruos(ATK 0/DEF 0) y son destruidas al final de la Battle Phase.";
		todastexto[197]="Niega el ataque de un mostruo del oponente e inflige daño a tu oponente en una cantidad igual al ATK del monstruo";
		todastexto[198]="Solo puedes activar esta carta cuando un monstruo del oponente declare un ataque.Destruye todos los monstruos en posiciòn de ataque sobre el campo del oponente.";
		todastexto[202]="Cuando los monstruos de tu oponente ataquen aumenta tus life points en una cantidad igual al ATK del monstruo.";
		todastexto[205]="Incrementa el ATK de este monstruo en 300 puntos por cada 'Mago Oscuro' o 'Mago Oscuro del Caos Negro' en el cementerio";
		todastexto[206]="Incrementa la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[207]="Incrementa el ATK de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada.";
		todastexto[214]="Un monstruo de Tierra equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[218]="King Rex de Dos Cabezas + Crawling Dragon #2";
		todastexto[222]="Trakodon + Flame Viper";
		todastexto[229]="Guardian del Laberinto + Protectora del trono";
		todastexto[242]="Battle ox + Mystic Horseman";

		// The literal values are returned exactly as written, including spacing, accents and
		// punctuation. Any caller that compares or parses the text depends on these exact strings.
		todastexto[253]="Un Monstruo Fuego equipado con esta carta gana 700 puntos de ATK";
		todastexto[254]="Un Monstruo tipo Insceto equipado con esta carta gana 700 puntos de ATK";
		todastexto[255]="Durante tu Battle Phase tus monstruos ganan 200 puntos de ATK";
		todastexto[256]="Incrementa la DEF de los montruos sobre tu lado del campo en 300 puntos";
		todastexto[257]="Mientras esta carta permanesca boca arriba en el campo,tu oponente debe mostrar su mano.Tu oponente incrementa sus life points en 1000 puntos en cada una de sus Standby Phases si el tiene una carta magica en su mano.";
		todastexto[258]="Ganas 500 puntos de vida cada vez que robes una carta(o cartas).";
		todastexto[259]="Puedes activar esta carta cuando tu oponente tiene 3000 puntos de vida o menos.Infligue 500 puntos de daño a los puntos de vida del oponente en cada una de sus Standby Phases.";
		todastexto[263]="Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo.";
		todastexto[266]="Disminuye los life points de tu adversario en 500 por cada monstruo que tu adversario tiene en el campo.";
		todastexto[275]="Volteo:Ambos jugadores descartan todas las cartas de sus manos.Despues de eso ambos jugadores roban 5 cartas de sus respectivos Decks.";
		todastexto[276]="Disminuye los life points de tu adversario en 800.";
		todastexto[277]="Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo.";
		todastexto[278]="Destruye todas las cartas magicas y de trampas sobre el campo";
		todastexto[279]="Destruye todas las cartas magicas y de trampas sobre el control del adversario";

		todastexto[281]="Sirviente de la Calavera +  Guerrero de Batalla";

		todastexto[292]="Selecciona un monstruo boca arriba en el campo;El Original ATK del monstruo se reduce a la mitad hasta el fin del turno.";

		todastexto[295]="Selecciona un monstruo del oponente y cambialo a posicion de defensa";

		todastexto[307]="Takuhee +  Templo de Craneos";

		todastexto[309]="Oso Panda Frenetico +  Ryu-Kishin";

		todastexto[335]="Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Ademas disminuye su ATK en 700 puntos.Si el monstruo es destruido destruye esta carta.";

		todastexto[364]="Un monstruo equipado con esta carta aumenta su ATK Y DEF en 500 puntos.Cuando esta carta es mandada al cementerio,vuelve a la parte superior de tu deck.";
		todastexto[365]="Incrementa el ATK y DEF de esta carta en 300 puntos por cada carta en tu mano";
		todastexto[366]="Un monstruo equipado con esta carta aumenta su ATK Y DEF en 700 puntos.Cuando esta carta es mandada del campo al cementerio,vuelve a la parte superior de tu deck.";

		todastexto[368]="Dragon Negro de Ojos Rojos + Dragon Meteoro";

		todastexto[369]="Cuando hay 3 cartas '7' boca arriba en tu campo,roba 3 cartas de tu deck entonces destruye todas las cartas '7'.Cuando esta es mandada del campo al cementerio aumenta tus life points en 700 puntos.";

		todastexto[371]="Cada jugador debe descartar toda su mano y robar el mismo numero de cartas que tenia.";

		todastexto[372]="Duplica el ATK de todos los monstruos tipo Maquina boca arriba en tu lado del campo hasta el final del turno.Durante el final del turno destruye a los montruos afectados por este efecto.";

		todastexto[373]="Si controlas un 'Dragón Blanco de Ojos Azules': destruye todos los monstruos que controle tu adversario. 'Dragón Blanco de Ojos Azules' no puede atacar el turno en que activas esta carta.";

		// Ids 374 and 375 carry identical text in two separate assignments. The same holds for 508
		// and 509, and for 516 and 517. Each slot must be changed on its own.
		todastexto[374]="Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial.";
		todastexto[375]="Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial.";

		todastexto[376]="Incrementa el ATK de este Monstruo en 100 puntos por cada monstruo en tu cementerio.";

		todastexto[377]="Descarta hasta 3 cartas de monstruos de tu mano al cementerio.";

		todastexto[378]="Cuando exactamente 1 monstruo es destruido en batalla y mandado al Cementerio: Invoca ese monstruo de Modo Especial en el mismo lado del Campo en el que estaba, en la misma posición de batalla que tenía cuando fue destruido.";

		todastexto[381]="Summoned Skull + Dragon Negro de Ojos Rojos";
		todastexto[384]="Mientras esta carta está en el Campo: cualquier jugador puede Invocar por Fusión a un Monstruo de Fusión sin utilizar 'Polimerización', pero los Monstruos Material de Fusión son desterrados en vez de ser mandados al Cementerio.";

		todastexto[385]="Esta carta gana 400 de ATK Y DEF por cada carta en tu mano";

		todastexto[386]="Destruye todas las cartas Magicas de Campo sobre el campo.Disminuye en 500 puntos los life points de cada jugador en su Standby Phase.";

		todastexto[387]="Activa 1 de estos efectos: 1_Aumenta tus life points en 1200 puntos 2_Disminuye los life points de tu adversario en 800 puntos";

		todastexto[388]="Destruye todos los montruos tipo Pez boca arriba en el campo";
		todastexto[389]="Destruye todos los montruos tipo Roca boca arriba en el campo";
		todastexto[390]="Destruye todos los montruos tipo Insecto boca arriba en el campo";
		todastexto[391]="Destruye todos los montruos tipo Maquina boca arriba en el campo";
		todastexto[392]="Destruye todos los montruos tipo Demonio boca arriba en el campo";
		todastexto[393]="Destruye todos los montruos tipo Guerrero boca arriba en el campo";
		todastexto[394]="Destruye todos los montruos tipo Lanzador de Conjuros boca arriba en el campo";
		todastexto[397]="Ground Attacker Bugroth + Centinela de los Mares";

		todastexto[398]="Este turno, no recibes daño de batalla de monstruos de tu adversario. Este turno, tus monstruos no pueden ser destruidos en batalla.";

		todastexto[399]="Si controlas a 'Mago Oscuro': selecciona 1 monstruo que controle tu adversario; destruye ese objetivo.";

		todastexto[400]="Aumenta el ATK de los monstruos Tierra en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[401]="Aumenta el ATK de los monstruos Viento en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[402]="Aumenta el ATK de los monstruos Fuego en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[403]="Aumenta el ATK de los monstruos Agua en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[404]="Aumenta el ATK de los monstruos Luz en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[405]="Aumenta el ATK de los monstruos Oscuridad en 500 puntos y disminuye su DEF en 400 puntos";
		todastexto[406]="El nombre de esta carta es tratada como 'Umi' Reduce el nivel de los monstruos Agua en la mano y campo de ambos jugadores por 1.Todos los montruos Agua ganan 200 puntos de ATK Y DEF";
		todastexto[408]="Seleciona y contrala un monstruo de tu adversario hasta el fin de tu turno";
		todastexto[409]="Roba 3 cartas luego despues descarta 2 cartas";

		todastexto[422]="Señor de la Lampara + Invasor de otra dimension";

		todastexto[424]="Raimundos de la espada roja + Fireyarou";

		todastexto[426]="Pelo de Serpiente + Dragon Zombie";

		todastexto[431]="Una vez por turno: puedes lanzar una moneda y elegir Cara o Cruz. Si aciertas, destruye todos los monstruos que controle tu adversario. Si fallas, destruye tantos monstruos que controles como sea posible y, si lo haces, recibes daño igual a la mitad del ATK total que esos monstruos destruidos tenían mientras estaban boca arriba en el Campo";
		todastexto[432]="Mago del Tiempo + Bebé Dragón";
		todastexto[433]="Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controles en este momento ganan ATK/DEF igual al resultado x 100.";
		todastexto[434]="Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controle tu adversario en este momento pierden ATK/DEF igual al resultado x 100.";
		todastexto[435]="Esta carta se usa en la Invocación de Ritual de 'Escarabajo de la Jabalina' También debes ofrecer monstruos cuyo Nivel total sea 8 o más de tu Campo o tu mano como Sacrificio";
		todastexto[436]="Esta carta sólo puede ser Invocada con la Carta Mágica de Ritual 'Pacto con el Escarabajo de la Jabalina'";
		todastexto[437]="Esta carta se usa en la Invocación por Ritual de 'Mago del Caos Negro' También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más";
		todastexto[438]="Puedes Invocar esta carta por Ritual con 'Ritual de Magia Negra'";

		todastexto[439]="Si hay monstruos con el mismo nombre en el Campo, aumenta el ATK y la DEF de los monstruos con el mismo nombre en 500 puntos";
		todastexto[440]="Esta carta gana 500 ATK por cada 'Guardián de Batalla de Lava' que controles";

		todastexto[441]="Aumenta el ATK de esta carta en 500 puntos por cada 'Guardián de Batalla del Pantano' boca arriba en tu Campo";

		todastexto[442]="Esta carta 100 ATK y DEF por cada monstruo de Tipo Máquina en el Campo, excepto esta carta";

		todastexto[443]="Aumenta el ATK de esta carta en 500 puntos por cada monstruo de Tipo Máquina en el Campo excepto esta carta";
		todastexto[444]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de TIERRA en 500 puntos y disminuye el ATK de todos los monstruos de VIENTO en 400 puntos";
		todastexto[445]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de VIENTO en 500 puntos y disminuye el ATK de todos los monstruos de TIERRA en 400 puntos";
		todastexto[446]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de LUZ en 500 puntos y disminuye el ATK de todos los monstruos de OSCURIDAD en 400 puntos";
		todastexto[447]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de OSCURIDAD en 500 puntos y disminuye el ATK de todos los monstruos de LUZ en 400 puntos";
		todastexto[448]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de FUEGO en 500 puntos y disminuye el ATK de todos los monstruos de AGUA en 400 puntos";
		todastexto[449]="Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de AGUA en 500 puntos y disminuye el ATK de todos los monstruos de FUEGO en 400 puntos";
		todastexto[450]="Activa esta carta seleccionando 1 monstruo en tu Cementerio; Invoca ese objetivo de Modo Especial en Posición de Ataque. Cuando esta carta deja el Campo, destruye ese monstruo. Cuando ese monstruo es destruido, destruye esta carta";
		todastexto[451]="VOLTEO: Selecciona 1 Mágica en tu Cementerio; añade ese objetivo a tu mano.";
		todastexto[452]="VOLTEO: Selecciona 1 Trampa en tu Cementerio; añade ese objetivo a tu mano.";
		todastexto[453]="Esta carta puede hacer un segundo ataque durante cada Battle Phase.";
		todastexto[454]="Cuando el ATK de un monstruo que ataca a esta carta es inferior a la DEF de esta carta, destruye el monstruo atacante. El cálculo de daño se aplica normalmente.";

		todastexto[455]="Gran Koala + Des Kanguro";

		todastexto[458]="Niwatori + Corona Alada Azul";

		todastexto[459]="El monstruo equipado gana 800 ATK/DEF por cada monstruo boca arriba que controles.";

		todastexto[480]="Ocubeam + Mega Thunderball";

		todastexto[481]="Empleada Sonica + Hermosa CazaCabezas";

		todastexto[485]="Puedes descartar esta carta; añade a tu mano hasta 2 'Dragón de Trueno' en tu Deck";

		todastexto[486]="Dragón de Trueno + Dragón de Trueno";

		todastexto[488]="Destruye todos los monstruos equipados con Cartas Mágicas de Equipo";

		todastexto[489]="Cuando un monstruo de tu adversario ataque, niega el ataque y termina la Battle Phase de tu adversario";

		// The \" sequences put plain double quote characters into the returned text. Earlier
		// entries quote card names with single quotes instead, so both quote styles can appear in
		// the output.
		todastexto[491]="Este monstruo no puede ser Invocado mediante una Invocación Normal o Colocado. Esta carta solo puede ser Invocada mediante una Invocación Especial ofreciendo \"Petit Moth\" como Sacrifício en el 2º de tus turnos despues de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\"";

		todastexto[492]="Esta carta no puede ser Invocada mediante una Invocación Normal o Colocada. Esta carta sólo puede ser Invocada mediante una Invocación Especial Sacrificando a \"Petit Moth\" en el 4º de tus turnos después de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\"";

		todastexto[493]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Petit Moth\" en tu 6º turno o más tarde después de que haya sido equipado con \"Capullo Evolutivo\"";
		todastexto[494]="Puedes seleccionar 1 \"Petit Moth\" que controles; equipa esta carta en tu mano a ese objetivo. Mientras esté equipada por este efecto, el ATK/DEF originales de ese \"Petit Moth\" se convierten en el ATK/DEF de \"Capullo Evolutivo\"";

		todastexto[495]="Niega todos los efectos de Mágicas en el Campo. Una vez por turno, durante la Standby Phase, debes pagar 700 LP (esto no es opcional), o esta carta es destruida";

		todastexto[496]="Niega todos los efectos de las demás Trampas en el Campo";

		todastexto[497]="Activa 1 o ambos de estos efectos (simultáneamente):1_Cuando un monstruo del adversario declara un ataque: selecciona al monstruo atacante; cambia ese objetivo a Posición de Defensa.2_Selecciona 1 monstruo boca arriba que controles; equipa esta carta a ese objetivo. Éste gana 500 ATK";
		todastexto[498]="Manda al Cementerio 1 monstruo en tu Deck";

		todastexto[499]="Dragon blanco de ojos azules + Dragon blanco de ojos azules + Dragon blanco de ojos azules";

		todastexto[503]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu mano y/o Campo. Puedes Sacrificar esta carta, y después seleccionar 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu Cementerio; Invócalos de Modo Especial";

		todastexto[505]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial con \"Egotista Elegante\"";

		todastexto[506]="Si \"Dama Arpía\" está en el Campo: Invoca de Modo Especial, desde tu mano o Deck, 1 \"Dama Arpía\" o \"Hermanas de la Dama Arpía\"";

		todastexto[507]="Sólo puedes equipar esta carta a \"Dama Arpía\" o \"Hermanas de la Dama Arpía\". Ésta gana 500 ATK";
		todastexto[508]="Este monstruo puede atacar directamente a los Life Points de tu adversario";
		todastexto[509]="Este monstruo puede atacar directamente a los Life Points de tu adversario";

		todastexto[516]="Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno";

		todastexto[517]="Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno";

		todastexto[518]="Esta carta puede atacar directamente a tu adversario. Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase. La Posición de Batalla de esta carta no puede ser cambiada hasta el final de tu próximo turno, excepto con el efecto de una carta";

		todastexto[519]="Si cualquier jugador equipa una o más Cartas de Equipo a esta carta: destruye esas Cartas de Equipo";

		todastexto[521]="Descarta 1 carta, y después selecciona 1 monstruo en el Campo; destrúyelo";

		todastexto[522]="Selecciona 1 monstruo Bestia o Guerrero-Bestia; éste gana ATK igual a su DEF en este momento (hasta la End Phase) y, si lo hace, es destruido durante la End Phase";

		todastexto[523]="VOLTEO: Roba 1 carta";

		todastexto[524]="Un monstruo que no sea del Tipo Zombi atacando al \"Lagarto Eléctrico\" no puede atacar en el turno siguiente";

		todastexto[525]="Cuando uno o más monstruos con 2000 ATK o menos son Invocados: selecciona 1 de ellos; destruye todas las cartas con ese nombre en la mano y el Deck Principal de su controlador";

		todastexto[527]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Zoa\" equipado con \"Metalmorph\"";
		todastexto[528]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Dragón Negro de Ojos Rojos\" equipado con \"Metalmorph\"";
		todastexto[529]="Selecciona 1 monstruo boca arriba en el Campo; equipa esta carta a ese objetivo. Éste gana 300 ATK/DEF. Si ataca, éste gana ATK igual a la mitad del ATK del objetivo del ataque, sólo durante el cálculo de daño";

		todastexto[530]="Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de TIERRA";
		todastexto[531]="Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de VIENTO";
		todastexto[532]="Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de LUZ";
		todastexto[533]="Esta carta se puede tratar como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de OSCURIDAD";
		todastexto[534]="Si Invocas por Sacrificio un monstruo de FUEGO, puedes considerar este monstruo como 2 Monstruos de Sacrificio para esa Invocación";
		todastexto[535]="Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de AGUA";
		todastexto[536]="Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el otro/s Monstruo Material de Fusión debe ser el correcto";
		todastexto[537]="Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser correctos";
		todastexto[538]="Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser los correctos";
		todastexto[539]="Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el o los otros Monstruos Material de Fusión deben ser los correctos";
		todastexto[540]="Puedes Invocar esta carta por Ritual con \"Juramento de la Ballena Fortaleza\"";
		todastexto[541]="Esta carta se usa para Invocar por Ritual a \"Ballena Fortaleza\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sumen 7 o más";
		todastexto[542]="Puedes Invocar esta carta por Ritual con \"Ritual del Brillo Negro\"";
		todastexto[543]="Esta carta se usa para la Invocación por Ritual de \"Soldado del Brillo Negro\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más";
		todastexto[544]="Este monstruo sólo puede ser Invocado por Ritual con la Carta Mágica de Ritual \"La Oración de Novox\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o de tu mano como Sacrificio";

		todastexto[545]="This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";

		todastexto[546]="Puedes Invocar esta carta por Ritual con \"Maldición de la Bestia Enmascarada\"";
		todastexto[547]="Esta carta se usa para la Invocación por Ritual de \"La Bestia Enmascarada\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más";

		todastexto[548]="Este monstruo solo puede ser invocado mediante una Invocación de Ritual con la Carta Mágica de Ritual \"Juramento de la Espada Garma\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio";
		todastexto[549]="Esta carta se usa en la Invocación de Ritual de \"Espada Garma\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio";

		// No bounds check is done here. The array access itself rejects ids outside 0 to length
		// minus 1. The result is one String element of the shared array, which the next call to
		// text rewrites again.
		return todastexto[cardid];


	}

}
