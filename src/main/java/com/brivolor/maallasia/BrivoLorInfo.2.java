package com.brivolor.maallasia;


/**
 * Holds a table of card names keyed by integer card id, where id n maps to nom[n]. Ids 0 through
 * 549 are filled, with no gaps.
 */
public class BrivoLorInfo {
	
	/**
	 * Package-private and never allocated in this class, so code in the same package must assign
	 * it before nom(int) is called. If it is still null, the first write inside nom(int) throws
	 * NullPointerException. The method shares this field's name, which Java allows; inside the
	 * method, the bare name refers to this field.
	 */
	String[] nom;

	// Fills the card name table (allocated elsewhere) and returns the name at the given index
	public String nom(int card){	
	
		// Preconditions: nom must be non-null and at least 550 long, or one of these writes throws
		// before any lookup happens. Every call rewrites all 550 entries, so a value placed in
		// slots 0-549 by other code is replaced on the next call. Slots from 550 up are never
		// written here and keep whatever they already hold.
		nom[0]="Dragon blanco de ojos azules";

		nom[1]="Gigante hitosu-me";

		nom[2]="Espadachin de la Llama";

		nom[3]="Sirviente de la Calavera";

		nom[4]="Mago Oscuro";

		nom[5]="Gaia,el Feroz Caballero";

		nom[6]="Guardian Celta";

		nom[7]="Insecto Basico";

		nom[8]="Cementerio de Mamuts";

		nom[9]="Colmillo Plateado";

		nom[10]="Gris Oscuro";

		nom[11]="Juicio Infernal";

		nom[12]="Nemuriko";

		nom[13]="El Decimotercer Sepulcro";

		nom[14]="Charubin, el caballero de fuego";

		nom[15]="Manipulador de la Llama";

		nom[16]="Huevo Monstruoso";

		nom[17]="Hierba de Fuego";

		nom[18]="Dragon de Fuego Oscuro";

		nom[19]="Rey Oscuro del Abismo";

		// Names contain non-ASCII characters such as º, ñ, accented vowels and ´. The source file
		// must be compiled with the encoding it was saved in, or these names come back altered.
		nom[20]="Reflejo de Demonio nº 2";

		nom[21]="Fusionador";

		nom[22]="Tigre Tortuga";

		nom[23]="Petit Dragon";

		nom[24]="Petit Angel";

		nom[25]="Alma de Hinotama";

		nom[26]="Madoor de Aqua";

		nom[27]="Kagemusha de la Llama Azul";

		nom[28]="Fantasma Flamigero";

		nom[29]="Gobernador Oscuro Dos Bocas";

		nom[30]="DisuelveRocas";

		nom[31]="Raiz de Agua";

		nom[32]="El Furioso Rey de los Mares";

		nom[33]="Rey Fantasma del Bosque";

		nom[34]="Rayo & Temperatura";

		nom[35]="Rey niebla";

		nom[36]="Oveja mistica nº 2";

		// This name ends with a space, and the space is part of the returned string. An exact
		// comparison against this entry must include it.
		nom[37]="Masaki el Espadachin Legendario";

		nom[38]="Kurama";

		nom[39]="Espada Legendaria";

		nom[40]="Colmillos de Bestia";

		nom[41]="Cristal Violeta";

		nom[42]="Libro de Artes Secretas";

		nom[43]="Poder de kaishin";

		nom[44]="Jarra de Captura de Dragones";

		nom[45]="Bosque";

		nom[46]="Yermo";

		nom[47]="Montaña";

		nom[48]="Sogen";

		nom[49]="Umi";

		nom[50]="Yami";

		nom[51]="Agujero Oscuro";

		nom[52]="Raigeki";

		nom[53]="Medicina Roja";

		nom[54]="Chispas";

		nom[55]="Hinotama";

		nom[56]="Fisura";

		nom[57]="Agujero Trampa";

		// From here on, some names are in English and others in Spanish. Each string is returned
		// exactly as written; no translation happens here.
		nom[58]="Polimerizacion";

		nom[59]="Trampa de Eliminacion";

		nom[60]="Ataque Doble Flanqueado";

		nom[61]="Duende Mistico";

		nom[62]="Tyhone";

		nom[63]="Guerrero Castor";

		nom[64]="Araña Lanzadora";

		nom[65]="Maldicion de Dragon";

		nom[66]="Guerrero de Karbonala";

		nom[67]="Soldado Gigante de Piedra";

		nom[68]="Uraby";

		nom[69]="Dragon Negro de Ojos Rojos";

		nom[70]="Segadora de las Cartas";

		nom[71]="Fantasma Ingenioso";

		nom[72]="Larvas";

		nom[73]="Armadura Dura";

		nom[74]="Devoradora de Hombres";

		nom[75]="M-Guerrero nº 1";

		nom[76]="M-Guerrero nº 2";

		nom[77]="Espiritu del Arpa";

		nom[78]="Armaill";

		nom[79]="Terra El Terrible";

		nom[80]="Oso Panda Frenetico";

		nom[81]="Kumootoko";

		nom[82]="Murcielago de Meda";

		nom[83]="Sirena Encantadora";

		nom[84]="Fireyarou";

		nom[85]="Dragoness, El Caballero Peverso";

		nom[86]="Dragon Escudo de Ojo Unico ";

		nom[87]="Energia Oscura";

		nom[88]="Armadura de Cañon Laser";

		nom[89]="Microbios Infames";

		nom[90]="Arco y Flechas Plateados";

		nom[91]="Tesoros de Dragon";

		nom[92]="Electro-Latigo";

		nom[93]="Luna Mistica";

		nom[94]="Parar la Defensa";

		nom[95]="Fabrica de Convercion de Maquinas";

		nom[96]="Elevar el Calor Corporal";

		nom[97]="Seguir al Viento";

		nom[98]="Remedio del Trasgo";

		nom[99]="Llama Final";

		nom[100]="Espadas de Luz Reveladoras";

		nom[101]="Dragon de Metal";

		nom[102]="Seadra, La Punzante";

		nom[103]="Bestia del Cable Tendido";

		nom[104]="Ave del Craneo Rojo";

		nom[105]="Ninja Armado";

		nom[106]="Lobo de Flor";

		nom[107]="Insecto Come-Hombres";

		nom[108]="Piedra de Arena";

		nom[109]="Hane-Hane";

		nom[110]="Misairuzame";

		nom[111]="Ogro de Ruta de Acero nº 1";

		nom[112]="Dragon Menor";

		nom[113]="Espinas de Darkworld";

		nom[114]="Lagatija Babeante";

		nom[115]="Estrellas de Mar Blindadas";

		nom[116]="Caballero Succubus";

		nom[117]="Monstruo Renacido";

		nom[118]="Olla de la Codicia";

		nom[119]="Pierna Derecha del Prohibido";

		nom[120]="Pierna Izquierda del Prohibido";

		nom[121]="Brazo Derecho del Prohibido";

		nom[122]="Brazo Izquierdo del Prohibido";

		nom[123]="Exodia, El Prohibido";

		nom[124]="Gaia, El Campeon de los Dragones";

		nom[125]="Dragon de Tres Cuernos";

		nom[126]="Pez de 7 Colores";

		nom[127]="Bestia Amfibia";

		nom[128]="Water Omotics";

		nom[129]="High Tide Gyojin";

		nom[130]="Island Turtle";

		nom[131]="Steel Shield";

		nom[132]="Empress Mantis";

		nom[133]="Girochin Kuwagata";

		nom[134]="Flying Kamaraki #2";

		nom[135]="Aguijon Asesina";

		nom[136]="Kuwagata @";

		nom[137]="Escarabajo de Hercules";

		nom[138]="Kwagar Hercules";

		nom[139]="Olla de la Avaricia";

		nom[140]="Oni Tank T-34";

		nom[141]="Overdrive";

		nom[142]="Spikebot";

		nom[143]="Ogro de Ruta de Acero nº 2";

		nom[144]="Mago de Disco";

		nom[145]="Giga-Tech Wolf";

		nom[146]="Gradius";

		nom[147]="Ground Attacker Bugroth";

		nom[148]="Guardian de la sala del Trono";

		nom[149]="Rey Maquina";

		nom[150]="Magic Jammer";

		nom[151]="Las 7 herramientas del Bandido";

		nom[152]="Lagartija Acorazada";

		nom[153]="Dragon de Fuego de la Tierra Negra";

		nom[154]="7 Completado";

		nom[155]="Bestia Palida";

		nom[156]="Prevent Rat";

		nom[157]="Protectora del Trono";

		nom[158]="Gust Fan";

		nom[159]="Luz de Elfo";

		nom[160]="Burning Spear";

		nom[161]="Skull Mariner";

		nom[162]="Tongyo";

		nom[163]="Dragon Serpiente de la Noche";

		nom[164]="Saggi el Payaso Oscuro";

		nom[165]="King Rex de Dos Cabezas";

		nom[166]="Dragon de Fuego de Dos Cabezas";

		nom[167]="Piramide de Energia";

		nom[168]="El Guardia Fiable";

		nom[169]="Arremetida Imprudente";

		nom[170]="Snake Fang";

		nom[171]="Deal of Phanton";

		nom[172]="Mascara de Debilidad";

		nom[173]="Pared de Laberinto";

		nom[174]="Hyozanryu";

		nom[175]="Illusionist Faceless Mage";

		nom[176]="The Gross Ghost Of Fled Dreams";

		nom[177]="Espadachin de Landstar";

		nom[178]="Ogro de Ruta de Roca #1";

		nom[179]="Gran Insecto";

		nom[180]="Agujero Blanco";

		nom[181]="Anti Raigeki";

		nom[182]="Llamado de la Tumba";

		nom[183]="Gigante Tornado";

		nom[184]="Tifon de Espacio Mistico";

		nom[185]="Joan EL Angel Guardian";

		nom[186]="Wingweaver";

		nom[187]="Ryu-Kishin Powered";

		nom[188]="Espada de la Destruccion Oscura";

		nom[189]="Kojikocy";

		nom[190]="Lady of Faith";

		nom[191]="Leogun";

		nom[192]="Summoned Skull";

		nom[193]="El Tigre Blanco que todo lo ve";

		nom[194]="Dragon Alado Guardian de la Fortaleza #1";

		nom[195]="Circulo Cautivador";

		nom[196]="Sombreros Magicos";

		nom[197]="Cilindro Magico";

		nom[198]="Fuerza del Espejo";

		nom[199]="Feral Imp";

		nom[200]="Soldado de Fuego Oscuro #1";

		nom[201]="Soldado de Fuego Oscuro #2";

		nom[202]="Javalina Encantada";

		nom[203]="Campeon de la Llama";

		nom[204]="Flame Cerebrus";

		nom[205]="Maga Oscura";

		nom[206]="Paredes de Castillo";

		nom[207]="Refuerzos";

		nom[208]="Rey de Yamimakai";

		nom[209]="Firewing Pegasus";

		nom[210]="Garnecia Elefantis";

		nom[211]="Gazela el Rey de las Bestias Misticas";

		nom[212]="Elfo Geminis";

		nom[213]="Guardian del Laberinto";

		nom[214]="Tonificacion";

		nom[215]="Dragon de Piedra";

		nom[216]="Torike";

		nom[217]="Crawling Dragon #2";

		nom[218]="Bracchio-Raidus";

		nom[219]="Kabazauls";

		nom[220]="Sword Arm of Dragon";

		nom[221]="Megazowler";

		nom[222]="Pragtical";

		nom[223]="Flame Viper";

		nom[224]="Trakodon";

		nom[225]="Giant Red Seasnake";

		nom[226]="Krokodilus";

		nom[227]="LLuvia Violenta";

		nom[228]="Maquina del Pendulo";

		nom[229]="Giltia the D. Knight";

		nom[230]="Guerrero Lagartija Antiguo";

		nom[231]="Hyosube";

		nom[232]="Chica Arquera Roja";

		nom[233]="kraken de Fuego";

		nom[234]="Zombi Acorazado";

		nom[235]="Dragon Zombi";

		nom[236]="Payaso Zombi";

		nom[237]="Tigre con Hacha";

		nom[238]="Axe Raider";

		nom[239]="Juez";

		nom[240]="Battle Ox";

		nom[241]="Mystic Horseman";

		nom[242]="Rabib Horseman";

		nom[243]="Golem Destructor";

		nom[244]="Dragon Alado Guardian de la Fortaleza #2";

		nom[245]="Dragon del Cielo";

		nom[246]="Dragon Hada";

		nom[247]="Tyhone #2";

		nom[248]="Mr.Volcano";

		nom[249]="Hibikime";

		nom[250]="Doma el Angel del Silencio";

		nom[251]="Hermano de la Harpia";

		nom[252]="Trent";

		nom[253]="Salamandra";

		nom[254]="Armadura de Insecto con cañon de Rayo Laser";

		nom[255]="Estandarte de Valor";

		nom[256]="Escudo de Lustre Amarillo";

		nom[257]="Ojo de la Verdad";

		nom[258]="Deseos Solemnes";

		nom[259]="Oficial Menor Globin";

		nom[260]="Tiburon Corrosivo";

		nom[261]="Agresor Oscuro";

		nom[262]="Titan Oscuro del terror";

		nom[263]="Amo de trampa";

		nom[264]="Swordstalker";

		nom[265]="Gran Blanco";

		nom[266]="Solo Postres";

		nom[267]="Guerrero Serpiente marina de la oscuridad";

		nom[268]="Ansatsu";

		nom[269]="Kaiser Rudo";

		nom[270]="Vorse Raider";

		nom[271]="La Jinn,el Genio mistico de la lampara";

		nom[272]="Cyber-Tech Alligator";

		nom[273]="Varon de la espada demoniaca";

		nom[274]="Cofre de Tesoros devorahombres";

		nom[275]="Jarro Amorfo";

		nom[276]="Ookazi";

		nom[277]="De-Spell";

		nom[278]="Tormenta Pesada";

		nom[279]="Harpie´s Feather Duster";

		nom[280]="Guerrero de Batalla";

		nom[281]="Zombi Guerrero";

		nom[282]="Guerrero de Montaña";

		nom[283]="Griffore";

		nom[284]="Espectro de las Zombras";

		nom[285]="Hombre Seta";

		nom[286]="Lobo";

		nom[287]="Quimera Oscura";

		nom[288]="Zanki";

		nom[289]="Dragon Rastrero";

		nom[290]="Heroe Oscilo";

		nom[291]="Mano misteriosa";

		nom[292]="Colapso";

		nom[293]="La Sombra Roja Derretida";

		nom[294]="Prisionero Oscuro";

		nom[295]="Bloquear Ataque";

		nom[296]="Cortina de los Oscuros";

		nom[297]="Zombi Topo Mecanico";

		nom[298]="Planta Come-Hombres";

		nom[299]="Alas de Llama Perversa";

		nom[300]="Ojo de Fuego";

		nom[301]="Dokuroizo, La Parca";

		nom[302]="Parca de Fuego";

		nom[303]="Necrolancer El Señor del Tiempo";

		nom[304]="Sectario de los Secretos";

		nom[305]="Templo de Craneos";

		nom[306]="Takuhee";

		nom[307]="SkullBird";

		nom[308]="Ryu-Kishin";

		nom[309]="Barox";

		nom[310]="Alcanzador de Garra";

		nom[311]="Mano de la Invitacion";

		nom[312]="Doron";

		nom[313]="Heroe del Este";

		nom[314]="Estatua Dragon";

		nom[315]="Guardian de Metal";

		nom[316]="Garoozis";

		nom[317]="Conejo Oscuro";

		nom[318]="Luchador";

		nom[319]="Djinn, El Observador del Viento";

		nom[320]="Parrot Dragon";

		nom[321]="Peluche";

		nom[322]="Takriminos";

		nom[323]="Diablillo de Cuerno";

		nom[324]="Akakieisu";

		nom[325]="Gyakutenno Magami";

		nom[326]="Maestro y Experto";

		nom[327]="Planta Oscura";

		nom[328]="Mano del Demonio";

		nom[329]="Baratija de la Suerte";

		nom[330]="Lala Li-Oon";

		nom[331]="LaMoon";

		nom[332]="Kairyu-Shin";

		nom[333]="Octoberser";

		nom[334]="Orion,El Rey de la Batalla";

		nom[335]="Hechizo de Sombras";

		nom[336]="Herramienta Antigua";

		nom[337]="Espiritu de los Vientos";

		nom[338]="Cadena Mistica de Captura";

		nom[339]="Amante Feliz";

		nom[340]="Pergamino de Dragon Yamatano";

		nom[341]="Espiritu de los Libros";

		nom[342]="Sombra Oscura";

		nom[343]="Monstotuga";

		nom[344]="Maestro de los Sapos";

		nom[345]="Aquello que se Alimenta de la Vida";

		nom[346]="Espejo de Cambio de Empleo";

		nom[347]="Señor de Zemia";

		nom[348]="Muñeca Picara";

		nom[349]="Whiptail Crow";

		nom[350]="El Ladron Fantasma Encatador";

		nom[351]="Fantasma Dewan";

		nom[352]="Zombi Platedo de Ojos Azules";

		nom[353]="Caracol con Puas";

		nom[354]="Caballero de Arma";

		nom[355]="Synchar";

		nom[356]="Deeg de la Puerta";

		nom[357]="Pico de Excavacion";

		nom[358]="Leon Durmiente";

		nom[359]="Lisark";

		nom[360]="La Mano del Juicio";

		nom[361]="Payaso Enmascarado";

		nom[362]="Insecto Acorazado de Metal";

		nom[363]="Kageningen";

		nom[364]="Sword of Deep-Seated";

		nom[365]="Muka Muka";

		nom[366]="Cuerno del Unicornio";

		nom[367]="Dragon Meteoro";

		nom[368]="Dragon Meteoro Negro";

		// A one-character name is a valid entry like any other. Callers must not treat a short
		// result as missing.
		nom[369]="7";

		nom[370]="Hyo";

		nom[371]="Destrucion de las Cartas";

		nom[372]="Quitar el Limitador";

		nom[373]="Rayo Explosivo de Destruccion";

		nom[374]="Miedo de la Oscuridad";

		nom[375]="Desesperacion de la Oscuridad";

		nom[376]="Espectro de Sombra";

		nom[377]="El Ataud Alegre";

		nom[378]="Maquina del Tiempo";

		nom[379]="Sea King Dragon";

		nom[380]="Yamadron";

		nom[381]="Dragon de Craneo Negro";

		nom[382]="Gran Koala";

		nom[383]="Guerrero Minomushi";

		nom[384]="Puerta de Fusion";

		nom[385]="Muka Muka Enfurecido";

		nom[386]="Tierra Ardiente";

		nom[387]="Veneno del Hombre Viejo";

		nom[388]="Sequia Eterna";

		nom[389]="Respiracion de la Luz";

		nom[390]="Aerosol Erradicador";

		nom[391]="Lluvia Acida";

		nom[392]="Exilio del Perverso";

		nom[393]="Eliminacion de Guerrero";

		nom[394]="Ultimo Dia de Brujas";

		nom[395]="Payaso de Madera";

		nom[396]="Centinela de los Mares";

		nom[397]="Amfibio Bugroth";

		nom[398]="Waboku";

		nom[399]="Mil Cuchillos";

		nom[400]="Poder de Gaia";

		nom[401]="Corriente de aire ascendente";

		nom[402]="Destrucción fundida";

		nom[403]="Umiruka";

		nom[404]="Chispa luminosa";

		nom[405]="Zona de plasma mistica";

		nom[406]="Un Legendario Oceano";

		nom[407]="Alma de Tigre";

		nom[408]="Cambio de corazon";

		nom[409]="Caridad Graciosa";

		nom[410]="Dragon de Koumori";

		nom[411]="Neo, El Espadachin Magico";

		nom[412]="Hechicero de los Condenados";

		nom[413]="Cobra Venenosa";

		nom[414]="Fubolista de Batalla";

		nom[415]="Master Kyonshee";

		nom[416]="Nin-Ken Dog";

		nom[417]="Mechanicalchaser";

		nom[418]="Buey de Batalla";

		nom[419]="Cosmo Queen";

		nom[420]="Invasor de otra dimension";

		nom[421]="Señor de la Lampara";

		nom[422]="Cazador de Almas";

		nom[423]="Raimundos de la Espada Roja";

		nom[424]="Gorrion de Vermillion";

		nom[425]="Pelo de Serpiente";

		nom[426]="Gran Mamut de Goldfine";

		nom[427]="Zombis de Tres Piernas";

		nom[428]="Rey del Terror Salmon";

		nom[429]="Giga Gagagigo";

		nom[430]="Bebe Dragon";

		nom[431]="Mago del Tiempo";

		nom[432]="Dragon Milenario";

		nom[433]="Dados Graciosos";

		nom[434]="Dados de Craneo";

		nom[435]="Pacto de Escarabajo de Jabalina";

		nom[436]="Escarabajo de Jabalina";

		nom[437]="Ritual de Magia Negra";

		nom[438]="Mago del Caos Negro";

		nom[439]="Coro de Aqua";

		nom[440]="Guardián de Batalla del Pantano";

		nom[441]="Guardián de Batalla de Lava";

		nom[442]="Prototipo del Rey Máquina";

		nom[443]="Rey Máquina Perfecto";

		nom[444]="Milus Radiante";

		nom[445]="Moscuchilla";

		nom[446]="Hoshiningen";

		nom[447]="Aprendiz de Bruja";

		nom[448]="Pequeña Quimera";

		nom[449]="Chico Estrella";

		nom[450]="Llamada de los Condenados";

		nom[451]="Maga de la Fe";

		nom[452]="Mascara de Obscuridad";

		nom[453]="Caballero Hayabusa";

		nom[454]="Des Kanguro";

		nom[455]="Amo de OZ";

		nom[456]="Niwatori";

		nom[457]="Corona Alada Azul";

		nom[458]="Aguila Castigada";

		nom[459]="Estamos Juntos";

		nom[460]="Inpachi";

		nom[461]="Inpachi Ardiente";

		nom[462]="Inpachi de Carbon";

		nom[463]="Inpachi Maderaborg";

		nom[464]="Ave Monstruosa";

		nom[465]="Devorador de Aire";

		nom[466]="Muse-A";

		nom[467]="Caballero robótico";

		nom[468]="Ocubeam";

		nom[469]="Mega Thunderball";

		nom[470]="Empleada Sonica";

		nom[471]="Hermosa CazaCabezas";

		nom[472]="Custodio";

		nom[473]="Guardia Real";

		nom[474]="Águila Alada";

		nom[475]="Ave de Fe";

		nom[476]="Gran Angus";

		nom[477]="Gusano del Calabozo";

		nom[478]="Ushi Oni";

		nom[479]="Seiyaryu";

		nom[480]="Ataque Kaminari";

		nom[481]="Guerrero de la Tradicion";

		nom[482]="Yaranzo";

		nom[483]="Escudo Milenario";

		nom[484]="Enviado de la Luna";

		nom[485]="Dragón de Trueno";

		nom[486]="Dragón de Trueno de Cabezas Gemelas";

		nom[487]="Payaso Mistico";

		nom[488]="Descanso Eterno";

		nom[489]="Negar Ataque";

		nom[490]="Petit Moth";

		nom[491]="Larva de Moth";

		nom[492]="Gran Moth";

		nom[493]="Gran Moth Definitivo Perfecto";

		nom[494]="Capullo Evolutivo";

		nom[495]="Orden Imperial";

		nom[496]="Decreto Real";

		nom[497]="Kunai con Cadena";

		nom[498]="Entierro Insensato";

		nom[499]="Dragón de Ojos Azules Definitivo";

		nom[500]="Alfa el Guerrero Magnético";

		nom[501]="Beta el Guerrero Magnético";

		nom[502]="Gamma el Guerrero Magnético";

		nom[503]="Valkyrion el Guerrero Magno";

		nom[504]="Dama Arpía";

		nom[505]="Hermanas de la Dama Arpía";

		nom[506]="Egotista Elegante";

		nom[507]="Ciber Escudo";

		nom[508]="Jinzo 7";

		nom[509]="Sirviente del Catabolismo";

		nom[510]="Abismo Reluciente";

		nom[511]="Gran Tiki Anciano";

		nom[512]="Soldado de los Artilugios";

		nom[513]="El Conde de la Defunción";

		nom[514]="El Secreto del Retrato";

		nom[515]="Espíritu Atado a la Tierra";

		nom[516]="Fuerza de Ataque Goblin";

		nom[517]="Fuerza de Ataque de Élite Goblin";

		nom[518]="Operaciones Encubiertas Goblin";

		nom[519]="Gearfried el Caballero de Hierro";

		nom[520]="Obstructor";

		nom[521]="Sacrificio a los Condenados";

		nom[522]="Liberación de la Naturaleza Salvaje";

		nom[523]="Skelengel";

		nom[524]="Lagartija Electrica";

		nom[525]="Destruccion en Cadena";

		nom[526]="Zoa";

		nom[527]="MetalZoa";

		nom[528]="Dragón de Metal Negro Ojos Rojos";

		nom[529]="Metalmorph";

		nom[530]="El Caballo Troyano";

		nom[531]="Prodigio del Torbellino";

		nom[532]="Caballo de Mar Kaiser";

		nom[533]="Coston Doble";

		nom[534]="Gobernante de las Llamas";

		nom[535]="Pescador sin Afeitar";

		nom[536]="Oveja mistica nº 1";

		nom[537]="Diosa con el Tercer Ojo";

		nom[538]="Versago el Destructor";

		nom[539]="Rey Bestia de los Pantanos";

		nom[540]="Ballena Fortaleza";

		nom[541]="Juramento de la Ballena Fortaleza";

		nom[542]="Soldado del Brillo Negro";

		nom[543]="Ritual del Brillo Negro";

		nom[544]="Guardián del Cráneo";

		nom[545]="La Oración de Novox";

		nom[546]="La Bestia Enmascarada";

		nom[547]="Maldición de la Bestia Enmascarada";

		nom[548]="Espada Garma";

		// 549 is the highest id filled here, which is why the array needs at least 550 slots. A
		// new card needs the next free index, 550, and an array that long or longer. Reassigning
		// an existing index changes the name every caller gets for that id.
		nom[549]="Juramento de la Espada Garma";
	
		// The lookup runs only after the whole table has been written, so a bad id fails here and
		// not earlier. A negative card, or one at or beyond nom.length, throws
		// ArrayIndexOutOfBoundsException. An id from 550 up to nom.length - 1 returns whatever
		// that slot holds, which is null in a newly allocated array.
		return nom[card];}

}
