/*
 * Gives the DATA, VOICE and SMS slot types the fixed indices 0, 1 and 2.
 */
package com.pelmelix.m2sdk.business.repositories

enum class SIM_SLOT_TYPE(val index: Int) {
    DATA(0),
    VOICE(1),
    SMS(2)
}
