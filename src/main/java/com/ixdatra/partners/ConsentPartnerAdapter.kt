package com.ixdatra.partners

import android.content.Context
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.partners.models.AdapterConsent

/** A partner that may run only with the user's consent, as its [consentConfig] reads it. */
abstract class ConsentPartnerAdapter(id: String, name: String, version: String) :
    PartnerAdapter(id, name, version) {
    abstract val consentConfig: AdapterConsent

    override fun isAllowed(context: Context, consent: ConsentData?) =
        consent != null && consentConfig.allows(context, consent)
}
