/*
 * Continuation frame for a0.L. On resume it stores the raw result, with no unwrapping, sets the
 * top bit of state and calls L again with itself.
 */
package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateL(
    val owner: a0,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state = 0
    var localIndexA = 0
    var localIndexB = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.L(this)
    }
}
