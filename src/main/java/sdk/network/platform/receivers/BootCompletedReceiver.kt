package sdk.network.platform.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.collect.CollectionService

/** After a reboot, schedules the heartbeat again (unless the SDK was stopped). */
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            CollectionService.scheduleHeartbeat(context.applicationContext ?: context)
        }
    }
}
