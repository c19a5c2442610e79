/*
 * Resolves a host name by POSTing a DNS wire-format query over HTTPS to a fixed IP address and
 * timing each phase of the exchange. resolve picks the record type and performQuery opens the
 * connection with a handshake-timing socket factory. performQuery sends the bytes from
 * constructDnsQuery and passes the reply to parseDnsResponse, which uses skipName to step over
 * names. Every outcome, failures included, is returned as a DnsResult rather than thrown.
 */
package sdk.network.data.remote.doh

import android.os.SystemClock
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import sdk.network.SdkEndpoints
import java.util.Objects
import java.util.Random
import javax.net.ssl.HttpsURLConnection
import sdk.data.model.network.DnsResult
import transport.tls.HandshakeTimingSocketFactory

class DnsOverHttpClient {

    private val random = Random()

    private fun constructDnsQuery(
        host: String,
        type: Int
    ): ByteArray {
        val bos = ByteArrayOutputStream()
        val dos = DataOutputStream(bos)
        // Header: random ID, flags 0x0100 setting only recursion desired, one question and zero
        // answer, authority and additional records.
        dos.writeShort(random.nextInt(0xFFFF))
        dos.writeShort(0x0100)
        dos.writeShort(1)
        dos.writeShort(0)
        dos.writeShort(0)
        dos.writeShort(0)

        host.split(".").forEach {
            if (it.isNotEmpty()) {
                val bytes = it.toByteArray()
                dos.writeByte(bytes.size)
                dos.write(bytes)
            }
        }

        // The zero byte ends the name, followed by QTYPE (1 or 28 from resolve) and QCLASS 1 for
        // Internet.
        dos.writeByte(0x0)
        dos.writeShort(type)
        dos.writeShort(1)
        return bos.toByteArray()
    }

    private fun parseDnsResponse(response: ByteArray): List<String> {
        val results = ArrayList<String>()
        // A reply shorter than the fixed 12-byte header yields no addresses.
        if (response.size < 12) return emptyList()

        val dis = DataInputStream(ByteArrayInputStream(response))

        // 1. Header (12 bytes)
        dis.readShort() // ID
        dis.readShort() // Flags

        // Counts are unsigned 16-bit values
        val qCount = (dis.readShort().toInt() and 0xFFFF)
        val aCount = (dis.readShort().toInt() and 0xFFFF)

        dis.readShort() // Auth
        dis.readShort() // Addl

        var pos = 12

        // 2. Skip Questions
        for (i in 0 until qCount) {
            pos = skipName(response, pos)
            pos += 4 // Type + Class
        }

        // 3. Parse Answers
        for (i in 0 until aCount) {
            pos = skipName(response, pos)

            if (pos + 10 > response.size) continue

            // Type and RDLENGTH are read big-endian from the ten fixed bytes after the name: type,
            // class, TTL and length.
            val type = ((response[pos].toInt() and 0xFF) shl 8) or (response[pos + 1].toInt() and 0xFF)
            pos += 2 // Type
            pos += 2 // Class
            pos += 4 // TTL
            val rdLength = ((response[pos].toInt() and 0xFF) shl 8) or (response[pos + 1].toInt() and 0xFF)
            pos += 2

            if (pos + rdLength > response.size) continue

            // Only A records of 4 bytes and AAAA records of 16 bytes are kept; any other record,
            // such as a CNAME, is stepped over by rdLength.
            if (type == 1 && rdLength == 4) { // IPv4 (A)
                val a1 = response[pos].toInt() and 0xFF
                val a2 = response[pos + 1].toInt() and 0xFF
                val a3 = response[pos + 2].toInt() and 0xFF
                val a4 = response[pos + 3].toInt() and 0xFF
                results.add("$a1.$a2.$a3.$a4")
            } else if (type == 28 && rdLength == 16) { // IPv6 (AAAA)
                val sb = StringBuilder()
                // The address prints as eight lowercase hex groups without leading zeros or ::
                // compression, so 2001:0db8 followed by twelve zero bytes gives
                // 2001:db8:0:0:0:0:0:0.
                for (k in 0 until 16 step 2) {
                    if (k > 0) sb.append(":")
                    val hexPart = ((response[pos + k].toInt() and 0xFF shl 8) or (response[pos + k + 1].toInt() and 0xFF))
                    sb.append(Integer.toHexString(hexPart))
                }
                results.add(sb.toString())
            }

            pos += rdLength
        }

        return results
    }

    private fun performQuery(
        host: String,
        type: Int
    ): DnsResult {
        var connection: HttpURLConnection? = null
        try {
            val startTime = SystemClock.elapsedRealtimeNanos()
            val target = "8.8.8.8"
            val url =
                URL(SdkEndpoints.url("https://$target/dns-query"))

            // openConnection does not connect yet, so the socket factory and headers set below
            // still take effect when connect() runs.
            connection = url.openConnection() as HttpURLConnection

            // Hook the SSL Factory to measure the internal handshake time
            val timingFactory =
                HandshakeTimingSocketFactory(
                    Objects.requireNonNull(
                        HttpsURLConnection.getDefaultSSLSocketFactory()
                    )
                )

            if (connection is HttpsURLConnection) {
                // Only an HTTPS connection gets the timing factory and the host name check, and
                // both must be in place before connect() performs the handshake.
                connection.setSSLSocketFactory(timingFactory)

                // The request goes to a raw IP, so the certificate is checked against the DoH host name
                connection.setHostnameVerifier { _, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify("dns.google", session)
                }
            }

            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.doInput = true
            connection.useCaches = false
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            // The Host header names dns.google although the URL holds an IP address, matching the
            // name used in the certificate check above.
            connection.setRequestProperty("Host", "dns.google")
            connection.setRequestProperty("Content-Type", "application/dns-message")
            connection.setRequestProperty("Accept", "application/dns-message")
            connection.setRequestProperty("Cache-Control", "no-cache, no-store")

            val t2 = SystemClock.elapsedRealtimeNanos()
            connection.connect()

            // Connection time minus the handshake time reported by the socket factory
            // (-1 when no handshake time was recorded, never below 0 otherwise).

            val t3 = SystemClock.elapsedRealtimeNanos()
            // Example: connect() takes 120 ms and the factory reports 80 ms of handshake, so tls
            // is 40; a reported handshake longer than the total clamps tls to 0.
            val totalConnTime = (t3 - t2) / 1_000_000
            val handshakeTime = timingFactory.lastHandshakeMillis
            val tls = totalConnTime - handshakeTime
            val normalizedTls =
                if (handshakeTime == -1L) -1L else if (tls < 0) 0L else tls

            val query = constructDnsQuery(host, type)
            connection.outputStream.use { os ->
                os.write(query)
            }

            // Time until the response code arrives
            val t4 = SystemClock.elapsedRealtimeNanos()
            val code = connection.responseCode
            val tResponse = SystemClock.elapsedRealtimeNanos()
            val rtt = (tResponse - t4) / 1_000_000

            if (code == 200) {
                val responseBytes =
                    connection.getInputStream().use { it.readBytes() }
                val ips = parseDnsResponse(responseBytes)
                val t5 = SystemClock.elapsedRealtimeNanos()
                val tDecode = (t5 - tResponse) / 1_000_000

                return DnsResult(
                    true,
                    host,
                    (if (handshakeTime == -1L) totalConnTime else normalizedTls + handshakeTime) + rtt + tDecode,
                    normalizedTls,
                    handshakeTime,
                    rtt,
                    tDecode,
                    ips,
                    code
                )
            } else {
                val tEnd = SystemClock.elapsedRealtimeNanos()
                // A non-200 status reports the elapsed time since startTime and keeps the status
                // code, with no addresses.
                val latency =
                    (tEnd - startTime) / 1_000_000
                return DnsResult(
                    false,
                    host,
                    latency,
                    ips = emptyList(),
                    httpResponseCode = code
                )
            }

        } catch (e: Exception) {
            // Any exception, including a 5000 ms connect or read timeout, reports latency -1
            // without passing a status code.
            return DnsResult(
                false,
                host,
                -1,
                ips = emptyList()
            )
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Returns the offset just past a name: after the zero terminator, or two bytes past a
     * compression pointer (top bits 11) without following it. Example: at 12, bytes 3 w w w 0
     * return 17, and C0 0C returns 14. Truncated data returns an offset at or beyond the array
     * end.
     */
    private fun skipName(
        data: ByteArray,
        offset: Int
    ): Int {
        var ptr = offset
        while (ptr < data.size) {
            val len = data[ptr].toInt() and 0xFF
            if (len == 0) return ptr + 1
            if ((len and 0xC0) == 0xC0) return ptr + 2
            ptr += (len + 1)
        }
        return ptr
    }

    fun resolve(
        host: String,
        version: IpVersion
    ): DnsResult {
        // 1 and 28 are the A and AAAA type numbers that parseDnsResponse turns into address
        // strings.
        val code = when (version) {
            IpVersion.V4 -> 1  // A Record
            IpVersion.V6 -> 28 // AAAA Record
        }
        return performQuery(host, code)
    }
}
