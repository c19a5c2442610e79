package sdk.data.enums

/**
 * Represents the system's idle bucket standby state.
 */
enum class StandbyBucket {
    ACTIVE,
    EXEMPTED,
    WORKING_SET,
    FREQUENT,
    RARE,
    RESTRICTED,
    NEVER,
    /**
     * UNKNOWN is declared last, after every named bucket above it.
     */
    UNKNOWN
}
