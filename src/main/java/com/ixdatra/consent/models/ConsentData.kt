/*
 * Holds one consent decision with its date, optional IAB string and source under Gson field names.
 * A TCF string derived from the record, when there is one, decides whether personal data may be
 * collected, ahead of the plain granted flag.
 */
package com.ixdatra.consent.models

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.iab.extensions.IabConsentChecker
import com.ixdatra.consent.iab.extensions.toTcfString
import com.ixdatra.consent.iab.models.TcfString
import java.util.Date

@Keep
data class ConsentData(
    @SerializedName("date") val date: Date = Date(),
    @get:JvmName("isGranted")
    @SerializedName("granted") val granted: Boolean,
    @SerializedName("iabString") val iabString: String? = null,
    @SerializedName("source") val source: ConsentSource? = null
) {
    fun canCollectPersonalData(context: Context): Boolean {
        // If toTcfString() yields null, the result falls back to the granted flag.
        val tcfString: TcfString? = toTcfString()

        if (tcfString != null) {
            return IabConsentChecker.hasConsent(tcfString)
        }

        return granted
    }

    /**
     * Check if ConsentData is equal, ignoring the date
     */
    internal fun isEqual(other: ConsentData?): Boolean {
        if (other == null) return false
        // date is left out, so two records with the same choice made at different times compare
        // equal, unlike the data-class equals.
        return (granted == other.granted &&
                iabString == other.iabString &&
                source == other.source)
    }
}
