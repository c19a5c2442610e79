package com.brivolor.maallasia;

/**
 * Lookup table from a card number (0 to 549) to the card's attribute, or to its kind for magic and
 * trap cards.
 */
public class BrivoLorInfo {

    //Atributos de una carta
    String [] atri;

    /**
     * Returns the string stored for card number numCarta, after refilling the whole table. The
     * values come from a fixed set: "Luz", "Tierra", "Fuego", "Oscuridad", "Agua", "Viento",
     * "Magica", "Trampa". Matching is by exact text, so case matters. For example, atri(2) gives
     * "Fuego" and atri(44) gives "Trampa".
     */
    public String atri(int numCarta){

        // Every call rewrites all 550 entries, 0 through 549, before reading one. So any change
        // another caller made to the shared field is undone here, and each lookup costs 550
        // stores. A card's entry depends only on its explicit index, not on where the line sits.
        // If the same index is written twice, the later assignment wins without any warning.
        atri[0] = "Luz"; atri[1] = "Tierra"; atri[2] =  "Fuego"; atri[3] =  "Oscuridad"; atri[4] =  "Oscuridad"; atri[5] =  "Tierra";
        atri[6] = "Tierra"; atri[7] = "Tierra"; atri[8] = "Tierra"; atri[9] = "Tierra"; atri[10] = "Tierra"; atri[11] = "Oscuridad";
        atri[12] = "Oscuridad"; atri[13] = "Oscuridad"; atri[14] = "Fuego"; atri[15] = "Fuego"; atri[16] = "Tierra"; atri[17] = "Tierra";
        atri[18] = "Oscuridad"; atri[19] = "Oscuridad";

        atri[20] = "Luz"; atri[21] = "Tierra"; atri[22] = "Agua"; atri[23] = "Viento"; atri[24] = "Luz"; atri[25] = "Fuego";
        atri[26] = "Agua"; atri[27] = "Tierra"; atri[28] = "Oscuridad"; atri[29] = "Tierra"; atri[30] = "Tierra"; atri[31] = "Agua";
        atri[32] = "Agua"; atri[33] = "Tierra"; atri[34] = "Luz"; atri[35] = "Oscuridad"; atri[36] = "Tierra"; atri[37] = "Tierra";
        atri[38] = "Viento";

        // The same table also holds "Magica" and "Trampa". So a returned value is either one of
        // six attribute names or one of these two kinds. Callers that treat the result as an
        // attribute must handle these two values separately.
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

        atri[195] = "Trampa"; atri[196] = "Trampa";atri[197] = "Trampa";atri[198] = "Trampa";

        atri[199] = "Oscuridad";

        atri[200] = "Fuego"; atri[201] = "Fuego";

        atri[202] = "Trampa";

        atri[203] = "Fuego"; atri[204] = "Fuego";

        atri[205] = "Oscuridad";

        atri[206] = "Trampa"; atri[207] = "Trampa";

        atri[208] = "Oscuridad";

        atri[209] = "Fuego";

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

        atri[540] = "Agua";

        atri[541] = "Magica";

        atri[542] = "Tierra";

        atri[543] = "Magica";

        atri[544] = "luz";

        atri[545] = "Magica";

        atri[546] = "Oscuridad";

        atri[547] = "Magica";

        atri[548] = "Oscuridad";
        atri[549] = "Magica";

            // numCarta must be from 0 up to the array length minus one. Anything negative or too
            // large throws ArrayIndexOutOfBoundsException. If the array has more than 550 slots,
            // numbers past 549 return whatever those slots already held, because this method never
            // sets them.
            return atri[numCarta];
    }

}
