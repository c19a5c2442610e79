/*
 * Schedules and runs a periodic ping that reports this install to the API. start keeps the
 * application context so that getElapsedTime can read LastRunStore outside a job run, then
 * enqueues Job under one unique work name. Each Job run calls ping synchronously and turns its
 * boolean into a WorkManager result. ping never throws, because every failure becomes false.
 */
package com.ixdatra.ping

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdatra.IxdatraLog
import com.ixdatra.Settings
import com.ixdatra.api.ApiClient
import com.ixdatra.internal.extensions.getOrPutString
import com.ixdatra.models.factories.DeviceInfoFactory
import com.ixdatra.models.factories.NetworkInfoFactory
import com.ixdatra.ping.models.PingRequest
import com.ixdatra.utils.UuidGenerator
import com.ixdatra.work.extensions.getWorkManager
import com.ixdatra.work.extensions.withConnectedNetwork
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * The periodic ping, as unique periodic work on WorkManager (with a connected network): each run
 * sends a [PingRequest] to the API and records its time in [LastRunStore].
 */
@SuppressLint("StaticFieldLeak")
internal object PingWorker {
    private const val WORK_NAME = "com.ixdatra.ping"
    /**
     * Null until start has run, so getElapsedTime reports Long.MAX_VALUE before then even if an
     * earlier process recorded a ping.
     */
    private var context: Context? = null

    fun start(context: Context, intervalMillis: Long, force: Boolean) {
        // The application context is stored rather than the caller's, so this static field never
        // holds an Activity alive.
        this.context = context.applicationContext
        // With no WorkManager nothing is scheduled, but the context above is already stored.
        val workManager = getWorkManager(context) ?: return
        val request = PeriodicWorkRequest.Builder(Job::class.java, intervalMillis, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().withConnectedNetwork().build())
            .build()
        // KEEP leaves an existing schedule and its old interval in place, so a changed
        // intervalMillis only takes effect when force is true.
        val policy = if (force) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP
        workManager.enqueueUniquePeriodicWork(WORK_NAME, policy, request)
    }

    fun stop(context: Context) {
        getWorkManager(context)?.cancelUniqueWork(WORK_NAME)
    }

    /** Milliseconds since the last ping; as long as can be when none was recorded. */
    fun getElapsedTime(): Long = context?.let { LastRunStore.getElapsedMillis(it) } ?: Long.MAX_VALUE

    /**
     * Any exception thrown in the block is logged and becomes false, and the last-run time is
     * written only when the result is true.
     */
    suspend fun ping(context: Context): Boolean = runCatching {
        val uid = Settings.prefs(context).getOrPutString("uid") { UuidGenerator.newUuid() }
        ApiClient.service().ping(PingRequest(Settings.getAssetKey(context), uid, DeviceInfoFactory.create(), NetworkInfoFactory.create(context))).isSuccessful()
    }.onFailure { IxdatraLog.v("Ping failed", it) }.getOrDefault(false).also {
        if (it) LastRunStore.setLastRunTime(context)
    }

    class Job(context: Context, params: WorkerParameters) : Worker(context, params) {
        /**
         * runBlocking holds the worker's background thread until the ping ends. False returns
         * retry, so WorkManager reschedules the run with its backoff.
         */
        override fun doWork(): Result =
            if (runBlocking { ping(applicationContext) }) Result.success() else Result.retry()
    }
}
