/*
 * Forwards to owner.z() and returns its result unchanged as Any?.
 */
package com.brivolor.maallasia

import androidx.appcompat.widget.a0

class PagingContinuation(val owner: a0) {

    suspend fun invokeSuspend(): Any? = owner.z()
}
