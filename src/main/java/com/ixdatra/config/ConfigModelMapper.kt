package com.ixdatra.config

import com.ixdatra.config.models.ConfigModel

/** Reads from a [ConfigModel] the values the loader works with. */
internal object ConfigModelMapper {
    /** The configuration's max cache age in seconds; null when it gives none or a negative one. */
    @JvmStatic
    fun maxCacheAgeSeconds(config: ConfigModel): Long? = config.maxCacheAge?.takeIf { it >= 0 }
}
