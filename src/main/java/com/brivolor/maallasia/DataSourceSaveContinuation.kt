/*
 * Forwards to dataSource.resolveSave() and returns its result as Any?.
 */
package com.brivolor.maallasia

import permission.ActionResolver

class DataSourceSaveContinuation(val dataSource: ActionResolver) {

    suspend fun invokeSuspend(): Any? = dataSource.resolveSave()
}
