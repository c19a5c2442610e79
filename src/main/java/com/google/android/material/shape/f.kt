package com.google.android.material.shape

import androidx.lifecycle.i1
import com.brivolor.maallasia.BrivoLor

class f(@JvmField val a: Int) : androidx.core.view.u_2, i1, androidx.preference.e_2, androidx.profileinstaller.c_2, androidx.sqlite.db.i_2, ovh.karewan.knhttp.interfaces.a_2, com.google.android.datatransport.runtime.dagger.internal.b, com.google.android.datatransport.runtime.time.a_2, com.google.android.gms.ads.mediation.customevent.b, com.google.android.gms.ads.mediation.customevent.d_2, com.google.android.gms.dynamite.b, com.google.android.gms.common.api.internal.f {




    companion object{

        /**
         * Both start as null, and nothing in this class assigns them.
         */
        @JvmField
        var b: f? = null

        @JvmField
        var c: f? = null

        /** 1-et ad vissza, ha bármelyik feltétel teljesül, különben 0-t. Minden ciklus lefut. */
        @JvmStatic
        fun i(playCard: BrivoLor): Int {
            // An empty list skips its check, so a card whose lists are all empty yields 0.
            var result = 0
            // 1. pa(i) == 2 && luck(i) == 0
            for (i in 0 until playCard.getPaSlots().size) {
                if (playCard.getPa().get(i) == 2 && playCard.getLuck().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 2. fr(i) == 2 && tkfopo(i) == 0
            for (i in 0 until playCard.getPi().size) {
                if (playCard.getFr().get(i) == 2 && playCard.getTkfopo().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 3. po(i) == 6 && popox(i) == 0
            for (i in 0 until playCard.getPoSlots().size) {
                if (playCard.getPo().get(i) == 6 && playCard.getPopox().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 4. pob(i) == 6 && popoxin(i) == 0
            for (i in 0 until playCard.getPobSlots().size) {
                if (playCard.getPob().get(i) == 6 && playCard.getPopoxin().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 5. tk(i) > -1 && tkp(i) == 2 && tkpCanrun(i) == 0
            for (i in 0 until playCard.getTk().size) {
                // Only indices whose tk value is 0 or above can match, so negative entries are
                // skipped.
                if (playCard.getTk().get(i) > -1 && playCard.getTkp().get(i) == 2 && playCard.getTkpCanrun().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 6. can(i) > -1 && tkRa(i) == 6 && tkRaCanrun(i) == 0
            for(i in 0 until playCard.getCan().size) {
                 // This is the last check, so returning here gives the same result as setting
                 // result and breaking.
                 if(playCard.getCan().get(i) > -1  &&  playCard.getTkRa().get(i) == 6 &&  playCard.getTkRaCanrun().get(i) == 0) return 1
            }
            return result}





        /** Az i() tükörképe: a 2 és 6 értékek felcserélve. */
        @JvmStatic
        fun j(playCard: BrivoLor): Int {
            // The tk and can checks run in the reverse order of i(). The result is unchanged
            // because any single match yields 1.
            var result = 0
            // 1. pa(i) == 6 && luck(i) == 0
            for (i in 0 until playCard.getPaSlots().size) {
                if (playCard.getPa().get(i) == 6 && playCard.getLuck().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 2. fr(i) == 6 && tkfopo(i) == 0
            for (i in 0 until playCard.getPi().size) {
                if (playCard.getFr().get(i) == 6 && playCard.getTkfopo().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 3. po(i) == 2 && popox(i) == 0
            for (i in 0 until playCard.getPoSlots().size) {
                if (playCard.getPo().get(i) == 2 &&playCard.getPopox().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 4. pob(i) == 2 && popoxin(i) == 0
            for (i in 0 until playCard.getPobSlots().size) {
                if (playCard.getPob().get(i) == 2 && playCard.getPopoxin().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 5. can(i) > -1 && tkRa(i) == 2 && tkRaCanrun(i) == 0
            for(i in 0 until playCard.getCan().size)
            {   if(playCard.getCan().get(i) > -1 &&  playCard.getTkRa().get(i) == 2 &&  playCard.getTkRaCanrun().get(i) == 0) {
                    result = 1
                    break
                }
            }
            // 6. tk(i) > -1 && tkp(i) == 6 && tkpCanrun(i) == 0
            for (i in 0 until playCard.getTk().size) {
                if (playCard.getTk().get(i) > -1 && playCard.getTkp().get(i) == 6 && playCard.getTkpCanrun().get(i) == 0) return 1
            }
            return result
        }


}
}
