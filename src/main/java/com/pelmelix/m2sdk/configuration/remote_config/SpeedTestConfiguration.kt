/*
 * Represents the speed-test limits as a value object in which only the two nullable override flags
 * vary between instances. Every other limit is a fixed literal that appears only in the hash and
 * the text form. Equality compares just the two flags. hashCode mixes the same constants into
 * every instance, so equal objects still hash equally.
 */
package com.pelmelix.m2sdk.configuration.remote_config

class SpeedTestConfiguration(
    val overrideMaxData: Boolean?,
    val overrideMaxTests: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedTestConfiguration) return false
        // Two nulls count as equal, but null and false do not.
        return overrideMaxData == other.overrideMaxData && overrideMaxTests == other.overrideMaxTests
    }

    override fun hashCode(): Int {
        // Fixed limits in declaration order, followed by beast_mode_enabled and the two overrides
        var result = 2.hashCode()
        // The constants and their order are identical for every instance, so they shift every hash
        // by the same amount without breaking consistency with equals.
        for (value in intArrayOf(7, 45, 0, 0, 0, 50, 50, 350, 512, 250, 350, 512, 1024)) {
            result = result * 31 + value.hashCode()
        }
        result = result * 31 + false.hashCode()
        // A null flag adds 0, so null and false give different hashes here as well.
        result = result * 31 + (overrideMaxData?.hashCode() ?: 0)
        result = result * 31 + (overrideMaxTests?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The limits are literals matching the sequence hashed above, and a null flag prints as
        // "null".
        return "SpeedTestConfiguration(max_auto_test_per_day=2, max_auto_test_per_week=7" +
            ", max_auto_test_per_month=45, max_auto_test_per_day_5G=0" +
            ", max_auto_test_per_week_5G=0, max_auto_test_per_month_5G=0" +
            ", max_data_consumed_per_test=50, max_data_consumed_per_day=50" +
            ", max_data_consumed_per_week=350, max_data_consumed_per_month=512" +
            ", max_data_consumed_per_test_5G=250, max_data_consumed_per_day_5G=350" +
            ", max_data_consumed_per_week_5G=512, max_data_consumed_per_month_5G=1024" +
            ", beast_mode_enabled=false, override_max_data=" + overrideMaxData +
            ", override_max_tests=" + overrideMaxTests + ")"
    }
}
