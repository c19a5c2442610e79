/*
 * Summarizes one voice call from start to end, holding mobile snapshots and optional location
 * snapshots for both ends, the call's handovers, and one share byte for each of 2G through 5G.
 */
package sdk.data.model.voice

import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot

data class VoiceCallSnapshot(
    val timestampStart: Long,
    val timestampEnd: Long,

    val duration: Int,
    val mobileSnapshotStart: MobileSnapshot,
    val mobileSnapshotEnd: MobileSnapshot,
    val locationSnapshotStart: LocationSnapshot?,
    val locationSnapshotEnd: LocationSnapshot?,

    val handovers: List<VoiceCallHandover>,

    val share2g: Byte,
    val share3g: Byte,
    val share4g: Byte,
    val share5g: Byte,
)
