/*
 * Runs one pass of a duel's automatic steps and builds the coroutine blocks that drive its timer.
 * runDuelLoop checks four independent blocks in order against the current fields of a BrivoLor.
 * Each block has its own guard: idle board and music upkeep, active-effect handling, a sacrifice
 * prompt, and launching a timer task. The last three first suspend for 500 ms, and calls made by
 * an earlier block change the fields that later blocks test. musicState lasts between passes so
 * that music restarts only when the life point standing changes.
 */
package com.brivolor.maallasia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps one BrivoLor and keeps musicState across repeated runDuelLoop calls.
 */
class DuelLoop(val duel: BrivoLor) {
    // Music variant currently playing, picked by comparing both life point totals
    var musicState = 0

    suspend fun runDuelLoop() {
        // Holds a copy of activeEffect so the long id lists below compare one value.
        var lifeState2: Int

        // Runs only when nothing is paused, waiting, active or owning the turn, and selecion is 4.
        if(duel.pauseState == 0 && duel.waitState == 0 && duel.activeEffect == 0 && duel.activeTurnOwner == 0 && duel.selecion == 4) {
            // Every stage except 1 and 7 gets setupBoard(0); stages 2 to 5 and 8 to 10 also get
            // setupBoard(1), so stage 3 gets both, stage 6 only 0, and stage 1 neither.
            if(duel.stageIndex != 1 && duel.stageIndex != 7) duel.setupBoard(0)
            if(duel.stageIndex > 1 && duel.stageIndex < 6) duel.setupBoard(1)
            if(duel.stageIndex > 7 && duel.stageIndex < 11) duel.setupBoard(1)
            var found6 = false
            // Slot values of 60 or more are skipped before indexing ancestorNames, so they mark
            // empty slots; if no slot names stringTable[100], field card 3 is cleared to -1.
            for (r in 0 until 5) {
                if (duel.ca2opo[r] < 60) {
                    if (duel.ancestorNames[duel.ca2opo[r]] == duel.stringTable[100]) found6 = true
                }
            }
            if (!found6) {
                duel.fieldCards2[3] = -1
            }
            // Same check for the player's own five slots, clearing fieldCards[3].
            var found5 = false
            for (r in 0 until 5) {
                if (duel.ca2mio[r] < 60) {
                    if (duel.playerNames[duel.ca2mio[r]] == duel.stringTable[100]) found5 = true
                }
            }
            if (!found5) {
                duel.fieldCards[3] = -1
            }
            // When either total is at or below zero, the totals are logged before and after a 500
            // ms pause.
            if (duel.lifePoints2 <= 0 || duel.lifePoints1 <= 0) {
                println("lp1: ${duel.lifePoints1}lp2: ${duel.lifePoints2}")
                delay(500)
                println("lp1: ${duel.lifePoints1}lp2: ${duel.lifePoints2}")
            }
            // The three comparisons are exclusive. If lp1 is 4000 and lp2 is 8000, musicState
            // becomes 1 and music restarts once; later passes with the same standing skip
            // playMusic.
            if (duel.lifePoints1 == duel.lifePoints2) {
                if (musicState != 0) {
                    musicState = 0
                    duel.playMusic(0, 0)
                }
            }
            if (duel.lifePoints1 < duel.lifePoints2) {
                if (musicState != 1) {
                    musicState = 1
                    duel.playMusic(0, 0)
                }
            }
            if (duel.lifePoints1 > duel.lifePoints2) {
                if (musicState != 2) {
                    musicState = 2
                    duel.playMusic(0, 0)
                }
            }
        }
        // Also needs chainLock 0; this can run in the same pass as the first block only if
        // activeEffect was set meanwhile.
        if (duel.activeEffect > 0 && duel.selecion == 4 && duel.pauseState == 0 && duel.waitState == 0 && duel.chainLock == 0) {
            delay(500)
            lifeState2 = duel.activeEffect
            if (lifeState2 == 45 || lifeState2 == 46 || lifeState2 == 47 || lifeState2 == 48 || lifeState2 == 49 || lifeState2 == 50 || lifeState2 == 400 || lifeState2 == 401 || lifeState2 == 402 || lifeState2 == 403 || lifeState2 == 404 || lifeState2 == 405 || lifeState2 == 406 || lifeState2 == 567) duel.endAttackPhase(lifeState2)
            // Reads activeEffect again rather than the copy, so a value changed by endAttackPhase
            // is the one tested here.
            if (duel.boardCells.cellState(duel.activeEffect) == 0) {
                lifeState2 = duel.activeEffect
                if (lifeState2 == 39 || lifeState2 == 40 || lifeState2 == 41 || lifeState2 == 42 || lifeState2 == 43 || lifeState2 == 87 || lifeState2 == 88 || lifeState2 == 89 || lifeState2 == 90 || lifeState2 == 91 || lifeState2 == 92 || lifeState2 == 93 || lifeState2 == 95 || lifeState2 == 96 || lifeState2 == 97 || lifeState2 == 154 || lifeState2 == 158 || lifeState2 == 159 || lifeState2 == 160 || lifeState2 == 188 || lifeState2 == 214) duel.resetBoardState(lifeState2)
            }
            val ci3 = duel.duac
            // The cast throws if duac's duel is not a BrivoLor.
            val context21 = ci3.duel as BrivoLor
            val effectId = context21.activeEffect
            println("485 activado pre 0 activa485() - activa: ${effectId} - ali: ${context21.sacrificeHint} - menun: ${context21.menuNumber} - ejecc: ${context21.execCount}")
            // A nonzero launchLock skips starting the task on the main dispatcher.
            if (context21.launchLock == 0) {
                CoroutineScope(Dispatchers.Main).launch(block = DuelTimerTask(ci3, null, 1))
            }
        }
        if (duel.activeTurnOwner > 0 && duel.selecion == 4 && duel.pauseState == 0 && duel.waitState == 0 && duel.chainLock == 0 && duel.activeTurnOwner == 655) {
            delay(500)
            val ci = duel.boardRenderer2
            val context2: BrivoLor = ci.duel
            // Checked again because the turn owner can change during the 500 ms suspension.
            if (context2.activeTurnOwner == 655) {
                var taunt0 = 0
                // Counts occupied slots under 60, indexing mioValues by ca2mio's size.
                for (r in 0 until context2.ca2mio.size){
                    if (context2.mioValues[r] < 60) {
                        taunt0++
                    }
                }
                // The prompt appears once: sacrificeHint becomes 1 after it, and it needs an
                // occupied slot, deaList[0] below 60 and deaList[1] exactly 60.
                if (context2.sacrificeHint == 0 && taunt0 > 0) {
                    if (context2.deaList[0] < 60) {
                        if (context2.deaList[1] == 60) {
                            if (context2.savedLanguage("Español") == "Español") context2.setCardText("Selecciona un monstruo para sacrificar !")
                            else if (context2.savedLanguage("Español") == "Portugues") context2.setCardText("Selecione um monstro para sacrificar !")
                            else context2.setCardText("Select a monster to sacrifice !")
                            context2.sacrificeHint = 1
                        }
                    }
                }
            }
        }
         // Independent of the blocks above; any turn owner above 0 with spell1020Refcount 0
         // launches the task on the IO dispatcher.
         if (duel.pauseState == 0 && duel.waitState == 0 && duel.activeTurnOwner > 0 && duel.selecion == 4 && duel.spell1020Refcount == 0 && duel.chainLock == 0) {
             delay(500)
             val declareAttack = duel.duac2
             CoroutineScope(Dispatchers.IO).launch(block = DuelTimerTask(declareAttack, null, 2))
         }
    }
}

/**
 * The timer's loops as b.kt launches them on a new timer: variant 4 is one pass of the phase step
 * (jfases), which b.kt's once-a-second scan waits for; it runs on the timer's thread, taking turns
 * with the other steps. The other variants are the timer's own loops: the first one to run starts
 * them (start with the old timer's steps, Duel_Timer), the others find them running.
 */
fun DuelLoop(timer: DuelTimerTask, completion: Continuation<*>?, variant: Int): suspend CoroutineScope.() -> Unit = {
    if (variant == 4) {
        // Suspends on timerThread until jfases returns; a detached timer does nothing.
        if (timer.attached) withContext(timer.timerThread) { timer.activity.jfases() }
    } else if (timer.attached) {
        // Holding the timer's lock keeps concurrent launches from calling start at once.
        synchronized(timer) { timer.start(Duel_Timer(timer.activity)) }
    }
}
