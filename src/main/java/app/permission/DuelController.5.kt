package app.permission

import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.OpponentState
import com.brivolor.maallasia.PlayerState
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import kotlinx.coroutines.delay
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * Each suspend method acts only when duel.activeEffect holds its own effect code, so calling one
 * for another effect does nothing. Index 60 in MioValues, Cemente and Cadena marks an empty entry,
 * and indices below 60 address the 60-entry player and ancestor arrays.
 */
class DuelController(val duel: BrivoLor) : s_2, a61, b, e_2 {

    /**
     * Needs exactly three matching entries for effect 369, then draws three cards. Fewer than
     * three available draws ends the duel as a loss.
     */
    suspend fun drawCards() {
        if (duel.activeEffect == 369) {
            var countA: Int
            var countB: Int
            var countC = 0
            var countD: Int
            for (i in 0 until 60) {
                if (duel.getEffectCardNames()[369] == duel.getPlayerNames()[i] && duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0) {
                    countC++
                }
            }
            // The phase for 369 ends before the count check, so it closes even when countC is not
            // 3 and nothing else happens.
            duel.endAttackPhase(369)
            if (countC == 3) {
                countA = duel.countMatchingCards(496)
                countD = 0
                val n = duel.getPpla().size
                for (i in 0 until n) {
                    // countA is fixed before this loop, so if countMatchingCards(496) is nonzero,
                    // countD stays 0 and no bonus is paid.
                    if (duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getEffectCardNames()[258] == duel.getPlayerNames()[i] && countA == 0) {
                        countD++
                    }
                }
                var mycounter = 0
                for (i in 0 until 60) {
                    if (duel.getPlayerNames()[i] != "") {
                        // mycounter caps draws at three. Entries drawn before a shortfall keep
                        // Ppla 1 and their hand slot in the loss branch.
                        if (duel.getPpla()[i] == 0 && mycounter < 3) {
                            mycounter++
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                // The card goes into the first free hand slot, one with a negative
                                // value. With no free slot, Ppla still becomes 1 but no hand slot
                                // records it.
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.getHandCards()[j] = 1
                                    break
                                }
                            }
                            delay(1000)
                            duel.activeSlot = 2
                            duel.resetFlag = 0
                            duel.getEvents().post(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                        }
                    }
                }
                if (mycounter == 3) {
                    if (countD > 0) {

                        // The bonus is 500 per counted entry. For example, countD 2 raises
                        // threshold by 1000.
                        countB = 500

                        duel.countD5 = countB
                        duel.threshold = countB * countD + duel.threshold
                        duel.launchTask()
                        duel.getEvents().post(
                            19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countB * countD, "", 0, 0, 0, "")
                        delay(1000)
                    }


                    for (i in 0 until 60) {
                        if (duel.getEffectCardNames()[369] == duel.getPlayerNames()[i] && duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0) {
                            duel.computeResult(i, 1)
                        }
                        // The ancestor side uses Popo and SlotCounts in place of Ppla and
                        // PlayerFlags, and passes 0 instead of 1 to computeResult.
                        if (duel.getEffectCardNames()[369] == duel.getAncestorNames()[i] && duel.getPopo()[i] == 3 && duel.getSlotCounts()[i] == 0) {
                            duel.computeResult(i, 0)
                        }
                    }


                    delay(2000)
                    duel.getTurnFlow().proceed()
                } else {
                    duel.sendRequest(1, "en", "gop10")
                    // Text falls back to English whenever the result is neither label.
                    if (duel.getLanguage("Español") == "Español") {
                        duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                        delay(100)
                    } else if (duel.getLanguage("Español") == "Portugues") {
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

    /**
     * Moves at most one entry into the hand: the first one named like effect card 58 with Ppla 0.
     * resetBoardState(592) runs even when nothing matched.
     */
    fun summonFromHand() {
        if (duel.activeEffect == 592) {
            for (i in 0 until 60) {
                if (duel.getPlayerNames()[i].equals(duel.getEffectCardNames()[58])) {
                    if (duel.getPpla()[i] == 0) {
                        duel.getPpla()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHand()[j] < 0) {
                                duel.getHand()[j] = i
                                duel.getHandCards()[j] = 1
                                break
                            }
                        }
                        duel.getEvents().post(
                            22,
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
                            1,
                            0,
                            0,
                            ""
                        )
                        break

                    }
                }
            }
            duel.resetBoardState(592)
        }


    }


    lateinit var mydata4: OpponentState
    /**
     * Reading before mydata4 is assigned throws UninitializedPropertyAccessException.
     */
    fun getDataFour(): OpponentState {
        return mydata4
    }

    /**
     * Every card at state 1 on either side is resolved and released from its hand slot. Then each
     * side redraws as many as it released: diffA for the player, diffB for the ancestor side.
     */
    suspend fun resolveTurn() {
        if (duel.activeEffect == 371) {
            var diffA = 0
            var diffB = 0
            for (i in 0 until 60) {
                if (duel.getAncestorNames()[i] != "") {
                    if (duel.getPopo()[i] == 1) {
                        diffB++
                        duel.computeResult(i, 0)

                        for (j in 0 until 60) {
                            // Only a slot holding this index with DeckCards 1 is freed, and only
                            // the first such slot.
                            if (duel.getHandopo()[j] == i && duel.getDeckCards()[j] == 1) {
                                duel.getHandopo()[j] = -1
                                break
                            }
                        }
                        delay(100)
                    }

                }
                if (duel.getPlayerNames()[i] != "") {
                    if (duel.getPpla()[i] == 1) {

                        diffA++
                        duel.computeResult(i, 1)

                        for (j in 0 until 60) {
                            if (duel.getHand()[j] == i && duel.getHandCards()[j] == 1) {
                                duel.getHand()[j] = -1
                                break
                            }
                        }
                        delay(100)
                    }
                }
            }
            var countB = 0
            val n = duel.getPpla().size
            for (i in 0 until n) {
                // Counts bonus entries for effect card 258 before any redraw changes Ppla.
                if (duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getEffectCardNames()[258] == duel.getPlayerNames()[i]) {
                    countB++
                }
            }
            var countC = 0
            val m = duel.getPpla().size
            for (i in 0 until m) {
                if (duel.getPopo()[i] == 3 && duel.getSlotCounts()[i] == 0 && duel.getEffectCardNames()[258] == duel.getAncestorNames()[i]) {
                    countC++
                }
            }
            var counterA = 0
            var counterB = 0
            for (i in 0 until 60) {
                if (duel.getPlayerNames()[i] != "") {
                    // counterA stops at diffA, so no more cards are drawn than were released.
                    if (duel.getPpla()[i] == 0 && counterA < diffA) {
                        duel.getPpla()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHand()[j] < 0) {
                                duel.getHand()[j] = i
                                duel.getHandCards()[j] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        counterA++
                        duel.getEvents().post(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    }
                }
            }
            // Same as the player refill, applied to Popo, Handopo and DeckCards.
            var i = 0
            while (i < 60) {
                if (duel.getAncestorNames()[i] != "") {
                    if (duel.getPopo()[i] == 0 && counterB < diffB) {
                        duel.getPopo()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHandopo()[j] < 0) {
                                duel.getHandopo()[j] = i
                                duel.getDeckCards()[j] = 1
                                break
                            }
                        }
                        delay(100)

                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        duel.getEvents().post(
                            22,
                            i,
                            0,
                            0,
                            0,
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
                            1,
                            0,
                            0,
                            ""
                        )
                        counterB++
                    }
                }
                i++
            }
            // When diffA is 0 this holds trivially, so the bonus is still paid. For example,
            // countB 3 adds 1500.
            if (counterA == diffA) {
                duel.threshold = duel.threshold + countB * 500

                duel.getEvents().post(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countB * 500, "", 0, 0, 0, "")
            }
            if (counterB == diffB) {

                duel.counterM4 = duel.counterM4 + countC * 500

                duel.getEvents().post(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countC * 500, "", 0, 0, 0, "")
            }
            // Board reset and turn advance happen only when both sides refilled completely.
            if (counterA == diffA && counterB == diffB) {
                duel.resetBoardState(371)

                delay(2000)
                duel.getTurnFlow().proceed()
            }
            // The outcome depends on which side fell short. Both short gives gop00 with result 3,
            // the player short gives gop10 with result 2, and the ancestor side short gives gop01
            // with result 1.
            if (counterA < diffA && counterB < diffB) {
                duel.sendRequest(1, "en", "gop00")
                duel.showResult(3, 2)
            } else if (counterA < diffA) {
                duel.sendRequest(1, "en", "gop10")
                duel.showResult(2, 2)
            } else if (counterB < diffB) {
                duel.sendRequest(1, "en", "gop01")
                duel.showResult(1, 2)
            }
        }

    }

    /**
     * The loop bound comes from getMioValues().size, so getCa1opo() and getPosition2() must be at
     * least that long.
     */
    fun clearPendingFlags(){
        if (duel.activeEffect == 598) {
            val n = duel.getMioValues().size
            for (i in 0 until n) {
                if (duel.getCa1opo()[i] < 60) {

                    duel.getPosition2()[i] = -1

                    duel.getEvents().post(53, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 1, 0, "")
                }
            }
            duel.resetBoardState(598)

        }

    }
    lateinit var mydata5: PlayerState
    /**
     * Reading before mydata5 is assigned throws UninitializedPropertyAccessException.
     */
    fun getDataFive(): PlayerState {
        return mydata5
    }

    /**
     * Runs in two passes. The first pass, with slotsR5 0, starts the game loop and waits. The
     * second pass acts once countLimit is no longer -1.
     */
    fun settleFieldSlots(){
        // boardHeight is read once per call and bounds the BoardGrid rows cleared below.
        var slots: Int = duel.boardHeight
        if (duel.activeEffect == 374) {
            if (duel.slotsR5 == 0 ) {

                // pendingEffect is set only while no choice has been made, so a choice that
                // already exists skips the wait.
                if( duel.countLimit == -1){
                    duel.pendingEffect = 374}
                duel.slotsR5 = 1
                duel.startGameLoop()
            }

            if(duel.countLimit != -1) {
                duel.pendingEffect = -1
                // Choice 0 and choice 1 differ only in that 0 sets G3 to 0 and may post event 59,
                // while 1 sets G3 to 7. Any other value moves nothing but still compacts and
                // resets.
                if (duel.countLimit == 0) {
                    duel.pendingEffect = -1
                    for (i in 0..74) {
                        if (duel.getCardEntries()[i] == 1 && duel.getCemente()[i] < 60) {
                            for (j in 0..19) {
                                // The chain is scanned from entry 19 down to 0, so the latest link
                                // is tried first.
                                val k: Int = 19 - j
                                // Cemente and Cadena values index the player arrays only after the
                                // < 60 checks pass.
                                if (duel.getCadena()[k] < 60 && duel.getChainFlags()[k] == 1 && duel.getCardCodes()[k] == 1 && duel.getPlayerNames()[duel.getCadena()[k]] == duel.getEffectCardNames()[374] && duel.getPlayerNames()[duel.getCemente()[i]] == duel.getPlayerNames()[duel.getCadena()[k]]
                                ) {
                                    // Move the matching card into the first free field slot

                                    duel.getPpla()[duel.getCemente()[i]] = 2
                                    // Each Cemente entry moves at most once, because of the break
                                    // after the first matching chain link.
                                    duel.getPlayerFlags()[duel.getCemente()[i]] = 0
                                    duel.getG3()[duel.getCemente()[i]] = 0
                                    // Only the first five MioValues entries are field slots. The
                                    // first one equal to 60 takes the card.
                                    for (l in 0..4) {
                                        if (duel.getMioValues()[l] == 60) {
                                            duel.getMioValues()[l] = duel.getCemente()[i]
                                            duel.getFieldSpecs()[l] = 1
                                            if (duel.hasLifeInField(0) == 1) {
                                                duel.getEffectIds()[l] = 1

                                                duel.getEvents().post(
                                                    59,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    l,
                                                    0,
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    "",
                                                    0,
                                                    0,
                                                    0,
                                                    ""
                                                )
                                            }
                                            duel.getEvents().post(
                                                5,
                                                duel.getMioValues()[l],
                                                1,
                                                0,
                                                0,
                                                0,
                                                l,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                ""
                                            )
                                            for (o in 0..slots - 1) {
                                                duel.getBoardGrid()[l][o] = 0
                                            }
                                            duel.getAttackValues2()[l] = 1




                                            break
                                        }

                                    }
                                    // Marking the entry 60 lets the compaction pass below fill the
                                    // gap.
                                    duel.getCemente()[i] = 60
                                    duel.activeSlot = 5
                                    duel.resetFlag = 0
                                    break
                                }

                            }

                        }

                    }

                }
                if (duel.countLimit == 1) {
                    duel.pendingEffect = -1
                    for (i in 0..74) {
                        if (duel.getCardEntries()[i] == 1 && duel.getCemente()[i] < 60) {
                            for (j in 0..19) {
                                val k: Int = 19 - j
                                if (duel.getCadena()[k] < 60 && duel.getChainFlags()[k] == 1 && duel.getCardCodes()[k] == 1 && duel.getPlayerNames()[duel.getCadena()[k]] == duel.getEffectCardNames()[374] && duel.getPlayerNames()[duel.getCemente()[i]] == duel.getPlayerNames()[duel.getCadena()[k]]
                                ) {
                                    // Move the matching card into the first free field slot

                                    duel.getPpla()[duel.getCemente()[i]] = 2
                                    duel.getPlayerFlags()[duel.getCemente()[i]] = 0
                                    duel.getG3()[duel.getCemente()[i]] = 7
                                    for (l in 0..4) {
                                        if (duel.getMioValues()[l] == 60) {
                                            duel.getMioValues()[l] = duel.getCemente()[i]
                                            duel.getFieldSpecs()[l] = 1
                                            duel.getEvents().post(
                                                5,
                                                duel.getMioValues()[l],
                                                1,
                                                0,
                                                0,
                                                0,
                                                l,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                ""
                                            )
                                            for (o in 0..slots - 1) {
                                                duel.getBoardGrid()[l][o] = 0
                                            }
                                            duel.getAttackValues2()[l] = 1




                                            break
                                        }

                                    }
                                    duel.getCemente()[i] = 60
                                    duel.activeSlot = 5
                                    duel.resetFlag = 0
                                    break
                                }

                            }

                        }

                    }

                }
                // The i < 74 guard keeps the read of i + 1 inside 75 entries. In one forward pass
                // a single gap closes fully, so [60, a, b] becomes [a, b, 60]. An entry moves back
                // at most one place per pass.
                for (i in 0..74) {
                    if (duel.getCemente()[i] == 60 && i < 74) {
                        if (duel.getCemente()[i + 1] < 60) {
                            duel.getCemente()[i] = duel.getCemente()[i + 1]
                            duel.getCardEntries()[i] = duel.getCardEntries()[i + 1]
                            duel.getCemente()[i + 1] = 60
                        }
                    }
                }
                // Resetting countLimit and slotsR5 makes the next activation start again from the
                // first pass.
                duel.endAttackPhase(374)
                duel.busy = 0
                duel.countLimit = -1
                duel.slotsR5 = 0

            }
        }
    }


}
