/*
 * Holds one SNTP result's offset, delay and time in milliseconds, with the server it came from.
 */
package network.sntp

data class SntpResult(
    val offsetMillis: Long,
    val delayMillis: Long,
    val ntpTimeMillis: Long,
    val server: String
) {
    override fun toString(): String {
        return "SNTPResult(offsetMillis=$offsetMillis, delayMillis=$delayMillis, ntpTimeMillis=$ntpTimeMillis, server=$server)"
    }
}
