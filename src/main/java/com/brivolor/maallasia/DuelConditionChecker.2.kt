package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

// Checks board conditions of the duel for specific card ids. Each check returns 1 when its
// condition is met and -1 otherwise.
class DuelConditionChecker : a_2 {

    /**
     * Must be assigned before any check is called; every method reads it, and reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    // 1 when card 699 sits in a slot and some slot holds card 698 that no card 699 points at
    // with the flag matching that slot's mode.
    fun checkSequence699(id: Int): Int {
        var result = -1
        // Any other id, or a countersX4 other than 1, returns -1 without reading the board.
        if (id == 699 && duel.countersX4 == 1) {
            for (i in 0..4) {
                // A slot value of 60 or more means the slot is empty, so it is tested before being
                // used as an index. With fieldSpecs 1 the card is read from playerNames and needs
                // ppla 2 and playerFlags 0. With fieldSpecs 0 (the branch below) it is read from
                // ancestorNames and needs popo 6 and slotCounts 0.
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 1 && duel.ppla[duel.mioValues[i]] == 2 && duel.playerFlags[duel.mioValues[i]] == 0 && duel.playerNames[duel.mioValues[i]] == duel.stringTable[699]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                // slotMap1[k] picks which name array holds the card in ca2mio[k]:
                                // 1 for playerNames, 0 for ancestorNames. eligibleSlots[k] is
                                // compared with the card index in mioValues[j], not with j.
                                // turnDeck[k] must be 1 here because the 698 card was found
                                // through fieldSpecs 1.
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                // Leaves only the j loop. The i loop keeps going, which cannot
                                // change the answer because result is never set back to -1.
                                break
                            }
                        }
                        // Same search for a 698 card found through fieldSpecs 0, so the pointing
                        // card needs turnDeck 0. Example: a 699 card in ca2mio[3], with
                        // eligibleSlots[3] equal to mioValues[j] and turnDeck[3] 0, counts as
                        // pointing, and this j gives no result.
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }
                }
                // Mirrors the branch above with the 699 card found through fieldSpecs 0; the inner
                // search is identical.
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 0 && duel.popo[duel.mioValues[i]] == 6 && duel.slotCounts[duel.mioValues[i]] == 0 && duel.ancestorNames[duel.mioValues[i]] == duel.stringTable[699]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }

                }
            }
        }
        return result
    }

    fun checkSetTrapOrMagic(id: Int): Int {
        var result = -1
        // Any other id returns -1.
        if (id == 105 || id == 277) {
            for (i in 0..4) {
                // && binds tighter than ||, so this reads: a "Trampa" card with playerFlags 7, or
                // any "Magica" card except card 277 while its playerFlags is 0. Example: card 277
                // with playerFlags 0 does not count; with playerFlags 3 it does.
                if (duel.ca2mio[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Trampa" && duel.playerFlags[duel.ca2mio[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Magica" && (duel.playerNames[duel.ca2mio[i]] != duel.stringTable[277] || duel.playerFlags[duel.ca2mio[i]] != 0 && duel.playerNames[duel.ca2mio[i]] == duel.stringTable[277]))) {
                    result = 1
                }
                // On the ca2opo row every "Magica" card counts, with no exception for card 277. A
                // "Trampa" card needs slotCounts 7.
                if (duel.ca2opo[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Trampa" && duel.slotCounts[duel.ca2opo[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Magica")) {
                    result = 1
                }
            }
            // Any of entries 0 to 59 with ppla 4 or popo 4 also gives 1, whatever the slot rows
            // held.
            for (i in 0..59) {
                if (duel.ppla[i] == 4) {
                    result = 1
                }
                if (duel.popo[i] == 4) {
                    result = 1
                }
            }
        }
        return result
    }

    fun checkCardNamePresent527(id: Int): Int {
        if (id == 527) {
            // ppla is indexed with playerNames indices, so it must be at least as long as
            // playerNames.
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 0) {
                    if (duel.playerNames[i] != "") {
                        if (duel.playerNames[i] == duel.stringTable[527]) {
                            // Returns on the first match. Every other id falls through to -1.
                            return 1
                        }
                    }
                }
            }
        }
        return -1
    }

    // Same check as checkSequence699, for card 700.
    fun checkSequence700(id: Int): Int {
        var result = -1
        if (id == 700 && duel.countersX4 == 1) {
            for (i in 0..4) {
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 1 && duel.ppla[duel.mioValues[i]] == 2 && duel.playerFlags[duel.mioValues[i]] == 0 && duel.playerNames[duel.mioValues[i]] == duel.stringTable[700]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }
                }
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 0 && duel.popo[duel.mioValues[i]] == 6 && duel.slotCounts[duel.mioValues[i]] == 0 && duel.ancestorNames[duel.mioValues[i]] == duel.stringTable[700]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }

                }
            }
        }
        return result
    }

    fun checkMonstersPresent(id: Int): Int {
        var result = -1
        if (id == 107) {
            // Gives 1 when any of the five mioValues or ca1opo slots is occupied. Every other id
            // returns -1.
            for (i in 0..4) {
                if (duel.mioValues[i] < 60) {
                    result = 1
                }
                if (duel.ca1opo[i] < 60) {
                    result = 1
                }
            }
        }
        return result
    }

    fun checkCardNamePresent528(id: Int): Int {
        if (id == 528) {
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 0) {
                    if (duel.playerNames[i] != "") {
                        if (duel.playerNames[i] == duel.stringTable[528]) {
                            return 1
                        }
                    }
                }
            }
        }
        return -1
    }

    fun checkCardNamePresent709(id: Int): Int {
        var result = -1
        if (id == 709) {
            for (i in 0..59) {
                if (duel.playerNames[i] != null) {
                    if (duel.playerNames[i] != "") {
                        if (duel.ppla[i] == 0) {
                            if (duel.playerNames[i] == duel.stringTable[710]) {
                                result = 1
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    fun checkAttackAvailable(id: Int, res1: Int, res2: Int): Int {
        var result = -1
        if (id == 109 || id == 695 || id == 696) {
            // The board is scanned only when at least one of res1 and res2 is 0. tokens, classes
            // and estoken2 are indexed by slot position, not by card index.
            if (res1 == 0 || res2 == 0) {
                for (i in 0..4) {
                    if (duel.mioValues[i] < 60 && (duel.fieldSpecs[i] == 0 || duel.fieldSpecs[i] == 1) && duel.tokens[i] == 0) {
                        result = 1
                    }
                    if (duel.ca1opo[i] < 60 && (duel.classes[i] == 0 || duel.classes[i] == 1) && duel.estoken2[i] == 0) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    fun checkTrapOrMagicActivatable(id: Int): Int {
        var result = -1
        if (id == 70 || id == 263 || id == 597) {
            for (i in 0..4) {
                // The flag rule is the reverse of checkSetTrapOrMagic: here a "Magica" card needs
                // flag 7, while any "Trampa" card counts.
                if (duel.ca2mio[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Magica" && duel.playerFlags[duel.ca2mio[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Trampa")) {
                    result = 1
                }
                if (duel.ca2opo[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Magica" && duel.slotCounts[duel.ca2opo[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Trampa")) {
                    result = 1
                }
                // A "Trampa" card in the mioValues or ca1opo rows counts as well, with no flag
                // condition.
                if (duel.mioValues[i] < 60 && duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.mioValues[i]]) == "Trampa") {
                    result = 1
                }
                if (duel.ca1opo[i] < 60 && duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca1opo[i]]) == "Trampa") {
                    result = 1
                }
            }
        }
        return result
    }

    fun checkRemovableCards(id: Int, level: Int): Int {
        var result = -1
        if (id == 117 || id == 450) {
            // A level of 0 or below returns -1 for both ids.
            if (level > 0) {
                for (i in duel.playerNames.indices) {
                    // Only cards with ppla 5 and playerZoneList 1 that are neither "Magica" nor
                    // "Trampa" count.
                    if (duel.ppla[i] == 5) {
                        if (duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Magica") {
                            if (duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Trampa") {
                                if (duel.playerZoneList[i] == 1) {
                                    result = 1
                                    // Each break leaves only its own loop. Later loops still run,
                                    // but none of them can lower result once it is 1.
                                    break
                                }
                            }
                        }
                    }
                }
                for (i in duel.midDeckNames.indices) {
                    // playerLaneFlags is indexed with midDeckNames indices, so it must be at least
                    // as long as midDeckNames.
                    if (duel.playerLaneFlags[i] == 5) {
                        result = 1
                        break
                    }
                }
                // The ancestorNames and deckFiles scans run only for id 117. For id 450 only the
                // two scans above decide the result.
                if (id == 117) {
                    for (i in duel.ancestorNames.indices) {
                        if (duel.popo[i] == 5) {
                            if (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[i]) != "Magica") {
                                if (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[i]) != "Trampa") {
                                    // graveyardMonsters is indexed with ancestorNames indices, so
                                    // it must be at least as long as ancestorNames.
                                    if (duel.graveyardMonsters[i] == 1) {
                                        result = 1
                                        break
                                    }
                                }
                            }
                        }
                    }
                    for (i in duel.deckFiles.indices) {
                        if (duel.popof[i] == 5) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }

}
