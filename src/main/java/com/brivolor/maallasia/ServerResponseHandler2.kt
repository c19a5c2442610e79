/*
 * Receives the outcome of a knhttp request and updates the brivoLor state of the CardLoader host;
 * mode, fixed at construction, chooses the branch. In mode 0, a success reply of "si" commits the
 * confirmed email and shows message 4. Any other reply clears the email and shows message 5, and
 * an error clears it and shows message 3. Other modes store up to five "/"-separated server
 * messages, pass each non-empty one to splitCodes, and reset maxTicks on success or error.
 */
package com.brivolor.maallasia

import java.util.Arrays

class ServerResponseHandler2(private val host: CardLoader, private val mode: Int) : ovh.karewan.knhttp.interfaces.RequestCallback {

        /**
         * Handles the server reply; [mode] 0 is the answer to the account creation, any other mode the list of pending messages.
         */
        override fun n(str: String?) {
            when (mode) {
                0 -> {
                    println("recibio str: ${str!!}")
                    println("runCrearcuenta respuesta: $str")
                    if (str == "si") {
                        // trim { it <= ' ' } strips spaces and control characters at both ends
                        // before the email is saved with slots 49 and 50.
                        host.brivoLor.userEmail = host.brivoLor.confirmedEmail.trim { it <= ' ' }
                        host.brivoLor.saveGame(49)
                        host.brivoLor.saveGame(50)
                        host.brivoLor.cardIndex = 1
                        host.brivoLor.runOnUiThread(DuelMessageRunnable(host, 4))
                    } else {
                        host.brivoLor.confirmedEmail = ""
                        host.brivoLor.saveGame(50)
                        host.brivoLor.runOnUiThread(DuelMessageRunnable(host, 5))
                    }
                }
                else -> {
                    println("recibio todos: $str")
                    // A null or empty reply skips all storage but still resets maxTicks below.
                    if (str != null && str != "") {
                        val cadenagg = arrayOfNulls<String>(5)
                        // Filling with "" turns missing parts into empty strings, so the !! below
                        // never meets null.
                        Arrays.fill(cadenagg, "")
                        // Split on "/" dropping only the trailing empty parts
                        val cadena: Array<String> = str.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (cadena.isNotEmpty()) {
                            // Only the first five parts are kept; any further part is left out.
                            System.arraycopy(cadena, 0, cadenagg, 0, minOf(cadena.size, 5))
                        }
                        // Example: "a/b//" splits to [a, b], so slots 0 and 1 get a and b and
                        // slots 2 to 4 get "". All five slots are saved before any of them is
                        // processed.
                        for (k in 0..4) {
                            host.brivoLor.messagesOnline[k] = cadenagg[k]!!
                        }
                        for (k in 0..4) {
                            host.brivoLor.messageSlots[k] = 0
                        }
                        for (k in 0..4) {
                            host.brivoLor.saveGame(24 + k)
                        }
                        for (w in 0..4) {
                            // Each non-empty message is decoded by splitCodes, then cleared in
                            // messagesOnline and saved again.
                            if (cadenagg[w] != null && cadenagg[w] != "") {
                                println("recibio ${1 + w}: ${cadenagg[w]}")
                                host.brivoLor.splitCodes(cadenagg[w].toString())
                                host.brivoLor.messagesOnline[w] = ""
                                host.brivoLor.saveGame(24 + w)
                            }
                        }
                    }
                    host.brivoLor.maxTicks = 0
                }
            }
        }

        /**
         * Handles a failed request.
         */
        override fun p(error: ovh.karewan.knhttp.error.HttpException?) {
            when (mode) {
                0 -> {
                    println("recibio KNError err: ${error!!}")
                    host.brivoLor.confirmedEmail = ""
                    host.brivoLor.saveGame(50)
                    host.brivoLor.runOnUiThread(DuelMessageRunnable(host, 3))
                }
                else -> {
                    host.brivoLor.maxTicks = 0
                }
            }
        }
    }
