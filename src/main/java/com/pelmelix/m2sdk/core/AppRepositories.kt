package com.pelmelix.m2sdk.core

import com.google.android.gms.internal.ads.fk1
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration
import com.pelmelix.m2sdk.configuration.remote_config.ComponentAccess
import com.pelmelix.m2sdk.configuration.remote_config.DataAccess
import com.pelmelix.m2sdk.external.AccessDeniedException
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class AppRepositories(
    val locationRepository: LocationRepository,
    val mnsiRepository: MNSIRepository,
    val noSignalMnsiRepository: NoSignalMNSIRepository,
    val wifiRepository: WifiRepository,
    val ndtRepository: NDTRepository,
    val badSignalsRepository: BadSignalsRepository,
    val deviceRepository: DeviceRepository
) {

    /**
     * Obtained once when the repositories are built.
     */
    val sdkState = SDKState.getInstance()

    companion object {
        /**
         * Check if the access to the component is allowed or not provided via the [ComponentAccess]
         * from remote config. Returns true when either [ComponentAccess.read]
         * or [ComponentAccess.write] is true and false when both are not true or the [ComponentAccess] is null
         */
        fun isConfigAccessible(configAccess : ComponentAccess?) : Boolean{
            return when {
                configAccess == null -> false
                else -> {
                    // A null read or write flag counts as not granted.
                    configAccess.read == true || configAccess.write == true
                }
            }
        }
        /**
         * Gets the [M2InternalConfiguration] if the remote config data [DataAccess] component allows it,
         * otherwise logs an error and returns null.
         */
        @Throws(AccessDeniedException::class)
        fun getConfiguration(): M2InternalConfiguration? {
            // Creates the configuration singleton if needed, so the access check below always has
            // an instance to read.
            val remoteConfig = getRemoteConfig()
            return if (isConfigAccessible(remoteConfig?.sdkConfig)) {
                if (M2InternalConfiguration.instance == null) {
                    M2InternalConfiguration.instance = M2InternalConfiguration()
                }
                // The instance was assigned just above when it was missing.
                M2InternalConfiguration.instance!!
            } else {
                M2SDKLogger.logError(
                    "Configuration Component",
                    "Configuration Component cannot be access, please contact the admin for permission"
                )
                fk1.i()
                // Callers get null rather than an exception when the sdkConfig component denies
                // both read and write.
                null
            }
        }
        /**
         * Gets the [DataAccess] from the [M2InternalConfiguration]
         */
        fun getRemoteConfig(): DataAccess? {
            // Lazily creates the singleton so this never returns null for lack of an instance.
            if (M2InternalConfiguration.instance == null) {
                M2InternalConfiguration.instance = M2InternalConfiguration()
            }
            val configuration = M2InternalConfiguration.instance!!
            // Null when no m2Configuration is loaded or it has no data access section.
            return configuration.m2Configuration?.getDataAccess()
        }

    }
}
