/*
 * Maps the root element of a UPnP device description document, in the device-1-0 namespace with an
 * empty prefix, onto its single Device child.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model

import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@InternalSerializationApi
@Serializable
@XmlSerialName("root", "urn:schemas-upnp-org:device-1-0", "")
data class Root(val device: Device)
