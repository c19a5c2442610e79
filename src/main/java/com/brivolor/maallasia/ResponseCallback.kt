/*
 * Handles the replies to CardLoader HTTP requests, with kind choosing the branch. Kind 0 only logs
 * the reply. Any other kind reads the body as a "si" or "no" answer about a standing duel
 * challenge, then updates BrivoLor's duel fields and may send follow-up requests. On failure, both
 * kinds resend the same payload and use client.mode as a retry counter.
 */
package com.brivolor.maallasia

import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResponseCallback(
    val client: CardLoader,
    val payload: String,
    val kind: Int
) : ovh.karewan.knhttp.interfaces.RequestCallback {
    /**
     * For kinds other than 0, "si", "no" and an empty or null body each take their own branch. Any
     * other text changes nothing.
     */
    override fun n(response: String?) {
        when (kind) {
            0 -> {
                println("recibio str: $response")
                println("runCrearEmailNotifica - respuesta: $response")
            }

            else -> {
                val parent = client.brivoLor
                println("runVigenteDesafio 0  - respuestaa: $response")
                if (response != null && response != "" && response.equals("si")) {
                    val user = parent.ownerName
                    val id1 = parent.idusuario
                    val id2 = parent.opponentId
                    val room = parent.roomId
                    // Unlike the confirmation in DuelRequestLambda, every query value here is
                    // URL-encoded, including the room.
                    val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=drecibir&usuario=${URLEncoder.encode("$user", "UTF-8")}&idusuario=${URLEncoder.encode("$id1", "UTF-8")}&idusuario2=${URLEncoder.encode("$id2", "UTF-8")}&sala=" + URLEncoder.encode("$room", "UTF-8")
                    // armyBonus values 7 and 6 act as pending flags. Value 7 sends a "duelo"
                    // action with "0" before clearing, and 6 only clears. In both cases the
                    // drecibir request still goes out.
                    if (parent.armyBonus == 7) {
                        println("runVigenteDesafio 1")
                        try {
                            client.submitAction("duelo", "0", "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        parent.armyBonus = 0
                    }
                    if (parent.armyBonus == 6) {
                        println("runVigenteDesafio 2")
                        parent.armyBonus = 0
                    }
                    try {
                        // The catch covers only the launch. An IOException inside
                        // the request task stays in the coroutine.
                        CoroutineScope(Dispatchers.IO).launch(block = HttpRequestLambda(client, url, 4))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return
                }
                if (response != null && response != "" && response.equals("no")) {
                    if (parent.armyBonus == 7) {
                        println("runVigenteDesafio 3")
                        parent.armyBonus = 0
                        // The entry at columnCount is cleared first, and the list is then
                        // compacted.
                        parent.onlinerec[parent.columnCount][0] = ""
                        parent.onlinerec[parent.columnCount][1] = ""
                        // Each pass moves a non-empty name one row up into an empty row, and its
                        // second column moves with it. For example, entries at rows 3 and 5 end at
                        // rows 0 and 1.
                        for (kk in 0..21) {
                            for (ii in 0..21) {
                                if (parent.onlinerec[ii][0] == "" && parent.onlinerec[ii + 1][0] != "") {
                                    parent.onlinerec[ii][0] = parent.onlinerec[ii + 1][0]
                                    parent.onlinerec[ii + 1][0] = ""
                                    parent.onlinerec[ii][1] = parent.onlinerec[ii + 1][1]
                                    parent.onlinerec[ii + 1][1] = ""
                                }
                            }
                        }
                        // cont1 counts the rows 0..24 whose name column is non-empty.
                        var cont1 = 0
                        for (ii in 0..24) {
                            if (parent.onlinerec[ii][0] != "") cont1++
                        }
                        // When no entries are left, flagTotal becomes 0 and phaseCode becomes 5.
                        // Otherwise columnCount steps back by one but never drops below 0.
                        if (parent.onlinerec[parent.columnCount][0] == "" && cont1 == 0) {
                            parent.flagTotal = 0
                            parent.phaseCode = 5
                        } else if (parent.columnCount > 0) {
                            parent.columnCount -= 1
                        }
                    }
                    if (parent.armyBonus == 6) {
                        println("runVigenteDesafio 4")
                        parent.armyBonus = 0
                        try {
                            // With a "no" reply, armyBonus 6 sends a "canceladuelo" action for the
                            // opponent id.
                            client.submitAction("canceladuelo", parent.opponentId, "1")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (parent.opponentName != "") {
                        println("runVigenteDesafio 5")
                        // DuelMessageRunnable with code 17 goes through runOnUiThread, so its UI
                        // work runs on the main thread.
                        parent.runOnUiThread(DuelMessageRunnable(client, 17))
                    }
                }
                // An empty or null reply only drops either pending flag.
                if (response == null || response == "") {
                    println("runVigenteDesafio 6")
                    if (parent.armyBonus == 7) parent.armyBonus = 0
                    if (parent.armyBonus == 6) parent.armyBonus = 0
                }
            }
        }
    }

    /**
     * If mode starts at 0, failures raise it to 1, 2 and 3, and each one launches a retry. The
     * fourth failure resets it to 0 and does not retry.
     */
    override fun p(fail: ovh.karewan.knhttp.error.HttpException) {
        when (kind) {
            0 -> {
                println("recibio KNError err: $fail")
                if (client.mode < 3) {
                    client.mode = client.mode + 1
                    // launch does not block, so this callback returns while the retry runs on
                    // Dispatchers.IO.
                    CoroutineScope(Dispatchers.IO).launch(block = BrivoLorRequestCoroutine(client, payload, null, 5) as suspend CoroutineScope.() -> Unit)
                } else {
                    client.mode = 0
                }
            }

            else -> {
                println("runVigenteDesafio err.toString(): $fail")
                if (client.mode < 3) {
                    client.mode = client.mode + 1
                    CoroutineScope(Dispatchers.IO).launch(block = BrivoLorRequestCoroutine(client, payload, null, 5) as suspend CoroutineScope.() -> Unit)
                } else {
                    client.mode = 0
                }
            }
        }
    }
}
