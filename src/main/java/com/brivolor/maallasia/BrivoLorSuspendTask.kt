/*
 * Runs one of fourteen game-flow routines against a shared BrivoLor object, chosen by caseIndex at
 * construction, with run() as the single entry point. Each routine reads and writes BrivoLor's
 * fields directly, saves through saveGame and paces its steps with delay, so run() must be called
 * from a coroutine. deckNumber is read only by case0 and case8. case6 and case12 share attackPhase
 * and baseX: case12 sets phase 13 and clears baseX, and case6 advances baseX and clears both point
 * changes once baseX passes 4.
 */
package com.brivolor.maallasia

import com.google.android.gms.common.g_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

// Coroutine bodies run on behalf of BrivoLor; caseIndex picks the body to run.
internal class BrivoLorSuspendTask(
    private val caseIndex: Int,
    private val deckNumber: Int,
    private val brivoLor: BrivoLor
) {
    /**
     * Dispatches on caseIndex. Any value outside 0..12, including negatives, falls through to
     * case13.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> case0()
            1 -> case1()
            2 -> case2()
            3 -> case3()
            4 -> case4()
            5 -> case5()
            6 -> case6()
            7 -> case7()
            8 -> case8()
            9 -> case9()
            10 -> case10()
            11 -> case11()
            12 -> case12()
            else -> case13()
        }
    }

    /**
     * Picks a sync call from deckNumber. Only 3, 4 and 5 match, and any other deck number does
     * nothing. This routine never suspends.
     */
    private fun case0() {
        if (deckNumber == 3) {
            brivoLor.syncDiamonds()
        }
        if (deckNumber == 4) {
            brivoLor.syncCoins()
        }
        if (deckNumber == 5) {
            brivoLor.syncTrunk(1)
        }
    }

    /**
     * Zeroes the menu, selection and counter fields before the three saves, so the saved state
     * reflects the reset. It then waits 100 ms before the ad is shown.
     */
    private suspend fun case1() {
        brivoLor.menuState = 0
        brivoLor.selectedIndex = 0
        brivoLor.duelCounter = 0
        brivoLor.roundCounter = 0
        brivoLor.threshold = 0
        brivoLor.saveGame(0)
        brivoLor.saveGame(22)
        brivoLor.saveGame(51)
        delay(100)
        brivoLor.duelFragment3.showRandomAd()
    }

    /**
     * columnCount becomes the index into the loses arrays, so it must be a valid index for the
     * table being updated. If modeIndex is neither 0 nor 1, no table changes but the rest still
     * runs.
     */
    private suspend fun case2() {
        brivoLor.selectedIndex = brivoLor.columnCount
        if (brivoLor.modeIndex == 0) {
            brivoLor.levels.loses[brivoLor.selectedIndex] = brivoLor.levels.loses[brivoLor.selectedIndex] + 1
        }
        if (brivoLor.modeIndex == 1) {
            brivoLor.levelSettings.loses[brivoLor.selectedIndex] = brivoLor.levelSettings.loses[brivoLor.selectedIndex] + 1
        }
        // The updated loses count is saved before menuState is cleared and saved again with
        // saveGame(0).
        brivoLor.saveGame(55)
        brivoLor.saveGame(56)
        brivoLor.menuState = 0
        brivoLor.saveGame(0)
        delay(100)
        brivoLor.startBackgroundTask(1, "sele4")
        brivoLor.startBackgroundTask(1, "detallecarta")
        // clockTicks is cleared before iniciarm(0, 0), so the restarted flow counts from zero.
        brivoLor.clockTicks = 0
        brivoLor.iniciarm(0, 0)
        brivoLor.duelFragment3.showRandomAd()
    }

    /**
     * budgetLimit holds 2 only until it is reset to 0 further down. Meanwhile, saves 55 and 56 and
     * setCardText run while it is 2.
     */
    private suspend fun case3() {
        brivoLor.budgetLimit = 2
        brivoLor.selectedIndex = brivoLor.columnCount
        // Only the table for the current modeIndex rises, by 1.
        if (brivoLor.modeIndex == 0) {
            brivoLor.levelTracker.loses[brivoLor.selectedIndex] = brivoLor.levelTracker.loses[brivoLor.selectedIndex] + 1
        }
        if (brivoLor.modeIndex == 1) {
            brivoLor.levels2.loses[brivoLor.selectedIndex] = brivoLor.levels2.loses[brivoLor.selectedIndex] + 1
        }
        brivoLor.saveGame(55)
        brivoLor.saveGame(56)
        brivoLor.menuState = 0
        brivoLor.setCardText("Has perdido el Torneo !!!")
        // These tournament fields are all cleared before saveGame(0), so the saved state has no
        // tournament in progress.
        brivoLor.clickCountA = 0
        brivoLor.budgetLimit = 0
        brivoLor.clickCountC = 0
        brivoLor.tournamentLevel = 0
        brivoLor.saveGame(0)
        delay(100)
        brivoLor.startBackgroundTask(1, "sele4")
        brivoLor.startBackgroundTask(1, "detallecarta")
        brivoLor.clockTicks = 0
        brivoLor.iniciarm(0, 0)
        brivoLor.duelFragment3.showRandomAd()
    }

    /**
     * Does the same steps as case5. clickCountC is set to 2 here and back to 0 before saveGame(0).
     */
    private suspend fun case4() {
        brivoLor.clickCountC = 2
        brivoLor.selectedIndex = brivoLor.columnCount
        if (brivoLor.modeIndex == 0) {
            brivoLor.levelTracker.loses[brivoLor.selectedIndex] = brivoLor.levelTracker.loses[brivoLor.selectedIndex] + 1
        }
        if (brivoLor.modeIndex == 1) {
            brivoLor.levels2.loses[brivoLor.selectedIndex] = brivoLor.levels2.loses[brivoLor.selectedIndex] + 1
        }
        brivoLor.saveGame(55)
        brivoLor.saveGame(56)
        brivoLor.menuState = 0
        brivoLor.setCardText("Has perdido el Torneo !!!")
        brivoLor.clickCountA = 0
        brivoLor.budgetLimit = 0
        brivoLor.clickCountC = 0
        brivoLor.tournamentLevel = 0
        brivoLor.saveGame(0)
        delay(100)
        brivoLor.startBackgroundTask(1, "sele4")
        brivoLor.startBackgroundTask(1, "detallecarta")
        brivoLor.clockTicks = 0
        brivoLor.iniciarm(0, 0)
        brivoLor.duelFragment3.showRandomAd()
    }

    /**
     * Matches case4 step for step, including the temporary clickCountC of 2.
     */
    private suspend fun case5() {
        brivoLor.clickCountC = 2
        brivoLor.selectedIndex = brivoLor.columnCount
        if (brivoLor.modeIndex == 0) {
            brivoLor.levelTracker.loses[brivoLor.selectedIndex] = brivoLor.levelTracker.loses[brivoLor.selectedIndex] + 1
        }
        if (brivoLor.modeIndex == 1) {
            brivoLor.levels2.loses[brivoLor.selectedIndex] = brivoLor.levels2.loses[brivoLor.selectedIndex] + 1
        }
        brivoLor.saveGame(55)
        brivoLor.saveGame(56)
        brivoLor.menuState = 0
        brivoLor.setCardText("Has perdido el Torneo !!!")
        brivoLor.clickCountA = 0
        brivoLor.budgetLimit = 0
        brivoLor.clickCountC = 0
        brivoLor.tournamentLevel = 0
        brivoLor.saveGame(0)
        delay(100)
        brivoLor.startBackgroundTask(1, "sele4")
        brivoLor.startBackgroundTask(1, "detallecarta")
        brivoLor.clockTicks = 0
        brivoLor.iniciarm(0, 0)
        brivoLor.duelFragment3.showRandomAd()
    }

    /**
     * Advances one tick of the attack animation and effect countdowns. Example: with attackPhase
     * 12 and baseX 5, baseX rises to 6, which is over 5, so the phase, baseX and lastCardText
     * reset. Phase 13 ends once baseX passes 4, and phase 14 once it passes 5.
     */
    private suspend fun case6() {
        if (brivoLor.baseX < 8) {
            val i = brivoLor.attackPhase
            if (i != 11) {
                // A cancelled delay is rethrown and stops the task; other exceptions are swallowed
                // here and baseX still advances.
                try {
                    // The wait is 25 ms while an effect runs and 125 ms during an attack phase.
                    // With no effect and phase 0 there is no wait.
                    if (brivoLor.effectType > 0) {
                        delay(25)
                    } else if (i > 0) {
                        delay(125)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
                brivoLor.baseX++
            }
        }
        if (brivoLor.attackPhase == 12 && brivoLor.baseX > 5) {
            brivoLor.baseX = 0
            brivoLor.attackPhase = 0
            brivoLor.lastCardText = ""
        }
        if (brivoLor.attackPhase == 13 && brivoLor.baseX > 4) {
            brivoLor.baseX = 0
            brivoLor.attackPhase = 0
            brivoLor.pointsChange = 0
            brivoLor.rivalPointsChange = 0
        }
        if (brivoLor.attackPhase == 14 && brivoLor.baseX > 5) {
            brivoLor.baseX = 0
            brivoLor.attackPhase = 0
        }
        // baseX wraps back to 0 after 7. Phase 11 neither advances nor wraps it.
        if (brivoLor.baseX > 7 && brivoLor.attackPhase != 11) {
            brivoLor.baseX = 0
        }
        // dialogHelper counts up once per call until it reaches the limit for the effect: 5 for
        // type 1, 7 or 14 for type 2, 6 for type 3. The call that finds the limit clears the
        // effect and selectedCard. Starting from 0, type 1 clears on the sixth call.
        if (brivoLor.effectType == 1) {
            val ticks = brivoLor.dialogHelper
            if (ticks == 5) {
                brivoLor.effectType = 0
                brivoLor.selectedCard = 0
            } else {
                brivoLor.dialogHelper = ticks + 1
            }
        }
        // Type 2 counts only while selectedCard is 1 or 2. Any other card leaves it running
        // unchanged.
        if (brivoLor.effectType == 2) {
            if (brivoLor.selectedCard == 1) {
                val ticks = brivoLor.dialogHelper
                if (ticks == 7) {
                    brivoLor.effectType = 0
                    brivoLor.selectedCard = 0
                } else {
                    brivoLor.dialogHelper = ticks + 1
                }
            }
            if (brivoLor.selectedCard == 2) {
                val ticks = brivoLor.dialogHelper
                if (ticks == 14) {
                    brivoLor.effectType = 0
                    brivoLor.selectedCard = 0
                } else {
                    brivoLor.dialogHelper = ticks + 1
                }
            }
        }
        if (brivoLor.effectType == 3) {
            val ticks = brivoLor.dialogHelper
            if (ticks == 6) {
                brivoLor.effectType = 0
                brivoLor.selectedCard = 0
            } else {
                brivoLor.dialogHelper = ticks + 1
            }
        }
    }

    /**
     * Waits 2 s, then sets orientation 2, which the printed text names as
     * ActivityInfo.SCREEN_ORIENTATION_USER.
     */
    private suspend fun case7() {
        delay(2000)
        brivoLor.setRequestedOrientation(2)
        println("ActivityInfo.SCREEN_ORIENTATION_USER")
        brivoLor.lastAction = 0
    }

    /**
     * Chooses the message language from getLanguage("Español"), which is read twice. Anything
     * other than "Español" or "Portugues" gets the English text. deckNumber is embedded in each
     * message.
     */
    private fun case8() {
        if (brivoLor.getLanguage("Español") == "Español") {
            g_2.i(brivoLor, "Error al recuperar Datos del deck $deckNumber de la nube, inicia sesion de nuevo !").show()
        } else {
            val equals = brivoLor.getLanguage("Español") == "Portugues"
            if (equals) {
                g_2.i(brivoLor, "Erro ao recuperar dados do deck $deckNumber de la nube, inicia sessão de novo !").show()
            } else {
                g_2.i(brivoLor, "Error retrieving data from deck ${deckNumber}from the cloud, log in again!").show()
            }
        }
    }

    private suspend fun case9() {
        // cellIndex guards against starting a second load while one is running
        if (brivoLor.cellIndex == 0) {
            brivoLor.cellIndex = 1
            // duel_f4 is read once and passed to recuperar while the guard is set.
            val duelFragment = brivoLor.duel_f4
            brivoLor.recuperar(duelFragment)
            brivoLor.cellIndex = 0
        }
    }

    /**
     * Waits 2.8 s, then calls getCardSetArray() twice and passes its first two elements, so that
     * array needs at least two entries.
     */
    private suspend fun case10() {
        delay(2800)
        brivoLor.computeResult(brivoLor.getCardSetArray()[0], brivoLor.getCardSetArray()[1])
    }

    /**
     * Records a 1000-point loss twice: as pointsChange for display and as a direct cut to points.
     * It later sends code 20 with 1000 after setting activeSlot and resetFlag.
     */
    private suspend fun case11() {
        brivoLor.pointsChange = -1000
        brivoLor.points -= 1000
        brivoLor.launchTask()
        delay(100)
        brivoLor.activeSlot = 10
        brivoLor.resetFlag = 0
        brivoLor.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
    }

    private suspend fun case12() {
        // Phase 13 with baseX 0 starts the countdown in case6 that later zeroes pointsChange and
        // rivalPointsChange.
        brivoLor.attackPhase = 13
        brivoLor.baseX = 0
        // Adds an extra second before the updates only when phase is 1 and phaseStep is 2.
        if (brivoLor.phase == 1 && brivoLor.phaseStep == 2) {
            delay(1000)
        }
        // -1 is a marker. It leaves threshold and lp1c unchanged and adds 1300 ms to the
        // wait. Other values are negated into threshold, so -500 raises it by 500 and 300 lowers
        // it by 300.
        val rivalChange = brivoLor.rivalPointsChange
        if (rivalChange != 0) {
            if (rivalChange < -1) {
                brivoLor.threshold = (rivalChange * -1) + brivoLor.threshold
            }
            if (rivalChange > 0) {
                brivoLor.threshold = (rivalChange * -1) + brivoLor.threshold
            }
            if (rivalChange != -1) {
                brivoLor.lp1c = rivalChange
            }
            delay(1000)
            // This check reads the field again after the 1 s wait rather than the local copy.
            if (brivoLor.rivalPointsChange == -1) {
                delay(1300)
            }
        }
        brivoLor.rivalPointsChange = 0
        // Player points follow the same rules as the rival block, with lp2c in place of
        // lp1c.
        val change = brivoLor.pointsChange
        // With no player change the routine ends here. rivalPointsChange has already been cleared.
        if (change == 0) {
            return
        }
        if (change < -1) {
            brivoLor.points = (change * -1) + brivoLor.points
        }
        if (change > 0) {
            brivoLor.points = (change * -1) + brivoLor.points
        }
        if (change != -1) {
            brivoLor.lp2c = change
        }
        delay(1000)
        if (brivoLor.pointsChange == -1) {
            delay(1300)
        }
        brivoLor.pointsChange = 0
    }

    /**
     * Mirrors case11 for the rival: threshold drops by 1000 and rivalPointsChange shows -1000.
     * After a 2 s wait it sends code 19 with 1000.
     */
    private suspend fun case13() {
        brivoLor.rivalPointsChange = -1000
        brivoLor.threshold -= 1000
        brivoLor.launchTask()
        delay(2000)
        brivoLor.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
    }
}
