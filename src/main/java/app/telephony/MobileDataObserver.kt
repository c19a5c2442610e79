package app.telephony

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import sdk.data.model.mobile.SimCard
import sdk.network.repository.collectors.mobile.MobileCollector

class MobileDataObserver(
    private val context: Context,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        // A missing setting reads as 0, so mobile data counts as enabled only when the stored
        // value is exactly 1.
        val enabled = Settings.Global.getInt(context.contentResolver, "mobile_data", 0) == 1

        MobileCollector.simCard = MobileCollector.simCard.copy(isMobileDataOn = enabled)
    }
}
