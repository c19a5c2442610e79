/*
 * Records one handover during a voice call, pairing the mobile snapshot from before it with the
 * one at it, plus an optional location.
 */
package sdk.data.model.voice

import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot

data class VoiceCallHandover(
    val callState: Int,
    val deltaSeconds: Int,

    val mobileSnapshotBeforeHandover: MobileSnapshot,
    val mobileSnapshotAtHandover: MobileSnapshot,

    val locationSnapshot: LocationSnapshot?,
    val voiceCallNetworkType: Int,
)
