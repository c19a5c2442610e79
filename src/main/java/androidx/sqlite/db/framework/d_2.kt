/*
 * Stores the given l_2 in i; its four-argument invoke returns null.
 */
package androidx.sqlite.db.framework

import androidx.sqlite.db.l_2
import kotlin.jvm.internal.Lambda

public class d_2(@JvmField public val i: l_2) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = null
}
