/*
 * Reads an Integer-typed field by name through reflection, bypassing access checks.
 */
package com.pelmelix.m2sdk.utils;

import java.lang.reflect.Field;

public abstract class ReflectionUtils {
    public static Integer getIntField(String fieldName, Object obj) {
        try {
            // getDeclaredField looks only at the object's runtime class and not its superclasses,
            // so an inherited field counts as missing and gives null.
            Field declaredField = obj.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // A primitive int field comes back boxed; a field of any other type throws
            // ClassCastException instead of returning null.
            return (Integer) declaredField.get(obj);
        } catch (NoSuchFieldException unused) {
            return null;
        } catch (IllegalAccessException unused2) {
            return null;
        }
    }
}
