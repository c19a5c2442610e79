package com.ixdatra.ping.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.DeviceInfo

/** A ping: the asset, this install's uid and the device. */
data class PingRequest(
    @SerializedName("asset") val asset: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("device") val device: DeviceInfo,
)
