package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.a_2

/**
 * Positions every hand card, field card, token and extra item of both sides through the BrivoLor it
 * is given, using the board size and the column and row coordinate tables.
 */
class DuelConditionChecker : a_2 {

    lateinit var brivoLor: BrivoLor

    // Lays out the cards held in both hands, then moves every card and token on the field
    // to the column and row coordinates of the slot it occupies.
    fun refreshSlots() {
        // Reading the lateinit property throws UninitializedPropertyAccessException if brivoLor was
        // never assigned, so it must be set before the first refresh.
        val brivoLor = this.brivoLor
        // The body runs only when layoutLockState() reads 0. A call made while layoutLock is 1
        // returns without moving anything. The lock is reset to 0 only after the last loop has
        // finished.
        if (brivoLor.layoutLockState() == 0) {
            brivoLor.layoutLock = 1
            // The two counters are shared by own and opponent-owned entries of playerHand. Both
            // kinds therefore interleave in one run of positions in slot order instead of forming
            // separate groups.
            var opoSlot = 0
            var popoSlot = 0
            // The hand arrays are read at indices 0..59, so they need at least 60 entries. A value
            // of -1 marks an empty hand slot and is skipped.
            for (slot in 0..59) {
                // playerHandOwnFlags says which array the stored index belongs to. Flag 1 reads
                // the playerCard arrays and expects place 1. Flag 0 reads the opponentCard arrays
                // and expects place 9.
                if (brivoLor.playerHand()[slot] > -1 && brivoLor.playerHandOwnFlags()[slot] == 1) {
                    val epoIndex = brivoLor.playerHand()[slot]
                    if (brivoLor.playerCardPlaces()[epoIndex] == 1) {
                        brivoLor.playerCardFaces()[epoIndex] = 0
                        // x is written before the row check. If both rows are past the limit,
                        // neither counter advances, so this card and every later one stay at the
                        // current opoSlot x on the first row.
                        brivoLor.playerCardXs()[epoIndex] = opoSlot
                        val f1: Double
                        val ms: Double
                        val msOpo: Double
                        val ff3: Double

                        // coatMode selects the hand geometry, all as fractions of board size. The
                        // fractions are the first-row y, the second-row y, the row-width limit and
                        // the per-card step.
                        if (brivoLor.coatMode() == 1) {
                            f1 = 0.74
                            ms = 0.84
                            msOpo = 0.58
                            ff3 = 0.0725
                        } else {
                            ms = 0.75
                            f1 = 0.65
                            msOpo = 0.84
                            ff3 = 0.12
                        }
                        brivoLor.playerCardYs()[epoIndex] = (brivoLor.boardHeight() * f1).toInt()
                        // Hand cards are laid out in two rows. With boardWidth 1000 and coatMode
                        // 1, the step is (1000 * 0.0725).toInt() = 72 and the limit is 580. The
                        // first row takes x = 0, 72, ..., 576, which is nine cards, and the tenth
                        // card starts the second row at x 0. In the other mode the step is 120 and
                        // the limit 840, which gives eight cards per row.
                        if (opoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            opoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        } else if (popoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            brivoLor.playerCardXs()[epoIndex] = popoSlot
                            brivoLor.playerCardYs()[epoIndex] = (brivoLor.boardHeight() * ms).toInt()
                            popoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        }
                    }
                }

                if (brivoLor.playerHand()[slot] > -1 && brivoLor.playerHandOwnFlags()[slot] == 0) {
                    val epoIndex = brivoLor.playerHand()[slot]
                    if (brivoLor.opponentCardPlaces()[epoIndex] == 9) {
                        brivoLor.opponentCardFaces()[epoIndex] = 0
                        brivoLor.opponentCardXs()[epoIndex] = opoSlot
                        // These start values plus the coatMode branch give the same coordinates as
                        // the player-owned block above. coatMode 1 puts the rows at 0.74 and 0.84
                        // of boardHeight, and the other mode at 0.65 and 0.75. For example, a
                        // boardHeight of 1000 in coatMode 1 gives rows at y 740 and 840.
                        var f1 = 0.74
                        var f2 = 0.75
                        var msOpo = 0.58
                        var ff3 = 0.0725

                        if (brivoLor.coatMode() == 1) {
                            f2 = 0.84
                            ff3 = 0.0725
                            msOpo = 0.58
                        } else {
                            f1 = 0.65
                            msOpo = 0.84
                            ff3 = 0.12
                        }
                        brivoLor.opponentCardYs()[epoIndex] = (brivoLor.boardHeight() * f1).toInt()
                        if (opoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            opoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        } else if (popoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            brivoLor.opponentCardXs()[epoIndex] = popoSlot
                            brivoLor.opponentCardYs()[epoIndex] = (brivoLor.boardHeight() * f2).toInt()
                            popoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        }
                    }
                }
            }
            // This count is taken once, before the loop, and each card is checked against it.
            val m4 = brivoLor.countMatchingCards(496)
            // When set, cards in the opponent's hand get face value 0 instead of 7.
            var showOpponentHand = -1
            for (dragIndex in 0 until brivoLor.playerCardPlaces().size) {
                // Any single matching card is enough, because the flag is set to 1 and never
                // cleared in this loop. A match needs a player card at place 3 with face 0 whose
                // name equals stringTable()[257], plus dragYAt(257) == 0 and m4 == 0.
                if (brivoLor.playerCardPlaces()[dragIndex] == 3 && brivoLor.playerCardFaces()[dragIndex] == 0 && brivoLor.playerCardNames()[dragIndex] == brivoLor.stringTable()[257] && brivoLor.dragYAt(257) == 0 && m4 == 0) {
                    showOpponentHand = 1
                }
            }
            // Both counters restart at 0, so the opponent's hand begins at x 0 whatever width the
            // player's hand took.
            opoSlot = 0
            popoSlot = 0
            for (slot in 0..59) {
                if (brivoLor.opponentHand()[slot] > -1 && brivoLor.opponentHandOwnFlags()[slot] == 1) {
                    val epoIndex = brivoLor.opponentHand()[slot]
                    if (brivoLor.opponentCardPlaces()[epoIndex] == 1) {
                        // Face 7 is written first and is replaced with 0 only while
                        // showOpponentHand is 1. A hand shown on one refresh is therefore hidden
                        // again on the next refresh that does not meet the condition.
                        brivoLor.opponentCardFaces()[epoIndex] = 7
                        if (showOpponentHand == 1) {
                            brivoLor.opponentCardFaces()[epoIndex] = 0
                        }
                        brivoLor.opponentCardXs()[epoIndex] = opoSlot
                        // The first row of the opponent's hand is at y 0. The second row is at
                        // 0.12 of boardHeight in coatMode 1 and 0.1 otherwise, which is 120 or 100
                        // for a boardHeight of 1000.
                        brivoLor.opponentCardYs()[epoIndex] = 0
                        val ms: Double
                        val ff3: Double
                        val f2: Double

                        if (brivoLor.coatMode() == 1) {
                            ms = 0.58
                            ff3 = 0.0725
                            f2 = 0.12
                        } else {
                            f2 = 0.1
                            ms = 0.72
                            ff3 = 0.12
                        }
                        if (opoSlot <= (brivoLor.boardWidth() * ms).toInt()) {
                            opoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        } else if (popoSlot <= (brivoLor.boardWidth() * ms).toInt()) {
                            brivoLor.opponentCardXs()[epoIndex] = popoSlot
                            brivoLor.opponentCardYs()[epoIndex] = (brivoLor.boardHeight() * f2).toInt()
                            popoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        }
                    }
                }
                if (brivoLor.opponentHand()[slot] > -1 && brivoLor.opponentHandOwnFlags()[slot] == 0) {
                    val opoIndex = brivoLor.opponentHand()[slot]
                    if (brivoLor.playerCardPlaces()[opoIndex] == 9) {
                        brivoLor.playerCardFaces()[opoIndex] = 7
                        if (showOpponentHand == 1) {
                            brivoLor.playerCardFaces()[opoIndex] = 0
                        }
                        brivoLor.playerCardXs()[opoIndex] = opoSlot
                        brivoLor.playerCardYs()[opoIndex] = 0
                        var f2 = 0.1
                        var ms = 0.72
                        val ff3: Double

                        if (brivoLor.coatMode() == 1) {
                            ff3 = 0.0725
                            f2 = 0.12
                            ms = 0.58
                        } else {
                            ff3 = 0.12
                        }
                        if (opoSlot <= (brivoLor.boardWidth() * ms).toInt()) {
                            opoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        } else if (popoSlot <= (brivoLor.boardWidth() * ms).toInt()) {
                            brivoLor.playerCardXs()[opoIndex] = popoSlot
                            brivoLor.playerCardYs()[opoIndex] = (brivoLor.boardHeight() * f2).toInt()
                            popoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        }
                    }
                }
            }
            // From here on, slot n of a five-slot row maps to columnXs[n + 2], which covers
            // columns 2..6. Rows map as follows: rowYs[0] for opponentBackSlots, [1] for
            // opponentFrontSlots, [2] for playerFrontSlots, [3] for playerBackSlots. If an index
            // matches more than one slot, the last match in 0..4 wins. An item found in no slot
            // keeps its previous coordinates.
            for (tokenIndex in 0 until brivoLor.playerTokenPlaces().size) {
                if (brivoLor.playerTokenIds()[tokenIndex] > -1) {
                    if (brivoLor.playerTokenPlaces()[tokenIndex] == 2 && brivoLor.playerTokenModes()[tokenIndex] == 0) {
                        for (mioSlot in 0..4) {
                            // Each front slot stores an index with a kind and a token flag. Flag 1
                            // means the index refers to the token arrays and 0 means the card
                            // arrays, so a token and a card with the same index cannot both match
                            // one slot.
                            if (brivoLor.playerFrontSlots()[mioSlot] == tokenIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 1 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 1) {
                                brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[mioSlot + 2]
                                brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[2]
                            }
                        }
                    }
                    // Modes 0 and 7 are placed identically. A front-row item in any other mode is
                    // not moved by this method.
                    if (brivoLor.playerTokenPlaces()[tokenIndex] == 2 && brivoLor.playerTokenModes()[tokenIndex] == 7) {
                        for (mioSlot in 0..4) {
                            if (brivoLor.playerFrontSlots()[mioSlot] == tokenIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 1 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 1) {
                                brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[mioSlot + 2]
                                brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[2]
                            }
                        }
                    }
                    if (brivoLor.playerTokenPlaces()[tokenIndex] == 3 && brivoLor.playerTokenModes()[tokenIndex] == 0) {
                        for (ca2Slot in 0..4) {
                            if (brivoLor.playerBackSlots()[ca2Slot] == tokenIndex) {
                                brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                                brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[3]
                            }
                        }
                    }
                }
                // The opponent token arrays are read with an index bounded by
                // playerTokenPlaces().size, so they must be at least that long. An opponent token
                // at place 3 listed in the player's back slots with kind 0 is drawn on row 3.
                if (brivoLor.opponentTokenIds()[tokenIndex] > -1 && brivoLor.opponentTokenPlaces()[tokenIndex] == 3 && brivoLor.opponentTokenModes()[tokenIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.playerBackSlots()[ca2Slot] == tokenIndex && brivoLor.playerBackSlotKinds()[ca2Slot] == 0) {
                            brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[3]
                        }
                    }
                }
            }
            for (bottomIndex in 0 until brivoLor.playerCardPlaces().size) {
                if (brivoLor.playerCardPlaces()[bottomIndex] == 2 && brivoLor.playerCardModes()[bottomIndex] == 0) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == bottomIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 1 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.playerCardXs()[bottomIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.playerCardYs()[bottomIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
                if (brivoLor.playerCardPlaces()[bottomIndex] == 2 && brivoLor.playerCardModes()[bottomIndex] == 7) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == bottomIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 1 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.playerCardXs()[bottomIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.playerCardYs()[bottomIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
                if (brivoLor.playerCardPlaces()[bottomIndex] == 3 && brivoLor.playerCardModes()[bottomIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.playerBackSlots()[ca2Slot] == bottomIndex) {
                            brivoLor.playerCardXs()[bottomIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerCardYs()[bottomIndex] = brivoLor.rowYs()[3]
                        }
                    }
                }
                // The opponentCard arrays are read here with indices bounded by
                // playerCardPlaces().size, so they must be at least that long.
                if (brivoLor.opponentCardPlaces()[bottomIndex] == 3 && brivoLor.opponentCardModes()[bottomIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.playerBackSlots()[ca2Slot] == bottomIndex && brivoLor.playerBackSlotKinds()[ca2Slot] == 0) {
                            brivoLor.opponentCardXs()[bottomIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentCardYs()[bottomIndex] = brivoLor.rowYs()[3]
                        }
                    }
                }
            }
            for (tokenIndex in 0 until brivoLor.opponentTokenPlaces().size) {
                if (brivoLor.opponentTokenIds()[tokenIndex] > -1) {
                    if (brivoLor.opponentTokenPlaces()[tokenIndex] == 2 && brivoLor.opponentTokenModes()[tokenIndex] == 0) {
                        for (ca2Slot in 0..4) {
                            // Opponent tokens on the opponent's own front row are drawn on row 1,
                            // and those in the opponent's back slots on row 0.
                            if (brivoLor.opponentFrontSlots()[ca2Slot] == tokenIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 1 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 1) {
                                brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                                brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[1]
                            }
                        }
                    }
                    if (brivoLor.opponentTokenPlaces()[tokenIndex] == 2 && brivoLor.opponentTokenModes()[tokenIndex] == 7) {
                        for (ca2Slot in 0..4) {
                            if (brivoLor.opponentFrontSlots()[ca2Slot] == tokenIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 1 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 1) {
                                brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                                brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[1]
                            }
                        }
                    }
                    if (brivoLor.opponentTokenPlaces()[tokenIndex] == 3 && brivoLor.opponentTokenModes()[tokenIndex] == 0) {
                        for (ca2OpoSlot in 0..4) {
                            if (brivoLor.opponentBackSlots()[ca2OpoSlot] == tokenIndex) {
                                brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                                brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[0]
                            }
                        }
                    }
                }
                if (brivoLor.playerTokenIds()[tokenIndex] > -1 && brivoLor.playerTokenPlaces()[tokenIndex] == 3 && brivoLor.playerTokenModes()[tokenIndex] == 0) {
                    for (ca2OpoSlot in 0..4) {
                        if (brivoLor.opponentBackSlots()[ca2OpoSlot] == tokenIndex && brivoLor.opponentBackSlotKinds()[ca2OpoSlot] == 0) {
                            brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                            brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[0]
                        }
                    }
                }
            }
            for (epoIndex in 0 until brivoLor.opponentCardPlaces().size) {
                if (brivoLor.opponentCardPlaces()[epoIndex] == 2 && brivoLor.opponentCardModes()[epoIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == epoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 1 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
                if (brivoLor.opponentCardPlaces()[epoIndex] == 2 && brivoLor.opponentCardModes()[epoIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == epoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 1 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
                if (brivoLor.opponentCardPlaces()[epoIndex] == 3 && brivoLor.opponentCardModes()[epoIndex] == 0) {
                    for (ca2OpoSlot in 0..4) {
                        if (brivoLor.opponentBackSlots()[ca2OpoSlot] == epoIndex) {
                            brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                            brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[0]
                        }
                    }
                } else if (brivoLor.playerCardPlaces()[epoIndex] == 3 && brivoLor.playerCardModes()[epoIndex] == 0) {
                    for (ca2OpoSlot in 0..4) {
                        if (brivoLor.opponentBackSlots()[ca2OpoSlot] == epoIndex && brivoLor.opponentBackSlotKinds()[ca2OpoSlot] == 0) {
                            brivoLor.playerCardXs()[epoIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                            brivoLor.playerCardYs()[epoIndex] = brivoLor.rowYs()[0]
                        }
                    }
                }
            }
            for (epoIndex in 0 until brivoLor.playerCardPlaces().size) {
                if (brivoLor.playerCardPlaces()[epoIndex] == 4) {
                    // Place 4 also resets the mode to 0, so this pass changes card state as well
                    // as coordinates. Every player card at place 4 shares columnXs[1] on row 2,
                    // and every opponent card at place 4 shares columnXs[7] on row 1.
                    brivoLor.playerCardModes()[epoIndex] = 0
                    brivoLor.playerCardXs()[epoIndex] = brivoLor.columnXs()[1]
                    brivoLor.playerCardYs()[epoIndex] = brivoLor.rowYs()[2]
                }
            }
            for (epoIndex in 0 until brivoLor.opponentCardPlaces().size) {
                if (brivoLor.opponentCardPlaces()[epoIndex] == 4) {
                    brivoLor.opponentCardModes()[epoIndex] = 0
                    brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[7]
                    brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[1]
                }
            }
            for (dragIndex in 0 until brivoLor.playerExtraPlaces().size) {
                // Extra items on the player's front row are matched with kind 3 and token flag 0.
                if (brivoLor.playerExtraPlaces()[dragIndex] == 2 && brivoLor.playerExtraModes()[dragIndex] == 0) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == dragIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 3 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.playerExtraXs()[dragIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.playerExtraYs()[dragIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
                if (brivoLor.playerExtraPlaces()[dragIndex] == 2 && brivoLor.playerExtraModes()[dragIndex] == 7) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == dragIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 3 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.playerExtraXs()[dragIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.playerExtraYs()[dragIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
                if (brivoLor.playerExtraPlaces()[dragIndex] == 3 && brivoLor.playerExtraModes()[dragIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.playerBackSlots()[ca2Slot] == dragIndex && brivoLor.playerBackSlotKinds()[ca2Slot] == 3) {
                            brivoLor.playerCardXs()[dragIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerCardYs()[dragIndex] = brivoLor.rowYs()[3]
                        }
                    }
                }
                if (brivoLor.playerExtraPlaces()[dragIndex] == 3 && brivoLor.playerExtraModes()[dragIndex] == 0) {
                    for (ca2OpoSlot in 0..4) {
                        if (brivoLor.opponentBackSlots()[ca2OpoSlot] == dragIndex && brivoLor.opponentBackSlotKinds()[ca2OpoSlot] == 2) {
                            brivoLor.playerCardXs()[dragIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                            brivoLor.playerCardYs()[dragIndex] = brivoLor.rowYs()[0]
                        }
                    }
                }
            }
            for (opoIndex in 0 until brivoLor.opponentExtraPlaces().size) {
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 2 && brivoLor.opponentExtraModes()[opoIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        // Extra items on the opponent's front row use the same kind 3 and token
                        // flag 0 pairing, drawn on row 1.
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == opoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 3 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentExtraXs()[opoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentExtraYs()[opoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 2 && brivoLor.opponentExtraModes()[opoIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == opoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 3 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentCardXs()[opoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentCardYs()[opoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 3 && brivoLor.opponentExtraModes()[opoIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.playerBackSlots()[ca2Slot] == opoIndex && brivoLor.playerBackSlotKinds()[ca2Slot] == 2) {
                            brivoLor.playerCardXs()[opoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerCardYs()[opoIndex] = brivoLor.rowYs()[3]
                        }
                    }
                }
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 3 && brivoLor.opponentExtraModes()[opoIndex] == 0) {
                    for (ca2OpoSlot in 0..4) {
                        if (brivoLor.opponentBackSlots()[ca2OpoSlot] == opoIndex && brivoLor.opponentBackSlotKinds()[ca2OpoSlot] == 3) {
                            brivoLor.playerCardXs()[opoIndex] = brivoLor.columnXs()[ca2OpoSlot + 2]
                            brivoLor.playerCardYs()[opoIndex] = brivoLor.rowYs()[0]
                        }
                    }
                }
            }
            for (epoIndex in 0 until brivoLor.playerCardPlaces().size) {
                // A player card at place 6 is looked up in the opponent's front slots with kind 0
                // and drawn on row 1. The opponent's place-6 loops below mirror this onto the
                // player's front row 2.
                if (brivoLor.playerCardPlaces()[epoIndex] == 6 && brivoLor.playerCardModes()[epoIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == epoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 0 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.playerCardXs()[epoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerCardYs()[epoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                } else if (brivoLor.playerCardPlaces()[epoIndex] == 6 && brivoLor.playerCardModes()[epoIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == epoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 0 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.playerCardXs()[epoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerCardYs()[epoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
            }
            for (tokenIndex in 0 until brivoLor.playerTokenPlaces().size) {
                if (brivoLor.playerTokenPlaces()[tokenIndex] == 6 && brivoLor.playerTokenModes()[tokenIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == tokenIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 0 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 1) {
                            brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[1]
                        }
                    }
                } else if (brivoLor.playerTokenPlaces()[tokenIndex] == 6 && brivoLor.playerTokenModes()[tokenIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == tokenIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 0 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 1) {
                            brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
            }
            for (dragIndex in 0 until brivoLor.playerExtraPlaces().size) {
                if (brivoLor.playerExtraPlaces()[dragIndex] == 6 && brivoLor.playerExtraModes()[dragIndex] == 0) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == dragIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 2 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.playerExtraXs()[dragIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerExtraYs()[dragIndex] = brivoLor.rowYs()[1]
                        }
                    }
                } else if (brivoLor.playerExtraPlaces()[dragIndex] == 6 && brivoLor.playerExtraModes()[dragIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == dragIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 2 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.playerExtraXs()[dragIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerExtraYs()[dragIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
            }
            for (epoIndex in 0 until brivoLor.opponentCardPlaces().size) {
                if (brivoLor.opponentCardPlaces()[epoIndex] == 6 && brivoLor.opponentCardModes()[epoIndex] == 0) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == epoIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 0 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[2]
                        }
                    }
                } else if (brivoLor.opponentCardPlaces()[epoIndex] == 6 && brivoLor.opponentCardModes()[epoIndex] == 7) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == epoIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 0 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 0) {
                            brivoLor.opponentCardXs()[epoIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentCardYs()[epoIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
            }
            for (tokenIndex in 0 until brivoLor.opponentTokenPlaces().size) {
                if (brivoLor.opponentTokenPlaces()[tokenIndex] == 6 && brivoLor.opponentTokenModes()[tokenIndex] == 0) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == tokenIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 0 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 1) {
                            brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[2]
                        }
                    }
                } else if (brivoLor.opponentTokenPlaces()[tokenIndex] == 6 && brivoLor.opponentTokenModes()[tokenIndex] == 7) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == tokenIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 0 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 1) {
                            brivoLor.opponentTokenXs()[tokenIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentTokenYs()[tokenIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
            }
            for (opoIndex in 0 until brivoLor.opponentExtraPlaces().size) {
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 6 && brivoLor.opponentExtraModes()[opoIndex] == 0) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == opoIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 2) {
                            brivoLor.opponentExtraXs()[opoIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentExtraYs()[opoIndex] = brivoLor.rowYs()[2]
                        }
                    }
                } else if (brivoLor.opponentExtraPlaces()[opoIndex] == 6 && brivoLor.opponentExtraModes()[opoIndex] == 7) {
                    for (mioSlot in 0..4) {
                        if (brivoLor.playerFrontSlots()[mioSlot] == opoIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 2) {
                            brivoLor.opponentExtraXs()[opoIndex] = brivoLor.columnXs()[mioSlot + 2]
                            brivoLor.opponentExtraYs()[opoIndex] = brivoLor.rowYs()[2]
                        }
                    }
                }
            }
            brivoLor.layoutLock = 0
        }
    }
}
