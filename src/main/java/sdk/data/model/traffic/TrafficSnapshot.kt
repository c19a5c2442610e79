package sdk.data.model.traffic

/** Byte counters since boot (TrafficStats); -1 everywhere when the device does not report them. */
data class TrafficSnapshot(
    val rxBytesTotal: Long,
    val txBytesTotal: Long,
    val rxBytesMobile: Long,
    val txBytesMobile: Long,
    val rxBytesNonMobile: Long,
    val txBytesNonMobile: Long,
)
