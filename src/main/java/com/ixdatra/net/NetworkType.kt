/*
 * Transport kinds a NetworkMonitor reports. @SerializedName gives Gson lowercase names, and @Keep
 * stops code shrinking from renaming the constants.
 */
package com.ixdatra.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal enum class NetworkType {
  @SerializedName("bluetooth")
  BLUETOOTH,

  @SerializedName("cellular")
  CELLULAR,

  @SerializedName("ethernet")
  ETHERNET,

  @SerializedName("wifi")
  WIFI
}
