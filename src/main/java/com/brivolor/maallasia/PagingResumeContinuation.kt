/*
 * Forwards to owner.y0() and returns its result unchanged as Any?.
 */
package com.brivolor.maallasia

import androidx.appcompat.widget.a0

class PagingResumeContinuation(val owner: a0) {

    suspend fun invokeSuspend(): Any? = owner.y0()
}
