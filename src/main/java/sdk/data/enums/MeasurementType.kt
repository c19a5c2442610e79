/*
 * Lists the kinds of measurement, with UNKNOWN as the catch-all value.
 */
package sdk.data.enums

enum class MeasurementType {
    REGISTRATION,
    SPEED_TEST,
    MULTI_LATENCY_TEST,
    VOICE_CALL,
    COVERAGE,
    COLLECTION_STATS,
    UNKNOWN
}
