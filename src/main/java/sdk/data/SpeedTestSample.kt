/*
 * Models one speed-test measurement as an immutable record on top of SampleBase, filling in the
 * shared header properties and adding the test result along with its network and location context.
 * Connectivity, Wi-Fi and mobile data each come as a start and an end snapshot, so readers can
 * compare conditions before and after the run. Each nullable field may simply be absent.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * As a data class it gets generated equals, copy and toString over every constructor property, and
 * type defaults to SPEED_TEST.
 */
data class SpeedTestSample(
    override val type: MeasurementType = MeasurementType.SPEED_TEST,
    override val modelVersion: Int = 20260223,
    override val sdkVersion: Int = 20260311,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    val systemInfo: SystemInfo,
    val speedTest: SpeedTestResult,
    val ispNetworkInfo: NetworkInfo?,
    val connectivityTypeStart: ConnectivityType?,
    val connectivityTypeEnd: ConnectivityType?,
    val wiFiSnapshotStart: WiFiSnapshot?,
    val wiFiSnapshotEnd: WiFiSnapshot?,
    val mobileSnapshotStart: MobileSnapshot?,
    val mobileSnapshotEnd: MobileSnapshot?,
    val locationSnapshot: LocationSnapshot?,
    val origin: TestOrigin
) : SampleBase()
