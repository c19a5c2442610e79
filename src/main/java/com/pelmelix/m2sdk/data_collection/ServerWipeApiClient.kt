/*
 * Sends the server-side data wipe request and interprets the reply. The constructor builds the
 * AppComm Retrofit service once. postServerWipeRequest builds a request from the device's
 * transmission ids, the wipe identity and the app package name. It then updates the
 * needs-server-wipe flag in ConfigurationHolder according to the HTTP status code.
 */
package com.pelmelix.m2sdk.data_collection

import android.content.Context
import com.pelmelix.m2sdk.business.models.TransmissionIds
import com.pelmelix.m2sdk.configuration.ConfigurationHolder
import com.pelmelix.m2sdk.core.WipeIdentity
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.network.AppCommApi
import com.pelmelix.m2sdk.network.ConverterType
import com.pelmelix.m2sdk.network.EndpointType
import com.pelmelix.m2sdk.network.RetrofitFactory
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Objects

internal class ServerWipeApiClient(private val networkFactory: RetrofitFactory) {
    val appCommApi: AppCommApi

    init {
        val appCommApiRetrofit:
                Retrofit? = RetrofitFactory.createRetrofit(
                    EndpointType.APPCOMM, ConverterType.JSON
                )
        appCommApi = RetrofitFactory.createService(appCommApiRetrofit, AppCommApi::class.java)
    }

    suspend fun postServerWipeRequest(transmissionIds: TransmissionIds, wipeLogger: M2SDKLogger, context: Context) {
        // Returns early only when the device id is -3 and m2uuid is null together. A null m2uuid
        // alone makes requireNonNull throw inside the try, which is logged and leaves response
        // null.
        if (transmissionIds.deviceId == -3 && transmissionIds.m2uuid == null) {
            wipeLogger.i("DataWipeOrchestrator", "Server wipe failed: deviceInfo null")
            return
        }
        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_request")
        val wipeId: WipeIdentity = ConfigurationHolder.getInstance().getWipeIdentity()
        var response: Response<ServerWipeResponse>? = null
        // Any exception from building the request or from the network call is caught and logged,
        // leaving response null, so no flag is changed.
        try {
            val dataWipeRequest = wipePostObject(
                transmissionIds.deviceId,
                Objects.requireNonNull(transmissionIds.m2uuid),
                wipeId.companyId,
                wipeId.apiKey,
                Objects.requireNonNull(context.packageName))
            response = appCommApi.requestDataWipe(dataWipeRequest)
        } catch (th: Throwable) {
            wipeLogger.i("DataWipeOrchestrator", "Server wipe failed:" + th)
        }
        if (response != null) {
            // A 202 counts as success only if the returned operation targets this device and
            // company; for example, deviceId 42 needs target "42". A missing operation or a
            // mismatch leaves the flag set.
            if (response.code() == 202) {
                if (response.body()?.operation != null) {
                    if (response.body()!!.operation!!.target == transmissionIds.deviceId.toString()
                        && response.body()!!.operation!!.companyId == wipeId.companyId
                    ) {
                        ConfigurationHolder.getInstance().setNeedsServerWipe(false)
                        wipeLogger.i("DataWipeOrchestrator", "Server wipe success 202")
                        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_202")
                    } else {
                        FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_202_no_match")
                    }
                }
            }
            // A 400 also clears the needs-server-wipe flag, the same as a matching 202, while a
            // 500 only logs and leaves the flag as it was; other codes do nothing.
            if (response.code() == 400) {
                ConfigurationHolder.getInstance().setNeedsServerWipe(false)
                wipeLogger.i("DataWipeOrchestrator", "Server wipe failed: 400")
                FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_400")
            }
            if (response.code() == 500) {
                FirebaseAnalyticsEvents.getInstance()?.pushEvent("tag_rtbf", "rtbf_server_500")
                wipeLogger.i("DataWipeOrchestrator", "Server wipe failed: 500")
            }
        }
    }
}
