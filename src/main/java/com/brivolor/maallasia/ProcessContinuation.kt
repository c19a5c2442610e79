@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame that re-enters Processor.process with itself when resumed and keeps no locals besides the
 * result
 */
class ProcessContinuation(
    @JvmField val processor: Processor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return processor.process(this)
    }
}
