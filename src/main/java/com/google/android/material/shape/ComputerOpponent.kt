/*
 * Drives the computer side of a card duel through static routines that read and rewrite the board
 * arrays held in a BrivoLor object, plus two network callbacks that only print. k makes one
 * decision pass: it places and activates field spells, set spells, hand cards, counter traps,
 * traps and quick-play cards on the 20-slot cadena, then resets the turn flags. Before most
 * activations k asks r, which takes a card code and returns 1 or 0 from the checks that apply to
 * that code; some of those checks call o, q, m, s, t, i and j. Nothing is kept between calls
 * except what lives in pro, the instance's a and the unused companion references b and c. The
 * callbacks p and n choose their message set by a, with 16 selecting the coins messages.
 */
package com.google.android.material.shape

import com.brivolor.maallasia.BrivoLor

/**
 * An instance carries only the label selector a, fixed at construction because a is a val. The
 * callback interface is met by p and n below, while all the duel logic sits in the companion's
 * static functions, which take the BrivoLor state as an argument.
 */
class ComputerOpponent(@JvmField val a: Int) : ovh.karewan.knhttp.interfaces.RequestCallback {





    // This file is an excerpt of class ComputerOpponent. It holds the computer-side routine that chooses
    // and applies card placements and effect activations on the duel board.
    // Members used here and declared in other parts of the class:
    //   fun r(cardId: Int, pro: BrivoLor): Int





    override fun p(error: ovh.karewan.knhttp.error.HttpException) {
        // When a is 16, the coins messages are printed. Any other value prints the duel-levels
        // messages.
        when (a) {
            // The error object is never read; only a decides which of the two lines is printed.
            16 -> println("Error al recuperar coins!")
            else -> println("Error vnubegrabarnivelesduelo!")
        }
    }

    /**
     * The response arrives as a nullable string and is compared with ==, so only the exact text
     * "si" counts as success; "SI", " si" or null print just the raw line.
     */
    override fun n(s: String?) {
        // Since a cannot change after construction, every response to one instance goes through
        // the same branch.
        when (a) {
            16 -> {
                // The extra "ok" line is printed only for an exact "si". The raw response is
                // printed in every case, including null.
                if (s == "si") {
                    println("vnuberegrabarcoins ok")
                }

                println("vnubegrabascoins: $s")
            }

            else -> {
                // Any a other than 16 lands here, including 0 and negative values, and the tests
                // mirror the 16 branch with the duel-levels labels.
                if (s == "si") {
                    println("vnubegrabarnivelesduelo ok")
                }

                // As in the 16 branch, a null response prints as the text null after the label.
                println("vnubegrabarnivelesduelo: $s")
            }
        }
    }

    companion object {

        /**
         * Both start as null, and nothing in this class assigns them.
         */
        @JvmField
        var b: ComputerOpponent? = null

        @JvmField
        var c: ComputerOpponent? = null

        /** 1-et ad vissza, ha bármelyik feltétel teljesül, különben 0-t. Minden ciklus lefut. */
        @JvmStatic
        fun i(playCard: BrivoLor): Int {
            // An empty list skips its check, so a card whose lists are all empty yields 0.
            var result = 0
            // 1. pa(i) == 2 && luck(i) == 0
            for (i in 0 until playCard.getPa().size) {
                // pa and luck are read at the same index, so luck needs at least as many entries
                // as pa. Example: pa [0, 2] with luck [3, 0] matches at index 1 and ends this loop
                // with result 1.
                if (playCard.getPa().get(i) == 2 && playCard.getLuck().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 2. fr(i) == 2 && tkfopo(i) == 0
            for (i in 0 until playCard.getFr().size) {
                // fr pairs with tkfopo the same way. A 2 in fr whose tkfopo entry is not 0 is
                // passed over, and the scan moves on to the next index.
                if (playCard.getFr().get(i) == 2 && playCard.getTkfopo().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 3. po(i) == 6 && popox(i) == 0
            for (i in 0 until playCard.getPo().size) {
                // Here the trigger value is 6, not 2. result is never reset, so after a match the
                // later loops can only confirm it.
                if (playCard.getPo().get(i) == 6 && playCard.getPopox().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 4. pob(i) == 6 && popoxin(i) == 0
            for (i in 0 until playCard.getPob().size) {
                // pob is scanned against popoxin with the value 6. The remaining loops still run
                // after result is 1, so every list is read on each call.
                if (playCard.getPob().get(i) == 6 && playCard.getPopoxin().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 5. tk(i) > -1 && tkp(i) == 2 && tkpCanrun(i) == 0
            for (i in 0 until playCard.getTokenSlots().size) {
                // Only indices whose tk value is 0 or above can match, so negative entries are
                // skipped.
                if (playCard.getTokenSlots().get(i) > -1 && playCard.getTkp().get(i) == 2 && playCard.getTkpCanrun().get(i) == 0) {
                    // The three lists are read at one index, so tkp and tkpCanrun need at least as
                    // many entries as the token slot list.
                    result = 1
                    break
                }
            }
            // 6. can(i) > -1 && tkRa(i) == 6 && tkRaCanrun(i) == 0
            for(i in 0 until playCard.getOpponentTokens().size) {
                 // This is the last check, so returning here gives the same result as setting
                 // result and breaking.
                 if(playCard.getOpponentTokens().get(i) > -1  &&  playCard.getTkRa().get(i) == 6 &&  playCard.getTkRaCanrun().get(i) == 0) return 1
            }
            // Reaching this line means the sixth loop found nothing, so the value comes only from
            // the first five loops.
            return result}





        /** Az i() tükörképe: a 2 és 6 értékek felcserélve. */
        @JvmStatic
        fun j(playCard: BrivoLor): Int {
            // The tk and can checks run in the reverse order of i(). The result is unchanged
            // because any single match yields 1.
            var result = 0
            // 1. pa(i) == 6 && luck(i) == 0
            for (i in 0 until playCard.getPa().size) {
                // Each value tested for 2 in i is tested for 6 here and the reverse. A card whose
                // pa holds a 2 at one index and a 6 at another, both with luck 0, makes both i and
                // j return 1.
                if (playCard.getPa().get(i) == 6 && playCard.getLuck().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 2. fr(i) == 6 && tkfopo(i) == 0
            for (i in 0 until playCard.getFr().size) {
                // fr is compared with 6, and tkfopo must be 0 at the same index, as in i.
                if (playCard.getFr().get(i) == 6 && playCard.getTkfopo().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 3. po(i) == 2 && popox(i) == 0
            for (i in 0 until playCard.getPo().size) {
                // po switches from 6 in i to 2 here, still paired with popox.
                if (playCard.getPo().get(i) == 2 &&playCard.getPopox().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 4. pob(i) == 2 && popoxin(i) == 0
            for (i in 0 until playCard.getPob().size) {
                // Same pairing as the fourth loop of i, now with the value 2.
                if (playCard.getPob().get(i) == 2 && playCard.getPopoxin().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 5. can(i) > -1 && tkRa(i) == 2 && tkRaCanrun(i) == 0
            for(i in 0 until playCard.getOpponentTokens().size)
            {   if(playCard.getOpponentTokens().get(i) > -1 &&  playCard.getTkRa().get(i) == 2 &&  playCard.getTkRaCanrun().get(i) == 0) {
                    // The opponent token list comes fifth here and asks for tkRa equal to 2 with
                    // tkRaCanrun 0 at the same index.
                    result = 1
                    break
                }
            }
            // 6. tk(i) > -1 && tkp(i) == 6 && tkpCanrun(i) == 0
            for (i in 0 until playCard.getTokenSlots().size) {
                // The token slot list needs tkp equal to 6 here, and a match returns 1 at once
                // without reaching the final return.
                if (playCard.getTokenSlots().get(i) > -1 && playCard.getTkp().get(i) == 6 && playCard.getTkpCanrun().get(i) == 0) return 1
            }
            // 0 only when no loop matched, which includes the case where every list is empty.
            return result
        }




    /**
     * Plays one computer decision step on pro. The passes run in this order: field spell from
     * hand, set field spell, set spells, hand plays chosen by difficulty, counter traps, then
     * three trap and quick-play passes. Once activated is true, the set-spell and trap passes stop
     * matching, and the hand pass stops because the chain is no longer empty. The set-spell,
     * hand-spell, counter-trap and trap passes also need r(numeracion(name), pro) == 1; the
     * field-spell passes and trap setting from hand do not call r. Afterwards it clears the turn
     * flags and, when something was activated, may call checkTrapsAndEffects.
     */
    @JvmStatic
    fun k(difficulty: Int, pro: BrivoLor) {
      // The cadena scan below can set this, the hand-play loop sets it again from cadena on every
      // card, and it is set once a spell has left the hand.
      var frostOnField = false
      // Any card already on the chain blocks field-spell activation and every play from hand
      // below.
      for (c in pro.cadena.indices) if (pro.cadena[c] < 60) { frostOnField = true; break }
      // A chain card counts if either playerNames or ancestorNames at its index names a counter
      // trap; -1 means none. The field-spell pass, the set-spell pass and the trap passes, except
      // the counter-trap pass, require -1.
      var counterTrapIdx = -1
      // Each cadena entry below 60 is used as an index into both playerNames and ancestorNames,
      // and the first chain position that matches either name stops the scan.
      for (i in pro.cadena.indices) {
        if (pro.cadena[i] < 60) {
          // This is an exact string match on text field 0, and playerNames is tried first. Because
          // both tests record the same chain position i, the order does not change counterTrapIdx.
          if (pro.mostrardetalle(0, pro.playerNames[pro.cadena[i]]) == "Trampa Contra Efecto") {
            counterTrapIdx = i; break
          }
          if (pro.mostrardetalle(0, pro.ancestorNames[pro.cadena[i]]) == "Trampa Contra Efecto") {
            counterTrapIdx = i; break
          }
        }
      }
      // Counted once and never updated after a placement. That holds because frostOnField allows
      // at most one placement per call.
      var freeZones = 0
      // Counts every ca2opo entry equal to 60, while the placement loops below search only indices
      // 0 to 4. A count of 0 blocks all hand plays, trap setting included.
      for (i in pro.ca2opo.indices) if (pro.ca2opo[i] == 60) freeZones++
      // Set once a card has been put on the chain
      var activated = false

      // Field spell activation
      for (i in 0 until 60) {
        // A popo 1 card with a non-empty name whose text field 0 is 'Magica Campo' qualifies only
        // while playerRank and wins are 0, the chain was empty on entry, no counter trap is
        // chained, trapCounts is 2 or 4 and countMatchingCards(702) is 0. r is not consulted for
        // field spells.
        if (pro.popo[i] == 1 && pro.ancestorNames[i] != "" && pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Campo" && pro.playerRank == 0 && pro.wins == 0 && !frostOnField && counterTrapIdx == -1 && (pro.trapCounts == 2 || pro.trapCounts == 4) && pro.countMatchingCards(702) == 0) {
          // This runs before popo[i] becomes 4, so computeResult(j, 0) reaches only a card that
          // already had state 4, not the new one.
          for (j in pro.ppla.indices) {
            // The loop runs over ppla's indices but also indexes popo with them, so popo must be
            // at least as long as ppla. For one j both calls can run: computeResult(j, 1) when
            // ppla is 4 and damageTotal is 0, then computeResult(j, 0) when popo is 4.
            if (pro.ppla[j] == 4 && pro.damageTotal == 0) pro.computeResult(j, 1)
            if (pro.popo[j] == 4) pro.computeResult(j, 0)
          }
          // popo 4 is the state the set-field pass below looks for. A card left set here with
          // slotCounts 7 can be picked up there when cardNameList is 1.
          pro.popo[i] = 4
          // With bufferB 0 the field spell goes straight onto the chain. cadena[0] can be written
          // directly because !frostOnField proved the chain empty. Otherwise the spell waits set
          // with slotCounts 7.
          if (pro.bufferB == 0) {
            // setChainActive(1) runs before cadena[0] is filled. cardCodes and cardCopies at slot
            // 0 are cleared so that no earlier value goes with the new link.
            pro.slotCounts[i] = 0; pro.cardCounters[i] = 0; pro.setChainActive(1)
            pro.cadena[0] = i; pro.cardCodes[0] = 0; pro.cardCopies[0] = 0
          } else {
            // levelTrackerHolder is reset to -1 only on this path, where the card is left set
            // instead of chained.
            pro.levelTrackerHolder = -1; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
          }
          // activated is set on both paths, so a field spell left set still counts and blocks the
          // set-spell and trap passes that test !activated.
          activated = true
          // Only the first qualifying hand field spell in index order is handled.
          break
        }
      }
      for (i in 0 until 60) {
        // Activates a set field spell, and only when cardNameList is 1. There is no !activated
        // test, so a spell set by the pass above can be chained here in the same call.
        if (pro.popo[i] == 4 && pro.slotCounts[i] == 7 && pro.ancestorNames[i] != "" && pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Campo" && pro.cardNameList == 1 && pro.playerRank == 0 && pro.wins == 0 && !frostOnField && counterTrapIdx == -1 && (pro.trapCounts == 2 || pro.trapCounts == 4) && pro.countMatchingCards(702) == 0) {
          // slotCounts moves from 7 to 0, which is what the sum loop after the passes reads as a
          // chained card. cardCounters is left as it was.
          pro.slotCounts[i] = 0; pro.setChainActive(1)
          // cadena[0] is written without a free-slot search, relying on !frostOnField to show the
          // chain was empty on entry.
          pro.cadena[0] = i; pro.cardCodes[0] = 0; pro.cardCopies[0] = 0
          // As in the first pass, the break keeps this pass to a single set field spell.
          activated = true
          break
        }
      }

      // Activate set spells
      if (pro.trapCounts == 2 || pro.trapCounts == 4) {
        // Cards are tried in index order from 0 to 59, so the lower index wins when several set
        // spells qualify.
        for (i in 0 until 60) {
          // r is evaluated before !activated in this condition, so r, with any prints or
          // rankMonsters calls it makes, still runs for later qualifying cards after an
          // activation.
          if (pro.popo[i] == 3 && pro.slotCounts[i] == 7 && pro.pendingCount2 == 0 && pro.playerRank == 0 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Campo" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && counterTrapIdx == -1 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && !activated) {
            // Searches the first five zones for the one whose ca2opo entry is this card; a card
            // whose zone is outside 0 to 4 never activates here.
            for (j in 0 until 5) {
              // slotsC[j] must be 1. Cards set during this call get 0 or -1, so they cannot pass
              // this test in the same call.
              if (pro.ca2opo[j] == i && pro.slotsC[j] == 1) {
                // slotCounts and cardCounters are cleared before the chain search. A card that
                // then finds no free chain slot still loses its slotCounts 7 and will not match
                // this pass again.
                pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
                // The first empty chain slot among the 20 takes the card. If none is empty,
                // activated stays false.
                for (k in 0 until 20) {
                  // Example: with cadena [3, 60, 60, ...] the card goes to index 1, and
                  // setChainActive(1) runs only after that slot is found.
                  if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break }
                }
                // Leaves the zone loop once the card's zone is found, whether or not a chain slot
                // was free.
                break
              }
            }
          }
        }
      }

      // Play spells and set traps from hand
      if (pro.trapCounts == 2 || pro.trapCounts == 4) {
        // Every hand branch below starts from popo 1 and changes it to 3 on placement, so a card
        // placed here is not tried again in this loop.
        for (i in 0 until 60) {
          // Rechecked for each card, so a card chained by an earlier pass, or the one just played,
          // stops any further hand play in this call.
          if (pro.cadena.any { it < 60 }) frostOnField = true
          // Besides pendingCount2, score, playerRank and wins at 0, the card's text field 1 must
          // be 'Magica' or 'Trampa'. Each spell branch tests for 'Magica', so traps only reach the
          // last branch.
          if (pro.popo[i] == 1 && pro.pendingCount2 == 0 && pro.score == 0 && pro.playerRank == 0 && pro.wins == 0 && (pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" || pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa")) {
            // Difficulty 1: this branch takes normal spells (not quick-play, equip or field) whose
            // names match these stringTable entries.
            if (difficulty == 1 && (pro.ancestorNames[i] == pro.stringTable[51] || pro.ancestorNames[i] == pro.stringTable[52] || pro.ancestorNames[i] == pro.stringTable[56] || pro.ancestorNames[i] == pro.stringTable[58] || pro.ancestorNames[i] == pro.stringTable[118] || pro.ancestorNames[i] == pro.stringTable[183] || pro.ancestorNames[i] == pro.stringTable[255] || pro.ancestorNames[i] == pro.stringTable[256] || pro.ancestorNames[i] == pro.stringTable[278] || pro.ancestorNames[i] == pro.stringTable[279] || pro.ancestorNames[i] == pro.stringTable[373] || pro.ancestorNames[i] == pro.stringTable[377] || pro.ancestorNames[i] == pro.stringTable[399]) && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // Uses the first empty zone of five. With bufferB 0 the spell is activated and
              // chained; otherwise it is set with slotsC -1.
              for (j in 0 until 5) {
                // A zone is free when ca2opo holds 60. The first free one among indices 0 to 4 is
                // taken; if none is free, nothing changes and the card stays in handopo.
                if (pro.ca2opo[j] == 60) {
                  // From here the card sits in zone j with popo 3, the state the set-spell and
                  // trap passes test for.
                  pro.ca2opo[j] = i; pro.popo[i] = 3
                  // Both arms clear cardCounters; only the set arm marks zone j with slotsC -1.
                  if (pro.bufferB == 0) { pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  // Frees the hand entry holding this card and marks deckCards at the same
                  // position.
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  // Shifts the remaining hand entries left over the -1 gaps, keeping their order:
                  // [4, -1, 9, -1] becomes [4, 9, -1, -1]. The 59 passes are enough to move any
                  // entry past all gaps.
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  // A card left set counts as an action at once. One meant for the chain counts
                  // only if a chain slot was free.
                  var queued = pro.slotCounts[i] != 0
                  // A spell meant for activation takes the first cadena slot holding 60 among 20.
                  // If all are taken it stays placed with slotCounts 0 and queued stays false.
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  // Example: with bufferB 1 the card is set with slotCounts 7, queued starts true,
                  // and activated becomes true without any chain link.
                  if (queued) activated = true
                  // Blocks every remaining hand play in this call, so at most one card leaves the
                  // hand.
                  frostOnField = true; break
                }
              }
            }
            // Same as above for difficulty 2, with its own list of names.
            if (difficulty == 2 && (pro.ancestorNames[i] == pro.stringTable[295] || pro.ancestorNames[i] == pro.stringTable[100] || pro.ancestorNames[i] == pro.stringTable[117] || pro.ancestorNames[i] == pro.stringTable[408]) && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // Same zone search and state changes as the difficulty 1 branch; only the accepted
              // stringTable indices differ (295, 100, 117 and 408).
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  // popo 3 is written inside each bufferB arm here rather than before them, and
                  // the end state matches the difficulty 1 branch.
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  // handopo is scanned from index 0, so if the card index appeared twice only the
                  // first entry is cleared.
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  // A full cadena leaves the placed card with slotCounts 0 and no chain link, as
                  // in the other spell branches.
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  // Setting frostOnField also stops the difficulty 3, fallback and trap branches
                  // for this same card index, since each of them tests !frostOnField.
                  frostOnField = true; break
                }
              }
            }
            // Difficulty 3 plays only equip spells from hand, because the fallback branch below
            // excludes difficulty 3.
            if (difficulty == 3 && pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Equipo" && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // The difficulty 3 branch takes only text field 0 'Magica Equipo'. With difficulty
              // 3, traps and quick-play spells can still be set by the last branch.
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  // Placement, hand removal and chaining below follow the same steps as the other
                  // spell branches.
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  // Because frostOnField is now true, later hand cards in this loop fail every
                  // spell branch and the trap branch.
                  frostOnField = true; break
                }
              }
            }
            else if (difficulty != 3 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Magica" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.mostrardetalle(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // Fallback for difficulties other than 3: any normal spell that is not quick-play,
              // equip or field.
              for (j in 0 until 5) {
                // This is the else of the difficulty 3 test, and it also requires difficulty != 3,
                // so it never runs with difficulty 3.
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  // Example: with bufferB 0 and cadena holding cards at 0 and 1, the spell is
                  // chained at index 2.
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  // frostOnField is what ends hand play here; the i loop itself keeps running to
                  // index 59.
                  frostOnField = true; break
                }
              }
            }
            // Traps and quick-play spells from hand are always set with slotCounts 7 and never
            // chained here. This branch skips the difficulty, r and countMatchingCards tests.
            if ((pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" || pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && freeZones > 0 && !frostOnField) {
              // Uses the first free zone among 0 to 4. freeZones is not lowered after earlier
              // placements, so this can run when every zone is taken, and then nothing is placed.
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  // Traps get slotsC 0, and so do quick-play spells when bufferB is 0; a
                  // quick-play spell set with any other bufferB gets -1. Neither value is 1, so a
                  // trap set here cannot activate in this call.
                  if ((pro.bufferB == 0 && pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido") || pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa") {
                    // A quick-play spell set here gets popo 3 and slotCounts 7. The trap passes
                    // below do not test slotsC for quick-play spells, so it can be activated later
                    // in this same call.
                    pro.slotsC[j] = 0; pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
                  } else {
                    // Non-zero bufferB quick-play path: only slotsC differs from the arm above.
                    pro.slotsC[j] = -1; pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
                  }
                  // Hand bookkeeping matches the spell branches: the first matching handopo entry
                  // is cleared, deckCards is marked and the remaining entries are compacted.
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  // This branch sets neither frostOnField nor activated, so the loop can still set
                  // further traps or quick-play cards from hand into other free zones in the same
                  // call.
                  break
                }
              }
            }
          }
        }
      }

      // Activate set traps and quick-play spells
      for (i in 0 until 60) {
        // Counter traps go first. Unlike the passes below, this one does not require
        // counterTrapIdx == -1, so a counter trap may join a chain that already holds one.
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" && pro.mostrardetalle(0, pro.ancestorNames[i]) == "Trampa Contra Efecto" && pro.countMatchingCards(701) == 0 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && !activated) {
          // A set counter trap (popo 3, text field 0 'Trampa Contra Efecto') also needs
          // pendingCount2 and playerRank at 0, countMatchingCards(701) at 0, r returning 1 and no
          // activation yet.
          for (j in 0 until 5) {
            // The zone must hold the card with slotCounts 7 and slotsC 1.
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && pro.slotsC[j] == 1) {
              // Cleared before the chain search, as in the set-spell pass, so a full chain still
              // leaves slotCounts at 0.
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              // Links into the first free cadena slot of 20, and activated is set only when one is
              // found.
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              // Ends the zone search for this card even if the chain was full.
              break
            }
          }
        }
      }

      // The three passes below differ only in which names they accept, narrowing from a short list
      // to any trap or quick-play spell. Each needs !activated, so the earliest pass that finds a
      // card supplies the single activation. Traps need slotsC 1 and countMatchingCards(701) == 0;
      // quick-play spells skip the slotsC test and need countMatchingCards(702) == 0.
      for (i in 0 until 60) {
        // First of the three passes. Its outer gate matches the counter-trap pass except that it
        // adds counterTrapIdx == -1.
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" || pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            // Traps here are limited to nine stringTable names and quick-play spells to 292 and
            // 372. Example: a set stringTable[292] quick-play spell passes even with slotsC 0, as
            // long as countMatchingCards(702) is 0.
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" && (pro.ancestorNames[i] == pro.stringTable[170] || pro.ancestorNames[i] == pro.stringTable[172] || pro.ancestorNames[i] == pro.stringTable[195] || pro.ancestorNames[i] == pro.stringTable[196] || pro.ancestorNames[i] == pro.stringTable[197] || pro.ancestorNames[i] == pro.stringTable[198] || pro.ancestorNames[i] == pro.stringTable[335] || pro.ancestorNames[i] == pro.stringTable[398] || pro.ancestorNames[i] == pro.stringTable[450]) && pro.countMatchingCards(701) == 0) || (pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && (pro.ancestorNames[i] == pro.stringTable[292] || pro.ancestorNames[i] == pro.stringTable[372]) && pro.countMatchingCards(702) == 0))) {
              // Clearing slotCounts to 0 is what the bonus sums after the passes look for.
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              // Chain insertion is the same as in the earlier passes.
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }

      // Second pass. activated is still false here only if the earlier passes found nothing or
      // every chain slot was taken.
      for (i in 0 until 60) {
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" || pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            // Traps 206, 207 and 434 and quick-play spells 167, 168, 169 and 433 are the same
            // names the bonus loop below sums.
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" && (pro.ancestorNames[i] == pro.stringTable[206] || pro.ancestorNames[i] == pro.stringTable[207] || pro.ancestorNames[i] == pro.stringTable[434]) && pro.countMatchingCards(701) == 0) || (pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && (pro.ancestorNames[i] == pro.stringTable[167] || pro.ancestorNames[i] == pro.stringTable[168] || pro.ancestorNames[i] == pro.stringTable[169] || pro.ancestorNames[i] == pro.stringTable[433]) && pro.countMatchingCards(702) == 0))) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              // As before, activated is set only when a free chain slot takes the card.
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }

      // Third pass: any set trap or quick-play spell, with no name list.
      for (i in 0 until 60) {
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" || pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.numeracion(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            // The trap and quick-play tests differ only in slotsC and in which countMatchingCards
            // code must be 0.
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.mostrardetalle(1, pro.ancestorNames[i]) == "Trampa" && pro.countMatchingCards(701) == 0) || (pro.mostrardetalle(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && pro.countMatchingCards(702) == 0))) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              // The last chance in this call for a set trap or quick-play card to join the chain.
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }
      // Runs whenever a pass set activated, which includes cards left set without a chain link.
      if (activated) {
        // These states are reset before checkTrapsAndEffects below, so it runs with them at 0.
        pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0); pro.clearTouch()
        
        // Sum the values of these cards still set and of those already activated
        var resInactive = 0; var resActive = 0
        // Values by stringTable index: 168 and 169 add 700, 206 and 207 add 500, 433 and 434 add
        // 400, 167 adds 200. Only whether both sums are above zero is used. For example, a chained
        // 206 card (slotCounts 0) and a 168 card still set with slotsC 1 give 500 and 700, so the
        // checks run.
        for (i in 0 until 5) {
            // Zones 0 to 4 that hold a card are checked against seven names. A set card counts
            // when slotCounts is 7 and slotsC is 1, and a chained one counts when slotCounts is 0.
            if (pro.ca2opo[i] < 60) {
                // The first ca2opo[i] indexes ancestorNames and slotCounts, while slotsC is
                // indexed by the zone i itself.
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[206] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 500
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[168] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 700
                // A card can add to only one of the two sums, because slotCounts cannot be both 7
                // and 0.
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[206] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 500
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[168] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 700
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[207] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 500
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[169] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 700
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[167] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 200
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[207] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 500
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[169] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 700
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[167] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 200
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[434] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 400
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[433] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 400
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[434] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 400
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[433] && pro.slotCounts[pro.ca2opo[i]] == 0) resInactive += 400
            }
        }
        // Local to this call; it records whether 168, 167, 169 or 433 has already run
        // checkTrapsAndEffects.
        var acted = false
        // checkTrapsAndEffects can run several times. The checks for 168, 167 and 433 ignore
        // acted. 206 runs only if 168 did not. 169 runs only if neither 168 nor 167 ran. 207 runs
        // only if none of 168, 167 or 169 ran. 434 runs only if none of 168, 167, 169 or 433 ran.
        // 206 and 207 never set acted.
        if (resInactive > 0 && resActive > 0) {
            // r receives the stringTable index itself as the code, so its blocks for 168, 206,
            // 167, 169, 207, 433 and 434 decide which calls happen.
            if (r(168, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            // 206 is skipped when 168 already ran, but running 206 does not set acted, so 169 and
            // 207 can still follow.
            if (r(206, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
            if (r(167, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            if (r(169, pro) == 1 && acted == false) { pro.checkTrapsAndEffects(); acted = true }
            if (r(207, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
            // 433 runs whatever acted says and then sets it, which stops 434.
            if (r(433, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            if (r(434, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
        }
      }

      // With trapCounts 3 no field-spell, set-spell or hand play happens, since those need 2 or 4;
      // the trap and quick-play passes may still have run.
      if (pro.trapCounts == 3) {
        // Clears the same flags as the final lines, including setOpponentMode and
        // setChainActive(0), then leaves before the checks below.
        pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0)
        pro.setOpponentMode(0); pro.clearTouch(); pro.setChainActive(0)
        return
      }

      if (activated && pro.cardNameList == 0 && pro.trapCounts != 3) {
        pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0); pro.setOpponentMode(0)
        pro.clearTouch(); pro.setChainActive(0)
        return
      }
      // Every path out of k ends with these six resets. setChainActive(0) runs even after chain
      // links were added earlier in this call.
      pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0); pro.setOpponentMode(0)
      pro.clearTouch(); pro.setChainActive(0)
    }


        // Returns 1 if either side holds, in a slot of kind 4 with flag 0, the card named by string table entry 406.
        @JvmStatic
        fun m(pro: BrivoLor): Int {
            // Both sides share index i, so the arrays indexed below must be at least as long as
            // ppla. Ancestor slots beyond ppla's length are never checked.
            for (i in pro.ppla.indices) {
                // The two sides test different flags at the same index: playerFlags 0 for a ppla 4
                // card and slotCounts 0 for a popo 4 card. The first index where either holds
                // returns 1.
                if ((pro.ppla[i] == 4 && pro.playerFlags[i] == 0 && pro.playerNames[i] == pro.stringTable[406]) || (pro.popo[i] == 4 && pro.slotCounts[i] == 0 && pro.ancestorNames[i] == pro.stringTable[406])) return 1
            }
            // Also returned when ppla is empty.
            return 0
        }

        // Returns 1 if any of the four zones holds a card with value of at least 1200 whose text field 1 equals the given value.
        @JvmStatic
        fun o(pro: BrivoLor, value: String): Int {
            // Stays 0 when every zone is empty or nothing matches. Once set to 1 it is never
            // reset.
            var result = 0
            // Each break ends only its own loop, so the later zones are still scanned after a
            // match. Player and mid zones require kind 6, the other two require kind 2.
            for (i in pro.playerNames.indices) { if (pro.ppla[i] == 6 && pro.playerFlags[i] == 0 && pro.mostrardato(0, pro.playerNames[i]) >= 1200 && pro.mostrardetalle(1, pro.playerNames[i]) == value) { result = 1; break } }
            // Indexes playerLaneFlags and cardRanks by midDeckNames' positions, so those arrays
            // must be at least as long.
            for (i in pro.midDeckNames.indices) { if (pro.playerLaneFlags[i] == 6 && pro.cardRanks[i] == 0 && pro.mostrardato(0, pro.midDeckNames[i]) >= 1200 && pro.mostrardetalle(1, pro.midDeckNames[i]) == value) { result = 1; break } }
            // The popo side needs state 2 and slotCounts 0 at the name's index.
            for (i in pro.ancestorNames.indices) { if (pro.popo[i] == 2 && pro.slotCounts[i] == 0 && pro.mostrardato(0, pro.ancestorNames[i]) >= 1200 && pro.mostrardetalle(1, pro.ancestorNames[i]) == value) { result = 1; break } }
            // deckFiles, popof and slotCountsB are read at the same index; popof must be 2 and
            // slotCountsB 0.
            for (i in pro.deckFiles.indices) { if (pro.popof[i] == 2 && pro.slotCountsB[i] == 0 && pro.mostrardato(0, pro.deckFiles[i]) >= 1200 && pro.mostrardetalle(1, pro.deckFiles[i]) == value) { result = 1; break } }
            // Example: a playerNames card with ppla 6, playerFlags 0, integer field 0 of 1500 and
            // text field 1 'Agua' makes o(pro, "Agua") return 1.
            return result
        }

        // Same as o, but compares text field 0 instead of field 1.
        @JvmStatic
        fun q(pro: BrivoLor, value: String): Int {
            // Stays 0 unless a zone matches.
            var result = 0
            // The 1200 threshold still reads integer field 0. Only the compared text field differs
            // from o.
            for (i in pro.playerNames.indices) { if (pro.ppla[i] == 6 && pro.playerFlags[i] == 0 && pro.mostrardato(0, pro.playerNames[i]) >= 1200 && pro.mostrardetalle(0, pro.playerNames[i]) == value) { result = 1; break } }
            // midDeckNames positions read playerLaneFlags and cardRanks, as in o.
            for (i in pro.midDeckNames.indices) { if (pro.playerLaneFlags[i] == 6 && pro.cardRanks[i] == 0 && pro.mostrardato(0, pro.midDeckNames[i]) >= 1200 && pro.mostrardetalle(0, pro.midDeckNames[i]) == value) { result = 1; break } }
            for (i in pro.ancestorNames.indices) { if (pro.popo[i] == 2 && pro.slotCounts[i] == 0 && pro.mostrardato(0, pro.ancestorNames[i]) >= 1200 && pro.mostrardetalle(0, pro.ancestorNames[i]) == value) { result = 1; break } }
            // The deckFiles zone needs popof 2 and slotCountsB 0.
            for (i in pro.deckFiles.indices) { if (pro.popof[i] == 2 && pro.slotCountsB[i] == 0 && pro.mostrardato(0, pro.deckFiles[i]) >= 1200 && pro.mostrardetalle(0, pro.deckFiles[i]) == value) { result = 1; break } }
            // Example: r's code 91 calls q(pro, "Dragon"), which returns 1 for a qualifying card
            // whose text field 0 is 'Dragon'.
            return result
        }


        /**
         * Decides whether the computer may activate the card with this code, returning 1 or 0. It
         * first derives paso0 and paso1 from the mioValues and ca1opo slots, which can veto a code
         * outright, then counts slots and runs every block whose code test matches. A block may
         * overwrite canActivate, so for a code handled by several blocks the last block that
         * assigns wins. Several blocks call rankMonsters before reading ancestorRanking or
         * playerRanking, and a few print to standard output.
         */
        @JvmStatic
        fun r(code: Int, pro: BrivoLor): Int {
            // -1 means no scan reached a decision. The scans below write 1 or 0, and the veto
            // further down needs both to be exactly 1.
            var paso0 = -1
            // paso1 stays -1 when no ca1opo slot in range holds a card.
            var paso1 = -1

            //condicion 0

            for (i in pro.mioValues.indices) {
                // Only occupied entries, below 60, are examined. fieldSpecs picks the name array
                // the entry indexes: 1 reads playerNames and 0 reads ancestorNames; other values
                // are skipped.
                if (pro.mioValues[i] < 60) {
                    // A 'Bestia Divina' whose numeracion is not 656 matches neither branch and
                    // leaves paso0 unchanged.
                    if (pro.fieldSpecs[i] == 1) {
                        if (pro.mostrardetalle(
                                0,
                                pro.playerNames[pro.mioValues[i]]
                            ) == "Bestia Divina" && pro.numeracion(pro.playerNames[pro.mioValues[i]]) == 656
                        ) {
                            // The scan goes on after this, so a later entry can still turn paso0
                            // to 0.
                            paso0 = 1
                        } else if (pro.mostrardetalle(
                                0,
                                pro.playerNames[pro.mioValues[i]]
                            ) != "Bestia Divina"
                        ) {
                            // The first entry that is not 'Bestia Divina' forces 0 and ends the
                            // scan. Example: entries [656 beast, ordinary card] give 1 and then 0.
                            paso0 = 0
                            break
                        }
                    }


                    // Same tests against ancestorNames for fieldSpecs 0.
                    if (pro.fieldSpecs[i] == 0) {
                        if (pro.mostrardetalle(
                                0,
                                pro.ancestorNames[pro.mioValues[i]]
                            ) == "Bestia Divina" && pro.numeracion(pro.ancestorNames[pro.mioValues[i]]) == 656
                        ) {
                            // As above, a 656 card does not stop the scan.
                            paso0 = 1
                        } else if (pro.mostrardetalle(
                                0,
                                pro.ancestorNames[pro.mioValues[i]]
                            ) != "Bestia Divina"
                        ) {
                            // A non-'Bestia Divina' ancestor card also ends the scan with 0.
                            paso0 = 0
                            break
                        }
                    }

                }

            }

            //condicion 1

            for (i in pro.mioValues.indices) {
                // The loop runs over mioValues' indices but reads ca1opo and classes, so both must
                // be at least as long. classes chooses the name array with the codes swapped from
                // fieldSpecs: 0 reads playerNames and 1 reads ancestorNames.
                if (pro.ca1opo[i] < 60) {
                    // Set only in the classes 0 branch, for a card that is not 'Bestia Divina'
                    // when code is not 109, 695 or 696. It sends the entry straight to paso1 = 0.
                    var reject = false
                    // A 'Bestia Divina' with another numeracion matches none of the three tests
                    // here and falls through to the block below, which skips it because classes is
                    // not 1.
                    if (pro.classes[i] == 0) {
                        // A 656 'Bestia Divina' sets paso1 to 1; the !reject block then skips the
                        // entry because classes is not 1.
                        if (pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[i]]) == "Bestia Divina"
                            && pro.numeracion(pro.playerNames[pro.ca1opo[i]]) == 656
                        ) {
                            // The scan continues after this.
                            paso1 = 1
                        } else if (pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[i]]) != "Bestia Divina"
                            && code != 109 && code != 695 && code != 696
                        ) {
                            // The block below is skipped, so this entry ends the scan with paso1
                            // at 0.
                            reject = true
                        } else if (pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[i]]) != "Bestia Divina"
                            && (code == 109 || code == 695 || code == 696) && pro.score2 < 60 && pro.secondCursor < 60
                        ) {
                            // For codes 109, 695 and 696 a non-'Bestia Divina' card is tolerated
                            // when score2 and secondCursor are below 60. paso0 becomes 1 only if
                            // the card at secondCursor has classes 0, a playerNames entry equal to
                            // stringTable[code], aumento(score2, 0, 1) above aumento(secondCursor,
                            // 1, 0), and fieldCards2[11] at -1.
                            for (j in 0..4) {
                                if (pro.ca1opo[pro.secondCursor] < 60 && pro.classes[pro.secondCursor] == 0
                                    && pro.playerNames[pro.ca1opo[pro.secondCursor]] == pro.stringTable[code]
                                    && pro.aumento(pro.score2, 0, 1) > pro.aumento(pro.secondCursor, 1, 0)
                                    && pro.fieldCards2[11] == -1
                                ) {
                                    // This can lift paso0 to 1 even after the first scan left it
                                    // at 0.
                                    paso0 = 1
                                    break
                                }
                            }
                        }
                    }
                    // Entries that get here are either tolerated classes 0 entries or entries of
                    // another class.
                    if (!reject) {
                        // Classes other than 1 are skipped, so only a rejected classes 0 card or
                        // an unmatched classes 1 card can reach paso1 = 0.
                        if (pro.classes[i] != 1) {
                            continue
                        }
                        // A 656 'Bestia Divina' in ancestorNames sets paso1 to 1 and the scan
                        // continues.
                        if (pro.mostrardetalle(0, pro.ancestorNames[pro.ca1opo[i]]) == "Bestia Divina"
                            && pro.numeracion(pro.ancestorNames[pro.ca1opo[i]]) == 656
                        ) {
                            paso1 = 1
                            continue
                        }
                        // A classes 1 'Bestia Divina' with another number, or any classes 1 card
                        // under codes 109, 695 and 696, is let through with continue.
                        if (pro.mostrardetalle(0, pro.ancestorNames[pro.ca1opo[i]]) == "Bestia Divina"
                            || code == 109 || code == 695 || code == 696
                        ) {
                            // The name test here reads playerNames at this ca1opo value, while the
                            // loop below compares ancestorNames at secondCursor.
                            if (pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[i]]) != "Bestia Divina"
                                && (code == 109 || code == 695 || code == 696) && pro.score2 < 60 && pro.secondCursor < 60
                            ) {
                                // The secondCursor test here requires classes 1 and compares
                                // ancestorNames with stringTable[code].
                                for (j in 0..4) {
                                    if (pro.ca1opo[pro.secondCursor] < 60 && pro.classes[pro.secondCursor] == 1
                                        && pro.ancestorNames[pro.ca1opo[pro.secondCursor]] == pro.stringTable[code]
                                        && pro.aumento(pro.score2, 0, 1) > pro.aumento(pro.secondCursor, 1, 0)
                                        && pro.fieldCards2[11] == -1
                                    ) {
                                        // As in the classes 0 branch, a passing test sets paso0,
                                        // not paso1.
                                        paso0 = 1
                                        break
                                    }
                                }
                            }
                            // The entry is accepted without changing paso1.
                            continue
                        }
                    }
                    // Reached by a rejected classes 0 card, or by a classes 1 card that is not
                    // 'Bestia Divina' under a code other than 109, 695 and 696. This entry ends
                    // the scan.
                    paso1 = 0
                    break
                }
            }

            // When spa returns 1 and both passes are 1, the code is refused before any block below
            // runs. Code 56 is exempt, and a scan left at -1 never triggers this.
            if (pro.spa(code) == 1 && code != 56 && paso0 == 1 && paso1 == 1) {
                // The message is printed to standard output before the early return.
                val message = "paso 0 - spao: $code"
                println(message)
                // Returns at once, so none of the checks below run.
                return 0
            }

            // Counts ca1opo entries equal to 60 over mioValues' indices. Blocks below use it as a
            // gate of at least 1, more than 2, exactly 4 or exactly 5.
            var emptyRivalSlots = 0
            for (k in pro.mioValues.indices) {
                if (pro.ca1opo[k] == 60) {
                    emptyRivalSlots++
                }
            }
            for (k in 0 until pro.playerSpellZone.size) {
                val zoneCard = pro.ancestorSpellZone[k]
            }
            // Occupied own slots, counted over mioValues' full length.
            var myMonsters = 0
            for (k in pro.mioValues.indices) {
                if (pro.mioValues[k] < 60) {
                    myMonsters++
                }
            }
            // The count is bounded by playerSpellZone.size, so that length decides how many ca1opo
            // entries are looked at.
            var rivalMonsters = 0
            for (k in 0 until pro.playerSpellZone.size) {
                if (pro.ca1opo[k] < 60) {
                    rivalMonsters++
                }
            }
            // Counts occupied ca1opo slots whose ca1opoSlotStates entry is 0; code 408 uses it.
            var rivalFaceUp = 0
            for (k in pro.mioValues.indices) {
                if (pro.ca1opo[k] < 60 && pro.ca1opoSlotStates[k] == 0) {
                    rivalFaceUp++
                }
            }

            // Starts at 0, so a code with no block below returns 0.
            var canActivate = 0
            // Codes 131 to 253 in this group ask o for a qualifying card whose text field 1 is the
            // given word; 160 and 253 both use 'Fuego'.
            if (code == 131) canActivate = o(pro, "Agua")
            if (code == 158) canActivate = o(pro, "Viento")
            if (code == 159) canActivate = o(pro, "Luz")
            if (code == 160) canActivate = o(pro, "Fuego")
            if (code == 188) canActivate = o(pro, "Oscuridad")
            if (code == 214) canActivate = o(pro, "Tierra")
            if (code == 253) canActivate = o(pro, "Fuego")
            // These codes use q, which compares text field 0 instead; 95 and 154 share 'Maquina',
            // and 88 and 254 share 'Insecto'.
            if (code == 39) canActivate = q(pro, "Guerrero")
            if (code == 40) canActivate = q(pro, "Bestia")
            if (code == 41) canActivate = q(pro, "Zombi")
            if (code == 42) canActivate = q(pro, "Lanzador de Conjuros")
            if (code == 43) canActivate = q(pro, "Agua")
            if (code == 87) canActivate = q(pro, "Demonio")
            if (code == 88) canActivate = q(pro, "Insecto")
            if (code == 89) canActivate = q(pro, "Planta")
            if (code == 90) canActivate = q(pro, "Hada")
            if (code == 91) canActivate = q(pro, "Dragon")
            if (code == 92) canActivate = q(pro, "Trueno")
            if (code == 93) canActivate = q(pro, "Guerrero Bestia")
            if (code == 95) canActivate = q(pro, "Maquina")
            if (code == 96) canActivate = q(pro, "Dinosaurio")
            if (code == 97) canActivate = q(pro, "Bestia Alada")
            if (code == 154) canActivate = q(pro, "Maquina")
            if (code == 254) canActivate = q(pro, "Insecto")
            // For 372 the q result counts only outside phase 0 and outside phases 1, 5, 6, 7 and
            // 11. Example: phase 3 keeps the q result and phase 5 gives 0.
            if (code == 372) {
                // With aiMode 0 the later 372 block replaces this value whatever it was.
                val machines = q(pro, "Maquina")
                if (pro.phase != 0) {
                    canActivate = machines
                    // The phase list here is the same one several other blocks use to refuse
                    // activation.
                    if (pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7 || pro.phase == 11) {
                        canActivate = 0
                    }
                } else {
                    // Phase 0 refuses 372 here without calling q's result into play.
                    canActivate = 0
                }
            }

            // The blocks up to the matching brace run only when aiMode is 0. They cover codes 492,
            // 493, 494, 503, 498, 522, 408, 435, 437, 541, 545, 549, 553, 555, 451, 452 and 485.
            if (pro.aiMode == 0) {
                // 492 needs a stringTable[490] card in ancestorLocations 2 with ancestorFaceDown
                // 0, sitting in one of the first five ca1opo slots with classes 1 and slot state
                // 0.
                if (code == 492) {
                    // Every slot is checked even after a hit, because each break leaves only the
                    // inner zone loop.
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 0 && pro.classes[slot] == 1
                            && pro.ancestorLocations[pro.ca1opo[slot]] == 2 && pro.ancestorFaceDown[pro.ca1opo[slot]] == 0
                            && pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[490]
                        ) {
                            // The attached card must be a stringTable[494] in ancestorSpellZone
                            // whose target is this slot's card.
                            for (z in 0 until 5) {
                                // For 492 its counter must be at least 4.
                                if (pro.ancestorSpellZone[z] < 60 && pro.ancestorSpellTargets[z] == pro.ca1opo[slot]
                                    && pro.ancestorNames[pro.ancestorSpellZone[z]] == pro.stringTable[494]
                                    && pro.ancestorSpellCounters[z] >= 4
                                ) {
                                    canActivate = 1
                                    break
                                }
                            }
                        }
                    }
                }
                // 493 repeats 492 but needs a counter above 5, that is at least 6.
                if (code == 493) {
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 0 && pro.classes[slot] == 1
                            && pro.ancestorLocations[pro.ca1opo[slot]] == 2 && pro.ancestorFaceDown[pro.ca1opo[slot]] == 0
                            && pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[490]
                        ) {
                            for (z in 0 until 5) {
                                if (pro.ancestorSpellZone[z] < 60 && pro.ancestorSpellTargets[z] == pro.ca1opo[slot]
                                    && pro.ancestorNames[pro.ancestorSpellZone[z]] == pro.stringTable[494]
                                    && pro.ancestorSpellCounters[z] > 5
                                ) {
                                    canActivate = 1
                                    break
                                }
                            }
                        }
                    }
                }
                // Walks all 60 ancestor cards and, for each, every slot whose ca1opo holds that
                // card. The card loop is never broken, so a later qualifying card can replace an
                // earlier result.
                if (code == 494) {
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "") {
                            // faceUp is 1 only when ancestorFaceDown is 0.
                            val faceUp = if (pro.ancestorFaceDown[card] == 0) 1 else 0
                            for (slot in 0 until 5) {
                                // Only slots holding this exact card index go on.
                                if (pro.ca1opo[slot] == card) {
                                    // The slot must be classes 1 with state 0, and the card must
                                    // be stringTable[490] with faceUp 1.
                                    if (pro.classes[slot] == 1 && faceUp == 1 && pro.ca1opoSlotStates[slot] == 0
                                        && pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[490]
                                        && pro.classes[slot] == 1
                                    ) {
                                        // Assumed unequipped until a stringTable[494] aimed at
                                        // this card is found.
                                        var unequipped = 1
                                        for (z in 0 until 5) {
                                            if (pro.ancestorSpellZone[z] < 60 && pro.ancestorSpellTargets[z] == pro.ca1opo[slot]
                                                && pro.ancestorNames[pro.ancestorSpellZone[z]] == pro.stringTable[494]
                                            ) {
                                                unequipped = 0
                                                break
                                            }
                                        }
                                        // A 490 card with a 494 attached writes 0, and one without
                                        // writes 1 and stops the slot loop.
                                        canActivate = unequipped
                                        if (unequipped == 1) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // pieces counts up to four: one each for stringTable[500], [501] and [502] in
                // ancestorLocations 1 or 2, and one for [503] in ancestorLocations 1 only.
                if (code == 503) {
                    // Each loop stops at its first hit, so duplicates of one name never add more
                    // than 1.
                    var pieces = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2)
                            && pro.ancestorNames[card] == pro.stringTable[500]
                        ) {
                            // The first loop assigns 1 rather than incrementing; since pieces
                            // starts at 0 the effect is the same.
                            pieces = 1
                            break
                        }
                    }
                    // This loop and the next have no empty-name test; an empty entry matches only
                    // if the stringTable entry is also empty.
                    for (card in 0 until 60) {
                        if ((pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2)
                            && pro.ancestorNames[card] == pro.stringTable[501]
                        ) {
                            pieces++
                            break
                        }
                    }
                    for (card in 0 until 60) {
                        if ((pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2)
                            && pro.ancestorNames[card] == pro.stringTable[502]
                        ) {
                            pieces++
                            break
                        }
                    }
                    // [503] must be in ancestorLocations 1; location 2 does not count for it.
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[503]
                        ) {
                            pieces++
                            break
                        }
                    }
                    // All four names are needed; three of them leave canActivate unchanged.
                    if (pieces == 4) {
                        canActivate = 1
                    }
                }
                // Any card in ancestorLocations 0 whose integer field 0 is at least 2500 sets 1.
                if (code == 498) {
                    for (card in 0 until 60) {
                        // The loop stops at the first such card.
                        if (pro.ancestorLocations[card] == 0 && pro.mostrardato(0, pro.ancestorNames[card]) >= 2500) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // 522 picks between two thresholds depending on whether the computer has a monster
                // of its own.
                if (code == 522) {
                    // 1 when any of the first five mioValues entries is occupied.
                    var hasMonster = 0
                    for (k in 0 until 5) {
                        if (pro.mioValues[k] < 60) {
                            hasMonster = 1
                            break
                        }
                    }
                    // Run before ancestorRanking[0][3] is read in the slot test below.
                    pro.rankMonsters(1, 1)
                    // A slot qualifies when it is occupied, has state 0 and ca1opoSlotTargets -1,
                    // its aumento(slot,0,0)+aumento(slot,0,1) sum is at least 2700 in phase 2, and
                    // slotBlockState is 0. The sum must then reach lifePoints when hasMonster is
                    // 0, or exceed ancestorRanking[0][3] while aumento(slot,0,0) alone does not,
                    // when hasMonster is 1. Example: values 1500 and 1300 (sum 2800), no monster
                    // and lifePoints 2800 qualify.
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 0 && pro.ca1opoSlotTargets[slot] == -1
                            && ((pro.aumento(slot, 0, 0) + pro.aumento(slot, 0, 1)) >= 2700
                            && pro.phase == 2
                            && ((hasMonster == 0
                            && pro.lifePoints <= (pro.aumento(slot, 0, 0) + pro.aumento(slot, 0, 1))
                            || hasMonster == 1 && pro.aumento(slot, 0, 0) <= pro.ancestorRanking[0][3]
                            && (pro.aumento(slot, 0, 0) + pro.aumento(slot, 0, 1)) > pro.ancestorRanking[0][3])
                            && pro.slotBlockState(slot) == 0))
                        ) {
                            // Only a 'Guerrero Bestia' or 'Bestia' card can lead to 1, with
                            // classes choosing the name and position arrays: 1 ancestor, 0 player,
                            // 3 ancestor extra, 2 player extra.
                            if (pro.classes[slot] == 1
                                && (pro.mostrardetalle(0, pro.ancestorNames[pro.ca1opo[slot]]) == "Guerrero Bestia"
                                || pro.mostrardetalle(0, pro.ancestorNames[pro.ca1opo[slot]]) == "Bestia")
                            ) {
                                // A non-zero position ends the whole slot search with canActivate
                                // unchanged.
                                if (pro.ancestorPositions[pro.ca1opo[slot]] != 0) {
                                    break
                                }
                            } else if (pro.classes[slot] == 0
                                && (pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[slot]]) == "Guerrero Bestia"
                                || pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[slot]]) == "Bestia")
                            ) {
                                if (pro.playerPositions[pro.ca1opo[slot]] != 0) {
                                    break
                                }
                            } else if (pro.classes[slot] == 3
                                && (pro.mostrardetalle(0, pro.ancestorExtraNames[pro.ca1opo[slot]]) == "Guerrero Bestia"
                                || pro.mostrardetalle(0, pro.ancestorExtraNames[pro.ca1opo[slot]]) == "Bestia")
                            ) {
                                if (pro.ancestorExtraLocations[pro.ca1opo[slot]] != 0) {
                                    break
                                }
                            } else {
                                // Any card that is not one of the two beast kinds moves the search
                                // on to the next slot.
                                if (pro.classes[slot] != 2
                                    || pro.mostrardetalle(0, pro.playerExtraNames[pro.ca1opo[slot]]) != "Guerrero Bestia"
                                    && pro.mostrardetalle(0, pro.playerExtraNames[pro.ca1opo[slot]]) != "Bestia"
                                ) {
                                    continue
                                }
                                // Player extra cards follow the same rule: a position other than 0
                                // stops the search.
                                if (pro.playerExtraPositions[pro.ca1opo[slot]] != 0) {
                                    break
                                }
                            }
                            // Reached only by a beast-kind card whose position reads 0.
                            canActivate = 1
                            break
                        }
                    }
                }
                // 408 needs levels from the ancestor cards in location 1, then a strong top card
                // and a free rival slot.
                if (code == 408) {
                    var highLevel = 0
                    var midLevel = 0
                    // Only ancestor cards 0 to 44 are counted.
                    for (card in 0 until 45) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1) {
                            // Integer field 2 above 6 counts as high level, and 5 or 6 counts as
                            // mid level.
                            if (pro.mostrardato(2, pro.ancestorNames[card]) > 6) {
                                highLevel++
                            } else if (pro.mostrardato(2, pro.ancestorNames[card]) > 4) {
                                midLevel++
                            }
                        }
                    }
                    // Run before ancestorRanking is read.
                    pro.rankMonsters(1, 1)
                    // Needs an empty rival slot and a top ancestorRanking row that is occupied,
                    // has column 5 equal to 0 and has column 3 of at least 1600.
                    if (emptyRivalSlots > 0 && pro.ancestorRanking[0][0] < 60 && pro.ancestorRanking[0][5] == 0
                        && pro.ancestorRanking[0][3] >= 1600
                    ) {
                        // Any mid-level card then sets 1.
                        if (midLevel > 0) {
                            canActivate = 1
                        }
                        // A high-level card needs, in addition, at least one occupied ca1opo slot
                        // in state 0.
                        if (highLevel > 0 && rivalFaceUp > 0) {
                            canActivate = 1
                        }
                    }
                }
                // 435 sums levels of the cards that could serve as material and needs
                // stringTable[436] itself in location 1.
                if (code == 435) {
                    // m decides whether 'Agua' cards count one level less.
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        // A card counts in location 1, or in location 2 when cardRestriction(card,
                        // 0) is 0. stringTable[436] itself and any 'Magica' or 'Trampa' are left
                        // out.
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[436]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            // Example: fields 4 and 5, one of them 'Agua', with m returning 1 give
                            // 4 + 5 - 1 = 8, which meets the threshold below.
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            // The 'Agua' test reads text field 1.
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // At 8 or more, any copy of stringTable[436] in location 1 sets 1. There is no
                    // break, so one copy or several give the same result.
                    if (levelSum >= 8) {
                        for (card in 0 until 60) {
                            // An empty name is skipped before the comparison.
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[436]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 437 repeats 435 with stringTable[438], then adds linked cards before comparing
                // with 8.
                if (code == 437) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[438]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // For each occupied ca1opo slot in state 1 whose linked index is set and whose
                    // linked location is 2, integer field 2 of that linkedNames entry is added.
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 1
                            && pro.ancestorLinkedIndices[pro.ca1opo[slot]] > -1
                            && pro.ancestorLinkedLocations[pro.ca1opo[slot]] == 2
                        ) {
                            // Linked cards are added without the 'Agua' adjustment.
                            levelSum = pro.mostrardato(
                                2,
                                pro.linkedNames[pro.ancestorLinkedIndices[pro.ca1opo[slot]]]
                            ) + levelSum
                        }
                    }
                    // Same threshold of 8, now including linked levels.
                    if (levelSum >= 8) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[438]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 541 repeats the level sum for stringTable[540] with a threshold of 7 and no
                // linked cards.
                if (code == 541) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[540]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // Example: levels 3 and 4 reach 7 and pass here.
                    if (levelSum >= 7) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[540]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 545 uses stringTable[544], threshold 7, and counts linked cards as 437 does.
                if (code == 545) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[544]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // Same linked-level addition as 437.
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 1
                            && pro.ancestorLinkedIndices[pro.ca1opo[slot]] > -1
                            && pro.ancestorLinkedLocations[pro.ca1opo[slot]] == 2
                        ) {
                            levelSum = pro.mostrardato(
                                2,
                                pro.linkedNames[pro.ancestorLinkedIndices[pro.ca1opo[slot]]]
                            ) + levelSum
                        }
                    }
                    // 7 or more, with linked levels included.
                    if (levelSum >= 7) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[544]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 549 uses stringTable[548], threshold 7, and adds linked cards.
                if (code == 549) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[548]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60 && pro.ca1opoSlotStates[slot] == 1
                            && pro.ancestorLinkedIndices[pro.ca1opo[slot]] > -1
                            && pro.ancestorLinkedLocations[pro.ca1opo[slot]] == 2
                        ) {
                            levelSum = pro.mostrardato(
                                2,
                                pro.linkedNames[pro.ancestorLinkedIndices[pro.ca1opo[slot]]]
                            ) + levelSum
                        }
                    }
                    // 7 or more, with linked levels included.
                    if (levelSum >= 7) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[548]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 553 uses stringTable[552] with the lowest threshold, 6, and no linked cards.
                if (code == 553) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[552]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // Example: one level-6 card that is not 'Agua' is enough here.
                    if (levelSum >= 6) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[552]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 555 uses stringTable[554], threshold 7, and no linked cards.
                if (code == 555) {
                    val waterBonus = m(pro)
                    var levelSum = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 1 || pro.ancestorLocations[card] == 2 && pro.cardRestriction(card, 0) == 0)
                            && pro.ancestorNames[card] != pro.stringTable[554]
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        ) {
                            var sum = pro.mostrardato(2, pro.ancestorNames[card]) + levelSum
                            if (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua" && waterBonus == 1) {
                                sum--
                            }
                            levelSum = sum
                        }
                    }
                    // 7 or more.
                    if (levelSum >= 7) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                                && pro.ancestorNames[card] == pro.stringTable[554]
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // Any 'Magica' among the ancestor cards in location 5 sets 1.
                if (code == 451) {
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Magica"
                        ) {
                            canActivate = 1
                        }
                    }
                }
                // 452 is the same test with 'Trampa'.
                if (code == 452) {
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa"
                        ) {
                            canActivate = 1
                        }
                    }
                }
                // copies counts stringTable[485] among the ancestor cards in location 0.
                if (code == 485) {
                    var copies = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                            && pro.ancestorNames[card] == pro.stringTable[485]
                        ) {
                            copies++
                        }
                    }
                    // At least two copies are needed under aiMode 0; the aiMode 1 block further
                    // down needs only one.
                    if (copies > 1) {
                        canActivate = 1
                    }
                }
            }
            // 709, 710 and 711 form a ring: 709 looks for stringTable[710] in location 0, 710 for
            // [711], and 711 for [709]. They run for any aiMode.
            if (code == 709) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.ancestorNames[card] == pro.stringTable[710]
                    ) {
                        canActivate = 1
                    }
                }
            }
            // No break, so several copies give the same result.
            if (code == 710) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.ancestorNames[card] == pro.stringTable[711]
                    ) {
                        canActivate = 1
                    }
                }
            }
            // Closes the ring back to stringTable[709].
            if (code == 711) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.ancestorNames[card] == pro.stringTable[709]
                    ) {
                        canActivate = 1
                    }
                }
            }
            // These blocks run only when aiMode is 1, covering 669 to 673, 684, 686 to 688 and
            // 675.
            if (pro.aiMode == 1) {
                // 669 counts 'Tierra' cards in location 5 among 60 ancestorNames and 15
                // ancestorExtraNames entries.
                if (code == 669) {
                    // The count only needs to be above 0 for this code.
                    var graveCount = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Tierra"
                        ) {
                            graveCount++
                        }
                    }
                    // Extra cards are read from indices 0 to 14.
                    for (card in 0 until 15) {
                        if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorExtraNames[card]) == "Tierra"
                        ) {
                            graveCount++
                        }
                    }
                    // A stringTable[669] card in location 1 during phase 8 or 10 sets 1 when the
                    // count is above 0.
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[669]
                            && (pro.phase == 8 || pro.phase == 10) && graveCount > 0
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // 670 is the same check with 'Fuego' and stringTable[670].
                if (code == 670) {
                    var graveCount = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Fuego"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 15) {
                        if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorExtraNames[card]) == "Fuego"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[670]
                            && (pro.phase == 8 || pro.phase == 10) && graveCount > 0
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // 671 uses 'Viento' and has a second route below.
                if (code == 671) {
                    var graveCount = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Viento"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 15) {
                        if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorExtraNames[card]) == "Viento"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[671]
                            && (pro.phase == 8 || pro.phase == 10) && graveCount > 0
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                    // Second route: the 671 card in location 2 during phase 5 sets 1 when any of
                    // the first five ca1opo slots is occupied.
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2
                            && pro.ancestorNames[card] == pro.stringTable[671] && pro.phase == 5
                        ) {
                            for (slot in 0 until 5) {
                                if (pro.ca1opo[slot] < 60) {
                                    canActivate = 1
                                    break
                                }
                            }
                        }
                    }
                }
                // 672 uses 'Agua', with the same second route in phase 1 instead of 5.
                if (code == 672) {
                    var graveCount = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Agua"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 15) {
                        if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorExtraNames[card]) == "Agua"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[672]
                            && (pro.phase == 8 || pro.phase == 10) && graveCount > 0
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                    // Phase 1 route for 672.
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2
                            && pro.ancestorNames[card] == pro.stringTable[672] && pro.phase == 1
                        ) {
                            for (slot in 0 until 5) {
                                if (pro.ca1opo[slot] < 60) {
                                    canActivate = 1
                                    break
                                }
                            }
                        }
                    }
                }
                // 673 uses 'Luz' and needs at least two such cards, not one.
                if (code == 673) {
                    var graveCount = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Luz"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 15) {
                        if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5
                            && pro.mostrardetalle(1, pro.ancestorExtraNames[card]) == "Luz"
                        ) {
                            graveCount++
                        }
                    }
                    for (card in 0 until 60) {
                        // graveCount > 1 here, unlike the other four codes.
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.ancestorNames[card] == pro.stringTable[673]
                            && (pro.phase == 8 || pro.phase == 10) && graveCount > 1
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // Needs score1 below 60 because ca1opo[score1] is read inside.
                if (code == 684 && pro.score1 < 60) {
                    var matches = 0
                    // Counts rival slots that disqualify nothing; any count above 0 allows
                    // activation.
                    for (slot in 0 until 5) {
                        if (pro.ca1opo[slot] < 60) {
                            // classes 0 reads playerNames, and a slot in state 1 counts at once.
                            if (pro.classes[slot] == 0) {
                                // Otherwise the card must be another stringTable[684] (not the
                                // card at score1, not stringTable[656], not 'Dragon') while
                                // specialRule is 1.
                                if (pro.ca1opoSlotStates[slot] == 1) {
                                    matches++
                                } else if (pro.playerNames[pro.ca1opo[slot]] == pro.stringTable[684]
                                    && pro.ca1opo[slot] != pro.ca1opo[pro.score1]
                                    && pro.playerNames[pro.ca1opo[slot]] != pro.stringTable[656]
                                    && pro.mostrardetalle(0, pro.playerNames[pro.ca1opo[slot]]) != "Dragon"
                                    && pro.specialRule == 1
                                ) {
                                    matches++
                                }
                            }
                            // classes 1 uses the same rule against ancestorNames, written as one
                            // condition.
                            if (pro.classes[slot] == 1 && (pro.ca1opoSlotStates[slot] == 1
                                || pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[684]
                                && pro.ca1opo[slot] != pro.ca1opo[pro.score1]
                                && pro.ancestorNames[pro.ca1opo[slot]] != pro.stringTable[656]
                                && pro.mostrardetalle(0, pro.ancestorNames[pro.ca1opo[slot]]) != "Dragon"
                                && pro.specialRule == 1)
                            ) {
                                matches++
                            }
                        }
                    }
                    // One matching slot is enough.
                    if (matches > 0) {
                        canActivate = 1
                    }
                }
                // 686, 687 and 688 each look for their own stringTable name at secondCursor.
                when (code) {
                    686, 687, 688 -> {
                        // The target slot at secondCursor must hold a card, and score2 must be
                        // valid.
                        if (pro.score2 < 60 && pro.secondCursor < 60 && pro.ca1opo[pro.secondCursor] < 60) {
                            // classes 0: player arrays, face-down flag 0 and ca1opoSlotFlags 1.
                            if (pro.classes[pro.secondCursor] == 0
                                && pro.playerNames[pro.ca1opo[pro.secondCursor]] == pro.stringTable[code]
                                && pro.playerFaceDown[pro.ca1opo[pro.secondCursor]] == 0
                                && pro.ca1opoSlotFlags[pro.secondCursor] == 1
                            ) {
                                canActivate = 1
                            }
                            // classes 1: ancestor arrays with the same flags.
                            if (pro.classes[pro.secondCursor] == 1
                                && pro.ancestorNames[pro.ca1opo[pro.secondCursor]] == pro.stringTable[code]
                                && pro.ancestorFaceDown[pro.ca1opo[pro.secondCursor]] == 0
                                && pro.ca1opoSlotFlags[pro.secondCursor] == 1
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                    else -> {}
                }
                // 675 counts 'Dragon' ancestor cards in location 1, only during phase 2 or 4.
                if (code == 675) {
                    // Stays 0 outside those phases, which blocks the loop below.
                    var dragons = 0
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.mostrardetalle(0, pro.ancestorNames[card]) == "Dragon"
                            && (pro.phase == 2 || pro.phase == 4)
                        ) {
                            dragons++
                        }
                    }
                    // A stringTable[674] card in location 2 or 6 then sets 1 when more than one
                    // dragon was counted.
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != ""
                            && (pro.ancestorLocations[card] == 2 || pro.ancestorLocations[card] == 6)
                            && pro.ancestorNames[card] == pro.stringTable[674] && (pro.phase == 2 || pro.phase == 4)
                            && dragons > 1
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // Under aiMode 1, 566 and 568 depend on i and j.
            if (pro.aiMode == 1) {
                // 566 needs either helper to report 1.
                if (code == 566 && (i(pro) == 1 || j(pro) == 1)) {
                    canActivate = 1
                }
                // 568 looks for any ancestor card in location 1, then takes i's result.
                if (code == 568) {
                    for (card in 0 until pro.ancestorLocations.size) {
                        if (pro.ancestorLocations[card] == 1) {
                            // Both 0 and 1 from i are written; with no location 1 card,
                            // canActivate keeps its earlier value.
                            canActivate = i(pro)
                            break
                        }
                    }
                }
            }
            // 605 and 606 get 1 whatever the board, and no later block tests these codes.
            if (code == 605 || code == 606) {
                canActivate = 1
            }
            // 377 reads two kinds of support among the ancestor cards in location 0 or 1.
            if (code == 377) {
                var strongBoost = 0
                var weakBoost = 0
                // stringTable[117] or [450] set strongBoost, and [171] or [376] set weakBoost.
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && (pro.ancestorLocations[card] == 0 || pro.ancestorLocations[card] == 1)) {
                        if (pro.ancestorNames[card] == pro.stringTable[117] || pro.ancestorNames[card] == pro.stringTable[450]) {
                            strongBoost = 1
                        }
                        if (pro.ancestorNames[card] == pro.stringTable[171] || pro.ancestorNames[card] == pro.stringTable[376]) {
                            weakBoost = 1
                        }
                    }
                }
                // strongBoost needs one ancestor card in location 1 with integer field 0 of at
                // least 2000.
                if (strongBoost == 1) {
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.mostrardato(0, pro.ancestorNames[card]) >= 2000
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // weakBoost needs two cards in location 1 with integer field 0 from 1 to 1599.
                if (weakBoost == 1) {
                    var weakMonsters = 0
                    for (card in 0 until 60) {
                        // ++weakMonsters sits last in the condition, so only cards that passed the
                        // other tests are counted, and the second one sets 1.
                        if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                            && pro.mostrardato(0, pro.ancestorNames[card]) > 0
                            && pro.mostrardato(0, pro.ancestorNames[card]) < 1600 && ++weakMonsters > 1
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // 506 needs one placed piece, a piece in hand or on the field, and an empty rival
            // slot.
            if (code == 506) {
                var setPiece = 0
                // setPiece is 1 when stringTable[504] is in playerLocations 6 or ancestorLocations
                // 2.
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerNames[card] != "" && pro.playerLocations[card] == 6
                        && pro.playerNames[card] == pro.stringTable[504]
                    ) {
                        setPiece = 1
                        break
                    }
                }
                // Ancestor side of the same test, location 2.
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2
                        && pro.ancestorNames[card] == pro.stringTable[504]
                    ) {
                        setPiece = 1
                        break
                    }
                }
                // firstInHand looks for [504] among ancestor cards in location 0 or 1.
                var firstInHand = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != ""
                        && (pro.ancestorLocations[card] == 0 || pro.ancestorLocations[card] == 1)
                        && pro.ancestorNames[card] == pro.stringTable[504]
                    ) {
                        firstInHand = 1
                        break
                    }
                }
                // secondInHand does the same for [505].
                var secondInHand = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != ""
                        && (pro.ancestorLocations[card] == 0 || pro.ancestorLocations[card] == 1)
                        && pro.ancestorNames[card] == pro.stringTable[505]
                    ) {
                        secondInHand = 1
                        break
                    }
                }
                // Either piece suffices, but setPiece and an empty rival slot are both needed.
                if (emptyRivalSlots > 0 && setPiece == 1 && (firstInHand > 0 || secondInHand > 0)) {
                    canActivate = 1
                }
            }
            // 507 counts [504] and [505] in ancestorLocations 2 and in playerLocations 6, at most
            // one per loop.
            if (code == 507) {
                var pieces = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2
                        && pro.ancestorNames[card] == pro.stringTable[504]
                    ) {
                        pieces = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2
                        && pro.ancestorNames[card] == pro.stringTable[505]
                    ) {
                        pieces++
                        break
                    }
                }
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerNames[card] != "" && pro.playerLocations[card] == 6
                        && pro.playerNames[card] == pro.stringTable[504]
                    ) {
                        pieces++
                        break
                    }
                }
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerNames[card] != "" && pro.playerLocations[card] == 6
                        && pro.playerNames[card] == pro.stringTable[505]
                    ) {
                        pieces++
                        break
                    }
                }
                // Any single hit is enough, since the test is pieces > 0.
                if (pieces > 0) {
                    canActivate = 1
                }
            }
            // 431 needs an own copy of stringTable[431] in ancestorLocations 2 with
            // ancestorFaceDown 0.
            if (code == 431) {
                var setCopy = 0
                // Stops at the first such copy.
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0
                        && pro.ancestorNames[card] == pro.stringTable[431]
                    ) {
                        setCopy = 1
                        break
                    }
                }
                // Both rankings are refreshed before the thresholds below are read.
                pro.rankMonsters(1, 1)
                pro.rankMonsters(0, 1)
                if (setCopy == 1) {
                    // First case: the top own row has column 3 of at least 1800 and a second own
                    // row exists.
                    if (pro.ancestorRanking[0][0] < 60 && pro.ancestorRanking[0][3] >= 1800 && pro.ancestorRanking[1][0] < 60) {
                        // The rival top row's column 3 must then be at least 600 below the own
                        // top. Example: own 2000 allows a rival top up to 1400.
                        if (pro.playerRanking[0][0] < 60 && pro.playerRanking[0][3] <= pro.ancestorRanking[0][3] - 600) {
                            var damage = 0
                            // damage adds half of row 0's column 3 once per occupied rival row
                            // among five. Example: a top of 800 with two rival rows gives 400 +
                            // 400 = 800.
                            for (k in 0 until 5) {
                                if (pro.playerRanking[k][0] < 60) {
                                    damage = pro.playerRanking[0][3] / 2 + damage
                                }
                            }
                            // At most 1000 damage and otherLifePoints above 2000 activate.
                            if (damage <= 1000 && pro.otherLifePoints > 2000) {
                                canActivate = 1
                            }
                        }
                    } else if (pro.ancestorRanking[0][0] < 60 && pro.ancestorRanking[0][3] >= 2400
                        && pro.playerRanking[0][0] < 60 && pro.playerRanking[0][3] <= pro.ancestorRanking[0][3] - 700
                    ) {
                        // Reached when the first case's own-side test fails, for example with no
                        // second own row; it needs own column 3 of at least 2400 and a rival top
                        // at least 700 below.
                        var damage = 0
                        for (k in 0 until 5) {
                            if (pro.playerRanking[k][0] < 60) {
                                damage = pro.playerRanking[0][3] / 2 + damage
                            }
                        }
                        // The limits here are 1500 damage and otherLifePoints above 3000.
                        if (damage <= 1500 && pro.otherLifePoints > 3000) {
                            canActivate = 1
                        }
                    }
                }
            }
            // aiMode 0, code 497, phase 9, with both cursors valid.
            if (pro.aiMode == 0 && code == 497 && pro.phase == 9 && pro.score2 < 60 && pro.secondCursor < 60) {
                // 0: target in attack position, 7: in defense position
                var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                    && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                ) 7 else 0
                // position is 7 when the target's position array is not 0, else 0, with the array
                // chosen by classes: 1 ancestor, 3 ancestor extra, 0 player, 2 player extra.
                if (pro.classes[pro.secondCursor] == 3) {
                    position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                // A classes 0 or 1 slot whose state is not 0 keeps position 0.
                if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                    position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                // classes 2 reads playerExtraPositions without a slot-state test.
                if (pro.classes[pro.secondCursor] == 2) {
                    position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                // Against position 0 the attacker's aumento(score2, 1, 0) must be at least the
                // target's aumento(secondCursor, 0, 0). Example: 1800 against 1800 passes.
                if (position == 0 && pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)) {
                    canActivate = 1
                }
                // Against position 7 it must be strictly above aumento(secondCursor, 0, 1); 1800
                // against 1800 fails.
                if (position == 7 && pro.aumento(pro.score2, 1, 0) > pro.aumento(pro.secondCursor, 0, 1)) {
                    canActivate = 1
                }
            }
            // 572 on turnSide 0. rankMonsters runs for both sides before the phase test.
            if (code == 572 && pro.turnSide == 0) {
                pro.rankMonsters(1, 1)
                pro.rankMonsters(0, 1)
                // Only phase 9 can set 1 here.
                if (pro.phase == 9) {
                    if (pro.ancestorRanking[0][0] < 60 && pro.playerRanking[0][0] < 60) {
                        // The four comparisons below apply only with exactly four empty rival
                        // slots.
                        if (emptyRivalSlots == 4) {
                            // Own top column 3 above both rival columns 3 and 4 sets 1.
                            if (pro.ancestorRanking[0][3] > pro.playerRanking[0][3] && pro.ancestorRanking[0][3] > pro.playerRanking[0][4]) {
                                canActivate = 1
                            }
                            // Own column 3 above rival column 4 with rival column 1 equal to 7
                            // also sets 1.
                            if (pro.ancestorRanking[0][3] > pro.playerRanking[0][4] && pro.playerRanking[0][1] == 7) {
                                canActivate = 1
                            }
                            // Own above rival column 3 but not above column 4, with rival column 1
                            // equal to 0, also sets 1.
                            if (pro.ancestorRanking[0][3] > pro.playerRanking[0][3] && pro.ancestorRanking[0][3] <= pro.playerRanking[0][4]
                                && pro.playerRanking[0][1] == 0
                            ) {
                                canActivate = 1
                            }
                            // Own below rival column 3 but above column 4, with rival column 1
                            // equal to 7, also sets 1.
                            if (pro.ancestorRanking[0][3] < pro.playerRanking[0][3] && pro.ancestorRanking[0][3] > pro.playerRanking[0][4]
                                && pro.playerRanking[0][1] == 7
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                    // Five empty rival slots set 1 without any comparison.
                    if (emptyRivalSlots == 5) {
                        canActivate = 1
                    }
                }
            }
            // On turnSide 1 only the slot count matters: four or more empty slots.
            if (code == 572 && pro.turnSide == 1 && emptyRivalSlots >= 4) {
                canActivate = 1
            }
            // 650 needs an empty rival slot during phase 2, 4, 8 or 10.
            if (code == 650 && emptyRivalSlots >= 1
                && (pro.phase == 2 || pro.phase == 4 || pro.phase == 8 || pro.phase == 10)
            ) {
                canActivate = 1
            }
            // Codes other than 707 and 708 take the first branch and change nothing. 707, and 708
            // when turnSide is 1 or extraTurnFlag is 1, take the else branch and need an empty
            // rival slot in phase 8 or 10. 708 otherwise needs only an empty rival slot.
            if (code != 707 && (code != 708 || pro.turnSide != 1 && pro.extraTurnFlag != 1)) {
                // Inside the first branch this is reached only by 708 with neither turnSide 1 nor
                // extraTurnFlag 1.
                if (code == 707 || code == 708) {
                    if (emptyRivalSlots >= 1) {
                        canActivate = 1
                    }
                }
            } else if (emptyRivalSlots >= 1 && (pro.phase == 8 || pro.phase == 10)) {
                canActivate = 1
            }
            // 651: turnSide 1 and an empty rival slot; one 'Planta' ancestor card in location 1
            // whose integer field 2 is below 3 sets 1.
            if (code == 651 && pro.turnSide == 1 && emptyRivalSlots >= 1) {
                var matches = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 1 && pro.mostrardato(2, pro.ancestorNames[card]) < 3
                        && pro.mostrardetalle(0, pro.ancestorNames[card]) == "Planta"
                    ) {
                        matches++
                    }
                    // The count test sits inside the loop, so the loop stops right after the first
                    // hit.
                    if (matches > 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 652 has the same shape. The card needs integer field 2 above 4 and a cardKinds entry
            // at its numeracion equal to 'Normal'.
            if (code == 652 && pro.turnSide == 1 && emptyRivalSlots >= 1) {
                var matches = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 1 && pro.mostrardato(2, pro.ancestorNames[card]) > 4
                        && pro.cardKinds[pro.numeracion(pro.ancestorNames[card])] == "Normal"
                    ) {
                        matches++
                    }
                    if (matches > 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 654: turnSide 1 only, with no empty-slot test; any ancestor card in location 1 with
            // integer field 2 equal to 8 sets 1.
            if (code == 654 && pro.turnSide == 1) {
                var matches = 0
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 1 && pro.mostrardato(2, pro.ancestorNames[card]) == 8) {
                        matches++
                    }
                    if (matches > 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 655 needs at least one monster on each side.
            if (code == 655 && rivalMonsters > 0 && myMonsters > 0) {
                // On turnSide 1 it sets 1 at once; a turnSide other than 0 or 1 leaves canActivate
                // unchanged.
                if (pro.turnSide != 1) {
                    // On turnSide 0 both top ranking rows must be occupied before the comparisons.
                    if (pro.turnSide == 0 && pro.ancestorRanking[0][0] < 60 && pro.playerRanking[0][0] < 60) {
                        pro.rankMonsters(1, 1)
                        pro.rankMonsters(0, 1)
                        if (pro.ancestorRanking[0][3] > pro.playerRanking[0][3]) {
                            // With own column 3 above the rival's, battleFlag 1 sets 1; otherwise
                            // one own monster against several is needed.
                            if (pro.battleFlag != 1) {
                                if (myMonsters == 1 && rivalMonsters > 1) {
                                    canActivate = 1
                                }
                            } else {
                                canActivate = 1
                            }
                        }
                        // After rankMonsters(1, 0), own column 4 is compared with the rival column
                        // 3 under the same side rule.
                        pro.rankMonsters(1, 0)
                        if (pro.ancestorRanking[0][4] > pro.playerRanking[0][3]
                            && (pro.battleFlag == 1 || myMonsters == 1 && rivalMonsters > 1)
                        ) {
                            canActivate = 1
                        }
                    }
                } else {
                    // turnSide 1 route.
                    canActivate = 1
                }
            }
            // 657: each of the first five own slots that is occupied with mioSlotFlags 1 sets 1
            // and prints a line.
            if (code == 657) {
                for (k in 0 until 5) {
                    if (pro.mioSlotFlags[k] == 1 && pro.mioValues[k] < 60) {
                        // The message is printed once per such slot.
                        val message = "paso 1 - spao: $code"
                        println(message)
                        canActivate = 1
                    }
                }
            }
            // 581: the first card index holding stringTable[580] decides, and the loop ends either
            // way.
            if (code == 581) {
                var card = 0
                // card advances only on the branch where neither side holds the card at this
                // index.
                while (card < 60) {
                    // The ancestor copy in location 2 is tried before the player copy in location
                    // 6.
                    if (pro.ancestorNames[card] == pro.stringTable[580] && pro.ancestorLocations[card] == 2) {
                        // With more than two empty rival slots on turnSide 0, the target at
                        // secondCursor must itself be a classes 1 copy of stringTable[580].
                        val blocked = if (emptyRivalSlots > 2 && pro.turnSide == 0) {
                            pro.score2 >= 60 || pro.secondCursor >= 60 || pro.ca1opo[pro.secondCursor] >= 60
                                || pro.classes[pro.secondCursor] != 1
                                || pro.ancestorNames[pro.ca1opo[pro.secondCursor]] != pro.stringTable[580]
                        } else {
                            // Otherwise the code needs turnSide 1 and at least one empty rival
                            // slot.
                            emptyRivalSlots <= 0 || pro.turnSide != 1
                        }
                        if (blocked) {
                            break
                        }
                    } else {
                        // Player side: a copy in playerLocations 6.
                        if (pro.playerNames[card] != pro.stringTable[580] || pro.playerLocations[card] != 6) {
                            card++
                            continue
                        }
                        // Same rule as the ancestor side, but the target must have classes 0 and
                        // be named in playerNames.
                        val blocked = if (emptyRivalSlots > 2 && pro.turnSide == 0) {
                            pro.score2 >= 60 || pro.secondCursor >= 60 || pro.ca1opo[pro.secondCursor] >= 60
                                || pro.classes[pro.secondCursor] != 0
                                || pro.playerNames[pro.ca1opo[pro.secondCursor]] != pro.stringTable[580]
                        } else {
                            emptyRivalSlots <= 0 || pro.turnSide != 1
                        }
                        if (blocked) {
                            break
                        }
                    }
                    // Reached only when the deciding copy is not blocked.
                    canActivate = 1
                    break
                }
            }
            // Under aiMode 1, 433 takes j's result and 434 takes i's, replacing any earlier value.
            if (pro.aiMode == 1) {
                if (code == 433) {
                    canActivate = j(pro)
                }
                if (code == 434) {
                    canActivate = i(pro)
                }
            }
            // 497 under aiMode 1 needs only score2 below 60.
            if (pro.aiMode == 1 && code == 497 && pro.score2 < 60) {
                canActivate = 1
            }
            // 498 under aiMode 1: any ancestor card in location 0 that is neither 'Magica' nor
            // 'Trampa'.
            if (pro.aiMode == 1 && code == 498) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 485 under aiMode 1 needs only one copy in location 0.
            if (pro.aiMode == 1 && code == 485) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.ancestorNames[card] == pro.stringTable[485]
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 488 under aiMode 1 follows i or j directly.
            if (pro.aiMode == 1 && code == 488 && (i(pro) == 1 || j(pro) == 1)) {
                canActivate = 1
            }
            // 488 under aiMode 0 compares how many cards checkCard flags on each side.
            if (pro.aiMode == 0 && code == 488 && (i(pro) == 1 || j(pro) == 1)) {
                // ownAffected passes fieldSpecs as checkCard's second argument.
                var ownAffected = 0
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.checkCard(pro.mioValues[k], pro.fieldSpecs[k]) == 1) {
                        ownAffected++
                    }
                }
                // Rival slots map classes 1, 0, 3 and 2 to checkCard arguments 0, 1, 2 and 3.
                var rivalAffected = 0
                for (slot in 0 until 5) {
                    if (pro.ca1opo[slot] < 60) {
                        // A slot can add only once, since its classes value matches one test.
                        if (pro.classes[slot] == 1 && pro.checkCard(pro.ca1opo[slot], 0) == 1) {
                            rivalAffected++
                        }
                        if (pro.classes[slot] == 0 && pro.checkCard(pro.ca1opo[slot], 1) == 1) {
                            rivalAffected++
                        }
                        if (pro.classes[slot] == 3 && pro.checkCard(pro.ca1opo[slot], 2) == 1) {
                            rivalAffected++
                        }
                        if (pro.classes[slot] == 2 && pro.checkCard(pro.ca1opo[slot], 3) == 1) {
                            rivalAffected++
                        }
                    }
                }
                // Own hits with no rival hits set 1.
                if (ownAffected > 0 && rivalAffected == 0) {
                    canActivate = 1
                }
                // Own hits exceeding rival hits by 2 or more also set 1. Example: 3 own and 1
                // rival give 2, so 1.
                if (ownAffected - rivalAffected > 1) {
                    canActivate = 1
                }
            }
            // aiMode 0 rules for 433 and 434.
            if (pro.aiMode == 0) {
                // 433 needs j to report 1 before either phase test.
                if (code == 433 && j(pro) == 1) {
                    // In phase 9, position is derived as for code 497.
                    if (pro.phase == 9 && pro.score2 < 60 && pro.secondCursor < 60) {
                        var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                            && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                        ) 7 else 0
                        if (pro.classes[pro.secondCursor] == 3) {
                            position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                            position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        if (pro.classes[pro.secondCursor] == 2) {
                            position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        // Position 0: 1 when the attacker's aumento(score2, 1, 0) minus 400 is at
                        // most the target's aumento(secondCursor, 0, 0). Example: 2000 minus 400
                        // is 1600, and a target of 1700 gives 1.
                        if (position == 0
                            && pro.aumento(pro.score2, 1, 0) - 400 <= pro.aumento(pro.secondCursor, 0, 0)
                        ) {
                            canActivate = 1
                        }
                        // Position 7 uses the target's aumento(secondCursor, 0, 1) with the same
                        // 400 margin.
                        if (position == 7
                            && pro.aumento(pro.score2, 1, 0) - 400 <= pro.aumento(pro.secondCursor, 0, 1)
                        ) {
                            canActivate = 1
                        }
                    }
                    // In phase 3, attackers counts cards in position 0 with face-down flag 0 at
                    // ancestor location 2 and player location 6, main and extra.
                    if (pro.phase == 3) {
                        // The loops over ancestor arrays use the matching player array's size as
                        // their bound.
                        var attackers = 0
                        for (card in 0 until pro.playerNames.size) {
                            if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerExtraNames.size) {
                            if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                                && pro.ancestorExtraPositions[card] == 0
                            ) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerNames.size) {
                            if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerExtraNames.size) {
                            if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                                && pro.playerExtraPositions[card] == 0
                            ) {
                                attackers++
                            }
                        }
                        // best is the own top column 3, raised to the top row's column 4 after
                        // rankMonsters(1, 2) if that is larger, or 0 with no own card.
                        pro.rankMonsters(1, 1)
                        // best starts unset and gets a value on both branches.
                        var best: Int
                        if (pro.ancestorRanking[0][0] < 60) {
                            best = pro.ancestorRanking[0][3]
                            pro.rankMonsters(1, 2)
                            if (pro.ancestorRanking[0][4] > best) {
                                best = pro.ancestorRanking[0][4]
                            }
                        } else {
                            best = 0
                        }
                        pro.rankMonsters(0, 1)
                        // More than one attacker and a rival top column 3 above best minus 400 set
                        // 1. Example: best 1800 and rival 1500 give 1500 > 1400, so 1.
                        if (attackers > 1 && pro.playerRanking[0][0] < 60) {
                            val rivalBest = pro.playerRanking[0][3]
                            best -= 400
                            if (rivalBest > best) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 434 repeats 433 but needs i instead of j.
                if (code == 434 && i(pro) == 1) {
                    if (pro.phase == 9 && pro.score2 < 60 && pro.secondCursor < 60) {
                        var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                            && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                        ) 7 else 0
                        if (pro.classes[pro.secondCursor] == 3) {
                            position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                            position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        if (pro.classes[pro.secondCursor] == 2) {
                            position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                        }
                        // Same 400 margin as 433.
                        if (position == 0
                            && pro.aumento(pro.score2, 1, 0) - 400 <= pro.aumento(pro.secondCursor, 0, 0)
                        ) {
                            canActivate = 1
                        }
                        if (position == 7
                            && pro.aumento(pro.score2, 1, 0) - 400 <= pro.aumento(pro.secondCursor, 0, 1)
                        ) {
                            canActivate = 1
                        }
                    }
                    // The phase 3 count matches 433.
                    if (pro.phase == 3) {
                        var attackers = 0
                        for (card in 0 until pro.playerNames.size) {
                            if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerExtraNames.size) {
                            if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                                && pro.ancestorExtraPositions[card] == 0
                            ) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerNames.size) {
                            if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                                attackers++
                            }
                        }
                        for (card in 0 until pro.playerExtraNames.size) {
                            if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                                && pro.playerExtraPositions[card] == 0
                            ) {
                                attackers++
                            }
                        }
                        pro.rankMonsters(1, 1)
                        var best: Int
                        if (pro.ancestorRanking[0][0] < 60) {
                            best = pro.ancestorRanking[0][3]
                            pro.rankMonsters(1, 2)
                            if (pro.ancestorRanking[0][4] > best) {
                                best = pro.ancestorRanking[0][4]
                            }
                        } else {
                            best = 0
                        }
                        // The rival top row is read after this refresh.
                        pro.rankMonsters(0, 1)
                        if (attackers > 1 && pro.playerRanking[0][0] < 60) {
                            val rivalBest = pro.playerRanking[0][3]
                            best -= 400
                            if (rivalBest > best) {
                                canActivate = 1
                            }
                        }
                    }
                }
            }
            // Every code in this list starts at 1; only 139, 559, 266, 371 and 398 get further
            // tests below.
            when (code) {
                // Codes not named in the later tests keep the 1 from this branch.
                44, 53, 54, 55, 98, 99, 100, 118, 139, 255, 256, 257, 258, 266, 275, 276, 369, 371, 385, 386, 387, 398,
                409, 439, 495, 496, 523, 558, 559, 626, 627, 628, 639, 667, 668, 681 -> {
                    // The else arm handles 139 and 559.
                    if (code != 139 && code != 559) {
                        canActivate = 1
                    } else {
                        canActivate = 1
                        // Only 559 needs the count below.
                        if (code == 559) {
                            var setCards = 0
                            var enough = false
                            // setCards counts playerLocations 1 entries and stops once it passes
                            // 1.
                            for (card in 0 until pro.playerNames.size) {
                                if (pro.playerLocations[card] == 1) {
                                    setCards++
                                }
                                if (setCards > 1) {
                                    enough = true
                                    break
                                }
                            }
                            if (!enough) {
                                canActivate = 0
                            }
                        }
                        // 139 and 559 are then blocked in phases 0, 1, 5, 6, 7 and 11, even when
                        // the count passed.
                        if (pro.phase == 0 || pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7
                            || pro.phase == 11
                        ) {
                            canActivate = 0
                        }
                    }
                    // 266 needs at least one occupied mioValues entry within the first
                    // playerSpellZone.size.
                    if (code == 266) {
                        canActivate = 0
                        for (k in 0 until pro.playerSpellZone.size) {
                            if (pro.mioValues[k] < 60) {
                                canActivate = 1
                                break
                            }
                        }
                    }
                    // On turnSide 0 the need rises to three or more, replacing the result above.
                    if (code == 266 && pro.turnSide == 0) {
                        var monsters = 0
                        for (k in 0 until pro.playerSpellZone.size) {
                            if (pro.mioValues[k] < 60) {
                                monsters++
                            }
                        }
                        canActivate = if (monsters > 2) 1 else 0
                    }
                    // 371 on turnSide 0 compares how many cards in location 1 each side has and
                    // how many of them count as strong.
                    if (code == 371 && pro.turnSide == 0) {
                        var ownFielded = 0
                        var ownStrong = 0
                        // Strong means one of eight stringTable names, or integer field 0 of at
                        // least 2000.
                        for (card in 0 until pro.ancestorLocations.size) {
                            if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1) {
                                ownFielded++
                                if (pro.ancestorNames[card] == pro.stringTable[117]
                                    || pro.ancestorNames[card] == pro.stringTable[450]
                                    || pro.ancestorNames[card] == pro.stringTable[51]
                                    || pro.ancestorNames[card] == pro.stringTable[52]
                                    || pro.ancestorNames[card] == pro.stringTable[279]
                                    || pro.ancestorNames[card] == pro.stringTable[196]
                                    || pro.ancestorNames[card] == pro.stringTable[197]
                                    || pro.ancestorNames[card] == pro.stringTable[198]
                                    || pro.mostrardato(0, pro.ancestorNames[card]) >= 2000
                                ) {
                                    ownStrong++
                                }
                            }
                        }
                        // The same count for the player arrays.
                        var otherFielded = 0
                        var otherStrong = 0
                        for (card in 0 until pro.playerNames.size) {
                            if (pro.playerNames[card] != "" && pro.playerLocations[card] == 1) {
                                otherFielded++
                                if (pro.playerNames[card] == pro.stringTable[117]
                                    || pro.playerNames[card] == pro.stringTable[450]
                                    || pro.playerNames[card] == pro.stringTable[51]
                                    || pro.playerNames[card] == pro.stringTable[52]
                                    || pro.playerNames[card] == pro.stringTable[279]
                                    || pro.playerNames[card] == pro.stringTable[196]
                                    || pro.playerNames[card] == pro.stringTable[197]
                                    || pro.playerNames[card] == pro.stringTable[198]
                                    || pro.mostrardato(0, pro.playerNames[card]) >= 2000
                                ) {
                                    otherStrong++
                                }
                            }
                        }
                        // Needs at most two own cards, at least four others, and either other
                        // strong minus own strong above 2 or no own strong card. Example: own 2
                        // with 0 strong against 5 with 1 strong gives 1.
                        canActivate = if (ownFielded <= 2 && otherFielded >= 4 && (otherStrong - ownStrong > 2 || ownStrong == 0)) 1 else 0
                    }
                    // 398: turnSide 0 clears the default 1; on other turnSide values it keeps 1.
                    if (code == 398) {
                        // The phase 9 test below can set 1 again even on turnSide 0.
                        if (pro.turnSide == 0) {
                            canActivate = 0
                        }
                        // Needs phase 9, fieldCards2[11] at -1 and valid cursors; the comparison
                        // then matches code 497.
                        if (pro.phase == 9 && pro.fieldCards2[11] == -1 && pro.score2 < 60 && pro.secondCursor < 60) {
                            var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                                && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                            ) 7 else 0
                            if (pro.classes[pro.secondCursor] == 3) {
                                position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                            }
                            if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                                position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                            }
                            if (pro.classes[pro.secondCursor] == 2) {
                                position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                            }
                            if (position == 0
                                && pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)
                            ) {
                                canActivate = 1
                            }
                            if (position == 7
                                && pro.aumento(pro.score2, 1, 0) > pro.aumento(pro.secondCursor, 0, 1)
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                else -> {}
            }
            // 580 checks the chain first, then two target routes.
            if (code == 580) {
                var inChain = 0
                // inChain is 1 when a chainCards entry holds a stringTable[580] card with
                // chainSides 0 and chainStates 0; either route below then fails.
                for (k in 0 until pro.chainCards.size) {
                    if (pro.chainCards[k] < 60 && pro.chainSides[k] == 0 && pro.chainStates[k] == 0
                        && pro.ancestorNames[pro.chainCards[k]] == pro.stringTable[580]
                    ) {
                        inChain = 1
                        break
                    }
                }
                // With a target, the routes need score2 valid and inChain 0.
                if (pro.score2 < 60 && pro.secondCursor < 60 && inChain == 0) {
                    // position here tests mioSlotStates at secondCursor for classes 1 and 0, not
                    // ca1opoSlotStates.
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.mioSlotStates[pro.secondCursor] == 0
                        && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                    ) 7 else 0
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                    }
                    if (pro.classes[pro.secondCursor] == 0 && pro.mioSlotStates[pro.secondCursor] == 0) {
                        position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                    }
                    // Position 0, the attacker's value at least the target's aumento(secondCursor,
                    // 0, 0) and mioSlotStates[secondCursor] at 0 allow 1 when a copy of
                    // stringTable[580] is in ancestorLocations 1.
                    if (position == 0
                        && pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)
                        && pro.mioSlotStates[pro.secondCursor] == 0
                    ) {
                        for (card in 0 until 60) {
                            if (pro.ancestorNames[card] == pro.stringTable[580] && pro.ancestorLocations[card] == 1) {
                                canActivate = 1
                                break
                            }
                        }
                    }
                }
                // With no target (secondCursor exactly 60), a positive aumento(score2, 1, 0) and a
                // copy in location 1 are enough.
                if (pro.score2 < 60 && pro.secondCursor == 60 && inChain == 0 && pro.aumento(pro.score2, 1, 0) > 0) {
                    for (card in 0 until 60) {
                        if (pro.ancestorNames[card] == pro.stringTable[580] && pro.ancestorLocations[card] == 1) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // 259 and 638 split on lifePoints: at exactly 3000, 259 passes and 638 does not.
            if (code == 259 && pro.lifePoints <= 3000) {
                canActivate = 1
            }
            // 638 needs more than 3000.
            if (code == 638 && pro.lifePoints > 3000) {
                canActivate = 1
            }
            // 51: any card in location 2 on either side, main or extra, sets 1, and the tests
            // after it can clear it.
            if (code == 51) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                // Both rankings are refreshed before they are read.
                pro.rankMonsters(0, 1)
                pro.rankMonsters(1, 1)
                // balance is occupied own slots minus occupied rival slots among five. Example: 2
                // own and 2 rival give 0, which clears to 0.
                var balance = 0
                for (k in 0 until 5) {
                    if (pro.mioValues[k] < 60) {
                        balance++
                    }
                    if (pro.ca1opo[k] < 60) {
                        balance--
                    }
                }
                // A balance of zero or less clears the earlier 1.
                if (balance <= 0) {
                    canActivate = 0
                }
                // A rival top column 3 at least equal to the own top column 3 also clears it.
                if (pro.playerRanking[0][0] < 60 && pro.playerRanking[0][3] >= pro.ancestorRanking[0][3]) {
                    canActivate = 0
                }
                // Then own rows are walked in rank order. A row above the rival top with column 5
                // above 0 clears, and the first such row with column 5 equal to 0 sets 1 and
                // stops, overriding the clears before it.
                for (k in 0 until 5) {
                    if (pro.ancestorRanking[k][0] < 60) {
                        if (pro.playerRanking[0][3] < pro.ancestorRanking[k][3] && pro.ancestorRanking[k][5] > 0) {
                            canActivate = 0
                        } else if (pro.playerRanking[0][3] < pro.ancestorRanking[k][3] && pro.ancestorRanking[k][5] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // 52 follows 51 but checks only player-side location 2 and has no balance test.
            if (code == 52) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                // Refreshed before the comparisons, as in 51.
                pro.rankMonsters(0, 1)
                pro.rankMonsters(1, 1)
                if (pro.playerRanking[0][0] < 60 && pro.playerRanking[0][3] >= pro.ancestorRanking[0][3]) {
                    canActivate = 0
                }
                for (k in 0 until 5) {
                    if (pro.ancestorRanking[k][0] < 60) {
                        if (pro.playerRanking[0][3] < pro.ancestorRanking[k][3] && pro.ancestorRanking[k][5] > 0) {
                            canActivate = 0
                        } else if (pro.playerRanking[0][3] < pro.ancestorRanking[k][3] && pro.ancestorRanking[k][5] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // 56: any card with face-down flag 0 in playerLocations 2 or ancestorLocations 6, main
            // or extra, sets 1, with no later clear.
            if (code == 56) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 168 under aiMode 0: first, any card with face-down flag 0 in position 7, at player
            // location 6 or ancestor location 2, sets 1.
            if (code == 168 && pro.aiMode == 0) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 7
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 7
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Bonuses come from own ancestorSpellZone cards: stringTable[206] adds 500 and
                // [168] adds 700.
                var faceDownBonus = 0
                var faceUpBonus = 0
                // Only the first five spell zones are read.
                for (k in 0 until 5) {
                    if (pro.ancestorSpellZone[k] < 60) {
                        // A bonus goes to faceDownBonus when the card's flag is 7 and its zone
                        // flag is 1, and to faceUpBonus when the flag is 0.
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[206]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[168]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 700
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[206]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[168]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 700
                        }
                    }
                }
                // This test replaces the earlier 1 only when both cursors are valid.
                if (pro.score2 < 60 && pro.secondCursor < 60 && canActivate == 1) {
                    // position is taken raw from the target's position array, not mapped to 0 or
                    // 7.
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0)
                        pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] else 0
                    if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                        position = pro.playerPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    // Needs position 7, the target's aumento(secondCursor, 0, 1) plus faceUpBonus
                    // below the attacker's aumento(score2, 1, 0), and the target value plus both
                    // bonuses reaching it. Example: target 1500, face-up 0, face-down 700,
                    // attacker 2000: 1500 < 2000 and 2200 >= 2000, so 1.
                    canActivate = if (pro.aumento(pro.secondCursor, 0, 1) + faceUpBonus < pro.aumento(pro.score2, 1, 0)
                        && position == 7
                        && pro.aumento(pro.secondCursor, 0, 1) + faceDownBonus + faceUpBonus >= pro.aumento(pro.score2, 1, 0)
                    ) 1 else 0
                }
                // Outside phase 9, or with either cursor at 60, 168 ends at 0.
                if (pro.phase == 9) {
                    if (pro.score2 == 60) {
                        canActivate = 0
                    }
                    if (pro.secondCursor == 60) {
                        canActivate = 0
                    }
                } else {
                    canActivate = 0
                }
            }
            // aiMode 1 rules for 167 and the code group below.
            if (pro.aiMode == 1) {
                // 167: any card with face-down flag 0 at ancestor location 2 or player location 6,
                // main, extra or linked, sets 1.
                if (code == 167) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    // Linked entries count when the index is set and the linked face-down flag is
                    // 0.
                    for (k in 0 until pro.ancestorLinkedIndices.size) {
                        if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 2 && pro.ancestorLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (k in 0 until pro.playerLinkedIndices.size) {
                        if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 6 && pro.playerLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    // Then phases 0, 1, 5, 6, 7 and 11 clear it.
                    if (code == 167 && (pro.phase == 0 || pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7
                        || pro.phase == 11)
                    ) {
                        canActivate = 0
                    }
                }
                // Under aiMode 1 this group sets 1 for a card with face-down flag 0 in location 2
                // or 6 on either side, in main, extra or linked arrays.
                if (code == 206 || code == 207 || code == 364 || code == 366 || code == 459
                    || code == 168 || code == 169 || code == 170 || code == 171
                ) {
                    // Every loop below stops only itself, so all of them run.
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 2 && pro.playerFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 2 && pro.playerExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorNames.size) {
                        if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorNames.size) {
                        if (pro.ancestorLocations[card] == 6 && pro.ancestorFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraFaceDown[card] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    // Linked entries need the index set and face-down flag 0.
                    for (k in 0 until pro.ancestorLinkedIndices.size) {
                        if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6 && pro.ancestorLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (k in 0 until pro.playerLinkedIndices.size) {
                        if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2 && pro.playerLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (k in 0 until pro.ancestorLinkedIndices.size) {
                        if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 2 && pro.ancestorLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    for (k in 0 until pro.playerLinkedIndices.size) {
                        if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 6 && pro.playerLinkedFaceDown[k] == 0) {
                            canActivate = 1
                            break
                        }
                    }
                    // Only 206, 207 and 168 to 171 are then limited by phase, so 364, 366 and 459
                    // are not.
                    if (code == 206 || code == 207 || code == 168 || code == 169 || code == 170 || code == 171) {
                        if (pro.phase == 0 || pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7
                            || pro.phase == 11
                        ) {
                            canActivate = 0
                        }
                    }
                }
            }
            // 167 under aiMode 0 acts only in phase 3 or 9.
            if (code == 167 && pro.aiMode == 0 && (pro.phase == 3 || pro.phase == 9)) {
                // attackers starts at 0 for either phase.
                var attackers = 0
                if (pro.phase == 3) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                            && pro.ancestorExtraPositions[card] == 0
                        ) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                            && pro.playerExtraPositions[card] == 0
                        ) {
                            attackers++
                        }
                    }
                    pro.rankMonsters(1, 1)
                    var best: Int
                    if (pro.ancestorRanking[0][0] < 60) {
                        best = pro.ancestorRanking[0][3]
                        pro.rankMonsters(1, 2)
                        if (pro.ancestorRanking[0][4] > best) {
                            best = pro.ancestorRanking[0][4]
                        }
                    } else {
                        best = 0
                    }
                    pro.rankMonsters(0, 1)
                    // Phase 3 follows code 433's rule, but with a 200 margin instead of 400.
                    if (attackers > 1 && pro.playerRanking[0][0] < 60) {
                        val rivalBest = pro.playerRanking[0][3]
                        best -= 200
                        if (rivalBest > best) {
                            canActivate = 1
                        }
                    }
                }
                // Phase 9 counts cards in position 7 instead.
                if (pro.phase == 9) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 7) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                            && pro.ancestorExtraPositions[card] == 7
                        ) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 7) {
                            attackers++
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                            && pro.playerExtraPositions[card] == 7
                        ) {
                            attackers++
                        }
                    }
                    // Refreshed before row 0 is read.
                    pro.rankMonsters(1, 1)
                    // best is the own top column 3 only when score2 is that top card, else 0.
                    val best = if (pro.ancestorRanking[0][0] < 60 && pro.score2 == pro.ancestorRanking[0][0]) {
                        pro.ancestorRanking[0][3]
                    } else {
                        0
                    }
                    // The rival ranking is refreshed with mode 2 here.
                    pro.rankMonsters(0, 2)
                    // The rival top column 4 must be below best and at least best minus 500, and
                    // the rival top must be the card at secondCursor. Example: best 1800 accepts
                    // 1300 to 1799.
                    if (attackers > 0 && pro.playerRanking[0][0] < 60 && pro.playerRanking[0][4] < best
                        && pro.secondCursor == pro.playerRanking[0][0] && pro.playerRanking[0][0] < 60
                        && pro.playerRanking[0][4] >= best - 500
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 169 under aiMode 0 starts like 168 but looks for position 0 cards.
            if (code == 169 && pro.aiMode == 0) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Adds stringTable[167] at 200 along with [207] at 500 and [169] at 700.
                var faceDownBonus = 0
                var faceUpBonus = 0
                for (k in 0 until 5) {
                    if (pro.ancestorSpellZone[k] < 60) {
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[207]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[169]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 700
                        }
                        // 167's face-down bonus counts only in phase 3.
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[167]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                            && pro.phase == 3
                        ) {
                            faceDownBonus += 200
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[207]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[169]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 700
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[167]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 200
                        }
                    }
                }
                // Needs target position 0, the attacker's value at least the target's
                // aumento(secondCursor, 0, 0) plus faceUpBonus, and the target value plus both
                // bonuses at least the attacker's.
                if (pro.score2 < 60 && pro.secondCursor < 60 && canActivate == 1) {
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0)
                        pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] else 0
                    if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                        position = pro.playerPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    // Example: attacker 2000, target 1500, face-up 0, face-down 500: 2000 >= 1500
                    // and 2000 >= 2000, so 1.
                    canActivate = if (pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0) + faceUpBonus
                        && position == 0
                        && pro.aumento(pro.secondCursor, 0, 0) + faceDownBonus + faceUpBonus >= pro.aumento(pro.score2, 1, 0)
                    ) 1 else 0
                }
                // The own-side test with score1 and firstCursor runs after the target test and
                // overrides it.
                if (pro.score1 < 60 && pro.firstCursor < 60) {
                    // fieldSpecs picks the arrays: 0 ancestor, 1 player, 2 ancestor extra, 3
                    // player extra.
                    var position = if (pro.fieldSpecs[pro.firstCursor] == 0 && pro.mioSlotStates[pro.firstCursor] == 0)
                        pro.ancestorPositions[pro.mioValues[pro.firstCursor]] else 0
                    if (pro.fieldSpecs[pro.firstCursor] == 1 && pro.mioSlotStates[pro.firstCursor] == 0) {
                        position = pro.playerPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 2) {
                        position = pro.ancestorExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 3) {
                        position = pro.playerExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    // If the own value plus faceUpBonus is at most aumento(firstCursor, 1, 0) in
                    // position 0, the result is 1 only when adding faceDownBonus reaches it.
                    if (pro.aumento(pro.score1, 0, 0) + faceUpBonus <= pro.aumento(pro.firstCursor, 1, 0)
                        && position == 0
                    ) {
                        // Example: own 1500, face-up 0, face-down 700, other 2000 gives 2200, not
                        // below 2000, so 1.
                        canActivate = if (pro.aumento(pro.score1, 0, 0) + faceDownBonus + faceUpBonus < pro.aumento(pro.firstCursor, 1, 0)) 0 else 1
                    } else if (pro.aumento(pro.score1, 0, 0) + faceUpBonus > pro.aumento(pro.firstCursor, 1, 1)
                        || position != 7
                        || pro.aumento(pro.score1, 0, 0) + faceDownBonus + faceUpBonus <= pro.aumento(pro.firstCursor, 1, 1)
                    ) {
                        canActivate = 0
                    } else {
                        canActivate = 1
                    }
                }
                // Phase 3 needs score1 and firstCursor, phase 9 needs score2 and secondCursor, and
                // any other phase gives 0.
                if (pro.phase == 3) {
                    if (pro.score1 == 60) {
                        canActivate = 0
                    }
                    if (pro.firstCursor == 60) {
                        canActivate = 0
                    }
                } else if (pro.phase == 9) {
                    if (pro.score2 == 60) {
                        canActivate = 0
                    }
                    if (pro.secondCursor == 60) {
                        canActivate = 0
                    }
                } else {
                    canActivate = 0
                }
            }
            // 206 under aiMode 0 follows 168 with the same bonus names and the same position 7
            // test.
            if (code == 206 && pro.aiMode == 0) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 7
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 7
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Same sums as 168: stringTable[206] 500 and [168] 700.
                var faceDownBonus = 0
                var faceUpBonus = 0
                for (k in 0 until 5) {
                    if (pro.ancestorSpellZone[k] < 60) {
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[206]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[168]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 700
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[206]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[168]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 700
                        }
                    }
                }
                // Same test as 168.
                if (pro.score2 < 60 && pro.secondCursor < 60 && canActivate == 1) {
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0)
                        pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] else 0
                    if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                        position = pro.playerPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    canActivate = if (pro.aumento(pro.secondCursor, 0, 1) + faceUpBonus < pro.aumento(pro.score2, 1, 0)
                        && position == 7
                        && pro.aumento(pro.secondCursor, 0, 1) + faceDownBonus + faceUpBonus >= pro.aumento(pro.score2, 1, 0)
                    ) 1 else 0
                }
                // Only phase 9 with both cursors valid keeps a 1.
                if (pro.phase == 9) {
                    if (pro.score2 == 60) {
                        canActivate = 0
                    }
                    if (pro.secondCursor == 60) {
                        canActivate = 0
                    }
                } else {
                    canActivate = 0
                }
            }
            // 207 under aiMode 0 follows 169, including the own-side override.
            if (code == 207 && pro.aiMode == 0) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Same bonus sums as 169, with 167 counted face-down only in phase 3.
                var faceDownBonus = 0
                var faceUpBonus = 0
                for (k in 0 until 5) {
                    if (pro.ancestorSpellZone[k] < 60) {
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[207]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[169]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                        ) {
                            faceDownBonus += 700
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[167]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7 && pro.ancestorSpellZoneFlags[k] == 1
                            && pro.phase == 3
                        ) {
                            faceDownBonus += 200
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[207]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 500
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[169]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 700
                        }
                        if (pro.ancestorNames[pro.ancestorSpellZone[k]] == pro.stringTable[167]
                            && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 0
                        ) {
                            faceUpBonus += 200
                        }
                    }
                }
                // Same target test as 169.
                if (pro.score2 < 60 && pro.secondCursor < 60 && canActivate == 1) {
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0)
                        pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] else 0
                    if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                        position = pro.playerPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    canActivate = if (pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0) + faceUpBonus
                        && position == 0
                        && pro.aumento(pro.secondCursor, 0, 0) + faceDownBonus + faceUpBonus >= pro.aumento(pro.score2, 1, 0)
                    ) 1 else 0
                }
                // The own-side override works as in 169.
                if (pro.score1 < 60 && pro.firstCursor < 60) {
                    var position = if (pro.fieldSpecs[pro.firstCursor] == 0 && pro.mioSlotStates[pro.firstCursor] == 0)
                        pro.ancestorPositions[pro.mioValues[pro.firstCursor]] else 0
                    if (pro.fieldSpecs[pro.firstCursor] == 1 && pro.mioSlotStates[pro.firstCursor] == 0) {
                        position = pro.playerPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 2) {
                        position = pro.ancestorExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 3) {
                        position = pro.playerExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.aumento(pro.score1, 0, 0) + faceUpBonus <= pro.aumento(pro.firstCursor, 1, 0)
                        && position == 0
                    ) {
                        canActivate = if (pro.aumento(pro.score1, 0, 0) + faceDownBonus + faceUpBonus < pro.aumento(pro.firstCursor, 1, 0)) 0 else 1
                    } else if (pro.aumento(pro.score1, 0, 0) + faceUpBonus > pro.aumento(pro.firstCursor, 1, 1)
                        || position != 7
                        || pro.aumento(pro.score1, 0, 0) + faceDownBonus + faceUpBonus <= pro.aumento(pro.firstCursor, 1, 1)
                    ) {
                        canActivate = 0
                    } else {
                        canActivate = 1
                    }
                }
                // Phase rules as in 169.
                if (pro.phase == 3) {
                    if (pro.score1 == 60) {
                        canActivate = 0
                    }
                    if (pro.firstCursor == 60) {
                        canActivate = 0
                    }
                } else if (pro.phase == 9) {
                    if (pro.score2 == 60) {
                        canActivate = 0
                    }
                    if (pro.secondCursor == 60) {
                        canActivate = 0
                    }
                } else {
                    canActivate = 0
                }
            }
            // 170 under aiMode 0 looks only at the own slot at firstCursor.
            if (code == 170 && pro.aiMode == 0 && pro.score1 < 60 && pro.firstCursor < 60) {
                // position is mapped to 0 or 7 here.
                var position = if (pro.fieldSpecs[pro.firstCursor] == 0 && pro.mioSlotStates[pro.firstCursor] == 0
                    && pro.ancestorPositions[pro.mioValues[pro.firstCursor]] != 0
                ) 7 else 0
                if (pro.fieldSpecs[pro.firstCursor] == 2) {
                    position = if (pro.ancestorExtraPositions[pro.mioValues[pro.firstCursor]] == 0) 0 else 7
                }
                if (pro.fieldSpecs[pro.firstCursor] == 1 && pro.mioSlotStates[pro.firstCursor] == 0) {
                    position = if (pro.playerPositions[pro.mioValues[pro.firstCursor]] == 0) 0 else 7
                }
                if (pro.fieldSpecs[pro.firstCursor] == 3) {
                    position = if (pro.playerExtraPositions[pro.mioValues[pro.firstCursor]] == 0) 0 else 7
                }
                // Needs position 7 and the own aumento(score1, 0, 0) at most aumento(firstCursor,
                // 1, 1) but within 500 of it. Example: 1600 against 2000 passes (2100 > 2000);
                // 1400 does not.
                if (position == 7
                    && pro.aumento(pro.score1, 0, 0) <= pro.aumento(pro.firstCursor, 1, 1)
                    && position == 7
                    && pro.aumento(pro.score1, 0, 0) + 500 > pro.aumento(pro.firstCursor, 1, 1)
                ) {
                    canActivate = 1
                }
            }
            // 171 under aiMode 0 uses a bonus of 100 per qualifying card in location 5.
            if (code == 171 && pro.aiMode == 0) {
                var k = 0
                while (k < pro.playerNames.size
                    && (pro.playerLocations[k] != 6 || pro.playerFaceDown[k] != 0 || pro.playerPositions[k] != 0)
                ) {
                    k++
                }
                k = 0
                while (k < pro.playerExtraNames.size
                    && (pro.playerExtraLocations[k] != 6 || pro.playerExtraFaceDown[k] != 0 || pro.playerExtraPositions[k] != 0)
                ) {
                    k++
                }
                k = 0
                while (k < pro.ancestorNames.size
                    && (pro.ancestorLocations[k] != 2 || pro.ancestorFaceDown[k] != 0 || pro.ancestorPositions[k] != 0)
                ) {
                    k++
                }
                k = 0
                while (k < pro.ancestorExtraNames.size
                    && (pro.ancestorExtraLocations[k] != 2 || pro.ancestorExtraFaceDown[k] != 0 || pro.ancestorExtraPositions[k] != 0)
                ) {
                    k++
                }
                // 100 per monster in the graveyard
                var graveBonus = 0
                // Main cards 0 to 44 count only when neither 'Trampa' nor 'Magica'.
                for (card in 0 until 45) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 5
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                    ) {
                        graveBonus += 100
                    }
                }
                // Extra cards 0 to 14 all count.
                for (card in 0 until 15) {
                    if (pro.ancestorExtraNames[card] != "" && pro.ancestorExtraLocations[card] == 5) {
                        graveBonus += 100
                    }
                }
                // Seven qualifying cards give 700, the least that makes boosted 1.
                var boosted = if (graveBonus >= 700) 1 else 0
                // With a target and boosted 1, boosted stays 1 only for position 0, an attacker at
                // least the target's value, and the target value plus graveBonus at least the
                // attacker's.
                if (pro.score2 < 60 && pro.secondCursor < 60 && boosted == 1) {
                    var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0)
                        pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] else 0
                    if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                        position = pro.playerPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 3) {
                        position = pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    if (pro.classes[pro.secondCursor] == 2) {
                        position = pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]]
                    }
                    // Example: attacker 2000, target 1500, bonus 700: 2200 >= 2000, so 1.
                    boosted = if (pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)
                        && position == 0
                        && pro.aumento(pro.secondCursor, 0, 0) + graveBonus >= pro.aumento(pro.score2, 1, 0)
                    ) 1 else 0
                }
                // With score1 and firstCursor valid, the own-side test decides and boosted is
                // ignored.
                if (pro.score1 < 60 && pro.firstCursor < 60) {
                    var position = if (pro.fieldSpecs[pro.firstCursor] == 0 && pro.mioSlotStates[pro.firstCursor] == 0)
                        pro.ancestorPositions[pro.mioValues[pro.firstCursor]] else 0
                    if (pro.fieldSpecs[pro.firstCursor] == 1 && pro.mioSlotStates[pro.firstCursor] == 0) {
                        position = pro.playerPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 2) {
                        position = pro.ancestorExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    if (pro.fieldSpecs[pro.firstCursor] == 3) {
                        position = pro.playerExtraPositions[pro.mioValues[pro.firstCursor]]
                    }
                    // attack and cursor copy score1's value and firstCursor for the first
                    // comparison.
                    val attack = pro.aumento(pro.score1, 0, 0)
                    val cursor = pro.firstCursor
                    // Starts at 1 and is cleared by the tests below.
                    canActivate = 1
                    // In position 0 with the own value at most the other's, 1 stays only if adding
                    // graveBonus reaches it. Position 7 needs the value at most
                    // aumento(firstCursor, 1, 1) and the sum strictly above it. Any other case
                    // gives 0.
                    if (attack <= pro.aumento(cursor, 1, 0) && position == 0) {
                        if (pro.aumento(pro.score1, 0, 0) + graveBonus < pro.aumento(pro.firstCursor, 1, 0)) {
                            canActivate = 0
                        }
                    } else if (pro.aumento(pro.score1, 0, 0) <= pro.aumento(pro.firstCursor, 1, 1)
                        && position == 7
                        && pro.aumento(pro.score1, 0, 0) + graveBonus > pro.aumento(pro.firstCursor, 1, 1)
                    ) {
                        canActivate = 1
                    } else {
                        canActivate = 0
                    }
                } else {
                    // Without an own cursor, the target result decides.
                    canActivate = boosted
                }
                // Phase rules as in 169.
                if (pro.phase == 3) {
                    if (pro.score1 == 60) {
                        canActivate = 0
                    }
                    if (pro.firstCursor == 60) {
                        canActivate = 0
                    }
                } else if (pro.phase == 9) {
                    if (pro.score2 == 60) {
                        canActivate = 0
                    }
                    if (pro.secondCursor == 60) {
                        canActivate = 0
                    }
                } else {
                    canActivate = 0
                }
            }
            // 172 under aiMode 0 compares the attacker with the target at secondCursor.
            if (code == 172 && pro.aiMode == 0 && pro.score2 < 60 && pro.secondCursor < 60) {
                var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                    && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                ) 7 else 0
                if (pro.classes[pro.secondCursor] == 3) {
                    position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                    position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                if (pro.classes[pro.secondCursor] == 2) {
                    position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                // Position 0: the attacker from the target's value up to 700 above it. Example: a
                // target of 1500 accepts 1500 to 2200.
                if (position == 0
                    && pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)
                    && position == 0
                    && pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 0) + 700
                ) {
                    canActivate = 1
                }
                // Position 7: above aumento(secondCursor, 0, 1) by at most 700.
                if (position == 7
                    && pro.aumento(pro.score2, 1, 0) > pro.aumento(pro.secondCursor, 0, 1)
                    && position == 7
                    && pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 1) + 700
                ) {
                    canActivate = 1
                }
            }
            // Under aiMode 1, 172 needs only valid cursors.
            if (code == 172 && pro.aiMode == 1 && pro.score2 < 60 && pro.secondCursor < 60) {
                canActivate = 1
            }
            // 364, 366 and 459 under aiMode 0: any card with face-down flag 0 in position 0 at
            // player location 6 or ancestor location 2.
            if ((code == 364 || code == 366 || code == 459) && pro.aiMode == 0) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 57 needs fieldCards2[2] other than -1, outside phase 9.
            if (code == 57 && pro.phase != 9 && pro.fieldCards2[2] != -1) {
                canActivate = 1
            }
            // 620 uses fieldCards2[21].
            if (code == 620 && pro.fieldCards2[21] != -1 && pro.phase != 9) {
                canActivate = 1
            }
            // 621 uses fieldCards2[22].
            if (code == 621 && pro.fieldCards2[22] != -1 && pro.phase != 9) {
                canActivate = 1
            }
            // 525 uses fieldCards2[12].
            if (code == 525 && pro.fieldCards2[12] != -1 && pro.phase != 9) {
                canActivate = 1
            }
            // 58 and 384 need an empty rival slot, then any s triple or t returning 1.
            if ((code == 58 || code == 384) && emptyRivalSlots > 0) {
                // s runs for every triple even after a hit, since each result only sets
                // canActivate.
                if (s(2, 15, 37, pro) == 1) canActivate = 1
                if (s(14, 16, 25, pro) == 1) canActivate = 1
                if (s(18, 17, 23, pro) == 1) canActivate = 1
                if (s(21, 24, 36, pro) == 1) canActivate = 1
                if (s(28, 3, 30, pro) == 1) canActivate = 1
                if (s(66, 75, 76, pro) == 1) canActivate = 1
                if (s(85, 78, 86, pro) == 1) canActivate = 1
                if (s(101, 111, 112, pro) == 1) canActivate = 1
                if (s(106, 9, 113, pro) == 1) canActivate = 1
                if (s(124, 5, 65, pro) == 1) canActivate = 1
                if (s(138, 136, 137, pro) == 1) canActivate = 1
                if (s(218, 165, 217, pro) == 1) canActivate = 1
                if (s(222, 224, 223, pro) == 1) canActivate = 1
                if (s(229, 213, 157, pro) == 1) canActivate = 1
                if (s(242, 240, 241, pro) == 1) canActivate = 1
                if (s(281, 3, 280, pro) == 1) canActivate = 1
                if (s(307, 305, 306, pro) == 1) canActivate = 1
                if (s(309, 80, 308, pro) == 1) canActivate = 1
                if (s(368, 69, 367, pro) == 1) canActivate = 1
                if (s(381, 69, 192, pro) == 1) canActivate = 1
                if (s(397, 147, 396, pro) == 1) canActivate = 1
                if (s(422, 420, 421, pro) == 1) canActivate = 1
                if (s(424, 84, 423, pro) == 1) canActivate = 1
                if (s(426, 235, 425, pro) == 1) canActivate = 1
                if (s(432, 430, 431, pro) == 1) canActivate = 1
                if (s(455, 382, 454, pro) == 1) canActivate = 1
                if (s(458, 456, 457, pro) == 1) canActivate = 1
                if (s(480, 468, 469, pro) == 1) canActivate = 1
                if (s(481, 470, 471, pro) == 1) canActivate = 1
                // The same index twice means two ancestor hits are needed, or one hit seen from
                // two matching deck files; see s.
                if (s(486, 485, 485, pro) == 1) canActivate = 1
                // t looks for stringTable[0] three times with stringTable[499] as the deck file.
                if (t(pro) == 1) canActivate = 1
            }
            // 59: any 'Trampa' in playerLocations 3 with face-down flag 0 sets 1.
            if (code == 59) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.mostrardetalle(1, pro.playerNames[card]) == "Trampa" && pro.playerLocations[card] == 3
                        && pro.playerFaceDown[card] == 0
                    ) {
                        canActivate = 1
                        break
                    }
                }
                var k = 0
                while (k < pro.ancestorNames.size
                    && (pro.mostrardetalle(1, pro.ancestorNames[k]) != "Trampa"
                    || pro.ancestorLocations[k] != 3 || pro.ancestorFaceDown[k] != 0)
                ) {
                    k++
                }
            }
            // 60 under aiMode 1 tallies cards on both sides by location.
            if (code == 60 && pro.aiMode == 1) {
                // Some loops add once per card and others stop at the first hit.
                var ownTargets = 0
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 6) {
                        ownTargets++
                    }
                }
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 2) {
                        ownTargets++
                    }
                }
                // Linked cards at ancestor location 6 and player location 2 count for the other
                // side.
                var otherTargets = 0
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6) {
                        otherTargets++
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2) {
                        otherTargets++
                    }
                }
                // Each ancestor card in location 2 adds one.
                for (card in 0 until pro.playerNames.size) {
                    if (pro.ancestorLocations[card] == 2) {
                        ownTargets++
                    }
                }
                // A player card in location 2 adds one and stops the loop.
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.playerLocations[card] == 2) {
                        otherTargets++
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2) {
                        ownTargets++
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2) {
                        otherTargets++
                        break
                    }
                }
                for (card in 0 until pro.playerNames.size) {
                    if (pro.ancestorLocations[card] == 6) {
                        otherTargets++
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.playerLocations[card] == 6) {
                        ownTargets++
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6) {
                        otherTargets++
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6) {
                        ownTargets++
                    }
                }
                // Needs more than one own and at least one other.
                if (ownTargets > 1 && otherTargets > 0) {
                    canActivate = 1
                }
                // The same phase list as other blocks then clears it.
                if (code == 60 && (pro.phase == 0 || pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7
                    || pro.phase == 11)
                ) {
                    canActivate = 0
                }
            }
            // 94: any card in position 7 at player location 2 or ancestor location 6, main or
            // extra, sets 1.
            if (code == 94) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraPositions[card] == 7) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 720: any non-empty ancestor card in location 0 that is neither 'Magica' nor 'Trampa'
            // with integer field 0 at most 1500.
            if (code == 720) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != null && pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.mostrardato(0, pro.ancestorNames[card]) <= 1500
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 721 uses integer field 1 for the same limit.
            if (code == 721) {
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] != null && pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 0
                        && pro.mostrardato(1, pro.ancestorNames[card]) <= 1500
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa"
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 117 and 450 need an empty rival slot and a card in location 5.
            if ((code == 117 || code == 450) && emptyRivalSlots > 0) {
                // 117 also checks the player arrays; 450 checks only the ancestor arrays.
                if (code == 117) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.playerLocations[card] == 5
                            && pro.mostrardetalle(1, pro.playerNames[card]) != "Magica"
                            && pro.mostrardetalle(1, pro.playerNames[card]) != "Trampa" && pro.playerMarks[card] == 1
                            && (pro.aiMode == 1 || pro.aiMode == 0
                            && (pro.mostrardato(0, pro.playerNames[card]) >= 2000
                            || pro.mostrardato(1, pro.playerNames[card]) >= 2000))
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // Under aiMode 1 any non-'Magica', non-'Trampa' card with ancestorMarks 1
                // suffices. aiMode 0 needs integer field 0 of at least 2000, or field 1 of at
                // least 2000 for 117.
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 5
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Magica"
                        && pro.mostrardetalle(1, pro.ancestorNames[card]) != "Trampa" && pro.ancestorMarks[card] == 1
                        && (pro.aiMode == 1 || pro.aiMode == 0
                        && (pro.mostrardato(0, pro.ancestorNames[card]) >= 2000
                        || pro.mostrardato(1, pro.ancestorNames[card]) >= 2000 && code == 117))
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Extra arrays skip the marks and type tests.
                if (code == 117) {
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 5 && (pro.aiMode == 1 || pro.aiMode == 0
                            && (pro.mostrardato(0, pro.playerExtraNames[card]) >= 2000
                            || pro.mostrardato(1, pro.playerExtraNames[card]) >= 2000 && code == 117))
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // Ancestor extra cards follow the same field tests.
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 5 && (pro.aiMode == 1 || pro.aiMode == 0
                        && (pro.mostrardato(0, pro.ancestorExtraNames[card]) >= 2000
                        || pro.mostrardato(1, pro.ancestorExtraNames[card]) >= 2000 && code == 117))
                    ) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 197, 198, 202 and 489 under aiMode 0.
            if (pro.aiMode == 0 && (code == 197 || code == 198 || code == 202 || code == 489)) {
                // Occupied own slots among five.
                var ownCount = 0
                for (k in 0 until 5) {
                    if (pro.mioValues[k] < 60) {
                        ownCount++
                    }
                }
                // 197, 202 and 489 need the attacker's aumento(score2, 1, 0) of at least 1500.
                if ((code == 197 || code == 202 || code == 489) && pro.score2 < 60
                    && pro.aumento(pro.score2, 1, 0) >= 1500
                ) {
                    canActivate = 1
                }
                // 198 needs two own monsters.
                if (code == 198 && pro.score2 < 60 && ownCount >= 2) {
                    canActivate = 1
                }
            }
            // Under aiMode 1 these codes need only score2 below 60.
            if (pro.aiMode == 1 && (code == 197 || code == 198 || code == 202 || code == 489)
                && (code == 197 || code == 198 || code == 202 || code == 489) && pro.score2 < 60
            ) {
                canActivate = 1
            }
            // aiMode 1 rules for 196, 451 and 452.
            if (pro.aiMode == 1) {
                // 196 needs phase 9, a target, two spells or traps in hand and two empty rival
                // slots.
                if (code == 196) {
                    // Counts the first five ca1opo entries equal to 60.
                    var emptySlots = 0
                    for (k in 0 until 5) {
                        if (pro.ca1opo[k] == 60) {
                            emptySlots++
                        }
                    }
                    // Any card in ancestor location 2 or player location 6 counts as a target.
                    var hasTarget = 0
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 2) {
                            hasTarget = 1
                            break
                        }
                    }
                    for (card in 0 until pro.playerExtraNames.size) {
                        if (pro.ancestorExtraLocations[card] == 2) {
                            hasTarget = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorNames.size) {
                        if (pro.playerLocations[card] == 6) {
                            hasTarget = 1
                            break
                        }
                    }
                    for (card in 0 until pro.ancestorExtraNames.size) {
                        if (pro.playerExtraLocations[card] == 6) {
                            hasTarget = 1
                            break
                        }
                    }
                    // spellsInHand counts 'Magica' or 'Trampa' ancestor cards in location 0.
                    var spellsInHand = 0
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 0 && pro.ancestorNames[card] != ""
                            && (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Magica"
                            || pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa")
                        ) {
                            spellsInHand++
                        }
                        // The test sits inside the loop, so it fires once the second such card is
                        // counted.
                        if (pro.phase == 9 && hasTarget > 0 && spellsInHand > 1 && emptySlots >= 2) {
                            canActivate = 1
                        }
                    }
                    // With a target slot, 1 stays only if that slot is occupied and in state 0.
                    if (pro.score2 < 60 && pro.secondCursor < 60 && canActivate == 1) {
                        canActivate = if (pro.ca1opo[pro.secondCursor] < 60 && pro.ca1opoSlotStates[pro.secondCursor] == 0) 1 else 0
                    }
                }
                // Same as the aiMode 0 check for 451, bounded by playerNames.size.
                if (code == 451) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 5 && pro.ancestorNames[card] != ""
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Magica"
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
                // Same for 452 with 'Trampa'.
                if (code == 452) {
                    for (card in 0 until pro.playerNames.size) {
                        if (pro.ancestorLocations[card] == 5 && pro.ancestorNames[card] != ""
                            && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa"
                        ) {
                            canActivate = 1
                            break
                        }
                    }
                }
            }
            // 196 under aiMode 0 starts from the same count, then applies clears.
            if (pro.aiMode == 0 && code == 196) {
                var emptySlots = 0
                for (k in 0 until 5) {
                    if (pro.ca1opo[k] == 60) {
                        emptySlots++
                    }
                }
                var hasTarget = 0
                for (card in 0 until pro.playerNames.size) {
                    if (pro.ancestorLocations[card] == 2) {
                        hasTarget = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2) {
                        hasTarget = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.playerLocations[card] == 6) {
                        hasTarget = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6) {
                        hasTarget = 1
                        break
                    }
                }
                var spellsInHand = 0
                for (card in 0 until pro.playerNames.size) {
                    if (pro.ancestorLocations[card] == 0 && pro.ancestorNames[card] != ""
                        && (pro.mostrardetalle(1, pro.ancestorNames[card]) == "Magica"
                        || pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa")
                    ) {
                        spellsInHand++
                    }
                    if (pro.phase == 9 && hasTarget > 0 && spellsInHand > 1 && emptySlots >= 2) {
                        canActivate = 1
                    }
                }
                // A stringTable[196] card already on the chain with chainSides 0 and chainStates 0
                // clears the result.
                var inChain = 0
                for (k in 0 until pro.chainCards.size) {
                    if (pro.chainCards[k] < 60 && pro.chainSides[k] == 0 && pro.chainStates[k] == 0
                        && pro.ancestorNames[pro.chainCards[k]] == pro.stringTable[196]
                    ) {
                        inChain = 1
                    }
                }
                // No break above, so any matching chain entry counts.
                if (inChain == 1) {
                    canActivate = 0
                }
                // With valid cursors, an attacker not above both target values clears it.
                if (pro.score2 < 60 && pro.secondCursor < 60) {
                    // Example: attacker 1800 against 1800 and 1200 clears on the first test.
                    if (pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 0)) {
                        canActivate = 0
                    }
                    if (pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 1)) {
                        canActivate = 0
                    }
                    // A target slot in state 1 also clears.
                    if (pro.ca1opo[pro.secondCursor] < 60 && pro.ca1opoSlotStates[pro.secondCursor] == 1) {
                        canActivate = 0
                    }
                }
            }
            // 195, 335 and 682 under aiMode 0.
            if (pro.aiMode == 0 && (code == 195 || code == 335 || code == 682)) {
                var rivalCount = 0
                for (k in 0 until 5) {
                    if (pro.ca1opo[k] < 60) {
                        rivalCount++
                    }
                }
                // A valid target, or an empty rival side, sets 1 when score2 is valid.
                if (pro.score2 < 60 && pro.secondCursor < 60) {
                    canActivate = 1
                }
                // rivalCount 0 covers the empty side.
                if (pro.score2 < 60 && rivalCount == 0) {
                    canActivate = 1
                }
                // An attacker below aumento(secondCursor, 0, 0), or at most aumento(secondCursor,
                // 0, 1), clears. Example: 1800 against 1500 and 1800 gives 0.
                if (pro.score2 < 60 && pro.secondCursor < 60) {
                    if (pro.aumento(pro.score2, 1, 0) < pro.aumento(pro.secondCursor, 0, 0)) {
                        canActivate = 0
                    }
                    if (pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 1)) {
                        canActivate = 0
                    }
                }
                // A 195 or 335 already on the chain with chainSides 0 and chainStates 0 also
                // clears.
                var inChain = 0
                for (k in 0 until pro.chainCards.size) {
                    if (pro.chainCards[k] < 60 && pro.chainSides[k] == 0 && pro.chainStates[k] == 0
                        && (pro.ancestorNames[pro.chainCards[k]] == pro.stringTable[195]
                        || pro.ancestorNames[pro.chainCards[k]] == pro.stringTable[335])
                    ) {
                        inChain = 1
                    }
                }
                if (inChain == 1) {
                    canActivate = 0
                }
            }
            // 195 under aiMode 1: any card at ancestor location 6 or player location 2, main or
            // extra, sets 1; linked entries also need face-down flag 0.
            if (code == 195 && pro.aiMode == 1) {
                for (card in 0 until pro.ancestorLocations.size) {
                    if (pro.ancestorLocations[card] == 6) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraLocations.size) {
                    if (pro.ancestorExtraLocations[card] == 6) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraLocations.size) {
                    if (pro.playerExtraLocations[card] == 2) {
                        canActivate = 1
                        break
                    }
                }
                // Linked side of the same test.
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6 && pro.ancestorLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2 && pro.playerLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 335 under aiMode 1 is the same as 195 but needs face-down flag 0 everywhere.
            if (code == 335 && pro.aiMode == 1) {
                for (card in 0 until pro.ancestorLocations.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraLocations.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraLocations.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraFaceDown[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6 && pro.ancestorLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2 && pro.playerLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // These codes react to chain link 0 being a particular card with chainSides 1 and
            // chainStates 1.
            if (pro.chainCards[0] < 60) {
                // 180 answers stringTable[51].
                if (code == 180 && pro.playerNames[pro.chainCards[0]] == pro.stringTable[51] && pro.chainSides[0] == 1
                    && pro.chainStates[0] == 1
                ) {
                    canActivate = 1
                }
                // 181 answers [52].
                if (code == 181 && pro.playerNames[pro.chainCards[0]] == pro.stringTable[52] && pro.chainSides[0] == 1
                    && pro.chainStates[0] == 1
                ) {
                    canActivate = 1
                }
                // 182 answers [117].
                if (code == 182 && pro.playerNames[pro.chainCards[0]] == pro.stringTable[117] && pro.chainSides[0] == 1
                    && pro.chainStates[0] == 1
                ) {
                    canActivate = 1
                }
                // 610 answers [279].
                if (code == 610 && pro.playerNames[pro.chainCards[0]] == pro.stringTable[279] && pro.chainSides[0] == 1
                    && pro.chainStates[0] == 1
                ) {
                    canActivate = 1
                }
                // 611 accepts a first link named by any of seven entries.
                if (code == 611) {
                    if ((pro.playerNames[pro.chainCards[0]] == pro.stringTable[59]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[70]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[184]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[263]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[278]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[279]
                        || pro.playerNames[pro.chainCards[0]] == pro.stringTable[597]) && pro.chainSides[0] == 1
                        && pro.chainStates[0] == 1
                    ) {
                        // An ancestor 'Trampa' in location 3 then sets 1.
                        for (card in 0 until pro.ancestorNames.size) {
                            if (pro.ancestorLocations[card] == 3
                                && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa"
                            ) {
                                canActivate = 1
                            }
                            // One in location 2 also works when the link is [278] or [279].
                            if (pro.ancestorLocations[card] == 2
                                && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa"
                                && (pro.playerNames[pro.chainCards[0]] == pro.stringTable[278]
                                || pro.playerNames[pro.chainCards[0]] == pro.stringTable[279])
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                    // Second route: own [279] as link 0, with chainSides 0 and chainStates 0,
                    // answered by [610] as link 1, plus an own 'Trampa' in location 3.
                    if (pro.chainCards[0] < 60 && pro.chainStates[0] == 0 && pro.chainCards[1] < 60 && pro.chainStates[1] == 1
                        && pro.ancestorNames[pro.chainCards[0]] == pro.stringTable[279] && pro.chainSides[0] == 0
                        && pro.chainStates[0] == 0 && pro.playerNames[pro.chainCards[1]] == pro.stringTable[610]
                        && pro.chainSides[1] == 1 && pro.chainStates[1] == 1
                    ) {
                        for (card in 0 until pro.ancestorNames.size) {
                            if (pro.ancestorLocations[card] == 3
                                && pro.mostrardetalle(1, pro.ancestorNames[card]) == "Trampa"
                            ) {
                                canActivate = 1
                            }
                        }
                    }
                }
                // 615 answers [118].
                if (code == 615 && pro.playerNames[pro.chainCards[0]] == pro.stringTable[118] && pro.chainSides[0] == 1
                    && pro.chainStates[0] == 1
                ) {
                    canActivate = 1
                }
            }
            // 150 needs an ancestor card in location 1, then reads the chain from its highest
            // occupied slot.
            if (code == 150) {
                var hasMonster = 0
                for (card in 0 until pro.ancestorLocations.size) {
                    if (pro.ancestorLocations[card] == 1) {
                        hasMonster = 1
                        break
                    }
                }
                // Without such a card nothing changes.
                if (hasMonster > 0) {
                    // Scans slots 19 down to 0; the highest occupied slot whose name passes either
                    // test decides.
                    for (x in 19 downTo 0) {
                        if (pro.chainCards[x] < 60) {
                            // A 'Magica' other than 'Magica Campo' in playerNames sets 1.
                            if (pro.mostrardetalle(1, pro.playerNames[pro.chainCards[x]]) == "Magica"
                                && pro.mostrardetalle(0, pro.playerNames[pro.chainCards[x]]) != "Magica Campo"
                            ) {
                                canActivate = 1
                                break
                            }
                            // In ancestorNames it sets 1 only when aiMode and turnSide are both
                            // non-zero, else 0.
                            if (pro.mostrardetalle(1, pro.ancestorNames[pro.chainCards[x]]) == "Magica"
                                && pro.mostrardetalle(0, pro.ancestorNames[pro.chainCards[x]]) != "Magica Campo"
                            ) {
                                canActivate = if (pro.aiMode != 0 && pro.turnSide != 0) 1 else 0
                                break
                            }
                        }
                    }
                }
            }
            // 151 needs otherLifePoints above 1000 and scans for 'Trampa'.
            if (code == 151 && pro.otherLifePoints > 1000) {
                for (x in 19 downTo 0) {
                    if (pro.chainCards[x] < 60) {
                        // The playerNames test also needs chainStates 1.
                        if (pro.chainStates[x] == 1
                            && pro.mostrardetalle(1, pro.playerNames[pro.chainCards[x]]) == "Trampa"
                        ) {
                            canActivate = 1
                            break
                        }
                        // The ancestorNames test ignores chainStates.
                        if (pro.mostrardetalle(1, pro.ancestorNames[pro.chainCards[x]]) == "Trampa") {
                            canActivate = if (pro.aiMode != 0 && pro.turnSide != 0) 1 else 0
                            break
                        }
                    }
                }
            }
            // 679 is the same scan with otherLifePoints above 500.
            if (code == 679 && pro.otherLifePoints > 500) {
                for (x in 19 downTo 0) {
                    if (pro.chainCards[x] < 60) {
                        if (pro.chainStates[x] == 1
                            && pro.mostrardetalle(1, pro.playerNames[pro.chainCards[x]]) == "Trampa"
                        ) {
                            canActivate = 1
                            break
                        }
                        if (pro.mostrardetalle(1, pro.ancestorNames[pro.chainCards[x]]) == "Trampa") {
                            canActivate = if (pro.aiMode != 0 && pro.turnSide != 0) 1 else 0
                            break
                        }
                    }
                }
            }
            // 680 has no life test.
            if (code == 680) {
                for (x in 19 downTo 0) {
                    if (pro.chainCards[x] < 60) {
                        if (pro.chainStates[x] == 1
                            && pro.mostrardetalle(1, pro.playerNames[pro.chainCards[x]]) == "Trampa"
                        ) {
                            canActivate = 1
                            break
                        }
                        if (pro.mostrardetalle(1, pro.ancestorNames[pro.chainCards[x]]) == "Trampa") {
                            canActivate = if (pro.aiMode != 0 && pro.turnSide != 0) 1 else 0
                            break
                        }
                    }
                }
            }
            // 666 runs only in phase 3 or 9.
            if (code == 666 && (pro.phase == 3 || pro.phase == 9)) {
                for (x in 19 downTo 0) {
                    if (pro.chainCards[x] < 60) {
                        if (pro.chainStates[x] == 1
                            && pro.mostrardetalle(1, pro.playerNames[pro.chainCards[x]]) == "Trampa"
                        ) {
                            canActivate = 1
                            break
                        }
                        if (pro.mostrardetalle(1, pro.ancestorNames[pro.chainCards[x]]) == "Trampa") {
                            canActivate = if (pro.aiMode != 0 && pro.turnSide != 0) 1 else 0
                            break
                        }
                    }
                }
            }
            // 183, 184 and 278 under aiMode 1: any card in location 3 or 4, or in location 2 where
            // isChainable is true, on either side.
            if ((code == 183 || code == 184 || code == 278) && pro.aiMode == 1) {
                // The loop uses playerLocations' size for both sides.
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 3 || pro.playerLocations[card] == 4
                        || pro.playerLocations[card] == 2 && pro.isChainable(pro.playerNames[card])
                    ) {
                        canActivate = 1
                    }
                    if (pro.ancestorLocations[card] == 3 || pro.ancestorLocations[card] == 4
                        || pro.ancestorLocations[card] == 2 && pro.isChainable(pro.ancestorNames[card])
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 279 under aiMode 1 checks only the player side.
            if (code == 279 && pro.aiMode == 1) {
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 3 || pro.playerLocations[card] == 4
                        || pro.playerLocations[card] == 2 && pro.isChainable(pro.playerNames[card])
                    ) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 278 and 183 under aiMode 0 count cards in location 3 or 4 on each side.
            if ((code == 278 || code == 183) && pro.aiMode == 0) {
                var otherBackRow = 0
                var ownBackRow = 0
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 3 || pro.playerLocations[card] == 4) {
                        otherBackRow++
                    }
                    if (pro.ancestorLocations[card] == 3 || pro.ancestorLocations[card] == 4) {
                        ownBackRow++
                    }
                }
                // Needs two or more on the player arrays and fewer than two on the ancestor
                // arrays. Example: 3 against 1 gives 1.
                if (otherBackRow >= 2 && ownBackRow < 2) {
                    canActivate = 1
                }
            }
            // 184 under aiMode 0 counts player cards in location 3 with face-down flag 0 of
            // lasting kinds or two named entries.
            if (code == 184 && pro.aiMode == 0) {
                var lasting = 0
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 3 && pro.playerFaceDown[card] == 0 && pro.playerNames[card] != ""
                        && (pro.mostrardetalle(0, pro.playerNames[card]) == "Magica Continua"
                        || pro.mostrardetalle(0, pro.playerNames[card]) == "Magica Equipo"
                        || pro.mostrardetalle(0, pro.playerNames[card]) == "Trampa Continua"
                        || pro.playerNames[card] == pro.stringTable[100]
                        || pro.playerNames[card] == pro.stringTable[497])
                    ) {
                        lasting++
                    }
                }
                // One is enough.
                if (lasting > 0) {
                    canActivate = 1
                }
            }
            // 279 under aiMode 0 needs two or more player cards in location 3 or 4.
            if (code == 279 && pro.aiMode == 0) {
                var otherBackRow = 0
                for (card in 0 until pro.playerLocations.size) {
                    if (pro.playerLocations[card] == 3 || pro.playerLocations[card] == 4) {
                        otherBackRow++
                    }
                }
                if (otherBackRow >= 2) {
                    canActivate = 1
                }
            }
            // 70 and 263: any spell zone card on either side that is a 'Magica' with face-down
            // flag 7, or any 'Trampa'.
            if (code == 70 || code == 263) {
                for (k in 0 until 5) {
                    if (pro.playerSpellZone[k] < 60
                        && (pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Magica"
                        && pro.playerFaceDown[pro.playerSpellZone[k]] == 7
                        || pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Trampa")
                    ) {
                        canActivate = 1
                    }
                    // Ancestor spell zones use the same rule.
                    if (pro.ancestorSpellZone[k] < 60
                        && (pro.mostrardetalle(1, pro.ancestorNames[pro.ancestorSpellZone[k]]) == "Magica"
                        && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7
                        || pro.mostrardetalle(1, pro.ancestorNames[pro.ancestorSpellZone[k]]) == "Trampa")
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 105 turns the rule around: 'Trampa' with flag 7 or any 'Magica', plus any card in
            // location 4.
            if (code == 105) {
                for (k in 0 until 5) {
                    if (pro.playerSpellZone[k] < 60
                        && (pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Trampa"
                        && pro.playerFaceDown[pro.playerSpellZone[k]] == 7
                        || pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Magica")
                    ) {
                        canActivate = 1
                    }
                    if (pro.ancestorSpellZone[k] < 60
                        && (pro.mostrardetalle(1, pro.ancestorNames[pro.ancestorSpellZone[k]]) == "Trampa"
                        && pro.ancestorFaceDown[pro.ancestorSpellZone[k]] == 7
                        || pro.mostrardetalle(1, pro.ancestorNames[pro.ancestorSpellZone[k]]) == "Magica")
                    ) {
                        canActivate = 1
                    }
                }
                // Location 4 on either side sets 1.
                for (card in 0 until 60) {
                    if (pro.playerLocations[card] == 4) {
                        canActivate = 1
                    }
                    if (pro.ancestorLocations[card] == 4) {
                        canActivate = 1
                    }
                }
            }
            // 277 uses 105's rule on the player side only.
            if (code == 277) {
                for (k in 0 until 5) {
                    if (pro.playerSpellZone[k] < 60
                        && (pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Trampa"
                        && pro.playerFaceDown[pro.playerSpellZone[k]] == 7
                        || pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Magica")
                    ) {
                        canActivate = 1
                        break
                    }
                }
                // Any player card in location 4 also sets 1.
                for (card in 0 until 60) {
                    if (pro.playerLocations[card] == 4) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 107: any occupied slot on either side.
            if (code == 107) {
                for (k in 0 until 5) {
                    if (pro.mioValues[k] < 60) {
                        canActivate = 1
                    }
                    if (pro.ca1opo[k] < 60) {
                        canActivate = 1
                    }
                }
            }
            // 109, 695 and 696 run only when a paso scan ended at 0.
            if ((code == 109 || code == 695 || code == 696) && (paso0 == 0 || paso1 == 0)) {
                for (k in 0 until 5) {
                    // Own slots need fieldSpecs 0 or 1 and state 0.
                    if (pro.mioValues[k] < 60 && (pro.fieldSpecs[k] == 0 || pro.fieldSpecs[k] == 1) && pro.mioSlotStates[k] == 0) {
                        canActivate = 1
                    }
                    // Rival slots need classes 0 or 1 and state 0.
                    if (pro.ca1opo[k] < 60 && (pro.classes[k] == 0 || pro.classes[k] == 1) && pro.ca1opoSlotStates[k] == 0) {
                        canActivate = 1
                    }
                }
            }
            // 292 under aiMode 1: any position 0 card at location 2 or 6 on either side, main or
            // extra.
            if (code == 292 && pro.aiMode == 1) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                // Linked entries use face-down flag 0, not position.
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6 && pro.ancestorLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2 && pro.playerLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 2 && pro.ancestorLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 6 && pro.playerLinkedFaceDown[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                // Then the usual phase list clears it.
                if (code == 292 && (pro.phase == 0 || pro.phase == 1 || pro.phase == 5 || pro.phase == 6 || pro.phase == 7
                    || pro.phase == 11)
                ) {
                    canActivate = 0
                }
            }
            // 295 under aiMode 1: position 0 cards at player location 2 and ancestor location 6,
            // main and extra, plus linked entries at either location, with no phase clear.
            if (code == 295 && pro.aiMode == 1) {
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraPositions[card] == 0) {
                        canActivate = 1
                        break
                    }
                }
                // Linked tests use linked positions here.
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 6 && pro.ancestorLinkedPositions[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 2 && pro.playerLinkedPositions[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.ancestorLinkedIndices.size) {
                    if (pro.ancestorLinkedIndices[k] > -1 && pro.ancestorLinkedLocations[k] == 2 && pro.ancestorLinkedPositions[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
                for (k in 0 until pro.playerLinkedIndices.size) {
                    if (pro.playerLinkedIndices[k] > -1 && pro.playerLinkedLocations[k] == 6 && pro.playerLinkedPositions[k] == 0) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 295 under aiMode 0 needs a position 0 card at player location 2 or ancestor location
            // 6 with a field profile.
            if (code == 295 && pro.aiMode == 0) {
                // Integer field 0 above field 1, at least 1500, with field 1 at most 2000.
                // Example: 1800 and 1200 pass; 1400 and 1000 do not.
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 2 && pro.playerPositions[card] == 0
                        && pro.mostrardato(0, pro.playerNames[card]) > pro.mostrardato(1, pro.playerNames[card])
                        && pro.mostrardato(0, pro.playerNames[card]) >= 1500
                        && pro.mostrardato(1, pro.playerNames[card]) <= 2000
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 2 && pro.playerExtraPositions[card] == 0
                        && pro.mostrardato(0, pro.playerExtraNames[card]) > pro.mostrardato(1, pro.playerExtraNames[card])
                        && pro.mostrardato(0, pro.playerExtraNames[card]) >= 1500
                        && pro.mostrardato(1, pro.playerExtraNames[card]) <= 2000
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 6 && pro.ancestorPositions[card] == 0
                        && pro.mostrardato(0, pro.ancestorNames[card]) > pro.mostrardato(1, pro.ancestorNames[card])
                        && pro.mostrardato(0, pro.ancestorNames[card]) >= 1500
                        && pro.mostrardato(1, pro.ancestorNames[card]) <= 2000
                    ) {
                        canActivate = 1
                        break
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 6 && pro.ancestorExtraPositions[card] == 0
                        && pro.mostrardato(0, pro.ancestorExtraNames[card]) > pro.mostrardato(1, pro.ancestorExtraNames[card])
                        && pro.mostrardato(0, pro.ancestorExtraNames[card]) >= 1500
                        && pro.mostrardato(1, pro.ancestorExtraNames[card]) <= 2000
                    ) {
                        canActivate = 1
                        break
                    }
                }
            }
            // 292 under aiMode 0 compares the attacker with the target using half of the own
            // card's integer field 0.
            if (code == 292 && pro.aiMode == 0 && pro.score2 < 60 && pro.secondCursor < 60) {
                var position = if (pro.classes[pro.secondCursor] == 1 && pro.ca1opoSlotStates[pro.secondCursor] == 0
                    && pro.ancestorPositions[pro.ca1opo[pro.secondCursor]] != 0
                ) 7 else 0
                if (pro.classes[pro.secondCursor] == 3) {
                    position = if (pro.ancestorExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                if (pro.classes[pro.secondCursor] == 0 && pro.ca1opoSlotStates[pro.secondCursor] == 0) {
                    position = if (pro.playerPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                if (pro.classes[pro.secondCursor] == 2) {
                    position = if (pro.playerExtraPositions[pro.ca1opo[pro.secondCursor]] == 0) 0 else 7
                }
                // halfAttack stays 0 when no own arm matches.
                var halfAttack = 0
                // The own card is read at score2 through fieldSpecs and mioValues.
                if (pro.fieldSpecs[pro.score2] == 0 && pro.mioSlotStates[pro.score2] == 0
                    && pro.ancestorPositions[pro.mioValues[pro.score2]] == 0
                ) {
                    // Setting halfAttack also forces position to 0, replacing the target position
                    // derived above. Example: 1500 gives 750.
                    halfAttack = (pro.mostrardato(0, pro.ancestorNames[pro.mioValues[pro.score2]]) * 0.5).toInt()
                    position = 0
                }
                if (pro.fieldSpecs[pro.score2] == 2 && pro.ancestorExtraPositions[pro.mioValues[pro.score2]] == 0) {
                    halfAttack = (pro.mostrardato(0, pro.ancestorExtraNames[pro.mioValues[pro.score2]]) * 0.5).toInt()
                    position = 0
                }
                if (pro.fieldSpecs[pro.score2] == 1 && pro.mioSlotStates[pro.score2] == 0
                    && pro.playerPositions[pro.mioValues[pro.score2]] == 0
                ) {
                    halfAttack = (pro.mostrardato(0, pro.playerNames[pro.mioValues[pro.score2]]) * 0.5).toInt()
                    position = 0
                }
                if (pro.fieldSpecs[pro.score2] == 3 && pro.playerExtraPositions[pro.mioValues[pro.score2]] == 0) {
                    halfAttack = (pro.mostrardato(0, pro.playerExtraNames[pro.mioValues[pro.score2]]) * 0.5).toInt()
                    position = 0
                }
                // Position 0: attacker from the target's value up to that plus halfAttack.
                if (position == 0
                    && pro.aumento(pro.score2, 1, 0) >= pro.aumento(pro.secondCursor, 0, 0)
                    && position == 0
                    && pro.aumento(pro.score2, 1, 0) <= pro.aumento(pro.secondCursor, 0, 0) + halfAttack
                ) {
                    canActivate = 1
                }
                // Position 7: above aumento(secondCursor, 0, 1) by no more than halfAttack.
                if (position == 7
                    && pro.aumento(pro.score2, 1, 0) > pro.aumento(pro.secondCursor, 0, 1)
                    && position == 7
                    && pro.aumento(pro.score2, 1, 0) - halfAttack <= pro.aumento(pro.secondCursor, 0, 1)
                ) {
                    canActivate = 1
                }
            }
            // Replaces the earlier 372 result under aiMode 0.
            if (code == 372 && pro.aiMode == 0) {
                var machines = 0
                for (card in 0 until pro.playerNames.size) {
                    if (pro.playerLocations[card] == 6 && pro.playerFaceDown[card] == 0 && pro.playerPositions[card] == 0
                        && pro.mostrardetalle(0, pro.playerNames[card]) == "Maquina"
                    ) {
                        machines++
                    }
                }
                for (card in 0 until pro.playerExtraNames.size) {
                    if (pro.playerExtraLocations[card] == 6 && pro.playerExtraFaceDown[card] == 0
                        && pro.playerExtraPositions[card] == 0
                        && pro.mostrardetalle(0, pro.playerExtraNames[card]) == "Maquina"
                    ) {
                        machines++
                    }
                }
                for (card in 0 until pro.ancestorNames.size) {
                    if (pro.ancestorLocations[card] == 2 && pro.ancestorFaceDown[card] == 0 && pro.ancestorPositions[card] == 0
                        && pro.mostrardetalle(0, pro.ancestorNames[card]) == "Maquina"
                    ) {
                        machines++
                    }
                }
                for (card in 0 until pro.ancestorExtraNames.size) {
                    if (pro.ancestorExtraLocations[card] == 2 && pro.ancestorExtraFaceDown[card] == 0
                        && pro.ancestorExtraPositions[card] == 0
                        && pro.mostrardetalle(0, pro.ancestorExtraNames[card]) == "Maquina"
                    ) {
                        machines++
                    }
                }
                // Needs more than one qualifying 'Maquina' and phase 3.
                canActivate = if (machines > 1 && pro.phase == 3) 1 else 0
            }
            // 378 combines a field test with a blocking copy.
            if (code == 378) {
                // fieldCards2[10] above -1 and an empty rival slot set 1.
                if (pro.fieldCards2[10] > -1 && emptyRivalSlots > 0) {
                    canActivate = 1
                }
                // An own copy of stringTable[378] in location 3 with face-down flag 0 while
                // activationCount is 0 clears it.
                for (card in 0 until 60) {
                    if (pro.ancestorNames[card] == pro.stringTable[378] && pro.ancestorLocations[card] == 3
                        && pro.ancestorFaceDown[card] == 0 && pro.activationCount == 0
                    ) {
                        canActivate = 0
                        break
                    }
                }
            }
            // 373 counts a face-down-flag 0 rival card named stringTable[0], plus own monsters.
            if (code == 373) {
                // found also sets canActivate to 1, the base for the count.
                var found = 0
                for (slot in 0 until 5) {
                    if (pro.ca1opo[slot] < 60) {
                        if (pro.classes[slot] == 0 && pro.playerNames[pro.ca1opo[slot]] == pro.stringTable[0]
                            && pro.playerFaceDown[pro.ca1opo[slot]] == 0
                        ) {
                            found = 1
                            canActivate = 1
                        }
                        if (pro.classes[slot] == 1 && pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[0]
                            && pro.ancestorFaceDown[pro.ca1opo[slot]] == 0
                        ) {
                            found = 1
                            canActivate = 1
                        }
                    }
                }
                // Each occupied own slot then adds 1.
                if (found > 0) {
                    for (k in 0 until pro.playerSpellZone.size) {
                        if (pro.mioValues[k] < 60) {
                            canActivate++
                        }
                    }
                }
                // aiMode 0 needs more than 2, aiMode 1 more than 1. Example: one match plus two
                // own monsters give 3.
                if (pro.aiMode == 0) {
                    canActivate = if (canActivate > 2) 1 else 0
                }
                if (pro.aiMode == 1) {
                    canActivate = if (canActivate > 1) 1 else 0
                }
            }
            // 399 is the same with stringTable[4].
            if (code == 399) {
                var found = 0
                for (slot in 0 until 5) {
                    if (pro.ca1opo[slot] < 60) {
                        if (pro.classes[slot] == 0 && pro.playerNames[pro.ca1opo[slot]] == pro.stringTable[4]
                            && pro.playerFaceDown[pro.ca1opo[slot]] == 0
                        ) {
                            found = 1
                            canActivate = 1
                        }
                        if (pro.classes[slot] == 1 && pro.ancestorNames[pro.ca1opo[slot]] == pro.stringTable[4]
                            && pro.ancestorFaceDown[pro.ca1opo[slot]] == 0
                        ) {
                            found = 1
                            canActivate = 1
                        }
                    }
                }
                // Own monsters add to the base.
                if (found > 0) {
                    for (k in 0 until pro.playerSpellZone.size) {
                        if (pro.mioValues[k] < 60) {
                            canActivate++
                        }
                    }
                }
                // More than 1 is needed for every aiMode here.
                canActivate = if (canActivate > 1) 1 else 0
            }
            // 374 and 375 need only an empty rival slot.
            if ((code == 374 || code == 375) && emptyRivalSlots > 0) {
                canActivate = 1
            }
            // Second route for 59: a 'Trampa' in a player spell zone with face-down flag 0.
            if (code == 59) {
                for (k in 0 until 5) {
                    if (pro.playerSpellZone[k] < 60
                        && pro.mostrardetalle(1, pro.playerNames[pro.playerSpellZone[k]]) == "Trampa"
                        && pro.playerFaceDown[pro.playerSpellZone[k]] == 0
                    ) {
                        canActivate = 1
                    }
                }
            }
            // 60 for any aiMode can only set 1.
            if (code == 60) {
                pro.rankMonsters(0, 1)
                pro.rankMonsters(1, 1)
                var rivalCount = 0
                for (k in 0 until 5) {
                    if (pro.ca1opo[k] < 60) {
                        rivalCount++
                    }
                }
                var ownCount = 0
                for (k in 0 until 5) {
                    if (pro.mioValues[k] < 60) {
                        ownCount++
                    }
                }
                // More than one rival monster, at least one own, and the rival top column 3 below
                // the own top.
                if (pro.playerRanking[0][0] < 60 && rivalCount > 1 && ownCount > 0
                    && pro.playerRanking[0][3] < pro.ancestorRanking[0][3]
                ) {
                    // Phase 4 or 9.
                    if (pro.phase == 4) {
                        canActivate = 1
                    }
                    if (pro.phase == 9) {
                        canActivate = 1
                    }
                }
            }
            // 521 needs another own card in location 1 and an own monster.
            if (code == 521) {
                // others counts ancestor cards 0 to 44 in location 1.
                var others = 0
                for (card in 0 until 45) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1) {
                        others++
                    }
                }
                // Copies of stringTable[521] among them are subtracted.
                for (card in 0 until 45) {
                    if (pro.ancestorNames[card] != "" && pro.ancestorLocations[card] == 1
                        && pro.ancestorNames[card] == pro.stringTable[521]
                    ) {
                        others--
                    }
                }
                var ownCount = 0
                for (k in 0 until 5) {
                    if (pro.mioValues[k] < 60) {
                        ownCount++
                    }
                }
                // Example: two cards in location 1, one of them 521, give 1.
                if (others > 0 && ownCount > 0) {
                    canActivate = 1
                }
            }
            // 389 to 394 each look for an own face-down-flag 0 monster of one type in a slot with
            // state 0; 389 uses 'Roca'.
            if (code == 389) {
                // fieldSpecs picks the arrays: 1 player, 0 ancestor, 3 player extra, 2 ancestor
                // extra.
                for (k in pro.mioValues.indices) {
                    // Empty slots and slots in other states are skipped.
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Roca"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Roca"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Roca"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Roca"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // 390 uses 'Insecto'.
            if (code == 390) {
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Insecto"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Insecto"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Insecto"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Insecto"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // 391 uses 'Maquina'.
            if (code == 391) {
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Maquina"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Maquina"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Maquina"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Maquina"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // 392 uses 'Demonio'.
            if (code == 392) {
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Demonio"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Demonio"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Demonio"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Demonio"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // 393 uses 'Guerrero'.
            if (code == 393) {
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Guerrero"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Guerrero"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Guerrero"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Guerrero"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // 394 uses 'Lanzador de Conjuros'.
            if (code == 394) {
                for (k in pro.mioValues.indices) {
                    if (pro.mioValues[k] < 60 && pro.mioSlotStates[k] == 0) {
                        if (pro.fieldSpecs[k] == 1 && pro.playerFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerNames[pro.mioValues[k]]) == "Lanzador de Conjuros"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 0 && pro.ancestorFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorNames[pro.mioValues[k]]) == "Lanzador de Conjuros"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 3 && pro.playerExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.playerExtraNames[pro.mioValues[k]]) == "Lanzador de Conjuros"
                        ) {
                            canActivate = 1
                        }
                        if (pro.fieldSpecs[k] == 2 && pro.ancestorExtraFaceDown[pro.mioValues[k]] == 0
                            && pro.mostrardetalle(0, pro.ancestorExtraNames[pro.mioValues[k]]) == "Lanzador de Conjuros"
                        ) {
                            canActivate = 1
                        }
                    }
                }
            }
            // The value left by the last block that assigned, or 0 when none did.
            return canActivate
        }




        // 1 when an active deck file equals stringTable[first] and the active ancestors
        // hold both stringTable[second] and stringTable[third], else 0.
        @JvmStatic
        fun s(first: Int, second: Int, third: Int, pro: BrivoLor): Int {
            // size is the last index, so 0..size walks every midDeckNames position; with an empty
            // midDeckNames the range is empty and s returns 0.
            val size = pro.midDeckNames.size - 1
            // Both flags survive across deck entries, so a second matching deck file reruns the
            // scan and can set the other flag from the same ancestor.
            var popo01 = 0
            var popof11 = 0
            // Only deck entries with popof 0 and a non-empty name equal to stringTable[first]
            // start the inner scan.
            for (i in 0..size) {
                // The loop uses midDeckNames.size as the bound for popof and deckFiles, so those
                // arrays must be at least that long. Empty deck entries never match.
                if ((pro.popof[i].toInt() == 0) && (pro.deckFiles[i] != "") && (pro.deckFiles[i] == pro.stringTable[first])) {
                    // The bound is the last ancestorNames index.
                    val ancestorSize = pro.ancestorNames.size - 1
                    for (j in 0..ancestorSize) {
                        // Only popo values 1 and 2 count as active. The inner loop indexes popo by
                        // ancestorNames, so popo must be at least as long.
                        if ((pro.popo[j].toInt() == 2) || (pro.popo[j].toInt() == 1)) {
                            // Each ancestor can set only one flag. If stringTable[second] equals
                            // stringTable[third], two matching ancestors are needed: the first
                            // sets popo01 and the second sets popof11.
                            if ((pro.ancestorNames[j] == pro.stringTable[second]) && (popo01.toInt() == 0)) {
                                popo01 = 1
                            } else if ((pro.ancestorNames[j] == pro.stringTable[third]) && (popof11.toInt() == 0)) {
                                popof11 = 1
                            }
                        }
                    }
                }
            }

            // Example: a matching deck file plus ancestors named stringTable[second] and
            // stringTable[third], both with popo 1 or 2, give 1.
            return if (popo01 > 0 && popof11 > 0) 1 else 0
        }

        /**
         * Returns 1 when deck files with popof 0 equal to stringTable[499] and ancestors with popo
         * 1 or 2 named stringTable[0] fill all three flags. The matches add across deck entries,
         * so one deck file with three ancestors, or three deck files with one ancestor, both give
         * 1.
         */
        @JvmStatic
        fun t(pro: BrivoLor): Int {
            // Same bound as s.
            val size = pro.midDeckNames.size - 1
            var popo02 = 0
            var popo12 = 0
            var popof12 = 0
            // Each matching deck file reruns the ancestor scan.
            for (i in 0..size) {
                // The deck file must have popof 0 and equal stringTable[499].
                if ((pro.popof[i].toInt() == 0) && (pro.deckFiles[i] != "") && (pro.deckFiles[i] == pro.stringTable[499])) {
                    val ancestorSize = pro.ancestorNames.size - 1
                    for (j in 0..ancestorSize) {
                        if ((pro.popo[j].toInt() == 2) || (pro.popo[j].toInt() == 1)) {
                            // All three tests compare against stringTable[0], so matching
                            // ancestors fill popo02, popo12 and popof12 in turn. Three matches are
                            // needed to return 1.
                            if ((pro.ancestorNames[j] == pro.stringTable[0]) && (popo02.toInt() == 0)) {
                                popo02 = 1
                            } else if ((pro.ancestorNames[j] == pro.stringTable[0]) && (popo12.toInt() == 0)) {
                                popo12 = 1
                            } else if ((pro.ancestorNames[j] == pro.stringTable[0]) && (popof12.toInt() == 0)) {
                                popof12 = 1
                            }
                        }
                    }
                }
            }

            // All three flags are needed.
            return if (popo02 > 0 && popo12 > 0 && popof12 > 0) 1 else 0
        }

    }
}
