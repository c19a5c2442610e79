/*
 * Handles clicks for three jobs, chosen by which constructor built the listener: validating and
 * sending an account-creation request, sending a login request, or forwarding an XML onClick to a
 * handler method found by reflection. The first two jobs read the email and password fields, store
 * the trimmed text on the activity and call saveGame(50). They then decide whether to launch an
 * HttpRequestLambda on the IO dispatcher, using the activity's timer. In the reflective mode,
 * extra and dialog start null and are filled on the first click with the found Method and the
 * Context that owns it, so later clicks skip the search.
 */
@file:Suppress("UNCHECKED_CAST")

package com.brivolor.maallasia

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Click listener for the account dialog buttons (mode 0 creates an account, mode 1 logs in) and for
 * android:onClick handlers declared in XML (mode 2), which are looked up by name on the view's
 * context chain.
 */
class AccountDialogClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 creates an account, 1 logs in, and any other value takes
     * the reflective path; only the constructors set it, to 0, 1 or 2.
     */
    @JvmField val mode: Int
    @JvmField val target: KeyEvent.Callback
    /**
     * extra and dialog are reused: in modes 0 and 1 they hold the password field and the
     * AlertDialog, while in mode 2 both start null and later hold the resolved handler Method and
     * the Context it is invoked on.
     */
    @JvmField var extra: Any?
    @JvmField var dialog: Any?
    @JvmField val input: Any

    /**
     * Builds the account-creation listener; the mode 1 constructor takes the same activity, fields
     * and dialog but no g_2 argument.
     */
    constructor(activity: BrivoLor, confirmedAccount: EditText, confirmedMail: EditText, overloadMarker: g_2?, dialogAlert: AlertDialog) {
        this.mode = 0; this.target = activity; this.input = confirmedAccount; this.extra = confirmedMail; this.dialog = dialogAlert
    }

    constructor(activity: BrivoLor, confirmedAccount: EditText, confirmedMail: EditText, dialogAlert: AlertDialog) {
        this.mode = 1; this.target = activity; this.input = confirmedAccount; this.extra = confirmedMail; this.dialog = dialogAlert
    }

    /**
     * handlerMethodName must name a public method taking a single View on the view's Context or
     * one of its base contexts; the lookup waits until the first click.
     */
    constructor(target: View, handlerMethodName: String) {
        this.mode = 2; this.target = target; this.input = handlerMethodName; this.extra = null; this.dialog = null
    }

    /**
     * Encodes in form-urlencoded UTF-8, so a space becomes + and @ becomes %40; a null value
     * becomes the text null, because toString is applied first.
     */
    private fun encodeQueryValue(value: String?): String {
        return URLEncoder.encode(value.toString(), "UTF-8")
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as BrivoLor
                val confirmedAccount = input as EditText
                val confirmedMail = extra as EditText
                val dialogAlert = dialog as AlertDialog

                // Any exception from reading, trimming or saving is only logged, so the checks
                // below still run on whatever values were stored before the failure.
                try {
                    activity.confirmedEmail = confirmedAccount.text.toString()
                    // The predicate it <= ' ' strips every space and control character at both
                    // ends.
                    activity.confirmedEmail = activity.confirmedEmail!!.trim { it <= ' ' }

                    activity.sessionToken = confirmedMail.text.toString()
                    activity.sessionToken = activity.sessionToken!!.trim { it <= ' ' }

                    activity.saveGame(50)

                    println("Link al Mail: ${activity.confirmedEmail}")
                } catch (e: Exception) {
                    println("Error Link al Mail: ${activity.confirmedEmail}")
                }

                // An empty email or password ends the click with no message, and the dialog stays
                // open.
                if (activity.confirmedEmail != "" && activity.confirmedEmail != null) {
                    if (activity.sessionToken != "" && activity.sessionToken != null) {
                        // Password rules are checked in order: at least 8 characters, not purely
                        // numeric, at least one uppercase letter; each failure shows a message and
                        // leaves the dialog open.
                        if (activity.sessionToken!!.length >= 8) {
                            // The pattern matches an optional sign, digits and an optional decimal
                            // part, so 12345678 and -1234.56 are rejected while 1234567a passes;
                            // it would also match an empty string, but the length check above
                            // already excludes that.
                            val REGEX = "[+-]?\\d*(\\.\\d+)?"
                            if (Pattern.compile(REGEX).matcher(activity.sessionToken!!).matches() == false) {
                                // A password equal to its own lowercase form has no letter that
                                // lowercasing changes, so abcdefg1 fails here while Abcdefg1
                                // passes.
                                if (activity.sessionToken != activity.sessionToken!!.lowercase(Locale.getDefault())) {
                                    // The dialog is dismissed only after every check passes,
                                    // before any request is attempted.
                                    dialogAlert.dismiss()

                                    // cuerda counts how many of hasWon and hasPendingAction hold;
                                    // with a count of 0 the dialog has already closed and no
                                    // request is sent.
                                    var cuerda = 0
                                    cuerda = if (activity.hasWon()) cuerda + 1 else cuerda
                                    cuerda = if (activity.hasPendingAction()) cuerda + 1 else cuerda

                                    if (cuerda > 0) {
                                        // Nothing is sent if the activity has no timer; the lambda
                                        // receives the timer, the URL, null, the value 3 (login
                                        // uses 5) and the password form string.
                                        activity.timer?.let { dueler ->
                                            try {
                                                // The email travels in the query string, while the
                                                // password goes in the separate form string, so it
                                                // is not part of the URL.
                                                val urlString =
                                                    "${ServerSettings.baseUrl()}/Apps/BrivoLor3Login.php?" +
                                                    "accion=crearcuenta" + "&email=${encodeQueryValue(activity.confirmedEmail)}"
                                                val form = "password=${encodeQueryValue(activity.sessionToken)}"

                                                // Each click launches on a new CoroutineScope tied
                                                // to no lifecycle, so nothing here cancels the
                                                // request if the dialog or activity goes away.
                                                CoroutineScope(Dispatchers.IO).launch(
                                                    block = HttpRequestLambda(dueler, urlString, null, 3, form) as suspend CoroutineScope.() -> Unit
                                                )
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } else {
                                    // battleCounter is called with Español and its result picks
                                    // the message language; any value other than Español or
                                    // Portugues falls back to English.
                                    if (activity.battleCounter("Español") == "Español") {
                                        g_2.i(activity, "El password debe contener alguna letra mayuscula !").show()
                                    } else if (activity.battleCounter("Español") == "Portugues") {
                                        g_2.i(activity, "A senha deve conter alguma letra maiúscula !").show()
                                    } else {
                                        g_2.i(activity, "The password must contain some capital letter !").show()
                                    }
                                }
                            } else {
                                if (activity.battleCounter("Español") == "Español") {
                                    g_2.i(activity, "El password no debe tener solo numeros !").show()
                                } else if (activity.battleCounter("Español") == "Portugues") {
                                    g_2.i(activity, "A senha não deve conter apenas números !").show()
                                } else {
                                    g_2.i(activity, "The password must not have only numbers !").show()
                                }
                            }
                        } else {
                            if (activity.battleCounter("Español") == "Español") {
                                g_2.i(activity, "El password debe tener 8 caracteres o mas !").show()
                            } else if (activity.battleCounter("Español") == "Portugues") {
                                g_2.i(activity, "A senha deve ter 8 caracteres ou mais !").show()
                            } else {
                                g_2.i(activity, "Password must be 8 characters or more !").show()
                            }
                        }
                    }
                }
            }

            // Login runs no password checks: it stores and saves the fields the same way, then
            // sends whenever hasWon or hasPendingAction holds, even with empty values.
            1 -> {
                val activity = target as BrivoLor
                val confirmedAccount = input as EditText
                val confirmedMail = extra as EditText
                val dialogAlert = dialog as AlertDialog

                try {
                    activity.confirmedEmail = confirmedAccount.text.toString()
                    activity.confirmedEmail = activity.confirmedEmail!!.trim { it <= ' ' }

                    activity.sessionToken = confirmedMail.text.toString()
                    activity.sessionToken = activity.sessionToken!!.trim { it <= ' ' }

                    activity.saveGame(50)

                    println("Link al Mail: ${activity.confirmedEmail}")
                } catch (e: Exception) {
                    println("Error Link al Mail: ${activity.confirmedEmail}")
                }

                var cuerda = 0
                cuerda = if (activity.hasWon()) cuerda + 1 else cuerda
                cuerda = if (activity.hasPendingAction()) cuerda + 1 else cuerda

                if (cuerda > 0) {
                    activity.timer?.let { dueler ->
                        try {
                            // Same endpoint as account creation, but with accion=iniciarsesion and
                            // the value 5 passed to the lambda.
                            val urlString =
                                "${ServerSettings.baseUrl()}/Apps/BrivoLor3Login.php?" +
                                "accion=iniciarsesion" + "&email=${encodeQueryValue(activity.confirmedEmail)}"
                            val form = "password=${encodeQueryValue(activity.sessionToken)}"

                            CoroutineScope(Dispatchers.IO).launch(
                                block = HttpRequestLambda(dueler, urlString, null, 5, form) as suspend CoroutineScope.() -> Unit
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Unlike mode 0, the dialog is always dismissed here, after any request has been
                // launched.
                dialogAlert.dismiss()
            }

            else -> {
                val targetView = target as View
                // extra is null only before the first successful lookup; after that, the cached
                // Method and Context are reused directly.
                if (extra == null) {
                    val handlerName = input as String
                    var candidate: Context? = targetView.context
                    // Walks from the view's context through successive base contexts, for example
                    // a theme wrapper around an Activity, and stops at the first context whose
                    // class has a public handlerName(View) method.
                    while (candidate != null) {
                        try {
                            // A restricted context is not searched, but the walk still moves on to
                            // its base context.
                            if (!candidate.isRestricted) {
                                val method = candidate.javaClass.getMethod(handlerName, View::class.java)
                                if (method != null) {
                                    extra = method
                                    dialog = candidate
                                    break
                                }
                            }
                        } catch (e: NoSuchMethodException) {
                            // Keep trying
                        }

                        // Can't search any more levels once the chain leaves ContextWrapper
                        candidate = if (candidate is ContextWrapper) candidate.baseContext else null
                    }
                    if (extra == null) {
                        // If we got here, we must not have found a valid handler.
                        val id = targetView.id
                        // The resource entry name is added only when the view has an id; a view
                        // without one gives an empty suffix in the message.
                        val idText = if (id == View.NO_ID) "" else " with id '${targetView.context.resources.getResourceEntryName(id)}'"
                        throw IllegalStateException("Could not find method $handlerName(View) in a parent or ancestor Context for android:onClick " + "attribute defined on view ${targetView.javaClass}$idText")
                    }
                }

                // The method is invoked on the context where it was found, with the clicked view
                // as its one argument.
                val handlerMethod = extra as Method
                val baseContext = dialog as Context
                // Reflection failures are rethrown as IllegalStateException with the cause kept;
                // an exception thrown inside the handler arrives wrapped in
                // InvocationTargetException.
                try {
                    handlerMethod.invoke(baseContext, view)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException("Could not execute non-public method for android:onClick", e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException("Could not execute method for android:onClick", e)
                }
            }
        }
    }
}
