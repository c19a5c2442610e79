/*
 * Handles clicks for two kinds of dialog control, chosen by the constructor that built the
 * listener. With a button, an edit text and an action number, a click flips the edit text between
 * input types 1 and 129 and relabels the button in the language pro reports, using the button's
 * current label as the only record of the state. With a message and an alert dialog, a click may
 * start BrivoLorCoroutine(4), restarts game tasks when pro is in screen mode 4, and closes the
 * dialog.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogActionListener : View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1 and 2 toggle the edit text, while 3 and any other value
     * take the message branch.
     */
    val action: Int
    /**
     * Holds an EditText or an AlertDialog, and target holds a Button or a String, depending on the
     * constructor; onClick casts them back, so action must match the constructor that set them.
     */
    val dialog: KeyEvent.Callback
    val pro: BrivoLor
    val target: Any

    constructor(str: String, pro: BrivoLor, alertDialog: AlertDialog) {
        this.action = 3
        this.target = str
        this.pro = pro
        this.dialog = alertDialog
    }

    /**
     * i must be 0, 1 or 2, because a larger value sends clicks to the message branch, which casts
     * target to String and dialog to AlertDialog.
     */
    constructor(pro: BrivoLor, button: Button, editText: EditText, i: Int) {
        this.action = i
        this.pro = pro
        this.target = button
        this.dialog = editText
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val passwordInput = dialog as EditText
                val toggleButton = target as Button
                // The language is compared by exact text: "Español", then "Portugues", and
                // anything else gets English labels. Example in Spanish: a label of "Mostrar ?"
                // gives input type 1 and "Ocultar ?"; the next click sees a different label and
                // restores 129 and "Mostrar ?".
                if (pro.getLanguage("Español") == "Español") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Ocultar ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (pro.getLanguage("Español") == "Portugues") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Disfarce ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (toggleButton.text == "Show ?") {
                    passwordInput.inputType = 1
                    toggleButton.text = "Hide ?"
                } else {
                    passwordInput.inputType = 129
                    toggleButton.text = "Show ?"
                }
            }
            1 -> {
                val passwordInput = dialog as EditText
                val toggleButton = target as Button
                if (pro.getLanguage("Español") == "Español") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Ocultar ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (pro.getLanguage("Español") == "Portugues") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Disfarce ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (toggleButton.text == "Show ?") {
                    passwordInput.inputType = 1
                    toggleButton.text = "Hide ?"
                } else {
                    passwordInput.inputType = 129
                    toggleButton.text = "Show ?"
                }
            }
            // Same toggle as actions 0 and 1, except that the Portuguese shown label here is
            // "Ocultar ?".
            2 -> {
                val passwordInput = dialog as EditText
                val toggleButton = target as Button
                if (pro.getLanguage("Español") == "Español") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Ocultar ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (pro.getLanguage("Español") == "Portugues") {
                    if (toggleButton.text == "Mostrar ?") {
                        passwordInput.inputType = 1
                        toggleButton.text = "Ocultar ?"
                    } else {
                        passwordInput.inputType = 129
                        toggleButton.text = "Mostrar ?"
                    }
                } else if (toggleButton.text == "Show ?") {
                    passwordInput.inputType = 1
                    toggleButton.text = "Hide ?"
                } else {
                    passwordInput.inputType = 129
                    toggleButton.text = "Show ?"
                }
            }
            else -> {
                val message = target as String
                // Messages are matched by exact text in three languages, so any change to the
                // wording of the message passed in stops the match; the location case and the ads
                // consent case launch the same coroutine on the main dispatcher.
                if (message == "Permiso de ubicacion precisa no otorgado, debes activarlo para jugar BrivoLor ! Activalo en el menu Configuracion al modificar tus datos de perfil !" || message == "Permissão de localização precisa não concedida. Você precisa habilitá-la para jogar BrivoLor ! Ative-a no menu Configurações ao editar as informações do seu perfil !" || message == "Precise Location permission not granted, you must enable it to play BrivoLor ! Activate it in the Settings menu when editing your profile information !") {
                    CoroutineScope(Dispatchers.Main).launch { BrivoLorCoroutine(4, pro).run() }
                } else if (message == "Anucios Personalizados(Consentimiento) no otorgado, debes activarlo para jugar BrivoLor ! Activalo en el menu Configuracion al modificar tus datos de perfil !" || message == "Anúncios personalizados (consentimento) não concedido, Você precisa habilitá-la para jogar BrivoLor ! Ative-a no menu Configurações ao editar as informações do seu perfil !" || message == "Personalized Ads (Consent) not granted, you must enable it to play BrivoLor ! Activate it in the Settings menu when editing your profile information !") {
                    CoroutineScope(Dispatchers.Main).launch { BrivoLorCoroutine(4, pro).run() }
                }
                // Runs whether or not a message matched: in screen mode 4 the button scheme and
                // both background tasks are set up before the game loop starts, and the dialog is
                // dismissed last.
                if (pro.screenMode == 4) {
                    pro.esquemabotones()
                    pro.startBackgroundTask(0, "sele4")
                    pro.startBackgroundTask(0, "detallecarta")
                    pro.startGameLoop()
                }
                (dialog as AlertDialog).dismiss()
            }
        }
    }
}
