/*
 * Removes one card index from play after a short pause, then tidies shared board state held on the
 * BrivoLor instance. The constructor fixes the index (slot), the side (1 and 0 select two mirrored
 * branches) and an IntRef that run sets to 1 once a removal reaches destruir. run changes arrays
 * of duel directly, suspends 250 ms with delay before calling destruir, then clears the grid rows
 * of the first five slots marked 60. When healthLimit is 0, it also calls enviar. Every change
 * made before the delay is visible to other code while this coroutine is suspended.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * doneFlag is shared with the creator and is written only when a removal reaches destruir, so it
 * keeps whatever value the caller set when nothing matches.
 */
class DelayedMoveCoroutine(
    private val slot: Int,
    private val side: Int,
    private val duel: BrivoLor,
    private val doneFlag: Ref.IntRef
) {

    suspend fun run() {
        val ctx = duel
        // boardHeight is read once here, before any suspension, so the row clearing at the end
        // uses this value even if it changes during the delay.
        val board = ctx.boardHeight
        val value = slot
        val tipo = side
        val done = doneFlag
        // Indices of 60 or more skip every removal branch, but the cleanup loops and the enviar
        // call below still run; a tipo other than 0 or 1 behaves the same way.
        if (value < 60) {
            if (tipo == 1) {
                // The three state checks are separate ifs; each branch sets slotStates[value] to
                // -1 before suspending, so the later checks see -1 unless destruir writes that
                // entry again.
                if (ctx.slotStates.get(value) == 1) {
                    ctx.slotStates[value] = -1
                    run {
                        var i = 0
                        // Only the first hand position holding value is cleared, and handCards at
                        // that same position is set to 1.
                        while (i < 60) {
                            if (ctx.hand.get(i) == value) {
                                ctx.hand[i] = -1
                                ctx.handCards[i] = 1
                                break
                            }
                            ++i
                        }
                    }
                    // Move the emptied hand entries to the end
                    run {
                        // 59 passes of adjacent swaps over pairs up to index 58 push each negative
                        // entry behind the non-negative ones while keeping their order; for
                        // example [4, -1, 9, -1, 2] becomes [4, 9, 2, -1, -1]. Index 59 is never
                        // swapped.
                        var j = 1
                        while (j < 60) {
                            var i = 0
                            while (i < 58) {
                                if (ctx.hand.get(i) < 0 && ctx.hand.get(i + 1) > -1) {
                                    val temp = ctx.hand.get(i)
                                    ctx.hand[i] = ctx.hand.get(i + 1)
                                    ctx.hand[i + 1] = temp
                                }
                                ++i
                            }
                            ++j
                        }
                    }
                    // delay without blocking the thread
                    delay(250L)
                    // destruir runs after the pause and doneFlag is set only afterwards, so a
                    // caller polling it sees 1 only once destruir has returned.
                    ctx.destruir(value, tipo)
                    done.element = 1
                }
                if (ctx.slotStates.get(value) == 2) {
                    var i = 0
                    val max = ctx.mioValues.size
                    while (i < max) {
                        // A field entry matches only when it holds value and its fieldSpecs flag
                        // is 1; the inner < 60 test always holds here because value is already
                        // below 60.
                        if (ctx.mioValues.get(i) == value && ctx.fieldSpecs.get(i) == 1) {
                            if (ctx.mioValues.get(i) < 60) {
                                // Writing 60 marks the entry as emptied, which is what the cleanup
                                // loop after the branches looks for.
                                ctx.mioValues[i] = 60
                                ctx.attackValues2[i] = 1
                                ctx.slotStates[value] = -1
                                delay(250L)
                                ctx.destruir(value, tipo)
                                done.element = 1
                                ctx.launchCellUpdate(value, tipo)
                                // Targets pointing at the removed position i are reset to 60 only
                                // while activeCount or pendingCount is positive.
                                if (ctx.activeCount > 0 || ctx.pendingCount > 0) {
                                    if (ctx.mioTarget == i) ctx.mioTarget = 60
                                    if (ctx.mioTarget2 == i) ctx.mioTarget2 = 60
                                }
                                // The break stops at the first match, so this branch removes at
                                // most one field entry per call.
                                break
                            }
                        }
                        ++i
                    }
                }
                if (ctx.slotStates.get(value) == 6) {
                    var i = 0
                    val max = ctx.ca1opo.size
                    while (i < max) {
                        // Unlike the state 2 branch there is no break, so the scan continues after
                        // a match; it needs classes 0, where the tipo 0 branch on ca1opo needs
                        // classes 1.
                        if (ctx.ca1opo.get(i) == value && ctx.classes.get(i) == 0) {
                            if (ctx.ca1opo.get(i) < 60) {
                                ctx.ca1opo[i] = 60
                                ctx.atacar2[i] = 1
                                ctx.slotStates[value] = -1
                                delay(250L)
                                ctx.destruir(value, tipo)
                                done.element = 1
                                ctx.launchCellUpdate(value, tipo)
                                if (ctx.activeCount > 0 || ctx.pendingCount > 0) {
                                    if (ctx.cardTypes2 == i) ctx.cardTypes2 = 60
                                    if (ctx.opoTarget == i) ctx.opoTarget = 60
                                }
                            }
                        }
                        ++i
                    }
                }
            }
            // Mirror of the tipo 1 path using popo, handopo and deckCards; states 2 and 6 swap
            // roles, so state 2 searches ca1opo and state 6 searches mioValues with fieldSpecs 0.
            if (tipo == 0) {
                if (ctx.popo.get(value) == 1) {
                    ctx.popo[value] = -1
                    run {
                        var i = 0
                        while (i < 60) {
                            if (ctx.handopo.get(i) == value) {
                                ctx.handopo[i] = -1
                                ctx.deckCards[i] = 1
                                break
                            }
                            ++i
                        }
                    }
                    // Move the emptied hand entries to the end
                    run {
                        var j = 1
                        while (j < 60) {
                            var i = 0
                            while (i < 58) {
                                if (ctx.handopo.get(i) < 0 && ctx.handopo.get(i + 1) > -1) {
                                    val temp = ctx.handopo.get(i)
                                    ctx.handopo[i] = ctx.handopo.get(i + 1)
                                    ctx.handopo[i + 1] = temp
                                }
                                ++i
                            }
                            ++j
                        }
                    }
                    delay(250L)
                    ctx.destruir(value, tipo)
                    done.element = 1
                }
                if (ctx.popo.get(value) == 2) {
                    var i = 0
                    val max = ctx.ca1opo.size
                    while (i < max) {
                        if (ctx.ca1opo.get(i) == value && ctx.classes.get(i) == 1) {
                            if (ctx.ca1opo.get(i) < 60) {
                                ctx.ca1opo[i] = 60
                                ctx.atacar2[i] = 1
                                ctx.popo[value] = -1
                                delay(250L)
                                ctx.destruir(value, tipo)
                                done.element = 1
                                ctx.launchCellUpdate(value, tipo)
                                if (ctx.activeCount > 0 || ctx.pendingCount > 0) {
                                    if (ctx.cardTypes2 == i) ctx.cardTypes2 = 60
                                    if (ctx.opoTarget == i) ctx.opoTarget = 60
                                }
                                break
                            }
                        }
                        ++i
                    }
                }
                if (ctx.popo.get(value) == 6) {
                    var i = 0
                    val max = ctx.mioValues.size
                    while (i < max) {
                        if (ctx.mioValues.get(i) == value && ctx.fieldSpecs.get(i) == 0) {
                            if (ctx.mioValues.get(i) < 60) {
                                ctx.mioValues[i] = 60
                                ctx.attackValues2[i] = 1
                                ctx.popo[value] = -1
                                delay(250L)
                                ctx.destruir(value, tipo)
                                // Here launchCellUpdate runs before doneFlag is set, the reverse
                                // order of the other field branches.
                                ctx.launchCellUpdate(value, tipo)
                                done.element = 1
                                if (ctx.activeCount > 0 || ctx.pendingCount > 0) {
                                    if (ctx.mioTarget == i) ctx.mioTarget = 60
                                    if (ctx.mioTarget2 == i) ctx.mioTarget2 = 60
                                }
                            }
                        }
                        ++i
                    }
                }
            }
        }
        var i2 = 0
        // Only the first five entries are checked; each one equal to 60 gets fieldSpecs set to 1
        // and its boardGrid row zeroed from column 0 to board - 1.
        while (i2 < 5) {
            if (ctx.mioValues.get(i2) == 60) {
                ctx.fieldSpecs[i2] = 1
                run {
                    var j3 = 0
                    val end3 = board - 1
                    // The guard skips the row when board is 0 or negative; with board 3 the loop
                    // writes columns 0, 1 and 2 and breaks at 2.
                    if (end3 >= j3) {
                        while (true) {
                            ctx.boardGrid[i2][j3] = 0
                            if (j3 == end3) break
                            j3++
                        }
                    }
                }
            }
            ++i2
        }
        i2 = 0
        while (i2 < 5) {
            // Same cleanup for ca1opo: classes becomes 1 and the opponentEquip row is zeroed.
            if (ctx.ca1opo.get(i2) == 60) {
                ctx.classes[i2] = 1
                run {
                    var j2 = 0
                    val end2 = board - 1
                    if (end2 >= j2) {
                        while (true) {
                            ctx.opponentEquip[i2][j2] = 0
                            if (j2 == end2) break
                            j2++
                        }
                    }
                }
            }
            ++i2
        }
        // enviar is called with code 35 plus value and tipo only when healthLimit is 0, whether or
        // not a removal happened above.
        if (ctx.healthLimit == 0) {
            ctx.enviar(
                35,
                value,
                tipo,
                1,
                0,
                0,
                0,
                0,
                1,
                1,
                60,
                60,
                0,
                0,
                " ",
                0,
                0,
                0,
                " "
            )
        }
    }
}
