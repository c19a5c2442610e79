/*
 * Re-enters owner.d after each resume. It stores the result, marks resumeFlags, passes this object
 * to d and returns d's value, which may be COROUTINE_SUSPENDED, to the resumer. stepMark,
 * savedIndex and stepCount are not read or written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.brivolor.maallasia

import androidx.appcompat.widget.a0
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LayoutResumeContinuation(
    val owner: a0,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0
    var stepMark: Int = 0
    var savedIndex: Int = 0
    var stepCount: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the owner's suspend function that it is being resumed
        this.resumeFlags = this.resumeFlags or Integer.MIN_VALUE
        return owner.d(this)
    }
}
