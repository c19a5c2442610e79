package com.ixdatra.ping

import android.annotation.SuppressLint
import android.content.Context
import com.ixdatra.Ixdatra
import com.ixdatra.IxdatraLog
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.config.ConfigProvider
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.lifecycle.LifecycleCallback
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.ping.models.PingConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Schedules and manages the lifecycle of [PingWorker].
 *
 * The worker automatically adjusts its state based on:
 * - application lifecycle (foreground/background)
 * - consent state
 * - startup state
 * - server configuration
 */
@SuppressLint("StaticFieldLeak")
internal object PingScheduler {
    private const val defaultIntervalMinutes = 720L

    private val scope by lazy { createScope() }
    private var appContext: Context? = null

    private val initGuard = AtomicFlag()
    private val workerActive = AtomicFlag()

    /** Initializes the scheduler with an application context. Safe to call multiple times. */
    fun init(context: Context) {
        // When set() reports false, init returns here, so the consent listener is registered at
        // most once.
        if (!initGuard.set()) return
        appContext = context.applicationContext
        @Suppress("UNCHECKED_CAST")
        ConsentManager.addListener(LifecycleCallback(context, 1) as (ConsentData) -> Unit)
    }

    /**
     * Starts the ping worker when the SDK is started and the user has consented.
     *
     * Cases where this does nothing:
     * - The SDK is not started
     * - Pinging has been disabled on the server
     * - The user has not consented
     * - The worker is already running
     */
    fun start(context: Context) {
        if (!isPingAllowed(context)) return

        // The flag is set before launching, so a second start while active returns without
        // launching another worker or adding the listener again.
        val atStart = workerActive.set()
        if (!atStart) return

        // Called after the flag is set, so only foreground state and elapsed time decide force
        // here.
        val isForceRequired = isForceRequired()

        IxdatraLog.v("Starting ping worker (force = $isForceRequired)")
        launchWorker(context, isForceRequired)

        ProcessLifecycle.addListener(foregroundListener)
    }

    /** Stops the ping worker. */
    fun stop(context: Context) {
        IxdatraLog.v("Stopping ping worker")
        ProcessLifecycle.removeListener(foregroundListener)
        // The worker stop is launched on the main scope and may run later, while the flag is
        // cleared right away.
        scope.launch { PingWorker.stop(context) }
        workerActive.reset()
    }

    /** Lifecycle listener that reacts to foreground state changes. */
    private val foregroundListener = object : ProcessLifecycle.Listener() {
        override fun onForeground() {
            val context = appContext ?: return
            if (!isForceRequired()) return
            launchWorker(context, true)
        }
    }

    // *|** Utility **|* //

    private fun launchWorker(context: Context, force: Boolean) = scope.launch {
        PingWorker.start(context, intervalMillis, force)
    }

    private fun createScope() = MainScope()

    @JvmStatic
    fun onConsentUpdated(context: Context, consentData: ConsentData) {
        val canPing = consentData.canCollectPersonalData(context)
        updateWorker(context, canPing)
    }

    fun updateWorker(context: Context, isAllowed: Boolean) {
        if (isAllowed) start(context) else stop(context)
    }

    // *|** Getters **|* //

    private val pingConfig: PingConfig?
        get() = ConfigProvider.getConfig()?.ping

    /**
     * A missing config or interval falls back to 720 minutes, which is 43,200,000 ms.
     */
    private val intervalMinutes: Long
        get() = (pingConfig?.interval) ?: defaultIntervalMinutes

    private val intervalMillis: Long
        get() = TimeUnit.MINUTES.toMillis(intervalMinutes)

    /**
     * A missing config keeps pinging disabled.
     */
    private val enabled: Boolean
        get() = (pingConfig?.enabled) ?: false

    // *|** Validation **|* //

    private fun isPingAllowed(context: Context) =
        (Ixdatra.isStarted && enabled && ConsentManager.canCollectPersonalData(context))

    /**
     * Force only when the worker is active, the app is in the foreground, and at least one
     * interval has elapsed.
     */
    private fun isForceRequired() = when {
        !workerActive.isSet -> false
        !ProcessLifecycle.isForeground -> false
        PingWorker.getElapsedTime() < intervalMillis -> false
        else -> true
    }
}
