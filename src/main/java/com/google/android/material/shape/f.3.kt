package com.google.android.material.shape

import androidx.lifecycle.i1
import com.brivolor.maallasia.BrivoLor

open class f : androidx.core.view.u_2, i1, androidx.preference.e_2, androidx.profileinstaller.c_2, androidx.sqlite.db.i_2, ovh.karewan.knhttp.interfaces.a_2, com.google.android.datatransport.runtime.dagger.internal.b, com.google.android.datatransport.runtime.time.a_2, com.google.android.gms.ads.mediation.customevent.b, com.google.android.gms.ads.mediation.customevent.d_2, com.google.android.gms.dynamite.b, com.google.android.gms.common.api.internal.f {

    companion object {
        @JvmField
        var b: f? = null

        // Returns 1 if either side holds, in a slot of kind 4 with flag 0, the card named by string table entry 406.
        @JvmStatic
        fun m(pro: BrivoLor): Int {
            // Both sides share index i, so the arrays indexed below must be at least as long as
            // ppla. Ancestor slots beyond ppla's length are never checked.
            for (i in pro.ppla.indices) {
                if ((pro.ppla[i] == 4 && pro.playerFlags[i] == 0 && pro.playerNames[i] == pro.stringTable[406]) || (pro.popo[i] == 4 && pro.slotCounts[i] == 0 && pro.ancestorNames[i] == pro.stringTable[406])) return 1
            }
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
            for (i in pro.playerNames.indices) { if (pro.ppla[i] == 6 && pro.playerFlags[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.playerNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(1, pro.playerNames[i]) == value) { result = 1; break } }
            // Indexes playerLaneFlags and cardRanks by midDeckNames' positions, so those arrays
            // must be at least as long.
            for (i in pro.midDeckNames.indices) { if (pro.playerLaneFlags[i] == 6 && pro.cardRanks[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.midDeckNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(1, pro.midDeckNames[i]) == value) { result = 1; break } }
            for (i in pro.ancestorNames.indices) { if (pro.popo[i] == 2 && pro.slotCounts[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.ancestorNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(1, pro.ancestorNames[i]) == value) { result = 1; break } }
            for (i in pro.deckFiles.indices) { if (pro.popof[i] == 2 && pro.slotCountsB[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.deckFiles[i]) >= 1200 && pro.duelFragment6.cardStringValue(1, pro.deckFiles[i]) == value) { result = 1; break } }
            return result
        }

        // Same as o, but compares text field 0 instead of field 1.
        @JvmStatic
        fun q(pro: BrivoLor, value: String): Int {
            var result = 0
            // The 1200 threshold still reads integer field 0. Only the compared text field differs
            // from o.
            for (i in pro.playerNames.indices) { if (pro.ppla[i] == 6 && pro.playerFlags[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.playerNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(0, pro.playerNames[i]) == value) { result = 1; break } }
            for (i in pro.midDeckNames.indices) { if (pro.playerLaneFlags[i] == 6 && pro.cardRanks[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.midDeckNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(0, pro.midDeckNames[i]) == value) { result = 1; break } }
            for (i in pro.ancestorNames.indices) { if (pro.popo[i] == 2 && pro.slotCounts[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.ancestorNames[i]) >= 1200 && pro.duelFragment6.cardStringValue(0, pro.ancestorNames[i]) == value) { result = 1; break } }
            for (i in pro.deckFiles.indices) { if (pro.popof[i] == 2 && pro.slotCountsB[i] == 0 && pro.duelFragment6.cardIntValue(0, pro.deckFiles[i]) >= 1200 && pro.duelFragment6.cardStringValue(0, pro.deckFiles[i]) == value) { result = 1; break } }
            return result
        }
    }

}
