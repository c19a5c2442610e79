package com.ixdatra.ping.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.DeviceInfo
import com.ixdatra.models.NetworkInfo2

/** A ping: the asset, this install's uid, the device and its active network. */
data class PingRequest(
    @SerializedName("asset") val asset: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("device") val device: DeviceInfo,
    @SerializedName("network") val network: NetworkInfo2,
)
