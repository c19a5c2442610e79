/*
 * Pairs a consent record with an asset and uid under Gson field names.
 */
package com.ixdatra.consent.models

import com.google.gson.annotations.SerializedName

data class ConsentRequest(
    @SerializedName("asset") val asset: String,
    @SerializedName("consent") val consent: ConsentData,
    @SerializedName("uid") val uid: String
)
