/*
 * Holds a host string and its resolved IP address, printed with a HostIP label.
 */
package network.latency

data class HostIp(
    val address: String,
    val ipAddress: String
) {
    override fun toString(): String {
        return "HostIP(address=$address, ipAddress=$ipAddress)"
    }
}
