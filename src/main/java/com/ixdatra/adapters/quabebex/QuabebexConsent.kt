package com.ixdatra.adapters.quabebex

import com.ixdatra.partners.models.AdapterConsent

/**
 * Both tcf and sfbx values are declared for Quabebex.
 */
internal object QuabebexConsent : AdapterConsent(
    tcf = com.ixdatra.adapters.quabebex.tcf,
    sfbx = com.ixdatra.adapters.quabebex.sfbx,
)
