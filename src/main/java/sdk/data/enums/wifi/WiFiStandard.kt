/*
 * Wi-Fi standards from generation 4 to 7, plus an UNKNOWN value.
 */
package sdk.data.enums.wifi

enum class WiFiStandard {
    WIFI_4,
    WIFI_5,
    WIFI_6,
    WIFI_7,
    UNKNOWN
}
