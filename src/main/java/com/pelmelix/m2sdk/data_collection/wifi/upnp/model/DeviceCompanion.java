/*
 * Returns the shared DeviceSerializer singleton from serializer(), so every caller gets the same
 * Device serializer.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device;
import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
    public final KSerializer<Device> serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
