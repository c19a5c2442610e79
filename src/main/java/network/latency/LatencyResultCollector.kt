package network.latency

import sdk.data.model.test.MultiLatencyTestResult
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.PingClient

/** The engines a multi-host latency test runs with, and the result of the last test run. */
class LatencyResultCollector(
    val pingClient: PingClient = PingClient(),
    val tracerouteEngine: TracerouteEngine = TracerouteEngine()
) {
    @Volatile
    var lastResult: MultiLatencyTestResult? = null
}
