package com.ixdatra.models

import com.google.gson.annotations.SerializedName

/** The device, as DeviceInfoFactory reads it. */
data class DeviceInfo(
    @SerializedName("country") val country: String,
    @SerializedName("device") val device: String,
    @SerializedName("emulator") val emulator: Boolean,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("language") val language: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("os") val os: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("sdk") val sdk: Int,
    @SerializedName("timeZone") val timeZone: String,
)
