package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import ovh.karewan.knhttp.interfaces.a_2

// Duel rule checks: returning monsters, card effect conditions and rotated bitmap caching.
class DuelConditionChecker : a_2 {

    /**
     * Must be set before any method runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

    // Takes the card at cardIndex back for the given side and frees the slots that still point at it.
    fun processMonsterAction(cardIndex: Int, side: Int, effectId: Int) {
        // 60 is the empty marker, so such indices are ignored. Negative indices are not filtered
        // and throw on the array reads.
        if (cardIndex < 60) {
            if (side == 0) {
                if (duel.cardLimit == 0) {
                    if ((duel.popo[cardIndex] == 2) || (duel.popo[cardIndex] == 6)) {
                        if ((duel.slotsL4 < 60) && (duel.slotsM4 < 60)) {
                            // Scans the 20 chain links and stops at the first one that resolves
                            // the attack, so damage is applied once at most.
                            for (index in 0..19) {
                                // Face 1 compares the target's playerNames entry; face 0 at the
                                // next condition compares ancestorNames. cardCodes must equal the
                                // same face value.
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 1) && (duel.fieldSpecs[duel.slotsM4] == 1) && (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    println("devolverMounstuo f2 - 1")
                                    val sourceStat = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                    val targetStat = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                    // The stronger attacker only clears its attack flag and
                                    // inflicts nothing. When fieldCards[11] is not -1, neither
                                    // this branch nor the next one runs, so the check at the
                                    // second condition and later chain links continues.
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        println("devolverMounstuo f2 - 2")
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        println("devolverMounstuo f2 - 3")
                                        val targetValue = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                        // Equals sourceValue minus targetValue, so it is negative
                                        // only when the target is stronger. With source 1500 and
                                        // target 2000 it is -500: counterM4 drops by 500 and the
                                        // action below carries 500.
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                // Pauses the calling thread 100 ms after launchTask
                                                // and before the slot reset and send. An
                                                // interruption is swallowed and the steps still run.
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {
                                            }
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.messenger.sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 0) && (duel.fieldSpecs[duel.slotsM4] == 0) && (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                    val targetStat = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {
                                            }
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.messenger.sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                            }
                        }
                        // Runs whether or not a chain link matched: the card goes back with its
                        // counters reset.
                        duel.launchCellUpdate(cardIndex, 0)
                        duel.popo[cardIndex] = 1
                        duel.cardCounters[cardIndex] = 0
                        duel.slotCounts[cardIndex] = 7
                        // Takes the first negative, empty entry among the 60. If none is free, the
                        // card is placed nowhere, yet its state above is already changed.
                        for (index in 0..59) {
                            if (duel.handopo[index] < 0) {
                                duel.handopo[index] = cardIndex
                                duel.deckCards[index] = 1
                                break
                            }
                        }
                        duel.sendRequest(1, "en", androidx.privacysandbox.ads.adservices.java.internal.a_2.e(cardIndex, "cpp", duel.popo[cardIndex], "0", "70"))
                        // Only the five field slots are scanned. Writing 60 marks a slot as empty,
                        // since card indices are below 60. The else-if frees at most one array per
                        // slot.
                        for (index in 0..4) {
                            if ((duel.ca1opo[index] == cardIndex) && (duel.classes[index] == 1)) {
                                duel.effectValues[index] = 1
                                duel.ca1opo[index] = 60
                                duel.esmonstrap2Ids[index] = 0
                                duel.messenger.sendAction(13, cardIndex, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            } else if ((duel.mioValues[index] == cardIndex) && (duel.fieldSpecs[index] == 0)) {
                                duel.effectIds2[index] = 1
                                duel.mioValues[index] = 60
                                duel.esmonstrapIds[index] = 0
                                duel.messenger.sendAction(13, cardIndex, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                        }
                    }
                }
            }
            // Mirrors side 0 with ppla, pplaCounters, playerFlags and hand, and frees field slots
            // in the opposite order.
            if (side == 1) {
                if (duel.cardLimit == 0) {
                    // Stays 1 unless the card is the chained target of the current attack
                    var allowed = 1
                    if ((duel.slotsL4 < 60) && (duel.slotsM4 < 60) && (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId]) && (cardIndex == duel.mioValues[duel.slotsM4])) {
                        for (index in 0..19) {
                            if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 1)) {
                                allowed = 0
                                break
                            }
                        }
                    }
                    if (duel.ppla[cardIndex] == 2 || duel.ppla[cardIndex] == 6 && allowed == 1) {
                        if ((duel.slotsL4 < 60) && (duel.slotsM4 < 60)) {
                            for (index in 0..19) {
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 1) && (duel.fieldSpecs[duel.slotsM4] == 1) && (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                    val targetStat = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {}
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.messenger.sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 0) && (duel.fieldSpecs[duel.slotsM4] == 0) && (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                    val targetStat = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.duelController.cardValue(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.duelController.cardValue(duel.slotsL4, 0, 0)
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {
                                            }
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.messenger.sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                            }
                        }
                        duel.launchCellUpdate(cardIndex, 1)
                        duel.ppla[cardIndex] = 1
                        duel.pplaCounters[cardIndex] = 0
                        duel.playerFlags[cardIndex] = 7
                        for (index in 0..59) {
                            if (duel.hand[index] < 0) {
                                duel.hand[index] = cardIndex
                                duel.handCards[index] = 1
                                break
                            }
                        }
                        duel.sendRequest(1, "en", androidx.privacysandbox.ads.adservices.java.internal.a_2.e(cardIndex, "cpp", duel.ppla[cardIndex], "1", "70"))
                        for (index in 0..4) {
                            if ((duel.mioValues[index] == cardIndex) && (duel.fieldSpecs[index] == 1)) {
                                duel.effectIds2[index] = 1
                                duel.mioValues[index] = 60
                                duel.esmonstrapIds[index] = 0
                                duel.messenger.sendAction(13, cardIndex, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            } else if ((duel.ca1opo[index] == cardIndex) && (duel.classes[index] == 0)) {
                                duel.effectValues[index] = 1
                                duel.ca1opo[index] = 60
                                duel.esmonstrap2Ids[index] = 0
                                duel.messenger.sendAction(13, cardIndex, 1, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 1 when any of the five ca2mio slots holds a card (< 60) whose polyArray value is
     * exactly 2; otherwise -1.
     */
    fun canUseEffect491(effectId: Int): Int {
        var result = -1
        if (effectId == 491) {
            for (index in 0..4) {
                if ((duel.ca2mio[index] < 60) && (duel.polyArray[index] == 2)) {
                    result = 1
                }
            }
        }
        return result
    }

    // Looks at the chain from its last link downwards; the first link that is not skipped decides the result.
    fun checkEffect666(effectId: Int): Int {
        if (effectId == 666) {
            if ((duel.phase == 3) || (duel.phase == 9)) {
                for (index in 19 downTo 0) {
                    if (duel.cadena[index] < 60) {
                        // A link whose ancestor attribute is "Trampa" decides 1 at once. Otherwise
                        // "Magica" links, and links whose player attribute is not "Trampa", are
                        // skipped.
                        if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[index]]) != "Trampa") {
                            if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[index]]) == "Magica") {
                                continue
                            }
                            if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[index]]) != "Trampa") {
                                duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[index]])
                                continue
                            }
                            // A single link at index 0 with nothing after it never satisfies the
                            // effect.
                            if (index == 0 && duel.cadena[1] == 60) {
                                return -1
                            }
                            // With exactly two links, a decision reached at index 1 also gives -1.
                            if (index == 1 && duel.cadena[0] < 60 && duel.cadena[2] == 60) {
                                duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[0]])
                                return -1
                            }
                        }
                        return 1
                    }
                }
            }
        }
        return -1
    }

    // Builds the sub id once as a sum of 21 random values and saves it.
    fun generateSubId() {
        // A cardCost of 0 means no sub id exists yet. saveGame(0) persists the new value so it is
        // generated only once.
        if (duel.cardCost == 0) {
            var total = 0
            for (index in 0..20) {
                // Each term lies in 1..45,000,000, so 21 of them sum to between 21 and
                // 945,000,000. This stays below Int.MAX_VALUE and is never 0, so a later call
                // takes the else branch.
                val rand = (Math.random() * 4.5E07).toInt()
                total = total + (rand + 1)
            }
            duel.cardCost = total
            duel.saveGame(0)
            println("duel!!.subid generado: " + duel + "!!.subid")
        } else {
            println("duel!!.subid es: " + duel + "!!.subid")
        }
    }

    /**
     * Same scan as effect 491, but polyArray must be 4 or more.
     */
    fun checkEffect492(effectId: Int): Int {
        var result = -1
        if (effectId == 492) {
            for (index in 0..4) {
                if ((duel.ca2mio[index] < 60) && (duel.polyArray[index] >= 4)) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * Counts "Tierra" cards with state 5 among the 60 player cards and the 15 mid-deck entries.
     * Null and empty names are skipped.
     */
    fun checkEarthEffect669(effectId: Int): Int {
        var earthCount = 0
        if (effectId == 669) {
            var found = -1
            for (index in 0..59) {
                if (duel.playerNames[index] != null && duel.playerNames[index] != "") {
                    if (duel.ppla[index] == 5 && duel.duelFragment6.lookupCardAttribute(
                            1,
                            duel.playerNames[index]
                        ) == "Tierra"
                    ) {
                        earthCount++
                    }
                }
            }
            for (index in 0..14) {
                if (duel.midDeckNames[index] != null && duel.midDeckNames[index] != "") {
                    if (duel.playerLaneFlags[index] == 5 && duel.duelFragment6.lookupCardAttribute(
                            1,
                            duel.midDeckNames[index]
                        ) == "Tierra"
                    ) {
                        earthCount++
                    }
                }
            }
            for (index in 0..59) {
                if (duel.playerNames[index] != null && duel.playerNames[index] != "") {
                    // The effect card itself must be among the player cards with state 1.
                    if (duel.ppla[index] == 1 && duel.playerNames[index] == duel.stringTable[effectId]) {
                        found = 1
                    }
                }
            }
            // Needs phase 8 or 10 and at least one earth card; any other case gives -1.
            if (found == 1 && ((duel.phase == 8) || (duel.phase == 10))) {
                if (earthCount > 0) {
                    return 1
                }
            }
        }
        return -1
    }

    // Decodes, scales and rotates a drawable, keeping the result in the image store under its size and rotation.
    fun loadRotatedBitmap(resId: Int, width: Int, height: Int, rotation: Int, tag: String): Bitmap {
        // seenCards only holds keys whose image the store has confirmed. The key combines resId,
        // width, height and rotation, so each size and angle is cached separately.
        if (!duel.seenCards.contains(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())) {
            val options = BitmapFactory.Options().apply {
                // The first pass reads only the bounds so inSampleSize can be chosen before the
                // full decode.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(duel.resources, resId, options)
            options.inSampleSize = calculateInSampleSize(options, width, height)
            // Must be reset, or decodeResource returns no bitmap.
            options.inJustDecodeBounds = false

            // A failed decode returns a 1x1 placeholder and caches nothing.
            val bitmap = BitmapFactory.decodeResource(duel.resources, resId, options)
                ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

            val scaledBitmap = scaleBitmap(bitmap, width.toFloat(), height.toFloat())

            // Zero and negative rotations both keep the scaled image unrotated.
            return if (rotation > 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, false)
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.d_2.p(resId, width, height, "_", "x")), rotatedBitmap)

                // The key is recorded only after the store reports the image present. A failed
                // save leaves it out, so the next call rebuilds it.
                if (duel.imageStore.hasImage(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString()) == true) {
                    duel.seenCards.add(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
                }

                rotatedBitmap
            } else {
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.d_2.p(resId, width, height, "_", "x")), scaledBitmap)

                if (duel.imageStore.hasImage(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString()) == true) {
                    duel.seenCards.add(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
                }

                scaledBitmap
            }
        } else {
            // If a recorded key cannot be loaded, the image is rebuilt and saved again; the key
            // stays in seenCards.
            val cachedBitmap = duel.imageStore.loadImage(androidx.sqlite.db.d_2.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
            if (cachedBitmap != null) {
                return cachedBitmap
            }

            val scaledBitmap = scaleBitmap(androidx.sqlite.db.d_2.e(resId, duel), width.toFloat(), height.toFloat())

            return if (rotation > 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, false)
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.d_2.p(resId, width, height, "_", "x")), rotatedBitmap)
                rotatedBitmap
            } else {
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.d_2.p(resId, width, height, "_", "x")), scaledBitmap)
                scaledBitmap
            }
        }
    }

    /**
     * Same scan, but polyArray must exceed 5, so 6 or more.
     */
    fun checkEffect493(effectId: Int): Int {
        var result = -1
        if (effectId == 493) {
            for (index in 0..4) {
                if ((duel.ca2mio[index] < 60) && (duel.polyArray[index] > 5)) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * Same rule as effect 669, counting "Fuego" cards.
     */
    fun checkFireEffect670(effectId: Int): Int {
        var fireCount = 0
        if (effectId == 670) {
            var found = -1
            for (index in 0..59) {
                if (duel.playerNames[index] != null && duel.playerNames[index] != "") {
                    if (duel.ppla[index] == 5 && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[index]) == "Fuego") {
                        fireCount++
                    }
                }
            }
            for (index in 0..14) {
                if (duel.midDeckNames[index] != null && duel.midDeckNames[index] != "") {
                    if (duel.playerLaneFlags[index] == 5 && duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[index]) == "Fuego") {
                        fireCount++
                    }
                }
            }
            for (index in 0..59) {
                if (duel.playerNames[index] != null && duel.playerNames[index] != "") {
                    if (duel.ppla[index] == 1 && duel.playerNames[index] == duel.stringTable[effectId]) {
                        found = 1
                    }
                }
            }
            if (found == 1 && ((duel.phase == 8) || (duel.phase == 10))) {
                if (fireCount > 0) {
                    return 1
                }
            }
        }
        return -1
    }

    /**
     * A field monster named stringTable[490] is a candidate unless a ca2mio card already linked to
     * it is this effect. Face 0 monsters also need some linked ca2mio card to qualify.
     */
    fun checkEffect494(effectId: Int): Int {
        var result = -1
        if (effectId == 494) {
            var hasCandidate = 0
            val candidates = IntArray(5)
            for (index in 0..4) {
                if (duel.mioValues[index] < 60) {
                    if ((duel.fieldSpecs[index] == 1) && (duel.playerNames[duel.mioValues[index]] == duel.stringTable[490])) {
                        candidates[index] = 1
                        for (slot in 0..4) {
                            if ((duel.ca2mio[slot] < 60) && (duel.eligibleSlots[slot] == duel.mioValues[index]) && (duel.playerNames[duel.ca2mio[slot]] == duel.stringTable[effectId])) {
                                candidates[index] = -1
                            }
                        }
                    }
                    if ((duel.fieldSpecs[index] == 0) && (duel.ancestorNames[duel.mioValues[index]] == duel.stringTable[490])) {
                        for (slot in 0..4) {
                            if ((duel.ca2mio[slot] < 60) && (duel.eligibleSlots[slot] == duel.mioValues[index])) {
                                // A later matching slot overwrites an earlier verdict, so the last
                                // linked card decides.
                                candidates[index] = 1
                                if (duel.playerNames[duel.ca2mio[slot]] == duel.stringTable[effectId]) {
                                    candidates[index] = -1
                                }
                            }
                        }
                    }
                }
            }
            for (index in 0..4) {
                if (candidates[index] == 1) {
                    hasCandidate = 1
                }
            }
            // Besides a candidate, at least one empty ca2mio slot (== 60) is required.
            for (index in 0..4) {
                if ((duel.ca2mio[index] == 60) && (hasCandidate == 1)) {
                    result = 1
                }
            }
        }
        return result
    }
}
