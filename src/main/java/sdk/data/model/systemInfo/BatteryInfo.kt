/*
 * Holds one battery and power snapshot. Every constructor parameter is nullable and has no
 * default, so a caller must pass all sixteen values and use null for any it lacks. The data class
 * supplies equality, hashCode and copy, while toString is replaced with a multi-line form.
 */
package sdk.data.model.systemInfo

data class BatteryInfo(
    val percent: Int?,
    val level: Int?,
    val scale: Int?,
    val isCharging: Boolean?,
    val chargeStatus: Int?,
    val plugType: Int?,
    val health: Int?,
    val temperatureC: Float?,
    val voltageMv: Int?,
    val technology: String?,
    val present: Boolean?,
    val isPowerSaveMode: Boolean?,
    val chargeCounterUah: Int?,
    val currentNowUa: Int?,     // Current in microamperes
    val currentAvgUa: Int?,    // Average current in microamperes
    val energyNwh: Long?        // Energy in nanowatt hours
) {
    /**
     * Prints each property on its own line. energyNwh has no trailing newline, so the output ends
     * like "energyNwh=null)", and null fields print as the word null.
     */
    override fun toString(): String {
        return "BatteryInfo(\n" +
                "percent=$percent\n" +
                "level=$level\n" +
                "scale=$scale\n" +
                "isCharging=$isCharging\n" +
                "chargeStatus=$chargeStatus\n" +
                "plugType=$plugType\n" +
                "health=$health\n" +
                "temperatureC=$temperatureC\n" +
                "voltageMv=$voltageMv\n" +
                "technology=$technology\n" +
                "present=$present\n" +
                "isPowerSaveMode=$isPowerSaveMode\n" +
                "chargeCounterUah=$chargeCounterUah\n" +
                "currentNowUa=$currentNowUa\n" +
                "currentAvgUa=$currentAvgUa\n" +
                "energyNwh=$energyNwh" +
                ")"
    }
}
