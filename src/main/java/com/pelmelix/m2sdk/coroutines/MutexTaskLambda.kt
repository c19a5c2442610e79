/*
 * Launches a task that holds a shared mutex, so tasks given the same mutex run one at a time. The
 * optional delay keeps the lock after the task ends. Failures are logged and passed to onTimeout.
 */
package com.pelmelix.m2sdk.coroutines

import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun MutexTaskLambda(
    scope: CoroutineScope?,
    mutex : Mutex,
    task: suspend (CoroutineScope) -> Unit,
    timeout: Long? = null,
    exceptionMessage: String,
    onTimeout: ((Throwable) -> Unit)? = null,
) {
    // With a null scope nothing is launched and the call returns quietly.
    scope?.launch {
        mutex.withLock {
            try {
                task(this)
                if (timeout != null) {
                    // The delay runs inside withLock, so the next waiter also waits these extra
                    // milliseconds.
                    delay(timeout)
                }
                M2SDKLogger.getLogger().v(exceptionMessage + " mutex coroutine running", "executeTask on ${Thread.currentThread().name}")
            } catch (e: Exception) {
                M2SDKLogger.getLogger().d("MNSI_BUILDER", " ${e.stackTraceToString()}")
                onTimeout?.invoke(e.fillInStackTrace())
            }
        }
    }
}
