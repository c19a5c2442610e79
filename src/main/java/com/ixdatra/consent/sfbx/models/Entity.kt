/*
 * An entity with an optional extraId counts as extra only when that id is non-null and non-empty.
 */
package com.ixdatra.consent.sfbx.models

interface Entity {
    val extraId: String?

    fun isExtra() = !extraId.isNullOrEmpty()
}
