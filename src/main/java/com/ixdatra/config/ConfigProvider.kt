package com.ixdatra.config

import com.ixdatra.config.models.ConfigModel

/** Holds the remote configuration last loaded by [ConfigLoader]; none before. */
class ConfigProvider private constructor() {
    @Volatile
    private var config: ConfigModel? = null

    fun currentConfig(): ConfigModel? = config

    internal fun update(config: ConfigModel?) {
        this.config = config
    }

    companion object {
        val instance = ConfigProvider()

        fun getConfig(): ConfigModel? = instance.currentConfig()
    }
}
