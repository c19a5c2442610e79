/*
 * Outcome of one probe: the responding address, possibly null, and its response time.
 */
package network.probe

data class ProbeResult(val ipAddress: String?, val responseTimeMs: Double)
