package sdk.data.model.network

/**
 * Data class representing the result of a DNS test.
 */
data class DnsResult(
    val success: Boolean,
    val host: String,
    val totalLatencyMs: Long,
    val tcpConnectLatencyMs: Long = -1,
    val tlsHandshakeLatencyMs: Long = -1,
    val serverQueryLatencyMs: Long = -1,
    val responseParseLatencyMs: Long = -1,
    val ips: List<String>,
    val httpResponseCode: Int = -1
)
