/*
 * Three nullable read, write and observer flags, so null stays distinct from false.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2ComponentAccess(
    val read: Boolean?,
    val write: Boolean?,
    val observer: Boolean?
)
