/*
 * A function object that, when invoked, fetches a NetworkCollectionOrchestrator from the Koin
 * scope tied to the given owner.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import org.koin.core.component.KoinComponent

class NetworkServiceLazy(private val koinOwner: KoinComponent) : () -> Any? {
    override fun invoke(): Any? {
        return KoinLocator.scopeOf(koinOwner).a<NetworkCollectionOrchestrator>(null, NetworkCollectionOrchestrator::class, null)
    }
}
