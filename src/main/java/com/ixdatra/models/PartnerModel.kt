package com.ixdatra.models

import com.google.gson.annotations.SerializedName

/** A partner adapter as an error report names it: its extras, id and version. */
data class PartnerModel(
    @SerializedName("extras") val extras: Map<String, Any?>,
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: String,
) {
    constructor(extras: Extras, id: String, version: String) : this(extras.asMap(), id, version)
}
