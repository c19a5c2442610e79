package app.permission

import androidx.constraintlayout.core.d_2
import androidx.recyclerview.widget.a_2
import com.brivolor.maallasia.BingoCard
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.GameClientPool
import com.brivolor.maallasia.GameState
import com.brivolor.maallasia.InputHandler
import com.brivolor.maallasia.OpponentState
import com.brivolor.maallasia.PlayerState
import com.brivolor.maallasia.SaveData
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.delay
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import nl.adaptivity.xmlutil.serialization.o
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * The methods cast duel to BrivoLor, and detachViews casts it to d_2, so duel must be set to an
 * object of the matching type before any of them is called.
 */
class DuelController : b, a61, s_2, e_2 {

    var adapter: Any? = null
    var duel: Any? = null

    // Reads the saved JSON of the given slot and copies its values into the game.
    fun loadGameData(saveIndex: Int) {
        val game = duel as BrivoLor
        // Slot numbers map straight to file names, for example saveIndex 37 reads
        // "dduelpro37.json" from the BrivoLor folder under the app's external files directory.
        val filename = "dduelpro" + saveIndex + ".json"
        try {
            // Slots 4, 5 and 6 hold the two sides' duel states and the shared turn state. Every
            // other slot is read in the else branch, and only 3, 36, 37, 38, 55 and 56 are stored.
            if (saveIndex == 4 || saveIndex == 5 || saveIndex == 6) {
                println("recuperar json 1")
                var file = File(
                    "" + game.getExternalFilesDir(null)
                            + File.separator
                            + "BrivoLor", filename
                )
                println("recuperar json 2")
                val fileInputStream: FileInputStream = FileInputStream(file)
                println("recuperar json 3")
                val inputStreamReader: InputStreamReader =
                    InputStreamReader(fileInputStream, "UTF-8")
                val bre: BufferedReader =
                    BufferedReader(inputStreamReader, fileInputStream.available())
                println("recuperar json 4")
                // Only the first line is read, so the JSON must be saved on a single line. At end
                // of file readLine gives null, which fails the String assignment and also lands in
                // the catch.
                val json: String = bre.readLine()
                println("recuperar json 5")
                bre.close()
                println("recuperar json 6")
                fileInputStream.close()
                println("recuperar json 7")

                println("recuperar json 8")
                // An empty object or empty line is not parsed, so the game keeps whatever it
                // already held for this slot.
                if (json == "{}") {
                    println("recuperar json: {} ")
                } else if (json == "") {
                    println("recuperar json: \"\" ")
                } else if (json != "{}" && json != "") {
                    println("recuperar json 8 no nulo")
                    val gson: Gson = Gson()
                    println("recuperar json 9")
                    if (saveIndex == 4) {
                        game.aiPlayer = gson.fromJson<OpponentState>(
                            json,
                            OpponentState::class.java
                        )
                    }
                    if (saveIndex == 5) {
                        game.gameDialog = gson.fromJson<PlayerState>(
                            json,
                            PlayerState::class.java
                        )
                    }
                    if (saveIndex == 6) {
                        game.configHolder = gson.fromJson<GameState>(
                            json,
                            GameState::class.java
                        )
                    }
                    println("recuperar json 10")
                    println("almacenamiento externo datos leidos: " + json)
                    println("Directorio datos juego(recuperar): " + file.absolutePath)
                }
            } else {
                println("recuperar json 1")
                var file = File(
                    "" + game.getExternalFilesDir(null)
                            + File.separator
                            + "BrivoLor", filename
                )
                println("recuperar json 2")
                val fileInputStream: FileInputStream = FileInputStream(file)
                println("recuperar json 3")
                val inputStreamReader: InputStreamReader =
                    InputStreamReader(fileInputStream, "UTF-8")
                val bre: BufferedReader =
                    BufferedReader(inputStreamReader, fileInputStream.available())
                println("recuperar json 4")
                val json: String = bre.readLine()
                println("recuperar json 5")
                bre.close()
                println("recuperar json 6")
                fileInputStream.close()
                println("recuperar json 7")

                println("recuperar json 8")
                if (json == "{}") {
                    println("recuperar json: {} ")
                } else if (json == "") {
                    println("recuperar json: \"\" ")
                } else if (json != "{}" && json != "") {
                    println("recuperar json 8 no nulo")
                    val gson: Gson = Gson()
                    println("recuperar json 9")
                    if (saveIndex == 3) {
                        // Slot 3 fills board, 36 to 38 fill decks 0 to 2, 55 fills cardDatabase
                        // and 56 fills gameClient. Any other index is read and logged but changes
                        // nothing.
                        game.board = gson.fromJson<SaveData>(
                            json,
                            SaveData::class.java
                        ) as SaveData
                    }
                    if (saveIndex == 36) {
                        game.decks[0] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 37) {
                        game.decks[1] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 38) {
                        game.decks[2] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 55) {
                        game.cardDatabase =
                            gson.fromJson<InputHandler>(
                                json,
                                InputHandler::class.java
                            ) as InputHandler
                    }
                    if (saveIndex == 56) {
                        game.gameClient =
                            gson.fromJson<GameClientPool>(
                                json,
                                GameClientPool::class.java
                            ) as GameClientPool
                    }
                    println("recuperar json 10")
                    println("almacenamiento externo datos leidos: " + json)
                    println("Directorio datos juego(recuperar): " + file.absolutePath)
                }
            }
        } catch (e: java.lang.Exception) {
            e.toString()
        }

        // The copying below runs whether or not the read above succeeded. It is done after
        // syncDuelCounters and uses boardHeight as read after that call.
        syncDuelCounters()
        val cardCount: Int = game.boardHeight
        // Fixed array lengths are assumed on both sides: 23 effects, 5 zone slots, 60 graveyard
        // and hand entries, 15 deck entries, 75 out-of-field entries and 10 token entries. Any
        // shorter saved array throws here.
        if (saveIndex == 4) {
            game.levelTrackerHolder = getDataFour().fieldPlacement
            game.opponentAttackCooldown = getDataFour().attackCooldown
            game.opponentAttackCounter = getDataFour().attackCounter
            game.pendingCount = getDataFour().active
            game.actionFlag = getDataFour().trapCount
            game.opponentLifePoints = getDataFour().lifePoints
            game.opponentLifeChange = getDataFour().lifeChange
            game.canPlay = getDataFour().callCount
            game.opponentAddedAttacks = getDataFour().addedAttacks
            for (i in 0..22) {
                game.fieldCards2!![i] = getDataFour().effects!![i]
            }
            for (i in 0..4) {
                game.ca1opo!![i] = getDataFour().opponentCardsA!![i]
                game.ca2opo[i] = getDataFour().opponentCardsB!![i]
                game.classes[i] = getDataFour().classes!![i]
                game.eligible[i] = getDataFour().chosenIndices!![i]
                game.handCards2!![i] = getDataFour().chosenCards!![i]
                game.atacar2[i] = getDataFour().attackTargets!![i]
                game.position2!![i] = getDataFour().positions!![i]
                game.slotsC!![i] = getDataFour().placedCards!![i]
                game.poli2!![i] = getDataFour().policies!![i]
                game.revivedSpells[i] = getDataFour().reborn!![i]
            }
            for (i in 0..59) {
                game.graveyardMonsters!![i] = getDataFour().revivedGraveyard!![i]
                game.cabuelos[i] = getDataFour().graveyardCounts!![i]
                game.opponentGraveyardPositions!![i] = getDataFour().graveyardPositions!![i]
                game.handopo!![i] = getDataFour().handCards!![i]
                game.deckCards[i] = getDataFour().handCounts!![i]
            }
            for (i in 0..59) {
                // A -1 index means an empty name. Any other value must be a valid position in
                // stringTable.
                if (getDataFour().graveyard!![i] == -1) {
                    game.ancestorNames!![i] = ""
                } else {
                    game.ancestorNames!![i] = game.stringTable!![getDataFour().graveyard!![i]]
                }
            }
            for (i in 0..14) {
                if (getDataFour().deckIndices!![i] == -1) {
                    game.deckFiles!![i] = ""
                } else {
                    game.deckFiles!![i] = game.stringTable!![getDataFour().deckIndices!![i]]
                }
            }
            for (i in 0..74) {
                game.cemente2[i] = getDataFour().graveyardCards!![i]
                game.sortedIndexes[i] = getDataFour().graveyardCardCodes!![i]
                game.benchIds[i] = getDataFour().outsideField!![i]
                game.buffer!![i] = getDataFour().outsideFieldCodes!![i]
            }
            // Equipment has five rows, each copied for boardHeight columns. Both sides' arrays
            // must therefore be at least that wide.
            for (i in 0..cardCount - 1) {
                game.opponentEquip[0][i] = getDataFour().equipment!![0][i]
                game.opponentEquip[1][i] = getDataFour().equipment!![1][i]
                game.opponentEquip[2][i] = getDataFour().equipment!![2][i]
                game.opponentEquip[3][i] = getDataFour().equipment!![3][i]
                game.opponentEquip[4][i] = getDataFour().equipment!![4][i]
            }
            for (i in 0..59) {
                game.popo[i] = getDataFour().deckMonsters!![i]
                game.slotCounts[i] = getDataFour().fieldMonsters!![i]
                game.cardCounters[i] = getDataFour().cardCounters!![i]
            }
            for (i in 0..14) {
                game.popof[i] = getDataFour().deckFaceDown!![i]
                game.slotCountsB[i] = getDataFour().fieldFaceDown!![i]
                game.topIndexes[i] = getDataFour().topFaceDown!![i]
            }
            for (i in 0..9) {
                game.opponentTokens[i] = getDataFour().tokens!![i]
                game.tokenPlacesD[i] = getDataFour().tokenDeck!![i]
                game.tkfopo!![i] = getDataFour().tokenField!![i]
                game.bottomSlotCosts[i] = getDataFour().tokenTop!![i]
            }
            for (i in 0..4) {
                game.estoken2[i] = getDataFour().isToken!![i]
                game.opponentTokenEquip[i] = getDataFour().tokenEquip!![i]
                game.esmonstrap2Ids[i] = getDataFour().isMonsterTrap!![i]
            }
        }
        // Slot 5 mirrors slot 4 field by field, but the values go into the player's fields instead
        // of the opponent's.
        if (saveIndex == 5) {
            game.levelSettingsHolder = getDataFive().fieldPlacement
            game.playerAttackCooldown = getDataFive().attackCooldown
            game.cardTypes2 = getDataFive().attackCounter
            game.playerActive = getDataFive().active
            game.attackFlags = getDataFive().trapCount
            game.threshold = getDataFive().lifePoints
            game.playerLifeChange = getDataFive().lifeChange
            game.availableMana = getDataFive().callCount
            game.playerAddedAttacks = getDataFive().addedAttacks
            for (i in 0..22) {
                game.fieldCards!![i] = getDataFive().effects!![i]
            }
            for (i in 0..4) {
                game.mioValues!![i] = getDataFive().myCardsA!![i]
                game.ca2mio!![i] = getDataFive().myCardsB!![i]
                game.fieldSpecs!![i] = getDataFive().classes!![i]
                game.eligibleSlots!![i] = getDataFive().chosenIndices!![i]
                game.turnDeck!![i] = getDataFive().chosenCards!![i]
                game.attackValues2!![i] = getDataFive().attackTargets!![i]
                game.position!![i] = getDataFive().playerPositions!![i]
                game.sideSlotsB!![i] = getDataFive().placedCards!![i]
                game.polyArray!![i] = getDataFive().policies!![i]
                game.graveyardCards!![i] = getDataFive().reborn!![i]
            }
            for (i in 0..59) {
                game.playerZoneList[i] = getDataFive().revivedPlayers!![i]
                game.cplayers[i] = getDataFive().playerCounts!![i]
                game.players[i] = getDataFive().graveyardPositions!![i]
                game.hand[i] = getDataFive().handCards!![i]
                game.handCards!![i] = getDataFive().handCounts!![i]
            }
            for (i in 0..59) {
                // As for the opponent, -1 maps to an empty name, and any other value indexes
                // stringTable.
                if (getDataFive().players!![i] == -1) {
                    game.playerNames!![i] = ""
                } else {
                    game.playerNames!![i] = game.stringTable!![getDataFive().players!![i]]
                }
            }
            for (i in 0..14) {
                if (getDataFive().deckIndices!![i] == -1) {
                    game.midDeckNames!![i] = ""
                } else {
                    game.midDeckNames!![i] = game.stringTable!![getDataFive().deckIndices!![i]]
                }
            }
            for (i in 0..74) {
                game.cemente!![i] = getDataFive().myGraveyard!![i]
                game.cardEntries!![i] = getDataFive().myGraveyardCodes!![i]
                game.outOfPlay!![i] = getDataFive().myOutsideField!![i]
                game.cardRows!![i] = getDataFive().myOutsideFieldCodes!![i]
            }
            for (i in 0..cardCount - 1) {
                game.boardGrid[0][i] = getDataFive().equipment!![0][i]
                game.boardGrid[1][i] = getDataFive().equipment!![1][i]
                game.boardGrid[2][i] = getDataFive().equipment!![2][i]
                game.boardGrid[3][i] = getDataFive().equipment!![3][i]
                game.boardGrid[4][i] = getDataFive().equipment!![4][i]
            }
            for (i in 0..59) {
                game.ppla[i] = getDataFive().playerMonsters!![i]
                game.playerFlags[i] = getDataFive().fieldMonsters!![i]
                game.playerCardCounters[i] = getDataFive().cardCounters!![i]
            }
            for (i in 0..14) {
                game.playerLaneFlags[i] = getDataFive().playerFaceDown!![i]
                game.cardRanks!![i] = getDataFive().fieldFaceDown!![i]
                game.playerTopFaceDown[i] = getDataFive().topFaceDown!![i]
            }
            for (i in 0..9) {
                game.tokenSlots!![i] = getDataFive().tokens!![i]
                game.tkpPlayers!![i] = getDataFive().tokenPlayer!![i]
                game.bottomSlotKinds!![i] = getDataFive().tokenField!![i]
                game.tokenPlace!![i] = getDataFive().tokenTop!![i]
            }
            for (i in 0..4) {
                game.tokens!![i] = getDataFive().isToken!![i]
                game.playerTokenEquip[i] = getDataFive().tokenEquip!![i]
                game.esmonstrapIds!![i] = getDataFive().isMonsterTrap!![i]
            }
        }
        // Slot 6 restores the shared turn and chain state rather than either player's board.
        if (saveIndex == 6) {
            game.busy = getPlayerData().cartel
            game.llamt = getPlayerData().llamt
            game.countLimit = getPlayerData().opcion
            game.nextStep = getPlayerData().llamadaspe
            game.effectResolved = getPlayerData().ali
            game.rrp = getPlayerData().rrp
            game.actionPending = getPlayerData().cat
            game.drawCount = getPlayerData().prem
            game.phase = getPlayerData().nphase
            game.pendingAction = getPlayerData().menun
            for (i in 0..19) {
                game.cadena!![i] = getPlayerData().cadena!![i]
                game.cardCodes!![i] = getPlayerData().ccadena!![i]
                game.cardCopies!![i] = getPlayerData().pcadena!![i]
            }
            for (i in 0..9) {
                // Each row of ordenlimitemano holds exactly two values, and both are copied.
                game.activeEffects!![i][0] = getPlayerData().ordenlimitemano!![i][0]
                game.activeEffects!![i][1] = getPlayerData().ordenlimitemano!![i][1]
            }
            for (i in 0..4) {
                game.efn522!![i] = getPlayerData().efn522!![i]
                game.ef2n522[i] = getPlayerData().ef2n522!![i]
            }
            for (i in 0..4) {
                game.efn524[i] = getPlayerData().efn524!![i]
                game.effectIds3[i] = getPlayerData().ef2n524!![i]
                game.effectIds[i] = getPlayerData().efn657!![i]
                game.effectCounts!![i] = getPlayerData().ef2n657!![i]
                game.effectIds2[i] = getPlayerData().efn686a688!![i]
                game.effectValues[i] = getPlayerData().ef2n686a688!![i]
            }
            for (i in 0..2) {
                game.materiales!![i] = getPlayerData().materiales!![i]
                game.deaList!![i] = getPlayerData().dea!![i]
            }
            for (i in 0..1) {
                game.trapZone[i] = getPlayerData().efn10!![i]
                game.ef2n10[i] = getPlayerData().ef2n10!![i]
                game.reserveSlots!![i] = getPlayerData().efnch!![i]
                game.boardSlots!![i] = getPlayerData().ef2nch!![i]
            }
        }
    }

    /**
     * This runs once per activation. It acts only while playerActive is 435 and effectResolved is
     * still 0, and both branches set effectResolved to 1.
     */
    fun checkLevelSum435() {
        val game = duel as BrivoLor
        if (game.playerActive == 435 && game.effectResolved == 0) {
            // A stored 60 is reset to 0 before the check, so it counts as below 8 and takes the
            // refusal branch.
            if (game.deaList!![0] == 60) {
                game.deaList!![0] = 0
            }
            // The threshold of 8 matches the level sum named in the message. The refusal branch
            // leaves deaList[0] unchanged, so the check after it cannot also fire.
            if (game.deaList!![0] < 8) {
                game.busy = 1
                // Spanish and Portuguese have their own text, and any other language result falls
                // back to English. Each branch then restarts the game loop after setting the text.
                if (game.resolveLanguage("Español") == "Español") {
                    game.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                    game.startGameLoop()
                } else if (game.resolveLanguage("Español") == "Portugues") {
                    game.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                    game.startGameLoop()
                } else {
                    game.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                    game.startGameLoop()
                }
                game.effectResolved = 1
            }
            // A sum of 8 or more moves the effect on to step 436 without setting busy.
            if (game.deaList!![0] >= 8) {
                game.nextStep = 436
                game.effectResolved = 1
            }
        }
    }

    /**
     * This must be called from a coroutine because it suspends for 100 ms between starting the
     * task and sending the action.
     */
    suspend fun applyDelayedBoost() {
        val game = duel as BrivoLor
        if (game.playerActive == 626) {
            // The 800 is used three times: as the gain amount, added to threshold, and sent as the
            // value in sendAction. All three must change together.
            game.lifeGainAmount = 800
            game.threshold += 800
            game.launchTask()
            delay(100)
            game.activeSlot = 11
            game.resetFlag = 0
            // duelFragment5 must be set before this point, or the call throws.
            game.duelFragment5!!.sendAction(
                19, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 1, 800, "", 0, 0, 0, ""
            )
            // This runs only after the action has been sent, and only for effect 626.
            game.resetBoardState(626)
        }

    }

    /**
     * Every item must be an a_2 or the cast throws. The list is cleared only after all items have
     * been passed on, so a failing cast leaves it as it was.
     */
    fun detachViews(currentItems: ArrayList<*>) {
        val items = currentItems
        val size = items.size
        for (i in 0..size - 1) {
            (duel as d_2).c((items[i] as a_2))
        }
        items.clear()
    }

    /**
     * adapter must be set before this is called, because a null or mismatched value fails the cast
     * to o.
     */
    override fun a(): o {
        return adapter as o
    }

    /**
     * This is the same check as checkLevelSum435, but for effect 437, and on success it moves on
     * to step 438.
     */
    fun checkLevelSum437() {
        val game = duel as BrivoLor
        if (game.playerActive == 437 && game.effectResolved == 0) {
            // As in checkLevelSum435, a stored 60 is treated as 0 and leads to the refusal
            // message.
            if (game.deaList!![0] == 60) {
                game.deaList!![0] = 0
            }
            if (game.deaList!![0] < 8) {
                game.busy = 1
                if (game.resolveLanguage("Español") == "Español") {
                    game.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                    game.startGameLoop()
                } else if (game.resolveLanguage("Español") == "Portugues") {
                    game.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                    game.startGameLoop()
                } else {
                    game.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                    game.startGameLoop()
                }
                game.effectResolved = 1
            }
            if (game.deaList!![0] >= 8) {
                game.nextStep = 438
                game.effectResolved = 1
            }
        }
    }
}
