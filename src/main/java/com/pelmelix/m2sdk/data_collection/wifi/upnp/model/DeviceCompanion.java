package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
    /**
     * Returns the shared singleton; no serializer is created per call.
     */
    public final KSerializer<UpnpDevice> serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
