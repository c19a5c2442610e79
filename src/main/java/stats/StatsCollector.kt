/*
 * Turns one measurement outcome into a TestExecutionRecord stamped with the TrueTime timestamp,
 * serialises it with the shared HiveJson Gson and stores it as a stats row under that timestamp;
 * the collaborators are mutable singleton fields that start null and are set from outside.
 */
package stats

import app.registration.IdentityManager
import app.standby.StandbyBucketHelper
import crowd.database.DatabaseHelper
import sdk.network.data.remote.network.HiveJson
import sdk.data.enums.MeasurementType
import sdk.data.model.stats.TestExecutionRecord
import sdk.data.model.stats.TestExecutionResult
import sdk.data.model.time.TrueTime
import sdk.permissions.PermissionReader
import sdk.systeminfo.SystemInfoProvider

/** Records the outcome of each test run (ran, skipped and why, failed) in the stats table. */
object StatsCollector {
    var database: DatabaseHelper? = null
    var identityManager: IdentityManager? = null
    var standbyHelper: StandbyBucketHelper? = null
    var permissionReader: PermissionReader? = null
    var systemInfoProvider: SystemInfoProvider? = null

    fun record(type: MeasurementType, time: TrueTime, result: TestExecutionResult) {
        val record = TestExecutionRecord(time.timestamp, type, result)
        // While database is still null, ?. skips the insert and the record is dropped without
        // error.
        database?.insertStats(time.timestamp, HiveJson.gson.toJson(record))
    }
}
