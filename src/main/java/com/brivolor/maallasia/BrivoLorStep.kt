/*
 * Runs one summon action picked by an integer case. execute maps caseId to a wrapper, and each
 * wrapper calls summon with a delay flag, an owner-check flag and two stringTable indices. summon
 * scans 60 card entries of the duel reached through host and puts the first match into a free
 * field slot. It then sends messages through enviar and resets the pending state. All state lives
 * in the shared BrivoLor object, which this step changes in place.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.delay

class BrivoLorStep(
    private val host: CardStats,
    private val caseId: Int
) {
    /**
     * Read through host on each access, so the step acts on whichever duel host holds at that
     * moment.
     */
    private val duel: BrivoLor get() = host.duel

    suspend fun execute() {
        // Cases 0–9 wait and require ppla == 1. Case 10 skips the wait but keeps the owner check.
        // Cases 11–18 and every other value, including negatives or 19 and above, use neither. For
        // example, caseId 25 falls to summonNinthFree.
        when (caseId) {
            0 -> summonDelayedFirst()
            1 -> summonDelayedSecond()
            2 -> summonDelayedThird()
            3 -> summonDelayedFourth()
            4 -> summonDelayedFifth()
            5 -> summonDelayedSixth()
            6 -> summonDelayedSeventh()
            7 -> summonDelayedEighth()
            8 -> summonDelayedNinth()
            9 -> summonDelayedTenth()
            10 -> summonOwnedFree()
            11 -> summonFirstFree()
            12 -> summonSecondFree()
            13 -> summonThirdFree()
            14 -> summonFourthFree()
            15 -> summonFifthFree()
            16 -> summonSixthFree()
            17 -> summonSeventhFree()
            18 -> summonEighthFree()
            else -> summonNinthFree()
        }
    }

    /**
     * nameIdx picks the name to match in stringTable, and resetIdx goes to resetBoardState after
     * the scan. Delayed and free wrappers reuse the same index pairs.
     */
    private suspend fun summonDelayedFirst() { summon(duel, isDelayed = true, isOwnerCheck = true, 436, 435) }
    private suspend fun summonDelayedSecond() { summon(duel, isDelayed = true, isOwnerCheck = true, 438, 437) }
    private suspend fun summonDelayedThird() { summon(duel, isDelayed = true, isOwnerCheck = true, 540, 541) }
    private suspend fun summonDelayedFourth() { summon(duel, isDelayed = true, isOwnerCheck = true, 542, 543) }
    private suspend fun summonDelayedFifth() { summon(duel, isDelayed = true, isOwnerCheck = true, 544, 545) }
    private suspend fun summonDelayedSixth() { summon(duel, isDelayed = true, isOwnerCheck = true, 546, 547) }
    private suspend fun summonDelayedSeventh() { summon(duel, isDelayed = true, isOwnerCheck = true, 548, 549) }
    private suspend fun summonDelayedEighth() { summon(duel, isDelayed = true, isOwnerCheck = true, 552, 553) }
    private suspend fun summonDelayedNinth() { summon(duel, isDelayed = true, isOwnerCheck = true, 554, 555) }
    private suspend fun summonDelayedTenth() { summon(duel, isDelayed = true, isOwnerCheck = true, 609, 608) }
    private suspend fun summonOwnedFree() { summon(duel, isDelayed = false, isOwnerCheck = true, 436, 435) }
    private suspend fun summonFirstFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 438, 437) }
    private suspend fun summonSecondFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 540, 541) }
    private suspend fun summonThirdFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 542, 543) }
    private suspend fun summonFourthFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 544, 545) }
    private suspend fun summonFifthFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 546, 547) }
    private suspend fun summonSixthFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 548, 549) }
    private suspend fun summonSeventhFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 552, 553) }
    private suspend fun summonEighthFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 554, 555) }
    private suspend fun summonNinthFree() { summon(duel, isDelayed = false, isOwnerCheck = false, 609, 608) }

    // Places the first card whose name matches into the first free field slot (60 marks a free slot),
    // then clears the pending state in every case.
    private suspend fun summon(duel: BrivoLor, isDelayed: Boolean, isOwnerCheck: Boolean, nameIdx: Int, resetIdx: Int) {
        var cardIndex: Int; var slot = 0; var lastRow: Int
        var isSummoned = false
        // mode is stored in summonModes and sent in the enviar message: 0 on the delayed path, 7
        // otherwise.
        val mode = if (isDelayed) 0 else 7
        if (isDelayed) delay(200L)
        cardIndex = 0
        while (cardIndex < 60) {
            // With isOwnerCheck false, any entry with a matching name qualifies whatever its ppla
            // value.
            if ((!isOwnerCheck || duel.ppla[cardIndex] == 1) && duel.playerNames[cardIndex] == duel.stringTable[nameIdx]) {
                slot = 0
                // Takes the lowest slot from 0 to 4 holding 60. If none does, isSummoned stays
                // false and the outer scan stops at this first match without placing anything.
                while (slot < 5) { if (duel.mioValues[slot] == 60) { isSummoned = true; break }; slot++ }
                if (!isSummoned) break
                duel.mioValues[slot] = cardIndex; duel.fieldSpecs[slot] = 1; duel.position[slot] = 0
                duel.attackValues2[slot] = 1; lastRow = duel.boardHeight - 1
                // Clears columns 0 to boardHeight-1 of the slot's row. The guard skips the loop
                // when boardHeight is 0 or less.
                if (lastRow >= 0) { for (i in 0..lastRow) duel.boardGrid[slot][i] = 0 }
                // Setting ppla to 2 stops this entry from passing the owner check in later
                // owner-checked summons.
                duel.ppla[cardIndex] = 2; duel.playerFlags[cardIndex] = 0; duel.summonModes[cardIndex] = mode
                // This extra message is sent only on the delayed path and only when
                // hasLifeInField(0) returns 1.
                if (isDelayed && duel.hasLifeInField(0) == 1) { duel.effectIds[slot] = 1; duel.enviar(59,0,0,0,0,0,slot,0,1,0,0,0,0,0,"",0,0,0,"") }
                // The break leaves cardIndex on the placed entry, and the block after the loop
                // reads it.
                duel.resetFlag = 3; delay(100L); break
            }; cardIndex++
        }
        // Runs only after a placement and uses the cardIndex and slot left by the loop.
        if (isSummoned) { duel.showCardInfo(duel.playerNames[cardIndex]); duel.enviar(5,cardIndex,1,0,0,mode,slot,0,1,1,60,60,0,0," ",0,0,0," "); duel.playerZoneList[cardIndex] = 1; duel.enviar(54,cardIndex,0,0,0,7,cardIndex,0,0,0,0,0,0,0,"",0,0,0,"") }
        // Runs whether or not a card was placed, so a failed search still clears the pending flags
        // and sets deaList[0] to 60.
        duel.pendingAction = 0; duel.startBackgroundTask(1,"cartel"); duel.cardText = ""; duel.resetBoardState(resetIdx); duel.deaList[0] = 60; duel.pendingAction2 = 0
    }
}
