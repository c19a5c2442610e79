/*
 * Returns a random version-4 UUID in standard hyphenated string form.
 */
package com.ixdatra.utils

import java.util.UUID

internal object UuidGenerator {
    private val zeroUuidPattern = Regex("^[0]+$")

    fun newUuid(): String = UUID.randomUUID().toString()
}
