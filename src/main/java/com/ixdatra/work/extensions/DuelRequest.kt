/*
 * Requires a connected network for WorkManager work built with these constraints.
 */
package com.ixdatra.work.extensions

import androidx.work.Constraints
import androidx.work.NetworkType

fun Constraints.Builder.withConnectedNetwork(): Constraints.Builder {
    return this.setRequiredNetworkType(NetworkType.CONNECTED)
}
