/*
 * Describes the device build and the host app. The device and OS fields are required, while
 * securityPatch, appPackageName, appVersionCode and locationEnabled may be null. The data class
 * supplies equality and copy, and toString is replaced with a multi-line form.
 */
package sdk.data.model.systemInfo

data class GeneralInfo(
    val manufacturer: String,
    val model: String,
    val brand: String,
    val product: String,
    val device: String,
    val hardware: String,
    val androidVersion: String,
    val sdkInt: Int,
    val securityPatch: String?,
    val buildId: String,
    val appPackageName: String?,
    val appVersionCode: Long?,
    val locationEnabled: LocationProvider?
) {
    /**
     * String fields are wrapped in single quotes, so a null appPackageName prints as 'null', while
     * securityPatch, the numbers and the enum print without quotes.
     */
    override fun toString(): String {
        return "GeneralInfo(\n" +
                "manufacturer='$manufacturer'\n" +
                "model='$model'\n" +
                "brand='$brand'\n" +
                "product='$product'\n" +
                "device='$device'\n" +
                "hardware='$hardware'\n" +
                "androidVersion='$androidVersion'\n" +
                "sdkInt=$sdkInt\n" +
                "securityPatch=$securityPatch\n" +
                "buildId='$buildId'\n" +
                "appPackageName='$appPackageName'\n" +
                "appVersionCode=$appVersionCode\n" +
                "locationEnabled=$locationEnabled" +
                ")"
    }
}
