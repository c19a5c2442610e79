/*
 * Optional fade, side position and animation duration for a transition; Serializable, so it fits
 * in Bundle or Intent extras.
 */
package com.teltelin.builder

import java.io.Serializable

data class Transition(
    val fade: Float? = null,
    val position: Position? = null,
    val animationDurationMillis: Long? = null,
) : Serializable {
    enum class Position(val value: Int) {
        LEFT(0),
        RIGHT(1),
    }
}
