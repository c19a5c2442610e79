package com.quabebex.client.models

import kotlinx.serialization.Serializable

/** One measurement as posted to the backend: where, when, which cells, and the network override. */
@Serializable
data class SensorData(
    val installationId: String,
    val timestamp: Long,
    val trigger: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val cellInfo: List<CustomCellInfo>,
    val networkRegistrationInfo: NetworkRegistrationData?,
    val networkOverride: String?,
)

/** The data-domain NetworkRegistrationInfo of the service state. */
@Serializable
data class NetworkRegistrationData(
    val domain: String,
    val transportType: String,
    val accessNetworkTechnology: String,
    val availableServices: List<String>,
    val dataSpecificInfo: DataSpecificRegistrationInfo?,
    val nrState: String,
)

/** The DataSpecificRegistrationInfo block of a NetworkRegistrationInfo (EN-DC, NR, carrier aggregation). */
@Serializable
data class DataSpecificRegistrationInfo(
    val maxDataCalls: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val lteVopsSupport: Int,
    val emcBearerSupport: Int,
    val isUsingCarrierAggregation: Boolean,
)

@Serializable
data class LteDetails(val ci: Int?, val pci: Int?, val tac: Int?, val earfcn: Int?, val bandwidth: Int?, val rsrp: Int?, val rsrq: Int?)

@Serializable
data class NrDetails(val nci: Long?, val pci: Int?, val tac: Int?, val nrarfcn: Int?, val ssRsrp: Int?, val ssRsrq: Int?, val ssSinr: Int?)

@Serializable
data class GsmDetails(val cid: Int?, val lac: Int?, val arfcn: Int?, val dbm: Int?)

@Serializable
data class WcdmaDetails(val cid: Int?, val lac: Int?, val psc: Int?, val uarfcn: Int?, val dbm: Int?)
