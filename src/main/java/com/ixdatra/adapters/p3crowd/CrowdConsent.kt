/*
 * Supplies P3Crowd's consent configuration, passing only this package's tcf value to
 * AdapterConsent.
 */
package com.ixdatra.adapters.p3crowd

import com.ixdatra.partners.models.AdapterConsent

internal object CrowdConsent : AdapterConsent(
    tcf = com.ixdatra.adapters.p3crowd.tcf,
)
