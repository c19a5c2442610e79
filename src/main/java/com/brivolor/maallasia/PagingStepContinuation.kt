/*
 * Forwards to owner.r0() and returns its result unchanged as Any?.
 */
package com.brivolor.maallasia

import androidx.appcompat.widget.a0

class PagingStepContinuation(val owner: a0) {

    suspend fun invokeSuspend(): Any? = owner.r0()
}
