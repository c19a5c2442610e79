package com.brivolor.maallasia

import android.os.SystemClock
import ovh.karewan.knhttp.interfaces.a_2

// Works out card bonuses and counts from the duel state.
class CardStats(var duel: BrivoLor) : a_2 {

    companion object {
        fun typeBonus(type: Int, name: String): Int {
            var result = 0
            // The checks don't stop at the first match, but within one type the name lists don't
            // overlap, so at most one sets the result. Any unlisted pair gives 0.
            if (type == 5 && (name.equals("Insecto") || name.equals("Planta") || name.equals("Bestia") || name.equals("Guerrero Bestia"))) result = 200
            if (type == 6 && (name.equals("Dinosaurio") || name.equals("Zombi") || name.equals("Roca"))) result = 200
            if (type == 7 && (name.equals("Dragon") || name.equals("Bestia Alada") || name.equals("Trueno"))) result = 200
            if (type == 8 && (name.equals("Guerrero") || name.equals("Guerrero Bestia"))) result = 200
            if (type == 9 && (name.equals("Pez") || name.equals("Serpiente Marina") || name.equals("Trueno") || name.equals("Agua"))) result = 200
            // For type 9, these names give a penalty instead of the 200 bonus.
            if (type == 9 && (name.equals("Maquina") || name.equals("Piro"))) result = -200
            if (type == 10 && (name.equals("Demonio") || name.equals("Lanzador de Conjuros"))) result = 200
            if (type == 10 && name.equals("Hada")) result = -200
            return result
        }
        fun elementBonus(code: Int, level: Int, name: String): Int {
            var result = 0
            // Codes 51 to 56 each pair with one element name. Level 0 gives +500 and any other
            // level gives -400.
            if (code == 51 && name.equals("Tierra")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 52 && name.equals("Viento")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 53 && name.equals("Fuego")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 54 && name.equals("Agua")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 55 && name.equals("Luz")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 56 && name.equals("Oscuridad")) {
                if (level == 0) result = 500 else result = -400
            }
            // Code 57 gives a flat +200 to Agua whatever the level.
            if (code == 57 && name.equals("Agua")) result = 200
            return result
        }
        fun matchesCode(code: String, other: String): Boolean {
            // Both strings must be equal and also one of the eight listed codes. For example,
            // ("tro0", "tro0") is true, but ("tro0", "tro1") and ("abc", "abc") are false.
            if (code.equals(other)) {
                when (code) {
                    "tro0", "ac10", "ac20", "tro1" -> return true
                    "tra0", "tra1", "tru0", "tru1" -> return true
                    else -> return false
                }
            } else {
                return false
            }
        }
    }

    val effectId = 4

    init { SystemClock.elapsedRealtime() }

    fun applyElementCount(slot: Int, side: Int) {
        var poseidonElement = 0
        // Both the slot and the index stored in it must be below 60 before any name array is read.
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[440])) poseidonElement = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[440])) poseidonElement = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            // Side 0 reads its class code the other way round from side 1: class 1 looks in
            // ancestorNames and class 0 in playerNames.
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[440])) poseidonElement = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[440])) poseidonElement = 1
        }
        if (poseidonElement == 1) {
            var waterCards = 0
            var oppWaterCards = 0
            // This loop runs over ppla's indices but also reads popo[i], so popo must be at least
            // as long as ppla.
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[441])) waterCards++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[441])) waterCards++
            }
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[441])) oppWaterCards++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[441])) oppWaterCards++
            }
            // The stored value is the count times opponentSide, so its sign follows that field.
            if (side == 1) duel.boardGrid[slot][62] = duel.opponentSide * waterCards
            if (side == 0) duel.opponentEquip[slot][62] = duel.opponentSide * oppWaterCards
        }
        // This count is worked out but never stored.
        if (duel.stringTable[440].equals("Nada")) {
            var nadaCount = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[441])) nadaCount++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[441])) nadaCount++
            }
            val total = duel.opponentSide * nadaCount
        }
    }

    fun applyCountBonus(slot: Int) {
        var myDragons = 0
        var oppDragons = 0
        var dragonType = -1
        // Both count loops share one dragonType. The first block must run before the second loop,
        // which sets it to 0 whenever the opponent has a match. If the opponent has none, it stays
        // 1 and the second block is skipped.
        for (i in duel.ppla.indices) {
            if (duel.ppla[i] == 3 && duel.playerFlags[i] == 0 && duel.playerNames[i].equals(duel.stringTable[256])) { myDragons++; dragonType = 1 }
        }
        if (slot < 60 && duel.mioValues[slot] < 60 && dragonType == 1) {
            var bonus = 0
            if (duel.fieldSpecs[slot] == 1) bonus = 300
            if (duel.fieldSpecs[slot] == 0) bonus = 300
            if (duel.fieldSpecs[slot] == 3) bonus = 300
            if (duel.fieldSpecs[slot] == 2) bonus = 300
            // The column gets the card count, not the count times 300. For example, two matches
            // store 2. Nothing is written unless fieldSpecs is 0 to 3 and at least one card
            // matched.
            if (myDragons * bonus > 0) duel.boardGrid[slot][43] = myDragons
        }
        for (i in duel.ppla.indices) {
            if (duel.popo[i] == 3 && duel.slotCounts[i] == 0 && duel.ancestorNames[i].equals(duel.stringTable[256])) { oppDragons++; dragonType = 0 }
        }
        if (slot < 60 && duel.ca1opo[slot] < 60 && dragonType == 0) {
            var bonus = 0
            if (duel.classes[slot] == 1) bonus = 300
            if (duel.classes[slot] == 0) bonus = 300
            if (duel.classes[slot] == 3) bonus = 300
            if (duel.classes[slot] == 2) bonus = 300
            if (oppDragons * bonus > 0) duel.opponentEquip[slot][43] = oppDragons
        }
    }

    fun countBonus(slot: Int, side: Int, name: String): Int {
        var bonus = 0
        // A bonus of 1 here only means the slot's card name matched. The counts below decide the
        // value.
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[205])) bonus = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[205])) bonus = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[205])) bonus = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[205])) bonus = 1
        }
        if (bonus == 1) {
            var normalCards = 0
            var specialCards = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[438])) specialCards++
            }
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[438])) specialCards++
            }
            // Both sides store the same total of type-5 cards from either player, signed by
            // opponentSide.
            if (side == 1) duel.boardGrid[slot][36] = duel.opponentSide * (normalCards + specialCards)
            if (side == 0) duel.opponentEquip[slot][36] = duel.opponentSide * (specialCards + normalCards)
        }
        if (name.equals(duel.stringTable[205])) {
            var normalCards = 0
            var specialCards = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[438])) specialCards++
            }
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[4]) || duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[438])) specialCards++
            }
            // This return value is independent of the write above. It scales the combined count by
            // 300: three matching cards with opponentSide 1 return 900. A name that doesn't match
            // returns 0, even when column 36 was written.
            return duel.opponentSide * ((normalCards + specialCards) * 300)
        }
        return 0
    }

    fun applyDefenseBonus(slot: Int, side: Int) {
        var monsterAlreadyFound = 0
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
        }
        if (monsterAlreadyFound == 1) {
            var myDefBonus = 0
            var oppDefBonus = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[504])) myDefBonus++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[504])) myDefBonus++
            }
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[504])) oppDefBonus++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[504])) oppDefBonus++
            }
            // Both sides store the sum of both counts. For example, one own match and two opposing
            // ones store 3 * opponentSide.
            if (side == 1) duel.boardGrid[slot][80] = duel.opponentSide * (myDefBonus + oppDefBonus)
            if (side == 0) duel.opponentEquip[slot][80] = duel.opponentSide * (oppDefBonus + myDefBonus)
        }
        // This count is worked out but never stored.
        if (duel.stringTable[612].equals("Nada")) {
            var nadaCount = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[504])) nadaCount++
            }
            val total = duel.opponentSide * nadaCount
        }
    }

    fun applyElementMatchBonus(slot: Int, side: Int, codeIndex: Int) {
        var elementType = 0
        // Each check can overwrite the previous one, so if several table entries are equal the
        // last match wins. With no match, elementType stays 0 and nothing is written below.
        if (duel.stringTable[codeIndex].equals(duel.stringTable[444])) elementType = 66
        if (duel.stringTable[codeIndex].equals(duel.stringTable[445])) elementType = 67
        if (duel.stringTable[codeIndex].equals(duel.stringTable[446])) elementType = 68
        if (duel.stringTable[codeIndex].equals(duel.stringTable[447])) elementType = 69
        if (duel.stringTable[codeIndex].equals(duel.stringTable[448])) elementType = 70
        if (duel.stringTable[codeIndex].equals(duel.stringTable[449])) elementType = 71
        // Counts matching cards on both sides together.
        var elementCount = 0
        // Only cards in zone 2 or 6 with a zero flag count, and both players' matches go into one
        // total.
        for (i in duel.ppla.indices) {
            if ((duel.ppla[i] == 2 || duel.ppla[i] == 6) && duel.playerFlags[i] == 0 && duel.playerNames[i].equals(duel.stringTable[codeIndex])) elementCount++
            if ((duel.popo[i] == 2 || duel.popo[i] == 6) && duel.slotCounts[i] == 0 && duel.ancestorNames[i].equals(duel.stringTable[codeIndex])) elementCount++
        }
        if (slot < 60) {
            // If no lookup below matches the slot's side, token flag or class, this stays empty
            // and no column is written.
            var slotElement = ""
            if (side == 1 && duel.mioValues[slot] < 60) {
                // Non-token cards are read through cardInfo. For tokens, tokenInfo is called on
                // the name found through tokenSlots or canPlay.
                if (duel.tokens[slot] == 0) {
                    if (duel.fieldSpecs[slot] == 1) slotElement = duel.duelFragment6.cardInfo(1, duel.playerNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 0) slotElement = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 3) slotElement = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 2) slotElement = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.mioValues[slot]])
                } else if (duel.tokens[slot] == 1) {
                    if (duel.fieldSpecs[slot] == 1) slotElement = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]])
                    if (duel.fieldSpecs[slot] == 0) slotElement = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                }
            }
            if (side == 0 && duel.ca1opo[slot] < 60) {
                if (duel.estoken2[slot] == 0) {
                    if (duel.classes[slot] == 0) slotElement = duel.duelFragment6.cardInfo(1, duel.playerNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 1) slotElement = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 2) slotElement = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 3) slotElement = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.ca1opo[slot]])
                } else if (duel.estoken2[slot] == 1) {
                    // For side 0 the token lookup is also swapped: class 1 goes through canPlay
                    // and class 0 through tokenSlots, the reverse of side 1.
                    if (duel.classes[slot] == 1) slotElement = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.ca1opo[slot]]])
                    if (duel.classes[slot] == 0) slotElement = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.ca1opo[slot]]])
                }
            }
            // Columns come in pairs: 66/67 apply to Tierra or Viento, 68/69 to Luz or Oscuridad,
            // and 70/71 to Fuego or Agua. The stored count is not scaled by opponentSide.
            if (elementType == 66 && (slotElement == "Tierra" || slotElement == "Viento")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 67 && (slotElement == "Viento" || slotElement == "Tierra")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 68 && (slotElement == "Luz" || slotElement == "Oscuridad")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 69 && (slotElement == "Oscuridad" || slotElement == "Luz")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 70 && (slotElement == "Fuego" || slotElement == "Agua")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 71 && (slotElement == "Agua" || slotElement == "Fuego")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
        }
    }
}
