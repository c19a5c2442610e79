package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ScopedBlockLambda(scope : CoroutineScope,  block: suspend (CoroutineScope) -> Unit) {
    scope.launch {
        try {
            // Catching Exception also swallows cancellation; Errors still reach the scope's
            // handler.
            block(this)
        } catch (ex: Exception) {
            // Exceptions thrown by the block are ignored
        }
    }
}
