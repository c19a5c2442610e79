/*
 * Koin definition lambda whose product is a WifiUsageTracker, not a generic collector, built from
 * the scope's DataCollectionSource.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.DataCollectionSource
import com.pelmelix.m2sdk.data_collection.WifiUsageTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DataCollectorFactory: Scope.(ParametersHolder) -> WifiUsageTracker = {
    WifiUsageTracker(get<DataCollectionSource>())
}
