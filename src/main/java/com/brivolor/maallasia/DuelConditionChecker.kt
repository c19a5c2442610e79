package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.view.WindowInsets
import androidx.core.view.WindowInsetsControllerCompat
import ovh.karewan.knhttp.interfaces.a_2

/**
 * These card-condition checks read the arrays of duel directly. The methods take their own code
 * parameter, which hides the constructor's code inside them.
 */
class DuelConditionChecker(val code: Int, var duel: BrivoLor) : a_2 {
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

        /**
         * Returns 1 on a match and -1 otherwise, the convention most checks in this class share.
         */
        fun checkCode53Or98(code: Int): Int {
            return if (code == 53 || code == 98) 1 else -1
        }

        fun checkCode118Or409(code: Int): Int {
            return if (code == 118 || code == 409) 1 else -1
        }

        fun checkCode54Or55Or99(code: Int): Int {
            return if (code == 54 || code == 55 || code == 99) 1 else -1
        }

        /**
         * The entrenador test is inclusive, so 4 itself passes.
         */
        fun checkCode572(code: Int, entrenador: Int): Int {
            return if (code == 572 && entrenador >= 4) 1 else -1
        }

        fun checkCode374Or375(code: Int, Y45: Int): Int {
            return if ((code == 374 || code == 375) && Y45 > 0) 1 else -1
        }

        fun checkCode605Or606(code: Int): Int {
            return if (code == 605 || code == 606) 1 else -1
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

        fun checkCode408(code: Int, YY9: Int, CC7: Int): Int {
            return if (code == 408 && YY9 > 0 && CC7 > 0) 1 else -1
        }

        fun checkCode656(code: Int, ZZ9: Int, Y45: Int): Int {
            // ZZ9 must be at least 2, while Y45 only needs to be positive.
            return if (code == 656 && ZZ9 > 1 && Y45 > 0) 1 else -1
        }

    }
    fun getLevelLimit(code: Int, str: String): Int {
        var S = 0
        var A = S

        // The first matching index wins. An unknown string leaves S at 0, which is harmless
        // because only index 650 yields a limit.
        for (B9 in 0..<duel.stringTable.size) {
            if (str == duel.stringTable[B9]) {
                S = B9
                break
            }
        }

        // Only the string at index 650 has limits: code 0 gives 1600, 1 gives 1800 and 2 gives 4.
        // Every other code or string returns 0, including a 650 string that also appears earlier
        // in the table.
        if (S == 650){
            if (code == 0){
                A = 1600
            }
            if (code == 1){
                A = 1800
            }


            if (code == 2){
                A = 4
            }
        }

        return A

    }

    // 1 when the first set is complete, 2 when only the second one is, 3 when both are, else -1
    fun evaluateCode503(code: Int, Y45: Int): Int {
        // Y45 is a local copy, so the increments below never reach the caller. Each of the three
        // name loops breaks on its first hit, so Y45 grows by at most 3.
        var Y45 = Y45
        var S = 0
        var A = S

        if (code == 503){
            var B1 = 0
            // ppla, popo and ancestorNames are read at playerNames positions, so each must be at
            // least as long as playerNames.
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 1){
                        if (duel.playerNames[D14] == duel.stringTable[503]){
                            B1 = 1
                            break
                        }
                    }
                }
            }

            var B2 = 0
            for (D14 in 0..<duel.playerNames.size){
                // At each index the playerNames test runs first. The ancestorNames test at that
                // index runs only when it fails. Only a ppla 2 hit or an ancestor hit raises Y45.
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != "" && ((duel.ppla[D14] == 1) || (duel.ppla[D14] == 2)) && duel.playerNames[D14] == duel.stringTable[500]){
                    B2 = 1
                    if (duel.ppla[D14] == 2){
                        Y45 += 1
                    }
                    break
                }
                else if (duel.ancestorNames[D14] != null && duel.ancestorNames[D14] != ""){
                    if (duel.popo[D14] == 6){
                        if (duel.ancestorNames[D14] == duel.stringTable[500]){
                            B2 = 1
                            Y45 += 1
                            break
                        }
                    }
                }
            }

            var B3 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != "" && ((duel.ppla[D14] == 1) || (duel.ppla[D14] == 2)) && duel.playerNames[D14] == duel.stringTable[501]){
                    B3 = 1
                    if (duel.ppla[D14] == 2){
                        Y45 += 1
                    }
                    break
                }
                else if (duel.ancestorNames[D14] != null && duel.ancestorNames[D14] != ""){
                    if (duel.popo[D14] == 6){
                        if (duel.ancestorNames[D14] == duel.stringTable[501]){
                            B3 = 1
                            Y45 += 1
                            break
                        }
                    }
                }
            }

            var B4 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != "" && ((duel.ppla[D14] == 1) || (duel.ppla[D14] == 2)) && duel.playerNames[D14] == duel.stringTable[502]){
                    B4 = 1
                    if (duel.ppla[D14] == 2){
                        Y45 += 1
                    }
                    break
                }
                else if (duel.ancestorNames[D14] != null && duel.ancestorNames[D14] != ""){
                    if (duel.popo[D14] == 6){
                        if (duel.ancestorNames[D14] == duel.stringTable[502]){
                            B4 = 1
                            Y45 += 1
                            break
                        }
                    }
                }
            }

            if (B1 == 1){
                if (B2 == 1){
                    if (B3 == 1){
                        if (B4 == 1){
                            if (Y45 > 0){
                                A = 1
                            }
                            else{
                                A = -1
                            }
                        }
                        else{
                            A= -1
                        }
                    }
                    else{
                        A = -1
                    }
                }
                else{
                    A = -1
                }
            }
            else{
                A = -1
            }


            // The second set is judged with Y45 as the first set's loops left it, so those loops
            // must run before this one even when the first set already failed. Example: Y45 passed
            // in as 0, with the 500 and 501 names found as ancestors with popo 6, becomes 2 and
            // passes the check against 1 below.
            var B5 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 2){
                        if (duel.playerNames[D14] == duel.stringTable[503]){
                            B5 = 1
                            break
                        }
                    }
                }
            }

            var B6 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 5){
                        if (duel.playerNames[D14] == duel.stringTable[500]){
                            B6 = 1
                            break
                        }
                    }
                }
            }

            var B7 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 5){
                        if (duel.playerNames[D14] == duel.stringTable[501]){
                            B7 = 1
                            break
                        }
                    }
                }
            }

            var B8 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 5){
                        if (duel.playerNames[D14] == duel.stringTable[502]){
                            B8 = 1
                            break
                        }
                    }
                }
            }

            if (B5 == 1){
                if (B6 == 1){
                    if (B7 == 1){
                        if (B8 == 1){
                            // A first-set result of 1 becomes 3 here, and a first-set -1 becomes
                            // 2.
                            if (Y45 > 1){
                                if (A == 1){
                                    A = 3
                                }
                                else{
                                    A = 2
                                }
                            }
                        }
                    }
                }
            }
        }
        else{
            A = -1
        }

        return A

    }

    fun checkDragonCondition(code: Int): Int {
        var S = 0
        var A = -1

        if (code == 675){
            S = 0
            // The loop covers a fixed 60 positions, so playerNames and ppla must hold at least 60
            // entries. The phase test sits inside both loops, so outside phases 8 and 10 the
            // result is always -1.
            for (J in 0..<60){
                if (duel.playerNames[J] != null && duel.playerNames[J] != ""){
                    if (duel.ppla[J] == 1){
                        if (duel.duelFragment6.lookupCardAttribute(0, duel.playerNames[J]) == "Dragon"){
                            if (duel.phase == 8 || duel.phase == 10){
                                S = S + 1
                            }
                        }
                    }
                }
            }

            A = -1

            for (D14 in 0..<60){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    // A card of string 674 with ppla 2 or 6 is needed, plus at least one Dragon
                    // counted above with ppla 1.
                    if (duel.ppla[D14] == 2 || duel.ppla[D14] == 6){
                        if (duel.playerNames[D14] == duel.stringTable[674]){
                            if (duel.phase == 8 || duel.phase == 10){
                                if (S > 0){
                                    A = 1
                                    break
                                }
                            }
                        }
                    }
                }
            }



        }

        return A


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

    fun checkCode506(code: Int, ZZ9: Int): Int {
        var A = -1

        if (code == 506) {
            var B1 = 0
            for (D14 in 0..<duel.playerNames.size) {
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != "") {
                    if (duel.ppla[D14] == 2) {
                        if (duel.playerNames[D14] == duel.stringTable[504]) {
                            B1 = 1
                            break
                        }
                    }
                }
            }

            // This loop runs even after a hit above, and it can only set B1, never clear it. popo
            // must be at least as long as ancestorNames.
            for (D14 in 0..<duel.ancestorNames.size) {
                if (duel.ancestorNames[D14] != null && duel.ancestorNames[D14] != "") {
                    if (duel.popo[D14] == 6) {
                        if (duel.ancestorNames[D14] == duel.stringTable[504]) {
                            B1 = 1
                            break
                        }
                    }
                }
            }


            var B2 = 0
            for (D14 in 0..<duel.playerNames.size) {
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != "") {
                    if (duel.ppla[D14] == 0 || duel.ppla[D14] == 1) {
                        if (duel.playerNames[D14] == duel.stringTable[504] || duel.playerNames[D14] == duel.stringTable[505]) {
                            B2 = 1
                            break
                        }
                    }
                }
            }


            // All three must hold: the 504 card as ppla 2 or as an ancestor with popo 6, a 504 or
            // 505 card with ppla 0 or 1, and ZZ9 above 0.
            if (B1 == 1) {
                if (B2 > 0) {
                    if (ZZ9 > 0) {
                        A = 1
                    }
                }
            }

        }
        return A

    }

    // Walks the chain from its last link down, looking for a trap
    fun checkTrapField679(code: Int): Int {
        var A = -1

        if (code == 679) {
            // The life point test is strict, so exactly 500 gives -1.
            if (duel.lifePoints > 500) {
                // Links holding 60 or more are skipped. Lower values index both ancestorNames and
                // playerNames, so cadena needs at least 20 entries and both name arrays must cover
                // every such value. Example: cadena starting 3, 60 with a player trap at 3 skips
                // links 19 to 1, then link 0 yields -1.
                for (J in 19 downTo 0) {
                    if (duel.cadena[J] < 60) {
                        // The ancestor name is checked first. If it reads "Magica", the player
                        // name at that link is not consulted and the scan moves to the next lower
                        // link.
                        if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Trampa") {
                            A = 1
                            break
                        } else if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Magica") {
                        } else if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[J]]) == "Trampa") {
                            // A player trap that is the only link, with link 1 holding 60, gives
                            // -1 instead of 1.
                            if (J == 0 && duel.cadena[1] == 60) {
                                A = -1
                                break
                            } else if (J == 1 && duel.cadena[0] < 60 && duel.cadena[2] == 60) {
                                if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[0]]) == "Magica") {
                                    A = -1
                                    break
                                }
                                A = -1
                                break
                            } else {
                                A = 1
                                break
                            }
                        } else if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[J]]) == "Magica") {
                        }
                    }
                }
            }
        }

        return A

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


    fun checkCode507(code: Int): Int {
        var A = -1

        if (code == 507){
            var B1 = 0
            for (D14 in 0..<duel.playerNames.size){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
                    if (duel.ppla[D14] == 2){
                        if (duel.playerNames[D14] == duel.stringTable[504] || duel.playerNames[D14] == duel.stringTable[505]){
                            B1 = 1
                            break
                        }
                    }
                }
            }

            for (D14 in 0..<duel.ancestorNames.size){
                if (duel.ancestorNames[D14] != null && duel.ancestorNames[D14] != ""){
                    if (duel.popo[D14] == 6){
                        if (duel.ancestorNames[D14] == duel.stringTable[504] || duel.ancestorNames[D14] == duel.stringTable[505]){
                            // B1 reaches 2 when both loops hit, and any value above 0 gives 1.
                            B1 += 1
                            break
                        }
                    }
                }
            }

            if (B1 > 0){
                A = 1
            }
            else{
                A = -1
            }
        }

        return A

    }

    // Walks the chain from its last link down, looking for a trap
    fun checkTrapField680(code: Int): Int {
        var A = -1

        // This is the same scan with the same outcomes as checkTrapField679, but without the life
        // point requirement.
        if (code == 680){
            for (J in 19 downTo 0) {
                if (duel.cadena[J] < 60) {
                    if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Trampa") {
                        A = 1
                        break
                    } else if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Magica") {
                    } else if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[J]]) == "Trampa") {
                        if (J == 0 && duel.cadena[1] == 60) {
                            A = -1
                            break
                        } else if (J == 1 && duel.cadena[0] < 60 && duel.cadena[2] == 60) {
                            if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[0]]) == "Magica") {
                                A = -1
                                break
                            }
                            A = -1
                            break
                        } else {
                            A = 1
                            break
                        }
                    } else if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[J]]) == "Magica") {
                    }
                }
            }
        }

        return A

    }


    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            // WindowInsets.Type exists only from API 30, so on older devices the bars are left as
            // they are.
            val controller = WindowInsetsControllerCompat(duel.window, duel.window.decorView)
            controller.hide(WindowInsets.Type.statusBars())
            controller.hide(WindowInsets.Type.navigationBars())
        }
    }

    fun checkCode521(code: Int, HH4: Int, G7: Int): Int {
        var A = -1

        if (code == 521){
            // Either count being positive is enough.
            if (HH4 > 0 || G7 > 0){
                var B1 = 0
                for (D14 in 0..<duel.playerNames.size) {
                    if (duel.playerNames[D14] != "") {
                        if (duel.ppla[D14] == 3) {
                            if (duel.playerNames[D14] == duel.stringTable[521]) {
                                B1 = 1
                                break
                            }
                        }
                    }
                }

                var B2 = 0
                for (D14 in 0..<duel.playerNames.size) {
                    if (duel.playerNames[D14] != "") {
                        if (duel.ppla[D14] == 1) {
                            B2 += 1
                            // Example: with the 521 card at ppla 3 (B1 = 1), the first ppla 1
                            // entry already gives 2 > 1. Without that card, two ppla 1 entries are
                            // needed.
                            if (B2 + B1 > 1) {
                                A = 1
                                break
                            }
                        }
                    }
                }

            }


        }
        return A

    }


    fun checkCode684(code: Int): Int {
        var A = -1

        if (code == 684){
            // slotsJ4 below 60 indexes mioValues for the duplicate test. Only the first five slots
            // are scanned, and slots whose mioValues entry is 60 or more are skipped.
            if (duel.slotsJ4 < 60){
                var B1 = 0
                for (D14 in 0..<5){
                    if (duel.mioValues[D14] < 60){
                        if (duel.fieldSpecs[D14] == 1){
                            // Kotlin binds && tighter than ||, so tokens[D14] == 1 alone counts
                            // the slot. The name, duplicate, type and countOwnedSlots() tests only
                            // matter when the token flag is not 1.
                            if (duel.tokens[D14] == 1 || (duel.playerNames[duel.mioValues[D14]] == duel.stringTable[684]) && duel.mioValues[D14] != duel.mioValues[duel.slotsJ4] && duel.playerNames[duel.mioValues[D14]] != duel.stringTable[656] && duel.duelFragment6.lookupCardAttribute(0, duel.playerNames[duel.mioValues[D14]]) != "Dragon"  && duel.countOwnedSlots() == 1){
                                B1 += 1
                            }
                        }

                        if (duel.fieldSpecs[D14] == 0){
                            // This groups the same way as the fieldSpecs 1 branch but reads
                            // ancestorNames, so a token flag of 1 counts the slot by itself here
                            // too.
                            if (duel.tokens[D14] == 1 || (duel.ancestorNames[duel.mioValues[D14]] == duel.stringTable[684]) && duel.mioValues[D14] != duel.mioValues[duel.slotsJ4] && duel.ancestorNames[duel.mioValues[D14]] != duel.stringTable[656] && duel.duelFragment6.lookupCardAttribute(0, duel.ancestorNames[duel.mioValues[D14]]) != "Dragon" && duel.countOwnedSlots() == 1){
                                B1 += 1
                            }
                        }
                    }
                }

                if (B1 > 0){
                    A = 1
                }
            }
        }


        return A

    }

    fun checkBestiaCode522(code: Int): Int {
        var A = -1

        if(code == 522){
            if (hasCardNamedMode0("Bestia") > 0 || hasCardNamedMode0("Guerrero Bestia") > 0){
                A = 1
            }
        }


        return A

    }
    fun checkCode686To688(code: Int): Int {
        var A = -1

        when(code){
            686 -> {
                // slotsL4 is only range-checked here. slotsM4 below 60 indexes mioValues,
                // fieldSpecs and effectIds2, and a mioValues entry below 60 then indexes the name
                // arrays.
                if (duel.slotsL4 < 60){
                    if (duel.slotsM4 < 60){
                        if (duel.mioValues[duel.slotsM4] < 60){
                            // fieldSpecs 1 reads playerNames and playerFlags, while 0 reads
                            // ancestorNames and slotCounts. Both need effectIds2 at slotsM4 to be
                            // 1. Each case compares against the string at the index equal to its
                            // own code.
                            if (duel.fieldSpecs[duel.slotsM4] == 1){
                                //686
                                if (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[686]){
                                    if (duel.playerFlags[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1){
                                            A = 1
                                        }
                                    }
                                }
                            }

                            // fieldSpecs cannot be both 1 and 0, so returning here gives the same
                            // result as setting A.
                            if (duel.fieldSpecs[duel.slotsM4] == 0){
                                //686
                                if (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[686]){
                                    if (duel.slotCounts[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1) {
                                            return 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            687 -> {
                if (duel.slotsL4 < 60){
                    if (duel.slotsM4 < 60){
                        if (duel.mioValues[duel.slotsM4] < 60){
                            if (duel.fieldSpecs[duel.slotsM4] == 1){
                                //687
                                if (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[687]){
                                    if (duel.playerFlags[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1){
                                            A = 1
                                        }
                                    }
                                }
                            }

                            if (duel.fieldSpecs[duel.slotsM4] == 0){
                                //687
                                if (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[687]){
                                    if (duel.slotCounts[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1) {
                                            return 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            688 -> {
                if (duel.slotsL4 < 60){
                    if (duel.slotsM4 < 60){
                        if (duel.mioValues[duel.slotsM4] < 60){
                            if (duel.fieldSpecs[duel.slotsM4] == 1){
                                //688
                                if (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[688]){
                                    if (duel.playerFlags[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1){
                                            A = 1
                                        }
                                    }
                                }
                            }

                            if (duel.fieldSpecs[duel.slotsM4] == 0){
                                //688
                                if (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[688]){
                                    if (duel.slotCounts[duel.mioValues[duel.slotsM4]] == 0){
                                        if (duel.effectIds2[duel.slotsM4] == 1) {
                                            return 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        return A

    }

    fun resetState(){
            duel.userEmail = ""
            duel.ownerName = ""
            duel.cardIndex = 0


            // The clearing comes first, so both saveGame calls run after the fields are emptied,
            // 49 before 50.
            duel.saveGame(49)
            duel.saveGame(50)

    }

    fun checkCode525(code: Int): Int {
        var A = -1

        if (code == 525){
            // Position 12 must hold any value but -1, and phase must not be 3.
            if (duel.fieldCards[12] != -1){
                if (duel.phase != 3){
                    A = 1
                }
            }
        }
        return A

    }


}
