/*
 * Duplex mode enum whose toString returns its label, built from an integer by fromInt.
 */
package sdk.data.enums.mobile

enum class DuplexMode(val label: String) {
    UNKNOWN("Unknown"),
    FDD("FDD"),
    TDD("TDD");

    override fun toString(): String = label

    companion object {
        /**
         * Accepts a nullable code: 1 gives FDD and 2 gives TDD, while null or any other value,
         * e.g. 0, gives UNKNOWN.
         */
        fun fromInt(mode: Int?): DuplexMode {
            return when (mode) {
                1 -> FDD
                2 -> TDD
                else -> UNKNOWN
            }
        }
    }
}
