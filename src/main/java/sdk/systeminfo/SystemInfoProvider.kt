package sdk.systeminfo

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.os.PowerManager
import app.startup.BaseCollector
import app.startup.StartResult
import sdk.data.model.systemInfo.BatteryInfo
import sdk.data.model.systemInfo.GeneralInfo
import sdk.data.model.systemInfo.LocationProvider
import sdk.data.model.systemInfo.MemoryInfo
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.systemInfo.ThermalInfo
import sdk.data.model.systemInfo.statusToString

/**
 * initialize() must run first. getGeneralInfo and getSystemInfo read appContext and
 * activityManager, which are lateinit and throw if unset.
 */
object SystemInfoProvider : BaseCollector() {
    lateinit var appContext: Context

    private lateinit var activityManager: ActivityManager
    private var powerManager: PowerManager? = null
    private var batteryManager: BatteryManager? = null


    @SuppressLint("HardwareIds", "InlinedApi")
    fun getGeneralInfo(): GeneralInfo {
        val context = appContext
        val manufacturer = android.os.Build.MANUFACTURER ?: ""
        val model = android.os.Build.MODEL ?: ""
        val brand = android.os.Build.BRAND ?: ""
        val product = android.os.Build.PRODUCT ?: ""
        val device = android.os.Build.DEVICE ?: ""
        val hardware = android.os.Build.HARDWARE ?: ""
        val androidVer = android.os.Build.VERSION.RELEASE ?: "unknown"
        val sdkInt = android.os.Build.VERSION.SDK_INT
        val buildSecurityPatch = android.os.Build.VERSION.SECURITY_PATCH
        val buildId = android.os.Build.ID ?: ""

        val packageManager = context.packageManager
        val packageName = context.packageName
        // If the package cannot be found, appPackageName and appVersionCode are null.
        val pInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
        val appPackageName = pInfo?.packageName
        val appVersionCode = pInfo?.let {
            // From API 28 the long version code includes the major part. Older releases only have
            // the int code, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode
            else it.versionCode.toLong()
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val locationProviders = when {
            gpsEnabled && networkEnabled -> LocationProvider.BOTH
            gpsEnabled -> LocationProvider.GPS
            networkEnabled -> LocationProvider.NETWORK
            else -> LocationProvider.NONE
        }


        return GeneralInfo(
            manufacturer = manufacturer,
            model = model,
            brand = brand,
            product = product,
            device = device,
            hardware = hardware,
            androidVersion = androidVer,
            sdkInt = sdkInt,
            buildId = buildId,
            securityPatch = buildSecurityPatch,
            appPackageName = appPackageName,
            appVersionCode = appVersionCode,
            locationEnabled = locationProviders
        )
    }

    @SuppressLint("InlinedApi", "NewApi", "SuspiciousIndentation")
    fun getSystemInfo(): SystemInfo {
        val context = appContext
        // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything. It may be null, which makes every value read from it null.
        val batteryStatus: Intent? = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        // The -1 default marks an absent extra, and takeIf turns it into null. Scale must be above
        // 0 so the division below cannot divide by zero.
        val levelInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)?.takeIf { it >= 0 }
        val scaleInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)?.takeIf { it > 0 }

        // Integer division truncates: level 45 of scale 50 gives 90, and level 1 of scale 3 gives
        // 33. Without both extras, the battery capacity property is used, and a negative result
        // becomes null.
        val percentage = if (levelInt != null && scaleInt != null) {
            (levelInt * 100) / scaleInt
        } else {
            batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                ?.takeIf { it >= 0 }
        }

        // Battery status and health constants start at 1, so 0 or the -1 default becomes null.
        val statusInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)?.takeIf { it > 0 }
        val pluggedInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)?.takeIf { it >= 0 }
        // A full battery also counts as charging. The result is null when the status is unknown.
        val isCharging = statusInt?.let {
            it == BatteryManager.BATTERY_STATUS_CHARGING ||
                    it == BatteryManager.BATTERY_STATUS_FULL
        }

        val healthInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)?.takeIf { it > 0 }
        val temperatureInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)?.takeIf { it >= 0 }
        // The extra is in tenths of a degree: 253 becomes 25.3.
        val temperatureCelsius = temperatureInt?.div(10f)

        val voltageInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)?.takeIf { it >= 0 }

        val technology = batteryStatus?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        val present = batteryStatus?.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)

        // Int.MIN_VALUE is returned when a property is unsupported, so it becomes null. A charge
        // counter of 0 is treated the same way.
        val chargeCounter = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            ?.takeIf { it != Int.MIN_VALUE && it != 0 }
        val currentNow = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            ?.takeIf { it != Int.MIN_VALUE }
        val currentAverage = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
            ?.takeIf { it != Int.MIN_VALUE }
        // Any Throwable from the energy counter read yields null, so the rest of the snapshot is
        // still built.
        val energyCounter = try {
            batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
                ?.takeIf { it != Long.MIN_VALUE }
        } catch (_: Throwable) {
            null
        }

        // This local lookup is used only for power-save mode. The thermal status below reads the
        // powerManager field set in initialize().
        val powerManager = context.getSystemService(PowerManager::class.java)
        val isPowerSaving = powerManager?.isPowerSaveMode

        val batteryInfo = BatteryInfo(
            percent = percentage,
            level = levelInt,
            scale = scaleInt,
            isCharging = isCharging,
            chargeStatus = statusInt,
            plugType = pluggedInt,
            health = healthInt,
            temperatureC = temperatureCelsius,
            voltageMv = voltageInt,
            technology = technology,
            present = present,
            isPowerSaveMode = isPowerSaving,
            chargeCounterUah = chargeCounter,
            currentNowUa = currentNow,
            currentAvgUa = currentAverage,
            energyNwh = energyCounter
        )

        val generalInfo = getGeneralInfo()

        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)

        val totalBytes = memInfo.totalMem
        val availBytes = memInfo.availMem
        val isLow = memInfo.lowMemory
        val memoryClassMb = activityManager.memoryClass
        val largeMemClassMb = activityManager.largeMemoryClass

        val debugInfos = Debug.MemoryInfo()
        Debug.getMemoryInfo(debugInfos)

        val totalPss: Int
        val javaHeap: Int
        val nativeHeap: Int
        // getMemoryStats values are strings in kilobytes. A missing or non-numeric entry falls
        // back to the matching PSS field.
        debugInfos.getMemoryStats().let { stats ->
            totalPss = stats["summary.total-pss"]?.toIntOrNull() ?: debugInfos.totalPss
            javaHeap = stats["summary.java-heap"]?.toIntOrNull() ?: debugInfos.dalvikPss
            nativeHeap = stats["summary.native-heap"]?.toIntOrNull() ?: debugInfos.nativePss
        }
        val otherPss = debugInfos.getMemoryStats()["summary.graphics"]?.toIntOrNull() ?: 0

        val memoryInfo = MemoryInfo(
            totalRamBytes = totalBytes,
            availRamBytes = availBytes,
            isLowMemory = isLow,
            memoryClassMb = memoryClassMb,
            largeMemoryClassMb = largeMemClassMb,
            processPssKb = totalPss,
            dalvikPssKb = javaHeap,
            nativePssKb = nativeHeap,
            graphicsPssKb = otherPss
        )

        val thermalInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // A null powerManager passes status 0 to statusToString.
            ThermalInfo(statusToString(this.powerManager?.currentThermalStatus ?: 0))
        } else {
            ThermalInfo("THERMAL_STATUS_NONE")
        }
        return SystemInfo(
            batteryInfo = batteryInfo, generalInfo = generalInfo, thermalInfo = thermalInfo,
            memoryInfo = memoryInfo
        )
    }

    fun initialize(context: Context) {
        // Only the first call takes effect. Later contexts are ignored, and the managers stay
        // bound to the first context.
        if (!::appContext.isInitialized) {
            appContext = context
            activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            powerManager = appContext.getSystemService(PowerManager::class.java)
            batteryManager = appContext.getSystemService(BatteryManager::class.java)
        }
    }

    /**
     * The snapshot is built and discarded. STARTED is returned whenever getSystemInfo does not
     * throw.
     */
    override suspend fun collect(): StartResult {
        getSystemInfo()
        return StartResult.STARTED
    }

    override suspend fun onStop() {
    }
}
