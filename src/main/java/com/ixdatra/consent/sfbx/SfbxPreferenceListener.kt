package com.ixdatra.consent.sfbx

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.ixdatra.consent.ConsentManager
import com.ixdatra.preferences.PreferenceObserver

@SuppressLint("StaticFieldLeak")
internal object SfbxPreferenceListener : PreferenceObserver() {
    // Keys used by the SFBX SDK to store consent data
    private val watchedKeys = listOf("SFBXTCF_ExtraVendorConsents", "key_state")

    // Debounce invalidation while prefs are written in bursts.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can match the pending post.
     */
    private val invalidateRunnable = Runnable { invalidateManager() }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        // Only react to SFBX-related keys. Ignore unrelated preferences changes.
        if (key in watchedKeys) {
            // The cache drops at once; only the manager invalidation is debounced.
            SfbxConsent.clearCache()
            scheduleInvalidate()
        }
    }

    private fun scheduleInvalidate() {
        // Drop any pending run and reschedule it, so only the latest change triggers it.
        handler.removeCallbacks(invalidateRunnable)
        // Writes at 0 and 300 ms give one invalidate at 800 ms, on the main thread.
        handler.postDelayed(invalidateRunnable, 500L)
    }

    private fun invalidateManager() {
        ConsentManager.invalidate(context)
    }
}
