package com.brivolor.maallasia

import kotlinx.coroutines.delay
import ovh.karewan.knhttp.interfaces.a_2

// Counts Maquina and field-based bonuses for each card slot and resolves trap cards in the chain.
class CardStats(val effectId: Int) : a_2 {
    /**
     * Must be assigned before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    fun applyMaquinaBonus(index: Int, side: Int) {
        // Indexes of 60 or more get no bonus, as do slot references of 60 or more below. A
        // negative index still reaches the arrays and throws.
        if (index < 60) {
            var maquina = false
            // Side 1 uses mioValues and fieldSpecs. Side 0 uses ca1opo and classes with the name
            // arrays swapped, so a flag of 1 reads playerNames on side 1 but ancestorNames on side
            // 0.
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[442]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[442]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[442]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[442]) {
                    maquina = true
                }
            }
            if (maquina) {
                var countMaquinas2 = 0
                // Four pools count here, each needing a flag of 2 or 6, a zero count, and
                // lookup(0, name) equal to "Maquina": ppla with playerNames, playerLaneFlags with
                // midDeckNames, popo with ancestorNames and popof with deckFiles.
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                if (side == 1) {
                    if (countMaquinas2 > 0) {
                        // One is taken off but never below zero. E.g. 3 Maquinas store 2 and none
                        // store 0, each times opponentSide, in column 64.
                        countMaquinas2--
                    }
                    duel.boardGrid[index][64] = duel.opponentSide * countMaquinas2
                }
                if (side == 0) {
                    if (countMaquinas2 > 0) {
                        countMaquinas2--
                    }
                    duel.opponentEquip[index][64] = duel.opponentSide * countMaquinas2
                }
            }
        }
        if ((duel.stringTable[442] == "Nada")) {
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        duel.duelFragment6.lookup(0, duel.ancestorNames[iter6])
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        duel.duelFragment6.lookup(0, duel.deckFiles[iter6])
                    }
                }
            }
            duel.opponentSide
        }
    }

    /**
     * Writes column 33 as a side effect and returns a value only when name equals
     * stringTable[149].
     */
    fun countMaquinaBonus(index: Int, side: Int, name: String): Int {
        var countMaquinas = 0

        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[149]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[149]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[149]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[149]) {
                    maquina = true
                }
            }
            if (maquina) {
                // count maquinas
                var countMaquinas2 = 0
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }

                if (side == 1) {
                    // Unlike the other Maquina bonuses, nothing is subtracted here; the full count
                    // goes to column 33.
                    duel.boardGrid[index][33] = duel.opponentSide*countMaquinas2
                }
                if (side == 0) {
                    duel.opponentEquip[index][33] = duel.opponentSide*countMaquinas2
                }
                // Keeping the count lets the field branch below add to it instead of starting from
                // zero.
                countMaquinas = countMaquinas2
            }
        }

        // field
        if ((name == duel.stringTable[149])) {
            // count maquinas
            var countMaquinas2 = countMaquinas
            // The field branch counts only the popo and popof pools, so Maquinas in ppla and
            // playerLaneFlags reach the return value only through the slot check above.
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        if (duel.duelFragment6.lookup(0, duel.ancestorNames[iter6]) == "Maquina") countMaquinas2++
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        if (duel.duelFragment6.lookup(0, duel.deckFiles[iter6]) == "Maquina") countMaquinas2++
                    }
                }
            }
            // E.g. 2 from the slot check plus 1 field Maquina with opponentSide 1 gives 300. A
            // name not equal to stringTable[149] returns 0 even when column 33 was written.
            return duel.opponentSide*(countMaquinas2 * 100)
        }
        return 0
    }

    /**
     * Same rule as applyMaquinaBonus, but matched against stringTable[443] and stored in column
     * 65.
     */
    fun applyMaquinaBonusAlt(index: Int, side: Int) {
        if (index < 60) {
            var maquina = false

            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[443]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[443]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[443]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[443]) {
                    maquina = true
                }
            }

            // calculate bonus
            if (maquina) {
                // count maquinas
                var countMaquinas2 = 0
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.duelFragment6.lookup(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }

                if (side == 1) {
                    if(countMaquinas2>0) countMaquinas2 -= 1
                    duel.boardGrid[index][65] = duel.opponentSide*countMaquinas2
                }

                if (side == 0) {
                    if(countMaquinas2>0) countMaquinas2 -= 1
                    duel.opponentEquip[index][65] = duel.opponentSide*countMaquinas2
                }
            }
        }

        // bonus field
        if ((duel.stringTable[443] == "Nada")) {
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        duel.duelFragment6.lookup(0, duel.ancestorNames[iter6])
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        duel.duelFragment6.lookup(0, duel.deckFiles[iter6])
                    }
                }
            }
            duel.opponentSide
        }
    }

    /**
     * Counts entries equal to 1 rather than Maquinas: ppla for side 1, popo for side 0. The range
     * is fixed at 0..59, so both arrays need at least 60 entries. E.g. four such entries store 4
     * times opponentSide in column 84.
     */
    fun applyMonsterTypeBonus(index: Int, side: Int) {
        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[657]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[657]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[657]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[657]) {
                    maquina = true
                }
            }
            if (maquina) {
                var countMaquinas2 = 0
                if (side == 1) {
                    // count monsters
                    for (iter6 in 0..59) {
                        if (duel.ppla[iter6] == 1) countMaquinas2++
                    }
                    duel.boardGrid[index][84] = duel.opponentSide*countMaquinas2
                }
                if (side == 0) {
                    // count monsters
                    for (iter6 in 0..59) {
                        if (duel.popo[iter6] == 1) countMaquinas2++
                    }
                    duel.opponentEquip[index][84] = duel.opponentSide*countMaquinas2
                }
            }
        }

        // field
        if ((duel.stringTable[657] == "Nada")) {
            for (iter6 in 0..59) {
                duel.popo[iter6]
            }
            duel.opponentSide
        }
    }

    /**
     * Counts lanes flagged 2 or 6 for each side with no name lookup, and stores the result in
     * column 83.
     */
    fun applyFieldCountBonus(index: Int, side: Int) {
        var slotsPlayer = 0
        var slotsOpponent = 0
        var p1 = false
        var p2 = false

        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[619]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[619]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[619]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[619]) {
                    maquina = true
                }
            }
            if (maquina) {
                // count slots P
                for (iterSlots in duel.ppla.indices) {
                    // Each loop stops at its first hit, so it adds at most one and both totals
                    // stay between 0 and 2. The loop walks ppla.indices but also reads popo, so
                    // popo must be at least as long as ppla; the same holds for popof against
                    // playerLaneFlags.
                    if (duel.ppla[iterSlots] == 2 || duel.popo[iterSlots] == 6) {
                        p1 = true
                        slotsPlayer++
                        break
                    }
                }
                for (iterSlots in duel.playerLaneFlags.indices) {
                    // Once p1 is set, a 6 in popof no longer counts here, so only a 2 in
                    // playerLaneFlags can add the second point.
                    if (duel.playerLaneFlags[iterSlots] == 2 || (duel.popof[iterSlots] == 6 && !p1)) {
                        slotsPlayer++
                        break
                    }
                }
                // count slots O
                for (iterSlots in duel.ppla.indices) {
                    if (duel.popo[iterSlots] == 2 || duel.ppla[iterSlots] == 6) {
                        p2 = true
                        slotsOpponent++
                        break
                    }
                }
                for (iterSlots in duel.playerLaneFlags.indices) {
                    if (duel.popof[iterSlots] == 2 || (duel.playerLaneFlags[iterSlots] == 6 && !p2)) {
                        slotsOpponent++
                        break
                    }
                }
                // The totals cross over: side 1 stores the opponent count and side 0 the player
                // count, both in column 83.
                if (side == 1) duel.boardGrid[index][83] = duel.opponentSide*slotsOpponent
                if (side == 0) duel.opponentEquip[index][83] = duel.opponentSide*slotsPlayer
            }
        }

        // field
        if ((duel.stringTable[619] == "Nada")) {
            // count slots P
            for (iterSlots in duel.ppla.indices) {
                if (duel.ppla[iterSlots] == 2 || duel.popo[iterSlots] == 6) {
                    p1 = true
                    slotsPlayer++
                    break
                }
            }
            for (iterSlots in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[iterSlots] == 2 || (duel.popof[iterSlots] == 6 && !p1)) {
                    slotsPlayer++
                    break
                }
            }

            // count slots O
            for (iterSlots in duel.ppla.indices) {
                if (duel.popo[iterSlots] == 2 || duel.ppla[iterSlots] == 6) {
                    p2 = true
                    slotsOpponent++
                    break
                }
            }
            for (iterSlots in duel.playerLaneFlags.indices) {
                if (duel.popof[iterSlots] == 2 || (duel.playerLaneFlags[iterSlots] == 6 && !p2)) {
                    slotsOpponent++
                    break
                }
            }
            if (side == 1) duel.opponentSide
            if (side == 0) duel.opponentSide
        }
    }

    suspend fun resolveTrapCards() {
        // Everything below runs only while counterL2 holds 151, the same number passed to
        // resetBoardState.
        if (duel.counterL2 != 151) {
            return
        }
        // Both values change by 1000 before launchTask runs; e.g. a threshold of 4000 becomes
        // 3000. The report carrying the same 1000 goes out only after the 100 ms suspension.
        duel.countD5 = -(1000).toInt()
        duel.threshold = (duel.threshold - 1000)
        duel.launchTask()
        delay(100)
        duel.duelFragment5.report(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
        var continuar = 0
        // walk the chain from the top until the card for effect 151 is found, then resolve the next trap below it
        for (i in 19 downTo 0) {
            // The loop starts at 19, so cadena and cardCodes need at least 20 entries.
            if (duel.cadena[i] < 60) {
                if (continuar == 0 && duel.playerNames[duel.cadena[i]] == duel.stringTable[151]) {
                    continuar = 1
                } else if (continuar == 1) {
                    // cardCodes picks the name array: 1 reads playerNames and passes 1 to
                    // computeResult, 0 reads ancestorNames and passes 0.
                    if (duel.cardCodes[i] == 1 && duel.duelFragment6.lookup(1, duel.playerNames[duel.cadena[i]]) == "Trampa") {
                        duel.recordStreak(duel.playerNames[duel.cadena[i]])
                        duel.attackPhase = 14
                        duel.duelFragment5.report(26, 0, 0, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        duel.computeResult(duel.cadena[i], 1)
                        // Setting 60 makes the "< 60" check skip this chain slot from now on, so
                        // the same card cannot resolve twice.
                        duel.cadena[i] = 60
                        break
                    }
                    if (duel.cardCodes[i] == 0 && duel.duelFragment6.lookup(1, duel.ancestorNames[duel.cadena[i]]) == "Trampa") {
                        duel.recordStreak(duel.ancestorNames[duel.cadena[i]])
                        duel.attackPhase = 14
                        duel.duelFragment5.report(26, 0, 0, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        duel.computeResult(duel.cadena[i], 0)
                        duel.cadena[i] = 60
                        break
                    }
                }
            }
        }

        // Runs even when no matching card or no trap below it was found.
        duel.resetBoardState(151)
    }
}
