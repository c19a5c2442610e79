/*
 * Resume state for the static AppStore.refresh: each resume stores the value, sets the sign bit of
 * flags, and calls refresh(owner, this). Reading Result.value needs the visibility suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshContinuation(val owner: AppStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var game: AppStore? = null; var label = 0
    var value: Any? = null; var flags: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? { value = result.value; flags = flags or Int.MIN_VALUE; return AppStore.refresh(owner, this) }
}
