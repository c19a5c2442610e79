package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

/**
 * The bitmap loaders every screen draws with, and the card-name lookup, on duelFragment6.
 * DuelConditionChecker extends it with the card-condition checks.
 */
open class CardBitmapLoader() {

    constructor(duel: BrivoLor) : this() {
        this.duel = duel
    }

    /**
     * 0 is returned both for a real match at position 0 and for a null, empty or unknown string,
     * so a 0 result does not prove a match. When entries repeat, the first equal entry wins.
     */
    fun indexOfName(str: String?): Int {
        if (str == null || str == "") {
            return 0
        }
        for (i in 0 until duel.stringTable.size) {
            if (str == duel.stringTable[i]) {
                return i // Found it!
            }
        }
        return 0 // Returns 0 if the string is not in the table.
    }

    fun lookupCardAttribute(code: Int, str: String): String {
        var S = 0
        var A = ""

        for (B9 in 0..<duel.stringTable.size) {
            if (str == duel.stringTable[B9]) {
                // Any code other than 0, 1 or 2 returns an empty string, as does a string not
                // found in the table.
                when (code) {
                    0 -> {
                        A = duel.totipos[B9]
                    }

                    1 -> {
                        A = duel.toatributos[B9]
                    }

                    2 -> {
                        A = duel.toeEffects[B9]
                    }
                }
                S = B9
                break
            }
        }

        // These overrides run after the table read and replace it for codes 0 and 1 when busy2 is
        // 1. Code 2 always keeps the toeEffects value. Example: the string at 707 with busy2 1 and
        // code 1 returns "Agua" whatever toatributos[707] holds.
        if (S == 650) {
            if (duel.busy2 == 1) {
                if (code == 0) {
                    A = "Reptil"
                }

                if (code == 1) {
                    A = "Tierra"
                }
            }
        }

        if (S == 707) {
            if (duel.busy2 == 1) {
                if (code == 0) {
                    A = "Agua"
                }

                if (code == 1) {
                    A = "Agua"
                }
            }
        }

        if (S == 708) {
            if (duel.busy2 == 1) {
                if (code == 0) {
                    A = "Maquina"
                }

                if (code == 1) {
                    A = "Tierra"
                }
            }
        }

        return A
    }

    /**
     * Returns the table stat for the first entry whose name equals cardName, so a duplicate name
     * later in the table is never read. An unknown name, or a statType outside 0 to 2, gives 0.
     */
    fun getCardStat(statType: Int, cardName: String): Int {
        var totalA = 0
        // Index of the card in the name table, 0 when the name is not found
        var cardIndex = 0

        for (i in duel.stringTable.indices) {
            if (cardName == duel.stringTable[i]) {
                cardIndex = i
                totalA = when {
                    statType == 0 -> duel.toataques[i]
                    statType == 1 -> duel.todefensas[i]
                    statType == 2 -> duel.toniveles[i]
                    else -> 0
                }
                break
            }
        }

        // Some cards use fixed stats while busy2 is 1
        totalA = when {
            // While busy2 is 1 these fixed values replace the table ones. For example, card 707
            // with statType 1 returns 3000 whatever todefensas holds.
            cardIndex == 650 && duel.busy2 == 1 ->
                when {
                    statType == 0 -> 1600
                    statType == 1 -> 1800
                    statType == 2 -> 4
                    else -> totalA
                }

            cardIndex == 707 && duel.busy2 == 1 ->
                when {
                    statType == 0 -> 0
                    statType == 1 -> 3000
                    statType == 2 -> 10
                    else -> totalA
                }

            cardIndex == 708 && duel.busy2 == 1 ->
                when {
                    statType == 0 -> 0
                    statType == 1 -> 2000
                    statType == 2 -> 4
                    else -> totalA
                }

            else -> totalA
        }

        return totalA
    }

    /** Card text of the named card: 0 type, 1 attribute, 2 effect text (the names the callers use for lookupCardAttribute). */
    fun cardAttribute(code: Int, name: String): String = lookupCardAttribute(code, name)

    fun cardField(code: Int, name: String): String = lookupCardAttribute(code, name)

    fun cardType(code: Int, name: String): String = lookupCardAttribute(code, name)

    /** A background picture loaded at the given size (BrivoLorActionLambda's name of loadRotatedBitmap). */
    fun setBackground(resId: Int, width: Int, height: Int, rotation: Int, tag: String): Bitmap =
        loadRotatedBitmap(resId, width, height, rotation, tag)

    /** Set to 1 by CartelSpawnLambda when the deck editor's list is loaded again. */
    @JvmField var TasksLoading = 0

    fun getCardField(code: Int, name: String): String = lookupCardAttribute(code, name)

    fun getCardInfo(code: Int, name: String): String = lookupCardAttribute(code, name)

    fun cardLabel(code: Int, name: String): String = lookupCardAttribute(code, name)

    /** Stat of the named card: 0 attack, 1 defence, 2 level (the names the callers use for getCardStat). */
    fun cardStat(statType: Int, name: String): Int = getCardStat(statType, name)

    fun cardBonus(statType: Int, name: String): Int = getCardStat(statType, name)

    /** The card number of a card name (the drawable index of cardResources); 0 when unknown. */
    fun getCardId(name: String): Int = indexOfName(name)

    fun cardIndex(name: String): Int = indexOfName(name)

    /** The category (totipos2: "Normal", "Efecto", "Fusion", ...) of the named card. */
    fun getCardCategory(name: String): String = duel.totipos2[indexOfName(name)]

    /**
     * The token tables: opponentNames (token names), positions2 (types), totkatributos (attributes),
     * totkataques, totkdefensas, totkniveles. Tokens are looked up by name as cards are.
     * Stat 0 attack, 1 defence, 2 level; 0 for an unknown name or stat.
     */
    fun getCardAttribute(kind: Int, name: String): Int {
        for (i in duel.opponentNames.indices) {
            if (name == duel.opponentNames[i]) {
                return when (kind) {
                    0 -> duel.totkataques[i]
                    1 -> duel.totkdefensas[i]
                    2 -> duel.totkniveles[i]
                    else -> 0
                }
            }
        }
        return 0
    }

    /** Token text: 0 type, 1 attribute; "" for an unknown name or kind. */
    fun getCardStringAttribute(kind: Int, name: String): String {
        for (i in duel.opponentNames.indices) {
            if (name == duel.opponentNames[i]) {
                return when (kind) {
                    0 -> duel.positions2[i]
                    1 -> duel.totkatributos[i]
                    else -> ""
                }
            }
        }
        return ""
    }

    fun tokenAttribute(kind: Int, name: String): String = getCardStringAttribute(kind, name)

    fun cardValueB(kind: Int, name: String): String = getCardStringAttribute(kind, name)

    fun tokenBonus(kind: Int, name: String): Int = getCardAttribute(kind, name)

    /**
     * After a server request failed (its error is shown by the caller) the screen is drawn again
     * from the game's state: CardStats' refresh, the request handlers' finishRequest.
     */
    fun refresh() = duel.refreshScreen()

    fun finishRequest() = refresh()

    /** The index of a token name in the token tables (the drawable index of resourceTokens); 0 when unknown. */
    fun tokenIndex(name: String?): Int {
        if (name == null || name == "") return 0
        for (i in duel.opponentNames.indices) {
            if (name == duel.opponentNames[i]) return i
        }
        return 0
    }

    /**
     * Must be assigned before any check is called; every method reads it, and reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var duel: BrivoLor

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

    // Decodes, scales and rotates a drawable, keeping the result in the image store under its size and rotation.
    fun loadRotatedBitmap(resId: Int, width: Int, height: Int, rotation: Int, tag: String): Bitmap {
        // seenCards only holds keys whose image the store has confirmed. The key combines resId,
        // width, height and rotation, so each size and angle is cached separately.
        if (!duel.seenCards.contains(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())) {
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
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x")), rotatedBitmap)

                // The key is recorded only after the store reports the image present. A failed
                // save leaves it out, so the next call rebuilds it.
                if (duel.imageStore.hasImage(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString()) == true) {
                    duel.seenCards.add(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
                }

                rotatedBitmap
            } else {
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x")), scaledBitmap)

                if (duel.imageStore.hasImage(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString()) == true) {
                    duel.seenCards.add(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
                }

                scaledBitmap
            }
        } else {
            // If a recorded key cannot be loaded, the image is rebuilt and saved again; the key
            // stays in seenCards.
            val cachedBitmap = duel.imageStore.loadImage(androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x").append("_rot").append(rotation).append(".webp").toString())
            if (cachedBitmap != null) {
                return cachedBitmap
            }

            val scaledBitmap = scaleBitmap(androidx.sqlite.db.GameHelpers.e(resId, duel), width.toFloat(), height.toFloat())

            return if (rotation > 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, false)
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x")), rotatedBitmap)
                rotatedBitmap
            } else {
                duel.imageStore.saveImage(StringHelper.appendAndBuild(rotation, "_rot", ".webp", androidx.sqlite.db.GameHelpers.p(resId, width, height, "_", "x")), scaledBitmap)
                scaledBitmap
            }
        }
    }

    companion object {
        fun scaleBitmap(bitmap: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
            val m = Matrix()

            val b = bitmap.width
            val h = bitmap.height

            m.reset()
            // The scale factors divide by the bitmap's own size, so the output is about
            // targetWidth x targetHeight. Example: a 200 x 100 bitmap with targets 50 and 50
            // scales by 0.25 and 0.5.
            m.postScale(targetWidth / b, targetHeight / h)

            // The false flag turns off filtering, so pixels are sampled without smoothing.
            return Bitmap.createBitmap(bitmap, 0, 0, b, h, m, false)
        }

        // Largest power of two that keeps both halved sides at or above the requested size
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // outHeight and outWidth must already be filled, usually by a decode with
            // inJustDecodeBounds. If both are 0, the result is 1. Example: 4000 x 3000 with a
            // request of 1000 x 1000 halves to 2000 x 1500 and passes once, then 1000 x 750 fails,
            // so the result is 2.
            val (height: Int, width: Int) = options.outHeight to options.outWidth
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                while (halfHeight / inSampleSize >= reqHeight &&
                    halfWidth / inSampleSize >= reqWidth
                ) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }
    }
}
