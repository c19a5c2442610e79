/*
 * Keeps the locals of AppStore.runLoop across suspensions: a saved controller reference and four
 * Int counters. Each resume records the unwrapped result, sets the sign bit of resumeFlag and
 * calls runLoop again with the same controller and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GameLoopContinuation(
    @JvmField val controller: AppStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0
    @JvmField var savedController: AppStore? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var step: Int = 0
    @JvmField var turn: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return AppStore.runLoop(controller, this)
    }
}
