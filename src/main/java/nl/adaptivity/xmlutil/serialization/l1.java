/*
 * Marker annotation with no members, kept at run time for reflection.
 */
package nl.adaptivity.xmlutil.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface l1 {
}
