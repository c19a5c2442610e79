package com.brivolor.maallasia;

/**
 * Parallel arrays: index i in every array describes the card named nom[i], so they must stay
 * aligned and at least as long as nom.
 */
public class BrivoLorInfo {

    // Attack
    int[] ata;
    // Attribute
    String[] atri;
    // Defense
    int[] def;
    // Level
    int[] niv;
    // Names Duel Pro
    String[] nom;
    String[] tip;
    String[] todastexto;


    /**
     * Refills the whole level table on every call, then returns entry n; for example niv(0) gives
     * 8 and niv(499) gives 12.
     */
    public int niv(int n) {

        // Writes indexes 0 to 549, so niv needs length 550 or more or this throws
        // ArrayIndexOutOfBoundsException. Any other change to niv is overwritten the next time
        // this runs.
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
        niv[490] = 1; niv[491] = 2; niv[492] = 8; niv[493] = 8; niv[494] = 3; niv[495] = 0; niv[496] = 0; niv[497] = 0; niv[498] = 0; niv[499] = 12;
        niv[500] = 4; niv[501] = 4; niv[502] = 4; niv[503] = 8; niv[504] = 4; niv[505] = 6; niv[506] = 0; niv[507] = 0; niv[508] = 2; niv[509] = 3;
        niv[510] = 4; niv[511] = 4; niv[512] = 6; niv[513] = 5; niv[514] = 4; niv[515] = 4; niv[516] = 4; niv[517] = 4; niv[518] = 4; niv[519] = 4;
        niv[520] = 4; niv[521] = 0; niv[522] = 0; niv[523] = 2; niv[524] = 3; niv[525] = 0; niv[526] = 7; niv[527] = 8; niv[528] = 8; niv[529] = 0;
        niv[530] = 4; niv[531] = 4; niv[532] = 4; niv[533] = 4;niv[534] = 4; niv[535] = 4; niv[536] = 3; niv[537] = 4; niv[538] = 3; niv[539] = 4;
        niv[540] = 7; niv[541] = 0; niv[542] = 8; niv[543] = 0; niv[544] = 7; niv[545] = 0; niv[546] = 8; niv[547] = 0; niv[548] = 7; niv[549] = 0;

        // An n outside the array bounds throws rather than returning a default.
        return niv[n];
    }

    /**
     * id selects the stat: 0 is attack, 1 is defense, 2 is level. Any other id gives 0, the same
     * result as an unknown name.
     */
    public int mostrardato(int id, String name) {
        int cartasite = -1;
        // Linear search where the first match wins, so a duplicate name always resolves to its
        // lowest index. A null name throws NullPointerException, but null entries in nom simply
        // never match.
        for (int i = 0; i < nom.length; i++) {
            if (name.equals(nom[i])) {
                cartasite = i ;
                break;
            }
        }
        // Unknown name: nothing to show
        if (cartasite < 0) {
            return 0;
        }
        int mostrar= 0;
        if (id == 0) {
            mostrar = ata[cartasite];
        }
        if (id == 1) {
            mostrar = def[cartasite];
        }
        if (id == 2) {
            // Reads niv directly without calling niv(int), so it returns whatever the table holds
            // at that moment.
            mostrar = niv[cartasite];
        }
        return mostrar;
    }

    /**
     * id selects the text: 0 is tip, 1 is atri, 2 is todastexto. Any other id or an unknown name
     * gives an empty string. A null entry in the chosen array is returned as null.
     */
    public String mostrardetalle(int id, String name) {
        int cartasite = -1;
        for (int i = 0; i < nom.length; i++) {
            if (name.equals(nom[i])) {
                cartasite = i ;
                break;
            }
        }
        String mostrar="";
        // Unknown name: nothing to show
        if (cartasite < 0) {
            return mostrar;
        }
        if (id == 0) {
            mostrar = tip[cartasite];
        }
        if (id == 1) {
            mostrar = atri[cartasite];
        }
        if (id == 2) {
            mostrar = todastexto[cartasite];
        }
        return mostrar;
    }

    /**
     * Returns the index of the first card whose name equals name. An unknown name also yields 0,
     * which cannot be told apart from a match on the card at index 0.
     */
    public int numeracion(String name) {
        // Starts at 0 rather than -1, so a missing name falls through to index 0.
        int cartasite = 0;
        for (int i = 0; i < nom.length; i++) {
            if (name.equals(nom[i])) {
                cartasite = i;
                break;
            }
        }
        return cartasite;
    }

}
