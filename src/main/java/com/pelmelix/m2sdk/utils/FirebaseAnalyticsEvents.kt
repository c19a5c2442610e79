/*
 * Turns SDK diagnostics into named analytics events and errors and hands them to SDKState, but
 * only when the SDK configuration's sdkAnalyticEvent flag is true. That flag is read once, in the
 * companion's init block, from M2InternalConfiguration.instance, which is created on the spot if
 * absent, so later configuration changes are not seen. Callers get the shared object through
 * getInstance and call pushEvent with a tag and one of the companion's event-name constants.
 * pushEventForAll, logConfiguration and logPermissions are built on pushEvent and emit several
 * events per call.
 */
package com.pelmelix.m2sdk.utils

import android.content.Context
import android.os.Bundle
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.permissions.PermissionChecker

/**
 * Holds no instance fields; every method depends on the flag held in the companion, so all
 * instances behave alike.
 */
open class FirebaseAnalyticsEvents {

    /**
     * Forwards the throwable only when the flag is true; a null flag, as when no configuration was
     * loaded, is treated like false and the error is dropped.
     */
    fun pushError(throwable: Throwable) {
        sdkAnalyticEvent?.let {
            if (it) {
                SDKState.getInstance().pushError(throwable)
            }
        }
    }

    // Logs the crowd-source sharing and transmission settings
    internal fun logConfiguration() {
        if (M2InternalConfiguration.instance == null) {
            M2InternalConfiguration.instance = M2InternalConfiguration()
        }
        // The not-null assertion relies on the lines above having just filled instance if it was
        // null.
        val config = M2InternalConfiguration.instance!!

        // The total is pushed on every call ahead of the two state events. For example, two calls
        // with sharing on and transmission off yield 2 totals, 2 sharing_enabled and 2
        // transmission_disabled.
        pushEvent("tag_transmit", CONFIGURATION_TOTAL)
        pushEvent(
            "tag_transmit",
            if (config.isCrowdSourceSharingOn()) CONFIGURATION_SHARING_ENABLED
            else CONFIGURATION_SHARING_DISABLED
        )

        pushEvent(
            "tag_transmit",
            if (config.isTransmitting()) CONFIGURATION_TRANSMISSION_ENABLED
            else CONFIGURATION_TRANSMISSION_DISABLED
        )
    }

    // Permissions: both accepted, only location, only read phone state, or none
    internal fun logPermissions(context: Context) {
        // Both permissions are read once up front, and the four-way branch below uses that one
        // pair of values.
        val hasLocation = PermissionChecker.hasLocationPermission(context)
        val hasPhoneState = PermissionChecker.hasReadPhoneStatePermission(context)

        // Counts calls; exactly one of the four outcome events below is pushed per call, so they
        // add up to this total.
        pushEvent("tag_transmit", PERMISSIONS_TOTAL)

        // The combined case must be tested first; otherwise a user holding both permissions would
        // fall into the location-only branch.
        if (hasLocation && hasPhoneState) {
            pushEvent(
                "tag_transmit",
                PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED
            )
        } else if (hasLocation) {
            pushEvent(
                "tag_transmit",
                PERMISSIONS_LOCATION_ONLY_ACCEPTED
            )
        } else if (hasPhoneState) {
            pushEvent(
                "tag_transmit",
                PERMISSIONS_READ_PHONE_ONLY_ACCEPTED
            )
        } else {
            pushEvent(
                "tag_transmit",
                PERMISSIONS_LOCATION_READ_PHONE_DENIED
            )
        }
    }

    /**
     * Sends one event name four times, once per collection prefix, all under the same tag. For
     * event "x" the names are "ndt_x", "mnsi_x", "no_signal_x" and "wifi_x"; the location_ prefix
     * is not among them.
     */
    fun pushEventForAll(tag: String, event: String) {
        // Adding the prefix for the different collections
        pushEvent(tag, FIREBASE_TAG_NDT + event)
        pushEvent(tag, FIREBASE_TAG_MNSI + event)
        pushEvent(tag, FIREBASE_TAG_NO_SIGNAL + event)
        pushEvent(tag, FIREBASE_TAG_WIFI + event)
    }

    /**
     * The Bundle carries only the tag, under "fb_tag_key"; the event name travels separately as
     * the first element of the Pair.
     */
    fun pushEvent(tag: String, event: String) {
        val bundle = Bundle()
        bundle.putString("fb_tag_key", tag)

        // Comparing with true handles the nullable flag: null and false both skip the push, though
        // the Bundle above has already been built.
        if (sdkAnalyticEvent == true) {
            SDKState.getInstance().pushLogEvent(Pair(event, bundle))
        }
    }


    companion object {
        /**
         * getInstance fills this lazily; it is internal and mutable, so other code in the module
         * can replace or clear it.
         */
        @JvmField internal var _instance: FirebaseAnalyticsEvents? = null

        // Events are only pushed when enabled in the SDK configuration
        private val sdkAnalyticEvent: Boolean?

        fun getInstance(): FirebaseAnalyticsEvents? {
            // Creates the object on the first call; later calls return that same object unless
            // _instance is reassigned.
            if (_instance == null) {
                _instance = FirebaseAnalyticsEvents()
            }
            return _instance
        }

        /**
         * Prefixes joined onto event names by pushEventForAll and by constants below, e.g.
         * LOCATION_COLLECTION_RUNNING is "location_collection_running".
         */
        const val FIREBASE_TAG_LOCATION = "location_"
        const val FIREBASE_TAG_MNSI = "mnsi_"
        const val FIREBASE_TAG_NDT = "ndt_"
        const val FIREBASE_TAG_NO_SIGNAL = "no_signal_"
        const val FIREBASE_TAG_WIFI = "wifi_"

        const val LOCATION_COLLECTION_RUNNING = FIREBASE_TAG_LOCATION + "collection_running"
        const val NETWORK_COLLECTION_RUNNING = "network_collection_running"
        const val WIFI_COLLECTION_RUNNING = FIREBASE_TAG_WIFI + "collection_running"
        const val POLICY_UPDATE_FAILED_30 = "policy_update_failed_30"

        // Upnp
        const val UPNP_SCAN_ERROR_SEARCH_REQUEST = "upnp_scan_error_search_request"
        const val UPNP_SCAN_ERROR_BUILDING_JSON = "upnp_scan_error_building_json"
        const val UPNP_SCAN_ERROR_PARSING_XML = "upnp_scan_error_parsing_xml"
        const val UPNP_SCAN_NETWORK_ERROR = "upnp_scan_network_error"
        /**
         * Derived from UPNP_SCAN_NETWORK_ERROR, giving "upnp_scan_network_error_opening_xml".
         */
        const val UPNP_SCAN_NETWORK_ERROR_OPENING_XML =
            UPNP_SCAN_NETWORK_ERROR + "_opening_xml"
        const val UPNP_SCAN_NO_DEVICES_FOUND = "upnp_scan_no_devices_found"
        const val UPNP_SCAN_RECORD_SAVED = "upnp_scan_record_saved"
        const val UPNP_SCAN_NO_DEVICES_SAVED_JSON = "upnp_scan_no_devices_to_saved"
        const val UPNP_SCAN_START = "upnp_scan_start"
        const val UPNP_SCAN_STOP = "upnp_scan_stop"
        const val DB_DELETE_START = "_de_delete_start"
        const val DB_DELETE_ERROR = "_de_delete_error"
        const val DB_DELETE_NOTHING_TO_DELETE = "_de_delete_nothing_to_delete"
        const val DB_DELETE_END = "_de_delete_end"
        const val DB_DELETE_TOTAL = "_de_delete_total"

        const val SCAN_RESULT_SSID_NOT_MATCHED = "scan_result_ssid_not_matched"

        const val CONFIGURATION_TOTAL = "configuration_total"
        const val CONFIGURATION_SHARING_ENABLED = "configuration_sharing_enabled"
        const val CONFIGURATION_SHARING_DISABLED = "configuration_sharing_disabled"
        const val CONFIGURATION_TRANSMISSION_DISABLED = "configuration_transmission_disabled"
        const val CONFIGURATION_TRANSMISSION_ENABLED = "configuration_transmission_enabled"
        const val PERMISSIONS_TOTAL = "permissions_total"
        const val PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED = "permissions_location_read_phone_accepted"
        const val PERMISSIONS_LOCATION_ONLY_ACCEPTED = "permissions_location_only_accepted"
        const val PERMISSIONS_READ_PHONE_ONLY_ACCEPTED = "permissions_read_phone_only_accepted"
        const val PERMISSIONS_LOCATION_READ_PHONE_DENIED = "permissions_location_read_phone_denied"

        const val TRANSMIT_BUILD = "transmit_build"
        const val TRANSMIT_BUILD_MARKED = "transmit_build_marked"
        const val TRANSMIT_BUILD_PACKETS_BUILT = "transmit_build_packets_built"
        const val TRANSMIT_BUILD_ERROR = "transmit_build_error"
        const val TRANSMIT_BUILD_HAS_RECORDS = "transmit_build_has_records"
        const val TRANSMIT_TOO_OLD = "transmit_files_too_old"
        const val TRANSMIT_ENTRY_UNDER_100 = "transmit_entry_under_100"
        const val TRANSMIT_ENTRY_OVER_100 = "transmit_entry_over_100"
        const val TRANSMIT_ENTRY_OVER_400 = "transmit_entry_over_400"
        const val TRANSMIT_ENTRY_OVER_300 = "transmit_entry_over_300"
        const val TRANSMIT_ENTRY_OVER_200 = "transmit_entry_over_200"
        const val TRANSMIT_ENTRY_OVER_500 = "transmit_entry_over_500"
        const val TRANSMIT_ENTRY_OVER_600 = "transmit_entry_over_600"
        const val TRANSMIT_FILES_NOT_EMPTY = "transmit_files_not_empty"
        const val TRANSMIT_FILES_NOT_DELETED = "transmit_files_not_deleted"

        const val TRANSMIT_SUBMIT = "transmit_submit"
        /**
         * String templates over const vals remain compile-time constants;
         * TRANSMIT_SUBMIT_ERROR_NO_HOST nests two of them, giving "transmit_submit_error_no_host".
         */
        const val TRANSMIT_SUBMIT_FILES_DELETED = "${TRANSMIT_SUBMIT}_files_deleted"
        const val TRANSMIT_SUBMIT_ERROR = "${TRANSMIT_SUBMIT}_error"
        const val TRANSMIT_SUBMIT_SUCCESS = "${TRANSMIT_SUBMIT}_success"
        const val TRANSMIT_SUBMIT_ERROR_NO_HOST = "${TRANSMIT_SUBMIT_ERROR}_no_host"
        const val TRANSMIT_SUBMIT_NOT_SUCCESS = "${TRANSMIT_SUBMIT}_not_success"
        const val TRANSMIT_SUBMIT_FILE = "${TRANSMIT_SUBMIT}_file"
        const val TRANSMIT_SUBMIT_TRY_DELETE_FILES = "${TRANSMIT_SUBMIT}_try_delete_files"
        const val TRANSMIT_SUBMIT_ERROR_TIMEOUT = "${TRANSMIT_SUBMIT_ERROR}_timeout"
        const val TRANSMIT_SUBMIT_DUPLICATE = "${TRANSMIT_SUBMIT}_duplicate"

        const val SCAN_RESULT_SSID_CHECK = "scan_result_ssid_check"
        const val NDT_SERVER_LIST_EMPTY = "ndt_server_list_empty"
        const val NDT_TEST_FAILED_USER = "ndt_test_failed_user"
        const val NDT_TEST_FAILED_AUTO_LATENCY = "ndt_test_failed_auto_latency"
        const val NDT_TEST_FAILED_AUTO_FULL = "ndt_test_failed_auto_full"
        const val NDT_TEST_SERVER_NULL = "ndt_test_server_null"
        const val NDT_TEST_USER_SAVED = "ndt_test_user_saved"
        const val NDT_TEST_USER_NOT_SAVED = "ndt_test_user_not_saved"
        const val NDT_TEST_AUTO_LATENCY_SAVED = "ndt_test_auto_latency_saved"
        const val NDT_TEST_AUTO_LATENCY_NOT_SAVED = "ndt_test_auto_latency_not_saved"
        const val NDT_TEST_AUTO_FULL_SAVED = "ndt_test_auto_full_saved"
        const val NDT_TEST_AUTO_FULL_NOT_SAVED = "ndt_test_auto_full_not_saved"
        const val NDT_PACKETLOSS_NULL = "ndt_packetloss_null"
        const val NDT_TEST_CONNECTION_TYPE_ERROR = "ndt_test_connection_type_error"
        const val NDT_TEST_CONFIG_UPDATE_FAILED_30 = "ndt_test_config_update_failed_30"

        const val NDT_TEST_TOTAL_FAILED = "ndt_test_total_failed"
        const val NDT_TEST_TOTAL_SAVED = "ndt_test_total_saved"
        const val NDT_TEST_TOTAL_NOT_SAVED = "ndt_test_total_not_saved"

        // RTBF
        const val RTBF_SERVER_REQUEST = "rtbf_server_request"
        const val RTBF_SERVER_REQUEST_NO_NEED = "${RTBF_SERVER_REQUEST}_no_need"
        const val RTBF_SERVER_202 = "rtbf_server_202"
        const val RTBF_SERVER_202_NO_MATCH = "rtbf_server_202_no_match"
        const val RTBF_SERVER_400 = "rtbf_server_400"
        const val RTBF_SERVER_500 = "rtbf_server_500"
        const val RTBF_LOCAL_WIPE = "rtbf_local_wipe"
        const val RTBF_LOCAL_WIPE_ERROR = "${RTBF_LOCAL_WIPE}_error"
        const val RTBF_EXECUTED = "rtbf_executed"

        /**
         * Runs once, when the companion is initialized, and fixes sdkAnalyticEvent for as long as
         * the class stays loaded. If the configuration object exists but its configuration is
         * null, the safe call leaves the flag null and every push is skipped.
         */
        init {
            if (M2InternalConfiguration.instance == null) {
                M2InternalConfiguration.instance = M2InternalConfiguration()
            }
            sdkAnalyticEvent = M2InternalConfiguration.instance!!.configuration?.sdkAnalyticEvent
        }
    }
}
