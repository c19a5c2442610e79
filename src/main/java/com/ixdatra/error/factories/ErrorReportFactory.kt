/*
 * Assembles an ErrorReport for a failing partner adapter from the asset key, the partner model,
 * app and device info, and the error's full stack trace as text.
 */
package com.ixdatra.error.factories

import android.content.Context
import com.ixdatra.Settings
import com.ixdatra.models.factories.AppInfoFactory
import com.ixdatra.models.factories.DeviceInfoFactory
import com.ixdatra.models.factories.PartnerModelFactory
import com.ixdatra.error.models.ErrorReport
import com.ixdatra.partners.PartnerAdapter

internal object ErrorReportFactory {

    suspend fun buildErrorReport(
        context: Context,
        adapter: PartnerAdapter,
        error: Throwable
    ): ErrorReport {
        val assetKey = Settings.getAssetKey(context)
        val partner = PartnerModelFactory.create(context, adapter)
        val appInfo = AppInfoFactory.create(context)
        val deviceInfo = DeviceInfoFactory.create()
        // stackTraceToString includes the message and the cause chain, so the whole trace ends up
        // in one string.
        val errorStack = error.stackTraceToString()

        return ErrorReport(partner, assetKey, appInfo, deviceInfo, errorStack, "2.1.0")
    }
}
