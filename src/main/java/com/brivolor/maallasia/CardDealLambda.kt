/*
 * Coroutine action that, while the shared dealt flag is 0, gives the first unmarked entry a free
 * hand slot and an optional bonus, then always records state and saves.
 */
package com.brivolor.maallasia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CardDealLambda(
    private val board: BoardState,
    private val dealt: Ref.IntRef,
    private val bonusMultiplier: Ref.IntRef
) {
    suspend operator fun invoke() {
        val b = board.brivoLor

        // Because dealt is a Ref shared with the caller, setting it to 1 below ends the pass and
        // is visible outside.
        if (dealt.element == 0) {
            val x = Ref.IntRef()
            val y = Ref.IntRef()
            for (z in 0 until 60) {
                if (b.ancestorNames[y.element] != "") x.element++
                y.element++
            }
            y.element = 0
            // Scans indices 0 to x-1 rather than the positions of the named entries; the dealt
            // check lets at most one entry through.
            for (z in 0 until x.element) {
                if (b.popo[y.element] == 0 && dealt.element == 0) {
                    for (z in 0 until 60) {
                        if (b.handopo[z] < 0) {
                            b.handopo[z] = y.element
                            b.deckCards[z] = 1
                            break
                        }
                    }
                    b.slotCounts[y.element] = 7
                    b.popo[y.element] = 1
                    dealt.element = 1
                    if (bonusMultiplier.element > 0) {
							b.attackPhase = 12
							b.showCardInfo(b.stringTable[258])
							delay(3500)
							// Example: a multiplier of 3 adds 1500 to counterM4 and sets countC5
							// to 1500, after the 3.5-second pause.
							b.counterM4 += bonusMultiplier.element * 500
							b.countC5 = bonusMultiplier.element * 500
							b.launchTask()
                    }
                }
                y.element++
            }
        }

        if (dealt.element == 0 && b.gameStage == 4) b.showResult(1, 2)
        b.counterF6 = 1
        b.saveGame(0)
    }
}
