package com.brivolor.maallasia

import kotlinx.coroutines.delay
import ovh.karewan.knhttp.interfaces.a_2

// Checks that scan the duel board for trap cards and matching slots, and the suspending
// processing of slots in state 4.
class DuelConditionChecker internal constructor(@JvmField var duel: BrivoLor) : a_2 {
    fun scanForTrap(value: Int): Int {
        var result = -1
        // Returns 1 if any slot on either side in state 2 or 3, with a zero flag or count, holds
        // "Trampa"; otherwise -1.
        if (value == 59) {
            for (i in duel.playerNames.indices) {
                if ((duel.ppla[i] == 2 || duel.ppla[i] == 3)) {
                    if (duel.playerFlags[i] == 0) {
                        if (duel.m1Selector
                                .getCardField(1, duel.playerNames[i]) == "Trampa"
                        ) result =
                            1
                    }
                }
            }
            for (i in duel.ancestorNames.indices) {
                if ((duel.popo[i] == 2 || duel.popo[i] == 3)) {
                    if (duel.slotCounts[i] == 0) {
                        if (duel.m1Selector
                                .getCardField(1, duel.ancestorNames[i]) == "Trampa"
                        ) result =
                            1
                    }
                }
            }
        }
        return result
    }

    suspend fun resetSlotsSuspend() {
        if (duel.currentAction == 386) {
            // Only the first slot in state 4 on each side is processed; the break ends the scan
            // after it. Both loops assume at least 60 entries.
            for (i in 0..59) {
                if (duel.playerNames[i] != "" && duel.ppla[i] == 4) {
                    duel.computeResult(i, 1)
                    delay(100)
                    break
                }
            }
            for (i in 0..59) {
                if (duel.ancestorNames[i] != "" && duel.popo[i] == 4) {
                    duel.computeResult(i, 0)
                    delay(100)
                    break
                }
            }

            // Runs even when no slot was in state 4.
            duel.endAttackPhase(386)
        }
    }

    fun handleSlotCode(value: Int): Int {
        var result = -1
        if (value == 364 || value == 366) {
            // Codes 364 and 366 share one total.
            result = computeTotalScore()
        }
        return result
    }

    fun checkSlotMatch(value: Int): Int {
        var result = -1
        if (value == 592) {
            for (i in 0..59) {
                if (duel.playerNames[i] != null) {
                    if (duel.playerNames[i] != ""
                        && duel.ppla[i] == 0
                    ) {
                        // Only slots in state 0 are compared with referenceNames[58].
                        if (duel.playerNames[i] == duel.referenceNames[58]) {
                            result = 1
                        }
                    }
                }
            }
        }
        return result
    }
}
