/*
 * Forwards to dataSource.resolveBatch() and returns its result as Any?.
 */
package com.brivolor.maallasia

import permission.ActionResolver

class DataSourceLoadContinuation(val dataSource: ActionResolver) {

    suspend fun invokeSuspend(): Any? = dataSource.resolveBatch()
}
