/*
 * Each resume saves the result, sets the top bit of label and calls BoardState.loadText again with
 * outer and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that keeps the locals of BoardState.loadText across suspension points.
class OwnerContinuation2(
    val outer: BoardState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * Reading board before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var board: BoardState
    var text: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return BoardState.loadText(outer, this)
    }
}
