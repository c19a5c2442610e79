package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * Effect helpers that read and write the board of the attached BrivoLor. Most paths dereference
 * duel with !!, so it must be set before calling them.
 */
class CardStats : a_2 {
    @JvmField
    val kind: Int
    @JvmField
    var duel: BrivoLor? = null

    constructor(i: Int) {
        kind = i
    }

    constructor(i: Int, main: BrivoLor?) {
        kind = i
        duel = main
    }

    fun boostAttack(a: Int, b: Int) {
        var effA = 0
        var effB = 0
        val main = duel
        if (a < 60) {
            if (b == 1) {
                // A value of 60 or more marks the slot as empty. The method returns before using
                // it as a name index.
                if (main!!.mioValues!![a] >= 60) return
                // fieldSpecs selects the name table: 1 reads playerNames and 0 reads
                // ancestorNames. A match counts only in phase 3.
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[673] && main.phase == 3) {
                    effB = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[673] && main.phase == 3) {
                    effB = 1
                }
            }
            if (b == 0) {
                if (main!!.ca1opo!![a] >= 60) return
                // For this side the tables are swapped: classes 1 reads ancestorNames and 0 reads
                // playerNames. A match counts only in phase 9.
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[673] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[673] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
            }
            // Stops unless the card at a matched the name in the required phase, so a non-matching
            // card leaves the board untouched.
            if (effA == 0 && effB != 1) return
            if (b == 1) {
                for (i in main!!.ca1opo!!.indices) {
                    // Every occupied slot in ca1opo has column 89 set. effB is 1 on this path, so
                    // each stored value equals opponentSide.
                    if (main.ca1opo!![i] < 60) main.opponentEquip!![i][89] = main.opponentSide!! * effB
                }
            }
            if (b == 0) {
                for (i in main!!.mioValues!!.indices) {
                    if (main.mioValues!![i] < 60) main.boardGrid!![i][89] = main.opponentSide!! * effB
                }
            }
        }
    }

    fun boostDefense(a: Int, b: Int) {
        var effA = 0
        var effB = 0
        val main = duel
        if (a < 60) {
            if (b == 1) {
                if (main!!.mioValues!![a] >= 60) return
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[669] && main.phase == 3) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[669] && main.phase == 3) {
                    effA = 1
                    effB = 1
                }
            }
            if (b == 0) {
                if (main!!.ca1opo!![a] >= 60) return
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[669] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[669] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
            }
            if (effA == 0 && effB != 1) return
            // Only slot a is written here. With b == 1 and fieldSpecs 1, effB stays 0 but effA is
            // 1, so the write still happens.
            if (b == 1) main!!.boardGrid!![a][87] = main.opponentSide!! * effA
            if (b == 0) main!!.opponentEquip!![a][87] = main.opponentSide!! * effA
        }
    }

    fun boostByCount(a: Int) {
        var effA = 0
        var effB = 0
        var effC = 0
        var effD = 0
        val main = duel
        var found = -1
        for (i in main!!.ppla!!.indices) {
            if (main.ppla!![i] == 3 && main.playerFlags!![i] == 0 && main.playerNames!![i] == main.stringTable[255]) {
                effA++
                found = 1
            }
        }
        // found is 1 only if the scan above saw at least one match.
        if (a < 60 && main.mioValues!![a] < 60 && main.phase == 9 && found == 1) {
            if (main.fieldSpecs!![a] == 1) effB = 200
            if (main.fieldSpecs!![a] == 0) effB = 200
            if (main.fieldSpecs!![a] == 3) effB = 200
            if (main.fieldSpecs!![a] == 2) effB = 200
        }
        // Column 42 receives the number of matches, e.g. two matches store 2. effB only gates the
        // write.
        if (effA * effB > 0) main.boardGrid!![a][42] = effA
        // The opponent's cards are scanned over the player's array length.
        for (i in main.ppla!!.indices) {
            if (main.popo!![i] == 3 && main.slotCounts!![i] == 0 && main.ancestorNames!![i] == main.stringTable[255]) {
                effC++
                found = 0
            }
        }
        // found is set to 0 only by a match in the opponent scan, replacing any earlier 1.
        if (a < 60 && main.ca1opo!![a] < 60 && main.phase == 3 && found == 0) {
            if (main.classes!![a] == 1) effD = 200
            if (main.classes!![a] == 0) effD = 200
            if (main.classes!![a] == 3) effD = 200
            if (main.classes!![a] == 2) effD = 200
        }
        if (effD * effC > 0) main.opponentEquip!![a][42] = effC
    }

    fun countTypeBonus(a: Int, b: Int, s: String): Int {
        var effA = 0
        var count = 0
        val main = duel
        if (a < 60) {
            if (b == 1 && main!!.mioValues!![a] < 60) {
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[376]) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[376]) {
                    effA = 1
                }
            }
            if (b == 0 && main!!.ca1opo!![a] < 60) {
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[376]) {
                    effA = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[376]) {
                    effA = 1
                }
            }
            if (effA == 1) {
                if (b == 1) {
                    // Counts every slot in 0..59 holding 5 whose attribute is neither "Magica" nor
                    // "Trampa", plus lane slots below 15 holding 5. For example, three such cards
                    // and one lane entry store 4.
                    for (i in 0..59) {
                        if (main!!.ppla!![i] == 5 && main.duelFragment6!!.cardAttribute(1, main.playerNames!![i]) != "Magica" && main.duelFragment6!!.cardAttribute(
                                1,
                                main.playerNames!![i]
                            ) != "Trampa"
                        ) count++
                        if (i < 15 && main.playerLaneFlags!![i] == 5) count++
                    }
                    main!!.boardGrid!![a][50] = count
                }
                if (b == 0) {
                    for (i in 0..59) {
                        if (main!!.popo!![i] == 5 && main.duelFragment6!!.cardAttribute(
                                1,
                                main.ancestorNames!![i]
                            ) != "Magica" && main.duelFragment6!!.cardAttribute(1, main.ancestorNames!![i]) != "Trampa"
                        ) count++
                        if (i < 15 && main.popof!![i] == 5) count++
                    }
                    main!!.opponentEquip!![a][50] = count
                }
            }
        }
        // This is checked whatever a and b are. When s matches entry 376, the result is the count
        // times 100, so a count of 4 returns 400. Any other s returns 0, even when column 50 was
        // written above.
        if (s == main!!.stringTable[376]) {
            // Adds to the count already taken above.
            for (i in 0..59) {
                if (main.popo!![i] == 5 && main.duelFragment6!!.cardAttribute(
                        1,
                        main.ancestorNames!![i]
                    ) != "Magica" && main.duelFragment6!!.cardAttribute(1, main.ancestorNames!![i]) != "Trampa"
                ) count++
                if (i < 15 && main.popof!![i] == 5) count++
            }
            return count * 100
        }
        return 0
    }

    fun applyLinkBonus(a: Int, b: Int) {
        val main = duel
        var p1a = 0
        var p1b = 0
        var p0a = 0
        if (a < 60) {
            var effA = 0
            if (b == 1 && main!!.mioValues!![a] < 60) {
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[441]) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[441]) {
                    effA = 1
                }
            }
            if (b == 0 && main!!.ca1opo!![a] < 60) {
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[441]) {
                    effA = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[441]) {
                    effA = 1
                }
            }
            if (effA == 1) {
                // Both loops index ppla and popo with the same i, so the two arrays are expected
                // to have equal length.
                for (i in main!!.ppla!!.indices) {
                    if (main.ppla!![i] == 2 && main.playerNames!![i] == main.stringTable[440]) p1a++
                    if (main.popo!![i] == 6 && main.ancestorNames!![i] == main.stringTable[440]) p1a++
                }
                for (i in main.popo!!.indices) {
                    if (main.popo!![i] == 2 && main.ancestorNames!![i] == main.stringTable[440]) p0a++
                    if (main.ppla!![i] == 6 && main.playerNames!![i] == main.stringTable[440]) p0a++
                }
                if (b == 1) {
                    // The stored value is opponentSide times the match count. For example, 3
                    // matches store 3 * opponentSide.
                    main.boardGrid!![a][63] = main.opponentSide!! * p1a
                }
                if (b == 0) {
                    main.opponentEquip!![a][63] = main.opponentSide!! * p0a
                }
            }
        }
        val effB = ("Nada" == main!!.stringTable[441])
        if (effB) {
            for (i in main.popo!!.indices) {
                if (main.popo!![i] == 2 && main.ancestorNames!![i] == main.stringTable[440]) p1b++
                if (main.ppla!![i] == 6 && main.playerNames!![i] == main.stringTable[440]) p1b++
            }
            p1b = p1b * main.opponentSide!!
        }
    }
}
