/*
 * Sends JSON or raw-byte HTTP requests over HttpURLConnection and returns every outcome as a
 * Result rather than throwing. get and post build on executeRequest, which opens a connection
 * through the replaceable connectionFactory, applies the timeout fields, writes the body and reads
 * the response text. get and post then parse that text into the requested class with the shared
 * Gson instance, while postBinary returns it unparsed. The timeouts and the factory are
 * object-wide mutable state read on each request, so changing them affects all later calls.
 */
package sdk.network.data.remote.network

import androidx.annotation.Keep
import sdk.network.data.remote.doh.DnsOverHttpClient
import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

/**
 * # HiveApiClient — HTTP клиент для Timber SDK.
 *
 * Реализация: `java.net.HttpURLConnection` через [executeRequest].
 *
 * ## Thread safety
 * Все методы синхронны и блокируют вызывающий поток.
 *
 * ## Таймауты
 * [DEFAULT_CONNECT_TIMEOUT_MS] = 15_000 ms
 * [DEFAULT_READ_TIMEOUT_MS]    = 30_000 ms
 */

@Keep
object HiveApiClient {

    /** Клиент DNS-over-HTTPS. */
    internal var dnsClient: DnsOverHttpClient = DnsOverHttpClient()

    /** Таймаут соединения (мс). */
    internal var connectTimeoutMs: Int = DEFAULT_CONNECT_TIMEOUT_MS

    /** Таймаут чтения (мс). */
    internal var readTimeoutMs: Int = DEFAULT_READ_TIMEOUT_MS

    /** Фабрика соединений для URL. */
    internal var connectionFactory: (URL) -> HttpURLConnection = { url ->
        url.openConnection() as HttpURLConnection
    }

    /**
     * Defaults for the mutable timeout fields, in milliseconds as HttpURLConnection expects.
     */
    private const val DEFAULT_CONNECT_TIMEOUT_MS = 15_000
    private const val DEFAULT_READ_TIMEOUT_MS = 30_000

    // ──────────────────────────────────────────────────────────────
    // Public HTTP methods.
    // ──────────────────────────────────────────────────────────────

    fun <T> get(url: String, responseClass: Class<T>, headers: Map<String, String>? = null): Result<T> {
        // mapCatching turns a Gson parse exception into a failed Result too, so callers see
        // transport, HTTP status and parse errors the same way.
        return executeRequest(url, "GET", headers).mapCatching { body ->
            HiveJson.gson.fromJson(body, responseClass)
        }
    }

    fun <T> post(
        url: String,
        body: Any?,
        responseClass: Class<T>,
        headers: Map<String, String>? = null
    ): Result<T> {
        // A null body sends no bytes; otherwise the object is serialized to JSON and encoded as
        // UTF-8.
        val bytes = body?.let { HiveJson.gson.toJson(it).toByteArray(Charsets.UTF_8) }
        return executeRequest(url, "POST", headers, bytes).mapCatching { responseBody ->
            HiveJson.gson.fromJson(responseBody, responseClass)
        }
    }

    fun postBinary(
        url: String,
        body: ByteArray,
        headers: Map<String, String>? = null
    ): Result<String> {
        // Content-Type is put first, so a caller-supplied Content-Type in headers replaces it; the
        // merged map is applied in executeRequest after the JSON defaults.
        return executeRequest(url, "POST", buildMap {
            put("Content-Type", "application/octet-stream")
            headers?.let { putAll(it) }
        }, body)
    }

    // ──────────────────────────────────────────────────────────────
    // Core request execution.
    // ──────────────────────────────────────────────────────────────

    /**
     * Execute HTTP request using java.net.HttpURLConnection.
     */
    fun executeRequest(
        urlString: String,
        method: String = "GET",
        headers: Map<String, String>? = null,
        body: ByteArray? = null
    ): Result<String> {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(urlString)
            val host = url.host

            // All setup happens before responseCode is read, because request properties can no
            // longer be set once opening the output stream has started the connection.
            connection = connectionFactory(url).apply {
                requestMethod = method
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
                doInput = true

                // Basic headers
                if (getRequestProperty("Content-Type") == null) {
                    // The defaults are set before the extra headers, so a header with the same key
                    // overwrites them, which is how postBinary gets its octet-stream type.
                    setRequestProperty("Content-Type", "application/json")
                }
                if (getRequestProperty("Accept") == null) {
                    setRequestProperty("Accept", "application/json")
                }

                // Additional headers
                headers?.forEach { (key, value) ->
                    setRequestProperty(key, value)
                }

                // A body is written only for POST and PUT; for GET it is ignored and doOutput
                // stays false.
                if (body != null && (method == "POST" || method == "PUT")) {
                    doOutput = true
                    // Closing the buffered stream also closes the connection's output stream,
                    // which finishes the upload before the response is read.
                    BufferedOutputStream(outputStream).use { out ->
                        out.write(body)
                        out.flush()
                    }
                }
            }

            // Reading responseCode sends the request if needed and waits for the status line,
            // bounded by readTimeoutMs.
            val responseCode = connection.responseCode
            // Only 2xx counts as success; e.g. 204 gives success with an empty string, while 404
            // gives a failure whose message is "HTTP 404: " followed by the error body, or by
            // "null" when the server sent none.
            if (responseCode in 200..299) {
                val input = connection.inputStream
                Result.success(input.bufferedReader().use { it.readText() })
            } else {
                val errorStream = connection.errorStream
                val errorBody = errorStream?.bufferedReader()?.use { it.readText() }
                Result.failure(RuntimeException("HTTP $responseCode: $errorBody"))
            }
        } catch (e: Exception) {
            // Malformed URLs, timeouts and I/O errors all end up here as a failed Result instead
            // of propagating.
            Result.failure(e)
        } finally {
            // disconnect runs on every path, including failures after the connection object was
            // created.
            connection?.disconnect()
        }
    }

    /**
     * Хост считается IP-адресом, если совпадает с шаблоном IPv4 или содержит ':' (IPv6).
     */
    private fun isIPAddress(host: String): Boolean {
        val ipv4Pattern = Pattern.compile("^(\\d{1,3}\\.){3}\\d{1,3}$")
        return ipv4Pattern.matcher(host).matches() || host.contains(":")
    }
}
