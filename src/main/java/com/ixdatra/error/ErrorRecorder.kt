/*
 * Sends error reports to the API only while the current config enables error reporting.
 * recordError checks that flag, then builds and sends the report, and returns whether the response
 * succeeded. reportError passes it a builder that uses ErrorReportFactory.
 */
package com.ixdatra.error

import android.content.Context
import com.ixdatra.IxdatraLog
import com.ixdatra.api.ApiClient
import com.ixdatra.config.ConfigProvider
import com.ixdatra.config.models.ConfigModel
import com.ixdatra.error.factories.ErrorReportFactory
import com.ixdatra.error.models.ErrorConfig
import com.ixdatra.error.models.ErrorReport
import com.ixdatra.partners.PartnerAdapter

internal object ErrorRecorder {

    private val isErrorReportingEnabled: Boolean
        get() {
            val config = loadErrorConfig()
            // A null config counts as disabled.
            return config?.enabled == true
        }

    private fun loadErrorConfig(): ErrorConfig? {
        val instance = ConfigProvider.instance
        val config: ConfigModel? = instance.currentConfig()
        return config?.getErrorConfig()
    }

    suspend fun recordError(builder: suspend () -> ErrorReport): Boolean {
        if (!isErrorReportingEnabled) return false

        return try {
            val service = ApiClient.service()
            // Building inside the try, after the check, skips this work when reporting is disabled
            // and turns the builder's exceptions into a logged false.
            val report = builder.invoke()
            val response = service.sendReport(report)
            return response.isSuccessful()
        } catch (err: Throwable) {
            IxdatraLog.v("Could not record error", err)
            return false
        }
    }

    suspend fun reportError(
        context: Context,
        adapter: PartnerAdapter,
        error: Throwable
    ) = recordError {
        ErrorReportFactory.buildErrorReport(context, adapter, error)
    }
}
