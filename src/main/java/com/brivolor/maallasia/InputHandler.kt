/*
 * Keeps three 23-entry arrays of win, draw and loss counts plus a saveJson flag, with Gson
 * serialization names matching those of GameClientPool.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

class InputHandler {
    @SerializedName("guardojson")
    private var saveJson: Boolean = false
    @SerializedName("wins")
    val wins: IntArray = IntArray(23)
    @SerializedName("draws")
    val draws: IntArray = IntArray(23)
    @SerializedName("loses")
    val loses: IntArray = IntArray(23)

    // Constructor
    init {
        for (u in 0..22) {
            wins[u] = 0
            draws[u] = 0
            loses[u] = 0
        }
    }
}
