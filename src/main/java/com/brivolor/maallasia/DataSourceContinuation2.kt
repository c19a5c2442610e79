/*
 * Forwards to dataSource.resolveFirst() and returns its result as Any?.
 */
package com.brivolor.maallasia

import permission.ActionResolver

class DataSourceContinuation2(val dataSource: ActionResolver) {

    suspend fun invokeSuspend(): Any? = dataSource.resolveFirst()
}
