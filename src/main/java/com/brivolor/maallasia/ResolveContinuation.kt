/*
 * Resume state for ActionResolver.resolve: it saves the resumed value in result, sets the sign bit
 * of flags, then calls resolve again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import actions.ActionResolver
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveContinuation(val owner: ActionResolver, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null; var flags: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; flags = flags or Int.MIN_VALUE; return owner.resolve(this) }
}
