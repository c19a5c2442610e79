package sdk.data.model.mobile

/**
 * One cell the device is registered on, as read from CellInfo: its technology ("NR", "LTE",
 * "WCDMA", "TD-SCDMA", "GSM", "CDMA"), identity and signal. Values the platform does not report
 * are null.
 */
data class CellInformation(
    val type: String,
    val mcc: String? = null,
    val mnc: String? = null,
    val networkOperator: String? = null,
    val networkOperatorShort: String? = null,
    val plmns: List<String>? = null,
    val areaCode: Int? = null,
    val cellId: Long? = null,
    val physicalCellId: Int? = null,
    val channelNumber: Int? = null,
    val bandwidth: Int? = null,
    val timingAdvance: Int? = null,
    val bands: List<Int>? = null,
    val signalStrengthDbm: Int? = null,
    val rsrp: Int? = null,
    val rsrq: Int? = null,
    val rssnr: Int? = null,
    val cqi: Int? = null,
    val ssRsrp: Int? = null,
    val ssRsrq: Int? = null,
    val ssSinr: Int? = null,
    val bitErrorRate: Int? = null,
    val cdmaEcio: Int? = null,
    val systemId: Int? = null,
    val networkId: Int? = null,
    val basestationId: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
