package network.latency

import sdk.data.model.network.TraceRouteResult
import sdk.network.SdkEndpoints
import sdk.data.model.test.MultiLatencyTestResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Pings all resolved hosts and, if enabled, runs a traceroute to the first host.
 * The traceroute list is null when tracing is disabled or there are no hosts.
 */
suspend fun multiLatencyTestJob(
    hosts: List<String>,
    collector: LatencyResultCollector,
    traceEnabled: Boolean
): MultiLatencyTestResult {
    val resolved = HostResolver.resolve(hosts)
    val pingResults = collector.pingClient.pingAllResolved(resolved.pingTargets, port = SdkEndpoints.port(443))

    // Tracing runs only when enabled and at least one host is given; otherwise the list is null.
    val tracerouteResults: List<TraceRouteResult>? = if (traceEnabled && hosts.isNotEmpty()) {
        try {
            // Only the first input host is traced, taken from the raw list.
            val firstHost = hosts.first()
            listOf(collector.tracerouteEngine.executeTraceroute(firstHost))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.message
            emptyList()
        }
    } else {
        null
    }

    return MultiLatencyTestResult(resolved.resolvedHosts, pingResults, tracerouteResults)
}
