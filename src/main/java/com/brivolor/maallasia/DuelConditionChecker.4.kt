package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

class DuelConditionChecker(
    @JvmField var duel: BrivoLor,
) : a_2 {

    /**
     * Walks `cadena` from the highest index down. Entries of 60 or more are skipped, so the newest
     * filled entry decides the result.
     */
    fun checkTrapActivation(code: Int): Int {
        if (code != 151 || duel.threshold <= 1000) return -1
        for (i in 19 downTo 0) {
            val slot = duel.cadena[i]
            if (slot >= 60) continue
            // A "Trampa" card in `popo_names` returns 1 at once. Only the `playerNames` match runs
            // into the index 0 and 1 exceptions below.
            if (duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[slot]) != "Trampa") {
                if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[slot]) != "Trampa") continue
                // A lone entry at index 0, with index 1 empty (60), gives -1.
                if (i == 0 && duel.cadena[1] == 60) return -1
                if (i == 1 && duel.cadena[0] < 60 && duel.cadena[2] == 60) {
                    duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[duel.cadena[0]]) == "Magica"
                    return -1
                }
            }
            return 1
        }
        return -1
    }

    /**
     * Any level-7 card in any of the six zones gives 1. Each `break` ends only its own loop, and
     * later loops never reset `result`.
     */
    fun checkLevelSevenMonster(code: Int): Int {
        if (code != 94) return -1
        var result = -1
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerCardLevels[i] == 7) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.laneCardLevels[i] == 7) { result = 1; break }
        for (i in duel.popo_names.indices) if (duel.popo[i] == 2 && duel.topIndexes[i] == 7) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.topIndexesB[i] == 7) { result = 1; break }
        duel.canPlay.forEachIndexed { i, _ -> if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.bottomSlotCosts[i] == 7) result = 1 }
        duel.tokenSlots.forEachIndexed { i, _ -> if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenPlace[i] == 7) result = 1 }
        return result
    }

    fun checkBoardReadyForSummon(code: Int): Int {
        if (code != 167) return -1
        var result = -1
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.tkfopo[i] == 0) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.tokenPlacesC[i] == 0) { result = 1; break }
        // In phases 0, 1, 5, 6, 7 and 11 this returns 0 whatever the scans found.
        if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) return 0
        return result
    }

    fun checkMultipleMonsters(code: Int): Int {
        if (code != 559) return -1
        var count = 0
        // Returns as soon as a second `ppla` state-1 card is seen. In the listed phases that is 0,
        // otherwise 1.
        duel.playerNames.forEachIndexed { i, _ -> if (duel.ppla[i] == 1) count++; if (count > 1) return if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) 0 else 1 }
        if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) return 0
        return -1
    }

    /**
     * Sums attack (stat 2) over several zones. It returns 1 only when that total is at least twice
     * `opponent` and the `sacrifice` card sits in a `ppla` state-1 slot. With `opponent` 6, a
     * total of 12 gives 1 and 11 gives -1.
     */
    private fun checkPlayerLifeThresholdAgua(sacrifice: Int, opponent: Int): Int {
        // Set when the card stringTable[406] is in state 4 on either side; "Agua" cards then count one less.
        var life = 0
        for (i in duel.ppla.indices) {
            if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.popo_names[i] == duel.stringTable[406]) {
                life = 1
                break
            }
        }
        var harmr = 0
        // This also indexes `canPlay` by the `tokenSlots` indices, so `canPlay` must be at least
        // as long.
        duel.tokenSlots.forEachIndexed { i, _ ->
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                var atk = duel.duelFragment6.getCardAttribute(2, duel.token_names[duel.tokenSlots[i]])
                if (duel.duelFragment6.getCardStringAttribute(1, duel.token_names[duel.tokenSlots[i]]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                var atk = duel.duelFragment6.getCardAttribute(2, duel.token_names[duel.canPlay[i]])
                if (duel.duelFragment6.getCardStringAttribute(1, duel.token_names[duel.canPlay[i]]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        duel.playerNames.forEachIndexed { i, _ ->
            if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.specialMonsterFlag(i, 1) == 0) {
                var atk = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.popo[i] == 6 && duel.specialMonsterFlag(i, 0) == 0) {
                var atk = duel.duelFragment6.getCardStat(2, duel.popo_names[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        duel.midDeckNames.forEachIndexed { i, _ ->
            if (duel.playerLaneFlags[i] == 2) {
                var atk = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.popof[i] == 6) {
                var atk = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        if (harmr >= opponent) {
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[sacrifice]) {
                    // `harmr - opponent >= opponent` is the same as `harmr >= 2 * opponent`.
                    return if (harmr - opponent >= opponent) 1 else -1
                }
            }
            return -1
        }
        return -1
    }

    /**
     * Outside the listed phases these codes return the score. Inside them they return -1, unlike
     * code 170, which returns 0.
     */
    fun evaluateSpecialCondition(code: Int): Int {
        if (code == 168 || code == 169 || code == 171 || code == 206 || code == 207) {
            if (duel.phase !in listOf(0, 1, 5, 6, 7, 11)) return computeTotalScore()
        }
        return -1
    }

    fun evaluateTurnCondition(code: Int): Int {
        var k = -1
        // The score is still computed in the listed phases but is then replaced by 0.
        if (code == 170) { k = computeTotalScore(); if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) k = 0 }
        if (code == 172) k = checkPhaseLimit()
        return k
    }

    fun findLowAttackMonsterA(code: Int): Int {
        var k = -1
        // Reads `playerNames` indices 0 to 59, so the array needs at least 60 entries. Null or
        // empty names are skipped.
        if (code == 720) { for (l in 0 until 60) { if (duel.playerNames[l] != null && duel.playerNames[l] != "") { if (duel.ppla[l] == 0 && duel.duelFragment6.getCardStat(0, duel.playerNames[l]) <= 1500 && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Magica" && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Trampa") k = 1 } } }
        return k
    }

    fun findLowAttackMonsterB(code: Int): Int {
        var k = -1
        // Same scan as `findLowAttackMonsterA`, but it tests stat 1 instead of stat 0.
        if (code == 721) { for (l in 0 until 60) { if (duel.playerNames[l] != null && duel.playerNames[l] != "") { if (duel.ppla[l] == 0 && duel.duelFragment6.getCardStat(1, duel.playerNames[l]) <= 1500 && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Magica" && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Trampa") k = 1 } } }
        return k
    }

    /**
     * The sacrifice card is `stringTable[code - 1]`. Here the total must reach 12 (2 × 6).
     */
    fun checkAguaLifeThresholdSix(code: Int): Int = if (code == 553) checkPlayerLifeThresholdAgua(552, 6) else -1

    fun checkAguaLifeThresholdSeven(code: Int): Int = if (code == 549) checkPlayerLifeThresholdAgua(548, 7) else -1

    fun checkAguaLifeThresholdSevenAlt(code: Int): Int = if (code == 555) checkPlayerLifeThresholdAgua(554, 7) else -1

    /**
     * Caps the sum at 1, so 1 + 1 gives 1. Sums of 1 or less pass through unchanged.
     */
    fun computeTotalScore(): Int { val s = hasPlayableMonster() + hasPlayableTrapOrSpell(); if (s > 1) return 1; return s }
}
