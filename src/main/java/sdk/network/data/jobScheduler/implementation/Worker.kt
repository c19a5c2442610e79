/*
 * Defines the suspendable unit of work that WorkerService builds by reflection and runs.
 */
package sdk.network.data.jobScheduler.implementation

import androidx.annotation.Keep

@Keep
abstract class Worker {
    abstract suspend fun doWork(): Result

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }
}
