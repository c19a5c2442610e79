/*
 * Answers card-effect condition queries against the shared duel state and runs the once-per-day
 * reward. Each check takes a numeric card code and acts only for one or two fixed codes. It
 * returns 1 when the condition holds, and -1 otherwise; checkCardCombo returns 0 instead. Name
 * lookups scan opponentNames and read parallel arrays at the matched index. All methods read the
 * lateinit duel field, so it must be assigned before the first call. runDailyReset compares today
 * with the stored day and year, then refills daily slots, grants coins, saves and shows a message
 * on the main thread.
 */
package com.brivolor.maallasia

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardDatabase {

    /**
     * Must be assigned before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    /**
     * An option button of the duel's menu was pressed (IndexedClickListener): step 2 the first
     * option, 5 the second; DuelEffectCoroutine answers the menu that is open.
     */
    suspend fun playRound(step: Int) {
        // A new DuelEffectCoroutine is built for each press, so this class keeps no effect state
        // between presses.
        DuelEffectCoroutine(this, step).invokeSuspend()
    }

    /** An effect's chosen card (effect slot) is handed back: DuelController's onCardSentToGraveyard for the effect carta. */
    fun returnCard(card: Int, owner: Int, carta: Int) {
        duel.getDuelStore().onCardSentToGraveyard(card, owner, carta)
    }

    /**
     * Only code 196 is checked. It needs all four of these: phase 3, at least one flagged card, at
     * least two spell or trap cards with ppla 0, and at least two empty zones. Example: phase 3,
     * one ppla entry equal to 2, two "Magica" cards at ppla 0 and mioValues starting [60, 60, 3,
     * 4, 5] gives 1. ppla must be at least as long as playerNames, and likewise for each parallel
     * array indexed here.
     */
    fun checkSpellTrapSetup(code: Int): Int {
        val duel = this.duel
        if (code == 196) {
            // A value of 60 marks an empty zone
            var emptyZones = 0
            // Only the first five mioValues entries are counted.
            for (i in 0 until 5) {
                if (duel.mioValues[i] == 60) {
                    emptyZones++
                }
            }
            // Any one of the four scans is enough. Each scan stops at its first hit, but the later
            // scans still run and can only set the same 1.
            var hasFlaggedCard = 0
            val length = duel.playerNames.size
            for (i in 0 until length) {
                if (duel.ppla[i] == 2) {
                    hasFlaggedCard = 1
                    break
                }
            }
            val length1 = duel.midDeckNames.size
            for (i in 0 until length1) {
                if (duel.playerLaneFlags[i] == 2) {
                    hasFlaggedCard = 1
                    break
                }
            }
            val length2 = duel.ancestorNames.size
            for (i in 0 until length2) {
                if (duel.popo[i] == 6) {
                    hasFlaggedCard = 1
                    break
                }
            }
            val length3 = duel.rivalAncestorNames.size
            for (i in 0 until length3) {
                if (duel.rivalAncestorFlags[i] == 6) {
                    hasFlaggedCard = 1
                    break
                }
            }
            // Empty names are skipped before getCardInfo is called. A card counts when its info 1
            // is "Magica" or "Trampa".
            var spellTrapCount = 0
            val length4 = duel.playerNames.size
            for (i in 0 until length4) {
                if (duel.ppla[i] == 0 && duel.playerNames[i] != "" && (duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) == "Magica" || duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) == "Trampa")) {
                    spellTrapCount++
                }
            }
            // spellTrapCount > 1 means at least two cards.
            return if (duel.phase == 3 && hasFlaggedCard > 0 && spellTrapCount > 1 && emptyZones >= 2) {
                1
            } else {
                -1
            }
        }
        return -1
    }

    fun checkSlotOutsidePhase(code: Int): Int {
        val duel = this.duel
        // selectedSlots() must return at least three entries, since index 2 is read.
        return if (code == 57 && duel.selectedSlots()[2] != -1 && duel.phase != 3) {
            1
        } else {
            -1
        }
    }

    /**
     * Marks up to three slots: A for the name stringTable[indexA], B for stringTable[indexB], C
     * for stringTable[0]. The result is 1 when A and B are set, except for code 499, which also
     * needs C. Otherwise it returns 0, not -1.
     */
    fun checkCardCombo(code: Int, indexA: Int, indexB: Int): Int {
        val duel = this.duel
        var slotA = 0
        var slotB = 0
        var slotC = 0
        val midLength = duel.midDeckNames.size
        for (i in 0 until midLength) {
            // Mid-deck entries that are flagged or have no name are skipped.
            if (duel.playerLaneFlags[i] != 0 || duel.midDeckNames[i] == "") {
                continue
            }
            // Only the first mid-deck card named stringTable[code] is used; the break below ends
            // the search. The else-if chain lets one field card fill at most one slot per array,
            // and each slot is set only once.
            if (duel.midDeckNames[i] == duel.stringTable[code]) {
                val length1 = duel.playerNames.size
                for (j in 0 until length1) {
                    if (duel.ppla[j] == 2 || duel.ppla[j] == 1) {
                        if (duel.playerNames[j] == duel.stringTable[indexA] && slotA == 0) {
                            slotA = 1
                        } else if (duel.playerNames[j] == duel.stringTable[indexB] && slotB == 0) {
                            slotB = 1
                        } else if (duel.playerNames[j] == duel.stringTable[0] && slotC == 0) {
                            slotC = 1
                        }
                    }
                    // ancestorNames and popo are indexed by j up to playerNames.size, so they must
                    // be at least that long.
                    if (duel.popo[j] == 6) {
                        if (duel.ancestorNames[j] == duel.stringTable[indexA] && slotA == 0) {
                            slotA = 1
                        } else if (duel.ancestorNames[j] == duel.stringTable[indexB] && slotB == 0) {
                            slotB = 1
                        } else if (duel.ancestorNames[j] == duel.stringTable[0] && slotC == 0) {
                            slotC = 1
                        }
                    }
                }
                break
            }
        }
        // This pass runs even when no mid-deck card matched. Cards with an id from 536 to 539 fill
        // the first free slot. Example: two such cards with ppla 2 set A and B, so any code but
        // 499 returns 1.
        val length1 = duel.playerNames.size
        for (j in 0 until length1) {
            if (duel.ppla[j] == 2 || duel.ppla[j] == 1) {
                if (duel.duelFragment6.getCardId(duel.playerNames[j]) > 535 && duel.duelFragment6.getCardId(duel.playerNames[j]) < 540) {
                    if (slotA == 0) {
                        slotA = 1
                    } else if (slotB == 0) {
                        slotB = 1
                    } else if (slotC == 0) {
                        slotC = 1
                    }
                }
            }
            if (duel.popo[j] == 6) {
                if (duel.duelFragment6.getCardId(duel.ancestorNames[j]) > 535 && duel.duelFragment6.getCardId(duel.ancestorNames[j]) < 540) {
                    if (slotA == 0) {
                        slotA = 1
                    } else if (slotB == 0) {
                        slotB = 1
                    } else if (slotC == 0) {
                        slotC = 1
                    }
                }
            }
        }
        return if ((slotA > 0 && slotB > 0 && code != 499) || (slotA > 0 && slotB > 0 && slotC > 0 && code == 499)) {
            1
        } else {
            0
        }
    }

    /** The limited cards act only in the main phase (phase 3), as the other checks read it. */
    private fun checkPhaseLimit(): Int = if (duel.phase == 3) 1 else -1

    /** No new day: the day's reward is not given again; a dailyStatus left by a failed step is cleared. */
    private fun checkDailyReset() {
        // saveGame(0) runs only when the status actually changes, so repeated calls write nothing.
        if (duel.dailyStatus != 0) {
            duel.dailyStatus = 0
            duel.saveGame(0)
        }
    }

    fun checkPhaseLimitTrigger(code: Int): Int {
        return when (code) {
            // Codes 197 and 489 share the phase-3 check.
            197, 489 -> checkPhaseLimit()
            else -> -1
        }
    }

    /**
     * kind 0 reads totkataques, 1 reads totkdefensas and 2 reads totkniveles, all at the first
     * matching index. Any other kind, or a name that is not found, gives 0, which looks the same
     * as a real value of 0.
     */
    fun getCardAttribute(kind: Int, name: String): Int {
        val duel = this.duel
        var value = 0
        val length = duel.opponentNames.size
        for (i in 0 until length) {
            if (name == duel.opponentNames[i]) {
                if (kind == 0) {
                    value = duel.totkataques[i]
                }
                if (kind == 1) {
                    value = duel.totkdefensas[i]
                }
                if (kind == 2) {
                    value = duel.totkniveles[i]
                }
                return value
            }
        }
        return 0
    }

    fun checkPhaseLimitAction(code: Int): Int {
        return when (code) {
            202 -> checkPhaseLimit()
            else -> -1
        }
    }

    /**
     * Only code 580 is checked. found is set when a cadena entry below 60, whose cardCodes and
     * cardCopies are both 1, points to a card named stringTable[580]; that blocks both branches.
     * The loops up to 60 need playerNames to have at least 60 entries.
     */
    fun checkTargetCardOnField(code: Int): Int {
        val duel = this.duel
        var result = -1
        when (code) {
            580 -> {
                var found = 0
                val length = duel.cadena.size
                for (i in 0 until length) {
                    if (duel.cadena[i] < 60 && duel.cardCodes[i] == 1 && duel.cardCopies[i] == 1 && duel.playerNames[duel.cadena[i]] == duel.stringTable[580]) {
                        found = 1
                        break
                    }
                }
                if (duel.attackerSlot < 60 && duel.targetSlot < 60 && found == 0) {
                    var slotsCheck = 0
                    // slotsCheck 7 blocks the result. The later ifs override earlier ones
                    // according to fieldSpecs of the target: 0 blocks when there is no token and a
                    // nonzero counter, while 2, 1 and 3 read topIndexes, typeOneFlags and
                    // typeThreeFlags.
                    if (duel.fieldSpecs[duel.targetSlot] == 0 && duel.tokens[duel.targetSlot] == 0 && duel.cardCounters[duel.mioValues[duel.targetSlot]] != 0) {
                        slotsCheck = 7
                    }
                    if (duel.fieldSpecs[duel.targetSlot] == 2) {
                        slotsCheck = if (duel.topIndexes[duel.mioValues[duel.targetSlot]] == 0) 0 else 7
                    }
                    if (duel.fieldSpecs[duel.targetSlot] == 1 && duel.tokens[duel.targetSlot] == 0) {
                        slotsCheck = if (duel.typeOneFlags[duel.mioValues[duel.targetSlot]] == 0) 0 else 7
                    }
                    if (duel.fieldSpecs[duel.targetSlot] == 3) {
                        slotsCheck = if (duel.typeThreeFlags[duel.mioValues[duel.targetSlot]] == 0) 0 else 7
                    }
                    // Example: aumento 1800 for the attacker and 1500 for the target, target not
                    // blocked and with no token. Then a stringTable[580] card with ppla 1 gives 1.
                    if (slotsCheck == 0 && duel.aumento(duel.attackerSlot, 0, 0) >= duel.aumento(duel.targetSlot, 0, 1) && duel.tokens[duel.targetSlot] == 0) {
                        for (i in 0 until 60) {
                            if (duel.playerNames[i] == duel.stringTable[580] && duel.ppla[i] == 1) {
                                result = 1
                                break
                            }
                        }
                    }
                }
                // A target slot of 60 means there is no target card
                if (duel.attackerSlot < 60 && duel.targetSlot == 60 && found == 0 && duel.aumento(duel.attackerSlot, 0, 0) > 0) {
                    for (i in 0 until 60) {
                        if (duel.playerNames[i] == duel.stringTable[580] && duel.ppla[i] == 1) {
                            return 1
                        }
                    }
                }
                return result
            }
            else -> return result
        }
    }

    /**
     * kind 0 reads positions2 and kind 1 reads totkatributos. Any other kind, or an unknown name,
     * gives "".
     */
    fun getCardStringAttribute(kind: Int, name: String): String {
        val duel = this.duel
        val length = duel.opponentNames.size
        for (i in 0 until length) {
            if (name == duel.opponentNames[i]) {
                var s2 = ""
                if (kind == 0) {
                    s2 = duel.positions2[i]
                }
                if (kind == 1) {
                    s2 = duel.totkatributos[i]
                }
                return s2
            }
        }
        return ""
    }

    fun checkLifePointsLimit(code: Int): Int {
        return when (code) {
            // The check includes 3000 itself: 3000 gives 1, 3001 gives -1.
            259 -> if (duel.lifePoints <= 3000) 1 else -1
            else -> -1
        }
    }

    fun checkFieldCardPresence(code: Int): Int {
        val duel = this.duel
        when (code) {
            581 -> {
                for (i in 0 until 60) {
                    // The card counts on either side: a player card with ppla 2 or an ancestor
                    // with popo 6. The first hit returns.
                    if ((duel.playerNames[i] == duel.stringTable[580] && duel.ppla[i] == 2) || (duel.ancestorNames[i] == duel.stringTable[580] && duel.popo[i] == 6)) {
                        return 1
                    }
                }
            }
        }
        return -1
    }

    /**
     * Returns the first matching index. Null, empty or unknown names also return 0, which looks
     * the same as a match at index 0.
     */
    fun findCardIndex(name: String?): Int {
        val duel = this.duel
        if (name != null && name != "") {
            val length = duel.opponentNames.size
            for (i in 0 until length) {
                if (name == duel.opponentNames[i]) {
                    return i
                }
            }
            return 0
        }
        return 0
    }

    fun checkMonsterInZone(code: Int): Int {
        val duel = this.duel
        if (code == 266) {
            // The loop runs up to ca2mio.size but reads ca1opo, so ca1opo must be at least that
            // long.
            val length = duel.ca2mio.size
            for (i in 0 until length) {
                if (duel.ca1opo[i] < 60) {
                    return 1
                }
            }
        }
        return -1
    }

    fun checkSpellTrapOnly(code: Int): Int {
        val duel = this.duel
        var result = -1
        when (code) {
            587 -> {
                val length = duel.playerNames.size
                for (i in 0 until length) {
                    // Returns 1 when any named card with ppla 1 is neither "Magica" nor "Trampa".
                    // There is no break, and result stays 1 once it is set.
                    if (duel.ppla[i] == 1 && duel.playerNames[i] != "" && duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Magica" && duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Trampa") {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    suspend fun runDailyReset() {
        val duel = this.duel
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        println("paso 0 -videoxdia - cartasdeldia[0]: ${duel.dailyCards[0]}")
        // No new day since the stored date: skip the daily reward
        if ((dayOfYear <= duel.diaactual || year != duel.rewardYear) && year <= duel.rewardYear) {
            if (duel.gameKey == "") {
                CoroutineScope(Dispatchers.IO).launch {
                }.join()
            }
        } else {
            println("paso 1 -videoxdia - cartasdeldia[0]: ${duel.dailyCards[0]}")
            // The new date and the refilled slots are saved before the coins are granted. If the
            // reward block throws, the early return leaves dailyStatus set, but the next call on
            // the same day takes the skip branch, where checkDailyReset clears it.
            duel.diaactual = dayOfYear
            duel.rewardYear = year
            duel.dailyCounter = 0
            duel.fillRandomSlots()
            println("paso 2 -videoxdia - cartasdeldia[0]: ${duel.dailyCards[0]}")
            duel.saveGame(0)
            duel.saveGame(54)
            println("paso 3 -videoxdia - cartasdeldia[0]: ${duel.dailyCards[0]}")
            try {
                // Both branches set trackerHolder to 5 and save before the message. Only the coin
                // amount differs: 600 or 60.
                if (duel.bestScore == 1 && (duel.actionCount2 == 7 || duel.cursor == 4)) {
                    duel.trackerHolder = 5
                    duel.coins += 600
                    duel.saveGame(0)

                    CoroutineScope(Dispatchers.Main).launch {
                        // join makes runDailyReset wait until the message coroutine on the main
                        // dispatcher finishes.
                        duel.msgcoinsdiarios()
                    }.join()
                } else {
                    duel.trackerHolder = 5
                    duel.coins += 60
                    duel.saveGame(0)

                    CoroutineScope(Dispatchers.Main).launch {
                        duel.msgcoinsdiarios()
                    }.join()
                }
            } catch (e: Exception) {
                return
            }
            try {
                // A failure while clearing the status is caught and ignored, so it does not stop
                // the method.
                duel.dailyStatus = 0
                duel.saveGame(0)
            } catch (e: Exception) {
            }
            return
        }
        if (duel.gameKey != "") {
            CoroutineScope(Dispatchers.IO).launch {
            }.join()
        }
        // This is reached only on the skip branch, because the new-day branch returns earlier.
        checkDailyReset()
    }
}
