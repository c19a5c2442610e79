package com.brivolor.maallasia

import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.Calendar

// Rule checks for card costs and effects, plus the server reply handler.
// It uses a member declared elsewhere in the class: hasCardNamedMode0(String): Int
class DuelConditionChecker(val code_: Int, var duel: BrivoLor) : ovh.karewan.knhttp.interfaces.a_2 {
    /**
     * Returns -1 when code is not 433, so callers can try each check in turn; otherwise it returns
     * 0 or 1 from hasPlayableMonster.
     */
    fun checkCode433(code: Int): Int {
        var result: Int = -1
        if (code == 433) {
            result = hasPlayableMonster()
        }
        return result
    }

    /**
     * Same contract as checkCode433: -1 for any other code, otherwise 0 or 1 from
     * hasPlayableTrapOrSpell.
     */
    fun checkCode434(code: Int): Int {
        var result: Int = -1
        if (code == 434) {
            result = hasPlayableTrapOrSpell()
        }
        return result
    }

    /**
     * Returns 1 only when code is 435, a card named stringTable[436] sits in ppla zone 1, and the
     * summed stat 2 reaches 16 after the "Agua" discount; otherwise -1.
     */
    fun checkWaterCostEight(code: Int): Int {
        var result: Int = -1
        if (code == 435) {
            var waterSet = 0
            // waterSet turns on if a card named stringTable[406] is in zone 4 with flag 0 on
            // either side. Because && binds tighter than ||, each side is tested as its own group.
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            // tokenSlots and canPlay hold indices into opponentNames, with -1 meaning empty. This
            // loop also indexes canPlay, tokenPlacesD and tkpPlayers by i, so those must be at
            // least as long as tokenSlots.
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    // While waterSet is on, each "Agua" card adds one less. For example, a stat of
                    // 3 adds 2.
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                // && binds tighter than ||, so a zone 1 card counts whatever its special flag is.
                // Only zone 2 cards need getSpecialFlag(i,1) == 0.
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            // popof and deckFiles are read with the same i, so they must be at least as long as
            // midDeckNames.
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            // The card's own cost of 8 comes off first, and the rest must still be 8 or more. A
            // total of 17 leaves 9 and passes; 12 leaves 4 and stays -1.
            if (total2 >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[436]) {
                        if (total2 - 8 >= 8){
                            result = 1
                        }
                        // Stops at the first matching card, whether or not the total passed.
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Same rule as checkWaterCostEight, but keyed on code 437 and the card named stringTable[438].
     */
    fun checkWaterCostEightAlt(code: Int): Int {
        var result: Int = -1
        if (code == 437) {
            var waterSet = 0
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (total2 >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[438]) {
                        if (total2 - 8 >= 8){
                            result = 1
                        }
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Same summing as checkWaterCostEight with a cost of 6: code 608, the card named
     * stringTable[609], and a total of at least 12.
     */
    fun checkWaterCostSix(code: Int): Int {
        var result: Int = -1
        if (code == 608) {
            var waterSet = 0
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (total2 >= 6) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[609]) {
                        if (total2 - 6 >= 6){
                            result = 1
                        }
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns 1 when code is 640 and the card named stringTable[640] is the only named card in
     * ppla zone 1 during phase 8 or 10. playerNames must hold at least 60 entries.
     */
    fun checkUniqueMonster(code: Int): Int {
        var result: Int = -1
        val phase = duel.phase
        if (code == 640) {
            var test1 = 0
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    if (duel.ppla[a] == 1) {
                        test1++
                    }
                }
            }
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    // test1 includes the card itself, so test1 - 1 < 1 means no other zone 1 card
                    // is present.
                    if (duel.ppla[a] == 1 && duel.playerNames[a] == duel.stringTable[640] && (phase == 8 || phase == 10) && (test1 - 1) < 1) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns 1 when code is 641, the card named stringTable[641] is in zone 1 during phase 8 or
     * 10, and test1 leads test2 by at least 2. For example, 5 vs 3 passes and 4 vs 3 does not.
     */
    fun checkPointDifference(code: Int, test1: Int, test2: Int): Int {
        var result = -1
        val engineData = test1 - test2
        val phase = duel.phase
        if (code == 641) {
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    if (duel.ppla[a] == 1 && duel.playerNames[a] == duel.stringTable[641] && (phase == 8 || phase == 10) && engineData > 1) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    /**
     * The threshold is strict: counterM4 of 3000 returns -1, and 3001 returns 1.
     */
    fun checkMinPoints(code: Int): Int {
        var result: Int = -1
        val test1 = duel.counterM4
        if (code == 638) {
            if (test1 > 3000) {
                result = 1
            }
        }
        return result
    }

    /**
     * Maps a code to a type or element name. Codes 95 and 154 both give "Maquina", and 88 and 254
     * both give "Insecto". Any unlisted code returns -1.
     */
    fun typeFromCode(code: Int): Int {
        var result: Int = -1
        if (code == 39) {
            result = hasCardNamedMode0("Guerrero")
        }
        if (code == 40) {
            result = hasCardNamedMode0("Bestia")
        }
        if (code == 41) {
            result = hasCardNamedMode0("Zombi")
        }
        if (code == 42) {
            result = hasCardNamedMode0("Lanzador de Conjuros")
        }
        if (code == 43) {
            result = hasCardNamedMode0("Agua")
        }
        if (code == 87) {
            result = hasCardNamedMode0("Demonio")
        }
        if (code == 88) {
            result = hasCardNamedMode0("Insecto")
        }
        if (code == 89) {
            result = hasCardNamedMode0("Planta")
        }
        if (code == 90) {
            result = hasCardNamedMode0("Hada")
        }
        if (code == 91) {
            result = hasCardNamedMode0("Dragon")
        }
        if (code == 92) {
            result = hasCardNamedMode0("Trueno")
        }
        if (code == 93) {
            result = hasCardNamedMode0("Guerrero Bestia")
        }
        if (code == 95) {
            result = hasCardNamedMode0("Maquina")
        }
        if (code == 96) {
            result = hasCardNamedMode0("Dinosaurio")
        }
        if (code == 97) {
            result = hasCardNamedMode0("Bestia Alada")
        }
        if (code == 154) {
            result = hasCardNamedMode0("Maquina")
        }
        if (code == 254) {
            result = hasCardNamedMode0("Insecto")
        }
        return result
    }

    /**
     * fieldCards holds -1 for an empty slot. The check passes only when slot 21 is filled and the
     * phase is not 3.
     */
    fun checkSlot21Active(code: Int): Int {
        var result = -1
        if (code == 620) {
            if (duel.fieldCards[21] != -1) {
                if (duel.phase != 3) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * Same as checkSlot21Active, for slot 22 and code 621.
     */
    fun checkSlot22Active(code: Int): Int {
        var result = -1
        if (code == 621) {
            if (duel.fieldCards[22] != -1) {
                if (duel.phase != 3) {
                    result = 1
                }
            }
        }
        return result
    }

    // Ends a subscription whose days have run out and saves the reset state
    fun checkSubscriptionExpiry() {
        // Only subscription types that are nonzero and below 4 can expire.
        val type = duel.subscriptionType
        if (type != 0 && type < 4) {
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val startDay = duel.subscriptionStartDay
            // This reads as A || (B && C). Within one year, elapsed days are compared to
            // subscriptionDays. Once the year has moved past the start year, the count becomes 365
            // - startDay + day and expiry comes at 7. For example, start 360 and day 2 gives 7.
            if (day - startDay >= duel.subscriptionDays || year > duel.subscriptionStartYear && 365 - startDay + day >= 7) {
                duel.subscriptionActive = 0
                duel.subscriptionType = 0
                duel.saveGame(0)
                // recreate() is an Activity call meant for the main thread, so it is posted
                // through runOnUiThread.
                duel.runOnUiThread { duel.recreate() }
            }
        }
    }

    /**
     * Server reply handler. code_, fixed when the checker was built, picks which request this
     * reply belongs to: 0 create, 1 diamonds, 2 cards, anything else existence check.
     */
    override fun n(s: String?) {
        when (code_) {
            0 -> {
                if (s == "si") {
                    println("vnubecrear ok")
                    duel.syncTrunk(1)
                } else {
                    duel.saveProgress()
                }
                println("vnubecrear: $s")
            }
            1 -> {
                // A null reply passes this test, so the isNullOrEmpty check below is what keeps
                // null out. A reply that is not a number makes toInt() throw
                // NumberFormatException.
                if (s != "") {
                    println("vnuberecuperardiamantes ok")
                    if (!s.isNullOrEmpty()) {
                        duel.countD7 = s.toInt()
                        duel.saveGame(0)
                    }
                }
                println("vnuberecuperardiamantes: $s")
            }
            2 -> {
                if (s != "") {
                    println("vnuberecuperarcartas ok")
                    if (!s.isNullOrEmpty()) {
                        // The reply is parsed as SaveData only when it contains "trunk". Any other
                        // non-empty reply is just logged.
                        if (s.indexOf("trunk") > -1) {
                            val sd: SaveData = Gson().fromJson(s, SaveData::class.java as Type)
                            try {
                                // The merge only raises counts: each index keeps the larger of the
                                // server and local values, and zoneLevels follows trunk.
                                for (i in 0 until sd.trunk.size) {
                                    if (sd.trunk[i] > duel.trunk.trunk[i]) {
                                        duel.trunk.trunk[i] = sd.trunk[i]
                                        duel.zoneLevels[i] = duel.trunk.trunk[i]
                                    }
                                }
                            } catch (e1: Exception) {
                                // If the reply's trunk is longer than the local one, the
                                // out-of-range index ends the loop here. Indices merged before
                                // that point stay merged, and the reload and save below still run.
                                println("duel_f8.jsonTovariable Error: " + e1.message)
                            }
                            duel.duelData.resetCards()
                            duel.duelData.loadCards(3)
                            duel.saveGame(3)
                        }
                    }
                }
                println("vnubeverificarcartasantesdesubida: $s")
            }
            else -> {
                if (s == "si") {
                    println("vnubeexiste ok")
                    // "si" means a server record exists, so the local card total is recorded
                    // before the deck is requested.
                    duel.totalCards[0] = duel.duelEngine.checkCardEffect(1)
                    duel.requestDeckFromServer(1)
                } else if (s == "no") {
                    if (duel.userEmail != "") {
                        val email = duel.userEmail
                        if (email != null) {
                            // The email is URL-encoded so characters such as @ and + survive as a
                            // query value.
                            val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor3.php?accion=crear&email=" + URLEncoder.encode(email, "UTF-8")
                            val config = ovh.karewan.knhttp.common.a_2(url)
                            // The new checker is built with code 0, so the create reply is handled
                            // by the first branch above.
                            ovh.karewan.knhttp.common.b(config).d(DuelConditionChecker(0,duel))
                        }
                    }
                }
                println("vnubeexiste: $s")
            }
        }
    }

    /**
     * Returns 1 if any zone on either side holds an entry of the matching code with a zero flag,
     * otherwise 0. Each break leaves only its own loop, and later loops cannot reset a 1.
     */
    fun hasPlayableMonster(): Int {
        var result = 0
        for (i in duel.playerNames.indices) {
            if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.midDeckNames.indices) {
            if (duel.playerLaneFlags[i] == 2 && duel.midDeckFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.ancestorNames.indices) {
            if (duel.popo[i] == 6 && duel.slotCounts[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.deckFiles.indices) {
            if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.tokenSlots.indices) {
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.tokenPlacesC[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.canPlay.indices) {
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.tkfopo[i] == 0) {
                result = 1
                break
            }
        }
        return result
    }

    /**
     * Mirror of hasPlayableMonster with the zone codes swapped: 6 on the ppla, playerLaneFlags and
     * tkpPlayers side, and 2 on the popo, popof and tokenPlacesD side.
     */
    fun hasPlayableTrapOrSpell(): Int {
        var result = 0
        for (i in duel.playerNames.indices) {
            if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.midDeckNames.indices) {
            if (duel.playerLaneFlags[i] == 6 && duel.midDeckFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.ancestorNames.indices) {
            if (duel.popo[i] == 2 && duel.slotCounts[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.deckFiles.indices) {
            if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.canPlay.indices) {
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.tkfopo[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.tokenSlots.indices) {
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenPlacesC[i] == 0) {
                result = 1
                break
            }
        }
        return result
    }
}
