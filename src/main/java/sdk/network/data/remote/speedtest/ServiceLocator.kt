package sdk.network.data.remote.speedtest

import app.registration.IdentityManager
import crowd.database.DatabaseHelper
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.network.HiveApi
import sdk.permissions.PermissionReader
import sdk.systeminfo.SystemInfoProvider
import timesync.TrueTimeProvider

/** The singletons the SDK's wiring (SdkWiring) has set up, for the engine's getInstance. */
internal object ServiceLocator {
    fun provideIdentityManager(): IdentityManager =
        IdentityManager.instance ?: throw IllegalStateException("CrowdSDK.init has not run")

    fun provideHiveDbHelper(): DatabaseHelper =
        DatabaseHelper.instance ?: throw IllegalStateException("CrowdSDK.init has not run")

    fun provideHiveApi(): HiveApi = HiveApi

    fun provideCollectionManager(): CollectionManager = CollectionManager

    fun provideAppUsageCollector(): PermissionReader = PermissionReader

    fun provideSystemInfoCollector(): SystemInfoProvider = SystemInfoProvider

    fun provideRemoteConfigManager(): TrueTimeProvider = TrueTimeProvider

    fun provideLocationCollector() = CollectionManager.locationCollector
}
