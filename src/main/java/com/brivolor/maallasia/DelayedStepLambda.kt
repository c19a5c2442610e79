/*
 * Runs one of two timed steps on controller.duel. Variant 0 lowers two counters, launches a task
 * and waits 100 ms, then resets two fields and calls enviar. Every other variant waits two seconds
 * and resets the board.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.delay

class DelayedStepLambda(private val variant: Int, private val controller: AppStore) {
    suspend operator fun invoke() {
        if (variant == 0) {
            val state = controller.duel
            state.countC5 = -1000
            state.counterM4 -= 1000
            state.launchTask()
            delay(100L)
            state.activeSlot = 10
            state.resetFlag = 0
            state.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
        } else {
            // All other variants wait two seconds before resetting the board
            delay(2000L)
            controller.duel.boardCells.resetBoard()
        }
    }
}
