package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

// Checks that scan the duel's card zones for named cards and effect conditions.
class DuelConditionChecker : a_2 {
    /**
     * Must be assigned before any check runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    fun hasCardNamedMode1(name: String): Int {
        var result = 0
        // Each break leaves only its own loop. Later loops still run but never reset result, so
        // the answer is 1 if any zone holds a card whose attribute 1 equals name, else 0. Zone
        // values 2 and 6 are both accepted.
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.deckFiles[i]) == name) { result = 1; break }
        // A token slot of -1 is skipped. Any other value is used as an index into opponentNames.
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        return result
    }

    /**
     * Returns 1 when the condition tied to code holds for the entry at cadena[0], else -1. Codes
     * with no branch always give -1.
     */
    fun checkEffectCode(code: Int): Int {
        var result = -1
        // cadena[0] indexes ancestorNames below, so a value of 60 or more skips every check and
        // the result stays -1.
        if (duel.cadena[0] < 60) {
            if (code == 180 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[51] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 181 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[52] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 182 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[117] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 610 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 611) {
                if ((duel.ancestorNames[duel.cadena[0]] == duel.stringTable[59]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[70]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[184]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[263]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[278]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[597])
                    && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                    for (i in duel.playerNames.indices) {
                        if (duel.ppla[i] == 3 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa") result = 1
                        if (duel.ppla[i] == 2 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa"
                            && (duel.ancestorNames[duel.cadena[0]] == duel.stringTable[278] || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279])) {
                            result = 1
                        }
                    }
                }
                // This branch is tested on its own, so it can set the result to 1 even when the
                // name list above did not match. Slot 0 is read from playerNames here, while slot
                // 1 is read from ancestorNames.
                if (duel.cadena[0] < 60 && duel.cardCopies[0] == 1 && duel.cadena[1] < 60 && duel.cardCopies[1] == 0
                    && duel.playerNames[duel.cadena[0]] == duel.stringTable[279] && duel.cardCodes[0] == 1 && duel.cardCopies[0] == 1
                    && duel.ancestorNames[duel.cadena[1]] == duel.stringTable[610] && duel.cardCodes[1] == 0 && duel.cardCopies[1] == 0) {
                    for (i in duel.playerNames.indices) {
                        if (duel.ppla[i] == 3 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa") {
                            println("cc == 611 - Ingreso")
                            result = 1
                        }
                    }
                }
            }
            if (code == 615 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[118] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) result = 1
        }
        return result
    }

    fun checkAvailableCard(code: Int): Int {
        // Any code other than 56 gives -1. Otherwise the result is 1 as soon as one listed zone
        // meets its condition, else -1.
        if (code != 56) return -1
        var result = -1
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.tokenPlacesC[i] == 0) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenSlotFlags[i] == 0) return 1
        return result
    }

    fun hasCardNamedMode0(name: String): Int {
        var result = 0
        // Same zone scan as hasCardNamedMode1, but it compares attribute 0. The last loop returns
        // directly, which gives the same answer as setting result.
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.canPlay[i]]) == name) return 1
        return result
    }

    fun checkMonsterPresent(code: Int): Int {
        // Only codes 183, 184 and 278 are checked; any other code gives -1.
        if (code != 183 && code != 184 && code != 278) return -1
        var result = -1
        // The bound comes from ppla, but ancestorNames and popo are indexed with the same i, so
        // those arrays must be at least as long as ppla. Entries with an empty name never count.
        for (i in duel.ppla.indices) {
            if (duel.playerNames[i] != "" && (duel.ppla[i] == 3 || duel.ppla[i] == 4 || (duel.ppla[i] == 2 && duel.isSpecialName(duel.playerNames[i])))) result = 1
            if (duel.ancestorNames[i] != "" && (duel.popo[i] == 3 || duel.popo[i] == 4 || (duel.popo[i] == 2 && duel.isSpecialName(duel.ancestorNames[i])))) result = 1
        }
        return result
    }

    fun checkCode568Ready(code: Int): Int {
        if (code != 568) return -1
        // The first ppla entry equal to 1 hands the answer to hasPlayableTrapOrSpell. If no entry
        // is 1, the result is -1.
        for (i in duel.ppla.indices) if (duel.ppla[i] == 1) return hasPlayableTrapOrSpell()
        return -1
    }

    fun checkPhaseLimit(): Int {
        var result = 0
        // The second test alone decides the outcome. The result is 1 whenever slotIndexA is below
        // 60 and 0 otherwise, whatever slotIndexB holds.
        if (duel.slotIndexA < 60 && duel.slotIndexB < 60) result = 1
        if (duel.slotIndexA < 60) result = 1
        return result
    }

    fun countSpecialZones(code: Int): Int {
        if (code != 195 && code != 335 && code != 682) return -1
        var result1 = 0
        var result2 = -1
        for (i in duel.popo.indices) if (duel.popo[i] == 2) result2 = 1
        for (i in duel.popof.indices) if (duel.popof[i] == 2) result2 = 1
        for (i in duel.ppla.indices) if (duel.ppla[i] == 6) result2 = 1
        for (i in duel.playerLaneFlags.indices) if (duel.playerLaneFlags[i] == 6) result2 = 1
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2) result2 = 1
        // result2 is -1 or 1, and each matching token slot adds 1, so the sum mixes a flag with a
        // count. No matches gives -1; one matching zone plus two tokens gives 1 + 2 = 3; no zone
        // but one token gives -1 + 1 = 0.
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6) result1++
        return result2 + result1
    }

    fun checkCode569(code: Int): Int {
        if (code != 569) return -1
        // The result is 1 if any popo entry equals 5, otherwise -1.
        for (i in duel.popo.indices) if (duel.popo[i] == 5) return 1
        return -1
    }

}
