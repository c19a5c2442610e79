/*
 * Resume state for owner.m0: it saves the resumed value, sets the sign bit of flags, and calls m0
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WidgetCallContinuation(val owner: a0, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null; var flags: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; flags = flags or Int.MIN_VALUE; return owner.m0(this) }
}
