/*
 * Subclass of f that carries a single QName fixed at construction.
 */
package nl.adaptivity.xmlutil.serialization.structure;

import javax.xml.namespace.QName;

public final class c_2 extends com.google.android.gms.dynamite.f {

    public final QName c;

    public c_2(QName name) {
        c = name;
    }
}
