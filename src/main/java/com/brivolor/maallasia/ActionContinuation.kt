/*
 * Holds the state of one suspended phaseRunner.runPhase call. Its Int fields keep counters across
 * suspensions. Each resume stores the result, flags resumeFlag, then calls runPhase again with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import engine.ExceptionThrowersHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActionContinuation(
    @JvmField val phaseRunner: ExceptionThrowersHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var step: Int = 0
    @JvmField var turn: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        // OR-ing in the sign bit leaves the low bits intact; for example 3 becomes
        // Integer.MIN_VALUE + 3.
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return phaseRunner.runPhase(this)
    }
}
