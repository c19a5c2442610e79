package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * This class reads and writes only state held on [duel].
 */
class CardStats : a_2 {

    /**
     * This must be assigned before markTargets runs, or Kotlin throws
     * UninitializedPropertyAccessException on the first read. Every array the method reads or
     * writes belongs to this object.
     */
    lateinit var duel: BrivoLor

    /**
     * Flags the card in [slot] (in boardGrid for [playerIdx] 1, in opponentEquip for 0) with the code
     * of an active card from stringTable whose type, attribute or level 7 requirement it meets.
     */
    fun markTargets(slot: Int, playerIdx: Int) {
        // code stays 0 when no active entry matches. No test below accepts 0, so such a call flags
        // nothing.
        var code = 0
        // In this mode both scans write the same code, and later matches overwrite earlier ones.
        // Only the last match survives, and for the same k the ancestorNames check runs after the
        // playerNames check, so it wins.
        if (duel.damageTotal == 0) {
            // ppla.indices also indexes playerFlags, playerNames, popo, slotCounts and
            // ancestorNames. Each of these must be at least as long as ppla, or the loop throws an
            // index exception.
            for (k in duel.ppla.indices) {
                if (duel.ppla[k] == 4 && duel.playerFlags[k] == 0) {
                    // The mapping is stringTable[45..50] to codes 5..10, [400..406] to 51..57, and
                    // [567] to 78. For example, a match on stringTable[402] gives 53. The code is
                    // later used as the column index written, so rows of boardGrid and
                    // opponentEquip need at least 79 entries.
                    if (duel.playerNames[k] == duel.stringTable[45]) code = 5
                    if (duel.playerNames[k] == duel.stringTable[46]) code = 6
                    if (duel.playerNames[k] == duel.stringTable[47]) code = 7
                    if (duel.playerNames[k] == duel.stringTable[48]) code = 8
                    if (duel.playerNames[k] == duel.stringTable[49]) code = 9
                    if (duel.playerNames[k] == duel.stringTable[50]) code = 10
                    if (duel.playerNames[k] == duel.stringTable[400]) code = 51
                    if (duel.playerNames[k] == duel.stringTable[401]) code = 52
                    if (duel.playerNames[k] == duel.stringTable[402]) code = 53
                    if (duel.playerNames[k] == duel.stringTable[403]) code = 54
                    if (duel.playerNames[k] == duel.stringTable[404]) code = 55
                    if (duel.playerNames[k] == duel.stringTable[405]) code = 56
                    if (duel.playerNames[k] == duel.stringTable[406]) code = 57
                    if (duel.playerNames[k] == duel.stringTable[567]) code = 78
                }
                if (duel.popo[k] == 4 && duel.slotCounts[k] == 0) {
                    if (duel.ancestorNames[k] == duel.stringTable[45]) code = 5
                    if (duel.ancestorNames[k] == duel.stringTable[46]) code = 6
                    if (duel.ancestorNames[k] == duel.stringTable[47]) code = 7
                    if (duel.ancestorNames[k] == duel.stringTable[48]) code = 8
                    if (duel.ancestorNames[k] == duel.stringTable[49]) code = 9
                    if (duel.ancestorNames[k] == duel.stringTable[50]) code = 10
                    if (duel.ancestorNames[k] == duel.stringTable[400]) code = 51
                    if (duel.ancestorNames[k] == duel.stringTable[401]) code = 52
                    if (duel.ancestorNames[k] == duel.stringTable[402]) code = 53
                    if (duel.ancestorNames[k] == duel.stringTable[403]) code = 54
                    if (duel.ancestorNames[k] == duel.stringTable[404]) code = 55
                    if (duel.ancestorNames[k] == duel.stringTable[405]) code = 56
                    if (duel.ancestorNames[k] == duel.stringTable[406]) code = 57
                    if (duel.ancestorNames[k] == duel.stringTable[567]) code = 78
                }
            }

            // A slot of 60 or more skips all lookups and writes. A negative slot is not filtered
            // and would throw at the first array read.
            if (slot < 60) {
                var a = ""
                var b = ""
                var level = 0

                // If mioValues[slot] is 60 or more, a and b stay empty and level stays 0. No test
                // below passes on those values, so nothing is flagged.
                if (playerIdx == 1 && duel.mioValues[slot] < 60) {
                    // tokens 0 reads the card arrays through cardInfo. tokens 1 reads
                    // opponentNames through tokenInfo. Any other value leaves a, b and level at
                    // their defaults.
                    when (duel.tokens[slot]) {
                        0 -> {
                            // fieldSpecs picks the source. 1 is playerNames/playerLevels, 0 is
                            // ancestorNames/cardCounters, 3 is midDeckNames/midDeckLevels, and 2
                            // is deckFiles/topIndexes. Any other value gives "" and 0. Argument 0
                            // yields the string tested against type names, and argument 1 yields
                            // the one tested against attribute names.
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.cardInfo(0, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.cardInfo(0, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) a = duel.duelFragment6.cardInfo(0, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) a = duel.duelFragment6.cardInfo(0, duel.deckFiles[duel.mioValues[slot]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.cardInfo(1, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) b = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) b = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.mioValues[slot]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.playerLevels[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.cardCounters[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 3) level = duel.midDeckLevels[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 2) level = duel.topIndexes[duel.mioValues[slot]]
                        }
                        1 -> {
                            // This is a two-step lookup. mioValues[slot] indexes tokenSlots
                            // (fieldSpecs 1) or canPlay (fieldSpecs 0), and that value in turn
                            // indexes opponentNames. fieldSpecs values other than 0 or 1 leave a
                            // and b empty and level 0.
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.tokenPlace[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.bottomSlotCosts[duel.mioValues[slot]]
                        }
                    }
                }

                // The opponent side uses estoken2, opponentTokens and classes in place of
                // mioValues, tokens and fieldSpecs. Values of 60 or more in estoken2 leave nothing
                // flagged, the same as on player 1's side.
                if (playerIdx == 0 && duel.estoken2[slot] < 60) {
                    when (duel.opponentTokens[slot]) {
                        0 -> {
                            // The classes numbering is not the fieldSpecs numbering: here 0 is
                            // playerNames/playerLevels, 1 is ancestorNames/cardCounters, 2 is
                            // midDeckNames/midDeckLevels and 3 is deckFiles/topIndexes. Code
                            // copied between the two sides must remap these values.
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.cardInfo(0, duel.playerNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.cardInfo(0, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) a = duel.duelFragment6.cardInfo(0, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) a = duel.duelFragment6.cardInfo(0, duel.deckFiles[duel.estoken2[slot]])
                            b = if (duel.classes[slot] == 0) duel.duelFragment6.cardInfo(1, duel.playerNames[duel.estoken2[slot]]) else b
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) b = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) b = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.estoken2[slot]])
                            level = if (duel.classes[slot] == 0) duel.playerLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 1) duel.cardCounters[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 2) duel.midDeckLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 3) duel.topIndexes[duel.estoken2[slot]] else level
                        }
                        1 -> {
                            // On this side classes 1 reads through canPlay/bottomSlotCosts and 0
                            // reads through tokenSlots/tokenPlace, which is the reverse of the
                            // fieldSpecs pairing on player 1's side.
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            level = if (duel.classes[slot] == 1) duel.bottomSlotCosts[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 0) duel.tokenPlace[duel.estoken2[slot]] else level
                        }
                    }
                }

                // Only the block whose number equals code can fire. "Guerrero Bestia" satisfies
                // both 5 and 8, and "Trueno" both 7 and 9, but a single call still writes at most
                // one column.
                if (code == 5 && (a == "Insecto" || a == "Planta" || a == "Bestia" || a == "Guerrero Bestia")) {
                    // A playerIdx other than 0 or 1 writes nothing. Flags are only ever set to 1
                    // here, never cleared.
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 6 && (a == "Dinosaurio" || a == "Zombi" || a == "Roca")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 7 && (a == "Dragon" || a == "Bestia Alada" || a == "Trueno")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 8 && (a == "Guerrero" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 9 && (a == "Pez" || a == "Serpiente Marina" || a == "Trueno" || a == "Agua" || a == "Maquina" || a == "Piro")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 10 && (a == "Demonio" || a == "Lanzador de Conjuros" || a == "Hada")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                // Codes 51 to 57 test b rather than a. Both 54 and 57 accept "Agua".
                if (code == 51 && b == "Tierra") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 52 && b == "Viento") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 53 && b == "Fuego") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 54 && b == "Agua") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 55 && b == "Luz") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 56 && b == "Oscuridad") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 57 && b == "Agua") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                // Code 78 ignores a and b, so a card of any type or attribute qualifies when its
                // level is exactly 7.
                if (code == 78 && level == 7) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
            }
        }

        // This mode keeps the sides apart. code and flag come only from the playerNames scan, and
        // code2 and flag2 only from the ancestorNames scan. For example, a playerNames match on
        // stringTable[47] and an ancestorNames match on stringTable[403] give code 7 and code2 54.
        if (duel.damageTotal == 1) {
            var code2 = 0
            // flag becomes true once any playerNames entry matched, and flag2 once any
            // ancestorNames entry matched. They gate which side may be looked up and written.
            var flag = false
            var flag2 = false

            for (k in duel.ppla.indices) {
                if (duel.ppla[k] == 4 && duel.playerFlags[k] == 0) {
                    if (duel.playerNames[k] == duel.stringTable[45]) { code = 5; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[46]) { code = 6; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[47]) { code = 7; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[48]) { code = 8; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[49]) { code = 9; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[50]) { code = 10; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[400]) { code = 51; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[401]) { code = 52; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[402]) { code = 53; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[403]) { code = 54; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[404]) { code = 55; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[405]) { code = 56; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[406]) { code = 57; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[567]) { code = 78; flag = true }
                }
                if (duel.popo[k] == 4 && duel.slotCounts[k] == 0) {
                    if (duel.ancestorNames[k] == duel.stringTable[45]) { code2 = 5; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[46]) { code2 = 6; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[47]) { code2 = 7; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[48]) { code2 = 8; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[49]) { code2 = 9; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[50]) { code2 = 10; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[400]) { code2 = 51; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[401]) { code2 = 52; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[402]) { code2 = 53; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[403]) { code2 = 54; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[404]) { code2 = 55; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[405]) { code2 = 56; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[406]) { code2 = 57; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[567]) { code2 = 78; flag2 = true }
                }
            }

            if (slot < 60) {
                var a = ""
                var b = ""
                var level = 0

                // Without flag, player 1's lookup is skipped and no column can be written for
                // playerIdx 1.
                if (playerIdx == 1 && flag && duel.mioValues[slot] < 60) {
                    when (duel.tokens[slot]) {
                        0 -> {
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.cardInfo(0, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.cardInfo(0, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) a = duel.duelFragment6.cardInfo(0, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) a = duel.duelFragment6.cardInfo(0, duel.deckFiles[duel.mioValues[slot]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.cardInfo(1, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) b = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) b = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.mioValues[slot]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.playerLevels[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.cardCounters[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 3) level = duel.midDeckLevels[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 2) level = duel.topIndexes[duel.mioValues[slot]]
                        }
                        1 -> {
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.tokenPlace[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.bottomSlotCosts[duel.mioValues[slot]]
                        }
                    }
                }

                // Without flag2, player 0's lookup is skipped and no column can be written for
                // playerIdx 0.
                if (playerIdx == 0 && flag2 && duel.estoken2[slot] < 60) {
                    when (duel.opponentTokens[slot]) {
                        0 -> {
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.cardInfo(0, duel.playerNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.cardInfo(0, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) a = duel.duelFragment6.cardInfo(0, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) a = duel.duelFragment6.cardInfo(0, duel.deckFiles[duel.estoken2[slot]])
                            b = if (duel.classes[slot] == 0) duel.duelFragment6.cardInfo(1, duel.playerNames[duel.estoken2[slot]]) else b
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.cardInfo(1, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) b = duel.duelFragment6.cardInfo(1, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) b = duel.duelFragment6.cardInfo(1, duel.deckFiles[duel.estoken2[slot]])
                            level = if (duel.classes[slot] == 0) duel.playerLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 1) duel.cardCounters[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 2) duel.midDeckLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 3) duel.topIndexes[duel.estoken2[slot]] else level
                        }
                        1 -> {
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.tokenInfo(0, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) b = duel.duelFragment6.tokenInfo(1, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            level = if (duel.classes[slot] == 1) duel.bottomSlotCosts[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 0) duel.tokenPlace[duel.estoken2[slot]] else level
                        }
                    }
                }

                // A match on either code or code2 passes the test, but player 1 writes only at
                // column code and only when flag is set, and player 0 writes only at column code2
                // and only when flag2 is set.
                if ((code == 5 || code2 == 5) && (a == "Insecto" || a == "Planta" || a == "Bestia" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 6 || code2 == 6) && (a == "Dinosaurio" || a == "Zombi" || a == "Roca")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 7 || code2 == 7) && (a == "Dragon" || a == "Bestia Alada" || a == "Trueno")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 8 || code2 == 8) && (a == "Guerrero" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 9 || code2 == 9) && (a == "Pez" || a == "Serpiente Marina" || a == "Trueno" || a == "Agua" || a == "Maquina" || a == "Piro")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 10 || code2 == 10) && (a == "Demonio" || a == "Lanzador de Conjuros" || a == "Hada")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 51 || code2 == 51) && b == "Tierra") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 52 || code2 == 52) && b == "Viento") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 53 || code2 == 53) && b == "Fuego") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 54 || code2 == 54) && b == "Agua") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 55 || code2 == 55) && b == "Luz") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 56 || code2 == 56) && b == "Oscuridad") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 57 || code2 == 57) && b == "Agua") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 78 || code2 == 78) && level == 7) {
                    if (playerIdx == 1 && flag) {
                        duel.boardGrid[slot][code] = 1
                        return
                    }
                    if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
            }
        }
    }
}
