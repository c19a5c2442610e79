package com.google.android.gms.ads

import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections

import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.location.LocationCollector
import sdk.network.repository.collectors.mobile.MobileCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

import sdk.client.ClientHolder
import coverage.CoverageRecorder
import crowd.database.DatabaseHelper
import app.flow.SharingStartedPolicy
import sdk.permissions.PermissionReader
import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider
import timesync.TrueTimeProvider

/**
 * Holds the one-time wiring of the measurement SDK's collection and speed-test singletons (its
 * service locator) and small stream and list helpers; the parcel, type and format helpers stand
 * in v_2Helpers. Several helpers write to shared singletons,
 * and only the first call fixes some of them.
 */
abstract class SdkWiring {
    companion object {
        /**
         * Creates a SpeedTestEngine instance with all required dependencies.
         * Handles all manual dependency construction internally.
         *
         * This factory method encapsulates the complex logic of:
         * - Constructing all collectors and managers
         * - Setting up repositories and collections
         * - Initializing the speed test engine
         *
         * @param context Application context
         * @return Configured SpeedTestEngine instance
         */
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmStatic
        public fun createSpeedTestEngine(@org.jetbrains.annotations.NotNull context: android.content.Context): SpeedTestEngine {
            // The engine is created at most once. Every call still runs all the initialization
            // below, but the dependencies built here are used only by the call that creates the
            // instance.
            val engineCompanion = SpeedTestEngine.Companion

            // Get IdentityManager
            val identityManager = getEngineInstance(context)

            // Get singletons
            val dbHelper = DatabaseHelper.getInstance(context)

            // Create CollectionManager
            val collectionManager = createCollectionManager(context)

            val hiveApi = HiveApi
            val stateCollector = StandbyBucketHelper
            stateCollector.init(context)

            // Initialize package names for PermissionReader
            initAppInfo(context)

            val permissionCollector = PermissionReader

            // Initialize TrueTimeProvider
            val trueTimeProvider = initCollectorConfig(context)

            // Initialize SystemInfoProvider
            val systemInfoProvider = SystemInfoProvider
            systemInfoProvider.initialize(context)

            val locationCollector = LocationCollector.getInstance(context)

            // Create the SpeedTestEngine instance once, using double-checked locking
            val engine = SpeedTestEngine.instance
            if (engine == null) {
                // The lock is the SpeedTestEngine companion, so this check-and-set is serialized
                // with any other code that locks on that object.
                synchronized(engineCompanion) {
                    var created = SpeedTestEngine.instance
                    if (created == null) {
                        created = SpeedTestEngine(
                            identityManager,
                            dbHelper,
                            collectionManager,
                            hiveApi,
                            stateCollector,
                            permissionCollector,
                            trueTimeProvider,
                            systemInfoProvider,
                            locationCollector
                        )
                        SpeedTestEngine.instance = created
                    }
                    return created
                }
            }
            return engine
        }

        /**
         * Each call installs a new ClientHolder, replacing the one set by any earlier call. The
         * provider object returned is always the same.
         */
        @kotlin.jvm.JvmStatic
        public fun initCollectorConfig(context: android.content.Context): TrueTimeProvider {
            val provider = TrueTimeProvider
            val holder = ClientHolder(context)
            TrueTimeProvider.p3Prefs = holder
            return provider
        }

        /**
         * The list is immutable, always has one element, and may hold null.
         */
        @kotlin.jvm.JvmStatic
        public fun singletonList(element: Any?): List<Any?> = Collections.singletonList(element)

        /**
         * Creates CollectionManager with all dependencies (for data collection).
         */
        @kotlin.jvm.JvmStatic
        public fun createCollectionManager(context: android.content.Context): CollectionManager {
            // Sets up CoverageRecorder's static dependencies, registers it with the location
            // collector, and then initializes the collection manager. getEngineInstance and the
            // initializers run again here, so repeated initialization must be harmless.
            val collectionManager = CollectionManager
            // Initialize Android-specific collectors
            val systemInfoProvider = SystemInfoProvider
            systemInfoProvider.initialize(context)
            val wifiCollector = WiFiCollector.getInstance(context)
            val mobileCollector = MobileCollector.getInstance(context)
            val connectivityCollector = ConnectivityCollector.getInstance(context)
            val locationCollector = LocationCollector.getInstance(context)

            // Dependencies of the coverage recorder
            val mobileCollectorForCoverage = MobileCollector.getInstance(context)
            val wifiCollectorForCoverage = WiFiCollector.getInstance(context)
            val identityManagerForCoverage = getEngineInstance(context)
            val dbHelperForCoverage = DatabaseHelper.getInstance(context)
            val stateCollectorForCoverage = StandbyBucketHelper
            stateCollectorForCoverage.init(context)
            initAppInfo(context)
            val systemInfoProviderForCoverage = systemInfoProvider
            systemInfoProviderForCoverage.initialize(context)

            // These fields are all assigned before the recorder is registered, so a callback
            // arriving during registration finds them set.
            CoverageRecorder.mobileCollector = mobileCollectorForCoverage
            CoverageRecorder.wifiCollector = wifiCollectorForCoverage
            CoverageRecorder.identityManager = identityManagerForCoverage
            CoverageRecorder.databaseHelper = dbHelperForCoverage
            CoverageRecorder.standbyBucketHelper = stateCollectorForCoverage
            val permissionCollector = PermissionReader
            CoverageRecorder.permissionReader = permissionCollector
            CoverageRecorder.systemInfoProvider = systemInfoProviderForCoverage

            // Register the coverage recorder with the location collector
            locationCollector.register(CoverageRecorder)

            val sharingPolicy = SharingStartedPolicy.instance
            initAppInfo(context)
            stateCollectorForCoverage.init(context)
            // Initialize the collection manager
            return collectionManager.init(
                context,
                systemInfoProvider,
                wifiCollector,
                mobileCollector,
                connectivityCollector,
                locationCollector,
                sharingPolicy,
                permissionCollector,
                stateCollectorForCoverage
            )

        }

        /**
         * Returns false when there is no active network or its capabilities cannot be read.
         */
        @kotlin.jvm.JvmStatic
        public fun isVpnActive(context: Context): Boolean {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork == null) {
                return false
            }
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                return false
            }
            return networkCapabilities.hasTransport(4)
        }

        @kotlin.jvm.JvmStatic
        /**
         * Returns the IdentityManager singleton instance.
         *
         * If it has not yet been created, it is initialized lazily on first access
         * using double-checked locking. Subsequent calls return the existing instance.
         *
         * Required collector dependencies are initialized internally from [context].
         *
         * @param context Any Android [Context].
         * @return The shared [IdentityManager] instance.
         */
        public fun getEngineInstance(context: Context): IdentityManager {
            val identityCompanion = IdentityManager.Companion
            val client = ClientHolder(context)
            val systemCollector = SystemInfoProvider
            systemCollector.initialize(context)
            val storage = DatabaseHelper.getInstance(context)
            // Only the first context is stored, and later calls leave StandbyBucketHelper
            // unchanged.
            StandbyBucketHelper.init(context)
            initAppInfo(context)
            val dateInitializer = initCollectorConfig(context)
            val existing = IdentityManager.instance
            if (existing == null) {
                // The lock is the IdentityManager companion. The client, storage and provider
                // built above are used only by the call that creates the instance.
                synchronized(identityCompanion) {
                    var created = IdentityManager.instance
                    if (created == null) {
                        created = IdentityManager(client, systemCollector, storage, dateInitializer)
                        IdentityManager.instance = created
                    }
                    return created
                }
            }
            return existing
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        public fun readBytes(stream: InputStream): ByteArray {
            // Starts with at least an 8192-byte buffer, or more if the stream already reports more
            // bytes available. The stream is left open.
            val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, output)
            return output.toByteArray()
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        public fun copyStream(input: InputStream, output: OutputStream) {
            // Copies until read returns -1. Neither stream is closed or flushed here.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        @kotlin.jvm.JvmStatic
        public fun initAppInfo(context: Context) {
            // Only the first context is kept, and later calls do nothing. The packageName is read
            // back from the stored context.
            if (PermissionReader.appContext == null) {
                PermissionReader.appContext = context
                PermissionReader.packageManager = context.packageManager
                val appContext = PermissionReader.appContext
                    ?: throw UninitializedPropertyAccessException("appContext")
                PermissionReader.packageName = appContext.packageName
                return
            }
        }

    }

    abstract fun describe(): String
}
