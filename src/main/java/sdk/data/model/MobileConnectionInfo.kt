/*
 * Mobile carrier details: name, mcc and mnc may be null, while slot index and subscription id are
 * always set.
 */
package sdk.data.model

data class MobileConnectionInfo(
    val carrierName: String?,
    val mcc: String?,
    val mnc: String?,
    val slotIndex: Int,
    val subscriptionId: Int
)
