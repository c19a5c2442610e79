/*
 * Koin definition that builds a CellTechnologyStrategyL, resolving its single constructor argument
 * by type from the current scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyL
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CellTechnologyStrategyFactoryL: Scope.(ParametersHolder) -> CellTechnologyStrategyL = {
    CellTechnologyStrategyL(get())
}
