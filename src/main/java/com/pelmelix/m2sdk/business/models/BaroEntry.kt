/*
 * Holds one float reading with its millisecond timestamp; both fields are mutable.
 */
package com.pelmelix.m2sdk.business.models

data class BaroEntry(var value: Float, var timestamp: Long)
