/*
 * Returns a suspend lambda that, chosen by step, builds one component around the thread's game,
 * stores it on the game and sets the matching flag on the thread to 1. Nothing is built until the
 * lambda runs, and thread.game is read at that point. GameTickCoroutine ignores its completion
 * argument and just delegates.
 */
package com.brivolor.maallasia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine body that creates one of the game's components and marks it as ready
 * on the thread. Steps 12 to 23 repeat steps 0 to 11.
 */
internal fun setupAds(thread: GameLoopThread, step: Int): suspend CoroutineScope.() -> Unit = {
    when (step) {
        // In every branch the flag is set only after the field has been assigned.
        0, 12 -> {
            val game = thread.game
            // DuelRenderer is built with 1 here and with 0 for opponentDeck at step 1.
            game.playerDeck = DuelRenderer(1, game)
            thread.playerDeckReady = 1
        }
        1, 13 -> {
            val game = thread.game
            game.opponentDeck = DuelRenderer(0, game)
            thread.opponentDeckReady = 1
        }
        2, 14 -> {
            val game = thread.game
            // BoardView is built with 1, 0, 2 and 3 across steps 2, 3, 6 and 10, each time into a
            // different game field.
            game.commandTask = BoardView(1, game)
            thread.commandTaskReady = 1
        }
        3, 15 -> {
            val game = thread.game
            game.boardView = BoardView(0, game)
            thread.boardViewReady = 1
        }
        4, 16 -> {
            val game = thread.game
            game.dialogFactory = DuelBoardRenderer(game)
            thread.dialogFactoryReady = 1
        }
        5, 17 -> {
            val game = thread.game
            // The flag for levelChoice is boardRendererReady, not a field named after levelChoice.
            game.levelChoice = BoardRenderer(0, game)
            thread.boardRendererReady = 1
        }
        6, 18 -> {
            val game = thread.game
            game.dialogHolder = BoardView(2, game)
            thread.dialogHolderReady = 1
        }
        7, 19 -> {
            val game = thread.game
            game.cardLoader = Duel_Sele4(game)
            thread.cardLoaderReady = 1
        }
        8, 20 -> {
            val game = thread.game
            game.board2 = Duel_Sele4_Hor(game)
            thread.board2Ready = 1
        }
        9, 21 -> {
            val game = thread.game
            game.adRequest = Duel_Sele5(game)
            thread.adRequestReady = 1
        }
        10, 22 -> {
            val game = thread.game
            game.boardViewAlt = BoardView(3, game)
            thread.boardViewAltReady = 1
        }
        else -> {
            // The else branch catches 11, 23 and any out-of-range step. For example, step 24 or -1
            // also builds tournamentLoader.
            val game = thread.game
            game.tournamentLoader = BoardRenderer(1, game)
            thread.tournamentLoaderReady = 1
        }
    }
}

/**
 * The form b.kt launches the same builds in: GameTickCoroutine(thread, null, step) for steps 12 to
 * 23, one per screen renderer.
 */
fun GameTickCoroutine(thread: GameLoopThread, completion: Continuation<*>?, step: Int): suspend CoroutineScope.() -> Unit =
    setupAds(thread, step)
