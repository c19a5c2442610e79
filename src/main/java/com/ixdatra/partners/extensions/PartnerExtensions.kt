package com.ixdatra.partners.extensions

import com.ixdatra.partners.PartnerAdapter

/** Fails the partner's start when its SDK reported that it could not start. */
internal fun PartnerAdapter.test(started: Boolean) = check(started) { "${getId()} SDK could not be started" }
