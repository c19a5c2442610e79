/*
 * Empty holder whose one shared instance is XmlOrderConstraint.Companion.
 */
package nl.adaptivity.xmlutil.serialization.structure;

public final class XmlOrderConstraintCompanion {
}
