package sdk.network.data.manager

import android.app.AppOpsManager
import android.content.Context
import android.net.TrafficStats

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import android.content.pm.PackageManager
import app.permission.PermissionType
import app.startup.BaseCollector
import coverage.CoverageRecorder
import sdk.permissions.PermissionReader
import app.standby.StandbyBucketHelper
import sdk.systeminfo.SystemInfoProvider
import app.flow.SharingStartedPolicy

import sdk.data.model.ConnectivityInfo
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.traffic.TrafficSnapshot
import sdk.data.model.voice.VoiceCallSnapshot
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.location.LocationCollector
import sdk.network.repository.collectors.mobile.MobileCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * CollectionManager
 *
 * Central coordinator for Android diagnostic data collection.
 * Holds the dedicated collectors (system info, Wi-Fi, mobile, connectivity, location, traffic,
 * permissions, usage, coverage) and exposes point-in-time snapshots of the device's network and system state.
 *
 * Initialization is guarded so that only the first call to [init] has effect.
 */
object CollectionManager {
    private const val TAG = "CollectionManager"

    /**
     * With a SupervisorJob, a failing launched collection does not cancel the scope, so later
     * permission-triggered runs still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Guard to ensure single initialization. */
    private val done = AtomicBoolean(false)

    /** App-op listeners registered by [watch], with the manager they were registered on. */
    private val opListeners = mutableListOf<Pair<AppOpsManager, AppOpsManager.OnOpChangedListener>>()

    /** Application context passed on initialization. */
    private lateinit var appContext: Context

    /** Concrete collectors orchestrated by this manager. */
    lateinit var systemInfoCollector: SystemInfoProvider
    lateinit var wiFiCollector: WiFiCollector
    lateinit var mobileCollector: MobileCollector
    lateinit var permissionCollector: PermissionReader
    lateinit var usageCollector: StandbyBucketHelper
    lateinit var coverageCollector: CoverageRecorder
    lateinit var trafficCollector: SharingStartedPolicy
    lateinit var connectivityCollector: ConnectivityCollector
    lateinit var locationCollector: LocationCollector

    /**
     * Homogeneous view over the collectors to simplify lifecycle operations.
     */
    private lateinit var collectorList: List<BaseCollector>

    /**
     * Stores the collectors and starts watching permission changes.
     * Safe to call multiple times; only the first invocation since the last [stopAll] has effect.
     *
     * This method:
     * - Stores the application context and all concrete collectors
     * - Watches the fine location and phone state app-ops
     * - Starts an initial collection in the background
     */
    internal fun init(
        appContext: Context,
        systemInfoCollector: SystemInfoProvider,
        wiFiCollector: WiFiCollector,
        mobileCollector: MobileCollector,
        connectivityCollector: ConnectivityCollector,
        locationCollector: LocationCollector,
        trafficCollector: SharingStartedPolicy,
        permissionCollector: PermissionReader,
        usageCollector: StandbyBucketHelper,
    ): CollectionManager {
        // Only the first caller wins. Later calls return at once, and their arguments are ignored
        // even if they differ.
        if (!done.compareAndSet(false, true)) return this
        this.appContext = appContext
        this.systemInfoCollector = systemInfoCollector
        this.wiFiCollector = wiFiCollector
        this.mobileCollector = mobileCollector
        this.connectivityCollector = connectivityCollector
        this.locationCollector = locationCollector
        this.trafficCollector = trafficCollector
        this.permissionCollector = permissionCollector
        this.usageCollector = usageCollector

        // The permission and usage collectors are not in this list, so collectAll and stopAll
        // never touch them. The list order is the order of collection.
        collectorList = listOf(
            this.systemInfoCollector,
            this.wiFiCollector,
            this.mobileCollector,
            this.connectivityCollector,
            this.locationCollector,
            this.trafficCollector,
        )

        /* Watch permission app-ops and react to changes */
        val onPermissionChanged: (PermissionType, Boolean) -> Unit = { permissionType, isGranted ->
            scope.launch {
                if (isGranted) collectAll()
            }
        }
        val appOpsManager = appContext.getSystemService(AppOpsManager::class.java)
        watch(appOpsManager, "android:fine_location", "android.permission.ACCESS_FINE_LOCATION", PermissionType.ACCESS_FINE_LOCATION, onPermissionChanged)
        watch(appOpsManager, "android:read_phone_state", "android.permission.READ_PHONE_STATE", PermissionType.READ_PHONE_STATE, onPermissionChanged)

        /* Initial collection run */
        scope.launch { collectAll() }

        return this
    }

    /** Requests all collectors to collect data. */
    /** Calls back with the permission's state each time the app-op [op] of this package changes. */
    private fun watch(
        appOps: AppOpsManager?,
        op: String,
        permission: String,
        type: PermissionType,
        callback: (PermissionType, Boolean) -> Unit
    ) {
        appOps ?: return
        val listener = AppOpsManager.OnOpChangedListener { changedOp, packageName ->
            if (changedOp == op && packageName == appContext.packageName) {
                callback(type, appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            }
        }
        runCatching {
            appOps.startWatchingMode(op, appContext.packageName, listener)
            opListeners.add(appOps to listener)
        }
    }

    suspend fun collectAll() {
        // Collectors run one after another in list order. If one throws, the rest are skipped and
        // the exception reaches the launching coroutine. Calling this before init throws, because
        // collectorList is still unassigned.
        collectorList.forEach { it.collect() }
    }

    /**
     * Returns the location snapshot held by the location collector.
     */
    fun getLastLocationSnapshot(): LocationSnapshot? {
        // This throws UninitializedPropertyAccessException if init has not run. The same holds for
        // every getter that reads a lateinit collector.
        return locationCollector.getLocationSnapshot()
    }

    /**
     * Returns the current connectivity information.
     */
    fun getConnectivityInfo(): ConnectivityInfo {
        return connectivityCollector.getCurrentConnectivityInfo()
    }

    /**
     * Stops all collectors uniformly.
     */
    internal fun stopAll() {
        // This does not cancel the scope. It resets done, so a later init call watches the app-ops
        // again and starts a new collection.
        collectorList.forEach { it.stop() }
        opListeners.forEach { (appOps, listener) -> runCatching { appOps.stopWatchingMode(listener) } }
        opListeners.clear()
        done.set(false)
    }

    /**
     * Retrieves a Wi-Fi snapshot.
     *
     * @return [WiFiSnapshot] from the Wi-Fi collector.
     */
    fun collectWiFiInfo(): WiFiSnapshot? = wiFiCollector.getWiFiSnapshot()

    /**
     * Retrieves the current mobile network snapshot.
     *
     * @return [MobileSnapshot] from the mobile collector.
     */
    fun collectMobileSnapshot(): MobileSnapshot = mobileCollector.getMobileSnapshot()

    /**
     * Voice call collection is not implemented.
     *
     * @return always `null`.
     */
    fun collectVoiceSnapshot(): VoiceCallSnapshot? {
        return null
    }

    /**
     * Reads total and mobile byte counters from [TrafficStats] and derives the non-mobile share.
     *
     * @return [TrafficSnapshot] with the counters; all values are -1 when the counters are unavailable.
     */
    fun collectTrafficSnapshot(): TrafficSnapshot {
        // Requires the traffic collector to be initialized
        trafficCollector

        // TrafficStats counters are cumulative and are read one by one, so the four values are not
        // taken at the same instant.
        val rxTotal: Long = TrafficStats.getTotalRxBytes()
        val txTotal: Long = TrafficStats.getTotalTxBytes()
        val rxMob: Long = TrafficStats.getMobileRxBytes()
        val txMob: Long = TrafficStats.getMobileTxBytes()

        // When device doesn't support TrafficStats, values can be -1.
        if (rxTotal == -1L || rxMob == -1L) {
            // Only the rx counters are checked for -1. When either is unavailable, all six fields
            // are reported as -1.
            return TrafficSnapshot(
                rxBytesTotal = -1,
                txBytesTotal = -1,
                rxBytesMobile = -1,
                txBytesMobile = -1,
                rxBytesNonMobile = -1,
                txBytesNonMobile = -1,
            )
        }

        // The counters are read separately, so mobile can exceed total. For example, total 5000
        // and mobile 5100 gives 0 instead of -100, while total 5000 and mobile 3000 gives 2000.
        val rxNon: Long = (rxTotal - rxMob).coerceAtLeast(0)
        val txNon: Long = (txTotal - txMob).coerceAtLeast(0)

        return TrafficSnapshot(
            rxBytesTotal = rxTotal,
            txBytesTotal = txTotal,
            rxBytesMobile = rxMob,
            txBytesMobile = txMob,
            rxBytesNonMobile = rxNon,
            txBytesNonMobile = txNon,
        )
    }

    /**
     * Collects system information from the system info collector.
     *
     * @return [SystemInfo] snapshot of device/runtime characteristics.
     */
    fun collectSystemInfo(): SystemInfo = systemInfoCollector.getSystemInfo()
}
