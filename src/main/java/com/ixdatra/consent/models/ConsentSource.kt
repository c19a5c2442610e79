/*
 * Lists where a consent record came from, each mapped to a lowercase JSON value.
 */
package com.ixdatra.consent.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ConsentSource {
    @SerializedName("cmp") CMP,
    @SerializedName("external") EXTERNAL,
    @SerializedName("iab") IAB
}
