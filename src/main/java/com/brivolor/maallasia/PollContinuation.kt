/*
 * Continuation for DuelConditionChecker.playTurn with two int slots. Each resume records the
 * result, sets the top bit of label and calls playTurn again, passing this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollContinuation(
    val outer: DuelConditionChecker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var first: Int = 0
    var second: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.playTurn(this)
    }
}
