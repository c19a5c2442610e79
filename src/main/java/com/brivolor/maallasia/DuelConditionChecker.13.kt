package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import ovh.karewan.knhttp.interfaces.a_2

// Loads and caches rotated card bitmaps, checks duel conditions for card effects and fills
// the name and lineup selection lists for the current duel state.
class DuelConditionChecker(@JvmField var duel: BrivoLor) : a_2 {

    /**
     * The key has the form "<resId>_<w>x<h>_rot<r>.webp", for example
     * "<resId>_120x180_rot90.webp". It is added to seenCards only after hasFile confirms the save.
     * If a save fails, the next call decodes and saves again instead of loading a file that does
     * not exist.
     */
    fun loadCachedCardBitmap(resIndex: Int, reqW: Int, reqH: Int, rotation: Int): Bitmap {
        val resId = duel.cardResources[resIndex]
        val key = "${resId}_${reqW}x${reqH}_rot${rotation}.webp"
        if (!duel.seenCards.contains(key)) {
            // The first decode only reads the image size, so inSampleSize can be chosen without
            // allocating the full-size bitmap.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(duel.resources, resId, options)
            options.inSampleSize = calculateInSampleSize(options, reqW, reqH)
            // This must be reset before the second decode. While it is true, decodeResource
            // returns null and the method would always fall back to the 1x1 placeholder.
            options.inJustDecodeBounds = false
            // A failed decode returns a 1x1 RGB_565 placeholder. Nothing is saved or recorded, so
            // the same request is retried on the next call.
            val raw = BitmapFactory.decodeResource(duel.resources, resId, options) ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            val scaled = scaleBitmap(raw, reqW.toFloat(), reqH.toFloat())
            // Only positive angles are rotated. Zero or negative angles keep the scaled image, but
            // the angle is still part of the file name.
            return if (rotation > 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                // A 90 or 270 degree rotation swaps the dimensions. A 120x180 request is saved and
                // returned as 180x120.
                val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, false)
                duel.playerView.saveBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp", rotated)
                if (duel.playerView.hasFile("${resId}_${reqW}x${reqH}_rot$rotation.webp") == true) duel.seenCards.add("${resId}_${reqW}x${reqH}_rot$rotation.webp")
                rotated
            } else {
                duel.playerView.saveBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp", scaled)
                if (duel.playerView.hasFile("${resId}_${reqW}x${reqH}_rot$rotation.webp") == true) duel.seenCards.add("${resId}_${reqW}x${reqH}_rot$rotation.webp")
                scaled
            }
        }
        // Reached only when an earlier call confirmed the file, so this reads the saved, already
        // scaled and rotated image.
        return duel.playerView.loadBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp")
    }

    fun resolveEffectValue(targetType: Int): Int {
        // Only these two ids produce a total score. Every other id returns -1.
        if ((targetType == 459) || (targetType == 529)) return computeTotalScore()
        return -1
    }

    /**
     * This is the same pipeline as loadCachedCardBitmap, but the resource id comes from
     * resourceTokens. The file name does not say which table it came from. An equal id and size
     * from either table shares one cache entry.
     */
    fun loadCardBitmap(resIndex: Int, reqW: Int, reqH: Int, rotation: Int): Bitmap {
        val resId = duel.resourceTokens[resIndex]
        val key = "${resId}_${reqW}x${reqH}_rot$rotation.webp"
        if (!duel.seenCards.contains(key)) {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(duel.resources, resId, options)
            options.inSampleSize = calculateInSampleSize(options, reqW, reqH)
            options.inJustDecodeBounds = false
            val raw = BitmapFactory.decodeResource(duel.resources, resId, options) ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            val scaled = scaleBitmap(raw, reqW.toFloat(), reqH.toFloat())
            return if (rotation > 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, false)
                duel.playerView.saveBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp", rotated)
                if (duel.playerView.hasFile("${resId}_${reqW}x${reqH}_rot$rotation.webp") == true) duel.seenCards.add("${resId}_${reqW}x${reqH}_rot$rotation.webp")
                rotated
            } else {
                duel.playerView.saveBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp", scaled)
                if (duel.playerView.hasFile("${resId}_${reqW}x${reqH}_rot$rotation.webp") == true) duel.seenCards.add("${resId}_${reqW}x${reqH}_rot$rotation.webp")
                scaled
            }
        }
        return duel.playerView.loadBitmap("${resId}_${reqW}x${reqH}_rot$rotation.webp")
    }

    fun canActivateSpecialCard(cardId: Int): Int {
        var allowed = -1
        if (cardId == 485) {
            for (i in 0..59) {
                // Empty or null names are skipped before the comparison, so an empty slot never
                // matches cardNamesById[485].
                if (duel.playerNames[i] != null && duel.playerNames[i] != "" && duel.ppla[i] == 0 && duel.playerNames[i] == duel.cardNamesById[485]) {
                    // A match counts only in phase 8 or 10. Any other phase, or any other cardId,
                    // returns -1.
                    if (duel.phase == 8 || duel.phase == 10) {
                        allowed = 1
                    }
                }
            }
        }
        return allowed
    }

    fun canActivateEffect(effectId: Int): Int {
        var allowed = -1
        if (effectId == 657) {
            // Only the first five slots are checked. One slot with effectCounts 1 and ca1opo below
            // 60 is enough to return 1.
            for (l1 in 0..4) {
                if (duel.effectCounts[l1] == 1) {
                    if (duel.ca1opo[l1] < 60) allowed = 1
                }
            }
        }
        return allowed
    }

    /**
     * left picks the source and filter. right picks the target list: 1 fills nameList, 0 fills
     * lineups, and 2 fills both. b1 and b2 count separately, so each list is packed from index 0
     * with no gaps.
     */
    fun fillSelectionLists(left: Int, right: Int, filterType: String) {
        // limpiar listas
        for (i1 in 0 until duel.nameList.size) {
            // lineups is cleared using nameList's size, so it must be at least as long. colMarks
            // and clothes are not cleared. Their entries past the new b1 or b2 keep earlier
            // values.
            duel.nameList[i1] = ""
            duel.lineups[i1] = ""
        }

        var b1 = 0
        var b2 = 0

        if (left == 0) {
            if (right == 1 || right == 2) {
                for (i1 in duel.cemente.indices) {
                    // Slot values of 60 or more are skipped and produce no entry.
                    if (duel.cemente[i1] < 60) {
                        if (duel.cardEntries[i1] == 1) {
                            duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                            // colMarks records which table the name came from: 1 for playerNames
                            // and 3 for midDeckNames. clothes follows the same rule for lineups.
                            duel.colMarks[b1] = 1
                            b1++
                        }
                        // When counterL2 is 604, type 3 entries are left out of this list. Left 10
                        // applies the same rule.
                        if (duel.cardEntries[i1] == 3 && duel.counterL2 != 604) {
                            duel.nameList[b1] = duel.midDeckNames[duel.cemente[i1]]
                            duel.colMarks[b1] = 3
                            b1++
                        }
                    }
                }
            }
            if (right == 0 || right == 2) {
                for (i1 in duel.cemente2.indices) {
                    if (duel.cemente2[i1] < 60) {
                        if (duel.sortedIndexes[i1] == 0) {
                            duel.lineups[b2] = duel.ancestorNames[duel.cemente2[i1]]
                            duel.clothes[b2] = 1
                            b2++
                        }
                        if (duel.sortedIndexes[i1] == 2) {
                                 duel.lineups[b2] = duel.deckFiles[duel.cemente2[i1]]
                            duel.clothes[b2] = 3
                            b2++
                        }
                    }
                }
            }
        }

        if (left == 1) {
            if (right == 1 || right == 2) {
                for (i1 in duel.cemente.indices) {
                    if (duel.cemente[i1] < 60) {
                        // && binds tighter than ||. Entries of type 3 pass without the
                        // Magica/Trampa and playerZoneList checks. The inner ifs then route each
                        // type to its own list.
                        if (duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Trampa" && duel.playerZoneList[duel.cemente[i1]] == 1 || duel.cardEntries[i1] == 3) {
                            if (duel.cardEntries[i1] == 1) {
                                duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                                duel.colMarks[b1] = 1
                                b1++
                            }
                            if (duel.cardEntries[i1] == 3) {
                                duel.nameList[b1] = duel.midDeckNames[duel.cemente[i1]]
                                duel.colMarks[b1] = 3
                                b1++
                            }
                        }
                    }
                }
            }
            if (right == 0 || right == 2) {
                for (i1 in duel.cemente2.indices) {
                    if (duel.cemente2[i1] < 60) {
                        // Same precedence as the nameList side. Entries with sortedIndexes 2 pass
                        // without the Magica/Trampa and graveyardMonsters checks.
                        if (duel.sortedIndexes[i1] == 0 && duel.duelFragment6.cardField(1, duel.ancestorNames[duel.cemente2[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.ancestorNames[duel.cemente2[i1]]) != "Trampa" && duel.graveyardMonsters[duel.cemente2[i1]] == 1 || duel.sortedIndexes[i1] == 2) {
                            if (duel.sortedIndexes[i1] == 0) {
                                duel.lineups[b2] = duel.ancestorNames[duel.cemente2[i1]]
                                duel.clothes[b2] = 1
                                b2++
                            }
                            if (duel.sortedIndexes[i1] == 2) {
                                duel.lineups[b2] = duel.deckFiles[duel.cemente2[i1]]
                                duel.clothes[b2] = 3
                                b2++
                            }
                        }
                    }
                }
            }
        }

        // left == 2 → cartas “Normal” (nameList)
        if (left == 2 && right == 1) {
            for (i1 in duel.cemente.indices) {
                if (duel.cemente[i1] < 60) {
                    if (duel.getCardCategory(duel.playerNames[duel.cemente[i1]]) == "Normal" && duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Trampa" && duel.cardEntries[i1] == 1) {
                        duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                }
            }
        }

        if (left == 4) {
            if (right == 1 || right == 2) {
                for (i1 in duel.outOfPlay.indices) {
                    if (duel.outOfPlay[i1] < 60) {
                        if (duel.outOfPlayTypes[i1] == 1) {
                            duel.nameList[b1] = duel.playerNames[duel.outOfPlay[i1]]
                            duel.colMarks[b1] = 1
                            b1++
                        }
                        if (duel.outOfPlayTypes[i1] == 3) {
                            duel.nameList[b1] = duel.midDeckNames[duel.outOfPlay[i1]]
                            duel.colMarks[b1] = 3
                            b1++
                        }
                    }
                }
            }
            if (right == 0 || right == 2) {
                for (i1 in duel.benchIds.indices) {
                    if (duel.benchIds[i1] < 60) {
                            if (duel.buffer[i1] == 0) {
                            duel.lineups[b2] = duel.ancestorNames[duel.benchIds[i1]]
                            duel.clothes[b2] = 1
                            b2++
                        }
                        if (duel.buffer[i1] == 2) {
                            duel.lineups[b2] = duel.deckFiles[duel.benchIds[i1]]
                            duel.clothes[b2] = 3
                            b2++
                        }
                    }
                }
            }
        }

        if (left == 5) {
            if (right == 1 || right == 2) {
                for (i1 in duel.outOfPlay.indices) {
                    if (duel.outOfPlay[i1] < 60) {
                        // Type 3 entries pass through the || without the Magica/Trampa check.
                        if (duel.outOfPlayTypes[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.outOfPlay[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[duel.outOfPlay[i1]]) != "Trampa" || duel.outOfPlayTypes[i1] == 3) {
                            if (duel.outOfPlayTypes[i1] == 1) {
                                duel.nameList[b1] = duel.playerNames[duel.outOfPlay[i1]]
                                duel.colMarks[b1] = 1
                                b1++
                            }
                            if (duel.outOfPlayTypes[i1] == 3) {
                                duel.nameList[b1] = duel.midDeckNames[duel.outOfPlay[i1]]
                                duel.colMarks[b1] = 3
                                b1++
                            }
                        }
                    }
                }
            }
            if (right == 0 || right == 2) {
                for (i1 in duel.benchIds.indices) {
                    if (duel.benchIds[i1] < 60) {
                        // buffer value 2 passes through the || without the Magica/Trampa check.
                        if (duel.buffer[i1] == 0 && duel.duelFragment6.cardField(1, duel.ancestorNames[duel.benchIds[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.ancestorNames[duel.benchIds[i1]]) != "Trampa" || duel.buffer[i1] == 2) {
                            if (duel.buffer[i1] == 0) {
                                duel.lineups[b2] = duel.ancestorNames[duel.benchIds[i1]]
                                duel.clothes[b2] = 1
                                b2++
                            }
                            if (duel.buffer[i1] == 2) {
                                duel.lineups[b2] = duel.deckFiles[duel.benchIds[i1]]
                                    duel.clothes[b2] = 3
                                b2++
                            }
                        }
                    }
                }
            }
        }

        if (left == 6 && right == 1) {
            for (i1 in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[i1] == 0 && duel.midDeckNames[i1] != "") {
                    duel.nameList[b1] = duel.midDeckNames[i1]
                    duel.colMarks[b1] = 3
                    b1++
                }
            }
        }

        if (left == 7 && right == 1) {
            for (i1 in duel.ppla.indices) {
                if (duel.ppla[i1] == 0 && duel.playerNames[i1] != "") {
                    if ((duel.duelFragment6.cardField(1, duel.playerNames[i1]) == "Magica" || duel.duelFragment6.cardField(1, duel.playerNames[i1]) == "Trampa") && duel.counterL2 == 196) {
                        duel.nameList[b1] = duel.playerNames[i1]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                    // The three counterL2 values are distinct, so each card is added at most once.
                    // 720 tests cardStat(0), 721 tests cardStat(1), and both limits include 1500.
                    if (duel.duelFragment6.cardStat(0, duel.playerNames[i1]) <= 1500 && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Trampa" && duel.counterL2 == 720) {
                        duel.nameList[b1] = duel.playerNames[i1]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                    if (duel.duelFragment6.cardStat(1, duel.playerNames[i1]) <= 1500 && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Trampa" && duel.counterL2 == 721) {
                        duel.nameList[b1] = duel.playerNames[i1]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                }
            }
        }

        // left == 3 → cartas mágicas
        if (left == 3 && (right == 1 || right == 2)) {
            for (i1 in duel.cemente.indices) {
                if (duel.cemente[i1] < 60) {
                    if (duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) == "Magica" && duel.cardEntries[i1] == 1) {
                        duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                }
            }
        }

        // left == 8 → cartas trampa
        if (left == 8 && (right == 1 || right == 2)) {
            for (i1 in duel.cemente.indices) {
                if (duel.cemente[i1] < 60) {
                    if (duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) == "Trampa" && duel.cardEntries[i1] == 1) {
                        duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                }
            }
        }

        // left == 9 → cartas que no son Magica ni Trampa
        if (left == 9 && right == 1) {
            for (i1 in duel.ppla.indices) {
                if (duel.ppla[i1] == 0 && duel.playerNames[i1] != "" && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[i1]) != "Trampa") {
                    duel.nameList[b1] = duel.playerNames[i1]
                    duel.colMarks[b1] = 1
                    b1++
                }
            }
        }

        // left == 10 → filtrar por categoría
        if (left == 10 && right == 1) {
            for (i1 in duel.cemente.indices) {
                if (duel.cemente[i1] < 60) {
                   // This matches cardField(1, ...) exactly against filterType, so any card whose
                   // field differs from it is left out.
                   if (duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) == filterType) {
                        duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                        duel.colMarks[b1] = 1
                        b1++
                   }
                   if (duel.cardEntries[i1] == 3 && duel.counterL2 != 604 && duel.duelFragment6.cardField(1, duel.midDeckNames[duel.cemente[i1]]) == filterType) {
                       duel.nameList[b1] = duel.midDeckNames[duel.cemente[i1]]
                       duel.colMarks[b1] = 3
                        b1++
                   }
                }
            }
        }

        // reset de índices y contadores
        duel.selectedIndex = 0
        // These are defaults for every call. The blocks below override them by left/right.
        // Combinations with no block, such as left 5 or 10, or left 3 or 8 with right 2, leave
        // countLimit2 at its previous value.
        duel.cardGroupIds = 0
        duel.attackLabels = 2

        if ((left == 0 || left == 1 || left == 2) && (right == 1 || right == 2)) {
            duel.countLimit2 = 0
            duel.cardGroupIds = 0
        }
        if ((left == 0 || left == 1) && right == 0) {
            duel.countLimit2 = 0
            // cardGroupIds 1 goes with the lineups-only case (right 0). Every nameList case sets
            // 0.
            duel.cardGroupIds = 1
        }
        if (left == 7 && right == 1) {
            duel.countLimit2 = 7
            duel.cardGroupIds = 0
        }
        if (left == 4 && (right == 1 || right == 2)) {
            duel.countLimit2 = 4
            duel.cardGroupIds = 0
        }
        if (left == 4 && right == 0) {
            duel.countLimit2 = 4
            duel.cardGroupIds = 1
        }
        if (left == 6 && right == 1) {
            duel.countLimit2 = 6
            duel.cardGroupIds = 0
        }
        if (left == 3 && right == 1) {
            duel.countLimit2 = 3
            duel.cardGroupIds = 0
        }
        if (left == 8 && right == 1) {
            duel.countLimit2 = 8
            duel.cardGroupIds = 0
        }
        if (left == 9 && right == 1) {
            duel.countLimit2 = 9
            duel.cardGroupIds = 0
        }
    }

    fun checkConditionalEffect(cardId: Int): Int {
        if (cardId == 488) {
            // || short-circuits. hasPlayableTrapOrSpell runs only when hasPlayableMonster does not
            // return 1.
            if (hasPlayableMonster() == 1 || hasPlayableTrapOrSpell() == 1) return 1
        }
        return -1
    }

    fun checkThresholdEffect(cardId: Int): Int {
        var allowed = -1
        // 658: si threshold > 200 y countersX4==1 -> allowed=1 ; si threshold > 1000 y countersX4==2 -> allowed=1
        if (cardId == 658) {
            val threshold = duel.threshold
            // Both comparisons are strict. A threshold of 200 with countersX4 1 gives -1, and 201
            // gives 1. With countersX4 2, 1000 gives -1 and 1001 gives 1.
            if (threshold > 200 && duel.countersX4 == 1) allowed = 1
            if (threshold > 1000 && duel.countersX4 == 2) allowed = 1
        }
        return allowed
    }
}
