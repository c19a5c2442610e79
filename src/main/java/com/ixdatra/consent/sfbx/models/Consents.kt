/*
 * Gson model pairing the consentable statuses with the vendor list under their JSON keys.
 */
package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

data class Consents(
    @SerializedName("consentables") val consentables: List<ConsentableStatus>,
    @SerializedName("vendors") val vendors: List<Vendor>,
)
