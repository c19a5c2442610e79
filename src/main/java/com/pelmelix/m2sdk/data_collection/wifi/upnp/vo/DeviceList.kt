/*
 * Holds the device elements nested under a deviceList element, which Device.toJson walks
 * recursively.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.vo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@InternalSerializationApi
@Serializable
@XmlSerialName("deviceList")
data class DeviceList(
    val device: List<Device>
)
