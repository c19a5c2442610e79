package com.ixdatra.consent

import android.content.Context
import com.ixdatra.Settings
import com.ixdatra.consent.api.ConsentApiHolder
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.internal.extensions.getJson
import com.ixdatra.internal.extensions.putJson
import java.util.Locale

/**
 * The consent dialog's texts: fetched from the API for the asset and the device's language and
 * kept ("consentSettings"); without an answer the kept ones serve, and without those it throws.
 */
internal object ConsentSettingsLoader {
    private const val KEY_SETTINGS = "consentSettings"

    suspend fun load(context: Context): ConsentSettings {
        val prefs = Settings.prefs(context)
        val fetched = runCatching {
            ConsentApiHolder.api.fetchSettings(Settings.getAssetKey(context), Locale.getDefault().language)
        }.getOrNull()?.takeIf { it.isSuccessful() }?.data
        if (fetched != null) {
            prefs.edit().putJson(KEY_SETTINGS, fetched).apply()
            return fetched
        }
        return checkNotNull(prefs.getJson<ConsentSettings>(KEY_SETTINGS)) { "No consent settings" }
    }
}
