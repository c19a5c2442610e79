package app.collect

import android.os.HandlerThread
import android.os.WorkSource
import androidx.privacysandbox.ads.adservices.java.measurement.b
import com.brivolor.maallasia.CoroutineTask
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.ErrorCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.appset.h_2
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.NetworkCollector
import unnamed.LocationRequestManager
import unnamed.LocationUpdateCallback

// Runs one of several coroutine bodies; taskId picks the body, captured holds its input.
class SuspendTask private constructor(
    private val taskId: Int,
    private val captured: Any?,
    private val label: Int
) {

    /**
     * Always taskId 3 (processCards); label becomes the action, where 0 and 1 pick the target
     * counter.
     */
    constructor(label: Int, target: DeckBoard) : this(3, target, label)

    constructor() : this(7, null, 0)

    /**
     * captured must match the type the chosen task casts it to, or that task throws
     * ClassCastException.
     */
    constructor(captured: Any?, taskId: Int) : this(taskId, captured, 0)

    /**
     * Any taskId not listed, including 7 from the no-arg constructor, runs fetchTime.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (taskId) {
        0 -> syncTime()
        1 -> measurementApiStatus()
        2 -> startLocationUpdates()
        3 -> processCards(label, captured as DeckBoard)
        4 -> resetEjecc()
        5 -> queryTimeServers()
        6 -> stopNetworkCollector()
        else -> fetchTime(scope)
    }

    private suspend fun syncTime() {
        try {
            if (TimeSyncConfig.current == null) return
            // A no-arg SuspendTask has taskId 7, so this runs fetchTime on the IO dispatcher;
            // nothing is fetched while TimeSyncConfig.current is null.
            withContext(Dispatchers.IO) { SuspendTask().invoke(this) }
        } catch (e: Exception) {
            (captured as ErrorCallback).invoke(e)
        }
    }

    private suspend fun measurementApiStatus(): Any? =
        (captured as b).a.getMeasurementApiStatus()

    private suspend fun startLocationUpdates() {
        val manager = captured as LocationRequestManager
        try {
            if (manager.isRunning) {
                manager.logger.d("LocationRequestManager", "LocationRequestManager already running")
                return
            }
            val packageName = manager.context.packageName
            if (manager.blockedPackages.contains(packageName)) {
                manager.logger.d("LocationRequestManager", "LocationRequestManager App is blocked")
                return
            }
            val lastRun = manager.prefs.getLong(manager.lastRunKey, 0L)
            // A missing key reads as 0, so a first run passes this check. A clock set backwards
            // gives a negative difference, which also counts as too soon.
            if (System.currentTimeMillis() - lastRun < manager.minRunIntervalMillis) {
                manager.logger.d("LocationRequestManager", "start() skipped: ran less than an hour ago")
                manager.logger.d("LocationRequestManager", "LocationRequestManager cannot run again yet")
                return
            }
            if (com.pelmelix.m2sdk.permissions.d_2.c(manager.context)
                && !com.pelmelix.m2sdk.permissions.d_2.a(manager.context)
            ) {
                // isRunning and the last-run time are written before requestLocationUpdates. If
                // that call throws, the catch stops updates but the stored time stays, so the next
                // start still waits minRunIntervalMillis.
                manager.isRunning = true
                val editor = manager.prefs.edit()
                editor.putLong(manager.lastRunKey, System.currentTimeMillis())
                editor.apply()
                manager.logger.d("LocationRequestManager", "LocationRequestManager Starting Collection")
                val interval = manager.intervalMillis
                // Throws IllegalArgumentException for a negative interval; the catch below logs it
                // and calls stopLocationUpdates.
                Preconditions.checkArgument(interval >= 0L, "intervalMillis must be greater than or equal to 0")
                kotlin.ranges.f.U(100)
                val request = LocationRequest(
                    100, interval, interval, Math.max(0L, interval),
                    Long.MAX_VALUE, Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, interval, 0, 0,
                    false, WorkSource(null as WorkSource?), null
                )
                manager.locationCallback = LocationUpdateCallback()
                // The previous thread is quit before being replaced, so at most one LocationThread
                // stays referenced by the manager.
                manager.handlerThread?.quitSafely()
                val thread = HandlerThread("LocationThread")
                thread.start()
                manager.handlerThread = thread
                manager.locationClient.requestLocationUpdates(
                    request,
                    manager.locationCallback!!,
                    manager.handlerThread!!.looper
                )
                manager.runFor(manager.collectionDurationMillis)
                return
            }
            manager.logger.d(
                "LocationRequestManager",
                "LocationRequestManager You do not have the right Permission configuration to run"
            )
        } catch (e: Exception) {
            manager.logger.d("LocationRequestManager", "Exception Stopped location updates " + e.message)
            manager.stopLocationUpdates()
        }
    }

    private suspend fun resetEjecc() {
        val duel = (captured as h_2).b_3 as BrivoLor
        // Only acts when ejecc is 1, then clears it after 5 seconds. Cancellation during the delay
        // leaves ejecc at 1.
        if (duel.ejecc != 1) return
        println("Paso 4 ccartas() - ejecc == 1 - trampa: " + duel.trampa + "trampa2: " + duel.trampa2)
        delay(5000L)
        println("Paso 5 ccartas() - ejecc == 1 - trampa: " + duel.trampa + "trampa2: " + duel.trampa2)
        duel.ejecc = 0
        println("Paso 6 ccartas() - ejecc == 0 - trampa: " + duel.trampa + "trampa2: " + duel.trampa2)
    }

    private suspend fun queryTimeServers(): Any? =
        withContext(Dispatchers.IO) { CoroutineTask(captured as List<*>, 2).invoke(this) }

    private suspend fun stopNetworkCollector() {
        val collector = captured as NetworkCollector
        try {
            collector.onStop()
        } finally {
            // In finally so the scope is cancelled even when onStop throws.
            collector.scope.cancel()
        }
    }

    private suspend fun fetchTime(scope: CoroutineScope): Any? {
        val result = try {
            val hosts = listOf("time.google.com", "pool.ntp.org")
            // taskId 5 queries both hosts; a timeout after 5 seconds is caught as an Exception and
            // yields null.
            withTimeout(5000L) { SuspendTask(hosts, 5).invoke(this) }
        } catch (e: Exception) {
            return null
        }
        // Launched in the caller's scope and not awaited, so result is returned before this work
        // finishes.
        scope.launch { CoroutineTask(result, 5).invoke(this) }
        return result
    }
}
