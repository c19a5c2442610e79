/*
 * Forwards to repository.fetch() and returns its result as Any?.
 */
package com.brivolor.maallasia

class RepositoryLoadContinuation(val repository: BoardState) {

    suspend fun invokeSuspend(): Any? = repository.fetch()
}
