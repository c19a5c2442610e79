package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the consent status of a vendor
 */
data class Vendor(
    @SerializedName("extra_id") override val extraId: String?,
    @SerializedName("iab_id") val iabId: String?,
    @SerializedName("id") val id: Int,
) : Entity
