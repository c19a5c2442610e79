package com.ixdatra.models

import com.google.gson.annotations.SerializedName

/** The SDK's state when a report is built, as StateFlagsFactory reads it from StateManager. */
data class StateFlags(
    @SerializedName("androidxCore") val androidxCore: Boolean,
    @SerializedName("started") val started: Boolean,
    @SerializedName("consentStored") val consentStored: Boolean,
    @SerializedName("consentGranted") val consentGranted: Boolean,
    @SerializedName("mainProcess") val mainProcess: Boolean,
)
