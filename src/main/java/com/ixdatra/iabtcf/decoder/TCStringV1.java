/*
 * Decodes a version 1 consent string eagerly: fromBitVector reads the purpose bits and the vendor
 * section once, and the getters only return those sets.
 */
package com.ixdatra.iabtcf.decoder;

import com.ixdatra.iabtcf.utils.BitReader;
import com.ixdatra.iabtcf.utils.FieldDefs;

import java.util.Set;
import java.util.TreeSet;

/** A version 1 consent string; its vendor ranges are exceptions to a default consent. */
final class TCStringV1 implements TCString {
    private final Set<Integer> purposes;
    private final Set<Integer> vendors;

    private TCStringV1(Set<Integer> purposes, Set<Integer> vendors) {
        this.purposes = purposes;
        this.vendors = vendors;
    }

    static TCStringV1 fromBitVector(BitReader reader) {
        Set<Integer> purposes = VendorSection.bitField(reader, FieldDefs.V1_PURPOSES_ALLOW.offset, FieldDefs.V1_PURPOSES_ALLOW.length);
        int maxVendor = reader.readInt(FieldDefs.V1_VENDOR_MAX_VENDOR_ID);
        Set<Integer> vendors;
        // Bit-field encoding: one bit per vendor id from 1 to maxVendor, starting right after the
        // encoding flag.
        if (!reader.readBit(FieldDefs.V1_VENDOR_IS_RANGE_ENCODING)) {
            vendors = VendorSection.bitField(reader, FieldDefs.V1_VENDOR_IS_RANGE_ENCODING.offset + 1, maxVendor);
        } else {
            // Range encoding: a vendor consents when its presence in the ranges differs from the
            // default, e.g. default true, ranges {3}, maxVendor 4 gives {1, 2, 4}; default false
            // gives just {3}.
            boolean defaultConsent = reader.readBit(FieldDefs.V1_VENDOR_DEFAULT_CONSENT);
            // The range entries start right after the entry-count field, whose value says how many
            // entries to read.
            Set<Integer> exceptions = VendorSection.ranges(reader,
                    FieldDefs.V1_VENDOR_NUM_ENTRIES.offset + FieldDefs.V1_VENDOR_NUM_ENTRIES.length,
                    reader.readInt(FieldDefs.V1_VENDOR_NUM_ENTRIES));
            vendors = new TreeSet<>();
            for (int id = 1; id <= maxVendor; id++) {
                if (defaultConsent != exceptions.contains(id)) vendors.add(id);
            }
        }
        return new TCStringV1(purposes, vendors);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public Set<Integer> getPurposesConsent() {
        return purposes;
    }

    @Override
    public Set<Integer> getVendorConsent() {
        return vendors;
    }
}
