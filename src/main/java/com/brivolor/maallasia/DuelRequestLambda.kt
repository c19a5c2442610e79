/*
 * Runs one duel action as a coroutine body against BattleCalc's duel screen. invoke builds a fresh
 * instance through create, with the same case, and starts it at once with a success result.
 * invokeSuspend then branches on case. Cases 0 and 1 submit a "duelo" action through the duel
 * timer, and case 1 also launches an HTTP request on Dispatchers.IO. No branch suspends, so each
 * call returns Unit directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.brivolor.maallasia

import android.widget.Toast
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Suspend lambda whose body is chosen by `case`: 0 requests a duel, 1 confirms it, 2 shows the accept message.
class DuelRequestLambda(val outer: BattleCalc, completion: Continuation<*>?, val case: Int) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Ignores value and copies only outer and case into a new instance tied to the given
     * completion. Any case other than 0 or 1 becomes 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return (when (case) {
            0 -> DuelRequestLambda(outer, completion, case = 0)
            1 -> DuelRequestLambda(outer, completion, case = 1)
            else -> DuelRequestLambda(outer, completion, case = 2)
        }) as Continuation<Unit>
    }
    /**
     * All three branches do the same thing: cast value to CoroutineScope, create a fresh lambda
     * and run its body with Result.success(Unit). A value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (case) {
            0 -> (create(value as CoroutineScope, completion as Continuation<*>) as DuelRequestLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(value as CoroutineScope, completion as Continuation<*>) as DuelRequestLambda).invokeSuspend(Result.success(Unit))
            else -> (create(value as CoroutineScope, completion as Continuation<*>) as DuelRequestLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (case) {
            0 -> {
                // Rethrows a failed result before any work is done.
                result.getOrThrow()
                println("pide duelo 0")
                try {
                    // The !! throws NullPointerException when the timer is null, because only
                    // IOException is caught here.
                    outer.duel.timer!!.submitAction("duelo", "1", "")
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                Unit
            }
            1 -> {
                result.getOrThrow()
                val timer = outer.duel.timer
                // Without a timer, case 1 skips both the action and the request.
                if (timer == null) Unit
                else {
                    try {
                        timer.submitAction("duelo", "0", "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val user = outer.duel.ownerName
                    val id1 = outer.duel.idusuario
                    val id2 = outer.duel.opponentId
                    val room = outer.duel.roomId
                    // Only the user name is URL-encoded. The ids and the room are appended raw;
                    // for example, room 12 gives sala=12.
                    val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=drecibir&usuario=${URLEncoder.encode(user.toString(), "UTF-8")}&idusuario=$id1&idusuario2=$id2&sala=" + room
                    try {
                        val sender = outer.duel.timer!!
                        // The catch covers only the launch. Errors inside the request task stay
                        // in the coroutine.
                        CoroutineScope(Dispatchers.IO).launch(block = HttpRequestLambda(sender, url, 4))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    Unit
                }
            }
            else -> {
                result.getOrThrow()
                // No message appears when the opponent name is empty.
                if (outer.duel.opponentName != "") {
                    // The language comes from translating "Español". An unchanged result picks
                    // Spanish, "Portugues" picks Portuguese, and any other result falls back to
                    // English.
                    if (outer.duel.translate("Español").equals("Español")) {
                        Toast.makeText(
                            outer.duel,
                            "Has aceptado el desafio de " + outer.duel.opponentName + "! Espera unos segundos para el duelo...", Toast.LENGTH_SHORT
                        ).show()
                    } else if (outer.duel.translate("Español").equals("Portugues")) {
                        Toast.makeText(
                            outer.duel,
                            "Você aceitou o desafio de " + outer.duel.opponentName + "! Espere alguns segundos pelo duelo...", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            outer.duel,
                            "You have accepted the challenge of " + outer.duel.opponentName + "! Wait a few seconds for the duel!!... ", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Unit
            }
        }
    }
}
