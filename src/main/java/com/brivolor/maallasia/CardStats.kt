/*
 * Reads and writes the shared state of one BrivoLor duel held in duel. The bonus routines check
 * whether a board slot's linked card carries a given stringTable name, then write a card count,
 * usually times opponentSide, into a fixed column of that slot's row: boardGrid for side 1 and
 * opponentEquip for side 0. handleTouch routes each touch by screenId through isInRange rectangles
 * scaled by screenWidth and roundCount2. buildMessage turns duel events into coded strings for
 * getContenidoHTML. The n and p overrides handle request results chosen by effectId, and three
 * BrivoLor extensions build dialogs and poll the turn-order step.
 */
package com.brivolor.maallasia

import android.os.SystemClock
import ovh.karewan.knhttp.interfaces.RequestCallback
import android.view.View
import androidx.sqlite.db.GameHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

// Works out card bonuses and counts from the duel state.
open class CardStats() : RequestCallback {

    /**
     * Every routine here reads and writes the duel's arrays in place and keeps no copy of them.
     * The constructor that takes the duel assigns it, and constructor(i, main) assigns it only for
     * a non-null main. The no-argument and Int constructors leave it unassigned.
     */
    lateinit var duel: BrivoLor

    /**
     * Used when the caller already holds the duel; effectId keeps its default of 4.
     */
    constructor(duel: BrivoLor) : this() {
        this.duel = duel
    }


    /**
     * Picks the branch of n and p. Only 0 and 1 have their own branches, so the default 4, and any
     * other value, take the else branch of each method.
     */
    var effectId = 4

    init { SystemClock.elapsedRealtime() }

    /**
     * Writes column 62 of the slot's row when the slot's linked card is named stringTable[440],
     * counting cards named stringTable[441]. applyLinkBonus further down does the same scan with
     * the two names swapped and writes column 63.
     */
    fun applyElementCount(slot: Int, side: Int) {
        var poseidonElement = 0
        // Side 1 reads the linked index from mioValues and picks the name list by fieldSpecs (1
        // playerNames, 0 ancestorNames). Side 0 reads ca1opo and picks by classes the other way
        // round (1 ancestorNames, 0 playerNames). Most routines in this class repeat this lookup.
        // Any other fieldSpecs or classes value leaves the flag at 0.
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[440])) poseidonElement = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[440])) poseidonElement = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[440])) poseidonElement = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[440])) poseidonElement = 1
        }
        // Both counts are taken whatever the side, but only the one for the given side is stored.
        // Example: opponentSide 1, two player cards with ppla 2 and one opponent card with popo 6,
        // all named stringTable[441], give waterCards 3, so side 1 stores 3.
        if (poseidonElement == 1) {
            var waterCards = 0
            var oppWaterCards = 0
            // This loop reads popo at ppla's indexes, and the next one reads ppla at popo's, so
            // the two arrays, and their name lists, must be the same length.
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[441])) waterCards++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[441])) waterCards++
            }
            for (i in duel.popo.indices) {
                // Mirror of the loop above for side 0: opponent cards with popo 2 and player cards
                // with ppla 6.
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[441])) oppWaterCards++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[441])) oppWaterCards++
            }
            // The value replaces whatever the column held, so calling this twice on the same board
            // gives the same result, unlike tallyResult, which adds to its columns.
            if (side == 1) duel.boardGrid[slot][62] = duel.opponentSide * waterCards
            // The stored value scales with opponentSide; with opponentSide 1 and two such cards it
            // is 2.
            if (side == 0) duel.opponentEquip[slot][62] = duel.opponentSide * oppWaterCards
        }
        // This count is worked out but never stored.
        if (duel.stringTable[440].equals("Nada")) {
            var nadaCount = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[441])) nadaCount++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[441])) nadaCount++
            }
            val total = duel.opponentSide * nadaCount
        }
    }

    /**
     * Takes no side argument. It scans the player's cards first and can write boardGrid column 43,
     * then scans the opponent's and can write opponentEquip column 43, both for the same slot
     * index.
     */
    fun applyCountBonus(slot: Int) {
        var myDragons = 0
        var oppDragons = 0
        // dragonType is -1 until a match is seen. The player scan sets it to 1 and the opponent
        // scan to 0, so the second block runs only when the opponent has at least one match.
        var dragonType = -1
        for (i in duel.ppla.indices) {
            if (duel.ppla[i] == 3 && duel.playerFlags[i] == 0 && duel.playerNames[i].equals(duel.stringTable[256])) { myDragons++; dragonType = 1 }
        }
        if (slot < 60 && duel.mioValues[slot] < 60 && dragonType == 1) {
            // bonus only gates the write. Any fieldSpecs from 0 to 3 gives 300, and anything else
            // leaves 0, so the product test fails. Example: fieldSpecs 2 with two matching cards
            // stores 2, the card count, not 600.
            var bonus = 0
            if (duel.fieldSpecs[slot] == 1) bonus = 300
            if (duel.fieldSpecs[slot] == 0) bonus = 300
            if (duel.fieldSpecs[slot] == 3) bonus = 300
            if (duel.fieldSpecs[slot] == 2) bonus = 300
            if (myDragons * bonus > 0) duel.boardGrid[slot][43] = myDragons
        }
        // Loops over ppla's indexes but reads popo, slotCounts and ancestorNames, so those must be
        // at least as long as ppla.
        for (i in duel.ppla.indices) {
            if (duel.popo[i] == 3 && duel.slotCounts[i] == 0 && duel.ancestorNames[i].equals(duel.stringTable[256])) { oppDragons++; dragonType = 0 }
        }
        if (slot < 60 && duel.ca1opo[slot] < 60 && dragonType == 0) {
            var bonus = 0
            if (duel.classes[slot] == 1) bonus = 300
            if (duel.classes[slot] == 0) bonus = 300
            if (duel.classes[slot] == 3) bonus = 300
            if (duel.classes[slot] == 2) bonus = 300
            // As on the player's side, the stored value is the card count, not multiplied by
            // opponentSide.
            if (oppDragons * bonus > 0) duel.opponentEquip[slot][43] = oppDragons
        }
    }

    /**
     * Writes column 36 of the slot's row when its linked card is named stringTable[205]. As a
     * separate step, it returns a value decided by the card name passed in.
     */
    fun countBonus(slot: Int, side: Int, name: String): Int {
        var bonus = 0
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[205])) bonus = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[205])) bonus = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[205])) bonus = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[205])) bonus = 1
        }
        // Counts state-5 cards named stringTable[4] or stringTable[438] on both sides. Both sides
        // store the same total, because the two counts are simply added.
        if (bonus == 1) {
            var normalCards = 0
            var specialCards = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[438])) specialCards++
            }
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[438])) specialCards++
            }
            if (side == 1) duel.boardGrid[slot][36] = duel.opponentSide * (normalCards + specialCards)
            if (side == 0) duel.opponentEquip[slot][36] = duel.opponentSide * (specialCards + normalCards)
        }
        // This block recounts from zero rather than reusing the counts above. Opponent cards still
        // split into the two counts, while every matching player card lands in specialCards; only
        // their sum is used. Example: one opponent match and two player matches give 3, so the
        // result is 900 times opponentSide.
        if (name.equals(duel.stringTable[205])) {
            var normalCards = 0
            var specialCards = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[4])) normalCards++
                if (duel.popo[i] == 5 && duel.ancestorNames[i].equals(duel.stringTable[438])) specialCards++
            }
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[4]) || duel.ppla[i] == 5 && duel.playerNames[i].equals(duel.stringTable[438])) specialCards++
            }
            return duel.opponentSide * ((normalCards + specialCards) * 300)
        }
        // Returns 0 for any other name, even when the slot check above stored a column.
        return 0
    }

    /**
     * Writes column 80 of the slot's row when its linked card is named stringTable[612], counting
     * cards named stringTable[504] on both sides.
     */
    fun applyDefenseBonus(slot: Int, side: Int) {
        var monsterAlreadyFound = 0
        if (slot < 60 && side == 1 && duel.mioValues[slot] < 60) {
            if (duel.fieldSpecs[slot] == 1 && duel.playerNames[duel.mioValues[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
            if (duel.fieldSpecs[slot] == 0 && duel.ancestorNames[duel.mioValues[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
        }
        if (slot < 60 && side == 0 && duel.ca1opo[slot] < 60) {
            if (duel.classes[slot] == 1 && duel.ancestorNames[duel.ca1opo[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
            if (duel.classes[slot] == 0 && duel.playerNames[duel.ca1opo[slot]].equals(duel.stringTable[612])) monsterAlreadyFound = 1
        }
        // myDefBonus counts ppla 2 player cards and popo 6 opponent cards; oppDefBonus counts the
        // popo 2 and ppla 6 cases. Each side stores the sum of both. Example: one ppla 2 card and
        // one popo 2 card, both matching, give 1 and 1, so either side stores 2 with opponentSide
        // 1.
        if (monsterAlreadyFound == 1) {
            var myDefBonus = 0
            var oppDefBonus = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[504])) myDefBonus++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[504])) myDefBonus++
            }
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[504])) oppDefBonus++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[504])) oppDefBonus++
            }
            if (side == 1) duel.boardGrid[slot][80] = duel.opponentSide * (myDefBonus + oppDefBonus)
            if (side == 0) duel.opponentEquip[slot][80] = duel.opponentSide * (oppDefBonus + myDefBonus)
        }
        // This count is worked out but never stored.
        if (duel.stringTable[612].equals("Nada")) {
            var nadaCount = 0
            for (i in duel.popo.indices) {
                if (duel.popo[i] == 2 && duel.ancestorNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.ppla[i] == 6 && duel.playerNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.ppla[i] == 2 && duel.playerNames[i].equals(duel.stringTable[504])) nadaCount++
                if (duel.popo[i] == 6 && duel.ancestorNames[i].equals(duel.stringTable[504])) nadaCount++
            }
            val total = duel.opponentSide * nadaCount
        }
    }

    /**
     * codeIndex names the element to count. Through which of stringTable[444] to [449] it equals,
     * it also picks the column, 66 to 71, that gets the count.
     */
    fun applyElementMatchBonus(slot: Int, side: Int, codeIndex: Int) {
        var elementType = 0
        // When several of those entries equal stringTable[codeIndex], the last match wins. When
        // none does, elementType stays 0 and no branch below writes anything, although the cards
        // are still counted.
        if (duel.stringTable[codeIndex].equals(duel.stringTable[444])) elementType = 66
        if (duel.stringTable[codeIndex].equals(duel.stringTable[445])) elementType = 67
        if (duel.stringTable[codeIndex].equals(duel.stringTable[446])) elementType = 68
        if (duel.stringTable[codeIndex].equals(duel.stringTable[447])) elementType = 69
        if (duel.stringTable[codeIndex].equals(duel.stringTable[448])) elementType = 70
        if (duel.stringTable[codeIndex].equals(duel.stringTable[449])) elementType = 71
        // Counts matching cards on both sides together.
        var elementCount = 0
        for (i in duel.ppla.indices) {
            // A card counts only in state 2 or 6 with a zero flag: playerFlags for the player,
            // slotCounts for the opponent. popo and slotCounts are read at ppla's indexes, so they
            // must be at least as long.
            if ((duel.ppla[i] == 2 || duel.ppla[i] == 6) && duel.playerFlags[i] == 0 && duel.playerNames[i].equals(duel.stringTable[codeIndex])) elementCount++
            if ((duel.popo[i] == 2 || duel.popo[i] == 6) && duel.slotCounts[i] == 0 && duel.ancestorNames[i].equals(duel.stringTable[codeIndex])) elementCount++
        }
        // slotElement starts empty. A slot with no linked card (index 60 or more), or with an
        // unlisted fieldSpecs, classes or token value, matches no attribute pair and writes
        // nothing.
        if (slot < 60) {
            var slotElement = ""
            if (side == 1 && duel.mioValues[slot] < 60) {
                // Non-token cards are read through mostrardetalle. For tokens, getCardStringAttribute is called on
                // the name found through tokenSlots or canPlay.
                if (duel.tokens[slot] == 0) {
                    // The text returned by mostrardetalle with 1 is what the attribute names
                    // further down are compared with.
                    if (duel.fieldSpecs[slot] == 1) slotElement = duel.mostrardetalle(1, duel.playerNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 0) slotElement = duel.mostrardetalle(1, duel.ancestorNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 3) slotElement = duel.mostrardetalle(1, duel.midDeckNames[duel.mioValues[slot]])
                    if (duel.fieldSpecs[slot] == 2) slotElement = duel.mostrardetalle(1, duel.deckFiles[duel.mioValues[slot]])
                } else if (duel.tokens[slot] == 1) {
                    // Token names go through tokenSlots for fieldSpecs 1 and through canPlay for
                    // fieldSpecs 0 before indexing opponentNames.
                    if (duel.fieldSpecs[slot] == 1) slotElement = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]])
                    if (duel.fieldSpecs[slot] == 0) slotElement = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                }
            }
            // For side 0, the non-token lists map as classes 0 playerNames, 1 ancestorNames, 2
            // midDeckNames, 3 deckFiles, the reverse of side 1's pairs. Token cards use canPlay
            // for classes 1 and tokenSlots for classes 0.
            if (side == 0 && duel.ca1opo[slot] < 60) {
                if (duel.estoken2[slot] == 0) {
                    if (duel.classes[slot] == 0) slotElement = duel.mostrardetalle(1, duel.playerNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 1) slotElement = duel.mostrardetalle(1, duel.ancestorNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 2) slotElement = duel.mostrardetalle(1, duel.midDeckNames[duel.ca1opo[slot]])
                    if (duel.classes[slot] == 3) slotElement = duel.mostrardetalle(1, duel.deckFiles[duel.ca1opo[slot]])
                } else if (duel.estoken2[slot] == 1) {
                    if (duel.classes[slot] == 1) slotElement = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.ca1opo[slot]]])
                    if (duel.classes[slot] == 0) slotElement = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.ca1opo[slot]]])
                }
            }
            // Each column pairs two attributes: 66 and 67 accept Tierra or Viento, 68 and 69 Luz
            // or Oscuridad, 70 and 71 Fuego or Agua. The stored value is the raw count, not
            // multiplied by opponentSide. Example: elementType 68, slotElement Oscuridad and three
            // matching cards store 3 in column 68.
            if (elementType == 66 && (slotElement == "Tierra" || slotElement == "Viento")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 67 && (slotElement == "Viento" || slotElement == "Tierra")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 68 && (slotElement == "Luz" || slotElement == "Oscuridad")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 69 && (slotElement == "Oscuridad" || slotElement == "Luz")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 70 && (slotElement == "Fuego" || slotElement == "Agua")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
            if (elementType == 71 && (slotElement == "Agua" || slotElement == "Fuego")) {
                if (side == 0) duel.opponentEquip[slot][elementType] = elementCount
                if (side == 1) duel.boardGrid[slot][elementType] = elementCount
            }
        }
    }

    // Scoring routines that tally card counts for a board slot of the duel.

    /**
     * Sets column 47 of the slot's row when its linked card matches string 365.
     * Returns the bonus for [special], or 0 when it does not match.
     */
    fun scoreSpecialCount(n: Int, gxc: Int, special: String): Int {
        // sco is shared by both parts of the method, which is how the slot count can carry into
        // the returned total.
        var sco = 0
        var hasSpecial: Boolean
        var z: Int

        // hasSpecial is assigned only inside this block, so the slot part runs only for n below
        // 60. The return part below runs for any n.
        if (n < 60) {

            // Side 1: card linked through mioValues
            hasSpecial = false

            if (gxc == 1) {
                z = duel.mioValues[n]
                if (z < 60) {
                    when {
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[365] -> hasSpecial = true
                    }
                }
            }

            // Counts cards in state 1 on the matching side over indexes 0 to 59, so ppla and popo
            // need at least 60 entries. Example: four player cards in state 1 and opponentSide 1
            // store 4 in column 47.
            if (hasSpecial) {
                if (gxc == 1) {
                    for (i in 0..59) {
                        if (duel.ppla[i] == 1) {
                            sco++
                        }
                    }
                    // The count is multiplied by opponentSide before it is stored, and the result
                    // replaces the column's previous value.
                    duel.boardGrid[n][47] = sco * duel.opponentSide
                }

                if (gxc == 0) {
                    for (i in 0..59) {
                        if (duel.popo[i] == 1) {
                            sco++
                        }
                    }
                    duel.opponentEquip[n][47] = sco * duel.opponentSide
                }
            }
        }

        // The count from the slot check above carries into this total
        if (special == duel.stringTable[365]) {
            for (i in 0..59) {
                if (duel.popo[i] == 1) {
                    sco++
                }
            }
            sco -= 1
            sco *= 300
            sco *= duel.opponentSide
            return sco
        }

        return 0
    }

    /**
     * Sets column 58 of the slot's row when its linked card matches string 385.
     */
    fun scoreGroupCount(n: Int, gxc: Int) {
        // Uses the same slot check as scoreSpecialCount, with stringTable[385]. It stores the
        // count of state-1 cards on the slot's own side in column 58 and returns nothing.
        var hasGroup: Boolean
        var z: Int

        if (n < 60) {

            // Side 1: card linked through mioValues
            hasGroup = false

            if (gxc == 1) {
                z = duel.mioValues[n]
                if (z < 60) {
                    when {
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[385] -> hasGroup = true
                    }
                }
            }

            // count is set, not added, so a second call with the same board leaves the same value
            // in column 58.
            if (hasGroup) {
                if (gxc == 1) {
                    var count = 0
                    for (i in 0..59) {
                        if (duel.ppla[i] == 1) {
                            count++
                        }
                    }
                    duel.boardGrid[n][58] = count * duel.opponentSide
                }

                if (gxc == 0) {
                    var count = 0
                    for (i in 0..59) {
                        if (duel.popo[i] == 1) {
                            count++
                        }
                    }
                    duel.opponentEquip[n][58] = count * duel.opponentSide
                }
            }
        }

        // Reads the values without storing a result
        if ("Nada" == duel.stringTable[385]) {
            for (i in 0..59) {
                duel.popo[i]
            }
            duel.opponentSide
        }
    }

    /**
     * Sets column 82 of the slot's row when its linked card matches string 618.
     */
    fun scoreMixedCount(n: Int, gxc: Int) {
        // Stores in column 82 a count that mixes states from both sides, taken over both the main
        // arrays and the lane arrays.
        var hasMixed: Boolean
        var z: Int

        if (n < 60) {

            // Side 1: card linked through mioValues
            hasMixed = false

            if (gxc == 1) {
                z = duel.mioValues[n]
                if (z < 60) {
                    when {
                        duel.fieldSpecs[n] == 1 && duel.playerNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                    when {
                        duel.fieldSpecs[n] == 0 && duel.ancestorNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                }
            }

            // Side 0: card linked through ca1opo
            if (gxc == 0) {
                z = duel.ca1opo[n]
                if (z < 60) {
                    when {
                        duel.classes[n] == 1 && duel.ancestorNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                    when {
                        duel.classes[n] == 0 && duel.playerNames[z] == duel.stringTable[618] -> hasMixed = true
                    }
                }
            }

            if (hasMixed) {

                // bluSpace counts indexes where ppla is 2 or popo is 6, and redSpace those where
                // popo is 2 or ppla is 6. An index that passes both tests of a pair counts once,
                // because they are joined by or. The lane loops do the same with playerLaneFlags
                // and popof.
                var bluSpace = 0
                var redSpace = 0

                for (i in  duel.ppla.indices) {
                    if (duel.ppla[i] == 2 || duel.popo[i] == 6) {
                        bluSpace++
                    }
                }
                for (i in  duel.playerLaneFlags.indices) {
                    // playerLaneFlags and popof are read at the same index, so popof must be at
                    // least as long as playerLaneFlags.
                    if (duel.playerLaneFlags[i] == 2 || duel.popof[i] == 6) {
                        bluSpace++
                    }
                }
                for (i in  duel.ppla.indices) {
                    if (duel.popo[i] == 2 || duel.ppla[i] == 6) {
                        redSpace++
                    }
                }
                for (i in duel.playerLaneFlags.indices) {
                    if (duel.popof[i] == 2 || duel.playerLaneFlags[i] == 6) {
                        redSpace++
                    }
                }

                // Side 1 stores redSpace and side 0 stores bluSpace. Example: one ppla 2 card, two
                // popo 2 cards and opponentSide 1 give bluSpace 1 and redSpace 2, so side 1 stores
                // 2 and side 0 stores 1.
                if (gxc == 1) {
                    duel.boardGrid[n][82] = redSpace * duel.opponentSide
                }
                if (gxc == 0) {
                    duel.opponentEquip[n][82] = bluSpace * duel.opponentSide
                }
            }
        }

        // Reads the values without storing a result
        if ("Nada" == duel.stringTable[618]) {
            for (i in  duel.ppla.indices) {
                if (duel.ppla[i] != 2) {
                    duel.popo[i]
                }
            }
            for (i in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[i] != 2) {
                    duel.popof[i]
                }
            }
            for (i in  duel.ppla.indices) {
                if (duel.popo[i] != 2) {
                    duel.ppla[i]
                }
            }
            for (i in duel.playerLaneFlags.indices) {
                if (duel.popof[i] != 2) {
                    duel.playerLaneFlags[i]
                }
            }
            if (gxc == 1) {
                duel.opponentSide
            }
            if (gxc == 0) {
                duel.opponentSide
            }
        }
    }



    /** The main game activity holding the duel state. */

    // Reads a screen touch, finds the board region, button or list entry that was hit
    // and runs the matching action for the current screen.
    fun handleTouch() {
        // This check runs before the mode dispatch and never returns. It requires screenId 4,
        // so if screenId is still 4 and actionCount is not 1, the same touch is handled again
        // by the screenId == 4 branch further down. The pair nphase 9 and fieldCards2[3] ==
        // -1 is the same pair that lets the phase button advance from step 9.
        if (duel.screenId == 4 && duel.subsel == 0 && duel.nphase == 9 && duel.score2 == 60 && duel.fieldCards2[3] == -1 && duel.countActiveSlots() == 0) {
            // maxMana and matchScore are passed here as the touch point. The lobby and list
            // screens below compare maxMana with fractions of screenWidth and matchScore with
            // fractions of roundCount2, while isInRange reads touchX and touchY itself.
            duel.recordTouch(duel.maxMana, duel.matchScore)
            // recordTouch runs first, so resolveTouchAction sees the touch already recorded. Both
            // outcomes set ataqueX and ataqueY to -1; only a result other than 1 also calls
            // resetTouchState.
            val order = duel.resolveTouchAction(duel.maxMana, duel.matchScore)
            if (order == 1) {
                duel.ataqueX = -1

                duel.ataqueY = -1
            } else {
                duel.ataqueX = -1

                duel.ataqueY = -1
                duel.resetTouchState()
            }
        }
        // actionCount 1 is the state resetTurnState2, at the end of this file, sets for the
        // turn-order choice. While it lasts, no screen branch of the else part is reached.
        if (duel.actionCount == 1) {
            // canPlay starts from hasWon and becomes true when hasPendingAction is true. bestScore
            // then decides: 0 leaves it, 1 forces true only when actionCount2 and cursor are each
            // 1 to 3, and any other value forces true. Example: bestScore 1, actionCount2 2,
            // cursor 4 keep the earlier value.
            var canPlay = false
            canPlay = duel.hasWon()
            if (duel.hasPendingAction() == true) canPlay = true
            when (duel.bestScore) {
                0 -> {
                }
                1 -> if ((duel.actionCount2 == 1 || duel.actionCount2 == 2 || duel.actionCount2 == 3) && (duel.cursor == 1 || duel.cursor == 2 || duel.cursor == 3)) {
                    canPlay = true
                }
                else -> canPlay = true
            }
            // This close area is tested before canPlay, so it clears actionCount and both selected
            // cards even when the message below is shown next. Clearing actionCount also ends the
            // polling loop of resetTurnState2.
            if (isInRange(
                    (duel.screenWidth * 0.25).toInt(),
                    (duel.roundCount2 * 0.1).toInt(),
                    (duel.screenWidth * 0.32).toInt(),
                    (duel.roundCount2 * 0.17).toInt()
                )
            ) {
                duel.actionCount = 0
                duel.setSelectedCard2(-1)
                duel.setSelectedCard(-1)
            }
            if (!canPlay) {
                // getLanguage is called with "Español", and its result picks the text: "Español"
                // and "Portugues" have their own, and any other value gets English. The same
                // three-way choice recurs in every message of this method.
                if (duel.getLanguage("Español") == "Español") {
                    duel.dudial.cartelesvarios2("Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", duel).show()
                } else if (duel.getLanguage("Español") == "Portugues") {
                    duel.dudial.cartelesvarios2("Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", duel).show()
                } else {
                    duel.dudial.cartelesvarios2("Must have internet connection to play or a subscription to play offline", duel).show()
                }

                // The return skips the three choice buttons, so without canPlay no choice is built
                // or sent.
                return
            } else {
                // The three card buttons share the y band 0.45–0.55 of roundCount2 and differ only
                // in x: 0.25–0.35, 0.45–0.55 and 0.65–0.75. Each maps to one setSelectedCard index
                // and one buildMessage kind: 0 with 36, 1 with 37, 2 with 38. Keep each pair
                // together when editing. All three also require buttonY == -1.
                if (isInRange(
                        (duel.screenWidth * 0.25).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.35).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    // With effectCount 0, a second card index is drawn: Math.random() is in [0,
                    // 1), times 3 gives [0, 3), and toInt truncates to 0, 1 or 2. Otherwise it
                    // stays -1.
                    duel.setSelectedCard2(-1)
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    // The selected card is cleared before it is set, in the same order as
                    // setSelectedCard2 above.
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(0)
                    duel.setSelectedSlot(0)
                    // buildMessage turns kind 36 into the text Piedra. It builds and sends only
                    // while slotsS5 is 1 and counterQ6 or counterT5 is 1.
                    buildMessage(
                        36, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    // Only when effectCount is 0 is the same action queued a second time, 300 ms
                    // later. The coroutine runs on Dispatchers.Default, so this buildMessage call
                    // happens off the main thread. The scope is not stored, so nothing here can
                    // cancel the pending call.
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        buildMessage(
                            36, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
                // Second choice button, x 0.45–0.55: index 1 with message kind 37.
                if (isInRange(
                        (duel.screenWidth * 0.45).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.55).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    duel.setSelectedCard2(-1)
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(1)
                    duel.setSelectedSlot(0)
                    buildMessage(
                        37, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    // Same delayed repeat as the first button: only with effectCount 0, 300 ms
                    // later, on Dispatchers.Default.
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        buildMessage(
                            37, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
                // Third choice button, x 0.65–0.75: index 2 with message kind 38.
                if (isInRange(
                        (duel.screenWidth * 0.65).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.75).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    duel.setSelectedCard2(-1)
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(2)
                    duel.setSelectedSlot(0)
                    buildMessage(
                        38, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    // As with the other two buttons, the repeat is launched in a scope that is not
                    // stored, so nothing here can cancel it.
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        buildMessage(
                            38, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
            }
        } else {
            // Main menu. Every button below carries two rectangles: one used when difficulty is 1
            // and one used when it is 0. None of the checks return except the last, so each touch
            // is tested against every button in turn.
            if (duel.screenId == 0 && duel.inicio == 1) {
                // Settings button. With difficulty 1 it spans x 0.2–0.36 and y 0.71–0.83 of
                // screenWidth and roundCount2; with difficulty 0, x 0.52–0.68 and y 0.6–0.69.
                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    duel.dudial.dialConfig(duel).show()
                }
                // Account button. Which dialog it opens depends on whether an email is stored in
                // userEmail.
                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.8).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    // A non-empty userEmail selects the sign-out dialog; an empty one shows the
                    // dialog from dudial.dialSignIn instead.
                    if (duel.userEmail != "") {
                        duel.createSignOutDialog().show()
                    } else {
                        duel.dudial.dialSignIn(duel).show()
                    }
                }
                // Help button, which opens dudial.dialayuda with the duel passed as both
                // arguments.
                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.8).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    duel.dudial.dialayuda(duel, duel).show()
                }

                // Duel button. It acts only while cardRecoveryState is below 2, and the card
                // totals below decide whether a duel can start.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.16).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.25).toInt()
                    ) && duel.difficulty == 0))
                ) {
                    // suma totals nd, zoneLevels and graveyard over the indexes of
                    // nd, so zoneLevels and graveyard must be at least as long as
                    // nd. An empty nd gives 0 and takes the noCardsDialog path, the
                    // same as owning nothing.
                    var suma = 0
                    for (i in 0..duel.nd.size - 1) {

                        suma = suma + duel.nd[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        // When the player owns nothing, noCardsDialog is shown instead of any deck
                        // check.
                        duel.noCardsDialog().show()
                    } else {
                        // Levels above 3 are capped before saveGame(3), so this save holds no
                        // level above 3. Example: a level of 5 is saved as 3.
                        for (i in 0..duel.nd.size - 1) {
                            if (duel.zoneLevels[i] > 3) duel.zoneLevels[i] = 3
                        }
                        // The game is saved and the deck numdeck loaded before suma2 is taken, so
                        // suma2 reflects the loaded deck.
                        duel.saveGame(3)
                        duel.cargardeck(duel.numdeck)
                        var suma2 = 0
                        for (i in 0..duel.nd.size - 1) {
                            // Entries whose totipos2 equals that literal are not counted, so suma2
                            // sums nd over the remaining entries only. The 40-card
                            // threshold below applies to this sum.
                            if (duel.totipos2[i].equals("duel!!.fusion") == false) suma2 = suma2 + duel.nd[i]
                        }
                        // 1 when personalized-ads consent is needed to start a duel
                        var consentRequired = 1
                        // consentRequired drops to 0 only when bestScore is non-zero, bestScore is
                        // not 1 unless actionCount2 is 1 or 2, and cursor is 1 or 3. Example:
                        // bestScore 2 and cursor 3 give 0; bestScore 1 with actionCount2 3 and
                        // cursor 1 keep 1.
                        if (duel.bestScore != 0 && (duel.bestScore != 1 || duel.actionCount2 == 1 || duel.actionCount2 == 2) && (duel.cursor == 1 || duel.cursor == 3)) consentRequired = 0
                        // A duel starts with at least 40 counted cards and either no consent
                        // requirement or counterG1 1. countD7b is zeroed and saved before the
                        // dialog opens.
                        if (suma2 >= 40 && ((duel.counterG1 == 1 && consentRequired == 1) || consentRequired == 0)) {
                            duel.countD7b = 0
                            duel.saveGame(0)
                            duel.resetMenuFlag()
                            // The session data is reset only when both currentName and playerName
                            // are non-empty; otherwise the dialog opens with it unchanged.
                            if (duel.currentName != "" && duel.playerName != "") {
                                duel.resetPendingMessage()
                                duel.clearSessionData()
                                duel.resetCounter()
                            }
                            duel.dudial.crearDduelo(duel).show()

                        } else if (duel.counterG1 == 0 && consentRequired == 1) {
                            if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Anucios Personalizados(Consentimiento) no otorgado, debes activarlo para jugar BrivoLor ! Activalo en el menu Configuracion al modificar tus datos de perfil !", duel).show()
                            else if (duel.getLanguage("Español") == "Portugues") duel.dudial.cartelesvarios2("Anúncios personalizados (consentimento) não concedido, Você precisa habilitá-la para jogar brivoLor ! Ative-a no menu Configurações ao editar as informações do seu perfil !", duel).show()
                            else duel.dudial.cartelesvarios2("Personalized Ads (Consent) not granted, you must enable it to play brivoLor ! Activate it in the Settings menu when editing your profile information !", duel).show()
                        } else if (suma2 < 40) {
                            if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Debe tener 40 cartas por lo menos para un duelo!", duel).show()
                            else if (duel.getLanguage("Español") == "Portugues") duel.dudial.cartelesvarios2("Você deve ter pelo menos 40 cartas para um duelo!", duel).show()
                            else duel.dudial.cartelesvarios2("Must have at least 40 cards to duel", duel).show()
                        }
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Espera, estamos recuperando cartas de tu cuenta !", duel).show()
                    else duel.dudial.cartelesvarios2(if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel).show()
                }

                // Deck-edit button. Besides cardRecoveryState below 2, it needs a non-null
                // activeSession, and it leaves the menu for screenId 1.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.16).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.25).toInt()
                    ) && duel.difficulty == 0)) && duel.activeSession != null
                ) {
                    var suma = 0
                    for (i in 0..duel.nd.size - 1) {

                        suma = suma + duel.nd[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.noCardsDialog().show()
                    } else {
                        for (i in 0..duel.nd.size - 1) {
                            if (duel.zoneLevels[i] > 3) duel.zoneLevels[i] = 3
                        }
                        duel.saveGame(3)
                        // lista is emptied before ordenar refills it, because the next-page button
                        // of screen 1 counts the non-empty entries of lista.
                        for (i in 0..duel.lista.size - 1) {
                            duel.lista[i] = ""
                        }
                        // phaseCode and screenId are set before the deck loads and the list is
                        // sorted, so refreshScreen draws screen 1 from its first entry.
                        duel.phaseCode = 0
                        duel.screenId = 1
                        // lay3 is a view, so its visibility is changed through runOnUiThread,
                        // which can run after the calls that follow.
                        duel.runOnUiThread { duel.lay3?.visibility = View.VISIBLE }
                        duel.cargardeck(duel.numdeck)
                        duel.ordenar()
                        duel.rrm = 0
                        duel.counterS7 = 0
                        duel.refreshScreen()
                        // startBackgroundTask gets 0 for "sele4" here, while the back area of
                        // screen 1 passes 1 for the same name.
                        duel.startBackgroundTask(0, "sele4")
                        duel.startGameLoop()
                        duel.showCardDetails()
                        // This expression is evaluated only for its null check. It throws
                        // NullPointerException if activeSession became null during the calls
                        // above, and then sedeck never runs.
                        duel.activeSession!!
                        duel.sedeck()
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Espera, estamos recuperando cartas de tu cuenta !", duel).show()
                    else duel.dudial.cartelesvarios2(if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel).show()
                }

                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.57).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.49).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.58).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    // The rewarded ad is loaded before the dudial.dialGanarCartas dialog offers it.
                    duel.duelFragment3.loadRewardedAd()
                    duel.dudial.dialGanarCartas(duel).show()
                }

                // Coin-exchange button: the same card-total check as the duel button, then
                // dudial.dialCanjearCoins.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.57).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.49).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.58).toInt()
                    ) && duel.difficulty == 0))
                ) {
                    var suma = 0
                    for (i in 0..duel.nd.size - 1) {

                        suma = suma + duel.nd[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.noCardsDialog().show()
                    } else duel.dudial.dialCanjearCoins(duel).show()
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Espera, estamos recuperando cartas de tu cuenta !", duel).show()
                    else duel.dudial.cartelesvarios2(if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel).show()
                }

                // Card-list button: opens screenId 9 when the player owns at least one card.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.27).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.36).toInt()
                    ) && duel.difficulty == 0))
                ) {
                    var suma = 0
                    for (i in 0..duel.nd.size - 1) {

                        suma = suma + duel.nd[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.noCardsDialog().show()
                    } else {
                        // ordenar fills the list before screenId 9 is set and
                        // refreshScreen draws it.
                        duel.ordenar()
                        duel.phaseCode = 0
                        duel.setSelectedIndex2(0)
                        duel.screenId = 9
                        duel.refreshScreen()
                        duel.saveGame(0)
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") duel.dudial.cartelesvarios2("Espera, estamos recuperando cartas de tu cuenta !", duel).show()
                    else duel.dudial.cartelesvarios2(if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel).show()
                }

                // Enter-code button. redeemCodeDialog is defined at the end of this file and
                // returns its dialog unshown, so show is called here.
                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.27).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.36).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    duel.redeemCodeDialog().show()
                }

                // Guest-code button, which opens dudial.fcominvitado.
                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.38).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.47).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    duel.dudial.fcominvitado(duel, duel).show()
                }
                // Rating button: Spanish opens dudial.dialcalificares, and any other language
                // opens dudial.dialcalificar.
                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.55).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.67).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    if (duel.getLanguage("Español") == "Español") duel.dudial.dialcalificares(duel, duel).show()
                    else {

                        duel.dudial.dialcalificar(duel, duel).show()
                    }

                }

                // Daily-cards button: opens screenId 10 with the ten daily cards in lista.
                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.38).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.47).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    var suma = 0
                    for (i in 0..duel.nd.size - 1) {

                        suma = suma + duel.nd[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.noCardsDialog().show()
                    } else {
                        // A dailyCards[0] of -1 triggers fillRandomSlots and two saves. Once it
                        // holds another value, later touches reuse the stored set.
                        if (duel.dailyCards[0] == -1) {
                            println("paso 2 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                            duel.fillRandomSlots()
                            println("paso 4 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                            duel.saveGame(0)
                            duel.saveGame(54)
                            println("paso 5 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                        }
                        duel.phaseCode = 0
                        duel.setSelectedIndex2(0)
                        for (i in 0..duel.lista.size - 1) {
                            duel.lista[i] = ""
                        }
                        // Only entries 0 to 9 are filled, so dailyCards needs ten valid indexes
                        // into cardNames, and lista needs at least ten entries.
                        for (i in 0..9) {
                            duel.lista[i] = duel.cardNames[duel.dailyCards[i]]
                        }
                        // screenId 10 is set after lista is filled, so refreshScreen draws the
                        // daily cards.
                        duel.screenId = 10
                        duel.refreshScreen()
                        // slotsA2 is cleared to -1 before screen 10, where buying a card writes
                        // slotsA2[0].
                        duel.slotsA2[0] = -1
                        duel.slotsA2[1] = -1
                        duel.slotsA2[2] = -1
                        duel.saveGame(0)
                    }
                }

                // Exit button. Its return skips the premium icon test below for this touch.
                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.845).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.965).toInt()
                    ) && duel.difficulty == 1) || (isInRange(
                        (duel.screenWidth * 0.34).toInt(),
                        (duel.roundCount2 * 0.82).toInt(),
                        (duel.screenWidth * 0.66).toInt(),
                        (duel.roundCount2 * 0.91).toInt()
                    ) && duel.difficulty == 0)
                ) {
                    duel.dudial.dialSalir(duel).show()
                    return
                }
                // The premium offer's icon, drawn at the lower right while setdiasp is 0.
                if (duel.setdiasp == 0 && isInRange(
                        (duel.screenWidth * 0.85).toInt(), (duel.roundCount2 * 0.85).toInt(),
                        duel.screenWidth, duel.roundCount2
                    )
                ) {
                    duel.dudial.dialQuitarAds(duel).show()
                }

            } else if (duel.screenId == 1) {
                // cr is filled only by the next-page button, with the number of non-empty lista
                // entries.
                var cr = 0
                if ((isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )) && duel.activeSession != null && duel.getTurnIndex2() > 0
                ) {
                    // The previous page needs getTurnIndex2 above 0 and a non-null activeSession.
                    // l (phaseCode) is read from getTurnIndex2 after setSelectedIndex2, so it takes
                    // whatever the getter returns after that update.
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                // Pages move by 10. Example: with 25 filled entries, index 10 passes 10 < 15 and
                // moves to 20; at 20 the test fails, so the last page shows entries 20 to 24.
                if ((isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ))
                ) {
                    for (i in 0..duel.lista.size - 1) {
                        if (duel.lista[i].equals("") == false) cr = cr + 1
                    }
                    // The activeSession check applies only to the two page buttons; the grid
                    // further down needs none.
                    if (duel.activeSession != null && duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                // The top-left back area saves the deck numdeck and starts the two
                // background tasks. It then returns to screenId 0 with the list index and turn
                // counter reset, and saves.
                if ((isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.15).toInt(),
                        (duel.roundCount2 * 0.15).toInt()
                    ))
                ) {

                    // The deck is saved under numdeck before leaving, so edits made on this screen
                    // are kept.
                    duel.guardardeck(duel.numdeck)
                    duel.startBackgroundTask(1, "detallecarta")
                    duel.startBackgroundTask(1, "sele4")
                    duel.screenId = 0
                    duel.phaseCode = 0
                    // The page index returns to 0, and setPendingAction and setCardGroupIds get 0,
                    // so the next visit starts from a fresh list.
                    duel.setSelectedIndex2(0)
                    duel.setPendingAction(0)
                    duel.setCardGroupIds(0)
                    // ord returns to 0, so the order cycled by the header strip restarts from its
                    // first order on the next visit.
                    duel.ord = 0
                    duel.saveGame(0)
                    duel.resetTurnCounter()
                    duel.rrm = 0
                    // battleCount becomes 2 here, while closing screen 5 or buying a card on
                    // screen 10 sets it to 1.
                    duel.battleCount = 2
                }
                // The header strip over the list (y 0.15-0.2) names the list shown (dot: deck, trunk,
                // side deck) left of the middle and its order (ord 0 to 5) right of it; the editar
                // banner (x 0.35-1.0 of the top strip) heads the list too. A touch on the list's name
                // or the banner shows the next list, on its order the next order, from the first page.
                val nextList = isInRange(
                    (duel.screenWidth * 0.02).toInt(), (duel.roundCount2 * 0.15).toInt(),
                    (duel.screenWidth * 0.5).toInt(), (duel.roundCount2 * 0.2).toInt()
                ) || isInRange((duel.screenWidth * 0.35).toInt(), 0, duel.screenWidth, (duel.roundCount2 * 0.15).toInt())
                val nextOrder = isInRange(
                    (duel.screenWidth * 0.5).toInt(), (duel.roundCount2 * 0.15).toInt(),
                    (duel.screenWidth * 0.98).toInt(), (duel.roundCount2 * 0.2).toInt()
                )
                if (nextList || nextOrder) {
                    // dot cycles 0, 1, 2, 0 and ord cycles 0 to 5, then 0. The list's name takes
                    // priority when both flags are set.
                    if (nextList) duel.dot = (duel.dot + 1) % 3 else duel.ord = (duel.ord + 1) % 6
                    // ordenar rebuilds lista for the new list or order, and the page index goes
                    // back to 0 so the first page is shown.
                    duel.ordenar()
                    duel.setSelectedIndex2(0)
                    duel.phaseCode = 0
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if ((isInRange(
                        (duel.screenWidth * 0.17).toInt(),
                        0,
                        (duel.screenWidth * 0.32).toInt(),
                        (duel.roundCount2 * 0.15).toInt()
                    ))
                ) {

                    // DialogActionRunnable mode 0 is posted to the UI thread; handleTouch does not
                    // wait for it.
                    duel.runOnUiThread(DialogActionRunnable(this, 0))
                }
                // Cells form two rows of five: rows y 0.2–0.4 and 0.4–0.6, columns x 0.1–0.25,
                // 0.25–0.4, 0.4–0.55, 0.55–0.7 and 0.7–0.85. The offset is row times 5 plus
                // column. Example: a touch at 0.5 of screenWidth and 0.45 of roundCount2 is in the
                // second row, third column, offset 7.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    // Offset 0 opens the details directly; offsets 1 to 9 are passed to GameHelpers.t. A
                    // cell acts only when its lista entry is non-empty. lista must hold at least
                    // getTurnIndex2() + 10 entries, because the entry is read whenever the touch
                    // falls in that cell's column and row.
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2()].equals("") == false) {

                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()


                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 1].equals("") == false) {
                        GameHelpers.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 2].equals("") == false) {
                        GameHelpers.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 3].equals("") == false) {
                        GameHelpers.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 4].equals("") == false) {
                        GameHelpers.t(4, duel)
                    }

                }
                // Second row, offsets 5 to 9, with the same column bounds as the first row.
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2() + 5].equals("") == false) {
                        GameHelpers.t(5, duel)

                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 6].equals("") == false) {
                        GameHelpers.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 7].equals("") == false) {
                        GameHelpers.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 8].equals("") == false) {
                        GameHelpers.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 9].equals("") == false) {
                        GameHelpers.t(9, duel)
                        return
                    }
                }
            } else if (duel.screenId == 2) {

                // Left arrow: the new position is written to l (phaseCode); l is only
                // read here.
                if ((isInRange(
                        0,
                        (duel.roundCount2 * 0.40).toInt(),
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.5).toInt()
                    )) && duel.l > 0) {
                    duel.phaseCode = duel.l - 1
                }
                // Right arrow bound: with listMode 0 the position can reach 22, and with listMode
                // 1 it can reach 4. Example: listMode 1 with l 4 gives 5 < 5, so
                // nothing changes. Any other listMode never moves right.
                if ((isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        (duel.roundCount2 * 0.4).toInt(),
                        duel.screenWidth, (duel.roundCount2 * 0.5).toInt()))
                    && ((duel.l + 1 < 23 && duel.listMode == 0) || (duel.l + 1 < 5 && duel.listMode == 1))
                ) {
                    duel.phaseCode = duel.l + 1
                }
                // The play button: inside the coroutine, retardo(1) is called before setGuest(3), then
                // the level's checks and the play order (step0) run on the UI thread. handleTouch
                // returns without waiting for them.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.8).toInt(),
                        (duel.screenWidth * 0.6).toInt(), duel.roundCount2
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.retardo(1)

                        duel.setGuest(3)
                        withContext(Dispatchers.Main) { duel.step0() }
                    }
                }
                // The return runs as soon as the coroutine is launched. refreshScreen and
                // setGuest(0) happen 2100 ms later, after handleTouch has finished.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.30).toInt(), (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        delay(2100)
                        duel.refreshScreen()

                        duel.setGuest(0)
                    }
                    return
                }
            } else if (duel.screenId == 8) {

                // After a 4000 ms delay off the main thread, refreshScreen, considerReverting and
                // setGuest(2) run in that order, then the run's next opponent l2 becomes the
                // computer's deck and the play order (step2) runs on the UI thread.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.75).toInt(),
                        (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.9).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        delay(4000)
                        duel.refreshScreen()
                        duel.considerReverting()
                        duel.setGuest(2)
                        withContext(Dispatchers.Main) {
                            duel.columnCount = duel.l2
                            duel.step2()
                        }
                    }
                }

                // Back area: opens dudial.dialdSalir and returns.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.dudial.dialdSalir(duel).show()
                    return
                }
            } else if (duel.screenId == 3) {

                // This button acts only when counterT5 is 1. retardo(3) is called before the
                // background task, setGuest and setOpponent2.
                if (duel.counterT5 == 1 && isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.75).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.retardo(3)

                        duel.startBackgroundTask(1, "detallecarta")
                        duel.setGuest(0)
                        duel.setOpponent2(2)
                    }
                }

                // The lobby is handled only when online is 1.
                if (duel.online == 1) {

                    // Lobby back corner (x 0–0.3, y 0–0.15), on the players list only (flagTotal
                    // 0). It shows an ad, clears opponentId and opponentName, returns to screenId
                    // 0 and saves.
                    if (duel.flagTotal == 0 && duel.maxMana <= (duel.screenWidth * .300).toInt() && duel.maxMana >= 0 && duel.matchScore <= (duel.roundCount2 * .150).toInt() && duel.matchScore >= 0) {
                        duel.duelFragment3.showRandomAd()
                        duel.actionCode = 3
                        duel.counterR5 = 0
                        duel.slotsS5 = 0
                        duel.resetResolver()
                        duel.resetPhase()
                        duel.screenId = 0
                        duel.counterS7 = 0
                        duel.actionCount = 0
                        duel.opponentId = ""
                        duel.opponentName = ""
                        duel.saveGame(0)
                    }

                    // subsel 0 shows the two lobby boards chosen by flagTotal; subsel 1 is handed
                    // to a runnable further down.
                    if (duel.subsel == 0) {
                        // Local board: the player can pick an opponent from the list
                        if (duel.flagTotal == 0) {
                            // cv comes from handCount and is compared with 25, the number of rows
                            // the loop below reads. jon counts the filled rows of onlineVersions
                            // among them.
                            val cv = duel.handCount
                            var jon = 0
                            for (i in 0..25 - 1) {
                                if (duel.onlineVersions[i][0] != "") {
                                    jon = jon + 1
                                }
                            }
                            // Up arrow, x 0–0.15 and y 0.35–0.425. Above row 0 it moves up; at row
                            // 0 with getNodeCount() above 0 and any row filled, it asks for the
                            // previous page with pageDirection -1, actionCode 4 and evalCount
                            // getNodeCount() - jon. Example: getNodeCount() 50 and jon 25 give
                            // evalCount 25.
                            if (duel.maxMana <= (duel.screenWidth * .150).toInt() && duel.maxMana >= 0 && duel.matchScore <= (duel.roundCount2 * .425).toInt() && duel.matchScore >= (duel.roundCount2 * .350).toInt()) {
                                if (duel.l > 0 && cv < 25) {
                                    duel.phaseCode = duel.l - 1
                                } else if (duel.l == 0 && duel.getNodeCount() > 0 && jon > 0) {
                                    duel.pageDirection = -1
                                    duel.actionCode = 4
                                    duel.evalCount = duel.getNodeCount() - jon
                                } else if (duel.l > 0 && cv >= 25) {
                                    duel.phaseCode = duel.l - 1
                                }

                            }

                            // Down arrow, x 0.85–1.0 in the same band. With cv below 25, it moves
                            // while l + 1 < jon.
                            if (((duel.maxMana <= duel.screenWidth && duel.maxMana >= (duel.screenWidth * .850).toInt())) && (duel.matchScore <= (duel.roundCount2 * .425).toInt() && duel.matchScore >= (duel.roundCount2 * .350).toInt())) {
                                if (duel.l + 1 < jon && cv < 25) {
                                    duel.phaseCode = duel.l + 1

                                } else if (duel.l + 1 <= jon && cv >= 25) {
                                    // A new page is requested only from position 24, and only
                                    // while getNodeCount() + 25 < cv. A full next page sets
                                    // evalCount to getNodeCount() + 25; a partial one sets it to
                                    // the remainder plus getNodeCount(). Example: cv 60 and
                                    // getNodeCount() 25 leave a remainder of 10, so evalCount is
                                    // 35. Cancelling getNodeCount() from both sides, the last
                                    // condition reduces to l + 1 < jon.
                                    if (duel.getNodeCount() + 25 < cv && duel.l == 24) {
                                        duel.pageDirection = 1
                                        duel.actionCode = 4
                                        if (cv - (duel.getNodeCount() + 25) >= 25) {
                                            duel.evalCount = duel.getNodeCount() + 25
                                        } else if (cv - (duel.getNodeCount() + 25) < 25) duel.evalCount = cv - (duel.getNodeCount() + 25) + duel.getNodeCount()
                                    } else if (duel.l + 1 + duel.getNodeCount() < jon + duel.getNodeCount()) {
                                        duel.phaseCode = duel.l + 1
                                    }
                                }

                            }
                            // Challenge button, x 0.3–0.42 and y 0.53–0.65, only when the first
                            // row is filled. With a challenge already out, it opens
                            // buildChallengeDialog; otherwise it takes the current row's id and
                            // name and sets actionCode 6.
                            if (duel.maxMana <= (duel.screenWidth * .420).toInt() && duel.maxMana >= (duel.screenWidth * .300).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                if (duel.opponentId != "") {
                                    duel.buildChallengeDialog()!!.show()

                                } else if (duel.onlineVersions[duel.l][0] != "" && duel.onlineVersions[duel.l][0] != null) {

                                    duel.opponentId =
                                        duel.onlineVersions[duel.l][0]!!
                                    duel.opponentName =
                                        duel.onlineVersions[duel.l][1]!!
                                    duel.actionCode = 6
                                    // setMatchFound runs on Dispatchers.IO only when timer is
                                    // non-null; otherwise only the fields above change.
                                    if (duel.timer != null) {
                                        (CoroutineScope(Dispatchers.IO)).launch {
                                            duel.setMatchFound(1)
                                        }
                                    }
                                }
                            }

                            // Search button, x 0.44–0.56 in the same band.
                            if (duel.maxMana <= (duel.screenWidth * .560).toInt() && duel.maxMana >= (duel.screenWidth * .440).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                duel.showSearchDialog()
                            }

                            // Third button of that band, x 0.58–0.70, which calls resetTurnState.
                            if (duel.maxMana <= (duel.screenWidth * .700).toInt() && duel.maxMana >= (duel.screenWidth * .580).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                duel.resetTurnState()
                            }
                        }
                        // Online board: the player answers received challenges
                        if (duel.flagTotal == 1) {
                            // jon1 counts the filled received challenges among the first 25 rows.
                            var jon1 = 0
                            for (i in 0..25 - 1) {
                                if (duel.onlinerec[i][0] != "") jon1 = jon1 + 1
                            }
                            // Back button of the received board: returns to the players list
                            // (flagTotal 0, lobbyState 8) and clears the ids and names of all 25
                            // received rows.
                            if (duel.maxMana <= (duel.screenWidth * .320).toInt() && duel.maxMana >= (duel.screenWidth * .250).toInt() && duel.matchScore <= (duel.roundCount2 * .170).toInt() && duel.matchScore >= (duel.roundCount2 * .100).toInt()) {
                                duel.flagTotal = 0
                                duel.lobbyState = 8

                                for (i in 0 until 25) {
                                    duel.onlinerec[i][0] = ""
                                    duel.onlinerec[i][1] = ""
                                }
                            }
                            // The up and down buttons write the neighbouring position into
                            // columnCount. Down stops before the last filled row, because it needs
                            // focusIndex + 1 < jon1.
                            if (duel.maxMana <= (duel.screenWidth * .350).toInt() && duel.maxMana >= duel.screenWidth * .275 && duel.matchScore <= (duel.roundCount2 * .350).toInt() && duel.matchScore >= (duel.roundCount2 * .300).toInt() && duel.focusIndex > 0) {
                                duel.columnCount = duel.focusIndex - 1

                            }
                            if (duel.maxMana <= duel.screenWidth * .725 && duel.maxMana >= (duel.screenWidth * .650).toInt() && duel.matchScore <= (duel.roundCount2 * .350).toInt() && duel.matchScore >= (duel.roundCount2 * .300).toInt() && duel.focusIndex + 1 < jon1) {
                                duel.columnCount = duel.focusIndex + 1
                            }

                            // Accept works only while opponentId is empty and the focused row is
                            // filled. The coroutine goes to Dispatchers.Main, so the accept
                            // (step4: the row's challenger answered) and the read of getGuest()
                            // happen later, not within this call.
                            if (duel.maxMana <= (duel.screenWidth * .450).toInt() && duel.maxMana >= (duel.screenWidth * .350).toInt() && duel.matchScore <= (duel.roundCount2 * .550).toInt() && duel.matchScore >= (duel.roundCount2 * .450).toInt()
                                && duel.onlinerec[0][0] != "" && duel.onlinerec[duel.focusIndex][0] != "" && duel.onlinerec[duel.focusIndex][0] != null && duel.opponentId == "") {
                                (CoroutineScope(Dispatchers.Main)).launch {
                                    duel.step4(duel.handler)
                                    duel.prevPose = duel.getGuest()
                                }
                            }

                            // Decline button: sends the refusal for the focused row, empties that
                            // row and packs the list.
                            if (duel.maxMana <= (duel.screenWidth * .650).toInt() && duel.maxMana >= (duel.screenWidth * .550).toInt() && duel.matchScore <= (duel.roundCount2 * .550).toInt() && duel.matchScore >= (duel.roundCount2 * .450).toInt()) {
                                // The id is copied to a local first, so the IO coroutine sends it
                                // even though the row is emptied right after.
                                val oponent = duel.onlinerec[duel.focusIndex][0]

                                if (duel.timer != null) {
                                    (CoroutineScope(Dispatchers.IO)).launch {
                                        duel.timer!!.submitAction("canceladuelo", oponent, "1")

                                    }
                                }
                                duel.onlinerec[duel.focusIndex][0] = ""
                                duel.onlinerec[duel.focusIndex][1] = ""
                                // Shift the remaining entries down to fill the empty slot
                                var j1 = 0
                                // Each pass moves every entry that follows an empty row up by one,
                                // and 24 passes are enough for 25 rows. Example: A, empty, B
                                // becomes A, B, empty in one pass.
                                while (j1 < 24) {
                                    var jk1 = 0
                                    while (jk1 < 24) {
                                        if (duel.onlinerec[jk1][0].equals("") && !duel.onlinerec[jk1 + 1][0].equals("")) {
                                            // The println lines only log each move of an id and a
                                            // name.
                                            println("Antes $jk1 " + duel.onlinerec[jk1][0])
                                            duel.onlinerec[jk1][0] = duel.onlinerec[jk1 + 1][0]
                                            duel.onlinerec[jk1 + 1][0] = ""
                                            println("Ahora " + jk1 + " " + duel.onlinerec[jk1][0])
                                            println("Antes $jk1 " + duel.onlinerec[jk1][1])
                                            duel.onlinerec[jk1][1] = duel.onlinerec[jk1 + 1][1]
                                            duel.onlinerec[jk1 + 1][1] = ""
                                            println("Ahora " + jk1 + " " + duel.onlinerec[jk1][1])
                                        }
                                        jk1 += 1
                                    }
                                    j1 += 1
                                }
                                // cf is the number of rows still filled. With none, the board goes
                                // back to the players list; otherwise, with focusIndex above 0,
                                // the row above is written into columnCount.
                                var cf = 0
                                for (i in 0..25 - 1) if (duel.onlinerec[i][0] != "") cf = cf + 1
                                if (duel.onlinerec[duel.focusIndex][0].equals("") && cf == 0) {
                                    duel.flagTotal = 0
                                    duel.lobbyState = 8
                                } else if (duel.focusIndex > 0) duel.columnCount = duel.focusIndex - 1
                            }
                        }
                    }
                    // With subsel 1, runnable 1 is posted and the method returns.
                    if (duel.subsel == 1) {
                        duel.runOnUiThread(DialogActionRunnable(this, 1))
                        return
                    }
                }
            } else if (duel.screenId == 4) {
                // The phase button responds only on subsel 0, and only while effectLock and
                // animationLock are both 0.
                if (duel.subsel == 0 && duel.effectLock == 0 && duel.animationLock == 0) {
                    // The phase button's bounds depend on difficulty: 1 gives x 0.8–0.94 and y
                    // 0.05–0.19, and any other value x 0.625–0.975 and y 0.725–0.85.
                    val phaseLeft: Double
                    val phaseTop: Double
                    val phaseRight: Double
                    val phaseBottom: Double
                    if (duel.difficulty == 1) {
                        phaseRight = 0.94
                        phaseBottom = 0.19
                        phaseTop = 0.05
                        phaseLeft = 0.8
                    } else {
                        phaseLeft = 0.625
                        phaseBottom = 0.85
                        phaseRight = 0.975
                        phaseTop = 0.725
                    }
                    if (isInRange(
                            (duel.screenWidth * phaseLeft).toInt(), (duel.roundCount2 * phaseTop).toInt(),
                            (duel.screenWidth * phaseRight).toInt(), (duel.roundCount2 * phaseBottom).toInt()
                        )
                    ) {
                        // nphase 6, 7 and 8 always advance; 9 advances only while fieldCards2[3]
                        // is -1; 10 ends the turn; any other phase ignores the button.
                        if (duel.nphase > 5 && duel.nphase < 10) {
                            if (duel.nphase != 9 || duel.fieldCards2[3] == -1 && duel.nphase == 9) {
                                duel.advancePhase()
                            }
                        } else if (duel.nphase == 10) {
                            duel.endTurn()
                        }
                    }
                }
                // With difficulty 1 the menu button spans x 0.73–0.8 and y 0–0.15; otherwise it
                // spans x 0.9–1.0 and y 0–0.1.
                val menuLeft: Double
                val menuRight: Double
                val menuBottom: Double
                if (duel.difficulty == 1) {
                    menuLeft = 0.73
                    menuRight = 0.8
                    menuBottom = 0.15
                } else {
                    menuLeft = 0.9
                    menuRight = 1.0
                    menuBottom = 0.1
                }
                // On subsel 0, a touch outside the menu button goes to the board: the card
                // panel is made visible and the touch recorded. cardPanel and messageLabel must be
                // non-null, because !! throws otherwise.
                if (duel.subsel == 0 && isInRange(
                        (duel.screenWidth * menuLeft).toInt(), (duel.roundCount2 * 0.0).toInt(),
                        (duel.screenWidth * menuRight).toInt(), (duel.roundCount2 * menuBottom).toInt()
                    )
                ) {
                    // DialogActionRunnable mode 2 is posted to the UI thread for the menu button.
                    duel.runOnUiThread(DialogActionRunnable(this, 2))
                } else if (duel.subsel == 0) {
                    if (duel.cardPanel!!.visibility == View.GONE) {
                        duel.cardPanel!!.visibility = View.VISIBLE
                    }
                    // The touch is recorded first, then pickTribute and updateSelection read the
                    // same point, in that order.
                    duel.recordTouch(duel.maxMana, duel.matchScore)
                    duel.pickTribute(duel.maxMana, duel.matchScore)
                    duel.updateSelection()
                    // The carteld task starts when messageLabel's text is empty or a single space;
                    // any other text skips it.
                    if (duel.messageLabel!!.text != "") {
                        if (duel.messageLabel!!.text == " ") {
                            duel.startBackgroundTask(1, "carteld")
                        }
                    } else {
                        duel.startBackgroundTask(1, "carteld")
                    }
                } else if (duel.subsel == 2 && duel.pendingChoice == -1) {
                    // Close button bounds: x 0.01–0.14 with difficulty 1, x 0.02–0.28 otherwise,
                    // always y 0.1–0.2.
                    val closeLeft: Double
                    val closeRight: Double
                    if (duel.difficulty == 1) {
                        closeLeft = 0.01
                        closeRight = 0.14
                    } else {
                        closeLeft = 0.02
                        closeRight = 0.28
                    }
                    if (isInRange(
                            (duel.screenWidth * closeLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * closeRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        )
                    ) {
                        // Mode 3 is posted to the UI thread, and startGameLoop runs right away
                        // without waiting for it.
                        duel.runOnUiThread(DialogActionRunnable(this, 3))
                        duel.startGameLoop()
                    }
                    val prevLeft: Double
                    val prevRight: Double
                    if (duel.difficulty == 1) {
                        prevLeft = 0.0375
                        prevRight = 0.1875
                    } else {
                        prevLeft = 0.05
                        prevRight = 0.25
                    }
                    // The previous entry needs l above 0. The turn counter is reset
                    // before the redraw.
                    if (isInRange(
                            (duel.screenWidth * prevLeft).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * prevRight).toInt(), (duel.roundCount2 * 0.45).toInt()
                        ) && duel.l > 0
                    ) {
                        duel.phaseCode = duel.l - 1
                        duel.resetTurnCounter()
                        duel.redraw(0, 0, 0)
                    }
                    val nextLeft: Double
                    val nextRight: Double
                    if (duel.difficulty == 1) {
                        nextLeft = 0.5625
                        nextRight = 0.7125
                    } else {
                        nextRight = 0.95
                        nextLeft = 0.75
                    }
                    if (isInRange(
                            (duel.screenWidth * nextLeft).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * nextRight).toInt(), (duel.roundCount2 * 0.45).toInt()
                        )
                    ) {
                        // count is the number of non-null, non-empty entries in the current side's
                        // list: lm when dot is 0, lo when dot is 1.
                        // The loop runs over lm indexes, so lo must be
                        // at least as long. Any other dot gives 0 and disables the right arrow.
                        var count = 0
                        for (i in 0..duel.lm.size - 1) {
                            if (duel.lm[i] != null && !duel.lm[i].equals("") && duel.dot == 0) {
                                count++
                            }
                            if (duel.lo[i] != null && !duel.lo[i].equals("") && duel.dot == 1) {
                                count++
                            }
                        }
                        // Example: with dot 0, eight filled lm entries and l 6, the test 7 < 8
                        // moves to 7; at l 7 the arrow does nothing.
                        if (duel.l + 1 < count) {
                            duel.phaseCode = duel.l + 1
                            duel.resetTurnCounter()
                            duel.redraw(0, 0, 0)
                        }
                    }
                }
                // Life-cost dialog for effect 658. Each button applies to field slots 0–4 that
                // hold a card index below 60 with clasi 1, named cardNames[658] and equal to
                // cadena[0]. boardGrid[i][86] accumulates the chosen amount for each such slot.
                if (duel.activa == 658 && duel.effectOwner > -1) {
                    // The +100, +10 and +1 buttons require lp2 of at least 1100, 200 and
                    // 110 respectively. The reset and cancel buttons have no lp2 check.
                    if (((isInRange(
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.difficulty == 1)) && duel.lp2 - 1000 >= 100
                    ) {
                        // Slots 0 to 4 are scanned, and every slot that passes the test gets 100
                        // more, so two matching slots both grow.
                        for (i in 0 until 5) {
                            if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1
                                && duel.players[duel.ca1mio[i]].equals(duel.cardNames[658]) && duel.cadena[0] == duel.ca1mio[i]) {
                                duel.boardGrid[i][86] = duel.boardGrid[i][86] + 100
                            }
                        }
                    }
                    if (((isInRange(
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.85).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.375).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.475).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.difficulty == 1)) && duel.lp2 - 100 >= 100
                    ) {
                        for (i in 0 until 5) {
                            if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1
                                && duel.players[duel.ca1mio[i]].equals(duel.cardNames[658]) && duel.cadena[0] == duel.ca1mio[i]) {
                                duel.boardGrid[i][86] = duel.boardGrid[i][86] + 10
                            }
                        }
                    }
                    if (((isInRange(
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.difficulty == 1)) && duel.lp2 - 10 >= 100
                    ) {
                        for (i in 0 until 5) {
                            if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1
                                && duel.players[duel.ca1mio[i]].equals(duel.cardNames[658]) && duel.cadena[0] == duel.ca1mio[i]) {
                                duel.boardGrid[i][86] = duel.boardGrid[i][86] + 1
                            }
                        }
                    }
                    if ((isInRange(
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.85).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.375).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.475).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.difficulty == 1)
                    ) {
                        // Reset button: sets the chosen amount back to 0 for each matching slot
                        // without ending the effect.
                        for (i in 0 until 5) {
                            if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1
                                && duel.players[duel.ca1mio[i]].equals(duel.cardNames[658]) && duel.cadena[0] == duel.ca1mio[i]) {
                                duel.boardGrid[i][86] = 0
                            }
                        }
                    }
                    // Confirm button: confirmLifeCost runs on Dispatchers.Default, and handleTouch
                    // returns without waiting for it.
                    if ((isInRange(
                            (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.difficulty == 1)
                    ) {
                        (CoroutineScope(Dispatchers.Default)).launch {
                            duel.confirmLifeCost()
                        }
                    }
                    // Cancel button: clears the chosen amounts first, then finishes effect 658 and
                    // clears its target and stage.
                    if ((isInRange(
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.7).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.difficulty == 1)
                    ) {
                        for (i in 0 until 5) {
                            if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1
                                && duel.players[duel.ca1mio[i]].equals(duel.cardNames[658]) && duel.cadena[0] == duel.ca1mio[i]) {
                                duel.boardGrid[i][86] = 0
                            }
                        }
                        duel.finishEffect(658)
                        duel.clearEffectTarget()
                        duel.setEffectStage(0)
                    }
                }
                // The effect choice dialog is active when activa is positive and
                // pendingChoice is not -1. The first option, second option and cancel are tested
                // independently, so each touch is checked against all three.
                if (duel.activa > 0 && duel.pendingChoice > -1) {
                    // First option of the effect dialog
                    if ((isInRange(
                            (duel.screenWidth * 0.2).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.36).toInt(), (duel.roundCount2 * 0.47).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.205).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.275).toInt(), (duel.roundCount2 * 0.55).toInt()
                        ) && duel.difficulty == 1)
                    ) {
                        // Cards 58 and 384 pick the first fusion-deck card (0–14, mideckfs) with pplaf 0 whose
                        // name matches the selected list entry. pplaf and mideckfs need at
                        // least 15 entries. With no match, closeEffectDialog is not called.
                        if (duel.activa == 58) {
                            for (i in 0 until 15) {
                                if (duel.pplaf[i] == 0 && duel.mideckfs[i].equals(duel.lm[duel.l])) {
                                    duel.fusion = i
                                    duel.setSummonMode(0)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.setEffectState(0)
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.activa == 384) {
                            for (i in 0 until 15) {
                                if (duel.pplaf[i] == 0 && duel.mideckfs[i].equals(duel.lm[duel.l])) {
                                    duel.fusion = i
                                    duel.setSummonMode(0)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.setEffectState(0)
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        // Effect 117's first option calls applyEffectLeft; its second option,
                        // further down, calls applyEffectRight.
                        if (duel.activa == 117) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectLeft()
                            duel.setEffectState(0)
                        }
                        // 450 and 588 run the same steps as 117's first option.
                        if (duel.activa == 450 || duel.activa == 588) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectLeft()
                            duel.setEffectState(0)
                        }
                        // The chain is scanned from zone 19 down to 0. Only the first active zone
                        // owned by side 1 (ccadena 1) whose card is named cardNames[activa] is
                        // moved, flagged and queued with message 54. The effect is finished even
                        // when no zone matches.
                        if (duel.activa == 669 || duel.activa == 670 || duel.activa == 671 || duel.activa == 672) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.cadena[zone] < 60 && duel.zoneActive[zone] == 1 && duel.ccadena[zone] == 1
                                    && duel.players[duel.cadena[zone]] == duel.cardNames[duel.activa]) {
                                    duel.moveCard(duel.cadena[zone], 0, 0)
                                    duel.movedFlags[duel.cadena[zone]] = 1
                                    buildMessage(54, duel.cadena[zone], 0, 0, 0, 7, duel.cadena[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.setEffectState(0)
                        }
                        // 673 runs the same steps as 669 to 672.
                        if (duel.activa == 673) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.cadena[zone] < 60 && duel.zoneActive[zone] == 1 && duel.ccadena[zone] == 1
                                    && duel.players[duel.cadena[zone]] == duel.cardNames[duel.activa]) {
                                    duel.moveCard(duel.cadena[zone], 0, 0)
                                    duel.movedFlags[duel.cadena[zone]] = 1
                                    buildMessage(54, duel.cadena[zone], 0, 0, 0, 7, duel.cadena[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.setEffectState(0)
                        }
                        // Effect 675 moves slotsA2[1] if it holds an index below 60, otherwise
                        // slotsA2[0]; 60 or more means the slot is empty. The effect continues
                        // only if some card with ppla 1 looks up as "Dragon" and at least one
                        // slot is empty. Otherwise it is cancelled and both slots are set to 60.
                        if (duel.activa == 675) {
                            if (duel.slotsA2[1] < 60) {
                                duel.moveCard(duel.slotsA2[1], 0, 0)
                            } else if (duel.slotsA2[0] < 60) {
                                duel.moveCard(duel.slotsA2[0], 0, 0)
                            }
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            var dragonFound = 0
                            // This loop scans indexes 0–59, so players and ppla must hold at
                            // least 60 entries.
                            for (i in 0 until 60) {
                                if (duel.mostrardetalle(0, duel.players[i]) == "Dragon" && duel.ppla[i] == 1) {
                                    dragonFound = 1
                                    break
                                }
                            }
                            if (dragonFound != 0 && (duel.slotsA2[0] >= 60 || duel.slotsA2[1] >= 60)) {
                                if (dragonFound > 0) {
                                    duel.continueEffect(0)
                                }
                            } else {
                                duel.cancelEffect(duel.activa)
                                duel.slotsA2[0] = 60
                                duel.slotsA2[1] = 60
                            }
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // resolveEffect runs on Dispatchers.Default. handleTouch goes on and
                        // resets pendingChoice at the end of this block without waiting for it.
                        // The same holds for the nine effects that follow.
                        if (duel.activa == 435) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(435, 0)
                            }
                        }
                        if (duel.activa == 437) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(437, 0)
                            }
                        }
                        if (duel.activa == 541) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(541, 0)
                            }
                        }
                        if (duel.activa == 543) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(543, 0)
                            }
                        }
                        if (duel.activa == 545) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(545, 0)
                            }
                        }
                        if (duel.activa == 547) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(547, 0)
                            }
                        }
                        if (duel.activa == 549) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(549, 0)
                            }
                        }
                        if (duel.activa == 553) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(553, 0)
                            }
                        }
                        if (duel.activa == 555) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(555, 0)
                            }
                        }
                        if (duel.activa == 608) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(608, 0)
                            }
                        }
                        // 374 and 375 pass 0 to chooseOption here and 1 from the second option.
                        if (duel.activa == 374) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        if (duel.activa == 375) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // Cards 491–493 look in ppla 1, while 527 and 528 look in ppla
                        // 0. The first matching card index is moved, flagged in movedFlags and
                        // queued with code 54.
                        if (duel.activa == 491 || duel.activa == 492 || duel.activa == 493) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 1 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.activa == 527 || duel.activa == 528) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 0 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 1: card 503 is in the hand, 2: card 503 is on the field
                        var card503State = 0
                        for (i in 0 until 20) {
                            if (duel.cadena[i] < 60 && duel.ccadena[i] == 1 && duel.zoneActive[i] == 1
                                && duel.players[duel.cadena[i]].equals(duel.cardNames[503]) && duel.ppla[duel.cadena[i]] == 1) {
                                card503State = 1
                                break
                            }
                        }
                        // Kotlin binds && tighter than ||, so this scan accepts either of two
                        // cases. The first is an active card owned by 1, named cardNames[503],
                        // with ppla 2 or 5. The second is an active card owned by 0 whose
                        // abuelos is that name, with popo 6 or 5. This scan runs
                        // after the first one, so state 2 overrides state 1 when both match.
                        for (i in 0 until 20) {
                            if (duel.cadena[i] < 60 && duel.ccadena[i] == 1 && duel.zoneActive[i] == 1
                                && duel.players[duel.cadena[i]].equals(duel.cardNames[503])
                                && (duel.ppla[duel.cadena[i]] == 2 || duel.ppla[duel.cadena[i]] == 5) || duel.cadena[i]
                                < 60 && duel.ccadena[i] == 0 && duel.zoneActive[i] == 1
                                && duel.abuelos[duel.cadena[i]].equals(duel.cardNames[503])
                                && (duel.popo[duel.cadena[i]] == 6 || duel.popo[duel.cadena[i]] == 5)) {
                                card503State = 2
                                break
                            }
                        }
                        // State 1: the first player card in ppla 1 named cardNames[503] is moved.
                        // players is scanned over its full size, skipping null or empty names.
                        if (duel.activa == 503 && card503State == 1) {
                            for (i in 0 until duel.players.size) {
                                if (duel.players[i] != null && !duel.players[i].equals("") && duel.ppla[i] == 1
                                    && duel.players[i].equals(duel.cardNames[503])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // State 2 adds three tokens, one per touch, with slotsA2[1] as the step: 0
                        // adds cardNames[500] and sets 1, 1 adds 501 and sets 2, 2 adds 502, sets
                        // 60 and finishes the effect. Any other value adds nothing but still
                        // closes the dialog.
                        if (duel.activa == 503 && card503State == 2) {
                            if (duel.slotsA2[1] == 0) {
                                duel.addToken(0, duel.cardNames[500])
                                duel.slotsA2[1] = 1
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 1) {
                                duel.addToken(0, duel.cardNames[501])
                                duel.slotsA2[1] = 2
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 2) {
                                duel.addToken(0, duel.cardNames[502])
                                duel.slotsA2[1] = 60
                                duel.finishEffect(duel.activa)
                                duel.slotsA2[0] = 60
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.setEffectState(0)
                        }
                        // Effect 506 needs selectedOption 0 or 1. Option 0 moves the first card
                        // named cardNames[504] and option 1 the first named cardNames[505], both
                        // searched in ppla 0 or 1. The effect then ends through cancelEffect.
                        if (duel.activa == 506 && duel.selectedOption > -1) {
                            for (i in 0 until duel.players.size) {
                                if (duel.players[i] != null && !duel.players[i].equals("")) {
                                    // The scan stops at the first card moved, whichever option
                                    // applies.
                                    if (duel.selectedOption == 0 && (duel.ppla[i] == 0 || duel.ppla[i] == 1)) {
                                        println("entro carta duel!!.opcion 0")
                                        if (duel.players[i].equals(duel.cardNames[504])) {
                                            println("entro carta 504")
                                            duel.moveCard(i, 0, 0)
                                            break
                                        }
                                    }
                                    // Only option 1 flags the moved card in movedFlags and queues
                                    // message 54; option 0 only moves it.
                                    if (duel.selectedOption == 1 && (duel.ppla[i] == 0 || duel.ppla[i] == 1)) {
                                        println("entro carta duel!!.opcion 1")
                                        if (duel.players[i].equals(duel.cardNames[505])) {
                                            println("entro carta 505")
                                            duel.moveCard(i, 0, 0)
                                            duel.movedFlags[i] = 1
                                            buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                            break
                                        }
                                    }
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 640 and 641 move the first player card in ppla 1 with the effect's name,
                        // without movedFlags or a message.
                        if (duel.activa == 640 || duel.activa == 641) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 1 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 0, 0)
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 650 passes 0 to chooseOption, like 374 and 375.
                        if (duel.activa == 650) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // 651 and 652 move the card index held in slotsA2[0] directly, so it must
                        // hold a valid card index when this option is touched. The slot is reset
                        // to 60 afterwards.
                        if (duel.activa == 651) {
                            duel.moveCard(duel.slotsA2[0], 0, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        if (duel.activa == 652) {
                            duel.moveCard(duel.slotsA2[0], 0, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // 589, 707 and 708 have no first-option action above, so pendingChoice
                        // stays set for them and the dialog keeps waiting for a choice.
                        if (duel.activa != 589 && duel.activa != 707 && duel.activa != 708) {
                            duel.pendingChoice = -1
                        }
                    }
                    // Second option of the effect dialog
                    if ((isInRange(
                            (duel.screenWidth * 0.7 - duel.roundCount2 * 0.12).toInt(),
                            (duel.roundCount2 * 0.03 + duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.7).toInt(),
                            (duel.screenWidth * 0.16 + (duel.roundCount2 * 0.03 + duel.roundCount2 * 0.35)).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.4 - duel.roundCount2 * 0.2).toInt(),
                            (duel.roundCount2 * 0.025 + duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.4).toInt(),
                            (duel.screenWidth * 0.07 + (duel.roundCount2 * 0.025 + duel.roundCount2 * 0.35)).toInt()
                        ) && duel.difficulty == 1)
                    ) {
                        // The second option mirrors the first. Where the first passes 0 to
                        // moveCard, addToken and resolveEffect, this one passes 7; setSummonMode
                        // gets 7 instead of 0, and chooseOption gets 1 instead of 0. Its rectangle
                        // mixes both axes. With difficulty 0, screenWidth 1080 and roundCount2 1920:
                        // left = 756 - 230.4 → 525, top = 57.6 + 672 → 729, right = 756, bottom =
                        // 172.8 + 729.6 → 902. toInt is applied once to each whole sum.
                        if (duel.activa == 58) {
                            for (i in 0 until 15) {
                                if (duel.pplaf[i] == 0 && duel.mideckfs[i].equals(duel.lm[duel.l])) {
                                    duel.fusion = i
                                    duel.setSummonMode(7)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.activa == 384) {
                            for (i in 0 until 15) {
                                if (duel.pplaf[i] == 0 && duel.mideckfs[i].equals(duel.lm[duel.l])) {
                                    duel.fusion = i
                                    duel.setSummonMode(7)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        // 117's second option calls applyEffectRight, the counterpart of the first
                        // option's applyEffectLeft.
                        if (duel.activa == 117) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectRight()
                            duel.setEffectState(0)
                        }
                        // 589 has only this second-option action, applyEffectRight.
                        if (duel.activa == 589) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectRight()
                            duel.setEffectState(0)
                        }
                        // Same zone scan as the first option, but the card is moved with 7 as
                        // moveCard's second argument.
                        if (duel.activa == 669 || duel.activa == 670 || duel.activa == 671 || duel.activa == 672) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.cadena[zone] < 60 && duel.zoneActive[zone] == 1 && duel.ccadena[zone] == 1
                                    && duel.players[duel.cadena[zone]] == duel.cardNames[duel.activa]) {
                                    duel.moveCard(duel.cadena[zone], 7, 0)
                                    duel.movedFlags[duel.cadena[zone]] = 1
                                    buildMessage(54, duel.cadena[zone], 0, 0, 0, 7, duel.cadena[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.setEffectState(0)
                        }
                        if (duel.activa == 673) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.cadena[zone] < 60 && duel.zoneActive[zone] == 1 && duel.ccadena[zone] == 1
                                    && duel.players[duel.cadena[zone]] == duel.cardNames[duel.activa]) {
                                    duel.moveCard(duel.cadena[zone], 7, 0)
                                    duel.movedFlags[duel.cadena[zone]] = 1
                                    buildMessage(54, duel.cadena[zone], 0, 0, 0, 7, duel.cadena[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.setEffectState(0)
                        }
                        // 675's second option takes the same steps as the first, with 7 passed to
                        // moveCard.
                        if (duel.activa == 675) {
                            if (duel.slotsA2[1] < 60) {
                                duel.moveCard(duel.slotsA2[1], 7, 0)
                            } else if (duel.slotsA2[0] < 60) {
                                duel.moveCard(duel.slotsA2[0], 7, 0)
                            }
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            var dragonFound = 0
                            for (i in 0 until 60) {
                                if (duel.mostrardetalle(0, duel.players[i]) == "Dragon" && duel.ppla[i] == 1) {
                                    dragonFound = 1
                                    break
                                }
                            }
                            if (dragonFound != 0 && (duel.slotsA2[0] >= 60 || duel.slotsA2[1] >= 60)) {
                                if (dragonFound > 0) {
                                    duel.continueEffect(0)
                                }
                            } else {
                                duel.cancelEffect(duel.activa)
                                duel.slotsA2[0] = 60
                                duel.slotsA2[1] = 60
                            }
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // The same ten resolveEffect calls as the first option, with 7 as the
                        // second argument; each runs on Dispatchers.Default.
                        if (duel.activa == 435) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(435, 7)
                            }
                        }
                        if (duel.activa == 437) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(437, 7)
                            }
                        }
                        if (duel.activa == 541) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(541, 7)
                            }
                        }
                        if (duel.activa == 543) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(543, 7)
                            }
                        }
                        if (duel.activa == 545) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(545, 7)
                            }
                        }
                        if (duel.activa == 547) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(547, 7)
                            }
                        }
                        if (duel.activa == 549) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(549, 7)
                            }
                        }
                        if (duel.activa == 553) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(553, 7)
                            }
                        }
                        if (duel.activa == 555) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(555, 7)
                            }
                        }
                        if (duel.activa == 608) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(608, 7)
                            }
                        }
                        if (duel.activa == 374) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        if (duel.activa == 375) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // Same search as the first option's 491–493 branch, with 7 passed to
                        // moveCard.
                        if (duel.activa == 491 || duel.activa == 492 || duel.activa == 493) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 1 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.activa == 527 || duel.activa == 528) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 0 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 1: card 503 is in the hand, 2: card 503 is on the field
                        var card503State = 0
                        // card503State is worked out again for this option with the same two
                        // scans, so the second scan's state 2 again overrides state 1.
                        for (i in 0 until 20) {
                            if (duel.cadena[i] < 60 && duel.ccadena[i] == 1 && duel.zoneActive[i] == 1
                                && duel.players[duel.cadena[i]].equals(duel.cardNames[503]) && duel.ppla[duel.cadena[i]] == 1) {
                                card503State = 1
                                break
                            }
                        }
                        for (i in 0 until 20) {
                            if (duel.cadena[i] < 60 && duel.ccadena[i] == 1 && duel.zoneActive[i] == 1
                                && duel.players[duel.cadena[i]].equals(duel.cardNames[503])
                                && (duel.ppla[duel.cadena[i]] == 2 || duel.ppla[duel.cadena[i]] == 5) || duel.cadena[i]
                                < 60 && duel.ccadena[i] == 0 && duel.zoneActive[i] == 1
                                && duel.abuelos[duel.cadena[i]].equals(duel.cardNames[503])
                                && (duel.popo[duel.cadena[i]] == 6 || duel.popo[duel.cadena[i]] == 5)) {
                                card503State = 2
                                break
                            }
                        }
                        if (duel.activa == 503 && card503State == 1) {
                            for (i in 0 until duel.players.size) {
                                if (duel.players[i] != null && !duel.players[i].equals("") && duel.ppla[i] == 1
                                    && duel.players[i].equals(duel.cardNames[503])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // The token steps are the same as the first option's, with 7 passed to
                        // addToken.
                        if (duel.activa == 503 && card503State == 2) {
                            if (duel.slotsA2[1] == 0) {
                                duel.addToken(7, duel.cardNames[500])
                                duel.slotsA2[1] = 1
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 1) {
                                duel.addToken(7, duel.cardNames[501])
                                duel.slotsA2[1] = 2
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 2) {
                                duel.addToken(7, duel.cardNames[502])
                                duel.slotsA2[1] = 60
                                duel.finishEffect(duel.activa)
                                duel.slotsA2[0] = 60
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.setEffectState(0)
                        }
                        // Effect 506's second option runs the same search by selectedOption,
                        // moving with 7.
                        if (duel.activa == 506 && duel.selectedOption > -1) {
                            for (i in 0 until duel.players.size) {
                                if (duel.players[i] != null && !duel.players[i].equals("")) {
                                    if (duel.selectedOption == 0 && (duel.ppla[i] == 0 || duel.ppla[i] == 1)) {
                                        println("entro carta duel!!.opcion 0")
                                        if (duel.players[i].equals(duel.cardNames[504])) {
                                            println("entro carta 504")
                                            duel.moveCard(i, 7, 0)
                                            break
                                        }
                                    }
                                    if (duel.selectedOption == 1 && (duel.ppla[i] == 0 || duel.ppla[i] == 1)) {
                                        println("entro carta duel!!.opcion 1")
                                        if (duel.players[i].equals(duel.cardNames[505])) {
                                            println("entro carta 505")
                                            duel.moveCard(i, 7, 0)
                                            duel.movedFlags[i] = 1
                                            buildMessage(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                            break
                                        }
                                    }
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 640 and 641 move with 7, again without movedFlags or a message.
                        if (duel.activa == 640 || duel.activa == 641) {
                            for (i in 0 until 60) {
                                if (duel.ppla[i] == 1 && duel.players[i].equals(duel.cardNames[duel.activa])) {
                                    duel.moveCard(i, 7, 0)
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.activa == 650) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // 707 and 708 act only here, passing 1 to chooseOption.
                        if (duel.activa == 707) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        if (duel.activa == 708) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // 651 and 652 move slotsA2[0] with 7, then cancel the effect and reset the
                        // slot to 60.
                        if (duel.activa == 651) {
                            duel.moveCard(duel.slotsA2[0], 7, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        if (duel.activa == 652) {
                            duel.moveCard(duel.slotsA2[0], 7, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.activa)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.pendingChoice = -1
                        }
                        // After the second option, every effect except 450 and 588 closes the
                        // dialog's touch areas.
                        if (duel.activa != 450 && duel.activa != 588) {
                            duel.pendingChoice = -1
                        }
                    }
                    // Cancel button of the effect dialog
                    if (((isInRange(
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.625).toInt()
                        ) && duel.difficulty == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.575).toInt(),
                            (duel.screenWidth * 0.45).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.difficulty == 1)) && duel.activa != 374 && duel.activa != 375 && duel.activa != 503
                        && duel.activa != 506 && duel.activa != 527 && duel.activa != 528 && duel.activa != 491
                        && duel.activa != 492 && duel.activa != 493 && duel.activa != 435 && duel.activa != 437
                        && duel.activa != 541 && duel.activa != 543 && duel.activa != 545 && duel.activa != 547
                        && duel.activa != 549 && duel.activa != 553 && duel.activa != 555 && duel.activa != 608
                        && duel.activa != 640 && duel.activa != 641 && duel.activa != 650 && duel.activa != 651
                        && duel.activa != 652 && duel.activa != 675 && duel.activa != 707 && duel.activa != 708
                    ) {
                        duel.setActiveEffect(-1)
                        duel.setEffectPanel(0)
                    }
                }
                // With subsel 2 and no effect, only the side switch and the back area respond.
                // The switch works only at tili 0 or 4.
                if (duel.subsel == 2 && duel.activa == 0) {
                    // Switch bounds: x 0.3825–0.6225 with difficulty 1, x 0.5–0.99 otherwise,
                    // always y 0.1–0.2.
                    val switchLeft: Double
                    val switchRight: Double
                    if (duel.difficulty == 1) {
                        switchLeft = 0.3825
                        switchRight = 0.6225
                    } else {
                        switchRight = 0.99
                        switchLeft = 0.5
                    }
                    if (isInRange(
                            (duel.screenWidth * switchLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * switchRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        ) && (duel.tili == 0 || duel.tili == 4)
                    ) {
                        // The browsed side dot 0 (the player's piles) switches to 1 and 1 to 0, each
                        // after resetting the turn counter and l (phaseCode).
                        if (duel.dot == 0) {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setCardGroupIds(1)
                        } else {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setCardGroupIds(0)
                        }
                        // llenarpilas receives the pile tili as its first argument, and 2 for side 0 or 0
                        // for side 1 as its second. dot is read again after setCardGroupIds, so
                        // these lines see the new side.
                        if (duel.dot == 0 && duel.tili == 0) duel.llenarpilas(0, 2)
                        else if (duel.dot == 1 && duel.tili == 0) duel.llenarpilas(0, 0)

                        if (duel.dot == 0 && duel.tili == 4) duel.llenarpilas(4, 2)
                        else if (duel.dot == 1 && duel.tili == 4) duel.llenarpilas(4, 0)

                        // redraw runs after the piles are refilled, so it shows the new side's
                        // piles.
                        duel.redraw(0, 0, 0)
                    }
                    // backRight is 0.2 of the width with difficulty 1, and 0.3 otherwise.
                    val backRight = if (duel.difficulty == 1) 0.2 else 0.3
                    // refreshScreen and considerReverting run 500 ms later on Dispatchers.Default.
                    if (isInRange(
                            (duel.screenWidth * 0.0).toInt(), (duel.roundCount2 * 0.0).toInt(),
                            (duel.screenWidth * backRight).toInt(), (duel.roundCount2 * 0.15).toInt()
                        )
                    ) {
                        (CoroutineScope(Dispatchers.Default)).launch {
                            delay(500)

                            duel.refreshScreen()
                            duel.considerReverting()
                        }
                    }
                }
                // With effect 117 and no pending choice, the side switch toggles dot without
                // refilling piles, then returns.
                if (duel.subsel == 2 && duel.activa == 117 && duel.pendingChoice == -1) {
                    val switchLeft: Double
                    val switchRight: Double
                    // Here the switch spans x 0.25–0.49 with difficulty 1, and has no tili
                    // condition.
                    if (duel.difficulty == 1) {
                        switchLeft = 0.25
                        switchRight = 0.49
                    } else {
                        switchRight = 0.99
                        switchLeft = 0.5
                    }
                    if (isInRange(
                            (duel.screenWidth * switchLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * switchRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        )
                    ) {
                        if (duel.dot == 0) {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setCardGroupIds(1)
                        } else {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setCardGroupIds(0)
                        }
                        duel.redraw(0, 0, 0)
                        return
                    }
                }
            } else if (duel.screenId == 5) {
                // Closing this screen resets slotsA2 to -1, saves with saveGame(22) and then
                // saveGame(0), and sets battleCount to 1. With reviewMode non-zero, countD7b is
                // zeroed and saved again before returning.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.slotsA2[0] = -1
                    duel.slotsA2[1] = -1
                    duel.slotsA2[2] = -1
                    duel.screenId = 0
                    duel.counterR5 = 0
                    duel.slotsS5 = 0
                    duel.startBackgroundTask(1, "sele4")
                    duel.startBackgroundTask(1, "detallecarta")
                    duel.startBackgroundTask(1, "cartel")
                    duel.rrm = 0
                    duel.iniciarm(0, 0)
                    duel.mostrarp()
                    duel.saveGame(22)
                    duel.saveGame(0)
                    duel.battleCount = 1
                    if (duel.reviewMode != 0) {
                        duel.countD7b = 0
                        duel.saveGame(0)
                        return
                    }
                }
            } else if (duel.screenId == 6) {
                // Previous page, as on screen 1 but without the activeSession check.
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ) && duel.getTurnIndex2() > 0
                ) {
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if (isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )
                ) {
                    var cr = 0
                    for (i in 0..duel.lista.size - 1) {
                        if (duel.lista[i].equals("") == false) cr = cr + 1
                    }
                    // The next page counts only non-empty lista entries, as on screen 1. Example:
                    // 15 filled entries allow a move from 0 to 10 and no further.
                    if (duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                // Same two-row grid as screen 1, offsets 0 to 9, each cell acting only on a
                // non-empty lista entry.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2()].equals("") == false) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 1].equals("") == false) {
                        GameHelpers.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 2].equals("") == false) {
                        GameHelpers.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 3].equals("") == false) {
                        GameHelpers.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 4].equals("") == false) {
                        GameHelpers.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2() + 5].equals("") == false) {
                        GameHelpers.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 6].equals("") == false) {
                        GameHelpers.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 7].equals("") == false) {
                        GameHelpers.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 8].equals("") == false) {
                        GameHelpers.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 9].equals("") == false) {
                        GameHelpers.t(9, duel)
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        0,
                        duel.screenWidth, (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    // The OK button: the side deck is checked and the next round's play order
                    // (step9) runs on the UI thread.
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.setGuest(0)
                        withContext(Dispatchers.Main) { duel.step9(duel.handler) }
                    }
                }
                // Mode 4 is posted to the UI thread, and the method returns without waiting.
                if (isInRange(
                        (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.0).toInt(),
                        (duel.screenWidth * 0.72).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.runOnUiThread(DialogActionRunnable(this, 4))
                    return
                }
            } else if (duel.screenId == 9) {
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ) && duel.getTurnIndex2() > 0
                ) {
                    // Previous page, as on screen 1 but without the activeSession check.
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if (isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )
                ) {
                    // Here cr is lista's full size, filled or not, so pages go up to size minus
                    // 10. Example: a lista of 100 entries allows pages up to index 90.
                    var cr = 0
                    for (i in 0..duel.lista.size - 1) {
                        cr = cr + 1
                    }
                    if (duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                // These cells test the page index plus the offset against cardListSize rather than
                // lista's text. Example: cardListSize 13 and page index 10 enable offsets 0 to 2
                // only.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.getTurnIndex2() < duel.cardListSize) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.getTurnIndex2() + 1 < duel.cardListSize) {
                        GameHelpers.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.getTurnIndex2() + 2 < duel.cardListSize) {
                        GameHelpers.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.getTurnIndex2() + 3 < duel.cardListSize) {
                        GameHelpers.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.7).toInt() && duel.getTurnIndex2() + 4 < duel.cardListSize) {
                        GameHelpers.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.getTurnIndex2() + 5 < duel.cardListSize) {
                        GameHelpers.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.getTurnIndex2() + 6 < duel.cardListSize) {
                        GameHelpers.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.getTurnIndex2() + 7 < duel.cardListSize) {
                        GameHelpers.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.getTurnIndex2() + 8 < duel.cardListSize) {
                        GameHelpers.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.7).toInt() && duel.getTurnIndex2() + 9 < duel.cardListSize) {
                        GameHelpers.t(9, duel)
                    }
                }
                // Close button: hides lay3 on the UI thread, returns to screenId 0 with the page
                // reset, saves and shows an ad, then returns.
                if (isInRange(
                        (duel.screenWidth * 0.44).toInt(), (duel.roundCount2 * 0.64).toInt(),
                        (duel.screenWidth * 0.56).toInt(), (duel.roundCount2 * 0.7).toInt()
                    )
                ) {
                    duel.runOnUiThread { duel.lay3?.visibility = View.GONE }
                    duel.startBackgroundTask(1, "carteld")
                    duel.screenId = 0
                    duel.phaseCode = 0
                    duel.setSelectedIndex2(0)
                    duel.saveGame(0)
                    duel.duelFragment3.showRandomAd()
                    return
                }
            } else if (duel.screenId == 10) {
                // The ten daily cards fill both rows, so these cells act without checking lista or
                // a size.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * .25).toInt() && duel.maxMana >= (duel.screenWidth * .10).toInt()) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * .40).toInt() && duel.maxMana >= (duel.screenWidth * .25).toInt()) {
                        GameHelpers.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .55).toInt() && duel.maxMana >= (duel.screenWidth * .40).toInt()) {
                        GameHelpers.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .70).toInt() && duel.maxMana >= (duel.screenWidth * .55).toInt()) {
                        GameHelpers.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .85).toInt() && duel.maxMana >= (duel.screenWidth * .70).toInt()) {
                        GameHelpers.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * .25).toInt() && duel.maxMana >= (duel.screenWidth * .10).toInt()) {
                        GameHelpers.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .40).toInt() && duel.maxMana >= (duel.screenWidth * .25).toInt()) {
                        GameHelpers.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .55).toInt() && duel.maxMana >= (duel.screenWidth * .40).toInt()) {
                        GameHelpers.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .70).toInt() && duel.maxMana >= (duel.screenWidth * .55).toInt()) {
                        GameHelpers.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .85).toInt() && duel.maxMana >= (duel.screenWidth * .70).toInt()) {
                        GameHelpers.t(9, duel)
                    }
                }

                // Back corner, x 0–0.12 and y 0–0.06 of the screen.
                if (isInRange(0,
                        0,
                        (duel.screenWidth * .120).toInt(), (duel.roundCount2 * .060).toInt()
                    )
                ) {
                    // Same steps as the close button of screen 9, without the return.
                    duel.runOnUiThread { duel.lay3?.visibility = View.GONE }
                    duel.startBackgroundTask(1, "carteld")
                    duel.screenId = 0


                    duel.phaseCode = 0
                    duel.setSelectedIndex2(0)
                    duel.saveGame(0)
                    duel.duelFragment3.showRandomAd()
                }
                if (isInRange(
                        (duel.screenWidth * 0.400).toInt(), (duel.roundCount2 * 0.640).toInt(),
                        (duel.screenWidth * 0.600).toInt(), (duel.roundCount2 * 0.720).toInt()
                    )
                ) {
                    // dailyCards[l] must be a valid index into zoneLevels and
                    // diamondValues. Only levels 0–2 can be raised; at 3 the "3 copies" message is
                    // shown.
                    if (duel.zoneLevels[duel.dailyCards[duel.l]] < 3) {
                        // With enough diamonds, diamonds become diamonds minus the card's
                        // diamondValues, and the card's level rises by one. For example, diamonds 5
                        // and a cost of 3 pass 2, and level 1 becomes 2. With too few diamonds,
                        // the message is shown and nothing changes.
                        if (duel.diamonds >= duel.diamondValues[duel.dailyCards[duel.l]]) {
                            duel.diamonds = (duel.diamonds - duel.diamondValues[duel.dailyCards[duel.l]])
                            duel.zoneLevels[duel.dailyCards[duel.l]] = duel.zoneLevels[duel.dailyCards[duel.l]] + 1
                            duel.saveGame(3)
                            duel.saveGame(0)
                            // slotsA2[0] keeps the bought card's index for screen 5, whose close
                            // area clears it again.
                            duel.slotsA2[0] = duel.dailyCards[duel.l]
                            duel.slotsA2[1] = -1
                            duel.slotsA2[2] = -1
                            duel.saveGame(6)
                            duel.adRequest?.j()
                            duel.startBackgroundTask(1, "carteld")

                            // screenId 5 is set after the saves. saveGame 40 and 41 and
                            // battleCount 1 follow, and syncDiamonds runs last before the return.
                            duel.screenId = 5
                            duel.saveGame(40)
                            duel.saveGame(41)
                            duel.battleCount = 1
                            duel.syncDiamonds()
                            return
                        }
                        // Each message returns right after it is shown, so only one language's
                        // text appears.
                        if (duel.getLanguage("Español") == "Español") {
                            duel.dudial.cartelesvarios2("No tienes Diamantes suficientes para ganar esta carta pero si activas los permisos de ubicacion precisa en BrivoLor ganaras 1 Diamante x dia !", duel).show()
                            return
                        }
                        if (duel.getLanguage("Español") == "Portugues") {
                            duel.dudial.cartelesvarios2("Você não tem Diamantes suficientes para ganhar esta carta, mas se ativar as permissões de localização precisa no BrivoLor, você ganhará 1 Diamante por dia !", duel).show()
                            return
                        }
                        duel.dudial.cartelesvarios2("You don't have enough Diamonds to win this card but if you activate precise location permissions in BrivoLor you will earn 1 Diamond per day !", duel).show()
                        return
                    }
                    if (duel.getLanguage("Español") == "Español") {
                        duel.dudial.cartelesvarios2("Ya tiene 3 copias de la misma carta !", duel).show()
                        return
                    }
                    if (duel.getLanguage("Español") == "Portugues") {
                        duel.dudial.cartelesvarios2("Você já tem 3 cópias do mesmo cartão !", duel).show()
                        return
                    }
                    duel.dudial.cartelesvarios2("You already have 3 copies of the same card !", duel).show()
                    return
                }
            } else if (duel.screenId == 7) {
                // This mode reuses the arrows of the screenId 2 list with the same bounds, but
                // the right arrow's band is taller here: y 0.35–0.55.
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.4).toInt(),
                        (duel.screenWidth * 0.2).toInt(), (duel.roundCount2 * 0.5).toInt()
                    ) && duel.l > 0
                ) {
                    duel.phaseCode = duel.l - 1
                }
                if ((isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        duel.screenWidth,
                        (duel.roundCount2 * 0.55).toInt()
                    ))
                    && ((duel.l + 1 < 23 && duel.listMode == 0) || (duel.l + 1 < 5 && duel.listMode == 1))
                ) {
                    duel.phaseCode = duel.l + 1
                }

                // setGuest(1) runs on Dispatchers.Default, after handleTouch returns; then the
                // level's checks and the play order of the tournament's first round (step10, the
                // twin of the level screen's step0) run on the UI thread.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.8).toInt(),
                        (duel.screenWidth * 0.6).toInt(),
                        duel.roundCount2
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.setGuest(1)
                        withContext(Dispatchers.Main) { duel.step10() }
                    }
                }
                // Back area: shows an ad, returns to screenId 0 with phaseCode 0, and saves.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    duel.duelFragment3.showRandomAd()
                    duel.screenId = 0
                    duel.phaseCode = 0
                    duel.saveGame(0)
                }
            }
        }
    }

    // Counts Maquina and field-based bonuses for each card slot and resolves trap cards in the chain.

    fun applyMaquinaBonus(index: Int, side: Int) {
        // Writes column 64 of the slot's row when its linked card is named stringTable[442],
        // counting Maquina-type cards in state 2 or 6 on both sides.
        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[442]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[442]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[442]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[442]) {
                    maquina = true
                }
            }
            if (maquina) {
                // Four pools are scanned: ppla with playerFlags and playerNames, playerLaneFlags
                // with slotCountsB and midDeckNames, popo with slotCounts and ancestorNames, popof
                // with opponentLaneCounts and deckFiles. A card counts only when its flag or count
                // entry is 0 and mostrardetalle(0, name) returns Maquina.
                var countMaquinas2 = 0
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                // One is taken off a non-zero count before storing, and 0 stays 0. Example: three
                // matches with opponentSide 1 store 2; no match stores 0.
                if (side == 1) {
                    if (countMaquinas2 > 0) {
                        countMaquinas2--
                    }
                    duel.boardGrid[index][64] = duel.opponentSide * countMaquinas2
                }
                if (side == 0) {
                    if (countMaquinas2 > 0) {
                        countMaquinas2--
                    }
                    duel.opponentEquip[index][64] = duel.opponentSide * countMaquinas2
                }
            }
        }
        if ((duel.stringTable[442] == "Nada")) {
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        duel.mostrardetalle(0, duel.ancestorNames[iter6])
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        duel.mostrardetalle(0, duel.deckFiles[iter6])
                    }
                }
            }
            duel.opponentSide
        }
    }

    /**
     * Writes column 33 when the slot's card is named stringTable[149]. When name is that same
     * string, it returns 100 per counted Maquina, times opponentSide.
     */
    fun countMaquinaBonus(index: Int, side: Int, name: String): Int {
        var countMaquinas = 0

        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[149]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[149]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[149]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[149]) {
                    maquina = true
                }
            }
            if (maquina) {
                // count maquinas
                var countMaquinas2 = 0
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }

                // Unlike applyMaquinaBonus, nothing is subtracted before the count is stored.
                if (side == 1) {
                    duel.boardGrid[index][33] = duel.opponentSide*countMaquinas2
                }
                if (side == 0) {
                    duel.opponentEquip[index][33] = duel.opponentSide*countMaquinas2
                }
                countMaquinas = countMaquinas2
            }
        }

        // field
        if ((name == duel.stringTable[149])) {
            // count maquinas
            var countMaquinas2 = countMaquinas
            // countMaquinas2 starts from the slot branch's count (0 if that branch did not run)
            // and adds the opponent's two pools again. Example: a slot match with two own and two
            // opponent machines gives 4, plus 2 here makes 6, returning 600 times opponentSide.
            // Without the slot match, only the opponent's 2 count, returning 200 times
            // opponentSide.
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        if (duel.mostrardetalle(0, duel.ancestorNames[iter6]) == "Maquina") countMaquinas2++
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        if (duel.mostrardetalle(0, duel.deckFiles[iter6]) == "Maquina") countMaquinas2++
                    }
                }
            }
            return duel.opponentSide*(countMaquinas2 * 100)
        }
        return 0
    }

    /**
     * Same as applyMaquinaBonus, with stringTable[443] and column 65, including the one taken off
     * a non-zero count.
     */
    fun applyMaquinaBonusAlt(index: Int, side: Int) {
        if (index < 60) {
            var maquina = false

            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[443]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[443]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[443]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[443]) {
                    maquina = true
                }
            }

            // calculate bonus
            if (maquina) {
                // count maquinas
                var countMaquinas2 = 0
                for (iter6 in duel.ppla.indices) {
                    if (duel.ppla[iter6] == 2 || duel.ppla[iter6] == 6) {
                        if (duel.playerFlags[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.playerNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.playerLaneFlags.indices) {
                    if (duel.playerLaneFlags[iter6] == 2 || duel.playerLaneFlags[iter6] == 6) {
                        if (duel.slotCountsB[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.midDeckNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popo.indices) {
                    if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                        if (duel.slotCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.ancestorNames[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }
                for (iter6 in duel.popof.indices) {
                    if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                        if (duel.opponentLaneCounts[iter6] == 0) {
                            if (duel.mostrardetalle(0, duel.deckFiles[iter6]) == "Maquina") {
                                countMaquinas2++
                            }
                        }
                    }
                }

                if (side == 1) {
                    if(countMaquinas2>0) countMaquinas2 -= 1
                    duel.boardGrid[index][65] = duel.opponentSide*countMaquinas2
                }

                if (side == 0) {
                    if(countMaquinas2>0) countMaquinas2 -= 1
                    duel.opponentEquip[index][65] = duel.opponentSide*countMaquinas2
                }
            }
        }

        // bonus field
        if ((duel.stringTable[443] == "Nada")) {
            for (iter6 in duel.popo.indices) {
                if (duel.popo[iter6] == 2 || duel.popo[iter6] == 6) {
                    if (duel.slotCounts[iter6] == 0) {
                        duel.mostrardetalle(0, duel.ancestorNames[iter6])
                    }
                }
            }
            for (iter6 in duel.popof.indices) {
                if (duel.popof[iter6] == 2 || duel.popof[iter6] == 6) {
                    if (duel.opponentLaneCounts[iter6] == 0) {
                        duel.mostrardetalle(0, duel.deckFiles[iter6])
                    }
                }
            }
            duel.opponentSide
        }
    }

    /**
     * Writes column 84 when the slot's card is named stringTable[657], with the number of state-1
     * cards on the slot's own side over indexes 0 to 59.
     */
    fun applyMonsterTypeBonus(index: Int, side: Int) {
        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[657]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[657]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[657]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[657]) {
                    maquina = true
                }
            }
            if (maquina) {
                var countMaquinas2 = 0
                if (side == 1) {
                    // count monsters
                    for (iter6 in 0..59) {
                        if (duel.ppla[iter6] == 1) countMaquinas2++
                    }
                    // Example: five ppla entries equal to 1 and opponentSide 1 store 5.
                    duel.boardGrid[index][84] = duel.opponentSide*countMaquinas2
                }
                if (side == 0) {
                    // count monsters
                    for (iter6 in 0..59) {
                        if (duel.popo[iter6] == 1) countMaquinas2++
                    }
                    duel.opponentEquip[index][84] = duel.opponentSide*countMaquinas2
                }
            }
        }

        // field
        if ((duel.stringTable[657] == "Nada")) {
            for (iter6 in 0..59) {
                duel.popo[iter6]
            }
            duel.opponentSide
        }
    }

    /**
     * Writes column 83 when the slot's card is named stringTable[619]. Each count is at most 2,
     * one for a hit in the main arrays and one for a hit in the lane arrays, because every loop
     * breaks at its first hit.
     */
    fun applyFieldCountBonus(index: Int, side: Int) {
        var slotsPlayer = 0
        var slotsOpponent = 0
        var p1 = false
        var p2 = false

        if (index < 60) {
            var maquina = false
            if (side == 1 && duel.mioValues[index] < 60) {
                if (duel.fieldSpecs[index] == 1 && duel.playerNames[duel.mioValues[index]] == duel.stringTable[619]) {
                    maquina = true
                }
                if (duel.fieldSpecs[index] == 0 && duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[619]) {
                    maquina = true
                }
            }
            if (side == 0 && duel.ca1opo[index] < 60) {
                if (duel.classes[index] == 1 && duel.ancestorNames[duel.ca1opo[index]] == duel.stringTable[619]) {
                    maquina = true
                }
                if (duel.classes[index] == 0 && duel.playerNames[duel.ca1opo[index]] == duel.stringTable[619]) {
                    maquina = true
                }
            }
            if (maquina) {
                // count slots P
                for (iterSlots in duel.ppla.indices) {
                    if (duel.ppla[iterSlots] == 2 || duel.popo[iterSlots] == 6) {
                        p1 = true
                        slotsPlayer++
                        break
                    }
                }
                for (iterSlots in duel.playerLaneFlags.indices) {
                    // A lane entry with popof 6 counts only when the main loop found nothing (p1
                    // false), while playerLaneFlags 2 always counts. Example: one ppla 2 card and
                    // a popof 6 lane give slotsPlayer 1, not 2.
                    if (duel.playerLaneFlags[iterSlots] == 2 || (duel.popof[iterSlots] == 6 && !p1)) {
                        slotsPlayer++
                        break
                    }
                }
                // count slots O
                for (iterSlots in duel.ppla.indices) {
                    if (duel.popo[iterSlots] == 2 || duel.ppla[iterSlots] == 6) {
                        p2 = true
                        slotsOpponent++
                        break
                    }
                }
                for (iterSlots in duel.playerLaneFlags.indices) {
                    if (duel.popof[iterSlots] == 2 || (duel.playerLaneFlags[iterSlots] == 6 && !p2)) {
                        slotsOpponent++
                        break
                    }
                }
                // Side 1 stores the opponent-side count and side 0 the player-side count.
                if (side == 1) duel.boardGrid[index][83] = duel.opponentSide*slotsOpponent
                if (side == 0) duel.opponentEquip[index][83] = duel.opponentSide*slotsPlayer
            }
        }

        // field
        if ((duel.stringTable[619] == "Nada")) {
            // count slots P
            for (iterSlots in duel.ppla.indices) {
                if (duel.ppla[iterSlots] == 2 || duel.popo[iterSlots] == 6) {
                    p1 = true
                    slotsPlayer++
                    break
                }
            }
            for (iterSlots in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[iterSlots] == 2 || (duel.popof[iterSlots] == 6 && !p1)) {
                    slotsPlayer++
                    break
                }
            }

            // count slots O
            for (iterSlots in duel.ppla.indices) {
                if (duel.popo[iterSlots] == 2 || duel.ppla[iterSlots] == 6) {
                    p2 = true
                    slotsOpponent++
                    break
                }
            }
            for (iterSlots in duel.playerLaneFlags.indices) {
                if (duel.popof[iterSlots] == 2 || (duel.playerLaneFlags[iterSlots] == 6 && !p2)) {
                    slotsOpponent++
                    break
                }
            }
            if (side == 1) duel.opponentSide
            if (side == 0) duel.opponentSide
        }
    }

    /**
     * Runs only when counterL2 is 151. It lowers threshold by 1000, sends an lp1 message, resolves
     * the first trap found below the stringTable[151] card in the chain, then resets the board for
     * 151 whether or not a trap was found.
     */
    suspend fun resolveTrapCards() {
        if (duel.counterL2 != 151) {
            return
        }
        // countD5 is set to -1000 outright, while threshold is reduced by 1000. launchTask runs
        // before the 100 ms pause.
        duel.countD5 = -(1000).toInt()
        duel.threshold = (duel.threshold - 1000)
        duel.launchTask()
        delay(100)
        // Kind 19 builds lp1, then fieldB, then count padded to four digits. With fieldB 0 and
        // count 1000 the text is lp101000.
        buildMessage(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
        var continuar = 0
        // walk the chain from the top until the card for effect 151 is found, then resolve the next trap below it
        for (i in 19 downTo 0) {
            if (duel.cadena[i] < 60) {
                // Only playerNames is compared with stringTable[151] to start the search, and
                // chain entries of 60 or more are skipped.
                if (continuar == 0 && duel.playerNames[duel.cadena[i]] == duel.stringTable[151]) {
                    continuar = 1
                } else if (continuar == 1) {
                    // cardCodes[i] 1 reads the name from playerNames and passes 1 to
                    // computeResult; 0 reads ancestorNames and passes 0. A card counts as a trap
                    // when mostrardetalle(1, name) is Trampa.
                    if (duel.cardCodes[i] == 1 && duel.mostrardetalle(1, duel.playerNames[duel.cadena[i]]) == "Trampa") {
                        duel.camo = duel.playerNames[duel.cadena[i]]
                        duel.mmenn = 14
                        // Kind 26 sends sca with the zone as two digits, so zone 7 gives sca07.
                        // The zone is set to 60 after computeResult, and break stops at the first
                        // trap.
                        buildMessage(26, 0, 0, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        duel.computeResult(duel.cadena[i], 1)
                        duel.cadena[i] = 60
                        break
                    }
                    if (duel.cardCodes[i] == 0 && duel.mostrardetalle(1, duel.ancestorNames[duel.cadena[i]]) == "Trampa") {
                        duel.camo = duel.ancestorNames[duel.cadena[i]]
                        duel.mmenn = 14
                        buildMessage(26, 0, 0, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        duel.computeResult(duel.cadena[i], 0)
                        duel.cadena[i] = 60
                        break
                    }
                }
            }
        }

        duel.resetBoardState(151)
    }

    /**
     * This class keeps no counters of its own. Every tally goes into the arrays of the attached duel,
     * so anything holding the same BrivoLor sees the counts at once. The duel property must be assigned
     * before tallyResult runs, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    //Variables

    // Increments the counter of the matching card name in the row: boardGrid when result is 1, opponentEquip when result is 0
    fun tallyResult(index: Int, source: Int, row: Int, result: Int, column: Int) {
        // Only indices below 60 are tallied
        if (index < 60) {
            // source picks the name list (1 playerNames, 0 ancestorNames) and result picks the
            // grid. Each stringTable entry has a fixed column: 39 to 43 map to 0 to 4, 87 to 93 to
            // 11 to 17, 95 to 97 to 18 to 20, 131 to 21, and so on. The tests are independent, so
            // equal stringTable entries would raise more than one column.
            if (source == 1) {
                if (duel.playerNames[index] == duel.stringTable[39]){
                    if (result == 1){
                        duel.boardGrid[row][0] = duel.boardGrid[row][0] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][0] = duel.opponentEquip[row][0] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[40]){
                    if (result == 1){
                        duel.boardGrid[row][1] = duel.boardGrid[row][1] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][1] = duel.opponentEquip[row][1] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[41]){
                    if (result == 1){
                        duel.boardGrid[row][2] = duel.boardGrid[row][2] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][2] = duel.opponentEquip[row][2] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[42]){
                    if (result == 1){
                        duel.boardGrid[row][3] = duel.boardGrid[row][3] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][3] = duel.opponentEquip[row][3] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[43]){
                    if (result == 1){
                        duel.boardGrid[row][4] = duel.boardGrid[row][4] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][4] = duel.opponentEquip[row][4] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[87]){
                    if (result == 1){
                        duel.boardGrid[row][11] = duel.boardGrid[row][11] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][11] = duel.opponentEquip[row][11] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[88]){
                    if (result == 1){
                        duel.boardGrid[row][12] = duel.boardGrid[row][12] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][12] = duel.opponentEquip[row][12] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[89]){
                    if (result == 1){
                        duel.boardGrid[row][13] = duel.boardGrid[row][13] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][13] = duel.opponentEquip[row][13] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[90]){
                    if (result == 1){
                        duel.boardGrid[row][14] = duel.boardGrid[row][14] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][14] = duel.opponentEquip[row][14] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[91]){
                    if (result == 1){
                        duel.boardGrid[row][15] = duel.boardGrid[row][15] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][15] = duel.opponentEquip[row][15] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[92]){
                    if (result == 1){
                        duel.boardGrid[row][16] = duel.boardGrid[row][16] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][16] = duel.opponentEquip[row][16] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[93]){
                    if (result == 1){
                        duel.boardGrid[row][17] = duel.boardGrid[row][17] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][17] = duel.opponentEquip[row][17] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[95]){
                    if (result == 1){
                        duel.boardGrid[row][18] = duel.boardGrid[row][18] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][18] = duel.opponentEquip[row][18] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[96]){
                    if (result == 1){
                        duel.boardGrid[row][19] = duel.boardGrid[row][19] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][19] = duel.opponentEquip[row][19] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[97]){
                    if (result == 1){
                        duel.boardGrid[row][20] = duel.boardGrid[row][20] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][20] = duel.opponentEquip[row][20] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[131]){
                    if (result == 1){
                        duel.boardGrid[row][21] = duel.boardGrid[row][21] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][21] = duel.opponentEquip[row][21] + 1
                    }
                }
                // Only this name uses column: it adds to 23 + column, so column 2 raises column
                // 25, the same column stringTable[158] uses.
                if (duel.playerNames[index] == duel.stringTable[154]){
                    if (result == 1){
                        duel.boardGrid[row][23 + column] = duel.boardGrid[row][23 + column] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][23 + column] = duel.opponentEquip[row][23 + column] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[158]){
                    if (result == 1){
                        duel.boardGrid[row][25] = duel.boardGrid[row][25] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][25] = duel.opponentEquip[row][25] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[159]){
                    if (result == 1){
                        duel.boardGrid[row][26] = duel.boardGrid[row][26] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][26] = duel.opponentEquip[row][26] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[160]){
                    if (result == 1){
                        duel.boardGrid[row][27] = duel.boardGrid[row][27] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][27] = duel.opponentEquip[row][27] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[188]){
                    if (result == 1){
                        duel.boardGrid[row][35] = duel.boardGrid[row][35] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][35] = duel.opponentEquip[row][35] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[214]){
                    if (result == 1){
                        duel.boardGrid[row][39] = duel.boardGrid[row][39] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][39] = duel.opponentEquip[row][39] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[253]){
                    if (result == 1){
                        duel.boardGrid[row][40] = duel.boardGrid[row][40] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][40] = duel.opponentEquip[row][40] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[254]){
                    if (result == 1){
                        duel.boardGrid[row][41] = duel.boardGrid[row][41] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][41] = duel.opponentEquip[row][41] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[335]){
                    if (result == 1){
                        duel.boardGrid[row][45] = duel.boardGrid[row][45] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][45] = duel.opponentEquip[row][45] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[364]){
                    if (result == 1){
                        duel.boardGrid[row][46] = duel.boardGrid[row][46] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][46] = duel.opponentEquip[row][46] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[366]){
                    if (result == 1){
                        duel.boardGrid[row][48] = duel.boardGrid[row][48] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][48] = duel.opponentEquip[row][48] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[459]){
                    if (result == 1){
                        duel.boardGrid[row][72] = duel.boardGrid[row][72] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][72] = duel.opponentEquip[row][72] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[494]){
                    if (result == 1){
                        duel.boardGrid[row][73] = duel.boardGrid[row][73] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][73] = duel.opponentEquip[row][73] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[497]){
                    if (result == 1){
                        duel.boardGrid[row][74] = duel.boardGrid[row][74] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][74] = duel.opponentEquip[row][74] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[507]){
                    if (result == 1){
                        duel.boardGrid[row][75] = duel.boardGrid[row][75] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][75] = duel.opponentEquip[row][75] + 1
                    }
                }
                if (duel.playerNames[index] == duel.stringTable[529]){
                    if (result == 1){
                        duel.boardGrid[row][77] = duel.boardGrid[row][77] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][77] = duel.opponentEquip[row][77] + 1
                    }
                }
            }
            // Same table for source 0, reading ancestorNames. A source other than 0 or 1 changes
            // nothing.
            if (source == 0){
                if (duel.ancestorNames[index] == duel.stringTable[39]){
                    if (result == 1){
                        duel.boardGrid[row][0] = duel.boardGrid[row][0] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][0] = duel.opponentEquip[row][0] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[40]){
                    if (result == 1){
                        duel.boardGrid[row][1] = duel.boardGrid[row][1] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][1] = duel.opponentEquip[row][1] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[41]){
                    if (result == 1){
                        duel.boardGrid[row][2] = duel.boardGrid[row][2] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][2] = duel.opponentEquip[row][2] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[42]){
                    if (result == 1){
                        duel.boardGrid[row][3] = duel.boardGrid[row][3] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][3] = duel.opponentEquip[row][3] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[43]){
                    if (result == 1){
                        duel.boardGrid[row][4] = duel.boardGrid[row][4] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][4] = duel.opponentEquip[row][4] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[87]){
                    if (result == 1){
                        duel.boardGrid[row][11] = duel.boardGrid[row][11] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][11] = duel.opponentEquip[row][11] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[88]){
                    if (result == 1){
                        duel.boardGrid[row][12] = duel.boardGrid[row][12] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][12] = duel.opponentEquip[row][12] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[89]){
                    if (result == 1){
                        duel.boardGrid[row][13] = duel.boardGrid[row][13] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][13] = duel.opponentEquip[row][13] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[90]){
                    if (result == 1){
                        duel.boardGrid[row][14] = duel.boardGrid[row][14] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][14] = duel.opponentEquip[row][14] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[91]){
                    if (result == 1){
                        duel.boardGrid[row][15] = duel.boardGrid[row][15] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][15] = duel.opponentEquip[row][15] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[92]){
                    if (result == 1){
                        duel.boardGrid[row][16] = duel.boardGrid[row][16] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][16] = duel.opponentEquip[row][16] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[93]){
                    if (result == 1){
                        duel.boardGrid[row][17] = duel.boardGrid[row][17] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][17] = duel.opponentEquip[row][17] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[95]){
                    if (result == 1){
                        duel.boardGrid[row][18] = duel.boardGrid[row][18] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][18] = duel.opponentEquip[row][18] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[96]){
                    if (result == 1){
                        duel.boardGrid[row][19] = duel.boardGrid[row][19] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][19] = duel.opponentEquip[row][19] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[97]){
                    if (result == 1){
                        duel.boardGrid[row][20] = duel.boardGrid[row][20] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][20] = duel.opponentEquip[row][20] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[131]){
                    if (result == 1){
                        duel.boardGrid[row][21] = duel.boardGrid[row][21] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][21] = duel.opponentEquip[row][21] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[154]){
                    if (result == 1){
                        duel.boardGrid[row][23 + column] = duel.boardGrid[row][23 + column] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][23 + column] = duel.opponentEquip[row][23 + column] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[158]){
                    if (result == 1){
                        duel.boardGrid[row][25] = duel.boardGrid[row][25] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][25] = duel.opponentEquip[row][25] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[159]){
                    if (result == 1){
                        duel.boardGrid[row][26] = duel.boardGrid[row][26] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][26] = duel.opponentEquip[row][26] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[160]){
                    if (result == 1){
                        duel.boardGrid[row][27] = duel.boardGrid[row][27] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][27] = duel.opponentEquip[row][27] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[188]){
                    if (result == 1){
                        duel.boardGrid[row][35] = duel.boardGrid[row][35] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][35] = duel.opponentEquip[row][35] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[214]){
                    if (result == 1){
                        duel.boardGrid[row][39] = duel.boardGrid[row][39] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][39] = duel.opponentEquip[row][39] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[253]){
                    if (result == 1){
                        duel.boardGrid[row][40] = duel.boardGrid[row][40] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][40] = duel.opponentEquip[row][40] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[254]){
                    if (result == 1){
                        duel.boardGrid[row][41] = duel.boardGrid[row][41] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][41] = duel.opponentEquip[row][41] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[335]){
                    if (result == 1){
                        duel.boardGrid[row][45] = duel.boardGrid[row][45] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][45] = duel.opponentEquip[row][45] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[364]){
                    if (result == 1){
                        duel.boardGrid[row][46] = duel.boardGrid[row][46] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][46] = duel.opponentEquip[row][46] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[366]){
                    if (result == 1){
                        duel.boardGrid[row][48] = duel.boardGrid[row][48] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][48] = duel.opponentEquip[row][48] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[459]){
                    if (result == 1){
                        duel.boardGrid[row][72] = duel.boardGrid[row][72] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][72] = duel.opponentEquip[row][72] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[494]){
                    if (result == 1){
                        duel.boardGrid[row][73] = duel.boardGrid[row][73] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][73] = duel.opponentEquip[row][73] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[497]){
                    if (result == 1){
                        duel.boardGrid[row][74] = duel.boardGrid[row][74] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][74] = duel.opponentEquip[row][74] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[507]){
                    if (result == 1){
                        duel.boardGrid[row][75] = duel.boardGrid[row][75] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][75] = duel.opponentEquip[row][75] + 1
                    }
                }
                if (duel.ancestorNames[index] == duel.stringTable[529]){
                    if (result == 1){
                        duel.boardGrid[row][77] = duel.boardGrid[row][77] + 1
                    }
                    if (result == 0){
                        duel.opponentEquip[row][77] = duel.opponentEquip[row][77] + 1
                    }
                }
            }
        }
    }



    /**
     * Flags the card in [slot] (in boardGrid for [playerIdx] 1, in opponentEquip for 0) with the code
     * of an active card from stringTable whose type, attribute or level 7 requirement it meets.
     */
    fun markTargets(slot: Int, playerIdx: Int) {
        var code = 0
        // With damageTotal 0, one code serves both sides. It is taken from active cards in state 4
        // (ppla with playerFlags 0, or popo with slotCounts 0), and the last matching card and
        // test win.
        if (duel.damageTotal == 0) {
            for (k in duel.ppla.indices) {
                if (duel.ppla[k] == 4 && duel.playerFlags[k] == 0) {
                    if (duel.playerNames[k] == duel.stringTable[45]) code = 5
                    if (duel.playerNames[k] == duel.stringTable[46]) code = 6
                    if (duel.playerNames[k] == duel.stringTable[47]) code = 7
                    if (duel.playerNames[k] == duel.stringTable[48]) code = 8
                    if (duel.playerNames[k] == duel.stringTable[49]) code = 9
                    if (duel.playerNames[k] == duel.stringTable[50]) code = 10
                    if (duel.playerNames[k] == duel.stringTable[400]) code = 51
                    if (duel.playerNames[k] == duel.stringTable[401]) code = 52
                    if (duel.playerNames[k] == duel.stringTable[402]) code = 53
                    if (duel.playerNames[k] == duel.stringTable[403]) code = 54
                    if (duel.playerNames[k] == duel.stringTable[404]) code = 55
                    if (duel.playerNames[k] == duel.stringTable[405]) code = 56
                    if (duel.playerNames[k] == duel.stringTable[406]) code = 57
                    if (duel.playerNames[k] == duel.stringTable[567]) code = 78
                }
                if (duel.popo[k] == 4 && duel.slotCounts[k] == 0) {
                    if (duel.ancestorNames[k] == duel.stringTable[45]) code = 5
                    if (duel.ancestorNames[k] == duel.stringTable[46]) code = 6
                    if (duel.ancestorNames[k] == duel.stringTable[47]) code = 7
                    if (duel.ancestorNames[k] == duel.stringTable[48]) code = 8
                    if (duel.ancestorNames[k] == duel.stringTable[49]) code = 9
                    if (duel.ancestorNames[k] == duel.stringTable[50]) code = 10
                    if (duel.ancestorNames[k] == duel.stringTable[400]) code = 51
                    if (duel.ancestorNames[k] == duel.stringTable[401]) code = 52
                    if (duel.ancestorNames[k] == duel.stringTable[402]) code = 53
                    if (duel.ancestorNames[k] == duel.stringTable[403]) code = 54
                    if (duel.ancestorNames[k] == duel.stringTable[404]) code = 55
                    if (duel.ancestorNames[k] == duel.stringTable[405]) code = 56
                    if (duel.ancestorNames[k] == duel.stringTable[406]) code = 57
                    if (duel.ancestorNames[k] == duel.stringTable[567]) code = 78
                }
            }

            // a holds the type (mostrardetalle 0), b the attribute (mostrardetalle 1), and level a
            // per-list number. All three stay empty or 0 when the slot has no linked card.
            if (slot < 60) {
                var a = ""
                var b = ""
                var level = 0

                if (playerIdx == 1 && duel.mioValues[slot] < 60) {
                    when (duel.tokens[slot]) {
                        0 -> {
                            // With tokens 0, fieldSpecs picks the lists: 1 playerNames with
                            // playerLevels, 0 ancestorNames with cardCounters, 3 midDeckNames with
                            // midDeckLevels, 2 deckFiles with topIndexes.
                            a = if (duel.fieldSpecs[slot] == 1) duel.mostrardetalle(0, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.mostrardetalle(0, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) a = duel.mostrardetalle(0, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) a = duel.mostrardetalle(0, duel.deckFiles[duel.mioValues[slot]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.mostrardetalle(1, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.mostrardetalle(1, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) b = duel.mostrardetalle(1, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) b = duel.mostrardetalle(1, duel.deckFiles[duel.mioValues[slot]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.playerLevels[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.cardCounters[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 3) level = duel.midDeckLevels[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 2) level = duel.topIndexes[duel.mioValues[slot]]
                        }
                        1 -> {
                            // Token cards read type and attribute through
                            // duelFragment6.getCardStringAttribute, and level from tokenPlace or
                            // bottomSlotCosts.
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.tokenPlace[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.bottomSlotCosts[duel.mioValues[slot]]
                        }
                    }
                }

                if (playerIdx == 0 && duel.estoken2[slot] < 60) {
                    when (duel.opponentTokens[slot]) {
                        0 -> {
                            if (duel.classes[slot] == 0) a = duel.mostrardetalle(0, duel.playerNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 1) a = duel.mostrardetalle(0, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) a = duel.mostrardetalle(0, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) a = duel.mostrardetalle(0, duel.deckFiles[duel.estoken2[slot]])
                            b = if (duel.classes[slot] == 0) duel.mostrardetalle(1, duel.playerNames[duel.estoken2[slot]]) else b
                            if (duel.classes[slot] == 1) b = duel.mostrardetalle(1, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) b = duel.mostrardetalle(1, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) b = duel.mostrardetalle(1, duel.deckFiles[duel.estoken2[slot]])
                            level = if (duel.classes[slot] == 0) duel.playerLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 1) duel.cardCounters[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 2) duel.midDeckLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 3) duel.topIndexes[duel.estoken2[slot]] else level
                        }
                        1 -> {
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            level = if (duel.classes[slot] == 1) duel.bottomSlotCosts[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 0) duel.tokenPlace[duel.estoken2[slot]] else level
                        }
                    }
                }

                // Codes 5 to 10 test the type against fixed lists, 51 to 57 the attribute, and 78
                // a level of 7; a match writes 1 in column code. Example: code 7 and type Bestia
                // Alada set column 7 to 1. typeBonus and elementBonus in the companion give
                // amounts for the same codes.
                if (code == 5 && (a == "Insecto" || a == "Planta" || a == "Bestia" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 6 && (a == "Dinosaurio" || a == "Zombi" || a == "Roca")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 7 && (a == "Dragon" || a == "Bestia Alada" || a == "Trueno")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 8 && (a == "Guerrero" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 9 && (a == "Pez" || a == "Serpiente Marina" || a == "Trueno" || a == "Agua" || a == "Maquina" || a == "Piro")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 10 && (a == "Demonio" || a == "Lanzador de Conjuros" || a == "Hada")) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 51 && b == "Tierra") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 52 && b == "Viento") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 53 && b == "Fuego") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 54 && b == "Agua") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 55 && b == "Luz") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 56 && b == "Oscuridad") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 57 && b == "Agua") {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
                if (code == 78 && level == 7) {
                    if (playerIdx == 1) duel.boardGrid[slot][code] = 1
                    if (playerIdx == 0) duel.opponentEquip[slot][code] = 1
                }
            }
        }

        // With damageTotal 1, the player's code (flag) and the opponent's (code2, flag2) are kept
        // apart, and each side reads its slot only when its own side has such a card. Any other
        // damageTotal writes nothing.
        if (duel.damageTotal == 1) {
            var code2 = 0
            var flag = false
            var flag2 = false

            for (k in duel.ppla.indices) {
                if (duel.ppla[k] == 4 && duel.playerFlags[k] == 0) {
                    if (duel.playerNames[k] == duel.stringTable[45]) { code = 5; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[46]) { code = 6; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[47]) { code = 7; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[48]) { code = 8; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[49]) { code = 9; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[50]) { code = 10; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[400]) { code = 51; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[401]) { code = 52; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[402]) { code = 53; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[403]) { code = 54; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[404]) { code = 55; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[405]) { code = 56; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[406]) { code = 57; flag = true }
                    if (duel.playerNames[k] == duel.stringTable[567]) { code = 78; flag = true }
                }
                if (duel.popo[k] == 4 && duel.slotCounts[k] == 0) {
                    if (duel.ancestorNames[k] == duel.stringTable[45]) { code2 = 5; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[46]) { code2 = 6; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[47]) { code2 = 7; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[48]) { code2 = 8; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[49]) { code2 = 9; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[50]) { code2 = 10; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[400]) { code2 = 51; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[401]) { code2 = 52; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[402]) { code2 = 53; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[403]) { code2 = 54; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[404]) { code2 = 55; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[405]) { code2 = 56; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[406]) { code2 = 57; flag2 = true }
                    if (duel.ancestorNames[k] == duel.stringTable[567]) { code2 = 78; flag2 = true }
                }
            }

            if (slot < 60) {
                var a = ""
                var b = ""
                var level = 0

                if (playerIdx == 1 && flag && duel.mioValues[slot] < 60) {
                    when (duel.tokens[slot]) {
                        0 -> {
                            a = if (duel.fieldSpecs[slot] == 1) duel.mostrardetalle(0, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.mostrardetalle(0, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) a = duel.mostrardetalle(0, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) a = duel.mostrardetalle(0, duel.deckFiles[duel.mioValues[slot]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.mostrardetalle(1, duel.playerNames[duel.mioValues[slot]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.mostrardetalle(1, duel.ancestorNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 3) b = duel.mostrardetalle(1, duel.midDeckNames[duel.mioValues[slot]])
                            if (duel.fieldSpecs[slot] == 2) b = duel.mostrardetalle(1, duel.deckFiles[duel.mioValues[slot]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.playerLevels[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.cardCounters[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 3) level = duel.midDeckLevels[duel.mioValues[slot]]
                            if (duel.fieldSpecs[slot] == 2) level = duel.topIndexes[duel.mioValues[slot]]
                        }
                        1 -> {
                            a = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            b = if (duel.fieldSpecs[slot] == 1) duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.mioValues[slot]]]) else ""
                            if (duel.fieldSpecs[slot] == 0) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.mioValues[slot]]])
                            level = if (duel.fieldSpecs[slot] == 1) duel.tokenPlace[duel.mioValues[slot]] else 0
                            if (duel.fieldSpecs[slot] == 0) level = duel.bottomSlotCosts[duel.mioValues[slot]]
                        }
                    }
                }

                if (playerIdx == 0 && flag2 && duel.estoken2[slot] < 60) {
                    when (duel.opponentTokens[slot]) {
                        0 -> {
                            if (duel.classes[slot] == 0) a = duel.mostrardetalle(0, duel.playerNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 1) a = duel.mostrardetalle(0, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) a = duel.mostrardetalle(0, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) a = duel.mostrardetalle(0, duel.deckFiles[duel.estoken2[slot]])
                            b = if (duel.classes[slot] == 0) duel.mostrardetalle(1, duel.playerNames[duel.estoken2[slot]]) else b
                            if (duel.classes[slot] == 1) b = duel.mostrardetalle(1, duel.ancestorNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 2) b = duel.mostrardetalle(1, duel.midDeckNames[duel.estoken2[slot]])
                            if (duel.classes[slot] == 3) b = duel.mostrardetalle(1, duel.deckFiles[duel.estoken2[slot]])
                            level = if (duel.classes[slot] == 0) duel.playerLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 1) duel.cardCounters[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 2) duel.midDeckLevels[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 3) duel.topIndexes[duel.estoken2[slot]] else level
                        }
                        1 -> {
                            if (duel.classes[slot] == 1) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) a = duel.duelFragment6.getCardStringAttribute(0, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 1) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[duel.estoken2[slot]]])
                            if (duel.classes[slot] == 0) b = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[duel.estoken2[slot]]])
                            level = if (duel.classes[slot] == 1) duel.bottomSlotCosts[duel.estoken2[slot]] else level
                            level = if (duel.classes[slot] == 0) duel.tokenPlace[duel.estoken2[slot]] else level
                        }
                    }
                }

                if ((code == 5 || code2 == 5) && (a == "Insecto" || a == "Planta" || a == "Bestia" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 6 || code2 == 6) && (a == "Dinosaurio" || a == "Zombi" || a == "Roca")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 7 || code2 == 7) && (a == "Dragon" || a == "Bestia Alada" || a == "Trueno")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 8 || code2 == 8) && (a == "Guerrero" || a == "Guerrero Bestia")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 9 || code2 == 9) && (a == "Pez" || a == "Serpiente Marina" || a == "Trueno" || a == "Agua" || a == "Maquina" || a == "Piro")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 10 || code2 == 10) && (a == "Demonio" || a == "Lanzador de Conjuros" || a == "Hada")) {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 51 || code2 == 51) && b == "Tierra") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 52 || code2 == 52) && b == "Viento") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 53 || code2 == 53) && b == "Fuego") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 54 || code2 == 54) && b == "Agua") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 55 || code2 == 55) && b == "Luz") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 56 || code2 == 56) && b == "Oscuridad") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                if ((code == 57 || code2 == 57) && b == "Agua") {
                    if (playerIdx == 1 && flag) duel.boardGrid[slot][code] = 1
                    else if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
                // For side 1, a level-7 match returns at once after setting the flag.
                if ((code == 78 || code2 == 78) && level == 7) {
                    if (playerIdx == 1 && flag) {
                        duel.boardGrid[slot][code] = 1
                        return
                    }
                    if (playerIdx == 0 && flag2) duel.opponentEquip[slot][code2] = 1
                }
            }
        }
    }
    /**
     * Handles a response string for the request chosen by effectId: 0 stores coins, 1 stores a
     * parsed GameClientPool, and any other value merges win, draw and loss counts into
     * levelTracker.
     */
    override fun n(data: String?) {
        when (effectId) {
            0 -> {
                var dataerror = false
                if (data == null) {
                    dataerror = true
                }
                // A null data also passes this test, since null is not equal to "", so dataerror
                // is what keeps null away from toInt. data must hold a decimal integer, because
                // String.toInt throws NumberFormatException otherwise.
                if (data != "") {
                    println("vnuberecuperarcoins ok")
                    if (!dataerror) {
                        // coins is replaced, not added to, and saved at once.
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
                        // The text is parsed only when it contains "wins" (case-sensitive); any
                        // other non-empty text is only printed.
                        if (data!!.indexOf("wins", 0, false) > -1) {
                            val jsonResponse: GameClientPool =
                                Gson().fromJson(data, GameClientPool::class.java)
                            // gameClient is replaced by the parsed object and saved with
                            // saveGame(56); the else branch below merges instead.
                            duel.gameClient = jsonResponse
                            duel.saveGame(56)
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
                            val jsonResponse: GameClientPool =
                                Gson().fromJson(data, GameClientPool::class.java)
                            try {
                                // Each count keeps the larger of the stored and received value.
                                // Example: stored wins[0] 3 and received 5 give 5; received 2
                                // keeps 3. An index past the end of levelTracker's arrays throws,
                                // is caught and printed, and saveGame(56) still runs with what was
                                // merged.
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
                            duel.saveGame(56)
                        }
                    }
                }
                println("vnubeverificarnivelestorneoantesdesubida: $data")
            }
        }

    }

    /**
     * Handles a failed request by effectId; only 0 does more than print.
     */
    override fun p(e: ovh.karewan.knhttp.error.HttpException) {
        when (effectId) {
            0 -> {
                try {
                    val alglobal = duel
                    // The coroutine runs later on the main thread, so the redraw below does not
                    // wait for it. Reading duel before it is set throws, and the empty catch hides
                    // that along with any redraw failure.
                    CoroutineScope(Dispatchers.Main).launch { BrivoLorCoroutine(0, alglobal).run() }
                    duel.refreshScreen()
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
     * width and height are the right and bottom edges, not sizes. The left and top edges are
     * inclusive and the right and bottom edges exclusive. Example: isInRange(100, 200, 300, 400)
     * accepts x 100 to 299 and y 200 to 399.
     */
    fun isInRange(x: Int, y: Int, width: Int, height: Int): Boolean {
        // The touch point is read again on every call, so each rectangle test sees the current
        // touch.
        val tapy = duel.touchY()
        val tapx = duel.touchX()
        return (tapy >= y && tapy < height && tapx >= x && tapx < width)
    }

    /**
     * Counts how many of field slots 0 to 4 on the same side hold a card with the same name as
     * slot b's card. When that count is above 1, it writes column 61.
     */
    fun tallyMatches(b: Int, seleccionado: Int) {
        var repeticiones = 0

        if (b < 60) {

            //verificar repeticiones
            if (seleccionado == 1 && duel.mioValues[b] < 60) {
                // fieldSpecs 1 and 0 are compared across both name lists (playerNames and
                // ancestorNames), and 3 and 2 across midDeckNames and deckFiles. The repeticiones
                // == 0 guards let only the first branch that applies do the counting.
                if (duel.tokens[b] == 0) {
                    //si tipo link es mio o si tipo mio es link
                    if (duel.fieldSpecs[b] == 1) {
                        val linkSlot = duel.mioValues[b]
                        val Name = duel.playerNames[linkSlot]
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
                        // This branch and the deckFiles one below do not test tokens[k], unlike
                        // the two above.
                        val linkSlot = duel.mioValues[b]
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
                            // canPlay for type 0, and both index opponentNames.
                            val linkSlot = duel.tokenSlots[duel.mioValues[b]]
                            val Name = duel.opponentNames[linkSlot]
                            for (k in 0.. 4) {


                                // no contar tarjetas ocultas
                                if (duel.mioValues[k] < 60 && duel.tokens[k] == 1) {
                                    if (duel.fieldSpecs[k] == 1) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.mioValues[k]]] == Name) repeticiones++
                                    }
                                    if (duel.fieldSpecs[k] == 0) {
                                        if (duel.opponentNames[duel.canPlay[duel.mioValues[k]]] == Name) repeticiones++
                                    }
                                }

                            }
                        }
                        //si tipo antecesor es mio con antecesor no oculto
                        if (duel.fieldSpecs[b] == 0 && repeticiones==0) {
                            val ancestorSlot = duel.canPlay[duel.mioValues[b]]
                            val ancestorName = duel.opponentNames[ancestorSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.mioValues[k] < 60 && duel.tokens[k] == 1) {
                                    if (duel.fieldSpecs[k] == 0) {
                                        if (duel.opponentNames[duel.canPlay[duel.mioValues[k]]] == ancestorName) repeticiones++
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

            // Side 0: classes 1 reads ancestorNames, 0 playerNames, 3 deckFiles and 2
            // midDeckNames. Tokens (estoken2 1) go through canPlay and tokenSlots into
            // opponentNames.
            if (seleccionado == 0 && duel.ca1opo[b]<60) {
                if (duel.estoken2[b] == 0) {
                    //si tipo link es cpu o si tipo cpu es link
                    if (duel.classes[b] == 1 && repeticiones==0) {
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
                            val linkSlot = duel.canPlay[duel.ca1opo[b]]
                            val linkName = duel.opponentNames[linkSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 1) {
                                    if (duel.classes[k] == 1) {
                                        if (duel.opponentNames[duel.canPlay[duel.ca1opo[k]]] == linkName) repeticiones++
                                    }
                                    if (duel.classes[k] == 0) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.ca1opo[k]]] == linkName) repeticiones++
                                    }
                                }

                            }
                        }
                        //si tipo antecesor es del cpu con antecesor no oculto
                        if (duel.classes[b] == 0 && repeticiones==0) {
                            val ancestorSlot = duel.canPlay[duel.ca1opo[b]]
                            val ancestorName = duel.opponentNames[ancestorSlot]
                            for (k in 0.. 4) {

                                // no contar tarjetas ocultas
                                if (duel.ca1opo[k] < 60 && duel.estoken2[k] == 1) {
                                    if (duel.classes[k] == 0) {
                                        if (duel.opponentNames[duel.tokenSlots[duel.ca1opo[k]]] == ancestorName) repeticiones++
                                    }
                                    if (duel.classes[k] == 1) {
                                        if (duel.opponentNames[duel.canPlay[duel.ca1opo[k]]] == ancestorName) repeticiones++
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // con repeticiones, guardar en la casilla 61 cuantas cartas de tipo 3 llevan el nombre stringTable[439]
            if (repeticiones > 1) {
                // Slot b counts itself when it is one of slots 0 to 4, so a lone card gives 1 and
                // writes nothing. Example: with b 3, slots 0 and 3 sharing the name give 2, so
                // column 61 gets the number of type-3 cards named stringTable[439] on both sides.
                var repjugadormina = 0
                for (k in duel.ppla.indices) {
                    if (duel.ppla[k] == 3 && duel.playerFlags[k] == 0 && duel.playerNames[k] == duel.stringTable[439]) repjugadormina++
                }
                var repjugadorclass = 0
                for (k in duel.popo.indices) {
                    if (duel.popo[k] == 3 && duel.slotCounts[k] == 0 && duel.ancestorNames[k] == duel.stringTable[439]) repjugadorclass++
                }
                if (seleccionado == 1) duel.boardGrid[b][61] =
                    repjugadormina + repjugadorclass
                if (seleccionado == 0) duel.opponentEquip[b][61] =
                    repjugadorclass + repjugadormina
            }
        }
    }



    // Builds the message strings sent for each duel event and updates the board flags for a slot.
    // Messages are handed to sendMessage(text: String).

    fun buildMessage(
        kind: Int,
        day: Int,
        id: Int,
        extra: Int,
        group: Int,
        sub: Int,
        slot: Int,
        flag: Int,
        side: Int,
        row: Int,
        hour: Int,
        fieldA: Int,
        fieldB: Int,
        count: Int,
        text: String,
        offset: Int,
        cell: Int,
        pos: Int,
        menu: String
    ) {
        // Nothing is built or sent unless slotsS5 is 1 and counterQ6 or counterT5 is 1, so every
        // call made outside that state does nothing, including kind 46's request.
        if(duel.slotsS5 == 1) {
            if (duel.counterQ6 == 1 || duel.counterT5 == 1) {
                // day and hour are padded to two digits and count to four; a count of 0 or below
                // becomes 0000. Example: day 7 gives 07, count 25 gives 0025, and count 12345
                // stays 12345.
                val day0 = if (day < 10) "0$day" else day.toString()
                val count4 = if (count > 0) {
                    if (count < 10) "000$count"
                    else if (count < 100) "00$count"
                    else if (count < 1000) "0$count"
                    else count.toString()
                } else "0000"
                val hour0 = if (hour < 10) "0$hour" else hour.toString()
                var v = "0"
                var a = "0"
                var i = ""

                // Phase messages: phase 8 sends pha2, and a stored phase of 11 or 12 sends pha6
                // and resets duel.phase to 0. Phases 5 and below leave the text empty.
                if (kind == 0) {
                    var phase = duel.phase
                    if (phase > 5) {
                        // phase 11 is reported as phase 12; only the stored phase is reset
                        phase = if (phase == 11) 12 else phase
                        i = "pha" + (phase - 6)
                        if (duel.slotsS5 == 1) {
                            if (phase == 12) duel.phase = 0
                        }
                    }
                }
                // Kinds 1 to 4 append one duel field to a fixed prefix.
                if (kind == 1) i = "tru" + duel.attackFlags
                if (kind == 2) i = "tro" + duel.actionFlag
                if (kind == 3) i = "ac1" + duel.pendingCount2
                if (kind == 4) i = "ac2" + duel.score
                // Only day is padded; the other fields go in at their natural width with no
                // separator. Example: day 3, id 12, group 1, sub 0, slot 4, flag 0, side 1 give
                // ins031210401.
                if (kind == 5) i = "ins$day0$id$group$sub$slot$flag$side"
                if (kind == 6) i = "insd$day0$group$slot$hour0$fieldA$fieldB"
                if (kind == 7) i = "col$day0$id$group$sub$slot"
                if (kind == 8) i = "cam$day0$id$group$sub$slot$flag"
                if (kind == 9) i = "camd$day0$id$group$sub$slot"
                if (kind == 10) i = "cor$day0$id$slot$extra"
                if (kind == 11) i = "des$day0$id${duel.currentTurn}"
                if (kind == 12) i = "fuc$day0$id$extra"
                if (kind == 13) i = "vol$day0$id$extra"
                if (kind == 14) i = "cad$day0$id$side$slot"
                if (kind == 15) {
                    // Example: score2 5 and secondCursor 60 give ata0560; 5 and 7 give ata0507;
                    // both 60 give ata6060.
                    if (duel.score2 == 60 && duel.secondCursor == 60) i = "ata" + duel.score2 + duel.secondCursor
                    if (duel.score2 < 60 && duel.secondCursor == 60) i = "ata0" + duel.score2 + duel.secondCursor
                    if (duel.score2 < 60 && duel.secondCursor < 60) i = "ata0" + duel.score2 + "0" + duel.secondCursor
                }
                // Kind 16 writes de: followed by 75 three-digit codes, 60 from playerNames then 15
                // from midDeckNames, with nnn for each empty name. Example: a numeracion of 7 is
                // written 007.
                if (kind == 16) {
                    i = "de:"
                    for (kk in 0 until 60) {
                        if (duel.playerNames[kk] != ""){

                            if (duel.numeracion(duel.playerNames[kk]) < 10) i += "00${duel.numeracion(duel.playerNames[kk])}"
                            else if (duel.numeracion(duel.playerNames[kk]) < 100) i += "0${duel.numeracion(duel.playerNames[kk])}"
                            else i += "${duel.numeracion(duel.playerNames[kk])}"
                        }
                        if (duel.playerNames[kk] == "") i += "nnn"
                    }
                    for (kk in 0 until 15) {
                        if (duel.midDeckNames[kk] != ""){

                        if (duel.numeracion(duel.midDeckNames[kk]) < 10) i += "00${duel.numeracion(duel.midDeckNames[kk])}"
                        else if (duel.numeracion(duel.midDeckNames[kk]) < 100) i += "0${duel.numeracion(duel.midDeckNames[kk])}"
                        else i += "${duel.numeracion(duel.midDeckNames[kk])}"
                        }
                        if (duel.midDeckNames[kk] == "") i += "nnn"
                    }

                }


                if (kind == 17) i = "cemd$day0$id"
                if (kind == 18) i = "fued$day0$id"
                // lp1 and lp2 differ only in the prefix; both carry fieldB and the padded count.
                if (kind == 19) i = "lp1$fieldB$count4"
                if (kind == 20) i = "lp2$fieldB$count4"
                if (kind == 21) i = "coc$text"
                if (kind == 22) {
                    // A negative offset writes n in its place. Example: day 4, id 9, offset -1,
                    // group 2, sub 1 give cpp049n21.
                    i = if (offset >= 0) "cpp$day0$id$offset$group$sub"
                    else "cpp" + day0 + id + "n" + group + sub
                }
                // efc is followed by the cell and the value as two digits each, or nn for a value
                // of -1 or less. Example: cell 3 holding 12 gives efc0312; holding -1 gives
                // efc03nn.
                if (kind == 23) {
                    if (duel.fieldCards[cell] > -1) {
                        if (duel.fieldCards[cell] > 9) {
                            if (cell > 9) i = "efc" + cell + duel.fieldCards[cell]
                            if (cell < 10) i = "efc0" + cell + duel.fieldCards[cell]
                        }
                        if (duel.fieldCards[cell] < 10) {
                            if (cell > 9) i = "efc" + cell + "0" + duel.fieldCards[cell]
                            if (cell < 10) i = "efc0" + cell + "0" + duel.fieldCards[cell]
                        }
                    } else {
                        if (cell > 9) i = "efc" + cell + "nn"
                        if (cell < 10) i = "efc0" + cell + "nn"
                    }
                }
                if (kind == 24) {
                    // Example: polyArray[3] 7 gives pol37, and -1 gives pol3n.
                    i = if (duel.polyArray[pos] > -1) "pol" + pos + duel.polyArray[pos]
                    else "pol" + pos + "n"
                }
                // equ, then side, slot, row (two digits when below 10), p for a value of 0 or more
                // or n for a negative one, then the magnitude as two digits. Example: side 1, slot
                // 2, row 5, value -3 give equ1205n03.
                if (kind == 25) {
                    if (side == 1) {
                        if (row < 10) {
                            if (duel.boardGrid[slot][row] >= 0) {
                                v = if (duel.boardGrid[slot][row]< 10) "0${duel.boardGrid[slot][row]}" else "${duel.boardGrid[slot][row]}"
                                i = if (duel.boardGrid[slot][row]>= 0) "equ$side" + slot + "0" + row + "p$v" else "equ$side" + slot + "0" + row + "n$v"
                            } else {
                                a = (duel.boardGrid[slot][row] * -1).toString()
                                v = if (a.toInt() < 10) "0$a" else "$a"
                                i = if (duel.boardGrid[slot][row]>= 0) "equ$side" + slot + "0" + row + "p$v" else "equ$side" + slot + "0" + row + "n$v"
                            }
                        }else {
                            if (duel.boardGrid[slot][row]>= 0) {
                                v = if (duel.boardGrid[slot][row]< 10) "0${duel.boardGrid[slot][row]}" else "${duel.boardGrid[slot][row]}"
                                i = if (duel.boardGrid[slot][row]>= 0) "equ" + side + slot + row + "p$v" else "equ" + side + slot + row + "n$v"
                            } else {
                                a = (duel.boardGrid[slot][row] * -1).toString()
                                v = if (a.toInt() < 10) "0$a" else "$a"
                                i = if (duel.boardGrid[slot][row]>= 0) "equ" + side + slot + row + "p$v" else "equ" + side + slot + row + "n$v"
                            }
                        }
                    }
                    if (side == 0) {
                        if (row < 10) {
                            if (duel.opponentEquip[slot][row] >= 0) {
                                v = if (duel.opponentEquip[slot][row]< 10) "0${duel.opponentEquip[slot][row]}" else "${duel.opponentEquip[slot][row]}"
                                i = if (duel.opponentEquip[slot][row]>= 0) "equ$side" + slot + "0" + row + "p$v" else "equ$side" + slot + "0" + row + "n$v"
                            } else {
                                a = (duel.opponentEquip[slot][row] * -1).toString()
                                v = if (a.toInt() < 10) "0$a" else "$a"
                                i = if (duel.opponentEquip[slot][row]>= 0) "equ$side" + slot + "0" + row + "p$v" else "equ$side" + slot + "0" + row + "n$v"
                            }
                        }else {
                            if (duel.opponentEquip[slot][row] >= 0) {
                                v = if (duel.opponentEquip[slot][row]< 10) "0${duel.opponentEquip[slot][row]}" else "${duel.opponentEquip[slot][row]}"
                                i = if (duel.opponentEquip[slot][row]>= 0) "equ" + side + slot + row + "p$v" else "equ" + side + slot + row + "n$v"
                            } else {
                                a = (duel.opponentEquip[slot][row] * -1).toString()
                                v = if (a.toInt() < 10) "0$a" else "$a"
                                i = if (duel.opponentEquip[slot][row]>= 0) "equ" + side + slot + row + "p$v" else "equ" + side + slot + row + "n$v"
                            }
                        }
                    }
                }
                if (kind == 26) i = "sca${if(slot < 10) "0$slot" else "$slot"}"
                if (kind == 27) i = "men$menu"
                // Kind 28 is kind 23 read from fieldCards2, with the prefix efcd.
                if (kind == 28) {
                    if (duel.fieldCards2[cell] > -1) {
                        if (duel.fieldCards2[cell] > 9) {
                            if (cell > 9) i = "efcd" + cell + duel.fieldCards2[cell]
                            if (cell < 10) i = "efcd0" + cell + duel.fieldCards2[cell]
                        }
                        if (duel.fieldCards2[cell] < 10) {
                            if (cell > 9) i = "efcd" + cell + "0" + duel.fieldCards2[cell]
                            if (cell < 10) i = "efcd0" + cell + "0" + duel.fieldCards2[cell]
                        }
                    } else {
                        if (cell > 9) i = "efcd" + cell + "nn"
                        if (cell < 10) i = "efcd0" + cell + "nn"
                    }
                }
                if (kind == 29) i = if (duel.poli2[pos] > -1) "pold" + pos + duel.poli2[pos] else "pold" + pos + "n"
                if (kind == 30) {
                    // Kind 30 is kind 15 read from counterT0 and cardCount, with the prefix atad.
                    if (duel.counterT0 == 60 && duel.cardCount== 60) i = "atad" + duel.counterT0 + duel.cardCount
                    if (duel.counterT0< 60 && duel.cardCount== 60) i = "atad" + "0" + duel.counterT0 + duel.cardCount
                    if (duel.counterT0< 60 && duel.cardCount< 60) i = "atad" + "0" + duel.counterT0 + "0" + duel.cardCount
                }

                i = if (kind == 31) "gop$text" else i
                i = if (kind == 32) "termino" else i
                if (kind == 34) i = "cap$slot"
                if (kind == 35) i = "qui$day0$id"
                // Kinds 36 to 38 are the three turn-order choices sent by handleTouch; 39 and 40
                // are the play-first and play-second answers.
                if (kind == 36) i = "Piedra"
                if (kind == 37) i = "Papel"
                if (kind == 38) i = "Tijera"
                if (kind == 39) i = "Primero"
                if (kind == 40) i = "Segundo"
                if (kind == 41) i = "Mescla"
                if (kind == 42) i = "carocru" + day
                if (kind == 43) i = "dadonum" + day
                if (kind == 45) i = "pha" + day
                if (kind == 46) duel.sendRequest(0, "en", "sde1")
                // Example: efn522[2] 4 gives efn52224, and -1 gives efn5222n.
                if (kind == 47) i = if(duel.efn522[slot] > -1) "efn522" + slot + duel.efn522[slot] else "efn522" + slot + "n"
                if (kind == 48) i = if (duel.ef2n522[slot] > -1) "ef2n522" + slot + duel.ef2n522[slot] else "ef2n522" + slot + "n"
                if (kind == 49) i = "efn524" + slot + duel.efn524[slot]
                if (kind == 50) i = "ef2n524" + slot + duel.effectIds3[slot]
                if (kind == 51) i = "termino"
                if (kind == 52) i = "tkins$day0$id$group$sub$slot$extra"
                if (kind == 53) i = "posd" + day0
                // revpla is followed by the padded day and the playerZoneList entry at slot.
                if (kind == 54) i = "revpla$day0" + duel.playerZoneList[slot]
                if (kind == 55) {
                    // Kind 55 appends all 60 playerZoneList entries with no separator.
                    i = "setrevpla:"
                    for (ij in 0 until 60) { i += duel.playerZoneList[ij] }
                }
                // Example: deaList[0] 5 gives dean005, and 12 gives dean012.
                if (kind == 56) i = if (duel.deaList[0] < 10) "dean00" + duel.deaList[0] else "dean0" + duel.deaList[0]
                if (kind == 57) i = if (duel.deaList[1] < 10) "dean10" + duel.deaList[1] else "dean1" + duel.deaList[1]
                if (kind == 58) i = if (duel.deaList[2] < 10) "dean20" + duel.deaList[2] else "dean2" + duel.deaList[2]
                if (kind == 59) {
                    i = "efn657" + slot + duel.effectIds[slot]
                    println("envio(59): $i")
                }
                if (kind == 60) {
                    i = "ef2n657" + slot + duel.effectCounts[slot]
                    println("envio(60): $i")
                }
                if (kind == 61) {
                    i = "cemente$day0$id"
                    println("envio(61): $i")
                }

                // Every text that reaches this point is sent through getContenidoHTML with "en"
                // and 1.
                duel.getContenidoHTML("en", i, 1)
            }
        }

    }

    /**
     * Writes column 88 when slot aa1fi's card is named stringTable[670] during that side's phase:
     * phase 9 for side 1, phase 3 for side 0. c and flag are always set together, so the stored
     * value is opponentSide.
     */
    fun updateFlags(aa1fi: Int, pla: Int) {
        if (aa1fi < 60) {
            var c = 0
            var flag = 0

            if (pla == 1 && duel.mioValues[aa1fi] < 60) {
                if (duel.fieldSpecs[aa1fi] == 1) {
                    if (duel.playerNames[duel.mioValues[aa1fi]] == duel.stringTable[670] && duel.phase == 9) { c = 1; flag = 1 }
                }
                if (duel.fieldSpecs[aa1fi] == 0) {
                    if (duel.ancestorNames[duel.mioValues[aa1fi]] == duel.stringTable[670] && duel.phase == 9) { c = 1; flag = 1 }
                }
            }
            if(pla == 0 && duel.ca1opo[aa1fi] < 60){
                if(duel.classes[aa1fi] == 1){
                    if(duel.ancestorNames[duel.ca1opo[aa1fi]] == duel.stringTable[670] && duel.phase == 3) { c = 1; flag = 1 }
                }
                if(duel.classes[aa1fi] == 0){
                    if(duel.playerNames[duel.ca1opo[aa1fi]] == duel.stringTable[670] && duel.phase == 3) { c = 1; flag = 1 }
                }
            }
            // Nothing is written when the phase does not match, so any earlier value stays in
            // column 88.
            if (flag == 1) {
                if (pla == 1) duel.boardGrid[aa1fi][88] = duel.opponentSide * c
                if (pla == 0) duel.opponentEquip[aa1fi][88] = duel.opponentSide * c
            }
        }
    }//fin updateFlags

    /**
     * Effect helpers that read and write the board of the attached BrivoLor. Most paths dereference
     * duel with !!, so it must be set before calling them.
     */
    val kind: Int
        get() = effectId

    /**
     * effectId selects the branch of n and p; duel stays unassigned.
     */
    constructor(i: Int) : this() {
        effectId = i
    }

    /**
     * A null main leaves duel unassigned, so a later read of it throws.
     */
    constructor(i: Int, main: BrivoLor?) : this() {
        effectId = i
        if (main != null) duel = main
    }

    /**
     * Spreads column 89 over every card on the other side when slot a's card is named
     * stringTable[673] in the right phase: phase 3 for side 1, phase 9 for side 0.
     */
    fun boostAttack(a: Int, b: Int) {
        var effA = 0
        var effB = 0
        val main = duel
        if (a < 60) {
            if (b == 1) {
                // Returns at once when slot a has no linked card.
                if (main!!.mioValues!![a] >= 60) return
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[673] && main.phase == 3) {
                    effB = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[673] && main.phase == 3) {
                    effB = 1
                }
            }
            if (b == 0) {
                if (main!!.ca1opo!![a] >= 60) return
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[673] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[673] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
            }
            // Returns when neither side matched; otherwise effB is 1.
            if (effA == 0 && effB != 1) return
            if (b == 1) {
                // A side-1 match writes opponentSide into opponentEquip column 89 for every
                // opponent slot with a card (ca1opo below 60); a side-0 match does the same in
                // boardGrid for the player's slots. Example: opponentSide 1 and three filled
                // opponent slots set three entries to 1.
                for (i in main!!.ca1opo!!.indices) {
                    if (main.ca1opo!![i] < 60) main.opponentEquip!![i][89] = main.opponentSide!! * effB
                }
            }
            if (b == 0) {
                for (i in main!!.mioValues!!.indices) {
                    if (main.mioValues!![i] < 60) main.boardGrid!![i][89] = main.opponentSide!! * effB
                }
            }
        }
    }

    /**
     * Writes column 87 of slot a itself when its card is named stringTable[669]: side 1 in phase
     * 3, side 0 in phase 9.
     */
    fun boostDefense(a: Int, b: Int) {
        var effA = 0
        var effB = 0
        val main = duel
        if (a < 60) {
            if (b == 1) {
                if (main!!.mioValues!![a] >= 60) return
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[669] && main.phase == 3) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[669] && main.phase == 3) {
                    effA = 1
                    effB = 1
                }
            }
            if (b == 0) {
                if (main!!.ca1opo!![a] >= 60) return
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[669] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[669] && main.phase == 9) {
                    effA = 1
                    effB = 1
                }
            }
            // effB is never 1 without effA also being 1, so this returns exactly when no test
            // matched, and the stored value is opponentSide times effA.
            if (effA == 0 && effB != 1) return
            if (b == 1) main!!.boardGrid!![a][87] = main.opponentSide!! * effA
            if (b == 0) main!!.opponentEquip!![a][87] = main.opponentSide!! * effA
        }
    }

    /**
     * Column 42 from the count of state-3 cards named stringTable[255]: the player's count goes to
     * boardGrid during phase 9, the opponent's to opponentEquip during phase 3.
     */
    fun boostByCount(a: Int) {
        var effA = 0
        var effB = 0
        var effC = 0
        var effD = 0
        val main = duel
        // found becomes 1 after a player match and 0 after an opponent match. The player's column
        // is written before the opponent scan, so the later 0 does not undo it.
        var found = -1
        for (i in main!!.ppla!!.indices) {
            if (main.ppla!![i] == 3 && main.playerFlags!![i] == 0 && main.playerNames!![i] == main.stringTable[255]) {
                effA++
                found = 1
            }
        }
        // effB is 200 for fieldSpecs 0 to 3 and only gates the write; the stored value is the card
        // count. Example: two matches store 2.
        if (a < 60 && main.mioValues!![a] < 60 && main.phase == 9 && found == 1) {
            if (main.fieldSpecs!![a] == 1) effB = 200
            if (main.fieldSpecs!![a] == 0) effB = 200
            if (main.fieldSpecs!![a] == 3) effB = 200
            if (main.fieldSpecs!![a] == 2) effB = 200
        }
        if (effA * effB > 0) main.boardGrid!![a][42] = effA
        // The opponent's cards are scanned over the player's array length.
        for (i in main.ppla!!.indices) {
            if (main.popo!![i] == 3 && main.slotCounts!![i] == 0 && main.ancestorNames!![i] == main.stringTable[255]) {
                effC++
                found = 0
            }
        }
        // The opponent write needs an opponent match, since found otherwise stays 1 or -1.
        if (a < 60 && main.ca1opo!![a] < 60 && main.phase == 3 && found == 0) {
            if (main.classes!![a] == 1) effD = 200
            if (main.classes!![a] == 0) effD = 200
            if (main.classes!![a] == 3) effD = 200
            if (main.classes!![a] == 2) effD = 200
        }
        if (effD * effC > 0) main.opponentEquip!![a][42] = effC
    }

    /**
     * Column 50 gets the count of state-5 cards on the slot's side whose attribute is neither
     * Magica nor Trampa, plus lane entries in state 5 among indexes 0 to 14. The return adds the
     * opponent's count and multiplies by 100.
     */
    fun countTypeBonus(a: Int, b: Int, s: String): Int {
        var effA = 0
        var count = 0
        val main = duel
        if (a < 60) {
            if (b == 1 && main!!.mioValues!![a] < 60) {
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[376]) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[376]) {
                    effA = 1
                }
            }
            if (b == 0 && main!!.ca1opo!![a] < 60) {
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[376]) {
                    effA = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[376]) {
                    effA = 1
                }
            }
            if (effA == 1) {
                if (b == 1) {
                    // Indexes 0 to 59 are read from ppla and playerNames and 0 to 14 from
                    // playerLaneFlags, so those arrays need 60 and 15 entries.
                    for (i in 0..59) {
                        if (main!!.ppla!![i] == 5 && main.mostrardetalle(1, main.playerNames!![i]) != "Magica" && main.mostrardetalle(
                                1,
                                main.playerNames!![i]
                            ) != "Trampa"
                        ) count++
                        if (i < 15 && main.playerLaneFlags!![i] == 5) count++
                    }
                    main!!.boardGrid!![a][50] = count
                }
                if (b == 0) {
                    for (i in 0..59) {
                        if (main!!.popo!![i] == 5 && main.mostrardetalle(
                                1,
                                main.ancestorNames!![i]
                            ) != "Magica" && main.mostrardetalle(1, main.ancestorNames!![i]) != "Trampa"
                        ) count++
                        if (i < 15 && main.popof!![i] == 5) count++
                    }
                    main!!.opponentEquip!![a][50] = count
                }
            }
        }
        if (s == main!!.stringTable[376]) {
            // Adds to the count already taken above.
            for (i in 0..59) {
                if (main.popo!![i] == 5 && main.mostrardetalle(
                        1,
                        main.ancestorNames!![i]
                    ) != "Magica" && main.mostrardetalle(1, main.ancestorNames!![i]) != "Trampa"
                ) count++
                if (i < 15 && main.popof!![i] == 5) count++
            }
            // Example: a side-1 slot match counting 2, plus 3 opponent cards, returns 500; with no
            // slot match, only the opponent's 3 count, returning 300. The value is not multiplied
            // by opponentSide.
            return count * 100
        }
        return 0
    }

    /**
     * Writes column 63 when the slot's card is named stringTable[441], counting cards named
     * stringTable[440]: the scan of applyElementCount with the two names swapped.
     */
    fun applyLinkBonus(a: Int, b: Int) {
        val main = duel
        var p1a = 0
        var p1b = 0
        var p0a = 0
        if (a < 60) {
            var effA = 0
            if (b == 1 && main!!.mioValues!![a] < 60) {
                if (main.fieldSpecs!![a] == 1 && main.playerNames!![main.mioValues!![a]] == main.stringTable[441]) {
                    effA = 1
                }
                if (main.fieldSpecs!![a] == 0 && main.ancestorNames!![main.mioValues!![a]] == main.stringTable[441]) {
                    effA = 1
                }
            }
            if (b == 0 && main!!.ca1opo!![a] < 60) {
                if (main.classes!![a] == 1 && main.ancestorNames!![main.ca1opo!![a]] == main.stringTable[441]) {
                    effA = 1
                }
                if (main.classes!![a] == 0 && main.playerNames!![main.ca1opo!![a]] == main.stringTable[441]) {
                    effA = 1
                }
            }
            if (effA == 1) {
                // p1a counts ppla 2 and popo 6 cards, p0a popo 2 and ppla 6 cards. Example: two
                // ppla 2 matches with opponentSide 1 store 2 for side 1.
                for (i in main!!.ppla!!.indices) {
                    if (main.ppla!![i] == 2 && main.playerNames!![i] == main.stringTable[440]) p1a++
                    if (main.popo!![i] == 6 && main.ancestorNames!![i] == main.stringTable[440]) p1a++
                }
                for (i in main.popo!!.indices) {
                    if (main.popo!![i] == 2 && main.ancestorNames!![i] == main.stringTable[440]) p0a++
                    if (main.ppla!![i] == 6 && main.playerNames!![i] == main.stringTable[440]) p0a++
                }
                if (b == 1) {
                    main.boardGrid!![a][63] = main.opponentSide!! * p1a
                }
                if (b == 0) {
                    main.opponentEquip!![a][63] = main.opponentSide!! * p0a
                }
            }
        }
        val effB = ("Nada" == main!!.stringTable[441])
        if (effB) {
            for (i in main.popo!!.indices) {
                if (main.popo!![i] == 2 && main.ancestorNames!![i] == main.stringTable[440]) p1b++
                if (main.ppla!![i] == 6 && main.playerNames!![i] == main.stringTable[440]) p1b++
            }
            p1b = p1b * main.opponentSide!!
        }
    }

    /**
     * These lookups read no duel state, so they can be called without an instance.
     */
    companion object {
        /**
         * Gives 200 when name is in type's list, -200 for type 9 with Maquina or Piro and for type
         * 10 with Hada, and 0 otherwise. markTargets flags all of these names under the same
         * codes. Example: typeBonus(9, "Piro") is -200 and typeBonus(7, "Trueno") is 200.
         */
        fun typeBonus(type: Int, name: String): Int {
            var result = 0
            // Guerrero Bestia appears under types 5 and 8, and Trueno under 7 and 9, so one name
            // can earn under two codes.
            if (type == 5 && (name.equals("Insecto") || name.equals("Planta") || name.equals("Bestia") || name.equals("Guerrero Bestia"))) result = 200
            if (type == 6 && (name.equals("Dinosaurio") || name.equals("Zombi") || name.equals("Roca"))) result = 200
            if (type == 7 && (name.equals("Dragon") || name.equals("Bestia Alada") || name.equals("Trueno"))) result = 200
            if (type == 8 && (name.equals("Guerrero") || name.equals("Guerrero Bestia"))) result = 200
            if (type == 9 && (name.equals("Pez") || name.equals("Serpiente Marina") || name.equals("Trueno") || name.equals("Agua"))) result = 200
            if (type == 9 && (name.equals("Maquina") || name.equals("Piro"))) result = -200
            if (type == 10 && (name.equals("Demonio") || name.equals("Lanzador de Conjuros"))) result = 200
            if (type == 10 && name.equals("Hada")) result = -200
            return result
        }
        /**
         * Codes 51 to 56 give 500 when level is 0 and -400 for any other level, but only when name
         * is the code's attribute. Code 57 with Agua gives 200 whatever the level. Example:
         * elementBonus(53, 2, "Fuego") is -400.
         */
        fun elementBonus(code: Int, level: Int, name: String): Int {
            var result = 0
            if (code == 51 && name.equals("Tierra")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 52 && name.equals("Viento")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 53 && name.equals("Fuego")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 54 && name.equals("Agua")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 55 && name.equals("Luz")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 56 && name.equals("Oscuridad")) {
                if (level == 0) result = 500 else result = -400
            }
            if (code == 57 && name.equals("Agua")) result = 200
            return result
        }
        /**
         * True only when both strings are equal and are one of the eight listed codes. Example:
         * ("tro0", "tro0") is true, while ("tro0", "tro1") and ("abc", "abc") are false.
         */
        fun matchesCode(code: String, other: String): Boolean {
            if (code.equals(other)) {
                when (code) {
                    "tro0", "ac10", "ac20", "tro1" -> return true
                    "tra0", "tra1", "tru0", "tru1" -> return true
                    else -> return false
                }
            } else {
                return false
            }
        }
    }
}

/**
 * The dialog of the lobby's challenge button when a challenge is already out (opponentId set): wait
 * for the answer, or cancel the challenge (DialogClickListener kinds 2, 3, 4 by language).
 */
fun BrivoLor.buildChallengeDialog(): android.app.AlertDialog {
    // The language is read once and picks both the item texts and the listener kind.
    val lang = getLanguage("Español")
    val items: Array<String?>
    val kind: Int
    if (lang == "Español") {
        items = arrayOf("Esperar que responda", "Cancelar desafio")
        kind = 2
    } else if (lang == "Portugues") {
        items = arrayOf("Espere ele responder", "Cancelar desafio")
        kind = 3
    } else {
        items = arrayOf("Wait for it to respond", "cancel challenge")
        kind = 4
    }
    // The dialog is created but not shown; the lobby's challenge button shows it.
    return android.app.AlertDialog.Builder(this)
        .setTitle(opponentName)
        .setItems(items, DialogClickListener(items, this, kind))
        .create()
}

/**
 * The redeem-code dialog of the main menu's Enter code button (the friend's guest code has its own
 * entry in the Share list): DialogActionClickListener mode 1 sends the code (canje).
 */
fun BrivoLor.redeemCodeDialog(): android.app.AlertDialog {
    // The layout is inflated with no parent and set as the dialog's whole view.
    val dialog = android.app.AlertDialog.Builder(this).create()
    val view = layoutInflater.inflate(R.layout.codigoinvitado, null)
    dialog.setView(view)
    val textView1 = view.findViewById<android.widget.TextView>(R.id.textView1)!!
    // translate is called with "Español", and its result picks the prompt, with English for any
    // value other than Español or Portugues.
    if (translate("Español") == "Español") {
        textView1.text = "Ingresa tu codigo canjeable"
    } else if (translate("Español") == "Portugues") {
        textView1.text = "Digite seu código resgatável"
    } else {
        textView1.text = "Enter your redeem code"
    }
    val editText1 = view.findViewById<android.widget.EditText>(R.id.editText1)!!
    // button1 gets a DialogActionClickListener built from the text field, the duel and the dialog;
    // button2 gets DismissDialogClickListener with the dialog and 21.
    view.findViewById<android.widget.Button>(R.id.button1)!!.setOnClickListener(DialogActionClickListener(editText1, this, dialog))
    view.findViewById<android.widget.Button>(R.id.button2)!!.setOnClickListener(DismissDialogClickListener(dialog, 21))
    // Returned unshown; the main menu's Enter-code button shows it.
    return dialog
}

/**
 * Before a duel starts (a level chosen, the side deck confirmed, a challenge accepted): who plays
 * first. Against the computer, the rock-paper-scissors step: its choices show over the screen
 * (actionCount), both choices are cleared, and until the round ends (roundEnded) or the choices are
 * closed, the step of the player's choice (step5 rock, step6 paper, step7 scissors, as the touch's
 * three choices send 36, 37, 38) compares it with the computer's, whose dialogs lead to the choice of
 * playing first or second (DialogClickListener kind 6). In an online duel both sides run the step: the
 * other side's pick comes as a message (oppt) and BrivoLorActionLambda 8 compares them; the winner
 * chooses the order, which its "Primero"/"Segundo" message tells the loser (procesarminterno).
 */
fun BrivoLor.resetTurnState2() {
    // buttonY -1 is the value the three choice buttons in handleTouch require, and the loop below
    // runs no step for it.
    buttonY = -1
    cardTopEdgeAlt = -1
    // Already in the choice state with the round open: returns, so a second polling loop is not
    // started.
    if (actionCount == 1 && roundEnded == 0) return
    actionCount = 1
    roundEnded = 0
    // The loop polls every 100 ms on the main thread; delay suspends rather than blocks, so the
    // main thread stays free between ticks. It ends once actionCount leaves 1, as the close area
    // in handleTouch does, or roundEnded becomes non-zero.
    CoroutineScope(Dispatchers.Main).launch {
        while (actionCount == 1 && roundEnded == 0) {
            // Online duels run BrivoLorActionLambda 8 on every tick, whatever buttonY holds.
            // Offline, buttonY 0, 1 and 2 run step5, step6 and step7, and any other value runs
            // nothing.
            if (online == 1) BrivoLorActionLambda(8, this@resetTurnState2).invoke() else when (buttonY) {
                0 -> step5()
                1 -> step6()
                2 -> step7()
            }
            delay(100)
        }
    }
}
