package com.pelmelix.m2sdk.data_collection.wifi.upnp.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Root element "root" in the UPnP device namespace; the empty prefix makes it the default
 * namespace.
 */
@Serializable
@XmlSerialName("root", "urn:schemas-upnp-org:device-1-0", "")
data class Root(val device: UpnpDevice)
