/*
 * Runs one of three suspending routines, chosen by kind, on the duel reached through owner. Kind 0
 * changes and announces the threshold for each matching field slot, then ends the attack phase.
 * Kind 1 records up to two card picks and clears them after a pause. Any other kind polls every
 * 300 ms until it hands off to launchGameTick. invoke must be called from a coroutine, because the
 * branches suspend on delay.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * owner must be a BattleCalc for kind 0, a DuelConditionChecker for kind 1 and the timer (DuelTimerTask)
 * otherwise; any other type throws ClassCastException.
 */
class CoroutineLambda(private val kind: Int,
    private val owner: Any,
    private val p1last: Int
) {
    suspend operator fun invoke() {
        when (this.kind) {
            0 -> {
                val calc = owner as BattleCalc
                val duel = calc.duel
                for (e in 0..4) {
                    // A slot counts only if its value is below 60, its field spec is 1, the name
                    // it indexes equals stringTable[658] and it is cadena[0]. Because && stops at
                    // the first failed test, a value of 60 or more is never used as an index into
                    // playerNames or cadena.
                    if (duel.mioValues[e] < 60 && duel.fieldSpecs[e] == 1 && duel.playerNames[duel.mioValues[e]] == duel.stringTable[658]
                        && duel.cadena[0] == duel.mioValues[e]) {
                        duel.enviar(25, 0, 0, 0, 0, 0, e,
                            0, 1, 86, 0, 0,
                            0, 0, "", 0, 0, 0, "")
                        // Example: boardGrid[e][86] = 3 gives countD5 = -30, which lowers
                        // threshold by 30, and the later message carries 3 * 10 = 30.
                        duel.countD5 = -10 * duel.boardGrid[e][86]
                        duel.threshold += duel.countD5
                        duel.launchTask()
                        delay(100L)
                        duel.activeSlot = 10
                        duel.resetFlag = 0
                        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, duel.boardGrid[e][86] * 10,
                            "", 0, 0, 0, "")
                    }
                }
                duel.endAttackPhase(658)
                duel.totalCards = -1
                duel.countersX4 = 0
            }
            1 -> {
                val checker = owner as DuelConditionChecker
                val duel = checker.duel
                for (j in 0..59) {
                    // Takes the card whose ppla is 0 and whose name equals the selected nameList
                    // entry; a value of 60 in deaList or in a cardLimit field marks an empty pick.
                    if (duel.ppla[j] == 0 && duel.playerNames[j] == duel.nameList[duel.selectedIndex]) {
                        if (duel.deaList[0] != 60) {
                            if (duel.deaList[0] == j) {
                                if (duel.getLanguage("Español") == "Español") duel.setCardText("Selecciona otra carta porque esta ya fue escogida!")
                                else if (duel.getLanguage("Español") == "Portugues") duel.setCardText("selecione outro cartão porque este já foi escolhido!")
                                else duel.setCardText("Selects another card because it has already been chosen!")
                            } else {
                                // Second pick: it is stored in slot 1 and handed to cardLoader
                                // before the background task starts.
                                duel.deaList[1] = j
                                duel.cardLoader.cardLimitB = j
                                duel.cardLoader.cardLimitD = duel.selectedIndex
                                duel.pendingAction2 = 0
                                duel.pendingAction = 0
                                duel.startBackgroundTask(1, "cartel")
                                duel.cardText = ""
                            }
                        } else {
                            // First pick: returns at once with no pause, which leaves deaList[1]
                            // open for the next call.
                            duel.deaList[0] = j
                            duel.cardLoader.cardLimitA = j
                            duel.cardLoader.cardLimitC = duel.selectedIndex
                            if (duel.attackLabels == 2) duel.pendingAction2 = 2
                            return
                        }
                        // A repeat pick also reaches this pause. deaList[1] may then still be 60,
                        // so no reset happens and the scan goes on to later j.
                        delay(2300L)
                        // Both cards chosen: reset the selection state
                        if (duel.deaList[0] < 60 && duel.deaList[1] < 60) {
                            duel.slotsM4 = 60
                            duel.slotsL4 = 60
                            duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0,
                                0, 0, 0, 0, 0,
                                "", 0, 0, 0, "")
                            duel.buttonWidth = 0
                            duel.attackLabels = 0
                            duel.slotsR5 = 0
                            duel.cardLoader.cardLimitA = 60
                            duel.cardLoader.cardLimitB = 60
                            duel.cardLoader.cardLimitC = 60
                            duel.cardLoader.cardLimitD = 60
                            return
                        }
                    }
                }
            }
            else -> {
                val loop = owner as DuelTimerTask
                // Nothing runs if hasStarted is false. The flag is read again after each wait, so
                // clearing it elsewhere also ends the loop.
                if (loop.hasStarted) {
                    var coro1 = true
                    delay(300L)
                    do {
                        val duel = loop.activity
                        if (duel.gameState == 4) {
                            if (duel.attackPhase == 11) {
                                // baseX rises by one per pass and stops at 16. Starting from 10,
                                // it reaches 16 on the sixth pass, about 1.8 s after the start,
                                // counting the first 300 ms wait.
                                if (duel.baseX < 16) duel.baseX++
                            }
                            if (duel.attackPhase == 11 && duel.baseX == 16) {
                                // Clearing the flag first ends this loop and stops a second tick
                                // from launching; the tick then runs in its own coroutine on the
                                // main dispatcher.
                                loop.hasStarted = false
                                CoroutineScope(Dispatchers.Main).launch {
                                    launchGameTick(loop, p1last)
                                }
                            }
                        }
                        if (loop.hasStarted) {
                            delay(300L)
                            coro1 = true
                        } else coro1 = false
                    } while (coro1)
                }
            }
        }
    }
}
