package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

/** Named entry with 75 normal and 15 side values (each -1 until set) and a saved-to-JSON flag. */
class BingoCard(@field:SerializedName("nombre") var name: String) {

    /**
     * JSON keys come from these annotations, so renaming a property keeps saved data readable.
     */
    @SerializedName("denormal")
    val numbers = IntArray(75) { -1 }

    @SerializedName("deside")
    val extras = IntArray(15) { -1 }

    @SerializedName("guardojson")
    var isGuarded: Boolean = false
        /**
         * Only markGuarded sets it in code; Gson still writes the field on load.
         */
        private set

    fun markGuarded() { isGuarded = true }
}
