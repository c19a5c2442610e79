/*
 * Keeps creation values in an insertion-ordered mutable map; the final equals, hashCode and
 * toString all derive from that map alone, so equal entries mean equal instances.
 */
package androidx.lifecycle.viewmodel

import java.util.LinkedHashMap

public abstract class CreationExtras {
  public companion object {}

  public val extras: MutableMap<Any?, Any?> = LinkedHashMap()

  public final override fun equals(other: Any?): Boolean {
    if (other !is CreationExtras) return false
    return extras == other.extras
  }

  public final override fun hashCode(): Int {
    return extras.hashCode()
  }

  public final override fun toString(): String {
    return "CreationExtras(extras=$extras)"
  }
}
