/*
 * Serves as a catalogue of 550 card records kept in parallel arrays. One index names the same card
 * in every table: image, name, attribute, kind label, effect text in three languages, attack,
 * defense and level. inicializar must run first; it builds a BrivoLor only to read totcartas, and
 * it allocates every table at that length. Each getter then rewrites slots 0 to 549 from literals
 * and returns one slot, so a table holds data only after its own getter has run at least once.
 * mostrardato, mostrardetalle and numeracion search the name table by exact string and read the
 * other tables as the getters last left them.
 */
package com.brivolor.maallasia;

import java.util.Arrays;
/**
 * One instance owns one set of tables, and index k in any of them describes the same card. That
 * lets ata(k), def(k), niv(k), nom(k), atri(k), tip(k) and the text getters be combined for a
 * single record. Worked example for index 0: name Dragon blanco de ojos azules, attribute Luz,
 * kind Dragon, attack 3000, defense 2500 and level 8. Adding or removing a card therefore means
 * editing the same index in every getter, or all later records shift out of step.
 */
public class BrivoLorInfo {
    /**
     * Attack value per card index. ata(int) writes it, and mostrardato reads it directly when its
     * id is 0. Every slot stays 0 after inicializar until ata(int) runs. A stored 0 also appears
     * for real records such as index 173, so a 0 read from here does not show whether the table
     * has been filled yet.
     */
    int []ata;
    /**
     * Card name per index. inicializar allocates it with every slot null, and nom(int) fills it.
     * mostrardato, mostrardetalle and numeracion all loop over this array comparing names, so
     * nom(int) must have run once after inicializar before any of those searches can match; until
     * then no name matches.
     */
    String[] nom;
    
    /**
     * Attribute label per index, written by atri(int) and read by mostrardetalle for id 1. Records
     * with a level above 0 in niv hold an element here, such as Luz or Tierra. Level-0 records
     * such as index 39 and index 44 hold Magica or Trampa in the same slot instead.
     */
    String[] atri;
    /**
     * Kind label per index, written by tip(int) and read by mostrardetalle for id 0. Some words
     * appear in both this table and atri. Agua, for instance, is the kind of index 22 and also an
     * attribute elsewhere, so a returned string alone does not show which table it came from.
     */
    String[] tip;
    /**
     * Drawable resource ID per index, filled by carta(int). Slot k receives the constant whose
     * name ends in k plus one. Card 0 therefore shows n1 and card 549 shows n550: the number in
     * the resource name is always one higher than the array index.
     */
    int[] recursos_cartas;
    /**
     * Defense value per card index. def(int) writes it, and mostrardato reads it directly for id
     * 1. Like ata, it holds zeros until its getter runs, and some creature records keep 0 here
     * even after filling, so 0 cannot serve as an "unfilled" marker.
     */
    int[] def;
    /**
     * Level per card index. niv(int) writes it, and mostrardato reads it for id 2. Level 0 marks
     * records whose attribute in atri is Magica or Trampa, as at indices 39 to 60. Creature levels
     * written by niv(int) run from 1 up to 12.
     */
    int[] niv;
	/**
	 * Shared by text, textingles and textportugues. Each call fills the whole array in one
	 * language and returns one slot, so text(5) followed by textingles(7) leaves the array
	 * entirely in English. mostrardetalle with id 2 reads this array as it stands: it gets
	 * whichever language ran last, or null if none has run since inicializar.
	 */
	String[] todastexto;
	
	int t=0;
	
	/**
	 * Set by inicializar to a fresh BrivoLor each time it runs. The code here reads only totcartas
	 * from it, which becomes the length of all eight tables.
	 */
	BrivoLor duel;
	
    
    /**
     * Must run before carta() or any array access. Each call builds a fresh BrivoLor and fresh
     * arrays, so all values stored earlier in this object are dropped. The int arrays come back
     * filled with 0 and the String arrays with null.
     */
    public void inicializar(){
    	// The array sizes come from this new instance, not from any BrivoLor the caller already
    	// holds. The counts only agree if totcartas gives the same value for every instance.
    	duel = new BrivoLor();
	// All eight arrays get the same length, taken from totcartas. The getters below write slots 0
	// to 549, so totcartas must be at least 550 for any of them to finish. With a value of 500,
	// for example, carta(int) would fill slots 0 to 499 and then throw
	// ArrayIndexOutOfBoundsException at slot 500.
	atri=new String[duel.totcartas];
    tip=new String[duel.totcartas];
    // Starts with every slot null, so a name search run before nom(int) finds nothing. mostrardato
    // then returns 0, mostrardetalle returns an empty string, and numeracion returns 0.
    nom=new String[duel.totcartas];
    // Starts all null. mostrardetalle with id 2 returns that null until text, textingles or
    // textportugues has filled the array with one language.
    todastexto=new String[duel.totcartas];
    // New int arrays hold 0 in every slot. So ata, def and niv values read through mostrardato
    // before their getters have run come back as 0, not as an error.
    ata=new int[duel.totcartas];
    def=new int[duel.totcartas];
    niv=new int[duel.totcartas];
    // Allocated last, and its slots hold 0 until carta(int) runs. Because every call to carta(int)
    // rewrites the whole table, values stored here by other code are replaced on the next call.
    recursos_cartas=new int[duel.totcartas];
    }
    // Fills the card image table and returns the drawable of card n.
    public int carta(int n){
    	// Each call rewrites all 550 slots before reading one. The cost is the same for any n, and
    	// the result does not depend on earlier calls. n must be from 0 to the array length minus
    	// one. A negative n, or one at or past the length, throws ArrayIndexOutOfBoundsException
    	// at the final read, after the fill has completed.
    	recursos_cartas[0]=R.drawable.n1;
		recursos_cartas[1]=R.drawable.n2;
		recursos_cartas[2]=R.drawable.n3;
		recursos_cartas[3]=R.drawable.n4;
		recursos_cartas[4]=R.drawable.n5;
		recursos_cartas[5]=R.drawable.n6;
		recursos_cartas[6]=R.drawable.n7;
		recursos_cartas[7]=R.drawable.n8;
		recursos_cartas[8]=R.drawable.n9;
		recursos_cartas[9]=R.drawable.n10;
		recursos_cartas[10]=R.drawable.n11;
		recursos_cartas[11]=R.drawable.n12;
		recursos_cartas[12]=R.drawable.n13;
		recursos_cartas[13]=R.drawable.n14;
		recursos_cartas[14]=R.drawable.n15;
		recursos_cartas[15]=R.drawable.n16;
		recursos_cartas[16]=R.drawable.n17;
		recursos_cartas[17]=R.drawable.n18;
		recursos_cartas[18]=R.drawable.n19;
		// Slot 19 takes n20, ending the first run of twenty. The pairing stays fixed across the
		// table, so carta(19) returns the image for the card that nom(19) names Rey Oscuro del
		// Abismo.
		recursos_cartas[19]=R.drawable.n20;
		
		// Slot 20 takes n21, keeping the offset of one between array index and resource suffix.
		// The same rule holds in every group through slot 549.
		recursos_cartas[20]=R.drawable.n21;
		recursos_cartas[21]=R.drawable.n22;
		recursos_cartas[22]=R.drawable.n23;
		recursos_cartas[23]=R.drawable.n24;
		recursos_cartas[24]=R.drawable.n25;
		recursos_cartas[25]=R.drawable.n26;
		recursos_cartas[26]=R.drawable.n27;
		recursos_cartas[27]=R.drawable.n28;
		recursos_cartas[28]=R.drawable.n29;
		recursos_cartas[29]=R.drawable.n30;
		recursos_cartas[30]=R.drawable.n31;
		recursos_cartas[31]=R.drawable.n32;
		recursos_cartas[32]=R.drawable.n33;
		recursos_cartas[33]=R.drawable.n34;
		recursos_cartas[34]=R.drawable.n35;
		recursos_cartas[35]=R.drawable.n36;
		recursos_cartas[36]=R.drawable.n37;
		recursos_cartas[37]=R.drawable.n38;
		recursos_cartas[38]=R.drawable.n39;
		recursos_cartas[39]=R.drawable.n40;
		
		// Slot 40 takes n41, the image for index 40, which nom(40) names Colmillos de Bestia.
		// atri(40) gives that card Magica and ata(40) gives 0.
		recursos_cartas[40]=R.drawable.n41;
		recursos_cartas[41]=R.drawable.n42;
		recursos_cartas[42]=R.drawable.n43;
		recursos_cartas[43]=R.drawable.n44;
		recursos_cartas[44]=R.drawable.n45;
		recursos_cartas[45]=R.drawable.n46;
		recursos_cartas[46]=R.drawable.n47;
		recursos_cartas[47]=R.drawable.n48;
		recursos_cartas[48]=R.drawable.n49;
		recursos_cartas[49]=R.drawable.n50;
		recursos_cartas[50]=R.drawable.n51;
		recursos_cartas[51]=R.drawable.n52;
		recursos_cartas[52]=R.drawable.n53;
		recursos_cartas[53]=R.drawable.n54;
		recursos_cartas[54]=R.drawable.n55;
		recursos_cartas[55]=R.drawable.n56;
		recursos_cartas[56]=R.drawable.n57;
		recursos_cartas[57]=R.drawable.n58;
		recursos_cartas[58]=R.drawable.n59;
		recursos_cartas[59]=R.drawable.n60;

	// Slot 60 takes n61. Inserting a card in the middle of this list would shift every later slot
	// by one. The same index is used by nom, atri, tip, ata, def, niv and the three text getters,
	// so a new card has to take the same index in every table.
	recursos_cartas[60]=R.drawable.n61;
	recursos_cartas[61]=R.drawable.n62;
	recursos_cartas[62]=R.drawable.n63;
	recursos_cartas[63]=R.drawable.n64;
	recursos_cartas[64]=R.drawable.n65;
	recursos_cartas[65]=R.drawable.n66;
	recursos_cartas[66]=R.drawable.n67;
	recursos_cartas[67]=R.drawable.n68;
	recursos_cartas[68]=R.drawable.n69;
	recursos_cartas[69]=R.drawable.n70;
	recursos_cartas[70]=R.drawable.n71;
	recursos_cartas[71]=R.drawable.n72;
	recursos_cartas[72]=R.drawable.n73;
	recursos_cartas[73]=R.drawable.n74;
	recursos_cartas[74]=R.drawable.n75;
	recursos_cartas[75]=R.drawable.n76;
	recursos_cartas[76]=R.drawable.n77;
	recursos_cartas[77]=R.drawable.n78;
	recursos_cartas[78]=R.drawable.n79;
	recursos_cartas[79]=R.drawable.n80;
	
	// Slot 80 takes n81, the image of the card nom(80) names Oso Panda Frenetico. ata(80) gives
	// that card 1200 and niv(80) gives level 4, all under the same index.
	recursos_cartas[80]=R.drawable.n81;
	recursos_cartas[81]=R.drawable.n82;
	recursos_cartas[82]=R.drawable.n83;
	recursos_cartas[83]=R.drawable.n84;
	recursos_cartas[84]=R.drawable.n85;
	recursos_cartas[85]=R.drawable.n86;
	recursos_cartas[86]=R.drawable.n87;
	recursos_cartas[87]=R.drawable.n88;
	recursos_cartas[88]=R.drawable.n89;
	recursos_cartas[89]=R.drawable.n90;
	recursos_cartas[90]=R.drawable.n91;
	recursos_cartas[91]=R.drawable.n92;
	recursos_cartas[92]=R.drawable.n93;
	recursos_cartas[93]=R.drawable.n94;
	recursos_cartas[94]=R.drawable.n95;
	recursos_cartas[95]=R.drawable.n96;
	recursos_cartas[96]=R.drawable.n97;
	recursos_cartas[97]=R.drawable.n98;
	recursos_cartas[98]=R.drawable.n99;
	recursos_cartas[99]=R.drawable.n100;
	
	// Slot 100 takes n101, so carta(100) returns the resource whose name ends in 101. nom(100)
	// gives the name of that card, Espadas de Luz Reveladoras, whose text(100) describes a
	// three-turn effect.
	recursos_cartas[100]=R.drawable.n101;
	recursos_cartas[101]=R.drawable.n102;
	recursos_cartas[102]=R.drawable.n103;
	recursos_cartas[103]=R.drawable.n104;
	recursos_cartas[104]=R.drawable.n105;
	recursos_cartas[105]=R.drawable.n106;
	recursos_cartas[106]=R.drawable.n107;
	recursos_cartas[107]=R.drawable.n108;
	recursos_cartas[108]=R.drawable.n109;
	recursos_cartas[109]=R.drawable.n110;
	recursos_cartas[110]=R.drawable.n111;
	recursos_cartas[111]=R.drawable.n112;
	recursos_cartas[112]=R.drawable.n113;
	recursos_cartas[113]=R.drawable.n114;
	recursos_cartas[114]=R.drawable.n115;
	recursos_cartas[115]=R.drawable.n116;
	recursos_cartas[116]=R.drawable.n117;
	recursos_cartas[117]=R.drawable.n118;
	recursos_cartas[118]=R.drawable.n119;
	recursos_cartas[119]=R.drawable.n120;

	// Slot 120 takes n121, the image for the card named Pierna Izquierda del Prohibido, one of the
	// four records at 119 to 122 that the effect text of index 123 refers to.
	recursos_cartas[120]=R.drawable.n121;
	recursos_cartas[121]=R.drawable.n122;
	recursos_cartas[122]=R.drawable.n123;
	recursos_cartas[123]=R.drawable.n124;
	recursos_cartas[124]=R.drawable.n125;
	recursos_cartas[125]=R.drawable.n126;
	recursos_cartas[126]=R.drawable.n127;
	recursos_cartas[127]=R.drawable.n128;
	recursos_cartas[128]=R.drawable.n129;
	recursos_cartas[129]=R.drawable.n130;
	recursos_cartas[130]=R.drawable.n131;
	recursos_cartas[131]=R.drawable.n132;
	recursos_cartas[132]=R.drawable.n133;
	recursos_cartas[133]=R.drawable.n134;
	recursos_cartas[134]=R.drawable.n135;
	recursos_cartas[135]=R.drawable.n136;
	recursos_cartas[136]=R.drawable.n137;
	recursos_cartas[137]=R.drawable.n138;
	recursos_cartas[138]=R.drawable.n139;
	recursos_cartas[139]=R.drawable.n140;
	
	// Slot 140 takes n141, the image of Oni Tank T-34, which tip(140) labels Maquina and ata(140)
	// gives 1400.
	recursos_cartas[140]=R.drawable.n141;
	recursos_cartas[141]=R.drawable.n142;
	recursos_cartas[142]=R.drawable.n143;
	recursos_cartas[143]=R.drawable.n144;
	recursos_cartas[144]=R.drawable.n145;
	recursos_cartas[145]=R.drawable.n146;
	recursos_cartas[146]=R.drawable.n147;
	recursos_cartas[147]=R.drawable.n148;
	recursos_cartas[148]=R.drawable.n149;
	recursos_cartas[149]=R.drawable.n150;
	recursos_cartas[150]=R.drawable.n151;
	recursos_cartas[151]=R.drawable.n152;
	recursos_cartas[152]=R.drawable.n153;
	recursos_cartas[153]=R.drawable.n154;
	recursos_cartas[154]=R.drawable.n155;
	recursos_cartas[155]=R.drawable.n156;
	recursos_cartas[156]=R.drawable.n157;
	recursos_cartas[157]=R.drawable.n158;
	recursos_cartas[158]=R.drawable.n159;
	recursos_cartas[159]=R.drawable.n160;
	
	// Slot 160 takes n161, the image of Burning Spear. Its text(160) describes a Fire equip
	// effect, while ata(160) and niv(160) are 0.
	recursos_cartas[160]=R.drawable.n161;
	recursos_cartas[161]=R.drawable.n162;
	recursos_cartas[162]=R.drawable.n163;
	recursos_cartas[163]=R.drawable.n164;
	recursos_cartas[164]=R.drawable.n165;
	recursos_cartas[165]=R.drawable.n166;
	recursos_cartas[166]=R.drawable.n167;
	recursos_cartas[167]=R.drawable.n168;
	recursos_cartas[168]=R.drawable.n169;
	recursos_cartas[169]=R.drawable.n170;
	recursos_cartas[170]=R.drawable.n171;
	recursos_cartas[171]=R.drawable.n172;
	recursos_cartas[172]=R.drawable.n173;
	recursos_cartas[173]=R.drawable.n174;
	recursos_cartas[174]=R.drawable.n175;
	recursos_cartas[175]=R.drawable.n176;
	recursos_cartas[176]=R.drawable.n177;
	recursos_cartas[177]=R.drawable.n178;
	recursos_cartas[178]=R.drawable.n179;
	recursos_cartas[179]=R.drawable.n180;
	

	// Slot 180 takes n181, the image of Agujero Blanco. atri(180) marks that record Trampa, and
	// its effect text refers to Agujero Oscuro, which nom stores at index 51.
	recursos_cartas[180]=R.drawable.n181;
	recursos_cartas[181]=R.drawable.n182;
	recursos_cartas[182]=R.drawable.n183;
	recursos_cartas[183]=R.drawable.n184;
	recursos_cartas[184]=R.drawable.n185;
	recursos_cartas[185]=R.drawable.n186;
	recursos_cartas[186]=R.drawable.n187;
	recursos_cartas[187]=R.drawable.n188;
	recursos_cartas[188]=R.drawable.n189;
	recursos_cartas[189]=R.drawable.n190;
	recursos_cartas[190]=R.drawable.n191;
	recursos_cartas[191]=R.drawable.n192;
	recursos_cartas[192]=R.drawable.n193;
	recursos_cartas[193]=R.drawable.n194;
	recursos_cartas[194]=R.drawable.n195;
	recursos_cartas[195]=R.drawable.n196;
	recursos_cartas[196]=R.drawable.n197;
	recursos_cartas[197]=R.drawable.n198;
	recursos_cartas[198]=R.drawable.n199;
	recursos_cartas[199]=R.drawable.n200;
	
	// Slot 200 takes n201, the image of Soldado de Fuego Oscuro #1. The next slot holds the #2
	// card; the two are distinct records with their own images and names.
	recursos_cartas[200]=R.drawable.n201;
	recursos_cartas[201]=R.drawable.n202;
	recursos_cartas[202]=R.drawable.n203;
	recursos_cartas[203]=R.drawable.n204;
	recursos_cartas[204]=R.drawable.n205;
	recursos_cartas[205]=R.drawable.n206;
	recursos_cartas[206]=R.drawable.n207;
	recursos_cartas[207]=R.drawable.n208;
	recursos_cartas[208]=R.drawable.n209;
	recursos_cartas[209]=R.drawable.n210;
	recursos_cartas[210]=R.drawable.n211;
	recursos_cartas[211]=R.drawable.n212;
	recursos_cartas[212]=R.drawable.n213;
	recursos_cartas[213]=R.drawable.n214;
	recursos_cartas[214]=R.drawable.n215;
	recursos_cartas[215]=R.drawable.n216;
	recursos_cartas[216]=R.drawable.n217;
	recursos_cartas[217]=R.drawable.n218;
	recursos_cartas[218]=R.drawable.n219;
	recursos_cartas[219]=R.drawable.n220;
	

	// Slot 220 takes n221, the image of Sword Arm of Dragon. Some names in nom are kept in
	// English, like this one, while most are Spanish; the image slot is unaffected either way.
	recursos_cartas[220]=R.drawable.n221;
	recursos_cartas[221]=R.drawable.n222;
	recursos_cartas[222]=R.drawable.n223;
	recursos_cartas[223]=R.drawable.n224;
	recursos_cartas[224]=R.drawable.n225;
	recursos_cartas[225]=R.drawable.n226;
	recursos_cartas[226]=R.drawable.n227;
	recursos_cartas[227]=R.drawable.n228;
	recursos_cartas[228]=R.drawable.n229;
	recursos_cartas[229]=R.drawable.n230;
	recursos_cartas[230]=R.drawable.n231;
	recursos_cartas[231]=R.drawable.n232;
	recursos_cartas[232]=R.drawable.n233;
	recursos_cartas[233]=R.drawable.n234;
	recursos_cartas[234]=R.drawable.n235;
	recursos_cartas[235]=R.drawable.n236;
	recursos_cartas[236]=R.drawable.n237;
	recursos_cartas[237]=R.drawable.n238;
	recursos_cartas[238]=R.drawable.n239;
	recursos_cartas[239]=R.drawable.n240;
	
	// Slot 240 takes n241, the image of Battle Ox. text(242) names this card as one of its two
	// fusion materials by that same spelling.
	recursos_cartas[240]=R.drawable.n241;
	recursos_cartas[241]=R.drawable.n242;
	recursos_cartas[242]=R.drawable.n243;
	recursos_cartas[243]=R.drawable.n244;
	recursos_cartas[244]=R.drawable.n245;
	recursos_cartas[245]=R.drawable.n246;
	recursos_cartas[246]=R.drawable.n247;
	recursos_cartas[247]=R.drawable.n248;
	recursos_cartas[248]=R.drawable.n249;
	recursos_cartas[249]=R.drawable.n250;
	recursos_cartas[250]=R.drawable.n251;
	recursos_cartas[251]=R.drawable.n252;
	recursos_cartas[252]=R.drawable.n253;
	recursos_cartas[253]=R.drawable.n254;
	recursos_cartas[254]=R.drawable.n255;
	recursos_cartas[255]=R.drawable.n256;
	recursos_cartas[256]=R.drawable.n257;
	recursos_cartas[257]=R.drawable.n258;
	recursos_cartas[258]=R.drawable.n259;
	recursos_cartas[259]=R.drawable.n260;
	
	// Slot 260 takes n261, the image of Tiburon Corrosivo, which tip(260) labels Zombi and
	// ata(260) gives 1100.
	recursos_cartas[260]=R.drawable.n261;
	recursos_cartas[261]=R.drawable.n262;
	recursos_cartas[262]=R.drawable.n263;
	recursos_cartas[263]=R.drawable.n264;
	recursos_cartas[264]=R.drawable.n265;
	recursos_cartas[265]=R.drawable.n266;
	recursos_cartas[266]=R.drawable.n267;
	recursos_cartas[267]=R.drawable.n268;
	recursos_cartas[268]=R.drawable.n269;
	recursos_cartas[269]=R.drawable.n270;
	recursos_cartas[270]=R.drawable.n271;
	recursos_cartas[271]=R.drawable.n272;
	recursos_cartas[272]=R.drawable.n273;
	recursos_cartas[273]=R.drawable.n274;
	recursos_cartas[274]=R.drawable.n275;
	recursos_cartas[275]=R.drawable.n276;
	recursos_cartas[276]=R.drawable.n277;
	recursos_cartas[277]=R.drawable.n278;
	recursos_cartas[278]=R.drawable.n279;
	recursos_cartas[279]=R.drawable.n280;
	

	// Slot 280 takes n281, the image of Guerrero de Batalla, which text(281) lists as a fusion
	// material next to Sirviente de la Calavera at index 3.
	recursos_cartas[280]=R.drawable.n281;
	recursos_cartas[281]=R.drawable.n282;
	recursos_cartas[282]=R.drawable.n283;
	recursos_cartas[283]=R.drawable.n284;
	recursos_cartas[284]=R.drawable.n285;
	recursos_cartas[285]=R.drawable.n286;
	recursos_cartas[286]=R.drawable.n287;
	recursos_cartas[287]=R.drawable.n288;
	recursos_cartas[288]=R.drawable.n289;
	recursos_cartas[289]=R.drawable.n290;
	recursos_cartas[290]=R.drawable.n291;
	recursos_cartas[291]=R.drawable.n292;
	recursos_cartas[292]=R.drawable.n293;
	recursos_cartas[293]=R.drawable.n294;
	recursos_cartas[294]=R.drawable.n295;
	recursos_cartas[295]=R.drawable.n296;
	recursos_cartas[296]=R.drawable.n297;
	recursos_cartas[297]=R.drawable.n298;
	recursos_cartas[298]=R.drawable.n299;
	recursos_cartas[299]=R.drawable.n300;
	
	// Slot 300 takes n301, the image of Ojo de Fuego, a Piro record with attack 700 and level 2 in
	// the other tables.
	recursos_cartas[300]=R.drawable.n301;
	recursos_cartas[301]=R.drawable.n302;
	recursos_cartas[302]=R.drawable.n303;
	recursos_cartas[303]=R.drawable.n304;
	recursos_cartas[304]=R.drawable.n305;
	recursos_cartas[305]=R.drawable.n306;
	recursos_cartas[306]=R.drawable.n307;
	recursos_cartas[307]=R.drawable.n308;
	recursos_cartas[308]=R.drawable.n309;
	recursos_cartas[309]=R.drawable.n310;
	recursos_cartas[310]=R.drawable.n311;
	recursos_cartas[311]=R.drawable.n312;
	recursos_cartas[312]=R.drawable.n313;
	recursos_cartas[313]=R.drawable.n314;
	recursos_cartas[314]=R.drawable.n315;
	recursos_cartas[315]=R.drawable.n316;
	recursos_cartas[316]=R.drawable.n317;
	recursos_cartas[317]=R.drawable.n318;
	recursos_cartas[318]=R.drawable.n319;
	recursos_cartas[319]=R.drawable.n320;
	
	// Slot 320 takes n321, the image of Parrot Dragon, with attack 2000 and defense 1300 in ata
	// and def.
	recursos_cartas[320]=R.drawable.n321;
	recursos_cartas[321]=R.drawable.n322;
	recursos_cartas[322]=R.drawable.n323;
	recursos_cartas[323]=R.drawable.n324;
	recursos_cartas[324]=R.drawable.n325;
	recursos_cartas[325]=R.drawable.n326;
	recursos_cartas[326]=R.drawable.n327;
	recursos_cartas[327]=R.drawable.n328;
	recursos_cartas[328]=R.drawable.n329;
	recursos_cartas[329]=R.drawable.n330;
	recursos_cartas[330]=R.drawable.n331;
	recursos_cartas[331]=R.drawable.n332;
	recursos_cartas[332]=R.drawable.n333;
	recursos_cartas[333]=R.drawable.n334;
	recursos_cartas[334]=R.drawable.n335;
	recursos_cartas[335]=R.drawable.n336;
	recursos_cartas[336]=R.drawable.n337;
	recursos_cartas[337]=R.drawable.n338;
	recursos_cartas[338]=R.drawable.n339;
	recursos_cartas[339]=R.drawable.n340;
	
	// Slot 340 takes n341, the image of Pergamino de Dragon Yamatano. Its kind in tip is Dragon
	// and its attribute in atri is Viento.
	recursos_cartas[340]=R.drawable.n341;
	recursos_cartas[341]=R.drawable.n342;
	recursos_cartas[342]=R.drawable.n343;
	recursos_cartas[343]=R.drawable.n344;
	recursos_cartas[344]=R.drawable.n345;
	recursos_cartas[345]=R.drawable.n346;
	recursos_cartas[346]=R.drawable.n347;
	recursos_cartas[347]=R.drawable.n348;
	recursos_cartas[348]=R.drawable.n349;
	recursos_cartas[349]=R.drawable.n350;
	recursos_cartas[350]=R.drawable.n351;
	recursos_cartas[351]=R.drawable.n352;
	recursos_cartas[352]=R.drawable.n353;
	recursos_cartas[353]=R.drawable.n354;
	recursos_cartas[354]=R.drawable.n355;
	recursos_cartas[355]=R.drawable.n356;
	recursos_cartas[356]=R.drawable.n357;
	recursos_cartas[357]=R.drawable.n358;
	recursos_cartas[358]=R.drawable.n359;
	recursos_cartas[359]=R.drawable.n360;
	

	// Slot 360 takes n361, the image of La Mano del Juicio, whose text stays at the default
	// because no line below writes its index.
	recursos_cartas[360]=R.drawable.n361;
	recursos_cartas[361]=R.drawable.n362;
	recursos_cartas[362]=R.drawable.n363;
	recursos_cartas[363]=R.drawable.n364;
	recursos_cartas[364]=R.drawable.n365;
	recursos_cartas[365]=R.drawable.n366;
	recursos_cartas[366]=R.drawable.n367;
	recursos_cartas[367]=R.drawable.n368;
	recursos_cartas[368]=R.drawable.n369;
	recursos_cartas[369]=R.drawable.n370;
	recursos_cartas[370]=R.drawable.n371;
	recursos_cartas[371]=R.drawable.n372;
	recursos_cartas[372]=R.drawable.n373;
	recursos_cartas[373]=R.drawable.n374;
	recursos_cartas[374]=R.drawable.n375;
	recursos_cartas[375]=R.drawable.n376;
	recursos_cartas[376]=R.drawable.n377;
	recursos_cartas[377]=R.drawable.n378;
	recursos_cartas[378]=R.drawable.n379;
	recursos_cartas[379]=R.drawable.n380;
	
	// Slot 380 takes n381, the image of Yamadron. The next record, Dragon de Craneo Negro at 381,
	// is the fusion whose text(381) lists index 192 and index 69 as materials.
	recursos_cartas[380]=R.drawable.n381;
	recursos_cartas[381]=R.drawable.n382;
	recursos_cartas[382]=R.drawable.n383;
	recursos_cartas[383]=R.drawable.n384;
	recursos_cartas[384]=R.drawable.n385;
	recursos_cartas[385]=R.drawable.n386;
	recursos_cartas[386]=R.drawable.n387;
	recursos_cartas[387]=R.drawable.n388;
	recursos_cartas[388]=R.drawable.n389;
	recursos_cartas[389]=R.drawable.n390;
	recursos_cartas[390]=R.drawable.n391;
	recursos_cartas[391]=R.drawable.n392;
	recursos_cartas[392]=R.drawable.n393;
	recursos_cartas[393]=R.drawable.n394;
	recursos_cartas[394]=R.drawable.n395;
	recursos_cartas[395]=R.drawable.n396;
	recursos_cartas[396]=R.drawable.n397;
	recursos_cartas[397]=R.drawable.n398;
	recursos_cartas[398]=R.drawable.n399;
	recursos_cartas[399]=R.drawable.n400;
	
	// Slot 400 takes n401, the image of Poder de Gaia. Slots 400 to 406 are a run of Magica Campo
	// records in tip, each with its own image here.
	recursos_cartas[400]=R.drawable.n401;
	recursos_cartas[401]=R.drawable.n402;
	recursos_cartas[402]=R.drawable.n403;
	recursos_cartas[403]=R.drawable.n404;
	recursos_cartas[404]=R.drawable.n405;
	recursos_cartas[405]=R.drawable.n406;
	recursos_cartas[406]=R.drawable.n407;
	recursos_cartas[407]=R.drawable.n408;
	recursos_cartas[408]=R.drawable.n409;
	recursos_cartas[409]=R.drawable.n410;
	recursos_cartas[410]=R.drawable.n411;
	recursos_cartas[411]=R.drawable.n412;
	recursos_cartas[412]=R.drawable.n413;
	recursos_cartas[413]=R.drawable.n414;
	recursos_cartas[414]=R.drawable.n415;
	recursos_cartas[415]=R.drawable.n416;
	recursos_cartas[416]=R.drawable.n417;
	recursos_cartas[417]=R.drawable.n418;
	recursos_cartas[418]=R.drawable.n419;
	recursos_cartas[419]=R.drawable.n420;
	

	// Slot 420 takes n421, the image of Invasor de otra dimension, which text(422) names as a
	// fusion material.
	recursos_cartas[420]=R.drawable.n421;
	recursos_cartas[421]=R.drawable.n422;
	recursos_cartas[422]=R.drawable.n423;
	recursos_cartas[423]=R.drawable.n424;
	recursos_cartas[424]=R.drawable.n425;
	recursos_cartas[425]=R.drawable.n426;
	recursos_cartas[426]=R.drawable.n427;
	recursos_cartas[427]=R.drawable.n428;
	recursos_cartas[428]=R.drawable.n429;
	recursos_cartas[429]=R.drawable.n430;
	recursos_cartas[430]=R.drawable.n431;
	recursos_cartas[431]=R.drawable.n432;
	recursos_cartas[432]=R.drawable.n433;
	recursos_cartas[433]=R.drawable.n434;
	recursos_cartas[434]=R.drawable.n435;
	recursos_cartas[435]=R.drawable.n436;
	recursos_cartas[436]=R.drawable.n437;
	recursos_cartas[437]=R.drawable.n438;
	recursos_cartas[438]=R.drawable.n439;
	recursos_cartas[439]=R.drawable.n440;
	
	// Slot 440 takes n441, the image of Guardián de Batalla del Pantano. Its effect text counts
	// copies of the card at index 441, and that card's text counts copies of this one.
	recursos_cartas[440]=R.drawable.n441;
	recursos_cartas[441]=R.drawable.n442;
	recursos_cartas[442]=R.drawable.n443;
	recursos_cartas[443]=R.drawable.n444;
	recursos_cartas[444]=R.drawable.n445;
	recursos_cartas[445]=R.drawable.n446;
	recursos_cartas[446]=R.drawable.n447;
	recursos_cartas[447]=R.drawable.n448;
	recursos_cartas[448]=R.drawable.n449;
	recursos_cartas[449]=R.drawable.n450;
	recursos_cartas[450]=R.drawable.n451;
	recursos_cartas[451]=R.drawable.n452;
	recursos_cartas[452]=R.drawable.n453;
	recursos_cartas[453]=R.drawable.n454;
	recursos_cartas[454]=R.drawable.n455;
	recursos_cartas[455]=R.drawable.n456;
	recursos_cartas[456]=R.drawable.n457;
	recursos_cartas[457]=R.drawable.n458;
	recursos_cartas[458]=R.drawable.n459;
	recursos_cartas[459]=R.drawable.n460;
	
	// Slot 460 takes n461, the image of Inpachi, the first of four related records at 460 to 463
	// whose attributes in atri move from Tierra to Fuego.
	recursos_cartas[460]=R.drawable.n461;
	recursos_cartas[461]=R.drawable.n462;
	recursos_cartas[462]=R.drawable.n463;
	recursos_cartas[463]=R.drawable.n464;
	recursos_cartas[464]=R.drawable.n465;
	recursos_cartas[465]=R.drawable.n466;
	recursos_cartas[466]=R.drawable.n467;
	recursos_cartas[467]=R.drawable.n468;
	recursos_cartas[468]=R.drawable.n469;
	recursos_cartas[469]=R.drawable.n470;
	recursos_cartas[470]=R.drawable.n471;
	recursos_cartas[471]=R.drawable.n472;
	recursos_cartas[472]=R.drawable.n473;
	recursos_cartas[473]=R.drawable.n474;
	recursos_cartas[474]=R.drawable.n475;
	recursos_cartas[475]=R.drawable.n476;
	recursos_cartas[476]=R.drawable.n477;
	recursos_cartas[477]=R.drawable.n478;
	recursos_cartas[478]=R.drawable.n479;
	recursos_cartas[479]=R.drawable.n480;
	

	// Slot 480 takes n481, the image of Ataque Kaminari, a fusion whose text lists index 468 and
	// index 469 as materials.
	recursos_cartas[480]=R.drawable.n481;
	recursos_cartas[481]=R.drawable.n482;
	recursos_cartas[482]=R.drawable.n483;
	recursos_cartas[483]=R.drawable.n484;
	recursos_cartas[484]=R.drawable.n485;
	recursos_cartas[485]=R.drawable.n486;
	recursos_cartas[486]=R.drawable.n487;
	recursos_cartas[487]=R.drawable.n488;
	recursos_cartas[488]=R.drawable.n489;
	recursos_cartas[489]=R.drawable.n490;
	recursos_cartas[490]=R.drawable.n491;
	recursos_cartas[491]=R.drawable.n492;
	recursos_cartas[492]=R.drawable.n493;
	recursos_cartas[493]=R.drawable.n494;
	recursos_cartas[494]=R.drawable.n495;
	recursos_cartas[495]=R.drawable.n496;
	recursos_cartas[496]=R.drawable.n497;
	recursos_cartas[497]=R.drawable.n498;
	recursos_cartas[498]=R.drawable.n499;
	recursos_cartas[499]=R.drawable.n500;
	
	// Slot 500 takes n501, the image of Alfa el Guerrero Magnético, one of the three records at
	// 500 to 502 that text(503) requires.
	recursos_cartas[500]=R.drawable.n501;
	recursos_cartas[501]=R.drawable.n502;
	recursos_cartas[502]=R.drawable.n503;
	recursos_cartas[503]=R.drawable.n504;
	recursos_cartas[504]=R.drawable.n505;
	recursos_cartas[505]=R.drawable.n506;
	recursos_cartas[506]=R.drawable.n507;
	recursos_cartas[507]=R.drawable.n508;
	recursos_cartas[508]=R.drawable.n509;
	recursos_cartas[509]=R.drawable.n510;
	recursos_cartas[510]=R.drawable.n511;
	recursos_cartas[511]=R.drawable.n512;
	recursos_cartas[512]=R.drawable.n513;
	recursos_cartas[513]=R.drawable.n514;
	recursos_cartas[514]=R.drawable.n515;
	recursos_cartas[515]=R.drawable.n516;
	recursos_cartas[516]=R.drawable.n517;
	recursos_cartas[517]=R.drawable.n518;
	recursos_cartas[518]=R.drawable.n519;
	recursos_cartas[519]=R.drawable.n520;
	
	// Slot 520 takes n521, the image of Obstructor, a Maquina record with attack 850 and defense
	// 1800.
	recursos_cartas[520]=R.drawable.n521;
	recursos_cartas[521]=R.drawable.n522;
	recursos_cartas[522]=R.drawable.n523;
	recursos_cartas[523]=R.drawable.n524;
	recursos_cartas[524]=R.drawable.n525;
	recursos_cartas[525]=R.drawable.n526;
	recursos_cartas[526]=R.drawable.n527;
	recursos_cartas[527]=R.drawable.n528;
	recursos_cartas[528]=R.drawable.n529;
	recursos_cartas[529]=R.drawable.n530;
	recursos_cartas[530]=R.drawable.n531;
	recursos_cartas[531]=R.drawable.n532;
	recursos_cartas[532]=R.drawable.n533;
	recursos_cartas[533]=R.drawable.n534;
	recursos_cartas[534]=R.drawable.n535;
	recursos_cartas[535]=R.drawable.n536;
	recursos_cartas[536]=R.drawable.n537;
	recursos_cartas[537]=R.drawable.n538;
	recursos_cartas[538]=R.drawable.n539;
	recursos_cartas[539]=R.drawable.n540;
	
	// The last group ends at slot 549 with n550, the highest index any getter in this class
	// writes. That is why every table needs at least 550 slots for a call to finish.
	recursos_cartas[540]=R.drawable.n541;
	recursos_cartas[541]=R.drawable.n542;
	recursos_cartas[542]=R.drawable.n543;
	recursos_cartas[543]=R.drawable.n544;
	recursos_cartas[544]=R.drawable.n545;
	recursos_cartas[545]=R.drawable.n546;
	recursos_cartas[546]=R.drawable.n547;
	recursos_cartas[547]=R.drawable.n548;
	recursos_cartas[548]=R.drawable.n549;
	recursos_cartas[549]=R.drawable.n550;
	
	
	// The slot is read only after the fill, so even the first call returns a real resource ID.
	// Example: carta(4) returns R.drawable.n5, the image for the card that nom(4) names Mago
	// Oscuro.
	return recursos_cartas[n];
    }

    // ---- from BrivoLorInfo.2.java ----
	
	/**
	 * Package-private and never allocated in this class, so code in the same package must assign
	 * it before nom(int) is called. If it is still null, the first write inside nom(int) throws
	 * NullPointerException. The method shares this field's name, which Java allows; inside the
	 * method, the bare name refers to this field.
	 */
	// (declared above) String[] nom;

	// Fills the card name table (allocated elsewhere) and returns the name at the given index
	public String nom(int card){	
	
		// Like carta(int), each call rewrites slots 0 to 549 and then returns nom[card], so the
		// same index yields the same name on every call. This method is also what makes the name
		// searches work: mostrardato, mostrardetalle and numeracion compare against this array and
		// match nothing until it has run once.
		nom[0]="Dragon blanco de ojos azules";

		nom[1]="Gigante hitosu-me";

		// Index 2 is a fusion record. text(2) lists its materials as the names stored at index 15
		// and index 37, so these three slots are linked by index across tables. The text is
		// display wording, though, not a lookup key.
		nom[2]="Espadachin de la Llama";

		nom[3]="Sirviente de la Calavera";

		nom[4]="Mago Oscuro";

		// Names are stored exactly as typed, including spacing and punctuation. This slot has no
		// space after the comma. String.equals compares every character, so a search for the same
		// words with a space after the comma would not reach this index.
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

		nom[20]="Reflejo de Demonio nº 2";

		nom[21]="Fusionador";

		nom[22]="Tigre Tortuga";

		nom[23]="Petit Dragon";

		nom[24]="Petit Angel";

		nom[25]="Alma de Hinotama";

		nom[26]="Madoor de Aqua";

		nom[27]="Kagemusha de la Llama Azul";

		nom[28]="Fantasma Flamigero";

		// Indices hold unrelated cards in an order that must match the other tables. Index 29
		// here, Gobernador Oscuro Dos Bocas, pairs with Dinosaurio in tip and attack 900 in ata
		// only because all of them use slot 29.
		nom[29]="Gobernador Oscuro Dos Bocas";

		nom[30]="DisuelveRocas";

		nom[31]="Raiz de Agua";

		nom[32]="El Furioso Rey de los Mares";

		nom[33]="Rey Fantasma del Bosque";

		nom[34]="Rayo & Temperatura";

		nom[35]="Rey niebla";

		nom[36]="Oveja mistica nº 2";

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

		nom[58]="Polimerizacion";

		nom[59]="Trampa de Eliminacion";

		nom[60]="Ataque Doble Flanqueado";

		nom[61]="Duende Mistico";

		// Tyhone at index 62 and Tyhone #2 at index 247 are different strings. A search for Tyhone
		// stops only here, because equals needs the whole string to match, and a search for Tyhone
		// #2 only reaches 247.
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

		// This name ends with a trailing space. A search that passes the name without that space
		// finds no match, and mostrardato then returns 0 for it.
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

		// Indices 119 to 122 hold the four limb cards, and index 123 holds the card whose effect
		// text, in all three languages, speaks of holding those four. The texts name the limbs in
		// words, and nothing in this class checks that condition.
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

		// Index 118 and this index are distinct records with similar names. text(118) describes
		// drawing two cards and text(139) drawing one, so callers must keep the index and not look
		// the card up by a partial name.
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

		// This record is separate from Tyhone at index 62. The two differ in attack (1700 here
		// against 1200) and in the attribute stored by atri, Fuego against Viento.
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

		// The name here is the single character 7. text(369) speaks of cards named '7' in quotes,
		// which matches this record's own name.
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

		// Muka Muka Enfurecido is a separate record from Muka Muka at index 365. Their texts give
		// 400 and 300 per card in hand respectively, and only the exact full string selects either
		// one.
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

		// This slot spells Dragón with an accent, while index 0 spells Dragon without one.
		// Searches compare characters exactly, so callers must pass accents as stored here.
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

		// Oveja mistica nº 1 here and Oveja mistica nº 2 at index 36 differ only in the final
		// digit. The º sign must also be passed exactly for either name to be found.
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

		nom[549]="Juramento de la Espada Garma";
	
		// card must be from 0 to the array length minus one, or ArrayIndexOutOfBoundsException is
		// thrown after the full fill. If nom is longer than 550, slots past 549 are never written
		// here and keep whatever they held, which is null after inicializar.
		return nom[card];}

    // ---- from BrivoLorInfo.3.java ----

    //Atributos de una carta
    // (declared above) String [] atri;

    public String atri(int numCarta){

        // Several assignments share a line here, but the rule is the same as in the other tables:
        // every slot from 0 to 549 is written once per call, and then numCarta is read. The values
        // written are drawn from eight labels: Luz, Tierra, Fuego, Oscuridad, Agua, Viento, Magica
        // and Trampa.
        atri[0] = "Luz"; atri[1] = "Tierra"; atri[2] =  "Fuego"; atri[3] =  "Oscuridad"; atri[4] =  "Oscuridad"; atri[5] =  "Tierra";
        atri[6] = "Tierra"; atri[7] = "Tierra"; atri[8] = "Tierra"; atri[9] = "Tierra"; atri[10] = "Tierra"; atri[11] = "Oscuridad";
        atri[12] = "Oscuridad"; atri[13] = "Oscuridad"; atri[14] = "Fuego"; atri[15] = "Fuego"; atri[16] = "Tierra"; atri[17] = "Tierra";
        atri[18] = "Oscuridad"; atri[19] = "Oscuridad";

        atri[20] = "Luz"; atri[21] = "Tierra"; atri[22] = "Agua"; atri[23] = "Viento"; atri[24] = "Luz"; atri[25] = "Fuego";
        atri[26] = "Agua"; atri[27] = "Tierra"; atri[28] = "Oscuridad"; atri[29] = "Tierra"; atri[30] = "Tierra"; atri[31] = "Agua";
        atri[32] = "Agua"; atri[33] = "Tierra"; atri[34] = "Luz"; atri[35] = "Oscuridad"; atri[36] = "Tierra"; atri[37] = "Tierra";
        atri[38] = "Viento";

        // This run covers slots 39 to 60, the same cards that have level 0 in niv and attack 0 in
        // ata; here they hold Magica or Trampa instead of an element. Slot 44 holds Trampa, while
        // tip(44) gives the longer Trampa Continua, so the two tables describe the same card in
        // different detail.
        atri[39] = "Magica"; atri[40] = "Magica"; atri[41] = "Magica"; atri[42] = "Magica"; atri[43] = "Magica"; atri[44] = "Trampa";
        atri[45] = "Magica"; atri[46] = "Magica"; atri[47] = "Magica"; atri[48] = "Magica"; atri[49] = "Magica"; atri[50] = "Magica";
        atri[51] = "Magica"; atri[52] = "Magica"; atri[53] = "Magica"; atri[54] = "Magica"; atri[55] = "Magica"; atri[56] = "Magica";
        atri[57] = "Trampa"; atri[58] = "Magica"; atri[59] = "Magica"; atri[60] = "Trampa";

        atri[61] = "Luz"; atri[62] = "Viento"; atri[63] = "Tierra"; atri[64] = "Fuego"; atri[65] = "Oscuridad"; atri[66] = "Tierra";
        atri[67] = "Tierra"; atri[68] = "Tierra"; atri[69] = "Oscuridad"; atri[70] = "Oscuridad"; atri[71] = "Oscuridad"; atri[72] = "Tierra";
        atri[73] = "Tierra"; atri[74] = "Tierra"; atri[75] = "Tierra"; atri[76] = "Tierra"; atri[77] = "Luz"; atri[78] = "Tierra";
        atri[79] = "Oscuridad"; atri[80] = "Tierra"; atri[81] = "Tierra"; atri[82] = "Oscuridad"; atri[83] = "Agua"; atri[84] = "Fuego";
        atri[85] = "Viento"; atri[86] = "Viento";

        atri[87] = "Magica"; atri[88] = "Magica"; atri[89] = "Magica"; atri[90] = "Magica"; atri[91] = "Magica"; atri[92] = "Magica";
        atri[93] = "Magica"; atri[94] = "Magica"; atri[95] = "Magica"; atri[96] = "Magica"; atri[97] = "Magica"; atri[98] = "Magica";
        // Slot 101 switches back to an element, Viento, for a record with attack 1850. Runs of
        // Magica therefore do not follow fixed index ranges, and each slot must be judged on its
        // own.
        atri[99] = "Magica"; atri[100] = "Magica"; atri[101] = "Viento";

        atri[102] = "Agua"; atri[103] = "Tierra"; atri[104] = "Viento"; atri[105] = "Tierra"; atri[106] = "Tierra"; atri[107] = "Tierra";
        atri[108] = "Tierra"; atri[109] = "Tierra"; atri[110] = "Agua"; atri[111] = "Tierra"; atri[112] = "Viento"; atri[113] = "Tierra";
        atri[114] = "Tierra"; atri[115] = "Agua"; atri[116] = "Oscuridad";

        atri[117] = "Magica"; atri[118] = "Magica";

        atri[119] = "Oscuridad"; atri[120] = "Oscuridad"; atri[121] = "Oscuridad"; atri[122] = "Oscuridad"; atri[123] = "Oscuridad";
        atri[124] = "Viento"; atri[125] = "Oscuridad"; atri[126] = "Agua"; atri[127] = "Agua"; atri[128] = "Agua"; atri[129] = "Agua";
        atri[130] = "Agua";

        atri[131] = "Magica";

        atri[132] = "Viento"; atri[133] = "Viento"; atri[134] = "Viento"; atri[135] = "Viento";

        atri[136] = "Tierra"; atri[137] = "Tierra"; atri[138] = "Tierra"; atri[139] = "Trampa"; atri[140] = "Tierra"; atri[141] = "Tierra";
        atri[142] = "Oscuridad"; atri[143] = "Tierra"; atri[144] = "Oscuridad";

        atri[145] = "Fuego"; atri[146] = "Luz"; atri[147] = "Tierra";

        atri[148] = "Luz";

        atri[149] = "Tierra";

        atri[150] = "Trampa"; atri[151] ="Trampa";

        atri[152] = "Tierra"; atri[153] = "Oscuridad";

        atri[154] = "Magica";

        atri[155] = "Tierra"; atri[156] = "Tierra"; atri[157] = "Tierra";

        atri[158] = "Magica"; atri[159] ="Magica"; atri[160] = "Magica";

        atri[161] = "Agua"; atri[162] = "Agua"; atri[163] = "Oscuridad"; atri[164] = "Oscuridad"; atri[165] = "Tierra";

        atri[166] = "Fuego";

        atri[167] = "Magica";

        atri[168] = "Magica";
        atri[169] = "Magica";

        atri[170] = "Trampa"; atri[171] = "Trampa"; atri[172] = "Trampa";

        atri[173] = "Tierra";

        atri[174] = "Luz";

        atri[175] = "Oscuridad";

        atri[176] = "Oscuridad";

        atri[177] = "Tierra"; atri[178] = "Tierra"; atri[179] = "Tierra";

        atri[180] = "Trampa"; atri[181] = "Trampa"; atri[182] = "Trampa";

        atri[183] = "Magica"; atri[184] = "Magica";

        atri[185] = "Luz"; atri[186] = "Luz";

        atri[187] = "Oscuridad";

        atri[188] = "Magica";

        atri[189] = "Tierra"; atri[190] = "Luz"; atri[191] = "Tierra";

        atri[192] = "Oscuridad";

        atri[193] = "Viento"; atri[194] = "Viento";

        // Slots 195 to 198 are four Trampa records in a row. tip gives 195 as Trampa Continua and
        // 196 to 198 as plain Trampa, so atri alone cannot tell continuous traps from normal ones.
        atri[195] = "Trampa"; atri[196] = "Trampa";atri[197] = "Trampa";atri[198] = "Trampa";

        atri[199] = "Oscuridad";

        atri[200] = "Fuego"; atri[201] = "Fuego";

        atri[202] = "Trampa";

        atri[203] = "Fuego"; atri[204] = "Fuego";

        atri[205] = "Oscuridad";

        atri[206] = "Trampa"; atri[207] = "Trampa";

        atri[208] = "Oscuridad";

        atri[209] = "Fuego";

        // Slot 214 breaks a run of Tierra with Magica. Its text(214) describes equipping an Earth
        // creature, but the attribute stored for the card itself is Magica.
        atri[210] = "Tierra"; atri[211] = "Tierra"; atri[212] = "Tierra"; atri[213] = "Tierra";
        atri[214] = "Magica";
        atri[215] = "Tierra"; atri[216] ="Tierra"; atri[217] = "Tierra";
        atri[218] = "Agua"; atri[219] = "Agua";
        atri[220] = "Tierra"; atri[221] = "Tierra"; atri[222] = "Tierra"; atri[223] = "Tierra"; atri[224] = "Tierra";
        atri[225] = "Agua"; atri[226] = "Agua"; atri[227] = "Agua";
        atri[228] = "Oscuridad";

        atri[229] = "Luz";

        atri[230] = "Tierra";
        atri[231] = "Agua";
        atri[232] = "Agua";
        atri[233] = "Fuego";

        atri[234] = "Oscuridad"; atri[235] = "Oscuridad"; atri[236] = "Oscuridad";

        atri[237] = "Tierra"; atri[238] = "Tierra"; atri[239] = "Tierra"; atri[240] = "Tierra"; atri[241] = "Tierra"; atri[242] = "Tierra";
        atri[243] = "Tierra";

        atri[244] = "Viento"; atri[245] = "Viento"; atri[246] = "Viento";

        atri[247] = "Fuego"; atri[248] = "Fuego";

        atri[249] = "Tierra";

        atri[250] = "Oscuridad";

        atri[251] = "Viento";

        atri[252] = "Tierra";

        atri[253] = "Magica"; atri[254] = "Magica"; atri[255] = "Magica"; atri[256] = "Magica";

        atri[257] = "Trampa"; atri[258] = "Trampa"; atri[259] = "Trampa";

        atri[260] = "Oscuridad"; atri[261] = "Oscuridad"; atri[262] = "Oscuridad";

        atri[263] = "Tierra";

        atri[264] = "Oscuridad";

        atri[265] = "Agua";

        atri[266] = "Trampa";

        atri[267] = "Agua";

        atri[268] = "Tierra"; atri[269] ="Tierra";

        atri[270] = "Oscuridad"; atri[271] = "Oscuridad";

        atri[272] = "Viento";

        atri[273] = "Oscuridad"; atri[274] = "Oscuridad";

        atri[275] = "Tierra";

        atri[276] = "Magica"; atri[277] = "Magica"; atri[278] = "Magica"; atri[279] = "Magica";

        atri[280] = "Tierra";

        atri[281] = "Oscuridad";

        atri[282] = "Tierra";

        atri[283] = "Tierra"; atri[284] = "Oscuridad";

        atri[285] = "Tierra"; atri[286] ="Tierra";

        atri[287] = "Oscuridad";

        atri[288] = "Tierra"; atri[289] = "Tierra"; atri[290] = "Tierra";

        atri[291] = "Oscuridad";

        atri[292] = "Magica";

        atri[293] = "Agua";

        atri[294] = "Oscuridad";

        atri[295] = "Magica";

        atri[296] = "Oscuridad"; atri[297] = "Oscuridad";

        atri[298] = "Tierra";

        atri[299] = "Fuego"; atri[300] = "Fuego";

        atri[301] = "Oscuridad"; atri[302] = "Oscuridad"; atri[303] = "Oscuridad"; atri[304] = "Oscuridad"; atri[305] = "Oscuridad";

        atri[306] = "Viento"; atri[307] = "Viento";

        atri[308] = "Oscuridad"; atri[309] = "Oscuridad"; atri[310] = "Oscuridad"; atri[311] = "Oscuridad";

        atri[312] = "Tierra"; atri[313] = "Tierra"; atri[314] = "Tierra";

        atri[315] = "Oscuridad";

        atri[316] = "Fuego";

        atri[317] = "Oscuridad";

        atri[318] = "Agua";

        atri[319] = "Viento"; atri[320] = "Viento";

        atri[321] = "Tierra";

        atri[322] = "Agua";

        atri[323] = "Oscuridad"; atri[324] = "Oscuridad";

        atri[325] = "Luz";

        atri[326] = "Tierra";

        atri[327] = "Oscuridad"; atri[328] = "Oscuridad";

        atri[329] = "Luz";

        atri[330] = "Viento";

        atri[331] = "Luz";

        atri[332] = "Agua"; atri[333] =  "Agua";

        atri[334] = "Luz";

        atri[335] = "Trampa";

        atri[336] = "Oscuridad";

        atri[337] = "Viento";

        atri[338] = "Luz"; atri[339] = "Luz";

        atri[340] = "Viento"; atri[341] = "Viento"; atri[342] = "Viento";

        atri[343] = "Agua"; atri[344] = "Agua";

        atri[345] = "Oscuridad"; atri[346] = "Oscuridad"; atri[347] = "Oscuridad";

        atri[348] = "Luz";

        atri[349] = "Oscuridad"; atri[350] = "Oscuridad"; atri[351] = "Oscuridad"; atri[352] = "Oscuridad"; atri[353] = "Oscuridad";

        atri[354] = "Agua";

        atri[355] = "Tierra";

        atri[356] = "Oscuridad";

        atri[357] = "Tierra"; atri[358] = "Tierra"; atri[359] = "Tierra"; atri[360] = "Tierra";

        atri[361] = "Oscuridad";

        atri[362] = "Tierra"; atri[363] = "Tierra";

        atri[364] = "Magica";

        atri[365] = "Tierra";

        atri[366] = "Magica";

        atri[367] = "Tierra";

        atri[368] = "Fuego";

        atri[369] = "Magica";

        atri[370] = "Agua";

        atri[371] = "Magica"; atri[372] = "Magica"; atri[373] = "Magica";

        atri[374] = "Oscuridad";

        atri[375] = "Oscuridad";

        atri[376] = "Oscuridad";

        atri[377] = "Magica";

        atri[378] = "Trampa";

        atri[379] = "Agua";

        atri[380] = "Fuego";

        atri[381] = "Oscuridad";

        atri[382] = "Tierra"; atri[383] = "Tierra";

        atri[384] = "Magica";

        atri[385] = "Tierra";

        // Slots 386 to 394 are all Magica. Their effect texts at 388 to 394 each destroy one
        // creature kind, named in words that match labels in tip, such as Pez at 388 and Roca at
        // 389.
        atri[386] = "Magica"; atri[387] = "Magica"; atri[388] = "Magica"; atri[389] = "Magica"; atri[390] = "Magica"; atri[391] = "Magica";
        atri[392] = "Magica"; atri[393] = "Magica"; atri[394] = "Magica";

        atri[395] = "Tierra";

        atri[396] = "Agua";
        atri[397] = "Agua";

        atri[398] = "Trampa";

        atri[399] = "Magica"; atri[400] = "Magica"; atri[401] = "Magica"; atri[402] = "Magica"; atri[403] = "Magica"; atri[404] = "Magica";
        atri[405] = "Magica"; atri[406] = "Magica";

        atri[407] = "Tierra";

        atri[408] = "Magica";
        atri[409] = "Magica";

        atri[410] = "Oscuridad";
        atri[411] = "Luz";
        atri[412] = "Oscuridad";

        atri[413] = "Tierra";

        atri[414] = "Fuego";

        atri[415] = "Tierra";

        atri[416] = "Viento";

        atri[417] = "Oscuridad";

        atri[418] = "Tierra";

        atri[419] = "Oscuridad"; atri[420] = "Oscuridad"; atri[421] = "Oscuridad"; atri[422] = "Oscuridad";

        atri[423] = "Tierra";

        atri[424] = "Fuego";

        atri[425] = "Oscuridad";
        atri[426] = "Oscuridad";
        atri[427] = "Oscuridad";

        atri[428] = "Agua";  atri[429] = "Agua";

        atri[430] = "Viento";

        atri[431] = "Luz";

        // This line sets four kinds of record side by side: 432 Viento for a creature, 433 Magica,
        // 434 Trampa and 435 Magica. text(435) describes the ritual summon of the creature stored
        // next, at 436.
        atri[432] = "Viento"; atri[433] = "Magica"; atri[434] = "Trampa"; atri[435] = "Magica";

        atri[436] = "Tierra";

        atri[437] = "Magica";

        atri[438] = "Oscuridad";

        atri[439] = "Trampa";

        atri[440] = "Tierra"; atri[441] = "Tierra"; atri[442] = "Tierra"; atri[443] ="Tierra"; atri[444] = "Tierra";

        atri[445] = "Viento";

        atri[446] = "Luz";

        atri[447] = "Oscuridad";

        atri[448] = "Fuego"; atri[449] = "Agua";

        atri[450] = "Trampa";

        atri[451] = "Luz";

        atri[452] = "Oscuridad";

        atri[453] = "Tierra";

        atri[454] = "Oscuridad";

        atri[455] = "Tierra";

        atri[456] = "Tierra"; atri[457] = "Viento";

        atri[458] = "Viento";

        atri[459] = "Magica";

        atri[460] = "Tierra";

        atri[461] = "Fuego"; atri[462] ="Fuego"; atri[463] ="Fuego";

        atri[464] = "Viento";

        atri[465] = "Viento";

        atri[466] = "Luz";

        atri[467] = "Fuego";

        atri[468] = "Luz";

        atri[469] = "Viento";

        atri[470] = "Tierra"; atri[471] = "Tierra"; atri[472] = "Oscuridad"; atri[473] = "Tierra"; atri[474] = "Viento";
        atri[475] = "Viento"; atri[476] = "Fuego"; atri[477] = "Tierra"; atri[478] = "Oscuridad"; atri[479] = "Luz"; atri[480] = "Viento";

        atri[481] = "Tierra";

        atri[482] = "Oscuridad";

        atri[483] = "Tierra";

        atri[484] = "Luz";  atri[485] = "Luz"; atri[486] = "Luz";

        atri[487] = "Oscuridad";

        atri[488] = "Magica";

        atri[489] = "Trampa"; atri[490] = "Tierra"; atri[491] = "Tierra"; atri[492] = "Tierra"; atri[493] = "Tierra"; atri[494] = "Tierra";
        atri[495] = "Trampa"; atri[496] = "Trampa"; atri[497] = "Trampa";

        // Slot 499 holds Luz for the record with the highest attack (4500) and the highest level
        // (12) in this class. Its text(499) lists three copies of the name at index 0 as fusion
        // materials.
        atri[498] = "Magica"; atri[499] = "Luz"; atri[500] = "Tierra"; atri[501] = "Tierra"; atri[502] = "Tierra"; atri[503] = "Tierra";
        atri[504] = "Viento"; atri[505] = "Viento";

        atri[506] = "Magica";

        atri[507] = "Magica";

        atri[508] = "Oscuridad";

        atri[509] = "Luz";

        atri[510] = "Luz";

        atri[511] = "Oscuridad";

        atri[512] = "Fuego";

        atri[513] = "Oscuridad";

        atri[514] = "Tierra"; atri[515] = "Tierra"; atri[516] = "Tierra"; atri[517] = "Tierra";

        atri[518] = "Oscuridad";

        atri[519] = "Tierra";

        atri[520] = "Oscuridad";

        atri[521] = "Magica";
        atri[522] = "Magica";

        atri[523] = "Luz"; atri[524] = "Tierra";

        atri[525] = "Trampa";

        atri[526] = "Oscuridad";
        atri[527] = "Oscuridad";
        atri[528] = "Oscuridad";

        atri[529] = "Trampa"; atri[530] = "Tierra";

        atri[531] = "Viento";

        atri[532] = "Luz";

        atri[533] = "Oscuridad";

        atri[534] = "Fuego";

        atri[535] = "Agua";

        atri[536] = "Tierra";

        atri[537] = "Luz";

        atri[538] = "Oscuridad";

        atri[539] = "Agua";

        // From slot 540 to the end, records come in pairs. Even indices 540 to 548 carry an
        // element, the odd indices 541 to 549 carry Magica, and each odd ritual card's text names
        // the creature stored just before it, as text(541) names Ballena Fortaleza at 540.
        atri[540] = "Agua";

        atri[541] = "Magica";

        atri[542] = "Tierra";

        atri[543] = "Magica";

        atri[544] = "Luz";

        atri[545] = "Magica";

        atri[546] = "Oscuridad";

        atri[547] = "Magica";

        atri[548] = "Oscuridad";
        atri[549] = "Magica";

            // numCarta must lie within the array, or the read throws
            // ArrayIndexOutOfBoundsException after the fill. The returned label is a string
            // literal, so later calls cannot change the value a caller already holds.
            return atri[numCarta];
    }

    // ---- from BrivoLorInfo.4.java ----

    public String tip(int i) {
        // One assignment per line, slots 0 to 549, then tip[i] is returned. Labels fall in two
        // groups: creature kinds such as Dragon or Guerrero Bestia, and labels that begin with
        // Magica or Trampa and may add a subtype such as Equipo, Campo, Continua, Juego Rapido,
        // Ritual or Contra Efecto.
        tip[0] = "Dragon";
        tip[1] = "Guerrero Bestia";
        tip[2] = "Guerrero";
        tip[3] = "Zombi";
        tip[4] = "Lanzador de Conjuros";
        tip[5] = "Guerrero";
        tip[6] = "Guerrero";
        tip[7] = "Insecto";
        tip[8] = "Dinosaurio";
        tip[9] = "Bestia";
        tip[10] = "Bestia";
        tip[11] = "Demonio";
        tip[12] = "Lanzador de Conjuros";
        tip[13] = "Zombi";
        tip[14] = "Piro";
        tip[15] = "Lanzador de Conjuros";
        tip[16] = "Guerrero";
        tip[17] = "Planta";
        tip[18] = "Dragon";
        tip[19] = "Demonio";
        tip[20] = "Bestia Alada";
        tip[21] = "Bestia";
        // Agua here is a kind label, while atri also stores Agua as an attribute. mostrardetalle
        // returns a bare string for both id 0 and id 1, so only the id the caller passed tells the
        // two apart.
        tip[22] = "Agua";
        tip[23] = "Dragon";
        tip[24] = "Hada";
        tip[25] = "Piro";
        tip[26] = "Lanzador de Conjuros";
        tip[27] = "Guerrero";
        tip[28] = "Zombi";
        tip[29] = "Dinosaurio";
        tip[30] = "Roca";
        tip[31] = "Pez";
        tip[32] = "Agua";
        tip[33] = "Planta";
        tip[34] = "Hada";
        tip[35] = "Demonio";
        tip[36] = "Bestia";
        tip[37] = "Guerrero";
        tip[38] = "Bestia Alada";
        // Slots 39 to 43 are Magica Equipo records. Their Spanish effect texts each name the kind
        // they boost with the same spelling as labels in this table, for instance Guerrero at 39
        // and Bestia at 40.
        tip[39] = "Magica Equipo";
        tip[40] = "Magica Equipo";
        tip[41] = "Magica Equipo";
        tip[42] = "Magica Equipo";
        tip[43] = "Magica Equipo";
        tip[44] = "Trampa Continua";
        // Slots 45 to 50 are Magica Campo. Their effect texts list creature kinds by label, so
        // text(45) raises Insecto, Bestia, Planta and Guerrero Bestia. That link exists only in
        // the text; no method here applies it to ata or def.
        tip[45] = "Magica Campo";
        tip[46] = "Magica Campo";
        tip[47] = "Magica Campo";
        tip[48] = "Magica Campo";
        tip[49] = "Magica Campo";
        tip[50] = "Magica Campo";
        tip[51] = "Magica";
        tip[52] = "Magica";
        tip[53] = "Magica";
        tip[54] = "Magica";
        tip[55] = "Magica";
        tip[56] = "Magica";
        tip[57] = "Trampa";
        tip[58] = "Magica";
        tip[59] = "Magica";
        tip[60] = "Trampa";
        tip[61] = "Lanzador de Conjuros";
        tip[62] = "Bestia Alada";
        tip[63] = "Guerrero Bestia";
        tip[64] = "Maquina";
        tip[65] = "Dragon";
        tip[66] = "Guerrero";
        tip[67] = "Roca";
        tip[68] = "Dinosaurio";
        tip[69] = "Dragon";
        tip[70] = "Demonio";
        tip[71] = "Demonio";
        tip[72] = "Bestia";
        tip[73] = "Guerrero";
        tip[74] = "Planta";
        tip[75] = "Guerrero";
        tip[76] = "Guerrero";
        tip[77] = "Hada";
        tip[78] = "Guerrero";
        tip[79] = "Demonio";
        tip[80] = "Bestia";
        tip[81] = "Insecto";
        tip[82] = "Demonio";
        tip[83] = "Pez";
        tip[84] = "Piro";
        tip[85] = "Guerrero";
        tip[86] = "Dragon";
        tip[87] = "Magica Equipo";
        tip[88] = "Magica Equipo";
        tip[89] = "Magica Equipo";
        tip[90] = "Magica Equipo";
        tip[91] = "Magica Equipo";
        tip[92] = "Magica Equipo";
        tip[93] = "Magica Equipo";
        tip[94] = "Magica";
        tip[95] = "Magica Equipo";
        tip[96] = "Magica Equipo";
        tip[97] = "Magica Equipo";
        tip[98] = "Magica";
        tip[99] = "Magica";
        tip[100] = "Magica";
        // Slot 101 is Maquina while its attribute in atri is Viento. Kind and attribute are
        // independent fields, so a filter on one must not assume anything about the other.
        tip[101] = "Maquina";
        tip[102] = "Serpiente Marina";
        tip[103] = "Trueno";
        tip[104] = "Bestia Alada";
        tip[105] = "Guerrero";
        tip[106] = "Bestia";
        tip[107] = "Insecto";
        tip[108] = "Roca";
        tip[109] = "Bestia";
        tip[110] = "Pez";
        tip[111] = "Maquina";
        tip[112] = "Dragon";
        tip[113] = "Planta";
        tip[114] = "Reptil";
        tip[115] = "Agua";
        tip[116] = "Guerrero";
        tip[117] = "Magica";
        tip[118] = "Magica";
        tip[119] = "Lanzador de Conjuros";
        tip[120] = "Lanzador de Conjuros";
        tip[121] = "Lanzador de Conjuros";
        tip[122] = "Lanzador de Conjuros";
        tip[123] = "Lanzador de Conjuros";
        tip[124] = "Dragon";
        tip[125] = "Dragon";
        tip[126] = "Pez";
        tip[127] = "Pez";
        tip[128] = "Agua";
        tip[129] = "Agua";
        tip[130] = "Agua";
        tip[131] = "Magica Equipo";
        tip[132] = "Insecto";
        tip[133] = "Insecto";
        tip[134] = "Insecto";
        tip[135] = "Insecto";
        tip[136] = "Insecto";
        tip[137] = "Insecto";
        tip[138] = "Insecto";
        tip[139] = "Trampa";
        tip[140] = "Maquina";
        tip[141] = "Maquina";
        tip[142] = "Maquina";
        tip[143] = "Maquina";
        tip[144] = "Maquina";
        tip[145] = "Maquina";
        tip[146] = "Maquina";
        tip[147] = "Maquina";
        tip[148] = "Maquina";
        tip[149] = "Maquina";
        // Trampa Contra Efecto first appears at 150 and 151, and atri stores both only as Trampa.
        // Code that needs this subtype must read it from tip.
        tip[150] = "Trampa Contra Efecto";
        tip[151] = "Trampa Contra Efecto";
        tip[152] = "Reptil";
        tip[153] = "Dragon";
        tip[154] = "Magica Equipo";
        tip[155] = "Bestia";
        tip[156] = "Bestia";
        tip[157] = "Guerrero";
        tip[158] = "Magica Equipo";
        tip[159] = "Magica Equipo";
        tip[160] = "Magica Equipo";
        tip[161] = "Guerrero";
        tip[162] = "Pez";
        tip[163] = "Dragon";
        tip[164] = "Lanzador de Conjuros";
        tip[165] = "Dinosaurio";
        tip[166] = "Piro";
        // Magica Juego Rapido first appears at 167 to 169, and atri stores all three only as
        // Magica. Code that needs the subtype has to read it from this table.
        tip[167] = "Magica Juego Rapido";
        tip[168] = "Magica Juego Rapido";
        tip[169] = "Magica Juego Rapido";
        tip[170] = "Trampa";
        tip[171] = "Trampa";
        tip[172] = "Trampa";
        tip[173] = "Roca";
        tip[174] = "Dragon";
        tip[175] = "Lanzador de Conjuros";
        tip[176] = "Demonio";
        tip[177] = "Guerrero";
        tip[178] = "Roca";
        tip[179] = "Insecto";
        tip[180] = "Trampa";
        tip[181] = "Trampa";
        tip[182] = "Trampa";
        tip[183] = "Magica";
        tip[184] = "Magica Juego Rapido";
        tip[185] = "Hada";
        tip[186] = "Hada";
        tip[187] = "Demonio";
        tip[188] = "Magica Equipo";
        tip[189] = "Guerrero";
        tip[190] = "Lanzador de Conjuros";
        tip[191] = "Bestia";
        tip[192] = "Demonio";
        tip[193] = "Bestia";
        tip[194] = "Dragon";
        tip[195] = "Trampa Continua";
        tip[196] = "Trampa";
        tip[197] = "Trampa";
        tip[198] = "Trampa";
        tip[199] = "Demonio";
        tip[200] = "Piro";
        tip[201] = "Piro";
        tip[202] = "Trampa";
        tip[203] = "Piro";
        tip[204] = "Piro";
        tip[205] = "Lanzador de Conjuros";
        tip[206] = "Trampa";
        tip[207] = "Trampa";
        tip[208] = "Demonio";
        tip[209] = "Bestia";
        tip[210] = "Guerrero Bestia";
        tip[211] = "Bestia";
        tip[212] = "Lanzador de Conjuros";
        tip[213] = "Guerrero";
        tip[214] = "Magica Equipo";
        tip[215] = "Roca";
        tip[216] = "Dinosaurio";
        tip[217] = "Dinosaurio";
        tip[218] = "Dinosaurio";
        tip[219] = "Dinosaurio";
        tip[220] = "Dinosaurio";
        tip[221] = "Dinosaurio";
        tip[222] = "Dinosaurio";
        tip[223] = "Piro";
        tip[224] = "Dinosaurio";
        tip[225] = "Agua";
        tip[226] = "Reptil";
        tip[227] = "Agua";
        tip[228] = "Maquina";
        tip[229] = "Guerrero";
        tip[230] = "Reptil";
        tip[231] = "Agua";
        tip[232] = "Agua";
        tip[233] = "Agua";
        tip[234] = "Zombi";
        tip[235] = "Zombi";
        tip[236] = "Zombi";
        tip[237] = "Guerrero Bestia";
        tip[238] = "Guerrero";
        tip[239] = "Guerrero";
        tip[240] = "Guerrero Bestia";
        tip[241] = "Bestia";
        tip[242] = "Guerrero Bestia";
        tip[243] = "Roca";
        tip[244] = "Bestia Alada";
        tip[245] = "Dragon";
        tip[246] = "Dragon";
        tip[247] = "Dragon";
        tip[248] = "Piro";
        tip[249] = "Guerrero";
        tip[250] = "Hada";
        tip[251] = "Bestia Alada";
        tip[252] = "Planta";
        tip[253] = "Magica Equipo";
        tip[254] = "Magica Equipo";
        tip[255] = "Magica Continua";
        tip[256] = "Magica Continua";
        tip[257] = "Trampa Continua";
        tip[258] = "Trampa Continua";
        tip[259] = "Trampa Continua";
        tip[260] = "Zombi";
        tip[261] = "Zombi";
        tip[262] = "Demonio";
        tip[263] = "Guerrero";
        tip[264] = "Guerrero";
        tip[265] = "Pez";
        tip[266] = "Trampa";
        tip[267] = "Serpiente Marina";
        tip[268] = "Guerrero";
        tip[269] = "Guerrero Bestia";
        tip[270] = "Guerrero Bestia";
        tip[271] = "Demonio";
        tip[272] = "Maquina";
        tip[273] = "Demonio";
        tip[274] = "Demonio";
        tip[275] = "Roca";
        tip[276] = "Magica";
        tip[277] = "Magica";
        tip[278] = "Magica";
        tip[279] = "Magica";
        tip[280] = "Guerrero";
        tip[281] = "Zombi";
        tip[282] = "Guerrero Bestia";
        tip[283] = "Bestia";
        tip[284] = "Zombi";
        tip[285] = "Planta";
        tip[286] = "Bestia";
        tip[287] = "Demonio";
        tip[288] = "Guerrero";
        tip[289] = "Dragon";
        tip[290] = "Guerrero";
        tip[291] = "Demonio";
        tip[292] = "Magica Juego Rapido";
        tip[293] = "Agua";
        tip[294] = "Demonio";
        tip[295] = "Magica";
        tip[296] = "Lanzador de Conjuros";
        tip[297] = "Zombi";
        tip[298] = "Planta";
        tip[299] = "Piro";
        tip[300] = "Piro";
        tip[301] = "Zombi";
        tip[302] = "Zombi";
        tip[303] = "Lanzador de Conjuros";
        tip[304] = "Lanzador de Conjuros";
        tip[305] = "Zombi";
        tip[306] = "Bestia Alada";
        tip[307] = "Bestia Alada";
        tip[308] = "Demonio";
        tip[309] = "Demonio";
        tip[310] = "Demonio";
        tip[311] = "Zombi";
        tip[312] = "Guerrero";
        tip[313] = "Guerrero";
        tip[314] = "Guerrero";
        tip[315] = "Demonio";
        tip[316] = "Guerrero Bestia";
        tip[317] = "Bestia";
        tip[318] = "Reptil";
        tip[319] = "Lanzador de Conjuros";
        tip[320] = "Dragon";
        tip[321] = "Guerrero";
        tip[322] = "Serpiente Marina";
        tip[323] = "Demonio";
        tip[324] = "Lanzador de Conjuros";
        tip[325] = "Hada";
        tip[326] = "Bestia";
        tip[327] = "Planta";
        tip[328] = "Zombi";
        tip[329] = "Lanzador de Conjuros";
        tip[330] = "Trueno";
        tip[331] = "Lanzador de Conjuros";
        tip[332] = "Serpiente Marina";
        tip[333] = "Agua";
        tip[334] = "Hada";
        tip[335] = "Trampa Continua";
        tip[336] = "Maquina";
        tip[337] = "Lanzador de Conjuros";
        tip[338] = "Hada";
        tip[339] = "Hada";
        tip[340] = "Dragon";
        tip[341] = "Bestia Alada";
        tip[342] = "Demonio";
        tip[343] = "Agua";
        tip[344] = "Agua";
        tip[345] = "Demonio";
        tip[346] = "Demonio";
        tip[347] = "Demonio";
        tip[348] = "Lanzador de Conjuros";
        tip[349] = "Demonio";
        tip[350] = "Lanzador de Conjuros";
        tip[351] = "Lanzador de Conjuros";
        tip[352] = "Zombi";
        tip[353] = "Insecto";
        tip[354] = "Agua";
        tip[355] = "Bestia";
        tip[356] = "Bestia";
        tip[357] = "Bestia";
        tip[358] = "Bestia";
        tip[359] = "Bestia";
        tip[360] = "Guerrero";
        tip[361] = "Guerrero";
        tip[362] = "Insecto";
        tip[363] = "Guerrero";
        tip[364] = "Magica Equipo";
        tip[365] = "Roca";
        tip[366] = "Magica Equipo";
        tip[367] = "Dragon";
        tip[368] = "Dragon";
        tip[369] = "Magica Continua";
        tip[370] = "Guerrero";
        tip[371] = "Magica";
        tip[372] = "Magica Juego Rapido";
        tip[373] = "Magica";
        tip[374] = "Zombi";
        tip[375] = "Zombi";
        tip[376] = "Zombi";
        tip[377] = "Magica";
        tip[378] = "Trampa";
        tip[379] = "Serpiente Marina";
        tip[380] = "Dragon";
        tip[381] = "Dragon";
        tip[382] = "Bestia";
        tip[383] = "Guerrero";
        tip[384] = "Magica Campo";
        tip[385] = "Roca";
        tip[386] = "Magica Continua";
        tip[387] = "Magica Juego Rapido";
        tip[388] = "Magica";
        tip[389] = "Magica";
        tip[390] = "Magica";
        tip[391] = "Magica";
        tip[392] = "Magica";
        tip[393] = "Magica";
        tip[394] = "Magica";
        tip[395] = "Guerrero";
        tip[396] = "Agua";
        tip[397] = "Agua";
        tip[398] = "Trampa";
        tip[399] = "Magica";
        tip[400] = "Magica Campo";
        tip[401] = "Magica Campo";
        tip[402] = "Magica Campo";
        tip[403] = "Magica Campo";
        tip[404] = "Magica Campo";
        tip[405] = "Magica Campo";
        tip[406] = "Magica Campo";
        tip[407] = "Bestia";
        tip[408] = "Magica";
        tip[409] = "Magica";
        tip[410] = "Dragon";
        tip[411] = "Lanzador de Conjuros";
        tip[412] = "Lanzador de Conjuros";
        tip[413] = "Reptil";
        tip[414] = "Maquina";
        tip[415] = "Zombi";
        tip[416] = "Guerrero Bestia";
        tip[417] = "Maquina";
        tip[418] = "Guerrero Bestia";
        tip[419] = "Lanzador de Conjuros";
        tip[420] = "Demonio";
        tip[421] = "Demonio";
        tip[422] = "Demonio";
        tip[423] = "Guerrero";
        tip[424] = "Piro";
        tip[425] = "Zombi";
        tip[426] = "Zombi";
        tip[427] = "Zombi";
        tip[428] = "Pez";
        tip[429] = "Reptil";
        tip[430] = "Dragon";
        tip[431] = "Lanzador de Conjuros";
        tip[432] = "Dragon";
        tip[433] = "Magica Juego Rapido";
        tip[434] = "Trampa";
        // Magica Ritual at 435 and 437 pairs with the creatures at 436 and 438. Their effect texts
        // say they are summoned with those ritual cards, whose names nom stores at the odd index.
        tip[435] = "Magica Ritual";
        tip[436] = "Insecto";
        tip[437] = "Magica Ritual";
        tip[438] = "Lanzador de Conjuros";
        tip[439] = "Trampa Continua";
        tip[440] = "Guerrero";
        tip[441] = "Guerrero";
        tip[442] = "Maquina";
        tip[443] = "Maquina";
        tip[444] = "Bestia";
        tip[445] = "Insecto";
        tip[446] = "Hada";
        tip[447] = "Lanzador de Conjuros";
        tip[448] = "Bestia";
        tip[449] = "Agua";
        tip[450] = "Trampa Continua";
        tip[451] = "Lanzador de Conjuros";
        tip[452] = "Demonio";
        tip[453] = "Guerrero";
        tip[454] = "Bestia";
        tip[455] = "Bestia";
        tip[456] = "Bestia Alada";
        tip[457] = "Bestia Alada";
        tip[458] = "Bestia Alada";
        tip[459] = "Magica Equipo";
        tip[460] = "Maquina";
        tip[461] = "Piro";
        tip[462] = "Maquina";
        tip[463] = "Maquina";
        tip[464] = "Bestia Alada";
        tip[465] = "Demonio";
        tip[466] = "Hada";
        tip[467] = "Maquina";
        tip[468] = "Hada";
        tip[469] = "Trueno";
        tip[470] = "Guerrero";
        tip[471] = "Guerrero";
        tip[472] = "Maquina";
        tip[473] = "Maquina";
        tip[474] = "Bestia Alada";
        tip[475] = "Bestia Alada";
        tip[476] = "Bestia";
        tip[477] = "Insecto";
        tip[478] = "Demonio";
        tip[479] = "Dragon";
        tip[480] = "Trueno";
        tip[481] = "Guerrero";
        tip[482] = "Zombi";
        tip[483] = "Guerrero";
        tip[484] = "Guerrero";
        tip[485] = "Trueno";
        tip[486] = "Trueno";
        tip[487] = "Demonio";
        tip[488] = "Magica";
        tip[489] = "Trampa Contra Efecto";
        // Slots 490 to 494 form one chain by text. text(491), text(492) and text(493) each require
        // a Petit Moth, index 490, equipped with Capullo Evolutivo, index 494, which this table
        // labels Insecto rather than with a Magica label.
        tip[490] = "Insecto";
        tip[491] = "Insecto";
        tip[492] = "Insecto";
        tip[493] = "Insecto";
        tip[494] = "Insecto";
        tip[495] = "Trampa Continua";
        tip[496] = "Trampa Continua";
        tip[497] = "Trampa";
        tip[498] = "Magica";
        tip[499] = "Dragon";
        tip[500] = "Roca";
        tip[501] = "Roca";
        tip[502] = "Roca";
        tip[503] = "Roca";
        tip[504] = "Bestia Alada";
        tip[505] = "Bestia Alada";
        tip[506] = "Magica";
        tip[507] = "Magica Equipo";
        tip[508] = "Maquina";
        tip[509] = "Agua";
        tip[510] = "Hada";
        tip[511] = "Demonio";
        tip[512] = "Maquina";
        tip[513] = "Demonio";
        tip[514] = "Demonio";
        tip[515] = "Demonio";
        tip[516] = "Guerrero";
        tip[517] = "Demonio";
        tip[518] = "Guerrero Bestia";
        tip[519] = "Guerrero";
        tip[520] = "Maquina";
        tip[521] = "Magica";
        tip[522] = "Magica";
        tip[523] = "Hada";
        tip[524] = "Trueno";
        tip[525] = "Trampa";
        tip[526] = "Demonio";
        tip[527] = "Maquina";
        tip[528] = "Maquina";
        tip[529] = "Trampa";
        tip[530] = "Bestia";
        tip[531] = "Hada";
        tip[532] = "Serpiente Marina";
        tip[533] = "Zombi";
        tip[534] = "Piro";
        tip[535] = "Pez";
        tip[536] = "Bestia";
        tip[537] = "Hada";
        tip[538] = "Demonio";
        tip[539] = "Agua";
        tip[540] = "Pez";
        tip[541] = "Magica Ritual";
        tip[542] = "Guerrero";
        tip[543] = "Magica Ritual";
        tip[544] = "Guerrero";
        tip[545] = "Magica Ritual";
        tip[546] = "Demonio";
        tip[547] = "Magica Ritual";
        tip[548] = "Guerrero";
        tip[549] = "Magica Ritual";

        // i must lie within the array, or the read throws ArrayIndexOutOfBoundsException after all
        // 550 writes have been made.
        return tip[i];
    }

	/**
	 * This field has package-private access and no initializer. It stays null until something in
	 * this package assigns it, and tip(int) fails with NullPointerException until then. The method
	 * writes labels into whatever array this refers to, so any code holding the same array sees
	 * those writes.
	 */
	// (declared above) String[] tip;

    // ---- from BrivoLorInfo.5.java ----

	/**
	 * Package-private and never assigned in this class, so code in the same package must set it
	 * before text is called. Arrays.fill throws NullPointerException when this is null. The array
	 * also needs a length of at least 550, because the highest index written below is 549. With a
	 * shorter array, the first write past its end throws ArrayIndexOutOfBoundsException and no
	 * text is returned. Any other holder of this same array sees its contents reset and rewritten
	 * on every call to text.
	 */
	// (declared above) String[] todastexto;


	public String text(int cardid){
		// Arrays.fill first writes the default into every slot, including any past 549. Indices
		// with no line of their own below therefore read Sin Efecto, and no text from an earlier
		// text, textingles or textportugues call survives. After textingles(3), for example,
		// text(3) returns Sin Efecto, not Without effect.
		Arrays.fill(todastexto, "Sin Efecto");
		// Fusion records hold the names of their materials joined by a plus sign, not an effect.
		// These are display strings; a name search needs the exact string stored in nom, which may
		// differ from a part of this text in letter case or wording.
		todastexto[2]="Manipulador de la Llama + Masaki El Espadachin Legendario";
		todastexto[14]="Huevo Monstruoso + Alma de Hinotama";
		todastexto[18]="Hierba de Fuego + Petit Dragon";
		todastexto[21]="Petit Angel + Oveja Mistica nº 2";
		todastexto[28]="Sirviente de la Calavera + Disuelverocas";
		// Numbers inside the texts are for display only. The 300 in slots 39 onward is never read
		// by any method here, and ata(39) and def(39) return 0 for the card itself.
		todastexto[39]="Incrementa el ATK Y DEF en 300 de un montruo tipo Guerrero.";
		todastexto[40]="Incrementa el ATK Y DEF en 300 de un montruo tipo Bestia.";
		todastexto[41]="Incrementa el ATK Y DEF en 300 de un montruo tipo Zombi.";
		todastexto[42]="Incrementa el ATK Y DEF en 300 de un montruo tipo Lanzador de Conjuros.";
		todastexto[43]="Incrementa el ATK Y DEF en 300 de un montruo tipo Agua.";
		// Slot 44 is the only record in this run whose text describes a lasting effect, which
		// matches tip(44) giving Trampa Continua while atri(44) says only Trampa.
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
		// Slot 123's text refers to the four cards at 119 to 122 by their display names. The win
		// condition it describes is not evaluated anywhere in this class.
		todastexto[123]="El jugador que tenga esta carta en su mano junto con la Pierna izquierda,Pierna derecha,Brazo izquierdo y Brazo derecho del Prohibido instantaneamente gana el duelo.";
		todastexto[124]="Gaia,el caballero feroz + Maldicion de dragon";
		todastexto[131]="Un monstruo de Agua equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[138]="Kuwagata @ + Escarabajo de Hercules";
		todastexto[139]="Roba 1 carta de tu deck.";
		todastexto[149]="Incrementa el ATK de esta carta en 100 puntos por cada monstruo tipo maquina boca arriba sobre el campo";
		todastexto[150]="Descarta 1 carta de tu mano.Niega la activación de una carta magica y destruyela.";
		todastexto[151]="Paga 1000 life points.Niega la activación de una carta de trampa y destruyela";
		todastexto[154]="Un monstruo tipo maquina equipado con esta carta incrementa su ATK o DEF en 700 puntos.Tu no puedes cambiar tu elecciòn mientras esta carta permanesca boca arriba sobre el campo.";
		todastexto[158]="Un monstruo de Viento equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[159]="Un monstruo de Luz equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[160]="Un monstruo de Fuego equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos.";
		todastexto[167]="Tu puedes activar uno de los siguientes efectos:1_Incrementa el ATK de todos los montruos en tu lado del campo en 200 puntos hasta el fin del turno en que activaste esta carta.2_Incrementa la DEF de todos los montruos en tu lado del campo en 500 puntos hasta el fin del turno en que activaste esta carta.";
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
		// A fusion text whose parts match nom exactly. Splitting on the plus sign and trimming
		// gives King Rex de Dos Cabezas and Crawling Dragon #2, which numeracion resolves to 165
		// and 217.
		todastexto[218]="King Rex de Dos Cabezas + Crawling Dragon #2";
		todastexto[222]="Trakodon + Flame Viper";
		todastexto[229]="Guardian del Laberinto + Protectora del trono";
		todastexto[242]="Battle ox + Mystic Horseman";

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

		// The '7' in quotes is the name stored by nom(369). This text is the card's own effect and
		// speaks of three copies of itself on the field.
		todastexto[369]="Cuando hay 3 cartas '7' boca arriba en tu campo,roba 3 cartas de tu deck entonces destruye todas las cartas '7'.Cuando esta es mandada del campo al cementerio aumenta tus life points en 700 puntos.";

		todastexto[371]="Cada jugador debe descartar toda su mano y robar el mismo numero de cartas que tenia.";

		todastexto[372]="Duplica el ATK de todos los monstruos tipo Maquina boca arriba en tu lado del campo hasta el final del turno.Durante el final del turno destruye a los montruos afectados por este efecto.";

		todastexto[373]="Si controlas un 'Dragón Blanco de Ojos Azules': destruye todos los monstruos que controle tu adversario. 'Dragón Blanco de Ojos Azules' no puede atacar el turno en que activas esta carta.";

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

		todastexto[491]="Este monstruo no puede ser Invocado mediante una Invocación Normal o Colocado. Esta carta solo puede ser Invocada mediante una Invocación Especial ofreciendo \"Petit Moth\" como Sacrifício en el 2º de tus turnos despues de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\"";

		todastexto[492]="Esta carta no puede ser Invocada mediante una Invocación Normal o Colocada. Esta carta sólo puede ser Invocada mediante una Invocación Especial Sacrificando a \"Petit Moth\" en el 4º de tus turnos después de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\"";

		todastexto[493]="No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Petit Moth\" en tu 6º turno o más tarde después de que haya sido equipado con \"Capullo Evolutivo\"";
		todastexto[494]="Puedes seleccionar 1 \"Petit Moth\" que controles; equipa esta carta en tu mano a ese objetivo. Mientras esté equipada por este efecto, el ATK/DEF originales de ese \"Petit Moth\" se convierten en el ATK/DEF de \"Capullo Evolutivo\"";

		todastexto[495]="Niega todos los efectos de Mágicas en el Campo. Una vez por turno, durante la Standby Phase, debes pagar 700 LP (esto no es opcional), o esta carta es destruida";

		todastexto[496]="Niega todos los efectos de las demás Trampas en el Campo";

		todastexto[497]="Activa 1 o ambos de estos efectos (simultáneamente):1_Cuando un monstruo del adversario declara un ataque: selecciona al monstruo atacante; cambia ese objetivo a Posición de Defensa.2_Selecciona 1 monstruo boca arriba que controles; equipa esta carta a ese objetivo. Éste gana 500 ATK";
		todastexto[498]="Manda al Cementerio 1 monstruo en tu Deck";

		// A three-material fusion with the same name repeated three times. Each part equals nom(0)
		// exactly, so splitting on the plus sign and trimming gives three names the search methods
		// resolve to index 0.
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

		// Slots 530 to 535 each hold a tribute rule for one element, in the order TIERRA, VIENTO,
		// LUZ, OSCURIDAD, FUEGO, AGUA. atri gives those same records Tierra, Viento, Luz,
		// Oscuridad, Fuego and Agua, in the same order.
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
		// From here to 549 the texts alternate: an even index says the creature is ritual summoned
		// with a named card, and the following odd index is that ritual card. text(541), for
		// example, gives the level total 7.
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

		// Returns one slot of the shared array. Later calls to any text getter overwrite the
		// array, but not the String reference already returned to the caller.
		return todastexto[cardid];


	}

    // ---- from BrivoLorInfo.6.java ----

    /**
     * Has no initializer here, so it must be assigned before textingles is called. Its length must
     * be at least 550 because the highest index written is 549. Whatever it holds is overwritten
     * on every call to textingles.
     */
    // (declared above) String[] todastexto;

    public String textingles(int position){
        // Same layout as text, with Without effect as the default. Because the array is shared,
        // this call erases the Spanish texts, and mostrardetalle with id 2 returns English until
        // another text getter runs.
        Arrays.fill(todastexto, "Without effect");

        // The English fusion parts, such as Flame Manipulator, are not names stored in nom, which
        // keeps its own spellings. Only names exactly as nom stores them work with the search
        // methods.
        todastexto[2]="Flame Manipulator + Masaki The Legendary Wordsman";
        todastexto[14]="Monster Egg+ Soul Hinotama";
        todastexto[18]="Grass of Fire + Petit Dragon";
        todastexto[21]="Petit Angel + Grass of Fire";
        todastexto[28]="Servant of the skull + Dissolves Rocks";
        todastexto[39]="Increases ATK AND DEF by 300 for a Warrior type monster.";
        todastexto[40]="Increases ATK AND DEF by 300 for a Beast type monster.";
        todastexto[41]="Increases ATK AND DEF by 300 for a Zombie type monster";
        todastexto[42]="Increases ATK AND DEF by 300 for a Spellcaster type monster.";
        todastexto[43]="Increases ATK AND DEF by 300 for a Water type monster.";
        todastexto[44]="All dragon-type monsters are switched to defense position and remain in this position while the card is activated.";
        todastexto[45]="Increases by 200 points the ATK and DEF of Insect, Beast, Plant and Beast Warrior monster.";
        todastexto[46]="Increases the ATK and DEF of Dinosaur, Zombie and Rock monster by 200 points.";
        todastexto[47]="Increases by 200 points the ATK and DEF of the monster type Dragon, Winged Beast and Thunder.";
        todastexto[48]="Increases by 200 points the ATK and DEF of the monster type Warrior and Beast Warrior.";
        todastexto[49]="Increases the ATK and DEF of the monster type Fish, Sea Serpent, Thunder and Water by 200 points, but decreases the ATK and DEF by 200 points for monster type Machine and Pyro.";
        todastexto[50]="Increases the ATK and DEF of Fiend and Spellcaster monster by 200 points, but decreases the ATK and DEF by 200 points of the Fairy monster.";
        todastexto[51]="Destroy all monsters in the field.";
        todastexto[52]="Destroy all monsters in your opponent's field.";
        todastexto[53]="Increase your life points by 500.";
        todastexto[54]="Decrease your opponent's life points by 200.";
        todastexto[55]="Decrease your opponent's life points by 500.";
        todastexto[56]="Destroy a monster face up with the lowest ATK of your opponent.";
        todastexto[57]="Destroy a monster summoned by your opponent with ATK of 1000 or more.";
        todastexto[58]="Fusion 2 or more monster fusion material to form a new fusion monster.";
        todastexto[59]="Destroy 1 trap card face up in the field.";
        todastexto[60]="Select 2 of your monster and 1 of your opponent and destroy them.";
        todastexto[66]="M-Warrior N°1 + M-Warrior N°2";
        todastexto[70]="Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down.";
        todastexto[85]="Armail + Dragon One-Eye Shield";
        todastexto[87]="Increases ATK AND DEF by 300 for a Fiend type monster.";
        todastexto[88]="Increases ATK AND DEF by 300 for a Insect type monster.";
        todastexto[89]="Increases ATK AND DEF by 300 for a Plant type monster.";
        todastexto[90]="Increases ATK AND DEF by 300 for a Fairy type monster.";
        todastexto[91]="Increases ATK AND DEF by 300 for a Dragon type monster.";
        todastexto[92]="Increases ATK AND DEF by 300 for a Thunder type monster.";
        todastexto[93]="Increases ATK AND DEF by 300 for a Beast Warrior type monster.";
        todastexto[94]="Select 1 of your opponent's monsters, change it to attack position and flip it face up if it is face down.";
        todastexto[95]="Increases ATK AND DEF by 300 for a Machine type monster.";
        todastexto[96]="Increases ATK AND DEF by 300 for a Dinosaur type monster.";
        todastexto[97]="Increases ATK AND DEF by 300 for a Winged Beast type monster.";
        todastexto[98]="Increase your life points by 600.";
        todastexto[99]="Decrease your opponent's life points by 600.";
        todastexto[100]="All monster of your opponent face down are turned face up.This card remains 3 turns of your opponent in the field and while staying in the field the monster of the opponent can not attack.";
        todastexto[101]="Steel Route Ogre # 1 + Little Dragon";
        todastexto[105]="Flip:Select and destroy 1 magic card in the field. If the objective of this card is upside down, turn it face up. If the card is magic, destroy it but turn it face down.";
        todastexto[106]="Silver Fang + Thorns of Darkworld";
        todastexto[107]="Flip:Destroy 1 monster in the field.";
        todastexto[109]="Flip:Return 1 monster in the field to the hand of its owner.";
        todastexto[117]="Select 1 monster from your or your opponent's graveyard and place it under your control in your face up field in attack or defense position.";
        todastexto[118]="Draw 2 cards from your deck.";
        // Indices stay the same across languages, so slot 123 here describes the same card as slot
        // 123 in text. Only the wording changes.
        todastexto[123]="The player holding this card in his hand along with the Left Leg, Right Leg, Left Arm, and Right Arm of the Prohibited Instantly gains the duel.";
        todastexto[124]="Gaia, the Ferocious Knight + Dragon Curse";
        todastexto[131]="A Water monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[138]="Kuwagata @ + Hercules Beetle";
        todastexto[139]="Draw 1 card from your deck.";
        todastexto[149]="Increases the ATK of this card by 100 points for each face-up machine-type monster on the field";
        todastexto[150]="Discard 1 card from your hand. Negate the activation of a magic card and destroy it.";
        todastexto[151]="Pay 1000 life points.Negate the activation of a trap card and destroy it";
        todastexto[154]="A machine type monster equipped with this card increases its ATK or DEF by 700 points. You can not change your choice while this card remains face up on the field.";
        todastexto[158]="A Wind monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[159]="A Light monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[160]="A Fire monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[167]="You can activate one of the following effects: 1_Increment the ATK of all monsters on your side of the field by 200 points until the end of the turn you activated this card.2_Increment the DEF of all monsters on your side of the field by 500 points Until the end of the turn in which you activated this card.";
        todastexto[168]="Increase the DEF of a monster face up on the field by 700 points until the end of the turn this card is activated.";
        todastexto[169]="Increases the ATK of a monster face up on the field by 700 points until the end of the turn this card is activated.";
        todastexto[170]="Decrease the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[171]="Select a monster face up on the field.Increment the ATK of the selected monster by 100 points for each monster in your graveyard until the end of the turn this card is activated.";
        todastexto[172]="Decrease the ATK of a monster of your opponent by attacking at 700 points until the end of the turn this card is activated.";
        todastexto[180]="When your opponent activates 'Dark Hole' the monsters on your side of the field are not destroyed.";
        todastexto[181]="When your opponent activates 'Raigeki' all your opponent's monsters are destroyed instead of yours.";
        todastexto[182]="You can activate this card when your opponent activates 'Reborn Monster'. Negates the effect of 'Reborn Monster'.";
        todastexto[183]="Return all magic cards and traps to the hand of their respective owners";
        todastexto[184]="Destroy a magic card or trap on the field";
        todastexto[185]="When this card destroys a monster as a result of a battle, you gain life points by an amount equal to the destroyed monster ATK.";
        todastexto[188]="A Dark monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[195]="Select a monster under the control of your opponent. This can not attack or change your battle position. If the monster is destroyed destroy this card.";
        todastexto[196]="You can activate this card during the opponent's Battle Phase. Take 2 non-monsters cards from your Deck and select 1 of your monsters cards in your field, then shuffle your Deck. Mix the 3 selected cards and place them in the field Face down in defense position. The 2 selected cards on your Deck are dealt as monsters cards (ATK 0 / DEF 0) and are destroyed at the end of the Battle Phase.";
        todastexto[197]="Deny attack by an opponent's monster and deal damage to your opponent by an amount equal to the monster's ATK";
        todastexto[198]="You can only activate this card when an opponent's monster declares an attack. Destroy all monsters in attack position on the opponent's field.";
        todastexto[202]="When your opponent's monsters attack increases your life points by an amount equal to the ATK of the monster.";
        todastexto[205]="Increases the ATK of this monster by 300 points for each 'Dark Magician' or 'Dark Magician of Black Chaos' in the graveyard ";
        todastexto[206]="Increase the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[207]="Increases the ATK of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[214]="A Earth monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[218]="King Rex of Two Heads + Crawling Dragon #2";
        todastexto[222]="Trakodon + Flame Viper";
        todastexto[229]="Guardian of the Labyrinth + Protector of the Throne";
        todastexto[242]="Battle ox + Mystic Horseman";
        todastexto[253]="A Fire Monster equipped with this card gains 700 ATK points";
        todastexto[254]="An Insect-Type Monster equipped with this card gains 700 ATK points";
        todastexto[255]="During your Battle Phase your monsters gain 200 ATK points";
        todastexto[256]="Increase the DEF of the monsters on your side of the field by 300 points";
        todastexto[257]="While this card remains face-up in the field, your opponent must show his hand. Your opponent increases their life points by 1000 points in each of their Standby Phases if he has a magic card in his hand.";
        todastexto[258]="You gain 500 life points every time you draw a card (or cards).";
        todastexto[259]="You can activate this card when your opponent has 3000 life points or less.Applies 500 points of damage to the opponent's life points in each of their Standby Phases.";
        todastexto[263]="Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down.";
        todastexto[266]="Decrease your opponent's life points by 500 for each monster your opponent has on the field.";
        todastexto[275]="Flip: Both players discard all cards from their hands. After that both players draw 5 cards from their respective Decks.";
        todastexto[276]="Decrease your opponent's life points by 800.";
        todastexto[277]="Select and destroy 1 magic card in the field. If the target of this card is face down, turn it face up. If the card is magic, destroy it but turn it face down.";
        todastexto[278]="Destroy all magic cards and traps on the field";
        todastexto[279]="Destroy all magic and trap cards on opponent's control";
        todastexto[281]="Servant of the skull + Battle Warrior";
        todastexto[292]="Select a face-up monster in the field; the monster's ATK Original is halved until the end of the turn.";
        todastexto[295]="Select an opponent's monster and switch to defensive position";
        todastexto[307]="Takuhee +  Temple of Skulls";
        todastexto[309]="Panda Bear Frantic +  Ryu-Kishin";
        todastexto[335]="Select a monster under the control of your opponent. This can not attack or change your battle position. Also decrease your ATK by 700 points. If the monster is destroyed destroy this card.";
        todastexto[364]="A monster equipped with this card increases your ATK AND DEF by 500 points. When this card is sent to the graveyard, return to the top of your deck.";
        todastexto[365]="Increase the ATK and DEF of this card by 300 points for each card in your hand";
        todastexto[366]="A monster equipped with this card increases its ATK AND DEF by 700 points. When this card is sent from the field to the graveyard, return to the top of your deck.";
        todastexto[368]="Black Dragon with Red Eyes + Meteor Dragon";
        todastexto[369]="When there are 3 '7' cards face up in your field, draw 3 cards from your deck then destroy all '7' cards. When this is sent from the field to the graveyard increases your life points by 700 points.";
        todastexto[371]="Each player must discard all of his hand and draw the same number of cards he had.";
        todastexto[372]="Double the ATK of all machine-type monsters face-up on your side of the field until the end of the turn. During the end of the turn, destroy the monsters affected by this effect.";
        todastexto[373]="If you control a 'Blue-Eyed White Dragon': destroy all monsters your opponent controls. 'Blue-eyed White Dragon' can not attack the turn you activate this card.";
        todastexto[374]="When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card.";
        todastexto[375]="When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card.";
        todastexto[376]="Increases the ATK of this Monster by 100 points for each monster in your graveyard.";
        todastexto[377]="Discard up to 3 monster cards from your hand to the graveyard.";
        todastexto[378]="When exactly 1 monster is destroyed in battle and sent to the Graveyard: Summon that Special Mode monster on the same side of the Field it was in, in the same battle position it had when it was destroyed.";
        todastexto[381]="Summoned Skull + Black Dragon with Red Eyes";
        todastexto[384]="While this card is in the Field: any player can Fusion-Summon a Fusion Monster without using 'Polimerization', but Fusion Material Monsters are exiled instead of being sent to the Graveyard.";
        todastexto[385]="This card gain 400 ATK and DEF for each card in to hand";
        todastexto[386]="Destroy all Field Magic cards on the field. Decrease the life points of each player by 500 points in your Standby Phase.";
        todastexto[387]="Activate 1 of these effects: 1_ Increase your life points by 1200 points 2_Decrease your opponent's life points by 800 points";
        todastexto[388]="Destroy all face-up type Fish monsters in the field";
        todastexto[389]="Destroy all face-up type Rock monsters in the field";
        todastexto[390]="Destroy all face-up type Insect monsters in the field";
        todastexto[391]="Destroy all face-up type Machine monsters in the field";
        todastexto[392]="Destroy all face-up type Fiend monsters in the field";
        todastexto[393]="Destroy all face-up type Warrior monsters in the field";
        todastexto[394]="Destroy all face-up type Spellcaster monsters in the field";
        todastexto[397]="Ground Attacker Bugroth + Sentinel of the Seas";
        todastexto[398]="This turn, you do not receive battle damage from your opponent's monsters. This turn, your monsters can not be destroyed in battle.";
        todastexto[399]="If you control 'Dark Magician': select 1 monster to control your opponent; Destroys that goal.";
        todastexto[400]="Increases the ATK of all Earth Monters by 500 points and descreases their DEF by 400 points";
        todastexto[401]="Increases the ATK of all Wind Monters by 500 points and descreases their DEF by 400 points";
        todastexto[402]="Increases the ATK of all Fire Monters by 500 points and descreases their DEF by 400 points";
        todastexto[403]="Increases the ATK of all Water Monters by 500 points and descreases their DEF by 400 points";
        todastexto[404]="Increases the ATK of all Light Monters by 500 points and descreases their DEF by 400 points";
        todastexto[405]="Increases the ATK of all Dark Monters by 500 points and descreases their DEF by 400 points";
        todastexto[406]="This card´s name is treated as 'Umi' . Reduce the level of all Water monters in both players´s hands and on the field by 1.All Water monters gain 200 ATK AND DEF";
        todastexto[408]="Select and control 1 opposing monters on the field until the end of your turn";
        todastexto[409]="Draw 3 cards then discard 2 cards";
        todastexto[422]="Lord of the Lamp + Invader from Another Dimension";
        todastexto[424]="Rhaimundos of the Red Sword + Fireyarou";
        todastexto[426]="The Snake Hair + Dragon Zombie";
        todastexto[431]="Once per turn: you can flip a coin and choose Cara or Cruz. If you succeed, destroy all the monsters that your opponent controls. If you fail, destroy as many monsters you control as possible and, if you do, you take damage equal to half the total ATK that those destroyed monsters had while they were face up in the Field";
        todastexto[432]="Time Wizard + Baby Dragón";
        todastexto[433]="Throw a six-sided die. Until the end of this turn, all the monsters you control at this moment win ATK / DEF equal to the result x 100";
        todastexto[434]="Throw a six-sided die. Until the end of this turn, all the monsters that your opponent controls at this moment lose ATK / DEF equal to the result x 100";
        todastexto[435]="This card is used in the Invocation of Ritual of 'Javelin Beetle' You must also offer monsters whose Total Level is 8 or more of your Field or your hand as Sacrifice.";
        todastexto[436]="This card can only be invoked with the Magic card of Ritual 'Pact with the Javelin Beetle'";
        todastexto[437]="This card is used in the Ritual Invocation of 'Black Chaos Wizard' You must also Sacrifice monsters in your hand or Field whose Total Levels are 8 or more.";
        todastexto[438]="You can invoke this card for Ritual with \"Black Magic Ritual\".";
        todastexto[439]="If there are monsters with the same name in the Field, increase the ATK and DEF of the monsters with the same name by 500 points";
        todastexto[440]="This card gains 500 ATK for each 'Lava Battleguard' you control";
        todastexto[441]="This card gains 500 ATK for each 'Swamp Battleguard' you control";
        todastexto[442]="This card gains 100 ATK and DEF for each Machine-Type monster on the field, except this card";
        todastexto[443]="This card gains 500 ATK for each other Machine-Type monster on the field";
        todastexto[444]="As long as this card remains face-up on the field, increase the ATK of all EARTH monsters by 500 points and decrease the ATK of all WIND monsters by 400 points";
        todastexto[445]="As long as this card remains face-up on the field, increase the ATK of all WIND monsters by 500 points and decrease the ATK of all EARTH monsters by 400 points";
        todastexto[446]="As long as this card remains face-up on the field, increase the ATK of all LIGHT monsters by 500 points and decrease the ATK of all DARK monsters by 400 points";
        todastexto[447]="As long as this card remains face-up on the field, increase the ATK of all DARK monsters by 500 points and decrease the ATK of all LIGHT monsters by 400 points";
        todastexto[448]="All FIRE monsters on the field gain 500 ATK. All WATER monsters on the field lose 400 ATK";
        todastexto[449]="As long as this card remains face-up on the field, increase the ATK of all WATER monsters by 500 points and decrease the ATK of all FIRE monsters by 400 points";
        todastexto[450]="Activate this card by targeting 1 monster in your Graveyard; Special Summon that target in Attack Position. When this card leaves the field, destroy that monster. When that monster is destroyed, destroy this card";
        todastexto[451]="FLIP: Target 1 Magic in your Graveyard; add that goal to your hand.";
        todastexto[452]="FLIP: Target 1 Trap in your Graveyard; add that goal to your hand.";
        todastexto[453]="This card can make a second attack during each Battle Phase.";
        todastexto[454]="When the ATK of a monster attacking this card is lower than the DEF of this card, destroy the attacking monster. The damage calculation is applied normally.";
        todastexto[455]="Great Koala + Des Kangaroo";
        todastexto[458]="Niwatori + Blue-Winged Crown";
        todastexto[459]="Equipped monster gains 800 ATK / DEF for each face-up monster you control.";
        todastexto[480]="Ocubeam + Mega Thunderball";
        todastexto[481]="Sonic Maid + Beautiful Headhuntress";
        todastexto[485]="You can discard this card; add up to 2 'Thunder Dragon' from your Deck to your hand.";
        todastexto[486]="Thunder Dragon  + Thunder Dragon";
        todastexto[488]="Destroy all monsters equipped with Equip Cards";
        todastexto[489]="When an opponent's monster declares an attack, negate the attack, then end the Battle Phase";
        todastexto[491]="This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by offering \"Petit Moth\" as a Tribute on the 2nd of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\"";
        todastexto[492]="This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by Tributing \"Petit Moth\" on the 4th of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\"";
        todastexto[493]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Petit Moth\" on your 6th turn or later after it was equipped with \"Cocoon of Evolution\".";
        todastexto[494]="You can target 1 \"Petit Moth\" you control; equip this card from your hand to that target. While equipped by this effect, the original ATK/DEF of that \"Petit Moth\" becomes the ATK/DEF of \"Cocoon of Evolution\"";
        todastexto[495]="Negate all Spell effects on the field. Once per turn, during the Standby Phase, you must pay 700 LP (this is not optional), or this card is destroyed";
        todastexto[496]="Negate all other Trap effects on the field";
        todastexto[497]="Activate 1 or both of these effects (simultaneously):1_When an opponent's monster declares an attack: Target the attacking monster; change that target to Defense Position.2_Target 1 face-up monster you control; equip this card to that target. It gains 500 ATK";
        todastexto[498]="Send 1 monster from your Deck to the GY";
        // Unlike the Spanish text for this slot, these English parts do not equal nom(0).
        // Splitting this string gives names that numeracion would not find and would report as 0.
        todastexto[499]="White dragon blue-eyed + White dragon blue-eyed + White dragon blue-eyed";
        todastexto[503]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" from your hand and/or field. You can Tribute this card, then target 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" in your GraveYeard; Special Summon them.";
        todastexto[505]="Cannot be Normal Summoned/Set. Must first be Special Summoned with \"Elegant Egotist\"";
        todastexto[506]="If \"Harpie Lady\" is on the field: Special Summon 1 \"Harpie Lady\" or \"Harpie Lady Sisters\" from your hand or Deck.";
        todastexto[507]="Equip only to \"Harpie Lady\" or \"Harpie Lady Sisters\". It gains 500 ATK";
        todastexto[508]="This monster may attack your opponent's Life Points directly";
        todastexto[509]="This monster may attack your opponent's Life Points directly";
        todastexto[516]="If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn";
        todastexto[517]="If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn";
        todastexto[518]="This card can directly attack your opponent. If this card attacks, it is changed to Defense Position at the end of the Battle Phase. This card's Battle Position cannot be changed until the end of your next turn, except with a card effect";
        todastexto[519]="If either player equips an Equip Card(s) to this card: Destroy those Equip Cards";
        todastexto[521]="Discard 1 card, then target 1 monster on the field; destroy it";
        todastexto[522]="Target 1 Beast or Beast-Warrior monster; it gains ATK equal to its current DEF (until the End Phase), and if it does, it is destroyed during the End Phase";
        todastexto[523]="FLIP: Draw 1 card";
        todastexto[524]="A non Zombie-Type monster attacking \"Electric Lizard\" cannot attack on its following turn";
        todastexto[525]="When a monster(s) with 2000 or less ATK is Summoned: Target 1 of them; destroy all cards with that name in its controller's hand and Main Deck";
        todastexto[527]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Zoa\" equipped with \"Metalmorph\"";
        todastexto[528]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Red-Eyes B. Dragon\" equipped with \"Metalmorph\"";
        todastexto[529]="Target 1 face-up monster on the field; equip this card to that target. It gains 300 ATK/DEF. If it attacks, it gains ATK equal to half the ATK of the attack target, during damage calculation only";
        todastexto[530]="This card can be treated as 2 Tributes for the Tribute Summon of an EARTH monster";
        todastexto[531]="When Tribute Summoning a WIND monster, you can treat this 1 monster as 2 Tributes";
        todastexto[532]="This card can be treated as 2 Tributes for the Tribute Summon of a LIGHT monster";
        todastexto[533]="This card can be treated as 2 Tributes for the Tribute Summon of a DARK monster";
        todastexto[534]="This card can be treated as 2 Tributes for the Tribute Summon of a FIRE monster";
        todastexto[535]="When Tribute Summoning a WATER monster, you can treat this 1 monster as 2 Tributes";
        todastexto[536]="You can substitute this card for any 1 Fusion-Material Monster. When you do this, the other Fusion-Material Monster(s) must be the correct one(s)";
        todastexto[537]="This card can be used as a substitute for any 1 Fusion Material mentioned by name on the Fusion Monster Card, but the other material(s) must be correct";
        todastexto[538]="You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)";
        todastexto[539]="You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)";
        todastexto[540]="You can Ritual Summon this card with \"Oath of the Whale Fortress\"";
        todastexto[541]="This card is used to Ritual Summon \"Fortress Whale\". You must also Tribute monsters in your hand or field whose total Levels add up to 7 or more";
        todastexto[542]="You can Ritual Summon this card with \"Black Luster Ritual\"";
        todastexto[543]="This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[544]="This monster can only be Ritual Summoned with the Ritual Spell Card \"The Prayer of Novox\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";
        todastexto[545]="This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[546]="You can Ritual Summon this card with \"Curse of the Masked Beast\"";
        todastexto[547]="This card is used for the Ritual Summon of \"The Masked Beast\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[548]="This monster can only be Summoned by Ritual Summoning with the Ritual Spell Card \"Oath of the Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";
        todastexto[549]="This card is used in the Ritual Summon of \"Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";

        // position must lie within the array, or ArrayIndexOutOfBoundsException is thrown after
        // the full fill. The returned string is English, whatever language the array held before
        // the call.
        return todastexto[position];

    }

    // ---- from BrivoLorInfo.7.java ----
    /**
     * No code in this class creates this array, so it must be assigned before textportugues is
     * called. It needs at least 550 slots, because the highest index written is 549. If the field
     * is null, Arrays.fill throws NullPointerException. If the array is shorter, the first write
     * past its end throws ArrayIndexOutOfBoundsException, and the slots before that write are left
     * filled. The field is package-private, so other classes in the package can read or replace
     * the array. After any call it holds the whole table, not only the text that was returned.
     */
    // (declared above) String todastexto [];

    // Fills the table with the Portuguese card texts and returns the one at the given index;
    // indices without a text of their own read "Sem efeito".
    public String textportugues(int numero)
    {
        // Same shared array and layout, with Sem efeito as the default for slots this method does
        // not set. After this call, mostrardetalle with id 2 returns Portuguese text or Sem
        // efeito.
        Arrays.fill (todastexto, "Sem efeito");

        // Portuguese fusion parts are translated names, not the strings stored in nom. Manipulador
        // de Chamas here, for example, does not equal the name at index 15, so these parts cannot
        // be passed unchanged to the name search.
        todastexto[2] = "Manipulador de Chamas + Masaki, o Espadachim Lendário";
        todastexto[14] = "Ovo de Monstro + Alma de Hinotama";
        todastexto[18] = "Grama de Fogo + Pequeno Dragão";
        todastexto[21] = "Petit Angel + Oveja Mística nº 2";
        todastexto[28] = "Servo Caveira + Dissolvedor de Pedra";
        todastexto[39] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Guerreiro.";
        todastexto[40] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Besta.";
        todastexto[41] = "Aumenta em 300 o ATK E DEF de um monstro tipo Zumbi.";
        todastexto[42] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Mago.";
        todastexto[43] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Água.";
        todastexto[44] = "Todos os monstros do tipo dragão passam para uma posição de defesa e permanecem nesta posição enquanto a carta é ativada.";
        todastexto[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 200 pontos.";
        todastexto[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 200 pontos.";
        todastexto[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 200 pontos.";
        todastexto[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 200 pontos.";
        todastexto[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 200 pontos, mas diminui o ATK e DEF em 200 pontos dos monstros do tipo Máquina e Pyro.";
        todastexto[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 200 pontos, mas diminui o ATK e DEF dos monstros do tipo Fada em 200 pontos.";
        todastexto[51] = "Destrua todos os monstros no campo.";
        todastexto[52] = "Destrua todos os monstros do campo do seu oponente.";
        todastexto[53] = "Aumente seus pontos vitais em 500.";
        todastexto[54] = "Diminua em 200 pontos vitais do seu oponente.";
        todastexto[55] = "Diminua em 500 pontos vitais do seu oponente.";
        todastexto[56] = "Destrua um monstro com a face para cima, aquele com o menor ATK do seu oponente.";
        todastexto[57] = "Destrua o monstro invocado do seu oponente com ATK 1000 ou mais.";
        todastexto[58] = "Funda 2 ou mais monstros de material de fusão para formar um novo monstro de fusão.";
        todastexto[59] = "Destrua 1 carta armadilha virada para cima no campo.";
        todastexto[60] = "Selecione 2 dos seus monstros e 1 do seu oponente e destrua-os.";
        todastexto[66] = "M-Guerreiro N°1 + M-Guerreiro N°2";
        todastexto[70] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[85] = "Armada + Dragão Escudo de Um Olho";
        todastexto[87] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Demônio.";
        todastexto[88] = "Aumenta em 300 o ATK E DEF de um monstro tipo Inseto.";
        todastexto[89] = "Aumenta o ATK E DEF de um monstro do tipo Grama em 300.";
        todastexto[90] = "Aumenta o ATK E DEF em 300 de um monstro tipo Fada.";
        todastexto[91] = "Aumenta em 300 o ATK E DEF de um monstro tipo Dragão.";
        todastexto[92] = "Aumenta o ATK E DEF de um monstro do tipo Thunder em 300.";
        todastexto[93] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Besta Guerreira.";
        todastexto[94] = "Selecione 1 dos monstros do seu oponente e coloque-o em posição de ataque e vire-o com a face para cima se estiver com a face para baixo.";
        todastexto[95] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Máquina.";
        todastexto[96] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Dinossauro.";
        todastexto[97] = "Aumenta o ATK E DEF de um monstro do tipo Besta Alada em 300.";
        todastexto[98] = "Aumente seus pontos vitais em 600.";
        todastexto[99] = "Diminua em 600 pontos vitais do seu oponente.";
        todastexto[100] = "Todos os monstros com a face para baixo do seu oponente são virados para cima. Este card permanece no campo por 3 turnos do seu oponente e enquanto permanecer no campo, os monstros do seu oponente não podem atacar.";
        todastexto[101] = "Ogro de Aço No. 1 + Dragão Menor";
        todastexto[105] = "Virar: Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[106] = "Presa de Prata + Espinhos do Mundo Sombrio";
        todastexto[107] = "Virar:Destrua 1 monstro no campo.";
        todastexto[109] = "Turno: Devolva 1 monstro do campo para a mão de seu dono.";
        todastexto[117] = "Selecione 1 monstro do seu cemitério ou do cemitério do seu oponente e coloque-o sob seu controle no seu campo com a face voltada para cima em posição de ataque ou defesa.";
        todastexto[118] = "Compre 2 cartas do seu baralho.";
        todastexto[123] = "O jogador que tiver esta carta na mão junto com a Perna Esquerda, Perna Direita, Braço Esquerdo e Braço Direito do Proibido vence instantaneamente o duelo.";
        todastexto[124] = "Gaia, o cavaleiro feroz + maldição do dragão";
        todastexto[131] = "Um monstro Água equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[138] = "Kuwagata @ + Besouro Hércules";
        todastexto[139] = "Compre 1 carta do seu baralho.";
        todastexto[149] = "Aumenta o ATK desta carta em 100 pontos para cada monstro tipo máquina virado para cima no campo";
        todastexto[150] = "Descarte 1 carta da sua mão. Negue a ativação de uma carta mágica e destrua-a.";
        todastexto[151] = "Pague 1000 pontos de vida. Negue a ativação de uma carta armadilha e destrua-a";
        todastexto[154] = "Um monstro do tipo máquina equipado com esta carta aumenta seu ATK ou DEF em 700 pontos. Você não pode alterar sua escolha enquanto esta carta permanecer virada para cima no campo.";
        todastexto[158] = "Um monstro Vento equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[159] = "Um monstro de Luz equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[160] = "Um monstro de Fogo equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[167] = "Você pode ativar um dos seguintes efeitos:1_Aumentar o ATK de todos os monstros no seu lado do campo em 200 pontos até o final do turno em que você ativou esta carta.2_Aumentar a DEF de todos os monstros no seu lado do campo em 500 pontos até o final do turno em que você ativou esta carta.";
        todastexto[168] = "Aumenta a DEF de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada.";
        todastexto[169] = "Aumenta o ATK de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada.";
        todastexto[170] = "Diminua em 500 pontos a DEF de um monstro com a face para cima no campo até o final do turno em que esta carta for ativada.";
        todastexto[171] = "Selecione um monstro com a face para cima no campo. Aumente o ATK do monstro selecionado em 100 pontos para cada monstro em seu cemitério até o final do turno em que este card for ativado.";
        todastexto[172] = "Diminua em 700 pontos o ATK de um monstro atacante do seu oponente até o final do turno em que esta carta for ativada.";
        todastexto[180] = "Quando seu oponente ativa 'Dark Hole' os monstros do seu lado do campo não são destruídos.";
        todastexto[181] = "Quando seu oponente ativa 'Raigeki' todos os monstros do seu oponente são destruídos em vez dos seus.";
        todastexto[182] = "Você pode ativar esta carta quando seu oponente ativar 'Monster Reborn'. Ela nega o efeito de 'Monster Reborn'.";
        todastexto[183] = "Devolva todas as cartas de magia e armadilha para as mãos de seus respectivos donos";
        todastexto[184] = "Destrua uma carta mágica ou armadilha no campo";
        todastexto[185] = "Quando este card destrói um monstro como resultado de uma batalha, você ganha pontos de vida em uma quantidade igual ao ATK do monstro destruído.";
        todastexto[188] = "Um monstro das Trevas equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[195] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Se o monstro for destruído, destrua este card.";
        todastexto[196] = "Você pode ativar este card durante a Fase de Batalha do oponente. Pegue 2 cards que não sejam de monstro do seu Deck e selecione 1 dos seus cards de monstro no seu campo, depois embaralhe seu Deck. Embaralhe os 3 cards selecionados e coloque-os coloque-os no campo com a face voltada para baixo em posição de defesa. Os 2 cards selecionados do seu Deck são tratados como cards de monstro (ATK 0/DEF 0) e são destruídos no final da Fase de Batalha.";
        todastexto[197] = "Negue o ataque de um monstro do oponente e cause dano ao seu oponente em uma quantidade igual ao ATK do monstro";
        todastexto[198] = "Você só pode ativar este card quando um monstro do oponente declarar um ataque. Destrua todos os monstros em posição de ataque no campo do oponente.";
        todastexto[202] = "Quando os monstros do seu oponente atacarem, aumente seus pontos de vida em uma quantidade igual ao ATK do monstro.";
        todastexto[205] = "Aumenta o ATK deste monstro em 300 pontos para cada 'Dark Magician' ou 'Black Chaos Dark Magician' no cemitério";
        todastexto[206] = "Aumenta a DEF de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada.";
        todastexto[207] = "Aumenta o ATK de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada.";
        todastexto[214] = "Um monstro da Terra equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[218] = "Rei Rex de Duas Cabeças + Dragão Rastejante #2";
        todastexto[222] = "Trakodon + Víbora Flamejante";
        todastexto[229] = "Guardião do Labirinto + Protetor do trono";
        todastexto[242] = "Boi de Batalha + Cavaleiro Místico";
        todastexto[253] = "Um Monstro de Fogo equipado com esta carta ganha 700 pontos de ATK";
        todastexto[254] = "Um Monstro do tipo Inscet equipado com esta carta ganha 700 pontos de ATK";
        todastexto[255] = "Durante sua Fase de Batalha seus monstros ganham 200 pontos de ATK";
        todastexto[256] = "Aumenta a DEF dos monstros do seu lado do campo em 300 pontos";
        todastexto[257] = "Enquanto esta carta permanecer virada para cima no campo, seu oponente deve revelar sua mão. Seu oponente aumenta seus pontos de vida em 1000 pontos em cada uma de suas Standby Phases se ele tiver uma carta mágica em sua mão.";
        todastexto[258] = "Você ganha 500 pontos vitais toda vez que compra uma(s) carta(s).";
        todastexto[259] = "Você pode ativar esta carta quando seu oponente tiver 3000 pontos de vida ou menos. Inflija 500 pontos de dano aos pontos de vida do oponente em cada uma de suas Fases de Apoio.";
        todastexto[263] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[266] = "Diminua em 500 os pontos de vida do seu oponente para cada monstro que seu oponente tiver no campo.";
        todastexto[275] = "Turnover:Ambos os jogadores descartam todas as cartas de suas mãos. Depois disso, ambos os jogadores compram 5 cartas de seus respectivos Decks.";
        todastexto[276] = "Diminua em 800 pontos vitais do seu oponente.";
        todastexto[277] = "Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[278] = "Destrua todas as cartas mágicas e armadilhas no campo";
        todastexto[279] = "Destrua todas as cartas mágicas e armadilhas sob o controle do oponente";
        todastexto[281] = "Servo Caveira + Guerreiro de Batalha";
        todastexto[292] = "Selecione um monstro com a face para cima no campo; O ATK original do monstro é reduzido pela metade até o final do turno.";
        todastexto[295] = "Selecione um monstro do oponente e coloque-o em posição de defesa";
        todastexto[307] = "Takuhee + Templo da Caveira";
        todastexto[309] = "Urso Panda Francês + Ryu-Kishin";
        todastexto[335] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Ele também diminui seu ATK em 700 pontos. Se o monstro for destruído, destrua este card.";
        todastexto[364] = "Um monstro equipado com este card aumenta seu ATK E DEF em 500 pontos. Quando este card é enviado para o cemitério, ele retorna para o topo do seu deck.";
        todastexto[365] = "Aumenta o ATK e DEF desta carta em 300 pontos para cada carta na sua mão";
        todastexto[366] = "Um monstro equipado com este card aumenta seu ATK E DEF em 700 pontos. Quando este card é enviado do campo para o cemitério, ele retorna para o topo do seu deck.";
        todastexto[368] = "Dragão Negro de Olhos Vermelhos + Dragão Meteoro";
        todastexto[369] = "Quando houver 3 cartas '7' viradas para cima no seu campo, compre 3 cartas do seu baralho e destrua todas as cartas '7'. Quando for enviado do campo para o cemitério, aumenta seu pontos vitais em 700 pontos.";
        todastexto[371] = "Cada jogador deve descartar toda a sua mão e comprar o mesmo número de cartas que tinha.";
        todastexto[372] = "Duplique o ATK de todos os monstros do tipo Máquina com a face para cima no seu lado do campo até o final do turno. Durante o final do turno, destrua os monstros afetados por este efeito.";
        todastexto[373] = "Se você controlar um 'Dragão Branco de Olhos Azuis': destrua todos os monstros que seu oponente controla. 'Dragão Branco de Olhos Azuis' não pode atacar no turno em que você ativar este card.";
        todastexto[374] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial.";
        todastexto[375] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial.";
        todastexto[376] = "Aumente o ATK deste Monstro em 100 pontos para cada monstro em seu cemitério.";
        todastexto[377] = "Descarte até 3 cards de monstro da sua mão para o cemitério.";
        todastexto[378] = "Quando exatamente 1 monstro for destruído em batalha e enviado para o Cemitério: Invoque esse monstro por Invocação-Especial no mesmo lado do campo em que ele estava, na mesma posição de batalha que estava quando foi destruído.";
        todastexto[381] = "Crânio Invocado + Dragão Negro de Olhos Vermelhos";
        todastexto[384] = "Enquanto este card estiver no campo: qualquer jogador pode Invocar um Monstro de Fusão por Invocação-Fusão sem usar 'Polimerização', mas Monstros Materiais de Fusão são banidos em vez de serem enviados para o Cemitério.";
        todastexto[385] = "Esta carta ganha 400 de ATK E DEF para cada carta em sua mão";
        todastexto[386] = "Destrua todos os cards de Magia de Campo no campo. Diminua em 500 pontos os pontos de vida de cada jogador em sua Fase de Apoio.";
        todastexto[387] = "Ative 1 destes efeitos: 1_Aumente seus pontos de vida em 1200 pontos 2_Diminua os pontos de vida do seu oponente em 800 pontos";
        todastexto[388] = "Destrua todos os monstros do tipo Peixe com a face para cima no campo";
        todastexto[389] = "Destrua todos os monstros do tipo Pedra com a face para cima no campo";
        todastexto[390] = "Destrua todos os monstros do tipo Inseto com a face para cima no campo";
        todastexto[391] = "Destrua todos os monstros do tipo Máquina com a face para cima no campo";
        todastexto[392] = "Destrua todos os monstros do tipo Demônio com a face para cima no campo";
        todastexto[393] = "Destrua todos os monstros do tipo Guerreiro com a face para cima no campo";
        todastexto[394] = "Destrua todos os monstros do tipo Feiticeiro com a face para cima no campo";
        todastexto[397] = "Atacante Terrestre Bugroth + Sentinela dos Mares";
        todastexto[398] = "Neste turno, você não sofre dano de batalha dos monstros do seu oponente. Neste turno, seus monstros não podem ser destruídos em batalha.";
        todastexto[399] = "Se você controlar 'Dark Wizard': escolha 1 monstro que seu oponente controla; destrua o alvo.";
        todastexto[400] = "Aumenta o ATK dos monstros da Terra em 500 pontos e diminui a DEF deles em 400 pontos";
        todastexto[401] = "Aumenta o ATK dos monstros do Vento em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[402] = "Aumenta o ATK dos monstros de Fogo em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[403] = "Aumenta o ATK dos monstros de Água em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[404] = "Aumenta o ATK dos monstros de Luz em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[405] = "Aumenta o ATK dos monstros das Trevas em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 200 pontos de ATK E DEF";
        todastexto[408] = "Selecione e controle um dos monstros do seu oponente até o final do seu turno";
        todastexto[409] = "Compre 3 cartas e depois descarte 2 cartas";
        todastexto[422] = "Senhor da Lâmpada + Invasor de outra dimensão";
        todastexto[424] = "Raimundos da espada vermelha + Fireyarou";
        todastexto[426] = "Cabelo de Cobra + Dragão Zumbi";
        todastexto[431] = "Uma vez por turno: Você pode jogar uma moeda e escolher Cara ou Coroa. Se acertar, destrua todos os monstros que seu oponente controla. Se errar, destrua tantos monstros que você controla quanto possível e, se isso acontecer, você sofre dano igual à metade do ATK total que aqueles monstros destruídos tinham enquanto estavam com a face para cima no campo";
        todastexto[432] = "Mago do Tempo + Bebê Dragão";
        todastexto[433] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que você controla atualmente ganham ATK/DEF igual ao resultado x 100.";
        todastexto[434] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que seu oponente controla atualmente perdem ATK/DEF igual ao resultado x 100.";
        todastexto[435] = "Este card é usado no Ritual de Invocação do 'Javelin Beetle' Você também deve oferecer monstros cujo Nível total seja 8 ou mais do seu campo ou mão como Tributo";
        todastexto[436] = "Este card só pode ser Invocado com o Card de Magia de Ritual 'Pacto com o Besouro Javelin'";
        todastexto[437] = "Este card é usado no Ritual Summon do 'Black Chaos Wizard' Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[438] = "Você pode Invocar este card por Invocação-Ritual com 'Ritual de Magia Negra'";
        todastexto[439] = "Se houver monstros com o mesmo nome no campo, aumente o ATK e DEF dos monstros com o mesmo nome em 500 pontos";
        todastexto[440] = "Este card ganha 500 de ATK para cada 'Guardião da Batalha de Lava' que você controla";
        todastexto[441] = "Aumente o ATK desta carta em 500 pontos para cada 'Guardião da Batalha do Pântano' virado para cima no seu campo";
        todastexto[442] = "Este card tem 100 de ATK e DEF para cada monstro do Tipo Máquina no campo, exceto este card";
        todastexto[443] = "Aumenta o ATK deste card em 500 pontos para cada monstro do Tipo Máquina no campo, exceto este card";
        todastexto[444] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de TERRA em 500 pontos e diminua o ATK de todos os monstros de VENTO em 400 pontos";
        todastexto[445] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de VENTO em 500 pontos e diminua o ATK de todos os monstros de TERRA em 400 pontos";
        todastexto[446] = "Enquanto este card permanecer com a face para cima no campo, aumente o ATK de todos os monstros de LUZ em 500 pontos e diminua o ATK de todos os monstros de TREVAS em 400 pontos";
        todastexto[447] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros DARK em 500 pontos e diminua o ATK de todos os monstros LIGHT em 400 pontos";
        todastexto[448] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de FOGO em 500 pontos e diminua o ATK de todos os monstros de ÁGUA em 400 pontos";
        todastexto[449] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de ÁGUA em 500 pontos e diminua o ATK de todos os monstros de FOGO em 400 pontos";
        todastexto[450] = "Ative este card escolhendo 1 monstro no seu Cemitério; Invoque o alvo por Invocação-Especial em Posição de Ataque. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card";
        todastexto[451] = "FLIP: Selecione 1 Magia em seu Cemitério; adicione o alvo à sua mão.";
        todastexto[452] = "FLIP: Selecione 1 Armadilha em seu Cemitério; adicione o alvo à sua mão.";
        todastexto[453] = "Esta carta pode realizar um segundo ataque durante cada Fase de Batalha.";
        todastexto[454] = "Quando o ATK de um monstro atacando esta carta for menor que a DEF desta carta, destrua o monstro atacante. O cálculo de dano se aplica normalmente.";
        todastexto[455] = "Grande Coala + Des Kanguro";
        todastexto[458] = "Niwatori + Coroa Alada Azul";
        todastexto[459] = "Monstro equipado ganha 800 de ATK/DEF para cada monstro com a face para cima que você controla.";
        todastexto[480] = "Ocubeam + Mega Thunderball";
        todastexto[481] = "Funcionária da Sonica + Linda Headhunter";
        todastexto[485] = "Você pode descartar este card; adicione até 2 'Dragão do Trovão' do seu Deck para a sua mão";
        todastexto[486] = "Dragão do Trovão + Dragão do Trovão";
        todastexto[488] = "Destrua todos os monstros equipados com Cards de Magia de Equipamento";
        todastexto[489] = "Quando o monstro do seu oponente atacar, negue o ataque e termine a Fase de Batalha do seu oponente";
        todastexto[491] = "Este monstro não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo \"Petit Moth\" como Tributo no 2º turno após \"Petit Moth\" ter sido equipado com o \"Casulo Evolucionário\"";
        todastexto[492] = "Este card não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo como Tributo \"Petit Moth\" no 4º de seu turno após \"Petit Moth \" ter sido equipado com o \"Petit Moth\" \"Casulo Evolutivo\"";
        todastexto[493] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Petit Moth\" no seu 6º turno ou mais tarde após ele ter sido equipado com \"Casulo Evolucionário\" ";
        todastexto[494] = "Você pode escolher 1 \"Petit Moth\" que você controla; equipe este card em sua mão no alvo. Enquanto estiver equipado com este efeito, o ATK/DEF original desse \"Petit Moth\" se torna em o ATK/DEF de \"Casulo Evolucionário\"";
        todastexto[495] = "Nega todos os efeitos de Feitiço no campo. Uma vez por turno, durante a Fase de Apoio, você deve pagar 700 PV (isso não é opcional), ou este card será destruído";
        todastexto[496] = "Nega todos os efeitos de outras Armadilhas no Campo";
        todastexto[497] = "Ative 1 ou ambos estes efeitos (simultaneamente):1_Quando um monstro do oponente declarar um ataque: escolha o monstro atacante; coloque o alvo em Posição de Defesa.2_Selecione 1 monstro com a face para cima que você controla; equipe este card para esse alvo. Ele ganha 500 ATK";
        todastexto[498] = "Envie 1 monstro do seu Deck para o Cemitério";
        // The three parts here are Portuguese and do not equal nom(0). As with the English table,
        // only the Spanish fusion texts at this index split into names the search methods can
        // find.
        todastexto[499] = "Dragão branco de olhos azuis + Dragão branco de olhos azuis + Dragão branco de olhos azuis";
        todastexto[503] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \" Gamma the Magnetic Warrior\" \" em sua mão e/ou campo. Você pode oferecer este card como Tributo e, em seguida, selecionar 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \"Gamma the Magnetic Warrior\" em seu Cemitério; Especial Convoque-os";
        todastexto[505] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial com \"Elegant Egotist\"";
        todastexto[506] = "Se \"Harpy Lady\" estiver no campo: Invoque por Invocação-Especial 1 \"Harpy Lady\" ou \"Sisters of the Harpy Lady\" da sua mão ou Deck";
        todastexto[507] = "Você só pode equipar esta carta em \"Senhora Harpia\" ou \"Irmãs da Senhora Harpia\". Esta carta ganha 500 de ATK";
        todastexto[508] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente";
        todastexto[509] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente";
        todastexto[516] = "Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não pode ser alterada até a Fase Final do seu próximo turno";
        todastexto[517] = "Se esta carta atacar, ela será alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não poderá ser alterada até a Fase Final do seu próximo turno";
        todastexto[518] = "Esta carta pode atacar diretamente o seu oponente. Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha. A Posição de Batalha desta carta não pode ser alterada até o final do seu próximo turno, exceto com efeito de carta";
        todastexto[519] = "Se algum jogador equipar uma ou mais Cartas de Equipamento a esta carta: destrua essas Cartas de Equipamento";
        todastexto[521] = "Descarte 1 card e escolha 1 monstro no campo; destrua-o";
        todastexto[522] = "Selecione 1 monstro Besta ou Besta-Guerreira; ele ganha ATK igual à sua DEF atual (até a Fase Final), e se isso acontecer, ele é destruído durante a Fase Final";
        todastexto[523] = "FLIP: Compre 1 carta";
        todastexto[524] = "Um monstro que não seja do Tipo Zumbi atacando o \"Lagarto Elétrico\" não pode atacar no próximo turno";
        todastexto[525] = "Quando um ou mais monstros com 2000 ATK ou menos forem Invocados: escolha 1 deles; destrua todos os cards com esse nome em sua mão e no Deck Principal de seu controlador";
        todastexto[527] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Zoa\" equipado com \"Metalmorph\"";
        todastexto[528] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Dragão Negro de Olhos Vermelhos\" equipado com \"Metalmorph\"";
        todastexto[529] = "Selecione 1 monstro com a face para cima no campo; equipe este card no alvo. Ele ganha 300 de ATK/DEF. Se atacar, ele ganha ATK igual metade do ATK do alvo do ataque, somente durante o clculo De dano";
        todastexto[530] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TERRA";
        todastexto[531] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de VENTO";
        todastexto[532] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de LUZ";
        todastexto[533] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TREVAS";
        todastexto[534] = "Se você Invocar um monstro de FOGO por Invocação-Tributo, você pode considerar este monstro como 2 Monstros Tributo para essa Invocação";
        todastexto[535] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de ÁGUA";
        todastexto[536] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão deve(m) ser o(s) correto(s)";
        todastexto[537] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)";
        todastexto[538] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)";
        todastexto[539] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão devem ser os corretos";
        todastexto[540] = "Você pode Invocar este card por Invocação-Ritual com \"Juramento da Fortaleza da Baleia\"";
        todastexto[541] = "Este card é usado para Invocar por Invocação-Ritual \"Baleia Fortaleza\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 7 ou mais";
        todastexto[542] = "Você pode Invocar este card por Invocação-Ritual com \"Ritual do Lustro Negro\"";
        todastexto[543] = "Este card é usado para Invocar por Invocação-Ritual \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[544] = "Este monstro só pode ser Invocado por Invocação-Ritual com a Carta de Magia de Ritual \"Novox's Prayer\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo";
        todastexto[545] = "Este card é usado para a Invocação Ritual de \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[546] = "Você pode Invocar este card por Invocação-Ritual com \"Maldição da Besta Mascarada\"";
        todastexto[547] = "Este card é usado para Invocar por Invocação-Ritual \"A Besta Mascarada\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[548] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Juramento da Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício ";
        todastexto[549] = "Este card é usado na Invocação Ritual de \"Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo";

        // numero must lie within the array. The value is read after the whole table is written, so
        // the same index gives the same Portuguese string on every call.
        return todastexto[numero];
    }

    // ---- from BrivoLorInfo.8.java ----
/**
 * Holds one lookup table in the package-private field ata. The field is never assigned here, so
 * whoever creates an instance must give it an int array of at least 550 elements before the first
 * call to ata(int). Other classes in the package can read or replace the array directly.
 */
	// (declared above) int[] ata;

	public int ata(int i) {
		// Values are written in index order, and ata[i] is returned at the end. Non-creature
		// records store 0, but 0 also belongs to creatures such as index 173 and index 483. Attack
		// 0 therefore cannot pick out spell or trap records; atri or tip tell them apart.
		ata[0] = 3000;
		ata[1] = 1200;
		ata[2] = 1800;
		ata[3] = 300;
		ata[4] = 2500;
		ata[5] = 2300;
		ata[6] = 1400;
		ata[7] = 500;
		ata[8] = 1200;
		ata[9] = 1200;
		ata[10] = 800;
		ata[11] = 1300;
		ata[12] = 800;
		ata[13] = 1200;
		ata[14] = 1100;
		ata[15] = 900;
		ata[16] = 600;
		ata[17] = 700;
		ata[18] = 1500;
		ata[19] = 1200;
		ata[20] = 1100;
		ata[21] = 900;
		ata[22] = 1000;
		ata[23] = 600;
		ata[24] = 600;
		ata[25] = 600;
		ata[26] = 1200;
		ata[27] = 800;
		ata[28] = 1000;
		ata[29] = 900;
		ata[30] = 900;
		ata[31] = 900;
		ata[32] = 800;
		ata[33] = 500;
		ata[34] = 1000;
		ata[35] = 1000;
		ata[36] = 800;
		ata[37] = 1100;
		ata[38] = 800;
		// Slots 39 to 60 all store 0. This is the same run that atri marks Magica or Trampa and
		// niv marks level 0.
		ata[39] = 0;
		ata[40] = 0;
		ata[41] = 0;
		ata[42] = 0;
		ata[43] = 0;
		ata[44] = 0;
		ata[45] = 0;
		ata[46] = 0;
		ata[47] = 0;
		ata[48] = 0;
		ata[49] = 0;
		ata[50] = 0;
		ata[51] = 0;
		ata[52] = 0;
		ata[53] = 0;
		ata[54] = 0;
		ata[55] = 0;
		ata[56] = 0;
		ata[57] = 0;
		ata[58] = 0;
		ata[59] = 0;
		ata[60] = 0;
		ata[61] = 800;
		ata[62] = 1200;
		ata[63] = 1200;
		ata[64] = 2200;
		ata[65] = 2000;
		ata[66] = 1500;
		ata[67] = 1300;
		ata[68] = 1500;
		ata[69] = 2400;
		// Values are not all multiples of 100. Slot 70 holds 1380 and slot 287 holds 1620, so code
		// that groups attacks by hundreds must not assume round numbers.
		ata[70] = 1380;
		ata[71] = 1400;
		ata[72] = 800;
		ata[73] = 300;
		ata[74] = 800;
		ata[75] = 1000;
		ata[76] = 500;
		ata[77] = 800;
		ata[78] = 700;
		ata[79] = 1200;
		ata[80] = 1200;
		ata[81] = 700;
		ata[82] = 800;
		ata[83] = 1200;
		ata[84] = 1300;
		ata[85] = 1200;
		ata[86] = 700;
		ata[87] = 0;
		ata[88] = 0;
		ata[89] = 0;
		ata[90] = 0;
		ata[91] = 0;
		ata[92] = 0;
		ata[93] = 0;
		ata[94] = 0;
		ata[95] = 0;
		ata[96] = 0;
		ata[97] = 0;
		ata[98] = 0;
		ata[99] = 0;
		ata[100] = 0;
		ata[101] = 1850;
		ata[102] = 1600;
		ata[103] = 1200;
		ata[104] = 1550;
		ata[105] = 300;
		ata[106] = 1800;
		ata[107] = 450;
		ata[108] = 1300;
		ata[109] = 450;
		ata[110] = 1400;
		ata[111] = 1400;
		ata[112] = 1200;
		ata[113] = 1200;
		ata[114] = 900;
		ata[115] = 850;
		ata[116] = 1650;
		ata[117] = 0;
		ata[118] = 0;
		ata[119] = 200;
		ata[120] = 200;
		ata[121] = 200;
		ata[122] = 200;
		ata[123] = 1000;
		ata[124] = 2600;
		ata[125] = 2850;
		ata[126] = 1800;
		ata[127] = 2400;
		ata[128] = 1400;
		ata[129] = 1650;
		ata[130] = 1100;
		ata[131] = 0;
		ata[132] = 2200;
		ata[133] = 1700;
		ata[134] = 1500;
		ata[135] = 1200;
		ata[136] = 1250;
		ata[137] = 1500;
		ata[138] = 1900;
		ata[139] = 0;
		ata[140] = 1400;
		ata[141] = 1600;
		ata[142] = 1800;
		ata[143] = 1900;
		ata[144] = 1350;
		ata[145] = 1200;
		ata[146] = 1200;
		ata[147] = 1500;
		ata[148] = 1650;
		ata[149] = 2200;
		ata[150] = 0;
		ata[151] = 0;
		ata[152] = 1500;
		ata[153] = 1500;
		ata[154] = 0;
		ata[155] = 1500;
		ata[156] = 500;
		ata[157] = 800;
		ata[158] = 0;
		ata[159] = 0;
		ata[160] = 0;
		ata[161] = 1600;
		ata[162] = 1350;
		ata[163] = 2350;
		ata[164] = 600;
		ata[165] = 1600;
		ata[166] = 2200;
		ata[167] = 0;
		ata[168] = 0;
		ata[169] = 0;
		ata[170] = 0;
		ata[171] = 0;
		ata[172] = 0;
		// Slot 173 is 0, although the record has level 5 in niv and defense 3000 in def. It is a
		// creature even though its attack is zero.
		ata[173] = 0;
		ata[174] = 2100;
		ata[175] = 1200;
		ata[176] = 1300;
		ata[177] = 500;
		ata[178] = 800;
		ata[179] = 1200;
		ata[180] = 0;
		ata[181] = 0;
		ata[182] = 0;
		ata[183] = 0;
		ata[184] = 0;
		ata[185] = 2800;
		ata[186] = 2750;
		ata[187] = 1600;
		ata[188] = 0;
		ata[189] = 1500;
		ata[190] = 1100;
		ata[191] = 1750;
		ata[192] = 2500;
		ata[193] = 1300;
		ata[194] = 1400;
		ata[195] = 0;
		ata[196] = 0;
		ata[197] = 0;
		ata[198] = 0;
		ata[199] = 1300;
		ata[200] = 1700;
		ata[201] = 1700;
		ata[202] = 0;
		ata[203] = 1900;
		ata[204] = 2100;
		ata[205] = 2000;
		ata[206] = 0;
		ata[207] = 0;
		ata[208] = 2000;
		ata[209] = 2250;
		ata[210] = 2400;
		ata[211] = 1500;
		ata[212] = 1900;
		ata[213] = 1000;
		ata[214] = 0;
		ata[215] = 2000;
		ata[216] = 1200;
		ata[217] = 1600;
		ata[218] = 2200;
		ata[219] = 1700;
		ata[220] = 1750;
		ata[221] = 1800;
		ata[222] = 1900;
		ata[223] = 400;
		ata[224] = 1300;
		ata[225] = 1800;
		ata[226] = 1100;
		ata[227] = 1550;
		ata[228] = 1750;
		ata[229] = 1850;
		ata[230] = 1400;
		ata[231] = 1500;
		ata[232] = 1400;
		ata[233] = 1600;
		ata[234] = 1500;
		ata[235] = 1600;
		ata[236] = 1350;
		ata[237] = 1300;
		ata[238] = 1700;
		ata[239] = 2200;
		ata[240] = 1700;
		ata[241] = 1300;
		ata[242] = 2000;
		ata[243] = 1500;
		ata[244] = 1200;
		ata[245] = 1900;
		ata[246] = 1100;
		ata[247] = 1700;
		ata[248] = 2100;
		ata[249] = 1450;
		ata[250] = 1600;
		ata[251] = 1800;
		ata[252] = 1500;
		ata[253] = 0;
		ata[254] = 0;
		ata[255] = 0;
		ata[256] = 0;
		ata[257] = 0;
		ata[258] = 0;
		ata[259] = 0;
		ata[260] = 1100;
		ata[261] = 1200;
		ata[262] = 1300;
		ata[263] = 500;
		ata[264] = 2000;
		ata[265] = 1600;
		ata[266] = 0;
		ata[267] = 1800;
		ata[268] = 1700;
		ata[269] = 1800;
		ata[270] = 1900;
		ata[271] = 1800;
		ata[272] = 2500;
		ata[273] = 1550;
		ata[274] = 1600;
		ata[275] = 700;
		ata[276] = 0;
		ata[277] = 0;
		ata[278] = 0;
		ata[279] = 0;
		ata[280] = 700;
		ata[281] = 1200;
		ata[282] = 600;
		ata[283] = 1200;
		ata[284] = 500;
		ata[285] = 800;
		ata[286] = 1200;
		ata[287] = 1620;
		ata[288] = 1500;
		ata[289] = 1600;
		ata[290] = 1250;
		ata[291] = 500;
		ata[292] = 0;
		ata[293] = 500;
		ata[294] = 600;
		ata[295] = 0;
		ata[296] = 600;
		ata[297] = 500;
		ata[298] = 800;
		ata[299] = 700;
		ata[300] = 800;
		ata[301] = 900;
		ata[302] = 700;
		ata[303] = 800;
		ata[304] = 700;
		ata[305] = 900;
		ata[306] = 1450;
		ata[307] = 1900;
		ata[308] = 1000;
		ata[309] = 1380;
		ata[310] = 800;
		ata[311] = 700;
		ata[312] = 900;
		ata[313] = 1100;
		ata[314] = 1100;
		ata[315] = 1150;
		ata[316] = 1800;
		ata[317] = 1100;
		ata[318] = 1300;
		ata[319] = 700;
		ata[320] = 2000;
		ata[321] = 1200;
		ata[322] = 1500;
		ata[323] = 1300;
		ata[324] = 1000;
		ata[325] = 1800;
		ata[326] = 1200;
		ata[327] = 300;
		ata[328] = 600;
		ata[329] = 600;
		ata[330] = 600;
		ata[331] = 1200;
		ata[332] = 1800;
		ata[333] = 1600;
		ata[334] = 1800;
		ata[335] = 0;
		ata[336] = 1700;
		ata[337] = 1700;
		ata[338] = 700;
		ata[339] = 800;
		ata[340] = 900;
		ata[341] = 1400;
		ata[342] = 1000;
		ata[343] = 800;
		ata[344] = 1000;
		ata[345] = 1200;
		ata[346] = 800;
		ata[347] = 1300;
		ata[348] = 1600;
		ata[349] = 1650;
		ata[350] = 700;
		ata[351] = 700;
		ata[352] = 900;
		ata[353] = 700;
		ata[354] = 1000;
		ata[355] = 800;
		ata[356] = 700;
		ata[357] = 500;
		ata[358] = 700;
		ata[359] = 1300;
		ata[360] = 1400;
		ata[361] = 500;
		ata[362] = 2800;
		ata[363] = 800;
		ata[364] = 0;
		ata[365] = 600;
		ata[366] = 0;
		ata[367] = 1800;
		ata[368] = 3500;
		ata[369] = 0;
		ata[370] = 800;
		ata[371] = 0;
		ata[372] = 0;
		ata[373] = 0;
		ata[374] = 1700;
		ata[375] = 2800;
		ata[376] = 1600;
		ata[377] = 0;
		ata[378] = 0;
		ata[379] = 2000;
		ata[380] = 1600;
		ata[381] = 3200;
		ata[382] = 2700;
		ata[383] = 1300;
		ata[384] = 0;
		ata[385] = 1200;
		ata[386] = 0;
		ata[387] = 0;
		ata[388] = 0;
		ata[389] = 0;
		ata[390] = 0;
		ata[391] = 0;
		ata[392] = 0;
		ata[393] = 0;
		ata[394] = 0;
		ata[395] = 800;
		ata[396] = 1300;
		ata[397] = 1850;
		ata[398] = 0;
		ata[399] = 0;
		ata[400] = 0;
		ata[401] = 0;
		ata[402] = 0;
		ata[403] = 0;
		ata[404] = 0;
		ata[405] = 0;
		ata[406] = 0;
		ata[407] = 0;
		ata[408] = 0;
		ata[409] = 0;
		ata[410] = 1500;
		ata[411] = 1700;
		ata[412] = 1450;
		ata[413] = 100;
		ata[414] = 1000;
		ata[415] = 1750;
		ata[416] = 1800;
		ata[417] = 1850;
		ata[418] = 1800;
		ata[419] = 2900;
		ata[420] = 950;
		ata[421] = 1400;
		ata[422] = 2200;
		ata[423] = 1200;
		ata[424] = 1900;
		ata[425] = 1500;
		ata[426] = 2200;
		ata[427] = 1100;
		ata[428] = 2400;
		ata[429] = 2450;
		ata[430] = 1200;
		ata[431] = 500;
		ata[432] = 2400;
		ata[433] = 0;
		ata[434] = 0;
		ata[435] = 0;
		ata[436] = 2450;
		ata[437] = 0;
		ata[438] = 2800;
		ata[439] = 0;
		ata[440] = 1800;
		ata[441] = 1550;
		ata[442] = 1600;
		ata[443] = 2700;
		ata[444] = 300;
		ata[445] = 600;
		ata[446] = 500;
		ata[447] = 550;
		ata[448] = 600;
		ata[449] = 550;
		ata[450] = 0;
		ata[451] = 300;
		ata[452] = 900;
		ata[453] = 1000;
		ata[454] = 1500;
		// 4200 equals the sum of the attacks stored for the two fusion materials named in
		// text(455): 2700 at index 382 and 1500 at index 454. Nothing in this class computes that
		// sum; the value is a literal.
		ata[455] = 4200;
		ata[456] = 900;
		ata[457] = 1600;
		ata[458] = 2100;
		ata[459] = 0;
		ata[460] = 1600;
		ata[461] = 1850;
		ata[462] = 100;
		ata[463] = 500;
		ata[464] = 2000;
		ata[465] = 2100;
		ata[466] = 850;
		ata[467] = 1600;
		ata[468] = 1550;
		ata[469] = 750;
		ata[470] = 1200;
		ata[471] = 1600;
		ata[472] = 1500;
		ata[473] = 1900;
		ata[474] = 1800;
		ata[475] = 1500;
		ata[476] = 1800;
		ata[477] = 1800;
		ata[478] = 2150;
		ata[479] = 2500;
		ata[480] = 1900;
		ata[481] = 1900;
		ata[482] = 1300;
		ata[483] = 0;
		ata[484] = 1100;
		ata[485] = 1600;
		ata[486] = 2800;
		ata[487] = 1500;
		ata[488] = 0;
		ata[489] = 0;
		ata[490] = 300;
		ata[491] = 500;
		ata[492] = 2600;
		ata[493] = 3500;
		ata[494] = 0;
		ata[495] = 0;
		ata[496] = 0;
		ata[497] = 0;
		ata[498] = 0;
		// 4500 is the largest value written into this table. A caller that sizes a bar or a field
		// for attack can take this as the upper bound of the data here.
		ata[499] = 4500;
		ata[500] = 1400;
		ata[501] = 1700;
		ata[502] = 1500;
		ata[503] = 3500;
		ata[504] = 1300;
		ata[505] = 1950;
		ata[506] = 0;
		ata[507] = 0;
		ata[508] = 500;
		ata[509] = 700;
		ata[510] = 1600;
		ata[511] = 1500;
		ata[512] = 1800;
		ata[513] = 2000;
		ata[514] = 1200;
		ata[515] = 500;
		ata[516] = 2300;
		ata[517] = 2200;
		ata[518] = 1300;
		ata[519] = 1800;
		ata[520] = 850;
		ata[521] = 0;
		ata[522] = 0;
		ata[523] = 900;
		ata[524] = 850;
		ata[525] = 0;
		ata[526] = 2600;
		ata[527] = 3000;
		ata[528] = 2800;
		ata[529] = 0;
		ata[530] = 1600;
		ata[531] = 1500;
		ata[532] = 1700;
		ata[533] = 1700;
		ata[534] = 1500;
		ata[535] = 1500;
		ata[536] = 1150;
		ata[537] = 1200;
		ata[538] = 1100;
		ata[539] = 1000;
		ata[540] = 2350;
		ata[541] = 0;
		ata[542] = 3000;
		ata[543] = 0;
		ata[544] = 2050;
		ata[545] = 0;
		ata[546] = 3200;
		ata[547] = 0;
		ata[548] = 2550;
		ata[549] = 0;
		// i must lie within the array, or the read throws ArrayIndexOutOfBoundsException after
		// every slot has been written.
		return ata[i];
	}

    // ---- from BrivoLorInfo.9.java ----

    /**
     * Must hold an array of at least 550 elements before def(int) is called, and nothing in this
     * class assigns it. A null field throws NullPointerException on the first write. A shorter
     * array throws ArrayIndexOutOfBoundsException partway through the fill, after the lower
     * entries have already been overwritten.
     */
    // (declared above) int[] def;

    // Fills the defense table and returns the value stored at the given index.
    public int def(int id) {
        // Same pattern as ata: slots 0 to 549 are written, and then def[id] is returned. The two
        // tables pair by index, so index 0 gives attack 3000 in ata and defense 2500 here.
        def[0] = 2500;
        def[1] = 1000;
        def[2] = 1600;
        def[3] = 200;
        def[4] = 2100;
        def[5] = 2100;
        def[6] = 1200;
        def[7] = 700;
        def[8] = 800;
        def[9] = 800;
        def[10] = 900;
        def[11] = 900;
        def[12] = 700;
        def[13] = 900;
        def[14] = 800;
        def[15] = 1000;
        def[16] = 900;
        def[17] = 600;
        def[18] = 1250;
        def[19] = 800;
        def[20] = 1400;
        def[21] = 700;
        def[22] = 1500;
        def[23] = 700;
        def[24] = 900;
        def[25] = 500;
        def[26] = 2000;
        def[27] = 400;
        def[28] = 800;
        def[29] = 700;
        def[30] = 1000;
        def[31] = 800;
        def[32] = 700;
        def[33] = 1600;
        def[34] = 1000;
        def[35] = 900;
        def[36] = 1000;
        def[37] = 1100;
        def[38] = 800;
        def[39] = 0;
        def[40] = 0;
        def[41] = 0;
        def[42] = 0;
        def[43] = 0;
        def[44] = 0;
        def[45] = 0;
        def[46] = 0;
        def[47] = 0;
        def[48] = 0;
        def[49] = 0;
        def[50] = 0;
        def[51] = 0;
        def[52] = 0;
        def[53] = 0;
        def[54] = 0;
        def[55] = 0;
        def[56] = 0;
        def[57] = 0;
        def[58] = 0;
        def[59] = 0;
        def[60] = 0;
        def[61] = 2000;
        def[62] = 1400;
        def[63] = 1500;
        def[64] = 2500;
        def[65] = 1500;
        def[66] = 1200;
        def[67] = 2000;
        def[68] = 800;
        def[69] = 2000;
        def[70] = 1930;
        def[71] = 1300;
        def[72] = 1000;
        def[73] = 1200;
        def[74] = 600;
        def[75] = 500;
        def[76] = 1000;
        def[77] = 2000;
        def[78] = 1300;
        def[79] = 1300;
        def[80] = 1000;
        def[81] = 1400;
        def[82] = 400;
        def[83] = 900;
        def[84] = 1000;
        def[85] = 900;
        def[86] = 1300;
        def[87] = 0;
        def[88] = 0;
        def[89] = 0;
        def[90] = 0;
        def[91] = 0;
        def[92] = 0;
        def[93] = 0;
        def[94] = 0;
        def[95] = 0;
        def[96] = 0;
        def[97] = 0;
        def[98] = 0;
        def[99] = 0;
        def[100] = 0;
        def[101] = 1700;
        def[102] = 1300;
        def[103] = 1300;
        def[104] = 1200;
        def[105] = 300;
        def[106] = 1400;
        def[107] = 600;
        def[108] = 1600;
        def[109] = 500;
        def[110] = 1600;
        def[111] = 1800;
        def[112] = 1000;
        def[113] = 900;
        def[114] = 800;
        def[115] = 1400;
        def[116] = 1300;
        def[117] = 0;
        def[118] = 0;
        def[119] = 300;
        def[120] = 300;
        def[121] = 300;
        def[122] = 300;
        def[123] = 1000;
        def[124] = 2100;
        def[125] = 2350;
        def[126] = 800;
        def[127] = 2000;
        def[128] = 1200;
        def[129] = 1300;
        def[130] = 2000;
        def[131] = 0;
        def[132] = 1400;
        def[133] = 1000;
        def[134] = 800;
        def[135] = 1000;
        def[136] = 1000;
        def[137] = 2000;
        def[138] = 1700;
        def[139] = 0;
        def[140] = 1700;
        def[141] = 1500;
        def[142] = 1700;
        def[143] = 2200;
        def[144] = 1000;
        def[145] = 1400;
        def[146] = 800;
        def[147] = 1000;
        def[148] = 1600;
        def[149] = 2000;
        def[150] = 0;
        def[151] = 0;
        def[152] = 1200;
        def[153] = 800;
        def[154] = 0;
        def[155] = 1200;
        def[156] = 2000;
        def[157] = 1500;
        def[158] = 0;
        def[159] = 0;
        def[160] = 0;
        def[161] = 900;
        def[162] = 800;
        def[163] = 2400;
        def[164] = 1500;
        def[165] = 1200;
        def[166] = 1700;
        def[167] = 0;
        def[168] = 0;
        def[169] = 0;
        def[170] = 0;
        def[171] = 0;
        def[172] = 0;
        // Slot 173 holds 3000 while ata(173) holds 0. A record can be strong in one stat and zero
        // in the other, so neither table alone marks the creature records.
        def[173] = 3000;
        def[174] = 2800;
        def[175] = 2200;
        def[176] = 1800;
        def[177] = 1200;
        def[178] = 1200;
        def[179] = 1500;
        def[180] = 0;
        def[181] = 0;
        def[182] = 0;
        def[183] = 0;
        def[184] = 0;
        def[185] = 2000;
        def[186] = 2400;
        def[187] = 1200;
        def[188] = 0;
        def[189] = 1200;
        def[190] = 800;
        def[191] = 1550;
        def[192] = 1200;
        def[193] = 500;
        def[194] = 1200;
        def[195] = 0;
        def[196] = 0;
        def[197] = 0;
        def[198] = 0;
        def[199] = 1400;
        def[200] = 1150;
        def[201] = 1100;
        def[202] = 0;
        def[203] = 1300;
        def[204] = 1800;
        def[205] = 1700;
        def[206] = 0;
        def[207] = 0;
        def[208] = 1530;
        def[209] = 1800;
        def[210] = 2000;
        def[211] = 1200;
        def[212] = 900;
        def[213] = 1200;
        def[214] = 0;
        def[215] = 2300;
        def[216] = 600;
        def[217] = 1200;
        def[218] = 2000;
        def[219] = 1500;
        def[220] = 2030;
        def[221] = 2000;
        def[222] = 1500;
        def[223] = 450;
        def[224] = 800;
        def[225] = 800;
        def[226] = 1200;
        def[227] = 800;
        def[228] = 2000;
        def[229] = 1500;
        def[230] = 1100;
        def[231] = 900;
        def[232] = 1500;
        def[233] = 1500;
        // Slots 234 to 236 are 0, although ata gives these records 1500, 1600 and 1350 and niv
        // gives levels 3, 3 and 2.
        def[234] = 0;
        def[235] = 0;
        def[236] = 0;
        def[237] = 1100;
        def[238] = 1150;
        def[239] = 2000;
        def[240] = 1000;
        def[241] = 1550;
        def[242] = 1700;
        def[243] = 1000;
        def[244] = 1000;
        def[245] = 1800;
        def[246] = 1200;
        def[247] = 1900;
        def[248] = 1300;
        def[249] = 1000;
        def[250] = 1400;
        def[251] = 600;
        def[252] = 1800;
        def[253] = 0;
        def[254] = 0;
        def[255] = 0;
        def[256] = 0;
        def[257] = 0;
        def[258] = 0;
        def[259] = 0;
        def[260] = 700;
        def[261] = 1200;
        def[262] = 1100;
        def[263] = 1100;
        def[264] = 1600;
        def[265] = 800;
        def[266] = 0;
        def[267] = 1500;
        def[268] = 1200;
        def[269] = 1600;
        def[270] = 1200;
        def[271] = 1000;
        def[272] = 1600;
        def[273] = 800;
        def[274] = 1000;
        def[275] = 600;
        def[276] = 0;
        def[277] = 0;
        def[278] = 0;
        def[279] = 0;
        def[280] = 1000;
        def[281] = 900;
        def[282] = 1000;
        def[283] = 1500;
        def[284] = 200;
        def[285] = 600;
        def[286] = 800;
        def[287] = 1460;
        def[288] = 1700;
        def[289] = 1400;
        def[290] = 700;
        def[291] = 500;
        def[292] = 0;
        def[293] = 700;
        def[294] = 1000;
        def[295] = 0;
        def[296] = 500;
        def[297] = 400;
        def[298] = 600;
        def[299] = 600;
        def[300] = 600;
        def[301] = 1200;
        def[302] = 500;
        def[303] = 900;
        def[304] = 500;
        def[305] = 1300;
        def[306] = 1000;
        def[307] = 1700;
        def[308] = 500;
        def[309] = 1530;
        def[310] = 1000;
        def[311] = 900;
        def[312] = 500;
        def[313] = 1000;
        def[314] = 900;
        def[315] = 2150;
        def[316] = 1500;
        def[317] = 1500;
        def[318] = 1200;
        def[319] = 900;
        def[320] = 1300;
        def[321] = 900;
        def[322] = 1200;
        def[323] = 1000;
        def[324] = 800;
        def[325] = 2000;
        def[326] = 1000;
        def[327] = 400;
        def[328] = 600;
        def[329] = 800;
        def[330] = 600;
        def[331] = 1700;
        def[332] = 1500;
        def[333] = 1400;
        def[334] = 1500;
        def[335] = 0;
        def[336] = 1400;
        def[337] = 1700;
        def[338] = 700;
        def[339] = 500;
        def[340] = 300;
        def[341] = 1200;
        def[342] = 1000;
        def[343] = 1000;
        def[344] = 1000;
        def[345] = 1000;
        def[346] = 1300;
        def[347] = 1000;
        def[348] = 1200;
        def[349] = 1600;
        def[350] = 700;
        def[351] = 600;
        def[352] = 700;
        def[353] = 1300;
        def[354] = 1200;
        def[355] = 900;
        def[356] = 800;
        def[357] = 800;
        def[358] = 1700;
        def[359] = 1300;
        def[360] = 700;
        def[361] = 700;
        def[362] = 1500;
        def[363] = 600;
        def[364] = 0;
        def[365] = 300;
        def[366] = 0;
        def[367] = 2000;
        def[368] = 2000;
        def[369] = 0;
        def[370] = 1200;
        def[371] = 0;
        def[372] = 0;
        def[373] = 0;
        def[374] = 1500;
        def[375] = 3000;
        def[376] = 1300;
        def[377] = 0;
        def[378] = 0;
        def[379] = 1700;
        def[380] = 1800;
        def[381] = 2500;
        def[382] = 2000;
        def[383] = 1200;
        def[384] = 0;
        def[385] = 600;
        def[386] = 0;
        def[387] = 0;
        def[388] = 0;
        def[389] = 0;
        def[390] = 0;
        def[391] = 0;
        def[392] = 0;
        def[393] = 0;
        def[394] = 0;
        def[395] = 1200;
        def[396] = 1000;
        def[397] = 1300;
        def[398] = 0;
        def[399] = 0;
        def[400] = 0;
        def[401] = 0;
        def[402] = 0;
        def[403] = 0;
        def[404] = 0;
        def[405] = 0;
        def[406] = 0;
        def[407] = 2100;
        def[408] = 0;
        def[409] = 0;
        def[410] = 1200;
        def[411] = 1000;
        def[412] = 1200;
        def[413] = 2000;
        def[414] = 2100;
        def[415] = 1000;
        def[416] = 1000;
        def[417] = 800;
        def[418] = 1300;
        def[419] = 2450;
        def[420] = 1400;
        def[421] = 1200;
        def[422] = 1800;
        def[423] = 1300;
        def[424] = 1500;
        def[425] = 1200;
        def[426] = 1800;
        def[427] = 800;
        def[428] = 1000;
        def[429] = 1500;
        def[430] = 700;
        def[431] = 400;
        def[432] = 2000;
        def[433] = 0;
        def[434] = 0;
        def[435] = 0;
        def[436] = 2550;
        def[437] = 0;
        def[438] = 2600;
        def[439] = 0;
        def[440] = 1500;
        def[441] = 1800;
        def[442] = 1500;
        def[443] = 1500;
        def[444] = 250;
        def[445] = 700;
        def[446] = 700;
        def[447] = 500;
        def[448] = 550;
        def[449] = 500;
        def[450] = 0;
        def[451] = 400;
        def[452] = 400;
        def[453] = 700;
        def[454] = 1700;
        // 3700 equals the sum of the defenses stored for the materials named in text(455): 2000 at
        // index 382 and 1700 at index 454. As in ata, it is written as a literal.
        def[455] = 3700;
        def[456] = 800;
        def[457] = 1200;
        def[458] = 1800;
        def[459] = 0;
        def[460] = 1900;
        def[461] = 0;
        def[462] = 2100;
        def[463] = 2500;
        def[464] = 1900;
        def[465] = 1600;
        def[466] = 900;
        def[467] = 1800;
        def[468] = 1650;
        def[469] = 600;
        def[470] = 900;
        def[471] = 800;
        def[472] = 1800;
        def[473] = 2200;
        def[474] = 1500;
        def[475] = 1100;
        def[476] = 600;
        def[477] = 1500;
        def[478] = 1950;
        def[479] = 2300;
        def[480] = 1400;
        def[481] = 1700;
        def[482] = 1500;
        def[483] = 3000;
        def[484] = 1000;
        def[485] = 1500;
        def[486] = 2100;
        def[487] = 1000;
        def[488] = 0;
        def[489] = 0;
        def[490] = 200;
        def[491] = 400;
        def[492] = 2500;
        def[493] = 3000;
        def[494] = 2000;
        def[495] = 0;
        def[496] = 0;
        def[497] = 0;
        def[498] = 0;
        def[499] = 3800;
        def[500] = 1700;
        def[501] = 1600;
        def[502] = 1800;
        // 3850 is the largest value written into this table, held by the record whose text
        // requires the three cards at 500 to 502.
        def[503] = 3850;
        def[504] = 1400;
        def[505] = 2100;
        def[506] = 0;
        def[507] = 0;
        def[508] = 400;
        def[509] = 500;
        def[510] = 1800;
        def[511] = 800;
        def[512] = 2000;
        def[513] = 700;
        def[514] = 1500;
        def[515] = 2000;
        def[516] = 0;
        def[517] = 1500;
        def[518] = 0;
        def[519] = 1600;
        def[520] = 1800;
        def[521] = 0;
        def[522] = 0;
        def[523] = 400;
        def[524] = 800;
        def[525] = 0;
        def[526] = 1900;
        def[527] = 2300;
        def[528] = 2400;
        def[529] = 0;
        def[530] = 1200;
        def[531] = 1600;
        def[532] = 1650;
        def[533] = 1650;
        def[534] = 1600;
        def[535] = 1600;
        def[536] = 900;
        def[537] = 1000;
        def[538] = 900;
        def[539] = 1100;
        def[540] = 2150;
        def[541] = 0;
        def[542] = 2500;
        def[543] = 0;
        def[544] = 2500;
        def[545] = 0;
        def[546] = 1800;
        def[547] = 0;
        def[548] = 2150;
        def[549] = 0;
        // id must lie within the array, or the read throws ArrayIndexOutOfBoundsException once the
        // fill has finished.
        return def[id];
    }

    // ---- from BrivoLorInfo.10.java ----

    // Attack
    // (declared above) int[] ata;
    // Attribute
    // (declared above) String[] atri;
    // Defense
    // (declared above) int[] def;
    // Level
    // (declared above) int[] niv;
    // Names Duel Pro
    // (declared above) String[] nom;
    // (declared above) String[] tip;
    // (declared above) String[] todastexto;


    public int niv(int n) {

        // Ten assignments per line, covering slots 0 to 549. Level 0 marks the same records that
        // ata stores as 0 in runs such as 39 to 60. Creature levels go from 1 up to 12, at slot
        // 499.
        niv[0] = 8; niv[1] = 4; niv[2] = 5; niv[3] = 1; niv[4] = 7; niv[5] = 7; niv[6] = 4; niv[7] = 2; niv[8] = 3; niv[9] = 3;
        niv[10] = 3; niv[11] = 4; niv[12] = 3; niv[13] = 3; niv[14] = 3; niv[15] = 3; niv[16] = 3; niv[17] = 2; niv[18] = 4; niv[19] = 3;
        niv[20] = 4; niv[21] = 3; niv[22] = 4; niv[23] = 2; niv[24] = 3; niv[25] = 2; niv[26] = 4; niv[27] = 2; niv[28] = 3; niv[29] = 3;
        niv[30] = 3; niv[31] = 3; niv[32] = 3; niv[33] = 3; niv[34] = 3; niv[35] = 3; niv[36] = 3; niv[37] = 4; niv[38] = 3; niv[39] = 0;
        niv[40] = 0; niv[41] = 0; niv[42] = 0; niv[43] = 0; niv[44] = 0; niv[45] = 0; niv[46] = 0; niv[47] = 0; niv[48] = 0; niv[49] = 0;
        niv[50] = 0; niv[51] = 0; niv[52] = 0; niv[53] = 0; niv[54] = 0; niv[55] = 0; niv[56] = 0; niv[57] = 0; niv[58] = 0; niv[59] = 0;
        niv[60] = 0; niv[61] = 4; niv[62] = 4; niv[63] = 4; niv[64] = 7; niv[65] = 5; niv[66] = 4; niv[67] = 3; niv[68] = 4; niv[69] = 7;
        niv[70] = 5; niv[71] = 4; niv[72] = 3; niv[73] = 3; niv[74] = 2; niv[75] = 3; niv[76] = 3; niv[77] = 4; niv[78] = 3; niv[79] = 4;
        niv[80] = 4; niv[81] = 3; niv[82] = 2; niv[83] = 3; niv[84] = 4; niv[85] = 3; niv[86] = 3; niv[87] = 0; niv[88] = 0; niv[89] = 0;
        niv[90] = 0; niv[91] = 0; niv[92] = 0; niv[93] = 0; niv[94] = 0; niv[95] = 0; niv[96] = 0; niv[97] = 0; niv[98] = 0; niv[99] = 0;
        niv[100] = 0; niv[101] = 6; niv[102] = 5; niv[103] = 4; niv[104] = 4; niv[105] = 1; niv[106] = 5; niv[107] = 2; niv[108] = 5; niv[109] = 2;
        niv[110] = 5; niv[111] = 5; niv[112] = 4; niv[113] = 3; niv[114] = 3; niv[115] = 4; niv[116] = 5; niv[117] = 0; niv[118] = 0; niv[119] = 1;
        niv[120] = 1; niv[121] = 1; niv[122] = 1; niv[123] = 3; niv[124] = 7; niv[125] = 8; niv[126] = 4; niv[127] = 6; niv[128] = 4; niv[129] = 4;
        niv[130] = 4; niv[131] = 0; niv[132] = 6; niv[133] = 4; niv[134] = 4; niv[135] = 4; niv[136] = 4; niv[137] = 5; niv[138] = 6; niv[139] = 0;
        niv[140] = 4; niv[141] = 4; niv[142] = 5; niv[143] = 6; niv[144] = 4; niv[145] = 4; niv[146] = 4; niv[147] = 4; niv[148] = 4; niv[149] = 6;
        niv[150] = 0; niv[151] = 0; niv[152] = 4; niv[153] = 4; niv[154] = 0; niv[155] = 4; niv[156] = 4; niv[157] = 4; niv[158] = 0; niv[159] = 0;
        niv[160] = 0; niv[161] = 4; niv[162] = 4; niv[163] = 7; niv[164] = 3; niv[165] = 4; niv[166] = 6; niv[167] = 0; niv[168] = 0; niv[169] = 0;
        niv[170] = 0; niv[171] = 0; niv[172] = 0; niv[173] = 5; niv[174] = 7; niv[175] = 5; niv[176] = 4; niv[177] = 3; niv[178] = 3; niv[179] = 4;
        niv[180] = 0; niv[181] = 0; niv[182] = 0; niv[183] = 0; niv[184] = 0; niv[185] = 8; niv[186] = 8; niv[187] = 4; niv[188] = 0; niv[189] = 4;
        niv[190] = 3; niv[191] = 5; niv[192] = 6; niv[193] = 3; niv[194] = 4; niv[195] = 0; niv[196] = 0; niv[197] = 0; niv[198] = 0; niv[199] = 4;
        niv[200] = 4; niv[201] = 4; niv[202] = 0; niv[203] = 5; niv[204] = 6; niv[205] = 6; niv[206] = 0; niv[207] = 0; niv[208] = 5; niv[209] = 6;
        niv[210] = 7; niv[211] = 4; niv[212] = 4; niv[213] = 4; niv[214] = 0; niv[215] = 7; niv[216] = 3; niv[217] = 4; niv[218] = 6; niv[219] = 4;
        niv[220] = 6; niv[221] = 6; niv[222] = 5; niv[223] = 2; niv[224] = 3; niv[225] = 4; niv[226] = 4; niv[227] = 4; niv[228] = 6; niv[229] = 5;
        niv[230] = 4; niv[231] = 4; niv[232] = 4; niv[233] = 4; niv[234] = 3; niv[235] = 3; niv[236] = 2; niv[237] = 4; niv[238] = 4; niv[239] = 6;
        niv[240] = 4; niv[241] = 4; niv[242] = 6; niv[243] = 4; niv[244] = 4; niv[245] = 6; niv[246] = 4; niv[247] = 6; niv[248] = 5; niv[249] = 4;
        niv[250] = 5; niv[251] = 4; niv[252] = 5; niv[253] = 0; niv[254] = 0; niv[255] = 0; niv[256] = 0; niv[257] = 0; niv[258] = 0; niv[259] = 0;
        niv[260] = 3; niv[261] = 4; niv[262] = 4; niv[263] = 3; niv[264] = 6; niv[265] = 4; niv[266] = 0; niv[267] = 4; niv[268] = 5; niv[269] = 5;
        niv[270] = 4; niv[271] = 4; niv[272] = 5; niv[273] = 4; niv[274] = 4; niv[275] = 2; niv[276] = 0; niv[277] = 0; niv[278] = 0; niv[279] = 0;
        niv[280] = 3; niv[281] = 3; niv[282] = 3; niv[283] = 4; niv[284] = 1; niv[285] = 2; niv[286] = 3; niv[287] = 5; niv[288] = 5; niv[289] = 5;
        niv[290] = 3; niv[291] = 2; niv[292] = 0; niv[293] = 2; niv[294] = 3; niv[295] = 0; niv[296] = 2; niv[297] = 2; niv[298] = 2; niv[299] = 2;
        niv[300] = 2; niv[301] = 3; niv[302] = 2; niv[303] = 3; niv[304] = 2; niv[305] = 4; niv[306] = 4; niv[307] = 6; niv[308] = 3; niv[309] = 5;
        niv[310] = 3; niv[311] = 3; niv[312] = 2; niv[313] = 3; niv[314] = 3; niv[315] = 5; niv[316] = 5; niv[317] = 4; niv[318] = 4; niv[319] = 3;
        niv[320] = 5; niv[321] = 3; niv[322] = 4; niv[323] = 4; niv[324] = 3; niv[325] = 6; niv[326] = 4; niv[327] = 1; niv[328] = 2; niv[329] = 2;
        niv[330] = 2; niv[331] = 5; niv[332] = 5; niv[333] = 5; niv[334] = 5; niv[335] = 0; niv[336] = 5; niv[337] = 5; niv[338] = 2; niv[339] = 2;
        niv[340] = 2; niv[341] = 4; niv[342] = 3; niv[343] = 3; niv[344] = 3; niv[345] = 4; niv[346] = 3; niv[347] = 4; niv[348] = 4; niv[349] = 4;
        niv[350] = 2; niv[351] = 2; niv[352] = 3; niv[353] = 2; niv[354] = 4; niv[355] = 3; niv[356] = 3; niv[357] = 2; niv[358] = 4; niv[359] = 4;
        niv[360] = 3; niv[361] = 2; niv[362] = 8; niv[363] = 2; niv[364] = 0; niv[365] = 2; niv[366] = 0; niv[367] = 6; niv[368] = 8; niv[369] = 0;
        niv[370] = 3; niv[371] = 0; niv[372] = 0; niv[373] = 0; niv[374] = 4; niv[375] = 8; niv[376] = 5; niv[377] = 0; niv[378] = 0; niv[379] = 6;
        niv[380] = 5; niv[381] = 9; niv[382] = 7; niv[383] = 4; niv[384] = 0; niv[385] = 5; niv[386] = 0; niv[387] = 0; niv[388] = 0; niv[389] = 0;
        niv[390] = 0; niv[391] = 0; niv[392] = 0; niv[393] = 0; niv[394] = 0; niv[395] = 3; niv[396] = 4; niv[397] = 5; niv[398] = 0; niv[399] = 0;
        niv[400] = 0; niv[401] = 0; niv[402] = 0; niv[403] = 0; niv[404] = 0; niv[405] = 0; niv[406] = 0; niv[407] = 4; niv[408] = 0; niv[409] = 0;
        niv[410] = 4; niv[411] = 4; niv[412] = 4; niv[413] = 4; niv[414] = 4; niv[415] = 4; niv[416] = 4; niv[417] = 4; niv[418] = 5; niv[419] = 8;
        niv[420] = 4; niv[421] = 4; niv[422] = 6; niv[423] = 4; niv[424] = 5; niv[425] = 4; niv[426] = 6; niv[427] = 3; niv[428] = 5; niv[429] = 5;
        niv[430] = 3; niv[431] = 2; niv[432] = 7; niv[433] = 0; niv[434] = 0; niv[435] = 0; niv[436] = 8; niv[437] = 0; niv[438] = 8; niv[439] = 0;
        niv[440] = 5; niv[441] = 5; niv[442] = 3; niv[443] = 8; niv[444] = 1; niv[445] = 2; niv[446] = 2; niv[447] = 2; niv[448] = 2; niv[449] = 2;
        niv[450] = 0; niv[451] = 1; niv[452] = 2; niv[453] = 3; niv[454] = 4; niv[455] = 9; niv[456] = 3; niv[457] = 4; niv[458] = 6; niv[459] = 0;
        niv[460] = 4; niv[461] = 4; niv[462] = 1; niv[463] = 5; niv[464] = 6; niv[465] = 6; niv[466] = 3; niv[467] = 4; niv[468] = 5; niv[469] = 2;
        niv[470] = 3; niv[471] = 4; niv[472] = 5; niv[473] = 6; niv[474] = 5; niv[475] = 4; niv[476] = 4; niv[477] = 5; niv[478] = 6; niv[479] = 7;
        niv[480] = 5; niv[481] = 6; niv[482] = 4; niv[483] = 5; niv[484] = 4; niv[485] = 5; niv[486] = 7; niv[487] = 4; niv[488] = 0; niv[489] = 0;
        // Slot 499 holds 12, the highest level written. The same record has the highest attack in
        // ata, 4500.
        niv[490] = 1; niv[491] = 2; niv[492] = 8; niv[493] = 8; niv[494] = 3; niv[495] = 0; niv[496] = 0; niv[497] = 0; niv[498] = 0; niv[499] = 12;
        niv[500] = 4; niv[501] = 4; niv[502] = 4; niv[503] = 8; niv[504] = 4; niv[505] = 6; niv[506] = 0; niv[507] = 0; niv[508] = 2; niv[509] = 3;
        niv[510] = 4; niv[511] = 4; niv[512] = 6; niv[513] = 5; niv[514] = 4; niv[515] = 4; niv[516] = 4; niv[517] = 4; niv[518] = 4; niv[519] = 4;
        niv[520] = 4; niv[521] = 0; niv[522] = 0; niv[523] = 2; niv[524] = 3; niv[525] = 0; niv[526] = 7; niv[527] = 8; niv[528] = 8; niv[529] = 0;
        niv[530] = 4; niv[531] = 4; niv[532] = 4; niv[533] = 4;niv[534] = 4; niv[535] = 4; niv[536] = 3; niv[537] = 4; niv[538] = 3; niv[539] = 4;
        niv[540] = 7; niv[541] = 0; niv[542] = 8; niv[543] = 0; niv[544] = 7; niv[545] = 0; niv[546] = 8; niv[547] = 0; niv[548] = 7; niv[549] = 0;

        // n must lie within the array, or ArrayIndexOutOfBoundsException is thrown after all the
        // writes.
        return niv[n];
    }

    /**
     * Finds name in nom, then returns ata, def or niv at that index for id 0, 1 or 2. It reads the
     * arrays directly and does not call the getters, so nom(int) and the table for the chosen id
     * must each have run since inicializar. Otherwise the search misses, or the value is a 0 left
     * over from allocation. Example: after nom(0) and ata(0), mostrardato(0, "Dragon blanco de
     * ojos azules") returns 3000.
     */
    public int mostrardato(int id, String name) {
        // -1 stands for "not found", since any real index is 0 or more.
        int cartasite = -1;
        // Scans up to nom.length, so slots past 549, if the array is longer, are compared too.
        // name must not be null: unless nom has length 0, name.equals throws NullPointerException
        // on the first pass.
        for (int i = 0; i < nom.length; i++) {
            // Calling equals on name rather than on nom[i] means null slots in nom are skipped
            // instead of throwing. The comparison is exact, so letter case, accents and trailing
            // spaces must all match.
            if (name.equals(nom[i])) {
                cartasite = i ;
                // Stops at the first match, so if two slots held the same name, the lower index
                // would win.
                break;
            }
        }
        // Unknown name: nothing to show
        if (cartasite < 0) {
            // This 0 looks the same as a real stored 0, such as the attack of index 39 or the
            // level of any level-0 record. A caller that must tell them apart needs numeracion
            // plus a check of nom at the returned index.
            return 0;
        }
        int mostrar= 0;
        // The three checks are separate ifs. Any id other than 0, 1 or 2 leaves mostrar at 0, the
        // same result as a missing name.
        if (id == 0) {
            mostrar = ata[cartasite];
        }
        if (id == 1) {
            mostrar = def[cartasite];
        }
        if (id == 2) {
            mostrar = niv[cartasite];
        }
        // Returns the raw stored value. Nothing here adjusts it for effects, so a field card in
        // text(45) that raises some kinds by 200 does not change what comes back.
        return mostrar;
    }

    /**
     * Uses the same name search as mostrardato but returns a String: tip for id 0, atri for id 1,
     * and the current content of todastexto for id 2. With id 2 the language depends on which of
     * text, textingles and textportugues ran last. The result is null if none of them has run
     * since inicializar.
     */
    public String mostrardetalle(int id, String name) {
        int cartasite = -1;
        for (int i = 0; i < nom.length; i++) {
            if (name.equals(nom[i])) {
                cartasite = i ;
                break;
            }
        }
        // The empty string is the answer for an unknown name, and also for an id outside 0 to 2,
        // since none of the ifs below then replaces it.
        String mostrar="";
        // Unknown name: nothing to show
        if (cartasite < 0) {
            return mostrar;
        }
        // tip[cartasite] is still null if tip(int) has not run since inicializar, so a name that
        // is found can still yield null rather than a label.
        if (id == 0) {
            mostrar = tip[cartasite];
        }
        if (id == 1) {
            mostrar = atri[cartasite];
        }
        if (id == 2) {
            // Reads the shared text array at the found index. Example: after nom(0) and text(0),
            // mostrardetalle(2, "Dragon blanco de ojos azules") returns Sin Efecto, because index
            // 0 has no line of its own in text.
            mostrar = todastexto[cartasite];
        }
        return mostrar;
    }

    /**
     * Returns the index of name in nom, which every getter in this class accepts. An unknown name
     * also returns 0, and 0 is the valid index of Dragon blanco de ojos azules. A result of 0
     * therefore shows a match only when name equals nom[0].
     */
    public int numeracion(String name) {
        // Starts at 0 rather than -1, so a miss falls through and is reported as index 0.
        int cartasite = 0;
        for (int i = 0; i < nom.length; i++) {
            // The comparison is exact and is skipped for null slots, so before nom(int) has run
            // every search ends with the default 0.
            if (name.equals(nom[i])) {
                cartasite = i;
                break;
            }
        }
        // The index is returned without a bounds check against the other tables. It is at most
        // nom.length minus one, which matches them only because inicializar gives all eight arrays
        // the same length.
        return cartasite;
    }
}
