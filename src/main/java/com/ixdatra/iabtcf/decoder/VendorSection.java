package com.ixdatra.iabtcf.decoder;

import com.ixdatra.iabtcf.utils.BitReader;

import java.util.Set;
import java.util.TreeSet;

/** Reads the bit-field and range encodings of TCF purpose and vendor sections. */
final class VendorSection {
    private VendorSection() {
    }

    /** The 1-based ids whose bit is set in the length bits from offset. */
    static Set<Integer> bitField(BitReader reader, int offset, int length) {
        Set<Integer> ids = new TreeSet<>();
        for (int i = 0; i < length; i++) {
            if (reader.readBit(offset + i)) ids.add(i + 1);
        }
        return ids;
    }

    /** The ids named by numEntries range entries from offset (one bit: single or range, then 16-bit ids). */
    static Set<Integer> ranges(BitReader reader, int offset, int numEntries) {
        Set<Integer> ids = new TreeSet<>();
        int pos = offset;
        for (int i = 0; i < numEntries; i++) {
            boolean isRange = reader.readBit(pos);
            pos++;
            int start = (int) reader.readBits(pos, 16);
            pos += 16;
            int end = start;
            if (isRange) {
                end = (int) reader.readBits(pos, 16);
                pos += 16;
            }
            for (int id = start; id <= end; id++) ids.add(id);
        }
        return ids;
    }
}
