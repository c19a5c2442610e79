/*
 * Holds reward points, a conversion rate and a signature as plain value data.
 */
package com.teltelin.builder

data class RewardInfo(
    val points: String,
    val conversionRate: Double,
    val signature: String,
)
