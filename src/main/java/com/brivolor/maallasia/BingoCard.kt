package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

/** Named entry with 75 normal and 15 side values (each -1 until set) and a saved-to-JSON flag. */
class BingoCard(@field:SerializedName("nombre") @JvmField var nombre: String) {

    /** name is nombre (the Java dialogs use the field, the Kotlin ones getName()). */
    var name: String
        get() = nombre
        set(value) { nombre = value }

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

/** The deck read from the server (DuelListener) is a BingoCard: same JSON keys. */
typealias CardSlot = BingoCard
