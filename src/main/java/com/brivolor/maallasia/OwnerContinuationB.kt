/*
 * Continuation for BoardState.reloadText. Each resume stores the result, sets the top bit of label
 * and calls reloadText with outer and itself, carrying board and text across.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuationB(val outer: BoardState, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    lateinit var board: BoardState
    var text: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return BoardState.reloadText(outer, this)
    }
}
