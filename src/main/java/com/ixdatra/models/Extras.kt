package com.ixdatra.models

import android.os.Bundle

/** A partner's options, read from the manifest's meta-data; absent or mistyped values read as null. */
class Extras(private val values: Bundle = Bundle()) {
    @Suppress("DEPRECATION")
    fun getBoolean(key: String): Boolean? = values.get(key) as? Boolean

    @Suppress("DEPRECATION")
    fun getString(key: String): String? = values.get(key) as? String

    /** Every extra by its key. */
    @Suppress("DEPRECATION")
    fun asMap(): Map<String, Any?> = values.keySet().associateWith { values.get(it) }
}
