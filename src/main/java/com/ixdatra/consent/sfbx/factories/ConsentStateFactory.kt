/*
 * Loads the saved SfbxConsentState by reading its JSON string under KEY_STATE and parsing it with
 * Gson, returning null on any failure.
 */
package com.ixdatra.consent.sfbx.factories

import android.content.Context
import com.ixdatra.consent.sfbx.models.SfbxConsentState
import com.ixdatra.internal.extensions.getGson

internal object ConsentStateFactory {

    private const val KEY_STATE = "key_state"

    fun loadState(context: Context): SfbxConsentState? {
        return runCatching {
            val preferences = _COROUTINE.a_2.v(context)
            // A missing entry throws so that runCatching maps it to null, the same way as a parse
            // error.
            val serializedState = preferences.getString(KEY_STATE, null)
                ?: throw IllegalArgumentException("Required value was null.")

            return getGson().fromJson(serializedState, SfbxConsentState::class.java)
        }.getOrNull()
    }
}
