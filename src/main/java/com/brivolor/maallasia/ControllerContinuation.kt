/*
 * Carries a suspended owner.m call across a pause, with index kept between resumes. Each resume
 * stores the unwrapped result (the Suppress annotation permits reading Result.value), sets the
 * sign bit of resumeFlag and calls m again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ControllerContinuation(
    @JvmField val owner: a0,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0
    @JvmField var index: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return owner.m(this)
    }
}
