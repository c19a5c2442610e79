/*
 * Groups battery, general, memory and thermal snapshots into one value.
 */
package sdk.data.model.systemInfo

data class SystemInfo(
    val batteryInfo: BatteryInfo,
    val generalInfo: GeneralInfo,
    val memoryInfo: MemoryInfo,
    val thermalInfo: ThermalInfo,
) {
    /**
     * A blank line separates each nested part, so their own multi-line output reads as separate
     * blocks.
     */
    override fun toString(): String {
        return "SystemInfo(" +
            "\n\nbatteryInfo=$batteryInfo" +
            "\n\ngeneralInfo=$generalInfo" +
            "\n\nmemoryInfo=$memoryInfo" +
            "\n\nthermalInfo=$thermalInfo)"
    }
}
