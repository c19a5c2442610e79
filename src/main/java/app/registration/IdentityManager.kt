/*
 * Keeps a device instance ID in the client preferences and replaces it with a new random UUID once
 * it is more than 180 days old. It also tracks whether the current ID has been registered with the
 * server. getInstanceId reads or rotates the ID, then starts registerDevice on an IO coroutine
 * whenever the stored "is_registered" flag is not true. registerDevice builds a DeviceRegistration
 * from system info, standby bucket, time and granted permissions, then sends it through HiveApi.
 * On success it records a REGISTRATION measurement and sets the flag, while the registering flag
 * allows only one attempt in flight.
 */
package app.registration

import android.util.Log
import sdk.client.ClientHolder
import crowd.database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.permissions.PermissionReader
import sdk.data.DeviceRegistration
import sdk.data.enums.MeasurementType
import sdk.network.data.remote.network.HiveApi
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider
import timesync.TrueTimeProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages device instance ID generation, persistence, and registration.
 * Coordinates the lifecycle of device identification across app sessions.
 */
class IdentityManager(
    private val preferences: ClientHolder,
    systemInfoProvider: SystemInfoProvider,
    private val eventRecorder: DatabaseHelper,
    private val systemInfoSource: TrueTimeProvider,
) {
    companion object {
        private const val TAG = "IdentityManager"
        /**
         * Volatile so a write from one thread is visible to readers on other threads.
         */
        @Volatile
        var instance: IdentityManager? = null
    }
    /**
     * SupervisorJob keeps one failed registration coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * True while a registration coroutine is running; it is cleared in that coroutine's finally,
     * so a failed attempt still lets a later call retry.
     */
    private val registering = AtomicBoolean(false)
    
    /**
     * Registers a device with the server.
     */
    private suspend fun registerDevice(instanceId: String) {
        // Exceptions from gathering data or from the network call are logged and swallowed, so the
        // launched coroutine ends normally.
        try {
            val systemInfos = SystemInfoProvider.getSystemInfo()
            val generalSystemInfo = systemInfos.generalInfo

            val bucket = StandbyBucketHelper.getStandbyBucket()
            val timestamp = systemInfoSource.currentTime()
            val permissionRead = PermissionReader.getGrantedPermissions()
            val appVersionCode = generalSystemInfo.appPackageName

            val registration = DeviceRegistration(
                time = timestamp,
                instanceId = instanceId,
                standbyBucket = bucket,
                grantedPermissions = permissionRead,
                appPackageName = appVersionCode,
                generalInfo = generalSystemInfo,
            )

            val result = HiveApi.registerDevice(registration)
            // The flag is written only on success, so after a failure it stays unset or false and
            // the next getInstanceId call retries.
            result.onSuccess {
                eventRecorder.insertMeasurement(MeasurementType.REGISTRATION, registration)
                preferences.client.putPreference("is_registered", true.toString())
            }.onFailure {
                Log.e(TAG, "Failed to register device: ${it.message}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during device registration for instanceId: $instanceId", e)
        }
    }

    /**
     * Gets or generates the device instance ID.
     * Thread-safe implementation.
     * Initiates registration in background if needed.
     */
    @Synchronized
    fun getInstanceId(): String {
        // Check if instance ID exists and is valid
        var instanceId = preferences.client.getPreference("instance_id")

        val timeNow = System.currentTimeMillis()

        // Generate new instance ID if needed
        if (instanceId == null ||
            timeNow - preferences.client.getLongPreference("instance_id_timestamp", -1L) > 180L * 24 * 60 * 60 * 1000) {

            // Reached when no ID is stored or the stored timestamp is more than 15,552,000,000 ms
            // old. A missing timestamp reads as -1, so the difference always exceeds the limit and
            // a new ID is made.
            instanceId = UUID.randomUUID().toString()
            preferences.client.putPreference("instance_id", instanceId)
            preferences.client.putLongPreference("instance_id_timestamp", timeNow)
            preferences.client.putPreference("is_registered", false.toString()) // Reset registration status

            // If a registration is already running, this ID is not sent now, and a later call
            // retries it through the unregistered check below.
            if (registering.compareAndSet(false, true)) {
                // Copied into a val so the coroutine captures a fixed value rather than the
                // mutable local.
                val idToRegister = instanceId
                scope.launch {
                    try {
                        registerDevice(idToRegister)
                    } finally {
                        registering.set(false)
                    }
                }
            }
        }

        // If not registered yet, try to register in background
        val registered = preferences.client.getPreference("is_registered")
        // Null or any string other than "true" (case-insensitive) counts as unregistered.
        if (registered == null || !registered.toBoolean()) {
            val instanceIdTimestamp = preferences.client.getLongPreference("instance_id_timestamp", -1L)
            val idToRegister = instanceId
            if (registering.compareAndSet(false, true)) {
                scope.launch {
                    try {
                        registerDevice(idToRegister)
                    } finally {
                        registering.set(false)
                    }
                }
            }
        }

        // Returned at once; registration, if started, finishes in the background.
        return instanceId
    }
}
