/*
 * Keeps the state of AppStore.fetch across suspension: on resume it stores the delivered value,
 * sets the sign bit of flags, and re-enters fetch with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(val owner: AppStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var count = 0; var index = 0; var result: Any? = null; var flags: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; flags = flags or Int.MIN_VALUE; return owner.fetch(this) }
}
