package com.ixdatra

import android.content.Context

/**
 * The SDK's stored settings, in the preferences file "com.ixdatra": the asset key given to
 * [Ixdatra.initialize], and the base URL of its API (system property "ixdatra.api.url", else
 * this machine).
 */
object Settings {
    internal const val PREFS = "com.ixdatra"
    private const val KEY_ASSET = "assetKey"
    private const val DEFAULT_API_URL = "http://127.0.0.1:8095/"

    fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun setAssetKey(context: Context, key: String) {
        prefs(context).edit().putString(KEY_ASSET, key).apply()
    }

    fun getAssetKey(context: Context): String = prefs(context).getString(KEY_ASSET, null) ?: ""

    val apiBaseUrl: String
        get() = System.getProperty("ixdatra.api.url") ?: DEFAULT_API_URL
}
