/*
 * Bundles speed-test figures with download and upload sample series; DNS metrics default to null
 * when omitted.
 */
package sdk.data.model.test

import sdk.data.model.network.DnsResult

data class SpeedTestResult(
    val latencyMs: Long,
    val jitterMs: Long,
    val downloadBps: Long,
    val uploadBps: Long,
    val isSuccess: Boolean,
    val downloadSeries: List<MeasurementPoint>,
    val uploadSeries: List<MeasurementPoint>,
    val dnsMetrics: DnsResult? = null
)
