package sdk.data.model.systemInfo

// Enum to represent which location providers are enabled
enum class LocationProvider {
    GPS,
    NETWORK,
    /**
     * BOTH stands for GPS and NETWORK enabled together, NONE for neither.
     */
    BOTH,
    NONE
}
