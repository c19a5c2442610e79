package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * Every handler checks currentEffect first and does nothing for other values. duel must hold a
 * BrivoLor before any handler runs.
 */
class DuelController(
    @JvmField var duel: Any? = null,
        ) : b, a61, s_2, e_2 {


    /**
     * Runs only for effect 559. Every named card in place 1 goes to place 0, the cards are
     * shuffled, then cards in place 0 return to place 1. With 2 cards moved the waits add up to
     * 2*800 + 2600 + 2*800 + 2000 = 7800 ms before proceed().
     */
    suspend fun handleEffect559() {

        // Throws if duel is null or not a BrivoLor. Every handler in this class casts the same way.
        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 559) {

            var monsters2 = 0

            // This count uses the array's own length, while the loops below use a fixed 60.
            val xSize2 = duel.getPpla().size

            //counts the cards in place 3 named like card 258
            for (k in 0 until xSize2) {
                if (duel.getPpla()[k]==3 && duel.getPlayerFlags()[k]==0) {
                    if (duel.getPlayerNames()[k] == duel.getCardNames()[258]) {
                        monsters2++
                    }
                }
            }

            // Counts the cards moved out, so the return loop can stop after the same number.
            var contRuiDepa =	0

            //moves every card in place 1 to place 0 and frees a hand slot for each
            for (k in 0 until 60) {
                // Indices 0 to 59 are read, so these arrays need at least 60 entries. Entries with
                // an empty name are skipped.
                if (duel.getPlayerNames()[k]!="" && duel.getPpla()[k]==1) {

                    duel.getPpla()[k]=0

                    // Clears the first hand slot holding a card (value above -1) and sets its
                    // handCards entry to 1. With no such slot the card still moves.
                    for (m in 0 until 60) {
                        if (duel.getHand()[m]>-1) {
                            duel.getHand()[m]=-1
                            duel.getHandCards()[m]=1
                            break
                        }
                    }

                    // Each card moved adds 800 ms, so 3 cards take 2.4 s before the shuffle.
                    delay(800)

                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    contRuiDepa++

                    duel.duelFragment5.postAction(22, k, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
            }
            // The shuffle runs after all cards have moved out and before any returns.
            duel.shuffleCards(1)

            delay(2600)

            //moves cards from place 0 back to place 1, as many as were moved out
            for (k in 0 until 60) {
                // Returning cards are taken in index order from every named card now in place 0,
                // so they need not be the ones that were moved out.
                if (duel.getPlayerNames()[k] !="" && duel.getPpla()[k]==0) {

                    duel.getPpla()[k]=1

                    for (m in 0 until 60) {
                        // Puts card index k in the first empty hand slot (negative value). With no
                        // empty slot the hand is left unchanged.
                        if (duel.getHand()[m]<0) {
                            duel.getHand()[m]=k
                            duel.getHandCards()[m]=1
                            break
                        }
                    }

                    delay(800)

                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    contRuiDepa--
                    duel.duelFragment5.postAction(22, k, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    // Stops once as many cards have come back as went out.
                    if (contRuiDepa==0) {break}
                }
            }

        } else {return}

        // Reached only for effect 559; other effects return before the reset and proceed().
        duel.resetBoardState(559)
        delay(2000)
        duel.gameDuelDialog.proceed()

    }


    /**
     * Runs only for effect 99. It takes 600 from playerPoints with no lower bound, so 400 becomes
     * -200. pointsDelta carries -600 while postAction is given 600.
     */
    suspend fun handleEffect99() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 99) {

            duel.pointsDelta = -600
            duel.playerPoints = duel.playerPoints - 600

            duel.launchTask()

            delay(100)

            duel.activeSlot = 10
            duel.resetFlag = 0
            duel.duelFragment5.postAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 600, "", 0, 0, 0, "")

        } else {return}

        duel.resetBoardState(99)

    }


    /**
     * Acts only when currentEffect is 257; any other value leaves the state unchanged.
     */
    fun handleEffect257() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 257) {
            duel.endAttackPhase(257)
        }

    }


    /**
     * Runs only for effect 566. Each of the five own and five rival selections below 60 toggles
     * its mark: 0 becomes 7 and any other value becomes 0. A mark changes only while its flag or
     * slot count is 0; otherwise it stays as it is.
     */
    fun handleEffect566() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 566) {

            //toggles the mark of each own selected card between 7 and 0
            for (p in 0 until 5) {

                // A value of 60 or more marks an empty selection and is skipped.
                if (duel.getMioValues()[p]<60) {

                    // fieldSpecs and tokens pick the arrays. Spec 1 needs place 2 in a Ppla array
                    // and spec 0 needs place 6 in a Popo array. Token 0 uses the first arrays and
                    // token 1 the Second ones, while specs 3 and 2 use the Third arrays whatever
                    // the token.
                    if (duel.getFieldSpecs()[p] == 1 && duel.getTokens()[p] == 0) {

                        if (duel.getPpla()[duel.getMioValues()[p]] == 2) {

                            if (duel.getPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getPlayerFlags()[duel.getMioValues()[p]] == 0){
                                duel.getPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 0 && duel.getTokens()[p] == 0) {

                        if (duel.getPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.cardCounters[duel.getMioValues()[p]] == 0 && duel.getSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.cardCounters[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.cardCounters[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 1 && duel.getTokens()[p] == 1) {

                        if (duel.getSecondPpla()[duel.getMioValues()[p]] == 2) {

                            if (duel.getSecondPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getSecondPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 0 && duel.getTokens()[p] == 1) {

                        if (duel.getSecondPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.getSecondCardCounters()[duel.getMioValues()[p]] == 0 && duel.getSecondSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 3) {

                        if (duel.getThirdPpla()[duel.getMioValues()[p]] == 2) {

                            if (duel.getThirdPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getThirdPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 2) {

                        if (duel.getThirdPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.getThirdCardCounters()[duel.getMioValues()[p]] == 0 && duel.getThirdSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getMioValues()[p]] = 7
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getMioValues()[p]] = 0
                                duel.duelFragment5.postAction(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }
                }

            }

            //the same toggle for the rival's selected cards
            for (p in 0 until 5) {

                if (duel.getRivalValues()[p]<60) {

                    // The rival side is mirrored. Spec 0 checks Ppla for place 6 and spec 1 checks
                    // Popo for place 2, the reverse of the own side. Spec 2 uses ThirdPpla and
                    // spec 3 uses ThirdPopo. Actions use code 9 with the spec passed through
                    // toRivalSpec.
                    if (duel.getRivalFieldSpecs()[p] == 0 && duel.getRivalTokens()[p] == 0) {

                        if (duel.getPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 1 && duel.getRivalTokens()[p] == 0) {

                        if (duel.getPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.cardCounters[duel.getRivalValues()[p]] == 0 && duel.getSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.cardCounters[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.cardCounters[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 0 && duel.getRivalTokens()[p] == 1) {

                        if (duel.getSecondPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getSecondPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getSecondPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 1 && duel.getRivalTokens()[p] == 1) {

                        if (duel.getSecondPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.getSecondCardCounters()[duel.getRivalValues()[p]] == 0 && duel.getSecondSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 2) {

                        if (duel.getThirdPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getThirdPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getThirdPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 3) {

                        if (duel.getThirdPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.getThirdCardCounters()[duel.getRivalValues()[p]] == 0 && duel.getThirdSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getRivalValues()[p]] = 7
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getRivalValues()[p]] = 0
                                duel.duelFragment5.postAction(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }
                }

            }

            // markedCard and markedTarget are reset to 60 and action 30 is posted only when a card
            // was marked.
            if (duel.markedCard < 60) {
                duel.markedCard = 60
                duel.markedTarget = 60
                duel.duelFragment5.postAction(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }

            duel.resetBoardState(566)

        }

    }


    /**
     * Runs for the seven attribute effects. Effect 253 matches no name, so s stays empty, but s1
     * keeps its "Fuego" default. As a result 253 prompts the same attribute as 160.
     */
    fun promptAttributeMonster() {

        val duel: BrivoLor = duel as BrivoLor

        val effect = duel.currentEffect

        if (effect == 131 || effect == 158 || effect == 159 || effect == 160 || effect == 188 || effect == 214 || effect == 253) {

            val messageState = duel.messageState

            if (messageState == 0) {

                var s = if (effect == 131) "Agua" else ""
                if (effect == 158) {
                    s = "Viento"
                }
                if (effect == 159) {
                    s = "Luz"
                }
                var s1 = "Fuego"
                if (effect == 160) {
                    s = "Fuego"
                }
                if (effect == 188) {
                    s = "Oscuridad"
                }
                if (effect == 214) {
                    s = "Tierra"
                }
                // Only 253 keeps the default; every other listed effect copies s.
                if (effect != 253) {
                    s1 = s
                }

                if (messageState == 0) {
                    // The translation of "Español" selects the language. Returned unchanged it
                    // picks Spanish, "Portugues" picks Portuguese, and anything else picks
                    // English. Only the English text passes s1 through translate; the other two
                    // insert the Spanish word as it is.
                    if (duel.translate("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo de $s1!")
                    } else if (duel.translate("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro $s1!")
                    } else {
                        duel.setCardText("Select a monster of ${duel.translate(s1)}!")
                    }

                    // The text is written only while messageState is 0. Setting it to 1 keeps
                    // later calls from writing it again or resetting the selection.
                    duel.messageState = 1
                }

                // 60 is the same empty value checked by the "< 60" tests above, since card indices
                // run 0 to 59.
                duel.getSelectedCards()[0] = 60
            }

        }

    }


    /**
     * Acts only when currentEffect is 258; any other value leaves the state unchanged.
     */
    fun handleEffect258() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 258) {
            duel.endAttackPhase(258)
        }
    }


    /**
     * Runs only for effect 568. It shows the discard prompt once, while messageState is 0, and
     * changes nothing else.
     */
    fun promptDiscardCost() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 568) {

            if (duel.messageState == 0) {

                if (duel.translate("Español").equals("Español")) {
                    duel.setCardText("Descarta 1 carta de tu mano para activar el efecto!")
                } else if (duel.translate("Español").equals("Portugues")) {
                    duel.setCardText("Descarte 1 carta da sua mão para ativar o efeito!")
                } else {
                    duel.setCardText("Discard 1 card from your hand to active the effect!")
                }

                duel.messageState = 1
            }

        }

    }


    /**
     * Runs for the listed type effects. Effects 154 and 254 match no name and fall back to
     * defaults: 154 ends with "Maquina" through s4, and 254 ends with "Insecto" through s1.
     */
    fun promptMonsterType() {

        val duel: BrivoLor = duel as BrivoLor

        val effect = duel.currentEffect

        if (effect == 39 || effect == 40 || effect == 41 || effect == 42 || effect == 43 || effect == 87 || effect == 88 || effect == 89 || effect == 90 || effect == 91
                || effect == 92 || effect == 93 || effect == 95 || effect == 96 || effect == 97 || effect == 154 || effect == 254) {

            val messageState = duel.messageState

            if (messageState == 0) {

                var s = if (effect == 39) "Guerrero" else ""
                if (effect == 40) {
                    s = "Bestia"
                }
                if (effect == 41) {
                    s = "Zombi"
                }
                if (effect == 42) {
                    s = "Lanzador de Conjuros"
                }
                if (effect == 43) {
                    s = "Agua"
                }
                if (effect == 87) {
                    s = "Demonio"
                }
                var s1 = "Insecto"
                if (effect == 88) {
                    s = "Insecto"
                }
                if (effect == 89) {
                    s = "Planta"
                }
                if (effect == 90) {
                    s = "Hada"
                }
                if (effect == 91) {
                    s = "Dragon"
                }
                if (effect == 92) {
                    s = "Trueno"
                }
                if (effect == 93) {
                    s = "Guerrero Bestia"
                }
                var s4 = "Maquina"
                if (effect == 95) {
                    s = "Maquina"
                }
                if (effect == 96) {
                    s = "Dinosaurio"
                }
                if (effect == 97) {
                    s = "Bestia Alada"
                }
                // s4 must be settled before s1 copies it. With these two steps reversed, every
                // effect other than 254 would show "Maquina".
                if (effect != 154) {
                    s4 = s
                }
                if (effect != 254) {
                    s1 = s4
                }

                if (messageState == 0) {
                    if (duel.translate("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo tipo $s1!")
                    } else if (duel.translate("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um tipo de monstro $s1!")
                    } else {
                        duel.setCardText("Select a monster type ${duel.translate(s1)}!")
                    }

                    duel.messageState = 1
                }

                duel.getSelectedCards()[0] = 60
            }

        }

    }


}
