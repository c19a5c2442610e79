/*
 * Carries screen pixel size and density; equality and copy come from the data class.
 */
package sdk.data.model.systemInfo

data class ScreenInfo(
    val widthPx: Int,
    val heightPx: Int,
    val densityDpi: Int,
    val scaledDensity: Float,
)
