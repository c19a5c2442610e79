package com.ixdatra.adapters.quabebex

// The partner's IAB TCF vendor id and SFBX vendor id. The tree does not hold them, so none is set:
// its consent is then read from the user's choice itself (see AdapterConsent).
internal val tcf: Int? = null
internal val sfbx: String? = null
