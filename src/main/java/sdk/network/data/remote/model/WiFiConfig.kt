/*
 * Two Wi-Fi flags, both true when not given.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class WiFiConfig(
    val includeNearbyAps: Boolean = true,
    val includeSecurity: Boolean = true
)
