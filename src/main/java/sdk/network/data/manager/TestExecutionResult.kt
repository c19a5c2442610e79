package sdk.network.data.manager

import androidx.annotation.Keep

/**
 * Enum representing the result of a test execution
 */
@Keep
enum class TestExecutionResult {
    /**
     * SUCCESS is the only outcome without a SKIPPED_ or FAILED_ prefix.
     */
    SUCCESS,
    SKIPPED_INTERVAL,
    SKIPPED_QUOTA,
    SKIPPED_SCREEN_OFF,
    SKIPPED_NO_WIFI_OR_MOBILE,
    SKIPPED_LOCATION_CONSTRAINTS,
    SKIPPED_NO_CONFIG,
    SKIPPED_NOT_ENABLED,
    FAILED_CONNECTIVITY,
    FAILED_EXECUTION
}
