@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for CardStats.execute. Resuming stores the result and calls execute again with this
 * object.
 */
class CardStatsContinuation(
    val owner: CardStats,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the owner's suspend function that it is being resumed
        this.resumeFlags = this.resumeFlags or Integer.MIN_VALUE
        return owner.execute(this)
    }
}
