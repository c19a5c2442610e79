/*
 * Koin definition that builds a CellTechnologyStrategyO, resolving its single constructor argument
 * by type from the current scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyO
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CellTechnologyStrategyFactoryO: Scope.(ParametersHolder) -> CellTechnologyStrategyO = {
    CellTechnologyStrategyO(get())
}
