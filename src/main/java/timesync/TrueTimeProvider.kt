/*
 * Supplies the current wall-clock time with a trust level. `currentTime` extrapolates from a
 * cached wall/elapsed pair while the last sync is under four hours old; otherwise it runs an SNTP
 * request on the IO dispatcher and falls back to the device clock when that returns null.
 * `p3Prefs` must be assigned before either method runs.
 */
package timesync

import android.os.SystemClock
import network.sntp.SntpClient
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.data.enums.Trusted
import sdk.data.model.time.TrueTime
import app.startup.BaseCollector
import app.startup.StartResult
import sdk.client.ClientHolder

object TrueTimeProvider : BaseCollector() {
    /**
     * Reading this before assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var p3Prefs: ClientHolder

    private val elapsedRealtimeClock: () -> Long = SystemClock::elapsedRealtime
    private val currentTimeMillisClock: () -> Long = System::currentTimeMillis

    suspend fun currentTime(): TrueTime {
        // Monotonic time since boot, not affected by changes to the wall clock
        val elapsedRealtime = elapsedRealtimeClock()
        // The default makes the difference overflow negative (1_000 - Long.MIN_VALUE wraps to
        // Long.MIN_VALUE + 1_000), so a missing value forces the network path.
        val elapsedTimestamp = p3Prefs.client.getLongPreference("synced_timestamp", Long.MIN_VALUE)
        // The window is 14_400_000 ms, which is four hours. A stored timestamp later than now
        // gives a negative difference and also triggers a resync.
        val trueTime =
            if (SystemClock.elapsedRealtime() - elapsedTimestamp in 0L until 14_400_000L) run {
                // Last sync is less than four hours old: derive the time from the cached pair
                val defaultTimestamp = Long.MIN_VALUE
                val cachedTimestamp = p3Prefs.client.getLongPreference("cached_timestamp", defaultTimestamp)
                val cachedElapsedTimestamp = p3Prefs.client.getLongPreference("cached_elapsed_timestamp", defaultTimestamp)

                // Elapsed time since the cached pair is added to the cached wall time. For
                // example, cached elapsed 5_000 and wall 1_000_000, with now 8_000, gives
                // 1_003_000.
                val offsetTrueTime = elapsedRealtime - cachedElapsedTimestamp + cachedTimestamp
                val trusted = Trusted.ALREADY_TRUSTED

                // The zone offset is stored in minutes, so +05:30 gives 19_800 / 60 = 330.
                TrueTime(offsetTrueTime, trusted, OffsetDateTime.now().offset.totalSeconds / 60)
            } else run {
                val networkSntpResult = withContext(Dispatchers.IO) { SntpClient.initiate(p3Prefs.client) }

                networkSntpResult?.let {
                    val ntpTimeMillis = it.ntpTimeMillis

                    TrueTime(
                        ntpTimeMillis,
                        Trusted.JUST_SYNCED_AND_TRUSTED,
                        OffsetDateTime.now().offset.totalSeconds / 60,
                    )
                } ?: run {
                    // The device clock is used unverified, hence NOT_TRUSTED.
                    val timeMillis = currentTimeMillisClock()
                    TrueTime(timeMillis, Trusted.NOT_TRUSTED, OffsetDateTime.now().offset.totalSeconds / 60)
                }
            }

        return trueTime
    }

    override suspend fun collect(): StartResult {
        // Runs one sync; its result is not used here
        withContext(Dispatchers.IO) { SntpClient.initiate(p3Prefs.client) }
        // STARTED is returned whatever the sync produced.
        return StartResult.STARTED
    }

    override suspend fun onStop() {}
}
