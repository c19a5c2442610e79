package com.pelmelix.m2sdk.data_collection.wifi.upnp

import nl.adaptivity.xmlutil.serialization.e0

/**
 * Acts as a callback that sets the builder's e property to the scanner's xmlPolicy and changes
 * nothing else on the builder.
 */
internal class XmlSerializerConfigurer(val scanner: UpnpScanner) : (e0) -> Unit {
    override fun invoke(builder: e0) {
        builder.e = scanner.xmlPolicy
    }

}
