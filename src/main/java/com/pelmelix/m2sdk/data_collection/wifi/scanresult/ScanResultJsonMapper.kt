/*
 * Turns one Android ScanResult into a JSONObject with fixed keys. Where a value is absent or the
 * API level is too low, it writes JSON null or an empty array, so every output has the same key
 * set. On API 33+, reading the SSID also pushes analytics events. The carrier AP fields are taken
 * from the text of ScanResult.toString() by regex, not from getters.
 */
package com.pelmelix.m2sdk.data_collection.wifi.scanresult

import android.net.wifi.ScanResult
import android.os.Build

import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents

import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

/** Mapper for [ScanResult] to JSON. */
internal object ScanResultJsonMapper {

    internal fun toJson(r: ScanResult, timeOffset: Long): JSONObject {
        val j = JSONObject()
        // ScanResult.timestamp is in microseconds since boot, so dividing by 1000 gives
        // milliseconds, and timeOffset is added as given. For example, 5_000_000 µs with an offset
        // of 1_000 gives 5_000 + 1_000 = 6_000.
        val timestampMillis = (r.timestamp / 1000L) + timeOffset

        // Any exception while reading the SSID makes rawSSID null, which is then written as JSON
        // null for "ssid".
        val rawSSID = try {
           // API 33+ uses the trimmed wifiSsid text, while older levels write r.SSID untrimmed.
           if (Build.VERSION.SDK_INT >= 33) {
                val wifiSsid = r.wifiSsid
                val ssidString = wifiSsid?.toString()?.trim()
                if(ssidString != null) {
                    FirebaseAnalyticsEvents.getInstance()?.pushEvent(
                        "tag_upnp", "scan_result_ssid_check"
                    )
                    if (connectivity.SSID != ssidString) {
                        FirebaseAnalyticsEvents.getInstance()?.pushEvent(
                            "tag_upnp", "scan_result_ssid_not_matched"
                        )
                    }
                }
                // The scan result's own SSID is written.
                ssidString

            }else{
                (r.SSID)
               }
        } catch (e: Exception) {
            null
        }

        j.put("ssid", rawSSID ?: JSONObject.NULL)
        j.put("bssid", r.BSSID ?: JSONObject.NULL)
        j.put("timestamp", timestampMillis)
        j.put("rssi", r.level)
        j.put("frequency", r.frequency)
        j.put("capabilities", r.capabilities ?: JSONObject.NULL)

        val raw = r.toString()

        // The capture runs from after "Carrier AP:" up to the next comma. "Carrier AP EAP Type:"
        // does not match, because "AP" must be followed directly by a colon. For example, "...,
        // Carrier AP: yes, ..." yields "yes".
        val pattern = Pattern.compile("Carrier AP:\\s*([^,]+)")
        val matcher = pattern.matcher(raw)
        var carrierApValue: String? = null
        // find(0) searches from the start of the string, and only the first match is used. A value
        // that is blank after trimming becomes null.
        if (matcher.find(0)) {
            val value = matcher.group(1)
            if(value != null) {
                val trim = value.trim()
                carrierApValue = if(trim.isNotEmpty()) trim else null
            }
        }
        j.put("carrier_ap", carrierApValue ?: JSONObject.NULL)

        // Uses the same capture and blank-to-null rule as carrier_ap, applied to the EAP type
        // label.
        val patternEapType = Pattern.compile("Carrier AP EAP Type:\\s*([^,]+)")
        val matcherEapType = patternEapType.matcher(raw)
        var carrierApEapTypeValue: String? = null
        if (matcherEapType.find(0)) {
            val value = matcherEapType.group(1)
            if(value != null) {
                val trim = value.trim()
                carrierApEapTypeValue = if(trim.isNotEmpty()) trim else null
            }
        }
        j.put("carrier_ap_eap_type", carrierApEapTypeValue ?: JSONObject.NULL)

        j.put("is_passport_network", r.isPasspointNetwork)

        if (Build.VERSION.SDK_INT >= 33) {
            j.put("ap_mlo_link_id", r.apMloLinkId)
            val mac = r.apMldMacAddress
            j.put("ap_mld_mac_address", mac ?: JSONObject.NULL)

            val arr = JSONArray()
            for (link in r.affiliatedMloLinks) {
                val lj = JSONObject()
                lj.put("ap_mac_address", link.apMacAddress ?: JSONObject.NULL)
                lj.put("band", link.band)
                lj.put("channel", link.channel)
                lj.put("link_id", link.linkId)
                // The per-link rssi and link speeds need API 34. Below that the keys are still
                // written as null, so each link object keeps the same shape.
                if (Build.VERSION.SDK_INT >= 34) {
                    lj.put("rssi", link.rssi)
                    lj.put("rx_link_speed_mbps", link.rxLinkSpeedMbps)
                    lj.put("tx_link_speed_mbps", link.txLinkSpeedMbps)
                } else {
                    lj.put("rssi", JSONObject.NULL)
                    lj.put("rx_link_speed_mbps", JSONObject.NULL)
                    lj.put("tx_link_speed_mbps", JSONObject.NULL)
                }
                lj.put("sta_mac_address", link.staMacAddress ?: JSONObject.NULL)
                lj.put("state", link.state)
                arr.put(lj)
            }
            j.put("affiliated_mlo_links", arr)
        } else {
            // MLO details are not reported below API 33
            j.put("ap_mlo_link_id", JSONObject.NULL)
            j.put("ap_mld_mac_address", JSONObject.NULL)
            // Writes an empty array rather than null, so "affiliated_mlo_links" is always a JSON
            // array.
            j.put("affiliated_mlo_links", JSONArray())
        }

        return j
    }
}
