package com.ixdatra.config

import android.content.Context
import com.ixdatra.Settings
import com.ixdatra.api.ApiClient
import com.ixdatra.config.models.ConfigModel
import com.ixdatra.internal.extensions.getJson
import com.ixdatra.internal.extensions.putJson

/**
 * Loads the remote configuration for the asset from the API and keeps it ("config"); without an
 * answer the kept one serves. The result goes to [ConfigProvider].
 */
internal object ConfigLoader {
    private const val KEY_CONFIG = "config"

    suspend fun load(context: Context): ConfigModel? {
        val prefs = Settings.prefs(context)
        val fetched = runCatching { ApiClient.service().fetchConfig(Settings.getAssetKey(context)) }
            .getOrNull()?.takeIf { it.isSuccessful() }?.data
        if (fetched != null) prefs.edit().putJson(KEY_CONFIG, fetched).apply()
        val config = fetched ?: prefs.getJson<ConfigModel>(KEY_CONFIG)
        ConfigProvider.instance.update(config)
        return config
    }
}
