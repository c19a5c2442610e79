/*
 * Continuation for ActionResolver.resolve. Each resume saves the incoming result, sets the top bit
 * of label and calls resolve again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import resolver.ActionResolver
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(val outer: ActionResolver, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.resolve(this)
    }
}
