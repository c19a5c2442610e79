/*
 * Koin definition lambda that builds a CellTechnologyStrategyF from the Context resolved out of
 * the calling scope, ready for a module to register.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyF
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution of Context happens on each invocation, so the module using this lambda decides
 * whether the result is shared or recreated.
 */
internal val CellTechnologyStrategyFFactory: Scope.(ParametersHolder) -> CellTechnologyStrategyF = {
    CellTechnologyStrategyF(get<Context>())
}
