/*
 * Coordinates a full data wipe. markToBeForgotten turns off data collection, saves the wipe flags
 * in the SDK config prefs, and then launches a background job. That job clears local device and
 * config state first, then asks the server to wipe its copy. The server step runs only when the
 * config says a server wipe is needed and the device has been synced; otherwise it just clears the
 * needs-server-wipe flag. Dependencies come from Koin through inject, and each stage pushes an
 * analytics event under the tag_rtbf tag.
 */
package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration
import com.pelmelix.m2sdk.core.ConfigurationKey
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import com.pelmelix.m2sdk.external.M2SDK
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.RetrofitFactory
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import kotlinx.coroutines.sync.Mutex
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DataWipeOrchestrator private constructor() : KoinComponent {
    private val LOG_TAG = "DataWipeOrchestrator"
    private val LOG_FILE = "DataWipe"

    private val deviceRepository: DeviceRepository by inject()
    private val m2SDKOpsReceiver: M2SDKOpsReceiver by inject()

    private val wipeLogger = M2SDKLogger.getLogger(LOG_FILE)
    /**
     * One mutex per instance, handed to launchTransmission along with the wipe job on every
     * executeDataWipeAndForget call.
     */
    private val wipeSyncMutex = Mutex()

    private fun wipeLocal(context: Context) {
        // clear local SDK prefs
        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_local_wipe")
        deviceRepository.wipeSyncDevicePrefs()
        val config = M2InternalConfiguration.Companion.getConfig()
        config.getSDKConfigPrefs()?.clearAll()

        m2SDKOpsReceiver.wipeAll(context)
        m2SDKOpsReceiver.wipeAll(context)
    }

    private suspend fun wipeServer(context: Context) {
        wipeLogger.i(LOG_TAG, "Wiping server data...")
        val config = M2InternalConfiguration.Companion.getConfig()
        // Both checks must pass for a request to be sent; when either fails, the needs-server-wipe
        // flag is turned off instead.
        if (config.getNeedsServerWipe() && deviceRepository.isDeviceSynced()) {
            val serverApiClient = ServerWipeApiClient(RetrofitFactory())
            serverApiClient.postServerWipeRequest(deviceRepository.getTransmissionIds(), wipeLogger, context)
        } else {
            FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_request_no_need")
            M2InternalConfiguration.Companion.getConfig().setNeedsServerWipe(false)
        }
    }

    internal fun executeDataWipeAndForget(context: Context) {
        wipeLogger.i(LOG_TAG, "executing DataWipeAndForget()")
        // The local wipe runs before the server request in the same job, so local state is cleared
        // whatever the server step later does.
        CoroutineScopes.launchTransmission(wipeSyncMutex) {
            wipeLocal(context)
            wipeServer(context)
        }
    }

    override fun getKoin(): Koin = com.google.android.gms.common.internal.service.d_2.r()

    /**
     * Collection is switched off and the wipe flags are saved before the asynchronous wipe is
     * launched, and this method returns without waiting for that wipe to finish.
     */
    internal fun markToBeForgotten(context: Context) {
        M2SDK.turnOffDataCollection(context);

        val config = M2InternalConfiguration.Companion.getConfig()
        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tsetSDKDataWipeAndForget")
        config.getSDKConfigPrefs()?.put(ConfigurationKey.SDK_DATA_WIPE_AND_FORGET, true)
        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tsetSDKLocalDataNeedsWipe()")
        config.getSDKConfigPrefs()?.put(ConfigurationKey.SDK_LOCAL_DATA_NEEDS_WIPE, true)
        config.setNeedsServerWipe(true)

        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_executed")

        executeDataWipeAndForget(context)
    }

    /**
     * _instance is a nullable holder exposed as a plain static field; nothing in this class
     * assigns it.
     */
    companion object {
        @JvmField
        var _instance: DataWipeOrchestrator? = null
    }
}
