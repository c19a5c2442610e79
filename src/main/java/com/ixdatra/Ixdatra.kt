package com.ixdatra

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.dialog.ConsentDialogManager
import com.ixdatra.consent.sfbx.SfbxPreferenceListener
import com.ixdatra.internal.CoreInitializer
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.lifecycle.ProcessLifecycle

/**
 * Entry point of the SDK. [initialize] keeps the asset key, starts the core (activity lifecycle,
 * product SDKs, partners), follows the process lifecycle and the SFBX preferences, and, when asked
 * to and no choice is stored yet, shows the consent dialog over the host's activity.
 */
@SuppressLint("StaticFieldLeak")
@Keep
object Ixdatra {
    private const val VERSION_NAME = "2.1.0"

    private var context: Context? = null
    private val waiting = ArrayList<() -> Unit>()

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
        }.onFailure { IxdatraLog.e("Ixdatra could not be initialized", it) }.isSuccess
        if (started) markStarted()
        callback?.invoke(started)

        if (started && showConsent && ConsentManager.get(context) == null) {
            ConsentDialogManager(ActivityLifecycle.current ?: context).requestConsent()
        }
    }

    /** Runs [block] once the SDK is started: now if it is, else when [initialize] finishes. */
    @JvmStatic
    fun waitForInitialization(block: () -> Unit) {
        synchronized(waiting) {
            if (!isStarted) {
                waiting += block
                return
            }
        }
        block()
    }

    private fun markStarted() {
        val blocks = synchronized(waiting) {
            isStarted = true
            waiting.toList().also { waiting.clear() }
        }
        blocks.forEach { it() }
    }
}
