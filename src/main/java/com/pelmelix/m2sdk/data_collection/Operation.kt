/*
 * Holds one server operation record, as returned inside a server wipe response.
 */
package com.pelmelix.m2sdk.data_collection

data class Operation(
    val id: String,
    val target: String,
    val type: String,
    val companyId: Int,
    val createTime: String?,
    val startTime: String?,
    val completionTime: String?,
    val status: String?,
    val done: Boolean?
)
