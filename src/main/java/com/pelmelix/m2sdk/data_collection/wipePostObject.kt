/*
 * Bundles device, company, key and package identifiers into one immutable value.
 */
package com.pelmelix.m2sdk.data_collection

@Suppress("unused")
data class wipePostObject(val deviceId: Int, val m2Uuid: String, val companyId: Int, val apiKey: String, val packageName: String)
