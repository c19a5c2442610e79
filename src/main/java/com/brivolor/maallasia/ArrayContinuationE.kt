/*
 * Continuation for a0.T that carries an index. Resuming saves the result, sets the top bit of
 * label and calls outer.T again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArrayContinuationE(val outer: a0, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var index: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.T(this)
    }
}
