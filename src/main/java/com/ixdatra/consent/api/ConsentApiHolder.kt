/*
 * Builds ConsentApi through ApiServiceFactory on first access to api, then reuses that instance.
 */
package com.ixdatra.consent.api

import com.ixdatra.api.ApiServiceFactory

internal object ConsentApiHolder {
    private val apiLazy = lazy { createApi() }

    private fun createApi() = ApiServiceFactory.create(ConsentApi::class)

    internal val api get() = apiLazy.value
}
