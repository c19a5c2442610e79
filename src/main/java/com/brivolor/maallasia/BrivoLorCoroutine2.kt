/*
 * Suspend extension functions on BrivoLor, each running one step of a game flow: unlocking and
 * starting a level, resetting state, sending a duel request, resolving a three-way round pick,
 * restarting the game loop and checking a deck against its original size. They share BrivoLor's
 * fields. tagCount selects the level, columnCount holds the saved level and the row used for the
 * opponent, buttonY and cardTopEdgeAlt hold the two picks compared in a round, and roundEnded,
 * dialogHelper and dialogStage are set before result dialogs. Messages come in Spanish or
 * Portuguese when getLanguage("Español") returns that exact string, and in English otherwise.
 */
package com.brivolor.maallasia

import com.google.android.gms.common.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tries to start level tagCount. When playerAccess is not 1, levels 14 to 21 are refused. Level 0
 * always starts. A higher level starts only when its predecessor has more than two wins in the
 * table chosen by levelMode. A started level is copied to columnCount and saved, and the turn
 * state is reset. A negative tagCount does nothing after the two delays.
 */
suspend fun BrivoLor.step0() {
    delay(100)
    delay(100)
    if (tagCount >= 0) {
        checkLocationPermission()
        val notFirstRun = playerAccess != 1
        val isLevel0 = colWeight == 0
        if (colWeight == 1 && (slotAlt == 1 || slotAlt == 3)) {
            val parentLevel = cursor
        }
        // Levels 14 to 21 need precise location permission
        if (notFirstRun || isLevel0 && notFirstRun || isLevel0 && notFirstRun) {
            if ((tagCount == 14 || tagCount == 15 || tagCount == 16 || tagCount == 17
                        || tagCount == 18 || tagCount == 19 || tagCount == 20 || tagCount == 21)
            ) {
                if (getLanguage("Español") == "Español") {
                    g_2.i(
                        this,
                        "Para jugar este nivel debes dar los permisos de ubicacion precisa en menu configuracion !"
                    ).show()
                } else if (getLanguage("Español") == "Portugues") {
                    g_2.i(
                        this,
                        "Para jogar este nível, você precisa conceder permissões de localização precisa no menu de configuração !"
                    ).show()
                } else {
                    g_2.i(
                        this,
                        "To play this level you must grant precise location permissions in configuration menu !"
                    ).show()
                }
                // Returning here skips every unlock branch below, so nothing is saved and no lock
                // message is shown.
                return
            }
        }
        // Stays true for any tagCount above 0 unless one of the win checks below starts the level.
        var levelLocked: Boolean
        if (tagCount == 0) {
            columnCount = tagCount
            saveGame(0)
            resetTurnState2()
            levelLocked = false
        } else {
            levelLocked = true
        }
        if (tagCount > 0 && tagCount < 23) {
            if (levelMode == 0) {
                // The index is tagCount - 1, so the range 1 to 22 reads wins[0] to wins[21]. For
                // example, tagCount 5 reads wins[4] and needs at least 3, which matches the
                // three-win message.
                if (getLevels().wins[tagCount - 1] > 2) {
                    if (levelMode == 0) {
                        columnCount = tagCount
                        saveGame(0)
                        resetTurnState2()
                        levelLocked = false
                    }
                }
            }
        }
        if (tagCount > 0 && tagCount < 5) {
            if (levelMode == 1) {
                // In levelMode 1 only levels 1 to 4 can unlock, reading wins[0] to wins[3]. Higher
                // levels stay locked in this mode.
                if (getLevelSettings().wins[tagCount - 1] > 2) {
                    if (levelMode == 1) {
                        columnCount = tagCount
                        saveGame(0)
                        resetTurnState2()
                        levelLocked = false
                    }
                }
            }
        }
        if (levelLocked) {
            if (getLanguage("Español") == "Español") {
                g_2.i(
                    this,
                    "Debes ganar 3 veces el nivel anterior para jugar este nivel !"
                ).show()
            } else if (getLanguage("Español") == "Portugues") {
                g_2.i(
                    this,
                    "Você deve vencer 3 vezes o nível anterior para jogar este nível !"
                ).show()
            } else {
                g_2.i(
                    this,
                    "You must win the previous level 3 times to play this level !"
                ).show()
            }
        }
    }
}

/**
 * Loads an interstitial ad on duelFragment3, then clears inflaterType and tagCount and saves
 * before a short delay.
 */
suspend fun BrivoLor.step1() {
    duelFragment3.loadInterstitialAd()
    inflaterType = 0
    tagCount = 0
    saveGame(0)
    delay(100)
}

/**
 * Waits two 100 ms delays before resetting the turn state.
 */
suspend fun BrivoLor.step2() {
    delay(100)
    delay(100)
    resetTurnState2()
}

/**
 * After two delays, posts DialogActionRunnable with code 5 to the UI thread.
 */
suspend fun BrivoLor.step3(handler: BattleCalc) {
    delay(100)
    delay(100)
    runOnUiThread(DialogActionRunnable(handler, 5))
}

/**
 * Copies the opponent id and name from columns 0 and 1 of row columnCount in getOnlinerec(). It
 * then starts DuelRequestLambda phase 1 on IO and, 3 seconds later, phase 2 on Main.
 */
suspend fun BrivoLor.step4(handler: BattleCalc) {
    opponentId = getOnlinerec()[columnCount][0]
    opponentName = getOnlinerec()[columnCount][1]

    CoroutineScope(Dispatchers.IO).launch(block = DuelRequestLambda(handler, null, 1) as suspend CoroutineScope.() -> Unit)

    // Phase 2 is ordered after phase 1 only by this fixed 3000 ms wait; the IO job is not joined.
    delay(3000)

    CoroutineScope(Dispatchers.Main).launch(block = DuelRequestLambda(handler, null, 2) as suspend CoroutineScope.() -> Unit)
}

/**
 * Resolves a three-way pick by comparing buttonY with cardTopEdgeAlt. The pairs (2,0), (0,1) and
 * (1,2) take the first branch, equal values show a tie, and any other pick except -1 shows the
 * winner dialog. For example, 0 against 1 takes the first branch, while 1 against 0 takes the
 * last.
 */
suspend fun BrivoLor.step5() {
    val voteId = buttonY

    if ((voteId == 2 && cardTopEdgeAlt == 0)
        || (voteId == 0 && cardTopEdgeAlt == 1)
        || (voteId == 1 && cardTopEdgeAlt == 2)
    ) {
        delay(1000)
        // Math.random() * 2.0 lies in [0, 2) and truncates to 0 or 1, so each of the two dialogs
        // is picked about half the time.
        val rand = (Math.random() * 2.0).toInt()
        roundEnded = 1
        dialogHelper = 0
        if (rand == 0) {
            dialogStage = 0
            val dialog = buildFirstChoiceDialog()
            dialog.show()
        } else {
            dialogStage = 0
            val dialog = createWinDialog()
            dialog.show()
        }
    } else if (voteId == cardTopEdgeAlt) {
        delay(1000)
        dialogStage = 0
        val dialog = createTieDialog()
        dialog.show()
        buttonY = -1
    } else if (voteId != -1) {
        delay(1000)
        roundEnded = 1
        dialogHelper = 0
        dialogStage = 0
        val dialog = createWinnerDialog()
        dialog.show()
    }
}

/**
 * Same resolution as step5, field for field, including the random choice on the first branch.
 */
suspend fun BrivoLor.step6() {
    val voteId = buttonY

    if ((voteId == 2 && cardTopEdgeAlt == 0)
        || (voteId == 0 && cardTopEdgeAlt == 1)
        || (voteId == 1 && cardTopEdgeAlt == 2)
    ) {
        delay(1000)
        val rand = (Math.random() * 2.0).toInt()
        roundEnded = 1
        dialogHelper = 0
        if (rand == 0) {
            dialogStage = 0
            val dialog = buildFirstChoiceDialog()
            dialog.show()
        } else {
            dialogStage = 0
            val dialog = createWinDialog()
            dialog.show()
        }
    } else if (voteId == cardTopEdgeAlt) {
        delay(1000)
        dialogStage = 0
        val dialog = createTieDialog()
        dialog.show()
        buttonY = -1
    } else if (voteId != -1) {
        delay(1000)
        roundEnded = 1
        dialogHelper = 0
        dialogStage = 0
        val dialog = createWinnerDialog()
        dialog.show()
    }
}

/**
 * Same resolution as step5 and step6.
 */
suspend fun BrivoLor.step7() {
    val voteId = buttonY

    if ((voteId == 2 && cardTopEdgeAlt == 0)
        || (voteId == 0 && cardTopEdgeAlt == 1)
        || (voteId == 1 && cardTopEdgeAlt == 2)
    ) {
        delay(1000)
        val rand = (Math.random() * 2.0).toInt()
        roundEnded = 1
        dialogHelper = 0
        if (rand == 0) {
            dialogStage = 0
            val dialog = buildFirstChoiceDialog()
            dialog.show()
        } else {
            dialogStage = 0
            val dialog = createWinDialog()
            dialog.show()
        }
    } else if (voteId == cardTopEdgeAlt) {
        delay(1000)
        dialogStage = 0
        val dialog = createTieDialog()
        dialog.show()
        buttonY = -1
    } else if (voteId != -1) {
        delay(1000)
        roundEnded = 1
        dialogHelper = 0
        dialogStage = 0
        val dialog = createWinnerDialog()
        dialog.show()
    }
}

/**
 * Zeroes turnStep and actionCount before startGameLoop, then asks chooseCpuMove for a move at the
 * current touch coordinates and passes an empty string to saveString.
 */
suspend fun BrivoLor.step8() {
    turnStep = 0
    actionCount = 0
    delay(100)
    startGameLoop()
    chooseCpuMove(touchX(), touchY())
    saveString("")
}

/**
 * Compares the non-Fusion card total with originalDeckSize. Only an exact match continues. Any
 * difference only shows a message naming how many cards to move and in which direction.
 */
suspend fun BrivoLor.step9(handler: BattleCalc) {
    delay(100)
    // Count the deck cards that are not Fusion cards
    var countX = 0
    // getNd() and getTotipos2() share indices, and the loop runs over getNd().size, so
    // getTotipos2() must be at least as long. For example, counts [3, 2, 1] with types Normal,
    // Fusion and Effect give 4.
    for (i in 0..getNd().size - 1) {
        if (!getTotipos2()[i].contains("Fusion")) {
            countX += getNd()[i]
        }
    }
    // On a match, code 6 is posted to the UI thread, and tagCount and sentinel are cleared before
    // the turn state is reset.
    if (countX == originalDeckSize) {
        runOnUiThread(DialogActionRunnable(handler, 6))
        tagCount = 0
        sentinel = 0
        resetTurnState2()
    } else {
        // Too many cards: with countX 42 and originalDeckSize 40, the message asks for 2 cards
        // moved from Deck to Side Deck.
        if (countX > originalDeckSize) {
            if (getLanguage("Español") == "Español") {
                setCardText(
                    "Debes devolver " + (countX - originalDeckSize) + " cartas del Deck al Side Deck para tener el numero original de cartas que tenias en tu Deck !!!"
                )
            } else if (getLanguage("Español") == "Portugues") {
                setCardText(
                    "Você deve retornar " + (countX - originalDeckSize) + " cartas do Deck para o Side Deck para ter o número original de cartas que você tinha em seu Deck !!!"
                )
            } else {
                setCardText(
                    "you must return " + (countX - originalDeckSize) + " cards from Deck to Side Deck to have the original number of cards you had on your Deck !!!"
                )
            }
        }
        // Too few cards: with countX 38 and originalDeckSize 40, the message asks for 2 cards
        // moved from Side Deck to Deck.
        if (countX < originalDeckSize) {
            if (getLanguage("Español") == "Español") {
                setCardText(
                    "Debes devolver " + (originalDeckSize - countX) + " cartas del Side Deck al Deck para tener el numero original de cartas que tenias en tu Deck !!!"
                )
            } else if (getLanguage("Español") == "Portugues") {
                setCardText(
                    "Você deve retornar " + (originalDeckSize - countX) + " cartas do Side Deck para o Deck para ter o número original de cartas que você tinha em seu Deck !!!"
                )
            } else {
                setCardText(
                    "You must return " + (originalDeckSize - countX) + " cards from the Side Deck to the Deck to have the original number of cards you had on your Deck !!!"
                )
            }
        }
    }
    delay(100)
}

/**
 * Repeats step0 line for line: the same permission block for levels 14 to 21, the same unlock
 * rules and the same lock message.
 */
suspend fun BrivoLor.step10() {
    delay(100)
    delay(100)
    if (tagCount >= 0) {
        checkLocationPermission()
        val notFirstRun = playerAccess != 1
        val isLevel0 = colWeight == 0
        if (colWeight == 1 && (slotAlt == 1 || slotAlt == 3)) {
            val parentLevel = cursor
        }
        // Levels 14 to 21 need precise location permission
        if (notFirstRun || isLevel0 && notFirstRun || isLevel0 && notFirstRun) {
            if ((tagCount == 14 || tagCount == 15 || tagCount == 16 || tagCount == 17
                        || tagCount == 18 || tagCount == 19 || tagCount == 20 || tagCount == 21)
            ) {
                if (getLanguage("Español") == "Español") {
                    g_2.i(
                        this,
                        "Para jugar este nivel debes dar los permisos de ubicacion precisa en menu configuracion !"
                    ).show()
                } else if (getLanguage("Español") == "Portugues") {
                    g_2.i(
                        this,
                        "Para jogar este nível, você precisa conceder permissões de localização precisa no menu de configuração !"
                    ).show()
                } else {
                    g_2.i(
                        this,
                        "To play this level you must grant precise location permissions in configuration menu !"
                    ).show()
                }
                return
            }
        }
        var levelLocked: Boolean
        if (tagCount == 0) {
            columnCount = tagCount
            saveGame(0)
            resetTurnState2()
            levelLocked = false
        } else {
            levelLocked = true
        }
        if (tagCount > 0 && tagCount < 23) {
            if (levelMode == 0) {
                // Reads the previous level's win count at index tagCount - 1; more than two wins
                // unlocks the level.
                if (getLevels().wins[tagCount - 1] > 2) {
                    if (levelMode == 0) {
                        columnCount = tagCount
                        saveGame(0)
                        resetTurnState2()
                        levelLocked = false
                    }
                }
            }
        }
        if (tagCount > 0 && tagCount < 5) {
            if (levelMode == 1) {
                if (getLevelSettings().wins[tagCount - 1] > 2) {
                    if (levelMode == 1) {
                        columnCount = tagCount
                        saveGame(0)
                        resetTurnState2()
                        levelLocked = false
                    }
                }
            }
        }
        if (levelLocked) {
            if (getLanguage("Español") == "Español") {
                g_2.i(
                    this,
                    "Debes ganar 3 veces el nivel anterior para jugar este nivel !"
                ).show()
            } else if (getLanguage("Español") == "Portugues") {
                g_2.i(
                    this,
                    "Você deve vencer 3 vezes o nível anterior para jogar este nível !"
                ).show()
            } else {
                g_2.i(
                    this,
                    "You must win the previous level 3 times to play this level !"
                ).show()
            }
        }
    }
}
