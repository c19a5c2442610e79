/*
 * Declares the metadata shared by every measurement sample.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.time.TrueTime

/**
 * Being sealed, subclasses must sit in this package and module, so `when` checks over samples can
 * be exhaustive.
 */
sealed class SampleBase {
	abstract val type: MeasurementType
	abstract val modelVersion: Int
	abstract val sdkVersion: Int
	abstract val time: TrueTime
	abstract val instanceId: String
	abstract val standbyBucket: StandbyBucket
	abstract val grantedPermissions: List<String>
	abstract val appPackageName: String?
	abstract val panelId: String?
}
