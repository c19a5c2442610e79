/*
 * Runs pending data wipes: a server wipe first when one is in progress, then a local wipe when the
 * stored flag asks for one. The configuration singleton is created on demand before each read, so
 * the job also works before anything else has set it up.
 */
package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration
import com.pelmelix.m2sdk.core.PreferenceKey
import com.pelmelix.m2sdk.logger.M2SDKLogger

class WipeLocalDataJob(
    private val context: Context,
    private val orchestrator: DataWipeOrchestrator
) {
    suspend fun run() {

        if (M2InternalConfiguration.instance == null) {
            M2InternalConfiguration.instance = M2InternalConfiguration()
        }
        val config = M2InternalConfiguration.instance!!
        if (config.isServerWipeInProgress()) {
            orchestrator.wipeServer(context)
        }

        if (M2InternalConfiguration.instance == null) {
            M2InternalConfiguration.instance = M2InternalConfiguration()
        }
        val currentConfig = M2InternalConfiguration.instance!!
        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tgetSDKLocalDataNeedsWipe()")
        val store = currentConfig.getPreferenceStore()
        val localDataNeedsWipe = if (store != null) {
            val key = PreferenceKey.SDK_LOCAL_DATA_NEEDS_WIPE.key
            // A missing store, a missing key or a stored null all count as "no wipe needed", while
            // a non-Boolean value makes the cast throw.
            val stored = (if (store.preferences.all.containsKey(key)) store.preferences.all[key] else false) as Boolean?
            stored ?: false
        } else {
            false
        }

        if (localDataNeedsWipe) {
            if (M2InternalConfiguration.instance == null) {
                M2InternalConfiguration.instance = M2InternalConfiguration()
            }
            val latestConfig = M2InternalConfiguration.instance!!
            // This is checked again after wipeServer, so a server wipe that is still in progress
            // blocks the local wipe.
            if (!latestConfig.isServerWipeInProgress()) {
                orchestrator.wipeLocal(context)
            }
        }
    }

}
