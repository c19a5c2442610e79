/*
 * Places one card onto the first empty field slot, then sends the follow-up events and checks for
 * that placement. The card comes from getLlam()[0], always handled as kind 1, or, when that holds
 * 60, from getPendingCard(), whose [0] indexes the per-card arrays and whose [1] is a kind from 0
 * to 3 that picks which set of parallel arrays to update. On both paths the slot's board row is
 * zeroed, the card's state arrays take flagO, stat thresholds may send enviar events, one mana is
 * spent, the first matching hand entry becomes -1, and flagO ends at -1. checkTrapsAndEffects runs
 * last unless the card was placed with counterL2 and flagO both 0 and an attribute containing
 * "Bestia Divina".
 */
package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All state that is read and written lives in duel; the class holds nothing else besides that
 * reference.
 */
class TurnLoopCoroutine(private val duel: BrivoLor) {
    suspend fun run() {
        // special becomes 1 only on the "Bestia Divina" paths, and then it skips the final
        // checkTrapsAndEffects call; on every other path, including when no empty slot is found,
        // it stays 0.
        var special = 0
        // 60 marks an empty slot
        for (row in 0..4) {
            if (duel.getMioValues()[row] == 60) {
                clearRow(row)
            }
        }
        // A value of 60 here means nothing is waiting in llam, so the pending card is placed;
        // otherwise the llam card is placed and llam is set back to 60 at the end.
        if (duel.getLlam()[0] == 60) {
            var located = false
            var slot = 0
            // Finds the lowest empty slot from 0 to 4; if none is empty, located stays false and
            // nothing is placed, but checkTrapsAndEffects still runs because special is 0.
            while (slot < 5) {
                if (duel.getMioValues()[slot] == 60) {
                    located = true
                    break
                }
                slot++
            }
            if (located) {
                clearRow(slot)
                duel.getMioValues()[slot] = duel.getPendingCard()[0]
                duel.getFieldSpecs()[slot] = duel.getPendingCard()[1]
                // When hasLifeInField(0) returns 1 and flagO is 0, the slot gets effect id 1 and
                // event 59 is sent with the slot number.
                if (duel.hasLifeInField(0) == 1 && duel.flagO == 0) {
                    duel.getEffectIds()[slot] = 1
                    duel.enviar(59, 0, 0, 0, 0, 0, slot, 0, 1, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                }
                // stl and str hold the card's stats 0 and 1, but only kind 1 reads str, so for
                // kinds 0, 2 and 3 str stays 0; the str <= 500 test below then always passes and
                // sends event 22. For example, a kind 0 card with stat 0 of 1000 sends only event
                // 22 and sets direct to 1.
                var stl = 0
                var str = 0
                // delayedEffect is set only for kind 1 cards named by stringTable 618 or 619 while
                // flagO is 0; it blocks the three stat events and launches BrivoLorSuspendTask
                // after event 5.
                var delayedEffect = 0
                if (duel.getPendingCard()[1] == 1) {
                    duel.getPpla()[duel.getPendingCard()[0]] = 2
                    duel.getCardStates()[duel.getPendingCard()[0]] = duel.flagO
                    duel.getPlayerFlags()[duel.getPendingCard()[0]] = duel.flagO
                    stl = duel.getDuelFragment6().getCardStat(0, duel.getPlayerNames()[duel.getPendingCard()[0]])
                    str = duel.getDuelFragment6().getCardStat(1, duel.getPlayerNames()[duel.getPendingCard()[0]])
                    // For stringTable 665 with player flag 0, the state just copied from flagO is
                    // overwritten with 7.
                    if (duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[665] &&
                            duel.getPlayerFlags()[duel.getPendingCard()[0]] == 0) {
                        duel.getCardStates()[duel.getPendingCard()[0]] = 7
                    }
                    // The slot's attack value is 2 for the card named by stringTable 453 and 1 for
                    // every other kind 1 card.
                    if (duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[453]) {
                        duel.getAttackValues2()[slot] = 2
                    } else {
                        duel.getAttackValues2()[slot] = 1
                    }
                    if ((duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[618] ||
                                    duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[619]) &&
                            duel.flagO == 0) {
                        delayedEffect = 1
                    }
                    if ((duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[709] ||
                                    duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[710] ||
                                    duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[711]) &&
                            duel.flagO == 0) {
                        // For the cards named by stringTable 709 to 711, the first empty chain
                        // entry takes this slot's card and spec once lose4.spa returns 1; because
                        // && short-circuits, spa is only called for empty entries, and a result
                        // other than 1 moves on to the next entry.
                        val length: Int = duel.getCadena().size
                        for (j in 0 until length) {
                            if (duel.getCadena()[j] == 60 &&
                                    duel.lose4.spa(duel.getDuelFragment6().getCardId(duel.getPlayerNames()[duel.getPendingCard()[0]]), duel) == 1) {
                                duel.getCadena()[j] = duel.getMioValues()[slot]
                                duel.getCardCodes()[j] = duel.getFieldSpecs()[slot]
                                duel.cardCopies[j] = 1
                                duel.chainFlag = 1
                                break
                            }
                        }
                    }
                    if (duel.flagO == 0) {
                        duel.onCardPlayed(duel.getPlayerNames()[duel.getPendingCard()[0]])
                    }
                }
                if (duel.getPendingCard()[1] == 3) {
                    duel.getKind3Places()[duel.getPendingCard()[0]] = 2
                    duel.getKind3States()[duel.getPendingCard()[0]] = duel.flagO
                    duel.getKind3Flags()[duel.getPendingCard()[0]] = duel.flagO
                    stl = duel.getDuelFragment6().getCardStat(0, duel.getKind3Names()[duel.getPendingCard()[0]])
                    if (duel.flagO == 0) {
                        duel.onCardPlayed(duel.getKind3Names()[duel.getPendingCard()[0]])
                    }
                }
                // Kinds 0 and 2 store place value 6, where kinds 1 and 3 store 2.
                if (duel.getPendingCard()[1] == 0) {
                    duel.getKind0Places()[duel.getPendingCard()[0]] = 6
                    duel.getKind0States()[duel.getPendingCard()[0]] = duel.flagO
                    duel.getKind0Flags()[duel.getPendingCard()[0]] = duel.flagO
                    stl = duel.getDuelFragment6().getCardStat(0, duel.getKind0Names()[duel.getPendingCard()[0]])
                    if (duel.flagO == 0) {
                        duel.onCardPlayed(duel.getKind0Names()[duel.getPendingCard()[0]])
                    }
                }
                if (duel.getPendingCard()[1] == 2) {
                    duel.getKind2Places()[duel.getPendingCard()[0]] = 6
                    duel.getKind2States()[duel.getPendingCard()[0]] = duel.flagO
                    duel.getKind2Flags()[duel.getPendingCard()[0]] = duel.flagO
                    stl = duel.getDuelFragment6().getCardStat(0, duel.getKind2Names()[duel.getPendingCard()[0]])
                    if (duel.flagO == 0) {
                        duel.onCardPlayed(duel.getKind2Names()[duel.getPendingCard()[0]])
                    }
                }
                // delay(100) suspends this coroutine without blocking its thread; all the
                // placement writes above are already in duel by then.
                duel.getPosition()[slot] = 0
                delay(100)
                // Stat events fire only when counterL2 and flagO are both 0; with flagO 7 a
                // separate event 5 is sent, and any other flagO sends nothing here.
                if (duel.counterL2 == 0 && duel.flagO == 0) {
                    var direct = 0
                    // The attribute lookup uses the name array that matches the card's kind, and
                    // falls back to player names for kind 1 or any other value.
                    if (!duel.getDuelFragment6().cardAttribute(0, when (duel.getPendingCard()[1]) {
                                0 -> duel.getKind0Names()[duel.getPendingCard()[0]]
                                2 -> duel.getKind2Names()[duel.getPendingCard()[0]]
                                3 -> duel.getKind3Names()[duel.getPendingCard()[0]]
                                else -> duel.getPlayerNames()[duel.getPendingCard()[0]]
                            }).contains("Bestia Divina")) {
                        // The three tests are independent, and each writes slot to its own
                        // getFieldCards2 entry: stl 1600 with str 400 sends events 2 and 22, stl
                        // 400 with str 300 sends 21 and 22, and stl 1000 with str 800 sends none,
                        // so direct stays 0.
                        if (stl >= 1500 && delayedEffect == 0) {
                            duel.getFieldCards2()[2] = slot
                            duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 2, 0, "")
                            direct = 1
                        }
                        if (stl <= 500 && delayedEffect == 0) {
                            duel.getFieldCards2()[21] = slot
                            duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 21, 0, "")
                            direct = 1
                        }
                        if (str <= 500 && delayedEffect == 0) {
                            duel.getFieldCards2()[22] = slot
                            duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 22, 0, "")
                            direct = 1
                        }
                        special = 0
                    } else {
                        // For the card named by stringTable 658, countersX4 is set and the card
                        // takes the first of chain entries 0 to 19 that holds 60, with event 14
                        // sent for it; if all 20 are taken, only countersX4 changes.
                        if (duel.getPlayerNames()[duel.getPendingCard()[0]] == duel.stringTable[658]) {
                            duel.countersX4 = 1
                            for (j in 0..19) {
                                if (duel.getCadena()[j] == 60) {
                                    duel.getCadena()[j] = duel.getPendingCard()[0]
                                    duel.getCardCodes()[j] = 1
                                    duel.cardCopies[j] = 1
                                    duel.enviar(14, duel.getCadena()[j], 0, 0, 0, 0, j, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                    break
                                }
                            }
                        }
                        special = 1
                    }
                    duel.activeSlot = 3
                    duel.resetFlag = 0
                    // Event 5 carries the slot and direct but is sent only for kinds 1 and 0;
                    // kinds 2 and 3 get only the activeSlot and resetFlag updates.
                    if (duel.getPendingCard()[1] == 1) {
                        duel.enviar(5, duel.getPendingCard()[0], duel.getPendingCard()[1], 0, 0, 0, slot, direct, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    }
                    if (duel.getPendingCard()[1] == 0) {
                        duel.enviar(5, duel.getPendingCard()[0], duel.getPendingCard()[1], 0, 0, 0, slot, direct, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    }
                    if (delayedEffect == 1) {
                        // The task is launched in a new scope on Dispatchers.Default and is not
                        // awaited, so run carries on and may return before the task finishes.
                        CoroutineScope(Dispatchers.Default).launch { BrivoLorSuspendTask(10, 0, duel).run() }
                    }
                } else {
                    // With flagO 7, the value 7 goes into event 5 twice and direct is always 0; no
                    // stat events fire.
                    if (duel.counterL2 == 0 && duel.flagO == 7) {
                        duel.activeSlot = 4
                        duel.resetFlag = 0
                        if (duel.getPendingCard()[1] == 1) {
                            duel.enviar(5, duel.getPendingCard()[0], duel.getPendingCard()[1], 0, 7, 7, slot, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        }
                        if (duel.getPendingCard()[1] == 0) {
                            duel.enviar(5, duel.getPendingCard()[0], duel.getPendingCard()[1], 0, 7, 7, slot, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        }
                    }
                    special = 0
                }
                // One mana is spent per placement, but the count is never taken below 0.
                if (duel.availableMana > 0) duel.availableMana = duel.availableMana - 1
                // Only the first hand entry that matches both card and kind is marked -1, so a
                // second copy of the same card stays in hand.
                for (h in 0..59) {
                    if (duel.getHand()[h] == duel.getPendingCard()[0] && duel.getHandCards()[h] == duel.getPendingCard()[1]) {
                        duel.getHand()[h] = -1
                        break
                    }
                }
                // flagO ends at -1 whatever it was, after every state array above has already
                // copied it.
                duel.flagO = -1
            }
        } else {
            // This search covers every entry of getMioValues(), while the opening clear loop
            // covered only 0 to 4, so clearRow below still zeroes a slot found past 4.
            val count: Int = duel.getMioValues().size
            var located = false
            var slot = 0
            while (slot < count) {
                if (duel.getMioValues()[slot] == 60) {
                    located = true
                    break
                }
                slot++
            }
            if (located) {
                clearRow(slot)
                // The llam card is always stored as kind 1 and follows the kind 1 rules, but
                // without the 618/619 delayed effect, the 709 to 711 chain step or onCardPlayed.
                duel.getMioValues()[slot] = duel.getLlam()[0]
                duel.getFieldSpecs()[slot] = 1
                if (duel.hasLifeInField(0) == 1 && duel.flagO == 0) {
                    duel.getEffectIds()[slot] = 1
                    duel.enviar(59, 0, 0, 0, 0, 0, slot, 0, 1, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                }
                duel.getPpla()[duel.getLlam()[0]] = 2
                duel.getCardStates()[duel.getLlam()[0]] = duel.flagO
                duel.getPlayerFlags()[duel.getLlam()[0]] = duel.flagO
                duel.getPosition()[slot] = 0
                if (duel.getPlayerNames()[duel.getLlam()[0]] == duel.stringTable[665] &&
                        duel.getPlayerFlags()[duel.getLlam()[0]] == 0) {
                    duel.getCardStates()[duel.getLlam()[0]] = 7
                }
                if (duel.getPlayerNames()[duel.getLlam()[0]] == duel.stringTable[453]) {
                    duel.getAttackValues2()[slot] = 2
                } else {
                    duel.getAttackValues2()[slot] = 1
                }
                // Unlike the pending path, stats are read after the delay, and mana is spent
                // before the event checks.
                delay(100)
                val stl = duel.getDuelFragment6().getCardStat(0, duel.getPlayerNames()[duel.getLlam()[0]])
                val str = duel.getDuelFragment6().getCardStat(1, duel.getPlayerNames()[duel.getLlam()[0]])
                if (duel.availableMana > 0) duel.availableMana = duel.availableMana - 1
                // The same thresholds apply without a delayedEffect guard: with counterL2 and
                // flagO both 0, stats of 1500 and 500 send events 2 and 22.
                if (duel.counterL2 == 0) {
                    if (duel.flagO == 0) {
                        var direct = 0
                        if (!duel.getDuelFragment6().cardAttribute(0, duel.getPlayerNames()[duel.getLlam()[0]]).contains("Bestia Divina")) {
                            if (stl >= 1500) {
                                duel.getFieldCards2()[2] = slot
                                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 2, 0, "")
                                direct = 1
                            }
                            if (stl <= 500) {
                                duel.getFieldCards2()[21] = slot
                                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 21, 0, "")
                                direct = 1
                            }
                            if (str <= 500) {
                                duel.getFieldCards2()[22] = slot
                                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 22, 0, "")
                                direct = 1
                            }
                        } else {
                            special = 1
                            if (duel.getPlayerNames()[duel.getLlam()[0]] == duel.stringTable[658]) {
                                duel.countersX4 = 1
                                for (j in 0..19) {
                                    if (duel.getCadena()[j] == 60) {
                                        duel.getCadena()[j] = duel.getLlam()[0]
                                        duel.getCardCodes()[j] = 1
                                        duel.cardCopies[j] = 1
                                        duel.enviar(14, duel.getCadena()[j], 0, 0, 0, 0, j, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                        break
                                    }
                                }
                            }
                        }
                        duel.activeSlot = 3
                        duel.resetFlag = 0
                        duel.enviar(5, duel.getLlam()[0], 1, 0, 0, 0, slot, direct, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    } else if (duel.flagO == 7) {
                        duel.activeSlot = 4
                        duel.resetFlag = 0
                        duel.enviar(5, duel.getLlam()[0], 1, 0, 7, 7, slot, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    }
                }
                for (h in 0..59) {
                    if (duel.getHand()[h] == duel.getLlam()[0] && duel.getHandCards()[h] == 1) {
                        duel.getHand()[h] = -1
                        break
                    }
                }
                duel.flagO = -1
                // Marking llam empty sends the next run down the pending-card path unless a new
                // card is put there.
                duel.getLlam()[0] = 60
            }
        }
        if (special == 0) {
            duel.checkTrapsAndEffects()
        }
    }

    /**
     * Zeroes columns 0 to boardHeight - 1 of the given grid row, and touches nothing when
     * boardHeight is 0 or less; row is not range-checked, so it must be a valid index into
     * getBoardGrid().
     */
    private fun clearRow(row: Int) {
        val last: Int = duel.boardHeight - 1
        if (last >= 0) {
            for (i in 0..last) {
                duel.getBoardGrid()[row][i] = 0
            }
        }
    }
}
