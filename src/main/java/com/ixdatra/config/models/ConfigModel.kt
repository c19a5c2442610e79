package com.ixdatra.config.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.config.ConfigThunk
import com.ixdatra.error.models.ErrorConfig
import com.ixdatra.ping.models.PingConfig

/**
 * The SDK's remote configuration: ping, error reporting, and how long (seconds) it may serve once
 * kept when the API gives none.
 */
data class ConfigModel(
    @SerializedName("ping") val ping: PingConfig? = null,
    @SerializedName("error") val error: ErrorConfig? = null,
    @SerializedName("maxCacheAge") val maxCacheAge: Long? = null,
) {
    /** Null: a kept configuration serves as long as it is kept. */
    @delegate:Transient
    @Suppress("UNCHECKED_CAST")
    val maxCacheAgeSeconds: Long? by lazy(ConfigThunk(0, this) as () -> Long?)

    fun getErrorConfig() = error
}
