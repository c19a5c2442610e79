/*
 * Lets AppStore.resumeGame suspend and pick up again, with savedController holding a controller
 * reference across the pause. invokeSuspend stores the result, marks resumeFlag with its sign bit
 * and re-enters resumeGame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GameResumeContinuation(
    @JvmField val controller: AppStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var resumeFlag: Int = 0
    @JvmField var savedController: AppStore? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as the resumed function expects it unwrapped
        this.result = result.value
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        return AppStore.resumeGame(controller, this)
    }
}
