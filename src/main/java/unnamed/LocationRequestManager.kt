package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.HandlerThread
import com.google.android.gms.location.LocationServices
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration
import com.pelmelix.m2sdk.core.ConfigurationKey
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay

class LocationRequestManager(private val context: Context) {

    private val formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss ", Locale.US)

    private val prefs: SharedPreferences = context.getSharedPreferences("pelmelix_LocationRequestPrefs", Context.MODE_PRIVATE)
    private val lastRunTimeKey = "lastRunTime"

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val logger = M2SDKLogger.getLogger("LOCATION_REQUEST_MANAGER")
    private var locationCallback: LocationResultCallback? = null

    private var running = false
    private var handlerThread: HandlerThread? = null

    private val runWindow: Int
    private val requestInterval: Int
    private val sessionDuration: Int
    private val knownPackages: List<String>

    private val ignoredPackages = listOf(
        "callid.name.announcer",
        "com.ztnstudio.notepad",
        "info.myapp.allemailaccess",
        "com.caller.notes",
        "com.korrisoft.voice.recorder",
        "call.blacklist.blocker",
    )

    /**
     * If the calling coroutine is cancelled during the delay, delay throws and stopUpdates is
     * never reached.
     */
    suspend fun stopAfterDelay(delayMillis: Long) {
        delay(delayMillis)
        stopUpdates()
        logger.d("LocationRequestManager", "Stopped location updates after $delayMillis ms")
    }

    /**
     * Failures while removing the callback or quitting the thread are swallowed, so the fields are
     * always reset and running always ends false. A second call only resets state.
     */
    fun stopUpdates() {
        try {
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            handlerThread?.quitSafely()
        } catch (_: Exception) {
        }
        locationCallback = null
        handlerThread = null
        running = false
    }

    init {
        // Creates the shared configuration on first use, so the reads below never see a null
        // instance.
        if (M2InternalConfiguration.instance == null) {
            M2InternalConfiguration.instance = M2InternalConfiguration()
        }
        val configuration = M2InternalConfiguration.instance!!

        // Each value falls back to its default when the key is absent or no configuration store exists.
        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tgetSdkLocationRequestAllowedToRun()")
        val allowedToRunStore = configuration.getConfigurationStore()
        if (allowedToRunStore != null) {
            val key = ConfigurationKey.SDK_LOCATION_REQUEST_ALLOWED_TO_RUN.key
            val allowedToRun = (if (allowedToRunStore.preferences.all.containsKey(key)) allowedToRunStore.preferences.all[key] else true) as Boolean?
        }

        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tgetSdkLocationRequestRunWindow()")
        val runWindowStore = configuration.getConfigurationStore()
        var runWindowValue = 3600000
        if (runWindowStore != null) {
            val key = ConfigurationKey.SDK_LOCATION_REQUEST_RUN_WINDOW.key
            // The default applies when there is no store, the key is absent, or the stored value
            // is null. A stored value of another type makes this cast throw ClassCastException.
            val value = (if (runWindowStore.preferences.all.containsKey(key)) runWindowStore.preferences.all[key] else 3600000) as Int?
            if (value != null) {
                runWindowValue = value
            }
        }
        runWindow = runWindowValue

        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tgetSdkLocationRequestInterval()")
        val intervalStore = configuration.getConfigurationStore()
        var intervalValue = 8000
        if (intervalStore != null) {
            val key = ConfigurationKey.SDK_LOCATION_REQUEST_INTERVAL.key
            // Same fallback as the run window: 8000 unless an Int is stored under the key.
            val value = (if (intervalStore.preferences.all.containsKey(key)) intervalStore.preferences.all[key] else 8000) as Int?
            if (value != null) {
                intervalValue = value
            }
        }
        requestInterval = intervalValue

        M2SDKLogger.logThread("M2SDK_STARTUP", "M2InternalConfiguration \n\tgetSdkLocationRequestSessionDuration()")
        val sessionDurationStore = configuration.getConfigurationStore()
        var sessionDurationValue = 90000
        if (sessionDurationStore != null) {
            val key = ConfigurationKey.SDK_LOCATION_REQUEST_SESSION_DURATION.key
            // Same fallback rule, with a default of 90000.
            val value = (if (sessionDurationStore.preferences.all.containsKey(key)) sessionDurationStore.preferences.all[key] else 90000) as Int?
            if (value != null) {
                sessionDurationValue = value
            }
        }
        sessionDuration = sessionDurationValue

        knownPackages = listOf(
            "com.pelmelix.signaltracker",
            "com.pelmelix.sdk_integration",
            "com.wilysis.cellinfolite",
            "com.wilysis.cellinfo",
            "com.geekyouup.android.widgets.battery",
            "com.elvison.batterywidget",
            "com.universetoday.moon.free",
            "com.universetoday.moon.phases"
        )

    }
}
