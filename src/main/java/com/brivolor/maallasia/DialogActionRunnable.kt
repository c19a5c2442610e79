/*
 * Carries out one UI step of the duel screen on owner.duel, picked by action. It may open a
 * three-button dialog, call resetTurnState2, show the leave dialog, or settle the card chosen from
 * a list. Action 3 reads and writes many of the activity's fields (activeCardId, slotState, busy,
 * selectedCard, pendingAction, pendingAction2) and then mostly calls startGameLoop, so its effect
 * depends on the state the game loop left behind. Messages are chosen in Spanish, Portuguese or
 * English from the result of translate("Español").
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import androidx.sqlite.db.GameHelpers

/**
 * Runs one UI action on owner.duel, chosen by action. Any action outside 0 to 5 hides
 * infoLabel.
 */
class DialogActionRunnable(val owner: CardStats, val action: Int) : Runnable {

    /**
     * The activity is read once per run, and every branch works on that same reference. Views are
     * built and changed here, so run must execute on the thread that may touch the activity's
     * views.
     */
    override fun run() {
        val activity = owner.duel
        when (action) {
            0 -> {
                val dialog = AlertDialog.Builder(activity).create()
                val dialogView = GameHelpers.f(activity, R.layout.guardar_cargar, null, dialog)
                // The !! calls throw NullPointerException if the inflated layout lacks any of the
                // three button ids.
                val bagru = dialogView.findViewById<Button>(R.id.button1)!!
                val bataku = dialogView.findViewById<Button>(R.id.button2)!!
                val baiden = dialogView.findViewById<Button>(R.id.button3)!!

                // translate is compared with exact strings: "Español" picks Spanish, "Portugues"
                // (without an accent) picks Portuguese, and any other result falls back to
                // English. Only the third button's text is set here; the first two keep their
                // layout text.
                if (activity.translate("Español") == "Español") {
                    baiden.text = "Dar nombre a Deck"
                } else if (activity.translate("Español") == "Portugues") {
                    baiden.text = "Dê um nome ao Deck"
                } else {
                    baiden.text = "Give Deck Name"
                }

                // Each listener gets the same activity and dialog plus its own code, 27, 28 or 29.
                // All three are attached before the dialog is shown.
                bagru.setOnClickListener(ActionClickListener(activity, dialog, 27))
                bataku.setOnClickListener(ActionClickListener(activity, dialog, 28))
                baiden.setOnClickListener(ActionClickListener(activity, dialog, 29))
                dialog.show()
            }

            1 -> {
                // Action 1 calls resetTurnState2 with no condition, unlike action 5 below.
                activity.resetTurnState2()
            }

            2 -> {
                // Leave the duel or the tournament (salir): the button ends it as the mode says.
                activity.dudial.dialdSalir(activity).show()
            }

            3 -> {
                // Everything in this block needs the name list to be the active group
                // (cardGroupIds 0) and a non-empty name at selectedIndex. selectedIndex must be a
                // valid index into that list or this line throws. The card checks below are
                // separate ifs, so each one tests activeCardId as it stands after the calls made
                // by the earlier branches.
                if (activity.cardGroupIds == 0 && activity.getNameList()[activity.selectedIndex] != "") {
                    // activeCardId 58 is handled only while slotState is 60; with any other
                    // slotState nothing happens for it.
                    if (activity.activeCardId == 58 && activity.slotState == 60) {
                        activity.busy = 0

                        // The fusion goes ahead only when hasCardBonus returns exactly 1. getCardId
                        // is called again to set selectedCard.
                        if (activity.hasCardBonus(activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])) == 1) {
                            activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])
                            activity.pendingAction2 = 0
                            activity.startGameLoop()
                        } else {
                            // On refusal, busy goes back to 1 and pendingAction2 is cleared. The
                            // game loop is not restarted, so the player can pick again.
                            if (activity.translate("Español") == "Español") {
                                activity.setCardText("Eligue otra fusion,no tiene los monstruos para esta!")
                            } else if (activity.translate("Español") == "Portugues") {
                                activity.setCardText("Escolha outra fusão, não tem monstros para esta!")
                            } else {
                                activity.setCardText("Choose another fusion, you do not have the monsters for this!")
                            }
                            activity.pendingAction2 = 0
                            activity.busy = 1
                        }
                    }
                    // Same flow as for 58, here for activeCardId 384 with slotState 60.
                    if (activity.activeCardId == 384 && activity.slotState == 60) {
                        activity.busy = 0

                        if (activity.hasCardBonus(activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])) == 1) {
                            activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])
                            activity.pendingAction2 = 0
                            activity.startGameLoop()
                        } else {
                            if (activity.translate("Español") == "Español") {
                                activity.setCardText("Eligue otra fusion,no tiene los monstruos para esta!")
                            } else if (activity.translate("Español") == "Portugues") {
                                activity.setCardText("Escolha outra fusão, não tem monstros para esta!")
                            } else {
                                activity.setCardText("Choose another fusion, you do not have the monsters for this!")
                            }
                            activity.pendingAction2 = 0
                            activity.busy = 1
                        }
                    }
                    // Here, and for 450, 588 and 589 below, the card is taken from the selected
                    // name with no bonus check or slotState check.
                    if (activity.activeCardId == 117) {
                        activity.busy = 0
                        activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])
                        activity.pendingAction2 = 0
                        activity.startGameLoop()
                    }
                    // Cards that ask a yes/no question set pendingAction to 8, show the question
                    // through setCardText and restart the loop without setting selectedCard. Cards
                    // 196, 720, 721, 451, 452, 498 and 604 differ only in the wording.
                    if (activity.activeCardId == 196) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quiere esta carta magica o de trampa? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer esta carta mágica ou armadilha? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want this magic or trap card? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 720 || activity.activeCardId == 721) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quiere esta carta ? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer esta carta ? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want this card? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 450 || activity.activeCardId == 588) {
                        activity.busy = 0
                        activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])
                        activity.pendingAction2 = 0
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 589) {
                        activity.busy = 0
                        activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getNameList()[activity.selectedIndex])
                        activity.pendingAction2 = 0
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 451) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quiere esta carta magica ? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer este cartão mágico? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want this magic ? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 452) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quiere esta carta de trampa? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer esta carta armadilha? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want this trap card? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 498) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quieres enviar este mostruo al cementerio ? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer mandar esse monstro para o cemitério? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want to send this monster to the graveyard ? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 604) {
                        activity.pendingAction2 = 0
                        activity.pendingAction = 8
                        if (activity.translate("Español") == "Español") {
                            activity.setCardText("Quiere esta carta ? \n Si o No ?")
                        } else if (activity.translate("Español") == "Portugues") {
                            activity.setCardText("Você quer esta carta ? \n Sim ou Não?")
                        } else {
                            activity.setCardText("Do you want this card? \n Yes or No ?")
                        }
                        activity.startGameLoop()
                    }
                    // For these four cards, selectedCard is set to activeCardId itself rather than
                    // looked up from the name list. This happens after moveCardToSlot,
                    // startBackgroundTask(1, "cartel"), and clearing pendingAction and cardText.
                    if (activity.activeCardId == 669 || activity.activeCardId == 670 || activity.activeCardId == 671 || activity.activeCardId == 672) {
                        activity.moveCardToSlot()
                        activity.pendingAction = 0
                        activity.startBackgroundTask(1, "cartel")
                        activity.cardText = ""
                        activity.busy = 0
                        activity.selectedCard = activity.activeCardId
                        activity.pendingAction2 = 0
                        activity.startGameLoop()
                    }
                    if (activity.activeCardId == 673) {
                        activity.moveCardToSlot()
                        // Fills the first of two deaList entries: if entry 0 is 60 it becomes 1,
                        // otherwise entry 1 becomes 1. The card completes only once both entries
                        // are below 60. For example, [60, 60] becomes [1, 60] and stops there, and
                        // a second pass turns it into [1, 1] and finishes.
                        if (activity.getDeaList()[0] == 60) {
                            activity.getDeaList()[0] = 1
                        } else {
                            activity.getDeaList()[1] = 1
                        }
                        if (activity.getDeaList()[0] < 60 && activity.getDeaList()[1] < 60) {
                            activity.pendingAction = 0
                            activity.startBackgroundTask(1, "cartel")
                            activity.cardText = ""
                            activity.busy = 0
                            activity.selectedCard = activity.activeCardId
                            activity.pendingAction2 = 0
                            activity.startGameLoop()
                        }
                    }
                }
                // This check sits outside the name-list block. With the lineup group active
                // (cardGroupIds 1), only card 117 takes its selection from getLineups, and busy is
                // left unchanged.
                if (activity.cardGroupIds == 1 && activity.getLineups()[activity.selectedIndex] != "" && activity.activeCardId == 117) {
                    activity.selectedCard = activity.getDuelFragment6().getCardId(activity.getLineups()[activity.selectedIndex])
                    activity.pendingAction2 = 0
                    activity.startGameLoop()
                }
                // Checked for every group: with no active card during duelPhase 4, attackFlags is
                // cleared.
                if (activity.activeCardId == 0 && activity.duelPhase == 4) {
                    activity.attackFlags = 0
                }
            }

            // Shows the same dialog as action 2.
            4 -> {
                // Leave the duel or the tournament (salir): the button ends it as the mode says.
                activity.dudial.dialdSalir(activity).show()
            }

            5 -> {
                // Calls resetTurnState2 only when attackLabels is 1 and buttonY is -1; otherwise
                // action 5 does nothing.
                if (activity.attackLabels == 1 && activity.buttonY == -1) {
                    activity.resetTurnState2()
                }
            }

            else -> {
                val builder = activity.infoLabel
                builder.visibility = View.GONE
            }
        }
    }
}
