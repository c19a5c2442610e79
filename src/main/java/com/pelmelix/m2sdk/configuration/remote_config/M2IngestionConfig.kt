/*
 * Ingestion settings whose four private intervals default to values such as 12 * 60 = 720 and have
 * no public getters.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2IngestionConfig(
    private val collection_transmission_alarm_interval: Int = 1 * 60,
    private val collection_transmission_success_wifi_interval: Int = 3 * 60,
    private val collection_transmission_success_mobile_interval: Int = 12 * 60,
    private val monitoring_transmission_alarm_interval: Int = 24 * 60,
    val records_too_old_in_millis: Long? // No default
)
