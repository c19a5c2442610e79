/*
 * Applies the choices from the notification and music settings dialog to the activity and saves
 * each change. It then reports the notification email to the server when the conditions allow, and
 * finally calls calculardiasp and closes the dialog.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URLEncoder

class NotifyOptionsClickListener(
    val activity: BrivoLor,
    val emailField: EditText,
    val notifyOnRadio: RadioButton,
    val notifyOffRadio: RadioButton,
    val musicOnRadio: RadioButton,
    val musicOffRadio: RadioButton,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Guarda el email de notificaciones, ajusta la música y refresca la UI.
        val a = activity
        try {
            // The email is trimmed of spaces and control characters and saved with code 52. A
            // failure here is only logged, and the rest of the method still runs.
            a.emailNotifica = emailField.text.toString().trim { it <= ' ' }
            a.saveGame(52)
            println("Mail notifica: ${a.emailNotifica}")
        } catch (e: Exception) {
            println("Error Mail notifica: ${a.emailNotifica}")
        }

        // On maps to 1 and off to 2; with neither radio checked, notificaActivo keeps its value
        // and nothing is saved.
        if (notifyOnRadio.isChecked) {
            a.notificaActivo = 1; a.saveGame(0)
        } else if (notifyOffRadio.isChecked) {
            a.notificaActivo = 2; a.saveGame(0)
        }

        // Music changes only when the radio disagrees with the current mus text, so an unchanged
        // choice saves nothing. Switching on resets rrm to 0, and switching off calls detener
        // first.
        if (musicOnRadio.isChecked && a.mus == "Musica Off") {
            a.mus = "Musica On"; a.rrm = 0; a.saveGame(1); a.mostrarp()
        } else if (musicOffRadio.isChecked && a.mus == "Musica On") {
            a.detener(); a.mus = "Musica Off"; a.saveGame(1); a.mostrarp()
        }

        // The request uses the email just read and is sent only when it is non-empty and hasWon()
        // or hasPendingAction() is true; a null timer skips it.
        if (a.emailNotifica != null && a.emailNotifica != "" &&
            ((if (a.hasWon()) 1 else 0) + (if (a.hasPendingAction()) 1 else 0)) > 0
        ) {
            a.timer?.let { sock ->
                try {
                    val uri = "${ServerSettings.baseUrl()}/Apps/BrivoLor5.php?accion=estadonotificacion&email=" +
                        URLEncoder.encode(a.emailNotifica, "UTF-8")
                    CoroutineScope(Dispatchers.IO).launch(block = com.brivolor.maallasia.DuelSendTask(sock, uri, 1))
                } catch (e: IOException) { e.printStackTrace() }
            }
        }

        a.calculardiasp()
        dialog.dismiss()
    }
}
