package com.pelmelix.m2sdk.configuration.remote_config

/**
 * Settings read from the remote config.
 */
data class M2RemoteConfig(
    val ingestion: M2IngestionConfig?,
    val access: M2DataAccess?,
    val speed_test: SpeedTestConfiguration?,
    val location: LocationConfiguration?,
    val mnsi: MnsiConfiguration?,
    val config: M2GeneralConfig?,
    val wifiConfig: WifiConfiguration?
)
