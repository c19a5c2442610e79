package com.brivolor.maallasia

import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
     * step 8 (cloud checks) every 10 s, and the newer duel loop (DuelLoop.runDuelLoop, through
     * SessionContinuation) every 500 ms. The steps take turns on the timer's one thread, as a timer's
     * tasks do: one step's wait (retardot) holds the others back and no two steps run at once (the
     * computer's effects and the cloud requests go to executors of their own). A timer starts once.
     */
    fun start(timer: FTimer) {
        if (steps != null) return
        steps = timer
        repeatSuspending(1000L) { timer.metodoTimer1() }
        repeatSuspending(200L) { timer.metodoTimer3() }
        repeatSuspending(500L) { timer.metodoTimer4() }
        repeatSuspending(500L) { timer.metodoTimer5() }
        repeatSuspending(10000L) { timer.metodoTimer8() }
        repeatSuspending(500L) { SessionContinuation(session).invokeSuspend() }
    }

    /** The steps start() runs (null until it runs). */
    var steps: FTimer? = null

    /** The newer duel loop (DuelLoop.runDuelLoop), run every 500 ms beside the steps, on the same thread. */
    val session = DuelLoop(activity)

    /** Stops every loop at its next check (as b.kt stops the old timer before dropping it). */
    fun stop() {
        hasStarted = false
        attached = false
        ready = false
        thread.shutdown()
    }

    private val thread = Executors.newSingleThreadExecutor { r -> Thread(r, "Duel_Timer").apply { isDaemon = true } }
    internal val timerThread = thread.asCoroutineDispatcher()

    private fun repeatSuspending(period: Long, step: suspend () -> Unit) {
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

/**
 * The duel loop's effect steps, as DuelLoop launches them: variant 1 resolves the player's pending
 * effect (Duel_Activa, pactivasb's step), variant 2 the computer's (Duel_ActivaOpo, pactivaso's
 * step). Like the timer's other steps they run on the running timer's thread (Duel_Activa waits with
 * retardot between its steps); with no timer running they don't run.
 */
fun DuelTimerTask(effects: Any, completion: Continuation<*>?, variant: Int): suspend CoroutineScope.() -> Unit = {
    val duel = if (variant == 1) (effects as Duel_Activa).duel else (effects as Duel_ActivaOpo).duel
    val timer = duel.duelTimer
    if (timer != null && timer.attached) {
        withContext(timer.timerThread) {
            if (variant == 1) (effects as FActiva).aplicar_activa() else (effects as FActivaOpo).pactivaso()
        }
    }
}

/** b.kt launches this one among the timer's loops (AdSetupCoroutine(timer, null, 3)): it is one of them. */
fun AdSetupCoroutine(timer: DuelTimerTask, completion: Continuation<*>?, step: Int): suspend CoroutineScope.() -> Unit =
    DuelLoop(timer, completion, step)
