/*
 * Groups DNS, ping and traceroute result lists into one value; only the traceroute list may be
 * null.
 */
package sdk.data.model.test

import sdk.data.model.network.DnsResult
import sdk.data.model.network.PingResult
import sdk.data.model.network.TraceRouteResult

data class MultiLatencyTestResult(
    val dnsResults: List<DnsResult>,
    val latencyResults: List<PingResult>,
    val tracerouteResults: List<TraceRouteResult>?
)
