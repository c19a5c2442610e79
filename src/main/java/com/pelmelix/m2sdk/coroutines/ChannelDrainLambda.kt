package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

/**
 * Joins jobs one at a time in send order; returns only after the channel closes.
 */
suspend fun ChannelDrainLambda(channel: ReceiveChannel<Job>) {
    // consume cancels the channel once the iteration ends or fails
    channel.consume {
        // For each job in the channel
        for (job in this) {

            // Suspends until the job is done
            job.join()
        }
    }
}
