/*
 * Holds the worker class, start delay and tag for one one-time job.
 */
package sdk.network.data.jobScheduler.implementation

import androidx.annotation.Keep

@Keep
class OneTimeWorkRequest(
    val workerClass: Class<out Worker>,
    val delayMillis: Long = 0L,
    val tag: String = ""
)
