/*
 * Continuation for a0.e. Each resume records the result, sets the top bit of label and calls
 * outer.e again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArrayContinuationA(
    val outer: a0,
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
        // The OR keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return outer.e(this)
    }
}
