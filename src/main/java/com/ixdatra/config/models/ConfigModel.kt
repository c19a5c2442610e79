package com.ixdatra.config.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.error.models.ErrorConfig
import com.ixdatra.ping.models.PingConfig

/** The SDK's remote configuration: ping and error reporting. */
data class ConfigModel(
    @SerializedName("ping") val ping: PingConfig? = null,
    @SerializedName("error") val error: ErrorConfig? = null,
) {
    fun getErrorConfig() = error
}
