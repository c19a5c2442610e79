/*
 * Performs one numbered action, 0 to 28 plus a fallback, on the BrivoLor screen held in pro,
 * chosen by caseId. Actions cover board backgrounds, overlays and button hiding, dialogs and
 * localized messages, board resets, and action codes sent through pro.timer. All state lives in
 * pro's fields, which these actions read and write directly. Cases 10 and 12 reset the board and
 * then queue case 9 or 11 on the main dispatcher. Because most cases touch views, Android requires
 * invoke to run on the main thread.
 */
package com.brivolor.maallasia

import android.view.View
import androidx.sqlite.db.GameHelpers
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrivoLorActionLambda(val caseId: Int, val pro: BrivoLor) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            // Cases 0 and 1 pass boardWidth then boardHeight2, while cases 2 to 5 swap that order,
            // so case 0 and case 4 draw the same image with opposite dimensions.
            0 -> pro.getDuelFragment6().setBackground(R.drawable.fondoy3, pro.boardWidth, pro.boardHeight2, 0, "fondoy3")
            1 -> pro.getDuelFragment6().setBackground(R.drawable.fondoduel, pro.boardWidth, pro.boardHeight2, 0, "fondoduel")
            2 -> pro.getDuelFragment6().setBackground(R.drawable.fondoy1, pro.boardHeight2, pro.boardWidth, 0, "fondoy1")
            3 -> pro.getDuelFragment6().setBackground(R.drawable.fondoy2, pro.boardHeight2, pro.boardWidth, 0, "fondoy2")
            4 -> pro.getDuelFragment6().setBackground(R.drawable.fondoy3, pro.boardHeight2, pro.boardWidth, 0, "fondoy3")
            5 -> pro.getDuelFragment6().setBackground(R.drawable.fondoduel, pro.boardHeight2, pro.boardWidth, 0, "fondoduel")
            6 -> try {
                // IOException from submitAction is only printed, so the action carries on and the
                // caller never learns the send failed.
                pro.timer.submitAction("sgano", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            7 -> pro.overlayView.visibility = View.VISIBLE
            // Equal choices show one dialog; differing choices show another only under extra state conditions
            8 -> if ((pro.buttonY == 2 && pro.cardTopEdgeAlt == 0) || (pro.buttonY == 0 && pro.cardTopEdgeAlt == 1) || (pro.buttonY == 1 && pro.cardTopEdgeAlt == 2)) {
                return
            } else if (pro.buttonY == -1 || pro.buttonY != pro.cardTopEdgeAlt) {
                // With buttonY 0 and cardTopEdgeAlt 2, the winner dialog shows only if screenMode
                // is 3, attackLabels is 1 and slotsR5 is 0. If either value is -1, including both,
                // nothing happens.
                if (pro.buttonY != -1 && pro.cardTopEdgeAlt != -1) {
                    if (pro.screenMode == 3 && pro.attackLabels == 1 && pro.slotsR5 == 0) {
                        // Setting slotsR5 before showing keeps repeat invocations from opening the
                        // winner dialog again.
                        pro.slotsR5 = 1
                        pro.createWinnerDialog().show()
                    }
                }
            } else {
                pro.buttonY = -1
                pro.cardTopEdgeAlt = -1
                pro.createTieDialog().show()
            }
            // getLanguage is queried with the same argument in each check. Values other than
            // "Español" and "Portugues" fall through to English.
            9 -> if (pro.getLanguage("Español") == "Español") {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Tu oponente eligio ser Primero!", pro)
            } else if (pro.getLanguage("Español") == "Portugues") {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Seu oponente escolheu ser o primeiro!", pro)
            } else {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Your opponent chose to be first!", pro)
            }
            10 -> {
                // Sets the first 60 entries of getPopo and getSlotCounts and the first 15 of
                // getPopof and getSlotCountsB, so those arrays must be at least that long or
                // indexing throws.
                var i = 0
                while (true) {
                    if (i >= 60) {
                        pro.updateBoard(0)
                        // The launch queues the case 9 message behind the current main-thread
                        // work, so it runs after updateBoard(0) has already been applied.
                        CoroutineScope(Dispatchers.Main).launch {
                            BrivoLorActionLambda(
                                9,
                                pro
                            ).invoke()
                        }
                        return
                    }
                    pro.getPopo()[i] = 0
                    pro.getSlotCounts()[i] = 7
                    if (i < 15) {
                        pro.getPopof()[i] = 0
                        pro.getSlotCountsB()[i] = 7
                    }
                    i++
                }
            }
            11 -> if (pro.getLanguage("Español") == "Español") {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Tu oponente eligio ser Segundo!", pro)
            } else if (pro.getLanguage("Español") == "Portugues") {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Seu oponente escolheu ser o segundo!", pro)
            } else {
                pro.titleView.text = ""
                GameHelpers.z(pro.apiClient, "Your opponent chose to be second!", pro)
            }
            12 -> {
                // Same reset as case 10, but it follows up with case 11's message instead of case
                // 9's.
                var i = 0
                while (true) {
                    if (i >= 60) {
                        pro.updateBoard(0)
                        CoroutineScope(Dispatchers.Main).launch {
                            BrivoLorActionLambda(
                                11,
                                pro
                            ).invoke()
                        }
                        return
                    }
                    pro.getPopo()[i] = 0
                    pro.getSlotCounts()[i] = 7
                    if (i < 15) {
                        pro.getPopof()[i] = 0
                        pro.getSlotCountsB()[i] = 7
                    }
                    i++
                }
            }
            13 -> pro.showResult(2, 2)
            14 -> pro.showResult(3, 2)
            15 -> pro.showResult(1, 2)
            16 -> {
                // baseX is cleared before the disconnect message, whatever the language.
                pro.baseX = 0
                if (pro.getLanguage("Español") == "Español") {
                    GameHelpers.z(pro.apiClient, "Tu oponente se desconecto, canceló el duelo!", pro)
                } else if (pro.getLanguage("Español") == "Portugues") {
                    GameHelpers.z(pro.apiClient, "Seu oponente desconectou, cancelou o duelo!", pro)
                } else {
                    GameHelpers.z(pro.apiClient, "Your opponent is disconnected, canceled the duel!", pro)
                }
            }
            // The prompt is set only while nphase is below 6, so later phases ignore this case.
            17 -> if (pro.nphase < 6) {
                if (pro.getLanguage("Español") == "Español") {
                    pro.setCardText("Espera a tu oponente,ya vuelve! \n Aceptar")
                } else if (pro.getLanguage("Español") == "Portugues") {
                    pro.setCardText("Espere pelo seu oponente, ele está de volta! \n Aceitar")
                } else {
                    pro.setCardText("Wait for your opponent, come back \n OK")
                }
            }
            18 -> if (pro.nphase < 6) {
                if (pro.getLanguage("Español") == "Español") {
                    pro.setCardText("Vamos,ya ha regresado! \n Aceptar")
                } else if (pro.getLanguage("Español") == "Portugues") {
                    pro.setCardText("Vamos, ele está de volta! \n Aceitar")
                } else {
                    pro.setCardText("Come on,has already returned! \n OK")
                }
            }
            19 -> {
                // Cases 19, 20 and 21 hide the same five buttons.
                pro.confirmButton.visibility = View.GONE
                pro.actionButton.visibility = View.GONE
                pro.actionButton2.visibility = View.GONE
                pro.cancelButton.visibility = View.GONE
                pro.resetButton.visibility = View.GONE
            }
            20 -> {
                pro.confirmButton.visibility = View.GONE
                pro.actionButton.visibility = View.GONE
                pro.actionButton2.visibility = View.GONE
                pro.cancelButton.visibility = View.GONE
                pro.resetButton.visibility = View.GONE
            }
            21 -> {
                pro.confirmButton.visibility = View.GONE
                pro.actionButton.visibility = View.GONE
                pro.actionButton2.visibility = View.GONE
                pro.cancelButton.visibility = View.GONE
                pro.resetButton.visibility = View.GONE
            }
            22 -> try {
                pro.timer.submitAction("sperdio", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            23 -> pro.overlayView.visibility = View.VISIBLE
            24 -> try {
                pro.timer.submitAction("sempato", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            25 -> pro.overlayView.visibility = View.VISIBLE
            26 -> {
                // The code is sent only when userEmail is non-empty, but armyBonus is reset to 0
                // either way.
                if (pro.userEmail != "") try {
                    pro.timer.submitAction("gusuario", "", "")
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                pro.armyBonus = 0
            }
            27 -> try {
                pro.timer.submitAction("ggano", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            28 -> try {
                pro.timer.submitAction("gempato", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            else -> try {
                // Any caseId above 28 or below 0 ends here and sends this code.
                pro.timer.submitAction("gperdio", "", "")
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }
}
