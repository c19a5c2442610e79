package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

// Scoring routines that tally card counts for a board slot of the duel.
class CardStats : a_2 {

    lateinit var duel: BrivoLor

    /**
     * Sets column 47 of the slot's row when its linked card matches string 365.
     * Returns the bonus for [special], or 0 when it does not match.
     */
    fun scoreSpecialCount(n: Int, gxc: Int, special: String): Int {
        // sco is shared between the slot check and the final total, so a match on side 0 counts
        // popo twice.
        var sco = 0
        var hasSpecial: Boolean
        var z: Int

        // When n is 60 or more, the slot checks are skipped, but the final total is still
        // computed.
        if (n < 60) {

            // Side 1: card linked through mioValues
            hasSpecial = false

            // For a gxc other than 0 or 1, no flag is set and nothing is stored.
            if (gxc == 1) {
                z = duel.mioValues[n]
                // A linked index of 60 or more leaves the flag false and never reaches the name
                // tables.
                if (z < 60) {
                    when {
                        // On side 1, fieldSpecs 1 compares playerNames and 0 compares
                        // ancestorNames. Side 0 pairs classes the other way round.
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                }
            }

            if (hasSpecial) {
                if (gxc == 1) {
                    for (i in 0..59) {
                        if (duel.ppla[i] == 1) {
                            sco++
                        }
                    }
                    // The count takes its sign from opponentSide, and it replaces any earlier
                    // value in column 47.
                    duel.boardGrid[n][47] = sco * duel.opponentSide
                }

                if (gxc == 0) {
                    for (i in 0..59) {
                        if (duel.popo[i] == 1) {
                            sco++
                        }
                    }
                    duel.opponentEquip[n][47] = sco * duel.opponentSide
                }
            }
        }

        // The count from the slot check above carries into this total
        if (special == duel.stringTable[365]) {
            for (i in 0..59) {
                if (duel.popo[i] == 1) {
                    sco++
                }
            }
            // The total is one less than the count, times 300 and the side sign. For example, a
            // slot match that counted 3 plus 4 set popo entries gives (7 - 1) * 300 = 1800. With
            // no match and no set entries, the result is -300 times opponentSide.
            sco -= 1
            sco *= 300
            sco *= duel.opponentSide
            return sco
        }

        return 0
    }

    /**
     * Sets column 58 of the slot's row when its linked card matches string 385.
     */
    fun scoreGroupCount(n: Int, gxc: Int) {
        var hasGroup: Boolean
        var z: Int

        if (n < 60) {

            // Side 1: card linked through mioValues
            hasGroup = false

            if (gxc == 1) {
                z = duel.mioValues[n]
                if (z < 60) {
                    when {
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                }
            }

            if (hasGroup) {
                if (gxc == 1) {
                    // count starts at 0 on each call, so unlike scoreSpecialCount nothing carries
                    // into another total.
                    var count = 0
                    for (i in 0..59) {
                        if (duel.ppla[i] == 1) {
                            count++
                        }
                    }
                    duel.boardGrid[n][58] = count * duel.opponentSide
                }

                if (gxc == 0) {
                    var count = 0
                    for (i in 0..59) {
                        if (duel.popo[i] == 1) {
                            count++
                        }
                    }
                    duel.opponentEquip[n][58] = count * duel.opponentSide
                }
            }
        }

        // Reads the values without storing a result
        if ("Nada" == duel.stringTable[385]) {
            for (i in 0..59) {
                duel.popo[i]
            }
            duel.opponentSide
        }
    }

    /**
     * Sets column 82 of the slot's row when its linked card matches string 618.
     */
    fun scoreMixedCount(n: Int, gxc: Int) {
        var hasMixed: Boolean
        var z: Int

        if (n < 60) {

            // Side 1: card linked through mioValues
            hasMixed = false

            if (gxc == 1) {
                z = duel.mioValues[n]
                if (z < 60) {
                    when {
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                }
            }

            if (hasMixed) {

                var bluSpace = 0
                var redSpace = 0

                // Blue counts indices where ppla is 2 or popo is 6. The loop runs over ppla's
                // indices, so popo must be at least as long as ppla.
                for (i in  duel.ppla.indices) {
                    if (duel.ppla[i] == 2 || duel.popo[i] == 6) {
                        bluSpace++
                    }
                }
                // This loop runs over playerLaneFlags' indices, so popof must be at least as long
                // as playerLaneFlags.
                for (i in  duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[i] == 2 || duel.popof[i] == 6) {
                        bluSpace++
                    }
                }
                // Red mirrors blue: popo is 2 or ppla is 6, and popof is 2 or playerLaneFlags is
                // 6.
                for (i in  duel.ppla.indices) {
                    if (duel.popo[i] == 2 || duel.ppla[i] == 6) {
                        redSpace++
                    }
                }
                for (i in duel.playerLaneFlags.indices) {
                    if (duel.popof[i] == 2 || duel.playerLaneFlags[i] == 6) {
                        redSpace++
                    }
                }

                // Side 1 stores the red count and side 0 stores the blue count.
                if (gxc == 1) {
                    duel.boardGrid[n][82] = redSpace * duel.opponentSide
                }
                if (gxc == 0) {
                    duel.opponentEquip[n][82] = bluSpace * duel.opponentSide
                }
            }
        }

        // Reads the values without storing a result
        if ("Nada" == duel.stringTable[618]) {
            for (i in  duel.ppla.indices) {
                if (duel.ppla[i] != 2) {
                    duel.popo[i]
                }
            }
            for (i in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[i] != 2) {
                    duel.popof[i]
                }
            }
            for (i in  duel.ppla.indices) {
                if (duel.popo[i] != 2) {
                    duel.ppla[i]
                }
            }
            for (i in duel.playerLaneFlags.indices) {
                if (duel.popof[i] != 2) {
                    duel.playerLaneFlags[i]
                }
            }
            if (gxc == 1) {
                duel.opponentSide
            }
            if (gxc == 0) {
                duel.opponentSide
            }
        }
    }

}
