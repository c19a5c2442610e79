package com.brivolor.maallasia

/** Told by Ixdatra.initialize whether the SDK started (kind 0: from AdsInitializer.initialize). */
class InitCallback(val kind: Int, val owner: AdsInitializer) : (Boolean) -> Unit {
    override fun invoke(started: Boolean) {
        println("Ixdatra initialized: $started")
    }
}
