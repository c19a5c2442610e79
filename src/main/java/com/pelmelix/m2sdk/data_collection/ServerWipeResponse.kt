/*
 * Body of the wipe reply; a null operation means no success is recorded.
 */
package com.pelmelix.m2sdk.data_collection

data class ServerWipeResponse(
    val apiVersion: String,
    val operation: Operation?
)
