package com.brivolor.maallasia

import kotlinx.coroutines.delay
import ovh.karewan.knhttp.interfaces.a_2

/**
 * Runs card-effect steps against the shared BrivoLor state. In the index arrays used here, 60 marks
 * an empty slot, so any value below 60 is a valid index.
 */
public class BattleCalc(
    @JvmField public val mode: Int,
) : a_2 {

    /**
     * Must be assigned before any method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var duel: BrivoLor

    public suspend fun runTrapStep() {
        val duel = this.duel

        // Each step checks its own effect code, so runResponseSteps can call every step in turn
        // and only the matching one acts.
        if (duel.activeEffect != 679) return

        // 0 means the chain is still being searched for this effect's own card. 1 means the next
        // trap below it should be cleared.
        var compMio2 = 0

        // The life and threshold changes are applied before launchTask. The report of 500 goes out
        // only after the 100 ms pause.
        duel.lifeChange = -500
        duel.threshold -= 500
        duel.launchTask()

        delay(100)
        duel.ducFragment().report(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "",  0, 0, 0, "")

        // Scans from chain slot 19 down to 0. Only entries older than this effect's card can be
        // cleared, and the break stops after the first one.
        for (x in 19 downTo  0) {
            if (duel.cadena()[x] < 60) {
                when (compMio2) {
                    1 -> {
                        if (duel.cardCodes()[x] == 1) {
                            if (duel.battleFragment().lookup(1,  duel.playerNames()[duel.cadena()[x]]) == "Trampa") {
                                duel.clearTrap(duel.playerNames()[duel.cadena()[x]])
                                duel.attackPhase = 14
                                duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0,  0,  "", 0, 0, 0, "")
                                duel.playerFlags()[duel.cadena()[x]] = 7
                                for (i in 0 until 5) {
                                    if (duel.ca2mio()[i] < 60 && duel.cadena()[x] == duel.ca2mio()[i]) duel.sideSlotsB()[i] = 0
                                }
                                // The digit after "cpp" follows the side: 1 here for the
                                // playerNames side, 0 in the ancestorNames branch. For example,
                                // chain value 12 sends "12cpp1370".
                                duel.sendRequest(1, "en", "${duel.cadena()[x]}cpp1370")
                                // Empties the chain slot after its value has been used for the
                                // flags and the request above.
                                duel.cadena()[x] = 60
                                break
                            }
                        } else if (duel.cardCodes()[x] == 0) {
                            if (duel.battleFragment().lookup(1, duel.ancestorNames()[duel.cadena()[x]]) == "Trampa")  {
                                duel.clearTrap(duel.ancestorNames()[duel.cadena()[x]])
                                duel.attackPhase = 14
                                duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                duel.slotCounts()[duel.cadena()[x]] = 7
                                for (i in 0 until 5)  {
                                    if (duel.ca2opo()[i] < 60 && duel.cadena()[x] == duel.ca2opo()[i]) duel.slotsC()[i] = 0
                                }
                                duel.sendRequest(1, "en", "${duel.cadena()[x]}cpp0370")
                                duel.cadena()[x] = 60
                                break
                            }
                        }
                    }
                    0 -> {
                        if (duel.playerNames()[duel.cadena()[x]] == duel.stringTable()[679]) compMio2 = 1
                    }
                }
            }
        }

        // Runs whether or not a trap was found, so the effect is always cleared.
        duel.resetBoardState(679)
    }

    public suspend fun runTrapDelay() {
        val duel = this.duel
        if (duel.activeEffect != 680) return

        var compMio2 = 0

        for (x in 19 downTo 0) {
            if (duel.cadena()[x] < 60) {
                when (compMio2) {
                    1 -> {
                        when (duel.cardCodes()[x]) {
                            1 -> {
                                if (duel.battleFragment().lookup(1, duel.playerNames()[duel.cadena()[x]]) == "Trampa")  {
                                    duel.clearTrap(duel.playerNames()[duel.cadena()[x]])
                                    duel.attackPhase = 14
                                    duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0,  0, "", 0, 0, 0,"")
                                    duel.ppla()[duel.cadena()[x]] = 0
                                    duel.playerFlags()[duel.cadena()[x]] = 7
                                    duel.sendRequest(1, "en", "${duel.cadena()[x]}cpp1070")
                                    duel.cadena()[x] = 60
                                    duel.shuffleCards(1)
                                    // Pauses 2.6 s after the shuffle. resetBoardState therefore
                                    // runs only after this pause, or at once if no trap matched.
                                    delay(2600)
                                    break
                                }
                            }
                            0 -> {
                                if (duel.battleFragment().lookup(1, duel.ancestorNames()[duel.cadena()[x]]) == "Trampa") {
                                    duel.clearTrap(duel.ancestorNames()[duel.cadena()[x]])
                                    duel.attackPhase = 14
                                    duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    duel.popo()[duel.cadena()[x]] = 7
                                    duel.slotCounts()[duel.cadena()[x]] = 7
                                    duel.sendRequest(1, "en", "${duel.cadena()[x]}cpp0070")
                                    duel.cadena()[x] = 60

                                    duel.shuffleCards(0)

                                    delay(2600)
                                    break
                                }
                            }
                        }
                    }
                    0 -> if (duel.playerNames()[duel.cadena()[x]] == duel.stringTable()[680]) compMio2 = 1
                }
            }
        }

        duel.resetBoardState(680)
    }

    /**
     * Appends to the first empty slot of the 20 message slots. "nada" and "" are ignored. When
     * every slot is full, the name is dropped without notice.
     */
    public fun addDiscard(cardName: String) {
        val duel = this.duel
        var compMio2 = 0

        if (!cardName.equals("nada")) {
            if (!cardName.equals("")) {
                while (compMio2 < 20) {
                    if (duel.messages()[compMio2].equals("")) {
                        // The previous entry is never blank here, because earlier slots were
                        // non-empty to reach this one. If matchesCode reports a match, nothing is
                        // stored, but the method still returns.
                        if (compMio2 > 0) {
                            if (!matchesCode(duel.messages()[compMio2 - 1], cardName)) duel.messages()[compMio2] = cardName
                            return
                        } else {
                            duel.messages()[compMio2] = cardName
                            return
                        }
                    }
                    compMio2++
                }
            }
        }
    }

    /**
     * Only acts when the card at pos is the one named by stringTable()[617]. Its column 81 becomes
     * opponentSide() times the count of entries equal to 1. For example, 3 such entries with
     * opponentSide() of 2 stores 6.
     */
    public fun updateFieldCounts(
        pos: Int,
        player: Int,
    ) {
        val duel = this.duel

        var num = 0
        var compMio3 = 0

        // A pos of 60 or more means no slot was given, so the field update is skipped entirely.
        if (pos < 60) {

            if (player == 1) {
                if (duel.mioValues()[pos] < 60) {
                    // The side flag picks which name table the card is looked up in. For player 0
                    // the mapping is reversed (classes 1 reads ancestorNames).
                    if (duel.fieldSpecs()[pos] == 1) {
                        if (duel.playerNames()[duel.mioValues()[pos]].equals(duel.stringTable()[617])) {
                            compMio3 = 1
                        }
                    }

                    if (duel.fieldSpecs()[pos] == 0) {
                        if (duel.ancestorNames()[duel.mioValues()[pos]].equals(duel.stringTable()[617])) {
                            compMio3 = 1
                        }
                    }
                }
            }

            if (player == 0) {
                if (duel.ca1opo()[pos] < 60) {
                    if (duel.classes()[pos] == 1) {
                        if (duel.ancestorNames()[duel.ca1opo()[pos]].equals(duel.stringTable()[617])) {
                            compMio3 = 1
                        }
                    }

                    if (duel.classes()[pos] == 0) {
                        if (duel.playerNames()[duel.ca1opo()[pos]].equals(duel.stringTable()[617])) {
                            compMio3 = 1
                        }
                    }
                }
            }

            if (compMio3 == 1) {
                if (player == 1) {
                    // num starts at 0 here, because nothing above changes it before this loop.
                    for (i in 0 until 60) {
                        if (duel.ppla()[i] == 1) num++
                    }
                    duel.boardGrid()[pos][81] = (duel.opponentSide() * num)
                }

                if (player == 0) {
                    for (i in 0 until 60) {
                        if (duel.popo()[i] == 1) num++
                    }
                    duel.opponentEquip()[pos][81] = (duel.opponentSide() * num)
                }
            }
        }

        if ("Nada" == duel.stringTable()[617]) {

            for (i in 0 until 60) {
                if (duel.popo()[i] == 1) num++
            }
            num * duel.opponentSide()
        }
    }

    public suspend fun runPhaseChecks() {
        val duel = this.duel

        // A pending code is handled once and then cleared to 0, even when the phase does not match
        // and no card moves.
        if (duel.pendingCount == 650) {
            if (duel.phase == 2 || duel.phase == 4) {
                var compMio5 = 0
                // Each branch moves at most one card per call. compMio5 blocks any further
                // placement once a card has been placed. After that, reaching an empty slot ends
                // the loop.
                for (i in 0 until 5) {
                    if (duel.ca2opo()[i] < 60) {
                        // Walks the chain newest first (slot 19 to 0). Only entries with
                        // cardCopies and cardCodes both 0 are taken, and only when the ancestor
                        // name matches the pending code's string.
                        for (j1 in 0 until  20) {
                            val y = 19 - j1
                            if (duel.cadena()[y] < 60) {
                                if (duel.cardCopies()[y] == 0) {
                                    if (duel.cardCodes()[y] == 0) {
                                        if (duel.ancestorNames()[duel.cadena()[y]] == duel.stringTable()[650]) {
                                            if (compMio5 == 0) {
                                                // The slot is marked empty before placeCard runs.
                                                duel.ca2opo()[i] = 60
                                                // The second argument depends on the phase: 0 for
                                                // phases 2 and 4, 7 for phases 8 and 10.
                                                duel.placeCard(
                                                    duel.cadena()[y],
                                                    0,
                                                )
                                                compMio5 = 1
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (duel.ca2opo()[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo()[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena()[y] < 60) {
                                if (duel.cardCopies()[y] == 0) {
                                    if (duel.cardCodes()[y] == 0) {
                                        if (duel.ancestorNames()[duel.cadena()[y]] == duel.stringTable()[650]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo()[i] = 60
                                                duel.placeCard(
                                                    duel.cadena()[y],
                                                    7,
                                                )
                                                compMio5 = 1
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (duel.ca2opo()[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            duel.resetTurn(650)
            duel.pendingCount = 0
        }

        if (duel.pendingCount == 707) {
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo()[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena()[y] < 60) {
                                if (duel.cardCopies()[y] == 0) {
                                    if (duel.cardCodes()[y] == 0) {
                                        if (duel.ancestorNames()[duel.cadena()[y]] == duel.stringTable()[707]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo()[i] = 60
                                                duel.placeCard(
                                                    duel.cadena()[y],
                                                    7,
                                                )
                                                compMio5 = 1
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (duel.ca2opo()[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            duel.resetTurn(707)
            duel.pendingCount = 0
        }

        if (duel.pendingCount == 708) {
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo()[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena()[y] < 60) {
                                if (duel.cardCopies()[y] == 0) {
                                    if (duel.cardCodes()[y] == 0) {
                                        if (duel.ancestorNames()[duel.cadena()[y]] == duel.stringTable()[707]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo()[i] = 60
                                                duel.placeCard(
                                                    duel.cadena()[y],
                                                    7,
                                                )
                                                compMio5 = 1
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (duel.ca2opo()[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            duel.resetTurn(708)
            duel.pendingCount = 0
        }
    }

    public suspend fun runResponseSteps() {
        val duel = this.duel

        // discardPrompted keeps the prompt from being set again on later calls while effect 150 is
        // still active.
        if (duel.activeEffect == 150 && duel.discardPrompted == 0) {
            when {
                // Falls back to the English text for any value that is neither Spanish nor
                // Portuguese.
                duel.localize("Español") == "Español" -> {
                    duel.setCardText("Descarta 1 carta de tu mano para activar el efecto!")
                }

                duel.localize("Español") == "Portugues" -> {
                    duel.setCardText("Descarte 1 carta da sua mão para ativar o efeito!")
                }

                else -> {
                    duel.setCardText("Discard 1 card from your hand to active the effect!")
                }
            }
            duel.discardPrompted = 1
        }

        // Runs before the effect-specific handlers below, so those handlers see the state it
        // leaves.
        this.resolveTrapCards()

        if (duel.activeEffect == 489) {
            // Only acts while a card is selected. Both selections are reset to 60 (none) before
            // the reports go out.
            if (duel.selectedCard < 60) {
                duel.selectedCard = 60
                duel.selectedTarget = 60

                duel.ducFragment().report(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,  0,  0, "", 0, 0, 0, "")

                duel.phase = 4
                duel.ducFragment().report(45, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }
            // Runs even when no card was selected.
            duel.resetBoardState(489)
        }

        if (duel.activeEffect == 495) duel.endAttackPhase(495)
        if (duel.activeEffect == 496) duel.endAttackPhase(496)

        if (duel.activeEffect == 666) {
            var compMio6 = 0
            for (x in 19 downTo  0) {
                if (duel.cadena()[x] < 60) {
                    when (compMio6) {
                        1 -> {
                            if (duel.cardCodes()[x] == 1) {
                                if (duel.battleFragment().lookup(1, duel.playerNames()[duel.cadena()[x]]) == "Trampa") {
                                    duel.clearTrap(duel.playerNames()[duel.cadena()[x]])
                                    duel.attackPhase = 14
                                    duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "",  0, 0, 0, "")
                                    duel.computeResult(duel.cadena()[x], 1)
                                    duel.cadena()[x] = 60
                                    break
                                }
                            } else if (duel.cardCodes()[x] == 0) {
                                if (duel.battleFragment().lookup(1, duel.ancestorNames()[duel.cadena()[x]]) == "Trampa") {
                                    duel.clearTrap(duel.ancestorNames()[duel.cadena()[x]])
                                    duel.attackPhase = 14
                                    duel.ducFragment().report(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    duel.computeResult(duel.cadena()[x], 0)
                                    duel.cadena()[x] = 60
                                    break
                                }
                            }
                        }
                        // Like the trap steps, this first finds effect 666's own entry in the
                        // chain. Only traps below it are then eligible.
                        0 -> if (duel.playerNames()[duel.cadena()[x]] == duel.stringTable()[666]) compMio6 = 1
                    }
                }
            }
            duel.resetBoardState(666)
        }

        // Always called. Each step returns at once unless its own effect code is active.
        runTrapStep()
        runTrapDelay()
    }
}
