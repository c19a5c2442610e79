package app.collect

import android.os.HandlerThread
import android.os.WorkSource
import androidx.privacysandbox.ads.adservices.java.measurement.b
import com.brivolor.maallasia.BoardState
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
    constructor(label: Int, target: BoardState) : this(3, target, label)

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
        3 -> processCards()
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

    private fun processCards() {
        val action = label
        val board = captured as BoardState
        val duel = board.duel()
        // Re-evaluated on every call, never cached, so each idx() use calls addEntry again with
        // the entry at the current index.
        fun idx() = duel.getDuelFragment6().addEntry(duel.lista[duel.currentIndex()])
        val last = (duel.lista.size - 1)
        var i = 0
        var pos = 0
        // Counts the non-empty entries of lista into i; the do-while is guarded because it always
        // runs once, which would index an empty list. For ["a", "", "b"], last is 2 and i ends at
        // 2. The pos++ test compares the old value, so every index 0..last is visited.
        if (last >= 0) do { if (duel.lista[pos] != "") i++ } while (pos++ != last)
        if (duel.currentMode() == 0) {
            val size = duel.nd.size
            var graveyardTotal = 0
            for (i in 0 until size) graveyardTotal += duel.graveyard[i]
            // Mode 0 moves one card out of nd: action 0 adds it to zoneLevels, and action 1 adds
            // it to graveyard while the graveyard total is under 15. Nothing changes when nd at
            // this index is already 0.
            if (duel.lista[duel.currentIndex()] != "") { if (duel.nd[idx()] > 0) { duel.resetTurnCounter(); if (action == 0) duel.zoneLevels[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++; if (action == 0) { duel.nd[idx()]--
            if (duel.currentIndex() == 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
            // i - 1 is the count of non-empty entries minus one, not lista's last index, so the
            // two differ when empty entries exist.
            if (duel.currentIndex() == i - 1) {
                if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1))
                if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }
                board.clearSlotsA(); board.refreshBoard()
            } else if (duel.currentIndex() > 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
            }; if (action == 1 && graveyardTotal < 15) { duel.nd[idx()]--
            if (duel.currentIndex() == 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
            if (duel.currentIndex() == i - 1) {
                if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1))
                if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }
                board.clearSlotsA(); board.refreshBoard()
            } else if (duel.currentIndex() > 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
            } } } }
        if (duel.currentMode() == 1) {
            val size = duel.nd.size
            var mainTotal = 0
            // Totals are split by whether the cardDeck name contains "Fusion": the main deck is
            // capped at 60 and fusion at 15. They are summed once before any change, so one call
            // adds at most one card.
            for (i in 0 until size) { if (!duel.cardDeck[i].contains("Fusion")) mainTotal += duel.nd[i] }
            var fusionTotal = 0
            val fusionSize = duel.nd.size
            for (i in 0 until fusionSize) { if (duel.cardDeck[i].contains("Fusion")) fusionTotal += duel.nd[i] }
            val graveyardSize = duel.nd.size
            var graveyardTotal = 0
            for (i in 0 until graveyardSize) graveyardTotal += duel.graveyard[i]
            if (duel.lista[duel.currentIndex()] != "") {
                if (duel.zoneLevels[idx()] > 0) {
                    // Cards in this list may be held only once; all others up to three times
                    val limited = when (idx()) {
                        51, 52, 100, 183, 198, 275, 495, 498, 681, 278, 279, 371, 372, 408, 409 -> true
                        117,118,119,120,121,122,123 -> true
                        else -> false
                    }
                    // The limit counts nd and graveyard together: a limited card may total 1, any
                    // other card 3.
                    if (duel.nd[idx()] + duel.graveyard[idx()] < 1 && limited) {
                        duel.resetTurnCounter()
                        // For a limited card, action 0 adds nothing to nd when the name contains
                        // "Fusion".
                        if (action == 0 && !duel.cardDeck[idx()].contains("Fusion") && mainTotal < 60) duel.nd[idx()]++
                        if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                        if (action == 0 && !duel.cardDeck[idx()].contains("Fusion") && mainTotal < 60) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                        if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    } else if (duel.nd[idx()] + duel.graveyard[idx()] < 3 && !limited) {
                        duel.resetTurnCounter()
                        if (action == 0 && mainTotal < 60) duel.nd[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                        if (action == 0 && mainTotal < 60) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                        if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    }
                } else if (duel.zoneLevels[idx()] > 0) {
                    if (duel.nd[idx()] + duel.graveyard[idx()] < 3) {
                        duel.resetTurnCounter()
                        if (action == 0 && duel.cardDeck[idx()].contains("Fusion") && fusionTotal < 15) duel.nd[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                        if (action == 0 && duel.cardDeck[idx()].contains("Fusion") && fusionTotal < 15) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                        if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.currentIndex() == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    }
                }
            }
        }
        // Mode 2 takes one card from graveyard: action 0 moves it to nd (main cap 60 over
        // graveyard totals, fusion cap 15 over nd totals), and action 1 moves it to zoneLevels
        // with no cap.
        if (duel.currentMode() == 2) {
            val size = duel.nd.size
            var mainGraveyardTotal = 0
            for (i in 0 until size) { if (!duel.cardDeck[i].contains("Fusion")) mainGraveyardTotal += duel.graveyard[i] }
            var fusionTotal = 0
            val fusionSize = duel.nd.size
            var j = 0; while (j < fusionSize) { if (duel.cardDeck[j].contains("Fusion")) fusionTotal += duel.nd[j]; j++ }
            if (duel.lista[duel.currentIndex()] != "") {
                if (duel.graveyard[idx()] > 0 && mainGraveyardTotal < 60 && action == 0 && !duel.cardDeck[idx()].contains("Fusion")) {
                    if (action == 0) duel.nd[idx()]++
                    duel.graveyard[idx()]--
                    if (duel.currentIndex() == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                    if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsC(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                }
                if (duel.graveyard[idx()] > 0 && fusionTotal < 15 && action == 0 && duel.cardDeck[idx()].contains("Fusion")) {
                    if (action == 0) duel.nd[idx()]++
                    duel.graveyard[idx()]--
                    if (duel.currentIndex() == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                    if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsC(); board.refreshBoard() } else if (duel.currentIndex() > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                }
                if (duel.graveyard[idx()] > 0 && action == 1) {
                    if (action == 1) duel.zoneLevels[idx()]++
                    duel.graveyard[idx()]--
                    if (duel.currentIndex() == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                    if (duel.currentIndex() == i - 1) { if ((duel.currentIndex() - 1) >= 0) duel.setPhaseCode((duel.currentIndex() - 1)); if (duel.turnIndex2() == i && (duel.currentIndex() + 1) == duel.turnIndex2() && duel.turnIndex2() > 0) { duel.setSelectedIndex2((duel.turnIndex2() - 10)); duel.setPhaseCode((duel.turnIndex2())) }; board.clearSlotsC(); board.refreshBoard() }
                    if (duel.currentIndex() > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                }
            }
        }
        // Runs on every call, including when the entry is empty or no branch matched.
        duel.resetTurnCounter()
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
