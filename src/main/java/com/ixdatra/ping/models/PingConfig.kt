package com.ixdatra.ping.models

import com.google.gson.annotations.SerializedName

/**
 * Configuration parameters that control ping behavior.
 *
 * Retrieved from the Ixdatra remote configuration.
 *
 * @property enabled Whether pinging is enabled for the application.
 * @property interval Interval between pings in minutes.
 */
data class PingConfig(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("interval") val interval: Long? = null,
    @SerializedName("requireLocation") val requireLocation: Boolean? = null
)
