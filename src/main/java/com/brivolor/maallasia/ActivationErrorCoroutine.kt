package com.brivolor.maallasia

import com.google.android.gms.common.g_2
import com.google.android.gms.internal.appset.h_2

/** Tells the player that the card cannot be activated right now. */
suspend fun activationError(holder: h_2) {
    // holder.b_3 must be a BrivoLor, or the cast throws.
    val brivoLor = holder.b_3 as BrivoLor
    // The Spanish text shows only when translate returns its argument unchanged.
    if (brivoLor.translate("Español") == "Español") {
        g_2.a(brivoLor, "No puede activar esta carta en este momento!").show()
    } else {
        g_2.a(brivoLor, "You can not activate this card at this time!").show()
    }
}
