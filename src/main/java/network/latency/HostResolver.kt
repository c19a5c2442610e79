package network.latency

import java.net.InetAddress
import sdk.data.model.network.DnsResult

/** The hosts of a latency test resolved through the system resolver: what to ping, and the DNS results. */
class HostResolution(val pingTargets: List<HostIp>, val resolvedHosts: List<DnsResult>)

object HostResolver {

    /** Resolves each host; every address found becomes a ping target, a failed lookup only a DnsResult. */
    fun resolve(hosts: List<String>): HostResolution {
        val targets = mutableListOf<HostIp>()
        val results = hosts.map { host ->
            val start = System.currentTimeMillis()
            val ips = runCatching { InetAddress.getAllByName(host).mapNotNull { it.hostAddress } }.getOrDefault(emptyList())
            ips.forEach { targets.add(HostIp(host, it)) }
            DnsResult(success = ips.isNotEmpty(), host = host, totalLatencyMs = System.currentTimeMillis() - start, ips = ips)
        }
        return HostResolution(targets, results)
    }
}
