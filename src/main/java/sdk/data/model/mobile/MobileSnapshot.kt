/*
 * Holds the system data subscription ID, the SIM carrying data and any other SIMs. It renders them
 * as an indented multi-line debug string through MobileModelFormatter.indent.
 */
package sdk.data.model.mobile

import sdk.data.utils.MobileModelFormatter

data class MobileSnapshot(
    val dataSubscriptionId: Int?,
    val dataConnectionSim: SimCard? = null,
    val otherSimCards: List<SimCard> = emptyList()
) {
    /**
     * Sections print in fixed order: the sub ID, then the primary SIM or a "None detected" line,
     * then secondary SIMs.
     */
    override fun toString(): String = buildString {
        append("MobileSnapshot {\n")

        // 1. System Context (The Pointer)
        append("  System Data Sub ID: ${dataSubscriptionId ?: "None"}\n")

        // 2. The Active SIM (The Resource)
        if (dataConnectionSim != null) {
            append("  [PRIMARY DATA SIM]\n")
            append(MobileModelFormatter.indent(dataConnectionSim.toString()))
            append("\n")
        } else {
            append("  Primary Data SIM: None detected\n")
        }

        // 3. The Pool (Other SIMs)
        if (otherSimCards.isNotEmpty()) {
            append("  [SECONDARY SIMS]\n")
            // Numbering starts at 1, so the first card prints as "SIM 1:" with its body indented
            // by 4.
            otherSimCards.forEachIndexed { index, card ->
                append("  SIM ${index + 1}:\n")
                append(MobileModelFormatter.indent(card.toString(), 4))
                append("\n")
            }
        }

        append("}")
    }
}
