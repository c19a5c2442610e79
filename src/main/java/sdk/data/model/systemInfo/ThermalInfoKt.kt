/*
 * Converts PowerManager thermal status integers into fixed uppercase text labels.
 */
package sdk.data.model.systemInfo

import android.os.PowerManager

/**
 * Maps the integer THERMAL_STATUS to a human-readable string.
 */
fun statusToString(status: Int): String {
    // Any integer other than the seven listed constants, including negative values, falls through
    // to UNKNOWN instead of throwing.
    return when (status) {
        PowerManager.THERMAL_STATUS_NONE -> "STATUS NONE"
        PowerManager.THERMAL_STATUS_LIGHT -> "STATUS LIGHT"
        PowerManager.THERMAL_STATUS_MODERATE -> "STATUS MODERATE"
        PowerManager.THERMAL_STATUS_SEVERE -> "STATUS SEVERE"
        PowerManager.THERMAL_STATUS_CRITICAL -> "STATUS CRITICAL"
        PowerManager.THERMAL_STATUS_EMERGENCY -> "STATUS EMERGENCY"
        PowerManager.THERMAL_STATUS_SHUTDOWN -> "STATUS SHUTDOWN"
        else -> "UNKNOWN"
    }
}
