package sdk.data.model.network

/**
 * Data class to hold network information for a given IP address.
 */
data class NetworkInfo(
    val ipAddress: String = "",
    val asn: Long = 0,
    val asName: String = "",                     // as name, like Vodafone
    val countryCode: String = ""
)
