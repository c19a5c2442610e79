/*
 * Forwards to repository.load() and returns its result as Any?.
 */
package com.brivolor.maallasia

class RepositoryContinuation(val repository: BoardState) {

    suspend fun invokeSuspend(): Any? = repository.load()
}
