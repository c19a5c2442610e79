/*
 * Handles the confirm button of three dialogs, chosen by the constructor: changing the password,
 * renaming the three decks, and buying with a deck and an amount picked from radio buttons. The
 * three view fields are cast to EditText or RadioButton according to action. The password path
 * checks the new password in a fixed order, shows a message built by g_2.i in the language pro
 * reports on the first failure, and otherwise sends the change to the server on the IO dispatcher
 * through SendTask.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.gms.common.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

class DialogClickListener3 : View.OnClickListener {

    val action: Int
    val dialog: AlertDialog
    val firstInput: TextView
    val pro: BrivoLor
    val secondInput: TextView
    val thirdInput: TextView

    constructor(firstEditText: EditText, pro: BrivoLor, secondEditText: EditText, thirdEditText: EditText, dialog: AlertDialog) {
        this.action = 1
        this.firstInput = firstEditText
        this.pro = pro
        this.secondInput = secondEditText
        this.thirdInput = thirdEditText
        this.dialog = dialog
    }

    constructor(emailInput: EditText, passwordInput: EditText, newPasswordInput: EditText, messenger: g_2, dialog: AlertDialog, pro: BrivoLor) {
        this.action = 0
        this.firstInput = emailInput
        this.secondInput = passwordInput
        this.thirdInput = newPasswordInput
        this.dialog = dialog
        this.pro = pro
    }

    constructor(firstButton: RadioButton, secondButton: RadioButton, thirdButton: RadioButton, pro: BrivoLor, dialog: AlertDialog) {
        this.action = 2
        this.firstInput = firstButton
        this.secondInput = secondButton
        this.thirdInput = thirdButton
        this.pro = pro
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                var email: String? = null
                var password: String? = null
                var newPassword: String? = null
                try {
                    // All three are reset to "" before reading, and the new password is read last,
                    // so any failure while reading leaves it "" and the checks below then do
                    // nothing.
                    email = ""
                    password = ""
                    newPassword = ""
                    // trim with it <= ' ' strips spaces and control characters from both ends.
                    email = (this.firstInput as EditText).text.toString().trim { it <= ' ' }
                    password = (this.secondInput as EditText).text.toString().trim { it <= ' ' }
                    newPassword = (this.thirdInput as EditText).text.toString().trim { it <= ' ' }
                } catch (e: Exception) {
                    println("Error al capturar Mail o password")
                }

                // An empty new password leaves the dialog open with no message. The checks run in
                // order: at least 8 characters, not a plain number, and at least one character
                // that lowercasing changes.
                if (newPassword != null && newPassword != "") {
                    if (newPassword.length >= 8) {
                        // The pattern matches optionally signed digits with an optional decimal
                        // part, so "12345678" and "-1234.56" are rejected here; "abcd1234" passes
                        // but fails the next check, since lowercasing leaves it unchanged, while
                        // "Abcd1234" passes both.
                        if (Pattern.compile("[+-]?\\d*(\\.\\d+)?").matcher(newPassword).matches()) {
                            if (this.pro.getLanguage("Español") == "Español") {
                                g_2.i(this.pro, "El password no debe tener solo numeros !").show()
                            } else if (this.pro.getLanguage("Español") == "Portugues") {
                                g_2.i(this.pro, "A senha não deve conter apenas números !").show()
                            } else {
                                g_2.i(this.pro, "The password must not have only numbers !").show()
                            }
                        } else if (newPassword.lowercase(Locale.getDefault()) == newPassword) {
                            if (this.pro.getLanguage("Español") == "Español") {
                                g_2.i(this.pro, "El password debe contener alguna letra mayuscula !").show()
                            } else if (this.pro.getLanguage("Español") == "Portugues") {
                                g_2.i(this.pro, "A senha deve conter alguma letra maiúscula !").show()
                            } else {
                                g_2.i(this.pro, "The password must contain some capital letter !").show()
                            }
                        } else {
                            // The dialog closes before the send is decided; the change is sent
                            // only if hasWon or hasPendingAction is true and pro.timer is set,
                            // otherwise nothing more happens and no message is shown.
                            this.dialog.dismiss()
                            val wonFlag = if (this.pro.hasWon()) 1 else 0
                            val readyCount = wonFlag + if (this.pro.hasPendingAction()) 1 else 0
                            if (readyCount > 0) {
                                val timer = this.pro.timer
                                if (timer != null) {
                                    try {
                                        // Values are encoded so that characters like '&' or '#' in a password survive;
                                        // the passwords go in the POST form body, not in the URL
                                        val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor3Login.php?accion=cambiarpassword&email=" +
                                            URLEncoder.encode(email, "UTF-8")
                                        val form = "password=" + URLEncoder.encode(password, "UTF-8") +
                                            "&nuevopassword=" + URLEncoder.encode(newPassword, "UTF-8")
                                        // The try covers only the encoding and the launch, not
                                        // failures inside the launched SendTask; URLEncoder.encode
                                        // with a charset name declares
                                        // UnsupportedEncodingException, which is an IOException.
                                        CoroutineScope(Dispatchers.IO).launch(
                                            block = SendTask(timer, url, null, 0, form) as suspend CoroutineScope.() -> Unit
                                        )
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } else if (this.pro.getLanguage("Español") == "Español") {
                        g_2.i(this.pro, "El password debe tener 8 caracteres o mas !").show()
                    } else if (this.pro.getLanguage("Español") == "Portugues") {
                        g_2.i(this.pro, "A senha deve ter 8 caracteres ou mais !").show()
                    } else {
                        g_2.i(this.pro, "Password must be 8 characters or more !").show()
                    }
                }
                return
            }
            1 -> {
                val deck3Input = this.thirdInput as EditText
                val deck2Input = this.secondInput as EditText
                val deck1Input = this.firstInput as EditText
                try {
                    // Each non-empty field renames its deck and saves with its own grabarJSON
                    // code; an empty field keeps the old name, the text is not trimmed, and an
                    // exception skips the later decks while the dialog still closes.
                    if (deck1Input.text.toString() != "") { this.pro.decks[0].nombre = deck1Input.text.toString(); this.pro.grabarJSON(36) }
                    if (deck2Input.text.toString() != "") { this.pro.decks[1].nombre = deck2Input.text.toString(); this.pro.grabarJSON(37) }
                    if (deck3Input.text.toString() != "") { this.pro.decks[2].nombre = deck3Input.text.toString(); this.pro.grabarJSON(38) }
                } catch (e: Exception) { println("Error al guardar nombre de Decks") }
                this.dialog.dismiss()
                return
            }
            else -> {
                var deckit: Int
                // Deck 3 is the fallback when neither the first nor the second button is checked;
                // the first wins if both are.
                deckit = 3
                if ((firstInput as RadioButton).isChecked) {
                    deckit = 1
                } else if ((secondInput as RadioButton).isChecked) {
                    deckit = 2
                }

                // The third button only picks the amount: checked gives 45, unchecked 90; for
                // example, first and third checked calls comprarCoin(45, 1).
                if ((thirdInput as RadioButton).isChecked) { this.pro.comprarCoin(45, deckit) } else { this.pro.comprarCoin(90, deckit) }

                this.dialog.dismiss()
                return
            }
        }
    }

}
