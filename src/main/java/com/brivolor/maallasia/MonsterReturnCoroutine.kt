/*
 * Settles one pending attack from state kept on the BrivoLor activity by scanning 20 chain entries
 * for one that refers to the target's card and whose name equals getStringTable()[index]. For each
 * entry two checks run: one for a target with field spec 1, read through the player tables, and
 * one for spec 0, read through the ancestor tables, so at most one of them can match. caseId 0
 * also needs the card's counter to equal 7, and every other caseId drops that test. The first
 * match that passes the getFieldCards()[11] test resets both slots, sends message 30 and returns.
 */
package com.brivolor.maallasia

import app.permission.DuelController
import kotlinx.coroutines.delay

/**
 * Looks for a matching active card in the chain and settles the current attack:
 * either the attack is cancelled or the power difference is applied as damage.
 */
suspend fun monsterReturnCoroutine(holder: DuelController, caseId: Int, index: Int) {
    // holder.duel must be a BrivoLor, or the cast throws ClassCastException.
    val brivoLor = holder.duel as BrivoLor
    when (caseId) {
        0 -> {
            // Positions 0 through 19 are read from getCadena(), getCardCopies() and
            // getCardCodes(), so each needs at least 20 entries, and targetSlot must be a valid
            // index into getMioValues() and getFieldSpecs().
            for (i in 0..19) {
                if (brivoLor.getCadena()[i] == brivoLor.getMioValues()[brivoLor.targetSlot] && brivoLor.getCardCopies()[i] == 1 && brivoLor.getCardCodes()[i] == 1 && brivoLor.getFieldSpecs()[brivoLor.targetSlot] == 1 && brivoLor.getPlayerNames()[brivoLor.getMioValues()[brivoLor.targetSlot]] == brivoLor.getStringTable()[index] && brivoLor.getPlayerCardCounters()[brivoLor.getMioValues()[brivoLor.targetSlot]] == 7) {
                    println("devolverMounstuo activa - 1")
                    // The attacker's aumento(attackerSlot, 0, 0) must be strictly greater than the
                    // target's aumento(targetSlot, 1, 1): 2000 against 1800 takes this branch,
                    // while 1500 against 1800 or an equal 1800 against 1800 falls to the else-if.
                    if (brivoLor.aumento(brivoLor.attackerSlot, 0, 0) > brivoLor.aumento(brivoLor.targetSlot, 1, 1) && brivoLor.getFieldCards()[11] == -1
                    ) {
                        println("devolverMounstuo activa - 2")
                        // atacar2 is cleared before the slots are reset because it is indexed by
                        // attackerSlot.
                        brivoLor.getAtacar2()[brivoLor.attackerSlot] = 0
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    } else if (brivoLor.getFieldCards()[11] == -1) {
                        println("devolverMounstuo activa - 3")
                        // Target 1800 and attacker 1500 give (1800 - 1500) * -1 = -300, so 300 is
                        // taken off lifePoints and enviar(20) carries 300. An equal pair gives 0,
                        // which skips the damage block but still resets the slots and sends 30.
                        brivoLor.damage = (brivoLor.aumento(brivoLor.targetSlot, 1, 1) - brivoLor.aumento(brivoLor.attackerSlot, 0, 0)) * -1
                        if (brivoLor.damage < 0) {
                            brivoLor.lifePoints += brivoLor.damage
                            brivoLor.launchTask()
                            // delay suspends the coroutine for 100 ms after launchTask without
                            // blocking the thread, so activeSlot, resetFlag and message 20 are set
                            // only after that pause.
                            delay(100)
                            brivoLor.activeSlot = 10
                            brivoLor.resetFlag = 0
                            brivoLor.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, brivoLor.damage * -1, "", 0, 0, 0, "")
                        }
                        // The slots are reset and message 30 is sent whether or not damage was
                        // applied.
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    }
                }
                // Same settlement for a target with field spec 0, matched against
                // getAncestorNames() and getCardCounters() instead of the player tables.
                if (brivoLor.getCadena()[i] == brivoLor.getMioValues()[brivoLor.targetSlot] && brivoLor.getCardCopies()[i] == 1 && brivoLor.getCardCodes()[i] == 0 && brivoLor.getFieldSpecs()[brivoLor.targetSlot] == 0 && brivoLor.getAncestorNames()[brivoLor.getMioValues()[brivoLor.targetSlot]] == brivoLor.getStringTable()[index] && brivoLor.getCardCounters()[brivoLor.getMioValues()[brivoLor.targetSlot]] == 7) {
                    if (brivoLor.aumento(brivoLor.attackerSlot, 0, 0) > brivoLor.aumento(brivoLor.targetSlot, 1, 1) && brivoLor.getFieldCards()[11] == -1
                    ) {
                        brivoLor.getAtacar2()[brivoLor.attackerSlot] = 0
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    } else if (brivoLor.getFieldCards()[11] == -1) {
                        brivoLor.damage = (brivoLor.aumento(brivoLor.targetSlot, 1, 1) - brivoLor.aumento(brivoLor.attackerSlot, 0, 0)) * -1
                        if (brivoLor.damage < 0) {
                            brivoLor.lifePoints += brivoLor.damage
                            brivoLor.launchTask()
                            delay(100)
                            brivoLor.activeSlot = 10
                            brivoLor.resetFlag = 0
                            brivoLor.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, brivoLor.damage * -1, "", 0, 0, 0, "")
                        }
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    }
                }
            }
        }
        else -> {
            for (i in 0..19) {
                // Unlike caseId 0, no counter value is required here, and the other tests are the
                // same.
                if (brivoLor.getCadena()[i] == brivoLor.getMioValues()[brivoLor.targetSlot] && brivoLor.getCardCopies()[i] == 1 && brivoLor.getCardCodes()[i] == 1 && brivoLor.getFieldSpecs()[brivoLor.targetSlot] == 1 && brivoLor.getPlayerNames()[brivoLor.getMioValues()[brivoLor.targetSlot]] == brivoLor.getStringTable()[index]) {
                    if (brivoLor.aumento(brivoLor.attackerSlot, 0, 0) > brivoLor.aumento(brivoLor.targetSlot, 1, 1) && brivoLor.getFieldCards()[11] == -1
                    ) {
                        brivoLor.getAtacar2()[brivoLor.attackerSlot] = 0
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    } else if (brivoLor.getFieldCards()[11] == -1) {
                        brivoLor.damage = (brivoLor.aumento(brivoLor.targetSlot, 1, 1) - brivoLor.aumento(brivoLor.attackerSlot, 0, 0)) * -1
                        if (brivoLor.damage < 0) {
                            brivoLor.lifePoints += brivoLor.damage
                            brivoLor.launchTask()
                            delay(100)
                            brivoLor.activeSlot = 10
                            brivoLor.resetFlag = 0
                            brivoLor.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, brivoLor.damage * -1, "", 0, 0, 0, "")
                        }
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    }
                }
                // Spec 0 counterpart of the check above, again without a counter test.
                if (brivoLor.getCadena()[i] == brivoLor.getMioValues()[brivoLor.targetSlot] && brivoLor.getCardCopies()[i] == 1 && brivoLor.getCardCodes()[i] == 0 && brivoLor.getFieldSpecs()[brivoLor.targetSlot] == 0 && brivoLor.getAncestorNames()[brivoLor.getMioValues()[brivoLor.targetSlot]] == brivoLor.getStringTable()[index]) {
                    if (brivoLor.aumento(brivoLor.attackerSlot, 0, 0) > brivoLor.aumento(brivoLor.targetSlot, 1, 1) && brivoLor.getFieldCards()[11] == -1
                    ) {
                        brivoLor.getAtacar2()[brivoLor.attackerSlot] = 0
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        return
                    } else if (brivoLor.getFieldCards()[11] == -1) {
                        brivoLor.damage = (brivoLor.aumento(brivoLor.targetSlot, 1, 1) - brivoLor.aumento(brivoLor.attackerSlot, 0, 0)) * -1
                        if (brivoLor.damage < 0) {
                            brivoLor.lifePoints += brivoLor.damage
                            brivoLor.launchTask()
                            delay(100)
                            brivoLor.activeSlot = 10
                            brivoLor.resetFlag = 0
                            brivoLor.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, brivoLor.damage * -1, "", 0, 0, 0, "")
                        }
                        brivoLor.attackerSlot = 60
                        brivoLor.targetSlot = 60
                        brivoLor.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                        // If no entry passes both the match and the getFieldCards()[11] test
                        // across all 20 positions, the function ends without changing state or
                        // sending anything.
                        return
                    }
                }
            }
        }
    }
}
