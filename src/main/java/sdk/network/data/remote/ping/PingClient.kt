package sdk.network.data.remote.ping

import network.latency.HostResolver
import network.latency.HostIp
import sdk.data.model.network.PingResult
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Client for performing TCP-based pings to multiple hosts in parallel.
 * 
 * This client measures the round-trip time (RTT) to a host by establishing 
 * multiple TCP connection attempts and calculating statistics like min, max, 
 * average, median, and jitter.
 */
class PingClient {

    private fun performMultipleTcpPings(
        host: String,
        ip: String,
        port: Int,
        count: Int,
        timeoutMs: Int
    ): PingResult {
        val rtts = mutableListOf<Long>()
        var lastError: String? = null
        
        // Also catches invalid addresses, such as a port outside 0 to 65535.
        try {
            val address = InetSocketAddress(ip, port)
            for (i in 0 until count) {
                val socket = Socket()
                // The timer starts after the socket is created, so only the connect call is
                // measured.
                val startTime = System.nanoTime()
                try {
                    socket.connect(address, timeoutMs)
                    val endTime = System.nanoTime()
                    // Whole milliseconds, truncated. For example, 1.9 ms is stored as 1.
                    rtts.add((endTime - startTime) / 1_000_000L)
                } catch (e: Exception) {
                    // A failed attempt adds no RTT. Only the last error message is kept.
                    lastError = e.message
                } finally {
                    try {
                        socket.close()
                    } catch (ignored: Exception) {}
                }
            }
        } catch (e: Exception) {
            return PingResult(
                host = host, 
                ipAddress = ip, 
                port = port, 
                success = false, 
                error = e.message
            )
        }

        if (rtts.isEmpty()) {
            return PingResult(
                host = host,
                ipAddress = ip,
                port = port,
                success = false,
                error = lastError ?: "All pings failed"
            )
        }

        val sortedRtts = rtts.sorted()
        val min = sortedRtts.first()
        val max = sortedRtts.last()
        val avg = rtts.average().toLong()
        // For an even count, the two middle values are averaged with integer division. For
        // example, [10, 20, 30, 41] gives 25.
        val median = if (sortedRtts.size % 2 == 0) {
            (sortedRtts[sortedRtts.size / 2] + sortedRtts[sortedRtts.size / 2 - 1]) / 2
        } else {
            sortedRtts[sortedRtts.size / 2]
        }
        
        // Simple average jitter (absolute difference between consecutive pings)
        var jitter = 0L
        if (rtts.size > 1) {
            var totalJitter = 0L
            for (i in 1 until rtts.size) {
                // Jitter uses the original order, not the sorted one. For example, [10, 30, 20]
                // gives (20 + 10) / 2 = 15.
                totalJitter += Math.abs(rtts[i] - rtts[i - 1])
            }
            jitter = totalJitter / (rtts.size - 1)
        }

        return PingResult(
            host = host,
            ipAddress = ip,
            port = port,
            success = true,
            minMs = min,
            maxMs = max,
            avgMs = avg,
            medianMs = median,
            jitterMs = jitter,
            latencies = rtts
        )
    }

    /**
     * Resolves hostnames to IP addresses and performs parallel TCP pings.
     *
     * @param hosts List of hostnames or IP addresses to ping.
     * @param port The TCP port to use for measurement (defaults to 443).
     * @param count Number of pings to perform per host.
     * @param timeoutPerHostMs Timeout for each individual connection attempt.
     * @param maxTotalDurationMs Maximum overall time to wait for all results.
     * @return List of [PingResult] for each resolved host.
     */
    fun pingAll(
        hosts: List<String>,
        port: Int = 443,
        count: Int = 3,
        timeoutPerHostMs: Int = 2000,
        maxTotalDurationMs: Long = 10000
    ): List<PingResult> {
        val resolutionResult = HostResolver.resolve(hosts)
        return pingAllResolved(resolutionResult.pingTargets, port, count, timeoutPerHostMs, maxTotalDurationMs)
    }

    /**
     * Internal function to perform parallel pings for already resolved host-IP pairs.
     */
    internal fun pingAllResolved(
        hostIPs: List<HostIp>,
        port: Int = 443,
        count: Int = 3,
        timeoutPerHostMs: Int = 2000,
        maxTotalDurationMs: Long = 10000
    ): List<PingResult> {
        // Returns before creating a pool, since a fixed pool of zero threads is not allowed.
        if (hostIPs.isEmpty()) return emptyList()

        // The pool is capped at 32 threads. With more hosts, the extra ones queue, and that
        // queueing time counts against the shared deadline.
        val threadCount = if (hostIPs.size > 32) 32 else hostIPs.size
        val executor = Executors.newFixedThreadPool(threadCount)
        
        val startTime = System.currentTimeMillis()
        val futures = hostIPs.map { hostIp ->
            executor.submit<PingResult> {
                performMultipleTcpPings(hostIp.address, hostIp.ipAddress, port, count, timeoutPerHostMs)
            }
        }

        val results = mutableListOf<PingResult>()
        try {
            for ((index, future) in futures.withIndex()) {
                val hostIp = hostIPs[index]
                val elapsed = System.currentTimeMillis() - startTime
                // One budget is shared by all hosts and counted from submission. For example, with
                // a 10000 ms limit and 9400 ms elapsed, this future may wait 600 ms.
                val remaining = maxTotalDurationMs - elapsed
                
                // Once the shared deadline has passed, each remaining future still gets a 1 ms
                // wait, so a result that has already finished is collected instead of being
                // reported as timed out.
                val waitTime = if (remaining > 0) remaining else 1L

                try {
                    val result = future.get(waitTime, TimeUnit.MILLISECONDS)
                    results.add(result)
                } catch (te: TimeoutException) {
                    results.add(PingResult(
                        host = hostIp.address, 
                        ipAddress = hostIp.ipAddress, 
                        port = port, 
                        success = false, 
                        error = "Timed out (Global)"
                    ))
                    
                    // Find current future and all subsequent ones, cancel them, and add failures
                    future.cancel(true)
                    // After the first global timeout, every later host is cancelled and reported
                    // as failed, even if its ping had already finished. The results stay in the
                    // same order as hostIPs.
                    for (j in (index + 1) until futures.size) {
                        futures[j].cancel(true)
                        val subsequentHost = hostIPs[j]
                        results.add(PingResult(
                            host = subsequentHost.address,
                            ipAddress = subsequentHost.ipAddress,
                            port = port,
                            success = false,
                            error = "Global timeout exceeded"
                        ))
                    }
                    // We break as we also cancelled all future ones in this batch
                    break
                } catch (e: Exception) {
                    results.add(PingResult(
                        host = hostIp.address, 
                        ipAddress = hostIp.ipAddress, 
                        port = port, 
                        success = false, 
                        error = e.localizedMessage
                    ))
                }
            }
        } finally {
            // Interrupts any pings still running, so a cancelled host cannot keep its thread busy
            // after the method returns.
            executor.shutdownNow()
        }

        return results
    }
}
