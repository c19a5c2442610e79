/*
 * Runs one network measurement on request. The trigger ordinal picks which LocationCollector call
 * supplies the location. That call's success lambda builds SensorData from the location, the
 * visible cells, the network registration and the override derived from both, then serializes and
 * posts it. Failures before the post are routed to onError: collector failures, wrong location
 * values and exceptions while building or serializing.
 */
package com.quabebex.client

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellIdentityNr
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import com.quabebex.client.datacollectors.LocationCollector
import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.GsmDetails
import com.quabebex.client.models.LteDetails
import com.quabebex.client.models.NrDetails
import com.quabebex.client.models.SensorData
import com.quabebex.client.models.WcdmaDetails
import com.quabebex.client.utils.InstallationIdManager
import com.quabebex.client.utils.getNetworkOverrideInfoIfPossible
import com.quabebex.client.utils.getNetworkRegistrationInfoIfPossible
import com.quabebex.client.utils.postSensorData
import com.quabebex.client.utils.serializeSensorData

/**
 * One measurement: takes the location the trigger names, reads the cells and the network
 * registration, works out the network override and posts it all as SensorData. Exactly one of
 * the callbacks runs: onSuccess with the server's reply, or onError.
 */
class TgSdkMeasurementManager(private val context: Context) {

    fun executeMeasurement(triggerOrdinal: Int, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        // An ordinal outside the enum, such as -1 or 2, falls back to CURRENT_LOCATION instead of
        // failing.
        val trigger = TgSdkLocationTrigger.entries.getOrElse(triggerOrdinal) { TgSdkLocationTrigger.CURRENT_LOCATION }
        val collector = LocationCollector(context)
        val onLocation: (Any?) -> Unit = { location ->
            try {
                // A null or non-Location value makes this cast throw, and the catch below sends
                // that exception to onError.
                val data = buildSensorData(location as Location, trigger)
                // The callbacks pass straight to postSensorData, and anything it throws
                // synchronously is caught below.
                postSensorData(serializeSensorData(data), onSuccess, onError)
            } catch (e: Exception) {
                onError(e)
            }
        }
        // A failure that is not an Exception is wrapped in one using its toString, so a null error
        // gives the message "null".
        val onFailure: (Any?) -> Unit = { error ->
            onError(error as? Exception ?: Exception(error.toString()))
        }
        when (trigger) {
            TgSdkLocationTrigger.CURRENT_LOCATION -> collector.getCurrentLocation(onLocation, onFailure)
            TgSdkLocationTrigger.LAST_KNOWN_LOCATION -> collector.getLastKnownLocation(onLocation, onFailure)
        }
    }

    /**
     * The cells and registration are read once and the same values feed both their own fields and
     * the override, so all three describe the same moment.
     */
    private fun buildSensorData(location: Location, trigger: TgSdkLocationTrigger): SensorData {
        val cells = collectCells()
        val registration = getNetworkRegistrationInfoIfPossible(context)
        // The timestamp is taken when the data is built, not from the location fix.
        return SensorData(
            installationId = InstallationIdManager(context).getInstallationId(),
            timestamp = System.currentTimeMillis(),
            trigger = trigger.name,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = if (location.hasAccuracy()) location.accuracy else null,
            cellInfo = cells,
            networkRegistrationInfo = registration,
            networkOverride = getNetworkOverrideInfoIfPossible(context, cells, registration),
        )
    }

    /** The cells the device sees; empty without ACCESS_FINE_LOCATION. */
    @SuppressLint("MissingPermission")
    private fun collectCells(): List<CustomCellInfo> {
        // Without the permission the measurement still posts, just with an empty cellInfo list.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null list or an exception from allCellInfo, for example a SecurityException, both give
        // an empty list.
        val all = runCatching { tm.allCellInfo }.getOrNull().orEmpty()
        // mapNotNull drops every cell type other than LTE, NR, GSM and WCDMA through the else
        // branch.
        return all.mapNotNull { cell ->
            val status = cell.cellConnectionStatus
            when (cell) {
                is CellInfoLte -> cell.cellIdentity.let { id ->
                    CustomCellInfo.Lte(cell.isRegistered, status, LteDetails(
                        v(id.ci), v(id.pci), v(id.tac), v(id.earfcn), v(id.bandwidth),
                        v(cell.cellSignalStrength.rsrp), v(cell.cellSignalStrength.rsrq)))
                }
                is CellInfoNr -> (cell.cellIdentity as CellIdentityNr).let { id ->
                    val ss = cell.cellSignalStrength as CellSignalStrengthNr
                    // nci is a Long, so v cannot be used here. Long.MAX_VALUE is treated as
                    // unavailable and becomes null, in the same way v handles ints.
                    CustomCellInfo.Nr(cell.isRegistered, status, NrDetails(
                        id.nci.takeIf { it != Long.MAX_VALUE }, v(id.pci), v(id.tac), v(id.nrarfcn),
                        v(ss.ssRsrp), v(ss.ssRsrq), v(ss.ssSinr)))
                }
                is CellInfoGsm -> cell.cellIdentity.let { id ->
                    CustomCellInfo.Gsm(cell.isRegistered, status, GsmDetails(v(id.cid), v(id.lac), v(id.arfcn), v(cell.cellSignalStrength.dbm)))
                }
                is CellInfoWcdma -> cell.cellIdentity.let { id ->
                    CustomCellInfo.Wcdma(cell.isRegistered, status, WcdmaDetails(v(id.cid), v(id.lac), v(id.psc), v(id.uarfcn), v(cell.cellSignalStrength.dbm)))
                }
                else -> null
            }
        }
    }

    /**
     * CellInfo.UNAVAILABLE (Integer.MAX_VALUE) becomes null, so the posted JSON shows no value
     * instead of the marker. For example, an rsrp of -95 stays -95.
     */
    private fun v(value: Int): Int? = value.takeIf { it != CellInfo.UNAVAILABLE }
}
