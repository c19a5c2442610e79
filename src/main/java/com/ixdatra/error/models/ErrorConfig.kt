package com.ixdatra.error.models

import com.google.gson.annotations.SerializedName

/** Whether error reports are sent. */
data class ErrorConfig(
    @SerializedName("enabled") val enabled: Boolean? = null,
)
