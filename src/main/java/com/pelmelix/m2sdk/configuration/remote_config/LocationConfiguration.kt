/*
 * Location settings: only providers_order has no default, and the four private fields get no
 * public getters.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class LocationConfiguration(
    private val request_location_updates: Int = 3,
    private val location_alarm_update: Int = 5,
    val providers_order: List<LocationProviderType>,
    val barometric_enabled: Boolean = true,
    private val accuracy_required: Int = 50,
    private val time_required: Int = 3
)
