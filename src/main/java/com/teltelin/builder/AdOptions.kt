/*
 * Collects optional ad presentation settings, a transition and a mute flag, through a chainable
 * Builder; build copies them into an immutable AdOptions and leaves any unset value null.
 */
package com.teltelin.builder

class AdOptions private constructor(
    val transition: Transition?,
    val muted: Boolean?,
) {
    class Builder {
        private var transition: Transition? = null
        private var muted: Boolean? = null

        fun transition(transition: Transition) = apply { this.transition = transition }
        fun muted(muted: Boolean) = apply { this.muted = muted }

        fun build(): AdOptions {
            val adTransition = transition
            return AdOptions(
                transition = adTransition,
                muted = muted,
            )
        }
    }
}
