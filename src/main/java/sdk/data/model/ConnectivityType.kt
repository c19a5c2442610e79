/*
 * Connection categories, keeping no connection (NONE) apart from an undetermined state (UNKNOWN).
 */
package sdk.data.model

enum class ConnectivityType {
    WIFI,
    MOBILE,
    NONE,
    OTHER,
    UNKNOWN
}
