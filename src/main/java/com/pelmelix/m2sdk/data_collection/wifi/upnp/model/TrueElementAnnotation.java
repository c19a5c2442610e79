/*
 * Implements xmlutil's XmlElement annotation interface by hand, with value fixed to true.
 * DeviceSerializer attaches an instance of it to each descriptor element.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class TrueElementAnnotation implements XmlElement {


    @Override
    public final Class annotationType() {
        return XmlElement.class;
    }

    @Override
    public final boolean value() {
        return true;
    }

    /**
     * Compares only value(), so this equals any XmlElement whose value is true.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof XmlElement)) {
            return false;
        }
        if (value() == ((XmlElement) other).value()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash, shared by all instances, which always report value true.
        return 1335632832;
    }

    @Override
    public final String toString() {
        return "@nl.adaptivity.xmlutil.serialization.XmlElement(value=true)";
    }
}
