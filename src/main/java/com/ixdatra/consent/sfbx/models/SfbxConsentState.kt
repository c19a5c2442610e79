package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

/** The SFBX SDK's stored state (preference "key_state"): its consents. */
data class SfbxConsentState(
    @SerializedName("consents") val consents: Consents?,
)
