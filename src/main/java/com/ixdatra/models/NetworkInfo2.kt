package com.ixdatra.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.net.NetworkType

/** The active network as NetworkInfoFactory reads it: its kind and whether it is a VPN (null: unknown). */
class NetworkInfo2 internal constructor(
    @SerializedName("type") private val type: NetworkType?,
    @SerializedName("vpn") val vpn: Boolean?,
)
