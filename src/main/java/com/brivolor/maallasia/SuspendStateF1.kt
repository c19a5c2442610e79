/*
 * Continuation frame for ActionResolver.awaitResolution. On resume it stores the unwrapped result,
 * sets the top bit of state and calls awaitResolution again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import permission.ActionResolver
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateF1(
    val owner: ActionResolver,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return owner.awaitResolution(this)
    }
}
