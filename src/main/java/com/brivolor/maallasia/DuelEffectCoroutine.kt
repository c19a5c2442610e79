/*
 * Resumes a duel after a paused player action or card effect, and runs the coin-flip card effects,
 * as suspending code that reads and writes the duel state held by the CardDatabase passed in.
 * invokeSuspend is the only entry point: variants 0, 1, 3 and 4 run a coin flip inline, variant 2
 * calls resumeMain, and any other value calls resumeAlternate. The two resume methods read the
 * screen mode, the pending hand code, pendingAction2, busy and the active card id. They act on the
 * matching case, then clear the hand code and usually release pendingAction2 before restarting the
 * game loop. Most paths require pendingAction2 to be 0, raise it to 3 or 4 while they work and set
 * it back afterwards, so it acts as a guard against a second resume. Some paths start further
 * effects in new coroutines on Dispatchers.Default and do not wait for them.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DuelEffectCoroutine(
    @JvmField val context: CardDatabase,
    @JvmField val variant: Int
) {

    // Read through the database on every access, as the duel may be replaced while suspended.
    private val duel: BrivoLor
        get() = context.duel

    /**
     * Resumes a paused effect for effect owner 1. It mostly sets selection state 4, where
     * resumeMain uses owner 0 and selection state 3. Which block runs depends on getScreenMode(),
     * getPendingAction(), currentPlayer, pendingAction2 and busy.
     */
    private suspend fun resumeAlternate() {
        // Screen mode 4 holds all the hand-code handling, and modes 1 and 6 below end the duel.
        // For any other screen mode this method does nothing. Each later check reads the screen
        // mode again, so a change made inside the mode 4 block is seen by the end-of-duel checks.
        if (duel.getScreenMode() == 4) {
            // Every branch of this chain requires currentPlayer == 0 and pendingAction2 == 0.
            // Hand codes 1, 15 and 17 share a single branch.
            if (duel.currentPlayer == 0 && (duel.getPendingAction() == 1 || duel.getPendingAction() == 15 ||
                        duel.getPendingAction() == 17) && duel.pendingAction2 == 0
            ) {
                // pendingAction2 is raised to 4 before any work, so a second resume that arrives
                // during the delays below fails its pendingAction2 == 0 test. It goes back to 0
                // only after the hand code has been cleared.
                duel.setPendingAction2(4)
                // summonMode is set to 7 before it is passed to launchShuffle, where resumeMain
                // uses 0.
                duel.summonMode = 7
                duel.launchShuffle(duel.summonMode)
                // The hand code is cleared before the pause. The independent hand-code checks
                // further down in this method read it again, and because every branch sets it to 0
                // first, they find 0 and stay idle after one branch has run.
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                // delay suspends without blocking the thread, so other coroutines, including ones
                // launched by this class, can run during these pauses while pendingAction2 still
                // reads 4.
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                // The buttons are refreshed only after pendingAction2 is back to 0. startGameLoop
                // is the last call in this branch, as it is in every hand-code branch of this
                // class.
                duel.refreshButtons()
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 2 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(4)
                // selectTarget receives 7 here, while resumeMain's hand code 2 branch passes 0.
                // The steps around the call are the same as in the summon branch above.
                duel.selectTarget(7)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.refreshButtons()
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 3 && duel.pendingAction2 == 0) {
                // Hand code 3 raises pendingAction2 to 3, not 4 as the other branches of this
                // chain do, and it makes only one pause before the destroy check.
                duel.setPendingAction2(3)
                delay(100L)
                // A target counts as destroyable by side, taken from selectedSlots()[1]: 1 is
                // the player's cards, 0 the opponent's, 3 the player's extra cards and 2 the
                // opponent's extra cards. selectedSlots()[0] is the slot index.
                var destroyable: Int
                // ataca == 60 is the no-attacker case. Every test below indexes with the same
                // selectedSlots()[0], so that value must be a valid index into whichever side's
                // arrays the selection points to.
                if (duel.ataca == 60) {
                    // With no attacker, a player card is destroyable when mostrardetalle(0, ...)
                    // says it is neither Magica nor trampa, its fpla face flag is 0 and its ppla
                    // position code is 2. The opponent side needs fopo 0 and popo 6 instead.
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fpla[duel.selectedSlots()[0]] == 0 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 2
                    ) 1 else 0
                    // Example: selectedSlots() = [4, 0] and ataca = 60. The opponent's card in
                    // slot 4 is a monster, fopo[4] = 0 and getPopo()[4] = 6, so this test sets
                    // destroyable to 1 even though the first test gave 0.
                    if (duel.selectedSlots()[1] == 0 &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fopo[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopo()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                    // The extra-card sides 3 and 2 skip the card-kind test and only look at the
                    // face flag and the position code.
                    if (duel.selectedSlots()[1] == 3 &&
                        duel.fplaf[duel.selectedSlots()[0]] == 0 &&
                        duel.pplaf[duel.selectedSlots()[0]] == 2
                    ) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 &&
                        duel.fopof[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopof()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                } else {
                    // With an attacker set, the kind and face tests drop out and the position
                    // codes swap sides. The player side needs 6 and the opponent side 2, where the
                    // no-attacker rules needed 2 and 6.
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 6
                    ) 1 else 0
                    if (duel.selectedSlots()[1] == 0 && duel.getPopo()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 3 && duel.pplaf[duel.selectedSlots()[0]] == 6) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 && duel.getPopof()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                }
                // destruir also needs ataca == 60, so only the first rule set above can lead to it
                // in this branch.
                if (destroyable == 1 && duel.ataca == 60) {
                    duel.destruir(duel.selectedSlots()[0], duel.selectedSlots()[1])
                    // destruir runs before checkCardRemoved, so the check sees the board after the
                    // destruction. ataco takes the value of ataca when the check returns 1, and 60
                    // otherwise.
                    duel.ataco = if (duel.checkCardRemoved(duel.selectedSlots()[0], duel.selectedSlots()[1]) == 1)
                        duel.ataca else 60
                }
                // This branch closes the dialog and clears pendingAction2 before its single pause.
                // The summon and target branches pause twice instead.
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                duel.closeDialog()
                delay(100L)
                duel.refreshButtons()
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 4 && duel.pendingAction2 == 0) {
                // Hand codes 4 to 7 carry no game logic on this path. They only clear the hand
                // code, release the guard after two pauses and reopen the card detail view with
                // showCardDetails(0, 1, 1). Codes 5 and 6 also close the dialog.
                duel.setPendingAction2(4)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 5 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(4)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 6 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(4)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 7 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(4)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            }

            // Hand code 8 also requires busy == 0. It does not check currentPlayer,
            // unlike the branches above.
            if (duel.getPendingAction() == 8 && duel.pendingAction2 == 0 && duel.busy == 0) {
                // Each card id below has its own independent if rather than an else chain. The
                // shared cleanup at the end of this block runs after whichever block matched, or
                // after none of them.
                duel.setPendingAction2(4)
                // Ids 167 and 497 both pick option 1 through chooseOption. Only 497 releases
                // pendingAction2 inside its own block, while 167 relies on the shared cleanup at
                // the end.
                if (duel.getActiveCardId() == 167) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(1)
                }
                if (duel.getActiveCardId() == 497) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(1)
                    duel.setPendingAction2(0)
                }
                // Id 506 acts only while chosenIndex() is -1, the value the hand code 9 path
                // treats as no choice. Here it records 505 as selectedCardIndex, where resumeMain
                // records 504.
                if (duel.getActiveCardId() == 506 && duel.chosenIndex() == -1) {
                    duel.chooseOption(1)
                    duel.setEffectStep(0)
                    duel.setPendingAction2(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.selectedCardIndex = 505
                }
                // For id 377, endAttackPhase runs before the effect step is reset and the first
                // effect target is set back to 60.
                if (duel.getActiveCardId() == 377) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.endAttackPhase(377)
                    duel.setEffectStep(0)
                    duel.effectTargets()[0] = 60
                    duel.setPendingAction2(0)
                }
                // Id 387 follows the same steps as 497: close the prompt, pick option 1 and
                // release the guard.
                if (duel.getActiveCardId() == 387) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(1)
                    duel.setPendingAction2(0)
                }
                // Ids 720 and 721 only close the prompt on this path. resumeMain starts a
                // DuelDelayedEffect for them instead.
                if (duel.getActiveCardId() == 720 || duel.getActiveCardId() == 721) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                // Id 196 looks for the slot that has ppla 0, holds the card named lm[l] and is the
                // current first effect target. The loop stops at the first slot that meets all
                // three conditions, and only then is the target reset to 60 and the overlay
                // hidden.
                if (duel.getActiveCardId() == 196) {
                    for (i in 0 until 60) {
                        if (duel.getPpla()[i] == 0 &&
                            duel.playerCards()[i].equals(duel.lm[duel.l]) &&
                            duel.effectTargets()[0] == i
                        ) {
                            duel.effectTargets()[0] = 60
                            // Android views may only be changed on the UI thread, and this
                            // coroutine may run on a background dispatcher, so both the hide and
                            // the redraw are posted with runOnUiThread. The ?. operator skips both
                            // when overlayView is null.
                            duel.runOnUiThread { duel.overlayView?.visibility = android.view.View.GONE }
                            duel.runOnUiThread { duel.overlayView?.invalidate() }
                            if (duel.currentPlayer == 2) {
                                duel.setPendingAction2(2)
                            }
                            break
                        }
                    }
                }
                if (duel.getActiveCardId() == 431) {
                    // The coin effect for id 431 runs as variant 3 in its own scope on
                    // Dispatchers.Default. This method does not wait for it, so the shared cleanup
                    // below can run while that effect's coin delay is still pending.
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelEffectCoroutine(context, 3).invokeSuspend()
                    }
                }
                // linkedTrigger is evaluated whatever the active card id is. It becomes 1 when an
                // attacker is set, its field position is 0 and the card at ca1mio[ataca] carries
                // card name 683. That card is read from the opponent's cards when clasi is 0 and
                // from the player's cards when clasi is 1.
                var linkedTrigger = 0
                // The ataca < 60 test comes first, so 60, the no-attacker value, never reaches the
                // reads of clasi, the field positions or ca1mio.
                if (duel.ataca < 60) {
                    linkedTrigger = if (duel.clasi[duel.ataca] == 0 &&
                        duel.getFieldPositions()[duel.ataca] == 0 &&
                        duel.opponentCards()[duel.ca1mio[duel.ataca]].equals(duel.getCardNames()[683])
                    ) 1 else 0
                    if (duel.clasi[duel.ataca] == 1 &&
                        duel.getFieldPositions()[duel.ataca] == 0 &&
                        duel.playerCards()[duel.ca1mio[duel.ataca]].equals(duel.getCardNames()[683])
                    ) {
                        linkedTrigger = 1
                    }
                }
                if (linkedTrigger == 1) {
                    // Variant 4 halves the player's life points on a coin result of 2. Like the id
                    // 431 effect, it is launched without waiting.
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelEffectCoroutine(context, 4).invokeSuspend()
                    }
                }
                // Ids 485 and 709 to 711 finish at once on this path, with no card moved.
                // resumeMain first moves a matching card into the hand before finishing them.
                if (duel.getActiveCardId() == 485) {
                    duel.finishEffect(485)
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.effectTargets()[0] = 60
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 709 || duel.getActiveCardId() == 710 || duel.getActiveCardId() == 711) {
                    duel.finishEffect(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.effectTargets()[0] = 60
                    duel.setPendingAction2(0)
                }
                // effectTargets()[0] also marks progress for id 713. 60 means not started, and
                // setting it to 1 first stops a later resume from running the graveyard search
                // again.
                if (duel.getActiveCardId() == 713 && duel.effectTargets()[0] == 60) {
                    duel.effectTargets()[0] = 1
                    // Only the first of the 75 graveyard entries that is in use (ccemente 1),
                    // points at a real slot (below 60) and holds card name 712 is taken. The break
                    // after its cleanup ends the search.
                    for (i in 0 until 75) {
                        if (duel.ccemente[i] == 1 && duel.cemente[i] < 60 &&
                            duel.playerCards()[duel.cemente[i]].equals(duel.getCardNames()[712])
                        ) {
                            // The card's state is reset to ppla 1, mode 0 and face 0 before it is
                            // added to the hand.
                            duel.getPpla()[duel.cemente[i]] = 1
                            duel.getPlayerCardModes()[duel.cemente[i]] = 0
                            duel.fpla[duel.cemente[i]] = 0
                            // A negative hand entry marks a free place. The card goes into the
                            // first one, and chandmio is set to 1 for that entry, the same flag
                            // resumeMain checks when it takes a card back out of the hand. If all
                            // 60 entries are filled, the card keeps its new state without a hand
                            // entry.
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = duel.cemente[i]
                                    duel.chandmio[j] = 1
                                    break
                                }
                            }
                            // The grave entry is logged before it is overwritten with 60, because
                            // the record reads cemente[i].
                            duel.enviar(
                                22, duel.cemente[i], 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, ""
                            )
                            duel.cemente[i] = 60
                            // sortGraveyard runs after the entry has been set to 60, so the sort
                            // sees the freed entry.
                            duel.sortGraveyard()
                            duel.endAttackPhase(duel.getActiveCardId())
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                            break
                        }
                    }
                }
                if (duel.getActiveCardId() == 695 || duel.getActiveCardId() == 696) {
                    if (duel.effectTargets()[0] < 60) {
                        // Up to three effect targets are returned, each with the source at the
                        // same index of deaSourceList, and each is set to 60 afterwards. Example:
                        // with targets [12, 60, 30], slots 12 and 30 are returned with
                        // deaSourceList[0] and deaSourceList[2], and index 1 is skipped.
                        context.returnCard(duel.effectTargets()[0], duel.deaSourceList[0], duel.getActiveCardId())
                        duel.effectTargets()[0] = 60
                    }
                    if (duel.effectTargets()[1] < 60) {
                        context.returnCard(duel.effectTargets()[1], duel.deaSourceList[1], duel.getActiveCardId())
                        duel.effectTargets()[1] = 60
                    }
                    if (duel.effectTargets()[2] < 60) {
                        context.returnCard(duel.effectTargets()[2], duel.deaSourceList[2], duel.getActiveCardId())
                        duel.effectTargets()[2] = 60
                    }
                    try {
                        // Thread.sleep blocks the dispatcher thread for two seconds instead of
                        // suspending the way delay does. An interruption or any other exception is
                        // swallowed, so the cleanup below still runs.
                        Thread.sleep(2000L)
                    } catch (e: Exception) {
                    }
                    // The attack pair is cleared only when both ataca2 and ataco2 are set. Record
                    // 30 is sent after clearTargets.
                    if (duel.ataca2 < 60 && duel.ataco2 < 60) {
                        duel.ataca2 = 60
                        duel.clearTargets()
                        duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                    }
                    duel.finishEffect(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    // This block also resets the attack count to 0, which no other card block on
                    // this path does.
                    duel.setAttackCount(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                // Ids 686 to 688 finish here without raising any equipo2 counter. resumeMain
                // raises one, chosen by the id.
                if (duel.getActiveCardId() == 686 || duel.getActiveCardId() == 687 || duel.getActiveCardId() == 688) {
                    duel.finishEffect(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    // ataco2 must be a valid index here. The flag is set to 0 in this
                    // path and to -1 in resumeMain.
                    duel.getTargetFlags()[duel.ataco2] = 0
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                // Id 675 ends the attack phase and then clears both of the first two effect
                // targets.
                if (duel.getActiveCardId() == 675) {
                    duel.endAttackPhase(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.effectTargets()[0] = 60
                    duel.effectTargets()[1] = 60
                    duel.setPendingAction2(0)
                }
                // Ids 605 and 606 give up the pending attack on this path. ataca2 goes to 60, the
                // targets are cleared and record 30 is sent before the effect finishes. resumeMain
                // summons a copy of the card instead.
                if (duel.getActiveCardId() == 605) {
                    duel.ataca2 = 60
                    duel.clearTargets()
                    duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                    duel.finishEffect(605)
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.effectTargets()[0] = 60
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 606) {
                    duel.ataca2 = 60
                    duel.clearTargets()
                    duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                    duel.finishEffect(606)
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.effectTargets()[0] = 60
                    duel.setPendingAction2(0)
                }
                // Shared cleanup that runs after every hand code 8 resume, matched or not. It sets
                // the selected slot to 60 and clears the hand code and pendingAction2.
                duel.selectedSlots()[0] = 60
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 9 takes option 1. When a choice was made, it sets the face flag of the
            // card in effectTargets()[0] to the chosen index, so effectTargets()[0] must name a
            // valid slot at that point.
            if (duel.getPendingAction() == 9 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(4)
                delay(100L)
                duel.chooseOption(1)
                // A chosenIndex() of -1 means nothing was chosen. In that case no face change,
                // chain reset or record is sent, and only the cleanup runs.
                if (duel.chosenIndex() != -1) {
                    if (duel.chosenIndex() == 0) {
                        duel.fpla[duel.effectTargets()[0]] = 0
                        // Record 6 carries the monster id, the slot, attack, defense and the face
                        // flag. The flag is read back from fpla after the write, so the record
                        // holds the value just set.
                        duel.enviar(
                            6, duel.getMonsterIds()[duel.effectTargets()[0]], 1, 0, 0, 0,
                            duel.effectTargets()[0], 0, 1, 1,
                            duel.getMonsterAttack()[duel.effectTargets()[0]],
                            duel.getMonsterDefense()[duel.effectTargets()[0]],
                            duel.fpla[duel.effectTargets()[0]], 0, " ", 0, 0, 0, " "
                        )
                    }
                    if (duel.chosenIndex() == 1) {
                        duel.fpla[duel.effectTargets()[0]] = 1
                        duel.enviar(
                            6, duel.getMonsterIds()[duel.effectTargets()[0]], 1, 0, 0, 0,
                            duel.effectTargets()[0], 0, 1, 1,
                            duel.getMonsterAttack()[duel.effectTargets()[0]],
                            duel.getMonsterDefense()[duel.effectTargets()[0]],
                            duel.fpla[duel.effectTargets()[0]], 0, " ", 0, 0, 0, " "
                        )
                    }
                    // Chain slot 0 is set to 60, and then records 26 and 3 follow, in that order.
                    duel.getCadena()[0] = 60
                    duel.enviar(26, 0, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 60, 0, " ", 0, 0, 0, " ")
                    duel.enviar(3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 60, 0, " ", 0, 0, 0, " ")
                }
                duel.selectedSlots()[0] = 60
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 10 only closes the dialog and releases the guard on this path.
            // resumeMain's version also reopens the card detail view.
            if (duel.getPendingAction() == 10 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(4)
                delay(100L)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 12 only closes the dialog and reopens the card details on this path.
            // resumeMain searches for card 384 to chain instead.
            if (duel.getPendingAction() == 12 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            }

            // Hand code 13 decides whether the selected card may be activated. blocked is 1 when
            // the card is one of the fourteen listed names and its mode is 7. allowed is 1 when
            // the card is neither Magica nor trampa, or when isQuickCard accepts it.
            if (duel.currentPlayer == 0 && duel.getPendingAction() == 13 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                // The same fourteen names appear in the player and opponent checks here and in
                // resumeMain's hand code 6 and 7 branches. A change to the list has to be made in
                // every copy.
                var blocked = if (duel.selectedSlots()[1] == 1 &&
                    (duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getPlayerCardModes()[duel.selectedSlots()[0]] == 7
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 &&
                    (duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getOpponentCardModes()[duel.selectedSlots()[0]] == 7
                ) {
                    blocked = 1
                }
                // Kotlin's && binds tighter than ||, so this reads (not Magica and not trampa) or
                // quick card. Example: a trampa card that isQuickCard accepts is allowed, and a
                // trampa card it rejects is not.
                var allowed = if (duel.selectedSlots()[1] == 1 &&
                    (duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.playerCards()[duel.selectedSlots()[0]]))
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 &&
                    (duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.opponentCards()[duel.selectedSlots()[0]]))
                ) {
                    allowed = 1
                }
                // The extra-card sides 3 and 2 are always allowed, and the blocked test never
                // looks at them.
                if (duel.selectedSlots()[1] == 3) {
                    allowed = 1
                }
                if (duel.selectedSlots()[1] == 2) {
                    allowed = 1
                }
                // All three conditions must hold. A selectedSlots()[0] of 60 means no selection
                // and skips activateCard.
                if (allowed == 1 && blocked == 0 && duel.selectedSlots()[0] < 60) {
                    duel.activateCard(duel.selectedSlots()[0], duel.selectedSlots()[1])
                    delay(100L)
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }
        }
        // Screen mode 1 ends the duel. Result codes 0 and 1 show the win screen and 2 shows the
        // loss screen. Any other code shows neither, but the game loop and finishDuel still run.
        if (duel.getScreenMode() == 1) {
            if (duel.getResultCode() != 0 && duel.getResultCode() != 1) {
                if (duel.getResultCode() == 2) {
                    duel.showLossScreen()
                    duel.hideBoard()
                    duel.setTimer(0)
                    duel.setOpponentTimer(0)
                    duel.saveStats()
                }
            } else {
                duel.showWinScreen()
                duel.hideBoard()
                duel.setTimer(0)
                duel.setOpponentTimer(0)
                duel.saveStats()
            }
            // In both end-of-duel paths, startGameLoop is called before finishDuel.
            duel.startGameLoop()
            duel.finishDuel()
        }
        // Screen mode 6 maps result 0 to showResultScreen(1) and result 2 to showResultScreen(0).
        // Other codes only restart the loop and finish the duel.
        if (duel.getScreenMode() == 6) {
            if (duel.getResultCode() == 0) {
                duel.showResultScreen(1)
                duel.saveStats()
            }
            if (duel.getResultCode() == 2) {
                duel.showResultScreen(0)
                duel.saveStats()
            }
            duel.startGameLoop()
            duel.finishDuel()
        }
    }

    /**
     * Dispatches on variant. 0 and 3 are the two coin effects for id 431, 1 and 4 are the two for
     * the linked trigger, 2 runs resumeMain, and every other value, negative ones included, runs
     * resumeAlternate. Nothing here catches exceptions, so a failing game call ends the coroutine.
     */
    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                // The coin variants keep the duel they read at the start in game. A duel replaced
                // during a delay is therefore not picked up, unlike with the duel property used by
                // the resume methods.
                val game = context.duel
                // Math.random() returns a value in [0, 1), so the product lies in [0, 2), toInt
                // truncates it to 0 or 1, and coin is 1 or 2 with even odds. Example: 0.73 gives
                // 1.46, then 1, then coin 2.
                val coin = (Math.random() * 2.0).toInt() + 1
                // The coin result is sent as record 42 and stored in numani before the pause, with
                // nframe set to 1 and settip to 2.
                game.enviar(42, coin, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                game.numani = coin
                game.nframe = 1
                game.settip = 2
                // Coin 2 waits 2000 ms and coin 1 waits 1000 ms before the outcome is applied.
                if (coin == 2) {
                    delay(2000L)
                } else {
                    delay(1000L)
                }
                // On coin 2 the opponent loses every card listed in ca1opo. On coin 1 the player
                // loses every card in ca1mio, and the opponent loses half of those cards' summed
                // aumento values.
                if (coin == 2) {
                    // The enemy arrays are indexed up to the size of ca1mio, so they must
                    // be at least that long.
                    val length = game.ca1mio.size
                    // Entries holding 60 are empty and skipped. currentPosition is set from the
                    // enemy field positions before each removeCard, so each removal sees the
                    // position of the card it removes.
                    for (i in 0 until length) {
                        if (game.ca1opo[i] < 60) {
                            game.currentPosition = game.getEnemyFieldPositions()[i]
                            // The side code is translated before removal: 1 and 3 become 0 and 2,
                            // and 0 and 2 become 1 and 3. Example: clasi2[i] = 3 calls removeCard
                            // with side 2. Codes outside 0 to 3 remove nothing.
                            if (game.clasi2[i] == 1 || game.clasi2[i] == 3) {
                                game.removeCard(game.ca1opo[i], game.clasi2[i] - 1)
                            }
                            if (game.clasi2[i] == 0 || game.clasi2[i] == 2) {
                                game.removeCard(game.ca1opo[i], game.clasi2[i] + 1)
                            }
                        }
                    }
                } else {
                    val length = game.ca1mio.size
                    var total = 0
                    for (i in 0 until length) {
                        if (game.ca1mio[i] < 60) {
                            // aumento is read before removeCard, while the card is still in place,
                            // and the results are summed. Example: values 2500 and 1800 give a
                            // total of 4300.
                            total = total + game.aumento(i, 1, 0)
                            game.currentPosition = game.getFieldPositions()[i]
                            game.removeCard(game.ca1mio[i], game.clasi[i])
                        }
                    }
                    // Integer division drops any remainder, so a total of 4300 takes 2150 from lp2
                    // and a total of 1 takes 0. lp2c is set to 0, and after a short pause record
                    // 19 carries the amount.
                    if (total > 0) {
                        val half = total / 2
                        game.lp2 -= half
                        game.lp2c = 0
                        delay(100L)
                        game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, half, "", 0, 0, 0, "")
                    }
                }
                // Cleanup shared by both coin results: the cartel flag and card text are cleared,
                // id 431 is finished, the first effect target returns to 60 and selectionLock is
                // released.
                game.cartel = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.finishEffect(431)
                game.effectTargets()[0] = 60
                game.selectionLock = 0
            }
            1 -> {
                val game = context.duel
                val coin = (Math.random() * 2.0).toInt() + 1
                game.enviar(42, coin, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                game.numani = coin
                game.nframe = 1
                game.settip = 2
                if (coin == 2) {
                    delay(2000L)
                } else {
                    delay(1000L)
                }
                // Variant 1 halves lp1 only on coin 1 and only when lp1 is even. Example: lp1 8000
                // gives half 4000, lp1c -4000 and lp1 4000. An lp1 of 7999 is left unchanged, and
                // no record 19 is sent.
                if (coin != 2) {
                    val current = game.lp1
                    if (current % 2 == 0) {
                        val half = current / 2
                        // lp1c holds the negative change and lp1 is computed from it.
                        // updateLifePoints runs one second before record 19 is sent.
                        game.lp1c = half * -1
                        game.lp1 = current + game.lp1c
                        game.updateLifePoints()
                        delay(1000L)
                        game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, half, "", 0, 0, 0, "")
                    }
                }
                // Variant 1 does not call finishEffect and leaves the effect targets alone, unlike
                // variant 0.
                game.cartel = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.selectionLock = 0
            }
            // Variant 2 is the resume path that mostly picks option 0 and raises pendingAction2 to
            // 3.
            2 -> resumeMain()
            3 -> {
                val game = context.duel
                val coin = (Math.random() * 2.0).toInt() + 1
                game.enviar(42, coin, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                game.numani = coin
                game.nframe = 1
                game.settip = 2
                // Variant 3 is variant 0 with the coin sides swapped. Coin 1 removes the
                // opponent's cards, and coin 2 removes the player's cards and costs the opponent
                // half their total. The waits still follow the coin value: 1000 ms for 1 and 2000
                // ms for 2.
                if (coin == 1) {
                    delay(1000L)
                } else {
                    delay(2000L)
                }
                if (coin == 1) {
                    val length = game.ca1mio.size
                    for (i in 0 until length) {
                        if (game.ca1opo[i] < 60) {
                            game.currentPosition = game.getEnemyFieldPositions()[i]
                            if (game.clasi2[i] == 1 || game.clasi2[i] == 3) {
                                game.removeCard(game.ca1opo[i], game.clasi2[i] - 1)
                            }
                            if (game.clasi2[i] == 0 || game.clasi2[i] == 2) {
                                game.removeCard(game.ca1opo[i], game.clasi2[i] + 1)
                            }
                        }
                    }
                } else {
                    val length = game.ca1mio.size
                    var total = 0
                    for (i in 0 until length) {
                        if (game.ca1mio[i] < 60) {
                            total = total + game.aumento(i, 1, 0)
                            game.currentPosition = game.getFieldPositions()[i]
                            game.removeCard(game.ca1mio[i], game.clasi[i])
                        }
                    }
                    if (total > 0) {
                        val half = total / 2
                        game.lp2 -= half
                        game.lp2c = 0
                        delay(100L)
                        game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, half, "", 0, 0, 0, "")
                    }
                }
                game.cartel = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.finishEffect(431)
                game.effectTargets()[0] = 60
                game.selectionLock = 0
            }
            4 -> {
                val game = context.duel
                val coin = (Math.random() * 2.0).toInt() + 1
                game.enviar(42, coin, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                game.numani = coin
                game.nframe = 1
                game.settip = 2
                if (coin == 2) {
                    delay(2000L)
                } else {
                    delay(1000L)
                }
                // Variant 4 is variant 1 with the coin sides swapped. lp1 is halved on coin 2,
                // again only when it is even.
                if (coin != 1) {
                    val current = game.lp1
                    if (current % 2 == 0) {
                        val half = current / 2
                        game.lp1c = half * -1
                        game.lp1 = current + game.lp1c
                        game.updateLifePoints()
                        delay(1000L)
                        game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, half, "", 0, 0, 0, "")
                    }
                }
                game.cartel = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.selectionLock = 0
            }
            else -> resumeAlternate()
        }
    }

    /**
     * Resumes a paused effect for owner 0. Every branch raises pendingAction2 to 3, and most pick
     * option 0. It shares the branch layout of resumeAlternate, but several hand codes do more
     * work here, such as moving cards to the hand, counting copies, building a chain entry for
     * ejecutarcadena, or showing a message.
     */
    private suspend fun resumeMain() {
        // As in resumeAlternate, only screen modes 4, 1 and 6 do anything, and each hand-code
        // check reads the hand code again.
        if (duel.getScreenMode() == 4) {
            if (duel.currentPlayer == 0 && (duel.getPendingAction() == 1 || duel.getPendingAction() == 15 ||
                        duel.getPendingAction() == 17) && duel.pendingAction2 == 0
            ) {
                duel.setPendingAction2(3)
                // summonMode is set to 0 before the shuffle. Hand code 5 below reuses whatever
                // value summonMode already holds.
                duel.summonMode = 0
                duel.launchShuffle(duel.summonMode)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                duel.refreshButtons()
                delay(100L)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 2 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                // selectTarget(0) pairs with selectTarget(7) in resumeAlternate. The hand code 14
                // branch below makes the same call.
                duel.selectTarget(0)
                delay(100L)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                delay(100L)
                duel.refreshButtons()
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 3 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                var destroyable: Int
                // These destroyable rules are the same as in resumeAlternate's hand code 3 branch,
                // down to the side and position codes.
                if (duel.ataca == 60) {
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fpla[duel.selectedSlots()[0]] == 0 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 2
                    ) 1 else 0
                    if (duel.selectedSlots()[1] == 0 &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fopo[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopo()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 3 &&
                        duel.fplaf[duel.selectedSlots()[0]] == 0 &&
                        duel.pplaf[duel.selectedSlots()[0]] == 2
                    ) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 &&
                        duel.fopof[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopof()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                } else {
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 6
                    ) 1 else 0
                    if (duel.selectedSlots()[1] == 0 && duel.getPopo()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 3 && duel.pplaf[duel.selectedSlots()[0]] == 6) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 && duel.getPopof()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                }
                // Unlike resumeAlternate, ataco is set to 60 before destruir, and no removal check
                // follows.
                if (destroyable == 1 && duel.ataca == 60) {
                    duel.ataco = 60
                    duel.destruir(duel.selectedSlots()[0], duel.selectedSlots()[1])
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 4 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                var destroyable: Int
                if (duel.ataca == 60) {
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fpla[duel.selectedSlots()[0]] == 0 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 2
                    ) 1 else 0
                    if (duel.selectedSlots()[1] == 0 &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                        duel.mostrardetalle(0, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" &&
                        duel.fopo[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopo()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 3 &&
                        duel.fplaf[duel.selectedSlots()[0]] == 0 &&
                        duel.pplaf[duel.selectedSlots()[0]] == 2
                    ) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 &&
                        duel.fopof[duel.selectedSlots()[0]] == 0 &&
                        duel.getPopof()[duel.selectedSlots()[0]] == 6
                    ) {
                        destroyable = 1
                    }
                } else {
                    destroyable = if (duel.selectedSlots()[1] == 1 &&
                        duel.getPpla()[duel.selectedSlots()[0]] == 6
                    ) 1 else 0
                    if (duel.selectedSlots()[1] == 0 && duel.getPopo()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 3 && duel.pplaf[duel.selectedSlots()[0]] == 6) {
                        destroyable = 1
                    }
                    if (duel.selectedSlots()[1] == 2 && duel.getPopof()[duel.selectedSlots()[0]] == 2) {
                        destroyable = 1
                    }
                }
                // Hand code 4 destroys only when an attacker is set (ataca < 60). Only the second
                // rule set, with position codes 6 and 2, can therefore lead to destruir here.
                if (destroyable == 1 && duel.ataca < 60) {
                    duel.destruir(duel.selectedSlots()[0], duel.selectedSlots()[1])
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 5 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                duel.launchShuffle(duel.summonMode)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 6 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                // A getTargetMode() of 0 applies the name list and the card-kind test. With mode
                // 1, blocked stays 0, and sides 0 and 1 are allowed outright further down.
                var blocked = if (duel.selectedSlots()[1] == 1 && duel.getTargetMode() == 0 &&
                    (duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getPlayerCardModes()[duel.selectedSlots()[0]] == 7
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 && duel.getTargetMode() == 0 &&
                    (duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getOpponentCardModes()[duel.selectedSlots()[0]] == 7
                ) {
                    blocked = 1
                }
                var allowed = if (duel.selectedSlots()[1] == 1 && duel.getTargetMode() == 0 &&
                    (duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.playerCards()[duel.selectedSlots()[0]]))
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 && duel.getTargetMode() == 0 &&
                    (duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.opponentCards()[duel.selectedSlots()[0]]))
                ) {
                    allowed = 1
                }
                if (duel.selectedSlots()[1] == 3) {
                    allowed = 1
                }
                if (duel.selectedSlots()[1] == 2) {
                    allowed = 1
                }
                // Example: target mode 1 and selectedSlots() = [8, 0] give allowed 1 and blocked
                // 0, so activateCard(8, 0) runs without any name or kind test.
                if ((duel.selectedSlots()[1] == 1 || duel.selectedSlots()[1] == 0) && duel.getTargetMode() == 1) {
                    allowed = 1
                }
                if (allowed == 1 && blocked == 0 && duel.selectedSlots()[0] < 60) {
                    duel.activateCard(duel.selectedSlots()[0], duel.selectedSlots()[1])
                    delay(100L)
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            } else if (duel.currentPlayer == 0 && duel.getPendingAction() == 7 && duel.pendingAction2 == 0) {
                duel.setPendingAction2(3)
                // Hand code 7 applies the same rules as resumeAlternate's hand code 13, with no
                // target-mode test.
                var blocked = if (duel.selectedSlots()[1] == 1 &&
                    (duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.playerCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getPlayerCardModes()[duel.selectedSlots()[0]] == 7
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 &&
                    (duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[70]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[105]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[107]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[109]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[263]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[275]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[451]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[452]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[523]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[597]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[604]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[607]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[695]) ||
                            duel.opponentCards()[duel.selectedSlots()[0]].equals(duel.getCardNames()[696])) &&
                    duel.getOpponentCardModes()[duel.selectedSlots()[0]] == 7
                ) {
                    blocked = 1
                }
                var allowed = if (duel.selectedSlots()[1] == 1 &&
                    (duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.playerCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.playerCards()[duel.selectedSlots()[0]]))
                ) 1 else 0
                if (duel.selectedSlots()[1] == 0 &&
                    (duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "Magica" &&
                            duel.mostrardetalle(1, duel.opponentCards()[duel.selectedSlots()[0]]) != "trampa" ||
                            duel.isQuickCard(duel.opponentCards()[duel.selectedSlots()[0]]))
                ) {
                    allowed = 1
                }
                if (duel.selectedSlots()[1] == 3) {
                    allowed = 1
                }
                if (duel.selectedSlots()[1] == 2) {
                    allowed = 1
                }
                if (allowed == 1 && blocked == 0 && duel.selectedSlots()[0] < 60) {
                    duel.activateCard(duel.selectedSlots()[0], duel.selectedSlots()[1])
                    delay(100L)
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 8 here chooses option 0 where resumeAlternate chooses 1. Several ids do
            // more work: 604 shuffles and sets a draw count, 451 and 452 resolve the effect, and
            // 720, 721 and 196 start other effect classes.
            if (duel.getPendingAction() == 8 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(3)
                if (duel.getActiveCardId() == 167) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(0)
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 497) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(0)
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 506 && duel.chosenIndex() == -1) {
                    duel.chooseOption(0)
                    duel.setEffectStep(0)
                    duel.setPendingAction2(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.selectedCardIndex = 504
                }
                // Id 604 finishes its effect after shuffleCards(1), setDrawCount(1) and the guard
                // release, in that order.
                if (duel.getActiveCardId() == 604) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.shuffleCards(1)
                    duel.setDrawCount(1)
                    duel.setPendingAction2(0)
                    duel.finishEffect(604)
                }
                // Ids 451 and 452 call resolveCardEffect only after the dialog has closed.
                if (duel.getActiveCardId() == 451 || duel.getActiveCardId() == 452) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.resolveCardEffect()
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 720 || duel.getActiveCardId() == 721) {
                    // DuelDelayedEffect and, below, DuelTriggerEffect run in their own scopes on
                    // Dispatchers.Default and are not awaited, so the shared cleanup at the end of
                    // this block may run before them.
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelDelayedEffect(context, 0).invokeSuspend()
                    }
                }
                if (duel.getActiveCardId() == 196) {
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelTriggerEffect(context, 1).invokeSuspend()
                    }
                }
                if (duel.getActiveCardId() == 377) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 387) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.chooseOption(0)
                    duel.setPendingAction2(0)
                }
                // Variant 0 of this class runs the coin effect for id 431 in the background.
                if (duel.getActiveCardId() == 431) {
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelEffectCoroutine(context, 0).invokeSuspend()
                    }
                }
                // This is the same linked-trigger test as in resumeAlternate. Here it launches
                // variant 1, which halves lp1 on coin 1.
                var linkedTrigger = 0
                if (duel.ataca < 60) {
                    linkedTrigger = if (duel.clasi[duel.ataca] == 0 &&
                        duel.getFieldPositions()[duel.ataca] == 0 &&
                        duel.opponentCards()[duel.ca1mio[duel.ataca]].equals(duel.getCardNames()[683])
                    ) 1 else 0
                    if (duel.clasi[duel.ataca] == 1 &&
                        duel.getFieldPositions()[duel.ataca] == 0 &&
                        duel.playerCards()[duel.ca1mio[duel.ataca]].equals(duel.getCardNames()[683])
                    ) {
                        linkedTrigger = 1
                    }
                }
                if (linkedTrigger == 1) {
                    CoroutineScope(Dispatchers.Default).launch {
                        DuelEffectCoroutine(context, 1).invokeSuspend()
                    }
                }
                if (duel.getActiveCardId() == 485) {
                    // Id 485 works in two passes keyed on effectTargets()[0]. 60 is the first
                    // pass: it swaps the copy in the hand for a new one and stays open if more
                    // copies with ppla 0 remain. 1 is the second pass: it moves one more copy and
                    // finishes.
                    if (duel.effectTargets()[0] == 60) {
                        duel.effectTargets()[0] = 1
                        // The first copy with ppla 1 is removed, and its hand entry, matched by
                        // slot and chandmio 1, is set to -1 so the place is free again.
                        for (i in 0 until 60) {
                            if (duel.playerCards()[i].equals(duel.getCardNames()[485]) && duel.getPpla()[i] == 1) {
                                duel.removeCard(i, 1)
                                for (j in 0 until 60) {
                                    if (duel.getHand()[j] == i && duel.chandmio[j] == 1) {
                                        duel.getHand()[j] = -1
                                        break
                                    }
                                }
                                break
                            }
                        }
                        // Next, the first copy with ppla 0 moves to ppla 1 and into the first free
                        // hand entry, and record 22 logs it.
                        for (i in 0 until 60) {
                            if (duel.playerCards()[i].equals(duel.getCardNames()[485]) && duel.getPpla()[i] == 0) {
                                duel.getPpla()[i] = 1
                                for (j in 0 until 60) {
                                    if (duel.getHand()[j] < 0) {
                                        duel.getHand()[j] = i
                                        duel.chandmio[j] = 1
                                        break
                                    }
                                }
                                duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                                break
                            }
                        }
                        // Example: with two copies at ppla 0 before this pass, one is moved,
                        // remaining is 1 and the effect stays open with effectTargets()[0] still
                        // 1. With only one copy, remaining is 0 and the effect finishes.
                        var remaining = 0
                        for (j in 0 until 60) {
                            if (duel.playerCards()[j].equals(duel.getCardNames()[485]) && duel.getPpla()[j] == 0) {
                                remaining++
                            }
                        }
                        if (remaining > 0) {
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                        } else {
                            duel.finishEffect(485)
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.effectTargets()[0] = 60
                            duel.setPendingAction2(0)
                        }
                    } else if (duel.effectTargets()[0] == 1) {
                        // Second pass: one more copy with ppla 0 moves to the hand, and the effect
                        // then finishes whether or not a copy was found.
                        for (i in 0 until 60) {
                            if (duel.playerCards()[i].equals(duel.getCardNames()[485]) && duel.getPpla()[i] == 0) {
                                duel.getPpla()[i] = 1
                                for (j in 0 until 60) {
                                    if (duel.getHand()[j] < 0) {
                                        duel.getHand()[j] = i
                                        duel.chandmio[j] = 1
                                        break
                                    }
                                }
                                duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                                break
                            }
                        }
                        duel.finishEffect(485)
                        duel.refreshButtons()
                        duel.setEffectStep(0)
                        duel.setPendingAction(0)
                        duel.startBackgroundTask(1, "cartel")
                        duel.closeDialog()
                        duel.effectTargets()[0] = 60
                        duel.setPendingAction2(0)
                    }
                }
                // Ids 709, 710 and 711 fetch each other in a cycle: 709 takes the card named 710,
                // 710 takes 711, and 711 takes 709. Only the first matching slot moves, and then
                // the effect finishes.
                if ((duel.getActiveCardId() == 709 || duel.getActiveCardId() == 710 || duel.getActiveCardId() == 711) &&
                    duel.effectTargets()[0] == 60
                ) {
                    // Setting effectTargets()[0] to 1 before the scan stops a later resume from
                    // repeating it, because this block requires the value to be 60.
                    duel.effectTargets()[0] = 1
                    for (i in 0 until 60) {
                        if (duel.getActiveCardId() == 709 && duel.playerCards()[i].equals(duel.getCardNames()[710]) &&
                            duel.getPpla()[i] == 0
                        ) {
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.chandmio[j] = 1
                                    break
                                }
                            }
                            duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                            break
                        }
                        if (duel.getActiveCardId() == 710 && duel.playerCards()[i].equals(duel.getCardNames()[711]) &&
                            duel.getPpla()[i] == 0
                        ) {
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.chandmio[j] = 1
                                    break
                                }
                            }
                            duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                            break
                        }
                        if (duel.getActiveCardId() == 711 && duel.playerCards()[i].equals(duel.getCardNames()[709]) &&
                            duel.getPpla()[i] == 0
                        ) {
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.chandmio[j] = 1
                                    break
                                }
                            }
                            duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                            break
                        }
                    }
                    duel.finishEffect(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                // Id 713 here takes card name 712 from the first slot with ppla 0, where
                // resumeAlternate takes it from the graveyard list.
                if (duel.getActiveCardId() == 713 && duel.effectTargets()[0] == 60) {
                    duel.effectTargets()[0] = 1
                    for (i in 0 until 60) {
                        if (duel.playerCards()[i].equals(duel.getCardNames()[712]) && duel.getPpla()[i] == 0) {
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.chandmio[j] = 1
                                    break
                                }
                            }
                            duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                            break
                        }
                    }
                    duel.endAttackPhase(duel.getActiveCardId())
                    duel.refreshButtons()
                    duel.setEffectStep(0)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                // Ids 695 and 696 only close the prompt on this path. resumeAlternate returns
                // their targets.
                if (duel.getActiveCardId() == 695 || duel.getActiveCardId() == 696) {
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 686 || duel.getActiveCardId() == 687 || duel.getActiveCardId() == 688) {
                    // The counter index comes from the id: 686 gives 91, 687 gives 92 and 688
                    // gives 93. For 688 the first step yields 91, and the second replaces it with
                    // 93.
                    val baseCounter = if (duel.getActiveCardId() == 687) 92 else 91
                    val counterIndex = if (duel.getActiveCardId() == 688) 93 else baseCounter
                    // The counter is raised and record 25 is logged only when ataca2 is set.
                    // finishEffect runs either way.
                    if (duel.ataca2 < 60) {
                        duel.equipo2[duel.ataca2][counterIndex] =
                            duel.equipo2[duel.ataca2][counterIndex] + 1
                        duel.enviar(
                            25, 0, 0, 0, 0, 0, duel.ataca2, 0, 0, counterIndex, 0, 0, 0, 0, "", 0, 0, 0, ""
                        )
                        duel.getTargetFlags()[duel.ataco2] = -1
                    }
                    duel.finishEffect(duel.getActiveCardId())
                }
                if (duel.getActiveCardId() == 675) {
                    duel.refreshButtons()
                    duel.setPendingAction(0)
                    duel.refreshButtons()
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.closeDialog()
                    // The message language follows the result of getLanguage("Español"). The
                    // Spanish and Portuguese results get their own text, and any other result
                    // falls back to English. startGameLoop runs inside each branch, before
                    // pendingAction2 is released.
                    if (duel.getLanguage("Espa\u00f1ol") == "Espa\u00f1ol") {
                        duel.showMessage("Debes selecionar un monstruo tipo Dragon en tu mano!")
                        duel.startGameLoop()
                    } else if (duel.getLanguage("Espa\u00f1ol") == "Portugues") {
                        duel.showMessage("Voc\u00ea deve selecionar um monstro do tipo Drag\u00e3o em sua m\u00e3o!")
                        duel.startGameLoop()
                    } else {
                        duel.showMessage("You must select a Dragon-type monster in your hand!")
                        duel.startGameLoop()
                    }
                    duel.setPendingAction2(0)
                }
                if (duel.getActiveCardId() == 605) {
                    // remaining counts the copies of card 605 with ppla 0 before one is summoned.
                    var remaining = 0
                    for (j in 0 until 60) {
                        if (duel.playerCards()[j].equals(duel.getCardNames()[605]) && duel.getPpla()[j] == 0) {
                            remaining++
                        }
                    }
                    // Summoning happens only when effectTargets()[0] is 1. Example: three copies
                    // at ppla 0 give remaining 3. One is summoned and remaining becomes 2, so
                    // effectTargets()[1] is set to 1 and the effect stays open for the next copy.
                    if (duel.effectTargets()[0] == 1) {
                        for (j in 0 until 60) {
                            if (duel.playerCards()[j].equals(duel.getCardNames()[605]) && duel.getPpla()[j] == 0) {
                                duel.summonCard(j, 0, 0)
                                break
                            }
                        }
                        remaining--
                        duel.ataca2 = 60
                        duel.clearTargets()
                        duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        // At 0 the effect finishes. Otherwise effectTargets()[1] = 1 records that
                        // copies remain. The effect step and the hand code are reset in both
                        // cases.
                        if (remaining == 0) {
                            duel.finishEffect(605)
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                        } else {
                            duel.effectTargets()[1] = 1
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                        }
                    }
                }
                // Id 606 follows the same flow as 605, but summons with summonCard(j, 7, 7)
                // instead of (j, 0, 0).
                if (duel.getActiveCardId() == 606) {
                    var remaining = 0
                    for (j in 0 until 60) {
                        if (duel.playerCards()[j].equals(duel.getCardNames()[606]) && duel.getPpla()[j] == 0) {
                            remaining++
                        }
                    }
                    if (duel.effectTargets()[0] == 1) {
                        for (j in 0 until 60) {
                            if (duel.playerCards()[j].equals(duel.getCardNames()[606]) && duel.getPpla()[j] == 0) {
                                duel.summonCard(j, 7, 7)
                                break
                            }
                        }
                        remaining--
                        duel.ataca2 = 60
                        duel.clearTargets()
                        duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        if (remaining == 0) {
                            duel.finishEffect(606)
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                        } else {
                            duel.effectTargets()[1] = 1
                            duel.refreshButtons()
                            duel.setEffectStep(0)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.setPendingAction2(0)
                        }
                    }
                }
                // Id 498 removes the first copy with ppla 0 that matches lm[l], then ends the
                // attack phase and clears the search mode. With no match, nothing in this block
                // changes.
                if (duel.getActiveCardId() == 498) {
                    for (i in 0 until 60) {
                        if (duel.getPpla()[i] == 0 &&
                            duel.playerCards()[i].equals(duel.lm[duel.l])
                        ) {
                            duel.removeCard(i, 1)
                            duel.setPendingAction(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeDialog()
                            duel.endAttackPhase(498)
                            duel.setPendingAction2(0)
                            duel.setSearchMode(0)
                            duel.setEffectStep(0)
                            break
                        }
                    }
                }
                // Shared cleanup for every hand code 8 resume: the selected slot goes to 60 and
                // the hand code to 0.
                duel.selectedSlots()[0] = 60
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 9 matches resumeAlternate's version except that it picks option 0 and,
            // after a choice, sets the main step to 7 and the turn step to 0.
            if (duel.getPendingAction() == 9 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                duel.chooseOption(0)
                if (duel.chosenIndex() != -1) {
                    if (duel.chosenIndex() == 0) {
                        duel.fpla[duel.effectTargets()[0]] = 0
                        duel.enviar(
                            6, duel.getMonsterIds()[duel.effectTargets()[0]], 1, 0, 0, 0,
                            duel.effectTargets()[0], 0, 1, 1,
                            duel.getMonsterAttack()[duel.effectTargets()[0]],
                            duel.getMonsterDefense()[duel.effectTargets()[0]],
                            duel.fpla[duel.effectTargets()[0]], 0, " ", 0, 0, 0, " "
                        )
                    }
                    if (duel.chosenIndex() == 1) {
                        duel.fpla[duel.effectTargets()[0]] = 1
                        duel.enviar(
                            6, duel.getMonsterIds()[duel.effectTargets()[0]], 1, 0, 0, 0,
                            duel.effectTargets()[0], 0, 1, 1,
                            duel.getMonsterAttack()[duel.effectTargets()[0]],
                            duel.getMonsterDefense()[duel.effectTargets()[0]],
                            duel.fpla[duel.effectTargets()[0]], 0, " ", 0, 0, 0, " "
                        )
                    }
                    duel.getCadena()[0] = 60
                    duel.enviar(26, 0, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 60, 0, " ", 0, 0, 0, " ")
                    duel.enviar(3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 60, 0, " ", 0, 0, 0, " ")
                    duel.setMainStep(7)
                    duel.setTurnStep(0)
                }
                duel.setPendingAction2(0)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                delay(100L)
                duel.startGameLoop()
            }

            // Hand code 10 also reopens the card detail view after the guard is released.
            if (duel.getPendingAction() == 10 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                duel.setPendingAction2(0)
                delay(100L)
                duel.showCardDetails(0, 1, 1)
                duel.startGameLoop()
            }

            if (duel.getPendingAction() == 12 && duel.pendingAction2 == 0 && duel.busy == 0) {
                duel.setPendingAction2(3)
                delay(100L)
                // Card 384 is looked for at position code 4 on either side, and only while
                // getCardStatus(384) is 1. The first match puts its slot in chain slot 0, with
                // side 1 for the player and 0 for the opponent, and stops the scan.
                for (i in 0 until 60) {
                    if (duel.getPpla()[i] == 4 && duel.playerCards()[i].equals(duel.getCardNames()[384]) &&
                        duel.getCardStatus(384) == 1
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        duel.setChainActive(1)
                        break
                    }
                    if (duel.getPopo()[i] == 4 && duel.opponentCards()[i].equals(duel.getCardNames()[384]) &&
                        duel.getCardStatus(384) == 1
                    ) {
                        println("Carta 384 - 1")
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.setChainActive(1)
                        break
                    }
                }
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                duel.setPendingAction2(0)
                delay(100L)
                // The message is shown when chain slot 0 holds 60 after the scan, so no match
                // overwrote it, and nphase is below 8.
                if (duel.getCadena()[0] == 60 && duel.nphase < 8) {
                    if (duel.getLanguage("Espa\u00f1ol") == "Espa\u00f1ol") {
                        duel.showMessage("No puede duel!!.activar esta carta ahora!")
                    } else if (duel.getLanguage("Espa\u00f1ol") == "Portugues") {
                        duel.showMessage("Voc\u00ea n\u00e3o pode ativar este cart\u00e3o agora!")
                    } else {
                        duel.showMessage("You can not duel!!.activate this card now!")
                    }
                }
                duel.startGameLoop()
            }

            // The else branch runs only for hand code 13 with pendingAction2 0 and busy 0. Every
            // other state enters this branch, where only hand code 14 for currentPlayer 0, or a
            // busy flag of 1, leads to any action.
            if (duel.getPendingAction() != 13 || duel.pendingAction2 != 0 || duel.busy != 0) {
                // Hand code 14 is handled without checking pendingAction2 or busy.
                if (duel.currentPlayer == 0 && duel.getPendingAction() == 14) {
                    duel.setPendingAction2(3)
                    duel.selectTarget(0)
                    delay(100L)
                    duel.setPendingAction(0)
                    duel.startBackgroundTask(1, "cartel")
                    duel.setPendingAction2(0)
                    delay(100L)
                    duel.refreshButtons()
                    duel.startGameLoop()
                } else if (duel.busy == 1 && duel.pendingAction2 == 0) {
                    duel.setPendingAction2(3)
                    duel.selectedSlots()[0] = 60
                    duel.refreshButtons()
                    duel.startBackgroundTask(1, "cartel")
                    duel.setPendingAction2(0)
                    if (duel.currentPlayer == 2) {
                        duel.setPendingAction2(2)
                    }
                    duel.startGameLoop()
                }
            } else {
                // Hand code 13 activates the selected card through the chain. Each loop below
                // looks for one card name, at position code 2 on the player side or 6 on the
                // opponent side, in the selected slot. It then fills chain slot 0 and calls
                // ejecutarcadena. The loops are separate, so each one checks the selection in
                // turn.
                duel.setPendingAction2(3)
                delay(100L)
                for (i in 0 until 60) {
                    // Card 431 also needs oncePerTurnUsed to be 0, and it sets the flag to 1
                    // before the chain runs. It therefore fires at most once until that flag is
                    // cleared.
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[431]) &&
                        duel.oncePerTurnUsed == 0 && duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        // The third value of record 14 is 0 for a player card and 1 for an
                        // opponent card.
                        duel.enviar(
                            14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.oncePerTurnUsed = 1
                        duel.ejecutarcadena()
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[431]) &&
                        duel.oncePerTurnUsed == 0 && duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 1, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.oncePerTurnUsed = 1
                        duel.ejecutarcadena()
                        break
                    }
                }
                for (i in 0 until 60) {
                    // Card 503 additionally needs getCardStatus(503) to be 2 or 3.
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[503]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1 &&
                        (duel.getCardStatus(503) == 2 || duel.getCardStatus(503) == 3)
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.ejecutarcadena()
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[503]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0 &&
                        (duel.getCardStatus(503) == 2 || duel.getCardStatus(503) == 3)
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 1, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.ejecutarcadena()
                        break
                    }
                }
                for (i in 0 until 60) {
                    // Card 526 does not chain itself. For a selection on either side, it chains
                    // the first player copy of card 527 with ppla 0, using side 1 and record value
                    // 0 both times. With no such copy nothing is chained, and the outer break
                    // still ends the scan.
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[526]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        for (j in 0 until 60) {
                            if (duel.getPpla()[j] == 0 && duel.playerCards()[j].equals(duel.getCardNames()[527])) {
                                duel.getCadena()[0] = j
                                duel.ccadena[0] = 1
                                duel.getPcadena()[0] = 1
                                duel.enviar(
                                    14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                )
                                duel.setChainActive(1)
                                duel.ejecutarcadena()
                                break
                            }
                        }
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[526]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        for (j in 0 until 60) {
                            if (duel.getPpla()[j] == 0 && duel.playerCards()[j].equals(duel.getCardNames()[527])) {
                                duel.getCadena()[0] = j
                                duel.ccadena[0] = 1
                                duel.getPcadena()[0] = 1
                                duel.enviar(
                                    14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                )
                                duel.setChainActive(1)
                                duel.ejecutarcadena()
                                break
                            }
                        }
                        break
                    }
                }
                for (i in 0 until 60) {
                    // Card 69 works the same way as 526, but chains the first player copy of card
                    // 528.
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[69]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        for (j in 0 until 60) {
                            if (duel.getPpla()[j] == 0 && duel.playerCards()[j].equals(duel.getCardNames()[528])) {
                                duel.getCadena()[0] = j
                                duel.ccadena[0] = 1
                                duel.getPcadena()[0] = 1
                                duel.enviar(
                                    14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                )
                                duel.setChainActive(1)
                                duel.ejecutarcadena()
                                break
                            }
                        }
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[69]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        for (j in 0 until 60) {
                            if (duel.getPpla()[j] == 0 && duel.playerCards()[j].equals(duel.getCardNames()[528])) {
                                duel.getCadena()[0] = j
                                duel.ccadena[0] = 1
                                duel.getPcadena()[0] = 1
                                duel.enviar(
                                    14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                )
                                duel.setChainActive(1)
                                duel.ejecutarcadena()
                                break
                            }
                        }
                        break
                    }
                }
                for (i in 0 until 60) {
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[656]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.ejecutarcadena()
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[656]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 1, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.ejecutarcadena()
                        break
                    }
                }
                for (i in 0 until 60) {
                    // Card 658 also sets attack mode 2 before the chain runs.
                    if (duel.getPpla()[i] == 2 && duel.playerCards()[i].equals(duel.getCardNames()[658]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.setAttackMode(2)
                        duel.ejecutarcadena()
                        break
                    }
                    if (duel.getPopo()[i] == 6 && duel.opponentCards()[i].equals(duel.getCardNames()[658]) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 1, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.setAttackMode(2)
                        duel.ejecutarcadena()
                        break
                    }
                }
                for (i in 0 until 60) {
                    // Cards 671 and 672 also set attack mode 2 and reset the attack count before
                    // the chain runs. In between, they set attack targets to -1 among the first
                    // five ca1mio entries that equal this slot's position code and whose clasi is
                    // 1 for a player card or 0 for an opponent card.
                    if (duel.getPpla()[i] == 2 && (duel.playerCards()[i].equals(duel.getCardNames()[671]) ||
                                duel.playerCards()[i].equals(duel.getCardNames()[672])) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 1
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 1
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.setAttackMode(2)
                        for (k in 0 until 5) {
                            if (duel.ca1mio[k] < 60 && duel.ca1mio[k] == duel.getPpla()[i] &&
                                duel.clasi[k] == 1
                            ) {
                                duel.getAttackTargets()[k] = -1
                            }
                        }
                        duel.setAttackCount(0)
                        duel.ejecutarcadena()
                        break
                    }
                    if (duel.getPopo()[i] == 6 && (duel.opponentCards()[i].equals(duel.getCardNames()[671]) ||
                                duel.opponentCards()[i].equals(duel.getCardNames()[672])) &&
                        duel.selectedSlots()[0] == i && duel.selectedSlots()[1] == 0
                    ) {
                        duel.getCadena()[0] = i
                        duel.ccadena[0] = 0
                        duel.getPcadena()[0] = 1
                        duel.enviar(
                            14, duel.getCadena()[0], 1, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                        duel.setChainActive(1)
                        duel.setAttackMode(2)
                        for (k in 0 until 5) {
                            if (duel.ca1mio[k] < 60 && duel.ca1mio[k] == duel.getPopo()[i] &&
                                duel.clasi[k] == 0
                            ) {
                                duel.getAttackTargets()[k] = -1
                            }
                        }
                        duel.setAttackCount(0)
                        duel.ejecutarcadena()
                        break
                    }
                }
                // Whether or not a card was chained, the hand code, the dialog and the guard are
                // cleared.
                duel.setPendingAction(0)
                duel.startBackgroundTask(1, "cartel")
                duel.closeDialog()
                duel.setPendingAction2(0)
                delay(100L)
                duel.startGameLoop()
            }
        }
        // Screen mode 1 here shows the draw screen for result codes 0 and 2 and the loss screen
        // for 1. Other codes show nothing before the loop restarts and the duel finishes.
        if (duel.getScreenMode() == 1) {
            if (duel.getResultCode() != 0 && duel.getResultCode() != 2) {
                if (duel.getResultCode() == 1) {
                    duel.showLossScreen()
                    duel.hideBoard()
                    duel.setTimer(0)
                    duel.setOpponentTimer(0)
                    duel.saveStats()
                }
            } else {
                duel.showDrawScreen()
                duel.hideBoard()
                duel.setTimer(0)
                duel.setOpponentTimer(0)
                duel.saveStats()
            }
            duel.startGameLoop()
            duel.finishDuel()
        }
        // Screen mode 6 shows the win screen for result 0 and the loss screen for 2, hiding the
        // board and zeroing both timers in each case. resumeAlternate calls showResultScreen
        // instead.
        if (duel.getScreenMode() == 6) {
            if (duel.getResultCode() == 0) {
                duel.showWinScreen()
                duel.hideBoard()
                duel.setTimer(0)
                duel.setOpponentTimer(0)
                duel.saveStats()
            } else if (duel.getResultCode() == 2) {
                duel.showLossScreen()
                duel.hideBoard()
                duel.setTimer(0)
                duel.setOpponentTimer(0)
                duel.saveStats()
            }
            duel.startGameLoop()
            duel.finishDuel()
        }
    }
}
