/*
 * Maps integer network type codes to enum values that print as their display labels, and to
 * generation strings. fromInt and getNetworkGeneration read the same code set, while
 * fromOverrideNetworkType reads a separate override code set that adds LTE_CA and 5G NSA results.
 */
package sdk.data.enums.mobile

enum class NetworkType(val label: String) {
    GPRS("GPRS"),
    EDGE("EDGE"),
    UMTS("UMTS"),
    HSDPA("HSDPA"),
    HSUPA("HSUPA"),
    HSPA("HSPA"),
    CDMA("CDMA"),
    EVDO_0("CDMA - EvDo rev. 0"),
    EVDO_A("CDMA - EvDo rev. A"),
    EVDO_B("CDMA - EvDo rev. B"),
    X1xRTT("CDMA - 1xRTT"),
    LTE("LTE"),
    EHRPD("CDMA - eHRPD"),
    IDEN("iDEN"),
    HSPAP("HSPA+"),
    GSM("GSM"),
    TD_SCDMA("TD_SCDMA"),
    IWLAN("IWLAN"),
    LTE_CA("LTE_CA"),
    NR_5G_NSA("5G NSA"),
    NR_5G_SA("5G SA"),
    UNKNOWN("UNKNOWN");

    override fun toString(): String = label

    companion object {
        /**
         * Codes 1 to 20 each map to one value and anything else gives UNKNOWN; NR_5G_NSA is never
         * returned here, only by fromOverrideNetworkType.
         */
        fun fromInt(type: Int): NetworkType {
            return when (type) {
                1 -> GPRS
                2 -> EDGE
                3 -> UMTS
                4 -> CDMA
                5 -> EVDO_0
                6 -> EVDO_A
                7 -> X1xRTT
                8 -> HSDPA
                9 -> HSUPA
                10 -> HSPA
                11 -> IDEN
                12 -> EVDO_B
                13 -> LTE
                14 -> EHRPD
                15 -> HSPAP
                16 -> GSM
                17 -> TD_SCDMA
                18 -> IWLAN
                19 -> LTE_CA
                20 -> NR_5G_SA
                else -> UNKNOWN
            }
        }

        /**
         * Codes 1 and 2 both give LTE_CA, and 3 and 4 both give NR_5G_NSA; e.g. 0 or 6 gives
         * UNKNOWN.
         */
        fun fromOverrideNetworkType(overrideType: Int): NetworkType {
            return when (overrideType) {
                1 -> LTE_CA
                2 -> LTE_CA
                3, 4 -> NR_5G_NSA
                5 -> NR_5G_SA
                else -> UNKNOWN
            }
        }

        /**
         * Returns a plain string rather than an enum, grouping the fromInt codes; e.g. 13 gives
         * "4G", 20 gives "5G", and 0 or 21 give "UNKNOWN".
         */
        fun getNetworkGeneration(type: Int): String {
            return when (type) {
                1, 2, 4, 7, 11, 16 -> "2G"
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                13, 18, 19 -> "4G"
                20 -> "5G"
                else -> "UNKNOWN"
            }
        }
    }
}
