/*
 * Maps TelephonyManager data-connection constants to enum entries so raw state codes can be
 * converted.
 */
package sdk.data.model.mobile

import android.telephony.TelephonyManager

/**
 * Represents the connectivity state of the Mobile Data connection.
 */
enum class MobileDataState(val code: Int) {
    DISCONNECTED(TelephonyManager.DATA_DISCONNECTED),
    CONNECTING(TelephonyManager.DATA_CONNECTING),
    CONNECTED(TelephonyManager.DATA_CONNECTED),
    SUSPENDED(TelephonyManager.DATA_SUSPENDED),
    DISCONNECTING(TelephonyManager.DATA_DISCONNECTING),
    DATA_HANDOVER_IN_PROGRESS(TelephonyManager.DATA_HANDOVER_IN_PROGRESS),
    UNKNOWN(-1);

    companion object {
        /**
         * Linear search over entries; fromInt(99) finds no matching code and returns UNKNOWN.
         */
        fun fromInt(value: Int) = entries.find { it.code == value } ?: UNKNOWN
    }
}
