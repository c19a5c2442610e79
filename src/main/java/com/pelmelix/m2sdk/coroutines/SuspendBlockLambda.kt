package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with the given scope as its receiver.
 */
internal class SuspendBlockLambda(private val block: suspend CoroutineScope.() -> Unit) {
    /**
     * The block runs with the passed scope as receiver, so anything it launches becomes a child of
     * that scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
