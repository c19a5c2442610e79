/*
 * Runs one game action chosen by stateIndex through the owner's activity, cast to BrivoLor. States
 * 0, 1 and 5 submit an action via the activity's timer and reset armyBonus; 2 saves and shows a
 * localized user-created message, 3 shows a localized failure; 4 sends the create request and
 * launches state 2 or 3 on the main dispatcher; 6 to 8 start a load, with 7 first zeroing the
 * owner's counter; any other index requests an action.
 */
package com.brivolor.maallasia

import com.google.android.gms.common.g_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Coroutine bodies run for the timer (DuelTimerTask); stateIndex selects which body runs.
class ActionCoroutine(val owner: DuelTimerTask, val stateIndex: Int) {

    suspend fun run() {
        when (stateIndex) {
            0 -> {
                // Only IOException from submitAction is caught and printed, so armyBonus still
                // resets to 0 after a failed submit; a null timer or a non-BrivoLor activity
                // throws instead.
                try { (owner.activity as BrivoLor).timer!!.submitAction("sest","1","") } catch (e: IOException) { e.printStackTrace() }
                (owner.activity as BrivoLor).armyBonus = 0
            }
            1 -> {
                try { (owner.activity as BrivoLor).timer!!.submitAction("sest","0","") } catch (e: IOException) { e.printStackTrace() }
                (owner.activity as BrivoLor).armyBonus = 0
            }
            2 -> {
                (owner.activity as BrivoLor).saveGame(0)
                val activity = owner.activity as BrivoLor
                // The getLanguage result picks the text: "Español" and "Portugues" get their own,
                // and any other result falls back to English.
                if (activity.getLanguage("Español") == "Español") {
                    g_2.i(activity, "Usuario creado con exito!").show()
                } else if (activity.getLanguage("Español") == "Portugues") {
                    g_2.i(activity, "Usuário criado com sucesso!").show()
                } else {
                    g_2.i(activity, "Successfully created user!").show()
                }
            }
            3 -> {
                val activity = owner.activity as BrivoLor
                if (activity.getLanguage("Español") == "Español") {
                    g_2.i(activity, "No se pudo crear usuario,intente de nuevo").show()
                } else if (activity.getLanguage("Español") == "Portugues") {
                    g_2.i(activity, "Não foi possível criar o usuário, tente novamente").show()
                } else {
                    g_2.i(activity, "Could not create user, try again").show()
                }
            }
            4 -> {
                // Only the exact reply "si" leads to state 2; any other reply, null included, runs
                // state 3, each in a new coroutine on the main dispatcher.
                if ((owner.activity as BrivoLor).sendRequest(2, "crear", "") == "si") {
                    CoroutineScope(Dispatchers.Main).launch { ActionCoroutine(owner, 2).run() }
                } else {
                    CoroutineScope(Dispatchers.Main).launch { ActionCoroutine(owner, 3).run() }
                }
            }
            5 -> {
                try { (owner.activity as BrivoLor).timer!!.submitAction("gusuario","","") } catch (e: IOException) { e.printStackTrace() }
                (owner.activity as BrivoLor).armyBonus = 0
            }
            6 -> (owner.activity as BrivoLor).timer!!.startLoad()
            7 -> { owner.counter = 0; (owner.activity as BrivoLor).timer!!.startLoad() }
            8 -> (owner.activity as BrivoLor).timer!!.startLoad()
            else -> {
                try { (owner.activity as BrivoLor).timer!!.requestAction("drecibirs","","") } catch (e: IOException) { e.printStackTrace() }
            }
        }
    }
}
