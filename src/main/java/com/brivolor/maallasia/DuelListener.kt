/*
 * Handles the HTTP replies of a step-by-step cloud sync of card data into the shared BrivoLor.
 * With state 0 it reads the reply to a save request. With any other state, mode picks the stage.
 * Mode 1 restores the board or zone levels, then requests stage 2. Modes 2, 3 and 4 store decks 0,
 * 1 and 2, each requesting the next mode. Mode 4 also resets sync state and refreshes account
 * values. On failure, p reloads the local copy for the current mode, and the chain stops.
 */
package com.brivolor.maallasia

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * mode selects the stage, and state selects between the save-reply path and the fetch-reply path
 * in both callbacks.
 */
class DuelListener(var mode: Int, val state: Int, brivoLor: BrivoLor)
    : ovh.karewan.knhttp.interfaces.RequestCallback {

    val brivoLor: BrivoLor
    init {
        this.brivoLor = brivoLor
    }

    override fun n(str: String?) {
        when (state) {
            0 -> {
                // A reply of exactly "si" only logs the mode. Any other reply triggers
                // syncTrunk(0) when mode is 1.
                var error = str == "si"
                var duelfinished = (mode == 1)
                if(error) {
                    System.out.println("vnuberegrabarcartas ok cual(parametro): "+mode)
                }else{
                    if(duelfinished) {
                        brivoLor.syncTrunk(0)
                    }
                }
                System.out.println("vnubegrabascartas: "+str)
            }
            else -> {
                var duelfinished = (mode == 1)
                var n = (str == null)
                // A null str also passes this test, because null differs from "". The n flag is
                // what guards each later str!!.
                if (str != "") {
                    System.out.println("vnuberecuperarcartas ok")
                    if (duelfinished && !n) {
                        brivoLor.cardIndex = 2
                        // A reply containing "trunk" is read as a whole SaveData JSON. Any other
                        // reply is read as one digit per zone.
                        if (str!!.indexOf("trunk") > -1) {
                            val gson = Gson()
                            val data = gson.fromJson(str, SaveData::class.java)
                            brivoLor.board = data

                            java.util.Arrays.fill(brivoLor.zoneLevels, 0)
                            brivoLor.duelStore.syncDuelCounters()
                            brivoLor.saveGame(3)

                            brivoLor.requestDeckFromServer(2)
                        } else {
                            val recibido = str
                            var acajuegoserecibe = brivoLor.trunk.trunk.size
                            // Example of a bad digit: with the reply "3x", zones 0 and 1 are
                            // zeroed and zone 0 gets 3. Then parseInt on "x" throws, and the catch
                            // calls recuperar(3).
                            if (!recibido.equals("")) {
                                // Only the first min(trunk size, length) zones are touched. With
                                // a trunk of 5 and "302", zones 0 to 2 get levels 3, 0 and 2, and
                                // zones 3 and 4 keep their values.
                                if (acajuegoserecibe > recibido.length) {
                                    acajuegoserecibe = recibido.length
                                }
                                try {
                                    for (i in 0 until acajuegoserecibe) {
                                        brivoLor.getZoneLevels()[i] = 0
                                        brivoLor.getNd()[i] = 0
                                        brivoLor.getGraveyard()[i] = 0
                                    }
                                    for (i in 0 until acajuegoserecibe) {
                                        brivoLor.getZoneLevels()[i] = Integer.parseInt(
                                            recibido.substring(i, i + 1)
                                        )
                                    }
                                    // saveGame(3) runs only when some parsed level is above 0.
                                    // With "000", the zeroed arrays stay in memory without being
                                    // saved.
                                    var filled = false
                                    for (i in 0 until acajuegoserecibe) {
                                        if (brivoLor.getZoneLevels()[i] > 0) {
                                            filled = true
                                            break
                                        }
                                    }

                                    if (filled) {
                                        brivoLor.saveGame(3)
                                    }
                                } catch (e: java.lang.Exception) {
                                    brivoLor.recuperar(3)
                                    System.out.println("Error recuperar nube parte: 0-" + acajuegoserecibe)
                                }
                            }
                            // This runs whether parsing succeeded, failed or was skipped, so the
                            // chain always moves on to stage 2.
                            brivoLor.duelStore.syncDuelCounters()

                            brivoLor.requestDeckFromServer(2)
                        }
                    } else if (duelfinished && n) {
                        brivoLor.recuperar(3)

                        brivoLor.showConnectionError()
                    }
                    // Modes 2, 3 and 4 follow the same steps with deck index k = 0, 1, 2 and save
                    // key 36, 37, 38. A reply containing "denormal" is a CardSlot JSON stored in
                    // getDecks()[k]. Any other reply is a deck code: the old deckCodes2()[k] moves
                    // to deckCodes1()[k+1], and the reply goes to deckCodes2()[k], is saved, then
                    // parsed.
                    if (mode== 2) {
                        if (!n && str!!.indexOf("denormal") > -1) {

                            val gson = Gson()
                            var data = gson.fromJson(str, CardSlot::class.java)
                            brivoLor.getDecks()[0] = data

                            brivoLor.grabarJSON(36)
                        } else {
                            if (!n) {
                                brivoLor.deckCodes1()[1] = brivoLor.deckCodes2()[0]
                                brivoLor.deckCodes2()[0] = str
                                brivoLor.saveGame(36)

                              brivoLor.parseDeckCodes(0, str)
                            }
                        }

                        // Called even when str is null, so a missing deck does not stop the chain.
                        brivoLor.requestDeckFromServer(3)
                    }
                    if (mode== 3) {
                        if (!n && str!!.indexOf("denormal") > -1) {
                            val gson = Gson()
                            var data = gson.fromJson(str, CardSlot::class.java)
                            brivoLor.getDecks()[1] = data

                            brivoLor.grabarJSON(37)
                        } else {
                            if (!n) {
                                brivoLor.deckCodes1()[2] = brivoLor.deckCodes2()[1]
                                brivoLor.deckCodes2()[1] = str
                                brivoLor.saveGame(37)

                                brivoLor.parseDeckCodes(1, str)
                            }
                        }

                        brivoLor.requestDeckFromServer(4)
                    }
                    if (mode== 4) {
                        if (!n && str!!.indexOf("denormal") > -1) {
                            val gson = Gson()
                            var data = gson.fromJson(str, CardSlot::class.java)
                            brivoLor.getDecks()[2] = data

                            brivoLor.grabarJSON(38)
                        } else {
                            if (!n) {
                                brivoLor.deckCodes1()[3] = brivoLor.deckCodes2()[2]
                                brivoLor.deckCodes2()[2] = str
                                brivoLor.saveGame(38)

                                brivoLor.parseDeckCodes(2,str)
                            }
                        }
                        // Finishing the chain: cardIndex returns to 0, and all four deckCodes1
                        // entries are cleared. Zone levels are zeroed, the counters are synced and
                        // slot 3 is saved before the account values are fetched again.
                        brivoLor.cardIndex = 0
                        brivoLor.deckCodes1()[0] = ""
                        brivoLor.deckCodes1()[1] = ""
                        brivoLor.deckCodes1()[2] = ""
                        brivoLor.deckCodes1()[3] = ""

                        java.util.Arrays.fill(brivoLor.zoneLevels, 0)
                        brivoLor.duelStore.syncDuelCounters()
                        brivoLor.saveGame(3)

                        brivoLor.ordenar()
                        // the account's player name
                        brivoLor.timer?.submitAction("gusuario", "", "")
                        brivoLor.requestCoins()
                        brivoLor.fetchDiamonds()
                        brivoLor.fetchLevels()
                        brivoLor.fetchTournamentLevels()
                        // The three count requests start only when userEmail is
                        // non-empty and a timer is set.
                        if (brivoLor.userEmail != null && !brivoLor.userEmail.equals("")
                            && brivoLor.timer != null) {
                            // the win, draw and loss counts of the account
                            for (variant in 0..2) {
                                // Each variant gets its own new scope on the IO dispatcher, so
                                // nothing here waits for or cancels these three requests.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = RequestSendLambda(brivoLor, null, variant) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    }
                } else if (mode >= 1) {
                    // An empty reply advances the chain without storing anything. Mode 1 still
                    // sets cardIndex to 2, just as the success path does.
                    if (mode == 1) {
                        brivoLor.cardIndex = 2
                        brivoLor.requestDeckFromServer(2)
                    }
                    if (mode == 2) {
                        brivoLor.requestDeckFromServer(3)
                    }
                    if (mode == 3) {
                        brivoLor.requestDeckFromServer(4)
                    }
                    // Mirrors the finishing steps of the non-empty path, but leaves deckCodes1 as
                    // it is and skips the gusuario request.
                    if (mode == 4) {
                        brivoLor.cardIndex = 0

                        java.util.Arrays.fill(brivoLor.zoneLevels, 0)
                        brivoLor.duelStore.syncDuelCounters()
                        brivoLor.saveGame(3)

                        brivoLor.ordenar()
                        brivoLor.requestCoins()
                        brivoLor.fetchDiamonds()
                        brivoLor.fetchLevels()
                        brivoLor.fetchTournamentLevels()
                        if (brivoLor.userEmail != null && !brivoLor.userEmail.equals("")
                            && brivoLor.timer != null) {
                            // the win, draw and loss counts of the account
                            for (variant in 0..2) {
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = RequestSendLambda(brivoLor, null, variant) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    }
                }
                System.out.println("vnuberecuperarcartas: "+str)
            }
        }
    }

    /**
     * With state 0 a failure is only logged. Otherwise the local copy for the current mode is
     * reloaded and an error is shown. Nothing requests the next mode, so the sync ends here. Mode
     * 4 also resets cardIndex to 0.
     */
    override fun p(error: ovh.karewan.knhttp.error.HttpException) {
        when (state) {
            0 -> System.out.println("Error al recuperar cartas!")
            else -> {
                if (mode == 1) {
                    brivoLor.recuperar(3)

                    brivoLor.showConnectionError()
                }
                if (mode == 2) {
                    brivoLor.recuperarJSON(36)

                    brivoLor.showConnectionError()
                }
                if (mode == 3) {
                    brivoLor.recuperarJSON(37)

                    brivoLor.showConnectionError()
                }
                if (mode == 4) {
                    brivoLor.cardIndex = 0

                    brivoLor.recuperarJSON(38)

                    brivoLor.showConnectionError()
                }
                System.out.println("Something went wrong!")
            }
        }
    }
}
