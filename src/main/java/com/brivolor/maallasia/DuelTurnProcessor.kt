/*
 * Resolves the battle step of a card duel held in a BrivoLor object. runAttackPhase first applies
 * pending amounts left in this object's fields to lifePoints. It then settles one opponent attack
 * and one own attack: a target of 60 is a direct attack resolved on the spot, and a set target
 * goes to processOpponentPlay or processCardPlay. updateCardFlags scans the board into a 22-entry
 * Int array, which runAttackPhase unpacks and hands to those resolvers as positional parameters;
 * deployFromQueue, deployFromSlot and applyAttack are helpers the resolvers call mid-fight. All
 * board state lives in the arrays of the cast duel object, where 60 marks an empty slot: the code
 * tests for values below 60 before many lookups and writes 60 when it clears a slot.
 */
package com.brivolor.maallasia

class DuelTurnProcessor {

    @JvmField
    var mpegVersion: Int = 0
    /**
     * Second argument of that same computeResult call. It is also set to -1 once the call has been
     * made.
     */
    @JvmField
    var frameSize: Int = 0
    /**
     * Only the value 1 triggers the computeResult and bitrate step in runAttackPhase. The step
     * then sets this to -1, so a caller must set it back to 1 for the step to run again.
     */
    @JvmField
    var sampleRate: Int = 0
    /**
     * Read only inside the sampleRate step. The value 1 lets a positive bitrate be added to
     * lifePoints. It is then set to -1 whether or not bitrate was positive.
     */
    @JvmField
    var channels: Int = 0
    /**
     * Must hold a BrivoLor before any method runs. Every method begins with an as BrivoLor cast,
     * which throws if this is null or holds another type.
     */
    @JvmField
    var duel: Any? = null
    /**
     * Amount added to lifePoints during the sampleRate step when positive, then reset to 0. A zero
     * or negative value stays in place, but it is not read again unless channels and sampleRate
     * are both set back to 1.
     */
    @JvmField
    var bitrate: Int = 0
    /**
     * Amount taken off lifePoints on each runAttackPhase call made while lockCounter is 0 and this
     * is positive. It is reset to 0 once applied, so each amount is taken exactly once.
     */
    @JvmField
    var samplesPerFrame: Int = 0

    /**
     * All inputs start at 0 and duel at null, so duel has to be assigned before any other method
     * is called.
     */
    constructor() {
        // Default constructor
    }

    /**
     * Called by both fight resolvers to mark cards after a fight that involves a card named by
     * stringTable entry 524. slot indexes own arrays (fieldSpecs, tokens, mioValues) and target
     * indexes opponent arrays (classes, estoken2, ca1opo). In mode 0 the own card must match; the
     * opponent card then gets effectIds3 set to 1 unless duelFragment6 labels it "Zombi", and
     * message 50 is sent. Mode 1 swaps the roles, sets boardOwners2 and sends message 49. Any
     * other mode does nothing.
     */
    fun applyAttack(slot: Int, target: Int, mode: Int) {
        val game = duel as BrivoLor
        var needsUpdate = false
        
        // Only fieldSpecs 1 (looked up in playerNames) and fieldSpecs 0 (looked up in
        // ancestorNames) without a token can qualify. A slot with fieldSpecs 2 or 3, or a token,
        // leaves needsUpdate false, so mode 0 then does nothing. The name comparisons use Kotlin
        // ==, which compares string contents.
        if (mode == 0 && ((game.fieldSpecs[slot] == 1 && game.tokens[slot] == 0 && game.playerNames[game.mioValues[slot]] == game.stringTable[524]) || (game.fieldSpecs[slot] == 0 && game.tokens[slot] == 0 && game.ancestorNames[game.mioValues[slot]] == game.stringTable[524]))) {
            needsUpdate = true
        }
        
        // The target is an opponent card, so classes 1 reads ancestorNames, 0 reads playerNames, 3
        // reads deckFiles and 2 reads midDeckNames, which are the swapped counterparts of the
        // own-side lookups. The six tests cover disjoint combinations of class and estoken2 and
        // all write the same value, so at most one of them matches.
        if (needsUpdate) {
            // Apply card effects based on target type
            if (game.classes[target] == 1 && game.estoken2[target] == 0 && 
                game.duelFragment6.cardLabel(0, game.ancestorNames[game.ca1opo[target]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            if (game.classes[target] == 0 && game.estoken2[target] == 0 && 
                game.duelFragment6.cardLabel(0, game.playerNames[game.ca1opo[target]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            if (game.classes[target] == 3 && 
                game.duelFragment6.cardLabel(0, game.deckFiles[game.ca1opo[target]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            if (game.classes[target] == 2 && 
                game.duelFragment6.cardLabel(0, game.midDeckNames[game.ca1opo[target]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            // Token targets (estoken2 1) are named through canPlay into opponentNames and tested
            // with cardValueB instead of cardLabel. Classes 2 and 3 have no token variant and are
            // tested for any estoken2 value.
            if (game.classes[target] == 1 && game.estoken2[target] == 1 && 
                game.duelFragment6.cardValueB(0, game.opponentNames[game.canPlay[game.ca1opo[target]]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            if (game.classes[target] == 0 && game.estoken2[target] == 1 && 
                game.duelFragment6.cardValueB(0, game.opponentNames[game.canPlay[game.ca1opo[target]]]) != "Zombi") {
                game.effectIds3[target] = 1
            }
            
            // Sent whenever the mode 0 match held, even if every label test failed and no
            // effectIds3 entry changed.
            game.enviar(50, 0, 0, 0, 0, 0, target, 0, 1, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
        }
        
        // Mirror of mode 0 with the roles swapped: the opponent card at target is tested against
        // entry 524, and the own card at slot receives the mark. Only classes 1 (via
        // ancestorNames) and 0 (via playerNames) without a token can set shouldSetFlag.
        if (mode == 1) {
            var shouldSetFlag = false
            
            if (game.classes[target] == 1 && game.estoken2[target] == 0 && 
                game.ancestorNames[game.ca1opo[target]] == game.stringTable[524]) {
                shouldSetFlag = true
            }
            if (game.classes[target] == 0 && game.estoken2[target] == 0 && 
                game.playerNames[game.ca1opo[target]] == game.stringTable[524]) {
                shouldSetFlag = true
            }
            
            // Own-side lookups here: fieldSpecs 1 uses playerNames, 0 uses ancestorNames, 3 uses
            // midDeckNames and 2 uses deckFiles. Each is tested against the "Zombi" label before
            // boardOwners2 is set.
            if (shouldSetFlag) {
                if (game.fieldSpecs[slot] == 1 && game.tokens[slot] == 0 && 
                    game.duelFragment6.cardLabel(0, game.playerNames[game.mioValues[slot]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                if (game.fieldSpecs[slot] == 0 && game.tokens[slot] == 0 && 
                    game.duelFragment6.cardLabel(0, game.ancestorNames[game.mioValues[slot]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                if (game.fieldSpecs[slot] == 3 && 
                    game.duelFragment6.cardLabel(0, game.midDeckNames[game.mioValues[slot]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                if (game.fieldSpecs[slot] == 2 && 
                    game.duelFragment6.cardLabel(0, game.deckFiles[game.mioValues[slot]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                // Own tokens are named through tokenSlots into opponentNames, whereas opponent
                // tokens go through canPlay.
                if (game.fieldSpecs[slot] == 1 && game.tokens[slot] == 1 && 
                    game.duelFragment6.cardValueB(0, game.opponentNames[game.tokenSlots[game.mioValues[slot]]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                if (game.fieldSpecs[slot] == 0 && game.tokens[slot] == 1 && 
                    game.duelFragment6.cardValueB(0, game.opponentNames[game.tokenSlots[game.mioValues[slot]]]) != "Zombi") {
                    game.boardOwners2[slot] = 1
                }
                
                // Like message 50, message 49 goes out whenever the target matched, whether or not
                // any boardOwners2 entry was set.
                game.enviar(49, 0, 0, 0, 0, 0, slot, 0, 1, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }
        }
    }

    /**
     * Entry point for one pass of the battle step. It builds the board flags, applies pending
     * field amounts while lockCounter is 0, and then handles the two attacks, but only when
     * attackFlags, actionFlag, lockCounter and pendingCount are all 0. The opponent attack
     * (opponentAttackerSlot) is handled first and the own attack (score2) second. For each side, a
     * target of 60 is resolved here as a direct attack, and a target below 60 is passed to
     * processOpponentPlay or processCardPlay.
     */
    fun runAttackPhase() {
        val game = duel as BrivoLor
        // A fresh zero-filled array is built on each call because updateCardFlags adds its counts
        // to the values it is given and never clears a flag. Reusing an array would make the
        // monster counts grow on every pass.
        val flags = Array(22) { 0 }
        
        // Must run before the unpacking below. Besides filling the array, it can call
        // refreshCardSprites and updateCardCounters on the game, so it has effects of its own.
        updateCardFlags(flags)
        
        // Positions 1 to 21 follow the write-back order at the end of updateCardFlags; position 0
        // is filled there but not read here. Keep both lists in the same order: every entry is a
        // plain Int, so a shifted position would still compile.
        val ownMonsterCount = flags[1]
        val card580InChain = flags[2]
        val opponentMonsterCount = flags[3]
        val ownCard185 = flags[4]
        val spareFlagA = flags[5]
        val spareFlagB = flags[6]
        val opponentCard185 = flags[7]
        val spareFlagC = flags[8]
        val spareFlagD = flags[9]
        val ownCard605 = flags[10]
        val ownCard606 = flags[11]
        val ownCard605Alt = flags[12]
        val ownCard606Alt = flags[13]
        val opponentCard605 = flags[14]
        val opponentCard606 = flags[15]
        val opponentCard605Alt = flags[16]
        val opponentCard606Alt = flags[17]
        val ownCard686 = flags[18]
        val opponentCard686 = flags[19]
        val ownCard697 = flags[20]
        val opponentCard697 = flags[21]
        
        // Pending amounts from this object's fields are applied only while lockCounter is 0.
        // Otherwise they stay in the fields until a later call.
        if (game.lockCounter == 0) {
            // One-shot step driven by the fields: computeResult gets mpegVersion and frameSize,
            // and if channels is 1 a positive bitrate is added. Example: bitrate 500 with
            // lifePoints 4000 gives lifePoints 4500 and lifeChange 500, and bitrate then becomes
            // 0. The trigger fields become -1 at the end, so the step does not repeat until a
            // caller sets sampleRate to 1 again.
            if (sampleRate == 1) {
                game.computeResult(mpegVersion, frameSize)
                if (channels == 1) {
                    val amount = bitrate
                    if (amount > 0) {
                        game.lifeChange = amount
                        game.lifePoints += amount
                        // launchTask is called twice for one addition: once with activeSlot and
                        // resetFlag as they stood, and again after activeSlot becomes 11 and
                        // resetFlag 0.
                        game.launchTask()
                        game.activeSlot = 11
                        game.resetFlag = 0
                        game.launchTask()
                        bitrate = 0
                    }
                    // channels is reset even when bitrate was zero or negative, so that bitrate is
                    // skipped rather than kept for the next trigger.
                    channels = -1
                }
                mpegVersion = -1
                frameSize = -1
                sampleRate = -1
            }
            
            // Runs on every call with lockCounter 0, independent of the sampleRate step. Example:
            // samplesPerFrame 300 with lifePoints 4000 sets lifeChange to -300, lifePoints to 3700
            // and activeSlot to 10, then calls launchTask. The field is cleared so the amount is
            // taken only once.
            val amount = samplesPerFrame
            if (amount > 0) {
                val change = amount * -1
                game.lifeChange = change
                game.lifePoints += change
                game.activeSlot = 10
                game.resetFlag = 0
                game.launchTask()
                samplesPerFrame = 0
            }
        }
        
        // Battle resolution happens only when all four game flags are 0. The own branch further
        // down is not an else of the opponent branch, so both attacks can be handled in one call,
        // and the own side reads game fields as the opponent side left them.
        if (game.attackFlags == 0 && game.actionFlag == 0 && game.lockCounter == 0 && game.pendingCount == 0) {
            // The attacker index is read once here, while later checks read opponentAttackerSlot
            // again. The direct branch below also requires attackLock to be 0. A target below 60
            // with attackLock 0 goes to processOpponentPlay instead.
            val opponentAttacker = game.opponentAttackerSlot
            // Direct attack by the opponent, allowed when no monster can block or the attack was already declared
            if (opponentAttacker < 60 && game.opponentTargetSlot == 60
                    && (ownMonsterCount == 0 || (game.pendingOpponentAttackerSlot < 60
                    && game.pendingOpponentAttackerSlot == opponentAttacker))
                    && game.attackLock == 0) {
                // The trap step runs only while neither actionPending nor effectPending is set; if
                // card580InChain is 1, it also needs fieldCards[14] at -1. Once the step sets one
                // of the pending flags to 1, later calls skip it until that flag is reset.
                if (game.actionPending == 0 && game.effectPending == 0 && (card580InChain == 0 || game.fieldCards[14] == -1)) {
                    game.checkTrapsAndEffects()
                    if (game.attackFlags == 0) {
                        game.updateTouch()
                    }
                    // Read only after checkTrapsAndEffects and updateTouch have run, so the choice
                    // uses its value from after those calls. A value of 0 together with actionFlag
                    // 0 marks the action pending, 1 marks an effect pending, and any other
                    // combination marks neither.
                    val attackFlags = game.attackFlags
                    if (attackFlags == 0 && game.actionFlag == 0) {
                        game.actionPending = 1
                    }
                    if (attackFlags == 1) {
                        game.effectPending = 1
                    }
                }
                // When card580InChain is 1 or fieldCards[14] is 1, the attack is forced through.
                // refreshCount is zeroed, actionPending is set, and attackFlags and actionFlag are
                // cleared, which satisfies the gate below whatever the trap step decided.
                if (card580InChain == 1 || game.fieldCards[14] == 1) {
                    game.refreshCount = 0
                    game.actionPending = 1
                    game.attackFlags = 0
                    game.actionFlag = 0
                }
                
                // Counted after the trap step. The damage step below requires it to be 0;
                // otherwise the attack waits for a later call.
                val countSpecialCards = game.countActiveSlots()
                
                // The gate is checked again on the live game fields, since the steps above can set
                // actionPending, attackFlags and actionFlag. opponentAttackerSlot must still be
                // below 60 with no target, and actionPending must be 1.
                if (game.attackFlags == 0 && game.actionFlag == 0 && game.lockCounter == 0 && game.pendingCount == 0
                        && game.opponentAttackerSlot < 60 && game.opponentTargetSlot == 60 && countSpecialCards == 0
                        && game.actionPending == 1) {
                    // h is what aumento returns for the attacking opponent slot with 0, 0 as its
                    // other arguments. activeSlot 8 and resetFlag 0 are set before the damage
                    // choice; the damage branch then overwrites activeSlot with 10.
                    val h = game.aumento(game.opponentAttackerSlot, 0, 0)
                    game.activeSlot = 8
                    game.resetFlag = 0
                    
                    // Normal damage needs a positive h and both fieldCards[11] and fieldCards[14]
                    // at -1. Example: h 1200 with threshold 8000 gives opponentLifeChange -1200
                    // and threshold 6800. If h is 0 or negative while both entries are -1, neither
                    // branch runs and threshold is unchanged.
                    if (h > 0 && game.fieldCards[11] == -1 && game.fieldCards[14] == -1) {
                        val change = h * -1
                        game.opponentLifeChange = change
                        game.threshold += change
                        game.activeSlot = 10
                        game.resetFlag = 0
                        game.launchTask()
                    } else if (game.fieldCards[11] == 1 || game.fieldCards[14] == 1) {
                        game.opponentLifeChange = -1
                        game.launchTask()
                        game.fieldCards[14] = -1
                    }
                    
                    // A count above 1 drops straight to 1, not by one: 3 becomes 1. A count of 0
                    // or 1 becomes 0.
                    if (game.atacar2[game.opponentAttackerSlot] > 1) {
                        game.atacar2[game.opponentAttackerSlot] = 1
                        System.out.println("duel!!.atacar2:" + game.atacar2[game.opponentAttackerSlot])
                    } else {
                        game.atacar2[game.opponentAttackerSlot] = 0
                    }
                    
                    // Clearing attacker, target and pending attacker to 60, and buttonWidth to 0,
                    // ends this attack, so the direct branch does not match again on the next
                    // call.
                    game.opponentAttackerSlot = 60
                    game.opponentTargetSlot = 60
                    game.pendingOpponentAttackerSlot = 60
                    game.buttonWidth = 0
                }
            } else if (opponentAttacker < 60 && game.opponentTargetSlot < 60 && game.attackLock == 0) {
                // The arguments are positional Ints in an order that differs from the flag array
                // (605Alt comes before 606 here). They match the parameter list one for one, and a
                // reorder on either side would compile without complaint.
                processOpponentPlay(card580InChain, ownCard185, spareFlagB, spareFlagA, opponentCard185, spareFlagC,
                        spareFlagD, ownCard605, ownCard605Alt, ownCard606, ownCard606Alt, opponentCard605,
                        opponentCard605Alt, opponentCard606, opponentCard606Alt, ownCard686, ownCard697)
            }
            
            // The own attacker is read once from score2, and its target is secondCursor. Unlike
            // the opponent branch, this side has no attackLock test and no card580InChain
            // condition on the trap step.
            val attacker = game.score2
            // Direct attack by the player, allowed when no monster can block or the attack was already declared
            if (attacker < 60 && game.secondCursor == 60
                    && (opponentMonsterCount == 0 || (game.pendingAttackerSlot < 60
                    && game.pendingAttackerSlot == attacker))) {
                // Same trap step as on the opponent side. It sets actionPending when attackFlags
                // and actionFlag are both 0, or effectPending when attackFlags is 1.
                if (game.actionPending == 0 && game.effectPending == 0) {
                    game.checkTrapsAndEffects()
                    if (game.attackFlags == 0) {
                        game.updateTouch()
                    }
                    val attackFlags = game.attackFlags
                    if (attackFlags == 0 && game.actionFlag == 0) {
                        game.actionPending = 1
                    }
                    if (attackFlags == 1) {
                        game.effectPending = 1
                    }
                }
                
                // Counted after the trap step. A nonzero count holds the attack back until a later
                // call.
                val countSpecialCards = game.countActiveSlots()
                
                // Live re-check: score2 must still be below 60 with secondCursor at 60, and
                // actionPending must be 1. An attack that the trap step left without a pending
                // action waits.
                if (game.attackFlags == 0 && game.actionFlag == 0 && game.lockCounter == 0 && game.pendingCount == 0
                        && game.score2 < 60 && game.secondCursor == 60 && countSpecialCards == 0
                        && game.actionPending == 1) {
                    // For the own attacker, aumento gets 1, 0 as its other arguments. The amount
                    // comes off lifePoints rather than threshold, and fieldCards2 replaces
                    // fieldCards as the gating entries.
                    val h = game.aumento(game.score2, 1, 0)
                    game.activeSlot = 8
                    game.resetFlag = 0
                    
                    // Example: h 900 with lifePoints 4000 gives lifeChange -900 and lifePoints
                    // 3100, and message 20 carries 900 as its amount.
                    if (h > 0 && game.fieldCards2[11] == -1 && game.fieldCards2[14] == -1) {
                        val change = h * -1
                        game.lifeChange = change
                        game.lifePoints += change
                        game.activeSlot = 10
                        game.resetFlag = 0
                        game.launchTask()
                        game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, h, "", 0, 0, 0, "")
                    } else if (game.fieldCards2[11] == 1 || game.fieldCards2[14] == 1) {
                        game.lifeChange = -1
                        game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, "", 0, 0, 0, "")
                        game.launchTask()
                        game.fieldCards2[14] = -1
                        game.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 14, 0, "")
                    }
                    
                    // score2 is checked again before indexing atacar, so the clean-up runs only
                    // while a slot is still recorded.
                    if (game.score2 < 60) {
                        // Same stepping as atacar2 on the opponent side. attackValues2 for the
                        // slot is zeroed on both paths.
                        if (game.atacar[game.score2] > 1) {
                            game.atacar[game.score2] = 1
                            game.attackValues2[game.score2] = 0
                            System.out.println("duel!!.atacar:" + game.atacar[game.score2])
                        } else {
                            game.atacar[game.score2] = 0
                            game.attackValues2[game.score2] = 0
                        }
                        
                        // Attacker, target and pending attacker are cleared to 60 and
                        // pendingAction to 0 before startGameLoop, so a repeated call does not
                        // resolve the same attack.
                        game.score2 = 60
                        game.secondCursor = 60
                        game.pendingAttackerSlot = 60
                        game.pendingAction = 0
                        game.startGameLoop()
                    }
                    
                    // Checked after startGameLoop returns. Message 15 goes out only if both slots
                    // are 60 at that point.
                    if (game.score2 == 60 && game.secondCursor == 60) {
                        game.enviar(15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                    }
                }
            } else if (attacker < 60 && game.secondCursor < 60) {
                processCardPlay(ownCard185, spareFlagB, spareFlagA, opponentCard185, spareFlagC, spareFlagD,
                        ownCard605, ownCard605Alt, ownCard606, ownCard606Alt, opponentCard605, opponentCard605Alt,
                        opponentCard606, opponentCard606Alt, opponentCard686, opponentCard697)
            }
        }
    }

    /**
     * Scans the board and writes 22 facts into integers at fixed positions. Position 0 records
     * whether any of the first 20 cadena entries holds a card, 1 and 3 hold the own and opponent
     * monster counts, and 2 is card580InChain. The rest flag cards named by stringTable entries
     * 185, 605, 606, 686 to 688 and 697 at the current attacker and target slots; entries 5, 6, 8
     * and 9 come back unchanged. Counts add to the starting values and flags only move to 1, so
     * callers should pass zeros. The array needs at least 22 entries.
     */
    fun updateCardFlags(integers: Array<Int>) {
        // Starting values are read from the array, so the results are combined with whatever the
        // caller stored there.
        var chainCount = integers[0]
        var ownMonsterCount = integers[1]
        var card580InChain = integers[2]
        var opponentMonsterCount = integers[3]
        var ownCard185 = integers[4]
        val spareFlagA = integers[5]
        val spareFlagB = integers[6]
        var opponentCard185 = integers[7]
        val spareFlagC = integers[8]
        val spareFlagD = integers[9]
        var ownCard605 = integers[10]
        var ownCard606 = integers[11]
        var ownCard605Alt = integers[12]
        var ownCard606Alt = integers[13]
        var opponentCard605 = integers[14]
        var opponentCard606 = integers[15]
        var opponentCard605Alt = integers[16]
        var opponentCard606Alt = integers[17]
        var ownCard686 = integers[18]
        var opponentCard686 = integers[19]
        var ownCard697 = integers[20]
        var opponentCard697 = integers[21]
        
        val game = duel as BrivoLor
        // Taken once here and used only by the linked-card test at the end, which requires it to
        // be 0.
        val matchingCards = game.countMatchingCards(496)
        
        // Adds at most 1, because the loop stops at the first entry below 60 among the first 20.
        // cadena needs at least 20 entries or this loop throws.
        for (index in 0 until 20) {
            if (game.cadena[index] < 60) {
                chainCount++
                break
            }
        }
        
        // Counts occupied own slots among the first five. Example: mioValues starting 3, 60, 12,
        // 60, 60 adds 2.
        for (index in 0 until 5) {
            if (game.mioValues[index] < 60) {
                ownMonsterCount++
            }
        }
        
        // Looks for a chain entry holding an own card (cardCodes 1, cardCopies 1) whose
        // playerNames entry equals stringTable entry 580. cardCodes and cardCopies must be at
        // least as long as cadena. The break stops at the first match.
        val cadenaLength = game.cadena.size
        for (index in 0 until cadenaLength) {
            if (game.cadena[index] < 60 && game.cardCodes[index] == 1 && game.cardCopies[index] == 1
                    && game.playerNames[game.cadena[index]] == game.stringTable[580]) {
                card580InChain = 1
                break
            }
        }
        
        // Same count over the opponent's first five ca1opo slots.
        for (index in 0 until 5) {
            if (game.ca1opo[index] < 60) {
                opponentMonsterCount++
            }
        }
        
        // Each test compares an index with 60 before using it, and && short-circuits, so a slot
        // holding 60 is never used as an index. The own card can sit at score2 or at cardCount,
        // and either one sets the flag. For 185, only fieldSpecs 1 without a token is tested,
        // through playerNames.
        if (game.score2 < 60 && game.fieldSpecs[game.score2] == 1 && game.mioValues[game.score2] < 60
                && game.tokens[game.score2] == 0
                && game.playerNames[game.mioValues[game.score2]] == game.stringTable[185]) {
            ownCard185 = 1
        }
        if (game.cardCount < 60 && game.fieldSpecs[game.cardCount] == 1 && game.mioValues[game.cardCount] < 60
                && game.tokens[game.cardCount] == 0
                && game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[185]) {
            ownCard185 = 1
        }
        // Opponent counterpart: the card at opponentAttackerIndex or secondCursor, with classes 1
        // and no token, is matched through ancestorNames.
        if (game.opponentAttackerIndex < 60 && game.classes[game.opponentAttackerIndex] == 1
                && game.ca1opo[game.opponentAttackerIndex] < 60 && game.estoken2[game.opponentAttackerIndex] == 0
                && game.ancestorNames[game.ca1opo[game.opponentAttackerIndex]] == game.stringTable[185]) {
            opponentCard185 = 1
        }
        if (game.secondCursor < 60 && game.classes[game.secondCursor] == 1 && game.ca1opo[game.secondCursor] < 60
                && game.estoken2[game.secondCursor] == 0
                && game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[185]) {
            opponentCard185 = 1
        }
        
        // The own 605 and 606 flags come from fieldSpecs 1 through playerNames, at cardCount or
        // score2. The Alt flags below cover fieldSpecs 0 through ancestorNames at the same two
        // slots.
        if (game.cardCount < 60 && game.fieldSpecs[game.cardCount] == 1 && game.mioValues[game.cardCount] < 60
                && game.tokens[game.cardCount] == 0
                && game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[605]) {
            ownCard605 = 1
        }
        if (game.score2 < 60 && game.fieldSpecs[game.score2] == 1 && game.mioValues[game.score2] < 60
                && game.tokens[game.score2] == 0
                && game.playerNames[game.mioValues[game.score2]] == game.stringTable[605]) {
            ownCard605 = 1
        }
        if (game.cardCount < 60 && game.fieldSpecs[game.cardCount] == 1 && game.mioValues[game.cardCount] < 60
                && game.tokens[game.cardCount] == 0
                && game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[606]) {
            ownCard606 = 1
        }
        if (game.score2 < 60 && game.fieldSpecs[game.score2] == 1 && game.mioValues[game.score2] < 60
                && game.tokens[game.score2] == 0
                && game.playerNames[game.mioValues[game.score2]] == game.stringTable[606]) {
            ownCard606 = 1
        }
        if (game.cardCount < 60 && game.fieldSpecs[game.cardCount] == 0 && game.mioValues[game.cardCount] < 60
                && game.tokens[game.cardCount] == 0
                && game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[605]) {
            ownCard605Alt = 1
        }
        if (game.score2 < 60 && game.fieldSpecs[game.score2] == 0 && game.mioValues[game.score2] < 60
                && game.tokens[game.score2] == 0
                && game.ancestorNames[game.mioValues[game.score2]] == game.stringTable[605]) {
            ownCard605Alt = 1
        }
        if (game.cardCount < 60 && game.fieldSpecs[game.cardCount] == 0 && game.mioValues[game.cardCount] < 60
                && game.tokens[game.cardCount] == 0
                && game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[606]) {
            ownCard606Alt = 1
        }
        if (game.score2 < 60 && game.fieldSpecs[game.score2] == 0 && game.mioValues[game.score2] < 60
                && game.tokens[game.score2] == 0
                && game.ancestorNames[game.mioValues[game.score2]] == game.stringTable[606]) {
            ownCard606Alt = 1
        }
        // The opponent 605 and 606 flags use classes 1 and ancestorNames at secondCursor or
        // opponentAttackerIndex, and the Alt flags use classes 0 and playerNames. In the
        // resolvers, any of a side's four flags lets that side's card be written into cadena after
        // computeResult.
        if (game.secondCursor < 60 && game.classes[game.secondCursor] == 1 && game.ca1opo[game.secondCursor] < 60
                && game.estoken2[game.secondCursor] == 0
                && game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[605]) {
            opponentCard605 = 1
        }
        if (game.opponentAttackerIndex < 60 && game.classes[game.opponentAttackerIndex] == 1
                && game.ca1opo[game.opponentAttackerIndex] < 60 && game.estoken2[game.opponentAttackerIndex] == 0
                && game.ancestorNames[game.ca1opo[game.opponentAttackerIndex]] == game.stringTable[605]) {
            opponentCard605 = 1
        }
        if (game.secondCursor < 60 && game.classes[game.secondCursor] == 1 && game.ca1opo[game.secondCursor] < 60
                && game.estoken2[game.secondCursor] == 0
                && game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[606]) {
            opponentCard606 = 1
        }
        if (game.opponentAttackerIndex < 60 && game.classes[game.opponentAttackerIndex] == 1
                && game.ca1opo[game.opponentAttackerIndex] < 60 && game.estoken2[game.opponentAttackerIndex] == 0
                && game.ancestorNames[game.ca1opo[game.opponentAttackerIndex]] == game.stringTable[606]) {
            opponentCard606 = 1
        }
        if (game.secondCursor < 60 && game.classes[game.secondCursor] == 0 && game.ca1opo[game.secondCursor] < 60
                && game.estoken2[game.secondCursor] == 0
                && game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[605]) {
            opponentCard605Alt = 1
        }
        if (game.opponentAttackerIndex < 60 && game.classes[game.opponentAttackerIndex] == 0
                && game.ca1opo[game.opponentAttackerIndex] < 60 && game.estoken2[game.opponentAttackerIndex] == 0
                && game.playerNames[game.ca1opo[game.opponentAttackerIndex]] == game.stringTable[605]) {
            opponentCard605Alt = 1
        }
        if (game.secondCursor < 60 && game.classes[game.secondCursor] == 0 && game.ca1opo[game.secondCursor] < 60
                && game.estoken2[game.secondCursor] == 0
                && game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[606]) {
            opponentCard606Alt = 1
        }
        if (game.opponentAttackerIndex < 60 && game.classes[game.opponentAttackerIndex] == 0
                && game.ca1opo[game.opponentAttackerIndex] < 60 && game.estoken2[game.opponentAttackerIndex] == 0
                && game.playerNames[game.ca1opo[game.opponentAttackerIndex]] == game.stringTable[606]) {
            opponentCard606Alt = 1
        }
        
        // Any of stringTable entries 686, 687 or 688 sets ownCard686. Only the card at cardCount
        // is tested, not score2, and both fieldSpecs 1 and 0 count.
        if (game.cardCount < 60) {
            if (game.fieldSpecs[game.cardCount] == 1 && game.mioValues[game.cardCount] < 60
                    && game.tokens[game.cardCount] == 0
                    && (game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[686]
                    || game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[687]
                    || game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[688])) {
                ownCard686 = 1
            }
            if (game.fieldSpecs[game.cardCount] == 0 && game.mioValues[game.cardCount] < 60
                    && game.tokens[game.cardCount] == 0
                    && (game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[686]
                    || game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[687]
                    || game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[688])) {
                ownCard686 = 1
            }
        }
        // The opponent flag tests only secondCursor, for classes 0 (playerNames) and 1
        // (ancestorNames).
        if (game.secondCursor < 60) {
            if (game.classes[game.secondCursor] == 0 && game.ca1opo[game.secondCursor] < 60
                    && game.estoken2[game.secondCursor] == 0
                    && (game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[686]
                    || game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[687]
                    || game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[688])) {
                opponentCard686 = 1
            }
            if (game.classes[game.secondCursor] == 1 && game.ca1opo[game.secondCursor] < 60
                    && game.estoken2[game.secondCursor] == 0
                    && (game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[686]
                    || game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[687]
                    || game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[688])) {
                opponentCard686 = 1
            }
        }
        // The 697 flags use the same slots: cardCount for the own flag and secondCursor for the
        // opponent flag.
        if (game.cardCount < 60) {
            if (game.fieldSpecs[game.cardCount] == 1 && game.mioValues[game.cardCount] < 60
                    && game.tokens[game.cardCount] == 0
                    && game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[697]) {
                ownCard697 = 1
            }
            if (game.fieldSpecs[game.cardCount] == 0 && game.mioValues[game.cardCount] < 60
                    && game.tokens[game.cardCount] == 0
                    && game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[697]) {
                ownCard697 = 1
            }
        }
        if (game.secondCursor < 60) {
            if (game.classes[game.secondCursor] == 0 && game.ca1opo[game.secondCursor] < 60
                    && game.estoken2[game.secondCursor] == 0
                    && game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[697]) {
                opponentCard697 = 1
            }
            if (game.classes[game.secondCursor] == 1 && game.ca1opo[game.secondCursor] < 60
                    && game.estoken2[game.secondCursor] == 0
                    && game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[697]) {
                opponentCard697 = 1
            }
        }
        
        // Runs only while an own attacker is set. For each of the five ca2opo slots holding a
        // card, it requires all of the following: eligible equals the attacker's card index;
        // linkedModes equals the attacker's fieldSpecs swapped; the held card is named by entry
        // 195, 335 or 682; its slotCounts is 0; and matchingCards is 0.
        if (game.score2 < 60) {
            var linked = 0
            for (index in 0 until 5) {
                // && binds tighter than ||, so the mode test reads as (linkedModes == spec - 1
                // with spec 1 or 3) or (linkedModes == spec + 1 with spec 0 or 2). Example:
                // fieldSpecs 3 needs linkedModes 2, and fieldSpecs 0 needs linkedModes 1.
                if (game.ca2opo[index] < 60 && game.eligible[index] == game.mioValues[game.score2]
                        && (game.linkedModes[index] == game.fieldSpecs[game.score2] - 1
                        && (game.fieldSpecs[game.score2] == 1 || game.fieldSpecs[game.score2] == 3)
                        || game.linkedModes[index] == game.fieldSpecs[game.score2] + 1
                        && (game.fieldSpecs[game.score2] == 0 || game.fieldSpecs[game.score2] == 2))
                        && (game.ancestorNames[game.ca2opo[index]] == game.stringTable[195]
                        || game.ancestorNames[game.ca2opo[index]] == game.stringTable[335]
                        || game.ancestorNames[game.ca2opo[index]] == game.stringTable[682])
                        && game.slotCounts[game.ca2opo[index]] == 0 && matchingCards == 0) {
                    linked = 1
                }
            }
            // The refresh runs once, however many slots matched.
            if (linked > 0) {
                game.refreshCardSprites()
                game.updateCardCounters()
            }
        }
        
        // This write-back order defines the layout that runAttackPhase unpacks. The spare entries
        // 5, 6, 8 and 9 are returned exactly as they came in.
        integers[0] = chainCount
        integers[1] = ownMonsterCount
        integers[2] = card580InChain
        integers[3] = opponentMonsterCount
        integers[4] = ownCard185
        integers[5] = spareFlagA
        integers[6] = spareFlagB
        integers[7] = opponentCard185
        integers[8] = spareFlagC
        integers[9] = spareFlagD
        integers[10] = ownCard605
        integers[11] = ownCard606
        integers[12] = ownCard605Alt
        integers[13] = ownCard606Alt
        integers[14] = opponentCard605
        integers[15] = opponentCard606
        integers[16] = opponentCard605Alt
        integers[17] = opponentCard606Alt
        integers[18] = ownCard686
        integers[19] = opponentCard686
        integers[20] = ownCard697
        integers[21] = opponentCard697
    }

    /**
     * Moves the opponent card at secondCursor into the first ca2mio slot holding 60. It records
     * the own attacker at score2 beside it in eligibleSlots and turnDeck, sets the card's marker
     * for its class to 3, stores its swapped class in slotMap1, and empties its ca1opo slot. It
     * returns after the first free slot, and with no free slot it changes nothing. secondCursor
     * and score2 must both be below 60.
     */
    fun deployFromQueue() {
        val game = duel as BrivoLor
        
        for (i in 0..4) {
            if (game.ca2mio[i] == 60) {
                // launchCellUpdate gets the class swapped to the own-side value (1 or 3 minus 1, 0
                // or 2 plus 1), so class 3 becomes 2. The ca1opo entry must still hold the card at
                // this point.
                if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                    game.launchCellUpdate(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                }
                if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                    game.launchCellUpdate(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                }
                
                // ca2mio[i] is written before the marker updates because they index through it.
                game.ca2mio[i] = game.ca1opo[game.secondCursor]
                game.eligibleSlots[i] = game.mioValues[game.score2]
                game.turnDeck[i] = game.fieldSpecs[game.score2]
                
                // Marker arrays by class: 0 uses ppla, 1 popo, 2 playerLaneFlags and 3 popof.
                // These are the same arrays the own side picks by the swapped value.
                if (game.classes[game.secondCursor] == 0) {
                    game.ppla[game.ca2mio[i]] = 3
                }
                if (game.classes[game.secondCursor] == 1) {
                    game.popo[game.ca2mio[i]] = 3
                }
                if (game.classes[game.secondCursor] == 2) {
                    game.playerLaneFlags[game.ca2mio[i]] = 3
                }
                if (game.classes[game.secondCursor] == 3) {
                    game.popof[game.ca2mio[i]] = 3
                }
                
                // Same swap as in the launchCellUpdate call: class 0 stores 1 and class 3 stores
                // 2.
                if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                    game.slotMap1[i] = game.classes[game.secondCursor] - 1
                }
                if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                    game.slotMap1[i] = game.classes[game.secondCursor] + 1
                }
                
                // Emptied last because every line above reads ca1opo[secondCursor].
                game.ca1opo[game.secondCursor] = 60
                return
            }
        }
    }

    /**
     * Own-side mirror of deployFromQueue. The own card at opponentTargetSlot moves into the first
     * ca2opo slot holding 60, and eligible and linkedModes record the card and classes value of
     * the opponent at opponentAttackerSlot. Those are the entries the linked-card test in
     * updateCardFlags compares against. Both slot fields must be below 60. It returns after the
     * first free slot, and no free slot means no change.
     */
    fun deployFromSlot() {
        val game = duel as BrivoLor
        
        for (i in 0..4) {
            if (game.ca2opo[i] == 60) {
                // The own card and its fieldSpecs go to launchCellUpdate unchanged, since no swap
                // is needed on this side.
                game.launchCellUpdate(game.mioValues[game.opponentTargetSlot], game.fieldSpecs[game.opponentTargetSlot])
                
                game.ca2opo[i] = game.mioValues[game.opponentTargetSlot]
                game.eligible[i] = game.ca1opo[game.opponentAttackerSlot]
                game.linkedModes[i] = game.classes[game.opponentAttackerSlot]
                
                // Markers by fieldSpecs: 1 uses ppla, 0 popo, 3 playerLaneFlags and 2 popof.
                if (game.fieldSpecs[game.opponentTargetSlot] == 1) {
                    game.ppla[game.ca2opo[i]] = 3
                }
                if (game.fieldSpecs[game.opponentTargetSlot] == 0) {
                    game.popo[game.ca2opo[i]] = 3
                }
                if (game.fieldSpecs[game.opponentTargetSlot] == 3) {
                    game.playerLaneFlags[game.ca2opo[i]] = 3
                }
                if (game.fieldSpecs[game.opponentTargetSlot] == 2) {
                    game.popof[game.ca2opo[i]] = 3
                }
                
                // slotMap2 gets the swapped value, so fieldSpecs 1 stores 0 and fieldSpecs 2
                // stores 3.
                if (game.fieldSpecs[game.opponentTargetSlot] == 1 || game.fieldSpecs[game.opponentTargetSlot] == 3) {
                    game.slotMap2[i] = game.fieldSpecs[game.opponentTargetSlot] - 1
                }
                if (game.fieldSpecs[game.opponentTargetSlot] == 0 || game.fieldSpecs[game.opponentTargetSlot] == 2) {
                    game.slotMap2[i] = game.fieldSpecs[game.opponentTargetSlot] + 1
                }
                
                // Cleared last because the lines above read mioValues at the target.
                game.mioValues[game.opponentTargetSlot] = 60
                return
            }
        }
    }

    /**
     * Resolves the own attacker at score2 against the opponent card at secondCursor. It runs a
     * trap step and checks whether the target's counter is 7 (targetSealed), handling that case
     * with chain entries and sendRequest. It then calls applyAttack in mode 1 and, under a second
     * gate, compares aumento values to choose win, tie or loss for token and non-token targets.
     * Outcomes are cards moved to discard piles, cadena or ca2mio, plus margins and bonuses
     * applied at the end to lifePoints and threshold.
     */
    fun processCardPlay(ownCard185: Int, spareFlagB: Int, spareFlagA: Int, opponentCard185: Int, spareFlagC: Int,
                        spareFlagD: Int, ownCard605: Int, ownCard605Alt: Int, ownCard606: Int, ownCard606Alt: Int,
                        opponentCard605: Int, opponentCard605Alt: Int, opponentCard606: Int, opponentCard606Alt: Int,
                        opponentCard686: Int, opponentCard697: Int) {
        val game = duel as BrivoLor
        game.countMatchingCards(496)
        
        // Entry gate: all four counters must be 0, and both attacker and target must be set.
        // Everything else in the method runs inside this gate.
        if (game.currentAttackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                && game.currentPendingCount == 0 && game.score2 < 60 && game.secondCursor < 60) {
            var hasFreeQueueSlot = 0
            var hasFreeOpponentSlot = 0
            
            // Records whether any of the five ca2opo or ca2mio slots is empty. hasFreeQueueSlot
            // decides whether deployFromQueue may run.
            for (index in 0 until 5) {
                if (game.ca2opo[index] == 60) {
                    hasFreeOpponentSlot = 1
                }
                if (game.ca2mio[index] == 60) {
                    hasFreeQueueSlot = 1
                }
            }
            
            // activeSlot 8 and resetFlag 0 are set before any fight logic. Damage and bonus paths
            // later change activeSlot to 10 or 11.
            game.updateActiveSlot(8)
            game.updateResetFlag(0)
            
            // First trap step, with the same rules as in runAttackPhase, except that a pending
            // effect is marked through setMode(1).
            if (game.currentActionPending == 0 && game.currentEffectPending == 0) {
                game.checkTrapsAndEffects()
                if (game.currentAttackFlags == 0) {
                    game.updateTouch()
                }
                if (game.currentAttackFlags == 0 && game.currentActionFlag == 0) {
                    game.updateActionPending(1)
                }
                if (game.currentAttackFlags == 1) {
                    game.setMode(1)
                }
            }
            
            // Counted after the trap step. The first resolution block below requires it to be 0.
            val countSpecialCards = game.countActiveSlots()
            val attackFlags = game.currentAttackFlags
            // Every branch below assigns this. The class 3, 0 and 2 blocks run after the class 1
            // block and overwrite it, so the block matching the target's class decides the value.
            var targetSealed: Int
            
            // Pre-check gate: the counter checks run only when the trap step cleared every flag
            // and left actionPending at 1.
            if (attackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                    && game.currentPendingCount == 0 && countSpecialCards == 0 && game.currentActionPending == 1) {
                // A class 1 non-token target with monsterCounters 7 counts as sealed. If
                // slotCounts is also 7 and checkSpecialCard(0, name) returns 1, the target enters
                // the chain first. slotCounts is then zeroed and a request is sent; if slotCounts
                // was 7, actionPending also drops to 0.
                if (game.classes[game.secondCursor] == 1) {
                    if (game.monsterCounters[game.ca1opo[game.secondCursor]] == 7 && game.estoken2[game.secondCursor] == 0) {
                        if (game.slotCounts[game.ca1opo[game.secondCursor]] == 7
                                && game.checkSpecialCard(0, game.ancestorNames[game.ca1opo[game.secondCursor]]) == 1) {
                            val cadenaLength = game.cadena.size
                            var placed = 0
                            for (index in 0 until cadenaLength) {
                                // placed stops further writes after the first free entry, although
                                // the loop keeps scanning to the end. The entry gets cardCodes 0
                                // and cardCopies 0, and message 14 carries the entry's index.
                                if (game.cadena[index] == 60 && placed == 0) {
                                    game.enviar(14, game.ca1opo[game.secondCursor], 1, 0, 0, 7, index, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0,
                                            " ")
                                    game.updateRefreshCount(1)
                                    game.cadena[index] = game.ca1opo[game.secondCursor]
                                    game.cardCodes[index] = 0
                                    game.cardCopies[index] = 0
                                    System.out.print("no 2")
                                    game.checkTrapsAndEffects()
                                    placed = 1
                                }
                            }
                            
                            // Same atacar stepping as after a direct attack: a value above 1
                            // becomes 1, anything else 0, and attackValues2 is zeroed.
                            if (game.atacar[game.score2] > 1) {
                                game.atacar[game.score2] = 1
                                game.attackValues2[game.score2] = 0
                                System.out.println("duel!!.atacar:" + game.atacar[game.score2])
                            } else {
                                game.atacar[game.score2] = 0
                                game.attackValues2[game.score2] = 0
                            }
                        }
                        
                        // Setting actionPending to 0 fails the resolution gate below unless the
                        // second trap step sets it back to 1.
                        if (game.slotCounts[game.ca1opo[game.secondCursor]] == 7) {
                            game.updateActionPending(0)
                        }
                        game.slotCounts[game.ca1opo[game.secondCursor]] = 0
                        // The request is "cpp", the card index, the digit of the target's swapped
                        // class, the marker value and "07", with no padding. Example: card 14 with
                        // popo 1 gives "cpp140107".
                        val request = "cpp" + game.ca1opo[game.secondCursor] + "0" + game.popo[game.ca1opo[game.secondCursor]] + "07"
                        targetSealed = 1
                        game.sendRequest(1, "en", request)
                    } else {
                        // When the counter is not 7, or the target is a token, an opponent 686
                        // flag with effectValues 1 at the target puts the target into the first
                        // empty cadena entry. That entry gets cardCodes from normalizeIndex of the
                        // class, and the pending flag is set. No request is sent and targetSealed
                        // is 0.
                        if (opponentCard686 == 1 && game.effectValues[game.secondCursor] == 1) {
                            val cadenaLength = game.cadena.size
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.cadena[index] = game.ca1opo[game.secondCursor]
                                    game.cardCodes[index] = BrivoLor.normalizeIndex(game.classes[game.secondCursor])
                                    game.cardCopies[index] = 0
                                    game.setPendingFlag(1)
                                    break
                                }
                            }
                        }
                        targetSealed = 0
                    }
                } else {
                    targetSealed = 0
                }
                
                // Class 3 uses topIndexes and slotCountsB, digit 2 and popof. This path has no
                // chain step and no token test.
                if (game.classes[game.secondCursor] == 3) {
                    if (game.topIndexes[game.ca1opo[game.secondCursor]] == 7) {
                        if (game.slotCountsB[game.ca1opo[game.secondCursor]] == 7) {
                            game.updateActionPending(0)
                        }
                        game.slotCountsB[game.ca1opo[game.secondCursor]] = 0
                        game.sendRequest(1, "en",
                                "cpp" + game.ca1opo[game.secondCursor] + "2" + game.popof[game.ca1opo[game.secondCursor]] + "07")
                        targetSealed = 1
                    } else {
                        targetSealed = 0
                    }
                }
                
                // Class 0 mirrors class 1 with playerCardCounters, playerFlags, playerNames, digit
                // 1 and ppla. Its chain entry uses cardCodes 1.
                if (game.classes[game.secondCursor] == 0) {
                    if (game.playerCardCounters[game.ca1opo[game.secondCursor]] == 7 && game.estoken2[game.secondCursor] == 0) {
                        if (game.playerFlags[game.ca1opo[game.secondCursor]] == 7
                                && game.checkSpecialCard(0, game.playerNames[game.ca1opo[game.secondCursor]]) == 1) {
                            val cadenaLength = game.cadena.size
                            var placed = 0
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60 && placed == 0) {
                                    game.enviar(14, game.ca1opo[game.secondCursor], 0, 0, 0, 7, index, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0,
                                            " ")
                                    game.updateRefreshCount(1)
                                    game.cadena[index] = game.ca1opo[game.secondCursor]
                                    game.cardCodes[index] = 1
                                    game.cardCopies[index] = 0
                                    System.out.print("no 2")
                                    game.checkTrapsAndEffects()
                                    placed = 1
                                }
                            }
                            
                            if (game.atacar[game.score2] > 1) {
                                game.atacar[game.score2] = 1
                                game.attackValues2[game.score2] = 0
                                System.out.println("duel!!.atacar:" + game.atacar[game.score2])
                            } else {
                                game.atacar[game.score2] = 0
                                game.attackValues2[game.score2] = 0
                            }
                        }
                        
                        if (game.playerFlags[game.ca1opo[game.secondCursor]] == 7) {
                            game.updateActionPending(0)
                        }
                        game.playerFlags[game.ca1opo[game.secondCursor]] = 0
                        val request = "cpp" + game.ca1opo[game.secondCursor] + "1" + game.ppla[game.ca1opo[game.secondCursor]] + "07"
                        targetSealed = 1
                        game.sendRequest(1, "en", request)
                    } else {
                        if (opponentCard686 == 1 && game.effectValues[game.secondCursor] == 1) {
                            val cadenaLength = game.cadena.size
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.cadena[index] = game.ca1opo[game.secondCursor]
                                    game.cardCodes[index] = BrivoLor.normalizeIndex(game.classes[game.secondCursor])
                                    game.cardCopies[index] = 0
                                    game.setPendingFlag(1)
                                    break
                                }
                            }
                        }
                        targetSealed = 0
                    }
                }
                
                // Class 2 uses laneCounters and cardRanks, digit 3 and playerLaneFlags.
                if (game.classes[game.secondCursor] == 2) {
                    if (game.laneCounters[game.ca1opo[game.secondCursor]] == 7) {
                        if (game.cardRanks[game.ca1opo[game.secondCursor]] == 7) {
                            game.updateActionPending(0)
                        }
                        game.cardRanks[game.ca1opo[game.secondCursor]] = 0
                        game.sendRequest(1, "en",
                                "cpp" + game.ca1opo[game.secondCursor] + "3" + game.playerLaneFlags[game.ca1opo[game.secondCursor]] + "07")
                        targetSealed = 1
                    } else {
                        targetSealed = 0
                    }
                }
            } else {
                targetSealed = 0
            }
            
            // Second trap step. A pre-check that cleared actionPending gets a chance to have it
            // raised again before the resolution gate.
            if (game.currentActionPending == 0 && game.currentEffectPending == 0) {
                game.checkTrapsAndEffects()
                if (game.currentAttackFlags == 0) {
                    game.updateTouch()
                }
                if (game.currentAttackFlags == 0 && game.currentActionFlag == 0) {
                    game.updateActionPending(1)
                }
                if (game.currentAttackFlags == 1) {
                    game.setMode(1)
                }
            }
            
            // currentEnergy 1 zeroes refreshCount here, and again after resolution.
            if (game.currentEnergy == 1) {
                game.updateRefreshCount(0)
            }
            
            // Mode 1: if the target is named by entry 524, the own attacker is marked in
            // boardOwners2 and message 49 is sent. This runs before the resolution gate, so it
            // also happens when the fight is held back.
            applyAttack(game.score2, game.secondCursor, 1)
            
            val countSpecialCards2 = game.countActiveSlots()
            // All four outcome values are assigned on every path before the final block reads
            // them. A new branch must assign them too, or Kotlin's definite-assignment check
            // rejects the code.
            var attackerBonus: Int
            var defenderBonus: Int
            var defenderMargin: Int
            var attackerMargin: Int
            
            // Resolution gate: same conditions as the pre-check, with a fresh countActiveSlots
            // value.
            if (game.currentAttackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                    && game.currentPendingCount == 0 && countSpecialCards2 == 0 && game.currentActionPending == 1) {
                // Only the entry whose index equals secondCursor can match, so the loop is really
                // a check of the target slot. It can only raise targetSealed to 1, including for
                // token targets through tokenCounters and tokenCountersB, and never lowers it.
                for (index in 0 until 5) {
                    if (game.ca1opo[index] < 60 && game.classes[index] == 0 && index == game.secondCursor && game.estoken2[index] == 0
                            && game.playerCardCounters[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                    if (game.ca1opo[index] < 60 && game.classes[index] == 2 && index == game.secondCursor
                            && game.laneCounters[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                    if (game.ca1opo[index] < 60 && game.classes[index] == 1 && index == game.secondCursor && game.estoken2[index] == 0
                            && game.monsterCounters[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                    if (game.ca1opo[index] < 60 && game.classes[index] == 3 && index == game.secondCursor
                            && game.topIndexes[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                    if (game.ca1opo[index] < 60 && game.classes[index] == 0 && index == game.secondCursor && game.estoken2[index] == 1
                            && game.tokenCounters[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                    if (game.ca1opo[index] < 60 && game.classes[index] == 1 && index == game.secondCursor && game.estoken2[index] == 1
                            && game.tokenCountersB[game.ca1opo[game.secondCursor]] == 7) {
                        targetSealed = 1
                    }
                }
                
                // Sealed non-token target. aumento for the target is taken with 1 as its third
                // argument here, and with 0 in the unsealed blocks. An attacker win here leaves
                // both margins at 0, since attackerMargin is only set in the unsealed blocks.
                if (targetSealed == 1 && game.estoken2[game.secondCursor] == 0) {
                    if (game.aumento(game.score2, 1, 0) > game.aumento(game.secondCursor, 0, 1)) {
                        // With an own 185 card and fieldCards2[11] at -1, defenderBonus comes from
                        // duelFragment6.cardBonus, using the name table for the target's class.
                        // Otherwise the bonus is 0.
                        if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                            if (game.classes[game.secondCursor] == 0) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.ca1opo[game.secondCursor]])
                            } else {
                                defenderBonus = 0
                            }
                            if (game.classes[game.secondCursor] == 2) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.ca1opo[game.secondCursor]])
                            }
                            if (game.classes[game.secondCursor] == 1) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.ca1opo[game.secondCursor]])
                            }
                            if (game.classes[game.secondCursor] == 3) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.ca1opo[game.secondCursor]])
                            }
                        } else {
                            defenderBonus = 0
                        }
                        // Three outcomes. If spareFlagB is 1 and a queue slot is free, the target
                        // moves to ca2mio. Otherwise, with no spare flags, fieldCards2[11] at -1
                        // and no opponent 697, computeResult runs on it. With opponent 697, the
                        // own attacker is discarded instead. If none of these applies, nothing
                        // moves.
                        if (spareFlagB == 1 && hasFreeQueueSlot == 1) {
                            deployFromQueue()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards2[11] == -1 && opponentCard697 == 0) {
                            // The println calls only write trace lines to the console. chainCard
                            // and chainCode record the target before computeResult; chainCode is 1
                            // for class 0 and 0 for any other class.
                            System.out.println("ogermen - inicio")
                            val chainCard = game.ca1opo[game.secondCursor]
                            val chainCode: Int
                            if (game.classes[game.secondCursor] == 0) {
                                chainCode = 1
                            } else {
                                chainCode = 0
                            }
                            // computeResult receives the class swapped to the own-side value, so
                            // class 3 gives 2 and class 0 gives 1.
                            if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                            }
                            if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                            }
                            System.out.println("ogermen - 0")
                            // With any opponent 605 or 606 flag, messages 2 and 14 are sent and
                            // the target is written straight into cadena[0] with cardCopies 0,
                            // replacing whatever was there. refreshCount is then set to 1.
                            // actionFlag is set first when currentChainState is 1.
                            if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                System.out.println("ogermen - 1")
                                System.out.println("ogermen - eccs0: " + chainCard + " eccs1: " + chainCode)
                                if (game.currentChainState == 1) {
                                    game.updateActionFlag(1)
                                }
                                game.enviar(2, 0, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                game.enviar(14, chainCard, chainCode, 0, 0, 7, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                game.cadena[0] = chainCard
                                game.cardCodes[0] = chainCode
                                game.cardCopies[0] = 0
                                game.updateRefreshCount(1)
                            }
                            System.out.println("ogermen - fin")
                        } else if (opponentCard697 == 1) {
                            // Opponent 697 sends the own attacker to the discard pile. With
                            // fieldCards2[11] at -1, computeResult also runs for the target;
                            // otherwise only the discard happens.
                            if (game.fieldCards2[11] == -1) {
                                // Discard pattern repeated throughout: for fieldSpecs 0 the card's
                                // popo becomes 1, monsterCounters 0 and slotCounts 7, and the card
                                // goes into the first negative discardPile entry with discardFlags
                                // 1. fieldSpecs 1 does the same with ppla, playerCardCounters,
                                // playerFlags and discardPileB. fieldSpecs 2 and 3 only get the
                                // atacar and mioValues resets. A pile with no negative entry stays
                                // unchanged.
                                val cardIndex = game.mioValues[game.score2]
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    // Example: card 12 with popo now 1 sends "cpp120170". Discard
                                    // requests end in "70", while the sealing requests above end
                                    // in "07".
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                // atacar is cleared and the slot emptied, so score2 now points at
                                // a slot holding 60.
                                game.atacar[game.score2] = 0
                                game.mioValues[game.score2] = 60
                                game.computeResult(game.ca1opo[game.secondCursor], BrivoLor.normalizeIndex(game.classes[game.secondCursor]))
                            } else {
                                val cardIndex = game.mioValues[game.score2]
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar[game.score2] = 0
                                game.mioValues[game.score2] = 60
                            }
                        }
                        defenderMargin = 0
                    } else if (game.aumento(game.secondCursor, 0, 1) >= game.aumento(game.score2, 1, 0)) {
                        // The attacker did not win: the margin is the target's aumento (third
                        // argument 1) minus the attacker's, so a tie gives 0. Example: 2000
                        // against 1700 gives 300.
                        defenderMargin = game.aumento(game.secondCursor, 0, 1) - game.aumento(game.score2, 1, 0)
                        // targetIs454 covers a class 1 target named in ancestorNames, and
                        // targetMatches454 falls back to it, so either name pairing counts.
                        val targetIs454 = if (game.ca1opo[game.secondCursor] < 60 && game.classes[game.secondCursor] == 1
                                && game.ancestorNames[game.ca1opo[game.secondCursor]] == game.stringTable[454]) 1 else 0
                        val targetMatches454 = if (game.ca1opo[game.secondCursor] < 60 && game.classes[game.secondCursor] == 0
                                && game.playerNames[game.ca1opo[game.secondCursor]] == game.stringTable[454]) 1 else targetIs454
                        // Only a positive margin against a 454 target runs computeResult on the
                        // own attacker, after updateTokenState with its tokens value.
                        if (defenderMargin > 0 && targetMatches454 > 0) {
                            game.updateTokenState(game.tokens[game.score2])
                            val chainCard = game.mioValues[game.score2]
                            val chainCode = game.fieldSpecs[game.score2]
                            game.computeResult(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                            // In this file, every chain write uses cardCopies 1 for own cards and
                            // 0 for opponent cards. Own entries carry the fieldSpecs as cardCodes
                            // and are followed by setPendingFlag(1).
                            if (ownCard605 == 1 || ownCard605Alt == 1 || (ownCard606 == 1 || ownCard606Alt == 1)) {
                                game.cadena[0] = chainCard
                                game.cardCodes[0] = chainCode
                                game.cardCopies[0] = 1
                                game.setPendingFlag(1)
                            }
                        }
                        // With opponent 697, the margin comes off threshold at once and message 19
                        // reports it, then the own attacker is discarded. The final block applies
                        // defenderMargin only when opponentCard697 is 0, so the margin is not
                        // taken twice.
                        if (opponentCard697 == 1) {
                            if (defenderMargin > 0) {
                                game.updateOpponentLifeChange(defenderMargin * -1)
                                val change = game.currentOpponentLifeChange
                                game.updateThreshold(game.currentThreshold + change)
                                game.updateActiveSlot(10)
                                game.updateResetFlag(0)
                                game.launchTask()
                                game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, defenderMargin, "", 0, 0, 0, "")
                            }
                            val cardIndex = game.mioValues[game.score2]
                            if (game.fieldSpecs[game.score2] == 0) {
                                game.launchCellUpdate(cardIndex, 0)
                                game.popo[cardIndex] = 1
                                game.monsterCounters[cardIndex] = 0
                                game.slotCounts[cardIndex] = 7
                                for (slot in 0 until 60) {
                                    if (game.discardPile[slot] < 0) {
                                        game.discardPile[slot] = cardIndex
                                        game.discardFlags[slot] = 1
                                        break
                                    }
                                }
                                game.sendRequest(1, "en",
                                        "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                            }
                            if (game.fieldSpecs[game.score2] == 1) {
                                game.launchCellUpdate(cardIndex, 1)
                                game.ppla[cardIndex] = 1
                                game.playerCardCounters[cardIndex] = 0
                                game.playerFlags[cardIndex] = 7
                                for (slot in 0 until 60) {
                                    if (game.discardPileB[slot] < 0) {
                                        game.discardPileB[slot] = cardIndex
                                        game.discardFlagsB[slot] = 1
                                        break
                                    }
                                }
                                game.sendRequest(1, "en",
                                        "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                            }
                            game.atacar[game.score2] = 0
                            game.mioValues[game.score2] = 60
                        }
                        defenderBonus = 0
                    } else {
                        defenderBonus = 0
                        defenderMargin = 0
                    }
                } else {
                    defenderBonus = 0
                    defenderMargin = 0
                }
                
                // Unsealed non-token target, with aumento for the target taken using 0 as its
                // third argument. A win records attackerMargin, which the final block applies; the
                // tie and loss cases follow below.
                if (targetSealed == 0 && game.estoken2[game.secondCursor] == 0) {
                    if (game.aumento(game.score2, 1, 0) > game.aumento(game.secondCursor, 0, 0)) {
                        // Example: attacker 1800 against target 1500 gives attackerMargin 300.
                        attackerMargin = game.aumento(game.score2, 1, 0) - game.aumento(game.secondCursor, 0, 0)
                        if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                            // For a class other than 0, defenderBonus keeps its earlier value,
                            // which is 0 from the sealed block's else, unless the class 2, 1 or 3
                            // test below sets it.
                            defenderBonus = if (game.classes[game.secondCursor] == 0) game.duelFragment6.cardBonus(0, game.playerNames[game.ca1opo[game.secondCursor]]) else defenderBonus
                            if (game.classes[game.secondCursor] == 2) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.ca1opo[game.secondCursor]])
                            }
                            if (game.classes[game.secondCursor] == 1) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.ca1opo[game.secondCursor]])
                            }
                            if (game.classes[game.secondCursor] == 3) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.ca1opo[game.secondCursor]])
                            }
                        }
                        // Same three outcomes as in the sealed win: queue move, computeResult with
                        // an optional chain entry, or the 697 discard.
                        if (spareFlagB == 1 && hasFreeQueueSlot == 1) {
                            deployFromQueue()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards2[11] == -1 && opponentCard697 == 0) {
                            System.out.println("ogermen - inicio")
                            val chainCard = game.ca1opo[game.secondCursor]
                            val chainCode: Int
                            if (game.classes[game.secondCursor] == 0) {
                                chainCode = 1
                            } else {
                                chainCode = 0
                            }
                            if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                            }
                            if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                            }
                            System.out.println("ogermen - 0")
                            if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                System.out.println("ogermen - 1")
                                System.out.println("ogermen - eccs0: " + chainCard + " eccs1: " + chainCode)
                                if (game.currentChainState == 1) {
                                    game.updateActionFlag(1)
                                }
                                game.enviar(2, 0, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                game.enviar(14, chainCard, chainCode, 0, 0, 7, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                game.cadena[0] = chainCard
                                game.cardCodes[0] = chainCode
                                game.cardCopies[0] = 0
                                game.updateRefreshCount(1)
                            }
                            System.out.println("ogermen - fin")
                        } else if (opponentCard697 == 1) {
                            // With fieldCards2[11] at -1, attackerMargin comes off lifePoints at
                            // once and message 20 reports it. The attacker is then discarded and
                            // computeResult runs for the target. The first damage branch of the
                            // final block requires opponentCard697 to be 0.
                            if (game.fieldCards2[11] == -1) {
                                game.updateLifeChange(attackerMargin * -1)
                                val change = game.currentLifeChange
                                game.updateLifePoints(game.currentLifePoints + change)
                                game.updateActiveSlot(10)
                                game.updateResetFlag(0)
                                game.launchTask()
                                game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, attackerMargin, "", 0, 0, 0, "")
                                val cardIndex = game.mioValues[game.score2]
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar[game.score2] = 0
                                game.mioValues[game.score2] = 60
                                game.computeResult(game.ca1opo[game.secondCursor], BrivoLor.normalizeIndex(game.classes[game.secondCursor]))
                            } else {
                                val cardIndex = game.mioValues[game.score2]
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar[game.score2] = 0
                                game.mioValues[game.score2] = 60
                            }
                        }
                        attackerBonus = 0
                    } else {
                        // Tie. Each side's 185 flag can set a bonus from the other side's card.
                        // With no spare flags and no opponent 697, both cards go through
                        // computeResult.
                        if (game.aumento(game.score2, 1, 0) == game.aumento(game.secondCursor, 0, 0)) {
                            if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                                if (game.classes[game.secondCursor] == 0) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.ca1opo[game.secondCursor]])
                                }
                                if (game.classes[game.secondCursor] == 2) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.ca1opo[game.secondCursor]])
                                }
                                if (game.classes[game.secondCursor] == 1) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.ca1opo[game.secondCursor]])
                                }
                                if (game.classes[game.secondCursor] == 3) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.ca1opo[game.secondCursor]])
                                }
                            }
                            // With an opponent 185 card and fieldCards[11] at -1, attackerBonus
                            // reads the own attacker's name by its fieldSpecs: 1 playerNames, 3
                            // midDeckNames, 0 ancestorNames, 2 deckFiles.
                            if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                                if (game.fieldSpecs[game.score2] == 1) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.mioValues[game.score2]])
                                } else {
                                    attackerBonus = 0
                                }
                                if (game.fieldSpecs[game.score2] == 3) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.mioValues[game.score2]])
                                }
                                if (game.fieldSpecs[game.score2] == 0) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.mioValues[game.score2]])
                                }
                                if (game.fieldSpecs[game.score2] == 2) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.mioValues[game.score2]])
                                }
                            } else {
                                attackerBonus = 0
                            }
                            // Chain order on a tie: the target goes into cadena[0], subject to the
                            // opponent 605/606 test, and the own attacker into cadena[1], subject
                            // to the own test. Each write replaces what was in that entry.
                            // fieldCards2[11] gates the target side and fieldCards[11] the
                            // attacker side.
                            if (spareFlagC == 0 && spareFlagA == 0 && opponentCard697 == 0) {
                                if (game.fieldCards2[11] == -1) {
                                    System.out.println("ogermen - inicio")
                                    val chainCard = game.ca1opo[game.secondCursor]
                                    val chainCode: Int
                                    if (game.classes[game.secondCursor] == 0) {
                                        chainCode = 1
                                    } else {
                                        chainCode = 0
                                    }
                                    if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                        game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                                    }
                                    if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                        game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                                    }
                                    System.out.println("ogermen - 0")
                                    if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                        System.out.println("ogermen - 1")
                                        System.out.println("ogermen - oeccs0: " + chainCard + " oeccs1: " + chainCode)
                                        if (game.currentChainState == 1) {
                                            game.updateActionFlag(1)
                                        }
                                        game.enviar(2, 0, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                        game.enviar(14, chainCard, chainCode, 0, 0, 7, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                                        game.cadena[0] = chainCard
                                        game.cardCodes[0] = chainCode
                                        game.cardCopies[0] = 0
                                        game.updateRefreshCount(1)
                                    }
                                    System.out.println("ogermen - fin")
                                }
                                if (game.fieldCards[11] == -1) {
                                    game.updateTokenState(game.tokens[game.score2])
                                    val chainCard = game.mioValues[game.score2]
                                    val chainCode = game.fieldSpecs[game.score2]
                                    game.computeResult(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                                    if (ownCard605 == 1 || ownCard605Alt == 1 || ownCard606 == 1 || ownCard606Alt == 1) {
                                        game.cadena[1] = chainCard
                                        game.cardCodes[1] = chainCode
                                        game.cardCopies[1] = 1
                                        game.setPendingFlag(1)
                                    }
                                }
                            } else if (opponentCard697 == 1) {
                                // With 697 on a tie, the own attacker is discarded as in the win
                                // case, plus computeResult for the target when fieldCards2[11] is
                                // -1.
                                if (game.fieldCards2[11] == -1) {
                                    val cardIndex = game.mioValues[game.score2]
                                    if (game.fieldSpecs[game.score2] == 0) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.fieldSpecs[game.score2] == 1) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar[game.score2] = 0
                                    game.mioValues[game.score2] = 60
                                    game.computeResult(game.ca1opo[game.secondCursor], BrivoLor.normalizeIndex(game.classes[game.secondCursor]))
                                } else {
                                    val cardIndex = game.mioValues[game.score2]
                                    if (game.fieldSpecs[game.score2] == 0) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.fieldSpecs[game.score2] == 1) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar[game.score2] = 0
                                    game.mioValues[game.score2] = 60
                                }
                            } else {
                                if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                    val targetMode = game.classes[game.secondCursor]
                                    val targetModeCopy = game.classes[game.secondCursor]
                                }
                                if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                    val targetMode = game.classes[game.secondCursor]
                                    val targetModeCopy = game.classes[game.secondCursor]
                                }
                                val attackerMode = game.fieldSpecs[game.score2]
                                val attackerModeCopy = game.fieldSpecs[game.score2]
                                val attackerModeCopy2 = game.fieldSpecs[game.score2]
                                val attackerModeCopy3 = game.fieldSpecs[game.score2]
                            }
                        } else if (game.aumento(game.secondCursor, 0, 0) > game.aumento(game.score2, 1, 0)) {
                            // Loss: the target's aumento exceeds the attacker's. Example: 2200
                            // against 1800 gives defenderMargin 400, which is later taken from
                            // threshold.
                            defenderMargin = game.aumento(game.secondCursor, 0, 0) - game.aumento(game.score2, 1, 0)
                            // With an opponent 185 card and fieldCards[11] at -1, attackerBonus
                            // comes from the own attacker's name, using the same fieldSpecs lookup
                            // as in the tie.
                            if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                                attackerBonus = if (game.fieldSpecs[game.score2] == 1) game.duelFragment6.cardBonus(0, game.playerNames[game.mioValues[game.score2]]) else 0
                                if (game.fieldSpecs[game.score2] == 3) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.mioValues[game.score2]])
                                }
                                if (game.fieldSpecs[game.score2] == 0) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.mioValues[game.score2]])
                                }
                                if (game.fieldSpecs[game.score2] == 2) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.mioValues[game.score2]])
                                }
                            } else {
                                attackerBonus = 0
                            }
                            if (spareFlagD == 2 && hasFreeOpponentSlot == 2) {
                                for (slot in 0 until 5) {
                                    if (game.ca2opo[slot] == 60) {
                                        game.launchCellUpdate(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                                        game.ca2opo[slot] = game.mioValues[game.score2]
                                        game.eligible[slot] = game.ca1opo[game.secondCursor]
                                        game.linkedModes[slot] = game.classes[game.secondCursor]
                                        if (game.fieldSpecs[game.mioValues[game.score2]] == 1) {
                                            game.ppla[game.mioValues[game.score2]] = 3
                                        }
                                        if (game.fieldSpecs[game.mioValues[game.score2]] == 0) {
                                            game.popo[game.mioValues[game.score2]] = 3
                                        }
                                        if (game.fieldSpecs[game.mioValues[game.score2]] == 3) {
                                            game.playerLaneFlags[game.mioValues[game.score2]] = 3
                                        }
                                        if (game.fieldSpecs[game.mioValues[game.score2]] == 2) {
                                            game.popof[game.mioValues[game.score2]] = 3
                                        }
                                        if (game.fieldSpecs[game.score2] == 1 || game.fieldSpecs[game.score2] == 3) {
                                            game.slotMap2[slot] = game.fieldSpecs[game.score2] - 1
                                        }
                                        if (game.fieldSpecs[game.score2] == 0 || game.fieldSpecs[game.score2] == 2) {
                                            game.slotMap2[slot] = game.fieldSpecs[game.score2] + 1
                                        }
                                        game.mioValues[game.score2] = 60
                                        break
                                    }
                                }
                            }
                            // Without 697 or spare flags, and with fieldCards[11] at -1, the own
                            // attacker goes through computeResult and may be written into
                            // cadena[0].
                            if (spareFlagC == 0 && spareFlagA == 0 && opponentCard697 == 0) {
                                if (game.fieldCards[11] == -1) {
                                    game.updateTokenState(game.tokens[game.score2])
                                    val chainCard = game.mioValues[game.score2]
                                    val chainCode = game.fieldSpecs[game.score2]
                                    game.computeResult(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                                    if (ownCard605 == 1 || ownCard605Alt == 1 || ownCard606 == 1 || ownCard606Alt == 1) {
                                        game.cadena[0] = chainCard
                                        game.cardCodes[0] = chainCode
                                        game.cardCopies[0] = 1
                                        game.setPendingFlag(1)
                                    }
                                }
                            } else if (opponentCard697 == 1) {
                                // With 697 and fieldCards[11] at -1, defenderMargin comes off
                                // threshold now and message 19 reports it. The attacker is then
                                // discarded in either case.
                                if (game.fieldCards[11] == -1) {
                                    game.updateOpponentLifeChange(defenderMargin * -1)
                                    val change = game.currentOpponentLifeChange
                                    game.updateThreshold(game.currentThreshold + change)
                                    game.updateActiveSlot(10)
                                    game.updateResetFlag(0)
                                    game.launchTask()
                                    game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, defenderMargin, "", 0, 0, 0, "")
                                }
                                val cardIndex = game.mioValues[game.score2]
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar[game.score2] = 0
                                game.mioValues[game.score2] = 60
                            } else {
                                // Remaining case, with a spare flag set and no 697: removeCard
                                // takes the attacker, its marker for its fieldSpecs is set to -1,
                                // and the slot is emptied.
                                game.removeCard(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                                if (game.fieldSpecs[game.score2] == 1) {
                                    game.ppla[game.mioValues[game.score2]] = -1
                                }
                                if (game.fieldSpecs[game.score2] == 3) {
                                    game.playerLaneFlags[game.mioValues[game.score2]] = -1
                                }
                                if (game.fieldSpecs[game.score2] == 0) {
                                    game.popo[game.mioValues[game.score2]] = -1
                                }
                                if (game.fieldSpecs[game.score2] == 2) {
                                    game.popof[game.mioValues[game.score2]] = -1
                                }
                                game.mioValues[game.score2] = 60
                            }
                        } else {
                            attackerBonus = 0
                        }
                        attackerMargin = 0
                    }
                } else {
                    attackerBonus = 0
                    attackerMargin = 0
                }
                
                // Sealed token target. The bonus comes from tokenBonus through canPlay and
                // opponentNames, for classes 0 and 1 only. An attacker win either queues the
                // target or runs computeResult on it after updateTokenState(1). A loss only
                // records defenderMargin.
                if (targetSealed == 1 && game.estoken2[game.secondCursor] == 1) {
                    if (game.aumento(game.score2, 1, 0) > game.aumento(game.secondCursor, 0, 1)) {
                        if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                            if (game.classes[game.secondCursor] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                            if (game.classes[game.secondCursor] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                        }
                        if (spareFlagB == 1 && hasFreeQueueSlot == 1) {
                            deployFromQueue()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards2[11] == -1) {
                            game.updateTokenState(1)
                            if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                            }
                            if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                            }
                        }
                    } else if (game.aumento(game.secondCursor, 0, 1) >= game.aumento(game.score2, 1, 0)) {
                        defenderMargin = game.aumento(game.secondCursor, 0, 1) - game.aumento(game.score2, 1, 0)
                    }
                }
                
                // Unsealed token target. Win, tie and loss follow the non-token pattern but have
                // no 697 handling and no chain entries.
                if (targetSealed == 0 && game.estoken2[game.secondCursor] == 1) {
                    if (game.aumento(game.score2, 1, 0) > game.aumento(game.secondCursor, 0, 0)) {
                        attackerMargin = game.aumento(game.score2, 1, 0) - game.aumento(game.secondCursor, 0, 0)
                        if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                            if (game.classes[game.secondCursor] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                            if (game.classes[game.secondCursor] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                        }
                        if (spareFlagB == 1 && hasFreeQueueSlot == 1) {
                            deployFromQueue()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards2[11] == -1) {
                            game.updateTokenState(1)
                            if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                            }
                            if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                            }
                        }
                    } else if (game.aumento(game.score2, 1, 0) == game.aumento(game.secondCursor, 0, 0)) {
                        // Token tie with no spare flags: computeResult runs for the target after
                        // updateTokenState(1), and for the own attacker after updateTokenState
                        // with its tokens value. Each is gated by its own side's fieldCards[11].
                        if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                            if (game.classes[game.secondCursor] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                            if (game.classes[game.secondCursor] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.canPlay[game.ca1opo[game.secondCursor]]])
                            }
                        }
                        if (spareFlagC == 0 && spareFlagA == 0) {
                            if (game.fieldCards2[11] == -1) {
                                game.updateTokenState(1)
                                if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                    game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] - 1)
                                }
                                if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                    game.computeResult(game.ca1opo[game.secondCursor], game.classes[game.secondCursor] + 1)
                                }
                            }
                            if (game.fieldCards[11] == -1) {
                                game.updateTokenState(game.tokens[game.score2])
                                game.computeResult(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                            }
                        } else {
                            if (game.classes[game.secondCursor] == 1 || game.classes[game.secondCursor] == 3) {
                                val targetMode = game.classes[game.secondCursor]
                                val targetModeCopy = game.classes[game.secondCursor]
                            }
                            if (game.classes[game.secondCursor] == 0 || game.classes[game.secondCursor] == 2) {
                                val targetMode = game.classes[game.secondCursor]
                                val targetModeCopy = game.classes[game.secondCursor]
                            }
                            val attackerMode = game.fieldSpecs[game.score2]
                            val attackerModeCopy = game.fieldSpecs[game.score2]
                            val attackerModeCopy2 = game.fieldSpecs[game.score2]
                            val attackerModeCopy3 = game.fieldSpecs[game.score2]
                        }
                    } else if (game.aumento(game.secondCursor, 0, 0) > game.aumento(game.score2, 1, 0)) {
                        // Token loss: defenderMargin is recorded and, with no spare flags and
                        // fieldCards[11] at -1, computeResult runs for the own attacker.
                        defenderMargin = game.aumento(game.secondCursor, 0, 0) - game.aumento(game.score2, 1, 0)
                        if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards[11] == -1) {
                            game.updateTokenState(game.tokens[game.score2])
                            game.computeResult(game.mioValues[game.score2], game.fieldSpecs[game.score2])
                        }
                    }
                }
                
                // Clean-up for every outcome inside the gate: atacar stepping, entries 91 to 93 of
                // the attacker's attackBonuses row zeroed (so each row needs at least 94 entries),
                // then sprite and counter refresh, attack timer 0 and startGameLoop.
                if (game.atacar[game.score2] > 1) {
                    game.atacar[game.score2] = 1
                    game.attackValues2[game.score2] = 0
                    System.out.println("duel!!.atacar:" + game.atacar[game.score2])
                } else {
                    game.atacar[game.score2] = 0
                    game.attackValues2[game.score2] = 0
                }
                game.attackBonuses[game.score2][91] = 0
                game.attackBonuses[game.score2][92] = 0
                game.attackBonuses[game.score2][93] = 0
                game.refreshCardSprites()
                game.updateCardCounters()
                game.updateAttackTimer(0)
                game.startGameLoop()
                // Message 15 is sent only if score2 and secondCursor are both 60 after
                // startGameLoop returns. This method never assigns either field itself.
                if (game.score2 == 60 && game.secondCursor == 60) {
                    game.enviar(15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                }
            } else {
                attackerBonus = 0
                defenderBonus = 0
                attackerMargin = 0
                defenderMargin = 0
            }
            
            // Repeats the currentEnergy check after resolution.
            if (game.currentEnergy == 1) {
                game.updateRefreshCount(0)
            }
            
            // Damage and bonuses apply only when score2 and secondCursor are both 60. Nothing in
            // this method writes those two fields, so this depends on calls made above having
            // cleared them. When the resolution gate failed, all four values are 0 and nothing
            // changes.
            if (game.score2 == 60 && game.secondCursor == 60) {
                if (attackerMargin > 0) {
                    // attackerMargin is taken from lifePoints and announced with message 20 only
                    // when fieldCards2[11] and fieldCards2[14] are both -1 and opponentCard697 is
                    // 0. Example: margin 300 with lifePoints 4000 gives 3700.
                    if (attackerMargin > 0 && game.fieldCards2[11] == -1 && game.fieldCards2[14] == -1 && opponentCard697 == 0) {
                        game.updateLifeChange(attackerMargin * -1)
                        val change = game.currentLifeChange
                        game.updateLifePoints(game.currentLifePoints + change)
                        game.updateActiveSlot(10)
                        game.updateResetFlag(0)
                        game.launchTask()
                        game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, attackerMargin, "", 0, 0, 0, "")
                    } else if (game.fieldCards2[11] == 1 || game.fieldCards2[14] == 1) {
                        // With either fieldCards2 entry at 1, the change is reported as -1 and
                        // lifePoints is not touched. fieldCards2[14] is reset and announced with
                        // message 28.
                        game.updateLifeChange(-1)
                        game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, "", 0, 0, 0, "")
                        game.launchTask()
                        game.fieldCards2[14] = -1
                        game.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 14, 0, "")
                    }
                }
                // defenderMargin comes off threshold with message 19, unless fieldCards[11] is set
                // or the 697 branch already took it.
                if (defenderMargin > 0 && game.fieldCards[11] == -1 && opponentCard697 == 0) {
                    game.updateOpponentLifeChange(defenderMargin * -1)
                    val change = game.currentOpponentLifeChange
                    game.updateThreshold(game.currentThreshold + change)
                    game.updateActiveSlot(10)
                    game.updateResetFlag(0)
                    game.launchTask()
                    game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, defenderMargin, "", 0, 0, 0, "")
                }
                // Bonuses are added: defenderBonus to threshold and, below, attackerBonus to
                // lifePoints. Each message carries 1 just before the amount, where damage messages
                // carry 0.
                if (defenderBonus > 0) {
                    game.updateThreshold(game.currentThreshold + defenderBonus)
                    game.updateActiveSlot(11)
                    game.updateResetFlag(0)
                    game.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, defenderBonus, "", 0, 0, 0, "")
                }
                if (attackerBonus > 0) {
                    game.updateLifePoints(game.currentLifePoints + attackerBonus)
                    game.updateActiveSlot(11)
                    game.updateResetFlag(0)
                    game.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, attackerBonus, "", 0, 0, 0, "")
                }
            }
        }
    }

    /**
     * Mirror of processCardPlay for the opponent attacker at opponentAttackerIndex against the own
     * card at cardCount, with the same trap step, sealing pre-check, aumento comparison and
     * discard patterns, but with sides and arrays swapped and applyAttack in mode 0. Differences:
     * the trap step respects card580InChain, sealing sends no requests, the clean-up marks
     * effectIds2 and clears the opponent attacker, and the final damage block sends no messages
     * and does not wait for slots to be cleared.
     */
    fun processOpponentPlay(card580InChain: Int, ownCard185: Int, spareFlagB: Int, spareFlagA: Int,
                            opponentCard185: Int, spareFlagC: Int, spareFlagD: Int, ownCard605: Int,
                            ownCard605Alt: Int, ownCard606: Int, ownCard606Alt: Int, opponentCard605: Int,
                            opponentCard605Alt: Int, opponentCard606: Int, opponentCard606Alt: Int, ownCard686: Int,
                            ownCard697: Int) {
        val game = duel as BrivoLor
        game.countMatchingCards(496)
        
        // Gate on the four counters with opponentAttackerIndex and cardCount both set. The fight
        // reads these two fields, not the opponentAttackerSlot and opponentTargetSlot that
        // runAttackPhase checked.
        if (game.currentAttackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                && game.currentPendingCount == 0 && game.opponentAttackerIndex < 60 && game.cardCount < 60) {
            var hasFreeOpponentSlot = 0
            var hasFreeQueueSlot = 0
            
            for (index in 0 until 5) {
                if (game.ca2opo[index] == 60) {
                    hasFreeOpponentSlot = 1
                }
                if (game.ca2mio[index] == 60) {
                    hasFreeQueueSlot = 1
                }
            }
            
            game.updateActiveSlot(8)
            game.updateResetFlag(0)
            
            // The trap step also requires card580InChain to be 0 or fieldCards[14] to be -1, as in
            // the opponent's direct attack.
            if (game.currentActionPending == 0 && game.currentEffectPending == 0 && (card580InChain == 0 || game.fieldCards[14] == -1)) {
                game.checkTrapsAndEffects()
                if (game.currentAttackFlags == 0) {
                    game.updateTouch()
                }
                if (game.currentAttackFlags == 0 && game.currentActionFlag == 0) {
                    game.updateActionPending(1)
                }
                if (game.currentAttackFlags == 1) {
                    game.setMode(1)
                }
            }
            
            val countSpecialCards = game.countActiveSlots()
            val attackFlags = game.currentAttackFlags
            var targetSealed: Int
            
            if (attackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                    && game.currentPendingCount == 0 && countSpecialCards == 0 && game.currentActionPending == 1) {
                // Own fieldSpecs 1 without a token and with playerCardCounters 7: if playerFlags
                // is 7 and checkSpecialCard(1, name) returns 1, the card enters the first free
                // cadena entry with cardCodes 1 and cardCopies 1, then updateTouch runs. Sealing
                // needs playerFlags 7, which is then cleared to 0 along with actionPending.
                if (game.fieldSpecs[game.cardCount] == 1) {
                    if (game.playerCardCounters[game.mioValues[game.cardCount]] == 7 && game.tokens[game.cardCount] == 0) {
                        if (game.playerFlags[game.mioValues[game.cardCount]] == 7
                                && game.checkSpecialCard(1, game.playerNames[game.mioValues[game.cardCount]]) == 1) {
                            val cadenaLength = game.cadena.size
                            // break limits this to one entry. With no free entry nothing is added,
                            // but the atacar2 stepping below still runs.
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.updateRefreshCount(1)
                                    game.cadena[index] = game.mioValues[game.cardCount]
                                    game.cardCodes[index] = 1
                                    game.cardCopies[index] = 1
                                    game.updateTouch()
                                    break
                                }
                            }
                            
                            if (game.atacar2[game.opponentAttackerIndex] > 1) {
                                game.atacar2[game.opponentAttackerIndex] = 1
                                System.out.println("duel!!.atacar2:" + game.atacar2[game.opponentAttackerIndex])
                            } else {
                                game.atacar2[game.opponentAttackerIndex] = 0
                            }
                        }
                        
                        if (game.playerFlags[game.mioValues[game.cardCount]] == 7) {
                            game.updateActionPending(0)
                            game.playerFlags[game.mioValues[game.cardCount]] = 0
                            targetSealed = 1
                        } else {
                            targetSealed = 0
                        }
                    } else {
                        // When ownCard686 is set and effectIds2 at the defender is 1, the defender
                        // goes into the first free cadena entry with its fieldSpecs as cardCodes.
                        // effectIds2 is set to 1 at the end of each resolved fight on this slot.
                        if (ownCard686 == 1 && game.effectIds2[game.cardCount] == 1) {
                            val cadenaLength = game.cadena.size
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.cadena[index] = game.mioValues[game.cardCount]
                                    game.cardCodes[index] = game.fieldSpecs[game.cardCount]
                                    game.cardCopies[index] = 1
                                    game.setPendingFlag(1)
                                    break
                                }
                            }
                        }
                        targetSealed = 0
                    }
                } else {
                    targetSealed = 0
                }
                
                // fieldSpecs 3 is sealed when laneCounters and cardRanks are both 7, and cardRanks
                // then resets to 0.
                if (game.fieldSpecs[game.cardCount] == 3) {
                    if (game.laneCounters[game.mioValues[game.cardCount]] == 7 && game.cardRanks[game.mioValues[game.cardCount]] == 7) {
                        game.updateActionPending(0)
                        game.cardRanks[game.mioValues[game.cardCount]] = 0
                        targetSealed = 1
                    } else {
                        targetSealed = 0
                    }
                }
                
                // fieldSpecs 0 mirrors fieldSpecs 1, using monsterCounters, slotCounts,
                // ancestorNames and cardCodes 0. If slotCounts is not 7, targetSealed keeps the 0
                // set by the fieldSpecs 1 block's else.
                if (game.fieldSpecs[game.cardCount] == 0) {
                    if (game.monsterCounters[game.mioValues[game.cardCount]] == 7 && game.tokens[game.cardCount] == 0) {
                        if (game.slotCounts[game.mioValues[game.cardCount]] == 7
                                && game.checkSpecialCard(1, game.ancestorNames[game.mioValues[game.cardCount]]) == 1) {
                            val cadenaLength = game.cadena.size
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.updateRefreshCount(1)
                                    game.cadena[index] = game.mioValues[game.cardCount]
                                    game.cardCodes[index] = 0
                                    game.cardCopies[index] = 1
                                    game.updateTouch()
                                    break
                                }
                            }
                            
                            if (game.atacar2[game.opponentAttackerIndex] > 1) {
                                game.atacar2[game.opponentAttackerIndex] = 1
                                System.out.println("duel!!.atacar2:" + game.atacar2[game.opponentAttackerIndex])
                            } else {
                                game.atacar2[game.opponentAttackerIndex] = 0
                            }
                        }
                        
                        if (game.slotCounts[game.mioValues[game.cardCount]] == 7) {
                            game.slotCounts[game.mioValues[game.cardCount]] = 0
                            game.updateActionPending(0)
                            targetSealed = 1
                        }
                    } else {
                        if (ownCard686 == 1 && game.effectIds2[game.cardCount] == 1) {
                            val cadenaLength = game.cadena.size
                            for (index in 0 until cadenaLength) {
                                if (game.cadena[index] == 60) {
                                    game.cadena[index] = game.mioValues[game.cardCount]
                                    game.cardCodes[index] = game.fieldSpecs[game.cardCount]
                                    game.cardCopies[index] = 1
                                    game.setPendingFlag(1)
                                    break
                                }
                            }
                        }
                        targetSealed = 0
                    }
                }
                
                // fieldSpecs 2 is sealed when topIndexes and slotCountsB are both 7, and
                // slotCountsB then resets to 0.
                if (game.fieldSpecs[game.cardCount] == 2) {
                    if (game.topIndexes[game.mioValues[game.cardCount]] == 7 && game.slotCountsB[game.mioValues[game.cardCount]] == 7) {
                        if (game.slotCountsB[game.mioValues[game.cardCount]] == 7) {
                            game.updateActionPending(0)
                        }
                        game.slotCountsB[game.mioValues[game.cardCount]] = 0
                        targetSealed = 1
                    } else {
                        targetSealed = 0
                    }
                }
            } else {
                targetSealed = 0
            }
            
            if (game.currentActionPending == 0 && game.currentEffectPending == 0 && (card580InChain == 0 || game.fieldCards[14] == -1)) {
                game.checkTrapsAndEffects()
                if (game.currentAttackFlags == 0) {
                    game.updateTouch()
                }
                if (game.currentAttackFlags == 0 && game.currentActionFlag == 0) {
                    game.updateActionPending(1)
                }
                if (game.currentAttackFlags == 1) {
                    game.setMode(1)
                }
            }
            
            // As in the direct attack, card580InChain or fieldCards[14] at 1 forces actionPending
            // on and clears refreshCount, attackFlags and actionFlag before applyAttack and the
            // gate.
            if (card580InChain == 1 || game.fieldCards[14] == 1) {
                game.updateRefreshCount(0)
                game.updateActionPending(1)
                game.updateAttackFlags(0)
                game.updateActionFlag(0)
            }
            
            if (game.currentEnergy == 1) {
                game.updateRefreshCount(0)
            }
            
            // Mode 0: if the own defender at cardCount is named by entry 524, the opponent
            // attacker is marked in effectIds3 and message 50 is sent.
            applyAttack(game.cardCount, game.opponentAttackerIndex, 0)
            
            val countSpecialCards2 = game.countActiveSlots()
            var defenderBonus: Int
            var attackerBonus: Int
            var attackerMargin: Int
            var defenderMargin: Int
            
            if (game.currentAttackFlags == 0 && game.currentActionFlag == 0 && game.currentLockCounter == 0
                    && game.currentPendingCount == 0 && countSpecialCards2 == 0 && game.currentActionPending == 1) {
                // As in processCardPlay, only the entry with index cardCount can match, and the
                // loop can only raise targetSealed.
                for (index in 0 until 5) {
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 1 && index == game.cardCount && game.tokens[index] == 0
                            && game.playerCardCounters[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 3 && index == game.cardCount
                            && game.laneCounters[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 0 && index == game.cardCount && game.tokens[index] == 0
                            && game.monsterCounters[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 2 && index == game.cardCount
                            && game.topIndexes[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 1 && index == game.cardCount && game.tokens[index] == 1
                            && game.tokenCounters[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                    if (game.mioValues[index] < 60 && game.fieldSpecs[index] == 0 && index == game.cardCount && game.tokens[index] == 1
                            && game.tokenCountersB[game.mioValues[game.cardCount]] == 7) {
                        targetSealed = 1
                    }
                }
                
                // Sealed non-token defender: the attacker's aumento (0, 0) is compared with the
                // defender's (1, 1). An attacker win records no margin. The outcome is a
                // deployFromSlot move, computeResult on the defender with an optional own 605/606
                // chain entry, or, with own 697, the discard of the opponent attacker.
                if (targetSealed == 1 && game.tokens[game.cardCount] == 0) {
                    if (game.aumento(game.opponentAttackerIndex, 0, 0) > game.aumento(game.cardCount, 1, 1)) {
                        if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                            if (game.fieldSpecs[game.cardCount] == 1) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.mioValues[game.cardCount]])
                            } else {
                                defenderBonus = 0
                            }
                            if (game.fieldSpecs[game.cardCount] == 3) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.mioValues[game.cardCount]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 0) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.mioValues[game.cardCount]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 2) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.mioValues[game.cardCount]])
                            }
                        } else {
                            defenderBonus = 0
                        }
                        if (spareFlagD == 1 && hasFreeOpponentSlot == 1) {
                            deployFromSlot()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards[11] == -1 && ownCard697 == 0) {
                            val chainCard = game.mioValues[game.cardCount]
                            val chainCode = game.fieldSpecs[game.cardCount]
                            game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                            if (ownCard605 == 1 || ownCard605Alt == 1 || ownCard606 == 1 || ownCard606Alt == 1) {
                                game.cadena[0] = chainCard
                                game.cardCodes[0] = chainCode
                                game.cardCopies[0] = 1
                                game.setPendingFlag(1)
                            }
                        } else if (ownCard697 == 1) {
                            if (game.fieldCards[11] == -1) {
                                // The opponent discard uses the swapped mapping. Classes 1 goes to
                                // popo, monsterCounters, slotCounts and discardPile with digit 0;
                                // classes 0 goes to ppla, playerCardCounters, playerFlags and
                                // discardPileB with digit 1. Classes 2 and 3 only get the atacar2
                                // and ca1opo resets.
                                val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar2[game.opponentAttackerIndex] = 0
                                game.ca1opo[game.opponentAttackerIndex] = 60
                                game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                            } else {
                                val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar2[game.opponentAttackerIndex] = 0
                                game.ca1opo[game.opponentAttackerIndex] = 60
                            }
                        }
                        defenderMargin = 0
                    } else {
                        // The defender did not lose: defenderMargin is its aumento minus the
                        // attacker's, which is 0 on a tie.
                        if (game.aumento(game.cardCount, 1, 1) >= game.aumento(game.opponentAttackerIndex, 0, 0)) {
                            defenderMargin = game.aumento(game.cardCount, 1, 1) - game.aumento(game.opponentAttackerIndex, 0, 0)
                            // Same 454 test as in processCardPlay, applied to the own defender:
                            // fieldSpecs 1 through playerNames, or fieldSpecs 0 through
                            // ancestorNames.
                            val targetIs454 = if (game.mioValues[game.cardCount] < 60 && game.fieldSpecs[game.cardCount] == 1
                                    && game.playerNames[game.mioValues[game.cardCount]] == game.stringTable[454]) 1 else 0
                            val targetMatches454 = if (game.mioValues[game.cardCount] < 60 && game.fieldSpecs[game.cardCount] == 0
                                    && game.ancestorNames[game.mioValues[game.cardCount]] == game.stringTable[454]) 1 else targetIs454
                            // A positive margin against a 454 defender runs computeResult on the
                            // opponent attacker with its swapped class. With an opponent 605/606
                            // card, the attacker is also written into cadena[0] with cardCopies 0.
                            if (defenderMargin > 0 && targetMatches454 > 0) {
                                game.updateTokenState(game.tokens[game.opponentAttackerIndex])
                                val chainCard = game.ca1opo[game.opponentAttackerIndex]
                                val chainCode: Int
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    chainCode = 1
                                } else {
                                    chainCode = 0
                                }
                                if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                    game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                    game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                }
                                System.out.println("ogermen - 0")
                                if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                    System.out.println("ogermen - 1")
                                    System.out.println("ogermen - eccs0: " + chainCard + " eccs1: " + chainCode)
                                    game.cadena[0] = chainCard
                                    game.cardCodes[0] = chainCode
                                    game.cardCopies[0] = 0
                                    game.updateRefreshCount(1)
                                }
                            }
                            // With own 697, the attacker is discarded. If fieldCards2[11] is -1
                            // and the margin is positive, lifePoints drops by the margin here
                            // without a launchTask call. The final block then skips the margin
                            // because ownCard697 is not 0.
                            if (ownCard697 > 0) {
                                if (game.fieldCards2[11] == -1) {
                                    if (defenderMargin > 0) {
                                        game.updateLifeChange(defenderMargin * -1)
                                        val change = game.currentLifeChange
                                        game.updateLifePoints(game.currentLifePoints + change)
                                        game.updateActiveSlot(10)
                                        game.updateResetFlag(0)
                                    }
                                    val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                    if (game.classes[game.opponentAttackerIndex] == 1) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar2[game.opponentAttackerIndex] = 0
                                    game.ca1opo[game.opponentAttackerIndex] = 60
                                } else {
                                    val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                    if (game.classes[game.opponentAttackerIndex] == 1) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar2[game.opponentAttackerIndex] = 0
                                    game.ca1opo[game.opponentAttackerIndex] = 60
                                }
                            }
                        } else {
                            defenderMargin = 0
                        }
                        defenderBonus = 0
                    }
                } else {
                    defenderMargin = 0
                    defenderBonus = 0
                }
                
                // Unsealed non-token defender, with the defender's aumento taken as (1, 0). An
                // attacker win records attackerMargin, which is later taken from threshold.
                if (targetSealed == 0 && game.tokens[game.cardCount] == 0) {
                    if (game.aumento(game.opponentAttackerIndex, 0, 0) > game.aumento(game.cardCount, 1, 0)) {
                        // Example: attacker 2100 against defender 1600 gives attackerMargin 500.
                        attackerMargin = game.aumento(game.opponentAttackerIndex, 0, 0) - game.aumento(game.cardCount, 1, 0)
                        if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                            if (game.fieldSpecs[game.cardCount] == 1) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.mioValues[game.cardCount]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 3) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.mioValues[game.cardCount]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 0) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.mioValues[game.cardCount]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 2) {
                                defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.mioValues[game.cardCount]])
                            }
                        }
                        // Here deployFromSlot also needs fieldCards[11] at -1, unlike in the
                        // sealed case.
                        if (spareFlagD == 1 && hasFreeOpponentSlot == 1 && game.fieldCards[11] == -1) {
                            deployFromSlot()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards[11] == -1 && ownCard697 == 0) {
                            val chainCard = game.mioValues[game.cardCount]
                            val chainCode = game.fieldSpecs[game.cardCount]
                            game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                            if (ownCard605 == 1 || ownCard605Alt == 1 || ownCard606 == 1 || ownCard606Alt == 1) {
                                game.cadena[0] = chainCard
                                game.cardCodes[0] = chainCode
                                game.cardCopies[0] = 1
                                game.setPendingFlag(1)
                            }
                        } else if (ownCard697 == 1) {
                            // With own 697 and fieldCards[11] at -1, a positive attackerMargin
                            // comes off threshold at once and setMode(0) is called. If
                            // fieldCards[14] is 1 instead, a -1 change is reported and that entry
                            // is reset. The attacker is then discarded and computeResult runs for
                            // the defender.
                            if (game.fieldCards[11] == -1) {
                                if (attackerMargin > 0) {
                                    if (attackerMargin > 0 && game.fieldCards[14] == -1) {
                                        game.updateOpponentLifeChange(attackerMargin * -1)
                                        val change = game.currentOpponentLifeChange
                                        game.updateThreshold(game.currentThreshold + change)
                                        game.updateActiveSlot(10)
                                        game.updateResetFlag(0)
                                        game.setMode(0)
                                        game.launchTask()
                                    } else if (game.fieldCards[14] == 1) {
                                        game.updateOpponentLifeChange(-1)
                                        game.launchTask()
                                        game.fieldCards[14] = -1
                                    }
                                }
                                val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar2[game.opponentAttackerIndex] = 0
                                game.ca1opo[game.opponentAttackerIndex] = 60
                                game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                            } else {
                                val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar2[game.opponentAttackerIndex] = 0
                                game.ca1opo[game.opponentAttackerIndex] = 60
                            }
                        }
                        attackerBonus = 0
                    } else {
                        // Tie: both sides' bonuses, then computeResult for both cards. The own
                        // defender is written into cadena[0] and the opponent attacker into
                        // cadena[1], each subject to its side's 605/606 flags and fieldCards[11]
                        // entry.
                        if (game.aumento(game.opponentAttackerIndex, 0, 0) == game.aumento(game.cardCount, 1, 0)) {
                            if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                                if (game.fieldSpecs[game.cardCount] == 1) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.mioValues[game.cardCount]])
                                }
                                if (game.fieldSpecs[game.cardCount] == 3) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.mioValues[game.cardCount]])
                                }
                                if (game.fieldSpecs[game.cardCount] == 0) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.mioValues[game.cardCount]])
                                }
                                if (game.fieldSpecs[game.cardCount] == 2) {
                                    defenderBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.mioValues[game.cardCount]])
                                }
                            }
                            // With an own 185 card and fieldCards2[11] at -1, attackerBonus reads
                            // the opponent attacker's name by class: 1 ancestorNames, 3 deckFiles,
                            // 0 playerNames, 2 midDeckNames.
                            if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                                attackerBonus = if (game.classes[game.opponentAttackerIndex] == 1) game.duelFragment6.cardBonus(0, game.ancestorNames[game.ca1opo[game.opponentAttackerIndex]]) else 0
                                if (game.classes[game.opponentAttackerIndex] == 3) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.ca1opo[game.opponentAttackerIndex]])
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.ca1opo[game.opponentAttackerIndex]])
                                }
                                if (game.classes[game.opponentAttackerIndex] == 2) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.ca1opo[game.opponentAttackerIndex]])
                                }
                            } else {
                                attackerBonus = 0
                            }
                            if (spareFlagC == 0 && spareFlagA == 0 && ownCard697 == 0) {
                                if (game.fieldCards[11] == -1) {
                                    val chainCard = game.mioValues[game.cardCount]
                                    val chainCode = game.fieldSpecs[game.cardCount]
                                    game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                                    if (ownCard605 == 1 || ownCard605Alt == 1 || ownCard606 == 1 || ownCard606Alt == 1) {
                                        game.cadena[0] = chainCard
                                        game.cardCodes[0] = chainCode
                                        game.cardCopies[0] = 1
                                        game.setPendingFlag(1)
                                    }
                                }
                                // The opponent attacker's computeResult is gated by
                                // fieldCards2[11] and the own defender's by fieldCards[11], the
                                // same split as in processCardPlay.
                                if (game.fieldCards2[11] == -1) {
                                    game.updateTokenState(game.estoken2[game.opponentAttackerIndex])
                                    val chainCard = game.ca1opo[game.opponentAttackerIndex]
                                    val chainCode: Int
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        chainCode = 1
                                    } else {
                                        chainCode = 0
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                        game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                        game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                    }
                                    System.out.println("ogermen - 0")
                                    if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                        System.out.println("ogermen - 1")
                                        System.out.println("ogermen - oeccs0: " + chainCard + " oeccs1: " + chainCode)
                                        game.cadena[1] = chainCard
                                        game.cardCodes[1] = chainCode
                                        game.cardCopies[1] = 0
                                        game.updateRefreshCount(1)
                                    }
                                }
                            } else if (ownCard697 == 1) {
                                if (game.fieldCards[11] == -1) {
                                    val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                    if (game.classes[game.opponentAttackerIndex] == 1) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar2[game.opponentAttackerIndex] = 0
                                    game.ca1opo[game.opponentAttackerIndex] = 60
                                    game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                                } else {
                                    val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                    if (game.classes[game.opponentAttackerIndex] == 1) {
                                        game.launchCellUpdate(cardIndex, 0)
                                        game.popo[cardIndex] = 1
                                        game.monsterCounters[cardIndex] = 0
                                        game.slotCounts[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPile[slot] < 0) {
                                                game.discardPile[slot] = cardIndex
                                                game.discardFlags[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        game.launchCellUpdate(cardIndex, 1)
                                        game.ppla[cardIndex] = 1
                                        game.playerCardCounters[cardIndex] = 0
                                        game.playerFlags[cardIndex] = 7
                                        for (slot in 0 until 60) {
                                            if (game.discardPileB[slot] < 0) {
                                                game.discardPileB[slot] = cardIndex
                                                game.discardFlagsB[slot] = 1
                                                break
                                            }
                                        }
                                        game.sendRequest(1, "en",
                                                "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                    }
                                    game.atacar2[game.opponentAttackerIndex] = 0
                                    game.ca1opo[game.opponentAttackerIndex] = 60
                                }
                            } else {
                                if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                    val attackerMode = game.classes[game.opponentAttackerIndex]
                                    val attackerModeCopy = game.classes[game.opponentAttackerIndex]
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                    val attackerMode = game.classes[game.opponentAttackerIndex]
                                    val attackerModeCopy = game.classes[game.opponentAttackerIndex]
                                }
                            }
                        } else if (game.aumento(game.cardCount, 1, 0) <= game.aumento(game.opponentAttackerIndex, 0, 0)) {
                            attackerBonus = 0
                        } else {
                            // The attacker loses: defenderMargin is later taken from lifePoints.
                            // Example: defender 1900 against attacker 1400 gives 500.
                            defenderMargin = game.aumento(game.cardCount, 1, 0) - game.aumento(game.opponentAttackerIndex, 0, 0)
                            if (ownCard185 == 1 && game.fieldCards2[11] == -1) {
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.ancestorNames[game.ca1opo[game.opponentAttackerIndex]])
                                } else {
                                    attackerBonus = 0
                                }
                                if (game.classes[game.opponentAttackerIndex] == 3) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.deckFiles[game.ca1opo[game.opponentAttackerIndex]])
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.playerNames[game.ca1opo[game.opponentAttackerIndex]])
                                }
                                if (game.classes[game.opponentAttackerIndex] == 2) {
                                    attackerBonus = game.duelFragment6.cardBonus(0, game.midDeckNames[game.ca1opo[game.opponentAttackerIndex]])
                                }
                            } else {
                                attackerBonus = 0
                            }
                            // With spareFlagB 1 and a free ca2mio slot, the opponent attacker
                            // moves into the queue in place. ca2mio, eligibleSlots and turnDeck
                            // record it and the own defender, slotMap1 gets its swapped class, and
                            // its ca1opo slot is emptied.
                            if (spareFlagB == 1 && hasFreeQueueSlot == 1) {
                                for (slot in 0 until 5) {
                                    if (game.ca2mio[slot] == 60) {
                                        if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                            game.launchCellUpdate(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                        }
                                        if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                            game.launchCellUpdate(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                        }
                                        game.ca2mio[slot] = game.ca1opo[game.opponentAttackerIndex]
                                        game.eligibleSlots[slot] = game.mioValues[game.cardCount]
                                        game.turnDeck[slot] = game.fieldSpecs[game.cardCount]
                                        if (game.classes[game.ca1opo[game.opponentAttackerIndex]] == 0) {
                                            game.ppla[game.ca1opo[game.opponentAttackerIndex]] = 3
                                        }
                                        if (game.classes[game.ca1opo[game.opponentAttackerIndex]] == 1) {
                                            game.popo[game.ca1opo[game.opponentAttackerIndex]] = 3
                                        }
                                        if (game.classes[game.ca1opo[game.opponentAttackerIndex]] == 2) {
                                            game.playerLaneFlags[game.ca1opo[game.opponentAttackerIndex]] = 3
                                        }
                                        if (game.classes[game.ca1opo[game.opponentAttackerIndex]] == 3) {
                                            game.popof[game.ca1opo[game.opponentAttackerIndex]] = 3
                                        }
                                        if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                            game.slotMap1[slot] = game.classes[game.opponentAttackerIndex] - 1
                                        }
                                        if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                            game.slotMap1[slot] = game.classes[game.opponentAttackerIndex] + 1
                                        }
                                        game.ca1opo[game.opponentAttackerIndex] = 60
                                        break
                                    }
                                }
                            }
                            // Without 697 or spare flags, and with fieldCards2[11] at -1, the
                            // opponent attacker goes through computeResult and may be written into
                            // cadena[0].
                            if (spareFlagC == 0 && spareFlagA == 0 && ownCard697 == 0) {
                                if (game.fieldCards2[11] == -1) {
                                    game.updateTokenState(game.tokens[game.opponentAttackerIndex])
                                    val chainCard = game.ca1opo[game.opponentAttackerIndex]
                                    val chainCode: Int
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        chainCode = 1
                                    } else {
                                        chainCode = 0
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                        game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                        game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                    }
                                    System.out.println("ogermen - 0")
                                    if (opponentCard605 == 1 || opponentCard605Alt == 1 || opponentCard606 == 1 || opponentCard606Alt == 1) {
                                        System.out.println("ogermen - 1")
                                        System.out.println("ogermen - oeccs0: " + chainCard + " oeccs1: " + chainCode)
                                        game.cadena[0] = chainCard
                                        game.cardCodes[0] = chainCode
                                        game.cardCopies[0] = 0
                                        game.updateRefreshCount(1)
                                    }
                                }
                            } else if (ownCard697 == 1) {
                                // Own 697: a positive defenderMargin comes off lifePoints now when
                                // fieldCards2[11] is -1, then the attacker is discarded.
                                if (defenderMargin > 0 && game.fieldCards2[11] == -1) {
                                    game.updateLifeChange(defenderMargin * -1)
                                    val change = game.currentLifeChange
                                    game.updateLifePoints(game.currentLifePoints + change)
                                    game.updateActiveSlot(10)
                                    game.updateResetFlag(0)
                                    game.launchTask()
                                }
                                val cardIndex = game.ca1opo[game.opponentAttackerIndex]
                                if (game.classes[game.opponentAttackerIndex] == 1) {
                                    game.launchCellUpdate(cardIndex, 0)
                                    game.popo[cardIndex] = 1
                                    game.monsterCounters[cardIndex] = 0
                                    game.slotCounts[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPile[slot] < 0) {
                                            game.discardPile[slot] = cardIndex
                                            game.discardFlags[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "0" + game.popo[cardIndex] + "70")
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0) {
                                    game.launchCellUpdate(cardIndex, 1)
                                    game.ppla[cardIndex] = 1
                                    game.playerCardCounters[cardIndex] = 0
                                    game.playerFlags[cardIndex] = 7
                                    for (slot in 0 until 60) {
                                        if (game.discardPileB[slot] < 0) {
                                            game.discardPileB[slot] = cardIndex
                                            game.discardFlagsB[slot] = 1
                                            break
                                        }
                                    }
                                    game.sendRequest(1, "en",
                                            "cpp" + cardIndex + "1" + game.ppla[cardIndex] + "70")
                                }
                                game.atacar2[game.opponentAttackerIndex] = 0
                                game.ca1opo[game.opponentAttackerIndex] = 60
                            } else {
                                // Remaining case: removeCard gets the attacker with its swapped
                                // class, its marker becomes -1 and its ca1opo slot 60. The marker
                                // is written before the slot is cleared because it is indexed
                                // through ca1opo.
                                if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                    game.removeCard(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                    if (game.classes[game.opponentAttackerIndex] == 1) {
                                        game.popo[game.ca1opo[game.opponentAttackerIndex]] = -1
                                        game.ca1opo[game.opponentAttackerIndex] = 60
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 3) {
                                        game.popof[game.ca1opo[game.opponentAttackerIndex]] = -1
                                        game.ca1opo[game.opponentAttackerIndex] = 60
                                    }
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                    game.removeCard(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                    if (game.classes[game.opponentAttackerIndex] == 0) {
                                        game.ppla[game.ca1opo[game.opponentAttackerIndex]] = -1
                                        game.ca1opo[game.opponentAttackerIndex] = 60
                                    }
                                    if (game.classes[game.opponentAttackerIndex] == 2) {
                                        game.playerLaneFlags[game.ca1opo[game.opponentAttackerIndex]] = -1
                                        game.ca1opo[game.opponentAttackerIndex] = 60
                                    }
                                }
                            }
                        }
                        attackerMargin = 0
                    }
                } else {
                    attackerBonus = 0
                    attackerMargin = 0
                }
                
                // Sealed token defender. The bonus comes via tokenSlots and opponentNames. An
                // attacker win either moves the defender with deployFromSlot or runs computeResult
                // on it after updateTokenState(1), and a loss only records defenderMargin.
                if (targetSealed == 1 && game.tokens[game.cardCount] == 1) {
                    if (game.aumento(game.opponentAttackerIndex, 0, 0) > game.aumento(game.cardCount, 1, 1)) {
                        if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                            if (game.fieldSpecs[game.cardCount] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                        }
                        if (spareFlagD == 1 && hasFreeOpponentSlot == 1) {
                            deployFromSlot()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards[11] == -1) {
                            game.updateTokenState(1)
                            game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                        }
                    } else if (game.aumento(game.cardCount, 1, 1) >= game.aumento(game.opponentAttackerIndex, 0, 0)) {
                        defenderMargin = game.aumento(game.cardCount, 1, 1) - game.aumento(game.opponentAttackerIndex, 0, 0)
                    }
                }
                
                // Unsealed token defender. Win, tie and loss work as for non-tokens, but without
                // 697 handling or chain entries.
                if (targetSealed == 0 && game.tokens[game.cardCount] == 1) {
                    if (game.aumento(game.opponentAttackerIndex, 0, 0) > game.aumento(game.cardCount, 1, 0)) {
                        attackerMargin = game.aumento(game.opponentAttackerIndex, 0, 0) - game.aumento(game.cardCount, 1, 0)
                        if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                            if (game.fieldSpecs[game.cardCount] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                        }
                        if (spareFlagD == 1 && hasFreeOpponentSlot == 1 && game.fieldCards[11] == -1) {
                            deployFromSlot()
                        } else if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards[11] == -1) {
                            game.updateTokenState(1)
                            game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                        }
                    } else if (game.aumento(game.opponentAttackerIndex, 0, 0) == game.aumento(game.cardCount, 1, 0)) {
                        // Token tie: the defender's bonus comes from tokenBonus. With no spare
                        // flags, computeResult runs for both cards, each gated by its side's
                        // fieldCards[11] entry.
                        if (opponentCard185 == 1 && game.fieldCards[11] == -1) {
                            if (game.fieldSpecs[game.cardCount] == 1) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                            if (game.fieldSpecs[game.cardCount] == 0) {
                                defenderBonus = game.duelFragment6.tokenBonus(0, game.opponentNames[game.tokenSlots[game.mioValues[game.cardCount]]])
                            }
                        }
                        if (spareFlagC == 0 && spareFlagA == 0) {
                            if (game.fieldCards[11] == -1) {
                                game.updateTokenState(1)
                                game.computeResult(game.mioValues[game.cardCount], game.fieldSpecs[game.cardCount])
                            }
                            if (game.fieldCards2[11] == -1) {
                                game.updateTokenState(game.estoken2[game.opponentAttackerIndex])
                                if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                    game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                                }
                                if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                    game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                                }
                            }
                        } else {
                            if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                val attackerMode = game.classes[game.opponentAttackerIndex]
                                val attackerModeCopy = game.classes[game.opponentAttackerIndex]
                            }
                            if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                val attackerMode = game.classes[game.opponentAttackerIndex]
                                val attackerModeCopy = game.classes[game.opponentAttackerIndex]
                            }
                        }
                    } else if (game.aumento(game.cardCount, 1, 0) > game.aumento(game.opponentAttackerIndex, 0, 0)) {
                        // Token loss for the attacker: defenderMargin is recorded and, with no
                        // spare flags and fieldCards2[11] at -1, computeResult runs for the
                        // attacker.
                        defenderMargin = game.aumento(game.cardCount, 1, 0) - game.aumento(game.opponentAttackerIndex, 0, 0)
                        if (spareFlagC == 0 && spareFlagA == 0 && game.fieldCards2[11] == -1) {
                            game.updateTokenState(game.estoken2[game.opponentAttackerIndex])
                            if (game.classes[game.opponentAttackerIndex] == 1 || game.classes[game.opponentAttackerIndex] == 3) {
                                game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] - 1)
                            }
                            if (game.classes[game.opponentAttackerIndex] == 0 || game.classes[game.opponentAttackerIndex] == 2) {
                                game.computeResult(game.ca1opo[game.opponentAttackerIndex], game.classes[game.opponentAttackerIndex] + 1)
                            }
                        }
                    }
                }
                
                // Clean-up: atacar2 stepping, then entries 91 to 93 of the attacker's
                // opponentAttackBonuses row are zeroed.
                if (game.atacar2[game.opponentAttackerIndex] > 1) {
                    game.atacar2[game.opponentAttackerIndex] = 1
                    System.out.println("duel!!.atacar2:" + game.atacar2[game.opponentAttackerIndex])
                } else {
                    game.atacar2[game.opponentAttackerIndex] = 0
                }
                game.opponentAttackBonuses[game.opponentAttackerIndex][91] = 0
                game.opponentAttackBonuses[game.opponentAttackerIndex][92] = 0
                game.opponentAttackBonuses[game.opponentAttackerIndex][93] = 0
                // Marks the defender slot so that a later fight with ownCard686 set can queue it
                // through the pre-check.
                if (game.effectIds2[game.cardCount] == 0) {
                    game.effectIds2[game.cardCount] = 1
                }
                // The opponent attacker is cleared through updateOpponentAttacker(60) and
                // resetOpponentTarget. actionPending returns to 0, so the next attack needs a new
                // trap step.
                game.updateOpponentAttacker(60)
                game.resetOpponentTarget()
                game.updateActionPending(0)
            } else {
                attackerBonus = 0
                attackerMargin = 0
                defenderMargin = 0
                defenderBonus = 0
            }
            
            // Same currentEnergy reset as before applyAttack, repeated after resolution.
            if (game.currentEnergy == 1) {
                game.updateRefreshCount(0)
            }
            
            // Runs on every call that passed the entry gate; when the resolution gate failed, all
            // four values are 0. attackerMargin comes off threshold unless own 697 already handled
            // it. When fieldCards[11] or fieldCards[14] is 1, only a -1 change is reported and
            // fieldCards[14] is reset.
            if (attackerMargin > 0 && ownCard697 == 0) {
                if (attackerMargin > 0 && game.fieldCards[11] == -1 && game.fieldCards[14] == -1) {
                    game.updateOpponentLifeChange(attackerMargin * -1)
                    val change = game.currentOpponentLifeChange
                    game.updateThreshold(game.currentThreshold + change)
                    game.updateActiveSlot(10)
                    game.updateResetFlag(0)
                    game.setMode(0)
                    game.launchTask()
                } else if (game.fieldCards[11] == 1 || game.fieldCards[14] == 1) {
                    game.updateOpponentLifeChange(-1)
                    game.launchTask()
                    game.fieldCards[14] = -1
                }
            }
            // defenderMargin comes off lifePoints unless fieldCards2[11] is set or own 697 already
            // took it.
            if (defenderMargin > 0 && game.fieldCards2[11] == -1 && ownCard697 == 0) {
                game.updateLifeChange(defenderMargin * -1)
                val change = game.currentLifeChange
                game.updateLifePoints(game.currentLifePoints + change)
                game.updateActiveSlot(10)
                game.updateResetFlag(0)
                game.launchTask()
            }
            // Bonuses are added: the defender's to lifePoints and the attacker's to threshold,
            // each with activeSlot 11 and no message.
            if (defenderBonus > 0) {
                game.updateLifePoints(game.currentLifePoints + defenderBonus)
                game.updateActiveSlot(11)
                game.updateResetFlag(0)
            }
            if (attackerBonus > 0) {
                game.updateThreshold(game.currentThreshold + attackerBonus)
                game.updateActiveSlot(11)
                game.updateResetFlag(0)
            }
            // The timer reset runs on every call that passed the entry gate, whether or not the
            // fight resolved.
            game.updateOpponentAttackTimer(0)
        }
    }
}
