package app.permission

import com.brivolor.maallasia.BingoCard
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.GameState
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

// Duel-state handlers for effects 375, 378, 599 and 604/605,
// plus the save routine that writes the duel's data to JSON files.
class DuelController : b, a61, s_2, e_2 {

    /**
     * Every handler casts this to BrivoLor on entry, so it must be set before any of them runs. A
     * null value or any other type makes the cast throw.
     */
    var duel: Any? = null
    var cardsB: Any? = null
    var serializer: Any? = null

    fun resolveEffect599() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 599) {
            duelManager.fieldCards[17] = 1
            // The value 17 in this event matches the fieldCards index set just above. Keep the two
            // in step if either changes.
            duelManager.duelFragment5.sendEvent(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 17, 0, "")
            duelManager.resetBoardState(599)
        }
    }

    fun getGameState(): GameState {
        // If serializer is null, this throws UninitializedPropertyAccessException. A non-null
        // value of another type fails the cast instead.
        return serializer as GameState?
            ?: throw UninitializedPropertyAccessException("lateinit property mydata6 has not been initialized")
    }

    fun resolveEffect375() {
        val duelManager = duel as BrivoLor
        val specialGrid = duelManager.boardHeight
        if (duelManager.counterL2 == 375) {
            // On the first call slotsR5 goes to 1 and the loop starts. promptEffect becomes 375
            // only while no answer has been given, which is when countLimit is -1.
            if (duelManager.slotsR5 == 0) {
                if (duelManager.countLimit == -1) {
                    duelManager.promptEffect = 375
                }
                duelManager.slotsR5 = 1
                duelManager.startGameLoop()
            }
            // While countLimit is still -1, nothing resolves. A later call, made after an answer
            // is set, does the work below.
            if (duelManager.countLimit != -1) {
                duelManager.promptEffect = -1
                when (duelManager.countLimit) {
                    0 -> {
                        duelManager.promptEffect = -1
                        for (j in 0..74) {
                            // Branch 0 sets card state 0 and, when hasLifeInField(0) is 1, also
                            // sends event 59 for the slot. Branch 1 sets state 7 and sends no
                            // event 59. Apart from that the two branches match.
                            if (duelManager.cardEntries[j] == 1 && duelManager.cemente[j] < 60) {
                                // walk the chain from its newest link backwards
                                for (z in 0..19) {
                                    // The chain is read from index 19 down to 0. A link qualifies
                                    // only if it is filled (below 60), has type and code 1, holds
                                    // a card named effectNames[375], and shares its name with this
                                    // graveyard card. The cemente[j] < 60 test above keeps the
                                    // playerNames index in range.
                                    if (duelManager.cadena[19 - z] < 60 && duelManager.chainTypes[19 - z] == 1 && duelManager.cardCodes[19 - z] == 1 && duelManager.playerNames[duelManager.cadena[19 - z]] == duelManager.effectNames[375] && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.cadena[19 - z]]) {
                                        duelManager.ppla[duelManager.cemente[j]] = 2
                                        duelManager.playerFlags[duelManager.cemente[j]] = 0
                                        duelManager.cardStates[duelManager.cemente[j]] = 0
                                        // first free field slot (60 marks an empty slot)
                                        for (d in 0..4) {
                                            if (duelManager.mioValues[d] == 60) {
                                                duelManager.mioValues[d] = duelManager.cemente[j]
                                                duelManager.fieldSpecs[d] = 1
                                                if (duelManager.hasLifeInField(0) == 1) {
                                                    duelManager.effectIds[d] = 1
                                                    duelManager.duelFragment5.sendEvent(
                                                        59,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        d,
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
                                                duelManager.duelFragment5.sendEvent(
                                                    5,
                                                    duelManager.mioValues[d],
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    d,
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
                                                for (j4 in 0..specialGrid - 1) {
                                                    duelManager.boardGrid[d][j4] = 0
                                                }
                                                duelManager.attackValues2[d] = 1
                                                break
                                            }
                                        }
                                        duelManager.cemente[j] = 60
                                        duelManager.activeSlot = 5
                                        duelManager.resetFlag = 0
                                        // This break leaves only the chain loop, so the j loop
                                        // goes on. Every qualifying graveyard entry in this pass
                                        // is returned to the field, each one taking the next free
                                        // slot.
                                        break
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        duelManager.promptEffect = -1
                        for (j in 0..74) {
                            if (duelManager.cardEntries[j] == 1 && duelManager.cemente[j] < 60) {
                                for (z in 0..19) {
                                    if (duelManager.cadena[19 - z] < 60 && duelManager.chainTypes[19 - z] == 1 && duelManager.cardCodes[19 - z] == 1 && duelManager.playerNames[duelManager.cadena[19 - z]] == duelManager.effectNames[375] && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.cadena[19 - z]]) {
                                        duelManager.ppla[duelManager.cemente[j]] = 2
                                        duelManager.playerFlags[duelManager.cemente[j]] = 0
                                        duelManager.cardStates[duelManager.cemente[j]] = 7
                                        for (d in 0..4) {
                                            if (duelManager.mioValues[d] == 60) {
                                                duelManager.mioValues[d] = duelManager.cemente[j]
                                                duelManager.fieldSpecs[d] = 1
                                                duelManager.duelFragment5.sendEvent(
                                                    5,
                                                    duelManager.mioValues[d],
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    d,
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
                                                for (j4 in 0..specialGrid - 1) {
                                                    duelManager.boardGrid[d][j4] = 0
                                                }
                                                duelManager.attackValues2[d] = 1
                                                break
                                            }
                                        }
                                        duelManager.cemente[j] = 60
                                        duelManager.activeSlot = 5
                                        duelManager.resetFlag = 0
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // move the next graveyard card down into an emptied slot
                for (j in 0..74) {
                    // The j < 74 test keeps j + 1 inside the 75 entries. One pass closes a single
                    // gap completely, because each move leaves the next index empty for the
                    // following step. For example [4, 60, 9, 12, 60…] becomes [4, 9, 12, 60, 60…].
                    // cardEntries moves with cemente so the two arrays stay paired by index.
                    if (duelManager.cemente[j] == 60 && j < 74) {
                        if (duelManager.cemente[j + 1] < 60) {
                            duelManager.cemente[j] = duelManager.cemente[j + 1]
                            duelManager.cardEntries[j] = duelManager.cardEntries[j + 1]
                            duelManager.cemente[j + 1] = 60
                        }
                    }
                }
                // Setting countLimit back to -1 and slotsR5 back to 0 lets the next 375 trigger
                // prompt again.
                duelManager.endAttackPhase(375)
                duelManager.busy = 0
                duelManager.countLimit = -1
                duelManager.slotsR5 = 0
            }
        }
    }

    fun showGraveyardPrompt() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 604) {
            // slotsR5 set to 1 means the prompt and refresh run once, until slotsR5 is cleared
            // again.
            if (duelManager.slotsR5 == 0) {
                duelManager.slotsR5 = 1
                // Only the exact strings "Español" and "Portugues" select a translation; any other
                // value shows English.
                if (duelManager.getLanguage("Español").equals("Español")) {
                    duelManager.setCardText("Eligue 1 carta del cementerio!")
                } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                    duelManager.setCardText("Escolha 1 carta do cemitério!")
                } else {
                    duelManager.setCardText("Select one card from your Graveyard")
                }

                duelManager.cardGroupIds = 0
                duelManager.duelStore.refresh()
                duelManager.showCardDetails(0, 0, 0)
                duelManager.startGameLoop()
            }
        }
    }

    fun getDecks(): Array<BingoCard> {
        @Suppress("UNCHECKED_CAST")
        return cardsB as Array<BingoCard>?
            ?: throw UninitializedPropertyAccessException("lateinit property mydecks has not been initialized")
    }

    fun resolveEffect378() {
        val duelManager = duel as BrivoLor
        val specialGrid = duelManager.boardHeight
        if (duelManager.counterL2 == 378) {
            for (j in duelManager.mioValues.indices) {
                val item = duelManager.mioValues[j]
            }
            duelManager.slotsL4 = 60
            for (j in 0..74) {
                // trapZone[0] selects the graveyard and card kind. Kinds 1 and 3 use cemente with
                // cardEntries, and kinds 0 and 2 use cemente2 with sortedIndexes. A card qualifies
                // when its name matches the card at fieldCards[10]. The break at the end of each
                // branch leaves the j loop, so at most one card returns per call.
                if (duelManager.cardEntries[j] == 1 && duelManager.trapZone[0] == 1 && duelManager.cemente[j] < 60 && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.fieldCards[10]]) {
                    duelManager.ppla[duelManager.cemente[j]] = 2
                    duelManager.playerFlags[duelManager.cemente[j]] = 0
                    // The state copied from trapZone[1] becomes the card's starting state. It is
                    // also passed in event 5 below.
                    duelManager.cardStates[duelManager.cemente[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente[j]
                            duelManager.fieldSpecs[z] = 1
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.duelFragment5.sendEvent(5, duelManager.mioValues[z], 1, 0, 0, duelManager.cardStates[duelManager.cemente[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.duelFragment5.sendEvent(17, duelManager.mioValues[z], 1, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            // A returned card named effectNames[453] gets attack value 2; every
                            // other kind-1 card gets 1.
                            if (duelManager.playerNames[duelManager.mioValues[z]] == duelManager.effectNames[453]) {
                                duelManager.attackValues2[z] = 2
                            } else {
                                duelManager.attackValues2[z] = 1
                            }
                            break
                        }
                    }
                    duelManager.cemente[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.cardEntries[j] == 3 && duelManager.trapZone[0] == 3 && duelManager.cemente[j] < 60 && duelManager.midDeckNames[duelManager.cemente[j]] == duelManager.midDeckNames[duelManager.fieldCards[10]]) {
                    duelManager.playerLaneFlags[duelManager.cemente[j]] = 2
                    duelManager.slotCounts[duelManager.cemente[j]] = 0
                    duelManager.cardStates3[duelManager.cemente[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente[j]
                            duelManager.fieldSpecs[z] = 3
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.duelFragment5.sendEvent(5, duelManager.mioValues[z], 3, 0, 0, duelManager.cardStates3[duelManager.cemente[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.duelFragment5.sendEvent(17, duelManager.mioValues[z], 3, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            break
                        }
                    }
                    duelManager.cemente[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.sortedIndexes[j] == 0 && duelManager.trapZone[0] == 0 && duelManager.cemente2[j] < 60 && duelManager.ancestorNames[duelManager.cemente2[j]] == duelManager.ancestorNames[duelManager.fieldCards[10]]) {
                    duelManager.popo[duelManager.cemente2[j]] = 6
                    duelManager.slotCountsA[duelManager.cemente2[j]] = 0
                    duelManager.cardCounters[duelManager.cemente2[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente2[j]
                            duelManager.fieldSpecs[z] = 0
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.duelFragment5.sendEvent(5, duelManager.mioValues[z], 0, 0, 0, duelManager.cardCounters[duelManager.cemente2[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.duelFragment5.sendEvent(17, duelManager.mioValues[z], 0, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            // Kind 0 only writes attackValues2 on a name match and otherwise
                            // leaves the slot's previous value.
                            if (duelManager.ancestorNames[duelManager.mioValues[z]] == duelManager.effectNames[453]) {
                                duelManager.attackValues2[z] = 2
                            }
                            break
                        }
                    }
                    duelManager.cemente2[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.sortedIndexes[j] == 2 && duelManager.trapZone[0] == 2 && duelManager.cemente2[j] < 60 && duelManager.deckFiles[duelManager.cemente2[j]] == duelManager.deckFiles[duelManager.fieldCards[10]]) {
                    duelManager.popof[duelManager.cemente2[j]] = 6
                    duelManager.slotCountsB[duelManager.cemente2[j]] = 0
                    duelManager.topIndexes[duelManager.cemente2[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente2[j]
                            duelManager.fieldSpecs[z] = 2
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.duelFragment5.sendEvent(5, duelManager.mioValues[z], 2, 0, 0, duelManager.topIndexes[duelManager.cemente2[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.duelFragment5.sendEvent(17, duelManager.mioValues[z], 2, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            break
                        }
                    }
                    duelManager.cemente2[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                }
            }

            // move the next card of each graveyard down into an emptied slot
            for (j in 0..74) {
                if (duelManager.cemente[j] == 60 && j < 74) {
                    if (duelManager.cemente[j + 1] < 60) {
                        duelManager.cemente[j] = duelManager.cemente[j + 1]
                        duelManager.cardEntries[j] = duelManager.cardEntries[j + 1]
                        duelManager.cemente[j + 1] = 60
                    }
                }
            }

            for (j in 0..74) {
                if (duelManager.cemente2[j] == 60 && j < 74) {
                    if (duelManager.cemente2[j + 1] < 60) {
                        duelManager.cemente2[j] = duelManager.cemente2[j + 1]
                        duelManager.sortedIndexes[j] = duelManager.sortedIndexes[j + 1]
                        duelManager.cemente2[j + 1] = 60
                    }
                }
            }
            if (duelManager.slotsL4 < 60 && duelManager.slotsM4 == 60) {
                duelManager.slotsL4 = 60
                duelManager.duelFragment5.sendEvent(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }
            duelManager.resetBoardState(378)
            // fieldCards[10] and both trapZone entries go back to their empty markers. The 10 in
            // the event below matches this index.
            duelManager.fieldCards[10] = -1
            duelManager.trapZone[0] = 60
            duelManager.trapZone[1] = 60
            duelManager.duelFragment5.sendEvent(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 10, 0, "")
        }
    }

    /**
     * This is a suspend function because of delay(), so it must be called from a coroutine.
     */
    suspend fun resolveEffect605() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 605) {
            var countCards = 0
            // Only card ids 0..59 are counted: those named effectNames[605] whose ppla is still 0.
            for (j in 0..59) {
                if (duelManager.playerNames[j] == duelManager.effectNames[605]) {
                    if (duelManager.ppla[j] == 0) {
                        countCards += 1
                    }
                }
            }

            // deaList[0] of 60 means the first stage has not run yet. Clearing slotsR5 forces that
            // stage to run even if a prompt was shown earlier.
            if (duelManager.deaList[0] == 60) {
                duelManager.slotsR5 = 0
            }

            if (duelManager.slotsR5 == 0) {
                if (duelManager.deaList[0] == 60) {
                    // Both counters drop by 500, and event 20 carries the same 500. Keep all three
                    // equal.
                    duelManager.countC5 = -500
                    duelManager.counterM4 = duelManager.counterM4 - 500
                    duelManager.launchTask()
                    // Execution pauses 100 ms after launchTask before the field updates and event
                    // 20 are sent.
                    delay(100L)
                    duelManager.activeSlot = 10
                    duelManager.resetFlag = 0
                    duelManager.duelFragment5.sendEvent(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "", 0, 0, 0, "")
                    // Marking deaList[0] keeps the 500 deduction to once per resolution. When no
                    // candidates exist, the attack phase ends at once.
                    duelManager.deaList[0] = 1
                    if (countCards == 0) {
                        duelManager.endAttackPhase(605)
                    }
                }
                if(countCards > 0) {
                    duelManager.pendingAction = 8
                    // deaList[1] of 60 selects the first-time wording; any other value asks about
                    // "another" card.
                    if (duelManager.deaList[1] == 60) {
                        if (duelManager.getLanguage("Español").equals("Español")) {
                            duelManager.setCardText("Quieres añadir Germen Gigante de tu deck a tu campo en ATK?")
                        } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                            duelManager.setCardText("Quer adicionar Giant Germ do seu deck à sua campo in ATK?")
                        } else {
                            duelManager.setCardText("Do you want to add Giant Germs from your deck to your field in ATK?")
                        }

                    } else if (countCards > 0) {
                        if (duelManager.getLanguage("Español").equals("Español")) {
                            duelManager.setCardText("Quieres añadir otro Germen Gigante de tu deck a tu campo en ATK?")
                        } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                            duelManager.setCardText("Quer adicionar outro Giant Germ do seu deck à sua campo in ATK?")
                        } else {
                            duelManager.setCardText("Do you want to add another Giant Germs from your deck to your field in ATK?")
                        }
                    }

                    duelManager.slotsR5 = 1
                    duelManager.startGameLoop()
                }
            }
        }
    }

    fun saveData(player: Int) {
        val duelManager = duel as BrivoLor
        try {
            // copy the zone levels, clamped to 0..9
            for (i in duelManager.trunk.counts.indices) {
                // Values are clamped to 0..9, so 4 stays 4, -3 becomes 0 and 12 becomes 9. Any
                // exception is only printed, and the save continues.
                if (duelManager.zoneLevels[i] >= 0 && duelManager.zoneLevels[i] < 9) {
                    duelManager.trunk.counts[i] = duelManager.zoneLevels[i]
                } else if (duelManager.zoneLevels[i] < 0) {
                    duelManager.trunk.counts[i] = 0
                } else {
                    duelManager.trunk.counts[i] = 9
                }
            }
        } catch (e: java.lang.Exception) {
            println("variableTojson Error: " + e.message)
        }



        // This runs after the clamp, so the clamped counts are already in trunk when state is
        // applied and serialized.
        applyJsonState(player)

        val gson = Gson()

        // player selects both the file and the object written. For example 37 writes decks[1] to
        // "dduelpro37.json", and 3 writes trunk to "dduelpro3.json". Any other value leaves the
        // text empty, so the file is written with no content.
        var nombreJSON: String = "dduelpro$player.json"
        var jsonVectorVar: String = ""
        if (player == 3) {
            jsonVectorVar = gson.toJson(duelManager.trunk)
        }

        if (player == 4) {
            jsonVectorVar = gson.toJson(duelManager.dataStore)
        }

        if (player == 5) {
            jsonVectorVar = gson.toJson(duelManager.playerData)
        }

        if (player == 6) {
            jsonVectorVar = gson.toJson(duelManager.dataStore2)
        }

        if (player == 36) {
            jsonVectorVar = gson.toJson(duelManager.decks[0])
        }

        if (player == 37) {
            jsonVectorVar = gson.toJson(duelManager.decks[1])
        }

        if (player == 38) {
            jsonVectorVar = gson.toJson(duelManager.decks[2])
        }

        if (player == 55) {
            jsonVectorVar = gson.toJson(duelManager.levels)
        }

        if (player == 56) {
            jsonVectorVar = gson.toJson(duelManager.levelTracker)
        }

    try {
        println("Grabar 1 json")
        val ruta_sd =
            duelManager.getExternalFilesDir(null)

            val f = File(ruta_sd, "BrivoLor")
                    println("Grabar 2 json")
            try {
                // mkdirs returns false when the directory already exists. A printed false is
                // therefore normal after the first save.
                val result = f.mkdirs()
                        println("Grabar 3 json mkdir: $result")
            } catch (e: Exception) {

                println("Error al crear directorio: " + f.absolutePath)
            }
            println("Grabar 4 json")
            val fichero_sd = File("${duelManager.getExternalFilesDir(null)}${File.separator}BrivoLor", nombreJSON)
                    println("Grabar 5 json")
            // createNewFile returns false for an existing file. FileOutputStream then truncates
            // it, so every save replaces the earlier content.
            val errorCreandoFichero = fichero_sd.createNewFile()
                    println("Grabar 6 json createNewFile: $errorCreandoFichero")
            //una vez obtenida la ruta del directorio y asegurando existencia del mismo cración de objeto para escritura
            val fos = FileOutputStream(fichero_sd)
            println("Grabar 7 json")
            // The JSON is written as UTF-8, so the accented strings round-trip.
            val osw = OutputStreamWriter(fos,"UTF-8")
                    println("Grabar 8 json")
            osw.write(jsonVectorVar)
                    println("Grabar 9 json")
                            //una vez establecido el contenido se "guarda" ek mismo y se cierran los elementos open.
                            osw.close()
                    println("Grabar 10 json")
            fos.close()
                    println("Grabar 11 json")
                            println("almacenamiento externo datos guardados: $jsonVectorVar")
                println("Directorio datos juego(grabar): ${f.absolutePath}")

        } catch (e: Exception) {
        }

    }

}
