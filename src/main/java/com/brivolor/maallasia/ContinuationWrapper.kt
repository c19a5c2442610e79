/*
 * Carries the resume state of the suspending BoardState.process and feeds each resumption back
 * into it; the suppression allows subclassing the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for the suspending BoardState.process
internal class ContinuationWrapper(
    val owner: BoardState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var labelBits   = 0
    var result: Result<Any?> = Result.success(null)
    var resumeIndex = 0
    var resumeInt   = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on every resume, while the lower 31 bits keep whatever process stored.
        this.labelBits = labelBits or Int.MIN_VALUE
        return owner.process(this)
    }
}
