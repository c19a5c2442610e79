/*
 * Koin definition lambda that builds a CellTechnologyStrategyG from the Context resolved out of
 * the calling scope, ready for a module to register.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyG
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context must already be defined in the Koin graph, otherwise the get call fails when this lambda
 * runs.
 */
internal val CellTechnologyStrategyGFactory: Scope.(ParametersHolder) -> CellTechnologyStrategyG = {
    CellTechnologyStrategyG(get<Context>())
}
