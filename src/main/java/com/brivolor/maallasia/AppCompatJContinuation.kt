/*
 * Holds a suspended a0.J call: on resume, invokeSuspend puts the outcome in savedValue, as there
 * is no result field, sets label's sign bit (3 becomes 0x80000003) and passes this object back to
 * J. savedIndex and savedCount are left for J.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppCompatJContinuation(
    val owner: a0,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var savedValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedValue = result
        // flag the resume before re-entering the state machine
        label = label or Int.MIN_VALUE
        return owner.J(this)
    }
}
