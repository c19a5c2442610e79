package com.ixdatra.consent.iab.extensions

import com.ixdatra.consent.iab.models.TcfString
import com.ixdatra.consent.models.ConsentData

/** Reads consent from a TCF string: purpose 1 (store and access information) and vendor consents. */
object IabConsentChecker {
    private const val PURPOSE_STORAGE = 1

    fun hasConsent(tcf: TcfString) = tcf.value?.purposesConsent?.contains(PURPOSE_STORAGE) == true

    fun hasVendorConsent(tcf: TcfString, vendorId: Int) =
        hasConsent(tcf) && tcf.value?.vendorConsent?.contains(vendorId) == true
}

fun ConsentData.toTcfString(): TcfString? = iabString?.takeIf { it.isNotBlank() }?.let { TcfString(it) }
