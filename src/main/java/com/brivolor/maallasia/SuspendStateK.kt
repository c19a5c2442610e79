/*
 * Continuation frame for ActionResolver.resolveActions. Resuming stores the unwrapped result, sets
 * the top bit of label and calls resolveActions with this frame. The index, count and flag fields
 * are not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import permission.ActionResolver
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateK(
    val owner: ActionResolver,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var localIndexA = 0
    var localIndexB = 0
    var localCountA = 0
    var localCountB = 0
    var localFlagA = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.resolveActions(this)
    }
}
