/*
 * Holds one duel's state as a Gson-mapped object whose JSON keys come from the SerializedName
 * annotations rather than the Kotlin property names. The init block runs after every array
 * property exists. It fills the cadena, materiales, dea, efn10/ef2n10, efnch/ef2nch and
 * ordenlimitemano slots with 60, the 522 arrays with -1 and the 686a688 arrays with 1. Everything
 * else starts at zero or its declared scalar default. The saved flag only moves from false to
 * true, through markSaved.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

// Serialized duel state
class GameState {
    /**
     * Public read, private write: markSaved is the only way to set it, and no member resets it to
     * false.
     */
    @SerializedName("guardojson")
    var saved = false
        private set

    @SerializedName("opcion") var opcion = -1
    @SerializedName("menun") var menun = 0
    @SerializedName("llamadaspe") var llamadaspe = -1
    @SerializedName("nphase") var nphase = 0
    @SerializedName("prem") var prem = 0
    @SerializedName("ali") var ali = 0
    @SerializedName("llamt") var llamt = 0
    @SerializedName("cartel") var cartel = 0

    @SerializedName("llam")
    private val llam = IntArray(2)

    @SerializedName("efn686a688")
    val efn686a688 = IntArray(5)

    @SerializedName("ef2n686a688")
    val ef2n686a688 = IntArray(5)

    @SerializedName("efn524")
    val efn524 = IntArray(5)

    @SerializedName("ef2n524")
    val ef2n524 = IntArray(5)

    @SerializedName("efn657")
    val efn657 = IntArray(5)

    @SerializedName("ef2n657")
    val ef2n657 = IntArray(5)

    @SerializedName("efn522")
    val efn522 = IntArray(5)

    @SerializedName("ef2n522")
    val ef2n522 = IntArray(5)

    @SerializedName("ef2n10")
    val ef2n10 = IntArray(2)

    @SerializedName("efn10")
    val efn10 = IntArray(2)

    @SerializedName("ef2nch")
    val ef2nch = IntArray(2)

    @SerializedName("efnch")
    val efnch = IntArray(2)

    @SerializedName("dea")
    val dea = IntArray(3)

    @SerializedName("materiales")
    val materiales = IntArray(3)

    @SerializedName("pcadena")
    val pcadena = IntArray(20)

    @SerializedName("ccadena")
    val ccadena = IntArray(20)

    @SerializedName("cadena")
    val cadena = IntArray(20)

    @SerializedName("rrp") var rrp = 0
    @SerializedName("cat") var cat = 0

    /**
     * Ten rows of two; init fills only column 0 with 60, so column 1 stays 0.
     */
    @SerializedName("ordenlimitemano")
    val ordenlimitemano = Array(10) { IntArray(2) }

    fun markSaved() { saved = true }

    init {
        for (i in 0 until 20) {
            cadena[i] = 60
            ccadena[i] = 0
            pcadena[i] = 0
        }
        for (i in 0 until 10) ordenlimitemano[i][0] = 60
        for (i in 0 until 5) {
            efn522[i] = -1
            ef2n522[i] = -1
        }
        // Zeros here equal IntArray's own default, so only the 1s in the 686a688 arrays change
        // anything.
        for (i in 0 until 5) {
            efn524[i] = 0
            ef2n524[i] = 0
            efn657[i] = 0
            ef2n657[i] = 0
            efn686a688[i] = 1
            ef2n686a688[i] = 1
        }
        for (i in 0 until 3) {
            materiales[i] = 60
            dea[i] = 60
        }
        for (i in 0 until 2) {
            efn10[i] = 60
            ef2n10[i] = 60
            efnch[i] = 60
            ef2nch[i] = 60
        }
    }
}
