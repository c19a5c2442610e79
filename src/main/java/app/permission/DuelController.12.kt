package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import com.google.android.material.shape.f
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * Holds the current duel as an untyped reference. Each method acts only while duel.phase equals
 * its own phase number and otherwise does nothing. The cast throws if duel is null or is not a
 * BrivoLor.
 */
class DuelController : b, a61, e_2, s_2 {
    @JvmField
    var duel: Any? = null

    /**
     * Walks the five field slots in phase 100. Any card whose class-specific flag has reached 7
     * has that flag reset and its request sent. The phase then ends.
     */
    suspend fun autoActivateMonsters() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 100) {
            // Slot indices run 0 to 4. A ca1opo entry of 60 or more marks an empty slot and is
            // skipped before it is used as an array index.
            for (i in 0 until 5) {
                if (duel.ca1opo[i] < 60 && duel.estoken2[i] == 0) {
                    // classes[i] decides which flag and name arrays ca1opo[i] indexes: 1 uses
                    // slotCounts and ancestorNames, 3 uses midDeckFlags, 0 uses playerFlags and
                    // playerNames, and 2 uses deckFileFlags.
                    if (duel.classes[i] == 1) {
                        if (duel.slotCounts[duel.ca1opo[i]] == 7) {
                            // The flag is cleared before the delay. Another call that runs while
                            // this one is suspended then sees 0 and does not send the same request
                            // twice.
                            duel.slotCounts[duel.ca1opo[i]] = 0
                            delay(100)
                            // The card index is concatenated without padding. Index 3 gives
                            // "cpp30207" and index 12 gives "cpp120207". The four-digit suffix
                            // differs per class: 0207, 2207, 1607 or 3607.
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "0207"
                            )
                            // Only cards whose name equals one of these eight cardNames entries go
                            // on to activation. Kotlin == compares string content here. Classes 3
                            // and 2 never reach this step.
                            if (duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[70] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[105] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[107] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[109] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[263] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[275] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[695] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[696]) {
                                duel.prepareActivation()
                                // prepareActivation always runs before f.r is consulted. Joining
                                // the chain needs f.r to return exactly 1.
                                if (f.r(
                                        duel.cardCatalog.findCard(duel.ancestorNames[duel.ca1opo[i]]),
                                        duel
                                    ) == 1
                                ) {
                                    // Adds the card to the first free chain slot
                                    for (j2 in 0..19) {
                                        // 60 marks a free chain slot. Only the lowest free slot of
                                        // the 20 is filled. When all 20 are taken, nothing is
                                        // added and no action is sent.
                                        if (duel.cadena[j2] == 60) {
                                            duel.cadena[j2] = duel.ca1opo[i]
                                            // cardCodes records which side the chained card came
                                            // from: 0 here for class 1, and 1 in the class 0
                                            // branch. The third sendAction argument follows the
                                            // same split, 1 here and 0 there.
                                            duel.cardCodes[j2] = 0
                                            duel.chainStates[j2] = 0
                                            duel.duelFragment5.sendAction(14,
                                                duel.cadena[j2],
                                                1,
                                                0,
                                                0,
                                                7,
                                                j2,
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
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (duel.classes[i] == 3) {
                        if (duel.midDeckFlags[duel.ca1opo[i]] == 7) {
                            duel.midDeckFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "2207"
                            )
                        }
                    }
                    if (duel.classes[i] == 0) {
                        if (duel.playerFlags[duel.ca1opo[i]] == 7) {
                            duel.playerFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "1607"
                            )
                            if (duel.playerNames[duel.ca1opo[i]] == duel.cardNames[70] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[105] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[107] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[109] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[263] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[275] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[695] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[696]) {
                                duel.prepareActivation()
                                if (f.r(
                                        duel.cardCatalog.findCard(duel.playerNames[duel.ca1opo[i]]),
                                        duel
                                    ) == 1
                                ) {
                                    // Adds the card to the first free chain slot
                                    for (j2 in 0..19) {
                                        if (duel.cadena[j2] == 60) {
                                            duel.cadena[j2] = duel.ca1opo[i]
                                            duel.cardCodes[j2] = 1
                                            duel.chainStates[j2] = 0
                                            duel.duelFragment5.sendAction(14,
                                                duel.cadena[j2],
                                                0,
                                                0,
                                                0,
                                                7,
                                                j2,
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
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (duel.classes[i] == 2) {
                        if (duel.deckFileFlags[duel.ca1opo[i]] == 7) {
                            duel.deckFileFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "3607"
                            )
                        }
                    }
                }
            }
            // Runs once after all five slots have been checked, whether or not anything was
            // activated.
            duel.fieldCards[3] = 0
            duel.duelFragment5.sendAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")
            duel.endAttackPhase(100)
        }
    }

    fun warnBeastTypeSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 522) {
            // promptShown makes the text appear only once per prompt. The caller has to reset it
            // to 0 for the prompt to show again.
            if (duel.promptShown == 0) {
                // The language strings must match exactly, including "Portugues" without an
                // accent. Any other value falls through to English.
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona un monstruo tipo Bestia o Guerrero Bestia !")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione um monstro do tipo Besta ou Besta Guerreira !")
                } else {
                    duel.setCardText("Select a monster type Beast or Beast Warrior!")
                }
                duel.promptShown = 1
                // Sets the first selection entry to 60, the same out-of-range value this file uses
                // for empty slots.
                duel.cardSetArray[0] = 60
            }
        }
    }

    fun promptWaterGraveyardSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 672) {
            if (duel.selectionStep == 1) {
                if (duel.promptShown == 0) {
                    // Step 1 sets the flag first, then refreshes the store, shows details and
                    // starts the game loop. Step 2 only changes the text.
                    duel.promptShown = 1
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo Agua del cementerio !")
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro Água do Cemitério !")
                    } else {
                        duel.setCardText("Select a Water monster from the Graveyard !")
                    }
                    duel.duelStore.refresh()
                    duel.showCardDetails(0, 0, 0)
                    duel.startGameLoop()
                }
            }
            if (duel.selectionStep == 2) {
                if (duel.promptShown == 0) {
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Seleccione un monstruo del oponente !")
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro do oponente !")
                    } else {
                        duel.setCardText("Select an opponent's monster !")
                    }
                    duel.promptShown = 1
                }
            }
        }
    }

    fun promptFieldMonsterSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 109) {
            // Both slots must be below 60, the empty marker, before they are used as indices. The
            // prompt text further down is shown even when they are not.
            if (duel.attackerSlot < 60 && duel.targetSlot < 60) {
                if (duel.duelController.computePower(
                        duel.attackerSlot,
                        0,
                        0
                    ) > duel.duelController.computePower(duel.targetSlot, 1, 1)
                ) {
                    // The target is recorded only when the attacker's power is strictly greater
                    // than the target's and fieldCards[11] is -1.
                    if (duel.fieldCards[11] == -1) {
                        duel.duelFragment7.targetCard = duel.mioValues[duel.targetSlot]
                        duel.duelFragment7.targetClass = duel.fieldSpecs[duel.targetSlot]
                        duel.duelFragment7.targetPending = 1
                    }
                }
                if (duel.classes[duel.attackerSlot] == 1) {
                    if (duel.ca1opo[duel.attackerSlot] < 60) {
                        if (duel.estoken2[duel.attackerSlot] == 0) {
                            if (duel.ancestorNames[duel.ca1opo[duel.attackerSlot]].equals(
                                    duel.cardNames[185]
                                )
                            ) {
                                // This method only ever sets effectActive to 1 and never clears
                                // it. Once set, it stays set across later calls.
                                duel.duelFragment7.effectActive = 1
                            }
                        }
                    }
                }
                if (duel.duelFragment7.effectActive == 1) {
                    if (duel.fieldCards[11] == -1) {
                        // fieldSpecs picks the name array that mioValues indexes: 1 uses
                        // playerNames, 3 midDeckNames, 0 ancestorNames and 2 deckFiles. If none
                        // match, effectValue keeps its previous value.
                        if (duel.fieldSpecs[duel.targetSlot] == 1) {
                            duel.duelFragment7.effectValue = duel.cardCatalog.cardValue(
                                0,
                                duel.playerNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 3) {
                            duel.duelFragment7.effectValue = duel.cardCatalog.cardValue(
                                0,
                                duel.midDeckNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 0) {
                            duel.duelFragment7.effectValue = duel.cardCatalog.cardValue(
                                0,
                                duel.ancestorNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 2) {
                            duel.duelFragment7.effectValue = duel.cardCatalog.cardValue(
                                0,
                                duel.deckFiles[duel.mioValues[duel.targetSlot]]
                            )
                        }
                    }
                }
            }
            if (duel.promptShown == 0) {
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona un monstruo en el campo!")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione um monstro no campo!")
                } else {
                    duel.setCardText("Select a monster in the field!")
                }
                duel.promptShown = 1
            }
        }
    }

    /**
     * Draws one card in phase 523, or declares the loss when the deck has none left.
     */
    suspend fun drawCardsAndCheckLoss() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 523) {
            var rc = 0
            var zzz = 0
            // zzz counts cards with ppla 3, playerFlags 0 and the cardNames[258] name. It counts
            // only when countMatchingCards(496) is 0. Each one adds 500: two such cards raise
            // threshold by 1000.
            val opo10 = duel.countMatchingCards(496)
            for (opo in duel.ppla.indices) {
                if (duel.ppla[opo] == 3) {
                    if (duel.playerFlags[opo] == 0) {
                        if (duel.playerNames[opo] == duel.cardNames[258]) {
                            if (opo10 == 0) {
                                zzz += 1
                            }
                        }
                    }
                }
            }
            // A ppla value of 0 with a non-empty name marks an undrawn card, and drawing sets it
            // to 1. The outer break caps rc at 1.
            for (i in 0 until 60) {
                if (duel.playerNames[i] != "") {
                    if (duel.ppla[i] == 0) {
                        duel.ppla[i] = 1
                        for (j2 in 0 until 60) {
                            // A negative hand entry marks a free hand slot. The card goes into the
                            // lowest one.
                            if (duel.hand[j2] < 0) {
                                duel.hand[j2] = i
                                duel.handCards[j2] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        rc += 1
                        duel.duelFragment5.sendAction(22,
                            i,
                            1,
                            0,
                            7,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            1, 0, 0, ""
                        )
                        break
                    }
                }
            }
            // The threshold bonus is applied only when a draw happened.
            if (rc > 0) {
                duel.threshold = duel.threshold + (zzz * 500)
                duel.duelFragment5.sendAction(
                    19, 0, 0, 0, 0,
                    0, 0, 0, 0, 0,
                    0, 0, 1, zzz * 500, "", 0, 0,
                    0, ""
                )
                duel.endAttackPhase(523)
            }
            if (rc < 1) {
                // With no card left to draw, the request is sent, the loss text is shown and
                // showResult(2, 2) ends the duel.
                duel.sendRequest(
                    1,
                    "en",
                    "gop10"
                )
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                    delay(100)
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
                    delay(100)
                } else {
                    duel.setCardText("You can not draw more cards.You lost the Duel!")
                    delay(100)
                }
                duel.showResult(2, 2)
            }
        }
    }

    fun promptLightGraveyardSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 673) {
            if (duel.promptShown == 0) {
                duel.promptShown = 1
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona dos monstruos Luz del cementerio !")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione dois monstros Luz do Cemitério !")
                } else {
                    duel.setCardText("Select two Graveyard Light monsters !")
                }
                duel.duelStore.refresh()
                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }

    suspend fun drawTwoCardsAndCheckLoss() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 118) {
            // A value of 1 in fieldCards2[20] skips this draw entirely. Setting it to -1 consumes
            // the flag, so the next call draws normally.
            if (duel.fieldCards2[20] == 1) {
                duel.fieldCards2[20] = -1
                duel.resetBoardState(118)
            } else {
                var rc = 0
                var zzz = 0
                val opo10 = duel.countMatchingCards(496)
                for (opo in duel.ppla.indices) {
                    if (duel.ppla[opo] == 3) {
                        if (duel.playerFlags[opo] == 0) {
                            if (duel.playerNames[opo] == duel.cardNames[258]) {
                                if (opo10 == 0) {
                                    zzz += 1
                                }
                            }
                        }
                    }
                }
                var drawn = 0
                for (i in 0 until 60) {
                    if (duel.playerNames[i] != "") {
                        if (duel.ppla[i] == 0) {
                            // At most two cards are drawn, one second apart. If only one is
                            // available, it is still moved to the hand before the loss below.
                            if (drawn < 2) {
                                duel.ppla[i] = 1
                                for (j2 in 0 until 60) {
                                    if (duel.hand[j2] < 0) {
                                        duel.hand[j2] = i
                                        duel.handCards[j2] = 1
                                        break
                                    }
                                }
                                delay(1000)
                                duel.activeSlot = 2
                                duel.resetFlag = 0
                                drawn += 1
                                duel.duelFragment5.sendAction(22,
                                    i,
                                    1,
                                    0,
                                    7,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    "",
                                    1, 0, 0, ""
                                )
                                if (drawn > 1) {
                                    break
                                }
                            }
                        }
                    }
                }
                // On a full draw of two, the bonus is applied and the board is reset. The turn
                // advances after a two-second pause.
                if (drawn > 1) {
                    duel.threshold = duel.threshold + (zzz * 500)
                    duel.duelFragment5.sendAction(
                        19, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 1, zzz * 500, "", 0, 0,
                        0, ""
                    )
                    duel.resetBoardState(118)
                    delay(2000)
                    duel.turnFlow.advance()
                }
                if (drawn < 2) {
                    duel.sendRequest(
                        1,
                        "en",
                        "gop10"
                    )
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                        delay(100)
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
                        delay(100)
                    } else {
                        duel.setCardText("You can not draw more cards.You lost the Duel!")
                        delay(100)
                    }
                    duel.showResult(2, 2)
                }
            }
        }
    }


}
