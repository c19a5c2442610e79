/*
 * Returns the shared DeviceListSerializer singleton from serializer(), so every caller gets the
 * same DeviceList serializer.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.DeviceList;
import kotlinx.serialization.KSerializer;

public final class DeviceListCompanion {
    public final KSerializer<DeviceList> serializer() {
        return DeviceListSerializer.INSTANCE;
    }
}
