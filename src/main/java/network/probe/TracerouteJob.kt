/*
 * Runs a traceroute to one host by asking the engine for single probes at TTL 1 upward, up to 30
 * hops. Each TTL gets pingCount probes, any probe without a valid time gets one retry, and the
 * valid times plus the last reported address form a hop that is stored and passed to the callback.
 * The loop stops early once the engine says a hop's address is the destination. Cancellation is
 * checked before every TTL and every probe.
 */
package network.probe

import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.TracerouteHop
import sdk.network.data.remote.network.TracerouteEngine

/**
 * Traceroute at increasing TTL, probing each hop pingCount times.
 */
suspend fun tracerouteJob(
    coroutineScope: CoroutineScope,
    host: String,
    pingCount: Int,
    hopCallback: ((TracerouteHop) -> Unit)?,
    engine: TracerouteEngine,
    timeoutMs: Int
): TraceRouteResult {
    // A failed lookup becomes null, so probes go to the raw host string and resolvedTarget is
    // null.
    val targetAddress = try {
        InetAddress.getByName(host)
    } catch (e: Exception) {
        null
    }
    val resolvedDestinationAddress = targetAddress?.hostAddress ?: host
    val isIPv6Destination = targetAddress is Inet6Address
    val maxHops = 30
    val hops = mutableListOf<TracerouteHop>()

    for (ttl in 1..maxHops) {
        coroutineScope.coroutineContext.ensureActive()
        val hopProbeTimes = mutableListOf<Double>()
        var hopIpAddress: String? = null
        // With pingCount zero or less, every hop has no times and no address, so all 30 TTLs run.
        for (probeIdx in 0 until pingCount) {
            coroutineScope.coroutineContext.ensureActive()

            val probe = engine.performSinglePing(
                targetHost = resolvedDestinationAddress,
                ttl = ttl,
                timeoutMs = timeoutMs,
                isIPv6 = isIPv6Destination
            )

            if (probe.ipAddress != null) hopIpAddress = probe.ipAddress
            // Only non-negative times are kept, so a hop may hold fewer times than pingCount.
            if (probe.responseTimeMs >= 0) {
                hopProbeTimes.add(probe.responseTimeMs)
            } else {
                // A probe without a valid time is retried once at the same TTL, and that time is
                // stored only if valid.
                val finalProbe = engine.performSinglePing(
                    targetHost = resolvedDestinationAddress,
                    ttl = ttl,
                    timeoutMs = timeoutMs,
                    isIPv6 = isIPv6Destination
                )
                if (finalProbe.ipAddress != null) hopIpAddress = finalProbe.ipAddress
                if (finalProbe.responseTimeMs >= 0) hopProbeTimes.add(finalProbe.responseTimeMs)
            }
        }

        // A hop counts as successful when any probe reported an address, even if it has no valid
        // times.
        val hopResult = TracerouteHop(ttl, hopIpAddress, hopProbeTimes, hopIpAddress != null)
        hops.add(hopResult)
        hopCallback?.invoke(hopResult)

        if (hopResult.isSuccessful && hopIpAddress != null &&
            engine.isDestinationReached(resolvedDestinationAddress, hopIpAddress)
        ) {
            break
        }
    }

    return TraceRouteResult(
        host = host,
        resolvedTarget = if (targetAddress != null) resolvedDestinationAddress else null,
        hops = hops
    )
}
