/*
 * Selects whether resolve asks for IPv4 (A) or IPv6 (AAAA) addresses.
 */
package sdk.network.data.remote.doh

enum class IpVersion { V4, V6 }
