package com.ixdatra.config

import android.content.Context
import android.content.SharedPreferences
import com.ixdatra.Settings
import com.ixdatra.api.ApiClient
import com.ixdatra.config.models.ConfigModel
import com.ixdatra.internal.extensions.getJson
import com.ixdatra.internal.extensions.putJson
import java.util.concurrent.TimeUnit

/**
 * Loads the remote configuration for the asset from the API and keeps it ("config", the time in
 * "configTime"); without an answer the kept one serves while it is no older than its max cache age.
 * With the API's URL set empty (system property "ixdatra.api.url") the server side is off and only
 * the kept one serves. The result goes to [ConfigProvider].
 */
internal object ConfigLoader {
    private const val KEY_CONFIG = "config"
    private const val KEY_CONFIG_TIME = "configTime"

    @Suppress("UNCHECKED_CAST")
    private val serverSide by lazy(ConfigThunk(1, this) as () -> Boolean)

    suspend fun load(context: Context): ConfigModel? {
        val prefs = Settings.prefs(context)
        val fetched = if (!serverSide) null else runCatching { ApiClient.service().fetchConfig(Settings.getAssetKey(context)) }
            .getOrNull()?.takeIf { it.isSuccessful() }?.data
        if (fetched != null) {
            prefs.edit().putJson(KEY_CONFIG, fetched).putLong(KEY_CONFIG_TIME, System.currentTimeMillis()).apply()
        }
        val config = fetched ?: prefs.getJson<ConfigModel>(KEY_CONFIG)?.takeIf { isFresh(prefs, it) }
        ConfigProvider.instance.update(config)
        return config
    }

    private fun isFresh(prefs: SharedPreferences, config: ConfigModel): Boolean {
        val maxAge = config.maxCacheAgeSeconds ?: return true
        val age = System.currentTimeMillis() - prefs.getLong(KEY_CONFIG_TIME, 0L)
        return age in 0..TimeUnit.SECONDS.toMillis(maxAge)
    }

    @JvmStatic
    fun serverSideEnabled(loader: ConfigLoader) = loader.apiUrlSet()

    private fun apiUrlSet() = Settings.apiBaseUrl.isNotBlank()
}
