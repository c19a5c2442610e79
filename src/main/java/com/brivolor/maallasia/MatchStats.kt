/*
 * Gson-mapped tallies of wins, draws and loses, with five counters each. The init loop writes
 * zeros that new arrays already hold. saveRequested shares the guardojson key with both duel
 * states.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

class MatchStats {
    @SerializedName("wins")
    var wins: IntArray = IntArray(5)
        private set
    @SerializedName("draws")
    var draws: IntArray = IntArray(5)
        private set
    @SerializedName("loses")
    var loses: IntArray = IntArray(5)
        private set
    @SerializedName("guardojson")
    private var saveRequested: Boolean = false

    init {
        for (i in 0 until 5) {
            wins[i] = 0
            draws[i] = 0
            loses[i] = 0
        }
    }
}
