/*
 * Supplies Umlaut's consent configuration, passing this package's tcf and sfbx values to
 * AdapterConsent.
 */
package com.ixdatra.adapters.umlaut

import com.ixdatra.partners.models.AdapterConsent

internal object UmlautConsent : AdapterConsent(
    tcf = com.ixdatra.adapters.umlaut.tcf,
    sfbx = com.ixdatra.adapters.umlaut.sfbx,
)
