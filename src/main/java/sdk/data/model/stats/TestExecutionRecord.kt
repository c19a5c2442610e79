package sdk.data.model.stats

import sdk.data.enums.MeasurementType

/**
 * Represents a single test execution event, capturing the timestamp,
 * the general type of test that was attempted/skipped, and a specific reason.
 */
data class TestExecutionRecord(
    val timestampMillis: Long = 0L,
    val testType: MeasurementType = MeasurementType.UNKNOWN,
    val result: TestExecutionResult = TestExecutionResult.UNKNOWN
)
