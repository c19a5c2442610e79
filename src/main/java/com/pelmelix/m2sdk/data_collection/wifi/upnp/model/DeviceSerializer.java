/*
 * Converts a Device record with 21 nullable fields to and from kotlinx.serialization encoders and
 * decoders. Twenty fields are strings. Element 9 is a DeviceList handled by DeviceListSerializer,
 * so a device can hold a nested device list. The static block registers each element with a
 * TrueElementAnnotation and an XmlSerialNameImpl whose value is the element name in lowercase, and
 * it gives the class the value "device". deserialize gathers the values and a presence mask and
 * hands both to the Device constructor. serialize skips null fields unless the encoder asks for
 * defaults.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp.model;

import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device;
import com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.DeviceList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Device Serializer
 */
public final class DeviceSerializer implements GeneratedSerializer {
    /**
     * Stateless singleton returned by DeviceCompanion.serializer() and built in the static block.
     * The descriptor is constructed with this same object, so the two refer to each other.
     */
    public static final DeviceSerializer INSTANCE;

    /**
     * Element index is the contract across this class. Index i must mean the same field in
     * childSerializers, both decode paths, serialize, the Device constructor argument order
     * and the addElement order. Moving one field in only one place silently shifts values into the
     * wrong properties.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * getNullable wraps each entry so that a null value is accepted and written as null. There are
     * 21 entries, and index 9 is the only one that is not a string, because it uses
     * DeviceListSerializer.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer reference is reused for all twenty string entries. It is a
        // singleton object with no per-use state, so sharing it is harmless.
        StringSerializer tmpString = StringSerializer.INSTANCE;
        return new KSerializer[] {BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(DeviceListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString), BuiltinSerializersKt.getNullable(tmpString)};
    }

    /**
     * Builds a Device from either of the decoder's two modes, sequential or indexed. In both modes
     * the fields are collected into locals and handed to the constructor together with a bit mask.
     * Bit i of the mask is set exactly when element i was read from the input, whether or not its
     * value was null.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Every local starts as null, so any element the input lacks stays null in the resulting
        // Device. Only the mask shows which fields were present.
        String deviceType = null;
        String friendlyName = null;
        String manufacturer = null;
        String modelDescription = null;
        String modelName = null;
        String modelNumber = null;
        String serialNumber = null;
        String udn = null;
        String upc = null;
        DeviceList deviceList = null;
        String presentationUrl = null;
        String mac = null;
        String macAddress = null;
        String lanMac = null;
        String wlanMac = null;
        String wifiMac = null;
        String wiredMac = null;
        String dlanMacAddress = null;
        String deviceMac = null;
        String clientMac = null;
        String physAddress = null;
        // bit mask of the elements that were read
        int mask;
        // Sequential mode means the format supplies all elements strictly in declaration order.
        // All 21 are read in one pass with null as the previous value, with no decodeElementIndex
        // calls and no unknown-index check.
        if (compositeDecoder.decodeSequentially()) {
            // The plain StringSerializer is passed here without getNullable, because
            // decodeNullableSerializableElement itself handles a null value.
            StringSerializer tmpString = StringSerializer.INSTANCE;
            deviceType = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, tmpString, null);
            friendlyName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, tmpString, null);
            manufacturer = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, tmpString, null);
            modelDescription = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, tmpString, null);
            modelName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, tmpString, null);
            modelNumber = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, tmpString, null);
            serialNumber = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, tmpString, null);
            udn = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, tmpString, null);
            upc = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, tmpString, null);
            // Element 9 is decoded through DeviceListSerializer, so a nested device list comes
            // back as a DeviceList inside this Device.
            deviceList = (DeviceList)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, DeviceListSerializer.INSTANCE, null);
            presentationUrl = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, tmpString, null);
            mac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, tmpString, null);
            macAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, tmpString, null);
            lanMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, tmpString, null);
            wlanMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, tmpString, null);
            wifiMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, tmpString, null);
            wiredMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, tmpString, null);
            dlanMacAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, tmpString, null);
            deviceMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, tmpString, null);
            clientMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, tmpString, null);
            physAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, tmpString, null);
            // 2097151 is 2^21 - 1, which is 21 one-bits, so in sequential mode every element
            // counts as present. A 22nd element would need 2^22 - 1 = 4194303 here and bit 2097152
            // in the indexed switch.
            mask = 2097151;
        } else {
            boolean reading = true;
            // In indexed mode the mask starts at 0 and gains bit 1 << i for each element index i
            // that the decoder reports.
            mask = 0;
            while (reading) {
                // The decoder may report elements in any order and may report an index more than
                // once. Each case passes the current value as the previous value so that the
                // decoder can merge. ORing the same bit twice leaves the mask unchanged.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                int bit;
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE. The continue skips the mask update
                    // below, so no bit is added for it, and the while test then ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    // Worked example: input containing only friendlyname and devicelist reaches
                    // cases 1 and 9, giving mask = 2 | 512 = 514. The other 19 locals stay null.
                    case 0:
                        deviceType = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceType);
                        bit = 1;
                        break;
                    case 1:
                        friendlyName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, friendlyName);
                        bit = 2;
                        break;
                    case 2:
                        manufacturer = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, manufacturer);
                        bit = 4;
                        break;
                    case 3:
                        modelDescription = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, modelDescription);
                        bit = 8;
                        break;
                    case 4:
                        modelName = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, modelName);
                        bit = 16;
                        break;
                    case 5:
                        modelNumber = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, modelNumber);
                        bit = 32;
                        break;
                    case 6:
                        serialNumber = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, serialNumber);
                        bit = 64;
                        break;
                    case 7:
                        udn = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, udn);
                        bit = 128;
                        break;
                    case 8:
                        upc = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, upc);
                        bit = 256;
                        break;
                    // This is the only case that uses DeviceListSerializer. If the element appears
                    // twice, the DeviceList read earlier is passed in as the previous value.
                    case 9:
                        deviceList = (DeviceList)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, DeviceListSerializer.INSTANCE, deviceList);
                        bit = 512;
                        break;
                    case 10:
                        presentationUrl = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, presentationUrl);
                        bit = 1024;
                        break;
                    case 11:
                        mac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, mac);
                        bit = 2048;
                        break;
                    case 12:
                        macAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, macAddress);
                        bit = 4096;
                        break;
                    case 13:
                        lanMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, lanMac);
                        bit = 8192;
                        break;
                    case 14:
                        wlanMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, wlanMac);
                        bit = 16384;
                        break;
                    case 15:
                        wifiMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, wifiMac);
                        bit = 32768;
                        break;
                    case 16:
                        wiredMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, wiredMac);
                        bit = 65536;
                        break;
                    case 17:
                        dlanMacAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, dlanMacAddress);
                        bit = 131072;
                        break;
                    case 18:
                        deviceMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, deviceMac);
                        bit = 262144;
                        break;
                    case 19:
                        clientMac = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, clientMac);
                        bit = 524288;
                        break;
                    // 20 is the highest index, and 1048576 is 2^20, the top bit of the full mask
                    // 2097151.
                    case 20:
                        physAddress = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, physAddress);
                        bit = 1048576;
                        break;
                    // Any index outside 0..20 throws UnknownFieldException, which stops the decode
                    // with that index in the exception.
                    default:
                        throw new UnknownFieldException(index);
                }
                // This line runs only for indexes 0 to 20, because case -1 continues and default
                // throws. That is why bit is always assigned when it is ORed in.
                mask |= bit;
            }
        }
        // endStructure follows the last element and comes before the Device is built, so the
        // decoder can close the structure first.
        compositeDecoder.endStructure(serialDescriptor);
        // After the mask, the arguments follow element order: deviceType (index 0) is first and
        // physAddress (index 20) is last, with deviceList in position 9.
        return new Device(mask, deviceType, friendlyName, manufacturer, modelDescription, modelName, modelNumber, serialNumber, udn, upc, deviceList, presentationUrl, mac, macAddress, lanMac, wlanMac, wifiMac, wiredMac, dlanMacAddress, deviceMac, clientMac, physAddress);
    }

    /**
     * Returns the one descriptor built in the static initializer, so every call gives back the
     * same object.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the elements in index order 0 to 20, after checking each one separately. An element
     * is skipped only when its value is null and the encoder's shouldEncodeElementDefault returns
     * false for that index. The null check therefore stands for the default value.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException if obj is not a Device.
        Device value = (Device) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Worked example: a Device with only friendlyName set, and an encoder whose
        // shouldEncodeElementDefault is false, writes just element 1. If that method returns true,
        // all 21 elements are written, nulls included.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.deviceType != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.deviceType);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.friendlyName != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.friendlyName);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.manufacturer != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.manufacturer);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.modelDescription != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.modelDescription);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.modelName != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.modelName);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.modelNumber != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.modelNumber);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.serialNumber != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.serialNumber);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.udn != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.udn);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.upc != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.upc);
        // A non-null deviceList is written through DeviceListSerializer, so the nested list is
        // encoded as its own structure inside this element.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.deviceList != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, DeviceListSerializer.INSTANCE, value.deviceList);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.presentationUrl != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, value.presentationUrl);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.mac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.mac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.macAddress != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, value.macAddress);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.lanMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, value.lanMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.wlanMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, value.wlanMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || value.wifiMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, value.wifiMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || value.wiredMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, value.wiredMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || value.dlanMacAddress != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, value.dlanMacAddress);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || value.deviceMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, value.deviceMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || value.clientMac != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, value.clientMac);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || value.physAddress != null)
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, value.physAddress);
        // endStructure closes the device structure after all 21 checks, so every element write
        // must come before it.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Device has no type parameters, and the interface default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // the serializer it belongs to.
        DeviceSerializer deviceSerializer = new DeviceSerializer();
        INSTANCE = deviceSerializer;
        // 21 is the element count and must equal the number of addElement calls that follow. The
        // serial name is Device's fully qualified class name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmelix.m2sdk.data_collection.wifi.upnp.vo.Device", deviceSerializer, 21);
        // true marks this element as optional, and every element here is optional. That matches
        // serialize, which may leave out null fields.
        pluginGeneratedSerialDescriptor.addElement("deviceType", true);
        // pushAnnotation attaches to the element added most recently, so each
        // TrueElementAnnotation and XmlSerialNameImpl pair must come right after its own
        // addElement. Moving a pair shifts the annotations onto a neighbouring element.
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("devicetype"));
        pluginGeneratedSerialDescriptor.addElement("friendlyName", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("friendlyname"));
        pluginGeneratedSerialDescriptor.addElement("manufacturer", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("manufacturer"));
        pluginGeneratedSerialDescriptor.addElement("modelDescription", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("modeldescription"));
        pluginGeneratedSerialDescriptor.addElement("modelName", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("modelname"));
        pluginGeneratedSerialDescriptor.addElement("modelNumber", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("modelnumber"));
        pluginGeneratedSerialDescriptor.addElement("serialNumber", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("serialnumber"));
        // Some serial names keep uppercase letters: UDN, UPC, MACAddress, deviceMAC, clientMAC and
        // PhysAddress. Their XmlSerialNameImpl values are still all lowercase, for example UDN
        // becomes udn.
        pluginGeneratedSerialDescriptor.addElement("UDN", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("udn"));
        pluginGeneratedSerialDescriptor.addElement("UPC", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("upc"));
        // Element 9 gets the same two annotations as the string elements, even though its value is
        // a nested DeviceList.
        pluginGeneratedSerialDescriptor.addElement("deviceList", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("devicelist"));
        pluginGeneratedSerialDescriptor.addElement("presentationURL", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("presentationurl"));
        pluginGeneratedSerialDescriptor.addElement("mac", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("mac"));
        pluginGeneratedSerialDescriptor.addElement("MACAddress", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("macaddress"));
        pluginGeneratedSerialDescriptor.addElement("lanMac", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("lanmac"));
        pluginGeneratedSerialDescriptor.addElement("wlanMac", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("wlanmac"));
        pluginGeneratedSerialDescriptor.addElement("wifiMac", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("wifimac"));
        pluginGeneratedSerialDescriptor.addElement("wiredMac", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("wiredmac"));
        pluginGeneratedSerialDescriptor.addElement("dlanMacAddress", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("dlanmacaddress"));
        pluginGeneratedSerialDescriptor.addElement("deviceMAC", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("devicemac"));
        pluginGeneratedSerialDescriptor.addElement("clientMAC", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("clientmac"));
        pluginGeneratedSerialDescriptor.addElement("PhysAddress", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new TrueElementAnnotation());
        pluginGeneratedSerialDescriptor.pushAnnotation(new XmlSerialNameImpl("physaddress"));
        // pushClassAnnotation applies to the Device class as a whole rather than to the last
        // element, with the value "device".
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new XmlSerialNameImpl("device"));
        // The static field is assigned last, only after all 21 elements and their annotations have
        // been added.
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
