/*
 * Holds a device's instance id, optional operator country and coordinates, standby bucket, granted
 * permissions and SDK version for a configuration request.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep
import sdk.data.enums.StandbyBucket

@Keep
data class ConfigurationRequestDto(
    val instanceId: String,
    val networkOperatorCountry: String?,
    val latitude: Double?,
    val longitude: Double?,
    val standbyBucket: StandbyBucket,
    val grantedPermissions: List<String>,
    val sdkVersion: Int
)
