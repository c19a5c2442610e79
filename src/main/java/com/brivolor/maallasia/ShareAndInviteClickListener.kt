/*
 * Handles a choice from a BrivoLor options dialog by comparing the picked label with translated
 * option names. "Compartir" opens a share chooser with an invitation text that carries gameKey, in
 * Spanish, Portuguese or English. "Ingresar Codigo Invitado" builds and shows a guest-code dialog
 * whose two buttons get their own listeners. Whatever was picked, the original dialog is cancelled
 * at the end.
 */
package com.brivolor.maallasia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.sqlite.db.GameHelpers
import com.google.android.gms.common.g_2

class ShareAndInviteClickListener(
    val options: Array<String>,
    val brivoLor: BrivoLor,
    val activity: Activity,
    notifier: g_2?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which indexes options directly, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        if (options[which] == brivoLor.translate("Compartir")) {
            val share = Intent(Intent.ACTION_SEND)
            share.setType("text/plain")
            // The language comes from translating "Español". An unchanged result means Spanish,
            // "Portugues" means Portuguese, and anything else means English.
            if (brivoLor.translate("Español").equals("Español")) {
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Juega BrivoLor conmigo, estas preparado para un duelo ? \n Ingresa mi codigo de invitado: " + brivoLor.gameKey + "\n Descargalo aqui: " + "https://play.google.com/store/apps/details?id=com.brivolor.maallasia"
                )

                // Each branch starts the chooser itself, so only the text differs by language.
                activity.startActivity(Intent.createChooser(share, "Share with"))
            } else if (brivoLor.translate("Español").equals("Portugues")) {
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Jogue BrivoLor comigo, você está pronto para um duelo ? \n Insira meu código de convidado: " + brivoLor.gameKey + "\n Baixe aqui: " + "https://play.google.com/store/apps/details?id=com.brivolor.maallasia"
                )

                activity.startActivity(Intent.createChooser(share, "Share with"))
            } else {
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Play BrivoLor with me, are you ready for a duel ? \n Enter my guest code: " + brivoLor.gameKey + "\n Download it here: " + "https://play.google.com/store/apps/details?id=com.brivolor.maallasia"
                )

                activity.startActivity(Intent.createChooser(share, "Share with"))
            }
        }

        if (options[which] == brivoLor.translate("Ingresar Codigo Invitado")) {
            // GameHelpers.d supplies the dialog, and f inflates codigoinvitado for it. The same
            // dialog instance goes to both button listeners and is shown last.
            val ingresarcodigoinvitado = GameHelpers.d(brivoLor)
            val mView = GameHelpers.f(brivoLor, R.layout.codigoinvitado, null, ingresarcodigoinvitado)
            // The !! lookups throw NullPointerException if the layout lacks any of these ids.
            val textView1 = mView.findViewById<TextView>(R.id.textView1)!!
            if (brivoLor.translate("Español").equals("Español")) {
                textView1.setText("Ingresa tu codigo de invitacion")
            } else if (brivoLor.translate("Español").equals("Portugues")) {
                textView1.setText("Digite seu código de convite")
            } else {
                textView1.setText("Enter your invitation code")
            }
            val button1 = mView.findViewById<Button>(R.id.button1)!!
            val button2 = mView.findViewById<Button>(R.id.button2)!!
            val editText1 = mView.findViewById<EditText>(R.id.editText1)!!
            // si hay datos previos del game key
            if (!brivoLor.chooseCpuMove.equals("")) {
                // A code already stored in chooseCpuMove is prefilled; an empty string leaves the
                // field blank.
                editText1.setText(brivoLor.chooseCpuMove)
            }


            button1.setOnClickListener(
                DialogActionClickListener(brivoLor, editText1, ingresarcodigoinvitado)
            )

            button2.setOnClickListener(
                DismissDialogClickListener(ingresarcodigoinvitado, 21)
            )
            ingresarcodigoinvitado.show()
        }

        if (options[which] == "Cancelar") {
            // the dialog is cancelled below for every option
        }
        // This runs for every option, including "Cancelar", after any new dialog has been shown.
        dialog.cancel()
    }
}
