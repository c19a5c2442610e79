/*
 * Builds and stores one coverage sample per location update. The seven collaborators are assigned
 * from outside before updates start. onLocationUpdated reads identity, standby bucket, permissions
 * and the mobile and Wi-Fi state at that moment, then inserts the sample as a COVERAGE
 * measurement.
 */
package coverage

import app.location.LocationCallback2
import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import crowd.database.DatabaseHelper
import sdk.data.CoverageSample
import sdk.data.enums.MeasurementType
import sdk.data.model.location.LocationSnapshot
import sdk.network.repository.collectors.mobile.MobileCollector
import sdk.network.repository.collectors.wifi.WiFiCollector
import sdk.permissions.PermissionReader
import sdk.systeminfo.SystemInfoProvider

/**
 * Stores a coverage sample (the location with the mobile and Wi-Fi state at that moment) for each
 * location update the location collector delivers.
 */
object CoverageRecorder : LocationCallback2 {
    /**
     * All seven must be assigned before the first onLocationUpdated call. Reading one that is
     * still unset throws UninitializedPropertyAccessException.
     */
    lateinit var mobileCollector: MobileCollector
    lateinit var wifiCollector: WiFiCollector
    lateinit var identityManager: IdentityManager
    lateinit var databaseHelper: DatabaseHelper
    lateinit var standbyBucketHelper: StandbyBucketHelper
    lateinit var permissionReader: PermissionReader
    lateinit var systemInfoProvider: SystemInfoProvider

    override suspend fun onLocationUpdated(snapshot: LocationSnapshot) {
        // Failures in the identity, standby bucket and permission calls propagate, and then no
        // sample is stored. Failures in the package name, mobile or Wi-Fi calls only leave that
        // field null.
        val sample = CoverageSample(
            time = snapshot.time,
            instanceId = identityManager.getInstanceId(),
            standbyBucket = standbyBucketHelper.getStandbyBucket(),
            grantedPermissions = permissionReader.getGrantedPermissions(),
            appPackageName = runCatching { systemInfoProvider.getGeneralInfo().appPackageName }.getOrNull(),
            locationSnapshot = snapshot,
            mobileSnapshot = runCatching { mobileCollector.getMobileSnapshot() }.getOrNull(),
            wiFiSnapshot = runCatching { wifiCollector.getWiFiSnapshot() }.getOrNull(),
        )
        databaseHelper.insertMeasurement(MeasurementType.COVERAGE, sample)
    }
}
