package com.ixdatra.partners.models

import android.content.Context
import com.ixdatra.consent.iab.extensions.IabConsentChecker
import com.ixdatra.consent.iab.extensions.toTcfString
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.sfbx.SfbxConsent

/**
 * How a partner's consent is read: its vendor in the SFBX consents when that SDK is present, its
 * IAB TCF vendor id when the consent carries a TCF string, else the consent itself.
 */
open class AdapterConsent(val tcf: Int? = null, val sfbx: String? = null) {
    fun allows(context: Context, consent: ConsentData): Boolean {
        if (sfbx != null && SfbxConsent.isSdkPresent()) {
            SfbxConsent.getVendorConsent(context, sfbx)?.let { return it }
        }
        val tcfString = consent.toTcfString()
        if (tcf != null && tcfString != null) {
            return IabConsentChecker.hasVendorConsent(tcfString, tcf)
        }
        return consent.canCollectPersonalData(context)
    }
}
