package com.ixdatra.error.models

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.AppInfo
import com.ixdatra.models.DeviceInfo
import com.ixdatra.models.PartnerModel

/** An error of a partner SDK, as ErrorReportFactory builds it and ErrorRecorder sends it to the API. */
data class ErrorReport(
    @SerializedName("partner") val partner: PartnerModel,
    @SerializedName("asset") val asset: String,
    @SerializedName("app") val app: AppInfo,
    @SerializedName("device") val device: DeviceInfo,
    @SerializedName("stackTrace") val stackTrace: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
)
