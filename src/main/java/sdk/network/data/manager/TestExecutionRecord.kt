package sdk.network.data.manager

import androidx.annotation.Keep

import sdk.data.enums.MeasurementType

/**
 * Complete record of a test execution
 */
@Keep
data class TestExecutionRecord(
    val timestampMillis: Long = 0,
    val testType: MeasurementType = MeasurementType.UNKNOWN,
    val result: TestExecutionResult?
)
