package sdk.data.model.network

import sdk.data.model.test.TracerouteHop

/**
 * Data class representing the result of a traceroute test.
 */
data class TraceRouteResult(
    val destination: String,
    val ipAddress: String?,
    val tracerouteResults: List<TracerouteHop>?
)
