/*
 * Resume state for owner.s, which also carries index, count, row, column and step across
 * suspensions. Each resume stores the value, sets the sign bit of flags, and re-enters s with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WidgetLoopContinuation(val owner: a0, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var index = 0; var count = 0; var row = 0; var column = 0; var step = 0; var result: Any? = null; var flags: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; flags = flags or Int.MIN_VALUE; return owner.s(this) }
}
