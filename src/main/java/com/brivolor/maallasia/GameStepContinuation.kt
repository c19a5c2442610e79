/*
 * Keeps the state of controller.runStep while it is suspended: four untyped slots for saved
 * objects and three Int counters. When resumed it stores the unwrapped result, sets the sign bit
 * of resumeFlag so the low bits survive, and calls runStep with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GameStepContinuation(
    @JvmField val controller: AppStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0
    @JvmField var savedA: Any? = null
    @JvmField var savedB: Any? = null
    @JvmField var savedC: Any? = null
    @JvmField var savedD: Any? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var step: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return controller.runStep(this)
    }
}
