package com.quabebex.client

/** Which location a measurement is taken with: a fresh fix, or the last known one. */
enum class TgSdkLocationTrigger {
    CURRENT_LOCATION,
    LAST_KNOWN_LOCATION,
}
