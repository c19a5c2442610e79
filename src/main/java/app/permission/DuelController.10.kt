package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.internal.ads.a61
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.g_2

/**
 * duel must be assigned before any call. The prompt methods cast it to BrivoLor and the interface
 * methods cast it to g3, so an object of the wrong type fails with ClassCastException.
 */
class DuelController : com.google.android.datatransport.runtime.dagger.internal.b, a61, s_2,
    nl.adaptivity.xmlutil.serialization.structure.e_2 {
    lateinit var duel: Any

    /**
     * Each prompt method is gated on counterL2 and on slotsR5 being 0. Setting slotsR5 to 1 shows
     * the prompt only once per step.
     */
    fun promptSacrificePetitMoth() {
        with(duel as BrivoLor) {
            if ((counterL2 == 491 || counterL2 == 492 || counterL2 == 493) && slotsR5 == 0) {
                // 60 marks an unset entry. Treating it as 0 means nothing is sacrificed yet, so
                // the prompt below is shown.
                if (deaList[0] == 60)
                    deaList[0] = 0
                if (deaList[0] < 1) {
                    busy = 1
                    // Any languageValue result other than "Español" or "Portugues" falls back to
                    // English.
                    if (languageValue("Español") == "Español") {
                        setCardText("Debes sacrificar a 'Petit Moth' en tu campo!")
                        startGameLoop()
                    } else if (languageValue("Español") == "Portugues") {
                        setCardText("Você deve sacrificar 'Petit Moth' em seu campo!")
                        startGameLoop()
                    } else {
                        setCardText("You must sacrifice 'Petit Moth' in your field!")
                        startGameLoop()
                    }
                    slotsR5 = 1
                }
                // This cannot run in the same call as the prompt, because the prompt leaves
                // deaList[0] unchanged. Once a sacrifice is recorded, the pending result is the
                // same code that gated this step.
                if (deaList[0] >= 1) {
                    pendingResult = counterL2
                    startGameLoop()
                    slotsR5 = 1
                }
            }
        }
    }

    fun promptDiscardLevel8() {
        with(duel as BrivoLor) {
            // Only shown while deaList[0] is still unset (60).
            if (counterL2 == 654 && slotsR5 == 0 && deaList[0] == 60) {
                if (languageValue("Español") == "Español")
                    setCardText("Descarta una carta de monstruo de nivel 8 de tu mano!")
                else if (languageValue("Español") == "Portugues")
                    setCardText("Descarte uma carta de monstro de nível 8 da sua mão!")
                else
                    setCardText("Discard a level 8 monster card from your hand!")
                slotsR5 = 1
            }
        }
    }

    /**
     * Passes the call to duel unchanged, as k and l do.
     */
    override fun j(name: g_2, value: Any?) =
        (duel as androidx.appcompat.widget.g3).j(name, value)

    fun promptSelectPetitMoth() {
        with(duel as BrivoLor) {
            if (counterL2 == 494 && slotsR5 == 0) {
                if (languageValue("Español") == "Español") {
                    setCardText("Seleciona a Petit Moth !")
                } else if (languageValue("Español") == "Portugues") {
                    setCardText("Selecione um Petit Moth!")
                } else {
                    setCardText("Select a Petit Moth !")
                }
                slotsR5 = 1
            }
        }
    }

    fun addMatchingMonster667() {
        with(duel as BrivoLor) {
            if (counterL2 == 667) {
                var matchSlot = 60
                for (i in 0..19) {
                    // The !! throws if the name entry is null, whereas addMatchingMonster668
                    // checks for null first.
                    if (cadena[i] < 60 && cardCodes[i] == 1 && playerNames[cadena[i]]!! != "" &&
                        playerNames[cadena[i]] == stringTable[667]
                    ) {
                        matchSlot = cadena[i]
                        break
                    }
                }
                // Place the match in the first free effect slot
                for (k in 0..9) {
                    if (activeEffects[k][0] == 60) {
                        // If no chain entry matched, matchSlot is still 60, so this slot keeps
                        // reading as free while its second field becomes 1.
                        activeEffects[k][0] = matchSlot
                        activeEffects[k][1] = 1
                        break
                    }
                }
                // Runs even when all ten effect slots were taken and nothing was recorded.
                endAttackPhase(667)
            }
        }
    }

    override fun k(classId: c_2, name: g_2): s_2? =
        (duel as androidx.appcompat.widget.g3).k(classId, name)

    /**
     * Runs in two stages. While slotsR5 is 0 it shows the prompt. While countLimit is not -1 it
     * applies the chosen effect once deaList[0] is 60; both stages can run in the same call.
     */
    fun resolveTargetEffect() {
        with(duel as BrivoLor) {
            if (counterL2 == 497) {
                if (slotsR5 == 0) {
                    var matchSelected = false
                    run {
                        for (k in 0..59) {
                            // One eligible monster is enough to offer a choice. The arrays tested
                            // under k < 10 and k < 15 are only read for those first indices, even
                            // though k runs up to 59.
                            if ((ppla[k] == 2 && playerFlags[k] == 0) || (popo[k] == 6 && slotCounts[k] == 0) ||
                                (k < 10 && ((tokenSlots[k] > -1 && tkpPlayers[k] == 2 && tokenPlacesC[k] == 0) ||
                                        (canPlay[k] > -1 && tokenPlacesD[k] == 6 && tkfopo[k] == 0))) ||
                                (k < 15 && ((playerLaneFlags[k] == 2 && cardRanks[k] == 0) || (popof[k] == 6 && slotCountsB[k] == 0)))
                            ) {
                                matchSelected = true
                                break
                            }
                        }
                    }
                    // 1: pick a monster, 2: choose which effect to activate
                    var promptText = if (matchSelected) 1 else 0
                    // If slotsL4 holds a selection but no monster is eligible, countLimit becomes
                    // 0 and the block below goes straight to the reset path.
                    if (slotsL4 < 60) {
                        if (matchSelected)
                            promptText = 2
                        else
                            countLimit = 0
                    }
                    when {
                        languageValue("Español") == "Español" -> {
                            if (promptText == 1)
                                setCardText("Selecciona a un monstruo tuyo")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("activa cualquier efecto! \n 1) Cambiar a defensa monstruo atacante \n 2) Aumentar ATK a un monstruo tuyo que eligas \n 3) Ambos efectos")
                            }
                        }
                        languageValue("Español") == "Portugues" -> {
                            if (promptText == 1)
                                setCardText("Selecione seu monstro")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("ative qualquer efeito! \n 1) Mude o monstro atacante para defesa \n 2) Aumente o ATK de um monstro de sua escolha \n 3) Ambos os efeitos")
                            }
                        }
                        else -> {
                            if (promptText == 1)
                                setCardText("Select a monster of yours")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("activate any effect! \n 1) Switch to attacking monster defense \n 2) Increase ATK to a monster of your choice \n 3) Both effects")
                            }
                        }
                    }
                    slotsR5 = 1
                    startGameLoop()
                }
                // countLimit -1 means no effect choice is pending.
                if (countLimit != -1) {
                    if (deaList[0] == 60) {
                        if (countLimit == 0 || countLimit == 2) {
                            var slotFieldId = 60
                            var slotOwner = 1
                            // A field id of 60 means nothing was selected. So the branches below
                            // only run when slotsL4 holds an index below 60, which keeps
                            // estoken2[slotsL4] in range.
                            if (slotsL4 < 60) {
                                slotFieldId = ca1opo[slotsL4]
                                slotOwner = classes[slotsL4]
                            }
                            if (slotFieldId < 60) {
                                // Each branch only fires while its counter is still 0, so a
                                // repeated pass over the same field id never applies the 7 again
                                // or sends the event again.
                                if (slotOwner == 1 && estoken2[slotsL4] == 0 && popo[slotFieldId] == 2 && cardCounters[slotFieldId] == 0) {
                                    cardCounters[slotFieldId] = 7
                                    slotCounts[slotFieldId] = 0
                                    activeSlot = 9
                                    resetFlag = 0
                                    // Up to five positions in ca1opo can map to the same field id,
                                    // and every one owned by the same class gets its own event.
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 1)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                if (slotOwner == 0 && estoken2[slotsL4] == 0 && ppla[slotFieldId] == 6 && playerCardCounters[slotFieldId] == 0) {
                                    playerCardCounters[slotFieldId] = 7
                                    playerFlags[slotFieldId] = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 0)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Owners 0 and 1 each have a separate branch for estoken2 equal to
                                // 1. The branches for owners 2 and 3 do not read estoken2.
                                if (slotOwner == 1 && estoken2[slotsL4] == 1 && tokenPlacesD[slotFieldId] == 2 && bottomSlotCosts[slotFieldId] == 0) {
                                    bottomSlotCosts[slotFieldId] = 7
                                    tkfopo[slotFieldId] = 0
                                    activeSlot = 9
                                    resetFlag = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 1)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                if (slotOwner == 0 && estoken2[slotsL4] == 1 && tkpPlayers[slotFieldId] == 6 && tokenPlace[slotFieldId] == 0) {
                                    tokenPlace[slotFieldId] = 7
                                    tokenPlacesC[slotFieldId] = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 0)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                if (slotOwner == 3 && popof[slotFieldId] == 2 && topIndexes[slotFieldId] == 0) {
                                    topIndexes[slotFieldId] = 7
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 3)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                if (slotOwner == 2 && playerLaneFlags[slotFieldId] == 6 && playerLaneCounters[slotFieldId] == 0) {
                                    playerLaneCounters[slotFieldId] = 7
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 2)
                                            duelFragment5.sendEvent(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Both selection markers go back to 60 before event 30 goes out.
                                slotsL4 = 60
                                slotsM4 = 60
                                duelFragment5.sendEvent(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                            // Setting deaList[0] to 1 stops this block from running again until it
                            // is put back to 60.
                            deaList[0] = 1
                            slotsL4 = 60
                            // Choice 3 reopens the prompt for a second pick, which the branch at
                            // the end shows once.
                            if (countLimit == 2)
                                slotsR5 = 0
                        }
                    }
                    // countLimit 0 finishes the effect. The board is reset, busy is cleared, and
                    // every marker returns to its idle value: -1 for countLimit, 60 for
                    // deaList[0], 0 for slotsR5.
                    if (countLimit == 0) {
                        resetBoardState(497)
                        busy = 0
                        countLimit = -1
                        deaList[0] = 60
                        slotsR5 = 0
                    } else if (countLimit == 2 && deaList[0] == 1) {
                        if (slotsR5 == 0) {
                            when {
                                languageValue("Español") == "Español" -> setCardText("Selecciona a un monstruo tuyo")
                                languageValue("Español") == "Portugues" -> setCardText("Selecione um monstro seu")
                                else -> setCardText("Select a monster of yours")
                            }
                            slotsR5 = 1
                            startGameLoop()
                        }
                    }
                }
            }
        }
    }

    fun addMatchingMonster668() {
        with(duel as BrivoLor) {
            if (counterL2 == 668) {
                var matchSlot = 60
                for (i in 0..19) {
                    if (cadena[i] < 60 && cardCodes[i] == 1 && playerNames[cadena[i]] != null &&
                        playerNames[cadena[i]] != "" && playerNames[cadena[i]] == stringTable[668]
                    ) {
                        matchSlot = cadena[i]
                        break
                    }
                }
                // Place the match in the first free effect slot
                for (k in 0..9) {
                    if (activeEffects[k][0] == 60) {
                        activeEffects[k][0] = matchSlot
                        activeEffects[k][1] = 1
                        break
                    }
                }
                endAttackPhase(668)
            }
        }
    }

    override fun l(name: g_2, classId: c_2, name2: g_2) =
        (duel as androidx.appcompat.widget.g3).l(name, classId, name2)

    fun selectMagnetWarrior() {
        with(duel as BrivoLor) {
            if (counterL2 == 503) {
                var found = false
                var hasEquip = false
                for (i in 0..19) {
                    if (cadena[i] < 60 && cardCodes[i] == 1 && cardCopies[i] == 1 &&
                        playerNames[cadena[i]] == stringTable[503] && ppla[cadena[i]] == 1
                    ) {
                        found = true
                        break
                    }
                }
                for (i in 0..19) {
                    if ((cadena[i] < 60 && cardCodes[i] == 1 && cardCopies[i] == 1 &&
                                playerNames[cadena[i]] == stringTable[503] &&
                                (ppla[cadena[i]] == 2 || ppla[cadena[i]] == 5)) ||
                        (cadena[i] < 60 && cardCodes[i] == 0 && cardCopies[i] == 1 &&
                                ancestorNames[cadena[i]] == stringTable[503] &&
                                (popo[cadena[i]] == 6 || popo[cadena[i]] == 5))
                    ) {
                        hasEquip = true
                        break
                    }
                }
                if (slotsR5 == 0) {
                    when {
                        // hasEquip outranks found: when both are true, only the Valkyrion branch
                        // runs.
                        found && !hasEquip -> {
                            when {
                                // The three warriors are collected in order into deaList[0], [1]
                                // and [2]. The prompt asks for the first one still at 60, and only
                                // when all three are set does 503 become the pending result.
                                deaList[0] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Alfa el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Alpha, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Alpha the Magnetic Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                                deaList[1] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Beta el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Beta, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Beta the Magnetic Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                                deaList[2] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Gamma el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Gamma, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Gamma the Magnet Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                            }
                            if (deaList[0] < 60 && deaList[1] < 60 && deaList[2] < 60) {
                                pendingResult = 503
                                slotsR5 = 1
                            }
                        }
                        hasEquip -> {
                            if (deaList[0] == 60) {
                                when {
                                    languageValue("Español") == "Español" -> setCardText("Seleciona a Valkyrion el Guerrero Magno en tu campo!")
                                    languageValue("Español") == "Portugues" -> setCardText("Selecione Valkyrion, o Grande Guerreiro, em seu campo!")
                                    else -> setCardText("Select Valkyrion the Magna Warrior in your field!")
                                }
                                slotsR5 = 1
                            } else if (deaList[1] == 0) {
                                pendingResult = 500
                                slotsR5 = 1
                            } else if (deaList[1] == 1) {
                                pendingResult = 501
                                slotsR5 = 1
                            } else if (deaList[1] == 2) {
                                pendingResult = 502
                                slotsR5 = 1
                            }
                        }
                    }
                }
            }
        }
    }

    fun selectEarthMonsterFromGraveyard() {
        with(duel as BrivoLor) {
            if (counterL2 == 669 && slotsR5 == 0) {
                slotsR5 = 1
                when {
                    languageValue("Español") == "Español" -> setCardText("Seleciona un monstruo Tierra del cementerio !")
                    languageValue("Español") == "Portugues" -> setCardText("Selecione um monstro Terra do Cemitério !")
                    else -> setCardText("Select a Earth monster from the Graveyard !")
                }
                duelStore.refresh()
                showCardDetails(0, 0, 0)
                startGameLoop()
            }
        }
    }


}
