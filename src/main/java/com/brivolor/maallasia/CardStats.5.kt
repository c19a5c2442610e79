package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * This class keeps no counters of its own. Every tally goes into the arrays of the attached duel,
 * so anything holding the same BrivoLor sees the counts at once. The duel property must be assigned
 * before tallyResult runs, because reading an unassigned lateinit property throws
 * UninitializedPropertyAccessException.
 */
class CardStats() : a_2 {
    //Variables
    lateinit var duel: BrivoLor

    // Increments the counter of the matching card name in the row: boardGrid when result is 1, opponentEquip when result is 0
    fun tallyResult(index: Int, source: Int, row: Int, result: Int, column: Int) {
        // Only indices below 60 are tallied
        if (index < 60) {
            // Here source picks the name list: 1 reads playerNames and 0 reads ancestorNames in
            // the block below. Any other value leaves every counter untouched. Whichever list is
            // read must have an entry at index, and 60 entries cover every index the guard above
            // lets through.
            if (source == 1) {
                // These checks are separate ifs, not an else-if chain, so every table entry equal
                // to the name adds one. If two of the listed table entries ever hold the same
                // text, a single call increments two columns. The comparison is Kotlin ==, which
                // compares content through equals, not reference identity.
                if (duel.playerNames[index] == duel.stringTable[39]){
                    // Here result picks the target array: 1 goes to boardGrid and 0 goes to
                    // opponentEquip. Any other value matches neither test, so the name is
                    // recognised but nothing is counted. Both arrays are indexed with the same row
                    // and column, so their shapes must match.
                    if (result == 1){
                        duel.boardGrid[row][0] = duel.boardGrid[row][0] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][0] = duel.opponentEquip[row][0] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[40]){
                    if (result == 1){
                        duel.boardGrid[row][1] = duel.boardGrid[row][1] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][1] = duel.opponentEquip[row][1] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[41]){
                    if (result == 1){
                        duel.boardGrid[row][2] = duel.boardGrid[row][2] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][2] = duel.opponentEquip[row][2] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[42]){
                    if (result == 1){
                        duel.boardGrid[row][3] = duel.boardGrid[row][3] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][3] = duel.opponentEquip[row][3] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[43]){
                    if (result == 1){
                        duel.boardGrid[row][4] = duel.boardGrid[row][4] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][4] = duel.opponentEquip[row][4] + 1
                    }
                }
                // The column order jumps here. Table entries 39 to 43 fill columns 0 to 4, and
                // entry 87 continues at column 11. This method never writes columns 5 to 10.
                if (duel.playerNames[index] == duel.stringTable[87]){
                    if (result == 1){
                        duel.boardGrid[row][11] = duel.boardGrid[row][11] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][11] = duel.opponentEquip[row][11] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[88]){
                    if (result == 1){
                        duel.boardGrid[row][12] = duel.boardGrid[row][12] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][12] = duel.opponentEquip[row][12] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[89]){
                    if (result == 1){
                        duel.boardGrid[row][13] = duel.boardGrid[row][13] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][13] = duel.opponentEquip[row][13] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[90]){
                    if (result == 1){
                        duel.boardGrid[row][14] = duel.boardGrid[row][14] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][14] = duel.opponentEquip[row][14] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[91]){
                    if (result == 1){
                        duel.boardGrid[row][15] = duel.boardGrid[row][15] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][15] = duel.opponentEquip[row][15] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[92]){
                    if (result == 1){
                        duel.boardGrid[row][16] = duel.boardGrid[row][16] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][16] = duel.opponentEquip[row][16] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[93]){
                    if (result == 1){
                        duel.boardGrid[row][17] = duel.boardGrid[row][17] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][17] = duel.opponentEquip[row][17] + 1
                    }
                }
                // Table entry 94 is skipped, so entries 95 to 97 land in columns 18 to 20,
                // directly after entry 93 in column 17.
                if (duel.playerNames[index] == duel.stringTable[95]){
                    if (result == 1){
                        duel.boardGrid[row][18] = duel.boardGrid[row][18] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][18] = duel.opponentEquip[row][18] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[96]){
                    if (result == 1){
                        duel.boardGrid[row][19] = duel.boardGrid[row][19] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][19] = duel.opponentEquip[row][19] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[97]){
                    if (result == 1){
                        duel.boardGrid[row][20] = duel.boardGrid[row][20] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][20] = duel.opponentEquip[row][20] + 1
                    }
                }
                // Table entry 131 takes column 21. Column 22 is never written by this method, and
                // the next fixed entries start at column 25 because slots 23 and 24 belong to
                // entry 154.
                if (duel.playerNames[index] == duel.stringTable[131]){
                    if (result == 1){
                        duel.boardGrid[row][21] = duel.boardGrid[row][21] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][21] = duel.opponentEquip[row][21] + 1
                    }
                }
                // Only this entry's column depends on the column argument. Column 0 writes slot 23
                // and column 1 writes slot 24. Column 2 would reach slot 25, which is the cell
                // table entry 158 counts, so the two tallies would merge. Callers are expected to
                // pass only 0 or 1 here.
                if (duel.playerNames[index] == duel.stringTable[154]){
                    if (result == 1){
                        // For example, row 3, column 1 and result 1 add one to boardGrid[3][24].
                        // With result 0 the same call adds one to opponentEquip[3][24] instead.
                        duel.boardGrid[row][23 + column] = duel.boardGrid[row][23 + column] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][23 + column] = duel.opponentEquip[row][23 + column] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[158]){
                    if (result == 1){
                        duel.boardGrid[row][25] = duel.boardGrid[row][25] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][25] = duel.opponentEquip[row][25] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[159]){
                    if (result == 1){
                        duel.boardGrid[row][26] = duel.boardGrid[row][26] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][26] = duel.opponentEquip[row][26] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[160]){
                    if (result == 1){
                        duel.boardGrid[row][27] = duel.boardGrid[row][27] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][27] = duel.opponentEquip[row][27] + 1
                    }
                }
                // From here the columns become sparse: 188 maps to 35, 214 to 39, 253 and 254 to
                // 40 and 41, 335 to 45, 364 to 46, and 366 to 48. The gaps in between are never
                // incremented here.
                if (duel.playerNames[index] == duel.stringTable[188]){
                    if (result == 1){
                        duel.boardGrid[row][35] = duel.boardGrid[row][35] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][35] = duel.opponentEquip[row][35] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[214]){
                    if (result == 1){
                        duel.boardGrid[row][39] = duel.boardGrid[row][39] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][39] = duel.opponentEquip[row][39] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[253]){
                    if (result == 1){
                        duel.boardGrid[row][40] = duel.boardGrid[row][40] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][40] = duel.opponentEquip[row][40] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[254]){
                    if (result == 1){
                        duel.boardGrid[row][41] = duel.boardGrid[row][41] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][41] = duel.opponentEquip[row][41] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[335]){
                    if (result == 1){
                        duel.boardGrid[row][45] = duel.boardGrid[row][45] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][45] = duel.opponentEquip[row][45] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[364]){
                    if (result == 1){
                        duel.boardGrid[row][46] = duel.boardGrid[row][46] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][46] = duel.opponentEquip[row][46] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[366]){
                    if (result == 1){
                        duel.boardGrid[row][48] = duel.boardGrid[row][48] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][48] = duel.opponentEquip[row][48] + 1
                    }
                }
                // Table entries 459, 494, 497 and 507 map to columns 72 to 75, and 529 maps to
                // column 77. Column 77 is the largest one written, so each row of both arrays
                // needs at least 78 cells. A shorter row makes the access go out of range and
                // throw. It throws only when this name actually turns up, not on every call.
                if (duel.playerNames[index] == duel.stringTable[459]){
                    if (result == 1){
                        duel.boardGrid[row][72] = duel.boardGrid[row][72] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][72] = duel.opponentEquip[row][72] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[494]){
                    if (result == 1){
                        duel.boardGrid[row][73] = duel.boardGrid[row][73] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][73] = duel.opponentEquip[row][73] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[497]){
                    if (result == 1){
                        duel.boardGrid[row][74] = duel.boardGrid[row][74] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][74] = duel.opponentEquip[row][74] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[507]){
                    if (result == 1){
                        duel.boardGrid[row][75] = duel.boardGrid[row][75] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][75] = duel.opponentEquip[row][75] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[529]){
                    if (result == 1){
                        duel.boardGrid[row][77] = duel.boardGrid[row][77] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][77] = duel.opponentEquip[row][77] + 1
                    }
                }
            }
            // This block repeats the source 1 mapping, reading ancestorNames in place of
            // playerNames. The two blocks must list the same table entries with the same columns.
            // A column added or moved in one and not the other would file the same name under
            // different counters depending on source.
            if (source == 0){
                // The checks in this block are independent too, so the warning about duplicate
                // table text applies here as well. A name matching none of the listed entries
                // passes through without any counter changing.
                if (duel.ancestorNames[index] == duel.stringTable[39]){
                    if (result == 1){
                        duel.boardGrid[row][0] = duel.boardGrid[row][0] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][0] = duel.opponentEquip[row][0] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[40]){
                    if (result == 1){
                        duel.boardGrid[row][1] = duel.boardGrid[row][1] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][1] = duel.opponentEquip[row][1] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[41]){
                    if (result == 1){
                        duel.boardGrid[row][2] = duel.boardGrid[row][2] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][2] = duel.opponentEquip[row][2] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[42]){
                    if (result == 1){
                        duel.boardGrid[row][3] = duel.boardGrid[row][3] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][3] = duel.opponentEquip[row][3] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[43]){
                    if (result == 1){
                        duel.boardGrid[row][4] = duel.boardGrid[row][4] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][4] = duel.opponentEquip[row][4] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[87]){
                    if (result == 1){
                        duel.boardGrid[row][11] = duel.boardGrid[row][11] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][11] = duel.opponentEquip[row][11] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[88]){
                    if (result == 1){
                        duel.boardGrid[row][12] = duel.boardGrid[row][12] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][12] = duel.opponentEquip[row][12] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[89]){
                    if (result == 1){
                        duel.boardGrid[row][13] = duel.boardGrid[row][13] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][13] = duel.opponentEquip[row][13] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[90]){
                    if (result == 1){
                        duel.boardGrid[row][14] = duel.boardGrid[row][14] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][14] = duel.opponentEquip[row][14] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[91]){
                    if (result == 1){
                        duel.boardGrid[row][15] = duel.boardGrid[row][15] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][15] = duel.opponentEquip[row][15] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[92]){
                    if (result == 1){
                        duel.boardGrid[row][16] = duel.boardGrid[row][16] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][16] = duel.opponentEquip[row][16] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[93]){
                    if (result == 1){
                        duel.boardGrid[row][17] = duel.boardGrid[row][17] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][17] = duel.opponentEquip[row][17] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[95]){
                    if (result == 1){
                        duel.boardGrid[row][18] = duel.boardGrid[row][18] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][18] = duel.opponentEquip[row][18] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[96]){
                    if (result == 1){
                        duel.boardGrid[row][19] = duel.boardGrid[row][19] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][19] = duel.opponentEquip[row][19] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[97]){
                    if (result == 1){
                        duel.boardGrid[row][20] = duel.boardGrid[row][20] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][20] = duel.opponentEquip[row][20] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[131]){
                    if (result == 1){
                        duel.boardGrid[row][21] = duel.boardGrid[row][21] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][21] = duel.opponentEquip[row][21] + 1
                    }
                }
                // This is the same column-dependent slot as in the source 1 block: column 0 writes
                // 23 and column 1 writes 24. Column 2 would collide with the slot counted for
                // table entry 158.
                if (duel.ancestorNames[index] == duel.stringTable[154]){
                    if (result == 1){
                        duel.boardGrid[row][23 + column] = duel.boardGrid[row][23 + column] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][23 + column] = duel.opponentEquip[row][23 + column] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[158]){
                    if (result == 1){
                        duel.boardGrid[row][25] = duel.boardGrid[row][25] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][25] = duel.opponentEquip[row][25] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[159]){
                    if (result == 1){
                        duel.boardGrid[row][26] = duel.boardGrid[row][26] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][26] = duel.opponentEquip[row][26] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[160]){
                    if (result == 1){
                        duel.boardGrid[row][27] = duel.boardGrid[row][27] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][27] = duel.opponentEquip[row][27] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[188]){
                    if (result == 1){
                        duel.boardGrid[row][35] = duel.boardGrid[row][35] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][35] = duel.opponentEquip[row][35] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[214]){
                    if (result == 1){
                        duel.boardGrid[row][39] = duel.boardGrid[row][39] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][39] = duel.opponentEquip[row][39] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[253]){
                    if (result == 1){
                        duel.boardGrid[row][40] = duel.boardGrid[row][40] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][40] = duel.opponentEquip[row][40] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[254]){
                    if (result == 1){
                        duel.boardGrid[row][41] = duel.boardGrid[row][41] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][41] = duel.opponentEquip[row][41] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[335]){
                    if (result == 1){
                        duel.boardGrid[row][45] = duel.boardGrid[row][45] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][45] = duel.opponentEquip[row][45] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[364]){
                    if (result == 1){
                        duel.boardGrid[row][46] = duel.boardGrid[row][46] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][46] = duel.opponentEquip[row][46] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[366]){
                    if (result == 1){
                        duel.boardGrid[row][48] = duel.boardGrid[row][48] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][48] = duel.opponentEquip[row][48] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[459]){
                    if (result == 1){
                        duel.boardGrid[row][72] = duel.boardGrid[row][72] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][72] = duel.opponentEquip[row][72] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[494]){
                    if (result == 1){
                        duel.boardGrid[row][73] = duel.boardGrid[row][73] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][73] = duel.opponentEquip[row][73] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[497]){
                    if (result == 1){
                        duel.boardGrid[row][74] = duel.boardGrid[row][74] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][74] = duel.opponentEquip[row][74] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[507]){
                    if (result == 1){
                        duel.boardGrid[row][75] = duel.boardGrid[row][75] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][75] = duel.opponentEquip[row][75] + 1
                    }
                }
                // This is the last entry in the ancestorNames block and writes column 77, the
                // widest index either array must support.
                if (duel.ancestorNames[index] == duel.stringTable[529]){
                    if (result == 1){
                        duel.boardGrid[row][77] = duel.boardGrid[row][77] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][77] = duel.opponentEquip[row][77] + 1
                    }
                }
            }
        }
    }
}
