package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * Coverage samples represents a complete state of
 * the device with various measurements taken at a
 * certain time: a locationSnapshot and optionally a
 * mobileSnapshot and a wiFiSnapshot.
 * **/

data class CoverageSample(
    override val type: MeasurementType = MeasurementType.COVERAGE,
    override val modelVersion: Int = 20260223,
    override val sdkVersion: Int = 20260311,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket = StandbyBucket.UNKNOWN,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",

    val locationSnapshot: LocationSnapshot,
    val mobileSnapshot: MobileSnapshot? = null,
    val wiFiSnapshot: WiFiSnapshot? = null,
) : SampleBase()
