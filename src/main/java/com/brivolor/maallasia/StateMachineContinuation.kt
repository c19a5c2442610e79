@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.permission.DuelController

class StateMachineContinuation(
    @JvmField val owner: DuelController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Keep the raw result; the owner checks it for failure when it resumes
        result = outcome.value
        label = label or Integer.MIN_VALUE
        return owner.execute(this)
    }
}
