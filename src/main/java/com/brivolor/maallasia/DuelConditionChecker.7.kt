package com.brivolor.maallasia

import kotlinx.coroutines.delay
import ovh.karewan.knhttp.interfaces.a_2

/**
 * Checks custom per-card game conditions that gate card effects.
 */
class DuelConditionChecker(val code: Int, var duel: BrivoLor) : a_2 {

    suspend fun playTurn(){

        if(duel.getCounterL2() == 183) {
            for(i4 in duel.getCa2mio().indices){
                if(duel.getCa2mio()[i4] < 60){
                    duel.getPpla()[duel.getCa2mio()[i4]] = 1
                    // The card goes into the first hand slot holding a negative value. If no slot
                    // is free, the hand stays unchanged but the request below is still sent.
                    for(i6 in 0 until 60){
                        if(duel.getHand()[i6] < 0){
                            duel.getHand()[i6] = duel.getCa2mio()[i4]
                            duel.getHandCards()[i6] = 1
                            break
                        }
                    }
                    // The request text is the card index, "cpp", the new state, a side digit ("1"
                    // for this list, "0" for the opponent lists) and "70". For example, card 12
                    // with state 1 gives "12cpp1170".
                    duel.sendRequest(1, "en", duel.getCa2mio()[i4].toString() + "cpp" + duel.getPpla()[duel.getCa2mio()[i4]] + "1" + 70.toString())
                    // The value 60 marks an empty entry; only entries below 60 are processed.
                    // Clearing it here makes a second pass skip this card.
                    duel.getCa2mio()[i4] = 60
                    duel.getEligibleSlots()[i4] = 60
                    delay(100)
                }
            }
            for(i2 in duel.getCa2opo().indices){
                if(duel.getCa2opo()[i2] < 60){
                    duel.getPopo()[duel.getCa2opo()[i2]] = 1
                    duel.getSlotCounts()[duel.getCa2opo()[i2]] = 7
                    for(i4 in 0 until 60){
                        if(duel.getHandopo()[i4] < 0){
                            duel.getHandopo()[i4] = duel.getCa2opo()[i2]
                            duel.getDeckCards()[i4] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getCa2opo()[i2].toString() + "cpp" + duel.getPopo()[duel.getCa2opo()[i2]] + "0" + 70.toString())
                    duel.getCa2opo()[i2] = 60
                    duel.getEligible()[i2] = 60
                    delay(100)

                }
            }
            for(i in duel.getCa1opo().indices){
                if(duel.getCa1opo()[i] < 60 && duel.getClasses()[i] == 1 && duel.isSpecialName(duel.getAncestorNames()[duel.getCa1opo()[i]])){
                    duel.getPopo()[duel.getCa1opo()[i]] = 1
                    duel.getSlotCounts()[duel.getCa1opo()[i]] = 7
                    duel.cardCounters[duel.getCa1opo()[i]] = 0
                    for(i2 in 0 until 60){
                        if(duel.getHandopo()[i2] < 0){
                            duel.getHandopo()[i2] = duel.getCa1opo()[i]
                            duel.getDeckCards()[i2] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getCa1opo()[i].toString() + "cpp" + duel.getPopo()[duel.getCa1opo()[i]]  + "0" + 70.toString())
                    // Keep the card index before its slot is cleared
                    val cell = duel.getCa1opo()[i]
                    duel.getCa1opo()[i] = 60
                    duel.getEsmonstrap2Ids()[i] = 0
                    duel.launchCellUpdate(cell, 0)
                    delay(100)
                }

                if(duel.getMioValues()[i] < 60 && duel.getFieldSpecs()[i] == 1 && duel.isSpecialName(duel.getPlayerNames()[duel.getMioValues()[i]])){
                    duel.getPpla()[duel.getMioValues()[i]] = 1
                    duel.slotsR5Array()[duel.getMioValues()[i]] = 0
                    for(i2 in 0 until 60){
                        if(duel.getHand()[i2] < 0){
                            duel.getHand()[i2] = duel.getMioValues()[i]
                            duel.getHandCards()[i2] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getMioValues()[i].toString() + "cpp" + duel.getPpla()[duel.getMioValues()[i]]  + "0" + 70.toString())
                    // The index is read before the entry is set to 60, so the cell update gets the
                    // real card.
                    val cell = duel.getMioValues()[i]
                    duel.getMioValues()[i] = 60
                    duel.getEsmonstrapIds()[i] = 0
                    duel.launchCellUpdate(cell, 1)
                    delay(100)
                }
            }

            // Because of the break, only the first index in state 4 is returned, one card per
            // turn. At each index the opponent's card is checked before this side's.
            for (i2 in 0 until 60) {

                if (duel.getAncestorNames()[i2] != "" && duel.getPopo()[i2] == 4) {
                    duel.getPopo()[i2] = 1
                    duel.getSlotCounts()[i2] = 7
                    for(i3 in 0 until 60){
                        if(duel.getHandopo()[i3] < 0){
                            duel.getHandopo()[i3] = i2
                            duel.getDeckCards()[i3] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", i2.toString() + "cpp" + duel.getPopo()[i2] + "0" + 70.toString())
                    delay(100)
                    break
                }
                else if (duel.getPlayerNames()[i2] != "" && duel.getPpla()[i2] == 4) {
                    duel.getPpla()[i2] = 1
                    for(i3 in 0 until 60){
                        if(duel.getHand()[i3] < 0){
                            duel.getHand()[i3] = i2
                            duel.getHandCards()[i3] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", i2.toString() + "cpp" + duel.getPpla()[i2] + "1" + 70.toString())
                    delay(100)
                    break
                }
            }

            // Field slot 3 is cleared on both sides. Moves 23 and 28 are then posted for position
            // 3.
            duel.getFieldCards()[3] = -1
            duel.getFieldCards2()[3] = -1
            duel.getDuelFragment5().postMove(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")
            duel.getDuelFragment5().postMove(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")

            // The reset runs last, after every card above has been returned and its request sent.
            duel.resetBoardState(183)

        }
    }

    fun checkCardEffect(action: Int): Int {
        if (action == 279) {
            for (i in duel.getPpla().indices) {
                // Indices come from getPpla(), so getPopo() and getAncestorNames() must be at
                // least as long. States 3 and 4 always count; state 2 counts only for a special
                // name.
                if (duel.getAncestorNames()[i] != "" && (duel.getPopo()[i] == 3 || duel.getPopo()[i] == 4 || (duel.getPopo()[i] == 2 && duel.isSpecialName(duel.getAncestorNames()[i] )))){
                    return 1
                }
            }
        }
        return -1
    }

    fun checkNormalMonsterTarget(action: Int, slot: Int): Int {
        // A slot of 0 or less never matches, whatever the action.
        if ((action == 588 || action == 589) && slot > 0) {
            for (i in duel.getPlayerNames().indices) {
                // A match needs state 5, an attribute other than "Magica" or "Trampa", and the
                // category "Normal".
                if (duel.getPpla()[i] == 5 && duel.getPlayerNames()[i] != "" && duel.getDuelFragment6().getCardAttribute( 1, duel.getPlayerNames()[i]) != "Magica" && duel.getDuelFragment6().getCardAttribute( 1, duel.getPlayerNames()[i]) != "Trampa" && duel.getCardCategory(duel.getPlayerNames()[i]) == "Normal") {
                    return  1
                }
            }
        }
        return -1
    }

    suspend fun promptMagicSelection(){

        delay(500)

        // slotsR5 works as a once-only flag: the prompt is set only while it is 0, and setting it
        // to 1 stops a repeat.
        if(duel.getCounterL2() == 277 && duel.getConditionChecker().checkCondition(277) == 1){
            if (duel.slotsR5 == 0) {
                // Any language other than Spanish or Portuguese gets the English text.
                if (duel.getLanguage("Español") == "Español") duel.setCardText("Seleciona una carta magica boca arriba o abajo!")
                else if (duel.getLanguage("Español") == "Portugues") duel.setCardText("Selecione uma carta mágica virada para cima ou para baixo!")
                else  duel.setCardText("Select a magic card face up or down")
                duel.slotsR5 = 1
            }
        }
        else if(duel.getCounterL2() == 277 && duel.slotsR5 == 0 && duel.getConditionChecker().checkCondition(277) == 0){
            duel.slotsR5 = 1
            duel.resetBoardState(277)
        }
    }

    fun checkReadyCardAvailable(code: Int): Int {
        if (code == 292) {
            // The result stays -1 unless some loop finds a ready entry. Loops without a break give
            // the same result, since they only ever set 1.
            var result = -1
            for (i in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i] == 2 && duel.slotsR5Array()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i] == 2 && duel.getMidDeckCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i] == 2 && duel.getCardCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i] == 2 && duel.getTopIndexes()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i] == 6 && duel.slotsR5Array()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i] == 6 && duel.getMidDeckCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i] == 6 && duel.getCardCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i] == 6 && duel.getTopIndexes()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.canPlay.indices) {
                if (duel.canPlay[i] > -1 && duel.getTokenPlacesD()[i] == 2 && duel.bottomSlotCosts[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.getTokenSlots().indices) {
                if (duel.getTokenSlots()[i] > -1 && duel.getTkpPlayers()[i] == 6 && duel.getTokenPlace()[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.getTokenSlots().indices) {
                if (duel.getTokenSlots()[i] > -1 && duel.getTkpPlayers()[i] == 2 && duel.getTokenPlace()[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.canPlay.indices) {
                if (duel.canPlay[i] > -1 && duel.getTokenPlacesD()[i] == 6 && duel.bottomSlotCosts[i] == 0) {
                    result = 1
                }
            }
            // Not available during these phases
            val phase = duel.gamePhase
            // In phases 0, 1, 5, 6, 7 and 11 the answer is 0 even when a ready card was found.
            if (phase != 0 && phase != 1 && phase != 5 && phase != 6 && phase != 7 && phase != 11) {
                return result
            }
            return 0
        }
        // Codes other than 292 always return -1.
        return -1
    }

    fun selectOption(action: Int, result: Int): Int {
        // Only actions 58 and 384 are evaluated; every other action returns -1.
        if (action == 58 || action == 384) {
            return evaluateMatches(result)
        }
        return -1
    }

    suspend fun resetTrapZones() {

        if(duel.getCounterL2() == 278)
        {
            for(i1 in duel.getCa2mio().indices){
                if(duel.getCa2mio()[i1] < 60){
                    duel.computeResult(duel.getCa2mio()[i1],1)
                }
            }
            // Indices come from getCa2mio() but getCa2opo() is read, so both must be at least as
            // long.
            for(i1 in duel.getCa2mio().indices){
                // When field flag 19 is 1, only "Magica" cards are processed. When it is -1, every
                // occupied entry is.
                if(duel.getCa2opo()[i1] < 60 && ((duel.getDuelFragment6().getCardAttribute(1,
                        duel.getAncestorNames()[duel.getCa2opo()[i1]]) == "Magica" && duel.getFieldCards2()[19] == 1) || duel.getFieldCards2()[19] == -1)){
                    duel.computeResult(duel.getCa2opo()[i1],0)
                }
            }

            // Only the first card in state 4 is processed; the opponent's card is checked first at
            // each index.
            for(i1 in 0 until 60){
                if(duel.getAncestorNames()[i1] != "" && duel.getPopo()[i1] == 4){
                    duel.computeResult(i1,0)
                    delay(100)
                    break
                }
                else if (duel.getPlayerNames()[i1] != "" && duel.getPpla()[i1] == 4) {
                    duel.computeResult(i1,1)
                    delay(100)
                    break
                }
            }

            for (i in 0 until 60) {
                // Opponent cards here are processed only while field flag 19 is -1; this side's
                // cards ignore the flag.
                if (duel.getAncestorNames()[i] != "" && (duel.getPopo()[i] == 2 || duel.getPopo()[i] == 3) && duel.isSpecialName(duel.getAncestorNames()[i] ) && duel.getFieldCards2()[19] == -1) {
                    duel.computeResult(i,0)
                    delay(100)
                }
                if (duel.getPlayerNames()[i] != "" && (duel.getPpla()[i] == 2 || duel.getPpla()[i] == 3) && duel.isSpecialName(duel.getPlayerNames()[i] )) {
                    duel.computeResult(i,1)
                    delay(100)
                }
            }

            // Flag 19 is used once: it is set back to -1 and move 28 is posted for position 19.
            if(duel.getFieldCards2()[19] == 1){
                duel.getFieldCards2()[19] = -1
                duel.getDuelFragment5().postMove(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")

            }

            duel.resetBoardState(278)
        }

    }

    fun checkTributeAvailable(code: Int): Int {
        // This check has no phase gate. It returns 1 or -1 for code 295, and -1 for any other
        // code.
        if (code == 295) {
            var result = -1
            for (i2 in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i2] == 6 && duel.slotsR5Array()[i2] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i4] == 6 && duel.getMidDeckCounters()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i4] == 2 && duel.getCardCounters()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i4] == 2 && duel.getTopIndexes()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for(i4 in duel.canPlay.indices){
                if (duel.canPlay[i4] > -1 && duel.getTokenPlacesD()[i4] == 2 && duel.bottomSlotCosts[i4] == 0) {
                    result = 1
                }
            }
            for(i1 in duel.getTokenSlots().indices){
                if (duel.getTokenSlots()[i1] > -1 && duel.getTkpPlayers()[i1] == 6 && duel.getTokenPlace()[i1] == 0) {
                    result = 1
                }
            }

            return result
        }

        return -1
    }



}
