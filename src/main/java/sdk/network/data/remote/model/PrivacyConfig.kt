/*
 * Mask bit counts default to 32 for IPv4 and 128 for IPv6, the full address lengths.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class PrivacyConfig(
    val ipv4MaskBits: Int = 32,
    val ipv6MaskBits: Int = 128
)
