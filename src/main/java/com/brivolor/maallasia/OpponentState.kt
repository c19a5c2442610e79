/*
 * Stores the opponent's side of a duel as Gson-mapped fields: life points, several counters, and
 * fixed-size Int arrays for five slots, 60-entry and 75-entry lists, plus a 5 by 96 equipment
 * grid. Each SerializedName sets the JSON key used when the object is written or read. The init
 * block fills most arrays with starting markers of 60, -1 or 1 rather than leaving zeros. Gson
 * calls an available no-argument constructor first, so keys missing from loaded JSON keep these
 * init values. Private setters stop callers from replacing an array, but they can still write its
 * elements.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

class OpponentState {
    @SerializedName("lp1")
    var lifePoints: Int = 8000
    /**
     * PlayerState also maps its trap count to the key trampa, so the same JSON name appears in
     * both classes.
     */
    @SerializedName("trampa")
    var trapCount: Int = 0
    @SerializedName("ca1opo")
    var opponentCardsA: IntArray = IntArray(5)
        private set
    @SerializedName("ca2opo")
    var opponentCardsB: IntArray = IntArray(5)
        private set
    @SerializedName("ataca2")
    var attackCooldown: Int = 60
    @SerializedName("lp1cambio")
    var lifeChange: Int = 0
    @SerializedName("atacadir2")
    var addedAttacks: Int = 0
    @SerializedName("eligio2")
    var chosenIndices: IntArray = IntArray(5)
        private set
    @SerializedName("celigio2")
    var chosenCards: IntArray = IntArray(5)
        private set
    @SerializedName("atacar2")
    var attackTargets: IntArray = IntArray(5)
        private set
    @SerializedName("position2")
    var positions: IntArray = IntArray(5)
        private set
    @SerializedName("coloco2")
    var placedCards: IntArray = IntArray(5)
        private set
    @SerializedName("reviabuelos")
    var revivedGraveyard: IntArray = IntArray(60)
        private set
    @SerializedName("nabuelos")
    var graveyard: IntArray = IntArray(60)
        private set
    @SerializedName("cemente2")
    var graveyardCards: IntArray = IntArray(75)
        private set
    @SerializedName("ccemente2")
    var graveyardCardCodes: IntArray = IntArray(75)
        private set
    /**
     * Five rows of 96 entries each. Every element starts at zero, including index 95, which the
     * zeroing loop in init stops before.
     */
    @SerializedName("equipo2")
    var equipment: Array<IntArray> = Array(5) { IntArray(96) }
        private set
    @SerializedName("colococampo2")
    var fieldPlacement: Int = 1
    @SerializedName("efca2")
    var effects: IntArray = IntArray(23)
        private set
    @SerializedName("fuerad2")
    var outsideField: IntArray = IntArray(75)
        private set
    @SerializedName("cfuerad2")
    var outsideFieldCodes: IntArray = IntArray(75)
        private set
    @SerializedName("llamar2")
    var callCount: Int = 0
    @SerializedName("ataco2")
    var attackCounter: Int = 60
    @SerializedName("popo")
    var deckMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("fopo")
    var fieldMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("topo")
    var topMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("nabudeckfs")
    var deckIndices: IntArray = IntArray(15)
        private set
    @SerializedName("popof")
    var deckFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("fopof")
    var fieldFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("topof")
    var topFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("clasi2")
    var classes: IntArray = IntArray(5)
        private set
    @SerializedName("activa2")
    var active: Int = 0
    @SerializedName("poli2")
    var policies: IntArray = IntArray(5)
        private set
    @SerializedName("tkpopo")
    var tokenDeck: IntArray = IntArray(10)
        private set
    @SerializedName("tkfopo")
    var tokenField: IntArray = IntArray(10)
        private set
    @SerializedName("tktopo")
    var tokenTop: IntArray = IntArray(10)
        private set
    @SerializedName("token2")
    var tokens: IntArray = IntArray(10)
        private set
    @SerializedName("estoken2")
    var isToken: IntArray = IntArray(5)
        private set
    @SerializedName("tokeneq2")
    var tokenEquip: IntArray = IntArray(5)
        private set
    @SerializedName("esmonstrap2")
    var isMonsterTrap: IntArray = IntArray(5)
        private set
    @SerializedName("cabuelos")
    var graveyardCounts: IntArray = IntArray(60)
        private set
    @SerializedName("pabuelos")
    var graveyardPositions: IntArray = IntArray(60)
        private set
    @SerializedName("renacidoopo")
    var reborn: IntArray = IntArray(5)
        private set
    /**
     * Only requestSave sets this inside the class. Its JSON key guardojson is also used by
     * PlayerState and MatchStats.
     */
    @SerializedName("guardojson")
    var saveRequested: Boolean = false
        private set
    @SerializedName("handopo")
    var handCards: IntArray = IntArray(60)
        private set
    @SerializedName("chandopo")
    var handCounts: IntArray = IntArray(60)
        private set

    /**
     * Each array is written by exactly one of these loops, so the order of the loops has no effect
     * on the final values.
     */
    init {
        for (i in 0 until 23) {
            effects[i] = -1
        }
        // Each of the five slots starts with 60 in opponentCardsA, opponentCardsB and
        // chosenIndices, class 1 and policy -1. Choices, targets, positions and placements start
        // at zero.
        for (i in 0 until 5) {
            opponentCardsA[i] = 60
            opponentCardsB[i] = 60
            classes[i] = 1
            chosenIndices[i] = 60
            chosenCards[i] = 0
            attackTargets[i] = 0
            positions[i] = 0
            placedCards[i] = 0
            policies[i] = -1
        }
        // revivedGraveyard, graveyardPositions and handCards start at -1 in all 60 entries.
        // graveyardCounts and handCounts start at 1.
        for (i in 0 until 60) {
            revivedGraveyard[i] = -1
            graveyardCounts[i] = 1
            graveyardPositions[i] = -1
            handCards[i] = -1
            handCounts[i] = 1
        }
        for (i in 0 until 60) {
            graveyard[i] = -1
        }
        // All 15 deckIndices entries start at 1.
        for (i in 0 until 15) {
            deckIndices[i] = 1
        }
        // The four 75-entry graveyard and outside-field lists all start filled with 60.
        for (i in 0 until 75) {
            graveyardCards[i] = 60
            graveyardCardCodes[i] = 60
            outsideField[i] = 60
            outsideFieldCodes[i] = 60
        }
        for (i in 0 until 95) {
            equipment[0][i] = 0
            equipment[1][i] = 0
            equipment[2][i] = 0
            equipment[3][i] = 0
            equipment[4][i] = 0
        }
        // The monster and face-down arrays are zeroed here, although a new IntArray already starts
        // at zero.
        for (i in 0 until 60) {
            deckMonsters[i] = 0
            fieldMonsters[i] = 0
            topMonsters[i] = 0
        }
        for (i in 0 until 15) {
            deckFaceDown[i] = 0
            fieldFaceDown[i] = 0
            topFaceDown[i] = 0
        }
        // tokens is the only 10-entry array given a non-zero start, -1. The three token counters
        // stay at zero.
        for (i in 0 until 10) {
            tokens[i] = -1
            tokenDeck[i] = 0
            tokenField[i] = 0
            tokenTop[i] = 0
        }
        for (i in 0 until 5) {
            isToken[i] = 0
            tokenEquip[i] = 0
            isMonsterTrap[i] = 0
            reborn[i] = 0
        }
    }

    /**
     * Marks this state for saving. Nothing in the class sets the flag back to false.
     */
    fun requestSave() {
        saveRequested = true
    }
}
