/*
 * Labels the network override from the parsed registration flags and the cell list. A null
 * registration gives "OVERRIDE_NETWORK_TYPE_NONE"; otherwise the first matching branch of the when
 * block decides.
 */
package com.quabebex.client.datacollectors

import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.NetworkRegistrationData

fun determineNetworkOverride(cellInfoData: List<CustomCellInfo>,
                             networkRegistrationInfo: NetworkRegistrationData?): String {
    if (networkRegistrationInfo == null) return "OVERRIDE_NETWORK_TYPE_NONE"

    val isEnDcAvailable = networkRegistrationInfo.dataSpecificInfo?.isEnDcAvailable ?: false
    val isUsingCA = networkRegistrationInfo.dataSpecificInfo?.isUsingCarrierAggregation ?: false

    val registeredWideBandLteCells = cellInfoData.filter {
        // A registered LTE cell counts as wide-band when its bandwidth is from 24,000,000 up to,
        // but not including, Int.MAX_VALUE.
        it.IsRegistered && it is CustomCellInfo.Lte && it.Details.bandwidth!! > 23999999 && it.Details.bandwidth!! < Int.MAX_VALUE
    }

    return when {
        // Order matters here: carrier aggregation wins only without EN-DC. With both flags true,
        // the wide-band check chooses between NR_ADVANCED and NR_NSA.
        isUsingCA && !isEnDcAvailable -> ("LTE_CA")
        isEnDcAvailable && registeredWideBandLteCells.isNotEmpty() -> ("NR_ADVANCED")
        isEnDcAvailable -> ("NR_NSA")
        else -> "NONE"
    }
}
