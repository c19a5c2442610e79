/*
 * Runs UPnP discovery for the current Wi-Fi network and turns each discovered device into JSON. A
 * scan starts only after setRunning(true), while no scan is busy and the network differs from the
 * last one scanned. The scan runs as a UpnpSearchRequest on an IO coroutine scope, and busy stays
 * set until stopScan or clearBusy is called. loadLocation takes SSDP message text and reads its
 * LOCATION header. It then fetches the description XML, parses it with xmlFormat, merges it with
 * selected SSDP headers and caches the result in devicesByLocation, which serializeDevices
 * flattens into a JSON array string.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import android.content.Context
import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionManager
import com.pelmelix.m2sdk.data_collection.wifi.upnp.model.Root
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import com.pelmelix.m2sdk.utils.HttpFetcher
import com.pelmelix.m2sdk.utils.LowercaseXmlReader
import java.io.StringReader
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.adaptivity.xmlutil.XmlStreaming
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlEncodeDefault
import org.json.JSONArray
import org.json.JSONObject

class UpnpScanner(context: Context, private val wifiInfo: WifiCollectionManager) {

    /**
     * Every analytics call uses a safe call, so events are silently dropped when getInstance
     * returns null.
     */
    internal val analytics: FirebaseAnalyticsEvents? = FirebaseAnalyticsEvents.getInstance()
    /**
     * Keyed by LOCATION URL. A null value marks a location whose description could not be fetched
     * or parsed, and it still blocks a refetch because loadLocation checks only containsKey.
     */
    internal val devicesByLocation: HashMap<String, JSONObject?> = HashMap()
    /**
     * With SupervisorJob, one failed scan coroutine does not cancel the scope, so later startScan
     * calls can still launch; uncaught errors go to the shared exception handler.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineName("scopeUPnP") + CoroutineScopes.exceptionHandler
    )

    /**
     * running enables scans; busy rejects overlapping scans; currentNetwork stops the same network
     * from being scanned twice in a row.
     */
    private var running = false
    private var busy: Boolean = false
    private var currentNetwork: String? = null

    private val xmlPolicy = DefaultXmlSerializationPolicy(
        true,
        XmlEncodeDefault.ANNOTATED,
        UpnpChildHandler(),
        null,
        false,
        false,
        false
    )
    private val xmlFormat = XML {
        policy = xmlPolicy
    }

    /**
     * Turning scanning off forgets currentNetwork, so after re-enabling, the same network can be
     * scanned again. busy is left unchanged.
     */
    fun setRunning(isRunning: Boolean) {
        this.running = isRunning
        if (!isRunning) {
            this.currentNetwork = null
        }
    }

    // SSDP search targets used for discovery
    private val SEARCH_TARGETS: List<String> = listOf(
        "ssdp:all"
    )

    /**
     * Example: with running true, busy false and currentNetwork "A", a call with "A" returns at
     * once, while "B" sets busy, records "B" and launches. busy is set before launch, so a repeat
     * call in the meantime is rejected.
     */
    fun startScan(newCurrentNetwork: String) {
        if (!running || busy || currentNetwork == newCurrentNetwork) return
        this.busy = true
        this.currentNetwork = newCurrentNetwork

        scope.launch {
            UpnpSearchRequest(this@UpnpScanner).run()
        }
    }

    /**
     * Only busy is cleared, so a later startScan for the same network still returns early until
     * setRunning(false) resets currentNetwork.
     */
    fun stopScan() {
        this.busy = false
        M2SDKLogger.getLogger("WIFI").d("UPNP", "stop Multicast lock released")
    }

    fun getSearchTargets() = SEARCH_TARGETS

    fun getWifiInfo() = wifiInfo

    internal fun getCurrentNetwork() = currentNetwork

    internal fun clearBusy() {
        this.busy = false
    }

    internal fun noOp() {
    }

    fun loadLocation(notify: String) {
        val locationPattern = Pattern.compile("(?i)LOCATION:\\s*(.*)")
        val locationMatcher = locationPattern.matcher(notify)
        var location: String? = null
        if (locationMatcher.find(0)) {
            location = locationMatcher.group(1)
        }
        // The description fetch runs synchronously on the caller's thread and only for locations
        // not yet seen. The result is stored even when null.
        if (location != null && !devicesByLocation.containsKey(location)) {
            SDKState.getInstance().setCompleteWifiUpnp("\nLOCATION=" + location)
            val uPnPStr: JSONObject? = fetchDeviceDescription(notify, location)
            M2SDKLogger.getLogger("WIFI")
                .d("UPNP", "loadLocation LOCATION: " + location + "")
            M2SDKLogger.getLogger("WIFI")
                .d("UPNP", "loadLocation notify: $notify")
            M2SDKLogger.getLogger("WIFI")
                .d("UPNP", "loadLocation uPnPStr: $uPnPStr")
            devicesByLocation.put(location, uPnPStr)
        }
    }

    /**
     * Any exception from the HTTP fetch or from buildUpnpJson is caught here, logged and reported,
     * and yields null.
     */
    fun fetchDeviceDescription(
        notify: String,
        location: String
    ): JSONObject? {
        var uPnPjsonString: JSONObject? = null
        try {
            val xmlBuilder = HttpFetcher.fetchUrl(location)
            M2SDKLogger.getLogger("WIFI")
                .i("UPNP", "getXMLDeviceDescription xmlBuilder=$xmlBuilder")
            // Build UPnP JSON from the XML response
            uPnPjsonString = buildUpnpJson(notify, xmlBuilder)
        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_network_error_opening_xml")
            M2SDKLogger.getLogger("WIFI")
                .e(
                    "UPNP",
                    "getXMLDeviceDescription Failed to fetch device description: " + e.message
                )
        }
        return uPnPjsonString
    }

    /**
     * Builds the UPnP JSON of a device from its SSDP response and its description XML.
     */
    fun buildUpnpJson(notify: String, xml: String): JSONObject? {
        var jsonString: JSONObject? = null

        // Null here means the XML could not be decoded. A null result later comes only from
        // buildSsdpJson throwing.
        val deviceJsonObj = parseDeviceXml(xml)
        if (deviceJsonObj == null) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_building_json")
            M2SDKLogger.getLogger("WIFI")
                .i(
                    "UPNP",
                    "buildUPnPJsonFromXml jsonString is null $notify\n$xml\nXML parse null"
                )
            return null
        }

        try {
            jsonString = buildSsdpJson(notify, deviceJsonObj)

            M2SDKLogger.getLogger("WIFI")
                .i(
                    "UPNP",
                    "buildUPnPJsonFromXml Device description URL buildUPnPJsonFromXml: $jsonString"
                )
        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_building_json")
            M2SDKLogger.getLogger("WIFI")
                .e(
                    "UPNP",
                    "buildUPnPJsonFromXml Failed to parse device XML: " + e.message
                )

        }

        return jsonString
    }

    /**
     * The XML is decoded with xmlFormat through a LowercaseXmlReader wrapper, and the root's
     * device is then converted with toJson. Malformed XML, a missing device or a JSON error all
     * end in the catch and return null.
     */
    fun parseDeviceXml(xml: String): JSONObject? {
        var deviceJsonObj: JSONObject? = null
        M2SDKLogger.getLogger("WIFI")
            .d("UPNP_HANDLER", "Custom buildDeviceJsonFromXml")
        try {
            val reader = LowercaseXmlReader(
                delegate = XmlStreaming.newReader(StringReader(xml))
            )
            val device = xmlFormat.decodeFromReader(
                Root.serializer(),
                reader
            ).device

            deviceJsonObj = device.toJson()

            M2SDKLogger.getLogger("WIFI")
                .d("UPNP_HANDLER", "buildDeviceJsonFromXml upnpDeviceStr=$deviceJsonObj")

        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_parsing_xml")
            M2SDKLogger.getLogger("WIFI").e(
                "UPNP_HANDLER",
                "buildDeviceJsonFromXml Failed to parse device XML: " + e.message
            )
        }

        return deviceJsonObj
    }

    fun buildSsdpJson(notify: String, device: JSONObject): JSONObject {
        val ssdp = JSONObject()

        // Step 1: Extract relevant SSDP headers manually
        ssdp.put("location", JSONObject.NULL)
        // These three keys are always present and stay JSON null when the message lacks the
        // header.
        ssdp.put("server", JSONObject.NULL)
        ssdp.put("usn", JSONObject.NULL)

        notify.lines().forEach { line ->
            val trimmed = line.trim()
            if (trimmed.isBlank()) return@forEach  // skip empty lines

            val parts = trimmed.split(":", limit = 2)
            if (parts.size != 2) return@forEach  // must have key:value

            val key = parts[0].trim().lowercase()
            val value = parts[1].trim()

            // The key is lowercased first, so header case does not matter, and a repeated header
            // overwrites the earlier value.
            when (key) {
                "location" -> ssdp.put("location", value)
                "server" -> ssdp.put("server", value)
                "usn" -> ssdp.put("usn", value)
                // ignore anything else
            }
        }

        // Step 2: Add device details
        ssdp.put("device", device)

        return ssdp
    }

    /**
     * Null entries, which are failed fetches, are dropped, and the array order follows HashMap
     * iteration, not discovery order. An empty map and a map of only failures both return null.
     */
    fun serializeDevices(devices: HashMap<String, JSONObject?>): String? {
        val allDevicesArray = JSONArray()
        devices.forEach { _, jsonObj ->
            if (jsonObj != null) allDevicesArray.put(jsonObj)
        }

        return if (allDevicesArray.length() == 0) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_no_devices_to_saved")
            null
        } else {
            allDevicesArray.toString()
        }
    }
}
