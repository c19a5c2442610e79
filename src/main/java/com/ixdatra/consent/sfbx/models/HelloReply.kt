/*
 * Gson model wrapping the VendorList found under the "vendorlist" JSON key.
 */
package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

data class HelloReply(
    @SerializedName("vendorlist")
    val vendorList: VendorList,
)
