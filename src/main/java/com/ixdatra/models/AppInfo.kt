package com.ixdatra.models

import com.google.gson.annotations.SerializedName

/** The host app, as AppInfoFactory reads it. */
data class AppInfo(
    @SerializedName("packageName") val packageName: String,
    @SerializedName("state") val state: StateFlags,
    @SerializedName("foreground") val foreground: Boolean,
    @SerializedName("installer") val installer: String?,
    @SerializedName("grantedPermissions") val grantedPermissions: List<String>,
    @SerializedName("permissions") val permissions: Map<String, Boolean>,
    @SerializedName("installSource") val installSource: Int?,
    @SerializedName("versionCode") val versionCode: Long?,
    @SerializedName("versionName") val versionName: String?,
)
