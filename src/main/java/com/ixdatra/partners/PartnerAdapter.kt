/*
 * Base for partner adapters: PartnersInitializer calls update on each consent change, and update
 * decides through isAllowed and, under a mutex, runs onInitialize and onStart or onStop at most
 * once per transition, tracked by isRunning.
 */
package com.ixdatra.partners

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.ixdatra.IxdatraLog
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.error.ErrorRecorder
import com.ixdatra.extensions.getCompatApplicationInfo
import com.ixdatra.models.Extras
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A partner SDK that Ixdatra starts and stops. [update] starts it when [isAllowed] and stops it
 * when no longer allowed; its extras are the manifest meta-data named "com.ixdatra.<id>.<key>".
 */
abstract class PartnerAdapter(private val id: String, val name: String, private val version: String) {
    private val lock = Mutex()

    @Volatile
    var isRunning = false
        private set

    fun getId() = id

    fun getVersion() = version

    open suspend fun getExtras(context: Context): Extras {
        val prefix = "com.ixdatra.$id."
        val extras = Bundle()
        // Any failure reading the metadata is swallowed, leaving whatever extras were read so far.
        runCatching {
            val metaData = context.packageManager
                .getCompatApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            metaData?.keySet()?.filter { it.startsWith(prefix) }?.forEach {
                // Booleans stay booleans; other values are stored as strings, e.g. a key ending in
                // .apiKey with value 42 becomes apiKey = "42".
                @Suppress("DEPRECATION")
                when (val value = metaData.get(it)) {
                    is Boolean -> extras.putBoolean(it.removePrefix(prefix), value)
                    else -> extras.putString(it.removePrefix(prefix), value?.toString())
                }
            }
        }
        return Extras(extras)
    }

    open fun isAllowed(context: Context, consent: ConsentData?) = true

    open suspend fun onInitialize(context: Context, extras: Extras) = Unit

    abstract suspend fun onStart(context: Context)

    abstract suspend fun onStop(context: Context)

    /**
     * Starts or stops the partner as [consent] allows; a failure leaves it stopped and is reported
     * to the API (ErrorRecorder).
     */
    suspend fun update(context: Context, consent: ConsentData?) {
        // The lock keeps concurrent updates of one adapter from starting or stopping it twice;
        // reporting happens after the lock is released.
        val failure = lock.withLock { change(context, isAllowed(context, consent)) } ?: return
        IxdatraLog.w("$name could not be updated", failure)
        ErrorRecorder.reportError(context, this, failure)
    }

    private suspend fun change(context: Context, allowed: Boolean) =
        runCatching {
            if (allowed && !isRunning) {
                onInitialize(context, getExtras(context))
                onStart(context)
                // Set only after onStart returns, so a failed start leaves the adapter stopped and
                // the next allowed update tries again.
                isRunning = true
                IxdatraLog.v("$name started")
            } else if (!allowed && isRunning) {
                // Cleared before onStop, so even a failing stop counts as stopped and is not
                // retried.
                isRunning = false
                onStop(context)
                IxdatraLog.v("$name stopped")
            }
        }.exceptionOrNull()
}
