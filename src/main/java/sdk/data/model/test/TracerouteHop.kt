/*
 * Describes one traceroute hop; its IP address may be null.
 */
package sdk.data.model.test

data class TracerouteHop(
    val ttl: Int,
    val ipAddress: String?,
    val responseTimesMs: List<Double>,
    val isSuccessful: Boolean
)
