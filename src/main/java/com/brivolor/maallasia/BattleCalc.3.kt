package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

// Applies the combo and dragon bonuses to the board grids, based on the card names
// and states of each side.
class BattleCalc : a_2 {

    lateinit var duel: BrivoLor

    // Combo bonus: set when all three combo cards are on the field of the side (state 2)
    fun applyComboBonus(fragPos: Int, side: Int) {
        // Both fragPos and the looked-up index must be below 60; otherwise the bonus is skipped
        // entirely.
        val rows = 60

        if (fragPos < rows) {
            var comboActive = false

            // Side 1 checks fieldSpecs and side 0 checks classes, and that flag picks which name
            // list the index reads. Any other side value never activates the bonus.
            if (side == 1 && duel.mioValues[fragPos] < rows) {
                if (duel.fieldSpecs[fragPos] == 1 && duel.playerNames[duel.mioValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
                if (duel.fieldSpecs[fragPos] == 0 && duel.ancestorNames[duel.mioValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
            }
            if (side == 0 && duel.opponentValues[fragPos] < rows) {
                if (duel.classes[fragPos] == 1 && duel.ancestorNames[duel.opponentValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
                if (duel.classes[fragPos] == 0 && duel.playerNames[duel.opponentValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
            }

            if (comboActive) {
                var playerComboParts = 0
                var opponentComboParts = 0

                // Player side: one point for each combo card found
                for (index in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[709])) {
                        playerComboParts++
                        break
                    }
                }
                for (index in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[710])) {
                        playerComboParts++
                        break
                    }
                }
                for (index in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[711])) {
                        playerComboParts++
                        break
                    }
                }

                // Opponent side: one point for each combo card found
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[709])) {
                        opponentComboParts++
                        break
                    }
                }
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[710])) {
                        opponentComboParts++
                        break
                    }
                }
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[711])) {
                        opponentComboParts++
                        break
                    }
                }

                // Below 3, the column 94 entry is left as it was, not cleared.
                if (side == 1 && playerComboParts == 3) {
                    duel.boardGrid[fragPos][94] = duel.opponentSide
                }
                if (side == 0 && opponentComboParts == 3) {
                    duel.opponentEquip[fragPos][94] = duel.opponentSide
                }
            }
        }
    }

    // Dragon bonus: scales with the number of Dragon cards in states 2 or 5 on the other side
    fun applyDragonBonus(fragPos: Int, side: Int) {
        val rows = 60

        if (fragPos < rows) {
            var dragonEffect = false

            if (side == 1 && duel.mioValues[fragPos] < rows) {
                if (duel.fieldSpecs[fragPos] == 1 && duel.playerNames[duel.mioValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
                if (duel.fieldSpecs[fragPos] == 0 && duel.ancestorNames[duel.mioValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
            }
            if (side == 0 && duel.opponentValues[fragPos] < rows) {
                if (duel.classes[fragPos] == 1 && duel.ancestorNames[duel.opponentValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
                if (duel.classes[fragPos] == 0 && duel.playerNames[duel.opponentValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
            }

            if (dragonEffect) {
                // Side 1 reads the opponent count and side 0 the player count. Unlike the combo
                // count, every matching card adds one: with 3 dragons and opponentSide 2, the
                // entry becomes 6.
                var dragonCounterO = 0
                var dragonCounterA = 0

                // Count dragons on the opponent side
                for (idDragO in 0 until duel.opponentCardStates.size) {
                    // Only states 2 and 5 count. Kotlin == compares the lookup result by content.
                    if (duel.opponentCardStates[idDragO] == 2 || duel.opponentCardStates[idDragO] == 5) {
                        if (duel.cardInfo.lookup(0, duel.ancestorNames[idDragO]) == "Dragon") {
                            dragonCounterO += 1
                        }
                    }
                }

                // Count dragons on the player side
                for (idDragA in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[idDragA] == 2 || duel.playerCardStates[idDragA] == 5) {
                        if (duel.cardInfo.lookup(0, duel.playerNames[idDragA]) == "Dragon") {
                            dragonCounterA += 1
                        }
                    }
                }

                // With no dragons, the column 95 entry keeps its previous value.
                if (side == 1 && dragonCounterO > 0) {
                    duel.boardGrid[fragPos][95] = duel.opponentSide * dragonCounterO
                }
                if (side == 0 && dragonCounterA > 0) {
                    duel.opponentEquip[fragPos][95] = duel.opponentSide * dragonCounterA
                }
            }
        }
    }
}
