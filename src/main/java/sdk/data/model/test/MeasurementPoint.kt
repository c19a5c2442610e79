/*
 * Records one throughput sample at a millisecond offset, with its thread count.
 */
package sdk.data.model.test

data class MeasurementPoint(val timeOffsetMs: Long, val throughputBps: Long, val activeThreads: Int)
