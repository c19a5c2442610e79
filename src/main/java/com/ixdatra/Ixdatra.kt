package com.ixdatra

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.ixdatra.config.ConfigLoader
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.dialog.ConsentDialogManager
import com.ixdatra.consent.sfbx.SfbxPreferenceListener
import com.ixdatra.internal.CoreInitializer
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.ping.PingScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point of the SDK. [initialize] keeps the asset key, starts the core (activity lifecycle,
 * product SDKs, partners), follows the process lifecycle and the SFBX preferences, loads the remote
 * configuration for the ping worker, and, when asked to and no choice is stored yet, shows the
 * consent dialog over the host's activity.
 */
@SuppressLint("StaticFieldLeak")
@Keep
object Ixdatra {
    private const val VERSION_NAME = "2.1.0"

    private var context: Context? = null
    private val waiting = ArrayList<(Boolean) -> Unit>()

    /** True once [initialize] has run. */
    @JvmStatic
    @Volatile
    var isStarted = false
        private set

    @JvmStatic
    fun getVersionName() = VERSION_NAME

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        assetKey: String,
        showConsent: Boolean,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        val started = runCatching {
            Settings.setAssetKey(context, assetKey)
            CoreInitializer.initialize(context)
            ProcessLifecycle.initialize(context)
            SfbxPreferenceListener.register(context)
            PingScheduler.init(context)
        }.onFailure { IxdatraLog.e("Ixdatra could not be initialized", it) }.isSuccess
        if (started) {
            markStarted()
            loadConfig(context.applicationContext)
        }
        callback?.invoke(started)

        if (started && showConsent && ConsentManager.get(context) == null) {
            ConsentDialogManager(ActivityLifecycle.current ?: context).requestConsent()
        }
    }

    /**
     * Runs [block] with whether the SDK started: now if it has, else when [initialize] starts it.
     */
    @JvmStatic
    fun waitForInitialization(block: (Boolean) -> Unit) {
        synchronized(waiting) {
            if (!isStarted) {
                waiting += block
                return
            }
        }
        block(true)
    }

    /** Loads the remote configuration, then lets the ping worker follow it and the consent. */
    private fun loadConfig(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            ConfigLoader.load(context)
            launch(Dispatchers.Main) {
                PingScheduler.updateWorker(context, ConsentManager.canCollectPersonalData(context))
            }
        }
    }

    private fun markStarted() {
        val blocks = synchronized(waiting) {
            isStarted = true
            waiting.toList().also { waiting.clear() }
        }
        blocks.forEach { it(true) }
    }
}
