/*
 * Resolves card effects that are waiting in the duel's chain, and computes a card's attack,
 * defense or level, all against the one BrivoLor object held in duel. The suspend steps act only
 * while activeEffect or activa2 holds their own number. Each walks cadena from index 19 down to 0,
 * edits the board arrays, builds messages or sends requests, and then ends with resetBoardState or
 * quioac. richBCalc first zeroes most per-slot counters in boardGrid and opponentEquip. It then
 * lets the bonus passes of this class and CardStats refill them, and folds each counter into base
 * values read through duelFragment6. All methods share that state, so duel must be assigned before
 * any call, and every result depends on the order of calls.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.delay
import ovh.karewan.knhttp.interfaces.RequestCallback

/**
 * Runs card-effect steps against the shared BrivoLor state. In the index arrays used here, 60 marks
 * an empty slot, so any value below 60 is a valid index.
 */
public class BattleCalc(
    @JvmField public val mode: Int,
) : CardStats() {
    // The card-bonus steps, the trap scan and the duel (which must be assigned before any method
    // runs) come from CardStats: the two were one class.

    public suspend fun runTrapStep() {
        // Acts only while activeEffect is 679. It applies a fixed change of 500, waits 100 ms and
        // builds message 19 with 500 as its fourteenth argument. It then searches the chain for a
        // trap that sits below the entry matching stringTable[679]. resetBoardState(679) closes
        // the step in every case.
        val duel = this.duel

        // The test reads activeEffect at call time, which is why runResponseSteps can call this
        // step every time and only a matching value does any work.
        if (duel.activeEffect != 679) return

        // compMio2 is a two-state switch. It stays 0 while the scan looks for the entry whose
        // playerNames text equals stringTable[679], and it turns 1 once that entry is passed. From
        // then on, only lower chain entries are tested for "Trampa".
        var compMio2 = 0

        // lifeChange is set to -500 and threshold is lowered by 500 before launchTask is called,
        // so both new values are already stored when the task is started.
        duel.lifeChange = -500
        duel.threshold -= 500
        duel.launchTask()

        // The 100 ms suspension separates the launched task from message 19, which is built only
        // after the pause.
        delay(100)
        buildMessage(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "",  0, 0, 0, "")

        // Slots holding 60 are skipped. Example: cadena[17] holds an unrelated card, cadena[15]
        // matches stringTable[679] and cadena[12] is a trap. Index 17 is only compared in the 0
        // branch, index 15 flips the switch, indices 14 and 13 are tested and passed over, and
        // index 12 is handled before the loop breaks.
        for (x in 19 downTo  0) {
            if (duel.cadena[x] < 60) {
                // The when picks its branch from compMio2 before the 0 branch can change it, so
                // the entry that flips the switch is never itself tested as a trap.
                when (compMio2) {
                    1 -> {
                        // cardCodes[x] picks the name table. 1 reads playerNames and writes the
                        // own-side arrays, 0 reads ancestorNames and writes the opponent-side
                        // ones. Any other value leaves the entry alone, and the scan goes on to
                        // the next lower index.
                        if (duel.cardCodes[x] == 1) {
                            // Only an exact "Trampa" result from mostrardetalle(1, …) counts. The
                            // first such entry below the switch ends the whole scan through the
                            // break, so at most one trap is handled per call.
                            if (duel.mostrardetalle(1,  duel.playerNames[duel.cadena[x]]) == "Trampa") {
                                duel.camo = duel.playerNames[duel.cadena[x]]
                                duel.mmenn = 14
                                // Message 26 carries x, the chain position of the trap, in its
                                // seventh argument. camo and mmenn are set just before it is
                                // built.
                                buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0,  0,  "", 0, 0, 0, "")
                                // The card's playerFlags entry becomes 7. In richBCalc that drops
                                // the card from the count of own cards whose flag is 0.
                                duel.playerFlags[duel.cadena[x]] = 7
                                // Each of the five ca2mio slots that holds this same card index
                                // gets its sideSlotsB entry cleared to 0. Slots holding 60 are
                                // never matched.
                                for (i in 0 until 5) {
                                    if (duel.ca2mio[i] < 60 && duel.cadena[x] == duel.ca2mio[i]) duel.sideSlotsB[i] = 0
                                }
                                // The request text is the card index followed by a fixed suffix.
                                // It must be built before the next line overwrites cadena[x] with
                                // 60.
                                duel.sendRequest(1, "en", "${duel.cadena[x]}cpp1370")
                                // Writing 60 marks the chain slot empty, so every later scan of
                                // cadena skips it.
                                duel.cadena[x] = 60
                                break
                            }
                        } else if (duel.cardCodes[x] == 0) {
                            // This mirrors the branch above for cardCodes 0. The name comes from
                            // ancestorNames, the 7 goes into slotCounts, slot matching uses ca2opo
                            // and clears slotsC, and the request uses its own suffix.
                            if (duel.mostrardetalle(1, duel.ancestorNames[duel.cadena[x]]) == "Trampa")  {
                                duel.camo = duel.ancestorNames[duel.cadena[x]]
                                duel.mmenn = 14
                                buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                duel.slotCounts[duel.cadena[x]] = 7
                                for (i in 0 until 5)  {
                                    if (duel.ca2opo[i] < 60 && duel.cadena[x] == duel.ca2opo[i]) duel.slotsC[i] = 0
                                }
                                // As on the own side, the request reads cadena[x] before the slot
                                // is set to 60.
                                duel.sendRequest(1, "en", "${duel.cadena[x]}cpp0370")
                                duel.cadena[x] = 60
                                break
                            }
                        }
                    }
                    0 -> {
                        // The switch test always reads playerNames, whatever cardCodes[x] holds
                        // for that entry.
                        if (duel.playerNames[duel.cadena[x]] == duel.stringTable[679]) compMio2 = 1
                    }
                }
            }
        }

        // This runs after the loop in every case, including an empty chain, a chain without the
        // matching entry, and a chain with no trap below it.
        duel.resetBoardState(679)
    }

    /**
     * Acts only while activeEffect is 680. It uses the same two-state chain scan as runTrapStep:
     * entries from index 19 down are compared with stringTable[680] until one matches, and the
     * first lower entry whose mostrardetalle(1, …) text is "Trampa" is handled before the scan
     * stops. Unlike runTrapStep, no life change comes first. Handling a trap ends with
     * shuffleCards for that side and a 2600 ms suspension. resetBoardState(680) runs at the end in
     * every case.
     */
    public suspend fun runTrapDelay() {
        val duel = this.duel
        if (duel.activeEffect != 680) return

        // compMio2 works as in runTrapStep: it stays 0 until the entry matching stringTable[680]
        // is passed, then 1.
        var compMio2 = 0

        for (x in 19 downTo 0) {
            if (duel.cadena[x] < 60) {
                when (compMio2) {
                    1 -> {
                        // The side comes from cardCodes[x]. 1 uses playerNames and the own arrays,
                        // 0 uses ancestorNames and the opponent arrays, and any other value
                        // matches no branch, so the scan continues.
                        when (duel.cardCodes[x]) {
                            1 -> {
                                if (duel.mostrardetalle(1, duel.playerNames[duel.cadena[x]]) == "Trampa")  {
                                    duel.camo = duel.playerNames[duel.cadena[x]]
                                    duel.mmenn = 14
                                    buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0,  0, "", 0, 0, 0,"")
                                    // ppla for the card is cleared to 0, which takes it out of the
                                    // ppla == 1 count that updateFieldCounts makes. playerFlags
                                    // gets 7, which takes it out of richBCalc's count of cards
                                    // whose flag is 0.
                                    duel.ppla[duel.cadena[x]] = 0
                                    duel.playerFlags[duel.cadena[x]] = 7
                                    // The request reads cadena[x] while it still holds the card
                                    // index, one line before the slot is emptied.
                                    duel.sendRequest(1, "en", "${duel.cadena[x]}cpp1070")
                                    duel.cadena[x] = 60
                                    // shuffleCards gets the side number, 1 here and 0 in the
                                    // opponent branch. It runs only after the chain slot has been
                                    // emptied.
                                    duel.shuffleCards(1)
                                    // The coroutine suspends for 2600 ms before break, so this
                                    // step, and any caller awaiting it, resumes only after that
                                    // pause.
                                    delay(2600)
                                    break
                                }
                            }
                            0 -> {
                                if (duel.mostrardetalle(1, duel.ancestorNames[duel.cadena[x]]) == "Trampa") {
                                    duel.camo = duel.ancestorNames[duel.cadena[x]]
                                    duel.mmenn = 14
                                    buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    // popo for the card becomes 7, so the card no longer counts
                                    // among the popo entries equal to 1 that updateFieldCounts
                                    // tallies. slotCounts gets the same 7.
                                    duel.popo[duel.cadena[x]] = 7
                                    duel.slotCounts[duel.cadena[x]] = 7
                                    duel.sendRequest(1, "en", "${duel.cadena[x]}cpp0070")
                                    duel.cadena[x] = 60

                                    // The opponent branch shuffles side 0 and then pauses for the
                                    // same 2600 ms.
                                    duel.shuffleCards(0)

                                    delay(2600)
                                    break
                                }
                            }
                        }
                    }
                    // As in runTrapStep, the switch test reads playerNames whatever cardCodes
                    // holds.
                    0 -> if (duel.playerNames[duel.cadena[x]] == duel.stringTable[680]) compMio2 = 1
                }
            }
        }

        // This runs whether or not a trap was found.
        duel.resetBoardState(680)
    }

    /**
     * Stores cardName in the first empty entry among indices 0 to 19 of duel.messages, skipping
     * the text "nada" and the empty string. At an index above 0, matchesCode is first asked about
     * the entry just before; if it reports a match, nothing is stored. Example: with entries "A",
     * "B", "" and cardName "C", index 2 is chosen, and "C" is written there if matchesCode("B",
     * "C") is false. If all 20 entries are taken, the loop ends with nothing stored.
     */
    public fun addDiscard(cardName: String) {
        val duel = this.duel
        var compMio2 = 0

        // equals is case-sensitive, so only the exact lowercase text is skipped.
        if (!cardName.equals("nada")) {
            if (!cardName.equals("")) {
                // compMio2 serves here as a plain scan index from 0 up to 19.
                while (compMio2 < 20) {
                    // An entry equal to "" counts as free. The first free entry decides, even when
                    // later entries are also free.
                    if (duel.messages[compMio2].equals("")) {
                        if (compMio2 > 0) {
                            // Both paths return as soon as a free entry is reached, whether or not
                            // the card was written, so no later entry is ever tried.
                            if (!matchesCode(duel.messages[compMio2 - 1], cardName)) duel.messages[compMio2] = cardName
                            return
                        } else {
                            // Index 0 has no earlier entry to compare, so the card is stored there
                            // without the matchesCode check.
                            duel.messages[compMio2] = cardName
                            return
                        }
                    }
                    compMio2++
                }
            }
        }
    }

    /**
     * Sets counter 81 of row pos when that slot holds the card named by stringTable[617]. For
     * player 1 it counts the ppla entries equal to 1 among indices 0 to 59 and writes opponentSide
     * times that count into boardGrid[pos][81]. Player 0 does the same with popo and
     * opponentEquip. richBCalc calls this in its bonus pass and turns each point of counter 81
     * into 400 off both attack and defense. Example: three ppla entries at 1 and opponentSide 1
     * give 3, a loss of 1200.
     */
    public fun updateFieldCounts(
        pos: Int,
        player: Int,
    ) {
        val duel = this.duel

        // num starts at 0 on every call and the counter is assigned rather than added to, so
        // repeated calls never build on each other.
        var num = 0
        var compMio3 = 0

        // A pos of 60 or more skips the whole check. A player value other than 0 or 1 leaves
        // compMio3 at 0, so nothing is written.
        if (pos < 60) {

            // On the own side the card index comes from mioValues, and fieldSpecs picks the table:
            // 1 is playerNames, 0 is ancestorNames. Values 2 and 3 are not checked, so cards from
            // those tables never set compMio3.
            if (player == 1) {
                if (duel.mioValues[pos] < 60) {
                    if (duel.fieldSpecs[pos] == 1) {
                        if (duel.playerNames[duel.mioValues[pos]].equals(duel.stringTable[617])) {
                            compMio3 = 1
                        }
                    }

                    if (duel.fieldSpecs[pos] == 0) {
                        if (duel.ancestorNames[duel.mioValues[pos]].equals(duel.stringTable[617])) {
                            compMio3 = 1
                        }
                    }
                }
            }

            if (player == 0) {
                // The opponent side reads ca1opo and uses the opposite numbering in classes: 1 is
                // ancestorNames and 0 is playerNames.
                if (duel.ca1opo[pos] < 60) {
                    if (duel.classes[pos] == 1) {
                        if (duel.ancestorNames[duel.ca1opo[pos]].equals(duel.stringTable[617])) {
                            compMio3 = 1
                        }
                    }

                    if (duel.classes[pos] == 0) {
                        if (duel.playerNames[duel.ca1opo[pos]].equals(duel.stringTable[617])) {
                            compMio3 = 1
                        }
                    }
                }
            }

            // When both side tests set compMio3, only the block for the given player runs, so each
            // call fills one grid.
            if (compMio3 == 1) {
                if (player == 1) {
                    // The count covers all 60 ppla entries whichever slot is asked. Entries
                    // holding 7 or 0, as written by the trap steps, are not counted.
                    for (i in 0 until 60) {
                        if (duel.ppla[i] == 1) num++
                    }
                    // The value is opponentSide times the count. With a count of 0 the counter
                    // becomes 0 rather than being left alone.
                    duel.boardGrid[pos][81] = (duel.opponentSide * num)
                }

                if (player == 0) {
                    for (i in 0 until 60) {
                        if (duel.popo[i] == 1) num++
                    }
                    // Counter 81 of opponentEquip is assigned as well, so it holds only the latest
                    // count for that row.
                    duel.opponentEquip[pos][81] = (duel.opponentSide * num)
                }
            }
        }

        if ("Nada" == duel.stringTable[617]) {

            for (i in 0 until 60) {
                if (duel.popo[i] == 1) num++
            }
            num * duel.opponentSide
        }
    }

    /**
     * Handles a pending activa2 value of 650, 707 or 708. Each block moves at most one card. It
     * walks the five ca2opo slots in order; for each occupied slot it searches the chain from 19
     * down for an entry with cardCopies 0, cardCodes 0 and an ancestorNames text equal to
     * stringTable of the same number. The first hit empties the current slot and passes the chain
     * card to insertarespecialopo. Afterwards quioac is called with the number and activa2 goes
     * back to 0, even when the phase did not match or nothing was found.
     */
    public suspend fun runPhaseChecks() {
        val duel = this.duel

        // Each block sets activa2 to 0 before the next test, so at most one of the three blocks
        // acts per call.
        if (duel.activa2 == 650) {
            // 650 acts in phases 2, 4, 8 and 10, while 707 and 708 act only in phases 8 and 10.
            if (duel.phase == 2 || duel.phase == 4) {
                // compMio5 turns 1 after an insert. From then on the compMio5 == 0 test blocks any
                // further insert, and the next empty slot ends the outer loop.
                var compMio5 = 0
                for (i in 0 until 5) {
                    // A ca2opo value above 60 is neither occupied nor empty under these two tests
                    // and is passed over.
                    if (duel.ca2opo[i] < 60) {
                        for (j1 in 0 until  20) {
                            // y runs from 19 down to 0, the same order as the other chain scans in
                            // this class.
                            val y = 19 - j1
                            if (duel.cadena[y] < 60) {
                                // Only chain entries with cardCopies 0 and cardCodes 0 qualify,
                                // and the name is always read from ancestorNames.
                                if (duel.cardCopies[y] == 0) {
                                    if (duel.cardCodes[y] == 0) {
                                        if (duel.ancestorNames[duel.cadena[y]] == duel.stringTable[650]) {
                                            if (compMio5 == 0) {
                                                // The slot is marked empty before insertarespecialopo runs.
                                                duel.ca2opo[i] = 60
                                                // The battle position (third argument) depends on the phase: 0 for
                                                // phases 2 and 4, 7 for phases 8 and 10.
                                                duel.insertarespecialopo(
                                                    duel.cadena[y],
                                                    1,
                                                    0,
                                                    0,
                                                )
                                                compMio5 = 1
                                                // break leaves only the chain loop. The slot loop
                                                // goes on until it meets an empty slot or has seen
                                                // all five.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (duel.ca2opo[i] == 60) {
                        // An empty slot met before any insert does not stop the walk, so later
                        // occupied slots are still tried.
                        if (compMio5 == 1) break
                    }
                }
            }
            // This is a separate if, not an else. Since phase cannot be in both sets, only one of
            // the two searches runs.
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena[y] < 60) {
                                if (duel.cardCopies[y] == 0) {
                                    if (duel.cardCodes[y] == 0) {
                                        // The same four conditions as in the phase 2 and 4 search,
                                        // also compared against stringTable[650].
                                        if (duel.ancestorNames[duel.cadena[y]] == duel.stringTable[650]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo[i] = 60
                                                duel.insertarespecialopo(
                                                    duel.cadena[y],
                                                    1,
                                                    7,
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
                    } else if (duel.ca2opo[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            // quioac and the reset run whenever activa2 was 650 on entry, so an effect that found
            // no slot, or arrived in another phase, is still cleared.
            duel.quioac(650)
            duel.activa2 = 0
        }

        // This is reached with 707 only when activa2 held 707 on entry, because the 650 block
        // resets it to 0.
        if (duel.activa2 == 707) {
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena[y] < 60) {
                                if (duel.cardCopies[y] == 0) {
                                    if (duel.cardCodes[y] == 0) {
                                        // The same search as for 650, compared against
                                        // stringTable[707], with the fixed position 7.
                                        if (duel.ancestorNames[duel.cadena[y]] == duel.stringTable[707]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo[i] = 60
                                                duel.insertarespecialopo(
                                                    duel.cadena[y],
                                                    1,
                                                    7,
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
                    } else if (duel.ca2opo[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            // As for 650, activa2 is cleared even when nothing was inserted.
            duel.quioac(707)
            duel.activa2 = 0
        }

        // The same structure for 708, which acts only in phases 8 and 10.
        if (duel.activa2 == 708) {
            if (duel.phase == 8 || duel.phase == 10) {
                var compMio5 = 0
                for (i in 0 until 5) {
                    if (duel.ca2opo[i] < 60) {
                        for (j1 in 0 until 20) {
                            val y = 19 - j1
                            if (duel.cadena[y] < 60) {
                                if (duel.cardCopies[y] == 0) {
                                    if (duel.cardCodes[y] == 0) {
                                        // The comparison uses stringTable[708], the same entry
                                        // applyComboBonus uses to recognise its card.
                                        if (duel.ancestorNames[duel.cadena[y]] == duel.stringTable[708]) {
                                            if (compMio5 == 0) {
                                                duel.ca2opo[i] = 60
                                                duel.insertarespecialopo(
                                                    duel.cadena[y],
                                                    1,
                                                    7,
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
                    } else if (duel.ca2opo[i] == 60) {
                        if (compMio5 == 1) break
                    }
                }
            }
            // quioac(708) and the reset close the last block; nothing after it reads activa2.
            duel.quioac(708)
            duel.activa2 = 0
        }
    }

    /**
     * Runs the response steps in a fixed order: the discard prompt for effect 150,
     * resolveTrapCards, then effects 489, 495, 496 and 666, and last runTrapStep and runTrapDelay.
     * Each step tests activeEffect itself, so the whole sequence can run for any value and only
     * the matching steps act. A later step reads activeEffect and the chain as the earlier steps
     * left them.
     */
    public suspend fun runResponseSteps() {
        val duel = this.duel

        // discardPrompted is set to 1 right after the text is shown, so the prompt is not shown
        // again while it stays 1.
        if (duel.activeEffect == 150 && duel.discardPrompted == 0) {
            // The language is chosen by comparing localize("Español") with "Español" and then with
            // "Portugues". Any other result falls through to the English text.
            when {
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

        // This runs on every call, before effects 489, 495, 496 and 666 are checked, so those
        // checks see the state resolveTrapCards leaves.
        this.resolveTrapCards()

        // For 489 with a selected card (an index below 60), selection and target are cleared to
        // 60, message 30 is sent, phase becomes 4, and message 45 is sent with 10 as its second
        // argument.
        if (duel.activeEffect == 489) {
            if (duel.selectedCard < 60) {
                duel.selectedCard = 60
                duel.selectedTarget = 60

                buildMessage(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,  0,  0, "", 0, 0, 0, "")

                // phase changes between the two messages, so message 45 is built after the switch
                // to phase 4.
                duel.phase = 4
                buildMessage(45, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }
            // resetBoardState(489) runs whether or not a card was selected.
            duel.resetBoardState(489)
        }

        // 495 and 496 each end the attack phase with their own number. richBCalc reads the same
        // two numbers through estaactivo.
        if (duel.activeEffect == 495) duel.endAttackPhase(495)
        if (duel.activeEffect == 496) duel.endAttackPhase(496)

        // 666 uses the same two-state chain scan as runTrapStep. The trap found is passed to
        // computeResult with its side, 1 for playerNames and 0 for ancestorNames, instead of
        // having flags written here.
        if (duel.activeEffect == 666) {
            var compMio6 = 0
            for (x in 19 downTo  0) {
                if (duel.cadena[x] < 60) {
                    when (compMio6) {
                        1 -> {
                            if (duel.cardCodes[x] == 1) {
                                if (duel.mostrardetalle(1, duel.playerNames[duel.cadena[x]]) == "Trampa") {
                                    duel.camo = duel.playerNames[duel.cadena[x]]
                                    duel.mmenn = 14
                                    buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "",  0, 0, 0, "")
                                    // computeResult gets the card index before cadena[x] is
                                    // overwritten with 60 on the next line.
                                    duel.computeResult(duel.cadena[x], 1)
                                    duel.cadena[x] = 60
                                    break
                                }
                            } else if (duel.cardCodes[x] == 0) {
                                if (duel.mostrardetalle(1, duel.ancestorNames[duel.cadena[x]]) == "Trampa") {
                                    duel.camo = duel.ancestorNames[duel.cadena[x]]
                                    duel.mmenn = 14
                                    buildMessage(26, 0, 0, 0, 0, 0, x, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    duel.computeResult(duel.cadena[x], 0)
                                    duel.cadena[x] = 60
                                    break
                                }
                            }
                        }
                        // The switch test reads playerNames for every entry, as in the other
                        // scans.
                        0 -> if (duel.playerNames[duel.cadena[x]] == duel.stringTable[666]) compMio6 = 1
                    }
                }
            }
            // resetBoardState(666) runs even when the chain held no trap below the matching entry.
            duel.resetBoardState(666)
        }

        // These run last and return at once unless activeEffect is 679 or 680 at that point.
        // runTrapDelay may suspend for 2600 ms.
        runTrapStep()
        runTrapDelay()
    }

    /**
     * Every call rewrites the counter arrays boardGrid and opponentEquip in obj for both sides before
     * computing, so results depend on the board state at the moment of the call.
     */

    var obj: BrivoLor?
        get() = duel
        set(value) { duel = value!! }

    /**
     * Computes a value of the card in [slot] on the side of [owner] (1 = own side, 0 = opponent side):
     * [phase] 0 gives the attack, 1 the defense and 2 the level; a negative result gives 0.
     */
    fun richBCalc(slot: Int, owner: Int, phase: Int): Int {
        // obj is duel: it must be assigned before the first call; otherwise reading it throws
        // UninitializedPropertyAccessException.
        val m = obj!!

        // Reset the effect counters on both sides, except the ones that persist
        for (index in 0 until m.boardGrid[0].size) {
            // Only rows 0 to 4 of each grid are cleared. Counters 28 to 34, 37, 38, 44, 49, 59,
            // 60, 76, 79 and 85 to 93 keep their values across calls. All others, including 81, 94
            // and 95, start from 0 and are refilled by the passes below on each call.
            if (index != 28 && index != 29 && index != 30 && index != 31 && index != 32 &&
                index != 33 && index != 34 && index != 37 && index != 38 && index != 44 &&
                index != 49 && index != 59 && index != 60 && index != 76 && index != 79 &&
                index != 85 && index != 86 && index != 87 && index != 88 && index != 89 &&
                index != 90 && index != 91 && index != 92 && index != 93) {
                m.boardGrid[0][index] = 0
                m.boardGrid[1][index] = 0
                m.boardGrid[2][index] = 0
                m.boardGrid[3][index] = 0
                m.boardGrid[4][index] = 0
                m.opponentEquip[0][index] = 0
                m.opponentEquip[1][index] = 0
                m.opponentEquip[2][index] = 0
                m.opponentEquip[3][index] = 0
                m.opponentEquip[4][index] = 0
            }
        }

        // The three values start at 0, so an empty slot, or an owner other than 0 or 1, enters the
        // fold with base stats of 0.
        var attack = 0
        var defense = 0
        var level = 0

        if (owner == 1 && m.mioValues[slot] < 60) {
            // usMagic3 is 1 only while the base values are read, and it is set back to 0 right
            // after.
            m.usMagic3 = 1
            // On the own side, fieldSpecs picks the table: 1 is playerNames, 0 is ancestorNames, 3
            // is midDeckNames and 2 is deckFiles. For the first two tables, tokens[slot] at 0
            // reads through getCardStat and at 1 through getCardAttribute; any other value
            // leaves the three values at 0.
            if (m.fieldSpecs[slot] == 1) {
                if (m.tokens[slot] == 0) {
                    attack = m.duelFragment6.getCardStat(0, m.playerNames[m.mioValues[slot]])
                    defense = m.duelFragment6.getCardStat(1, m.playerNames[m.mioValues[slot]])
                    level = m.duelFragment6.getCardStat(2, m.playerNames[m.mioValues[slot]])
                } else if (m.tokens[slot] == 1) {
                    // For a token, the name passed on is opponentNames at the index tokenSlots
                    // gives for the card. The ancestorNames branch below uses canPlay in the same
                    // place.
                    attack = m.duelFragment6.getCardAttribute(0, m.opponentNames[m.tokenSlots[m.mioValues[slot]]])
                    defense = m.duelFragment6.getCardAttribute(1, m.opponentNames[m.tokenSlots[m.mioValues[slot]]])
                    level = m.duelFragment6.getCardAttribute(2, m.opponentNames[m.tokenSlots[m.mioValues[slot]]])
                }
            }
            if (m.fieldSpecs[slot] == 0) {
                if (m.tokens[slot] == 0) {
                    attack = m.duelFragment6.getCardStat(0, m.ancestorNames[m.mioValues[slot]])
                    defense = m.duelFragment6.getCardStat(1, m.ancestorNames[m.mioValues[slot]])
                    level = m.duelFragment6.getCardStat(2, m.ancestorNames[m.mioValues[slot]])
                } else if (m.tokens[slot] == 1) {
                    attack = m.duelFragment6.getCardAttribute(0, m.opponentNames[m.canPlay[m.mioValues[slot]]])
                    defense = m.duelFragment6.getCardAttribute(1, m.opponentNames[m.canPlay[m.mioValues[slot]]])
                    level = m.duelFragment6.getCardAttribute(2, m.opponentNames[m.canPlay[m.mioValues[slot]]])
                }
            }
            // Tables 3 and 2 have no token variant, and tokens[slot] is not checked for them.
            if (m.fieldSpecs[slot] == 3) {
                attack = m.duelFragment6.getCardStat(0, m.midDeckNames[m.mioValues[slot]])
                defense = m.duelFragment6.getCardStat(1, m.midDeckNames[m.mioValues[slot]])
                level = m.duelFragment6.getCardStat(2, m.midDeckNames[m.mioValues[slot]])
            }
            if (m.fieldSpecs[slot] == 2) {
                attack = m.duelFragment6.getCardStat(0, m.deckFiles[m.mioValues[slot]])
                defense = m.duelFragment6.getCardStat(1, m.deckFiles[m.mioValues[slot]])
                level = m.duelFragment6.getCardStat(2, m.deckFiles[m.mioValues[slot]])
            }
            m.usMagic3 = 0
        }

        // This block and the own-side one are independent ifs. With owner 0 only this one can run,
        // and slot then indexes ca1opo, classes and estoken2.
        if (owner == 0 && m.ca1opo[slot] < 60) {
            m.usMagic3 = 1
            // The opponent side uses another numbering in classes: 0 is playerNames, 1 is
            // ancestorNames, 2 is midDeckNames and 3 is deckFiles. estoken2 plays the part that
            // tokens plays for the own side.
            if (m.classes[slot] == 0) {
                if (m.estoken2[slot] == 0) {
                    attack = m.duelFragment6.getCardStat(0, m.playerNames[m.ca1opo[slot]])
                    defense = m.duelFragment6.getCardStat(1, m.playerNames[m.ca1opo[slot]])
                    level = m.duelFragment6.getCardStat(2, m.playerNames[m.ca1opo[slot]])
                } else if (m.estoken2[slot] == 1) {
                    attack = m.duelFragment6.getCardAttribute(0, m.opponentNames[m.tokenSlots[m.ca1opo[slot]]])
                    defense = m.duelFragment6.getCardAttribute(1, m.opponentNames[m.tokenSlots[m.ca1opo[slot]]])
                    level = m.duelFragment6.getCardAttribute(2, m.opponentNames[m.tokenSlots[m.ca1opo[slot]]])
                }
            }
            if (m.classes[slot] == 1) {
                if (m.estoken2[slot] == 0) {
                    attack = m.duelFragment6.getCardStat(0, m.ancestorNames[m.ca1opo[slot]])
                    defense = m.duelFragment6.getCardStat(1, m.ancestorNames[m.ca1opo[slot]])
                    level = m.duelFragment6.getCardStat(2, m.ancestorNames[m.ca1opo[slot]])
                } else if (m.estoken2[slot] == 1) {
                    attack = m.duelFragment6.getCardAttribute(0, m.opponentNames[m.canPlay[m.ca1opo[slot]]])
                    defense = m.duelFragment6.getCardAttribute(1, m.opponentNames[m.canPlay[m.ca1opo[slot]]])
                    level = m.duelFragment6.getCardAttribute(2, m.opponentNames[m.canPlay[m.ca1opo[slot]]])
                }
            }
            // Classes 2 and 3 ignore estoken2, just as fieldSpecs 3 and 2 ignore tokens.
            if (m.classes[slot] == 2) {
                attack = m.duelFragment6.getCardStat(0, m.midDeckNames[m.ca1opo[slot]])
                defense = m.duelFragment6.getCardStat(1, m.midDeckNames[m.ca1opo[slot]])
                level = m.duelFragment6.getCardStat(2, m.midDeckNames[m.ca1opo[slot]])
            }
            if (m.classes[slot] == 3) {
                attack = m.duelFragment6.getCardStat(0, m.deckFiles[m.ca1opo[slot]])
                defense = m.duelFragment6.getCardStat(1, m.deckFiles[m.ca1opo[slot]])
                level = m.duelFragment6.getCardStat(2, m.deckFiles[m.ca1opo[slot]])
            }
            m.usMagic3 = 0
        }

        // Apply the cards on both sides that target this slot
        for (other in 0 until 5) {
            // Both sides' equipment aimed at this slot is tallied whichever owner was asked. A
            // card in ca2mio or ca2opo counts when its eligible index equals the slot's card
            // index, its zone code fits and its token flag equals the slot's. tallyResult gets the
            // source card, its side (1 own, 0 opponent), the slot, the slot's side and the poli
            // value of the source.
            if (m.mioValues[slot] < 60) {
                if (m.tokens[slot] == 0) {
                    if (m.ca2mio[other] < 60 && m.eligibleSlots[other] == m.mioValues[slot] &&
                        m.celigio[other] == m.fieldSpecs[slot] && m.tokeneq[other] == 0) {
                        tallyResult(m.ca2mio[other], 1, slot, 1, m.poli[other])
                    }
                    // celigio2 numbers the zones the opponent's way, so it is matched against
                    // fieldSpecs crosswise: 0 with 1, 1 with 0, 2 with 3 and 3 with 2.
                    if (m.ca2opo[other] < 60 && m.eligible[other] == m.mioValues[slot] &&
                        (m.celigio2[other] == 0 && m.fieldSpecs[slot] == 1 || m.celigio2[other] == 1 && m.fieldSpecs[slot] == 0 ||
                            m.celigio2[other] == 2 && m.fieldSpecs[slot] == 3 || m.celigio2[other] == 3 && m.fieldSpecs[slot] == 2) &&
                        m.tokeneq2[other] == 0) {
                        tallyResult(m.ca2opo[other], 0, slot, 1, m.poli2[other])
                    }
                } else if (m.tokens[slot] == 1) {
                    // For token slots the crosswise match on the opponent side allows only zone
                    // codes 0 and 1, in line with the base read, where tokens apply only with
                    // fieldSpecs 1 and 0.
                    if (m.ca2mio[other] < 60 && m.eligibleSlots[other] == m.mioValues[slot] &&
                        m.celigio[other] == m.fieldSpecs[slot] && m.tokeneq[other] == 1) {
                        tallyResult(m.ca2mio[other], 1, slot, 1, m.poli[other])
                    }
                    // Example: an opponent card with celigio2 0 aimed at a token in a fieldSpecs 1
                    // slot is tallied if tokeneq2 is 1. With celigio2 2 it never is.
                    if (m.ca2opo[other] < 60 && m.eligible[other] == m.mioValues[slot] &&
                        (m.celigio2[other] == 0 && m.fieldSpecs[slot] == 1 || m.celigio2[other] == 1 && m.fieldSpecs[slot] == 0) &&
                        m.tokeneq2[other] == 1) {
                        tallyResult(m.ca2opo[other], 0, slot, 1, m.poli2[other])
                    }
                }
            }
            // With owner 1 this block still runs when ca1opo[slot] is below 60, so opponent
            // counters for the same slot number are tallied too.
            if (m.ca1opo[slot] < 60) {
                if (m.estoken2[slot] == 0) {
                    // For opponent targets, celigio2 shares the classes numbering and is compared
                    // directly.
                    if (m.ca2opo[other] < 60 && m.eligible[other] == m.ca1opo[slot] &&
                        m.celigio2[other] == m.classes[slot] && m.tokeneq2[other] == 0) {
                        tallyResult(m.ca2opo[other], 0, slot, 0, m.poli2[other])
                    }
                    // Own cards aimed at an opponent slot are matched crosswise between celigio
                    // and classes, mirroring the celigio2 check against fieldSpecs.
                    if (m.ca2mio[other] < 60 && m.eligibleSlots[other] == m.ca1opo[slot] &&
                        (m.celigio[other] == 0 && m.classes[slot] == 1 || m.celigio[other] == 1 && m.classes[slot] == 0 ||
                            m.celigio[other] == 2 && m.classes[slot] == 3 || m.celigio[other] == 3 && m.classes[slot] == 2) &&
                        m.tokeneq[other] == 0) {
                        tallyResult(m.ca2mio[other], 1, slot, 0, m.poli[other])
                    }
                } else if (m.estoken2[slot] == 1) {
                    if (m.ca2opo[other] < 60 && m.eligible[other] == m.ca1opo[slot] &&
                        m.celigio2[other] == m.classes[slot] && m.tokeneq2[other] == 1) {
                        tallyResult(m.ca2opo[other], 0, slot, 0, m.poli2[other])
                    }
                    // The token variant again allows only zone codes 0 and 1 for the crosswise
                    // match.
                    if (m.ca2mio[other] < 60 && m.eligibleSlots[other] == m.ca1opo[slot] &&
                        (m.celigio[other] == 0 && m.classes[slot] == 1 || m.celigio[other] == 1 && m.classes[slot] == 0) &&
                        m.tokeneq[other] == 1) {
                        tallyResult(m.ca2mio[other], 1, slot, 0, m.poli[other])
                    }
                }
            }
        }

        // Both effects are read before usMagic3 is raised. magicWithTwo at 1 skips tallyMatches
        // and the terms for counters 45, 74, 77 and 79. magicWithOne feeds restricted below.
        val magicWithOne = m.estaactivo(495)
        val magicWithTwo = m.estaactivo(496)
        // usMagic3 is held at 1 only around markTargets and the six applyElementMatchBonus calls
        // for 444 to 449.
        m.usMagic3 = 1
        markTargets(slot, owner)
        applyElementMatchBonus(slot, owner, 444)
        applyElementMatchBonus(slot, owner, 445)
        applyElementMatchBonus(slot, owner, 446)
        applyElementMatchBonus(slot, owner, 447)
        applyElementMatchBonus(slot, owner, 448)
        applyElementMatchBonus(slot, owner, 449)
        m.usMagic3 = 0

        if (magicWithTwo == 0) {
            tallyMatches(slot, owner)
        }

        // For owner 0 or 1, the bonus passes run only when neither tokens[slot] nor
        // estoken2[slot] is 1, whichever side is asked for. With any other owner value they always
        // run.
        if ((m.tokens[slot] != 1 || owner != 1 && owner != 0) && (m.estoken2[slot] != 1 || owner != 1 && owner != 0)) {
            // updateFieldCounts, applyComboBonus and applyDragonBonus assign counters 81, 94 and
            // 95 outright rather than adding to them.
            countBonus(slot, owner, "Nada")
            applyComboBonus(slot, owner)
            applyDragonBonus(slot, owner)
            countMaquinaBonus(slot, owner, "Nada")
            scoreSpecialCount(slot, owner, "Nada")
            scoreGroupCount(slot, owner)
            countTypeBonus(slot, owner, "Nada")
            applyMaquinaBonus(slot, owner)
            applyMaquinaBonusAlt(slot, owner)
            applyElementCount(slot, owner)
            applyLinkBonus(slot, owner)
            applyDefenseBonus(slot, owner)
            updateFieldCounts(slot, owner)
            scoreMixedCount(slot, owner)
            applyFieldCountBonus(slot, owner)
            applyMonsterTypeBonus(slot, owner)
            boostDefense(slot, owner)
            updateFlags(slot, owner)
            boostAttack(slot, owner)
        }
        // These two passes run on every call, token or not, and whatever the owner.
        boostByCount(slot)
        applyCountBonus(slot)

        // When both effects are active they cancel each other out
        val restricted = if (magicWithOne == 1 && magicWithTwo == 1) 0 else magicWithOne

        // The own-side fold. Each counter in boardGrid[slot] adds or subtracts a fixed amount per
        // point; blocks under restricted == 0 are skipped whenever restricted is not 0. Example:
        // base 1200 attack and 1000 defense, counter 0 at 2 and counter 22 at 1, restricted 0,
        // give 1200 + 600 + 100 = 1900 attack and 1000 + 600 = 1600 defense.
        if (owner == 1) {
            val baseAttack: Int
            // Counter 73 replaces the base stats: defense becomes 2000 and the attack used below
            // becomes 0, whatever the card's own stats are.
            if (m.boardGrid[slot][73] > 0) {
                defense = 2000
                baseAttack = 0
            } else {
                baseAttack = attack
            }
            // Counter 44 halves the attack and keeps the larger half when the value is odd: 1501 -
            // 750 gives 751. The share bonuses of fondoCard mode 1 use baseAttack, the value
            // before halving.
            var atk = if (m.boardGrid[slot][44] > 0) baseAttack - baseAttack / 2 else baseAttack
            var def = defense
            if (restricted == 0) {
                atk += m.boardGrid[slot][0] * 300
                def += m.boardGrid[slot][0] * 300
                atk += m.boardGrid[slot][1] * 300
                def += m.boardGrid[slot][1] * 300
                atk += m.boardGrid[slot][2] * 300
                def += m.boardGrid[slot][2] * 300
                atk += m.boardGrid[slot][3] * 300
                def += m.boardGrid[slot][3] * 300
                atk += m.boardGrid[slot][4] * 300
                def += m.boardGrid[slot][4] * 300
                var typeFlag = 0
                // fondoCard sets how counters 5 to 10 and 51 to 57 scale: 0 uses fixed amounts, 1
                // uses shares of baseAttack and defense. Any other value skips those counters.
                if (m.fondoCard == 0) {
                    atk += m.boardGrid[slot][5] * 200
                    def += m.boardGrid[slot][5] * 200
                    atk += m.boardGrid[slot][6] * 200
                    def += m.boardGrid[slot][6] * 200
                    atk += m.boardGrid[slot][7] * 200
                    def += m.boardGrid[slot][7] * 200
                    atk += m.boardGrid[slot][8] * 200
                    def += m.boardGrid[slot][8] * 200
                    var machineFlag = 0
                    // The card's type is read with lookupCardAttribute(0, …) from the same table the lookup
                    // used. A type of "Maquina" or "Piro" turns counter 9 into a penalty of 200
                    // per point.
                    if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (machineFlag == 1) {
                        atk -= m.boardGrid[slot][9] * 200
                        def -= m.boardGrid[slot][9] * 200
                    } else {
                        atk += m.boardGrid[slot][9] * 200
                        def += m.boardGrid[slot][9] * 200
                    }
                    // Counter 10 follows the same rule for cards whose type text is "Hada": 200
                    // off per point for them, 200 more for any other card.
                    var fairyFlag = 0
                    if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (fairyFlag == 1) {
                        atk -= m.boardGrid[slot][10] * 200
                        def -= m.boardGrid[slot][10] * 200
                    } else {
                        atk += m.boardGrid[slot][10] * 200
                        def += m.boardGrid[slot][10] * 200
                    }
                    typeFlag = fairyFlag
                }
                if (m.fondoCard == 1) {
                    // In this mode the bonuses are a quarter of the base values
                    val attackQuarter = baseAttack * 0.25
                    val defenseQuarter = defense * 0.25
                    // Each product is truncated on its own. With baseAttack 1500 the quarter is
                    // 375.0, so counters 5 and 6 at 1 add 750 attack.
                    atk = atk + (m.boardGrid[slot][5] * attackQuarter).toInt() + (m.boardGrid[slot][6] * attackQuarter).toInt() +
                        (m.boardGrid[slot][7] * attackQuarter).toInt() + (m.boardGrid[slot][8] * attackQuarter).toInt()
                    def = def + (m.boardGrid[slot][5] * defenseQuarter).toInt() + (m.boardGrid[slot][6] * defenseQuarter).toInt() +
                        (m.boardGrid[slot][7] * defenseQuarter).toInt() + (m.boardGrid[slot][8] * defenseQuarter).toInt()
                    var machineFlag = typeFlag
                    if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 &&
                        (m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Maquina" || m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Piro")) machineFlag = 1
                    if (machineFlag == 1) {
                        // The penalty truncates the quarter first and then multiplies, while the
                        // bonus multiplies first. With a quarter of 262.5 and counter 9 at 2, the
                        // penalty is 2 × 262 = 524, and the bonus would be 525.
                        atk -= m.boardGrid[slot][9] * attackQuarter.toInt()
                        def -= m.boardGrid[slot][9] * defenseQuarter.toInt()
                    } else {
                        atk += (m.boardGrid[slot][9] * attackQuarter).toInt()
                        def += (m.boardGrid[slot][9] * defenseQuarter).toInt()
                    }
                    var fairyFlag = 0
                    if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.playerNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.ancestorNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.midDeckNames[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(0, m.deckFiles[m.mioValues[slot]]) == "Hada") fairyFlag = 1
                    if (fairyFlag == 1) {
                        atk -= m.boardGrid[slot][10] * attackQuarter.toInt()
                        def -= m.boardGrid[slot][10] * defenseQuarter.toInt()
                    } else {
                        atk += (m.boardGrid[slot][10] * attackQuarter).toInt()
                        def += (m.boardGrid[slot][10] * defenseQuarter).toInt()
                    }
                }
                // Counters 11 to 20 each add 300 to both stats, and counter 21 trades 400 attack
                // against 200 defense, all only while restricted is 0.
                atk += m.boardGrid[slot][11] * 300
                def += m.boardGrid[slot][11] * 300
                atk += m.boardGrid[slot][12] * 300
                def += m.boardGrid[slot][12] * 300
                atk += m.boardGrid[slot][13] * 300
                def += m.boardGrid[slot][13] * 300
                atk += m.boardGrid[slot][14] * 300
                def += m.boardGrid[slot][14] * 300
                atk += m.boardGrid[slot][15] * 300
                def += m.boardGrid[slot][15] * 300
                atk += m.boardGrid[slot][16] * 300
                def += m.boardGrid[slot][16] * 300
                atk += m.boardGrid[slot][17] * 300
                def += m.boardGrid[slot][17] * 300
                atk += m.boardGrid[slot][18] * 300
                def += m.boardGrid[slot][18] * 300
                atk += m.boardGrid[slot][19] * 300
                def += m.boardGrid[slot][19] * 300
                atk += m.boardGrid[slot][20] * 300
                def += m.boardGrid[slot][20] * 300
                atk += m.boardGrid[slot][21] * 400
                def -= m.boardGrid[slot][21] * 200
            }
            // Counters 22, 28 to 34, 36 to 38, 47, 50, 58 to 65 and most of those from 76 on apply
            // even when restricted is set.
            atk += m.boardGrid[slot][22] * 100
            if (restricted == 0) {
                atk += m.boardGrid[slot][23] * 700
                def += m.boardGrid[slot][24] * 700
                atk += m.boardGrid[slot][25] * 400
                def -= m.boardGrid[slot][25] * 200
                atk += m.boardGrid[slot][26] * 400
                def -= m.boardGrid[slot][26] * 200
                atk += m.boardGrid[slot][27] * 400
                def -= m.boardGrid[slot][27] * 200
            }
            atk += m.boardGrid[slot][28] * 200
            def += m.boardGrid[slot][29] * 500
            def += m.boardGrid[slot][30] * 700
            atk += m.boardGrid[slot][31] * 700
            // Counters written with a negative factor, such as 32 and 34, subtract per point:
            // counter 34 at 1 takes 700 off attack.
            def += m.boardGrid[slot][32] * -500
            atk += m.boardGrid[slot][33] * 100
            atk += m.boardGrid[slot][34] * -700
            if (restricted == 0) {
                atk += m.boardGrid[slot][35] * 400
                def -= m.boardGrid[slot][35] * 200
            }
            atk += m.boardGrid[slot][36] * 300
            def += m.boardGrid[slot][37] * 500
            atk += m.boardGrid[slot][38] * 500
            if (restricted == 0) {
                atk += m.boardGrid[slot][39] * 400
                def -= m.boardGrid[slot][39] * 200
                atk += m.boardGrid[slot][40] * 700
                atk += m.boardGrid[slot][41] * 700
                atk += m.boardGrid[slot][42] * 200
                def += m.boardGrid[slot][43] * 300
                atk += m.boardGrid[slot][46] * 500
                def += m.boardGrid[slot][46] * 500
            }
            // Counter 45 takes 700 off attack per point, and only while magicWithTwo is 0.
            if (magicWithTwo == 0) {
                atk -= m.boardGrid[slot][45] * 700
            }
            atk += m.boardGrid[slot][47] * 300
            def += m.boardGrid[slot][47] * 300
            if (restricted == 0) {
                atk += m.boardGrid[slot][48] * 700
                def += m.boardGrid[slot][48] * 700
            }
            atk += m.boardGrid[slot][50] * 100
            if (restricted == 0) {
                if (m.fondoCard == 0) {
                    atk += m.boardGrid[slot][51] * 500
                    def -= m.boardGrid[slot][51] * 400
                    atk += m.boardGrid[slot][52] * 500
                    def -= m.boardGrid[slot][52] * 400
                    atk += m.boardGrid[slot][53] * 500
                    def -= m.boardGrid[slot][53] * 400
                    atk += m.boardGrid[slot][54] * 500
                    def -= m.boardGrid[slot][54] * 400
                    atk += m.boardGrid[slot][55] * 500
                    def -= m.boardGrid[slot][55] * 400
                    atk += m.boardGrid[slot][56] * 500
                    def -= m.boardGrid[slot][56] * 400
                    atk += m.boardGrid[slot][57] * 200
                    def += m.boardGrid[slot][57] * 200
                }
                if (m.fondoCard == 1) {
                    // In mode 1, each of counters 51 to 56 adds 40% of baseAttack and takes away
                    // 35% of defense. Example: baseAttack 2000 and defense 1000 with counter 51 at
                    // 1 give 800 more attack and 350 less defense. Counter 57 adds a quarter of
                    // each.
                    val attackShare = 0.4 * baseAttack
                    val defenseShare = 0.35 * defense
                    atk = atk + (m.boardGrid[slot][51] * attackShare).toInt() + (m.boardGrid[slot][52] * attackShare).toInt()
                    def = def - (m.boardGrid[slot][51] * defenseShare).toInt() - (m.boardGrid[slot][52] * defenseShare).toInt()
                    atk += (m.boardGrid[slot][53] * attackShare).toInt()
                    def -= (m.boardGrid[slot][53] * defenseShare).toInt()
                    atk += (m.boardGrid[slot][54] * attackShare).toInt()
                    def -= (m.boardGrid[slot][54] * defenseShare).toInt()
                    atk += (m.boardGrid[slot][55] * attackShare).toInt()
                    def -= (m.boardGrid[slot][55] * defenseShare).toInt()
                    atk += (m.boardGrid[slot][56] * attackShare).toInt()
                    def -= (m.boardGrid[slot][56] * defenseShare).toInt()
                    atk += (baseAttack * 0.25 * m.boardGrid[slot][57]).toInt()
                    def += (defense * 0.25 * m.boardGrid[slot][57]).toInt()
                }
            }
            atk += m.boardGrid[slot][58] * 400
            def += m.boardGrid[slot][58] * 400
            atk += m.boardGrid[slot][59] * 100
            def += m.boardGrid[slot][59] * 100
            atk += m.boardGrid[slot][60] * -100
            def += m.boardGrid[slot][60] * -100
            atk += m.boardGrid[slot][61] * 500
            def += m.boardGrid[slot][61] * 500
            atk += m.boardGrid[slot][62] * 500
            atk += m.boardGrid[slot][63] * 500
            atk += m.boardGrid[slot][64] * 100
            atk += m.boardGrid[slot][65] * 500

            // Element bonuses turn into penalties for cards of that element
            var elementFlag = 0
            // Elements are read with lookupCardAttribute(1, …). A card whose element is "Viento" loses 400 per
            // point of counter 66, while any other card gains 500. Counters 67 to 71 follow the
            // same rule for "Tierra", "Oscuridad", "Luz", "Agua" and "Fuego".
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Viento") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Viento") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Viento") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Viento") elementFlag = 1
            // Example: a "Viento" card with counter 66 at 2 loses 800 attack, while any other
            // card, or an empty slot, gains 1000. Counters 66 to 71 never change defense.
            if (elementFlag == 1) atk -= m.boardGrid[slot][66] * 400 else atk += m.boardGrid[slot][66] * 500

            elementFlag = 0
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Tierra") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Tierra") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Tierra") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Tierra") elementFlag = 1
            if (elementFlag == 1) atk -= m.boardGrid[slot][67] * 400 else atk += m.boardGrid[slot][67] * 500

            elementFlag = 0
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Oscuridad") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Oscuridad") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Oscuridad") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Oscuridad") elementFlag = 1
            if (elementFlag == 1) atk -= m.boardGrid[slot][68] * 400 else atk += m.boardGrid[slot][68] * 500

            elementFlag = 0
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Luz") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Luz") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Luz") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Luz") elementFlag = 1
            if (elementFlag == 1) atk -= m.boardGrid[slot][69] * 400 else atk += m.boardGrid[slot][69] * 500

            elementFlag = 0
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Agua") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Agua") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Agua") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Agua") elementFlag = 1
            if (elementFlag == 1) atk -= m.boardGrid[slot][70] * 400 else atk += m.boardGrid[slot][70] * 500

            elementFlag = 0
            if (m.fieldSpecs[slot] == 1 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.mioValues[slot]]) == "Fuego") elementFlag = 1
            if (m.fieldSpecs[slot] == 0 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.mioValues[slot]]) == "Fuego") elementFlag = 1
            if (m.fieldSpecs[slot] == 3 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.mioValues[slot]]) == "Fuego") elementFlag = 1
            if (m.fieldSpecs[slot] == 2 && m.mioValues[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.mioValues[slot]]) == "Fuego") elementFlag = 1
            if (elementFlag == 1) atk -= m.boardGrid[slot][71] * 400 else atk += m.boardGrid[slot][71] * 500

            // Counts the cards in own slots 0 to 4 whose flag is 0 in the table fieldSpecs picks:
            // playerFlags, slotCounts, playerFieldFaceDown or slotCountsB. The count includes the
            // slot itself. Traps handled in runTrapStep carry 7 there and drop out of it.
            var unflaggedCount = 0
            for (other in 0 until 5) {
                if (m.mioValues[other] < 60 && m.fieldSpecs[other] == 1 && m.playerFlags[m.mioValues[other]] == 0) unflaggedCount++
                if (m.mioValues[other] < 60 && m.fieldSpecs[other] == 0 && m.slotCounts[m.mioValues[other]] == 0) unflaggedCount++
                if (m.mioValues[other] < 60 && m.fieldSpecs[other] == 3 && m.playerFieldFaceDown[m.mioValues[other]] == 0) unflaggedCount++
                if (m.mioValues[other] < 60 && m.fieldSpecs[other] == 2 && m.slotCountsB[m.mioValues[other]] == 0) unflaggedCount++
            }
            if (restricted == 0) {
                // Example: three such cards give 2400 per point of counter 72, added to both
                // attack and defense.
                val countValue = unflaggedCount * 800
                atk += m.boardGrid[slot][72] * countValue
                def += m.boardGrid[slot][72] * countValue
                // Counter 57 lowers the level by one whatever its count, and only while restricted
                // is 0. The level may go below 0 here; it is clamped only at the return.
                if (m.boardGrid[slot][57] > 0) {
                    level--
                }
            }
            if (magicWithTwo == 0) {
                atk += m.boardGrid[slot][74] * 500
            }
            if (restricted == 0) {
                atk += m.boardGrid[slot][75] * 500
            }
            // Counter 49 doubles attack per step, up to sixteen times. Values 0 or above 4 leave
            // it as it is. Example: 1200 with counter 49 at 3 gives 9600. Counters folded after
            // this line are not multiplied.
            if (m.boardGrid[slot][49] == 1) atk *= 2
            if (m.boardGrid[slot][49] == 2) atk *= 4
            if (m.boardGrid[slot][49] == 3) atk *= 8
            if (m.boardGrid[slot][49] == 4) atk *= 16
            // Counter 76 is scaled by myMultiplier[slot] instead of a fixed amount.
            atk += m.boardGrid[slot][76] * m.myMultiplier[slot]
            if (magicWithTwo == 0) {
                atk += m.boardGrid[slot][77] * 300
                def += m.boardGrid[slot][77] * 300
                // The target's attack is computed once by a nested call. The nested call reruns the
                // reset and the tally for all slots of both sides, so this slot's counters are saved
                // before it and restored after it. The half truncates, so 1501 gives 750.
                if (m.boardGrid[slot][77] > 0 && m.opTargetCard < 60 && m.opTargetSlot < 60) {
                    val savedCounters = m.boardGrid[slot].copyOf()
                    val targetAttack = richBCalc(m.opTargetSlot, 0, 0)
                    savedCounters.copyInto(m.boardGrid[slot])
                    if (targetAttack > 0) {
                        val half = targetAttack / 2
                        atk = half + atk
                    }
                }
            }
            if (restricted == 0) {
                // Counter 78 adds 500 defense per point in mode 0, or 40% of defense in mode 1,
                // where defense is still the value read before any bonus.
                if (m.fondoCard == 0) {
                    def += m.boardGrid[slot][78] * 500
                }
                if (m.fondoCard == 1) {
                    def += (defense * 0.4 * m.boardGrid[slot][78]).toInt()
                }
            }
            if (magicWithTwo == 0) {
                atk += m.boardGrid[slot][79] * -500
                def += m.boardGrid[slot][79] * -500
            }
            atk += m.boardGrid[slot][80] * 300
            def += m.boardGrid[slot][80] * 300
            atk += m.boardGrid[slot][81] * -400
            def += m.boardGrid[slot][81] * -400
            atk += m.boardGrid[slot][82] * -200
            atk += m.boardGrid[slot][83] * -1000
            atk += m.boardGrid[slot][84] * 1000
            def += m.boardGrid[slot][84] * 1000
            atk += m.boardGrid[slot][85] * -2000
            atk += m.boardGrid[slot][86] * 10
            def += m.boardGrid[slot][86] * 10
            atk += m.boardGrid[slot][87] * 300
            atk += m.boardGrid[slot][88] * 300
            atk += m.boardGrid[slot][89] * -300
            atk += m.boardGrid[slot][90] * 700
            // Each of counters 91 to 93 turns atk into atk × (1 - count). Example: 1800 with
            // counter 91 at 1 gives 0, and at 2 gives -1800. Once 91 has zeroed the attack, 92 and
            // 93 cannot change it.
            atk = atk * -1 * m.boardGrid[slot][91] + atk
            atk = atk * -1 * m.boardGrid[slot][92] + atk
            atk = atk * -1 * m.boardGrid[slot][93] + atk
            // Counters 94 and 95, from applyComboBonus and applyDragonBonus, come after the sign
            // changes. They still add 3000 and 500 per point when the attack has been zeroed.
            atk += m.boardGrid[slot][94] * 3000
            atk += m.boardGrid[slot][95] * 500
            // The folded values replace the base ones, so the selection at the end sees the final
            // stats.
            defense = def
            attack = atk
        }

        // Mirrors the own-side pass with opponentEquip, opMultiplier and the opponent-side zone
        // numbering from classes.
        if (owner == 0) {
            // Here attack itself is overwritten, and it then plays the part of baseAttack in the
            // halving and in the share bonuses below.
            if (m.opponentEquip[slot][73] > 0) {
                defense = 2000
                attack = 0
            }
            // The same halving as on the own side: 1501 becomes 751.
            var atk = if (m.opponentEquip[slot][44] > 0) attack - attack / 2 else attack
            var def = defense
            if (restricted == 0) {
                atk += m.opponentEquip[slot][0] * 300
                def += m.opponentEquip[slot][0] * 300
                atk += m.opponentEquip[slot][1] * 300
                def += m.opponentEquip[slot][1] * 300
                atk += m.opponentEquip[slot][2] * 300
                def += m.opponentEquip[slot][2] * 300
                atk += m.opponentEquip[slot][3] * 300
                def += m.opponentEquip[slot][3] * 300
                atk += m.opponentEquip[slot][4] * 300
                def += m.opponentEquip[slot][4] * 300
                var typeFlag = 0
                if (m.fondoCard == 0) {
                    atk += m.opponentEquip[slot][5] * 200
                    def += m.opponentEquip[slot][5] * 200
                    atk += m.opponentEquip[slot][6] * 200
                    def += m.opponentEquip[slot][6] * 200
                    atk += m.opponentEquip[slot][7] * 200
                    def += m.opponentEquip[slot][7] * 200
                    atk += m.opponentEquip[slot][8] * 200
                    def += m.opponentEquip[slot][8] * 200
                    var machineFlag = 0
                    // classes uses the opponent numbering: 0 is playerNames, 1 is ancestorNames, 2 is
                    // midDeckNames and 3 is deckFiles.
                    if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (machineFlag == 1) {
                        atk -= m.opponentEquip[slot][9] * 200
                        def -= m.opponentEquip[slot][9] * 200
                    } else {
                        atk += m.opponentEquip[slot][9] * 200
                        def += m.opponentEquip[slot][9] * 200
                    }
                    var fairyFlag = 0
                    if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (fairyFlag == 1) {
                        atk -= m.opponentEquip[slot][10] * 200
                        def -= m.opponentEquip[slot][10] * 200
                    } else {
                        atk += m.opponentEquip[slot][10] * 200
                        def += m.opponentEquip[slot][10] * 200
                    }
                    typeFlag = fairyFlag
                }
                if (m.fondoCard == 1) {
                    // In this mode the bonuses are a quarter of the base values
                    val attackQuarter = attack * 0.25
                    val defenseQuarter = defense * 0.25
                    atk = atk + (m.opponentEquip[slot][5] * attackQuarter).toInt() + (m.opponentEquip[slot][6] * attackQuarter).toInt() +
                        (m.opponentEquip[slot][7] * attackQuarter).toInt() + (m.opponentEquip[slot][8] * attackQuarter).toInt()
                    def = def + (m.opponentEquip[slot][5] * defenseQuarter).toInt() + (m.opponentEquip[slot][6] * defenseQuarter).toInt() +
                        (m.opponentEquip[slot][7] * defenseQuarter).toInt() + (m.opponentEquip[slot][8] * defenseQuarter).toInt()
                    var machineFlag = typeFlag
                    if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 &&
                        (m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Maquina" || m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Piro")) machineFlag = 1
                    if (machineFlag == 1) {
                        // The same truncation order as on the own side: the penalty multiplies the
                        // truncated quarter, and the bonus truncates the product.
                        atk -= m.opponentEquip[slot][9] * attackQuarter.toInt()
                        def -= m.opponentEquip[slot][9] * defenseQuarter.toInt()
                    } else {
                        atk += (m.opponentEquip[slot][9] * attackQuarter).toInt()
                        def += (m.opponentEquip[slot][9] * defenseQuarter).toInt()
                    }
                    var fairyFlag = 0
                    if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.playerNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.ancestorNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.midDeckNames[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(0, m.deckFiles[m.ca1opo[slot]]) == "Hada") fairyFlag = 1
                    if (fairyFlag == 1) {
                        atk -= m.opponentEquip[slot][10] * attackQuarter.toInt()
                        def -= m.opponentEquip[slot][10] * defenseQuarter.toInt()
                    } else {
                        atk += (m.opponentEquip[slot][10] * attackQuarter).toInt()
                        def += (m.opponentEquip[slot][10] * defenseQuarter).toInt()
                    }
                }
                atk += m.opponentEquip[slot][11] * 300
                def += m.opponentEquip[slot][11] * 300
                atk += m.opponentEquip[slot][12] * 300
                def += m.opponentEquip[slot][12] * 300
                atk += m.opponentEquip[slot][13] * 300
                def += m.opponentEquip[slot][13] * 300
                atk += m.opponentEquip[slot][14] * 300
                def += m.opponentEquip[slot][14] * 300
                atk += m.opponentEquip[slot][15] * 300
                def += m.opponentEquip[slot][15] * 300
                atk += m.opponentEquip[slot][16] * 300
                def += m.opponentEquip[slot][16] * 300
                atk += m.opponentEquip[slot][17] * 300
                def += m.opponentEquip[slot][17] * 300
                atk += m.opponentEquip[slot][18] * 300
                def += m.opponentEquip[slot][18] * 300
                atk += m.opponentEquip[slot][19] * 300
                def += m.opponentEquip[slot][19] * 300
                atk += m.opponentEquip[slot][20] * 300
                def += m.opponentEquip[slot][20] * 300
                atk += m.opponentEquip[slot][21] * 400
                def -= m.opponentEquip[slot][21] * 200
            }
            atk += m.opponentEquip[slot][22] * 100
            if (restricted == 0) {
                atk += m.opponentEquip[slot][23] * 700
                def += m.opponentEquip[slot][24] * 700
                atk += m.opponentEquip[slot][25] * 400
                def -= m.opponentEquip[slot][25] * 200
                atk += m.opponentEquip[slot][26] * 400
                def -= m.opponentEquip[slot][26] * 200
                atk += m.opponentEquip[slot][27] * 400
                def -= m.opponentEquip[slot][27] * 200
            }
            atk += m.opponentEquip[slot][28] * 200
            def += m.opponentEquip[slot][29] * 500
            def += m.opponentEquip[slot][30] * 700
            atk += m.opponentEquip[slot][31] * 700
            def += m.opponentEquip[slot][32] * -500
            atk += m.opponentEquip[slot][33] * 100
            atk += m.opponentEquip[slot][34] * -700
            if (restricted == 0) {
                atk += m.opponentEquip[slot][35] * 400
                def -= m.opponentEquip[slot][35] * 200
            }
            atk += m.opponentEquip[slot][36] * 300
            def += m.opponentEquip[slot][37] * 500
            atk += m.opponentEquip[slot][38] * 500
            if (restricted == 0) {
                atk += m.opponentEquip[slot][39] * 400
                def -= m.opponentEquip[slot][39] * 200
                atk += m.opponentEquip[slot][40] * 700
                atk += m.opponentEquip[slot][41] * 700
                atk += m.opponentEquip[slot][42] * 200
                def += m.opponentEquip[slot][43] * 300
                atk += m.opponentEquip[slot][46] * 500
                def += m.opponentEquip[slot][46] * 500
            }
            if (magicWithTwo == 0) {
                atk -= m.opponentEquip[slot][45] * 700
            }
            atk += m.opponentEquip[slot][47] * 300
            def += m.opponentEquip[slot][47] * 300
            if (restricted == 0) {
                atk += m.opponentEquip[slot][48] * 700
                def += m.opponentEquip[slot][48] * 700
            }
            atk += m.opponentEquip[slot][50] * 100
            if (restricted == 0) {
                if (m.fondoCard == 0) {
                    atk += m.opponentEquip[slot][51] * 500
                    def -= m.opponentEquip[slot][51] * 400
                    atk += m.opponentEquip[slot][52] * 500
                    def -= m.opponentEquip[slot][52] * 400
                    atk += m.opponentEquip[slot][53] * 500
                    def -= m.opponentEquip[slot][53] * 400
                    atk += m.opponentEquip[slot][54] * 500
                    def -= m.opponentEquip[slot][54] * 400
                    atk += m.opponentEquip[slot][55] * 500
                    def -= m.opponentEquip[slot][55] * 400
                    atk += m.opponentEquip[slot][56] * 500
                    def -= m.opponentEquip[slot][56] * 400
                    atk += m.opponentEquip[slot][57] * 200
                    def += m.opponentEquip[slot][57] * 200
                }
                if (m.fondoCard == 1) {
                    // The shares use attack, which counter 73 may already have set to 0. In that
                    // case counters 51 to 56 add nothing to attack but still take away from
                    // defense.
                    val attackShare = 0.4 * attack
                    val defenseShare = 0.35 * defense
                    atk = atk + (m.opponentEquip[slot][51] * attackShare).toInt() + (m.opponentEquip[slot][52] * attackShare).toInt()
                    def = def - (m.opponentEquip[slot][51] * defenseShare).toInt() - (m.opponentEquip[slot][52] * defenseShare).toInt()
                    atk += (m.opponentEquip[slot][53] * attackShare).toInt()
                    def -= (m.opponentEquip[slot][53] * defenseShare).toInt()
                    atk += (m.opponentEquip[slot][54] * attackShare).toInt()
                    def -= (m.opponentEquip[slot][54] * defenseShare).toInt()
                    atk += (m.opponentEquip[slot][55] * attackShare).toInt()
                    def -= (m.opponentEquip[slot][55] * defenseShare).toInt()
                    atk += (m.opponentEquip[slot][56] * attackShare).toInt()
                    def -= (m.opponentEquip[slot][56] * defenseShare).toInt()
                    atk += (attack * 0.25 * m.opponentEquip[slot][57]).toInt()
                    def += (defense * 0.25 * m.opponentEquip[slot][57]).toInt()
                }
            }
            atk += m.opponentEquip[slot][58] * 400
            def += m.opponentEquip[slot][58] * 400
            atk += m.opponentEquip[slot][59] * 100
            def += m.opponentEquip[slot][59] * 100
            atk += m.opponentEquip[slot][60] * -100
            def += m.opponentEquip[slot][60] * -100
            atk += m.opponentEquip[slot][61] * 500
            def += m.opponentEquip[slot][61] * 500
            atk += m.opponentEquip[slot][62] * 500
            atk += m.opponentEquip[slot][63] * 500
            atk += m.opponentEquip[slot][64] * 100
            atk += m.opponentEquip[slot][65] * 500

            // Element bonuses turn into penalties for cards of that element
            var elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Viento") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Viento") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Viento") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Viento") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][66] * 400 else atk += m.opponentEquip[slot][66] * 500

            elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Tierra") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Tierra") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Tierra") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Tierra") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][67] * 400 else atk += m.opponentEquip[slot][67] * 500

            elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Oscuridad") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Oscuridad") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Oscuridad") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Oscuridad") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][68] * 400 else atk += m.opponentEquip[slot][68] * 500

            elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Luz") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Luz") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Luz") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Luz") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][69] * 400 else atk += m.opponentEquip[slot][69] * 500

            elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Agua") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Agua") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Agua") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Agua") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][70] * 400 else atk += m.opponentEquip[slot][70] * 500

            elementFlag = 0
            if (m.classes[slot] == 0 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.playerNames[m.ca1opo[slot]]) == "Fuego") elementFlag = 1
            if (m.classes[slot] == 1 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.ancestorNames[m.ca1opo[slot]]) == "Fuego") elementFlag = 1
            if (m.classes[slot] == 2 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.midDeckNames[m.ca1opo[slot]]) == "Fuego") elementFlag = 1
            if (m.classes[slot] == 3 && m.ca1opo[slot] < 60 && m.mostrardetalle(1, m.deckFiles[m.ca1opo[slot]]) == "Fuego") elementFlag = 1
            if (elementFlag == 1) atk -= m.opponentEquip[slot][71] * 400 else atk += m.opponentEquip[slot][71] * 500

            // Counts opponent slots 0 to 4 through ca1opo and the classes numbering, but reads the
            // same flag tables as the own-side count: playerFlags for classes 0, slotCounts for 1,
            // playerFieldFaceDown for 2 and slotCountsB for 3.
            var unflaggedCount = 0
            for (other in 0 until 5) {
                if (m.ca1opo[other] < 60 && m.classes[other] == 0 && m.playerFlags[m.ca1opo[other]] == 0) unflaggedCount++
                if (m.ca1opo[other] < 60 && m.classes[other] == 1 && m.slotCounts[m.ca1opo[other]] == 0) unflaggedCount++
                if (m.ca1opo[other] < 60 && m.classes[other] == 2 && m.playerFieldFaceDown[m.ca1opo[other]] == 0) unflaggedCount++
                if (m.ca1opo[other] < 60 && m.classes[other] == 3 && m.slotCountsB[m.ca1opo[other]] == 0) unflaggedCount++
            }
            if (restricted == 0) {
                val countValue = unflaggedCount * 800
                atk += m.opponentEquip[slot][72] * countValue
                def += m.opponentEquip[slot][72] * countValue
                if (m.opponentEquip[slot][57] > 0) {
                    level--
                }
            }
            if (magicWithTwo == 0) {
                atk += m.opponentEquip[slot][74] * 500
            }
            if (restricted == 0) {
                atk += m.opponentEquip[slot][75] * 500
            }
            if (m.opponentEquip[slot][49] == 1) atk *= 2
            if (m.opponentEquip[slot][49] == 2) atk *= 4
            if (m.opponentEquip[slot][49] == 3) atk *= 8
            if (m.opponentEquip[slot][49] == 4) atk *= 16
            // Counter 76 is scaled by opMultiplier[slot] on this side.
            atk += m.opponentEquip[slot][76] * m.opMultiplier[slot]
            if (magicWithTwo == 0) {
                atk += m.opponentEquip[slot][77] * 300
                def += m.opponentEquip[slot][77] * 300
                // The target is read from myTargetSlot with owner 1. This nested call also reruns
                // the reset and the tally, so this slot's counters are saved and restored, as on
                // the own side.
                if (m.opponentEquip[slot][77] > 0 && m.myTargetCard < 60 && m.myTargetSlot < 60) {
                    val savedCounters = m.opponentEquip[slot].copyOf()
                    // The nested call reads the own-side target with phase 0, so only its attack
                    // is used.
                    val targetAttack = richBCalc(m.myTargetSlot, 1, 0)
                    savedCounters.copyInto(m.opponentEquip[slot])
                    if (targetAttack > 0) {
                        val half = targetAttack / 2
                        atk = half + atk
                    }
                }
            }
            if (restricted == 0) {
                if (m.fondoCard == 0) {
                    def += m.opponentEquip[slot][78] * 500
                }
                if (m.fondoCard == 1) {
                    def += (defense * 0.4 * m.opponentEquip[slot][78]).toInt()
                }
            }
            if (magicWithTwo == 0) {
                atk += m.opponentEquip[slot][79] * -500
                def += m.opponentEquip[slot][79] * -500
            }
            atk += m.opponentEquip[slot][80] * 300
            def += m.opponentEquip[slot][80] * 300
            atk += m.opponentEquip[slot][81] * -400
            def += m.opponentEquip[slot][81] * -400
            atk += m.opponentEquip[slot][82] * -200
            atk += m.opponentEquip[slot][83] * -1000
            atk += m.opponentEquip[slot][84] * 1000
            def += m.opponentEquip[slot][84] * 1000
            atk += m.opponentEquip[slot][85] * -2000
            atk += m.opponentEquip[slot][86] * 10
            def += m.opponentEquip[slot][86] * 10
            atk += m.opponentEquip[slot][87] * 300
            atk += m.opponentEquip[slot][88] * 300
            atk += m.opponentEquip[slot][89] * -300
            atk += m.opponentEquip[slot][90] * 700
            // The same sign handling as on the own side: counter 91 at 1 zeroes the attack.
            atk = atk * -1 * m.opponentEquip[slot][91] + atk
            atk = atk * -1 * m.opponentEquip[slot][92] + atk
            atk = atk * -1 * m.opponentEquip[slot][93] + atk
            atk += m.opponentEquip[slot][94] * 3000
            atk += m.opponentEquip[slot][95] * 500
            defense = def
            attack = atk
        }

        // Select the requested value
        if (phase != 0) attack = 0
        // These lines pass the chosen value down into level. Phase 0 copies attack into defense
        // and then into level. Phase 1 zeroes attack and copies defense into level. Phase 2 keeps
        // level. Example: phase 1 with defense 1600 returns 1600. Any other phase value returns 0,
        // because attack is zeroed and then copied twice.
        if (phase != 1) defense = attack
        if (phase != 2) level = defense
        // Negative results come back as 0, so a card whose penalties exceed its stats reads 0.
        return if (level < 0) 0 else level
    }

    // Applies the combo and dragon bonuses to the board grids, based on the card names
    // and states of each side.


    // Combo bonus: set when all three combo cards are on the field of the side (state 2)
    fun applyComboBonus(fragPos: Int, side: Int) {
        // Checks whether the slot holds the card named by stringTable[708]. If it does, it checks
        // whether the asking side has all three cards named by stringTable[709], 710 and 711 in
        // state 2. Each name adds at most one point, because each loop stops at its first hit, so
        // two copies of one card cannot stand in for another. With all three found, counter 94 is
        // set to opponentSide, and richBCalc turns each point into 3000 attack.
        val rows = 60

        // A fragPos of 60 or more, or an empty slot, skips everything, and counter 94 is left as
        // it was.
        if (fragPos < rows) {
            var comboActive = false

            // The own side uses mioValues, with fieldSpecs 1 for playerNames and 0 for
            // ancestorNames. The opponent side reads opponentValues, with classes 1 for
            // ancestorNames and 0 for playerNames. Zones 2 and 3 never match.
            if (side == 1 && duel.mioValues[fragPos] < rows) {
                if (duel.fieldSpecs[fragPos] == 1 && duel.playerNames[duel.mioValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
                if (duel.fieldSpecs[fragPos] == 0 && duel.ancestorNames[duel.mioValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
            }
            if (side == 0 && duel.opponentValues[fragPos] < rows) {
                if (duel.classes[fragPos] == 1 && duel.ancestorNames[duel.opponentValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
                if (duel.classes[fragPos] == 0 && duel.playerNames[duel.opponentValues[fragPos]].equals(duel.stringTable[708])) comboActive = true
            }

            if (comboActive) {
                // Both sides are counted on every call, though only the asking side's count is
                // used.
                var playerComboParts = 0
                var opponentComboParts = 0

                // Player side: one point for each combo card found
                for (index in 0 until duel.playerCardStates.size) {
                    // playerCardStates and playerNames share the same index, as do
                    // opponentCardStates and ancestorNames further down.
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[709])) {
                        playerComboParts++
                        break
                    }
                }
                for (index in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[710])) {
                        playerComboParts++
                        break
                    }
                }
                for (index in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[index] == 2 && duel.playerNames[index].equals(duel.stringTable[711])) {
                        playerComboParts++
                        break
                    }
                }

                // Opponent side: one point for each combo card found
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[709])) {
                        opponentComboParts++
                        break
                    }
                }
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[710])) {
                        opponentComboParts++
                        break
                    }
                }
                for (index in 0 until duel.opponentCardStates.size) {
                    if (duel.opponentCardStates[index] == 2 && duel.ancestorNames[index].equals(duel.stringTable[711])) {
                        opponentComboParts++
                        break
                    }
                }

                // Example: all three found in state 2 with opponentSide 1 set counter 94 to 1,
                // worth 3000 attack. Two of the three leave the counter untouched.
                if (side == 1 && playerComboParts == 3) {
                    duel.boardGrid[fragPos][94] = duel.opponentSide
                }
                if (side == 0 && opponentComboParts == 3) {
                    duel.opponentEquip[fragPos][94] = duel.opponentSide
                }
            }
        }
    }

    // Dragon bonus: scales with the number of Dragon cards in states 2 or 5 on the other side
    fun applyDragonBonus(fragPos: Int, side: Int) {
        // If the slot holds the card named by stringTable[712], this counts the cards on the other
        // side whose mostrardetalle(0, …) text is "Dragon" and whose state is 2 or 5. The own side
        // counts opponent cards through ancestorNames; the opponent side counts player cards
        // through playerNames. Counter 95 is then set to opponentSide times that count, worth 500
        // attack per point in richBCalc.
        val rows = 60

        // A fragPos of 60 or more, or an empty slot, skips everything, and counter 95 is left as
        // it was.
        if (fragPos < rows) {
            var dragonEffect = false

            // The slot test uses the same table numbering as applyComboBonus, so zones 2 and 3
            // never trigger it.
            if (side == 1 && duel.mioValues[fragPos] < rows) {
                if (duel.fieldSpecs[fragPos] == 1 && duel.playerNames[duel.mioValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
                if (duel.fieldSpecs[fragPos] == 0 && duel.ancestorNames[duel.mioValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
            }
            if (side == 0 && duel.opponentValues[fragPos] < rows) {
                if (duel.classes[fragPos] == 1 && duel.ancestorNames[duel.opponentValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
                if (duel.classes[fragPos] == 0 && duel.playerNames[duel.opponentValues[fragPos]].equals(duel.stringTable[712])) dragonEffect = true
            }

            if (dragonEffect) {
                var dragonCounterO = 0
                var dragonCounterA = 0

                // Count dragons on the opponent side
                for (idDragO in 0 until duel.opponentCardStates.size) {
                    // States other than 2 and 5 are not counted. There is no break here, so every
                    // matching card adds one, copies included.
                    if (duel.opponentCardStates[idDragO] == 2 || duel.opponentCardStates[idDragO] == 5) {
                        if (duel.mostrardetalle(0, duel.ancestorNames[idDragO]) == "Dragon") {
                            dragonCounterO += 1
                        }
                    }
                }

                // Count dragons on the player side
                for (idDragA in 0 until duel.playerCardStates.size) {
                    if (duel.playerCardStates[idDragA] == 2 || duel.playerCardStates[idDragA] == 5) {
                        if (duel.mostrardetalle(0, duel.playerNames[idDragA]) == "Dragon") {
                            dragonCounterA += 1
                        }
                    }
                }

                // Example: three such cards with opponentSide 1 set counter 95 to 3, which adds
                // 1500 attack. With none found, the counter is not written.
                if (side == 1 && dragonCounterO > 0) {
                    duel.boardGrid[fragPos][95] = duel.opponentSide * dragonCounterO
                }
                if (side == 0 && dragonCounterA > 0) {
                    duel.opponentEquip[fragPos][95] = duel.opponentSide * dragonCounterA
                }
            }
        }
    }
}
