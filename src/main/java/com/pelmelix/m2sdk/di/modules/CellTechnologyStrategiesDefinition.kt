/*
 * Builds a CellInfoCollector from nine cell technology strategies resolved from the Koin scope, as
 * a definition lambda to be passed to a registration call. Each strategy is looked up by its
 * concrete type, so every one of the nine needs its own definition in a loaded module, or building
 * the collector fails.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyF
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyG
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyH
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyI
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyJ
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyK
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyL
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyM
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.CellTechnologyStrategyO
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The list is passed in the order written, so strategies reach CellInfoCollector in this order;
 * adding a strategy means adding both a get call here and a definition for its type. The
 * ParametersHolder argument is never read, so any injection parameters are ignored.
 */
internal val CellTechnologyStrategiesDefinition: Scope.(ParametersHolder) -> CellInfoCollector = {
    val strategies = listOf(
        get<CellTechnologyStrategyF>(),
        get<CellTechnologyStrategyG>(),
        get<CellTechnologyStrategyH>(),
        get<CellTechnologyStrategyI>(),
        get<CellTechnologyStrategyJ>(),
        get<CellTechnologyStrategyK>(),
        get<CellTechnologyStrategyL>(),
        get<CellTechnologyStrategyM>(),
        get<CellTechnologyStrategyO>(),
    )
    CellInfoCollector(strategies)
}
