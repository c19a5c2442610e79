/*
 * Bundles one multi-latency test result with the device, connectivity, location and ISP context
 * captured alongside it, as one concrete kind of SampleBase.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * Only the test result and metadata are required; type, both version numbers and panelId have
 * defaults, and each snapshot may be null when not captured.
 */
data class MultiLatencyTestSample(
	override val type: MeasurementType = MeasurementType.MULTI_LATENCY_TEST,
	override val modelVersion: Int = 20_260_223,
	override val sdkVersion: Int = 20_260_311,
	override val time: TrueTime,
	override val instanceId: String,
	override val standbyBucket: StandbyBucket,
	override val grantedPermissions: List<String>,
	override val appPackageName: String?,
	override val panelId: String? = "timber",

	val mobileSnapshot: MobileSnapshot?,
	val wifiSnapshot: WiFiSnapshot?,
	val connectivityType: ConnectivityType?,
	val locationSnapshot: LocationSnapshot?,

	val multiLatencyTest: MultiLatencyTestResult,
	val ispNetworkInfo: NetworkInfo?,
) : SampleBase()
