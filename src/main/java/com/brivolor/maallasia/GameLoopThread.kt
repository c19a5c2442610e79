package com.brivolor.maallasia

import android.graphics.Canvas

/**
 * The drawing loop of the game view: while running, it locks the DuelView's surface, lets the view
 * draw the current screen (du.selecion) and posts the frame. Where the surface gives no canvas (not
 * created yet, or a host without surfaces) the frame is skipped and the loop goes on.
 *
 * It also carries the ready flags of the screen renderers that AdSetupCoroutine builds on its game:
 * readyStageN is screen N (b.kt clears them before relaunching the builds); the builder names each
 * flag after the field it fills.
 */
class GameLoopThread(val view: DuelView, val game: BrivoLor) : Thread("GameLoopThread") {
    @Volatile
    var running = false

    var readyStage0 = 0
    var readyStage1 = 0
    var readyStage2 = 0
    var readyStage3 = 0
    var readyStage4Vertical = 0
    var readyStage4Horizontal = 0
    var readyStage5 = 0
    var readyStage6 = 0
    var readyStage7 = 0
    var readyStage8 = 0
    var readyStage9 = 0
    var readyStage10 = 0

    // AdSetupCoroutine's names: step 3 builds screen 0, 4 screen 1, 5 screen 2, 6 screen 3, 7 and 8
    // the portrait and landscape board, 9 screen 5, 10 screen 6, 11 screen 7, 0 screen 8, 1 screen 9,
    // 2 screen 10.
    var boardViewReady: Int get() = readyStage0; set(v) { readyStage0 = v }
    var dialogFactoryReady: Int get() = readyStage1; set(v) { readyStage1 = v }
    var boardRendererReady: Int get() = readyStage2; set(v) { readyStage2 = v }
    var dialogHolderReady: Int get() = readyStage3; set(v) { readyStage3 = v }
    var cardLoaderReady: Int get() = readyStage4Vertical; set(v) { readyStage4Vertical = v }
    var board2Ready: Int get() = readyStage4Horizontal; set(v) { readyStage4Horizontal = v }
    var adRequestReady: Int get() = readyStage5; set(v) { readyStage5 = v }
    var commandTaskReady: Int get() = readyStage10; set(v) { readyStage10 = v }
    var tournamentLoaderReady: Int get() = readyStage7; set(v) { readyStage7 = v }
    var playerDeckReady: Int get() = readyStage8; set(v) { readyStage8 = v }
    var opponentDeckReady: Int get() = readyStage9; set(v) { readyStage9 = v }
    var boardViewAltReady: Int get() = readyStage6; set(v) { readyStage6 = v }

    override fun run() {
        while (running) {
            val start = System.currentTimeMillis()
            var canvas: Canvas? = null
            try {
                canvas = view.holder.lockCanvas()
                if (canvas != null) {
                    synchronized(view.holder) {
                        view.draw(canvas)
                    }
                }
            } catch (e: Exception) {
                println("GameLoopThread: $e")
            } finally {
                if (canvas != null) {
                    view.holder.unlockCanvasAndPost(canvas)
                }
            }
            // The deck, coin or die animation over the board (settip 1, 2, 3; Duel_Sele4.sele4anim draws its frame
            // nframe) goes on a frame each pass and ends after its last: the duel's phases wait for settip 0.
            if (game.settip in 1..3 && ++game.nframe > ANIMATION_FRAMES[game.settip - 1]) game.settip = 0
            val wait = FRAME_MS - (System.currentTimeMillis() - start)
            try {
                sleep(if (wait > 10) wait else 10)
            } catch (e: InterruptedException) {
                running = false
            }
        }
    }

    companion object {
        /** About 30 frames a second. */
        const val FRAME_MS = 33L

        /**
         * The frames of the deck (deck_shuf1..5), coin (mo1..14) and die animation: a roll shows ten, as
         * sele4anim's start frames say (numani 5's reaches the last, da31, at nframe 10; only 2 and 6 wrap).
         */
        val ANIMATION_FRAMES = intArrayOf(5, 14, 10)
    }
}
