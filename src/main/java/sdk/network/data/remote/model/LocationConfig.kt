/*
 * Gives defaults for maximum location age (5000 ms) and accuracy (100 m), and for minimum coverage
 * interval (1000 ms) and distance (5 m).
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class LocationConfig(
    val maxLocationAgeMs: Long = 5000L,
    val maxAccuracyMeters: Float = 100f,
    val coverageMinIntervalMs: Long = 1000L,
    val coverageMinDistanceMeters: Float = 5.0f
)
