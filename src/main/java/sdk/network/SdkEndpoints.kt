package sdk.network

import java.net.URI

/**
 * The one setting for every server and fixed address the measurement SDK names (the backend, the
 * DoH server, the latency host, the SNTP hosts): the system property `crowd.sdk.server`, a base
 * URL such as `http://127.0.0.1:8089`. It defaults to this machine; set it to an empty string to
 * use the addresses written in the code.
 */
object SdkEndpoints {

    private val server: String?
        get() = System.getProperty("crowd.sdk.server", "http://127.0.0.1:8089").takeIf { it.isNotBlank() }

    /** [url] with its scheme, host and port replaced by the configured server. */
    @JvmStatic
    fun url(url: String): String {
        val base = server ?: return url
        val u = URI(url)
        val rest = (u.rawPath ?: "") + (u.rawQuery?.let { "?$it" } ?: "")
        return base.trimEnd('/') + rest
    }

    /** [port] replaced by the configured server's port. */
    @JvmStatic
    fun port(port: Int): Int {
        val base = server ?: return port
        return URI(base).port.takeIf { it > 0 } ?: port
    }

    /** [host] (a name or a fixed IP address) replaced by the configured server's host. */
    @JvmStatic
    fun host(host: String): String {
        val base = server ?: return host
        return URI(base).host ?: host
    }
}
