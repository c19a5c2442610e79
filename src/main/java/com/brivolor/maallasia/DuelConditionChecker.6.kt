package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * Holds no state of its own besides [duel], so each result is computed fresh from the arrays of
 * that object at the time of the call.
 */
class DuelConditionChecker : a_2 {

    /**
     * Must be assigned before verifyPlayersCombo runs; reading a lateinit property that was never
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    /**
     * For every active combo, counts the player entries in state 2 and the ancestor entries
     * in state 6 that equal one of the combo's entries. Returns 1 when at least one combo is
     * active and [baseCount] plus the matches is positive, otherwise -1.
     */
    fun verifyPlayersCombo(baseCount: Int): Int {
        // Stays false unless at least one checkPlayersCombo call returns exactly 1; any other
        // return value, including other positive numbers, leaves the combo inactive.
        var anyComboActive = false
        // Never decreases, so it is always zero or more. A positive baseCount alone can therefore
        // satisfy the final sum test, and only the anyComboActive check can still lead to -1.
        var matchCount = 0
        // Every combo below is checked in turn with no early exit, so checkPlayersCombo is called
        // for all of them even after one has matched. The first argument is passed only to that
        // call; the name comparisons use only the second and third indices.
        if (checkPlayersCombo(2, 15, 37) == 1) {
            // The loop runs over playerNames indices but also reads playerStates, ancestorStates
            // and ancestorNames at the same index. Each of those must be at least as long as
            // playerNames, or an IndexOutOfBoundsException is thrown. An empty playerNames adds
            // nothing, but anyComboActive is still set.
            for (index in 0 until duel.playerNames.size) {
                // Each name can match both entries of a combo and is counted once per hit. For
                // example, a state-2 player whose name equals both algEntries[15] and
                // algEntries[37] adds 2.
                if (duel.playerStates[index] == 2) {
                    // Kotlin == on the names is a null-safe equals call, so a null name matches
                    // only a null entry and never throws.
                    if (duel.playerNames[index] == duel.algEntries[15]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[37]) {
                        matchCount++
                    }
                }
                // This is checked separately from the player state at the same index. One index
                // can therefore add up to 4 per combo: 2 from the player side and 2 from the
                // ancestor side.
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[15]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[37]) {
                        matchCount++
                    }
                }
            }
            // Set even when the loop finds no matches. Activity and matching are tracked
            // separately, so a combo can make the result 1 through a positive baseCount alone.
            anyComboActive = true
        }
        if (checkPlayersCombo(14, 16, 25) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[16]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[25]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[16]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[25]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(18, 17, 23) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[17]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[23]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[17]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[23]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(21, 24, 36) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[24]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[36]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[24]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[36]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(28, 3, 30) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[30]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[30]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(66, 75, 76) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[75]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[76]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[75]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[76]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(85, 78, 86) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[78]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[86]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[78]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[86]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(101, 111, 112) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[111]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[112]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[111]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[112]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(106, 9, 113) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[9]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[113]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[9]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[113]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(124, 5, 65) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[5]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[65]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[5]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[65]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(138, 136, 137) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[136]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[137]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[136]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[137]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(218, 165, 217) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[165]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[217]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[165]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[217]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(222, 224, 223) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[224]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[223]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[224]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[223]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(229, 213, 157) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[213]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[157]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[213]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[157]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(242, 240, 241) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[240]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[241]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[240]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[241]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Entry 3 was already compared under the combo starting with 28. A name equal to
        // algEntries[3] is counted again here, so that match can add to matchCount twice across
        // the two combos.
        if (checkPlayersCombo(281, 3, 280) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[280]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[280]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(307, 305, 306) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[305]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[306]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[305]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[306]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(309, 80, 308) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[80]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[308]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[80]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[308]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(368, 69, 367) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[367]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[367]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Entry 69 is shared with the previous combo, so a matching name can be counted under
        // both. The indices loop covers the same range as 0 until size.
        if (checkPlayersCombo(381, 69, 192) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[192]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[192]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(397, 147, 396) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[147]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[396]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[147]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[396]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(422, 420, 421) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[420]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[421]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[420]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[421]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(424, 84, 423) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[84]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[423]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[84]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[423]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Entry 425 is also used by the last combo, where only state-2 players are compared
        // against it.
        if (checkPlayersCombo(426, 235, 425) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[235]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[235]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(432, 430, 431) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[430]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[431]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[430]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[431]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(455, 382, 454) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[382]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[454]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[382]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[454]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(458, 456, 457) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[456]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[457]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[456]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[457]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(480, 468, 469) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[468]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[469]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[468]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[469]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(481, 470, 471) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[470]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[471]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[470]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[471]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Both entries here are 485, so only one comparison is made per side. A matching name adds
        // 1 rather than 2.
        if (checkPlayersCombo(486, 485, 485) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[485]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[485]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Both entries are 0, so each matching player or ancestor adds just 1. An index 0 must
        // exist in algEntries, as for every other index used here.
        if (checkPlayersCombo(499, 0, 0) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[0]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[0]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // In this combo and the next, player names are compared only with the second entry (199)
        // and ancestor names only with the third (577). A state-2 player named algEntries[577]
        // adds nothing here. At most 2 per index can be added, not 4.
        if (checkPlayersCombo(578, 199, 577) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[199]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[577]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // A state-2 player matches only algEntries[425] and a state-6 ancestor only
        // algEntries[590]. The per-index maximum is 2 here.
        if (checkPlayersCombo(591, 425, 590) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.playerStates[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
                if (duel.ancestorStates[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[590]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // This is a plain Int sum, so it wraps on overflow. A baseCount near Int.MAX_VALUE plus
        // enough matches can turn negative and fail this test. For example, baseCount -3 with 2
        // matches gives -1, which fails. baseCount -3 with 4 matches gives 1, which passes.
        if (baseCount + matchCount > 0) {
            // Without an active combo the result is -1 however large the sum is. The sum test
            // alone is never enough.
            if (anyComboActive) {
                return 1
            }
        }
        // Reached when the sum is zero or less, or when no combo returned 1. Callers get only 1 or
        // -1 and cannot tell these two cases apart.
        return -1
    }
}
