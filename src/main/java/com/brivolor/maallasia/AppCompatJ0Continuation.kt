/*
 * Holds a suspended a0.J0 call: on resume, invokeSuspend stores the outcome in result, sets
 * label's sign bit and passes this same object back to J0. Nothing here touches savedIndex,
 * savedCount or savedStep; they keep values for J0 across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppCompatJ0Continuation(
    val owner: a0,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var savedStep: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the resume before re-entering the state machine
        label = label or Int.MIN_VALUE
        return owner.J0(this)
    }
}
