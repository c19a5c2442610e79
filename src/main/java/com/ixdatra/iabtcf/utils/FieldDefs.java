package com.ixdatra.iabtcf.utils;

/**
 * Bit positions and lengths of the fields of an IAB TCF string (v1 and v2 core segments) that the
 * decoder reads.
 */
public enum FieldDefs {
    CORE_VERSION(0, 6),
    // version 1
    V1_PURPOSES_ALLOW(132, 24),
    V1_VENDOR_MAX_VENDOR_ID(156, 16),
    V1_VENDOR_IS_RANGE_ENCODING(172, 1),
    V1_VENDOR_DEFAULT_CONSENT(173, 1),
    V1_VENDOR_NUM_ENTRIES(174, 12),
    // version 2
    CORE_PURPOSES_CONSENT(152, 24),
    CORE_VENDOR_MAX_VENDOR_ID(213, 16),
    CORE_VENDOR_IS_RANGE_ENCODING(229, 1),
    CORE_VENDOR_NUM_ENTRIES(230, 12);

    public final int offset;
    public final int length;

    FieldDefs(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
