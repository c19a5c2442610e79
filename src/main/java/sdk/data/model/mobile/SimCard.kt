/*
 * Holds one SIM subscription's identity, network registration and mobile data state as an
 * immutable value, and renders it as a multi-line, human-readable block. Radio fields default to
 * UNKNOWN, false or empty lists when not supplied. toString nests each registered cell's own text
 * through the formatter's indent helper.
 */
package sdk.data.model.mobile

import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.utils.MobileModelFormatter

data class SimCard(
    val slotIndex: Int,
    val subscriptionId: Int,
    val carrier: String?,
    val mcc: String?,
    val mnc: String?,
    val eSIM: Boolean?,
    val isPrimaryData: Boolean,
    val country: String,
    val dataRoamingEnabled: Boolean?,
    val networkType: NetworkType = NetworkType.UNKNOWN,
    val registeredCells: List<CellInformation> = emptyList(),
    val serviceState: ServiceStatus = ServiceStatus.UNKNOWN,
    val roaming: Boolean = false,
    val duplexMode: DuplexMode = DuplexMode.UNKNOWN,
    val dataState: MobileDataState?,
    val isMobileDataOn: Boolean?,
    val bandwidths: List<Int>? = emptyList(),
) {
    override fun toString(): String = buildString {
        appendLine("SimCard {")
        appendLine("  Identity: Slot=$slotIndex, SubID=$subscriptionId, Carrier='$carrier' ($country)")
        // A null eSIM flag prints as Unknown, so unknown and false stay distinct.
        appendLine("  PLMN: MCC=$mcc, MNC=$mnc, eSIM=${eSIM ?: "Unknown"}")
        // Roaming configuration is tri-state: true gives Enabled, false gives Disabled, and null
        // gives Unknown.
        appendLine(
            "  State: " + MobileModelFormatter.joinCompact(
                "Service: ${serviceState.label}",
                if (roaming) "ROAMING" else "Home",
                "Data: ${if (isPrimaryData) "PRIMARY" else "Standby"}",
                "Roaming-Cfg: ${
                    dataRoamingEnabled?.let { if (it) "Enabled" else "Disabled" } ?: "Unknown"
            }",
            )
        )
        appendLine("  Radio: Type=${networkType.label}, Duplex=${duplexMode.label}")
        // An empty cell list prints None instead of a header with a count of zero.
        if (registeredCells.isNotEmpty()) {
            appendLine("  Registered Cells (${registeredCells.size}):")
            registeredCells.forEach { appendLine(MobileModelFormatter.indent(it.toString())) }
        } else {
            appendLine("  Registered Cells: None")
        }
        // The closing brace uses append, not appendLine, so the text ends without a trailing
        // newline.
        append("}")
    }
}
