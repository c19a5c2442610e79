/*
 * Converts a DeviceList to and from kotlinx.serialization encoders and decoders, using a single
 * element at index 0 named "device". Every path takes that element's serializer from
 * DeviceList.serializers[0]. The static block builds the singleton and a descriptor that carries
 * an XmlSerialNameImpl class annotation with the value "deviceList". DeviceSerializer uses
 * INSTANCE for its element 9, so the two serializers nest. deserialize passes the DeviceList
 * constructor a presence mask along with the list.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device;
import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.DeviceList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for DeviceList, whose only element, "device", holds the list of devices.
 */
public final class DeviceListSerializer implements GeneratedSerializer {
    /**
     * Stateless singleton used by DeviceListCompanion and by DeviceSerializer. The class has no
     * instance fields, so one object can serve every caller.
     */
    public static final DeviceListSerializer INSTANCE;

    /**
     * Declares one element that is not optional, because addElement is called with false.
     * deserialize, serialize and getDescriptor all share this one descriptor.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The element serializer is taken from DeviceList.serializers, so this class and the
        // model share one list serializer.
        return new KSerializer[]{DeviceList.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] arr = DeviceList.serializers;
        // bit mask of the elements that were read
        int mask = 1;
        List devices = null;
        // In sequential mode the format supplies elements in declaration order. Element 0 is read
        // once with no previous value, and mask stays 1.
        if (compositeDecoder.decodeSequentially()) {
            devices = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, arr[0], null);
        } else {
            boolean reading = true;
            // Indexed mode starts the mask at 0. Input with no device element therefore reaches
            // the constructor with mask 0 and devices null.
            mask = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The list read so far is passed in as the previous value, which lets the
                    // decoder merge a repeated device element into it. The mask becomes 1 however
                    // many times the element appears.
                    devices = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, arr[0], devices);
                    mask = 1;
                    continue;
                }
                // -1 is CompositeDecoder.DECODE_DONE, so the decoder has no more elements and the
                // loop ends.
                reading = false;
            }
        }
        // endStructure is called after the last element and before the model is built, so the
        // decoder can close the structure.
        compositeDecoder.endStructure(serialDescriptor);
        return new DeviceList(mask, devices);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceList value = (DeviceList) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The single element is always written, with no shouldEncodeElementDefault check, which
        // matches its non-optional registration in the descriptor.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, DeviceList.serializers[0], value.devices);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The interface default gives an empty array, and DeviceList has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
        DeviceListSerializer deviceListSerializer = new DeviceListSerializer();
        INSTANCE = deviceListSerializer;
        // 1 is the element count and must equal the number of addElement calls that follow. The
        // serial name is DeviceList's fully qualified class name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.DeviceList", deviceListSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new XmlSerialNameImpl("deviceList"));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
