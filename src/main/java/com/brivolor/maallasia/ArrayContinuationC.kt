/*
 * Continuation for ActionResolver.resolveInLoop with four int slots. Each resume stores the
 * result, sets the top bit of label and calls resolveInLoop again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import resolver.ActionResolver
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArrayContinuationC(
    val outer: ActionResolver,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var first: Int = 0
    var second: Int = 0
    var third: Int = 0
    var fourth: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR leaves the lower bits intact; for example, label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return outer.resolveInLoop(this)
    }
}
