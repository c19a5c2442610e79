/*
 * Empty final class with no members or behaviour of its own.
 */
package nl.adaptivity.xmlutil.serialization.structure;

public final class l_2 {
}
