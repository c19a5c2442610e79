package app.permission

import androidx.constraintlayout.core.d_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import androidx.webkit.internal.h_2
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.MonsterReturnCoroutine
import compat.system.Preconditions
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import com.google.android.gms.internal.ads.fk1
import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.p_2
import kotlinx.coroutines.k0
import kotlinx.coroutines.scheduling.f
import kotlinx.coroutines.z_2

// Handles cards returning to the hand, player prompts and the dispatch of
// list update ops to the adapter. Depending on the method, the fields hold
// either the duel screen or the update-op machinery.
class DuelController : b, a61, s_2, nl.adaptivity.xmlutil.serialization.structure.e_2 {

    @JvmField
    var adapter: Any? = null

    @JvmField
    var duel: Any? = null

    @JvmField
    var pendingUpdates: Any? = null

    fun getDuel(): BrivoLor = duel as BrivoLor

    fun onCardSentToGraveyard(cardIndex: Int, owner: Int, slot: Int) {
        val duel = this.duel as BrivoLor

        // 60 is the empty marker throughout, so nothing happens for indices of 60 and above.
        if (cardIndex < 60) {
            // Last chained card whose copy flag is set
            val chainSize = duel.cadena.size
            var value2 = 60
            // A later chain entry overwrites an earlier one, so value2 ends as the last chained
            // card with copy flag 1 and code 0 or 1. It stays 60 if there is none.
            for (i in 0 until chainSize) {
                if (duel.cadena[i] < 60) {
                    if (duel.cardCodes[i] == 1 && duel.cardCopies[i] == 1) {
                        value2 = duel.cadena[i]
                    }
                    if (duel.cardCodes[i] == 0 && duel.cardCopies[i] == 1) {
                        value2 = duel.cadena[i]
                    }
                }
            }

            val fieldSize = duel.mioValues.size
            for (i in 0 until fieldSize) {
                if (duel.mioValues[i] < 60) {
                    if (duel.fieldSpecs[i] == 1) {
                        val cardId = duel.duelFragment6.cardNumber(duel.playerNames[duel.mioValues[i]])
                        if (cardId == 109 || cardId == 695 || cardId == 696) {
                            // j must equal slotsL4, so at most one link slot matches. The
                            // difference is stored only when non-negative and fieldCards2[11] is
                            // -1. Example: 2000 against 1500 stores 500.
                            if (duel.counterL2 == cardId && value2 == duel.mioValues[i] && i == duel.slotsM4) {
                                val linkSize = duel.ca1opo.size
                                for (j in 0 until linkSize) {
                                    if (duel.ca1opo[j] < 60 && j == duel.slotsL4 &&
                                        cardIndex == duel.ca1opo[j] && owner == BrivoLor.normalizeIndex(duel.classes[j])
                                    ) {
                                        if (duel.duelController.statValue(duel.slotsM4, 1, 1) >=
                                            duel.duelController.statValue(duel.slotsL4, 0, 0) &&
                                            duel.fieldCards2[11] == -1
                                        ) {
                                            duel.duelFragment7.statDifference = duel.duelController.statValue(duel.slotsM4, 1, 1) -
                                                    duel.duelController.statValue(duel.slotsL4, 0, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Same check for a card on fieldSpecs 0, with its name read from
                    // ancestorNames.
                    if (duel.fieldSpecs[i] == 0) {
                        val cardId = duel.duelFragment6.cardNumber(duel.ancestorNames[duel.mioValues[i]])
                        if (cardId == 109 || cardId == 695 || cardId == 696) {
                            if (duel.counterL2 == cardId && value2 == duel.mioValues[i] && i == duel.slotsM4) {
                                val linkSize = duel.ca1opo.size
                                for (j in 0 until linkSize) {
                                    if (duel.ca1opo[j] < 60 && j == duel.slotsL4 &&
                                        cardIndex == duel.ca1opo[j] && owner == BrivoLor.normalizeIndex(duel.classes[j])
                                    ) {
                                        if (duel.duelController.statValue(duel.slotsM4, 1, 1) >=
                                            duel.duelController.statValue(duel.slotsL4, 0, 0) &&
                                            duel.fieldCards2[11] == -1
                                        ) {
                                            duel.duelFragment7.statDifference = duel.duelController.statValue(duel.slotsM4, 1, 1) -
                                                    duel.duelController.statValue(duel.slotsL4, 0, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The return coroutine starts only when both slotsL4 and slotsM4 hold a card. The
            // card's state is still reset either way.
            if (owner == 0 && duel.cardLimit == 0 && (duel.popo[cardIndex] == 2 || duel.popo[cardIndex] == 6)) {
                if (duel.slotsL4 < 60 && duel.slotsM4 < 60) {
                    val dispatcher: f = k0.a
                    z_2.l(z_2.a(p_2.a), null, MonsterReturnCoroutine(this, slot, null, 0), 3)
                }
                duel.launchCellUpdate(cardIndex, 0)
                duel.popo[cardIndex] = 1
                duel.cardCounters[cardIndex] = 0
                duel.slotCounts[cardIndex] = 7

                // Put the card into the first free slot
                for (i in 0 until 60) {
                    if (duel.handopo[i] < 0) {
                        duel.handopo[i] = cardIndex
                        duel.deckCards[i] = 1
                        break
                    }
                }

                // popo was already set to 1 above, so the request carries the new state.
                duel.sendRequest(
                    1, "en",
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.e(cardIndex, "cpp", duel.popo[cardIndex], "0", "70")
                )

                // Clear the link slots that referenced the card
                for (i in 0 until 5) {
                    if (duel.ca1opo[i] == cardIndex && duel.classes[i] == 1) {
                        duel.effectValues[i] = 1
                        duel.ca1opo[i] = 60
                        duel.esmonstrap2Ids[i] = 0
                        duel.duelFragment5.recordAction(13, cardIndex, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    } else if (duel.mioValues[i] == cardIndex && duel.fieldSpecs[i] == 0) {
                        duel.effectIds2[i] = 1
                        duel.mioValues[i] = 60
                        duel.esmonstrapIds[i] = 0
                        duel.duelFragment5.recordAction(13, cardIndex, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    }
                }
            }

            // Mirror of the owner 0 path, using ppla, hand and the player's counters.
            if (owner == 1 && duel.cardLimit == 0) {
                // Stays 1 unless the targeted card is found in the chain
                var value3 = 1
                // return@run leaves only this block, with value3 set to 0; the method carries on.
                run {
                    // Short-circuit order matters: mioValues[slotsM4] is read only after slotsM4 <
                    // 60 is checked. The chain scan reads 20 entries, so cadena needs at least
                    // that many.
                    if (duel.slotsL4 < 60 && duel.slotsM4 < 60 &&
                        duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[slot] &&
                        cardIndex == duel.mioValues[duel.slotsM4]) {
                        for (j in 0 until 20) {
                            if (duel.cadena[j] == duel.mioValues[duel.slotsM4] &&
                                duel.cardCopies[j] == 1 && duel.cardCodes[j] == 1) {
                                value3 = 0
                                return@run
                            }
                        }
                    }
                }
                // && binds tighter than ||, so value3 only gates state 6. A card in state 2 always
                // returns.
                if (duel.ppla[cardIndex] == 2 || duel.ppla[cardIndex] == 6 && value3 == 1) {
                    if (duel.slotsL4 < 60 && duel.slotsM4 < 60) {
                        val dispatcher: f = k0.a
                        z_2.l(z_2.a(p_2.a), null, MonsterReturnCoroutine(this, slot, null, 1), 3)
                    }
                    duel.launchCellUpdate(cardIndex, 1)
                    duel.ppla[cardIndex] = 1
                    duel.playerCardCounters[cardIndex] = 0
                    duel.playerSlotCounts[cardIndex] = 7

                    // Put the card into the first free slot
                    for (i in 0 until 60) {
                        if (duel.hand[i] < 0) {
                            duel.hand[i] = cardIndex
                            duel.handCards[i] = 1
                            break
                        }
                    }

                    duel.sendRequest(
                        1, "en",
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.e(cardIndex, "cpp", duel.ppla[cardIndex], "1", "70")
                    )

                    // Clear the link slots that referenced the card
                    for (i in 0 until 5) {
                        if (duel.mioValues[i] == cardIndex && duel.fieldSpecs[i] == 1) {
                            duel.effectIds2[i] = 1
                            duel.mioValues[i] = 60
                            duel.esmonstrapIds[i] = 0
                            duel.duelFragment5.recordAction(13, cardIndex, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        } else if (duel.ca1opo[i] == cardIndex && duel.classes[i] == 0) {
                            duel.effectValues[i] = 1
                            duel.ca1opo[i] = 60
                            duel.esmonstrap2Ids[i] = 0
                            duel.duelFragment5.recordAction(13, cardIndex, 1, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        }
                    }
                    return
                }
            }
        }
    }

    suspend fun resumeAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 276) {
            // Both the deduction and countC5 are set before launchTask. The action log, which
            // records 800, and the board reset come after the 100 ms suspension.
            duel.countC5 = -800
            duel.lifePoints = duel.lifePoints - 800
            duel.launchTask()
            delay(100)
            duel.activeSlot = 10
            duel.resetFlag = 0
            duel.duelFragment5.recordAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800, "", 0, 0, 0, "")
            duel.resetBoardState(276)
        }
    }

    /**
     * Show prompt to select Kuriboh.
     */
    fun showKuribohPrompt() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 581 && duel.slotsR5 == 0) {
            // Any value other than the two checked falls back to English.
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona a Kuriboh en tu campo !")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione Kuriboh em seu campo !")
            } else {
                duel.setCardText("Select Kuriboh on your field !")
            }
            // Once slotsR5 is 1, further calls show nothing.
            duel.slotsR5 = 1
        }
    }

    /**
     * Dispatches a remove or update op that was split for the first pass.
     */
    fun dispatchBatchedUpdate(op: a_2) {
        val pool = duel as d_2
        val cmd = op.a
        // Commands 1 and 8 are add and move, which the first pass must never see.
        if (cmd == 1 || cmd == 8) {
            Preconditions.throwIllegalArgument("should not dispatch add or move for pre layout")
            return
        }
        var start = transformPositions(op.b, cmd)
        var offset = op.b
        // Removed items all collapse onto op.b, so a remove steps by 0 and an update steps by 1.
        // An update at 3 with count 3 whose positions map to 3, 4, 7 goes out as (3, count 2) at
        // offset 3, then (7, count 1) at offset 5.
        val multiplier = when (op.a) {
            2 -> 0
            4 -> 1
            else -> {
                fk1.e(op, "op should be remove or update.")
                return
            }
        }

        var count = 1
        for (p in 1 until op.c) {
            val updated = transformPositions(multiplier * p + op.b, op.a)
            val opCmd = op.a
            // A remove run continues while the mapped position stays put; an update run continues
            // while it rises by exactly one.
            val continuous = if (opCmd != 2) opCmd == 4 && updated == start + 1 else updated == start
            if (continuous) {
                count++
            } else {
                val item = obtainUpdateItem(opCmd, start, count)
                dispatchFirstPassUpdate(item, offset)
                pool.c(item)
                // Only updates advance the offset, because dispatched removes have already dropped
                // their items.
                if (op.a == 4) {
                    offset += count
                }
                count = 1
                start = updated
            }
        }

        // The op is handed back to the pool before the last run goes out; that run uses only the
        // local start and count. Count is at least 1 here, since it starts at 1 and is reset to 1.
        pool.c(op)
        if (count > 0) {
            val item = obtainUpdateItem(op.a, start, count)
            dispatchFirstPassUpdate(item, offset)
            pool.c(item)
        }
    }

    suspend fun runPendingEffectChecks() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 != 279) return

        // fieldCards2[18] picks which side's cards are processed.
        if (duel.fieldCards2[18] != 1) {
            val count = duel.ca2mio.size
            for (i in 0 until count) {
                if (duel.ca2opo[i] < 60) {
                    val cardType = duel.duelFragment6.cardType(1, duel.ancestorNames[duel.ca2opo[i]])
                    // && binds tighter than ||. When fieldCards2[19] is -1, every occupied slot is
                    // computed whatever its type; when it is 1, only "Magica" cards are.
                    if (cardType == "Magica" && duel.fieldCards2[19] == 1 || duel.fieldCards2[19] == -1) {
                        duel.computeResult(duel.ca2opo[i], 0)
                    }
                }
            }

            // Only the first card in state 4 is computed, followed by a 100 ms pause.
            for (i in 0 until 60) {
                if (duel.ancestorNames[i] != "" && duel.popo[i] == 4) {
                    duel.computeResult(i, 0)
                    delay(100)
                    break
                }
            }

            // This branch computes every match with a pause after each; the other branch stops
            // after the first.
            for (i in 0 until 60) {
                if (duel.ancestorNames[i] != "" &&
                    (duel.popo[i] == 2 || duel.popo[i] == 3) &&
                    duel.isSpecialName(duel.ancestorNames[i]) &&
                    duel.fieldCards2[19] == -1
                ) {
                    duel.computeResult(i, 0)
                    delay(100)
                }
            }

            // Flags set to 1 become -1 once processed, and the change is logged. resetBoardState
            // runs last, after all computations.
            if (duel.fieldCards2[19] == 1) {
                duel.fieldCards2[19] = -1
                duel.duelFragment5.recordAction(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")
            }

            duel.resetBoardState(279)

        } else {
            val count = duel.ca2mio.size
            for (i in 0 until count) {
                if (duel.ca2mio[i] < 60) {
                    val cardType = duel.duelFragment6.cardType(1, duel.playerNames[duel.ca2mio[i]])
                    if (cardType == "Magica" && duel.fieldCards[19] == 1 || duel.fieldCards[19] == -1) {
                        duel.computeResult(duel.ca2mio[i], 1)
                    }
                }
            }

            for (i in 0 until 60) {
                if (duel.playerNames[i] != "" && duel.ppla[i] == 4) {
                    duel.computeResult(i, 0)
                    delay(100)
                    break
                }
            }

            for (i in 0 until 60) {
                if (duel.playerNames[i] != "" &&
                    (duel.ppla[i] == 2 || duel.ppla[i] == 3) &&
                    duel.isSpecialName(duel.playerNames[i])
                ) {
                    duel.computeResult(i, 1)
                    delay(100)
                    break
                }
            }

            if (duel.fieldCards2[18] == 1) {
                duel.fieldCards2[18] = -1
                duel.duelFragment5.recordAction(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 18, 0, "")
            }
            if (duel.fieldCards[19] == 1) {
                duel.fieldCards[19] = -1
                duel.duelFragment5.recordAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")
            }

            duel.resetBoardState(279)
        }
    }

    /**
     * Show prompt to discard a card.
     */
    fun showDiscardPrompt() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 587 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Descarte una carta para activar el efecto !")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Descarte uma carta para ativar o efeito !")
            } else {
                duel.setCardText("Discard a card to activate the effect !")
            }
            duel.slotsR5 = 1
        }
    }

    /**
     * Hands a remove or update op to the adapter callback in the first pass.
     */
    fun dispatchFirstPassUpdate(op: a_2, offsetStart: Int) {
        val adapterHelper = adapter as h_2
        adapterHelper.x(op)
        val cmd = op.a
        // Removes use offsetStart rather than op.b, so positions match what earlier runs of the
        // same batch already took out.
        if (cmd != 2) {
            if (cmd == 4) {
                adapterHelper.B(offsetStart, op.c)
                return
            }
            Preconditions.throwIllegalArgument("only remove and update ops can be dispatched in first pass")
            return
        }
        val itemCount = op.c
        val recyclerView = adapterHelper.b_3 as RecyclerView
        recyclerView.N(offsetStart, itemCount, true)
        recyclerView.g0 = true
        recyclerView.d0.c += itemCount
    }

    /**
     * Show prompt to select a face-up monster.
     */
    fun showFaceUpMonsterPrompt() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 364 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            // Resets the first selection to the empty marker so an earlier pick does not carry
            // over.
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Prompt to call a monster from the graveyard.
     */
    fun activateGraveyardSummon() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 588) {
            val size = duel.mioValues.size
            for (i in 0 until size) {
                duel.mioValues[i]
            }
            // slotsL4 is cleared on every call; the prompt, store refresh and game loop start only
            // on the first.
            duel.slotsL4 = 60

            if (duel.slotsR5 == 0) {
                duel.slotsR5 = 1
                if (duel.battleCounter("Español") == "Español") {
                    duel.setCardText("Llama un monstruo del cementerio")
                } else if (duel.battleCounter("Español") == "Portugues") {
                    duel.setCardText("Um monstro chama do cemitério")
                } else {
                    duel.setCardText("Call a monster from the Graveyard!")
                }
                duel.cardGroupIds = 0

                duel.duelStore.refresh()

                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }

    /**
     * Shifts a position through the pending ops from [startIndex] on.
     * Returns -1 when the position falls inside a removed range.
     */
    fun offsetPositionByUpdates(position: Int, startIndex: Int): Int {
        val updates = pendingUpdates as ArrayList<*>
        val size = updates.size
        var pos = position
        // Ops are applied in list order from startIndex, each shifting pos as left by the previous
        // one. Example: pos 5, remove at 2 count 2 gives 3, then add at 1 count 4 gives 7; a
        // remove at 4 count 3 instead returns -1, since 5 lies in 4..6. Update ops never shift
        // pos.
        for (index in startIndex until size) {
            val op = updates[index] as a_2
            val cmd = op.a
            val start = op.b
            // For a move, op.c is the target index. The item being moved jumps straight to it. Any
            // other item first closes the gap left at start, then opens one at op.c, checked
            // against the already lowered pos: moving 2 to 6 takes pos 4 to 3.
            if (cmd == 8) {
                if (start == pos) {
                    pos = op.c
                } else {
                    if (start < pos) {
                        pos--
                    }
                    if (op.c <= pos) {
                        pos++
                    }
                }
            } else if (start <= pos) {
                if (cmd == 2) {
                    val count = op.c
                    if (pos < start + count) {
                        return -1
                    }
                    pos -= count
                } else if (cmd == 1) {
                    pos += op.c
                }
            }
        }
        return pos
    }

    /**
     * Show prompt to select a face-up monster.
     */
    fun showFaceUpMonsterPromptAlt() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 366 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Prompt to call a monster from the graveyard.
     */
    fun activateGraveyardSummonAlt() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 589) {
            val size = duel.mioValues.size
            for (i in 0 until size) {
                duel.mioValues[i]
            }
            duel.slotsL4 = 60

            if (duel.slotsR5 == 0) {
                duel.slotsR5 = 1
                if (duel.battleCounter("Español") == "Español") {
                    duel.setCardText("Llama un monstruo del cementerio")
                } else if (duel.battleCounter("Español") == "Portugues") {
                    duel.setCardText("Um monstro chama do cemitério")
                } else {
                    duel.setCardText("Call a monster from the Graveyard!")
                }
                duel.cardGroupIds = 0

                duel.duelStore.refresh()

                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }
}
