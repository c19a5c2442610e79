/*
 * Runs a suspend block at most once per instance on a coroutine scope and caches both its Deferred
 * and its result.
 */
package com.ixdatra.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

open class ScopedAsyncValue<T> {
    private val lazyScope by lazy { defaultScope() }
    private var deferred: Deferred<T>? = null

    var value: T? = null
        private set

    open fun getScope(): CoroutineScope {
        return lazyScope
    }

    @Synchronized
    fun startAsync(block: suspend () -> T): Deferred<T> {
        // Synchronized, so concurrent callers all get the first Deferred; later blocks are
        // ignored, even after it completes or fails.
        deferred?.apply {
            return this
        }

        val createdDeferred = getScope().async {
            // value is set only on success and stays null while the block runs or if it throws.
            block().also { value = it }
        }
        deferred = createdDeferred
        return createdDeferred
    }

    private companion object {
        /**
         * A SupervisorJob keeps one failed child from cancelling the scope.
         */
        fun defaultScope(): CoroutineScope = CoroutineScope(SupervisorJob())
    }
}
