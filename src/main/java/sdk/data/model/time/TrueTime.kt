package sdk.data.model.time

import sdk.data.enums.Trusted

/**
 * Contains the fetched current time, including whether it can be trusted.
 */
data class TrueTime(
    /**
     * The fetched timestamp.
     */
    val timestamp: Long,
    /**
     * The trust level of the fetched timestamp.
     */
    val trusted: Trusted,

    /**
     * The offset to UTC in minutes.
     */
    val offsetMinute: Int?,
)
