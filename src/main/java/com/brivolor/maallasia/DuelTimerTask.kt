package com.brivolor.maallasia

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The game's running timer (b.kt creates one when loading is done and keeps it in duelTimer): the
 * DuelLoop(timer, null, n) loops run on its activity while attached stays true. Stopping it clears
 * its flags, so each loop ends at its next check.
 */
class DuelTimerTask(val activity: BrivoLor) {
    var hasStarted = true
    var attached = true
    var ready = true

    /**
     * Runs the steps of timer, each on its own period, while attached stays true: step 1 (menu, phase
     * step, Gearfried scan) once a second, step 3 (poster and animation counter publi) every 200 ms,
     * steps 4 and 5 (attack fields, music, the duel's effects, battle and chain) every 500 ms and
     * step 8 (cloud checks) every 10 s. The steps take turns on the timer's one thread, as a timer's
     * tasks do: one step's wait (retardot) holds the others back and no two steps run at once (the
     * computer's effects and the cloud requests go to executors of their own).
     */
    fun start(timer: FTimer) {
        repeatEvery(1000L) { timer.metodoTimer1() }
        repeatEvery(200L) { timer.metodoTimer3() }
        repeatEvery(500L) { timer.metodoTimer4() }
        repeatEvery(500L) { timer.metodoTimer5() }
        repeatEvery(10000L) { timer.metodoTimer8() }
    }

    /** Stops every loop at its next check (as b.kt stops the old timer before dropping it). */
    fun stop() {
        hasStarted = false
        attached = false
        ready = false
        thread.shutdown()
    }

    private val thread = Executors.newSingleThreadExecutor { r -> Thread(r, "Duel_Timer").apply { isDaemon = true } }
    private val timerThread = thread.asCoroutineDispatcher()

    private fun repeatEvery(period: Long, step: () -> Unit) {
        CoroutineScope(timerThread).launch {
            while (attached) {
                delay(period)
                if (!attached) break
                try {
                    step()
                } catch (e: Exception) {
                    println("Duti Timer - error: $e")
                }
            }
        }
    }
}
