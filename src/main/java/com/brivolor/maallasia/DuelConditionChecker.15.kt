package com.brivolor.maallasia

import android.location.Location
import ovh.karewan.knhttp.interfaces.a_2

// Duel-state checks for card effects, free slots, card stats and the last-location request.
class DuelConditionChecker(val kind: Int) : a_2 {

    /**
     * Must be assigned before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var d: BrivoLor

    /**
     * Returns the table stat for the first entry whose name equals cardName, so a duplicate name
     * later in the table is never read. An unknown name, or a statType outside 0 to 2, gives 0.
     */
    fun getCardStat(statType: Int, cardName: String): Int {
        var totalA = 0
        // Index of the card in the name table, 0 when the name is not found
        var cardIndex = 0

        for (i in d.stringTable.indices) {
            if (cardName == d.stringTable[i]) {
                cardIndex = i
                totalA = when {
                    statType == 0 -> d.toataques[i]
                    statType == 1 -> d.todefensas[i]
                    statType == 2 -> d.toniveles[i]
                    else -> 0
                }
                break
            }
        }

        // Some cards use fixed stats while busy2 is 1
        totalA = when {
            // While busy2 is 1 these fixed values replace the table ones. For example, card 707
            // with statType 1 returns 3000 whatever todefensas holds.
            cardIndex == 650 && d.busy2 == 1 ->
                when {
                    statType == 0 -> 1600
                    statType == 1 -> 1800
                    statType == 2 -> 4
                    else -> totalA
                }

            cardIndex == 707 && d.busy2 == 1 ->
                when {
                    statType == 0 -> 0
                    statType == 1 -> 3000
                    statType == 2 -> 10
                    else -> totalA
                }

            cardIndex == 708 && d.busy2 == 1 ->
                when {
                    statType == 0 -> 0
                    statType == 1 -> 2000
                    statType == 2 -> 4
                    else -> totalA
                }

            else -> totalA
        }

        return totalA
    }

    /**
     * Returns 1 only for card 497 while slotsL4 is below 60, else -1.
     */
    fun freeSlotAvailable(cardIndex: Int): Int {
        var result = -1
        if (cardIndex == 497 && d.slotsL4 < 60) {
            result = 1
        }
        return result
    }

    /**
     * Returns 1 for card 498 when some ppla 0 card has a field 1 other than Magica or Trampa, else
     * -1.
     */
    fun nonSpecialMonsterPresent(cardIndex: Int): Int {
        var result = -1
        if (cardIndex == 498) {
            var found = 0
            for (i in 0 until d.playerNames.size) {
                // Null and empty names are skipped before getCardField is called on them.
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 0 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) != "Magica" &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) != "Trampa") {
                    found = 1
                    break
                }
            }
            if (found == 1) {
                result = 1
            }
        }
        return result
    }

    /**
     * Returns 1 when card 671 may be used now, -1 otherwise, including for any other cardIndex.
     */
    fun windSpellReady(cardIndex: Int): Int {
        var result = -1
        if (cardIndex == 671) {
            var attributeCount = 0
            // Counts Viento cards with ppla 5 in the 60 player slots and with lane flag 5 in the
            // 15 mid-deck slots. playerNames and ppla need at least 60 entries, the mid-deck
            // arrays at least 15.
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Viento") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Viento") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[671]) {
                    // A copy with ppla 1 qualifies only in phase 8 or 10, and only when at least
                    // one Viento card was counted.
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 0) {
                        result = 1
                        break
                    }
                }
            }
            // A copy with ppla 2 qualifies in phase 5 when a slot j points back to it through
            // mioValues with fieldSpecs 1 and effectCards 0, and any ca1opo entry is below 60.
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 2 &&
                    d.playerNames[i] == d.stringTable[671] && d.phase == 5) {
                    var slotMatched = false
                    for (j in 0 until 5) {
                        if (d.mioValues[j] < 60 && d.mioValues[j] == i &&
                            d.fieldSpecs[j] == 1 && d.effectCards[j] == 0) {
                            slotMatched = true
                        }
                    }
                    for (j in 0 until 5) {
                        if (d.ca1opo[j] < 60 && slotMatched) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    fun waterSpellReady(cardIndex: Int): Int {
        var result = -1
        if (cardIndex == 672) {
            var attributeCount = 0
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Agua") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Agua") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[672]) {
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 0) {
                        result = 1
                        break
                    }
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 2 &&
                    d.playerNames[i] == d.stringTable[672] && d.phase == 1) {
                    var matches = 0

                    for (j in 0 until 5) {
                        if (d.mioValues[j] < 60 && d.mioValues[j] == i &&
                            d.fieldSpecs[j] == 1 && d.effectCards[j] == 0) {
                            matches++
                        }
                    }
                    for (j in 0 until 5) {
                        if (d.ca1opo[j] < 60) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    fun lightSpellReady(cardIndex: Int): Int {
        var result = -1
        if (cardIndex == 673) {
            var attributeCount = 0
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Luz") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Luz") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[673]) {
                    // Needs at least two Luz cards, where the Viento and Agua checks accept one.
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 1) {
                        result = 1
                        break
                    }
                }
            }
        }
        return result
    }

    fun requestLastLocation() {
        val lastLocation = d.fusedLocationClient.lastLocation
        // Takes Location? because the last known location is null when no fix is cached.
        val onLastLocation: (Location?) -> Unit = { }
        lastLocation.addOnSuccessListener(onLastLocation)
    }

}
