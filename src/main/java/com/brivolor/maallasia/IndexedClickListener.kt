/*
 * Routes taps on BrivoLor's buttons by the index fixed at construction. The listener keeps no
 * state of its own: every decision reads and writes fields of the shared BrivoLor instance. Index
 * 0 opens a password-reset dialog, and 1 flips actionButton3 between two labels. Indexes 2 to 6
 * drive the duel, either on a background coroutine or directly on the clicking thread. Any other
 * index closes the web view, but only while secondButton shows "X". Most of the turn logic in
 * runTl is keyed on the selecion and pendingAction fields, which it also resets.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Listener de los botones de BrivoLor: index elige la accion a ejecutar.
class IndexedClickListener(private val index: Int, private val pro: BrivoLor) : View.OnClickListener {
    /**
     * Any index other than 0 to 6, including negative ones, falls through to the final else
     * branch.
     */
    override fun onClick(v: View) {
        when (index) {//Recuperar Password
            0-> runReset()
            1-> {
                // The button label works as a two-state toggle. "¯" starts "detallecarta" with 1
                // and switches the label to "+". "+" starts it with 0 and switches the label back.
                // Any other label does nothing, and the else-if means one click flips the label
                // only once.
                if (pro.actionButton3.text == "¯") {
                    pro.startBackgroundTask(1, "detallecarta")
                    pro.actionButton3.text = "+"
                } else if (pro.actionButton3.text == "+") {
                    pro.startBackgroundTask(0, "detallecarta")
                    pro.actionButton3.text = "¯"
                }
            }
            2 -> runRound(2)
            3 -> runRound(5)
            4 -> runTl()
            5 -> runInit(pro)
            6 -> runStep(pro)
            else -> {
                // This only acts while secondButton shows "X". webactivo is zeroed before
                // saveGame(0) and mostrarp run.
                if (pro.secondButton.text == "X") {
                    pro.startBackgroundTask(1, "web")
                    pro.webactivo = 0
                    pro.saveGame(0)
                    pro.mostrarp()
                }
            }
        }
    }

    /**
     * The dialog comes from GameHelpers.d and its content view from GameHelpers.f with the
     * resetearpassword layout. The !! on each findViewById throws a NullPointerException if that
     * layout lacks one of the four ids. The prompt text is "Español" or "Portugues" as getLanguage
     * returns, and English for any other value.
     */
    private fun runReset() {
        val dialog: AlertDialog = androidx.sqlite.db.GameHelpers.d(pro)
        val dialogsecundario = androidx.sqlite.db.GameHelpers.f(pro, R.layout.resetearpassword, null, dialog)
        val conectar = dialogsecundario.findViewById<Button>(R.id.button1)!!
        val desconectar = dialogsecundario.findViewById<Button>(R.id.button4)!!
        val logeado = dialogsecundario.findViewById<TextView>(R.id.textView)!!
        val password = dialogsecundario.findViewById<EditText>(R.id.editText2)!!
        if (pro.getLanguage("Español") == "Español") logeado.text = "Ingrese su mail para recuperar/resetear su contraseña !!!"
        else if (pro.getLanguage("Español") == "Portugues") logeado.text = "Digite seu e-mail para recuperar/redefinir sua senha !!!"
        else logeado.text = "Enter your email to recover/reset your password !!!"
        // The confirm button hands the email EditText and the dialog to DialogActionClickListener.
        // The other button dismisses the dialog through DismissDialogClickListener with code 8.
        conectar.setOnClickListener(DialogActionClickListener(password, dialog, pro))
        desconectar.setOnClickListener(DismissDialogClickListener(dialog, 8))
        dialog.show()
    }

    /**
     * duelFragment2 is read on the clicking thread before the launch. The fresh CoroutineScope is
     * not kept, so nothing here can cancel the running round.
     */
    private fun runRound(step: Int) {
        val duel = pro.duelFragment2
        CoroutineScope(Dispatchers.Default).launch { duel.playRound(step) }
    }

    /**
     * This uses the same detached Default-dispatcher pattern as runRound, here for finishDuel.
     */
    private fun runInit(duel: BrivoLor) {
        CoroutineScope(Dispatchers.Default).launch { duel.finishDuel() }
    }

    /**
     * Unlike runRound and runInit, this runs synchronously on the thread that delivered the click.
     */
    private fun runStep(duel: BrivoLor) {
        duel.resetTurnState2()
    }

    /**
     * runTl only acts for selecion 4, 1 or 6. Within selecion 4, each block tests a different
     * pendingAction value. The blocks only ever set pendingAction to 0, which no later block
     * tests.
     */
    private fun runTl() {
        val c = pro.duelFragment2
        val game = pro
        if (game.selecion == 4) {
            //First Player TL
            if (game.currentPlayer == 0 && game.pendingAction == 1 && game.pendingAction2 == 0) {
                // The seven player-0 branches share a pattern. pendingAction2 is set to 5 around
                // the "cartel" task and cleared to 0 before startGameLoop. Actions 1 and 2 also
                // clear cardText and call showCardDetails(0, 1, 1). Actions 3 and 4 set slotsJ4 to
                // 60, and actions 5 to 7 do neither.
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.showCardDetails(0, 1, 1)
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 2 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.showCardDetails(0, 1, 1)
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 3 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.slotsJ4 = 60
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 4 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.slotsJ4 = 60
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 5 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 6 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.pendingAction2 = 0
                game.startGameLoop()
            } else if (game.currentPlayer == 0 && game.pendingAction == 7 && game.pendingAction2 == 0) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.pendingAction2 = 0
                game.startGameLoop()
            }
            //First Player TL
            //Second Player TL
            if (game.pendingAction == 8 && game.pendingAction2 == 0 && game.busy == 0) {
                // cardCopies[0] is set to 60 whatever counterL2 holds. With counterL2 at 497,
                // pendingAction is cleared and countLimit becomes 2. With 167, neither inner
                // branch runs, so pendingAction stays 8 and a later click with busy 0 enters this
                // block again.
                game.cardCopies[0] = 60
                if (game.counterL2 == 497) {
                    game.pendingAction = 0
                    game.startBackgroundTask(1, "cartel")
                    game.cardText = ""
                    game.countLimit = 2
                    game.pendingAction2 = 0
                } else if (game.counterL2 != 167) {
                    game.pendingAction = 0
                    game.startBackgroundTask(1, "cartel")
                    game.pendingAction2 = 5
                    game.cardCopies[0] = 60
                }

                // This overwrites the 5 set in the counterL2 branch. When currentPlayer is 2,
                // startGameLoop sees pendingAction2 as 2; otherwise it sees 0.
                game.pendingAction2 = 0
                if (game.currentPlayer == 2) game.pendingAction2 = 2
                game.startGameLoop()
            }
            //Second Player TL
            //Second Player Draw
            if (game.pendingAction == 9 && game.pendingAction2 == 0 && game.busy == 0) {
                // pendingAction is left at 9 here. Only startGameLoop is called, so this block
                // runs again on every click until something else changes pendingAction.
                game.pendingAction2 = 0
                game.startGameLoop()
            }
            //Second Player Draw
            //First Player Draw
            if (game.pendingAction == 12 && game.pendingAction2 == 0 && game.busy == 0) {
                // This block uses 4 as its marker, where the player-0 blocks use 5. It is cleared
                // to 0 before startGameLoop.
                game.pendingAction2 = 4
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.pendingAction2 = 0
                game.startGameLoop()
            }
            //First Player Draw
            //First Player Summon FACE DOWN
            if (game.pendingAction == 13 && game.pendingAction2 == 0 && game.busy == 0) {
                game.pendingAction2 = 3
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.pendingAction2 = 0
                // Unlike the player-0 blocks, showCardDetails runs here after pendingAction2 has
                // already been reset to 0.
                game.showCardDetails(0, 1, 1)
                game.startGameLoop()
            }
            //First Player Summon FACE DOWN
            //SUMMON FACE UP & ATTACK
            if ((game.pendingAction == 15 || game.pendingAction == 16) && game.pendingAction2 == 0 && game.busy == 0) {
                // Every branch also needs ppla[cs[0]] equal to 1. For example, take cs = [7, 1],
                // ppla[7] = 1 and playerNames[7] equal to stringTable[503]. Then cadena[0] = 7,
                // pcadena[0] = 1 and ccadena[0] = 1.
                game.pendingAction2 = 3
                // Only the iteration where intS1 equals cs[0] can match, so at most one
                // branch runs. It also needs cs[0] below 60 and cs[1] equal to 1.
                for (intS1 in 0..59) {
                    if (game.cs[0] < 60 && game.cs[0] == intS1 && game.cs[1] == 1) {
                        // Branches are tried in order. The first stringTable entry equal to that
                        // card's playerNames entry decides what is written.
                        if (game.ppla[game.cs[0]] == 1 && game.playerNames[game.cs[0]] == game.stringTable[485]) {
                            game.refreshCount = 1
                            game.cadena[0] = intS1
                            game.pcadena[0] = 1
                            game.ccadena[0] = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && (game.playerNames[game.cs[0]] == game.stringTable[494] || game.playerNames[game.cs[0]] == game.stringTable[491] || game.playerNames[game.cs[0]] == game.stringTable[492] || game.playerNames[game.cs[0]] == game.stringTable[493])) {
                            game.cadena[0] = intS1
                            game.pcadena[0] = 1
                            game.ccadena[0] = 1
                            game.refreshCount = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && game.playerNames[game.cs[0]] == game.stringTable[503]) {
                            game.cadena[0] = intS1
                            game.pcadena[0] = 1
                            game.ccadena[0] = 1
                            game.refreshCount = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && game.playerNames[game.cs[0]] == game.stringTable[580]) {
                            // Ocupa el primer lugar libre (60) de la cadena
                            for (intS2 in 0..19) {
                                // If none of the 20 slots holds 60, nothing is written. In both
                                // cases refreshCount ends at 0 for this card, unlike the other
                                // branches, which leave it at 1.
                                if (game.cadena[intS2] == 60) {
                                    game.cadena[intS2] = intS1
                                    game.chainStates[intS2] = 1
                                    game.chainMarks[intS2] = 1
                                    game.refreshCount = 1
                                    break
                                }
                            }
                            if (game.attackFlags == 1) game.attackFlags = 0
                            game.refreshCount = 0
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && game.playerNames[game.cs[0]] == game.stringTable[640]) {
                            game.cadena[0] = intS1
                            game.chainStates[0] = 1
                            game.chainMarks[0] = 1
                            game.refreshCount = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && game.playerNames[game.cs[0]] == game.stringTable[641]) {
                            game.cadena[0] = intS1
                            game.chainStates[0] = 1
                            game.chainMarks[0] = 1
                            game.refreshCount = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && (game.playerNames[game.cs[0]] == game.stringTable[669] || game.playerNames[game.cs[0]] == game.stringTable[670] || game.playerNames[game.cs[0]] == game.stringTable[673])) {
                            game.cadena[0] = intS1
                            game.chainStates[0] = 1
                            game.chainMarks[0] = 1
                            game.refreshCount = 1
                            break
                        } else if (game.ppla[game.cs[0]] == 1 && (game.playerNames[game.cs[0]] == game.stringTable[671] || game.playerNames[game.cs[0]] == game.stringTable[672])) {
                            game.cadena[0] = intS1
                            game.chainStates[0] = 1
                            game.chainMarks[0] = 1
                            game.countersX4 = 1
                            game.refreshCount = 1
                            break
                        }
                    }
                }
                // The code from here runs whether or not the loop matched. Note that startGameLoop
                // is called before attackPhase and refreshCount are zeroed. It therefore still
                // sees refreshCount as 1 after a match in any branch except the stringTable[580]
                // one.
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.busy = 0
                game.pendingAction2 = 0
                game.slotsR5 = 0
                game.deaList[0] = 60
                game.startGameLoop()
                game.attackPhase = 0
                game.refreshCount = 0
                // This prints the resulting flags to standard output after the reset.
                println("485 activado 0 trampa: ${game.attackFlags} - trampa2: ${game.actionFlag}  - ali: ${game.slotsR5} - dea[0]: ${game.deaList[0]} - mmenn: ${game.attackPhase}")
            }
            //SUMMON FACE UP & ATTACK
            //Activate spell card
            if (game.currentPlayer == 0 && game.pendingAction == 14) {
                game.pendingAction2 = 5
                game.pendingAction = 0
                game.startBackgroundTask(1, "cartel")
                game.cardText = ""
                game.showCardDetails(0, 1, 1)
                game.pendingAction2 = 0
                game.startGameLoop()
            }
            //Activate spell card
        }
        //First Player Summon or Set SPLIT CARDS
        if (game.selecion == 1) {
            // cardGroupIds 0 and 1 both select index 0, and 2 selects index 10; each of these also
            // zeroes countJ. Any other value skips the selection, but startGameLoop and redibujar
            // still run.
            if (game.cardGroupIds == 1) {
                game.setSelectedIndex2(0)
                game.countJ = 0
            }
            if (game.cardGroupIds == 0 || game.cardGroupIds == 2) {
                if (game.cardGroupIds == 0) {
                    game.setSelectedIndex2(0)
                    game.countJ = 0
                }
                if (game.cardGroupIds == 2) {
                    game.setSelectedIndex2(10)
                    game.countJ = 0
                }
            }
            game.startGameLoop()
            game.redibujar()
        }
        //First Player Summon or Set SPLIT CARDS
        //AutoLogica
        if (game.selecion == 6) {
            // c is duelFragment2 as read when runTl began. runOnUiThread hands RetryRunnable(c, 0)
            // to the UI thread.
            game.runOnUiThread(RetryRunnable(c, 0))
        }
        //AutoLogica
    }
}
