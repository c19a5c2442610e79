/*
 * Checks card-effect conditions for a duel held in a BrivoLor activity and carries out several
 * card effects on it. Most checks take a card code, give -1 for any other code, and otherwise scan
 * the duel's parallel arrays (names beside state values, five-entry slot arrays where 60 marks
 * empty, a twenty-link chain) to give 1, -1 or, in some phases, 0; canActivate routes codes to
 * them. The effect routines change those arrays and send updates through the duel, and
 * refreshSlots turns slot membership into screen coordinates. As an HTTP RequestCallback, the
 * constructor's code picks the branch of n and p. All state lives on the duel, which must be
 * assigned first.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.view.WindowInsets
import androidx.core.view.WindowInsetsControllerCompat
import ovh.karewan.knhttp.interfaces.RequestCallback
import kotlinx.coroutines.delay
import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.Calendar
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.location.Location

/**
 * The primary constructor stores only the request code; the duel reference comes from
 * CardBitmapLoader and is assigned by the secondary constructors that take a BrivoLor. When an
 * instance is handed to a request as its callback, code picks which branch of n and p handles the
 * reply or the failure, so a checker built with code 0, as n builds for its creation request, is
 * answered by branch 0.
 */
class DuelConditionChecker(val code: Int) : CardBitmapLoader(), RequestCallback {

    /**
     * Used when a request needs both a reply branch and a duel for the handlers to act on.
     */
    constructor(code: Int, duel: BrivoLor) : this(code) {
        this.duel = duel
    }

    /**
     * Request code 0 with a duel: n and p treat replies to such an instance as branch 0.
     */
    constructor(duel: BrivoLor) : this(0) {
        this.duel = duel
    }

    /**
     * Does not assign the duel; every check reads it, so it has to be set some other way before
     * any check runs.
     */
    constructor() : this(0)

    // The request code under the names the reply handlers use
    val code_: Int
        get() = code

    /**
     * Same value as code; p switches on this name.
     */
    val callbackType: Int
        get() = code

    val kind: Int
        get() = code

    /**
     * Finds the first stringTable index whose entry equals str and returns a limit only for index
     * 650: 1600 for code 0, 1800 for code 1, 4 for code 2, and 0 for any other code or index. The
     * code parameter shadows the class's code property. A str missing from the table leaves the
     * index at 0, so it yields 0 like any other index. Example: str equal to stringTable[650] with
     * code 1 gives 1800.
     */
    fun getLevelLimit(code: Int, str: String): Int {
        // S holds the found index and A the result; both start at 0, which is what every case
        // other than index 650 returns.
        var S = 0
        var A = S

        // The break keeps the lowest index when the table holds duplicates, so a name stored both
        // at 650 and at an earlier index resolves to the earlier one and returns 0.
        for (B9 in 0..<duel.stringTable.size) {
            if (str == duel.stringTable[B9]) {
                S = B9
                break
            }
        }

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
        // Kotlin parameters are read-only, so this local copy carries the increments and the
        // caller's value is not changed. Y45 arrives as a count from the caller and grows by at
        // most one in each of the scans for stringTable[500], [501] and [502].
        var Y45 = Y45
        var S = 0
        var A = S

        // Any code other than 503 falls through to the final else and returns -1 without scanning
        // anything.
        if (code == 503){
            // B1 records the card named stringTable[503] as a player entry in state 1 (ppla). In
            // every scan of this method, null and empty names are skipped.
            var B1 = 0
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

            // B2 to B4 test stringTable[500], [501] and [502] the same way: a player entry in
            // state 1 or 2, or an ancestor entry (ancestorNames with popo) in state 6. A state-2
            // player hit or a state-6 ancestor hit adds 1 to Y45, a state-1 hit adds nothing, and
            // each scan stops at its first hit, so each name adds at most 1.
            var B2 = 0
            for (D14 in 0..<duel.playerNames.size){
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

            // First set: all four flags plus a Y45 above 0; any missing part sets A to -1.
            // Example: Y45 passed as 0, stringTable[500] found in state 2 (+1), [501] as an
            // ancestor in state 6 (+1), [502] in state 1 (+0) and [503] in state 1 give Y45 = 2
            // and A = 1.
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


            // Second set: stringTable[503] as a player entry in state 2, and [500], [501] and
            // [502] each as player entries in state 5. These scans read Y45 only afterwards and do
            // not change it.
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

            // When the second set holds and Y45 exceeds 1, A becomes 3 if the first set also held,
            // else 2; otherwise A keeps its first-set value. Example: with Y45 at 2 and both sets
            // complete the result is 3, with only the second set 2, and with the second set but
            // Y45 of 1 it stays at the first set's answer.
            if (B5 == 1){
                if (B6 == 1){
                    if (B7 == 1){
                        if (B8 == 1){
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

    /**
     * For code 675 returns 1 when at least one player entry in state 1 has attribute-0 value
     * "Dragon" and the card named stringTable[674] is a player entry in state 2 or 6, both during
     * phase 8 or 10; everything else gives -1. Both loops run over indices 0 to 59, so playerNames
     * and ppla need at least 60 entries.
     */
    fun checkDragonCondition(code: Int): Int {
        var S = 0
        var A = -1

        if (code == 675){
            // S counts the state-1 "Dragon" entries; outside phases 8 and 10 it stays 0, so the
            // second loop cannot succeed.
            S = 0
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

            // The first matching stringTable[674] entry seen while the count is positive ends the
            // scan with 1.
            for (D14 in 0..<60){
                if (duel.playerNames[D14] != null && duel.playerNames[D14] != ""){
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

    /**
     * For code 506 needs three things: stringTable[504] as a player entry in state 2 or an
     * ancestor entry in state 6 (B1), stringTable[504] or [505] as a player entry in state 0 or 1
     * (B2), and a caller-supplied ZZ9 above 0. Example: [504] in state 2, [505] in state 1 and ZZ9
     * = 1 give 1; the same board with ZZ9 = 0 gives -1.
     */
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

            // The ancestor scan runs even after the player scan found a hit; it can only set B1 to
            // 1 again, so the order of the two scans does not change the result.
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


            // B2 compares names only against player entries, so an ancestor copy of [504] or [505]
            // does not count here.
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
        // Gated on lifePoints above 500. Each chain link holds a card index, 60 marking an empty
        // link, and attribute 1 of both ancestorNames and playerNames at that index decides. An
        // ancestor "Trampa" gives 1 at once, an ancestor "Magica" skips the link, and a player
        // "Trampa" gives 1 unless it is alone at link 0 or sits at link 1 with only link 0 before
        // it. Links matching none of these are passed over.
        var A = -1

        if (code == 679) {
            if (duel.lifePoints > 500) {
                // Empty links are passed over, so the walk effectively starts at the highest
                // occupied link.
                for (J in 19 downTo 0) {
                    if (duel.cadena[J] < 60) {
                        if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Trampa") {
                            A = 1
                            break
                        } else if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[J]]) == "Magica") {
                        } else if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[J]]) == "Trampa") {
                            // Example, with ancestor names at those indexes of neither kind: chain
                            // [7, 60, ...] with player card 7 of kind "Trampa" gives -1; chain [3,
                            // 7, 60, ...] gives -1 whatever card 3 is; chain [3, 5, 7, 60, ...]
                            // reaches card 7 at link 2 and gives 1.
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
     * For code 507 returns 1 when stringTable[504] or [505] is a player entry in state 2 or an
     * ancestor entry in state 6. B1 can reach 2 when both sides hit, which still passes the
     * positive test below.
     */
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
        // Same chain walk as checkTrapField679 for code 680, but without the lifePoints gate, so
        // it can give 1 at any life total.
        var A = -1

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


    /**
     * Hides the status and navigation bars of the duel's window on API level 30 and above, where
     * WindowInsets.Type exists; on older versions this method changes nothing.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = WindowInsetsControllerCompat(duel.window, duel.window.decorView)
            controller.hide(WindowInsets.Type.statusBars())
            controller.hide(WindowInsets.Type.navigationBars())
        }
    }

    /**
     * For code 521 and only when HH4 or G7 is positive: B1 is 1 if stringTable[521] is a player
     * entry in state 3, then player entries in state 1 are counted until B2 + B1 exceeds 1. So two
     * state-1 entries suffice, or one when the [521] card is in state 3. Example: the [521] card
     * in state 3 plus one state-1 card gives 1 + 1 = 2 and the result 1.
     */
    fun checkCode521(code: Int, HH4: Int, G7: Int): Int {
        var A = -1

        if (code == 521){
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
                            // The test sits inside the counting branch, so the loop ends as soon
                            // as the running total first exceeds 1.
                            B2 += 1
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


    /**
     * For code 684, with slotsJ4 below 60, looks at the five player front slots that hold a card.
     * fieldSpecs picks the name array (1 playerNames, 0 ancestorNames); a slot counts when tokens
     * marks it 1, or when its card is named stringTable[684], is not the card in slot slotsJ4, is
     * not named [656], lacks attribute-0 "Dragon", and countOwnedSlots returns 1. One counted slot
     * gives 1.
     */
    fun checkCode684(code: Int): Int {
        var A = -1

        if (code == 684){
            if (duel.slotsJ4 < 60){
                var B1 = 0
                for (D14 in 0..<5){
                    if (duel.mioValues[D14] < 60){
                        if (duel.fieldSpecs[D14] == 1){
                            // && binds tighter than ||, so the tokens test alone is enough, while
                            // every other test must pass together. slotsJ4 indexes mioValues, so
                            // it has to be a valid slot there whenever it is below 60.
                            if (duel.tokens[D14] == 1 || (duel.playerNames[duel.mioValues[D14]] == duel.stringTable[684]) && duel.mioValues[D14] != duel.mioValues[duel.slotsJ4] && duel.playerNames[duel.mioValues[D14]] != duel.stringTable[656] && duel.duelFragment6.lookupCardAttribute(0, duel.playerNames[duel.mioValues[D14]]) != "Dragon"  && duel.countOwnedSlots() == 1){
                                B1 += 1
                            }
                        }

                        if (duel.fieldSpecs[D14] == 0){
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

    /**
     * For code 522 returns 1 when hasCardNamedMode0 finds a card whose attribute 0 is "Bestia" or
     * "Guerrero Bestia"; that helper gives 0 when nothing matches, which this maps to -1.
     */
    fun checkBestiaCode522(code: Int): Int {
        var A = -1

        if(code == 522){
            if (hasCardNamedMode0("Bestia") > 0 || hasCardNamedMode0("Guerrero Bestia") > 0){
                A = 1
            }
        }


        return A

    }
    /**
     * Codes 686, 687 and 688 share one test against the code's own stringTable entry: slotsL4 and
     * slotsM4 are both below 60, slot slotsM4 holds a card, that card bears the code's name, its
     * flag is 0 (playerFlags on the player side, slotCounts on the ancestor side) and effectIds2
     * for the slot is 1. The player-side match sets A, the ancestor-side match returns 1 at once;
     * both end in 1.
     */
    fun checkCode686To688(code: Int): Int {
        var A = -1

        when(code){
            686 -> {
                if (duel.slotsL4 < 60){
                    if (duel.slotsM4 < 60){
                        if (duel.mioValues[duel.slotsM4] < 60){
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
            // Clears the duel's userEmail, ownerName and cardIndex. After this, the "no" branch of
            // n finds an empty userEmail and sends no creation request.
            duel.userEmail = ""
            duel.ownerName = ""
            duel.cardIndex = 0


            // The clearing comes first, so the saveGame calls run after the fields are emptied,
            // 49 before 50; slot 0 keeps the emptied name.
            duel.saveGame(49)
            duel.saveGame(50)
            duel.saveGame(0)

    }

    /**
     * For code 525 returns 1 when field card 12 is set (not -1) and the phase is not 3.
     */
    fun checkCode525(code: Int): Int {
        var A = -1

        if (code == 525){
            if (duel.fieldCards[12] != -1){
                if (duel.phase != 3){
                    A = 1
                }
            }
        }
        return A

    }



    // Checks board conditions of the duel for specific card ids. Each check returns 1 when its
    // condition is met and -1 otherwise.


    // 1 when card 699 sits in a slot and some slot holds card 698 that no card 699 points at
    // with the flag matching that slot's mode.
    fun checkSequence699(id: Int): Int {
        // Works only for code 699 while countersX4 is 1. A slot holds a qualifying card on the
        // player side when fieldSpecs is 1, ppla is 2 and playerFlags is 0, and on the ancestor
        // side when fieldSpecs is 0, popo is 6 and slotCounts is 0; the same pair of tests is
        // applied to the [699] card and to the [698] card.
        var result = -1
        if (id == 699 && duel.countersX4 == 1) {
            // The i loop finds a [699] card, the j loop a [698] card, and the k loop looks through
            // the five back slots for a [699] card whose eligibleSlots entry equals the [698]
            // card's index; slotMap1 picks that back card's name array. turnDeck must be 1 when
            // the [698] card is on the player side and 0 when it is on the ancestor side.
            for (i in 0..4) {
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 1 && duel.ppla[duel.mioValues[i]] == 2 && duel.playerFlags[duel.mioValues[i]] == 0 && duel.playerNames[duel.mioValues[i]] == duel.stringTable[699]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            // No back-slot [699] card points at this [698] card, so the condition
                            // holds. The break leaves only the j loop; the i loop keeps running
                            // but result cannot return to -1. Example: [699] in slot 0, [698] in
                            // slot 2 holding index 14, and no back slot whose eligibleSlots is 14
                            // give 1.
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }
                }
                // Same search with the [699] card on the ancestor side of slot i.
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 0 && duel.popo[duel.mioValues[i]] == 6 && duel.slotCounts[duel.mioValues[i]] == 0 && duel.ancestorNames[duel.mioValues[i]] == duel.stringTable[699]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[699] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }

                }
            }
        }
        return result
    }

    /**
     * For codes 105 and 277 returns 1 when any target exists. Player back slots count for a
     * "Trampa" card with playerFlags 7 or any "Magica" card except a [277] card whose flag is 0;
     * opponent back slots count for a "Trampa" card with slotCounts 7 or any "Magica" card. A
     * player or ancestor entry in state 4 also counts. hasTargets(105) and promptMagicSelection's
     * 277 test rely on this.
     */
    fun checkSetTrapOrMagic(id: Int): Int {
        var result = -1
        if (id == 105 || id == 277) {
            for (i in 0..4) {
                // Read with precedence: (trap and flag 7) or (magic and (not [277] or (flag not 0
                // and [277]))). Example: a [277] magic card with flag 0 does not count, and the
                // same card with flag 7 does.
                if (duel.ca2mio[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Trampa" && duel.playerFlags[duel.ca2mio[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Magica" && (duel.playerNames[duel.ca2mio[i]] != duel.stringTable[277] || duel.playerFlags[duel.ca2mio[i]] != 0 && duel.playerNames[duel.ca2mio[i]] == duel.stringTable[277]))) {
                    result = 1
                }
                if (duel.ca2opo[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Trampa" && duel.slotCounts[duel.ca2opo[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Magica")) {
                    result = 1
                }
            }
            // The state-4 scan covers indices 0 to 59 of both ppla and popo, independent of the
            // slots.
            for (i in 0..59) {
                if (duel.ppla[i] == 4) {
                    result = 1
                }
                if (duel.popo[i] == 4) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * For code 527 returns 1 as soon as a player entry in state 0 is named stringTable[527]; an
     * empty name is skipped before the comparison.
     */
    fun checkCardNamePresent527(id: Int): Int {
        if (id == 527) {
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 0) {
                    if (duel.playerNames[i] != "") {
                        if (duel.playerNames[i] == duel.stringTable[527]) {
                            return 1
                        }
                    }
                }
            }
        }
        return -1
    }

    // Same check as checkSequence699, for card 700.
    fun checkSequence700(id: Int): Int {
        var result = -1
        // Only the searched card and the back-slot names change to [700]; the partner is still
        // stringTable[698], and countersX4 must again be 1.
        if (id == 700 && duel.countersX4 == 1) {
            for (i in 0..4) {
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 1 && duel.ppla[duel.mioValues[i]] == 2 && duel.playerFlags[duel.mioValues[i]] == 0 && duel.playerNames[duel.mioValues[i]] == duel.stringTable[700]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }
                }
                if (duel.mioValues[i] < 60 && duel.fieldSpecs[i] == 0 && duel.popo[duel.mioValues[i]] == 6 && duel.slotCounts[duel.mioValues[i]] == 0 && duel.ancestorNames[duel.mioValues[i]] == duel.stringTable[700]) {
                    for (j in 0..4) {
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 1 && duel.ppla[duel.mioValues[j]] == 2 && duel.playerFlags[duel.mioValues[j]] == 0 && duel.playerNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 1) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                        if (duel.mioValues[j] < 60 && duel.fieldSpecs[j] == 0 && duel.popo[duel.mioValues[j]] == 6 && duel.slotCounts[duel.mioValues[j]] == 0 && duel.ancestorNames[duel.mioValues[j]] == duel.stringTable[698]) {
                            var matched = false
                            for (k in 0..4) {
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 1 && duel.playerNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                                if (duel.ca2mio[k] < 60 && duel.slotMap1[k] == 0 && duel.ancestorNames[duel.ca2mio[k]] == duel.stringTable[700] && duel.eligibleSlots[k] == duel.mioValues[j] && duel.turnDeck[k] == 0) {
                                    matched = true
                                }
                            }
                            if (!matched) {
                                result = 1
                                break
                            }
                        }
                    }

                }
            }
        }
        return result
    }

    /**
     * For code 107 returns 1 when any of the five player front slots (mioValues) or opponent front
     * slots (ca1opo) holds a card, that is, a value below 60.
     */
    fun checkMonstersPresent(id: Int): Int {
        var result = -1
        if (id == 107) {
            for (i in 0..4) {
                if (duel.mioValues[i] < 60) {
                    result = 1
                }
                if (duel.ca1opo[i] < 60) {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * For code 528 returns 1 as soon as a player entry in state 0 is named stringTable[528].
     */
    fun checkCardNamePresent528(id: Int): Int {
        if (id == 528) {
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 0) {
                    if (duel.playerNames[i] != "") {
                        if (duel.playerNames[i] == duel.stringTable[528]) {
                            return 1
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * For code 709 returns 1 when a player entry in state 0 is named stringTable[710]; the entry
     * compared is 710, one above the code. The scan covers indices 0 to 59 and does not stop at
     * its first hit.
     */
    fun checkCardNamePresent709(id: Int): Int {
        var result = -1
        if (id == 709) {
            for (i in 0..59) {
                if (duel.playerNames[i] != null) {
                    if (duel.playerNames[i] != "") {
                        if (duel.ppla[i] == 0) {
                            if (duel.playerNames[i] == duel.stringTable[710]) {
                                result = 1
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * For codes 109, 695 and 696 and only when res1 or res2 is 0: returns 1 when a player front
     * slot holds a card with fieldSpecs 0 or 1 and tokens 0, or an opponent front slot holds a
     * card with classes 0 or 1 and estoken2 0.
     */
    fun checkAttackAvailable(id: Int, res1: Int, res2: Int): Int {
        var result = -1
        if (id == 109 || id == 695 || id == 696) {
            if (res1 == 0 || res2 == 0) {
                for (i in 0..4) {
                    if (duel.mioValues[i] < 60 && (duel.fieldSpecs[i] == 0 || duel.fieldSpecs[i] == 1) && duel.tokens[i] == 0) {
                        result = 1
                    }
                    if (duel.ca1opo[i] < 60 && (duel.classes[i] == 0 || duel.classes[i] == 1) && duel.estoken2[i] == 0) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    /**
     * For codes 70, 263 and 597 returns 1 when any of these holds: a player back slot with a
     * "Magica" card whose playerFlags is 7 or any "Trampa" card, the same for opponent back slots
     * using slotCounts, or a "Trampa" card in a player or opponent front slot. hasTargets uses
     * this for all three codes.
     */
    fun checkTrapOrMagicActivatable(id: Int): Int {
        var result = -1
        if (id == 70 || id == 263 || id == 597) {
            for (i in 0..4) {
                if (duel.ca2mio[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Magica" && duel.playerFlags[duel.ca2mio[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.ca2mio[i]]) == "Trampa")) {
                    result = 1
                }
                if (duel.ca2opo[i] < 60 && (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Magica" && duel.slotCounts[duel.ca2opo[i]] == 7 || duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca2opo[i]]) == "Trampa")) {
                    result = 1
                }
                if (duel.mioValues[i] < 60 && duel.duelFragment6.getCardInfo(1, duel.playerNames[duel.mioValues[i]]) == "Trampa") {
                    result = 1
                }
                if (duel.ca1opo[i] < 60 && duel.duelFragment6.getCardInfo(1, duel.ancestorNames[duel.ca1opo[i]]) == "Trampa") {
                    result = 1
                }
            }
        }
        return result
    }

    /**
     * For codes 117 and 450 with a positive level: returns 1 when a player entry in state 5 is
     * neither "Magica" nor "Trampa" and has playerZoneList 1, or a midDeckNames entry has lane
     * flag 5. Code 117 also accepts an ancestor entry in state 5 of neither kind with
     * graveyardMonsters 1, or a deckFiles entry with popof 5. Each loop breaks at its first hit,
     * but the later loops still run.
     */
    fun checkRemovableCards(id: Int, level: Int): Int {
        var result = -1
        if (id == 117 || id == 450) {
            if (level > 0) {
                for (i in duel.playerNames.indices) {
                    if (duel.ppla[i] == 5) {
                        if (duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Magica") {
                            if (duel.duelFragment6.getCardInfo(1, duel.playerNames[i]) != "Trampa") {
                                if (duel.playerZoneList[i] == 1) {
                                    result = 1
                                    break
                                }
                            }
                        }
                    }
                }
                for (i in duel.midDeckNames.indices) {
                    if (duel.playerLaneFlags[i] == 5) {
                        result = 1
                        break
                    }
                }
                if (id == 117) {
                    for (i in duel.ancestorNames.indices) {
                        if (duel.popo[i] == 5) {
                            if (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[i]) != "Magica") {
                                if (duel.duelFragment6.getCardInfo(1, duel.ancestorNames[i]) != "Trampa") {
                                    if (duel.graveyardMonsters[i] == 1) {
                                        result = 1
                                        break
                                    }
                                }
                            }
                        }
                    }
                    for (i in duel.deckFiles.indices) {
                        if (duel.popof[i] == 5) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }



    /**
     * Maps an attribute code to an attribute-1 name and returns hasCardNamedMode1 for it: 131
     * "Agua", 158 "Viento", 159 "Luz", 160 and 253 "Fuego", 188 "Oscuridad", 214 "Tierra". Mapped
     * codes give 0 or 1, never -1; any other code gives -1.
     */
    fun getAttributeMatch(f: Int): Int {
        var bajo = -1
        if (f == 131) bajo =
            hasCardNamedMode1("Agua")
        if (f == 158) bajo =
            hasCardNamedMode1("Viento")
        if (f == 159) bajo =
            hasCardNamedMode1("Luz")
        if (f == 160) bajo =
            hasCardNamedMode1("Fuego")
        if (f == 188) bajo =
            hasCardNamedMode1("Oscuridad")
        if (f == 214) bajo =
            hasCardNamedMode1("Tierra")
        if (f == 253) bajo =
            hasCardNamedMode1("Fuego")
        return bajo
    }

    /**
     * For code 150 returns 1 when some player entry is in state 1 and the chain holds a "Magica"
     * link: an ancestor-side link (cardCopies and cardCodes 0) or a player-side link (both 1)
     * whose name has that attribute-1 value. Only the first state-1 entry triggers the chain scan,
     * and the outer break follows it whatever it found. Both outcomes are printed to standard
     * output.
     */
    fun sp(ctd: Int): Int {
        var tam = -1
        if (ctd == 150) {
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 1) {
                    // The chain is read from link 19 down and any matching link ends the scan with
                    // 1, so the order of links does not change the answer.
                    for (k in 19 downTo 0) {
                        if (duel.cadena[k] < 60) {
                            if (duel.cardCopies[k] == 0 && (duel.cardCodes[k] == 0
                                        && duel.duelFragment6.lookupCardAttribute(
                                        1,
                                        duel.ancestorNames[duel.cadena[k]]
                                    ) == "Magica") || (duel.cardCopies[k] == 1 && (duel.cardCodes[k] == 1
                                        && duel.duelFragment6.lookupCardAttribute(
                                        1,
                                        duel.playerNames[duel.cadena[k]]
                                    ) == "Magica"))
                            ) {
                                tam = 1
                                break
                            }
                        }
                    }
                    break
                }
            }
            println("spa() cc en 150")
            println("spa() cc:" + ctd + "sp:" + tam)
        }
        return tam
    }

    // Returns 0 in phases 0, 1, 5, 6, 7 and 11, whatever the code
    fun filterBattlePhase139(ctd: Int): Int {
        // Example: code 139 in phase 8 gives 1, code 140 in phase 8 gives -1, and either code in
        // phase 5 gives 0.
        var tam = if (ctd == 139) 1 else -1
        if (duel.phase == 0 || duel.phase == 1 || duel.phase == 5 || duel.phase == 6 || duel.phase == 7 || duel.phase == 11) tam =
            0
        return tam
    }

    // Totals stat 2 of the counted cards ("Agua" ones count one less while stringTable[406] is in state 4),
    // then needs twice the threshold and stringTable[540] in state 1
    fun tokenAguaCheck541(ctd: Int): Int {
        var tam = -1
        // contAgua is 1 when stringTable[406] is a player entry in state 4 with playerFlags 0 or
        // an ancestor entry in state 4 with slotCounts 0. Stat 2 is then summed over
        // opponent-named tokens (tokenSlots with tkpPlayers 2, canPlay with tokenPlacesD 6),
        // player entries in state 1 or in state 2 with getSpecialFlag 0, ancestor entries in state
        // 6 with that flag 0, midDeckNames entries with lane flag 2 and deckFiles entries with
        // popof 6.
        if (ctd == 541) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            // tokenSlots and canPlay are read at the same index, so canPlay must be at least as
            // long as tokenSlots; the midDeckNames loop likewise reads popof and deckFiles by its
            // own indices.
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                // Read as state 1, or state 2 with getSpecialFlag(i, 1) equal to 0, since && binds
                // tighter than ||.
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn = tmn - 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            // The first gate needs 7 and the inner test 7 more, so the result is 1 only for totals
            // of 14 or more with stringTable[540] in state 1. Example: a total of 15 gives 1, a
            // total of 10 passes the first gate but gives -1, and 15 with no [540] card in state 1
            // gives -1.
            if (stot >= 7) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[540]) {
                        tam = if (stot - 7 >= 7) {
                            1
                        } else -1
                        break
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same total as tokenAguaCheck541, for code 543 with threshold 8 and stringTable[542] in state
     * 1, so the total must reach 16. Example: 16 gives 1 and 15 gives -1.
     */
    fun tokenAguaCheck543(ctd: Int): Int {
        var tam = -1
        if (ctd == 543) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[542]) {
                        tam = if (stot - 8 >= 8) {
                            1
                        } else -1
                        break
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same total for code 545 with threshold 7 and stringTable[544], so the total must reach 14.
     */
    fun tokenAguaCheck545(ctd: Int): Int {
        var tam = -1
        if (ctd == 545) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 7) {
                outerLoop@ for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[544]) {
                        tam = if (stot - 7 >= 7) {
                            1
                        } else -1
                        break@outerLoop
                    }
                }
            }
        }
        return tam
    }

    /**
     * Same total for code 547 with threshold 8 and stringTable[546], so the total must reach 16.
     */
    fun tokenAguaCheck547(ctd: Int): Int {
        var tam = -1
        if (ctd == 547) {
            var contAgua = 0
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
                if (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406]) {
                    contAgua = 1
                    break
                }
            }
            var stot = 0
            for (i in duel.tokenSlots.indices) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    var tmn: Int =
                        duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(
                            1,
                            duel.opponentNames[duel.tokenSlots[i]]
                        )
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val roa =
                        duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i, 1) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i, 0) == 0) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            for (i in duel.midDeckNames.indices) {
                if (duel.playerLaneFlags[i] == 2) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
                if (duel.popof[i] == 6) {
                    var tmn: Int = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val roa = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    if (roa == "Agua" && contAgua == 1) tmn -= 1
                    stot += tmn
                }
            }
            if (stot >= 8) {
                outerLoop@ for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[546]) {
                        tam = if (stot - 8 >= 8) {
                            1
                        } else -1
                        break@outerLoop
                    }
                }
            }
        }
        return tam
    }

    // 1 if a card named stringTable[711] is in state 0
    fun checkFieldCard710(ctd: Int): Int {
        var tam = -1
        if (ctd == 710) {
            for (k in 0..59) {
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[711]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    /**
     * For code 711 returns 1 when a player entry in state 0 is named stringTable[709].
     */
    fun checkFieldCard711(ctd: Int): Int {
        var tam = -1
        if (ctd == 711) {
            for (k in 0..59) {
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[709]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    /**
     * For code 713 returns 1 when a player entry in state 0 or 5 is named stringTable[712].
     */
    fun checkFieldCard713(ctd: Int): Int {
        var tam = -1
        if (ctd == 713) {
            for (k in 0..59) {
                if (duel.playerNames[k] != null && duel.playerNames[k] != "" && (duel.ppla[k] == 0 || duel.ppla[k] == 5) && duel.playerNames[k] == duel.stringTable[712]) {
                    tam = 1
                }
            }
        }
        return tam
    }

    // Needs stringTable[715] in state 2 (or 6 on the other side) and stringTable[714] in state 0
    fun checkFieldCard716(ctd: Int): Int {
        var tam = -1
        if (ctd == 716) {
            // aguaCheck records that the [715] card was found on either side; the [714] search
            // runs only after that. Both loops cover indices 0 to 59.
            var aguaCheck = 0
            for (k in 0..59) {
                if (duel.playerNames[k] != null && duel.playerNames[k] != "") {
                    if (duel.ppla[k] == 2 && duel.playerNames[k] == duel.stringTable[715]) {
                        aguaCheck = 1
                    }
                }
                if (duel.ancestorNames[k] != null && duel.ancestorNames[k] != "") {
                    if (duel.popo[k] == 6 && duel.ancestorNames[k] == duel.stringTable[715]) {
                        aguaCheck = 1
                    }
                }
            }
            if (aguaCheck == 1) {
                for (k in 0..59) {
                    if (duel.playerNames[k] != null && duel.playerNames[k] != "") {
                        if (duel.ppla[k] == 0 && duel.playerNames[k] == duel.stringTable[714]) {
                            tam = 1
                        }
                    }
                }
            }
        }
        return tam
    }

    fun checkTrapActivation(code: Int): Int {
        // Works for code 151 while threshold exceeds 1000. Links are read from 19 down; the first
        // occupied link whose popo_names entry has attribute-1 "Trampa" gives 1. Otherwise the
        // link is passed over unless its playerNames entry is "Trampa", and then it gives 1 except
        // when it is alone at link 0, or at link 1 with link 0 occupied and link 2 empty, which
        // give -1.
        if (code != 151 || duel.threshold <= 1000) return -1
        for (i in 19 downTo 0) {
            val slot = duel.cadena[i]
            if (slot >= 60) continue
            if (duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[slot]) != "Trampa") {
                if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[slot]) != "Trampa") continue
                if (i == 0 && duel.cadena[1] == 60) return -1
                if (i == 1 && duel.cadena[0] < 60 && duel.cadena[2] == 60) {
                    duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[duel.cadena[0]]) == "Magica"
                    return -1
                }
            }
            return 1
        }
        return -1
    }

    fun checkLevelSevenMonster(code: Int): Int {
        // For code 94 returns 1 when an entry in any of six groups holds 7 in its paired array:
        // player state 6 (playerCardLevels), midDeckNames lane 6 (laneCardLevels), popo_names
        // state 2 (topIndexes), deckFiles state 2 (topIndexesB), canPlay tokens in place 2
        // (bottomSlotCosts) and tokenSlots in place 6 (tokenPlace).
        if (code != 94) return -1
        var result = -1
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerCardLevels[i] == 7) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.laneCardLevels[i] == 7) { result = 1; break }
        for (i in duel.popo_names.indices) if (duel.popo[i] == 2 && duel.topIndexes[i] == 7) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.topIndexesB[i] == 7) { result = 1; break }
        duel.canPlay.forEachIndexed { i, _ -> if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.bottomSlotCosts[i] == 7) result = 1 }
        duel.tokenSlots.forEachIndexed { i, _ -> if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenPlace[i] == 7) result = 1 }
        return result
    }

    fun checkBoardReadyForSummon(code: Int): Int {
        // For code 167 returns 1 when any entry in six groups has a zero flag: player state 2,
        // midDeckNames lane 2, ancestor state 6, deckFiles state 6, canPlay in place 6 and
        // tokenSlots in place 2. The phase test comes after the scans and turns any result into 0
        // in phases 0, 1, 5, 6, 7 and 11.
        if (code != 167) return -1
        var result = -1
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0) { result = 1; break }
        // This loop reads popo and slotCounts by playerNames indices, and the next reads popof by
        // midDeckNames indices, so those arrays must be at least as long.
        for (i in duel.playerNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.tkfopo[i] == 0) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.tokenPlacesC[i] == 0) { result = 1; break }
        if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) return 0
        return result
    }

    fun checkMultipleMonsters(code: Int): Int {
        // For code 559 counts player entries in state 1; the return inside forEachIndexed leaves
        // the whole function, since the lambda is inlined. Example: two such entries give 1 in
        // phase 8 and 0 in phase 5; one entry gives -1 in phase 8 and 0 in phase 5.
        if (code != 559) return -1
        var count = 0
        duel.playerNames.forEachIndexed { i, _ -> if (duel.ppla[i] == 1) count++; if (count > 1) return if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) 0 else 1 }
        if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) return 0
        return -1
    }

    /**
     * Sums stat 2 over the same groups as the tokenAgua checks, with "Agua" cards one lower while
     * the [406] card is set, and returns 1 when the total is at least twice opponent and
     * stringTable[sacrifice] is a player entry in state 1. Names come from token_names and
     * popo_names, and the state-2 and state-6 filters use specialMonsterFlag. Example: sacrifice
     * 552 and opponent 6 need a total of 12.
     */
    private fun checkPlayerLifeThresholdAgua(sacrifice: Int, opponent: Int): Int {
        // Set when the card stringTable[406] is in state 4 on either side; "Agua" cards then count one less.
        var life = 0
        for (i in duel.ppla.indices) {
            if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.popo_names[i] == duel.stringTable[406]) {
                life = 1
                break
            }
        }
        var harmr = 0
        duel.tokenSlots.forEachIndexed { i, _ ->
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                var atk = duel.duelFragment6.getCardAttribute(2, duel.token_names[duel.tokenSlots[i]])
                if (duel.duelFragment6.getCardStringAttribute(1, duel.token_names[duel.tokenSlots[i]]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                var atk = duel.duelFragment6.getCardAttribute(2, duel.token_names[duel.canPlay[i]])
                if (duel.duelFragment6.getCardStringAttribute(1, duel.token_names[duel.canPlay[i]]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        duel.playerNames.forEachIndexed { i, _ ->
            if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.specialMonsterFlag(i, 1) == 0) {
                var atk = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.popo[i] == 6 && duel.specialMonsterFlag(i, 0) == 0) {
                var atk = duel.duelFragment6.getCardStat(2, duel.popo_names[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.popo_names[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        duel.midDeckNames.forEachIndexed { i, _ ->
            if (duel.playerLaneFlags[i] == 2) {
                var atk = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
            if (duel.popof[i] == 6) {
                var atk = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                if (duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i]) == "Agua" && life == 1) atk -= 1
                harmr += atk
            }
        }
        // The first gate needs opponent and the second opponent more; the first [sacrifice] entry
        // in state 1 decides, and with none the result is -1.
        if (harmr >= opponent) {
            for (i in duel.ppla.indices) {
                if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[sacrifice]) {
                    return if (harmr - opponent >= opponent) 1 else -1
                }
            }
            return -1
        }
        return -1
    }

    fun evaluateSpecialCondition(code: Int): Int {
        // For codes 168, 169, 171, 206 and 207 outside phases 0, 1, 5, 6, 7 and 11 returns
        // computeTotalScore (0 or 1); in those phases, and for other codes, it returns -1 rather
        // than 0.
        if (code == 168 || code == 169 || code == 171 || code == 206 || code == 207) {
            if (duel.phase !in listOf(0, 1, 5, 6, 7, 11)) return computeTotalScore()
        }
        return -1
    }

    fun evaluateTurnCondition(code: Int): Int {
        // Code 170 gives computeTotalScore, turned to 0 in phases 0, 1, 5, 6, 7 and 11; code 172
        // gives checkPhaseLimit (0 or 1) in any phase; other codes give -1.
        var k = -1
        if (code == 170) { k = computeTotalScore(); if (duel.phase in listOf(0, 1, 5, 6, 7, 11)) k = 0 }
        if (code == 172) k = checkPhaseLimit()
        return k
    }

    fun findLowAttackMonsterA(code: Int): Int {
        // For code 720 returns 1 when a player entry in state 0 has stat 0 of at most 1500 and is
        // neither "Magica" nor "Trampa". fillSelectionLists(7, 1) applies the same limit when
        // counterL2 is 720, so the check and the list it leads to agree.
        var k = -1
        if (code == 720) { for (l in 0 until 60) { if (duel.playerNames[l] != null && duel.playerNames[l] != "") { if (duel.ppla[l] == 0 && duel.duelFragment6.getCardStat(0, duel.playerNames[l]) <= 1500 && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Magica" && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Trampa") k = 1 } } }
        return k
    }

    fun findLowAttackMonsterB(code: Int): Int {
        // For code 721, the same test on stat 1, matching fillSelectionLists' filter for counterL2
        // 721. Example: a stat-1 value of 1500 passes and 1501 does not.
        var k = -1
        if (code == 721) { for (l in 0 until 60) { if (duel.playerNames[l] != null && duel.playerNames[l] != "") { if (duel.ppla[l] == 0 && duel.duelFragment6.getCardStat(1, duel.playerNames[l]) <= 1500 && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Magica" && duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[l]) != "Trampa") k = 1 } } }
        return k
    }

    /**
     * Example: code 553 passes sacrifice 552 and opponent 6, so the summed stat must reach 12.
     */
    fun checkAguaLifeThresholdSix(code: Int): Int = if (code == 553) checkPlayerLifeThresholdAgua(552, 6) else -1

    /**
     * Code 549 with sacrifice 548 needs a summed stat of at least 14.
     */
    fun checkAguaLifeThresholdSeven(code: Int): Int = if (code == 549) checkPlayerLifeThresholdAgua(548, 7) else -1

    /**
     * Code 555 with sacrifice 554 also needs a summed stat of at least 14.
     */
    fun checkAguaLifeThresholdSevenAlt(code: Int): Int = if (code == 555) checkPlayerLifeThresholdAgua(554, 7) else -1

    /**
     * Adds the two 0-or-1 flags and caps the sum at 1: 0 + 0 gives 0, 1 + 0 gives 1, 1 + 1 gives
     * 1.
     */
    fun computeTotalScore(): Int { val s = hasPlayableMonster() + hasPlayableTrapOrSpell(); if (s > 1) return 1; return s }

    // Checks that scan the duel's card zones for named cards and effect conditions.

    fun hasCardNamedMode1(name: String): Int {
        // Returns 1 when any entry across twelve groups has attribute-1 value name: player,
        // midDeckNames, ancestor and deckFiles entries in states 2 and 6 with a zero flag, and
        // opponent-named tokens in places 2 and 6 read through tokenAttribute. With no match it
        // returns 0, not -1, so getAttributeMatch passes 0 on.
        var result = 0
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(1, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.duelFragment6.tokenAttribute(1, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        return result
    }

    fun checkEffectCode(code: Int): Int {
        // Tests the card at chain link 0, which must be occupied. In this class a link with
        // cardCopies and cardCodes both 0 is read through ancestorNames and one with both 1
        // through playerNames. Codes 180, 181, 182, 610 and 615 each need link 0 to be an
        // ancestor-side card named by stringTable entry 51, 52, 117, 279 and 118 respectively.
        var result = -1
        if (duel.cadena[0] < 60) {
            if (code == 180 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[51] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 181 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[52] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 182 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[117] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            if (code == 610 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                result = 1
            }
            // Code 611 has two paths. In the first, link 0 is an ancestor-side card named by one
            // of seven entries, and a player "Trampa" card is in state 3, or in state 2 when the
            // link-0 card is [278] or [279].
            if (code == 611) {
                if ((duel.ancestorNames[duel.cadena[0]] == duel.stringTable[59]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[70]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[184]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[263]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[278]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279]
                            || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[597])
                    && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) {
                    for (i in duel.playerNames.indices) {
                        if (duel.ppla[i] == 3 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa") result = 1
                        if (duel.ppla[i] == 2 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa"
                            && (duel.ancestorNames[duel.cadena[0]] == duel.stringTable[278] || duel.ancestorNames[duel.cadena[0]] == duel.stringTable[279])) {
                            result = 1
                        }
                    }
                }
                // Second path: link 0 is a player-side [279] card and link 1 an ancestor-side
                // [610] card, and a player "Trampa" card is in state 3. The debug line is printed
                // once for each such card.
                if (duel.cadena[0] < 60 && duel.cardCopies[0] == 1 && duel.cadena[1] < 60 && duel.cardCopies[1] == 0
                    && duel.playerNames[duel.cadena[0]] == duel.stringTable[279] && duel.cardCodes[0] == 1 && duel.cardCopies[0] == 1
                    && duel.ancestorNames[duel.cadena[1]] == duel.stringTable[610] && duel.cardCodes[1] == 0 && duel.cardCopies[1] == 0) {
                    for (i in duel.playerNames.indices) {
                        if (duel.ppla[i] == 3 && duel.duelFragment6.cardAttribute(1, duel.playerNames[i]) == "Trampa") {
                            println("cc == 611 - Ingreso")
                            result = 1
                        }
                    }
                }
            }
            if (code == 615 && duel.ancestorNames[duel.cadena[0]] == duel.stringTable[118] && duel.cardCodes[0] == 0 && duel.cardCopies[0] == 0) result = 1
        }
        return result
    }

    fun checkAvailableCard(code: Int): Int {
        // For code 56 returns 1 when any entry has a zero flag in these groups: ancestor state 2,
        // deckFiles state 2, player state 6, midDeckNames lane 6, canPlay in place 2 and
        // tokenSlots in place 6.
        if (code != 56) return -1
        var result = -1
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.tokenPlacesC[i] == 0) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenSlotFlags[i] == 0) return 1
        return result
    }

    fun hasCardNamedMode0(name: String): Int {
        // Attribute-0 counterpart of hasCardNamedMode1 over the same twelve groups, used with type
        // names such as "Bestia" and "Maquina". Returns 0 with no match; the last group returns 1
        // directly, which gives the same answer as setting result.
        var result = 0
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.playerNames.indices) if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.playerNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 2 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.midDeckNames.indices) if (duel.playerLaneFlags[i] == 6 && duel.cardRanks[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.midDeckNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 2 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.ancestorNames.indices) if (duel.popo[i] == 6 && duel.slotCounts[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.ancestorNames[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.deckFiles.indices) if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0 && duel.duelFragment6.cardAttribute(0, duel.deckFiles[i]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.tokenSlots[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.canPlay[i]]) == name) { result = 1; break }
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.duelFragment6.tokenAttribute(0, duel.opponentNames[duel.canPlay[i]]) == name) return 1
        return result
    }

    fun checkMonsterPresent(code: Int): Int {
        // For codes 183, 184 and 278 returns 1 when a non-empty player or ancestor entry is in
        // state 3 or 4, or in state 2 with a name isSpecialName accepts. The loop reads
        // playerNames, ancestorNames and popo by ppla indices.
        if (code != 183 && code != 184 && code != 278) return -1
        var result = -1
        for (i in duel.ppla.indices) {
            if (duel.playerNames[i] != "" && (duel.ppla[i] == 3 || duel.ppla[i] == 4 || (duel.ppla[i] == 2 && duel.isSpecialName(duel.playerNames[i])))) result = 1
            if (duel.ancestorNames[i] != "" && (duel.popo[i] == 3 || duel.popo[i] == 4 || (duel.popo[i] == 2 && duel.isSpecialName(duel.ancestorNames[i])))) result = 1
        }
        return result
    }

    fun checkCode568Ready(code: Int): Int {
        // For code 568, when any player entry is in state 1 the result is hasPlayableTrapOrSpell
        // (0 or 1); with none it is -1.
        if (code != 568) return -1
        for (i in duel.ppla.indices) if (duel.ppla[i] == 1) return hasPlayableTrapOrSpell()
        return -1
    }

    fun checkPhaseLimit(): Int {
        // The result depends only on slotIndexA: 1 when it is below 60, 0 otherwise.
        var result = 0
        if (duel.slotIndexA < 60 && duel.slotIndexB < 60) result = 1
        if (duel.slotIndexA < 60) result = 1
        return result
    }

    fun countSpecialZones(code: Int): Int {
        // For codes 195, 335 and 682 the result is a sum: result2 is 1 when any entry sits in
        // ancestor state 2, deckFiles state 2, player state 6, midDeckNames lane 6 or canPlay
        // place 2, else -1; result1 counts tokenSlots in place 6. Example: no group hit and two
        // tokens give -1 + 2 = 1; one hit and no tokens give 1; nothing gives -1; a hit and two
        // tokens give 3.
        if (code != 195 && code != 335 && code != 682) return -1
        var result1 = 0
        var result2 = -1
        for (i in duel.popo.indices) if (duel.popo[i] == 2) result2 = 1
        for (i in duel.popof.indices) if (duel.popof[i] == 2) result2 = 1
        for (i in duel.ppla.indices) if (duel.ppla[i] == 6) result2 = 1
        for (i in duel.playerLaneFlags.indices) if (duel.playerLaneFlags[i] == 6) result2 = 1
        for (i in duel.canPlay.indices) if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2) result2 = 1
        for (i in duel.tokenSlots.indices) if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6) result1++
        return result2 + result1
    }

    fun checkCode569(code: Int): Int {
        // For code 569 returns 1 as soon as any ancestor entry is in state 5.
        if (code != 569) return -1
        for (i in duel.popo.indices) if (duel.popo[i] == 5) return 1
        return -1
    }




    /**
     * The player's twin of the computer's fusion check (ComputerOpponent.s): 1 when the player's unused fusion
     * cards (midDeckNames with playerLaneFlags 0) hold stringTable[fusion] and the player's hand or
     * field (ppla 1 or 2) holds stringTable[first] and stringTable[second] (two cards when the two
     * are the same), else 0.
     */
    fun checkPlayersCombo(fusion: Int, first: Int, second: Int): Int {
        // Each unused fusion entry equal to stringTable[fusion] triggers a scan of player entries
        // in state 1 or 2; that scan's answer depends only on those entries, so the first
        // qualifying fusion entry settles the result.
        for (i in duel.midDeckNames.indices) {
            if (duel.playerLaneFlags[i] == 0 && duel.midDeckNames[i] != "" && duel.midDeckNames[i] == duel.stringTable[fusion]) {
                var hasFirst = 0
                var hasSecond = 0
                for (j in duel.playerNames.indices) {
                    if (duel.ppla[j] == 1 || duel.ppla[j] == 2) {
                        // The else-if lets one entry fill only one role. When first equals second,
                        // a matching entry takes the first role, and only a second copy reaches
                        // the else-if once hasFirst is 1. Example: checkPlayersCombo(486, 485,
                        // 485) needs two [485] entries.
                        if (duel.playerNames[j] == duel.stringTable[first] && hasFirst == 0) {
                            hasFirst = 1
                        } else if (duel.playerNames[j] == duel.stringTable[second] && hasSecond == 0) {
                            hasSecond = 1
                        }
                    }
                }
                // Returns at the first fusion entry whose ingredients are both present; with none
                // found the scan ends and 0 is returned.
                if (hasFirst > 0 && hasSecond > 0) return 1
            }
        }
        return 0
    }

    /**
     * For every active combo, counts the player entries in state 2 and the ancestor entries
     * in state 6 that equal one of the combo's entries. Returns 1 when at least one combo is
     * active and [baseCount] plus the matches is positive, otherwise -1.
     */
    fun verifyPlayersCombo(baseCount: Int): Int {
        var anyComboActive = false
        var matchCount = 0
        // Each block pairs a fusion index with two ingredient indices; the availability test reads
        // stringTable, but the counting reads algEntries at the ingredient indices. Example: with
        // fusion 2 available and one state-2 player entry equal to algEntries[15], matchCount
        // gains 1.
        if (checkPlayersCombo(2, 15, 37) == 1) {
            // The loop runs over playerNames indices but also reads ppla, popo
            // and ancestorNames at the same index. Each of those must be at least as long as
            // playerNames, or an IndexOutOfBoundsException is thrown. An empty playerNames adds
            // nothing, but anyComboActive is still set.
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[15]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[37]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[15]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[37]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(14, 16, 25) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[16]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[25]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[16]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[25]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(18, 17, 23) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[17]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[23]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[17]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[23]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(21, 24, 36) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[24]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[36]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[24]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[36]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(28, 3, 30) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[30]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[30]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(66, 75, 76) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[75]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[76]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[75]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[76]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(85, 78, 86) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[78]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[86]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[78]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[86]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(101, 111, 112) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[111]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[112]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[111]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[112]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(106, 9, 113) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[9]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[113]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[9]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[113]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(124, 5, 65) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[5]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[65]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[5]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[65]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(138, 136, 137) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[136]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[137]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[136]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[137]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(218, 165, 217) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[165]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[217]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[165]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[217]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(222, 224, 223) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[224]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[223]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[224]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[223]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(229, 213, 157) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[213]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[157]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[213]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[157]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(242, 240, 241) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[240]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[241]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[240]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[241]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Ingredient 3 also appears in the block for fusion 28, so one entry equal to
        // algEntries[3] adds 1 in each of the two blocks that is active.
        if (checkPlayersCombo(281, 3, 280) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[280]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[3]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[280]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(307, 305, 306) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[305]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[306]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[305]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[306]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(309, 80, 308) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[80]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[308]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[80]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[308]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(368, 69, 367) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[367]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[367]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Index 69 is shared with the block for fusion 368 in the same way, so one entry can add 1
        // in both.
        if (checkPlayersCombo(381, 69, 192) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[192]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[69]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[192]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(397, 147, 396) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[147]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[396]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[147]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[396]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(422, 420, 421) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[420]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[421]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[420]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[421]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(424, 84, 423) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[84]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[423]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[84]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[423]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(426, 235, 425) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[235]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[235]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(432, 430, 431) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[430]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[431]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[430]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[431]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(455, 382, 454) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[382]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[454]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[382]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[454]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(458, 456, 457) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[456]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[457]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[456]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[457]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(480, 468, 469) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[468]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[469]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[468]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[469]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        if (checkPlayersCombo(481, 470, 471) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[470]) {
                        matchCount++
                    }
                    if (duel.playerNames[index] == duel.algEntries[471]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[470]) {
                        matchCount++
                    }
                    if (duel.ancestorNames[index] == duel.algEntries[471]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // The two ingredients are the same index, so each matching entry counts once here, not
        // twice.
        if (checkPlayersCombo(486, 485, 485) == 1) {
            for (index in 0 until duel.playerNames.size) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[485]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[485]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Ingredients 0 and 0: each algEntries[0] entry in player state 2 or ancestor state 6 adds
        // 1.
        if (checkPlayersCombo(499, 0, 0) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[0]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[0]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // This block counts the first ingredient only on the player side (state 2) and the second
        // only on the ancestor side (state 6).
        if (checkPlayersCombo(578, 199, 577) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[199]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[577]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Counted like the block above: [425] on the player side, [590] on the ancestor side;
        // [425] is also an ingredient of fusion 426.
        if (checkPlayersCombo(591, 425, 590) == 1) {
            for (index in duel.playerNames.indices) {
                if (duel.ppla[index] == 2) {
                    if (duel.playerNames[index] == duel.algEntries[425]) {
                        matchCount++
                    }
                }
                if (duel.popo[index] == 6) {
                    if (duel.ancestorNames[index] == duel.algEntries[590]) {
                        matchCount++
                    }
                }
            }
            anyComboActive = true
        }
        // Example: baseCount 0 with an active combo and no matches gives 0 and so -1; baseCount 1
        // with the same board gives 1; any baseCount with no active combo gives -1.
        if (baseCount + matchCount > 0) {
            if (anyComboActive) {
                return 1
            }
        }
        return -1
    }

    /**
     * Checks custom per-card game conditions that gate card effects.
     */

    suspend fun playTurn(){

        // Resolves code 183 when it is the duel's counterL2: every card in both back-slot rows
        // returns to its hand list, front-slot cards accepted by isSpecialName follow, then the
        // first entry in state 4, and finally field card 3 is cleared and the board state reset.
        // Each move sends a request and waits 100 ms before the next.
        if(duel.getCounterL2() == 183) {
            for(i4 in duel.getCa2mio().indices){
                // A player back-slot card gets state 1 and takes the first free hand entry (a
                // negative value); if all 60 are used, its state still changes but no hand entry
                // records it.
                if(duel.getCa2mio()[i4] < 60){
                    duel.getPpla()[duel.getCa2mio()[i4]] = 1
                    for(i6 in 0 until 60){
                        if(duel.getHand()[i6] < 0){
                            duel.getHand()[i6] = duel.getCa2mio()[i4]
                            duel.getHandCards()[i6] = 1
                            break
                        }
                    }
                    // The message is index, "cpp", new state, side digit 1 and "70". Example: card
                    // 12 moved to state 1 gives "12cpp1170".
                    duel.sendRequest(1, "en", duel.getCa2mio()[i4].toString() + "cpp" + duel.getPpla()[duel.getCa2mio()[i4]] + "1" + 70.toString())
                    // Clearing the slot and its eligibleSlots entry to 60 has to follow the send,
                    // because the message and the state write both read the card index from the
                    // slot.
                    duel.getCa2mio()[i4] = 60
                    duel.getEligibleSlots()[i4] = 60
                    delay(100)
                }
            }
            for(i2 in duel.getCa2opo().indices){
                // Opponent back-slot cards get state 1 with slotCounts 7 and go to handopo with
                // deckCards 1; their message carries side digit 0, so card 12 gives "12cpp1070".
                if(duel.getCa2opo()[i2] < 60){
                    duel.getPopo()[duel.getCa2opo()[i2]] = 1
                    duel.getSlotCounts()[duel.getCa2opo()[i2]] = 7
                    for(i4 in 0 until 60){
                        if(duel.getHandopo()[i4] < 0){
                            duel.getHandopo()[i4] = duel.getCa2opo()[i2]
                            duel.getDeckCards()[i4] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getCa2opo()[i2].toString() + "cpp" + duel.getPopo()[duel.getCa2opo()[i2]] + "0" + 70.toString())
                    duel.getCa2opo()[i2] = 60
                    duel.getEligible()[i2] = 60
                    delay(100)

                }
            }
            for(i in duel.getCa1opo().indices){
                // Opponent front cards with classes 1 and player front cards with fieldSpecs 1,
                // when isSpecialName accepts their names, are returned the same way; their slots
                // are cleared, their esmonstrap id reset, and launchCellUpdate gets the side (0
                // opponent, 1 player).
                if(duel.getCa1opo()[i] < 60 && duel.getClasses()[i] == 1 && duel.isSpecialName(duel.getAncestorNames()[duel.getCa1opo()[i]])){
                    duel.getPopo()[duel.getCa1opo()[i]] = 1
                    duel.getSlotCounts()[duel.getCa1opo()[i]] = 7
                    duel.cardCounters[duel.getCa1opo()[i]] = 0
                    for(i2 in 0 until 60){
                        if(duel.getHandopo()[i2] < 0){
                            duel.getHandopo()[i2] = duel.getCa1opo()[i]
                            duel.getDeckCards()[i2] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getCa1opo()[i].toString() + "cpp" + duel.getPopo()[duel.getCa1opo()[i]]  + "0" + 70.toString())
                    // Keep the card index before its slot is cleared
                    val cell = duel.getCa1opo()[i]
                    duel.getCa1opo()[i] = 60
                    duel.getEsmonstrap2Ids()[i] = 0
                    duel.launchCellUpdate(cell, 0)
                    delay(100)
                }

                if(duel.getMioValues()[i] < 60 && duel.getFieldSpecs()[i] == 1 && duel.isSpecialName(duel.getPlayerNames()[duel.getMioValues()[i]])){
                    duel.getPpla()[duel.getMioValues()[i]] = 1
                    duel.slotsR5Array()[duel.getMioValues()[i]] = 0
                    for(i2 in 0 until 60){
                        if(duel.getHand()[i2] < 0){
                            duel.getHand()[i2] = duel.getMioValues()[i]
                            duel.getHandCards()[i2] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", duel.getMioValues()[i].toString() + "cpp" + duel.getPpla()[duel.getMioValues()[i]]  + "1" + 70.toString())
                    val cell = duel.getMioValues()[i]
                    duel.getMioValues()[i] = 60
                    duel.getEsmonstrapIds()[i] = 0
                    duel.launchCellUpdate(cell, 1)
                    delay(100)
                }
            }

            for (i2 in 0 until 60) {

                // Only the first index holding a state-4 entry is handled: at each index the
                // ancestor side is tested before the player side, and either hit ends the loop.
                if (duel.getAncestorNames()[i2] != "" && duel.getPopo()[i2] == 4) {
                    duel.getPopo()[i2] = 1
                    duel.getSlotCounts()[i2] = 7
                    for(i3 in 0 until 60){
                        if(duel.getHandopo()[i3] < 0){
                            duel.getHandopo()[i3] = i2
                            duel.getDeckCards()[i3] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", i2.toString() + "cpp" + duel.getPopo()[i2] + "0" + 70.toString())
                    delay(100)
                    break
                }
                else if (duel.getPlayerNames()[i2] != "" && duel.getPpla()[i2] == 4) {
                    duel.getPpla()[i2] = 1
                    for(i3 in 0 until 60){
                        if(duel.getHand()[i3] < 0){
                            duel.getHand()[i3] = i2
                            duel.getHandCards()[i3] = 1
                            break
                        }
                    }
                    duel.sendRequest(1, "en", i2.toString() + "cpp" + duel.getPpla()[i2] + "1" + 70.toString())
                    delay(100)
                    break
                }
            }

            // Field card 3 is cleared in both arrays and enviar messages 23 and 28 carry index 3
            // before resetBoardState(183) closes the effect.
            duel.getFieldCards()[3] = -1
            duel.getFieldCards2()[3] = -1
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")
            duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")

            duel.resetBoardState(183)

        }
    }

    fun checkCardEffect(action: Int): Int {
        // For code 279 returns 1 when a non-empty ancestor entry is in state 3 or 4, or in state 2
        // with a name isSpecialName accepts. n calls it with 1, which is never 279, so it stores
        // -1 there.
        if (action == 279) {
            for (i in duel.getPpla().indices) {
                if (duel.getAncestorNames()[i] != "" && (duel.getPopo()[i] == 3 || duel.getPopo()[i] == 4 || (duel.getPopo()[i] == 2 && duel.isSpecialName(duel.getAncestorNames()[i] )))){
                    return 1
                }
            }
        }
        return -1
    }

    fun checkNormalMonsterTarget(action: Int, slot: Int): Int {
        // For codes 588 and 589 with a positive slot: returns 1 when a non-empty player entry in
        // state 5 is neither "Magica" nor "Trampa" and getCardCategory gives "Normal" for it.
        if ((action == 588 || action == 589) && slot > 0) {
            for (i in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i] == 5 && duel.getPlayerNames()[i] != "" && duel.getDuelFragment6().lookupCardAttribute( 1, duel.getPlayerNames()[i]) != "Magica" && duel.getDuelFragment6().lookupCardAttribute( 1, duel.getPlayerNames()[i]) != "Trampa" && duel.duelFragment6.getCardCategory(duel.getPlayerNames()[i]) == "Normal") {
                    return  1
                }
            }
        }
        return -1
    }

    suspend fun promptMagicSelection(){

        // Handles code 277 after a 500 ms wait. slotsR5 starts at 0 and becomes 1 on the first
        // pass, so the prompt, or the board reset, happens once per activation. With a target, the
        // prompt text follows the language setting ("Español", "Portugues", else English) and the
        // choice is left to the player; with none, resetBoardState(277) closes the effect.
        delay(500)

        if(duel.getCounterL2() == 277 && checkSetTrapOrMagic(277) == 1){
            if (duel.slotsR5 == 0) {
                if (duel.getLanguage("Español") == "Español") duel.setCardText("Seleciona una carta magica boca arriba o abajo!")
                else if (duel.getLanguage("Español") == "Portugues") duel.setCardText("Selecione uma carta mágica virada para cima ou para baixo!")
                else  duel.setCardText("Select a magic card face up or down")
                duel.slotsR5 = 1
            }
        }
        else if(duel.getCounterL2() == 277 && duel.slotsR5 == 0 && checkSetTrapOrMagic(277) != 1){
            duel.slotsR5 = 1
            duel.resetBoardState(277)
        }
    }

    fun checkReadyCardAvailable(code: Int): Int {
        if (code == 292) {
            // For code 292 returns 1 when any of these groups has a zero counter: player states 2
            // and 6 (slotsR5Array), midDeckNames lanes 2 and 6 (midDeckCounters), ancestor states
            // 2 and 6 (cardCounters), deckFiles states 2 and 6 (topIndexes), and tokens in places
            // 2 and 6 on both token lists.
            var result = -1
            for (i in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i] == 2 && duel.slotsR5Array()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i] == 2 && duel.getMidDeckCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i] == 2 && duel.getCardCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i] == 2 && duel.getTopIndexes()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i] == 6 && duel.slotsR5Array()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i] == 6 && duel.getMidDeckCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i] == 6 && duel.getCardCounters()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i] == 6 && duel.getTopIndexes()[i] == 0) {
                    result = 1
                    break
                }
            }
            for (i in duel.canPlay.indices) {
                if (duel.canPlay[i] > -1 && duel.getTokenPlacesD()[i] == 2 && duel.bottomSlotCosts[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.getTokenSlots().indices) {
                if (duel.getTokenSlots()[i] > -1 && duel.getTkpPlayers()[i] == 6 && duel.getTokenPlace()[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.getTokenSlots().indices) {
                if (duel.getTokenSlots()[i] > -1 && duel.getTkpPlayers()[i] == 2 && duel.getTokenPlace()[i] == 0) {
                    result = 1
                }
            }
            for (i in duel.canPlay.indices) {
                if (duel.canPlay[i] > -1 && duel.getTokenPlacesD()[i] == 6 && duel.bottomSlotCosts[i] == 0) {
                    result = 1
                }
            }
            // Not available during these phases
            val phase = duel.gamePhase
            if (phase != 0 && phase != 1 && phase != 5 && phase != 6 && phase != 7 && phase != 11) {
                return result
            }
            // Example: a ready card in phase 8 gives 1, the same board in phase 5 gives 0, and no
            // ready card in phase 8 gives -1.
            return 0
        }
        return -1
    }

    fun selectOption(action: Int, result: Int): Int {
        // For codes 58 and 384 hands result to verifyPlayersCombo as its base count; other codes
        // give -1.
        if (action == 58 || action == 384) {
            return verifyPlayersCombo(result)
        }
        return -1
    }

    suspend fun resetTrapZones() {

        // Resolves code 278 when it is counterL2. fieldCards2[19] sets the reach: at 1 only
        // opponent back-slot "Magica" cards are taken, at -1 every opponent back-slot card and the
        // ancestor special cards in state 2 or 3 are taken too.
        if(duel.getCounterL2() == 278)
        {
            // Every occupied player back slot is passed to computeResult with side 1.
            for(i1 in duel.getCa2mio().indices){
                if(duel.getCa2mio()[i1] < 60){
                    duel.computeResult(duel.getCa2mio()[i1],1)
                }
            }
            // The loop runs over ca2mio indices but reads ca2opo, so the two arrays must be the
            // same length.
            for(i1 in duel.getCa2mio().indices){
                if(duel.getCa2opo()[i1] < 60 && ((duel.getDuelFragment6().lookupCardAttribute(1,
                        duel.getAncestorNames()[duel.getCa2opo()[i1]]) == "Magica" && duel.getFieldCards2()[19] == 1) || duel.getFieldCards2()[19] == -1)){
                    duel.computeResult(duel.getCa2opo()[i1],0)
                }
            }

            // Then only the first state-4 entry is processed, testing the ancestor side before the
            // player side at each index.
            for(i1 in 0 until 60){
                if(duel.getAncestorNames()[i1] != "" && duel.getPopo()[i1] == 4){
                    duel.computeResult(i1,0)
                    delay(100)
                    break
                }
                else if (duel.getPlayerNames()[i1] != "" && duel.getPpla()[i1] == 4) {
                    duel.computeResult(i1,1)
                    delay(100)
                    break
                }
            }

            // Special entries in state 2 or 3 follow; the player side does not depend on
            // fieldCards2[19].
            for (i in 0 until 60) {
                if (duel.getAncestorNames()[i] != "" && (duel.getPopo()[i] == 2 || duel.getPopo()[i] == 3) && duel.isSpecialName(duel.getAncestorNames()[i] ) && duel.getFieldCards2()[19] == -1) {
                    duel.computeResult(i,0)
                    delay(100)
                }
                if (duel.getPlayerNames()[i] != "" && (duel.getPpla()[i] == 2 || duel.getPpla()[i] == 3) && duel.isSpecialName(duel.getPlayerNames()[i] )) {
                    duel.computeResult(i,1)
                    delay(100)
                }
            }

            // The flag is cleared last because the loops above read it; enviar 28 sends index 19
            // before resetBoardState(278).
            if(duel.getFieldCards2()[19] == 1){
                duel.getFieldCards2()[19] = -1
                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")

            }

            duel.resetBoardState(278)
        }

    }

    fun checkTributeAvailable(code: Int): Int {
        // For code 295, a narrower form of checkReadyCardAvailable: player state 6, midDeckNames
        // lane 6, ancestor state 2, deckFiles state 2, canPlay place 2 and tokenSlots place 6,
        // each with a zero counter, and no phase test.
        if (code == 295) {
            var result = -1
            for (i2 in duel.getPlayerNames().indices) {
                if (duel.getPpla()[i2] == 6 && duel.slotsR5Array()[i2] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getMidDeckNames().indices) {
                if (duel.getPlayerLaneFlags()[i4] == 6 && duel.getMidDeckCounters()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getAncestorNames().indices) {
                if (duel.getPopo()[i4] == 2 && duel.getCardCounters()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for (i4 in duel.getDeckFiles().indices) {
                if (duel.getPopof()[i4] == 2 && duel.getTopIndexes()[i4] == 0) {
                    result = 1
                    break
                }
            }
            for(i4 in duel.canPlay.indices){
                if (duel.canPlay[i4] > -1 && duel.getTokenPlacesD()[i4] == 2 && duel.bottomSlotCosts[i4] == 0) {
                    result = 1
                }
            }
            for(i1 in duel.getTokenSlots().indices){
                if (duel.getTokenSlots()[i1] > -1 && duel.getTkpPlayers()[i1] == 6 && duel.getTokenPlace()[i1] == 0) {
                    result = 1
                }
            }

            return result
        }

        return -1
    }




    // Checks that scan the duel board for trap cards and matching slots, and the suspending
    // processing of slots in state 4.
    fun scanForTrap(value: Int): Int {
        var result = -1
        // For code 59 returns 1 when a player or ancestor entry in state 2 or 3 with a zero flag
        // has attribute-1 value "Trampa".
        if (value == 59) {
            for (i in duel.playerNames.indices) {
                if ((duel.ppla[i] == 2 || duel.ppla[i] == 3)) {
                    if (duel.playerFlags[i] == 0) {
                        if (duel.duelFragment6
                                .getCardField(1, duel.playerNames[i]) == "Trampa"
                        ) result =
                            1
                    }
                }
            }
            for (i in duel.ancestorNames.indices) {
                if ((duel.popo[i] == 2 || duel.popo[i] == 3)) {
                    if (duel.slotCounts[i] == 0) {
                        if (duel.duelFragment6
                                .getCardField(1, duel.ancestorNames[i]) == "Trampa"
                        ) result =
                            1
                    }
                }
            }
        }
        return result
    }

    suspend fun resetSlotsSuspend() {
        // Resolves action 386: the first player entry in state 4 and then the first ancestor entry
        // in state 4 go through computeResult, each followed by a 100 ms wait, and
        // endAttackPhase(386) closes the effect.
        if (duel.currentAction == 386) {
            for (i in 0..59) {
                if (duel.playerNames[i] != "" && duel.ppla[i] == 4) {
                    duel.computeResult(i, 1)
                    delay(100)
                    break
                }
            }
            for (i in 0..59) {
                if (duel.ancestorNames[i] != "" && duel.popo[i] == 4) {
                    duel.computeResult(i, 0)
                    delay(100)
                    break
                }
            }

            duel.endAttackPhase(386)
        }
    }

    fun handleSlotCode(value: Int): Int {
        var result = -1
        // For codes 364 and 366 returns computeTotalScore (0 or 1), else -1.
        if (value == 364 || value == 366) {
            result = computeTotalScore()
        }
        return result
    }

    fun checkSlotMatch(value: Int): Int {
        var result = -1
        // For code 592 returns 1 when a player entry in state 0 equals referenceNames[58].
        if (value == 592) {
            for (i in 0..59) {
                if (duel.playerNames[i] != null) {
                    if (duel.playerNames[i] != ""
                        && duel.ppla[i] == 0
                    ) {
                        if (duel.playerNames[i] == duel.referenceNames[58]) {
                            result = 1
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Positions every hand card, field card, token and extra item of both sides through the BrivoLor it
     * is given, using the board size and the column and row coordinate tables.
     */

    val brivoLor: BrivoLor
        get() = duel

    // Lays out the cards held in both hands, then moves every card and token on the field
    // to the column and row coordinates of the slot it occupies.
    fun refreshSlots() {
        val brivoLor = this.brivoLor
        // The pass runs only when layoutLockState() returns 0; layoutLock is set to 1 for the pass
        // and back to 0 at its end.
        if (brivoLor.layoutLockState() == 0) {
            brivoLor.layoutLock = 1
            brivoLor.layoutGrid()
            var opoSlot = 0
            var popoSlot = 0
            for (slot in 0..59) {
                // Hand entries owned by the player (flag 1) whose card is in place 1 are laid with
                // face value 0; opoSlot is the x cursor of the first row and popoSlot that of the
                // second.
                if (brivoLor.playerHand()[slot] > -1 && brivoLor.playerHandOwnFlags()[slot] == 1) {
                    val epoIndex = brivoLor.playerHand()[slot]
                    if (brivoLor.playerCardPlaces()[epoIndex] == 1) {
                        brivoLor.playerCardFaces()[epoIndex] = 0
                        brivoLor.playerCardXs()[epoIndex] = opoSlot
                        val f1: Double
                        val ms: Double
                        val msOpo: Double
                        val ff3: Double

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
                        // The x cursor advances by boardWidth × ff3 while it is at most boardWidth
                        // × msOpo; the card that finds it past that limit, and those after, go to
                        // the second row at popoSlot. Example: coatMode 1 and width 1000 give a
                        // step of 72 and a limit of 580, so cards sit at 0, 72, … 576 and the
                        // tenth moves to x 0 of the second row at 0.84 of the height.
                        brivoLor.playerCardYs()[epoIndex] = (brivoLor.boardHeight() * f1).toInt()
                        if (opoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            opoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        } else if (popoSlot <= (brivoLor.boardWidth() * msOpo).toInt()) {
                            brivoLor.playerCardXs()[epoIndex] = popoSlot
                            brivoLor.playerCardYs()[epoIndex] = (brivoLor.boardHeight() * ms).toInt()
                            popoSlot += (brivoLor.boardWidth() * ff3).toInt()
                        }
                    }
                }

                // Entries with own flag 0 share the same cursors, so they continue the same rows;
                // their coordinates go to the opponent arrays, for cards in place 9.
                if (brivoLor.playerHand()[slot] > -1 && brivoLor.playerHandOwnFlags()[slot] == 0) {
                    val epoIndex = brivoLor.playerHand()[slot]
                    if (brivoLor.opponentCardPlaces()[epoIndex] == 9) {
                        brivoLor.opponentCardFaces()[epoIndex] = 0
                        brivoLor.opponentCardXs()[epoIndex] = opoSlot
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
            val m4 = brivoLor.countMatchingCards(496)
            // When set, cards in the opponent's hand get face value 0 instead of 7.
            var showOpponentHand = -1
            for (dragIndex in 0 until brivoLor.playerCardPlaces().size) {
                // showOpponentHand is set when a [257] card is in player place 3 with face 0,
                // dragYAt(257) is 0 and countMatchingCards(496) is 0.
                if (brivoLor.playerCardPlaces()[dragIndex] == 3 && brivoLor.playerCardFaces()[dragIndex] == 0 && brivoLor.playerCardNames()[dragIndex] == brivoLor.stringTable()[257] && brivoLor.dragYAt(257) == 0 && m4 == 0) {
                    showOpponentHand = 1
                }
            }
            // The cursors restart for the opponent's hand, laid from y 0; its second row is at
            // 0.12 of the height in coatMode 1 and 0.1 otherwise.
            opoSlot = 0
            popoSlot = 0
            for (slot in 0..59) {
                if (brivoLor.opponentHand()[slot] > -1 && brivoLor.opponentHandOwnFlags()[slot] == 1) {
                    val epoIndex = brivoLor.opponentHand()[slot]
                    if (brivoLor.opponentCardPlaces()[epoIndex] == 1) {
                        brivoLor.opponentCardFaces()[epoIndex] = 7
                        if (showOpponentHand == 1) {
                            brivoLor.opponentCardFaces()[epoIndex] = 0
                        }
                        brivoLor.opponentCardXs()[epoIndex] = opoSlot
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
            // Field layout: slot s of 0 to 4 maps to columnXs[s + 2], and rowYs 0 to 3 hold the
            // opponent back row, opponent front row, player front row and player back row. Modes 0
            // and 7 are placed alike.
            for (tokenIndex in 0 until brivoLor.playerTokenPlaces().size) {
                if (brivoLor.playerTokenIds()[tokenIndex] > -1) {
                    if (brivoLor.playerTokenPlaces()[tokenIndex] == 2 && brivoLor.playerTokenModes()[tokenIndex] == 0) {
                        for (mioSlot in 0..4) {
                            if (brivoLor.playerFrontSlots()[mioSlot] == tokenIndex && brivoLor.playerFrontSlotKinds()[mioSlot] == 1 && brivoLor.playerFrontSlotTokenFlags()[mioSlot] == 1) {
                                brivoLor.playerTokenXs()[tokenIndex] = brivoLor.columnXs()[mioSlot + 2]
                                brivoLor.playerTokenYs()[tokenIndex] = brivoLor.rowYs()[2]
                            }
                        }
                    }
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
                // An opponent token in place 3 can sit in a player back slot of kind 0, and then
                // it uses the player back row.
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
                // Place 4 has no slot: player cards go to columnXs[1] on the player front row,
                // opponent cards to columnXs[7] on the opponent front row, and both get mode 0.
                if (brivoLor.playerCardPlaces()[epoIndex] == 4) {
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
                // Player extra cards in places 2 and 3 take slot kind 3 in the player's own slots;
                // kind 2 entries in the other side's back slots are handled by the second place-3
                // test.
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
                            brivoLor.playerExtraXs()[dragIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.playerExtraYs()[dragIndex] = brivoLor.rowYs()[3]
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
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == opoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 3 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentExtraXs()[opoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentExtraYs()[opoIndex] = brivoLor.rowYs()[1]
                        }
                    }
                }
                if (brivoLor.opponentExtraPlaces()[opoIndex] == 2 && brivoLor.opponentExtraModes()[opoIndex] == 7) {
                    for (ca2Slot in 0..4) {
                        if (brivoLor.opponentFrontSlots()[ca2Slot] == opoIndex && brivoLor.opponentFrontSlotKinds()[ca2Slot] == 3 && brivoLor.opponentFrontSlotTokenFlags()[ca2Slot] == 0) {
                            brivoLor.opponentExtraXs()[opoIndex] = brivoLor.columnXs()[ca2Slot + 2]
                            brivoLor.opponentExtraYs()[opoIndex] = brivoLor.rowYs()[1]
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
            // Place 6 puts a player card in an opponent front slot of kind 0 and uses the opponent
            // front row; the loops after it do the same for player tokens (token flag 1) and
            // player extras (kind 2), and, mirrored, for opponent cards, tokens and extras in
            // player front slots.
            for (epoIndex in 0 until brivoLor.playerCardPlaces().size) {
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
            // Reset last, so the next call can lay the board out again.
            brivoLor.layoutLock = 0
        }
    }


    /**
     * Condition for card code 372.
     *
     * @param t Card code to check.
     * @return 0 in phases 0, 1, 5, 6, 7 and 11, otherwise the result of hasCardNamedMode0("Maquina");
     * -1 for any other code.
     */
    fun checkMachineCard(t: Int): Int {
        val t1 = -1
        if(t == 372){
            var q2 = hasCardNamedMode0("Maquina")
            if(duel.duelPhase == 0 || duel.duelPhase == 1 || duel.duelPhase == 5 || duel.duelPhase == 6 || duel.duelPhase == 7 || duel.duelPhase == 11) {
                return 0
            } else {
                return q2
            }
        }
        return t1
    }
    fun checkThreeCardsOnField(t: Int): Int {
        // For code 596 returns 1 in phase 8 or 10 when stringTable[593], [594] and [595] are each
        // on the field, as a player entry in place 2 with flag 0 or an ancestor entry in place 6
        // with slotCounts 0.
        var t1 = -1
        if(t == 596){
            var g2 = 0
            var g3 = 0
            var g4 = 0
            for (h1 in 0 until duel.getPlayerNames().size) {
                // Both sides are tested at the same index h1, so ancestorNames, the ancestor
                // places and slotCounts must be at least as long as playerNames.
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[593])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[593])
                ) {
                    g2 = 1
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[594])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[594])
                ) {
                    g3 = 1
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerNames()[h1] != null && duel.getPlayerNames()[h1] != "" && duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 0 && duel.getPlayerNames()[h1] == duel.stringTable[595])
                    || (duel.getAncestorNames()[h1] != null && duel.getAncestorNames()[h1] != "" && duel.getAncestorPlaces()[h1] == 6 && duel.getSlotCounts()[h1] == 0 && duel.getAncestorNames()[h1] == duel.stringTable[595])
                ) {
                    g4 = 1
                    break
                }
            }
            if(g2 > 0 && g3 > 0 && g4 > 0){
                if(duel.duelPhase == 8 || duel.duelPhase == 10) {
                    t1 = 1
                } else {
                    t1 = -1
                }
            } else {
                t1 = -1
            }
        }
        return t1
    }
    /**
     * Resolves the pending effect for card codes 650, 707 and 708.
     *
     * On the first pass the selection is requested and the game loop started; once countLimit
     * holds a choice, the matching card in the chain is sent away and the effect is closed.
     */
    fun processSummonEffects() {
        if (duel.activeCardCode == 650) {
            // A call with effectStage 0 starts the effect: pendingSelection gets the code unless
            // countLimit already holds a choice, effectStage becomes 1 and startGameLoop runs.
            // Later calls act only once countLimit holds 0 or 1.
            if (duel.effectStage == 0) {
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 650
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                var z0 = 0
                // Choice 0 sends the chain's [650] card with moveCard(…, 0, 0), choice 1 with
                // moveCard(…, 7, 0). Only player-side links (cardCopies and cardCodes both 1) are
                // considered.
                if (duel.countLimit == 0) {
                    duel.pendingSelection = -1
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                // The chain is searched from its last entry backwards
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[650]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.moveCard(duel.getCadena()[i7], 0, 0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // The first occupied own zone slot, in order, is the one freed, and the
                        // effect closes: endAttackPhase, busy 0, countLimit back to -1 and
                        // effectStage 0, so the next activation starts fresh. With no matching
                        // chain link nothing is reset and countLimit keeps its value.
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(650)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
                if (duel.countLimit == 1) {
                    duel.pendingSelection = -1
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[650]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.moveCard(duel.getCadena()[i7], 7, 0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(650)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
        // Codes 707 and 708 act only on choice 1; with choice 0 pendingSelection is cleared and
        // nothing else changes.
        if (duel.activeCardCode == 707) {
            if (duel.effectStage == 0) {
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 707
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                if (duel.countLimit == 1) {
                    // Only when none of the five opponent zone slots holds a card
                    var opponentZoneEmpty = true
                    for (i in 0..4) {
                        if (duel.getOpponentZoneSlots()[i] < 60) {
                            opponentZoneEmpty = false
                            break
                        }
                    }
                    // With all opponent zone slots empty, both slot limits become 60 and enviar 30
                    // is sent before the card is moved.
                    if (opponentZoneEmpty) {
                        duel.playerSlotLimit = 60
                        duel.opponentSlotLimit = 60
                        duel.enviar(
                            30,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            0,
                            0,
                            0,
                            ""
                        )
                    }
                    duel.pendingSelection = -1
                    var z0 = 0
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[707]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.moveCard(duel.getCadena()[i7], 7, 0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(707)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
        // Same steps as code 707, applied to the chain's [708] card.
        if (duel.activeCardCode == 708) {
            if (duel.effectStage == 0) {
                if (duel.countLimit == -1) {
                    duel.pendingSelection = 708
                }
                duel.effectStage = 1
                duel.startGameLoop()
            }
            if (duel.countLimit != -1) {
                duel.pendingSelection = -1
                if (duel.countLimit == 1) {
                    // Only when none of the five opponent zone slots holds a card
                    var opponentZoneEmpty = true
                    for (i in 0..4) {
                        if (duel.getOpponentZoneSlots()[i] < 60) {
                            opponentZoneEmpty = false
                            break
                        }
                    }
                    if (opponentZoneEmpty) {
                        duel.playerSlotLimit = 60
                        duel.opponentSlotLimit = 60
                        duel.enviar(
                            30,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            0,
                            0,
                            0,
                            ""
                        )
                    }
                    duel.pendingSelection = -1
                    var z0 = 0
                    for (i in 0..4) {
                        if (duel.getOwnZoneSlots()[i] < 60) {
                            for (i2 in 0..19) {
                                val i7 = 19 - i2
                                if (duel.getCadena()[i7] < 60) {
                                    if (duel.cardCopies[i7] == 1 && duel.getCardCodes()[i7] == 1 && duel.getPlayerNames()[duel.getCadena()[i7]] == duel.stringTable[708]) {
                                        if (z0 == 0) {
                                            z0 = 1
                                            duel.moveCard(duel.getCadena()[i7], 7, 0)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (z0 == 1) {
                            if (duel.getOwnZoneSlots()[i] < 60) {
                                duel.getOwnZoneSlots()[i] = 60
                            }
                            duel.endAttackPhase(708)
                            duel.busy = 0
                            duel.countLimit = -1
                            duel.effectStage = 0
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Condition for card code 60.
     * Tallies cards by their place value into two counters.
     *
     * @param t Card code to check.
     * @return 0 in phases 0, 1, 5, 6, 7 and 11; otherwise 1 when the first counter is above 1 and the
     * second above 0, else -1. -1 for any other code.
     */
    fun checkFieldCardCount(t: Int): Int {
        var t1 = -1
        // g counts one side and g7 the other: player tokens, cards and extras in place 2, canPlay
        // tokens in place 6 and ancestor cards and extras in place 6 add to g; the mirrored places
        // add to g7. Example: two player cards in place 2 and one ancestor card in place 2 give g
        // 2 and g7 1, so 1 outside the listed phases.
        if(t == 60){
            var g = 0
            var g7 = 0
            for (index in duel.getPlayerTokens().indices) {
                if(duel.getPlayerTokens()[index] > -1) {
                    if (duel.getPlayerTokenPlaces()[index] == 2) {
                        g = g + 1
                    }
                }
            }

            for (i in duel.canPlay.indices) {
                if(duel.canPlay[i] > -1) {
                    if ((duel.getTokenPlaces()[i] == 6)) {
                        g = g + 1
                    }
                }
            }

            for (index in duel.getPlayerNames().indices) {
                if ((duel.getPlayerPlaces()[index] == 2)) {
                    g = g + 1
                }
            }
            for (index in duel.getAncestorNames().indices) {
                if ((duel.getAncestorPlaces()[index] == 2)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getPlayerExtraCards().indices) {
                if ((duel.getPlayerExtraPlaces()[index] == 2)) {
                    g = g + 1
                }
            }
            for (index in duel.getAncestorExtraCards().indices) {
                if ((duel.getAncestorExtraPlaces()[index] == 2)) {
                    g7 = g7 + 1
                }
            }

            for (index in duel.getPlayerNames().indices) {
                if ((duel.getPlayerPlaces()[index] == 6)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getAncestorNames().indices) {
                if ((duel.getAncestorPlaces()[index] == 6)) {
                    g = g + 1
                }
            }
            for (index in duel.getPlayerExtraCards().indices) {
                if ((duel.getPlayerExtraPlaces()[index] == 6)) {
                    g7 = g7 + 1
                }
            }
            for (index in duel.getAncestorExtraCards().indices) {
                if ((duel.getAncestorExtraPlaces()[index] == 6)) {
                    g = g + 1
                }
            }
            for (index in duel.canPlay.indices) {
                if(duel.canPlay[index] > -1) {
                    if (duel.getTokenPlaces()[index] == 2) {
                        g7 = g7 + 1
                    }
                }
            }
            for (index in duel.getPlayerTokens().indices) {
                if(duel.getPlayerTokens()[index] > -1) {
                    if (duel.getPlayerTokenPlaces()[index] == 6) {
                        g7 = g7 + 1
                    }
                }
            }
            if(g > 1 && g7 > 0) {
                t1 = 1
            } else {
                t1 = -1
            }
            if(duel.duelPhase == 0 || duel.duelPhase == 1 || duel.duelPhase == 5 || duel.duelPhase == 6 || duel.duelPhase == 7 || duel.duelPhase == 11){
    	        t1 = 0
	        }
        }
        return t1
    }

    suspend fun checkTrapAndMagicSelection() {
        // Runs the selection steps for several codes in a fixed order; each step tests its own
        // code, so whichever code is active is handled. Codes 59 and 184 show a prompt once by
        // moving effectStage to 1; playTurn handles 183, promptMagicSelection 277 after its 500 ms
        // wait, resetTrapZones 278 and resetSlotsSuspend 386.
        if(duel.activeCardCode == 59){
            if(duel.effectStage == 0) {
                if(duel.getBattleCounter("Español") == "Español"){
                    duel.setCardText("Seleciona una carta de trampa boca arriba en el campo!")
                } else if (duel.getBattleCounter("Español") == "Portugues"){
                    duel.setCardText("Selecione uma carta armadilha virada para cima no campo!")
                } else {
                    duel.setCardText("Select a trap card face up in the field!")
                }
                duel.effectStage = 1
            }
        }
        playTurn()
        if(duel.activeCardCode == 184){
            if(duel.effectStage == 0) {
                if(duel.getBattleCounter("Español") == "Español"){
                    duel.setCardText("Seleciona una carta de magica o de trampa!")
                } else if (duel.getBattleCounter("Español") == "Portugues"){
                    duel.setCardText("Selecione uma carta mágica ou armadilha!")
                } else {
                    duel.setCardText("Selects a trap card or magic card!")
                }
                duel.effectStage = 1
            }
        }
        promptMagicSelection()
        resetTrapZones()
        resetSlotsSuspend()
    }
    /**
     * Condition for card code 377: a card in place 1 whose type is neither "Magica" nor "Trampa".
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkMonsterOnField(t: Int): Int {
        val t1 = -1
        if(t == 377){
            // State 1 is the state playTurn and processMonsterAction give cards they put in the
            // hand lists; the loop covers indices 0 to 59 and returns at its first hit.
            for (index in 0 until 60) {
                if((duel.duelFragment6.lookupCardAttribute(1, duel.getPlayerNames()[index]) != "Magica") && (duel.duelFragment6.lookupCardAttribute(1, duel.getPlayerNames()[index]) != "Trampa") && duel.getPlayerPlaces()[index] == 1) {
                    return 1
                }
            }
        }
        return t1
    }
    /**
     * Condition for card code 604: a named card in place 5.
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkTypeFiveOnField(t: Int): Int {
        var t1 = -1
        if(t == 604){
            // Null and empty names are skipped, and the scan does not stop at its first hit.
            for (index in 0 until 60) {
                if ((duel.getPlayerNames()[index] != null)) {
                    if ((duel.getPlayerNames()[index] != "")) {
                        if (duel.getPlayerPlaces()[index] == 5) {
        	                t1 = 1
                        }
                    }
                }
            }
        }
        return t1
    }
    /** 1 when the card code's target (a spell for 105, a trap for 70, 263 and 597) stands on the field, else 0. */
    fun hasTargets(code: Int): Int {
        // Example: code 105 with a "Magica" card in a player back slot that is not a [277] card
        // with flag 0 gives 1; code 70 with no "Trampa" card and no flag-7 "Magica" card on the
        // field gives 0.
        val found = if (code == 105) checkSetTrapOrMagic(code) else checkTrapOrMagicActivatable(code)
        return if (found == 1) 1 else 0
    }

    /**
     * 1 when the player's card code may resolve, else 0 (BrivoLor.ejecutarcadena asks it as the chain
     * hands the card on): the check of this class that names the code must give 1; a card that none of
     * them names may. Left out: the checks that read the chain (they are meant for before the card
     * joins it) and those that read fields nothing sets yet.
     */
    fun canActivate(code: Int): Int {
        // Each check gives 1, -1 or, in some phases, 0. Example: code 559 in phase 5 gets 0 from
        // checkMultipleMonsters and so 0 here; a code that no branch names gives 1.
        val holds = when (code) {
            105, 277 -> checkSetTrapOrMagic(code)
            70, 263, 597 -> checkTrapOrMagicActivatable(code)
            107 -> checkMonstersPresent(code)
            675 -> checkDragonCondition(code)
            507 -> checkCode507(code)
            522 -> checkBestiaCode522(code)
            525 -> checkCode525(code)
            527 -> checkCardNamePresent527(code)
            528 -> checkCardNamePresent528(code)
            709 -> checkCardNamePresent709(code)
            710 -> checkFieldCard710(code)
            711 -> checkFieldCard711(code)
            713 -> checkFieldCard713(code)
            716 -> checkFieldCard716(code)
            94 -> checkLevelSevenMonster(code)
            167 -> checkBoardReadyForSummon(code)
            559 -> checkMultipleMonsters(code)
            56 -> checkAvailableCard(code)
            183, 184, 278 -> checkMonsterPresent(code)
            568 -> checkCode568Ready(code)
            569 -> checkCode569(code)
            279 -> checkCardEffect(code)
            295 -> checkTributeAvailable(code)
            592 -> checkSlotMatch(code)
            377 -> checkMonsterOnField(code)
            604 -> checkTypeFiveOnField(code)
            607 -> checkSpecialSummonState(code)
            433 -> checkCode433(code)
            434 -> checkCode434(code)
            640 -> checkUniqueMonster(code)
            638 -> checkMinPoints(code)
            620 -> checkSlot21Active(code)
            621 -> checkSlot22Active(code)
            451 -> checkMagicaOnField(code)
            452 -> checkTrapOnField(code)
            488 -> checkConditionalEffect(code)
            666 -> checkEffect666(code)
            491 -> canUseEffect491(code)
            492 -> checkEffect492(code)
            493 -> checkEffect493(code)
            494 -> checkEffect494(code)
            669 -> checkEarthEffect669(code)
            670 -> checkFireEffect670(code)
            else -> 1
        }
        return if (holds == 1) 1 else 0
    }

    /**
     * Starts the selection for card codes 70, 105, 263 and 597.
     * Shows a selection prompt when a target is available, otherwise closes the effect.
     */
    fun checkFaceDownCardSelection() {

        // For each of the four codes, effectStage 0 with a target shows the prompt and moves to
        // stage 1; with no target it moves to stage 1 and closes the effect through
        // endAttackPhase. hasTargets can run twice in one call, once in each test.
        if(duel.activeCardCode == 70){
            if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 1)){
                if(duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta de trampa boca arriba o abajo!")
                }
                else if(duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                }
                else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if(duel.activeCardCode == 105){
            if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 1)){
                if(duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta magica boca arriba o abajo!")
                }
                else if(duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta mágica virada para cima ou para baixo!")
                }
                else {
                    duel.setCardText("Select a Magic card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if (duel.activeCardCode == 263) {
            if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 1)) {
                if (duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta trampa boca arriba o abajo!")
                } else if (duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                } else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }
            }
        }
        if(duel.activeCardCode == 597) {  
            if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 1)) {
                if (duel.getBattleCounter("Español") == "Español") {
                    duel.setCardText("Seleciona una carta trampa boca arriba o abajo!")
                } else if (duel.getBattleCounter("Español") == "Portugues") {
                    duel.setCardText("Selecione uma carta de armadilha virada para cima ou para baixo!")
                } else {
                    duel.setCardText("Select a trap card face up or down!")
                }
                duel.effectStage = 1
            } else {
                if ((duel.effectStage == 0) && (hasTargets(duel.activeCardCode) == 0)) {
                    duel.effectStage = 1
                    duel.endAttackPhase(duel.activeCardCode)
                }    
            }
        }
    }
    /**
     * Condition for card code 378.
     *
     * @param t Card code to check.
     * @param t0 Count that must be above 0 together with field card 10 being set.
     * @return 0 if the card named in string table entry 378 is in place 3 with flag 0 while no card
     * code is active, 1 if field card 10 is set and t0 > 0, -1 otherwise.
     */
    fun checkSlotTenCard(t: Int, t0: Int): Int {
        var t1 = -1
        if(t == 378){
            // The field-card test runs first, so the name loop's 0 overrides a 1 from it. Example:
            // field card 10 set and t0 = 2 give 1, unless the [378] card is in place 3 with flag 0
            // while no card code is active.
            if((duel.getFieldCards()[10] > -1) && (t0 > 0)) {
                t1 = 1
            }
            for (index in 0 until 60) {
                if (duel.getPlayerNames()[index] == duel.stringTable[378]) {
                    if (duel.getPlayerPlaces()[index] == 3) {
                        if (duel.getPlayerFlags()[index] == 0) {
                            if(duel.activeCardCode == 0){
                                t1 = 0
                            }
                        }
                    }
                }
            }
        }
        return t1
    }
    /**
     * Effect of card code 610: sets field card 18, refreshes the board and resets the board state.
     */
    fun applyCode610Effect() {
        if(duel.activeCardCode == 610) {
            duel.getFieldCards()[18] = 1
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 18, 0, "")
            duel.resetBoardState(610)
        }
    }
    /**
     * Condition for card code 399: a card named in string table entry 4 with flag 0 in one of the
     * five slots.
     *
     * @param t Card code to check.
     * @param t1 When 0 the result is 0.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkCodeFourOnField(t: Int, t1: Int): Int {
        var t2 = -1
        // getSlotTypes chooses the name array: 1 reads playerNames and playerFlags, 0
        // ancestorNames and slotCounts. A t1 of 0 forces 0 after the scan, whatever it found.
        if(t == 399){
            for (i in 0..4) {
                if(duel.getMioValues()[i] < 60) {
                    if (duel.getSlotTypes()[i] == 1) {
                        if (duel.getPlayerNames()[duel.getMioValues()[i]] == duel.stringTable[4]) {
                            if (duel.getPlayerFlags()[duel.getMioValues()[i]] == 0) {
                                t2 = 1
                            }
                        }
                    }
                    if (duel.getSlotTypes()[i] == 0) {
                        if (duel.getAncestorNames()[duel.getMioValues()[i]] == duel.stringTable[4]) {
                            if (duel.getSlotCounts()[duel.getMioValues()[i]] == 0) {
                                t2 = 1
                            }
                        }
                    }
                }
            }
            if(t1 == 0){
                t2 = 0
            }   
        }
        return t2
    }
    /**
     * Condition for card code 607: any card in place 2 or 3 with flag 7.
     *
     * @param t Card code to check.
     * @return 1 if such a card exists, -1 otherwise.
     */
    fun checkSpecialSummonState(t: Int): Int {
        var t1 = -1
        if(t == 607){
            var g = false
            for (h1 in 0 until duel.getAncestorNames().size) {
                if ((duel.getAncestorPlaces()[h1] == 2 && duel.getSlotCounts()[h1] == 7) || (duel.getAncestorPlaces()[h1] == 3 && duel.getSlotCounts()[h1] == 7)) {
                    g = true
                    break
                }
            }
            for (h1 in 0 until duel.getPlayerNames().size) {
                if ((duel.getPlayerPlaces()[h1] == 2 && duel.getPlayerFlags()[h1] == 7) || (duel.getPlayerPlaces()[h1] == 3 && duel.getPlayerFlags()[h1] == 7)) {
                    g = true
                    break
                }
            }
            if (g == true) {
                t1 = 1
            }
        }
        return t1
    }
    /**
     * Fills the selection lists for the active card code.
     *
     * - Codes 58, 384: list 6.
     * - Code 117: list 1 with mode 2 while field card 4 of the second set is empty, otherwise clears it
     *   and resets the board state.
     * - Codes 196, 720, 721: list 7.
     * - Code 450: list 1.
     * - Code 451: list 3.
     * - Code 452: list 8.
     * - Code 498: list 9.
     * - Codes 588, 589: list 2.
     * - Code 604: list 0.
     * - Codes 669-673: list 10 filtered by element.
     */
    fun dispatchCodeEffects() {
        // Each test after the first reads activeCardCode again, so if an earlier branch's work
        // changes it, the later tests see the new value. Example: code 117 with fieldCards2[4] set
        // clears it and calls resetBoardState(117) instead of filling a list.
        val cardCode = duel.activeCardCode
        if(cardCode == 58 || cardCode == 384){
            fillSelectionLists(6,1, "")
        }
         if(duel.activeCardCode == 117){
            if (duel.getFieldCards2()[4] == -1) {
                fillSelectionLists(1,2, "")
            } else {
                duel.getFieldCards2()[4] = -1
                duel.resetBoardState(117)
            }
        }
        val nextCardCode = duel.activeCardCode
        if (nextCardCode == 196 || nextCardCode == 720 || nextCardCode == 721) {
            fillSelectionLists(7,1, "")
        }
        if (duel.activeCardCode == 450) {
            fillSelectionLists(1,1, "")
        }
        if (duel.activeCardCode == 451) {
            fillSelectionLists(3,1, "")
        }
        if (duel.activeCardCode == 452) {
            fillSelectionLists(8,1, "")
        }
        if (duel.activeCardCode == 498) {
            fillSelectionLists(9,1, "")
        }
        val lastCardCode = duel.activeCardCode
        if (lastCardCode == 588 || lastCardCode == 589) {
            fillSelectionLists(2,1, "")
        }
        if (duel.activeCardCode == 604) {
            fillSelectionLists(0,1, "")
        }
        if (duel.activeCardCode == 669) {
            fillSelectionLists(10,1, "Tierra")
        }
        if (duel.activeCardCode == 670) {
            fillSelectionLists(10,1, "Fuego")
        }
        if (duel.activeCardCode == 671) {
            fillSelectionLists(10,1, "Viento")
        }
        if (duel.activeCardCode == 672) {
            fillSelectionLists(10,1, "Agua")
        }
        if (duel.activeCardCode == 673) {
            fillSelectionLists(10,1, "Luz")
        }
    }

    // Rule checks for card costs and effects, plus the server reply handler.
    // It uses a member declared elsewhere in the class: hasCardNamedMode0(String): Int
    fun checkCode433(code: Int): Int {
        var result: Int = -1
        if (code == 433) {
            result = hasPlayableMonster()
        }
        return result
    }

    fun checkCode434(code: Int): Int {
        var result: Int = -1
        if (code == 434) {
            result = hasPlayableTrapOrSpell()
        }
        return result
    }

    fun checkWaterCostEight(code: Int): Int {
        // For code 435 the same stat-2 total as the tokenAgua checks, computed inline; id holds
        // the stat value. With stringTable[436] in player state 1 the total must reach 16: 16
        // gives 1 and 12 gives -1.
        var result: Int = -1
        if (code == 435) {
            var waterSet = 0
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (total2 >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[436]) {
                        if (total2 - 8 >= 8){
                            result = 1
                        }
                        break
                    }
                }
            }
        }
        return result
    }

    fun checkWaterCostEightAlt(code: Int): Int {
        // Code 437 with stringTable[438], which also needs a total of 16.
        var result: Int = -1
        if (code == 437) {
            var waterSet = 0
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (total2 >= 8) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[438]) {
                        if (total2 - 8 >= 8){
                            result = 1
                        }
                        break
                    }
                }
            }
        }
        return result
    }

    fun checkWaterCostSix(code: Int): Int {
        // Code 608 with threshold 6 and stringTable[609], so the total must reach 12.
        var result: Int = -1
        if (code == 608) {
            var waterSet = 0
            for (i in 0 until duel.ppla.size) {
                if (duel.ppla[i] == 4 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[406] || (duel.popo[i] == 4 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[406])) {
                    waterSet = 1
                    break
                }
            }
            var total2 = 0
            for (i in 0 until duel.tokenSlots.size) {
                if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.tokenSlots[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.tokenSlots[i]])
                    total2 += if (element == "Agua" && waterSet == 1) {
                        id - 1
                    } else {
                        id
                    }
                }
                if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6) {
                    val id = duel.duelFragment6.getCardAttribute(2, duel.opponentNames[duel.canPlay[i]])
                    val element = duel.duelFragment6.getCardStringAttribute(1, duel.opponentNames[duel.canPlay[i]])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in duel.playerNames.indices) {
                if (duel.ppla[i] == 1 || duel.ppla[i] == 2 && duel.getSpecialFlag(i,1) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.playerNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popo[i] == 6 && duel.getSpecialFlag(i,0) == 0) {
                    val id = duel.duelFragment6.getCardStat(2, duel.ancestorNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            for (i in 0 until duel.midDeckNames.size) {
                if (duel.playerLaneFlags[i] == 2) {
                    val id = duel.duelFragment6.getCardStat(2, duel.midDeckNames[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.midDeckNames[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
                if (duel.popof[i] == 6) {
                    val id = duel.duelFragment6.getCardStat(2, duel.deckFiles[i])
                    val element = duel.duelFragment6.lookupCardAttribute(1, duel.deckFiles[i])
                    total2 += id - if (element == "Agua" && waterSet == 1) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (total2 >= 6) {
                for (i in duel.ppla.indices) {
                    if (duel.ppla[i] == 1 && duel.playerNames[i] == duel.stringTable[609]) {
                        if (total2 - 6 >= 6){
                            result = 1
                        }
                        break
                    }
                }
            }
        }
        return result
    }

    fun checkUniqueMonster(code: Int): Int {
        // For code 640, test1 counts player entries in state 1; the result is 1 when one of them
        // is the [640] card, the phase is 8 or 10 and test1 - 1 < 1, so the [640] card must be the
        // only state-1 entry. Example: it plus one other entry gives test1 2 and -1.
        var result: Int = -1
        val phase = duel.phase
        if (code == 640) {
            var test1 = 0
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    if (duel.ppla[a] == 1) {
                        test1++
                    }
                }
            }
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    if (duel.ppla[a] == 1 && duel.playerNames[a] == duel.stringTable[640] && (phase == 8 || phase == 10) && (test1 - 1) < 1) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    fun checkPointDifference(code: Int, test1: Int, test2: Int): Int {
        // For code 641 returns 1 when the [641] card is a player entry in state 1 during phase 8
        // or 10 and test1 exceeds test2 by more than 1. Example: 5 and 3 give a difference of 2
        // and 1; 4 and 3 give 1 and -1.
        var result = -1
        val engineData = test1 - test2
        val phase = duel.phase
        if (code == 641) {
            for (a in 0 until 60) {
                if (duel.playerNames[a] != null && duel.playerNames[a] != "") {
                    if (duel.ppla[a] == 1 && duel.playerNames[a] == duel.stringTable[641] && (phase == 8 || phase == 10) && engineData > 1) {
                        result = 1
                    }
                }
            }
        }
        return result
    }

    fun checkMinPoints(code: Int): Int {
        // For code 638 returns 1 when counterM4 exceeds 3000; processMonsterAction lowers
        // counterM4 when it applies a stat difference.
        var result: Int = -1
        val test1 = duel.counterM4
        if (code == 638) {
            if (test1 > 3000) {
                result = 1
            }
        }
        return result
    }

    fun typeFromCode(code: Int): Int {
        // Maps a type code to an attribute-0 name for hasCardNamedMode0; 95 and 154 both map to
        // "Maquina", 88 and 254 to "Insecto". Mapped codes give 0 or 1, others -1.
        var result: Int = -1
        if (code == 39) {
            result = hasCardNamedMode0("Guerrero")
        }
        if (code == 40) {
            result = hasCardNamedMode0("Bestia")
        }
        if (code == 41) {
            result = hasCardNamedMode0("Zombi")
        }
        if (code == 42) {
            result = hasCardNamedMode0("Lanzador de Conjuros")
        }
        if (code == 43) {
            result = hasCardNamedMode0("Agua")
        }
        if (code == 87) {
            result = hasCardNamedMode0("Demonio")
        }
        if (code == 88) {
            result = hasCardNamedMode0("Insecto")
        }
        if (code == 89) {
            result = hasCardNamedMode0("Planta")
        }
        if (code == 90) {
            result = hasCardNamedMode0("Hada")
        }
        if (code == 91) {
            result = hasCardNamedMode0("Dragon")
        }
        if (code == 92) {
            result = hasCardNamedMode0("Trueno")
        }
        if (code == 93) {
            result = hasCardNamedMode0("Guerrero Bestia")
        }
        if (code == 95) {
            result = hasCardNamedMode0("Maquina")
        }
        if (code == 96) {
            result = hasCardNamedMode0("Dinosaurio")
        }
        if (code == 97) {
            result = hasCardNamedMode0("Bestia Alada")
        }
        if (code == 154) {
            result = hasCardNamedMode0("Maquina")
        }
        if (code == 254) {
            result = hasCardNamedMode0("Insecto")
        }
        return result
    }

    fun checkSlot21Active(code: Int): Int {
        // For code 620 returns 1 when field card 21 is set and the phase is not 3.
        var result = -1
        if (code == 620) {
            if (duel.fieldCards[21] != -1) {
                if (duel.phase != 3) {
                    result = 1
                }
            }
        }
        return result
    }

    fun checkSlot22Active(code: Int): Int {
        // Same test for code 621 with field card 22.
        var result = -1
        if (code == 621) {
            if (duel.fieldCards[22] != -1) {
                if (duel.phase != 3) {
                    result = 1
                }
            }
        }
        return result
    }

    // Ends a subscription whose days have run out and saves the reset state
    fun checkSubscriptionExpiry() {
        val type = duel.subscriptionType
        // Applies to any non-zero subscriptionType below 4. It ends when today's day of year minus
        // the start day reaches subscriptionDays, or in a later year once the days left in the
        // start year plus today's day reach 7. Example: start day 360 and day 3 of the next year
        // give 365 - 360 + 3 = 8, so it ends.
        if (type != 0 && type < 4) {
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val startDay = duel.subscriptionStartDay
            if (day - startDay >= duel.subscriptionDays || year > duel.subscriptionStartYear && 365 - startDay + day >= 7) {
                duel.subscriptionActive = 0
                duel.subscriptionType = 0
                duel.saveGame(0)
                // recreate is posted to the UI thread after saveGame(0) has stored the cleared
                // values.
                duel.runOnUiThread { duel.recreate() }
            }
        }
    }

    override fun n(s: String?) {
        // code_ picks the branch. Branch 0: a "si" reply calls syncTrunk(1) and any other reply
        // saveProgress. Every branch prints the raw reply.
        when (code_) {
            0 -> {
                if (s == "si") {
                    println("vnubecrear ok")
                    duel.syncTrunk(1)
                } else {
                    duel.saveProgress()
                }
                println("vnubecrear: $s")
            }
            1 -> {
                // A null reply passes this test, so the isNullOrEmpty check below is what keeps
                // null out. A reply that is not a number is ignored.
                if (s != "") {
                    println("vnuberecuperardiamantes ok")
                    if (!s.isNullOrEmpty() && s.toIntOrNull() != null) {
                        duel.countD7 = s.toInt()
                        duel.saveGame(0)
                    }
                }
                println("vnuberecuperardiamantes: $s")
            }
            2 -> {
                // Branch 2: a reply containing "trunk" is parsed into SaveData and merged entry by
                // entry, keeping the higher value and copying it into zoneLevels. Example: stored
                // [2, 5] and received [3, 4] become [3, 5], with only zoneLevels[0] changed. An
                // exception stops the merge with the raised entries kept, and the counters are
                // synced and saveGame(3) runs after the loop either way.
                if (s != "") {
                    println("vnuberecuperarcartas ok")
                    if (!s.isNullOrEmpty()) {
                        if (s.indexOf("trunk") > -1) {
                            val sd: SaveData = Gson().fromJson(s, SaveData::class.java as Type)
                            try {
                                for (i in 0 until sd.trunk.size) {
                                    if (sd.trunk[i] > duel.trunk.trunk[i]) {
                                        duel.trunk.trunk[i] = sd.trunk[i]
                                        duel.zoneLevels[i] = duel.trunk.trunk[i]
                                    }
                                }
                            } catch (e1: Exception) {
                                println("duel_f8.jsonTovariable Error: " + e1.message)
                            }
                            duel.duelStore.syncDuelCounters()
                            duel.saveGame(3)
                        }
                    }
                }
                println("vnubeverificarcartasantesdesubida: $s")
            }
            else -> {
                // Other codes: "si" stores checkCardEffect(1), which is -1 since 1 is not 279, in
                // totalCards[0] and asks for the deck; "no" with a stored email sends a creation
                // request whose callback is a new checker with code 0, so its reply lands in
                // branch 0. URLEncoder form-encodes the email, turning a space into +.
                if (s == "si") {
                    println("vnubeexiste ok")
                    duel.totalCards[0] = checkCardEffect(1)
                    duel.requestDeckFromServer(1)
                } else if (s == "no") {
                    if (duel.userEmail != "") {
                        val email = duel.userEmail
                        if (email != null) {
                            val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor3.php?accion=crear&email=" + URLEncoder.encode(email, "UTF-8")
                            val config = ovh.karewan.knhttp.common.RequestConfig(url)
                            ovh.karewan.knhttp.common.KnRequest(config).d(DuelConditionChecker(0,duel))
                        }
                    }
                }
                println("vnubeexiste: $s")
            }
        }
    }

    fun hasPlayableMonster(): Int {
        // Returns 1 when any of six groups has an entry with a zero flag: player state 2,
        // midDeckNames lane 2, ancestor state 6, deckFiles state 6, tokenSlots place 2 and canPlay
        // place 6; else 0. hasPlayableTrapOrSpell tests the same groups with states 2 and 6
        // swapped, and computeTotalScore combines the two.
        var result = 0
        for (i in duel.playerNames.indices) {
            if (duel.ppla[i] == 2 && duel.playerFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.midDeckNames.indices) {
            if (duel.playerLaneFlags[i] == 2 && duel.midDeckFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.ancestorNames.indices) {
            if (duel.popo[i] == 6 && duel.slotCounts[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.deckFiles.indices) {
            if (duel.popof[i] == 6 && duel.slotCountsB[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.tokenSlots.indices) {
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 2 && duel.tokenPlacesC[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.canPlay.indices) {
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 6 && duel.tkfopo[i] == 0) {
                result = 1
                break
            }
        }
        return result
    }

    fun hasPlayableTrapOrSpell(): Int {
        // Mirror of hasPlayableMonster with states 2 and 6 swapped; gives 0 or 1.
        var result = 0
        for (i in duel.playerNames.indices) {
            if (duel.ppla[i] == 6 && duel.playerFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.midDeckNames.indices) {
            if (duel.playerLaneFlags[i] == 6 && duel.midDeckFlags[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.ancestorNames.indices) {
            if (duel.popo[i] == 2 && duel.slotCounts[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.deckFiles.indices) {
            if (duel.popof[i] == 2 && duel.slotCountsB[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.canPlay.indices) {
            if (duel.canPlay[i] > -1 && duel.tokenPlacesD[i] == 2 && duel.tkfopo[i] == 0) {
                result = 1
                break
            }
        }
        for (i in duel.tokenSlots.indices) {
            if (duel.tokenSlots[i] > -1 && duel.tkpPlayers[i] == 6 && duel.tokenPlacesC[i] == 0) {
                result = 1
                break
            }
        }
        return result
    }

    // Verifica condiciones que dependen de cartas en el campo (cartas trampa/mágica en juego,
    // cartas Planta y Normal, requisitos de invocación), canjea coins por cartas y atiende
    // los errores de las peticiones.

    /** The activity the reply handlers and the coin exchange work on: the checker's duel. */
    val activity: BrivoLor
        get() = duel

    // callbackType selects which request's failure is being handled
    override fun p(error: ovh.karewan.knhttp.error.HttpException) {
        // Branch 0 reports through onRequestError. Branch 1 and codes above 2 launch
        // showConnectionError on the main dispatcher and call finishRequest at once, so
        // finishRequest can run before the error is shown; an exception from either call is
        // dropped. Branch 2 only prints the error.
        when (callbackType) {
            0 -> {
                activity.onRequestError()
                println("Something went wrong!")
            }
            1 -> {
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showConnectionError()
                    }
                    activity.duelFragment6.finishRequest()
                } catch (e: Exception) {
                }
                println("Something went wrong!")
            }
            2 -> {
                println("vnubeverificarcartasantesdesubida Error:$error")
            }
            else -> {
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showConnectionError()
                    }
                    activity.duelFragment6.finishRequest()
                } catch (e: Exception) {
                }
                println("Something went wrong!")
            }
        }
    }

    /**
     * Exchanges coins for random card level-ups of the type chosen by the user.
     * If the cost is higher than the current coins, a notification in the selected
     * language is shown. Otherwise the coins are deducted and saved; a cost of 45 raises
     * one random card, a cost of 90 raises three random cards (only below level 9).
     * The chosen cards are stored in the reveal list and the game is saved.
     * @param gainReward The reward option selected by the user (1 = Normal/Efecto monsters,
     * 2 = Fusion/Ritual monsters, 3 = Magica/Trampa cards).
     */
    public fun applyCoinReward(cantidaddecoins: Int, gainReward: Int) {
        // Example: cost 45 with 40 coins shows the not-enough message and changes nothing.
        // Otherwise the coins are deducted and saved before any reward, so a cost other than 45 or
        // 90 still spends the coins and shows the success message without raising a card.
        if (cantidaddecoins > activity.coins) {
            try {
                if (activity.settingValue("Español") == "Español")
                    com.google.android.gms.common.g_2.i(activity, "No tienes coins suficientes !").show()
                else if (activity.settingValue("Español") == "Portugues")
                    com.google.android.gms.common.g_2.i(activity, "Você não tem Coins suficientes !").show()
                 else
                    com.google.android.gms.common.g_2.i(activity, "You don't have enough coins !").show()
            }
            catch(e:Exception){

            }
        } else {

            activity.coins = activity.coins - cantidaddecoins
            activity.saveGame(0)
            if(cantidaddecoins==45) {

                activity.duelStore.syncDuelCounters()
                var limite = 0
                // limite counts eligible cards: for reward 1, indices whose totipos2 is "Normal"
                // or "Efecto" and whose attribute 1 is neither "Magica" nor "Trampa"; for 2,
                // "Fusion" or "Ritual"; for 3, stringTable entries that are "Magica" or "Trampa".
                // Reward 1 reads stringTable by totipos2 indices, so stringTable must be at least
                // that long.
                if(gainReward==1) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa")
                            limite = limite + 1
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                // random falls in 0 to limite - 1. With limite 0 it is 0, no card matches below,
                // and deaList[0] receives 0.
                var random = (Math.random() * limite).toInt()

                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                // The random-th eligible card is raised one level, only while
                                // below 9. For reward 1 some indices are redirected first: 485 and
                                // 689 to 590, 699 and 700 to 569, 716 to 715. random then holds
                                // the raised card's index for deaList. Example: random 2 picks the
                                // third eligible index.
                                if (random == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    var y = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                // After the raise: levels saved, counters synced, the raised index stored as the
                // only entry of deaList, rotacion set to 15 when adRequest is a Duel_Sele5, and
                // the screen state set to 5.
                activity.saveGame(3)
                activity.duelStore.syncDuelCounters()
                activity.deaList[0] = random
                activity.deaList[1] = -1
                activity.deaList[2] = -1
                activity.saveGame(6)
                (activity.adRequest as? Duel_Sele5)?.rotacion = 15
                activity.screenState = 5
                activity.saveGame(40)
                activity.saveGame(41)
                activity.battleCounter = 1
            }

            if(cantidaddecoins==90) {

                activity.duelStore.syncDuelCounters()
                var limite = 0
                if(gainReward==1) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                                    limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa")
                            limite = limite + 1
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                // Three independent draws, so the same card can be picked more than once and
                // raised up to three times, still capped at 9.
                var random = (Math.random() * limite).toInt()
                var random2 = (Math.random() * limite).toInt()
                var random3 = (Math.random() * limite).toInt()
                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                if (random == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }



                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                if (random2 == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random2 = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {

                                if (random3 == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random3 = card
                                    break
                                }
                                y = y + 1

                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random2 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random2 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random3 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random3 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }



                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random2 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random2 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random3 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random3 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }


                activity.saveGame(3)
                activity.duelStore.syncDuelCounters()
                // deaList holds the three raised indices in draw order.
                activity.deaList[0] = random
                activity.deaList[1] = random2
                activity.deaList[2] = random3
                activity.saveGame(6)
                (activity.adRequest as? Duel_Sele5)?.rotacion = 15
                activity.screenState = 5
                activity.saveGame(40)
                activity.saveGame(41)
                activity.battleCounter = 1
            }

            // The success message follows the language setting; an exception from showing it is
            // dropped, and syncCoins runs afterwards.
            try {
                if (activity.settingValue("Español") == "Español")

                    Toast.makeText(activity, "Se canjearon tus coins con exito !", Toast.LENGTH_LONG).show()
                else  if (activity.settingValue("Español") == "Portugues")
                    Toast.makeText(activity, "Suas Coins foram resgatadas com sucesso !", Toast.LENGTH_LONG).show()
                else

                    Toast.makeText(activity, "Your coins were successfully exchanged !", Toast.LENGTH_LONG).show()

            }
            catch(err: Exception) {
            }
            activity.syncCoins()
        }
    }

    /**
     * For card 451: returns 1 if a "Magica" card is in a slot with state 5, -1 otherwise.
     */
    public fun checkMagicaOnField(cardcode:Int): Int {
        var check = -1
        if(cardcode==451) {
            // The scan covers every playerNames index and does not stop at its first hit; an empty
            // name is skipped before the lookup.
            for (x in 0..activity.playerNames.size - 1) {
                if (activity.ppla[x] == 5)
                    if (activity.playerNames[x] != "")
                        if (activity.duelFragment6.lookupCardAttribute(1, activity.playerNames[x]) == "Magica") {
                    check =  1
                }
            }
        }
        return check
    }

    /**
     * For card 452: returns 1 if a "Trampa" card is in a slot with state 5, -1 otherwise.
     */
    public fun checkTrapOnField(cardcode:Int): Int {
        var check = -1
        if(cardcode==452) {
            for (x in 0..activity.playerNames.size - 1) {
                if (activity.ppla[x] == 5)
                    if (activity.playerNames[x] != "")
                        if (activity.duelFragment6.lookupCardAttribute(1, activity.playerNames[x]) == "Trampa") {
                            check = 1
                        }
            }

        }

        return check
    }

    // Card 650 is allowed only in phases 2, 4, 8 and 10; cards 707 and 708 are always allowed (both need age >= 1).
    public fun checkSummonCondition(cardcode:Int,age:Int): Int {
        var check = -1
        if(cardcode==650&&age>=1) {
            if (activity.phase == 2 ||activity.phase == 4
                || activity.phase == 8
                || activity.phase == 10)
                check = 1
        }
        if((cardcode==707||cardcode==708)&&age>=1) {
            check = 1
        }
        return check
    }

    /**
     * Checks if a Plant-type card (level < 3) or Normal-type card (level > 4) is in a slot with state 1.
     * Plant check: cardcode 651 with age >= 1.
     * Normal check: cardcode 652 with age >= 1.
     */
    public fun checkPlantOrNormalOnField(cardcode:Int,age:Int): Int {
        var checkPlant = -1
        // Each loop tests its count right after each entry, so it stops at the first match.
        // Example: code 651 with a state-1 "Planta" card of stat 2 gives 1, and with stat 3 gives
        // -1.
        if(cardcode==651&&age>=1) {
            var cantidadPlantas = 0
            for(y in 0..activity.playerNames.size-1)
            {
                if(activity.ppla[y]==1)
                if(activity.duelFragment6.getCardStat(2,activity.playerNames[y]) < 3)
                if(activity.duelFragment6.lookupCardAttribute(0,activity.playerNames[y])== "Planta")
                {
                    cantidadPlantas = cantidadPlantas + 1
                }
                if(cantidadPlantas>0)
                {
                    checkPlant = 1
                    break
                }
            }
        }
        var checkNormal = -1
        if(cardcode==652&&age>=1) {
            var cantidadNormales = 0
            for(y in 0..activity.playerNames.size-1)
            {
                if(activity.ppla[y]==1)
               if(activity.duelFragment6.getCardStat(2,activity.playerNames[y]) > 4)
                    // The category comes from totipos2 at the index indexOfName gives for the
                    // card's name.
                    if(activity.totipos2[activity.duelFragment6.indexOfName(activity.playerNames[y])]== "Normal")
                    {
                        cantidadNormales = cantidadNormales + 1
                    }
                if(cantidadNormales>0)
                {
                    checkNormal = 1
                    break
                }
            }
        }

        if(checkPlant==1)
            return 1
        else if(checkNormal==1)
            return 1
        else
            return -1
    }


    // Loads and caches rotated card bitmaps, checks duel conditions for card effects and fills
    // the name and lineup selection lists for the current duel state.


    fun resolveEffectValue(targetType: Int): Int {
        // For codes 459 and 529 returns computeTotalScore (0 or 1), else -1.
        if ((targetType == 459) || (targetType == 529)) return computeTotalScore()
        return -1
    }


    fun canActivateSpecialCard(cardId: Int): Int {
        // For code 485 returns 1 when the [485] card is a player entry in state 0 during phase 8
        // or 10.
        var allowed = -1
        if (cardId == 485) {
            for (i in 0..59) {
                if (duel.playerNames[i] != null && duel.playerNames[i] != "" && duel.ppla[i] == 0 && duel.playerNames[i] == duel.stringTable[485]) {
                    if (duel.phase == 8 || duel.phase == 10) {
                        allowed = 1
                    }
                }
            }
        }
        return allowed
    }

    fun canActivateEffect(effectId: Int): Int {
        // For code 657 returns 1 when a position has effectCounts 1 and the opponent front slot at
        // that position holds a card.
        var allowed = -1
        if (effectId == 657) {
            for (l1 in 0..4) {
                if (duel.effectCounts[l1] == 1) {
                    if (duel.ca1opo[l1] < 60) allowed = 1
                }
            }
        }
        return allowed
    }

    fun fillSelectionLists(left: Int, right: Int, filterType: String) {
        // limpiar listas
        for (i1 in 0 until duel.nameList.size) {
            // Only nameList and lineups are cleared; colMarks and clothes past the new counts keep
            // earlier values. Both lists must have room for every match, since b1 and b2 are not
            // bounded.
            duel.nameList[i1] = ""
            duel.lineups[i1] = ""
        }

        var b1 = 0
        var b2 = 0

        // left 0 takes every card in cemente (cardEntries 1 through playerNames, 3 through
        // midDeckNames, the latter skipped when counterL2 is 604) and in cemente2 (sortedIndexes 0
        // through ancestorNames, 2 through deckFiles).
        if (left == 0) {
            if (right == 1 || right == 2) {
                for (i1 in duel.cemente.indices) {
                    if (duel.cemente[i1] < 60) {
                        if (duel.cardEntries[i1] == 1) {
                            duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                            duel.colMarks[b1] = 1
                            b1++
                        }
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
                        // left 1 keeps monsters only: with && above ||, a main-name card must be
                        // neither "Magica" nor "Trampa" and have playerZoneList 1, while any
                        // midDeckNames card (entry 3) passes.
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
                        // The other side uses graveyardMonsters in place of playerZoneList, with
                        // deckFiles cards (sortedIndexes 2) passing unfiltered.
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
                    // left 2 keeps player-side cemente cards in the "Normal" category that are
                    // neither "Magica" nor "Trampa".
                    if (duel.duelFragment6.getCardCategory(duel.playerNames[duel.cemente[i1]]) == "Normal" && duel.cardEntries[i1] == 1 && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Magica" && duel.duelFragment6.cardField(1, duel.playerNames[duel.cemente[i1]]) != "Trampa" && duel.cardEntries[i1] == 1) {
                        duel.nameList[b1] = duel.playerNames[duel.cemente[i1]]
                        duel.colMarks[b1] = 1
                        b1++
                    }
                }
            }
        }

        // left 4 reads outOfPlay (outOfPlayTypes 1 or 3) and benchIds (buffer 0 or 2) in place of
        // the cemente lists; left 5 adds the "Magica" and "Trampa" filter to the main-name
        // entries.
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

        // left 6 lists midDeckNames entries still in lane 0, the ones checkPlayersCombo treats as
        // unused fusion cards; dispatchCodeEffects uses it for codes 58 and 384.
        if (left == 6 && right == 1) {
            for (i1 in duel.playerLaneFlags.indices) {
                if (duel.playerLaneFlags[i1] == 0 && duel.midDeckNames[i1] != "") {
                    duel.nameList[b1] = duel.midDeckNames[i1]
                    duel.colMarks[b1] = 3
                    b1++
                }
            }
        }

        // left 7 filters player entries in state 0 by counterL2: 196 keeps "Magica" and "Trampa"
        // cards, 720 other cards with stat 0 at most 1500, 721 other cards with stat 1 at most
        // 1500.
        if (left == 7 && right == 1) {
            for (i1 in duel.ppla.indices) {
                if (duel.ppla[i1] == 0 && duel.playerNames[i1] != "") {
                    if ((duel.duelFragment6.cardField(1, duel.playerNames[i1]) == "Magica" || duel.duelFragment6.cardField(1, duel.playerNames[i1]) == "Trampa") && duel.counterL2 == 196) {
                        duel.nameList[b1] = duel.playerNames[i1]
                        duel.colMarks[b1] = 1
                        b1++
                    }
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
            // left 3 and 8 keep "Magica" and "Trampa" cards from cemente respectively; left 9
            // keeps state-0 player entries of neither kind; left 10 keeps cemente cards whose
            // attribute 1 equals filterType.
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
        duel.cardGroupIds = 0
        duel.attackLabels = 2

        // countLimit2 becomes the left value, except 0 for lefts 0 to 2 and no change for left 10;
        // cardGroupIds is 1 only for right 0 with left 0, 1 or 4. Example: left 4 with right 0
        // gives countLimit2 4 and cardGroupIds 1.
        if ((left == 0 || left == 1 || left == 2) && (right == 1 || right == 2)) {
            duel.countLimit2 = 0
            duel.cardGroupIds = 0
        }
        if ((left == 0 || left == 1) && right == 0) {
            duel.countLimit2 = 0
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
        // For code 488 returns 1 when either playable check finds something, with no phase test.
        if (cardId == 488) {
            if (hasPlayableMonster() == 1 || hasPlayableTrapOrSpell() == 1) return 1
        }
        return -1
    }

    fun checkThresholdEffect(cardId: Int): Int {
        var allowed = -1
        // 658: si threshold > 200 y countersX4==1 -> allowed=1 ; si threshold > 1000 y countersX4==2 -> allowed=1
        if (cardId == 658) {
            val threshold = duel.threshold
            // Example: threshold 500 gives 1 with countersX4 1 and -1 with countersX4 2; threshold
            // 1500 gives 1 with countersX4 1 or 2.
            if (threshold > 200 && duel.countersX4 == 1) allowed = 1
            if (threshold > 1000 && duel.countersX4 == 2) allowed = 1
        }
        return allowed
    }

    // Duel rule checks: returning monsters, card effect conditions and rotated bitmap caching.


    // Takes the card at cardIndex back for the given side and frees the slots that still point at it.
    fun processMonsterAction(cardIndex: Int, side: Int, effectId: Int) {
        // Only indices below 60 and only while cardLimit is 0. Side 0 takes an ancestor card in
        // state 2 or 6, side 1 a player card in state 2 or 6. Before the move, if slotsL4 and
        // slotsM4 are below 60 and a chain link holds the slotsM4 card named
        // stringTable[effectId], the stat difference is settled.
        if (cardIndex < 60) {
            if (side == 0) {
                if (duel.cardLimit == 0) {
                    if ((duel.popo[cardIndex] == 2) || (duel.popo[cardIndex] == 6)) {
                        if ((duel.slotsL4 < 60) && (duel.slotsM4 < 60)) {
                            for (index in 0..19) {
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 1) && (duel.fieldSpecs[duel.slotsM4] == 1) && (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    println("devolverMounstuo f2 - 1")
                                    // With fieldCards[11] at -1: when the slotsL4 aumento value
                                    // exceeds the slotsM4 value, only atacar2 for slotsL4 is
                                    // cleared; otherwise countC5 = source - target, and a negative
                                    // countC5 lowers counterM4 and is sent as a positive value in
                                    // enviar 20. Example: source 1200 and target 1800 give -600,
                                    // counterM4 falls by 600 and 600 is sent. Equal values give 0
                                    // and only clear atacar2.
                                    val sourceStat = duel.aumento(duel.slotsL4, 0, 0)
                                    val targetStat = duel.aumento(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        println("devolverMounstuo f2 - 2")
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        println("devolverMounstuo f2 - 3")
                                        val targetValue = duel.aumento(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.aumento(duel.slotsL4, 0, 0)
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                // Thread.sleep blocks the calling thread for 100 ms
                                                // after launchTask, before activeSlot and resetFlag
                                                // are set.
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {
                                            }
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 0) && (duel.fieldSpecs[duel.slotsM4] == 0) && (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.aumento(duel.slotsL4, 0, 0)
                                    val targetStat = duel.aumento(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.aumento(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.aumento(duel.slotsL4, 0, 0)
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
                                            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                            }
                        }
                        // launchCellUpdate runs before the state changes. The card becomes state 1
                        // with slotCounts 7 and takes the first free handopo entry, and the
                        // message is "cpp", index, side digit 0, new state, "70": card 7 gives
                        // "cpp70170".
                        duel.launchCellUpdate(cardIndex, 0)
                        duel.popo[cardIndex] = 1
                        duel.cardCounters[cardIndex] = 0
                        duel.slotCounts[cardIndex] = 7
                        for (index in 0..59) {
                            if (duel.handopo[index] < 0) {
                                duel.handopo[index] = cardIndex
                                duel.deckCards[index] = 1
                                break
                            }
                        }
                        duel.sendRequest(1, "en", "cpp" + cardIndex + "0" + duel.popo[cardIndex] + "70")
                        // Every front slot still pointing at the card is freed: an opponent slot
                        // with classes 1 or a player slot with fieldSpecs 0, each sending enviar
                        // 13 with the card index.
                        for (index in 0..4) {
                            if ((duel.ca1opo[index] == cardIndex) && (duel.classes[index] == 1)) {
                                duel.effectValues[index] = 1
                                duel.ca1opo[index] = 60
                                duel.esmonstrap2Ids[index] = 0
                                duel.enviar(13, cardIndex, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            } else if ((duel.mioValues[index] == cardIndex) && (duel.fieldSpecs[index] == 0)) {
                                duel.effectIds2[index] = 1
                                duel.mioValues[index] = 60
                                duel.esmonstrapIds[index] = 0
                                duel.enviar(13, cardIndex, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                        }
                    }
                }
            }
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
                    // Player cards get state 1, pplaCounters 0 and playerFlags 7, take the first
                    // free hand entry, and send "cpp", index, 1, new state, "70".
                    if ((duel.ppla[cardIndex] == 2 || duel.ppla[cardIndex] == 6) && allowed == 1) {
                        if ((duel.slotsL4 < 60) && (duel.slotsM4 < 60)) {
                            for (index in 0..19) {
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 1) && (duel.fieldSpecs[duel.slotsM4] == 1) && (duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.aumento(duel.slotsL4, 0, 0)
                                    val targetStat = duel.aumento(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.aumento(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.aumento(duel.slotsL4, 0, 0)
                                        duel.countC5 = (targetValue - sourceValue) * -1
                                        if (duel.countC5 < 0) {
                                            duel.counterM4 = duel.counterM4 + duel.countC5
                                            duel.launchTask()
                                            try {
                                                Thread.sleep(100L)
                                            } catch (e: Exception) {}
                                            duel.activeSlot = 10
                                            duel.resetFlag = 0
                                            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
                                        }
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                }
                                if ((duel.cadena[index] == duel.mioValues[duel.slotsM4]) && (duel.cardCopies[index] == 1) && (duel.cardCodes[index] == 0) && (duel.fieldSpecs[duel.slotsM4] == 0) && (duel.ancestorNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[effectId])) {
                                    val sourceStat = duel.aumento(duel.slotsL4, 0, 0)
                                    val targetStat = duel.aumento(duel.slotsM4, 1, 1)
                                    if ((sourceStat > targetStat) && (duel.fieldCards[11] == -1)) {
                                        duel.atacar2[duel.slotsL4] = 0
                                        break
                                    }
                                    if (duel.fieldCards[11] == -1) {
                                        val targetValue = duel.aumento(duel.slotsM4, 1, 1)
                                        val sourceValue = duel.aumento(duel.slotsL4, 0, 0)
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
                                            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.countC5 * -1, "", 0, 0, 0, "")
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
                        duel.sendRequest(1, "en", "cpp" + cardIndex + "1" + duel.ppla[cardIndex] + "70")
                        // Slots freed here are player slots with fieldSpecs 1 or opponent slots
                        // with classes 0.
                        for (index in 0..4) {
                            if ((duel.mioValues[index] == cardIndex) && (duel.fieldSpecs[index] == 1)) {
                                duel.effectIds2[index] = 1
                                duel.mioValues[index] = 60
                                duel.esmonstrapIds[index] = 0
                                duel.enviar(13, cardIndex, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            } else if ((duel.ca1opo[index] == cardIndex) && (duel.classes[index] == 0)) {
                                duel.effectValues[index] = 1
                                duel.ca1opo[index] = 60
                                duel.esmonstrap2Ids[index] = 0
                                duel.enviar(13, cardIndex, 1, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                        }
                    }
                }
            }
        }
    }

    fun canUseEffect491(effectId: Int): Int {
        // For code 491 returns 1 when an occupied player back slot has polyArray 2; checkEffect492
        // needs 4 or more and checkEffect493 more than 5. Example: polyArray 5 passes 492 but not
        // 493.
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
            // Only in phase 3 or 9. The first occupied link from 19 down that is not skipped
            // returns: an ancestor "Trampa" gives 1, an ancestor "Magica" is skipped, a link whose
            // player name is not "Trampa" is skipped, and a player "Trampa" gives 1 unless alone
            // at link 0 or at link 1 with link 0 occupied and link 2 empty.
            if ((duel.phase == 3) || (duel.phase == 9)) {
                for (index in 19 downTo 0) {
                    if (duel.cadena[index] < 60) {
                        if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[index]]) != "Trampa") {
                            if (duel.duelFragment6.lookupCardAttribute(1, duel.ancestorNames[duel.cadena[index]]) == "Magica") {
                                continue
                            }
                            if (duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[index]]) != "Trampa") {
                                duel.duelFragment6.lookupCardAttribute(1, duel.playerNames[duel.cadena[index]])
                                continue
                            }
                            if (index == 0 && duel.cadena[1] == 60) {
                                return -1
                            }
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
        // cardCost 0 means not yet built. Each term is 1 to 45,000,000, so the sum of 21 terms
        // lies between 21 and 945,000,000, inside Int range and never 0, and a later call only
        // prints. The printed text holds the duel's string form rather than the value.
        if (duel.cardCost == 0) {
            var total = 0
            for (index in 0..20) {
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

    fun checkEarthEffect669(effectId: Int): Int {
        // For code 669 returns 1 when the [669] card is a player entry in state 1 during phase 8
        // or 10 and at least one "Tierra" card is a player entry in state 5 or a midDeckNames
        // entry with lane flag 5. The midDeckNames scan is fixed at 15 entries.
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
                    if (duel.ppla[index] == 1 && duel.playerNames[index] == duel.stringTable[effectId]) {
                        found = 1
                    }
                }
            }
            if (found == 1 && ((duel.phase == 8) || (duel.phase == 10))) {
                if (earthCount > 0) {
                    return 1
                }
            }
        }
        return -1
    }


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

    fun checkFireEffect670(effectId: Int): Int {
        // Same test as checkEarthEffect669 for code 670 with "Fuego".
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

    fun checkEffect494(effectId: Int): Int {
        // For code 494: a player front slot holding a player-side [490] card is a candidate unless
        // a back-slot [494] card points at it through eligibleSlots. An ancestor-side [490] card
        // is a candidate only when some back-slot card points at it, and each pointing card resets
        // the mark, so the last one decides: -1 if it is a [494] card. The result is 1 when a
        // candidate exists and some player back slot is empty (60).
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
            for (index in 0..4) {
                if ((duel.ca2mio[index] == 60) && (hasCandidate == 1)) {
                    result = 1
                }
            }
        }
        return result
    }

    // Duel-state checks for card effects, free slots, card stats and the last-location request.

    /** The duel these checks and the location request work on: the checker's duel. */
    val d: BrivoLor
        get() = duel

    fun freeSlotAvailable(cardIndex: Int): Int {
        // For code 497 returns 1 when slotsL4 is below 60.
        var result = -1
        if (cardIndex == 497 && d.slotsL4 < 60) {
            result = 1
        }
        return result
    }

    fun nonSpecialMonsterPresent(cardIndex: Int): Int {
        // For code 498 returns 1 when a player entry in state 0 is neither "Magica" nor "Trampa",
        // the same set fillSelectionLists(9, 1) lists.
        var result = -1
        if (cardIndex == 498) {
            var found = 0
            for (i in 0 until d.playerNames.size) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 0 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) != "Magica" &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) != "Trampa") {
                    found = 1
                    break
                }
            }
            if (found == 1) {
                result = 1
            }
        }
        return result
    }

    fun windSpellReady(cardIndex: Int): Int {
        // For code 671 two paths give 1. In phase 8 or 10, the [671] card is a player entry in
        // state 1 and a "Viento" card sits in player state 5 or midDeckNames lane 5. In phase 5,
        // the [671] card is in state 2 in a player front slot with fieldSpecs 1 and effectCards 0,
        // and some opponent front slot holds a card.
        var result = -1
        if (cardIndex == 671) {
            var attributeCount = 0
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Viento") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Viento") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[671]) {
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 0) {
                        result = 1
                        break
                    }
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 2 &&
                    d.playerNames[i] == d.stringTable[671] && d.phase == 5) {
                    var slotMatched = false
                    for (j in 0 until 5) {
                        if (d.mioValues[j] < 60 && d.mioValues[j] == i &&
                            d.fieldSpecs[j] == 1 && d.effectCards[j] == 0) {
                            slotMatched = true
                        }
                    }
                    for (j in 0 until 5) {
                        if (d.ca1opo[j] < 60 && slotMatched) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    fun waterSpellReady(cardIndex: Int): Int {
        // Same two paths for code 672 with "Agua", the second one in phase 1 instead of 5.
        var result = -1
        if (cardIndex == 672) {
            var attributeCount = 0
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Agua") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Agua") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[672]) {
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 0) {
                        result = 1
                        break
                    }
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 2 &&
                    d.playerNames[i] == d.stringTable[672] && d.phase == 1) {
                    var matches = 0

                    for (j in 0 until 5) {
                        if (d.mioValues[j] < 60 && d.mioValues[j] == i &&
                            d.fieldSpecs[j] == 1 && d.effectCards[j] == 0) {
                            matches++
                        }
                    }
                    for (j in 0 until 5) {
                        if (d.ca1opo[j] < 60 && matches > 0) {
                            result = 1
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    fun lightSpellReady(cardIndex: Int): Int {
        // For code 673 only the first path, and it needs at least two "Luz" cards in player state
        // 5 or midDeckNames lane 5.
        var result = -1
        if (cardIndex == 673) {
            var attributeCount = 0
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.playerNames[i]) == "Luz") {
                    attributeCount++
                }
            }
            for (i in 0 until 15) {
                if (d.midDeckNames[i] != null && d.midDeckNames[i] != "" && d.playerLaneFlags[i] == 5 &&
                    d.duelFragment6.getCardField(1, d.midDeckNames[i]) == "Luz") {
                    attributeCount++
                }
            }
            for (i in 0 until 60) {
                if (d.playerNames[i] != null && d.playerNames[i] != "" && d.ppla[i] == 1 &&
                    d.playerNames[i] == d.stringTable[673]) {
                    if ((d.phase == 8 || d.phase == 10) && attributeCount > 1) {
                        result = 1
                        break
                    }
                }
            }
        }
        return result
    }

    fun requestLastLocation() {
        // Asks the duel's fused location client for its last known location; the success listener
        // is empty, so the result is not stored and nothing waits for it.
        val lastLocation = d.fusedLocationClient.lastLocation
        val onLastLocation: (Location?) -> Unit = { }
        lastLocation.addOnSuccessListener(onLastLocation)
    }


    companion object {

        /**
         * Code-only checks that need no duel: 53 and 98 give 1, any other code -1.
         */
        fun checkCode53Or98(code: Int): Int {
            return if (code == 53 || code == 98) 1 else -1
        }

        /**
         * Codes 118 and 409 give 1, any other code -1.
         */
        fun checkCode118Or409(code: Int): Int {
            return if (code == 118 || code == 409) 1 else -1
        }

        /**
         * Codes 54, 55 and 99 give 1, any other code -1.
         */
        fun checkCode54Or55Or99(code: Int): Int {
            return if (code == 54 || code == 55 || code == 99) 1 else -1
        }

        /**
         * Code 572 needs entrenador of at least 4: 572 with 4 gives 1, with 3 gives -1.
         */
        fun checkCode572(code: Int, entrenador: Int): Int {
            return if (code == 572 && entrenador >= 4) 1 else -1
        }

        /**
         * Codes 374 and 375 need a positive Y45: Y45 1 gives 1, Y45 0 gives -1.
         */
        fun checkCode374Or375(code: Int, Y45: Int): Int {
            return if ((code == 374 || code == 375) && Y45 > 0) 1 else -1
        }

        /**
         * Codes 605 and 606 give 1, any other code -1.
         */
        fun checkCode605Or606(code: Int): Int {
            return if (code == 605 || code == 606) 1 else -1
        }


        /**
         * Code 408 needs both YY9 and CC7 above 0; either at 0 gives -1.
         */
        fun checkCode408(code: Int, YY9: Int, CC7: Int): Int {
            return if (code == 408 && YY9 > 0 && CC7 > 0) 1 else -1
        }

        /**
         * Code 656 needs ZZ9 above 1 and Y45 above 0: ZZ9 2 with Y45 1 gives 1, ZZ9 1 gives -1.
         */
        fun checkCode656(code: Int, ZZ9: Int, Y45: Int): Int {
            return if (code == 656 && ZZ9 > 1 && Y45 > 0) 1 else -1
        }

    }
}
