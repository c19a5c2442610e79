/*
 * Handles the confirm button of three text-entry dialogs, with the job set by which constructor
 * built the listener. The order of parameters picks the mode: (EditText, AlertDialog, BrivoLor)
 * gives 0, (EditText, BrivoLor, AlertDialog) gives 1 and (BrivoLor, EditText, AlertDialog) gives
 * 2. Every mode reads the field and dismisses the dialog. Mode 0 launches a password reset
 * request, mode 1 submits a "canje" action and mode 2 a "scodinv" action through the activity's
 * timer.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogActionClickListener : View.OnClickListener {
    val mode: Int
    val activity: BrivoLor
    val input: EditText
    val dialog: AlertDialog

    constructor(input: EditText, dialog: AlertDialog, activity: BrivoLor) {
        this.mode = 0
        this.input = input
        this.dialog = dialog
        this.activity = activity
    }
    constructor(input: EditText, activity: BrivoLor, dialog: AlertDialog) {
        this.mode = 1
        this.input = input
        this.activity = activity
        this.dialog = dialog
    }
    constructor(activity: BrivoLor, input: EditText, dialog: AlertDialog) {
        this.mode = 2
        this.activity = activity
        this.input = input
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        val a = activity
        val e = input
        val d = dialog
        when (mode) {
            0 -> {
                // Pide el reset de password por Mail y cierra el dialogo.
                var email = ""
                try {
                    // Trimming with it <= ' ' strips spaces and control characters at both ends;
                    // if reading the field fails, the email stays empty.
                    email = e.text.toString().trim { it <= ' ' }
                } catch (ex: Exception) {
                    println("Error al capturar Mail")
                }
                // The dialog closes before the checks below, so it closes even when no request is
                // sent.
                d.dismiss()
                // The sum is above 0 when hasWon() or hasPendingAction() is true, and the request
                // also needs a non-null timer.
                if (((if (a.hasWon()) 1 else 0) + (if (a.hasPendingAction()) 1 else 0)) > 0 && a.timer != null) {
                    // espa is 1 only when languageCode("Español") returns "Español" itself; any
                    // other result gives 0.
                    val espa = if (a.languageCode("Español") == "Español") 1 else 0
                    try {
                        val uri = "${ServerSettings.baseUrl()}/Apps/BrivoLor3Login.php?accion=resetearpassword&email=" +
                            URLEncoder.encode(email, "UTF-8") + "&espa=$espa"
                        CoroutineScope(Dispatchers.IO).launch(block = com.brivolor.maallasia.DuelSendTask(a.timer!!, uri, 8))
                    } catch (ex: IOException) { ex.printStackTrace() }
                }
            }
            1 -> {
                try {
                    // An empty code sends nothing, and a null timer skips the call without error.
                    if (e.text.toString() != "") a.timer?.submitAction("canje", e.text.toString(), "")
                } catch (ex: Exception) { println("Error al ingresar codigo canjeable") }
                d.dismiss()
            }
            else -> {
                try {
                    val code = e.text.toString()
                    // A guest code is sent only while chooseCpuMove is empty, and never when the
                    // code is blank or equals the player's own gameKey.
                    if (a.chooseCpuMove.isEmpty() && code != "" && code != a.gameKey) a.timer?.submitAction("scodinv", code, "")
                } catch (ex: Exception) { println("Error al ingresar codigo de invitado") }
                d.dismiss()
            }
        }
    }
}
