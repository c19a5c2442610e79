/*
 * Class with no state whose single shared instance is held in a.
 */
package nl.adaptivity.xmlutil.serialization.structure;

public final class y_2 {

    public static final y_2 a = new y_2();
}
