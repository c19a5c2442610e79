/*
 * Models one voice-call measurement on top of SampleBase, filling in the same header properties as
 * the other samples and carrying a single VoiceCallSnapshot.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.time.TrueTime
import sdk.data.model.voice.VoiceCallSnapshot

/**
 * This is a plain class, so unlike SpeedTestSample it gets no generated equals, copy or component
 * functions.
 */
class VoiceCallSample(
    override val type: MeasurementType = MeasurementType.VOICE_CALL,
    override val modelVersion: Int = 20260223,
    override val sdkVersion: Int = 20260311,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    val voiceCallSnapshot: VoiceCallSnapshot,
) : SampleBase()
