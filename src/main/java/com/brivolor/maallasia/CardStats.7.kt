package com.brivolor.maallasia

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardStats(val effectId: Int) : ovh.karewan.knhttp.interfaces.a_2 {
    lateinit var duel: BrivoLor
    override fun n(data: String?) {
        when (effectId) {
            0 -> {
                var dataerror = false
                if (data == null) {
                    dataerror = true
                }
                // Null also passes this test, so dataerror is what keeps a null body away from the
                // !! below. An empty body is only printed.
                if (data != "") {
                    println("vnuberecuperarcoins ok")
                    if (!dataerror) {
                        // The body must be a plain integer string, since toInt throws on anything
                        // else. The value is saved right after it is applied.
                        duel.coins = data!!.toInt()
                        duel.saveGame(0)
                    }
                }
                println("vnuberecuperarcoins: $data")
            }
            1 -> {
                var dataerror = false
                if (data == null) {
                    dataerror = true
                }
                if (data != "") {
                    println("vnuberecuperarnivelestorneo ok")
                    if (!dataerror) {
                        // The test is case-sensitive. A body without "wins" is neither parsed nor
                        // reported with event 56.
                        if (data!!.indexOf("wins", 0, false) > -1) {
                            val jsonResponse: OpponentStats =
                                Gson().fromJson(data, OpponentStats::class.java)
                            // Unlike the merge in the else branch, this replaces the whole object
                            // with the received one.
                            duel.gameClient = jsonResponse
                            duel.duelData.sendEvent(56)
                        }
                    }
                }
                println("vnuberecuperarnivelestorneo: $data")
            }
            else -> {
                var dataerror = false
                if (data == null) {
                    dataerror = true
                }
                if (data != "") {
                    println("vnuberecuperarnivelestorneo ok")
                    if (!dataerror) {
                        if (data!!.indexOf("wins", 0, false) > -1) {
                            val jsonResponse: OpponentStats =
                                Gson().fromJson(data, OpponentStats::class.java)
                            try {
                                // Merges per index, keeping the larger of the local and received
                                // value, so counts never go down. Example: local wins [3, 5] and
                                // received [4, 2] give [4, 5]. draws, loses and the levelTracker
                                // arrays must be at least as long as the received wins. Otherwise
                                // the loop stops at the first bad index, with the earlier indices
                                // already merged.
                                for (i in 0 until jsonResponse.wins.size) {
                                    if (jsonResponse.wins[i] > duel.levelTracker.wins[i]) duel.levelTracker.wins[i] =
                                        jsonResponse.wins[i]
                                    if (jsonResponse.draws[i] > duel.levelTracker.draws[i]) duel.levelTracker.draws[i] =
                                        jsonResponse.draws[i]
                                    if (jsonResponse.loses[i] > duel.levelTracker.loses[i]) duel.levelTracker.loses[i] =
                                        jsonResponse.loses[i]
                                }
                            } catch (ex: Exception) {
                                println("duel_f8.jsonTovariable Error: ${ex.message}")
                            }
                            // Sent even when the merge above stopped partway.
                            duel.duelData.sendEvent(56)
                        }
                    }
                }
                println("vnubeverificarnivelestorneoantesdesubida: $data")
            }
        }

    }

    override fun p(e: ovh.karewan.knhttp.error.a_2) {
        when (effectId) {
            0 -> {
                try {
                    val alglobal = duel
                    // The coroutine runs later on the main thread, so refresh below does not wait
                    // for it. Reading duel before it is set throws, and the empty catch hides that
                    // along with any refresh failure.
                    CoroutineScope(Dispatchers.Main).launch { BrivoLorCoroutine(alglobal) }
                    duel.duelFragment6.refresh()
                } catch (ex: Exception) {
                }
                println("Something went wrong!")
            }
            1 -> {
                println("vnuberecuperarnivelestorneo Error:$e")
            }
            else -> {
                println("vnubeverificarnivelestorneoantesdesubida Error:$e")
            }
        }
    }

    /**
     * width and height are exclusive right and bottom edges, not sizes. With x=10 and width=50,
     * touchX 10 to 49 is accepted.
     */
    fun isInRange(x: Int, y: Int, width: Int, height: Int): Boolean {
        val tapy = duel.touchY
        val tapx = duel.touchX
        return (tapy >= y && tapy < height && tapx >= x && tapx < width)
    }

    /**
     * Counts how many of slots 0..4 on one side show the same name as slot b. When b is one of
     * those five it counts itself, so only a total above 1 means a repeat. seleccionado 1 reads
     * mioValues, tokens and fieldSpecs; 0 reads ca1opo, estoken2 and classes; any other value
     * leaves the count at 0.
     */
    fun tallyMatches(b: Int, seleccionado: Int) {
        var repeticiones = 0

        // b must be below 60 and must also index the five-slot arrays. In mioValues and ca1opo, a
        // value of 60 or more is never counted.
        if (b < 60) {

            //verificar repeticiones
            if (seleccionado == 1 && duel.mioValues[b] < 60) {
                if (duel.tokens[b] == 0) {
                    //si tipo link es mio o si tipo mio es link
                    if (duel.fieldSpecs[b] == 1) {
                        val linkSlot = duel.mioValues[b]
                        val Name = duel.playerNames[linkSlot]
                        // On this side a type 1 card is named from playerNames and a type 0 card
                        // from ancestorNames, so the two types match each other by name.
                        for (k in 0.. 4) {


                            // no contar tarjetas ocultas
                            if (duel.mioValues[k] < 60 && duel.tokens[k] == 0) {
                                if (duel.fieldSpecs[k] == 1) {
                                    if (duel.playerNames[duel.mioValues[k]] == Name) repeticiones++
                                }
                                if (duel.fieldSpecs[k] == 0) {
                                    if (duel.ancestorNames[duel.mioValues[k]] == Name) repeticiones++
                                }
                            }

                        }
                    }
                    //si tipo antecesor es mio con antecesor no oculto
                    if (duel.fieldSpecs[b] == 0  && repeticiones==0) {
                        val ancestorSlot = duel.mioValues[b]
                        val ancestorName = duel.ancestorNames[ancestorSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.mioValues[k] < 60 && duel.tokens[k] == 0) {
                                if (duel.fieldSpecs[k] == 0) {
                                    if (duel.ancestorNames[duel.mioValues[k]] == ancestorName) repeticiones++
                                }
                                if (duel.fieldSpecs[k] == 1) {
                                    if (duel.playerNames[duel.mioValues[k]] == ancestorName) repeticiones++
                                }
                            }
                        }
                    }


                    //si tipo link es vinculo es mio o si tipo vinculo es mio
                    if (duel.fieldSpecs[b] == 3  && repeticiones==0) {
                        val linkSlot = duel.mioValues[b]
                        // On this side type 3 is named from midDeckNames and type 2 from
                        // deckFiles. The other side uses the opposite tables.
                        val linkdeckname = duel.midDeckNames[linkSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.mioValues[k] < 60) {
                                if (duel.fieldSpecs[k] == 3) {
                                    if (duel.midDeckNames[duel.mioValues[k]] == linkdeckname) repeticiones++
                                }
                                if (duel.fieldSpecs[k] == 2) {
                                    if (duel.deckFiles[duel.mioValues[k]] == linkdeckname) repeticiones++
                                }
                            }

                        }
                    }

                    //si tipo mazo es vinculo o mazo es mio
                    if (duel.fieldSpecs[b] == 2 && repeticiones==0) {
                        val filelink = duel.deckFiles[duel.mioValues[b]]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.mioValues[k] < 60) {
                                if (duel.fieldSpecs[k] == 2) {
                                    if (duel.deckFiles[duel.mioValues[k]] == filelink) repeticiones++
                                }
                                if (duel.fieldSpecs[k] == 3) {
                                    if (duel.midDeckNames[duel.mioValues[k]] == filelink) repeticiones++
                                }
                            }

                        }
                    }

                } else {
                    if (duel.tokens[b] == 1) {
                        //si tipo link es mio o si tipo mio es link
                        if (duel.fieldSpecs[b] == 1) {
                            // Token cards get their name through tokenSlots for type 1 and through
                            // canPlaySlots() for type 0, and both index opponentNames.
                            // canPlaySlots() is called again on every access.
                            val linkSlot = duel.tokenSlots[duel.mioValues[b]]
                            val Name = duel.opponentNames[linkSlot]
                            for (k in 0.. 4) {


                                // no contar tarjetas ocultas
                                if (duel.mioValues[k] < 60 && duel.tokens[k] == 1) {
                                    if (duel.fieldSpecs[k] == 1) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.mioValues[k]]] == Name) repeticiones++
                                    }
                                    if (duel.fieldSpecs[k] == 0) {
                                        if (duel.opponentNames[duel.canPlaySlots()[duel.mioValues[k]]] == Name) repeticiones++
                                    }
                                }

                            }
                        }
                        //si tipo antecesor es mio con antecesor no oculto
                        if (duel.fieldSpecs[b] == 0 && repeticiones==0) {
                            val ancestorSlot = duel.canPlaySlots()[duel.mioValues[b]]
                            val ancestorName = duel.opponentNames[ancestorSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.mioValues[k] < 60 && duel.tokens[k] == 1) {
                                    if (duel.fieldSpecs[k] == 0) {
                                        if (duel.opponentNames[duel.canPlaySlots()[duel.mioValues[k]]] == ancestorName) repeticiones++
                                    }
                                    if (duel.fieldSpecs[k] == 1) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.mioValues[k]]] == ancestorName) repeticiones++
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (seleccionado == 0 && duel.ca1opo[b]<60) {
                if (duel.estoken2[b] == 0) {
                    //si tipo link es cpu o si tipo cpu es link
                    if (duel.classes[b] == 1 && repeticiones==0) {
                        // The other side swaps the name tables: type 1 reads ancestorNames and
                        // type 0 reads playerNames.
                        val linkSlot = duel.ca1opo[b]
                        val linkName = duel.ancestorNames[linkSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 0) {
                                if (duel.classes[k] == 1) {
                                    if (duel.ancestorNames[duel.ca1opo[k]] == linkName) repeticiones++
                                }
                                if (duel.classes[k] == 0) {
                                    if (duel.playerNames[duel.ca1opo[k]] == linkName) repeticiones++
                                }
                            }

                        }
                    }
                    //si tipo antecesor es cpu con antecesor no oculto
                    if (duel.classes[b] == 0 && repeticiones==0) {
                        val ancestorSlot = duel.ca1opo[b]
                        val ancestorName = duel.playerNames[ancestorSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 0) {
                                if (duel.classes[k] == 0) {
                                    if (duel.playerNames[duel.ca1opo[k]] == ancestorName) repeticiones++
                                }
                                if (duel.classes[k] == 1) {
                                    if (duel.ancestorNames[duel.ca1opo[k]] == ancestorName) repeticiones++
                                }
                            }
                        }
                    }

                    //si tipo link es vinculo es cpu o si tipo vinculo es cpu
                    if (duel.classes[b] == 3 && repeticiones==0) {
                        val linkSlot = duel.ca1opo[b]
                        val linkdeckname = duel.deckFiles[linkSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.ca1opo[k] < 60) {
                                if (duel.classes[k] == 3) {
                                    if (duel.deckFiles[duel.ca1opo[k]] == linkdeckname) repeticiones++
                                }
                                if (duel.classes[k] == 2) {
                                    if (duel.midDeckNames[duel.ca1opo[k]] == linkdeckname) repeticiones++
                                }
                            }

                        }
                    }

                    //si tipo link es mazo es cpu o si tipo mazo es cpu
                    if (duel.classes[b] == 2 && repeticiones==0) {
                        val linkSlot = duel.ca1opo[b]
                        val linkmazoname = duel.midDeckNames[linkSlot]
                        for (k in 0.. 4) {

                            // no contar tarjetas ocultas
                            if (duel.ca1opo[k] < 60) {
                                if (duel.classes[k] == 2) {
                                    if (duel.midDeckNames[duel.ca1opo[k]] == linkmazoname) repeticiones++
                                }
                                if (duel.classes[k] == 3) {
                                    if (duel.deckFiles[duel.ca1opo[k]] == linkmazoname) repeticiones++
                                }
                            }

                        }
                    }

                } else {
                    //si ficha es del cpu
                    if (duel.estoken2[b] == 1) {
                        //si tipo link es del cpu o si tipo ficha cpu es link
                        if (duel.classes[b] == 1 && repeticiones==0) {
                            // For the other side's tokens, type 1 goes through canPlaySlots() and
                            // type 0 through tokenSlots, the reverse of this side.
                            val linkSlot = duel.canPlaySlots()[duel.ca1opo[b]]
                            val linkName = duel.opponentNames[linkSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 1) {
                                    if (duel.classes[k] == 1) {
                                        if (duel.opponentNames[duel.canPlaySlots()[duel.ca1opo[k]]] == linkName) repeticiones++
                                    }
                                    if (duel.classes[k] == 0) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.ca1opo[k]]] == linkName) repeticiones++
                                    }
                                }

                            }
                        }
                        //si tipo antecesor es del cpu con antecesor no oculto
                        if (duel.classes[b] == 0 && repeticiones==0) {
                            val ancestorSlot = duel.canPlaySlots()[duel.ca1opo[b]]
                            val ancestorName = duel.opponentNames[ancestorSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 1) {
                                    if (duel.classes[k] == 0) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.ca1opo[k]]] == ancestorName) repeticiones++
                                    }
                                    if (duel.classes[k] == 1) {
                                        if (duel.opponentNames[duel.canPlaySlots()[duel.ca1opo[k]]] == ancestorName) repeticiones++
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // con repeticiones, guardar en la casilla 61 cuantas cartas de tipo 3 llevan el nombre stringTable[439]
            if (repeticiones > 1) {
                // These tallies scan the whole ppla and popo tables, not just the five field
                // slots. When there is no repeat, entry 61 keeps whatever it held.
                var repjugadormina = 0
                for (k in duel.ppla.indices) {
                    if (duel.ppla[k] == 3 && duel.playerFlags[k] == 0 && duel.playerNames[k] == duel.stringTable[439]) repjugadormina++
                }
                var repjugadorclass = 0
                for (k in duel.popo.indices) {
                    if (duel.popo[k] == 3 && duel.slotCounts[k] == 0 && duel.ancestorNames[k] == duel.stringTable[439]) repjugadorclass++
                }
                // Both sides receive the same total; only the target grid differs.
                if (seleccionado == 1) duel.boardGrid[b][61] =
                    repjugadormina + repjugadorclass
                if (seleccionado == 0) duel.opponentEquip[b][61] =
                    repjugadorclass + repjugadormina
            }
        }
    }


}
