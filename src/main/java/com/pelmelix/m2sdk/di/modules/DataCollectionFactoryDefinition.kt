/*
 * Koin definition that creates a CollectorFactory with no dependencies, ignoring any injection
 * parameters passed in.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.factory.CollectorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DataCollectionFactoryDefinition: Scope.(ParametersHolder) -> CollectorFactory = {
    CollectorFactory()
}
