/*
 * Holds the raw core segment and decodes purposes and vendors only on first read, caching each; a
 * core too short for a field throws ByteParseException from the getter rather than from
 * fromBitVector.
 */
package com.ixdatra.iabtcf.decoder;

import com.ixdatra.iabtcf.utils.BitReader;
import com.ixdatra.iabtcf.utils.FieldDefs;

import java.util.Objects;
import java.util.Set;

/**
 * A version 2 consent string. Its fields are decoded from the core segment when first read (the
 * other segments are kept but not read here).
 */
final class TCStringV2 implements TCString {
    private final BitReader core;
    private final BitReader[] segments;
    private Set<Integer> purposes;
    private Set<Integer> vendors;

    private TCStringV2(BitReader core, BitReader... segments) {
        this.core = core;
        this.segments = segments;
    }

    static TCStringV2 fromBitVector(BitReader core, BitReader... segments) {
        return new TCStringV2(core, segments);
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public synchronized Set<Integer> getPurposesConsent() {
        if (purposes == null) {
            purposes = VendorSection.bitField(core, FieldDefs.CORE_PURPOSES_CONSENT.offset, FieldDefs.CORE_PURPOSES_CONSENT.length);
        }
        return purposes;
    }

    @Override
    public synchronized Set<Integer> getVendorConsent() {
        if (vendors == null) {
            int maxVendor = core.readInt(FieldDefs.CORE_VENDOR_MAX_VENDOR_ID);
            // Bit-field: one bit per vendor id from 1 to maxVendor, right after the encoding flag.
            if (!core.readBit(FieldDefs.CORE_VENDOR_IS_RANGE_ENCODING)) {
                vendors = VendorSection.bitField(core, FieldDefs.CORE_VENDOR_IS_RANGE_ENCODING.offset + 1, maxVendor);
            } else {
                // Range encoding in version 2 has no default-consent bit, so the vendors named by
                // the ranges are the consented ones.
                vendors = VendorSection.ranges(core,
                        FieldDefs.CORE_VENDOR_NUM_ENTRIES.offset + FieldDefs.CORE_VENDOR_NUM_ENTRIES.length,
                        core.readInt(FieldDefs.CORE_VENDOR_NUM_ENTRIES));
            }
        }
        return vendors;
    }

    @Override
    public int hashCode() {
        // Equality and hash rest only on the decoded purposes and vendors, so strings that differ
        // elsewhere but grant the same consents are equal; both force decoding.
        return Objects.hash(getPurposesConsent(), getVendorConsent());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TCStringV2
                && getPurposesConsent().equals(((TCStringV2) other).getPurposesConsent())
                && getVendorConsent().equals(((TCStringV2) other).getVendorConsent());
    }
}
