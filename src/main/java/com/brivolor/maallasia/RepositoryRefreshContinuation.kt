/*
 * Forwards to repository.refresh() and returns its result as Any?.
 */
package com.brivolor.maallasia

class RepositoryRefreshContinuation(val repository: BoardState) {

    suspend fun invokeSuspend(): Any? = repository.refresh()
}
