package sdk.network.data.remote.config

import android.content.Context
import android.telephony.TelephonyManager
import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import crowd.database.DatabaseHelper
import sdk.network.data.remote.network.HiveJson
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.model.ConfigurationRequestDto
import sdk.network.data.remote.model.RemoteConfigurationDto
import sdk.network.data.remote.network.HiveApi
import sdk.permissions.PermissionReader

/**
 * The configuration the backend hands out (HiveApi.getConfiguration), kept in memory and in the
 * preferences table so that it survives a restart.
 */
object RemoteConfig {
    private const val KEY = "remote_config"
    private const val SDK_VERSION = 20260311

    @Volatile
    @JvmField
    var config: RemoteConfigurationDto? = null

    private var identityManager: IdentityManager? = null
    private var collectionManager: CollectionManager? = null

    fun init(context: Context, identityManager: IdentityManager, collectionManager: CollectionManager) {
        this.identityManager = identityManager
        this.collectionManager = collectionManager
        if (config == null) config = load(context)
    }

    fun getConfig(): RemoteConfigurationDto? = config

    fun hasConfig(context: Context): Boolean {
        if (config == null) config = load(context)
        return config != null
    }

    /** The SDK runs its tests only while the backend has handed out a configuration. */
    fun isSdkEnabled(): Boolean = config != null

    suspend fun fetchAndPersistConfig(context: Context): Result<RemoteConfigurationDto> {
        val identity = identityManager ?: com.google.android.gms.ads.SdkWiring.getEngineInstance(context)
        val location = runCatching { collectionManager?.getLastLocationSnapshot() }.getOrNull()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val request = ConfigurationRequestDto(
            instanceId = identity.getInstanceId(),
            networkOperatorCountry = runCatching { telephony?.networkCountryIso }.getOrNull(),
            latitude = location?.lat,
            longitude = location?.lng,
            standbyBucket = StandbyBucketHelper.getStandbyBucket(),
            grantedPermissions = PermissionReader.getGrantedPermissions(),
            sdkVersion = SDK_VERSION
        )
        return HiveApi.getConfiguration(request).onSuccess {
            config = it
            DatabaseHelper.getInstance(context).putPreference(KEY, HiveJson.gson.toJson(it))
        }
    }

    suspend fun clearAll(context: Context) {
        config = null
        DatabaseHelper.getInstance(context).putPreference(KEY, null)
    }

    private fun load(context: Context): RemoteConfigurationDto? =
        DatabaseHelper.getInstance(context).getPreference(KEY)?.let {
            runCatching { HiveJson.gson.fromJson(it, RemoteConfigurationDto::class.java) }.getOrNull()
        }
}
