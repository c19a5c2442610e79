package com.brivolor.maallasia;

/**
 * Holds per-card data as parallel arrays that all share one index: the card number, from 0 up to
 * duel.totcartas minus 1. Every array stays null until inicializar() runs, so any access before
 * that throws a NullPointerException.
 */
public class BrivoLorInfo {
    int []ata;
    String[] nom;
    
    String[] atri;
    String[] tip;
    /**
     * Holds Android drawable resource ids, one per card index. Only carta() fills it, and it does
     * so on every call, so reading it directly before the first carta() call gives zeros.
     */
    int[] recursos_cartas;
    int[] def;
    int[] niv;
	String[] todastexto;
	
	int t=0;
	
	/**
	 * This object is read here only for its totcartas count, which sizes every array below.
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
	// All eight arrays must get the same length, because code that walks one of them by card index
	// reads the others at that same index.
	atri=new String[duel.totcartas];
    tip=new String[duel.totcartas];
    nom=new String[duel.totcartas];
    todastexto=new String[duel.totcartas];
    ata=new int[duel.totcartas];
    def=new int[duel.totcartas];
    niv=new int[duel.totcartas];
    recursos_cartas=new int[duel.totcartas];
    }
    // Fills the card image table and returns the drawable of card n.
    public int carta(int n){
    	// The table is offset by one: index i holds drawable n(i+1). For example, index 0 holds
    	// n1, index 19 holds n20 and index 549 holds n550. Adding a card means adding both a new
    	// drawable and a new line here at the next index.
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
		recursos_cartas[19]=R.drawable.n20;
		
		// The blank lines only group the writes in sets of twenty. They carry no meaning, and the
		// index keeps rising by one across them.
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
	
	recursos_cartas[540]=R.drawable.n541;
	recursos_cartas[541]=R.drawable.n542;
	recursos_cartas[542]=R.drawable.n543;
	recursos_cartas[543]=R.drawable.n544;
	recursos_cartas[544]=R.drawable.n545;
	recursos_cartas[545]=R.drawable.n546;
	recursos_cartas[546]=R.drawable.n547;
	recursos_cartas[547]=R.drawable.n548;
	recursos_cartas[548]=R.drawable.n549;
	// This is the last index written, so indexes 0 to 549 are the only ones that carry a real
	// drawable id. If totcartas is larger than 550, the slots from 550 upward keep the default
	// value 0.
	recursos_cartas[549]=R.drawable.n550;
	
	
	// n must be from 0 to recursos_cartas.length minus 1. A negative n, or one at or past the
	// length, throws ArrayIndexOutOfBoundsException. An n from 550 up to the length returns 0
	// rather than a drawable id, and Android treats 0 as "no resource".
	return recursos_cartas[n];
    }
}
