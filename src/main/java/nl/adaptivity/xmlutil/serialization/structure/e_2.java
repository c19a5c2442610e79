/*
 * Interface exposing a serializer, a serial descriptor, a safe descriptor, a namespace, a
 * collection and related parts of one element.
 */
package nl.adaptivity.xmlutil.serialization.structure;

import java.util.Collection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import nl.adaptivity.xmlutil.serialization.q1;

public interface e_2 {

    nl.adaptivity.xmlutil.serialization.o a();

    x_2 b();

    KSerializer c();

    q1 d();

    Collection e();

    /**
     * Takes a q1, an o and a KSerializer and returns another e_2.
     */
    e_2 f(q1 p0, nl.adaptivity.xmlutil.serialization.o p1, KSerializer p2);

    SerialDescriptor g();

    SafeXmlDescriptor getDescriptor();

    nl.adaptivity.xmlutil.u_2 getNamespace();
}
