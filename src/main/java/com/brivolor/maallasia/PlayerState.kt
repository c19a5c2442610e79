/*
 * Stores the player's own side of a duel as Gson-mapped fields that mirror the opponent's layout:
 * life points and counters, five-slot card arrays, 60-entry and 75-entry lists, and a 5 by 96
 * equipment grid. Every SerializedName fixes the JSON key used on save and load. The init block
 * replaces most default zeros with markers of 60, -1 or 1. Gson runs the no-argument constructor
 * before filling fields, so JSON that lacks a key leaves that key's init value in place. Arrays
 * have private setters, so outside code changes their contents, not the arrays themselves.
 */
package com.brivolor.maallasia

import com.google.gson.annotations.SerializedName

class PlayerState {
    @SerializedName("lp2")
    var lifePoints: Int = 8000
    /**
     * OpponentState uses the same key trampa for its own trap count.
     */
    @SerializedName("trampa")
    var trapCount: Int = 0
    @SerializedName("ca1mio")
    var myCardsA: IntArray = IntArray(5)
        private set
    @SerializedName("ca2mio")
    var myCardsB: IntArray = IntArray(5)
        private set
    @SerializedName("ataca")
    var attackCooldown: Int = 60
    @SerializedName("lp2cambio")
    var lifeChange: Int = 0
    @SerializedName("atacadir")
    var addedAttacks: Int = 0
    @SerializedName("eligio")
    var chosenIndices: IntArray = IntArray(5)
        private set
    @SerializedName("celigio")
    var chosenCards: IntArray = IntArray(5)
        private set
    @SerializedName("atacar")
    var attackTargets: IntArray = IntArray(5)
        private set
    @SerializedName("position")
    var positions: IntArray = IntArray(5)
        private set
    @SerializedName("coloco")
    var placedCards: IntArray = IntArray(5)
        private set
    @SerializedName("reviplayers")
    var revivedPlayers: IntArray = IntArray(60)
        private set
    @SerializedName("nplayers")
    var players: IntArray = IntArray(60)
        private set
    @SerializedName("cemente")
    var myGraveyard: IntArray = IntArray(75)
        private set
    @SerializedName("ccemente")
    var myGraveyardCodes: IntArray = IntArray(75)
        private set
    /**
     * A 5 by 96 grid. All entries end at zero, index 95 included, because a new IntArray is zeroed
     * and the init loop only covers indices 0 to 94.
     */
    @SerializedName("equipo1")
    var equipment: Array<IntArray> = Array(5) { IntArray(96) }
        private set
    @SerializedName("colococampo")
    var fieldPlacement: Int = 1
    @SerializedName("efca")
    var effects: IntArray = IntArray(23)
        private set
    @SerializedName("fuerad")
    var myOutsideField: IntArray = IntArray(75)
        private set
    @SerializedName("cfuerad")
    var myOutsideFieldCodes: IntArray = IntArray(75)
        private set
    @SerializedName("llamar")
    var callCount: Int = 0
    @SerializedName("ataco")
    var attackCounter: Int = 60
    @SerializedName("ppla")
    var playerMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("fpla")
    var fieldMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("tpla")
    var topMonsters: IntArray = IntArray(60)
        private set
    @SerializedName("nmideckfs")
    var deckIndices: IntArray = IntArray(15)
        private set
    @SerializedName("pplaf")
    var playerFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("fplaf")
    var fieldFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("tplaf")
    var topFaceDown: IntArray = IntArray(15)
        private set
    @SerializedName("clasi")
    var classes: IntArray = IntArray(5)
        private set
    @SerializedName("activa")
    var active: Int = 0
    @SerializedName("poli")
    var policies: IntArray = IntArray(5)
        private set
    @SerializedName("tkppla")
    var tokenPlayer: IntArray = IntArray(10)
        private set
    @SerializedName("tkfpla")
    var tokenField: IntArray = IntArray(10)
        private set
    @SerializedName("tktpla")
    var tokenTop: IntArray = IntArray(10)
        private set
    @SerializedName("token")
    var tokens: IntArray = IntArray(10)
        private set
    @SerializedName("estoken")
    var isToken: IntArray = IntArray(5)
        private set
    @SerializedName("tokeneq")
    var tokenEquip: IntArray = IntArray(5)
        private set
    @SerializedName("esmonstrap")
    var isMonsterTrap: IntArray = IntArray(5)
        private set
    @SerializedName("cplayers")
    var playerCounts: IntArray = IntArray(60)
        private set
    @SerializedName("pplayers")
    var playerPositions: IntArray = IntArray(60)
        private set
    @SerializedName("renacidomio")
    var reborn: IntArray = IntArray(5)
        private set
    /**
     * Set to true only by requestSave in this class. guardojson is also the key in OpponentState
     * and MatchStats.
     */
    @SerializedName("guardojson")
    var saveRequested: Boolean = false
        private set
    @SerializedName("handmio")
    var handCards: IntArray = IntArray(60)
        private set
    @SerializedName("chandmio")
    var handCounts: IntArray = IntArray(60)
        private set

    /**
     * Every array here is filled by a single loop, so rearranging the loops gives the same
     * starting state.
     */
    init {
        for (i in 0 until 23) {
            effects[i] = -1
        }
        // For each of the five slots: myCardsA, myCardsB and chosenIndices start at 60, classes at
        // 1 and policies at -1. Chosen cards, attack targets, positions and placements start at
        // zero.
        for (i in 0 until 5) {
            myCardsA[i] = 60
            myCardsB[i] = 60
            classes[i] = 1
            chosenIndices[i] = 60
            chosenCards[i] = 0
            attackTargets[i] = 0
            positions[i] = 0
            placedCards[i] = 0
            policies[i] = -1
        }
        // In all 60 entries, revivedPlayers, playerCounts and handCounts start at 1, while
        // playerPositions and handCards start at -1.
        for (i in 0 until 60) {
            revivedPlayers[i] = 1
            playerCounts[i] = 1
            playerPositions[i] = -1
            handCards[i] = -1
            handCounts[i] = 1
        }
        for (i in 0 until 60) {
            players[i] = -1
        }
        // All 15 deckIndices entries start at -1.
        for (i in 0 until 15) {
            deckIndices[i] = -1
        }
        // The graveyard and outside-field lists and their code arrays hold 60 in every one of
        // their 75 entries.
        for (i in 0 until 75) {
            myGraveyard[i] = 60
            myGraveyardCodes[i] = 60
            myOutsideField[i] = 60
            myOutsideFieldCodes[i] = 60
        }
        for (i in 0 until 95) {
            equipment[0][i] = 0
            equipment[1][i] = 0
            equipment[2][i] = 0
            equipment[3][i] = 0
            equipment[4][i] = 0
        }
        // These 60-entry and 15-entry monster and face-down arrays are set to zero, which equals
        // their value at allocation.
        for (i in 0 until 60) {
            playerMonsters[i] = 0
            fieldMonsters[i] = 0
            topMonsters[i] = 0
        }
        for (i in 0 until 15) {
            playerFaceDown[i] = 0
            fieldFaceDown[i] = 0
            topFaceDown[i] = 0
        }
        // tokens starts at -1 in all ten entries. The player, field and top token counters remain
        // zero.
        for (i in 0 until 10) {
            tokens[i] = -1
            tokenPlayer[i] = 0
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
     * Flags this state for saving. No method here clears the flag afterwards.
     */
    fun requestSave() {
        saveRequested = true
    }
}
