package com.ixdatra.consent

import android.content.Context
import com.ixdatra.IxdatraLog
import com.ixdatra.Settings
import com.ixdatra.consent.api.ConsentApiHolder
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentRequest
import com.ixdatra.internal.extensions.getJson
import com.ixdatra.internal.extensions.getOrPutString
import com.ixdatra.internal.extensions.putJson
import com.ixdatra.utils.UuidGenerator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the user's consent (key "consent" of the SDK's preferences), tells the listeners when it
 * changes, and, when asked, sends it to the API under the asset key and this install's uid.
 */
object ConsentManager {
    private const val KEY_CONSENT = "consent"
    private const val KEY_UID = "uid"

    private val listeners = CopyOnWriteArrayList<(ConsentData) -> Unit>()

    @Volatile
    private var cached: ConsentData? = null

    fun get(context: Context): ConsentData? =
        cached ?: Settings.prefs(context).getJson<ConsentData>(KEY_CONSENT)?.also { cached = it }

    fun canCollectPersonalData(context: Context) = get(context)?.canCollectPersonalData(context) == true

    fun addListener(listener: (ConsentData) -> Unit) {
        listeners += listener
    }

    /** Stores [data]; the listeners hear of it when it differs from the stored one. */
    suspend fun set(context: Context, data: ConsentData, upload: Boolean) {
        val previous = get(context)
        Settings.prefs(context).edit().putJson(KEY_CONSENT, data).commit()
        cached = data
        if (!data.isEqual(previous)) listeners.forEach { it(data) }
        if (upload) upload(context, data)
    }

    /** Drops what is cached (the SFBX consents changed) and tells the listeners the stored consent again. */
    fun invalidate(context: Context) {
        cached = null
        get(context)?.let { data -> listeners.forEach { it(data) } }
    }

    private suspend fun upload(context: Context, data: ConsentData) {
        runCatching {
            val uid = Settings.prefs(context).getOrPutString(KEY_UID) { UuidGenerator.newUuid() }
            ConsentApiHolder.api.updateConsent(ConsentRequest(Settings.getAssetKey(context), data, uid))
        }.onFailure { IxdatraLog.v("Consent could not be sent", it) }
    }
}
