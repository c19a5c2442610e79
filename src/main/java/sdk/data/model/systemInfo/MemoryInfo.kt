/*
 * Holds one snapshot of device RAM and process memory figures. The unit is given by each name's
 * suffix. Only totalRamBytes and graphicsPssKb may be null.
 */
package sdk.data.model.systemInfo

data class MemoryInfo(
    val totalRamBytes: Long?,
    val availRamBytes: Long,
    val isLowMemory: Boolean,
    val memoryClassMb: Int,
    val largeMemoryClassMb: Int,
    val processPssKb: Int,           // Total Proportional Set Size
    val dalvikPssKb: Int,            // Dalvik Heap PSS
    val nativePssKb: Int,            // Native Heap PSS
    val graphicsPssKb: Int?,
) {
    /**
     * Replaces the data class's one-line output so that each property prints on its own line. A
     * null total or graphics value prints as the text null.
     */
    override fun toString(): String {
        return "MemoryInfo(" +
            "\ntotalRamBytes=$totalRamBytes" +
            "\navailRamBytes=$availRamBytes" +
            "\nisLowMemory=$isLowMemory" +
            "\nmemoryClassMb=$memoryClassMb" +
            "\nlargeMemoryClassMb=$largeMemoryClassMb" +
            "\nprocessPssKb=$processPssKb" +
            "\ndalvikPssKb=$dalvikPssKb" +
            "\nnativePssKb=$nativePssKb" +
            "\ngraphicsPssKb=$graphicsPssKb)"
    }
}
