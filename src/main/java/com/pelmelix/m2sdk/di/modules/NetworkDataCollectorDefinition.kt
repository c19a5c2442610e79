/*
 * Koin definition that creates a NetworkCollectionOrchestrator through its no-argument
 * constructor, with no injected dependencies and injection parameters ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NetworkDataCollectorDefinition: Scope.(ParametersHolder) -> NetworkCollectionOrchestrator = {
    NetworkCollectionOrchestrator()
}
