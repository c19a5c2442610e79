package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import kotlinx.serialization.KSerializer
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import nl.adaptivity.xmlutil.serialization.o
import nl.adaptivity.xmlutil.serialization.q1
import nl.adaptivity.xmlutil.serialization.structure.e_2
import nl.adaptivity.xmlutil.serialization.structure.x_2
import nl.adaptivity.xmlutil.u_2

/**
 * Five untyped slots whose meaning depends on which constructor filled them; the step methods
 * below read only duel, cast to BrivoLor, so an instance whose duel holds anything else fails at
 * that cast.
 */
class DuelController : b, a61, s_2, e_2 {
    @JvmField
    var extra: Any? = null

    @JvmField
    var duel: Any? = null

    @JvmField
    var config: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var delegate: Any? = null

    /**
     * source and extra both receive context. delegate is created last and is handed this, so the
     * other four fields are already assigned by then.
     */
    constructor(
        components: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
        typeInfo: kotlin.reflect.jvm.internal.impl.load.java.lazy.g_2,
        context: kotlin.i_2
    ) {
        duel = components
        config = typeInfo
        source = context
        extra = context
        delegate = com.google.android.gms.internal.appset.e_2(this, typeInfo)
    }

    /**
     * Passes null for policy and serializer, leaving extra and delegate null.
     */
    constructor(descriptor: x_2, settings: q1, parent: u_2) : this(descriptor, settings, parent, null, null)

    constructor(descriptor: x_2, settings: q1, parent: u_2, policy: o?, serializer: KSerializer<*>?) {
        duel = descriptor
        config = settings
        source = parent
        extra = policy
        delegate = serializer
    }

    /**
     * All five fields stay null, so every step method fails at the cast of duel on such an
     * instance.
     */
    constructor()

    /**
     * Acts only when counterL2 is 172. For slotsL4 of 60 or more, the opponentEquip update and its
     * sendAction are skipped, since slotsL4 indexes that array, but resetBoardState(172) still
     * runs.
     */
    fun applyStatBoost() {
        with(duel as BrivoLor) {
            if (counterL2 == 172) {
                if (slotsL4 < 60) {
                    opponentEquip[slotsL4][34] = opponentEquip[slotsL4][34] + opponentSide
                    // The 34 passed here matches the opponentEquip column just updated.
                    duelFragment5.sendAction(
                        25,
                        0,
                        0,
                        0,
                        0,
                        0,
                        slotsL4,
                        0,
                        0,
                        34,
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
                resetBoardState(172)
            }
        }
    }

    /**
     * State 543 needs deaList[0] of at least the 8 named in the prompt. slotsR5 lets the step act
     * once, because both outcomes set it to 1.
     */
    fun handleSacrificeLevel8() {
        with(duel as BrivoLor) {
            if (counterL2 == 543) {
                if (slotsR5 == 0) {
                    // 60 is the value the code treats as no entry, as index guards use < 60. An
                    // empty entry therefore counts as 0 and fails the check.
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    // After that reset exactly one of the two checks holds: below 8 sets busy and
                    // shows the text, and 8 or more moves on to state 542.
                    if (deaList[0] < 8) {
                        busy = 1
                        // Only the exact strings Español and Portugues select those texts; any
                        // other value falls back to English.
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 8) {
                        nextState = 542
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * State 696. cont8 counts filled deaList entries and cont9 counts entries that block the
     * automatic path. Unless the automatic path applies, a yes/no question is shown instead.
     */
    fun handleReturnMonster() {
        with(duel as BrivoLor) {
            if (counterL2 == 696) {
                var cont8 = 0
                var cont9 = 0
                // Both indexes must be below 60 before they index mioValues, fieldSpecs, classes
                // and ca1opo.
                if (slotsL4 < 60 && slotsM4 < 60) {
                    // When getPower for slotsL4 exceeds that for slotsM4 and fieldCards[11] is -1,
                    // the card at slotsM4 is recorded in duelFragment7 and marked selected.
                    if (duelController.getPower(
                            slotsL4,
                            0,
                            0
                        ) > duelController.getPower(slotsM4, 1, 1) && fieldCards[11] == -1
                    ) {
                        duelFragment7.cardIndex = mioValues[slotsM4]
                        duelFragment7.cardZone = fieldSpecs[slotsM4]
                        duelFragment7.selected = 1
                    }
                    if (classes[slotsL4] == 1) {
                        if (ca1opo[slotsL4] < 60) {
                            if (estoken2[slotsL4] == 0) {
                                if (ancestorNames[ca1opo[slotsL4]].equals(stringTable[185])) {
                                    // effectActive is only ever set to 1 in this method, so a 1
                                    // left from before also enables the lookup below.
                                    duelFragment7.effectActive = 1
                                }
                            }
                        }
                    }
                    if (duelFragment7.effectActive == 1) {
                        if (fieldCards[11] == -1) {
                            // fieldSpecs picks the name table that the index refers to: 1
                            // playerNames, 3 midDeckNames, 0 ancestorNames, 2 deckFiles. Any other
                            // value leaves cardInfo unchanged.
                            if (fieldSpecs[slotsM4] == 1) {
                                duelFragment7.cardInfo =
                                    duelFragment6.getCardInfo(0, playerNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 3) {
                                duelFragment7.cardInfo =
                                    duelFragment6.getCardInfo(0, midDeckNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 0) {
                                duelFragment7.cardInfo =
                                    duelFragment6.getCardInfo(0, ancestorNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 2) {
                                duelFragment7.cardInfo =
                                    duelFragment6.getCardInfo(0, deckFiles[mioValues[slotsM4]])
                            }
                        }
                    }
                }
                for (k in deaList.indices) {
                    if (deaList[k] < 60) {
                        cont8++
                    }
                }

                for (k in mioValues.indices) {
                    if (mioValues[k] < 60) {
                        if (fieldSpecs[k] == 1) {
                            var pblo = duelFragment6.getCardId(playerNames[mioValues[k]])
                            // This condition is false only for a Dragon-type card while
                            // countOwnedSlots() is 0, when its id is not 109, 695 or 696. Only
                            // that case reaches the else and adds to cont9 directly.
                            if ((duelFragment6.getCardType(
                                    0,
                                    playerNames[mioValues[k]]
                                ) == "Bestia Divina" && (duelFragment6.getCardType(
                                    0,
                                    playerNames[mioValues[k]]
                                ) != "Bestia Divina" || duelFragment6.getCardId(playerNames[mioValues[k]]) == 656))
                                || duelFragment6.getCardType(
                                    0,
                                    playerNames[mioValues[k]]
                                ) != "Dragon" || countOwnedSlots() != 0 || pblo == 109 || pblo == 695 || pblo == 696
                            ) {
                                // For ids 109, 695 and 696, cont9 grows only if the card at
                                // slotsM4 is named stringTable[pblo] and either getPower for
                                // slotsL4 does not exceed that for slotsM4, or fieldCards[11] is
                                // 1.
                                if (pblo == 109 || pblo == 695 || pblo == 696) {
                                    if (slotsL4 < 60 && slotsM4 < 60) {
                                        for (l in 0..4) {
                                            if (mioValues[slotsM4] < 60) {
                                                if (fieldSpecs[slotsM4] == 1 && playerNames[mioValues[slotsM4]].equals(
                                                        stringTable[pblo]
                                                    ) && (duelController.getPower(
                                                        slotsL4,
                                                        0,
                                                        0
                                                    ) <= duelController.getPower(slotsM4, 1, 1)
                                                            || fieldCards[11] == 1)
                                                ) {
                                                    cont9++
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                cont9++
                            }
                        }
                        // Same rule as above, with ancestorNames used for fieldSpecs 0.
                        if (fieldSpecs[k] == 0) {
                            var pblo = duelFragment6.getCardId(ancestorNames[mioValues[k]])
                            if ((duelFragment6.getCardType(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) == "Bestia Divina" && (duelFragment6.getCardType(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) != "Bestia Divina" || duelFragment6.getCardId(
                                    ancestorNames[mioValues[k]]
                                ) == 656))
                                || duelFragment6.getCardType(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) != "Dragon" || countOwnedSlots() != 0 || pblo == 109 || pblo == 695 || pblo == 696
                            ) {
                                if (pblo == 109 || pblo == 695 || pblo == 696) {
                                    if (slotsL4 < 60 && slotsM4 < 60) {
                                        for (l in 0..4) {
                                            if (mioValues[slotsM4] < 60) {
                                                if (fieldSpecs[slotsM4] == 0 && ancestorNames[mioValues[slotsM4]].equals(
                                                        stringTable[pblo]
                                                    ) && (duelController.getPower(
                                                        slotsL4,
                                                        0,
                                                        0
                                                    ) <= duelController.getPower(slotsM4, 1, 1)
                                                            || fieldCards[11] == 1)
                                                ) {
                                                    cont9++
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                cont9++
                            }
                        }
                    }
                }

                // Walks mioValues.indices but reads ca1opo and classes, so both must be at least
                // as long as mioValues. Id 656 never counts here. Any other card counts unless it
                // is Dragon-type while countOwnedSlots() is not 0.
                for (k in mioValues.indices) {
                    if (ca1opo[k] < 60) {
                        if (classes[k] == 0) {
                            var pblo = duelFragment6.getCardId(playerNames[ca1opo[k]])
                            if (pblo != 656) {
                                if (duelFragment6.getCardType(
                                        0,
                                        playerNames[ca1opo[k]]
                                    ) == "Dragon" && countOwnedSlots() == 0
                                    || duelFragment6.getCardType(
                                        0,
                                        playerNames[ca1opo[k]]
                                    ) != "Dragon"
                                ) {
                                    cont9++
                                }
                            }
                        }
                        if (classes[k] == 1) {
                            var pblo = duelFragment6.getCardId(ancestorNames[ca1opo[k]])
                            if (pblo != 656) {
                                if (duelFragment6.getCardType(
                                        0,
                                        ancestorNames[ca1opo[k]]
                                    ) == "Dragon" && countOwnedSlots() == 0
                                    || duelFragment6.getCardType(
                                        0,
                                        ancestorNames[ca1opo[k]]
                                    ) != "Dragon"
                                ) {
                                    cont9++
                                }
                            }
                        }
                    }
                }

                // Automatic path: no prompt shown yet, cont9 at 0 and exactly two filled deaList
                // entries. Each filled one of the first two is sent to the graveyard tagged 696
                // before the attack phase ends and attackFlags is cleared.
                if (slotsR5 == 0 && cont9 < 1 && cont8 == 2) {
                    if (deaList[0] < 60) {
                        onCardSentToGraveyard(deaList[0], cardDeck[0], 696)
                    }
                    if (deaList[1] < 60) {
                        onCardSentToGraveyard(deaList[1], cardDeck[1], 696)
                    }
                    endAttackPhase(696)
                    attackFlags = 0
                } else {
                    if (slotsR5 == 0) {
                        pendingAction = 8
                        // The wording depends on which entry is 60: the first question for
                        // deaList[0], "another" for deaList[1] or deaList[2]. If none is 60, no
                        // text is set, yet slotsR5 still becomes 1.
                        if (deaList[0] == 60) {
                            if (getLanguage("Español") == "Español") {
                                setCardText("Quieres devolver un monstruo en el campo a la mano ?")
                            } else if (getLanguage("Español") == "Portugues") {
                                setCardText("Você quer retornar um monstro do campo para a sua mão ?")
                            } else {
                                setCardText("Do you want to return a monster on the field to your hand ?")
                            }
                        } else if (deaList[1] == 60 || deaList[2] == 60) {
                            if (getLanguage("Español") == "Español") {
                                setCardText("Quieres devolver otro monstruo en el campo a la mano ?")
                            } else if (getLanguage("Español") == "Portugues") {
                                setCardText("Deseja retornar outro monstro do campo para a sua mão ?")
                            } else {
                                setCardText("Do you want to return another monster on the field to your hand ?")
                            }
                        }
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    fun applyFlagEffect() {
        with(duel as BrivoLor) {
            if (counterL2 == 182) {
                // Sets entry 4 of fieldCards and sends action 23 carrying 4, then resets for 182.
                fieldCards[4] = 1
                duelFragment5.sendAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "")
                resetBoardState(182)
            }
        }
    }

    /**
     * Same flow as handleSacrificeLevel8 with a threshold of 7: state 545 moves on to 544.
     */
    fun handleSacrificeLevel7() {
        with(duel as BrivoLor) {
            if (counterL2 == 545) {
                if (slotsR5 == 0) {
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    if (deaList[0] < 7) {
                        busy = 1
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 7) {
                        nextState = 544
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * The question appears only when deaList[0] is 60. Even so, slotsR5 is set and startGameLoop
     * runs whenever slotsR5 was 0.
     */
    fun handleAddRedGadget() {
        with(duel as BrivoLor) {
            if (counterL2 == 709) {
                if (slotsR5 == 0) {
                    pendingAction = 8
                    if (deaList[0] == 60) {
                        if (getLanguage("Español") == "Español") {
                            setCardText("Quieres añadir a Artilugio Rojo de tu deck a tu mano ?")
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Deseja adicionar o Gadget Vermelho do seu baralho à sua mão ?")
                        } else {
                            setCardText("Do you want to add Red Gadget from your deck to your hand ?")
                        }
                    }
                    slotsR5 = 1
                    startGameLoop()
                }
            }
        }
    }

    /**
     * Shared by states 195, 335 and 682. It shows the prompt once and, unlike the steps around it,
     * does not call startGameLoop.
     */
    fun promptSelectOpponent() {
        with(duel as BrivoLor) {
            if (counterL2 == 195 || counterL2 == 335 || counterL2 == 682) {
                if (slotsR5 == 0) {
                    if (getLanguage("Español") == "Español") {
                        setCardText("Seleciona 1 monstruo de tu oponente")
                    } else if (getLanguage("Español") == "Portugues") {
                        setCardText("Selecione 1 monstro do seu oponente")
                    } else {
                        setCardText("Select a monster from your opponent")
                    }
                    slotsR5 = 1
                }
            }
        }
    }

    /**
     * Same as handleSacrificeLevel8 except that state 547 moves on to 546.
     */
    fun handleSacrificeLevel8Alt() {
        with(duel as BrivoLor) {
            if (counterL2 == 547) {
                if (slotsR5 == 0) {
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    if (deaList[0] < 8) {
                        busy = 1
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 8) {
                        nextState = 546
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * Same flow as handleAddRedGadget, for state 710.
     */
    fun handleAddYellowGadget() {
        with(duel as BrivoLor) {
            if (counterL2 == 710) {
                if (slotsR5 == 0) {
                    pendingAction = 8
                    if (deaList[0] == 60) {
                        if (getLanguage("Español") == "Español") {
                            setCardText("Quieres añadir a Artilugio Amarillode tu deck a tu mano ?")
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Deseja adicionar o Gadget Amarelo do seu baralho à sua mão ?")
                        } else {
                            setCardText("Do you want to add Yellow Gadget from your deck to your hand ?")
                        }
                    }
                    slotsR5 = 1
                    startGameLoop()
                }
            }
        }
    }
}
