package com.ixdatra.api.models

import com.google.gson.annotations.SerializedName

/** The API's reply: whether the call succeeded, and its data. */
data class ApiResponse<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: T? = null,
) {
    fun isSuccessful() = success
}
