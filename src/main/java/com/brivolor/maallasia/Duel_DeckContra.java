/*
 * Fills a duel deck from one of 22 fixed lists chosen by cual, writing into arrays held by the
 * shared BrivoLor object. Each list is a run of indices into duels.tonombres, and the strings
 * found there are copied slot by slot into duels.abuelos. Some lists also put one to four strings
 * into duels.abudeckfs. Both arrays are cleared first; then only abuelos is shuffled over the
 * slots its list fills, and a second pass swaps chosen strings into fixed low position ranges.
 * duels.tonombres is only read, so it must already hold its strings when deckcontra is called.
 */
package com.brivolor.maallasia;

/**
 * Holds no fields, so nothing is kept between calls. Every input arrives through the BrivoLor
 * argument, and every result is left in that object's abuelos and abudeckfs arrays for the caller
 * to read after deckcontra returns.
 */
public class Duel_DeckContra implements FDeckContra {
    /**
     * Builds list cual, 0 to 21. Every if is tested in turn, but at most one matches. For cual
     * outside 0..21 no slot is filled: abuelos stays all empty strings and is still shuffled,
     * through the 44-slot branch when cual is below 10 (negative values included) or the 40-slot
     * branch when it is 22 or more. Lists 0..9 need abuelos to hold at least 44 entries and the
     * others 40. abudeckfs needs at least 4 (list 5 writes four), and tonombres needs at least 534
     * (index 533 is read); shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void deckcontra(int cual, BrivoLor duels){
        // Every slot is reset to the empty string first, because lists 10..21 fill only 39 or 40
        // slots. Without this, strings from the previous call would survive past a shorter list,
        // and slots never set would keep whatever the array held before, which is null for a fresh
        // String array; the .equals tests of the relocation pass call a method on every slot they
        // visit.
        for (int i=0;i<duels.abuelos.length;i++)
            duels.abuelos[i]="";
        // abudeckfs is cleared over its whole length because lists write zero to four entries,
        // always from index 0 upward. It is never shuffled, so its entries keep the order in which
        // they are written.
        for (int i=0;i<duels.abudeckfs.length;i++)
            duels.abudeckfs[i]="";
        // List 0 fills all 44 slots, 0 to 43, and each repeat is stored in its own slot:
        // tonombres[447] at 1 and 2, [58] at 29 and 30, [171] at 38 and 39, among others. Both
        // [58] copies are later swapped into positions 7..16. The list also sets two abudeckfs
        // entries.
        if (cual==0)
        {
            duels.abuelos[0]= duels.tonombres[13];
            duels.abuelos[1] = duels.tonombres[447];
            duels.abuelos[2] = duels.tonombres[447];
            duels.abuelos[3] = duels.tonombres[374];
            duels.abuelos[4] = duels.tonombres[261];
            duels.abuelos[5] = duels.tonombres[275];
            duels.abuelos[6] = duels.tonombres[301];
            duels.abuelos[7] = duels.tonombres[302];
            duels.abuelos[8] = duels.tonombres[305];
            duels.abuelos[9] = duels.tonombres[306];
            duels.abuelos[10] = duels.tonombres[415];
            duels.abuelos[11] = duels.tonombres[427];
            duels.abuelos[12] = duels.tonombres[425];
            duels.abuelos[13] = duels.tonombres[235];
            duels.abuelos[14] = duels.tonombres[176];
            duels.abuelos[15] = duels.tonombres[533];
            duels.abuelos[16] = duels.tonombres[236];
            duels.abuelos[17] = duels.tonombres[425];
            duels.abuelos[18] = duels.tonombres[243];
            duels.abuelos[19] = duels.tonombres[234];
            duels.abuelos[20] = duels.tonombres[375];
            duels.abuelos[21] = duels.tonombres[376];
            duels.abuelos[22] = duels.tonombres[215];
            duels.abuelos[23] = duels.tonombres[208];
            duels.abuelos[24] = duels.tonombres[408];
            duels.abuelos[25] = duels.tonombres[375];
            duels.abuelos[26] = duels.tonombres[533];
            duels.abuelos[27] = duels.tonombres[169];
            duels.abuelos[28] = duels.tonombres[46];
            duels.abuelos[29] =  duels.tonombres[58];
            duels.abuelos[30] = duels.tonombres[58];
            duels.abuelos[31] = duels.tonombres[118];
            duels.abuelos[32] = duels.tonombres[434];
            duels.abuelos[33] = duels.tonombres[52];
            duels.abuelos[34] = duels.tonombres[377];

            duels.abuelos[35]= duels.tonombres[364];
            duels.abuelos[36] = duels.tonombres[279];
            duels.abuelos[37] = duels.tonombres[167];
            duels.abuelos[38] = duels.tonombres[171];
            duels.abuelos[39] = duels.tonombres[171];
            duels.abuelos[40] = duels.tonombres[57];
            duels.abuelos[41]= duels.tonombres[188];
            duels.abuelos[42] = duels.tonombres[117];
            duels.abuelos[43] = duels.tonombres[398];

            // These entries go to abudeckfs, so they stay outside both the shuffle and the
            // relocation rules.
            duels.abudeckfs[0] = duels.tonombres[307];
            duels.abudeckfs[1] = duels.tonombres[426];
        }
        // List 1 fills 44 slots and holds two copies each of tonombres[416], [407], [454], [109]
        // and [150]. Its only string covered by the 44-slot relocation rules is [58] in slot 42,
        // which ends in 7..16. [454] is relocated only in the 39- and 40-slot branch, so here the
        // shuffle alone places it.
        if (cual==1)
        {
            
            duels.abuelos[0]= duels.tonombres[416];
            duels.abuelos[1] = duels.tonombres[416];
            duels.abuelos[2] = duels.tonombres[407];
            duels.abuelos[3] = duels.tonombres[407];
            duels.abuelos[4] = duels.tonombres[84];
            duels.abuelos[5] = duels.tonombres[200];
            duels.abuelos[6] = duels.tonombres[423];
            duels.abuelos[7] = duels.tonombres[201];
            duels.abuelos[8] = duels.tonombres[454];
            duels.abuelos[9] = duels.tonombres[109];
            duels.abuelos[10] = duels.tonombres[211];
            duels.abuelos[11] = duels.tonombres[155];
            duels.abuelos[12] = duels.tonombres[109];
            duels.abuelos[13] = duels.tonombres[240];
            duels.abuelos[14] =  duels.tonombres[270];
            duels.abuelos[15] =  duels.tonombres[286];
            duels.abuelos[16] =duels.tonombres[408];
            duels.abuelos[17] =  duels.tonombres[358];
            duels.abuelos[18] = duels.tonombres[454];
            duels.abuelos[19] =  duels.tonombres[156];
            duels.abuelos[20] = duels.tonombres[382];
            duels.abuelos[21] = duels.tonombres[209];
            duels.abuelos[22] =  duels.tonombres[441];
            duels.abuelos[23] = duels.tonombres[204];
            duels.abuelos[24] = duels.tonombres[440];
            duels.abuelos[25] = duels.tonombres[45];
            duels.abuelos[26] = duels.tonombres[150];
            duels.abuelos[27] = duels.tonombres[398];
            duels.abuelos[28] = duels.tonombres[366];
            duels.abuelos[29] = duels.tonombres[279];
            duels.abuelos[30] = duels.tonombres[151];

            duels.abuelos[31]= duels.tonombres[117];
            duels.abuelos[32] = duels.tonombres[118];
            duels.abuelos[33] = duels.tonombres[434];
            duels.abuelos[34] = duels.tonombres[172];
            duels.abuelos[35] = duels.tonombres[335];
            duels.abuelos[36] = duels.tonombres[169];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[195];
            duels.abuelos[39] = duels.tonombres[52];
            duels.abuelos[40] = duels.tonombres[433];
            duels.abuelos[41] = duels.tonombres[253];
            duels.abuelos[42] = duels.tonombres[58];
            duels.abuelos[43] = duels.tonombres[214];

            // One abudeckfs entry; the remaining abudeckfs slots keep the empty strings from the
            // clearing loop.
            duels.abudeckfs[0] = duels.tonombres[424];

        }
        // List 2 fills 44 slots. Among lists 0..9 it is the only one holding tonombres[406], in
        // slot 29, which the 5..14 rule picks up. [58] in slot 32 goes to 7..16. Its pairs include
        // [449] at 2 and 7, [364] at 40 and 41, and [131] at 42 and 43.
        if (cual==2)
        {

             duels.abuelos[0] = duels.tonombres[147];
            duels.abuelos[1] = duels.tonombres[396];
            duels.abuelos[2] = duels.tonombres[449];
            duels.abuelos[3] = duels.tonombres[26];
            duels.abuelos[4] = duels.tonombres[83];
            duels.abuelos[5] =  duels.tonombres[115];
            duels.abuelos[6] = duels.tonombres[126];
            duels.abuelos[7] = duels.tonombres[449];
            duels.abuelos[8] = duels.tonombres[129];
            duels.abuelos[9] = duels.tonombres[130];
            duels.abuelos[10] = duels.tonombres[161];
            duels.abuelos[11] = duels.tonombres[162];
            duels.abuelos[12] = duels.tonombres[225];
            duels.abuelos[13] = duels.tonombres[227];
            duels.abuelos[14] = duels.tonombres[231];
            duels.abuelos[15] =duels.tonombres[232];
            duels.abuelos[16] = duels.tonombres[265];
            duels.abuelos[17] =  duels.tonombres[267];
            duels.abuelos[18] = duels.tonombres[110];
            duels.abuelos[19] =  duels.tonombres[102];
            duels.abuelos[20] = duels.tonombres[332];
            duels.abuelos[21] = duels.tonombres[379];
            duels.abuelos[22] =  duels.tonombres[127];
            duels.abuelos[23] = duels.tonombres[428];
            duels.abuelos[24] = duels.tonombres[429];
            duels.abuelos[25] = duels.tonombres[117];
            duels.abuelos[26] = duels.tonombres[118];
            duels.abuelos[27] = duels.tonombres[139];
            duels.abuelos[28] = duels.tonombres[409];
            duels.abuelos[29] = duels.tonombres[406];
            duels.abuelos[30] = duels.tonombres[52];

            duels.abuelos[31]= duels.tonombres[279];
            duels.abuelos[32] = duels.tonombres[58];
            duels.abuelos[33] = duels.tonombres[398];
            duels.abuelos[34] = duels.tonombres[195];
            duels.abuelos[35] = duels.tonombres[169];
            duels.abuelos[36] = duels.tonombres[183];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[39] = duels.tonombres[94];
            duels.abuelos[40] = duels.tonombres[364];
            duels.abuelos[41] = duels.tonombres[364];
            duels.abuelos[42] = duels.tonombres[131];
            duels.abuelos[43] = duels.tonombres[131];

            // A single abudeckfs entry, written as given and left unshuffled.
            duels.abudeckfs[0] = duels.tonombres[397];


        }
        // List 3 fills 44 slots with eight pairs: [165], [67], [68], [533], [219], [275], [94] and
        // [58]. tonombres[69] in slot 24 is moved into 8..15, and both [58] copies, in slots 28
        // and 39, are moved into 7..16.
        if (cual==3)
        {

            
            duels.abuelos[0] = duels.tonombres[223];
            duels.abuelos[1] = duels.tonombres[224];
            duels.abuelos[2] = duels.tonombres[165];
            duels.abuelos[3] = duels.tonombres[217];
            duels.abuelos[4] =  duels.tonombres[8];
            duels.abuelos[5] =  duels.tonombres[29];
            duels.abuelos[6] =duels.tonombres[67];
            duels.abuelos[7] = duels.tonombres[68];
            duels.abuelos[8] = duels.tonombres[533];
            duels.abuelos[9] = duels.tonombres[219];
            duels.abuelos[10] =duels.tonombres[243];
            duels.abuelos[11] = duels.tonombres[365];
            duels.abuelos[12] = duels.tonombres[385];
            duels.abuelos[13] =  duels.tonombres[275];
            duels.abuelos[14] =  duels.tonombres[275];
            duels.abuelos[15] =duels.tonombres[219];
            duels.abuelos[16] = duels.tonombres[68];
            duels.abuelos[17] = duels.tonombres[67];
            duels.abuelos[18] =  duels.tonombres[165];
            duels.abuelos[19] =duels.tonombres[533];
            duels.abuelos[20] =  duels.tonombres[173];
            duels.abuelos[21] =  duels.tonombres[220];
            duels.abuelos[22] =  duels.tonombres[221];
            duels.abuelos[23] =  duels.tonombres[163];
            duels.abuelos[24] =  duels.tonombres[69];
            duels.abuelos[25] =  duels.tonombres[46];

            duels.abuelos[26]= duels.tonombres[117];
            duels.abuelos[27] = duels.tonombres[118];
            duels.abuelos[28] = duels.tonombres[58];
            duels.abuelos[29] = duels.tonombres[279];
            duels.abuelos[30] = duels.tonombres[181];
            duels.abuelos[31] = duels.tonombres[292];
            duels.abuelos[32] = duels.tonombres[172];
            duels.abuelos[33] = duels.tonombres[167];
            duels.abuelos[34] = duels.tonombres[169];
            duels.abuelos[35] = duels.tonombres[94];
            duels.abuelos[36] = duels.tonombres[94];
            duels.abuelos[37] = duels.tonombres[366];
            duels.abuelos[38] = duels.tonombres[214];
            duels.abuelos[39] = duels.tonombres[58];
            duels.abuelos[40] = duels.tonombres[195];
            duels.abuelos[41] = duels.tonombres[150];
            duels.abuelos[42] = duels.tonombres[151];
            duels.abuelos[43] = duels.tonombres[188];


            // Two abudeckfs entries, kept in this order.
            duels.abudeckfs[0] = duels.tonombres[222];
            duels.abudeckfs[1] = duels.tonombres[218];
        }
        // List 4 fills 44 slots and is the only list holding tonombres[254], twice, at 32 and 33.
        // The first relocation rule sends each copy to 3..8, and [58] from slot 25 goes to 7..16,
        // so these two targets share positions 7 and 8.
        if (cual==4)
        {
            
            
            duels.abuelos[0] = duels.tonombres[7];
            duels.abuelos[1] = duels.tonombres[33];
            duels.abuelos[2] =  duels.tonombres[413];
            duels.abuelos[3] =duels.tonombres[81];
            duels.abuelos[4] = duels.tonombres[107];
            duels.abuelos[5] =  duels.tonombres[530];
            duels.abuelos[6] =duels.tonombres[133];
            duels.abuelos[7] = duels.tonombres[134];
            duels.abuelos[8] = duels.tonombres[135];
            duels.abuelos[9] = duels.tonombres[136];
            duels.abuelos[10] =duels.tonombres[137];
            duels.abuelos[11] = duels.tonombres[365];
            duels.abuelos[12] = duels.tonombres[530];
            duels.abuelos[13] =  duels.tonombres[179];
            duels.abuelos[14] =  duels.tonombres[365];
            duels.abuelos[15] =duels.tonombres[107];
            duels.abuelos[16] = duels.tonombres[179];
            duels.abuelos[17] =  duels.tonombres[413];
            duels.abuelos[18] = duels.tonombres[136];
            duels.abuelos[19] =  duels.tonombres[133];
            duels.abuelos[20] = duels.tonombres[477];
            duels.abuelos[21] = duels.tonombres[132];
            duels.abuelos[22] =  duels.tonombres[132];
            duels.abuelos[23] =  duels.tonombres[362];
            duels.abuelos[24] =duels.tonombres[362];
            duels.abuelos[25] = duels.tonombres[58];

            duels.abuelos[26]= duels.tonombres[117];
            duels.abuelos[27] = duels.tonombres[118];
            duels.abuelos[28] = duels.tonombres[279];

            duels.abuelos[29] = duels.tonombres[52];
            duels.abuelos[30] = duels.tonombres[45];
            duels.abuelos[31] = duels.tonombres[150];
            duels.abuelos[32] = duels.tonombres[254];
            duels.abuelos[33] = duels.tonombres[254];
            duels.abuelos[34] = duels.tonombres[151];
            duels.abuelos[35] = duels.tonombres[335];
            duels.abuelos[36] = duels.tonombres[398];
            duels.abuelos[37] = duels.tonombres[439];
            duels.abuelos[38] = duels.tonombres[366];

            duels.abuelos[39] = duels.tonombres[172];
            duels.abuelos[40] = duels.tonombres[434];
            duels.abuelos[41] = duels.tonombres[167];
            duels.abuelos[42] = duels.tonombres[489];
            duels.abuelos[43] = duels.tonombres[181];

            // One abudeckfs entry.
            duels.abudeckfs[0] = duels.tonombres[138];

        }
        // List 5 fills 44 slots but holds none of the strings the 44-slot relocation pass looks
        // for, so the shuffle alone decides its order. It writes the most abudeckfs entries, four,
        // which is why abudeckfs must be at least 4 long.
        if (cual==5)
        {

            
            duels.abuelos[0] = duels.tonombres[75];
            duels.abuelos[1] = duels.tonombres[76];
            duels.abuelos[2] = duels.tonombres[15];
            duels.abuelos[3] = duels.tonombres[37];
            duels.abuelos[4] = duels.tonombres[530];
            duels.abuelos[5] = duels.tonombres[213];
            duels.abuelos[6] = duels.tonombres[240];
            duels.abuelos[7] = duels.tonombres[241];
            duels.abuelos[8] = duels.tonombres[453];
            duels.abuelos[9] = duels.tonombres[63];
            duels.abuelos[10] = duels.tonombres[530];
            duels.abuelos[11] = duels.tonombres[263];
            duels.abuelos[12] = duels.tonombres[152];
            duels.abuelos[13] =  duels.tonombres[156];
            duels.abuelos[14] =  duels.tonombres[161];
            duels.abuelos[15] =duels.tonombres[238];
            duels.abuelos[16] = duels.tonombres[270];
            duels.abuelos[17] = duels.tonombres[416];
            duels.abuelos[18] = duels.tonombres[189];
            duels.abuelos[19] =  duels.tonombres[263];
            duels.abuelos[20] = duels.tonombres[440];
            duels.abuelos[21] = duels.tonombres[441];
            duels.abuelos[22] =  duels.tonombres[239];
            duels.abuelos[23] = duels.tonombres[5];
            duels.abuelos[24] =duels.tonombres[210];
            duels.abuelos[25] = duels.tonombres[384];
            duels.abuelos[26]= duels.tonombres[255];


            duels.abuelos[27] = duels.tonombres[459];
            duels.abuelos[28] = duels.tonombres[253];
            duels.abuelos[29] = duels.tonombres[279];
            duels.abuelos[30] = duels.tonombres[181];
            duels.abuelos[31] = duels.tonombres[100];
            duels.abuelos[32] = duels.tonombres[378];
            duels.abuelos[33] = duels.tonombres[378];
            duels.abuelos[34] = duels.tonombres[398];
            duels.abuelos[35] = duels.tonombres[52];

            duels.abuelos[36] = duels.tonombres[150];
            duels.abuelos[37] = duels.tonombres[151];
            duels.abuelos[38] = duels.tonombres[172];
            duels.abuelos[39] = duels.tonombres[169];
            duels.abuelos[40] = duels.tonombres[195];
            duels.abuelos[41] = duels.tonombres[366];
            duels.abuelos[42] = duels.tonombres[117];
            duels.abuelos[43] = duels.tonombres[118];


            // Indices 0..3 of abudeckfs, all written from this list and never reordered.
            duels.abudeckfs[0] = duels.tonombres[66];
            duels.abudeckfs[1] = duels.tonombres[2];
            duels.abudeckfs[2] = duels.tonombres[229];
            duels.abudeckfs[3] = duels.tonombres[242];


        }
        // List 6 fills 44 slots, starting with three copies of tonombres[77] in 0..2 that the
        // shuffle can move anywhere. [196] in slot 41 is its only relocated string and goes to
        // 3..12. It writes no abudeckfs entry, so abudeckfs stays all empty strings after this
        // call.
        if (cual==6)
        {

            
            duels.abuelos[0] = duels.tonombres[77];
            duels.abuelos[1] = duels.tonombres[77];
            duels.abuelos[2] = duels.tonombres[77];
            duels.abuelos[3] = duels.tonombres[457];
            duels.abuelos[4] =duels.tonombres[457];
            duels.abuelos[5] = duels.tonombres[62];
            duels.abuelos[6] =duels.tonombres[103];
            duels.abuelos[7] = duels.tonombres[104];
            duels.abuelos[8] = duels.tonombres[194];
            duels.abuelos[9] = duels.tonombres[244];
            duels.abuelos[10] =duels.tonombres[246];
            duels.abuelos[11] = duels.tonombres[251];
            duels.abuelos[12] = duels.tonombres[251];
            duels.abuelos[13] =  duels.tonombres[532];
            duels.abuelos[14] =  duels.tonombres[306];
            duels.abuelos[15] =duels.tonombres[341];
            duels.abuelos[16] = duels.tonombres[104];
            duels.abuelos[17] =  duels.tonombres[532];
            duels.abuelos[18] = duels.tonombres[306];
            duels.abuelos[19] =  duels.tonombres[247];
            duels.abuelos[20] = duels.tonombres[325];
            duels.abuelos[21] = duels.tonombres[245];
            duels.abuelos[22] =  duels.tonombres[464];
            duels.abuelos[23] = duels.tonombres[185];
            duels.abuelos[24] =duels.tonombres[186];
            duels.abuelos[25] = duels.tonombres[117];

            duels.abuelos[26]= duels.tonombres[118];
            duels.abuelos[27] = duels.tonombres[409];
            duels.abuelos[28] = duels.tonombres[100];
            duels.abuelos[29] = duels.tonombres[52];
            duels.abuelos[30] = duels.tonombres[150];
            duels.abuelos[31] = duels.tonombres[151];
            duels.abuelos[32] = duels.tonombres[279];
            duels.abuelos[33] = duels.tonombres[398];
            duels.abuelos[34] = duels.tonombres[195];
            duels.abuelos[35] = duels.tonombres[489];
            duels.abuelos[36] = duels.tonombres[202];
            duels.abuelos[37] = duels.tonombres[258];
            duels.abuelos[38] = duels.tonombres[255];
            duels.abuelos[39] = duels.tonombres[433];
            duels.abuelos[40] = duels.tonombres[366];
            duels.abuelos[41] = duels.tonombres[196];
            duels.abuelos[42] = duels.tonombres[158];
            duels.abuelos[43] = duels.tonombres[439];

        }
        // List 7 fills 44 slots and has three copies of tonombres[154], at 25..27. Its only
        // relocated string is [58] in slot 31, sent to 7..16. It writes one abudeckfs entry.
        if (cual==7)
        {
            

            duels.abuelos[0]= duels.tonombres[111];
            duels.abuelos[1] = duels.tonombres[112];
            duels.abuelos[2] = duels.tonombres[149];
            duels.abuelos[3] = duels.tonombres[140];
            duels.abuelos[4] = duels.tonombres[141];
            duels.abuelos[5] = duels.tonombres[467];
            duels.abuelos[6] = duels.tonombres[145];
            duels.abuelos[7] = duels.tonombres[442];
            duels.abuelos[8] = duels.tonombres[147];
            duels.abuelos[9] = duels.tonombres[148];
            duels.abuelos[10] =duels.tonombres[414];
            duels.abuelos[11] = duels.tonombres[417];
            duels.abuelos[12] = duels.tonombres[414];
            duels.abuelos[13] =  duels.tonombres[417];
            duels.abuelos[14] =  duels.tonombres[111];
            duels.abuelos[15] =duels.tonombres[112];
            duels.abuelos[16] = duels.tonombres[148];
            duels.abuelos[17] =  duels.tonombres[147];
            duels.abuelos[18] = duels.tonombres[146];
            duels.abuelos[19] =  duels.tonombres[467];
            duels.abuelos[20] = duels.tonombres[64];
            duels.abuelos[21] = duels.tonombres[443];
            duels.abuelos[22] =  duels.tonombres[473];
            duels.abuelos[23] = duels.tonombres[149];
            duels.abuelos[24] =duels.tonombres[272];
            duels.abuelos[25] = duels.tonombres[154];

            duels.abuelos[26]= duels.tonombres[154];
            duels.abuelos[27] = duels.tonombres[154];
            duels.abuelos[28] = duels.tonombres[279];
            duels.abuelos[29] = duels.tonombres[372];
            duels.abuelos[30] = duels.tonombres[398];
            duels.abuelos[31] = duels.tonombres[58];


            duels.abuelos[32] = duels.tonombres[335];
            duels.abuelos[33] = duels.tonombres[335];
            duels.abuelos[34] = duels.tonombres[255];
            duels.abuelos[35] = duels.tonombres[182];
            duels.abuelos[36] = duels.tonombres[150];
            duels.abuelos[37] = duels.tonombres[151];
            duels.abuelos[38] = duels.tonombres[118];
            duels.abuelos[39] = duels.tonombres[181];
            duels.abuelos[40] =duels.tonombres[94];
            duels.abuelos[41] = duels.tonombres[459];
            duels.abuelos[42] = duels.tonombres[434];
            duels.abuelos[43] = duels.tonombres[117];


            // Single abudeckfs entry for list 7.
            duels.abudeckfs[0] = duels.tonombres[101];

        }
        // List 8 fills 44 slots, with tonombres[187] three times, at 2, 3 and 7. [367] in slot 20
        // and [69] in slot 21 both go to 8..15, and [58] in slot 39 goes to 7..16, so all three
        // draw from overlapping positions. It writes one abudeckfs entry.
        if (cual==8)
        {

            
            duels.abuelos[0] = duels.tonombres[156];
            duels.abuelos[1] = duels.tonombres[156];
            duels.abuelos[2] = duels.tonombres[187];
            duels.abuelos[3] = duels.tonombres[187];
            duels.abuelos[4] = duels.tonombres[459];
            duels.abuelos[5] =  duels.tonombres[189];
            duels.abuelos[6] = duels.tonombres[155];
            duels.abuelos[7] = duels.tonombres[187];
            duels.abuelos[8] = duels.tonombres[240];
            duels.abuelos[9] = duels.tonombres[532];
            duels.abuelos[10] =duels.tonombres[263];
            duels.abuelos[11] = duels.tonombres[243];
            duels.abuelos[12] = duels.tonombres[262];
            duels.abuelos[13] =  duels.tonombres[270];
            duels.abuelos[14] =  duels.tonombres[270];
            duels.abuelos[15] =duels.tonombres[271];
            duels.abuelos[16] = duels.tonombres[408];
            duels.abuelos[17] =  duels.tonombres[407];
            duels.abuelos[18] = duels.tonombres[407];
            duels.abuelos[19] =  duels.tonombres[263];
            duels.abuelos[20] = duels.tonombres[367];
            duels.abuelos[21] = duels.tonombres[69];
            duels.abuelos[22] =  duels.tonombres[264];
            duels.abuelos[23] = duels.tonombres[239];
            duels.abuelos[24] =duels.tonombres[0];
            duels.abuelos[25] = duels.tonombres[117];

            duels.abuelos[26]= duels.tonombres[118];
            duels.abuelos[27] = duels.tonombres[292];
            duels.abuelos[28] = duels.tonombres[373];
            duels.abuelos[29] = duels.tonombres[366];
            duels.abuelos[30] = duels.tonombres[409];

            duels.abuelos[31] = duels.tonombres[398];
            duels.abuelos[32] = duels.tonombres[378];
            duels.abuelos[33] = duels.tonombres[335];
            duels.abuelos[34] = duels.tonombres[197];
            duels.abuelos[35] = duels.tonombres[172];
            duels.abuelos[36] = duels.tonombres[450];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[39] = duels.tonombres[58];

            duels.abuelos[40] = duels.tonombres[279];
            duels.abuelos[41] = duels.tonombres[434];
            duels.abuelos[42] = duels.tonombres[94];
            duels.abuelos[43] = duels.tonombres[255];

            // Single abudeckfs entry for list 8.
            duels.abudeckfs[0] = duels.tonombres[368];
        }
        // List 9 fills 44 slots and holds three relocated strings: [69] at 20 goes to 8..15, [58]
        // at 25 to 7..16, and [196] at 33 to 3..12. Its pairs include [26], [459], [487], [67],
        // [212], [533], [4] and [433]; the [433] pair is split across slots 7 and 41.
        if (cual==9)
        {
            

            duels.abuelos[0]= duels.tonombres[26];
            duels.abuelos[1] = duels.tonombres[26];
            duels.abuelos[2] = duels.tonombres[459];
            duels.abuelos[3] = duels.tonombres[487];
            duels.abuelos[4] = duels.tonombres[487];
            duels.abuelos[5] = duels.tonombres[459];
            duels.abuelos[6] = duels.tonombres[67];
            duels.abuelos[7] = duels.tonombres[433];
            duels.abuelos[8] = duels.tonombres[67];
            duels.abuelos[9] = duels.tonombres[212];
            duels.abuelos[10] = duels.tonombres[212];
            duels.abuelos[11] = duels.tonombres[412];
            duels.abuelos[12] = duels.tonombres[408];
            duels.abuelos[13] =  duels.tonombres[273];
            duels.abuelos[14] =  duels.tonombres[533];
            duels.abuelos[15] =duels.tonombres[274];

            duels.abuelos[16] = duels.tonombres[533];
            duels.abuelos[17] =  duels.tonombres[61];
            duels.abuelos[18] = duels.tonombres[283];
            duels.abuelos[19] =  duels.tonombres[411];
            duels.abuelos[20] = duels.tonombres[69];
            duels.abuelos[21] = duels.tonombres[205];
            duels.abuelos[22] =  duels.tonombres[192];
            duels.abuelos[23] = duels.tonombres[4];
            duels.abuelos[24] =duels.tonombres[4];
            duels.abuelos[25] = duels.tonombres[58];

            duels.abuelos[26]= duels.tonombres[50];
            duels.abuelos[27] = duels.tonombres[100];
            duels.abuelos[28] = duels.tonombres[52];
            duels.abuelos[29] = duels.tonombres[399];
            duels.abuelos[30] = duels.tonombres[118];

            duels.abuelos[31]= duels.tonombres[198];
            duels.abuelos[32] = duels.tonombres[197];
            duels.abuelos[33] = duels.tonombres[196];
            duels.abuelos[34] = duels.tonombres[255];
            duels.abuelos[35] = duels.tonombres[398];
            duels.abuelos[36] = duels.tonombres[450];
            duels.abuelos[37] = duels.tonombres[279];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[39] = duels.tonombres[117];

            duels.abuelos[40] = duels.tonombres[439];
            duels.abuelos[41] = duels.tonombres[433];
            duels.abuelos[42] = duels.tonombres[150];
            duels.abuelos[43] = duels.tonombres[366];

            // Single abudeckfs entry for list 9.
            duels.abudeckfs[0] = duels.tonombres[381];

        }
        // Lists 10..19 hold 39 cards in slots 0..38: their last card is set into slot 25. Slots
        // 39..43 stay empty and lie outside their 39-slot shuffle. List 10 sets no abudeckfs
        // entry, and its four copies of tonombres[454] fall under the 5..14 rule.
        if (cual==10)
        {


            // tonombres[454] sits at slots 4, 15 and 17, and [69] at slot 22. The 39/40-slot pass
            // moves all four into 5..14, so ten positions receive four strings from this list.
            duels.abuelos[0] = duels.tonombres[270];
            duels.abuelos[1] = duels.tonombres[408];
            duels.abuelos[2] = duels.tonombres[410];
            duels.abuelos[3] = duels.tonombres[417];
            duels.abuelos[4] =  duels.tonombres[454];
            duels.abuelos[5] = duels.tonombres[461];
            duels.abuelos[6] =duels.tonombres[476];
            duels.abuelos[7] = duels.tonombres[413];
            duels.abuelos[8] = duels.tonombres[533];
            duels.abuelos[9] = duels.tonombres[471];
            duels.abuelos[10] =duels.tonombres[270];
            duels.abuelos[11] = duels.tonombres[349];
            duels.abuelos[12] = duels.tonombres[418];
            duels.abuelos[13] =  duels.tonombres[461];
            duels.abuelos[14] =  duels.tonombres[414];
            duels.abuelos[15] =duels.tonombres[454];
            duels.abuelos[16] = duels.tonombres[533];
            duels.abuelos[17] =  duels.tonombres[454];
            duels.abuelos[18] = duels.tonombres[447];
            duels.abuelos[19] =duels.tonombres[417];
            duels.abuelos[20] = duels.tonombres[264];
            duels.abuelos[21] = duels.tonombres[192];
            duels.abuelos[22] =  duels.tonombres[69];
            duels.abuelos[23] = duels.tonombres[125];
            duels.abuelos[24] =duels.tonombres[125];
            duels.abuelos[26] = duels.tonombres[377];

            duels.abuelos[27] = duels.tonombres[117];
            duels.abuelos[28] = duels.tonombres[450];

            duels.abuelos[29] = duels.tonombres[279];
            duels.abuelos[30] = duels.tonombres[398];
            duels.abuelos[31] = duels.tonombres[150];
            duels.abuelos[32] = duels.tonombres[151];

            duels.abuelos[33] = duels.tonombres[118];
            duels.abuelos[34] = duels.tonombres[151];
            duels.abuelos[35] = duels.tonombres[335];
            duels.abuelos[36] = duels.tonombres[434];
            duels.abuelos[37] = duels.tonombres[52];
            duels.abuelos[38] = duels.tonombres[335];

            duels.abuelos[25] = duels.tonombres[488];
        }
            // List 11 fills 39 slots and writes no abudeckfs entry. Its [454] pair, in slots 9 and
            // 10, goes to 5..14, while [100] at 26 and [197] at 34 are pulled into 0..9 by the
            // last rule of the 39/40-slot pass. Slots 0..4 hold five consecutive tonombres
            // entries, 119 to 123.
            if (cual==11)
            {

            
            duels.abuelos[0] = duels.tonombres[119];
            duels.abuelos[1] = duels.tonombres[120];
            duels.abuelos[2] = duels.tonombres[121];
            duels.abuelos[3] = duels.tonombres[122];
            duels.abuelos[4] =duels.tonombres[123];
            duels.abuelos[5] = duels.tonombres[462];
            duels.abuelos[6] =duels.tonombres[462];
            duels.abuelos[7] = duels.tonombres[460];
            duels.abuelos[8] = duels.tonombres[460];
            duels.abuelos[9] = duels.tonombres[454];
            duels.abuelos[10] =duels.tonombres[454];
            duels.abuelos[11] = duels.tonombres[453];
            duels.abuelos[12] = duels.tonombres[453];
            duels.abuelos[13] =  duels.tonombres[444];
            duels.abuelos[14] =  duels.tonombres[476];
            duels.abuelos[15] =duels.tonombres[411];
            duels.abuelos[16] = duels.tonombres[411];
            duels.abuelos[17] =  duels.tonombres[476];
            duels.abuelos[18] = duels.tonombres[107];
            duels.abuelos[19] =duels.tonombres[107];
            duels.abuelos[20] = duels.tonombres[478];
            duels.abuelos[21] = duels.tonombres[408];
            duels.abuelos[22] =  duels.tonombres[272];
            duels.abuelos[23] = duels.tonombres[173];
            duels.abuelos[24] =duels.tonombres[0];

            duels.abuelos[26] = duels.tonombres[100];
            duels.abuelos[27] = duels.tonombres[117];
            duels.abuelos[28] = duels.tonombres[118];
            duels.abuelos[29] = duels.tonombres[377];
            duels.abuelos[30] = duels.tonombres[450];

                duels.abuelos[31] = duels.tonombres[459];
                duels.abuelos[32] = duels.tonombres[196];
                duels.abuelos[33] = duels.tonombres[196];
                duels.abuelos[34] = duels.tonombres[197];
                duels.abuelos[35] = duels.tonombres[195];
                duels.abuelos[36] = duels.tonombres[489];
                duels.abuelos[37] = duels.tonombres[150];
                duels.abuelos[38] = duels.tonombres[151];
                duels.abuelos[25] = duels.tonombres[279];

            }
        // List 12 fills 39 slots with several triples: [457], [416], [407], [461] and [485] each
        // appear three times. [454] at 15 and 16 goes to 5..14, [58] at 35 to 10..14, and [197] at
        // 33 to 0..9.
        if (cual==12)
        {


            duels.abuelos[0] = duels.tonombres[445];
            duels.abuelos[1] = duels.tonombres[457];
            duels.abuelos[2] = duels.tonombres[416];
            duels.abuelos[3] = duels.tonombres[452];
            duels.abuelos[4] =duels.tonombres[452];
            duels.abuelos[5] = duels.tonombres[107];
            duels.abuelos[6] =duels.tonombres[457];
            duels.abuelos[7] = duels.tonombres[457];
            duels.abuelos[8] = duels.tonombres[416];
            duels.abuelos[9] = duels.tonombres[416];
            duels.abuelos[10] =duels.tonombres[407];
            duels.abuelos[11] = duels.tonombres[407];
            duels.abuelos[12] = duels.tonombres[407];
            duels.abuelos[13] =  duels.tonombres[464];
            duels.abuelos[14] =  duels.tonombres[445];
            duels.abuelos[15] =duels.tonombres[454];
            duels.abuelos[16] = duels.tonombres[454];
            duels.abuelos[17] =  duels.tonombres[461];
            duels.abuelos[18] = duels.tonombres[461];
            duels.abuelos[19] =duels.tonombres[461];
            duels.abuelos[20] = duels.tonombres[464];
            duels.abuelos[21] = duels.tonombres[272];
            duels.abuelos[22] =  duels.tonombres[485];
            duels.abuelos[23] = duels.tonombres[485];
            duels.abuelos[24] =duels.tonombres[485];

            duels.abuelos[26] = duels.tonombres[47];
            duels.abuelos[27] = duels.tonombres[117];
            duels.abuelos[28] = duels.tonombres[118];
            duels.abuelos[29] = duels.tonombres[408];
            duels.abuelos[30] = duels.tonombres[450];

            duels.abuelos[31] = duels.tonombres[398];
            duels.abuelos[32] = duels.tonombres[196];
            duels.abuelos[33] = duels.tonombres[197];
            duels.abuelos[34] = duels.tonombres[52];
            duels.abuelos[35] = duels.tonombres[58];
            duels.abuelos[36] = duels.tonombres[169];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[25] = duels.tonombres[279];

            // One abudeckfs entry for list 12.
            duels.abudeckfs[0] = duels.tonombres[486];

        }
        // List 13 fills 39 slots with triples of [67], [61], [412] and [411]. Of the 39/40-slot
        // rule strings it holds only [197], at slot 34, which goes to 0..9. It writes no abudeckfs
        // entry.
        if (cual==13)
        {



            duels.abuelos[0] = duels.tonombres[107];
            duels.abuelos[1] = duels.tonombres[263];
            duels.abuelos[2] = duels.tonombres[67];
            duels.abuelos[3] = duels.tonombres[67];
            duels.abuelos[4] =duels.tonombres[67];
            duels.abuelos[5] = duels.tonombres[61];
            duels.abuelos[6] =duels.tonombres[61];
            duels.abuelos[7] = duels.tonombres[61];
            duels.abuelos[8] = duels.tonombres[451];
            duels.abuelos[9] = duels.tonombres[451];
            duels.abuelos[10] =duels.tonombres[452];
            duels.abuelos[11] = duels.tonombres[452];
            duels.abuelos[12] = duels.tonombres[238];
            duels.abuelos[13] =  duels.tonombres[238];
            duels.abuelos[14] =  duels.tonombres[412];
            duels.abuelos[15] =duels.tonombres[412];
            duels.abuelos[16] = duels.tonombres[412];
            duels.abuelos[17] =  duels.tonombres[411];
            duels.abuelos[18] = duels.tonombres[411];
            duels.abuelos[19] =duels.tonombres[411];
            duels.abuelos[20] = duels.tonombres[205];
            duels.abuelos[21] = duels.tonombres[205];
            duels.abuelos[22] =  duels.tonombres[5];
            duels.abuelos[23] = duels.tonombres[5];
            duels.abuelos[24] =duels.tonombres[438];

            duels.abuelos[26] = duels.tonombres[437];
            duels.abuelos[27] = duels.tonombres[52];
            duels.abuelos[28] = duels.tonombres[117];
            duels.abuelos[29] = duels.tonombres[489];
            duels.abuelos[30] = duels.tonombres[450];

            duels.abuelos[31] = duels.tonombres[459];
            duels.abuelos[32] = duels.tonombres[196];
            duels.abuelos[33] = duels.tonombres[198];
            duels.abuelos[34] = duels.tonombres[197];
            duels.abuelos[35] = duels.tonombres[335];
            duels.abuelos[36] = duels.tonombres[408];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[25] = duels.tonombres[279];


        }

        // List 14 fills 39 slots and holds none of the strings the 39/40-slot relocation pass
        // looks for, so only the shuffle orders it. It has triples of [504], [67], [416], [251],
        // [505], [506] and [507], and writes no abudeckfs entry.
        if (cual==14)
        {

            
            duels.abuelos[0] = duels.tonombres[504];
            duels.abuelos[1] = duels.tonombres[504];
            duels.abuelos[2] = duels.tonombres[504];
            duels.abuelos[3] = duels.tonombres[67];
            duels.abuelos[4] =duels.tonombres[67];
            duels.abuelos[5] = duels.tonombres[475];
            duels.abuelos[6] =duels.tonombres[475];
            duels.abuelos[7] = duels.tonombres[445];
            duels.abuelos[8] = duels.tonombres[445];
            duels.abuelos[9] = duels.tonombres[416];
            duels.abuelos[10] =duels.tonombres[416];
            duels.abuelos[11] = duels.tonombres[194];
            duels.abuelos[12] = duels.tonombres[194];
            duels.abuelos[13] =  duels.tonombres[244];
            duels.abuelos[14] =  duels.tonombres[244];
            duels.abuelos[15] =duels.tonombres[251];
            duels.abuelos[16] = duels.tonombres[251];
            duels.abuelos[17] =  duels.tonombres[251];
            duels.abuelos[18] = duels.tonombres[67];
            duels.abuelos[19] =duels.tonombres[416];
            duels.abuelos[20] = duels.tonombres[505];
            duels.abuelos[21] = duels.tonombres[505];
            duels.abuelos[22] =  duels.tonombres[505];
            duels.abuelos[23] = duels.tonombres[465];
            duels.abuelos[24] =duels.tonombres[272];

            duels.abuelos[26] = duels.tonombres[506];
            duels.abuelos[27] = duels.tonombres[506];
            duels.abuelos[28] = duels.tonombres[506];
            duels.abuelos[29] = duels.tonombres[507];
            duels.abuelos[30] = duels.tonombres[507];

            duels.abuelos[31] = duels.tonombres[507];
            duels.abuelos[32] = duels.tonombres[150];
            duels.abuelos[33] = duels.tonombres[151];
            duels.abuelos[34] = duels.tonombres[292];
            duels.abuelos[35] = duels.tonombres[335];
            duels.abuelos[36] = duels.tonombres[408];
            duels.abuelos[37] = duels.tonombres[401];
            duels.abuelos[38] = duels.tonombres[279];
            duels.abuelos[25] = duels.tonombres[52];

        }

        // List 15 fills 39 slots; tonombres[238] appears four times, at 8, 9, 12 and 13. [58] at
        // 28 goes to 10..14, and [197] at 34 goes to 0..9.
        if (cual==15)
        {


            
            duels.abuelos[0] = duels.tonombres[430];
            duels.abuelos[1] = duels.tonombres[430];
            duels.abuelos[2] = duels.tonombres[431];
            duels.abuelos[3] = duels.tonombres[431];
            duels.abuelos[4] =duels.tonombres[67];
            duels.abuelos[5] = duels.tonombres[67];
            duels.abuelos[6] =duels.tonombres[68];
            duels.abuelos[7] = duels.tonombres[68];
            duels.abuelos[8] = duels.tonombres[238];
            duels.abuelos[9] = duels.tonombres[238];
            duels.abuelos[10] =duels.tonombres[452];
            duels.abuelos[11] = duels.tonombres[452];
            duels.abuelos[12] = duels.tonombres[238];
            duels.abuelos[13] =  duels.tonombres[238];
            duels.abuelos[14] =  duels.tonombres[107];
            duels.abuelos[15] =duels.tonombres[107];
            duels.abuelos[16] = duels.tonombres[407];
            duels.abuelos[17] =  duels.tonombres[407];
            duels.abuelos[18] = duels.tonombres[414];
            duels.abuelos[19] =duels.tonombres[414];
            duels.abuelos[20] = duels.tonombres[483];
            duels.abuelos[21] = duels.tonombres[464];
            duels.abuelos[22] =  duels.tonombres[209];
            duels.abuelos[23] = duels.tonombres[210];
            duels.abuelos[24] =duels.tonombres[192];

            duels.abuelos[26] = duels.tonombres[497];
            duels.abuelos[27] = duels.tonombres[497];
            duels.abuelos[28] = duels.tonombres[58];
            duels.abuelos[29] = duels.tonombres[489];
            duels.abuelos[30] = duels.tonombres[450];

            duels.abuelos[31] = duels.tonombres[459];
            duels.abuelos[32] = duels.tonombres[196];
            duels.abuelos[33] = duels.tonombres[335];
            duels.abuelos[34] = duels.tonombres[197];
            duels.abuelos[35] = duels.tonombres[52];
            duels.abuelos[36] = duels.tonombres[408];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[25] = duels.tonombres[279];

            // One abudeckfs entry for list 15.
            duels.abudeckfs[0] = duels.tonombres[432];

        }
        // List 16 fills 39 slots and starts with [69] at 0 and 1 and [367] at 2 and 3; all four
        // are later moved to 5..14. [384] at 24 and [496] at 29 go to 10..14, inside that same
        // span. Slot 25 receives a second copy of [276], matching slot 38.
        if (cual==16)
        {


            duels.abuelos[0] = duels.tonombres[69];
            duels.abuelos[1] = duels.tonombres[69];
            duels.abuelos[2] = duels.tonombres[367];
            duels.abuelos[3] = duels.tonombres[367];
            duels.abuelos[4] =duels.tonombres[204];
            duels.abuelos[5] = duels.tonombres[166];
            duels.abuelos[6] =duels.tonombres[414];
            duels.abuelos[7] = duels.tonombres[462];
            duels.abuelos[8] = duels.tonombres[467];
            duels.abuelos[9] = duels.tonombres[414];
            duels.abuelos[10] =duels.tonombres[462];
            duels.abuelos[11] = duels.tonombres[467];
            duels.abuelos[12] = duels.tonombres[461];
            duels.abuelos[13] =  duels.tonombres[476];
            duels.abuelos[14] =  duels.tonombres[461];
            duels.abuelos[15] =duels.tonombres[476];
            duels.abuelos[16] = duels.tonombres[200];
            duels.abuelos[17] =  duels.tonombres[201];
            duels.abuelos[18] = duels.tonombres[233];
            duels.abuelos[19] =duels.tonombres[107];
            duels.abuelos[20] = duels.tonombres[448];
            duels.abuelos[21] = duels.tonombres[451];
            duels.abuelos[22] =  duels.tonombres[448];
            duels.abuelos[23] = duels.tonombres[107];
            duels.abuelos[24] =duels.tonombres[384];

            duels.abuelos[26] = duels.tonombres[253];
            duels.abuelos[27] = duels.tonombres[253];
            duels.abuelos[28] = duels.tonombres[253];
            duels.abuelos[29] = duels.tonombres[496];
            duels.abuelos[30] = duels.tonombres[408];

            duels.abuelos[31] = duels.tonombres[117];
            duels.abuelos[32] = duels.tonombres[118];
            duels.abuelos[33] = duels.tonombres[280];
            duels.abuelos[34] = duels.tonombres[255];
            duels.abuelos[35] = duels.tonombres[52];
            duels.abuelos[36] = duels.tonombres[94];
            duels.abuelos[37] = duels.tonombres[433];
            duels.abuelos[38] = duels.tonombres[276];
            duels.abuelos[25] = duels.tonombres[276];

            // Both abudeckfs entries are the same string, tonombres[368], stored as two separate
            // entries.
            duels.abudeckfs[0] = duels.tonombres[368];
            duels.abudeckfs[1] = duels.tonombres[368];
        }
        // List 17 fills 39 slots. Three [454] copies (0..2) and two [382] copies (3 and 4) are
        // moved into 5..14, [384] at 27 into 10..14, and [197] at 30 into 0..9. That makes six
        // strings targeting positions inside 5..14.
        if (cual==17)
        {

            
            duels.abuelos[0] = duels.tonombres[454];
            duels.abuelos[1] = duels.tonombres[454];
            duels.abuelos[2] = duels.tonombres[454];
            duels.abuelos[3] = duels.tonombres[382];
            duels.abuelos[4] =duels.tonombres[382];
            duels.abuelos[5] = duels.tonombres[239];
            duels.abuelos[6] =duels.tonombres[239];
            duels.abuelos[7] = duels.tonombres[272];
            duels.abuelos[8] = duels.tonombres[67];
            duels.abuelos[9] = duels.tonombres[67];
            duels.abuelos[10] =duels.tonombres[407];
            duels.abuelos[11] = duels.tonombres[407];
            duels.abuelos[12] = duels.tonombres[516];
            duels.abuelos[13] =  duels.tonombres[517];
            duels.abuelos[14] =  duels.tonombres[238];
            duels.abuelos[15] =duels.tonombres[240];

            duels.abuelos[16] = duels.tonombres[517];
            duels.abuelos[17] =  duels.tonombres[240];
            duels.abuelos[18] =duels.tonombres[444];
            duels.abuelos[19] =duels.tonombres[451];
            duels.abuelos[20] = duels.tonombres[452];
            duels.abuelos[21] = duels.tonombres[453];
            duels.abuelos[22] =  duels.tonombres[107];
            duels.abuelos[23] = duels.tonombres[263];
            duels.abuelos[24] =duels.tonombres[117];

            duels.abuelos[26] = duels.tonombres[118];
            duels.abuelos[27] = duels.tonombres[384];
            duels.abuelos[28] = duels.tonombres[52];
            duels.abuelos[29] = duels.tonombres[172];
            duels.abuelos[30] = duels.tonombres[197];

            duels.abuelos[31] = duels.tonombres[196];
            duels.abuelos[32] = duels.tonombres[366];
            duels.abuelos[33] = duels.tonombres[398];
            duels.abuelos[34] = duels.tonombres[398];
            duels.abuelos[35] = duels.tonombres[398];
            duels.abuelos[36] = duels.tonombres[408];
            duels.abuelos[37] = duels.tonombres[497];
            duels.abuelos[38] =duels.tonombres[279];

            duels.abuelos[25] = duels.tonombres[450];


            // Both abudeckfs entries are tonombres[455].
            duels.abudeckfs[0] = duels.tonombres[455];
            duels.abudeckfs[1] = duels.tonombres[455];
        }
        // List 18 fills 39 slots, mostly with triples: [454], [407], [240], [270], [517], [209]
        // and [522]. The three [454] copies and [382] at slot 23 are moved into 5..14. It writes
        // no abudeckfs entry.
        if (cual==18)
        {


            
            duels.abuelos[0] = duels.tonombres[454];
            duels.abuelos[1] = duels.tonombres[454];
            duels.abuelos[2] = duels.tonombres[454];
            duels.abuelos[3] = duels.tonombres[407];
            duels.abuelos[4] =duels.tonombres[407];
            duels.abuelos[5] = duels.tonombres[407];
            duels.abuelos[6] =duels.tonombres[240];
            duels.abuelos[7] = duels.tonombres[240];
            duels.abuelos[8] = duels.tonombres[240];
            duels.abuelos[9] = duels.tonombres[270];
            duels.abuelos[10] =duels.tonombres[270];
            duels.abuelos[11] = duels.tonombres[270];
            duels.abuelos[12] = duels.tonombres[517];
            duels.abuelos[13] =  duels.tonombres[517];
            duels.abuelos[14] =  duels.tonombres[517];
            duels.abuelos[15] =duels.tonombres[263];

            duels.abuelos[16] = duels.tonombres[263];
            duels.abuelos[17] =  duels.tonombres[107];
            duels.abuelos[18] =duels.tonombres[107];
            duels.abuelos[19] =duels.tonombres[269];
            duels.abuelos[20] = duels.tonombres[209];
            duels.abuelos[21] = duels.tonombres[209];
            duels.abuelos[22] =  duels.tonombres[209];
            duels.abuelos[23] = duels.tonombres[382];
            duels.abuelos[24] =duels.tonombres[256];

            duels.abuelos[26] = duels.tonombres[256];
            duels.abuelos[27] = duels.tonombres[196];
            duels.abuelos[28] = duels.tonombres[196];
            duels.abuelos[29] = duels.tonombres[522];
            duels.abuelos[30] = duels.tonombres[522];

            duels.abuelos[31] = duels.tonombres[522];
            duels.abuelos[32] = duels.tonombres[117];
            duels.abuelos[33] = duels.tonombres[118];
            duels.abuelos[34] = duels.tonombres[398];
            duels.abuelos[35] = duels.tonombres[279];
            duels.abuelos[36] = duels.tonombres[366];
            duels.abuelos[37] = duels.tonombres[150];
            duels.abuelos[38] = duels.tonombres[151];
            duels.abuelos[25] = duels.tonombres[433];

        }
        // List 19 fills 39 slots with triples of [270], [240], [271] and [0]. Its only relocated
        // string is [58] at slot 38, sent to 10..14.
        if (cual==19)
        {

            
            duels.abuelos[0] = duels.tonombres[270];
            duels.abuelos[1] = duels.tonombres[270];
            duels.abuelos[2] = duels.tonombres[270];
            duels.abuelos[3] = duels.tonombres[240];
            duels.abuelos[4] =duels.tonombres[240];
            duels.abuelos[5] = duels.tonombres[240];
            duels.abuelos[6] =duels.tonombres[271];
            duels.abuelos[7] = duels.tonombres[271];
            duels.abuelos[8] = duels.tonombres[271];
            duels.abuelos[9] = duels.tonombres[414];
            duels.abuelos[10] =duels.tonombres[414];
            duels.abuelos[11] = duels.tonombres[460];
            duels.abuelos[12] = duels.tonombres[460];
            duels.abuelos[13] =  duels.tonombres[461];
            duels.abuelos[14] =  duels.tonombres[461];
            duels.abuelos[15] =duels.tonombres[263];

            duels.abuelos[16] = duels.tonombres[263];
            duels.abuelos[17] =  duels.tonombres[107];
            duels.abuelos[18] =duels.tonombres[107];
            duels.abuelos[19] =duels.tonombres[173];
            duels.abuelos[20] = duels.tonombres[272];
            duels.abuelos[21] = duels.tonombres[0];
            duels.abuelos[22] =  duels.tonombres[0];
            duels.abuelos[23] = duels.tonombres[0];
            duels.abuelos[24] =duels.tonombres[117];

            duels.abuelos[26] = duels.tonombres[118];
            duels.abuelos[27] = duels.tonombres[498];
            duels.abuelos[28] = duels.tonombres[94];
            duels.abuelos[29] = duels.tonombres[450];
            duels.abuelos[30] = duels.tonombres[450];

            duels.abuelos[31] = duels.tonombres[279];
            duels.abuelos[32] = duels.tonombres[150];
            duels.abuelos[33] = duels.tonombres[151];
            duels.abuelos[34] = duels.tonombres[292];
            duels.abuelos[35] = duels.tonombres[398];
            duels.abuelos[36] = duels.tonombres[408];
            duels.abuelos[37] = duels.tonombres[373];
            duels.abuelos[38] = duels.tonombres[58];
            duels.abuelos[25] = duels.tonombres[52];

            // One abudeckfs entry for list 19.
            duels.abudeckfs[0] = duels.tonombres[499];
        }
        // List 20 fills 40 slots, 0..39, in order, without setting slot 25 last. Seven of its
        // strings ([494] twice, [490] twice, [100] once and [197] twice) are pulled into positions
        // 0..9, and [384] at 23 goes into 10..14.
        if (cual==20)
        {


            duels.abuelos[0] = duels.tonombres[494];
            duels.abuelos[1] = duels.tonombres[494];
            duels.abuelos[2] = duels.tonombres[413];
            duels.abuelos[3] = duels.tonombres[490];
            duels.abuelos[4] =duels.tonombres[107];
            duels.abuelos[5] = duels.tonombres[490];
            duels.abuelos[6] =duels.tonombres[133];
            duels.abuelos[7] = duels.tonombres[416];
            duels.abuelos[8] = duels.tonombres[133];
            duels.abuelos[9] = duels.tonombres[136];
            duels.abuelos[10] =duels.tonombres[137];
            duels.abuelos[11] = duels.tonombres[365];
            duels.abuelos[12] = duels.tonombres[137];
            duels.abuelos[13] =  duels.tonombres[137];
            duels.abuelos[14] =  duels.tonombres[365];
            duels.abuelos[15] =duels.tonombres[107];

            duels.abuelos[16] = duels.tonombres[476];
            duels.abuelos[17] =  duels.tonombres[413];
            duels.abuelos[18] =duels.tonombres[136];
            duels.abuelos[19] =duels.tonombres[133];
            duels.abuelos[20] = duels.tonombres[136];
            duels.abuelos[21] = duels.tonombres[492];
            duels.abuelos[22] =  duels.tonombres[493];
            duels.abuelos[23] = duels.tonombres[384];
            duels.abuelos[24] =duels.tonombres[100];

            duels.abuelos[25] =duels.tonombres[279];
            duels.abuelos[26] = duels.tonombres[52];
            duels.abuelos[27] = duels.tonombres[255];
            duels.abuelos[28] = duels.tonombres[150];
            duels.abuelos[29] = duels.tonombres[197];

            duels.abuelos[30] = duels.tonombres[181];
            duels.abuelos[31] = duels.tonombres[151];
            duels.abuelos[32] = duels.tonombres[335];
            duels.abuelos[33] = duels.tonombres[398];
            duels.abuelos[34] = duels.tonombres[198];
            duels.abuelos[35] = duels.tonombres[366];
            duels.abuelos[36] = duels.tonombres[197];
            duels.abuelos[37] = duels.tonombres[398];
            duels.abuelos[38] =duels.tonombres[256];

            // Slot 39 is filled only by lists 20 and 21, which is why the 40-slot bound starts at
            // cual 20.
            duels.abuelos[39] = duels.tonombres[489];

            // The three abudeckfs entries are all tonombres[138].
            duels.abudeckfs[0] = duels.tonombres[138];

            duels.abudeckfs[1] = duels.tonombres[138];
            duels.abudeckfs[2] = duels.tonombres[138];

        }
        // List 21 fills 40 slots with triples of [500], [501] and [502], split between slots 0..5
        // and 16..18. Of the relocation strings it holds only [197], at slot 29, which goes to
        // 0..9. It writes no abudeckfs entry.
        if (cual==21)
        {
            
            
            duels.abuelos[0] = duels.tonombres[500];
            duels.abuelos[1] = duels.tonombres[500];
            duels.abuelos[2] = duels.tonombres[501];
            duels.abuelos[3] = duels.tonombres[501];
            duels.abuelos[4] =duels.tonombres[502];
            duels.abuelos[5] = duels.tonombres[502];
            duels.abuelos[6] =duels.tonombres[414];
            duels.abuelos[7] = duels.tonombres[414];
            duels.abuelos[8] = duels.tonombres[476];
            duels.abuelos[9] = duels.tonombres[476];
            duels.abuelos[10] =duels.tonombres[460];
            duels.abuelos[11] = duels.tonombres[460];
            duels.abuelos[12] = duels.tonombres[461];
            duels.abuelos[13] =  duels.tonombres[461];
            duels.abuelos[14] =  duels.tonombres[462];
            duels.abuelos[15] =duels.tonombres[462];

            duels.abuelos[16] = duels.tonombres[500];
            duels.abuelos[17] =  duels.tonombres[501];
            duels.abuelos[18] =duels.tonombres[502];
            duels.abuelos[19] =duels.tonombres[452];
            duels.abuelos[20] = duels.tonombres[272];
            duels.abuelos[21] = duels.tonombres[272];
            duels.abuelos[22] =  duels.tonombres[483];
            duels.abuelos[23] = duels.tonombres[503];
            duels.abuelos[24] =duels.tonombres[503];

            duels.abuelos[25] =duels.tonombres[279];
            duels.abuelos[26] = duels.tonombres[52];
            duels.abuelos[27] = duels.tonombres[167];
            duels.abuelos[28] = duels.tonombres[150];
            duels.abuelos[29] = duels.tonombres[197];

            duels.abuelos[30] = duels.tonombres[278];
            duels.abuelos[31] = duels.tonombres[151];
            duels.abuelos[32] = duels.tonombres[335];
            duels.abuelos[33] = duels.tonombres[398];
            duels.abuelos[34] = duels.tonombres[172];
            duels.abuelos[35] = duels.tonombres[366];
            duels.abuelos[36] = duels.tonombres[488];
            duels.abuelos[37] = duels.tonombres[398];
            duels.abuelos[38] =duels.tonombres[183];
            duels.abuelos[39] = duels.tonombres[489];

        }
        // The split here must match how many slots each list fills: lists 0..9 fill 44 slots,
        // lists 10..19 fill 39 and lists 20 and 21 fill 40. A list added with another size needs
        // its bound changed here too. Otherwise empty strings are mixed into the deck, or filled
        // slots are left unshuffled at the end.
        if (cual<10) {
            // Each of the 44 positions in turn is swapped with a position drawn from all 44, so a
            // string can move several times and the same slot can be drawn again. Repeated strings
            // in a list are moved independently of each other.
            for (int i = 0; i < 44; i++) {
                // Math.random() is in [0, 1), so the product is below 44 and the cast truncates
                // it: 0.5 gives 22.0 and ran 22, while 0.999 gives 43.96 and ran 43.
                int ran = (int) ((Math.random() * 44));
                // trabaja holds slot i while it is overwritten, so the two strings trade places
                // and none is lost or duplicated. A ran equal to i leaves the deck unchanged.
                String trabaja = duels.abuelos[i];
                duels.abuelos[i] = duels.abuelos[ran];
                duels.abuelos[ran] = trabaja;
            }

            // after shuffling, move certain cards into fixed position ranges of the deck
            for (int i = 0; i < 44; i++) {
                // (int)(Math.random() * 6) is 0..5, so ran is 3..8; a draw of 0.99 gives 5.94,
                // then 5, then slot 8. Matching uses String.equals, so a slot matches when its
                // text equals tonombres[60] or [254].
                if (duels.abuelos[i].equals(duels.tonombres[60]) || duels.abuelos[i].equals(duels.tonombres[254])) {
                    int ran = ((int) (Math.random() * 6)) + 3;
                    // The string brought back from ran to i is tested by the later ifs of this
                    // same iteration: if it is [58], the next rule moves it at once into 7..16.
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                // Target ranges overlap: 7..16 covers part of 3..8 and all of 8..15. When the
                // drawn slot holds a string placed by another rule, that string is swapped out to
                // position i. A draw of 0.0 gives slot 7, and 0.95 gives 9 + 7 = 16.
                if (duels.abuelos[i].equals(duels.tonombres[295]) || duels.abuelos[i].equals(duels.tonombres[58])) {
                    int ran = ((int) (Math.random() * 10) + 7);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                if (duels.abuelos[i].equals(duels.tonombres[196])) {
                    // ran is 3..12; a draw of 0.42 gives 4.2, then 4, then slot 7.
                    int ran = ((int) (Math.random() * 10) + 3);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }

                if (duels.abuelos[i].equals(duels.tonombres[406])) {
                    // ran is 5..14; 0.0 gives slot 5, and 0.99 gives 9 + 5 = 14.
                    int ran = ((int) (Math.random() * 10) + 5);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                if (duels.abuelos[i].equals(duels.tonombres[69]) || duels.abuelos[i].equals(duels.tonombres[367])) {
                    // (int)(Math.random() * 8) is 0..7, so ran is 8..15; a draw of 0.3 gives 2.4,
                    // then 2, then slot 10. Because i counts upward from 0, a string moved to a
                    // slot above i is met again when i reaches that slot and may be swapped once
                    // more within its range.
                    int ran = ((int) (Math.random() * 8) + 8);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }


            }
        }
        else if (cual>=10) {
            // Same swap pass over the n filled positions: Math.random()*n truncates to 0..n-1.
            // Slots n..43 are never touched and stay empty.
            int n = cual < 20 ? 39 : 40;
            // n is 39 for cual 10..19 and 40 from 20 on. At cual 20 a draw of 0.999 gives 39.96
            // and slot 39, the fortieth filled slot; at cual 15 the same draw gives 38.96 and slot
            // 38.
            for (int i = 0; i < n; i++) {
                int ran = (int) ((Math.random() * n));
                String trabaja = duels.abuelos[i];
                duels.abuelos[i] = duels.abuelos[ran];
                duels.abuelos[ran] = trabaja;
            }
            // after shuffling, move certain cards into fixed position ranges of the deck
            for (int i = 0; i < 40; i++) {
                // The 39- and 40-card rules use a different card set and different ranges from the
                // 44-card rules. Here tonombres[69] and [367] target 5..14 instead of 8..15, and
                // tonombres[58] targets 10..14 instead of 7..16.
                if (duels.abuelos[i].equals(duels.tonombres[69]) || duels.abuelos[i].equals(duels.tonombres[367])) {
                    // This loop runs to 40 for every list, one past the filled slots of lists
                    // 10..19. All target ranges here lie within 0..14, so ran always names a
                    // filled slot: (int)(0.73 * 10) + 5 gives 7 + 5 = 12.
                    int ran = ((int) (Math.random() * 10) + 5);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                // Same 5..14 range as the rule above. In lists 17 and 18, three [454] copies plus
                // one or two [382] copies all draw from these ten positions, so two may pick the
                // same slot, and the string placed earlier is then swapped out to position i.
                if (duels.abuelos[i].equals(duels.tonombres[382]) || duels.abuelos[i].equals(duels.tonombres[454])) {
                    int ran = ((int) (Math.random() * 10) + 5);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                if (duels.abuelos[i].equals(duels.tonombres[58]) || duels.abuelos[i].equals(duels.tonombres[384])|| duels.abuelos[i].equals(duels.tonombres[496])) {
                    // (int)(Math.random() * 5) is 0..4, giving 10..14; a draw of 0.61 gives 3.05,
                    // then 3, then slot 13. Only five positions serve [58], [384] and [496]
                    // together.
                    int ran = ((int) (Math.random() * 5) + 10);
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
                if (duels.abuelos[i].equals(duels.tonombres[100]) || duels.abuelos[i].equals(duels.tonombres[197])||
                        duels.abuelos[i].equals(duels.tonombres[490]) || duels.abuelos[i].equals(duels.tonombres[494])
                        ) {
                    // No offset is added, so ran is 0..9; a draw of 0.25 gives 2.5, then slot 2.
                    // List 20 holds seven strings matched by this rule, and all of them draw from
                    // these ten positions.
                    int ran = ((int) (Math.random() * 10) );
                    String trabaja = duels.abuelos[ran];
                    duels.abuelos[ran] = duels.abuelos[i];
                    duels.abuelos[i] = trabaja;
                }
            }

        }
    }
}
