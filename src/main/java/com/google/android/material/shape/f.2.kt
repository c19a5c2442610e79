package com.google.android.material.shape

import androidx.lifecycle.i1

import com.brivolor.maallasia.BrivoLor

// This file is an excerpt of class f. It holds the computer-side routine that chooses
// and applies card placements and effect activations on the duel board.
// Members used here and declared in other parts of the class:
//   fun r(cardId: Int, pro: BrivoLor): Int
class f :
  androidx.core.view.u_2,
  i1,
  androidx.preference.e_2,
  androidx.profileinstaller.c_2,
  androidx.sqlite.db.i_2,
  ovh.karewan.knhttp.interfaces.a_2,
  com.google.android.datatransport.runtime.dagger.internal.b,
  com.google.android.datatransport.runtime.time.a_2,
  com.google.android.gms.ads.mediation.customevent.b,
  com.google.android.gms.ads.mediation.customevent.d_2,
  com.google.android.gms.dynamite.b,
  com.google.android.gms.common.api.internal.f {

  companion object {
    @JvmField
    var b: f? = null

    @JvmStatic
    fun k(difficulty: Int, pro: BrivoLor) {
      var frostOnField = false
      // Any card already on the chain blocks field-spell activation and every play from hand
      // below.
      for (c in pro.cadena.indices) if (pro.cadena[c] < 60) { frostOnField = true; break }
      // A chain card counts if either playerNames or ancestorNames at its index names a counter
      // trap; -1 means none. The field-spell pass, the set-spell pass and the trap passes, except
      // the counter-trap pass, require -1.
      var counterTrapIdx = -1
      for (i in pro.cadena.indices) {
        if (pro.cadena[i] < 60) {
          if (pro.duelFragment6.cardAttribute(0, pro.playerNames[pro.cadena[i]]) == "Trampa Contra Efecto") {
            counterTrapIdx = i; break
          }
          if (pro.duelFragment6.cardAttribute(0, pro.ancestorNames[pro.cadena[i]]) == "Trampa Contra Efecto") {
            counterTrapIdx = i; break
          }
        }
      }
      // Counted once and never updated after a placement. That holds because frostOnField allows
      // at most one placement per call.
      var freeZones = 0
      for (i in pro.ca2opo.indices) if (pro.ca2opo[i] == 60) freeZones++
      // Set once a card has been put on the chain
      var activated = false

      // Field spell activation
      for (i in 0 until 60) {
        if (pro.popo[i] == 1 && pro.ancestorNames[i] != "" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Campo" && pro.playerRank == 0 && pro.wins == 0 && !frostOnField && counterTrapIdx == -1 && (pro.trapCounts == 2 || pro.trapCounts == 4) && pro.countMatchingCards(702) == 0) {
          // This runs before popo[i] becomes 4, so computeResult(j, 0) reaches only a card that
          // already had state 4, not the new one.
          for (j in pro.ppla.indices) {
            if (pro.ppla[j] == 4 && pro.damageTotal == 0) pro.computeResult(j, 1)
            if (pro.popo[j] == 4) pro.computeResult(j, 0)
          }
          pro.popo[i] = 4
          // With bufferB 0 the field spell goes straight onto the chain. cadena[0] can be written
          // directly because !frostOnField proved the chain empty. Otherwise the spell waits set
          // with slotCounts 7.
          if (pro.bufferB == 0) {
            pro.slotCounts[i] = 0; pro.cardCounters[i] = 0; pro.setChainActive(1)
            pro.cadena[0] = i; pro.cardCodes[0] = 0; pro.cardCopies[0] = 0
          } else {
            pro.levelTrackerHolder = -1; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
          }
          activated = true
          break
        }
      }
      for (i in 0 until 60) {
        // Activates a set field spell, and only when cardNameList is 1. There is no !activated
        // test, so a spell set by the pass above can be chained here in the same call.
        if (pro.popo[i] == 4 && pro.slotCounts[i] == 7 && pro.ancestorNames[i] != "" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Campo" && pro.cardNameList == 1 && pro.playerRank == 0 && pro.wins == 0 && !frostOnField && counterTrapIdx == -1 && (pro.trapCounts == 2 || pro.trapCounts == 4) && pro.countMatchingCards(702) == 0) {
          pro.slotCounts[i] = 0; pro.setChainActive(1)
          pro.cadena[0] = i; pro.cardCodes[0] = 0; pro.cardCopies[0] = 0
          activated = true
          break
        }
      }

      // Activate set spells
      if (pro.trapCounts == 2 || pro.trapCounts == 4) {
        for (i in 0 until 60) {
          if (pro.popo[i] == 3 && pro.slotCounts[i] == 7 && pro.pendingCount2 == 0 && pro.playerRank == 0 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Campo" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && counterTrapIdx == -1 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && !activated) {
            for (j in 0 until 5) {
              // slotsC[j] must be 1. Cards set during this call get 0 or -1, so they cannot pass
              // this test in the same call.
              if (pro.ca2opo[j] == i && pro.slotsC[j] == 1) {
                pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
                // The first empty chain slot among the 20 takes the card. If none is empty,
                // activated stays false.
                for (k in 0 until 20) {
                  if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break }
                }
                break
              }
            }
          }
        }
      }

      // Play spells and set traps from hand
      if (pro.trapCounts == 2 || pro.trapCounts == 4) {
        for (i in 0 until 60) {
          // Rechecked for each card, so a card chained by an earlier pass, or the one just played,
          // stops any further hand play in this call.
          if (pro.cadena.any { it < 60 }) frostOnField = true
          if (pro.popo[i] == 1 && pro.pendingCount2 == 0 && pro.score == 0 && pro.playerRank == 0 && pro.wins == 0 && (pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" || pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa")) {
            // Difficulty 1: this branch takes normal spells (not quick-play, equip or field) whose
            // names match these stringTable entries.
            if (difficulty == 1 && (pro.ancestorNames[i] == pro.stringTable[51] || pro.ancestorNames[i] == pro.stringTable[52] || pro.ancestorNames[i] == pro.stringTable[56] || pro.ancestorNames[i] == pro.stringTable[58] || pro.ancestorNames[i] == pro.stringTable[118] || pro.ancestorNames[i] == pro.stringTable[183] || pro.ancestorNames[i] == pro.stringTable[255] || pro.ancestorNames[i] == pro.stringTable[256] || pro.ancestorNames[i] == pro.stringTable[278] || pro.ancestorNames[i] == pro.stringTable[279] || pro.ancestorNames[i] == pro.stringTable[373] || pro.ancestorNames[i] == pro.stringTable[377] || pro.ancestorNames[i] == pro.stringTable[399]) && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // Uses the first empty zone of five. With bufferB 0 the spell is activated and
              // chained; otherwise it is set with slotsC -1.
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i; pro.popo[i] = 3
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
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  // Blocks every remaining hand play in this call, so at most one card leaves the
                  // hand.
                  frostOnField = true; break
                }
              }
            }
            // Same as above for difficulty 2, with its own list of names.
            if (difficulty == 2 && (pro.ancestorNames[i] == pro.stringTable[295] || pro.ancestorNames[i] == pro.stringTable[100] || pro.ancestorNames[i] == pro.stringTable[117] || pro.ancestorNames[i] == pro.stringTable[408]) && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  frostOnField = true; break
                }
              }
            }
            // Difficulty 3 plays only equip spells from hand, because the fallback branch below
            // excludes difficulty 3.
            if (difficulty == 3 && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Equipo" && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  frostOnField = true; break
                }
              }
            }
            else if (difficulty != 3 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Magica" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Juego Rapido" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Equipo" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) != "Magica Campo" && pro.countMatchingCards(702) == 0 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && freeZones > 0 && !frostOnField) {
              // Fallback for difficulties other than 3: any normal spell that is not quick-play,
              // equip or field.
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  if (pro.bufferB == 0) { pro.popo[i] = 3; pro.slotCounts[i] = 0; pro.cardCounters[i] = 0 }
                  else { pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0; pro.slotsC[j] = -1 }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
                  var queued = pro.slotCounts[i] != 0
                  if (pro.slotCounts[i] == 0) { for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; queued = true; break } } }
                  if (queued) activated = true
                  frostOnField = true; break
                }
              }
            }
            // Traps and quick-play spells from hand are always set with slotCounts 7 and never
            // chained here. This branch skips the difficulty, r and countMatchingCards tests.
            if ((pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" || pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && freeZones > 0 && !frostOnField) {
              for (j in 0 until 5) {
                if (pro.ca2opo[j] == 60) {
                  pro.ca2opo[j] = i
                  // Traps get slotsC 0, and so do quick-play spells when bufferB is 0; a
                  // quick-play spell set with any other bufferB gets -1. Neither value is 1, so a
                  // trap set here cannot activate in this call.
                  if ((pro.bufferB == 0 && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido") || pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa") {
                    pro.slotsC[j] = 0; pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
                  } else {
                    pro.slotsC[j] = -1; pro.popo[i] = 3; pro.slotCounts[i] = 7; pro.cardCounters[i] = 0
                  }
                  for (b in 0 until 60) if (pro.handopo[b] > -1 && i == pro.handopo[b]) { pro.handopo[b] = -1; pro.deckCards[b] = 1; break }
                  for (b in 1 until 60) for (a in 0 until 58) if (pro.handopo[a] < 0 && pro.handopo[a + 1] > -1) { val tmp = pro.handopo[a]; pro.handopo[a] = pro.handopo[a + 1]; pro.handopo[a + 1] = tmp }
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
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" && pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Trampa Contra Efecto" && pro.countMatchingCards(701) == 0 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && pro.slotsC[j] == 1) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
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
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" || pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" && (pro.ancestorNames[i] == pro.stringTable[170] || pro.ancestorNames[i] == pro.stringTable[172] || pro.ancestorNames[i] == pro.stringTable[195] || pro.ancestorNames[i] == pro.stringTable[196] || pro.ancestorNames[i] == pro.stringTable[197] || pro.ancestorNames[i] == pro.stringTable[198] || pro.ancestorNames[i] == pro.stringTable[335] || pro.ancestorNames[i] == pro.stringTable[398] || pro.ancestorNames[i] == pro.stringTable[450]) && pro.countMatchingCards(701) == 0) || (pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && (pro.ancestorNames[i] == pro.stringTable[292] || pro.ancestorNames[i] == pro.stringTable[372]) && pro.countMatchingCards(702) == 0))) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }

      for (i in 0 until 60) {
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" || pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" && (pro.ancestorNames[i] == pro.stringTable[206] || pro.ancestorNames[i] == pro.stringTable[207] || pro.ancestorNames[i] == pro.stringTable[434]) && pro.countMatchingCards(701) == 0) || (pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && (pro.ancestorNames[i] == pro.stringTable[167] || pro.ancestorNames[i] == pro.stringTable[168] || pro.ancestorNames[i] == pro.stringTable[169] || pro.ancestorNames[i] == pro.stringTable[433]) && pro.countMatchingCards(702) == 0))) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }

      for (i in 0 until 60) {
        if (pro.popo[i] == 3 && pro.pendingCount2 == 0 && pro.playerRank == 0 && (pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" || pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido") && counterTrapIdx == -1 && r(pro.duelFragment6.cardIndex(pro.ancestorNames[i]), pro) == 1 && !activated) {
          for (j in 0 until 5) {
            if (pro.ca2opo[j] == i && pro.slotCounts[i] == 7 && ((pro.slotsC[j] == 1 && pro.duelFragment6.cardAttribute(1, pro.ancestorNames[i]) == "Trampa" && pro.countMatchingCards(701) == 0) || (pro.duelFragment6.cardAttribute(0, pro.ancestorNames[i]) == "Magica Juego Rapido" && pro.countMatchingCards(702) == 0))) {
              pro.slotCounts[i] = 0; pro.cardCounters[i] = 0
              for (k in 0 until 20) { if (pro.cadena[k] == 60) { pro.setChainActive(1); pro.cadena[k] = i; pro.cardCopies[k] = 0; pro.cardCodes[k] = 0; activated = true; break } }
              break
            }
          }
        }
      }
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
            if (pro.ca2opo[i] < 60) {
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[206] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 500
                if (pro.ancestorNames[pro.ca2opo[i]] == pro.stringTable[168] && pro.slotCounts[pro.ca2opo[i]] == 7 && pro.slotsC[i] == 1) resActive += 700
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
        var acted = false
        // checkTrapsAndEffects can run several times. The checks for 168, 167 and 433 ignore
        // acted. 206 runs only if 168 did not. 169 runs only if neither 168 nor 167 ran. 207 runs
        // only if none of 168, 167 or 169 ran. 434 runs only if none of 168, 167, 169 or 433 ran.
        // 206 and 207 never set acted.
        if (resInactive > 0 && resActive > 0) {
            if (r(168, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            if (r(206, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
            if (r(167, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            if (r(169, pro) == 1 && acted == false) { pro.checkTrapsAndEffects(); acted = true }
            if (r(207, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
            if (r(433, pro) == 1) { pro.checkTrapsAndEffects(); acted = true }
            if (r(434, pro) == 1 && acted == false) { pro.checkTrapsAndEffects() }
        }
      }

      // With trapCounts 3 no field-spell, set-spell or hand play happens, since those need 2 or 4;
      // the trap and quick-play passes may still have run.
      if (pro.trapCounts == 3) {
        pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0)
        pro.setOpponentMode(0); pro.clearTouch(); pro.setChainActive(0)
        return
      }

      if (activated && pro.effectNames == 0 && pro.trapCounts != 3) {
        pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0); pro.setOpponentMode(0)
        pro.clearTouch(); pro.setChainActive(0)
        return
      }
      pro.setActionState(0); pro.setMode(0); pro.setTurnOwner(0); pro.setOpponentMode(0)
      pro.clearTouch(); pro.setChainActive(0)
    }
  }
}
