/*
 * Reads bits of a byte array by absolute offset, most significant bit of each byte first, with
 * every read range-checked.
 */
package com.ixdatra.iabtcf.utils;

import com.ixdatra.iabtcf.exceptions.ByteParseException;

/** Reads big-endian bit fields out of the bytes of a TCF segment. */
public class BitReader {
    private final byte[] bytes;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public int length() {
        return bytes.length * 8;
    }

    public boolean readBit(int offset) {
        if (offset < 0 || offset >= length()) {
            throw new ByteParseException("bit " + offset + " is past the end");
        }
        // offset >>> 3 picks the byte and offset & 7 the bit in it, e.g. offset 10 tests byte 1
        // with mask 0x20.
        return (bytes[offset >>> 3] & (0x80 >>> (offset & 7))) != 0;
    }

    public long readBits(int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Bits shift in at the low end, so the first one read is most significant.
            value = (value << 1) | (readBit(offset + i) ? 1 : 0);
        }
        return value;
    }

    public byte readBits6(FieldDefs field) {
        return (byte) readBits(field.offset, field.length);
    }

    public int readInt(FieldDefs field) {
        return (int) readBits(field.offset, field.length);
    }

    public boolean readBit(FieldDefs field) {
        return readBit(field.offset);
    }
}
