/*
 * state picks one of two passes over parallel arrays: the ancestor side (popo, handopo, deckCards,
 * slotCounts) and the player side (ppla, hand, handCards, playerFlags). With state 0, ancestors
 * are dealt first, players get flag 0, nothing is sent and nphase becomes 1. Otherwise, players
 * are dealt first with flag 7, each deal goes out through enviar with type 22, and nphase becomes
 * 2. Both paths then call saveGame(0).
 */
package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope

/** Moves up to five cards of each side into its hand when none of that side's cards is flagged yet, then saves. */
class FillCardsLambda(val state: Int, val store: AppStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val duel = store.brivoLor
        if (state == 0) {
            var leftCount = 0
            // This branch scans a fixed 60 entries; the other branch scans up to each array's
            // size.
            for (i in 0 until 60) if (duel.ancestorNames[i] != "") leftCount++
            var rightCount = 0
            for (i in 0 until 60) if (duel.playerNames[i] != "") rightCount++

            var rightBench = 0
            for (i in 0 until 60) if (duel.playerNames[i] != "" && duel.ppla[i] == 1) rightBench++
            var leftBench = 0
            for (i in 0 until 60) if (duel.ancestorNames[i] != "" && duel.popo[i] == 1) leftBench++

            if (leftBench == 0) {
                var dealt = 0
                for (i in 0 until leftCount) {
                    if (duel.popo[i] == 0 && dealt < 5) {
                        for (k in 0 until 60) {
                            // A negative handopo entry is free; with none free, the ancestor is
                            // still marked placed and counted but occupies no slot.
                            if (duel.handopo[k] < 0) {
                                duel.handopo[k] = i
                                duel.deckCards[k] = 1
                                break
                            }
                        }
                        duel.slotCounts[i] = 7
                        duel.popo[i] = 1
                        dealt++
                    }
                }
            }
            if (rightBench == 0) {
                var dealt = 0
                for (i in 0 until rightCount) {
                    if (duel.ppla[i] == 0 && dealt < 5) {
                        for (k in 0 until 60) {
                            // Here a player is marked and counted only when a free hand slot
                            // exists, so a full hand deals nobody.
                            if (duel.hand[k] < 0) {
                                duel.hand[k] = i
                                duel.handCards[k] = 1
                                duel.playerFlags[i] = 0
                                duel.ppla[i] = 1
                                dealt++
                                break
                            }
                        }
                    }
                }
            }
            // nphase 1 here, whereas the other branch ends with 2.
            duel.nphase = 1
            duel.saveGame(0)
            return
        }
        // Same dealing, but each moved card is also passed to syncAction.
        var leftCount = 0
        for (i in 0 until duel.playerNames.size) if (duel.playerNames[i] != "") leftCount++
        var rightCount = 0
        for (i in 0 until duel.ancestorNames.size) if (duel.ancestorNames[i] != "") rightCount++

        var leftBench = 0
        for (i in 0 until duel.playerNames.size) if (duel.playerNames[i] != "" && duel.ppla[i] == 1) leftBench++
        var rightBench = 0
        for (i in 0 until duel.ancestorNames.size) if (duel.ancestorNames[i] != "" && duel.popo[i] == 1) rightBench++

        if (leftBench == 0) {
            var dealt = 0
            for (i in 0 until leftCount) {
                if (duel.ppla[i] == 0 && dealt < 5) {
                    for (k in 0 until 60) {
                        if (duel.hand[k] < 0) { duel.hand[k] = i; duel.handCards[k] = 1; break }
                    }
                    // Players dealt in this branch get flag 7 rather than 0.
                    duel.playerFlags[i] = 7
                    duel.ppla[i] = 1
                    dealt++
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    // Stops scanning right after the fifth deal.
                    if (dealt == 5) break
                }
            }
        }
        if (rightBench == 0) {
            var dealt = 0
            for (i in 0 until rightCount) {
                if (duel.popo[i] == 0 && dealt < 5) {
                    for (k in 0 until 60) {
                        if (duel.handopo[k] < 0) { duel.handopo[k] = i; duel.deckCards[k] = 1; break }
                    }
                    duel.slotCounts[i] = 7
                    duel.popo[i] = 1
                    dealt++
                    duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    if (dealt == 5) break
                }
            }
        }
        duel.nphase = 2
        duel.saveGame(0)
    }
}
