package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

/**
 * Base of the SDK's collectors: collect() starts or refreshes a collector, onStop() releases what
 * it registered, reset() drops its cached state (after a permission change).
 */
abstract class BaseCollector {

    /** Where the collector runs its background work. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    abstract suspend fun collect(): StartResult

    abstract suspend fun onStop()

    open suspend fun reset() {}

    fun stop() {
        runBlocking { onStop() }
    }
}
