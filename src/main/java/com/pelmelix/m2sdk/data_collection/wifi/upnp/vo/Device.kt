/*
 * Describes a UPnP device element for XML decoding, with child devices nested through DeviceList.
 * toJson turns it into snake_case JSON and writes absent text fields as JSON null. Each MAC-like
 * field that is present goes into mac_addresses, tagged with the field name it came from. Child
 * devices are converted recursively into device_list.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.vo

import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@InternalSerializationApi
@Serializable
@XmlSerialName("device")
data class Device(
    val deviceType: String? = null,
    val friendlyName: String? = null,
    val manufacturer: String? = null,
    val modelDescription: String? = null,
    val modelName: String? = null,
    val modelNumber: String? = null,
    val serialNumber: String? = null,
    val UDN: String? = null,
    val UPC: String? = null,
    val deviceList: DeviceList? = null,
    val presentationURL: String? = null,
    val mac: String? = null,
    val MACAddress: String? = null,
    val lanMac: String? = null,
    val wlanMac: String? = null,
    val wifiMac: String? = null,
    val wiredMac: String? = null,
    val dlanMacAddress: String? = null,
    val deviceMAC: String? = null,
    val clientMAC: String? = null,
    val PhysAddress: String? = null
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()

        // JSONObject.put removes a key when given a Kotlin null, so JSONObject.NULL keeps every
        // key present with an explicit null.
        json.put("device_type", deviceType ?: JSONObject.NULL)
        json.put("friendly_name", friendlyName ?: JSONObject.NULL)
        json.put("manufacturer", manufacturer ?: JSONObject.NULL)
        json.put("model_description", modelDescription ?: JSONObject.NULL)
        json.put("model_name", modelName ?: JSONObject.NULL)
        json.put("model_number", modelNumber ?: JSONObject.NULL)
        json.put("serial_number", serialNumber ?: JSONObject.NULL)
        json.put("udn", UDN ?: JSONObject.NULL)
        json.put("upc", UPC ?: JSONObject.NULL)
        json.put("presentation_url", presentationURL ?: JSONObject.NULL)

        // Example: with mac "AA:BB" and wifiMac "CC:DD" set, the result is
        // [{"value":"AA:BB","source":"mac"},{"value":"CC:DD","source":"wifiMac"}]. Order follows
        // these statements, equal values from different fields are both kept, and the array is
        // empty when none are set.
        val macArray = JSONArray()

        mac?.let { macArray.put(createAddressEntry(it, "mac")) }
        MACAddress?.let { macArray.put(createAddressEntry(it, "MACAddress")) }
        lanMac?.let { macArray.put(createAddressEntry(it, "lanMac")) }
        wlanMac?.let { macArray.put(createAddressEntry(it, "wlanMac")) }
        wifiMac?.let { macArray.put(createAddressEntry(it, "wifiMac")) }
        wiredMac?.let { macArray.put(createAddressEntry(it, "wiredMac")) }
        dlanMacAddress?.let { macArray.put(createAddressEntry(it, "dlanMacAddress")) }
        deviceMAC?.let { macArray.put(createAddressEntry(it, "deviceMAC")) }
        clientMAC?.let { macArray.put(createAddressEntry(it, "clientMAC")) }
        PhysAddress?.let { macArray.put(createAddressEntry(it, "PhysAddress")) }

        json.put("mac_addresses", macArray)

        // Always include device_list as array
        val deviceListArray = JSONArray()
        // Recursion depth follows the nesting of deviceList elements, and a missing list still
        // produces an empty array.
        deviceList?.device?.forEach { dev ->
            deviceListArray.put(dev.toJson())
        }
        json.put("device_list", deviceListArray)

        return json
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun createAddressEntry(value: String, source: String): JSONObject {
            val obj = JSONObject()
            obj.put("value", value)
            obj.put("source", source)
            return obj
        }
    }
}
