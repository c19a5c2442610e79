package com.ixdatra.atomic

import java.util.concurrent.atomic.AtomicBoolean

/** A flag that is claimed once: [set] is true only for the caller that raised it. */
class AtomicFlag {
    private val flag = AtomicBoolean(false)

    val isSet: Boolean get() = flag.get()

    fun set(): Boolean = flag.compareAndSet(false, true)

    /** Raises the flag, or throws if it was already raised. */
    fun require() = check(set()) { "Already set" }

    fun reset() = flag.set(false)
}
