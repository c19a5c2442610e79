package nl.adaptivity.xmlutil.serialization.structure;

/**
 * Three relative positions, with NONE between BEFORE and AFTER in ordinal order: xmlutil's
 * XmlOrderNode.OrderWildcard.
 */
public enum OrderWildcard {
    BEFORE,
    NONE,
    AFTER

}
