package sdk.network.data.remote.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import sdk.network.data.remote.speedtest.SpeedTestBackgroundConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig

/**
 * The SDK's JSON (Gson). SpeedTestBackgroundConfig overrides every property of SpeedTestConfig,
 * so both classes hold a field of each name: that class is read and written through its own
 * fields only.
 */
object HiveJson {
    private val ownFieldsOnly: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == SpeedTestConfig::class.java
        override fun shouldSkipClass(clazz: Class<*>) = false
    }).create()

    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SpeedTestBackgroundConfig::class.java, ownFieldsOnly.getAdapter(SpeedTestBackgroundConfig::class.java))
        .create()
}
