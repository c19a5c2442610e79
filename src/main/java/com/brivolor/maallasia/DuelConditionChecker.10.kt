package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * Condition checks return 1 when met, -1 when not met or for another code, and 0 in the neutral
 * cases each one documents. code is held but not read by these methods.
 */
class DuelConditionChecker(val code: Int) : a_2 {
    /**
     * This must be assigned before any method is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    /**
     * Condition for card code 372.
     *
     * @param t Card code to check.
     * @return 0 in phases 0, 1, 5, 6, 7 and 11, otherwise the result of hasCardNamedMode0("Maquina");
     * -1 for any other code.
     */
    fun checkMachineCard(t: Int): Int {
        val t1 = -1
        if(t == 372){
            // hasCardNamedMode0 is evaluated in every phase, even in the phases where its result
            // is discarded for 0.
            var q2 = hasCardNamedMode0("Maquina")
            // Phases 0, 1, 5, 6, 7 and 11 always yield 0; other phases pass on the name check
            // result.
            if(duel.duelPhase == 0 || duel.duelPhase == 1 || duel.duelPhase == 5 || duel.duelPhase == 6 || duel.duelPhase == 7 || duel.duelPhase == 11) {
                return 0
            } else {
                return q2
            }
        }
        return t1
    }
    fun checkThreeCardsOnField(t: Int): Int {
        var t1 = -1
        if(t == 596){
            var g2 = 0
            var g3 = 0
            var g4 = 0
            for (h1 in 0 until duel.getPlayerNames().size) {
                // Each of the three loops accepts a card on either side. On the player side it
                // must be in place 2 with flag 0, and on the ancestor side in place 6 with slot
                // count 0. Blank names never count.
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[593])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[593])
                ) {
                    g2 = 1
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[594])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[594])
                ) {
                    g3 = 1
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[595])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[595])
                ) {
                    g4 = 1
                    break
                }
            }
            // All three names, from string table entries 593, 594 and 595, must be present. Even
            // then the result is 1 only in phases 8 and 10.
            if(g2 > 0 && g3 > 0 && g4 > 0){
                if(duel.duelPhase == 8 || duel.duelPhase == 10) {
                    t1 = 1
                } else {
                    t1 = -1
                }
            } else {
                t1 = -1
            }
        }
        return t1
    }
    /**
     * Resolves the pending effect for card codes 650, 707 and 708.
     *
     * On the first pass the selection is requested and the game loop started; once countLimit
     * holds a choice, the matching card in the chain is sent away and the effect is closed.
     */
    fun processSummonEffects() {
        if (duel.activeCardCode == 650) {
            if (duel.effectStage == 0) {
                // pendingSelection is only requested when no choice is held yet. effectStage still
                // moves to 1 and the game loop still starts either way.
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 650
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            // This runs in the same call as the first pass, so a choice already held in countLimit
            // resolves at once. Otherwise the effect waits for a later call, when effectStage is 1
            // and countLimit has been set.
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                var z0 = 0
                if (duel.countLimit == 0) {
                    duel.pendingSelection = -1
                    // The chain search does not depend on i, so it finds the same entry for every
                    // occupied zone slot. In effect the first own zone slot below 60 is the one
                    // that gets cleared, and the chain is searched only if at least one such slot
                    // exists.
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                // The chain is searched from its last entry backwards
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    // A match needs one copy, card code entry 1, and a name equal
                                    // to string table entry 650. z0 ensures at most one chain card
                                    // is sent per resolution.
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[650]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.sendCard(duel.getCadena()[i7], 0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // If no chain entry matched, z0 stays 0 across all five slots. Nothing is
                        // reset then, and countLimit, busy and effectStage keep their values.
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            // The effect is closed only after the card is sent and the zone slot
                            // is marked 60. Resetting countLimit to -1 and effectStage to 0 lets
                            // the next activation start from the request step again.
                            duel.endAttackPhase(650)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
                // countLimit 0 sends the card with 0 and countLimit 1 sends it with 7. Any other
                // value other than -1 only clears pendingSelection.
                if (duel.countLimit == 1) {
                    duel.pendingSelection = -1
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[650]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.sendCard(duel.getCadena()[i7], 7)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(650)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
        if (duel.activeCardCode == 707) {
            if (duel.effectStage == 0) {
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 707
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                // Codes 707 and 708 resolve only on countLimit 1. Other non -1 values leave the
                // effect open with effectStage 1.
                if (duel.countLimit == 1) {
                    // Only when none of the five opponent zone slots holds a card
                    var opponentZoneEmpty = true
                    for (i in 0..4) {
                        if (duel.getOpponentZoneSlots()[i] < 60) {
                            opponentZoneEmpty = false
                            break
                        }
                    }
                    // This board reset happens before the chain search and does not depend on
                    // whether a chain card is found.
                    if (opponentZoneEmpty) {
                        duel.playerSlotLimit = 60
                        duel.opponentSlotLimit = 60
                        duel.duelFragment5.updateBoard(
                            30,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            0,
                            0,
                            0,
                            ""
                        )
                    }
                    duel.pendingSelection = -1
                    var z0 = 0
                    // Same single-send search as for code 650, always sending with 7.
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[707]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.sendCard(duel.getCadena()[i7], 7)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(707)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
        if (duel.activeCardCode == 708) {
            if (duel.effectStage == 0) {
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 708
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                if (duel.countLimit == 1) {
                    // Only when none of the five opponent zone slots holds a card
                    var opponentZoneEmpty = true
                    for (i in 0..4) {
                        if (duel.getOpponentZoneSlots()[i] < 60) {
                            opponentZoneEmpty = false
                            break
                        }
                    }
                    if (opponentZoneEmpty) {
                        duel.playerSlotLimit = 60
                        duel.opponentSlotLimit = 60
                        duel.duelFragment5.updateBoard(
                            30,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            0,
                            0,
                            0,
                            ""
                        )
                    }
                    duel.pendingSelection = -1
                    var z0 = 0
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[708]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.sendCard(duel.getCadena()[i7], 7)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(708)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Condition for card code 60.
     * Tallies cards by their place value into two counters.
     *
     * @param t Card code to check.
     * @return 0 in phases 0, 1, 5, 6, 7 and 11; otherwise 1 when the first counter is above 1 and the
     * second above 0, else -1. -1 for any other code.
     */
    fun checkFieldCardCount(t: Int): Int {
        var t1 = -1
        if(t == 60){
            var g = 0
            var g7 = 0
            // g gathers player-side place 2 and ancestor-side place 6, and g7 gathers the opposite
            // pairing. Token entries count only when they are above -1.
            for (index in duel.getPlayerTokens().indices) {
                if(duel.getPlayerTokens()[index] > -1) {
                    if (duel.getPlayerTokenPlaces()[index] == 2) {
                        g = g + 1
                    }
                }
            }

            for (i in duel.canPlay.indices) {
                if(duel.canPlay[i] > -1) {
                    if ((duel.getTokenPlaces()[i] == 6)) {
                        g = g + 1
                    }
                }
            }

            // Name entries are counted by place alone, without a check on the name.
            for (index in duel.getPlayerNames().indices) {
                if ((duel.getPlayerPlaces()[index] == 2)) {
                    g = g + 1
                }
            }
            for (index in duel.getAncestorNames().indices) {
                if ((duel.getAncestorPlaces()[index] == 2)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getPlayerExtraCards().indices) {
                if ((duel.getPlayerExtraPlaces()[index] == 2)) {
                    g = g + 1
                }
            }
            for (index in duel.getAncestorExtraCards().indices) {
                if ((duel.getAncestorExtraPlaces()[index] == 2)) {
                    g7 = g7 + 1
                }
            }

            for (index in duel.getPlayerNames().indices) {
                if ((duel.getPlayerPlaces()[index] == 6)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getAncestorNames().indices) {
                if ((duel.getAncestorPlaces()[index] == 6)) {
                    g = g + 1
                }
            }
            for (index in duel.getPlayerExtraCards().indices) {
                if ((duel.getPlayerExtraPlaces()[index] == 6)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getAncestorExtraCards().indices) {
                if ((duel.getAncestorExtraPlaces()[index] == 6)) {
                    g = g + 1
                }
            }
            for (index in duel.canPlay.indices) {
                if(duel.canPlay[index] > -1) {
                    if (duel.getTokenPlaces()[index] == 2) {
                        g7 = g7 + 1
                    }
                }
            }
            for (index in duel.getPlayerTokens().indices) {
                if(duel.getPlayerTokens()[index] > -1) {
                    if (duel.getPlayerTokenPlaces()[index] == 6) {
                        g7 = g7 + 1
                    }
                }
            }
            // For example, two player cards in place 2 and one ancestor card in place 2 give g = 2
            // and g7 = 1, so the result is 1. One player card alone gives g = 1 and the result is
            // -1.
            if(g > 1 && g7 > 0) {
                t1 = 1
            } else {
                t1 = -1
            }
            // The phase check comes after the tally, so in phases 0, 1, 5, 6, 7 and 11 the result
            // is 0 whatever the counts are.
            if(duel.duelPhase == 0 || duel.duelPhase == 1 || duel.duelPhase == 5 || duel.duelPhase == 6 || duel.duelPhase == 7 || duel.duelPhase == 11){
    	        t1 = 0
	        }
        }
        return t1
    }

    suspend fun checkTrapAndMagicSelection() {
        if(duel.activeCardCode == 59){
            if(duel.effectStage == 0) {
                // Any language value other than "Español" or "Portugues" (no accent) falls back to
                // English.
                if(duel.getBattleCounter("Español") == "Español"){
                    duel.setCardText("Seleciona una carta de trampa boca arriba en el campo!")
                } else if (duel.getBattleCounter("Español") == "Portugues"){
                    duel.setCardText("Selecione uma carta armadilha virada para cima no campo!")
                } else {
                    duel.setCardText("Select a trap card face up in the field!")
                }
                duel.effectStage = 1
            }
        }
        // playTurn and the three calls at the end run for every active card code, not only for 59
        // and 184. The code 59 prompt is set before playTurn and the code 184 prompt after it.
        playTurn()
        if(duel.activeCardCode == 184){
            if(duel.effectStage == 0) {
                if(duel.getBattleCounter("Español") == "Español"){
                    duel.setCardText("Seleciona una carta de magica o de trampa!")
                } else if (duel.getBattleCounter("Español") == "Portugues"){
                    duel.setCardText("Selecione uma carta mágica ou armadilha!")
                } else {
                    duel.setCardText("Selects a trap card or magic card!")
                }
                duel.effectStage = 1
            }
        }
        promptMagicSelection()
        resetTrapZones()
        resetSlotsSuspend()
    }
    /**
     * Condition for card code 377: a card in place 1 whose type is neither "Magica" nor "Trampa".
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkMonsterOnField(t: Int): Int {
        val t1 = -1
        if(t == 377){
            // This scans indices 0 to 59 directly, so the name and place arrays must hold at least
            // 60 entries. The first match returns immediately.
            for (index in 0 until 60) {
                if((duel.getCardCatalog().getInfo(1, duel.getPlayerNames()[index]) != "Magica") && (duel.getCardCatalog().getInfo(1, duel.getPlayerNames()[index]) != "Trampa") && duel.getPlayerPlaces()[index] == 1) {
                    return 1
                }
            }
        }
        return t1
    }
    /**
     * Condition for card code 604: a named card in place 5.
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkTypeFiveOnField(t: Int): Int {
        var t1 = -1
        if(t == 604){
            // There is no early exit. The result is the same, because t1 is only ever set to 1.
            for (index in 0 until 60) {
                if ((duel.getPlayerNames()[index] != null)) {
                    if ((duel.getPlayerNames()[index] != "")) {
                        if (duel.getPlayerPlaces()[index] == 5) {
        	                t1 = 1
                        }
                    }
                }
            }
        }
        return t1
    }
    /**
     * Starts the selection for card codes 70, 105, 263 and 597.
     * Shows a selection prompt when a target is available, otherwise closes the effect.
     */
    fun checkFaceDownCardSelection() {
        if(duel.activeCardCode == 70){
            // hasTargets 1 shows the prompt and hasTargets 0 closes the effect at once. Both set
            // effectStage to 1, so repeated calls do nothing further. Any other value leaves
            // effectStage at 0.
            if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 1)){
                if(duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta de trampa boca arriba o abajo!")
                }
                else if(duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                }
                else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if(duel.activeCardCode == 105){
            if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 1)){
                if(duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta magica boca arriba o abajo!")
                }
                else if(duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta mágica virada para cima ou para baixo!")
                }
                else {
                    duel.setCardText("Select a Magic card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if (duel.activeCardCode == 263) {
            if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 1)) {
                if (duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta trampa boca arriba o abajo!")
                } else if (duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                } else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if(duel.activeCardCode == 597) {  
            if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 1)) {
                if (duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta trampa boca arriba o abajo!")
                } else if (duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                } else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (duel.getBoardSize().hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }    
            }
        }
    }
    /**
     * Condition for card code 378.
     *
     * @param t Card code to check.
     * @param t0 Count that must be above 0 together with field card 10 being set.
     * @return 0 if the card named in string table entry 378 is in place 3 with flag 0 while no card
     * code is active, 1 if field card 10 is set and t0 > 0, -1 otherwise.
     */
    fun checkSlotTenCard(t: Int, t0: Int): Int {
        var t1 = -1
        if(t == 378){
            // This 1 can be overwritten by the scan below. A matching card in place 3 with flag 0
            // while activeCardCode is 0 makes the result 0.
            if((duel.getFieldCards()[10] > -1) && (t0 > 0)) {
                t1 = 1
            }
            for (index in 0 until 60) {
                if (duel.getPlayerNames()[index] == duel.stringTable[378]) {
                    if (duel.getPlayerPlaces()[index] == 3) {
                        if (duel.getPlayerFlags()[index] == 0) {
                            if(duel.activeCardCode == 0){
                                t1 = 0
                            }
                        }
                    }
                }
            }
        }
        return t1
    }
    /**
     * Effect of card code 610: sets field card 18, refreshes the board and resets the board state.
     */
    fun applyCode610Effect() {
        if(duel.activeCardCode == 610) {
            // Field card 18 is set before the board is redrawn and before resetBoardState runs.
            duel.getFieldCards()[18] = 1
            duel.duelFragment5.updateBoard(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 18, 0, "")
            duel.resetBoardState(610)
        }
    }
    /**
     * Condition for card code 399: a card named in string table entry 4 with flag 0 in one of the
     * five slots.
     *
     * @param t Card code to check.
     * @param t1 When 0 the result is 0.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkCodeFourOnField(t: Int, t1: Int): Int {
        var t2 = -1
        if(t == 399){
            for (i in 0..4) {
                // getMioValues holds indices into the card arrays, and values of 60 or more mark
                // an unused slot. Slot type 1 reads the player arrays and slot type 0 reads the
                // ancestor arrays.
                if(duel.getMioValues()[i] < 60) {
                    if (duel.getSlotTypes()[i] == 1) {
                        if (duel.getPlayerNames()[duel.getMioValues()[i]] == duel.stringTable[4]) {
                            if (duel.getPlayerFlags()[duel.getMioValues()[i]] == 0) {
                                t2 = 1
                            }
                        }
                    }
                    if (duel.getSlotTypes()[i] == 0) {
                        if (duel.getAncestorNames()[duel.getMioValues()[i]] == duel.stringTable[4]) {
                            if (duel.getSlotCounts()[duel.getMioValues()[i]] == 0) {
                                t2 = 1
                            }
                        }
                    }
                }
            }
            // t1 == 0 forces 0 after the scan, overriding a found card.
            if(t1 == 0){
                t2 = 0
            }   
        }
        return t2
    }
    /**
     * Condition for card code 607: any card in place 2 or 3 with flag 7.
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkSpecialSummonState(t: Int): Int {
        var t1 = -1
        if(t == 607){
            var g = false
            // One hit on either side is enough; each loop stops at its first hit.
            for (h1 in 0 until duel.getAncestorNames().size) {
                if ((duel.getAncestorPlaces()[h1] == 2 && duel.getSlotCounts()[h1] == 7) || (duel.getAncestorPlaces()[h1] == 3 && duel.getSlotCounts()[h1] == 7)) {
                    g = true
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 7) || (duel.getPlayerPlaces()[h1] == 3 && duel.getPlayerFlags()[h1] == 7)) {
                    g = true
                    break
                }
            }
            if (g == true) {
                t1 = 1
            }
        }
        return t1
    }
    /**
     * Fills the selection lists for the active card code.
     *
     * - Codes 58, 384: list 6.
     * - Code 117: list 1 with mode 2 while field card 4 of the second set is empty, otherwise clears it
     *   and resets the board state.
     * - Codes 196, 720, 721: list 7.
     * - Code 450: list 1.
     * - Code 451: list 3.
     * - Code 452: list 8.
     * - Code 498: list 9.
     * - Codes 588, 589: list 2.
     * - Code 604: list 0.
     * - Codes 669-673: list 10 filtered by element.
     */
    fun dispatchCodeEffects() {
        val cardCode = duel.activeCardCode
        if(cardCode == 58 || cardCode == 384){
            fillSelectionLists(6,1, "")
        }
         if(duel.activeCardCode == 117){
            // This toggles. While field card 4 of the second set is -1 the list is filled.
            // Otherwise the field card is cleared back to -1 and the board state reset, so the
            // next call fills again.
            if (duel.getFieldCards2()[4] == -1) {
                fillSelectionLists(1,2, "")
            } else {
                duel.getFieldCards2()[4] = -1
                duel.resetBoardState(117)
            }
        }
        // activeCardCode is read again here and before the later checks instead of reusing
        // cardCode.
        val nextCardCode = duel.activeCardCode
        if (nextCardCode == 196 || nextCardCode == 720 || nextCardCode == 721) {
            fillSelectionLists(7,1, "")
        }
        if (duel.activeCardCode == 450) {
            fillSelectionLists(1,1, "")
        }
        if (duel.activeCardCode == 451) {
            fillSelectionLists(3,1, "")
        }
        if (duel.activeCardCode == 452) {
            fillSelectionLists(8,1, "")
        }
        if (duel.activeCardCode == 498) {
            fillSelectionLists(9,1, "")
        }
        val lastCardCode = duel.activeCardCode
        if (lastCardCode == 588 || lastCardCode == 589) {
            fillSelectionLists(2,1, "")
        }
        if (duel.activeCardCode == 604) {
            fillSelectionLists(0,1, "")
        }
        if (duel.activeCardCode == 669) {
            fillSelectionLists(10,1, "Tierra")
        }
        if (duel.activeCardCode == 670) {
            fillSelectionLists(10,1, "Fuego")
        }
        if (duel.activeCardCode == 671) {
            fillSelectionLists(10,1, "Viento")
        }
        if (duel.activeCardCode == 672) {
            fillSelectionLists(10,1, "Agua")
        }
        if (duel.activeCardCode == 673) {
            fillSelectionLists(10,1, "Luz")
        }
    }
}
