/*
 * Handles a click on a dialog and picks its action by the kind given at construction. For kinds 0
 * through 6, data is an array of labels, and the label that which points to decides what happens
 * to the shared BrivoLor game. It may clear fields, cancel a pending challenge through
 * CancelDuelCoroutine, or run the full setup of a new match in the chosen play order. Any other
 * kind treats data as a view and copies the text of its direip field into the game's ipAddress.
 */
package com.brivolor.maallasia

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogClickListener : DialogInterface.OnClickListener {
    /**
     * Its type depends on kind: an Array<String?> of the dialog's labels for kinds 0 to 6, and a
     * View for any other kind. A mismatch makes the cast in onClick throw.
     */
    val data: Any?
    val game: BrivoLor?
    val kind: Int

    /**
     * Only stores its arguments. Game may be null here, but every branch that acts on it
     * dereferences it with !!, so a null game throws once such a branch runs.
     */
    constructor(data: Any?, game: BrivoLor?, kind: Int) {
        this.kind = kind
        this.data = data
        this.game = game
    }

    /**
     * Every array branch indexes the labels with which, so which must be a valid index into data.
     * The else branch ignores which, so any button there stores the typed address.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // The dialog is cancelled before the label check, so any choice closes it; OK also
                // sets screen1 and factors to -1.
                val items = data as Array<String?>?

                // The 'which' argument contains the index position
                // of the selected item
                dialog.cancel()

                if (items!![which] == "OK") {
                    game!!.screen1 = -1
                    game!!.factors = -1
                    dialog.cancel()
                }
            }

            1 -> {
                // Unlike kind 0, a label other than OK leaves the dialog open, because cancel runs
                // only inside the check.
                val items2 = data as Array<String?>?

                if (items2!![which] == "OK") {
                    dialog.cancel()
                    game!!.dialogState = 1
                    game!!.dialogHelper = 0
                }
            }

            2 -> {
                val itemsChallenge2 = data as Array<String?>?

                if (itemsChallenge2!![which] == "Esperar que responda") {
                }
                // The opponent id is copied to think before opponentId is emptied a few lines
                // below. CancelDuelCoroutine therefore still receives the id, even though the
                // launched coroutine may run after the clearing.
                if (itemsChallenge2!![which] == "Cancelar desafio") {
                    val think = game!!.opponentId
                    // The cancel coroutine is launched only while a timer exists; the opponent
                    // name and id are cleared either way.
                    if (game!!.timer != null) {
                        // Kind 2 runs the cancel on the IO dispatcher with code 0; kinds 3 and 4
                        // use the main dispatcher with codes 1 and 2.
                        CoroutineScope(Dispatchers.IO).launch { CancelDuelCoroutine(0, game!!, think).invokeSuspend(Result.success(Unit)) }
                    }
                    game!!.opponentName = ""
                    game!!.opponentId = ""
                }
                // Kinds 2 to 4 close the dialog whatever label was clicked.
                dialog.cancel()
            }

            3 -> {
                val items23 = data as Array<String?>?

                if (items23!![which] == "Espere ele responder") {
                }
                if (items23!![which] == "Cancelar desafio") {
                    val think2 = game!!.opponentId
                    if (game!!.timer != null) {
                        CoroutineScope(Dispatchers.Main).launch { CancelDuelCoroutine(1, game!!, think2).invokeSuspend(Result.success(Unit)) }
                    }
                    game!!.opponentName = ""
                    game!!.opponentId = ""
                }
                dialog.cancel()
            }

            4 -> {
                val itemsPlayerInvite2 = data as Array<String?>?

                if (itemsPlayerInvite2!![which] == "Wait for it to respond") {
                }
                // The English label must match exactly, lower case included; copying and clearing
                // the id then follow kind 2.
                if (itemsPlayerInvite2!![which] == "cancel challenge") {
                    val think3 = game!!.opponentId
                    if (game!!.timer != null) {
                        CoroutineScope(Dispatchers.Main).launch { CancelDuelCoroutine(2, game!!, think3).invokeSuspend(Result.success(Unit)) }
                    }
                    game!!.opponentName = ""
                    game!!.opponentId = ""
                }
                dialog.cancel()
            }

            5 -> {
                // Same handling as kind 1: only OK cancels the dialog and sets dialogState to 1
                // and dialogHelper to 0.
                val itemsRestore2 = data as Array<String?>?
                if (itemsRestore2!![which] == "OK") {
                    dialog.cancel()
                    game!!.dialogState = 1
                    game!!.dialogHelper = 0
                }
            }

            6 -> {
                // Three spellings select first and two select second. A label matching neither
                // runs no setup and leaves the dialog open.
                val itemsPlayOrder2 = data as Array<String?>?

                if (itemsPlayOrder2!![which] == "Primero" || itemsPlayOrder2[which] == "Primeiro"
                    || itemsPlayOrder2[which] == "First"
                ) {
                    // Both order branches run identical setup and differ only in nphase (6, the player's turn, when
                    // first, 0 when second) and the first record's code (40 versus 39).
                    checkNotNull(game)
                    // The checkNotNull above throws IllegalStateException for a null game before
                    // resetState or any field change runs.
                    game!!.resetState()
                    // The computer's deck is prepared only for a duel against it (dred 0; an online opponent's comes by message).
                    if (game!!.dred == 0) {
                        val deckTemps = game!!.decontra
                        deckTemps.deckcontra(game!!.columnCount, game!!)
                        game!!.lose4.ccartaso(5, game!!)
                    }
                    game!!.nphase = 6
                    // The remaining counters restart at the same values for either order:
                    // turnCount 1, startMode 4, and the rest 0.
                    game!!.busy = 0
                    game!!.turnCount = 1
                    game!!.pendingAction = 0
                    game!!.startMode = 4
                    game!!.attackLabels = 0
                    game!!.clockTicks = 0
                    game!!.actionCount = 0
                    // Fills slotCounts at indexes 0 to 59 with 7, and popof (with 0) and
                    // slotCountsB (with 7) only at 0 to 14. So slotCounts needs at least 60
                    // elements and the other two at least 15, or the loop throws.
                    for (i in 0..59) {
                        game!!.slotCounts[i] = 7
                        if (i < 15) {
                            game!!.popof[i] = 0
                            game!!.slotCountsB[i] = 7
                        }
                    }
                    // Three records are sent in fixed order. Only the first argument differs
                    // between them (40, 16, 55); the other eighteen arguments are identical.
                    game!!.enviar(
                        40,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    game!!.enviar(
                        16,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    game!!.enviar(
                        55,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    // After the records are sent, selecion is set, the background task named
                    // detallecarta starts, then the game loop, and saveGame(0) runs before the
                    // dialog closes.
                    game!!.selecion = 4
                    game!!.startBackgroundTask(0, "detallecarta")
                    game!!.startGameLoop()
                    game!!.saveGame(0)
                    dialog.cancel()
                    // These are the same end values that kinds 1 and 5 set on OK.
                    game!!.dialogState = 1
                    game!!.dialogHelper = 0
                }
                // This check is separate from the first-order labels; since the two lists share no
                // label, at most one setup runs per click.
                if (itemsPlayOrder2[which] == "Segundo" || itemsPlayOrder2[which] == "Second") {
                    checkNotNull(game)
                    game!!.resetState()
                    if (game!!.dred == 0) {
                        val deck = game!!.decontra
                        deck.deckcontra(game!!.columnCount, game!!)
                        game!!.lose4.ccartaso(5, game!!)
                    }
                    game!!.nphase = 0
                    game!!.busy = 0
                    game!!.turnCount = 1
                    game!!.pendingAction = 0
                    game!!.startMode = 4
                    game!!.attackLabels = 0
                    game!!.clockTicks = 0
                    game!!.actionCount = 0
                    for (i in 0..59) {
                        game!!.slotCounts[i] = 7
                        if (i < 15) {
                            game!!.popof[i] = 0
                            game!!.slotCountsB[i] = 7
                        }
                    }
                    game!!.enviar(
                        39,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    game!!.enviar(
                        16,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    game!!.enviar(
                        55,
                        0,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        60,
                        60,
                        0,
                        0,
                        " ",
                        0,
                        0,
                        0,
                        " "
                    )
                    game!!.selecion = 4
                    game!!.startBackgroundTask(0, "detallecarta")
                    game!!.startGameLoop()
                    game!!.saveGame(0)
                    dialog.cancel()
                    game!!.dialogState = 1
                    game!!.dialogHelper = 0
                }
            }

            else -> {
                // Data must be the dialog's view containing the direip EditText; the !! calls
                // throw if the view or the field is missing.
                val myView = data as View?
                val edittext = myView!!.findViewById<EditText>(R.id.direip)!!
                // Whatever is typed, even an empty string, becomes ipAddress, and evalCount resets
                // to 0.
                val uu = edittext.text.toString()
                if (uu == null) {
                    game!!.ipAddress = ""
                } else {
                    // set the value
                    game!!.ipAddress = uu
                    game!!.evalCount = 0
                }
                // ArmyBonus becomes 4 on every click in this branch, after the address is stored.
                game!!.armyBonus = 4
            }
        }
    }
}
