/*
 * Returns false when Class.forName throws any Throwable for the named class, including linkage
 * errors.
 */
package com.ixdatra.utils

internal object AndroidxCoreDetector {
    private const val ANDROIDX_CORE_CLASS_NAME = "androidx.core.app.c"

    fun isAndroidxCorePresent(): Boolean = try {
        Class.forName(ANDROIDX_CORE_CLASS_NAME)
        true
    } catch (e: Throwable) {
        false
    }
}
