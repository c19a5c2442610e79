package nl.adaptivity.xmlutil.serialization.structure;

/**
 * Three relative positions, with NONE between BEFORE and AFTER in ordinal order.
 */
public enum t_2 {
    BEFORE,
    NONE,
    AFTER

}
