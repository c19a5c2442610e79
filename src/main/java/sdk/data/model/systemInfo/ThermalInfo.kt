/*
 * Wraps a thermal status label, which toString prints quoted on its own line.
 */
package sdk.data.model.systemInfo

data class ThermalInfo(
    val thermalStatus: String
) {
    override fun toString(): String {
        return "ThermalInfo(\nthermalStatus='$thermalStatus')"
    }
}
