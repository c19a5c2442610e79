package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * Every check returns -1 for any code other than its own, so a caller can try each one in turn.
 * duel must be assigned before any call, or the lateinit read throws.
 */
class DuelConditionChecker() : a_2 {
    lateinit var duel: BrivoLor

    fun getAttributeMatch(f: Int): Int {
        var bajo = -1
        // Codes 160 and 253 both look for "Fuego". Any code not listed returns -1 without a
        // lookup.
        if (f == 131) bajo =
            hasCardNamedMode1("Agua")
        if (f == 158) bajo =
            hasCardNamedMode1("Viento")
        if (f == 159) bajo =
            hasCardNamedMode1("Luz")
        if (f == 160) bajo =
            hasCardNamedMode1("Fuego")
        if (f == 188) bajo =
            hasCardNamedMode1("Oscuridad")
        if (f == 214) bajo =
            hasCardNamedMode1("Tierra")
        if (f == 253) bajo =
            hasCardNamedMode1("Fuego")
        return bajo
    }

    fun sp(ctd: Int): Int {
        var tam = -1
        if (ctd == 150) {
            // The chain scan does not depend on i. It needs only some ppla entry equal to 1, and
            // the outer loop stops after the first one.
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 1) {
                    // Scans the chain from the last of its 20 slots downward, stopping at the
                    // first match.
                    for (k in 19 downTo 0) {
                        // Entries of 60 or more are skipped because they index the name arrays,
                        // which the other checks read over slots 0..59.
                        if (duel.cadena[k] < 60) {
                            // Side 0 reads ancestorNames and side 1 reads playerNames. Both sides
                            // need cardCopies and cardCodes to equal that side and the attribute
                            // to be "Magica".
                            if (duel.cardCopies[k] == 0 && (duel.cardCodes[k] == 0
                                        && duel.duelFragment6.lookupCardAttribute(
                                        1,
                                        duel.ancestorNames[duel.cadena[k]]
                                    ) == "Magica") || (duel.cardCopies[k] == 1 && (duel.cardCodes[k] == 1
                                        && duel.duelFragment6.lookupCardAttribute(
                                        1,
                                        duel.playerNames[duel.cadena[k]]
                                    ) == "Magica"))
                            ) {
                                tam = 1
                                break
                            }
                        }
                    }
                    // With no ppla entry of 1, or no match in the chain, tam stays -1.
                    break
                }
            }
            // These logs print for code 150 whatever the result.
            println("spa() cc en 150")
            println("spa() cc:" + ctd + "sp:" + tam)
        }
        return tam
    }

    // Returns 0 in phases 0, 1, 5, 6, 7 and 11, whatever the code
    fun filterBattlePhase139(ctd: Int): Int {
        // Outside those phases only code 139 gives 1, and any other code gives -1.
        var tam = if (ctd == 139) 1 else -1
        if (duel.phase == 0 || duel.phase == 1 || duel.phase == 5 || duel.phase == 6 || duel.phase == 7 || duel.phase == 11) tam =
            0
        return tam
    }

    // Totals stat 2 of the counted cards ("Agua" ones count one less while stringTable[406] is in state 4),
    // then needs twice the threshold and stringTable[540] in state 1
    fun tokenAguaCheck541(ctd: Int): Int {
        var tam = -1
        if (ctd == 541) {
            var contAgua = 0
            // contAgua turns on when a card named stringTable[406] is in state 4 with its flag at
            // 0, on either side. ppla.indices also indexes popo, slotCounts and ancestorNames, so
            // those must be at least as long.
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            // canPlay and tokenPlacesD are read with tokenSlots' indices, so they must be at least
            // as long.
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    // Each "Agua" card then adds one less. For example, three Agua cards of stat 3
                    // add 6 instead of 9.
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                // Kotlin binds && tighter than ||, so a card in state 1 always counts, while a
                // card in state 2 counts only when getSpecialFlag(i, 1) is 0.
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn = tmn - 1
                    stot += tmn
                }
            }
            // popof and deckFiles are read with midDeckNames' indices, so they must be at least as
            // long.
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 7) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[540]) {
                        // Together with the outer test, this needs stot of at least 14. For
                        // example, 13 gives -1 and 14 gives 1. tam also stays -1 when no card
                        // named stringTable[540] is in state 1.
                        tam = if (stot - 7 >= 7) {
                            1
                        } else -1
                        break
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same total as tokenAguaCheck541. Only the threshold of 8 and the name stringTable[542]
     * differ.
     */
    fun tokenAguaCheck543(ctd: Int): Int {
        var tam = -1
        if (ctd == 543) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[542]) {
                        // This needs stot of at least 16 (15 gives -1) and a card named
                        // stringTable[542] in state 1.
                        tam = if (stot - 8 >= 8) {
                            1
                        } else -1
                        break
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same as tokenAguaCheck541, but with stringTable[544].
     */
    fun tokenAguaCheck545(ctd: Int): Int {
        var tam = -1
        if (ctd == 545) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 7) {
                outerLoop@ for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[544]) {
                        // Same rule as the 541 check, with stringTable[544]: stot must be at least
                        // 14.
                        tam = if (stot - 7 >= 7) {
                            1
                        } else -1
                        break@outerLoop
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same as tokenAguaCheck543, but with stringTable[546].
     */
    fun tokenAguaCheck547(ctd: Int): Int {
        var tam = -1
        if (ctd == 547) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 8) {
                outerLoop@ for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[546]) {
                        // Same rule as the 543 check, with stringTable[546]: stot must be at least
                        // 16.
                        tam = if (stot - 8 >= 8) {
                            1
                        } else -1
                        break@outerLoop
                    }
                }
            }
        }
        return tam
    }

    // 1 if a card named stringTable[711] is in state 0
    fun checkFieldCard710(ctd: Int): Int {
        var tam = -1
        if (ctd == 710) {
            for (k in 0..59) {
                // The null/empty test keeps an empty slot from matching. The loop covers slots
                // 0..59, so playerNames and ppla need at least 60 entries. There is no break, but
                // once any slot matches, tam stays 1.
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[711]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    fun checkFieldCard711(ctd: Int): Int {
        var tam = -1
        if (ctd == 711) {
            for (k in 0..59) {
                // Same as the 710 check, but for stringTable[709].
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[709]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    fun checkFieldCard713(ctd: Int): Int {
        var tam = -1
        if (ctd == 713) {
            for (k in 0..59) {
                // State 5 counts here as well as state 0.
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && (duel.ppla[k] == 0 || duel.ppla[k] == 5) && duel.playerNames[k] == duel.stringTable[712]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    // Needs stringTable[715] in state 2 (or 6 on the other side) and stringTable[714] in state 0
    fun checkFieldCard716(ctd: Int): Int {
        var tam = -1
        if (ctd == 716) {
            var aguaCheck = 0
            for (k in 0..59) {
                if (duel.playerNames[k] != null && duel.playerNames[k] != "") {
                    if (duel.ppla[k] == 2 && duel.playerNames[k] == duel.stringTable[715]) {
                        aguaCheck = 1
                    }
                }
                if (duel.ancestorNames[k] != null && duel.ancestorNames[k] != "") {
                    if (duel.popo[k] == 6 && duel.ancestorNames[k] == duel.stringTable[715]) {
                        aguaCheck = 1
                    }
                }
            }
            // The state-0 search runs only after the first card is found on either side.
            // playerNames, ppla, ancestorNames and popo must each hold at least 60 entries.
            if (aguaCheck == 1) {
                for (k in 0..59) {
                    if (duel.playerNames[k] != null && duel.playerNames[k] != "") {
                        if (duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[714]) {
                            tam = 1
                        }
                    }
                }
            }
        }
        return tam
    }
}
