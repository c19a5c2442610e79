package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.systemInfo.GeneralInfo
import sdk.data.model.time.TrueTime

/**
 * Registration sample carrying the device's general info.
 * */
data class DeviceRegistration(
    override val type: MeasurementType = MeasurementType.REGISTRATION,
    override val modelVersion: Int = 20260223,
    override val sdkVersion : Int = 20260311,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    val generalInfo: GeneralInfo
) : SampleBase()
