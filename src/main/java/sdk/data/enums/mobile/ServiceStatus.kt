/*
 * Service state enum whose toString returns a readable label, built from an integer state by
 * fromInt.
 */
package sdk.data.enums.mobile

enum class ServiceStatus(val label: String) {
    IN_SERVICE("In Service"),
    OUT_OF_SERVICE("Out of Service"),
    EMERGENCY_ONLY("Emergency Only"),
    POWER_OFF("Power Off"),
    UNKNOWN("Unknown");

    override fun toString(): String = label

    companion object {
        /**
         * Codes 0 to 3 map in declaration order; null or any other value, e.g. 4, gives UNKNOWN.
         */
        fun fromInt(state: Int?): ServiceStatus {
            return when (state) {
                0 -> IN_SERVICE
                1 -> OUT_OF_SERVICE
                2 -> EMERGENCY_ONLY
                3 -> POWER_OFF
                else -> UNKNOWN
            }
        }
    }
}
