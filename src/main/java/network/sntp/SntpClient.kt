package network.sntp

import android.os.SystemClock
import crowd.database.DatabaseHelper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import sdk.network.SdkEndpoints

/**
 * SNTP (RFC 4330) client of the time sync: asks the time servers in turn and keeps the first
 * answer as the cached pair (NTP time, elapsed realtime) that TrueTimeProvider reads.
 */
object SntpClient {
    /** The servers asked, in order; each goes through the endpoint setting. */
    val hosts = listOf("time.google.com", "pool.ntp.org")
    private const val PORT = 123
    private const val TIMEOUT_MS = 2000
    private const val OFFSET_1900_TO_1970 = 2_208_988_800L

    /** Queries the servers; on an answer stores it in [prefs] (when given) and returns it, else null. */
    fun initiate(prefs: DatabaseHelper?): SntpResult? {
        for (host in hosts) {
            val result = runCatching { query(SdkEndpoints.host(host), SdkEndpoints.port(PORT)) }.getOrNull() ?: continue
            prefs?.let {
                val elapsed = SystemClock.elapsedRealtime()
                it.putLongPreference("cached_timestamp", result.ntpTimeMillis)
                it.putLongPreference("cached_elapsed_timestamp", elapsed)
                it.putLongPreference("synced_timestamp", elapsed)
            }
            return result
        }
        return null
    }

    fun query(host: String, port: Int): SntpResult {
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            val buffer = ByteArray(48)
            buffer[0] = 0x1B // LI 0, version 3, mode 3 (client)
            val requestTime = System.currentTimeMillis()
            writeTimestamp(buffer, 40, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, InetAddress.getByName(host), port))
            val response = DatagramPacket(ByteArray(48), 48)
            socket.receive(response)
            val responseTime = System.currentTimeMillis()
            val data = response.data
            val mode = data[0].toInt() and 0x7
            if (mode != 4 && mode != 5) throw IllegalStateException("not a server reply")
            val receiveTime = readTimestamp(data, 32)
            val transmitTime = readTimestamp(data, 40)
            val delay = (responseTime - requestTime) - (transmitTime - receiveTime)
            val offset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2
            return SntpResult(offset, delay, responseTime + offset, host)
        }
    }

    private fun readTimestamp(b: ByteArray, at: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) seconds = (seconds shl 8) or (b[at + i].toLong() and 0xFF)
        for (i in 4 until 8) fraction = (fraction shl 8) or (b[at + i].toLong() and 0xFF)
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L
    }

    private fun writeTimestamp(b: ByteArray, at: Int, millis: Long) {
        val seconds = millis / 1000 + OFFSET_1900_TO_1970
        val fraction = (millis % 1000) * 0x100000000L / 1000
        for (i in 0 until 4) b[at + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0 until 4) b[at + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }
}
