package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

/** The SFBX vendor list of a hello reply. */
data class VendorList(
    @SerializedName("vendors") val vendors: List<Vendor>?,
)
