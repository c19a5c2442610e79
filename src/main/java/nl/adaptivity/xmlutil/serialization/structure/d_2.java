/*
 * Subclass of f with two separate shared instances, c and d.
 */
package nl.adaptivity.xmlutil.serialization.structure;

public final class d_2 extends com.google.android.gms.dynamite.f {

    public static final d_2 c = new d_2();
    public static final d_2 d = new d_2();
}
