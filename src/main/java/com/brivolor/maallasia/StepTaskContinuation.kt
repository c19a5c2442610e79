/*
 * Re-enters owner.resumeFrom after each resume. The result is stored and resumeFlags is marked
 * first, so resumeFrom sees both. Its value, possibly COROUTINE_SUSPENDED, is returned to the
 * resumer. The seven other Int fields are not read or written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl
import tasks.StepTask

class StepTaskContinuation(
    val owner: StepTask,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0
    var stepMark: Int = 0
    var savedIndex: Int = 0
    var savedSize: Int = 0
    var savedPos: Int = 0
    var savedLimit: Int = 0
    var savedEnd: Int = 0
    var stepCount: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the owner's suspend function that it is being resumed
        this.resumeFlags = this.resumeFlags or Integer.MIN_VALUE
        return owner.resumeFrom(this)
    }
}
