package com.pelmelix.m2sdk.data_collection.wifi.upnp

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as a callback that appends each non-null JSONObject to results and ignores the key; null
 * values are dropped.
 */
internal class UpnpResultCollector(val results: JSONArray) : (String, JSONObject?) -> Unit {
    override fun invoke(key: String, value: JSONObject?) {
        if (value != null) {
            results.put(value)
        }
    }

}
