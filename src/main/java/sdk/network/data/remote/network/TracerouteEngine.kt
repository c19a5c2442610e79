/*
 * Traces the route to a host by running the system ping command with growing TTL values and
 * reading which router answers each one. executeTraceroute loops over TTLs on the IO dispatcher
 * and calls performSinglePing several times per hop. Each ping's output lines go through
 * parsePingLine, which extracts the replying address and round-trip time. isDestinationReached
 * decides when a hop address matches the target so the loop can stop. The hops and the target's
 * resolved address form the result, and each hop is also passed to an optional callback as soon as
 * it is done.
 */
package sdk.network.data.remote.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.probe.ProbeResult
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.TracerouteHop
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.util.regex.Pattern

class TracerouteEngine {

    companion object {
        private const val TAG = "TracerouteEngine"
        /**
         * Upper bound on the TTLs tried; a target that never answers yields exactly this many
         * hops.
         */
        private const val MAX_HOPS = 30
        private const val PROBES_PER_HOP = 2
        private const val DEFAULT_TIMEOUT_SECONDS = 1
        /**
         * Captures the address after "from", skipping an optional "name (" prefix; the class
         * includes ':' so IPv6 fits, and a trailing colon is stripped later.
         */
        private val IP_PATTERN = Pattern.compile("(?i)from\\s+(?:\\S+\\s+\\()?([0-9a-f:.]+)")
        private val TIME_PATTERN = Pattern.compile("time=([0-9.]+)")
    }

    suspend fun executeTraceroute(
        host: String,
        timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS,
        probes: Int = PROBES_PER_HOP,
        onHopCallback: ((TracerouteHop) -> Unit)? = null
    ): TraceRouteResult = withContext(Dispatchers.IO) {
        // Цель считается IPv6-адресом, если содержит ':'
        val isIpv6 = host.contains(":")
        val hops = mutableListOf<TracerouteHop>()
        // TTL starts at 1, so the first router is the first to answer with an expiry, and each
        // next TTL reaches one hop further.
        for (ttl in 1..MAX_HOPS) {
            var hopIp: String? = null
            val latencies = mutableListOf<Double>()
            // Across the probes the last non-null address wins and only probes with a time are
            // kept; with probes = 0 no ping runs and every hop stays empty up to MAX_HOPS.
            repeat(probes) {
                val probe = performSinglePing(host, ttl, timeoutSeconds, isIpv6)
                probe.ipAddress?.let { hopIp = it }
                if (probe.responseTimeMs >= 0.0) {
                    latencies.add(probe.responseTimeMs)
                }
            }
            // The hop counts as answered whenever any probe gave an address, even with no latency,
            // as with a time-exceeded reply.
            val hop = TracerouteHop(ttl, hopIp, latencies, hopIp != null)
            hops.add(hop)
            // The callback runs on the IO dispatcher thread, before the stop check.
            onHopCallback?.invoke(hop)
            val reachedIp = hopIp
            if (reachedIp != null && isDestinationReached(host, reachedIp)) break
        }
        // If the target cannot be resolved, the address is left null and the whole trace does not
        // fail.
        TraceRouteResult(host, runCatching { InetAddress.getByName(host).hostAddress }.getOrNull(), hops)
    }

    /**
     * Один ping с заданным TTL: возвращает IP ответившего узла и задержку (-1.0, если её нет).
     */
    fun performSinglePing(target: String, ttl: Int, timeout: Int, isIpv6: Boolean): ProbeResult {
        var process: Process? = null
        return try {
            // -c 1 sends one packet, -t passes the TTL and -W the reply wait in seconds; ping6 is
            // chosen for targets containing a colon.
            val command = listOf(
                if (isIpv6) "ping6" else "ping",
                "-c", "1",
                "-t", ttl.toString(),
                "-W", timeout.toString(),
                target
            )
            // stderr is merged into stdout, so error messages also reach the parser, where they
            // yield no address or time.
            process = ProcessBuilder(command).redirectErrorStream(true).start()
            var ipAddress: String? = null
            var latency = -1.0
            // Output is read to the end before waitFor, so the process cannot block on a full
            // pipe; later lines overwrite earlier matches.
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    val result = parsePingLine(line)
                    result.ipAddress?.let { ipAddress = it }
                    if (result.responseTimeMs >= 0.0) {
                        latency = result.responseTimeMs
                    }
                    line = reader.readLine()
                }
            }
            process.waitFor()
            ProbeResult(ipAddress, latency)
        } catch (e: Exception) {
            // Restores the interrupt flag so the calling coroutine or thread can still see the
            // interruption.
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
            // Any failure, including a missing ping binary, is reported as a probe with no address
            // and -1.0 latency.
            ProbeResult(null, -1.0)
        } finally {
            // destroy is called on every path, so a ping stuck past its timeout is stopped.
            process?.destroy()
        }
    }

    internal fun isDestinationReached(target: String, currentIp: String): Boolean {
        return try {
            // getByName looks a hostname up through DNS but only parses a literal IP, and
            // InetAddress equality compares raw addresses, so ::1 equals 0:0:0:0:0:0:0:1.
            val targetAddr = InetAddress.getByName(target)
            val currentAddr = InetAddress.getByName(currentIp)
            targetAddr == currentAddr
        } catch (_: Exception) {
            // If either lookup fails, the two strings are compared ignoring case.
            target.equals(currentIp, ignoreCase = true)
        }
    }

    internal fun parsePingLine(line: String): ProbeResult {
        val ipMatcher = IP_PATTERN.matcher(line)
        val ipAddress = if (ipMatcher.find()) ipMatcher.group(1)?.removeSuffix(":") else null

        val timeMatcher = TIME_PATTERN.matcher(line)
        val latency = if (timeMatcher.find()) timeMatcher.group(1)?.toDouble() ?: -1.0 else -1.0

        return ProbeResult(ipAddress, latency)
    }

}
