package app.standby

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import sdk.data.enums.StandbyBucket

/**
 * Set only by the first init call; reading either property before init throws.
 */
object StandbyBucketHelper {

    lateinit var appContext: Context
    lateinit var usageStatsManager: UsageStatsManager

    fun init(context: Context) {
        if (!::appContext.isInitialized) {
            appContext = context
            usageStatsManager = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        }
    }

    @JvmStatic
    fun getStandbyBucket(): StandbyBucket {
        // appStandbyBucket exists from API 28, so older releases always report UNKNOWN.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Bucket values with no case here fall through to UNKNOWN.
            when (usageStatsManager.appStandbyBucket) {
                UsageStatsManager.STANDBY_BUCKET_ACTIVE -> StandbyBucket.ACTIVE
                // exempted bucket, a system-only constant
                5 -> StandbyBucket.EXEMPTED
                UsageStatsManager.STANDBY_BUCKET_FREQUENT -> StandbyBucket.FREQUENT
                // never bucket, a system-only constant
                50 -> StandbyBucket.NEVER
                UsageStatsManager.STANDBY_BUCKET_RARE -> StandbyBucket.RARE
                UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> StandbyBucket.RESTRICTED
                UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> StandbyBucket.WORKING_SET
                else -> StandbyBucket.UNKNOWN
            }
        } else StandbyBucket.UNKNOWN
    }
}
