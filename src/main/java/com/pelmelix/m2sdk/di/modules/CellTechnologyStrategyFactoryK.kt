/*
 * Koin definition that builds a CellTechnologyStrategyK, resolving its single constructor argument
 * by type from the current scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CellTechnologyStrategyFactoryK: Scope.(ParametersHolder) -> CellTechnologyStrategyK = {
    CellTechnologyStrategyK(get())
}
