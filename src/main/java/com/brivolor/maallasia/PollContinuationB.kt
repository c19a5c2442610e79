/*
 * Continuation for DuelConditionChecker.promptMagicSelection with no extra slots. Resuming stores
 * the result, sets the top bit of label and calls promptMagicSelection with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollContinuationB(
    val outer: DuelConditionChecker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.promptMagicSelection(this)
    }
}
