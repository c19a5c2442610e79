/*
 * Gson-mapped save record: 724 ints under the key trunk, zeroed at construction, and a saved flag
 * that only markSaved sets.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

// Serialized save data
class SaveData {
    @SerializedName("trunk")
    val trunk = IntArray(724)

    @SerializedName("guardojson")
    var saved = false
        private set

    init {
        for (i in 0 until 724) trunk[i] = 0
    }

    fun markSaved() { saved = true }
}
