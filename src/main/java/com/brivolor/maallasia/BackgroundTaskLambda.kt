/*
 * Runs one of two network jobs for a CardLoader's game object c, chosen by mode: 0 joins c's
 * pending messages into one send request, and any other value registers the player on the server.
 * Mode 0 treats c.sendingMessages as a busy flag. It does nothing while the flag is not 0, sets it
 * to 1 before building the text, and clears it only when there is nothing to send. Once a request
 * is launched, this code leaves the flag at 1.
 */
package com.brivolor.maallasia

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundTaskLambda(
    val service: CardLoader,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = service.brivoLor
        when (mode) {
            0 -> {
                // Une los mensajes pendientes y envia la peticion en.
                if (c.sendingMessages == 0) {
                    println("agregarpeticionvEN 0")
                    c.sendingMessages = 1
                    var mensage = ""
                    var messageCount = 0
                    // Walks slots 0 to 19 and joins the non-empty ones with "_". With
                    // messages[0]="a" and messages[3]="b" the text is "a_b" and messageCount is 3.
                    // messageCount is the highest filled index above 0, not a count, and stays 0
                    // if only slot 0 is filled. An empty slot 0 leaves a leading "_", as in "_b".
                    for (i1 in 0..19) {
                        if (c.messages[i1] != "") {
                            if (i1 == 0) mensage = c.messages[i1]
                            if (i1 > 0) {
                                messageCount = i1
                                mensage += "_" + c.messages[i1]
                                println("prepara otros: $mensage")
                            }
                        }
                        if (i1 > 18) break
                    }

                    if (mensage != null) {
                        // When no slot is filled, the busy flag is cleared so a later call can try
                        // again.
                        if (mensage != "") {
                            println("agregarpeticionvEN 1")
                            val usuario = java.net.URLEncoder.encode(c.ownerName, "UTF-8")
                            val idpropio = c.idusuario
                            val idamigo = c.opponentId
                            val sala = c.roomId
                            // Only the player's name is URL-encoded; the other parts go into the
                            // query as they are.
                            val uri = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=en&usuario=$usuario&idusuario=$idpropio&idusuario2=$idamigo&mensaje=$mensage&sala=" + sala.toString()
                            try {
                                // The request runs in its own IO scope and this method returns
                                // without waiting for it; messageCount is handed on with the URI.
                                CoroutineScope(Dispatchers.IO).launch(block = com.brivolor.maallasia.BrivoLorRequestCoroutine(uri, messageCount, service, null) as suspend CoroutineScope.() -> Unit)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            println("agregarpeticionvEN 2")
                            c.sendingMessages = 0
                        }
                    } else {
                        println("agregarpeticionvEN 3")
                        c.sendingMessages = 0
                    }
                }
            }
            else -> {
                // Crea el usuario en brivolor.
                if (c.ownerName == "") {
                    // Fallback name: an id of 10 or more characters gives its first 7 plus "...",
                    // so "abcdefghijk" becomes "abcdefg..."; a shorter id gives "NewUser".
                    if (c.idusuario.length >= 10) {
                        c.ownerName = c.idusuario.substring(0, 7) + "..."
                    } else {
                        c.ownerName = "NewUser"
                    }
                }
                val uri = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=crear&usuario=" + java.net.URLEncoder.encode(c.ownerName, "UTF-8") + "&idusuario=" + c.idusuario
                val respuesta = com.brivolor.maallasia.CardLoader.fetchBody(uri)
                // Only the exact reply "si" counts as success, which copies the name to
                // bannerLabel and saves with code 0. A null or empty reply is dropped silently,
                // and any other reply is logged.
                if (respuesta != null && respuesta != "") {
                    if (respuesta == "si") {
                        c.bannerLabel = c.ownerName
                        c.saveGame(0)
                    } else {
                        println("runVarias fallo crear usuario en brivolor")
                    }
                }
            }
        }
    }
}
