/*
 * Handles Wi-Fi scan broadcasts. When the intent reports fresh results, it passes the manager's
 * own wifiManager to the manager's handleScanResults. Otherwise it only logs a failure.
 */
package com.pelmelix.m2sdk.data_collection.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class ScanReceiver(val manager: WifiCollectionManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing EXTRA_RESULTS_UPDATED defaults to false, so it is handled like a failed or
        // stale scan and results are not read.
        if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            val logger = M2SDKLogger.getLogger("WIFI")
            logger.d(
                "SCANRESULT_LISTENER",
                "BROADCASTRECEIVER LISTENER timestamp=" + System.currentTimeMillis() + " "
            )
            manager.handleScanResults(manager.wifiManager)
        } else {
            val logger = M2SDKLogger.getLogger("WIFI")
            logger.d("SCANRESULT_LISTENER", "Broadcast Scan failed")
        }
    }
}
