/*
 * Holds a suspended a0.I0 call: on resume, invokeSuspend stores the outcome in result, sets
 * label's sign bit (3 becomes 0x80000003) and passes this same object back to I0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppCompatI0Continuation(
    val owner: a0,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resume before re-entering the state machine
        label = label or Int.MIN_VALUE
        return owner.I0(this)
    }
}
