package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

// Builds the message strings sent for each duel event and updates the board flags for a slot.
// Messages are handed to sendMessage(text: String).
class CardStats: a_2 {
    /**
     * Must be assigned before buildMessage or updateFlags is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    /**
     * Encodes one duel event, chosen by kind, as a short text message. Most kinds use only a few
     * of the parameters. Kind 0 can also reset duel.phase.
     */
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
        // Nothing is built or sent unless slotsS5 is 1 and at least one of counterQ6 or counterT5
        // is 1, so callers get no signal when a message is dropped.
        if(duel.slotsS5 == 1) {
            if (duel.counterQ6 == 1 || duel.counterT5 == 1) {
                // Pads to two digits, e.g. 5 gives "05".
                val day0 = if (day < 10) "0$day" else day.toString()
                // Pads to four digits, e.g. 7 gives "0007" and 123 gives "0123". Zero or negative
                // counts become "0000".
                val count4 = if (count > 0) {
                    if (count < 10) "000$count"
                    else if (count < 100) "00$count"
                    else if (count < 1000) "0$count"
                    else count.toString()
                } else "0000"
                val hour0 = if (hour < 10) "0$hour" else hour.toString()
                var v = "0"
                var a = "0"
                // i starts empty, and sendMessage is still called when no branch sets it: kinds 33
                // and 44, kind 0 with phase 5 or lower, and kind 46 all send an empty string.
                var i = ""

                if (kind == 0) {
                    var phase = duel.phase
                    // Stored phases 6 to 10 become "pha0" to "pha4"; 11 and 12 both become "pha6",
                    // and the stored phase is reset to 0 only for those two.
                    if (phase > 5) {
                        // phase 11 is reported as phase 12; only the stored phase is reset
                        phase = if (phase == 11) 12 else phase
                        i = "pha" + (phase - 6)
                        if (duel.slotsS5 == 1) {
                            if (phase == 12) duel.phase = 0
                        }
                    }
                }
                if (kind == 1) i = "tru" + duel.attackFlags
                if (kind == 2) i = "tro" + duel.actionFlag
                if (kind == 3) i = "ac1" + duel.pendingCount2
                if (kind == 4) i = "ac2" + duel.score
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
                    // The two values are two digits each, e.g. score2 5 and secondCursor 60 give
                    // "ata0560"; score2 60 with secondCursor below 60, or any value above 60,
                    // matches no branch and leaves i empty.
                    if (duel.score2 == 60 && duel.secondCursor == 60) i = "ata" + duel.score2 + duel.secondCursor
                    if (duel.score2 < 60 && duel.secondCursor == 60) i = "ata0" + duel.score2 + duel.secondCursor
                    if (duel.score2 < 60 && duel.secondCursor < 60) i = "ata0" + duel.score2 + "0" + duel.secondCursor
                }
                if (kind == 16) {
                    i = "de:"
                    // Writes 60 player slots, then 15 mid deck slots, three characters each: the
                    // card index zero-padded, or "nnn" for an empty name. The result is "de:" plus
                    // 225 characters, as long as every index is below 1000.
                    for (kk in 0 until 60) {
                        if (duel.playerNames[kk] != ""){

                            if (duel.duelFragment6.cardIndex(duel.playerNames[kk]) < 10) i += "00${duel.duelFragment6.cardIndex(duel.playerNames[kk])}"
                            else if (duel.duelFragment6.cardIndex(duel.playerNames[kk]) < 100) i += "0${duel.duelFragment6.cardIndex(duel.playerNames[kk])}"
                            else i += "${duel.duelFragment6.cardIndex(duel.playerNames[kk])}"
                        }
                        if (duel.playerNames[kk] == "") i += "nnn"
                    }
                    for (kk in 0 until 15) {
                        if (duel.midDeckNames[kk] != ""){

                        if (duel.duelFragment6.cardIndex(duel.midDeckNames[kk]) < 10) i += "00${duel.duelFragment6.cardIndex(duel.midDeckNames[kk])}"
                        else if (duel.duelFragment6.cardIndex(duel.midDeckNames[kk]) < 100) i += "0${duel.duelFragment6.cardIndex(duel.midDeckNames[kk])}"
                        else i += "${duel.duelFragment6.cardIndex(duel.midDeckNames[kk])}"
                        }
                        if (duel.midDeckNames[kk] == "") i += "nnn"
                    }

                }


                if (kind == 17) i = "cemd$day0$id"
                if (kind == 18) i = "fued$day0$id"
                if (kind == 19) i = "lp1$fieldB$count4"
                if (kind == 20) i = "lp2$fieldB$count4"
                if (kind == 21) i = "coc$text"
                if (kind == 22) {
                    // A negative offset is written as the single letter "n" instead of its digits.
                    i = if (offset >= 0) "cpp$day0$id$offset$group$sub"
                    else "cpp" + day0 + id + "n" + group + sub
                }
                if (kind == 23) {
                    // Cell and value take two characters each, with "nn" when the value is
                    // negative, e.g. cell 3 holding 7 gives "efc0307".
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
                    i = if (duel.polyArray[pos] > -1) "pol" + pos + duel.polyArray[pos]
                    else "pol" + pos + "n"
                }
                if (kind == 25) {
                    // Side 1 reads boardGrid and side 0 reads opponentEquip. The row is padded to
                    // two digits. The value is written as "p" or "n" for its sign, then its
                    // absolute value padded to two digits, e.g. side 1, slot 2, row 4, value -3
                    // gives "equ1204n03". The slot is not padded.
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
                    // Same two-digit layout as kind 15, with the same combinations that leave i
                    // empty.
                    if (duel.counterT0 == 60 && duel.cardCount== 60) i = "atad" + duel.counterT0 + duel.cardCount
                    if (duel.counterT0< 60 && duel.cardCount== 60) i = "atad" + "0" + duel.counterT0 + duel.cardCount
                    if (duel.counterT0< 60 && duel.cardCount< 60) i = "atad" + "0" + duel.counterT0 + "0" + duel.cardCount
                }

                i = if (kind == 31) "gop$text" else i
                i = if (kind == 32) "termino" else i
                if (kind == 34) i = "cap$slot"
                if (kind == 35) i = "qui$day0$id"
                if (kind == 36) i = "Piedra"
                if (kind == 37) i = "Papel"
                if (kind == 38) i = "Tijera"
                if (kind == 39) i = "Primero"
                if (kind == 40) i = "Segundo"
                if (kind == 41) i = "Mescla"
                if (kind == 42) i = "carocru" + day
                if (kind == 43) i = "dadonum" + day
                if (kind == 45) i = "pha" + day
                // Sends a separate request, then falls through and sends i, which is still empty.
                if (kind == 46) duel.sendRequest(0, "en", "sde1")
                if (kind == 47) i = if(duel.efn522[slot] > -1) "efn522" + slot + duel.efn522[slot] else "efn522" + slot + "n"
                if (kind == 48) i = if (duel.ef2n522[slot] > -1) "ef2n522" + slot + duel.ef2n522[slot] else "ef2n522" + slot + "n"
                if (kind == 49) i = "efn524" + slot + duel.efn524[slot]
                if (kind == 50) i = "ef2n524" + slot + duel.effectIds3[slot]
                if (kind == 51) i = "termino"
                if (kind == 52) i = "tkins$day0$id$group$sub$slot$extra"
                if (kind == 53) i = "posd" + day0
                if (kind == 54) i = "revpla$day0" + duel.playerZoneList[slot]
                if (kind == 55) {
                    i = "setrevpla:"
                    for (ij in 0 until 60) { i += duel.playerZoneList[ij] }
                }
                // The list index is followed by the value padded to two digits, e.g. deaList[0] of
                // 4 gives "dean004".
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

                sendMessage(i)
            }
        }

    }

    /**
     * Sets column 88 of the slot's row to opponentSide when the card in that slot is named
     * stringTable[670] during the matching phase: 9 for pla 1, 3 for pla 0. In every other case
     * nothing is written, so the old value stays.
     */
    fun updateFlags(aa1fi: Int, pla: Int) {
        if (aa1fi < 60) {
            var c = 0
            var flag = 0

            // A mioValues entry of 60 or above means there is no card to check. fieldSpecs 1
            // selects playerNames and 0 selects ancestorNames.
            if (pla == 1 && duel.mioValues[aa1fi] < 60) {
                if (duel.fieldSpecs[aa1fi] == 1) {
                    if (duel.playerNames[duel.mioValues[aa1fi]] == duel.stringTable[670] && duel.phase == 9) { c = 1; flag = 1 }
                }
                if (duel.fieldSpecs[aa1fi] == 0) {
                    if (duel.ancestorNames[duel.mioValues[aa1fi]] == duel.stringTable[670] && duel.phase == 9) { c = 1; flag = 1 }
                }
            }
            if(pla == 0 && duel.ca1opo[aa1fi] < 60){
                // The mapping is reversed from the pla 1 side: classes 1 selects ancestorNames and
                // 0 selects playerNames.
                if(duel.classes[aa1fi] == 1){
                    if(duel.ancestorNames[duel.ca1opo[aa1fi]] == duel.stringTable[670] && duel.phase == 3) { c = 1; flag = 1 }
                }
                if(duel.classes[aa1fi] == 0){
                    if(duel.playerNames[duel.ca1opo[aa1fi]] == duel.stringTable[670] && duel.phase == 3) { c = 1; flag = 1 }
                }
            }
            // c is set only together with flag, so the value written is always opponentSide
            // itself.
            if (flag == 1) {
                if (pla == 1) duel.boardGrid[aa1fi][88] = duel.opponentSide * c
                if (pla == 0) duel.opponentEquip[aa1fi][88] = duel.opponentSide * c
            }
        }
    }//fin updateFlags
}
