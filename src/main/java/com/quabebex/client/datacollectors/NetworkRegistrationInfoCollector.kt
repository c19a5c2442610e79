/*
 * Extracts data-registration details by parsing the text form of each NetworkRegistrationInfo
 * rather than reading typed getters for the data-specific part. collectNetworkRegistrationInfo
 * walks the service state's registration list and cuts out the data-specific block with
 * getStringBetweenStrings. It then splits that block into key/value pairs with
 * parseDataSpecificString and builds the result from the first entry that yields any pairs. It
 * returns null when READ_PHONE_STATE is missing, when there is no service state or list, or when
 * no entry parses.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.NetworkRegistrationInfo
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.quabebex.client.models.DataSpecificRegistrationInfo
import com.quabebex.client.models.NetworkRegistrationData

public fun collectNetworkRegistrationInfo(context: Context): NetworkRegistrationData? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        return null
    }

    val serviceState = telephonyManager.serviceState ?: return null
    val registrationInfoList = serviceState.networkRegistrationInfoList ?: return null

    for (regInfo: NetworkRegistrationInfo in registrationInfoList) {
        val regInfoStr = regInfo.toString()

        // Two marker spellings are tried because the block's text layout differs between them. The
        // first one found wins.
        var dataSpecificString = getStringBetweenStrings(
            regInfoStr,
            "DataSpecificRegistrationInfo { ",
            "}"
        )
        if (dataSpecificString == null) {
            dataSpecificString = getStringBetweenStrings(
                regInfoStr,
                "DataSpecificRegistrationInfo :{ ",
                "}"
            )
        }

        // "nrState=CONNECTED mCellIdentity" gives "CONNECTED", and a missing field gives
        // "UNKNOWN".
        val nrState = getStringBetweenStrings(regInfoStr, "nrState=", " ") ?: "UNKNOWN"

        if (dataSpecificString == null) continue

        try {
            val dataSpecificParams = parseDataSpecificString(dataSpecificString)
            // An entry whose block holds no key=value pairs is skipped, so a later entry can still
            // be returned.
            if (dataSpecificParams.isEmpty()) continue

            // Missing or unparsable keys fall back to 0 or false. toBoolean gives true only for
            // the text "true", in any case.
            return NetworkRegistrationData(
                domain = regInfo.domain.toString(),
                transportType = regInfo.transportType.toString(),
                accessNetworkTechnology = regInfo.accessNetworkTechnology.toString(),
                availableServices = regInfo.availableServices.map { it.toString() },
                dataSpecificInfo = DataSpecificRegistrationInfo(
                    maxDataCalls = dataSpecificParams["maxDataCalls"]?.toIntOrNull() ?: 0,
                    isDcNrRestricted = dataSpecificParams["isDcNrRestricted"]?.toBoolean()
                        ?: false,
                    isNrAvailable = dataSpecificParams["isNrAvailable"]?.toBoolean()
                        ?: false,
                    isEnDcAvailable = dataSpecificParams["isEnDcAvailable"]
                        ?.toBoolean() ?: false,
                    lteVopsSupport = dataSpecificParams["lteVopsSupport"]?.toIntOrNull() ?: 0,
                    emcBearerSupport = dataSpecificParams["emcBearerSupport"]?.toIntOrNull() ?: 0,
                    isUsingCarrierAggregation = dataSpecificParams["isUsingCarrierAggregation"]
                        ?.toBoolean() ?: false,
                ),
                nrState = nrState
            )
        } catch (e: java.lang.Exception) {
            // An exception while building the result drops only this entry, and the loop moves on.
            e.message
        }
    }

    return null
}

private fun getStringBetweenStrings(
    fullString: String,
    startMarker: String,
    endMarker: String
): String? {
    val startIndex = fullString.indexOf(startMarker)

    // When startMarker is absent, startIndex is -1, so stringsStart becomes startMarker.length -
    // 1, which the check below detects.
    val stringsStart = startIndex + startMarker.length

    // A space end marker is searched as a char and other markers as substrings, both starting just
    // after the start marker.
    val endIndex = if (endMarker == " ") {
        fullString.indexOf(' ', stringsStart)
    } else {
        fullString.indexOf(endMarker, stringsStart)
    }

    // If either marker is not found, return null.
    if (stringsStart < startMarker.length || endIndex == -1) {
        return null
    }

    return fullString.substring(stringsStart, endIndex).trim()
}

private fun parseDataSpecificString(dataString: String): Map<String, String> {
    // Joins spaced pairs and keeps only tokens with exactly one '='. For example, "maxDataCalls =
    // 16 isNrAvailable = true" becomes {maxDataCalls=16, isNrAvailable=true}. A duplicate key
    // keeps its last value.
    return dataString
        .replace(" = ", "=")
        .split(" ")
        .map { it.split("=") }
        .filter { it.size == 2 }
        .associate { it[0] to it[1] }
}
