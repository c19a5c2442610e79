/*
 * Koin definition that produces a LocationCollectionOrchestrator through its no-argument
 * constructor; the ParametersHolder passed by Koin is not read.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationCollectionOrchestrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocationCollectorDefinition: Scope.(ParametersHolder) -> LocationCollectionOrchestrator = {
    LocationCollectionOrchestrator()
}
