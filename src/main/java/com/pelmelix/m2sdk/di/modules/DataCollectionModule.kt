/*
 * Declares the Koin module that wires the data collection layer: network, location and Wi-Fi
 * collectors and orchestrators, a collector factory, a usage tracker, nine cell technology
 * strategies and the cell info collector. Every entry is a single, so Koin builds each instance on
 * the first request for its type and hands that same object to later requests. Several entries
 * pass construction to definition objects kept elsewhere. The rest are built inline with get()
 * calls, which Koin resolves by the constructor parameter types.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.DataCollectionSource
import com.pelmelix.m2sdk.data_collection.WifiUsageTracker
import com.pelmelix.m2sdk.data_collection.factory.CollectorFactory
import com.pelmelix.m2sdk.data_collection.location.LocationCollectionOrchestrator
import com.pelmelix.m2sdk.data_collection.location.LocationCollector2
import com.pelmelix.m2sdk.data_collection.location.LocationDataCollector
import com.pelmelix.m2sdk.data_collection.network.NetworkCollectionOrchestrator
import com.pelmelix.m2sdk.data_collection.network.NetworkCollector
import com.pelmelix.m2sdk.data_collection.network.NetworkCollector2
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
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionManager
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner
import org.koin.dsl.module

internal val dataCollectionModule = module {

    // The binding type is the explicit type argument, so consumers must ask for
    // NetworkCollectionOrchestrator and not for the definition's concrete class.
    single<NetworkCollectionOrchestrator>(definition = NetworkDataCollectorDefinition)
    single<LocationCollectionOrchestrator>(definition = LocationCollectorDefinition)
    single<WifiScanner>(definition = WifiScannerDefinition)
    single<CollectorFactory>(definition = DataCollectionFactoryDefinition)

    single<NetworkCollector2>(definition = NetworkCollectorDefinition)
    // Built inline with no dependencies, so it resolves nothing from the container.
    single<LocationCollector2> { LocationCollector2() }

    single<NetworkCollector> { LocationDataCollector(get()) }
    // The five get() calls resolve in constructor-parameter order, each by its parameter's type;
    // if any of those types has no registration, creating the manager fails on its first
    // resolution.
    single<WifiCollectionManager> {
        WifiCollectionManager(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<DataCollectionSource> { DataCollectionSource() }

    single<WifiUsageTracker>(definition = DataCollectorFactory)

    // Technology Strategies
    single<CellTechnologyStrategyF>(definition = CellTechnologyStrategyFFactory)
    // Declaration order does not control creation: each strategy is built only when something
    // first resolves its type.
    single<CellTechnologyStrategyG>(definition = CellTechnologyStrategyGFactory)
    single<CellTechnologyStrategyH>(definition = CellTechnologyStrategyHFactory)
    single<CellTechnologyStrategyI>(definition = CellTechnologyStrategyIFactory)
    single<CellTechnologyStrategyJ>(definition = CellTechnologyStrategyFactoryJ)
    single<CellTechnologyStrategyK>(definition = CellTechnologyStrategyFactoryK)
    single<CellTechnologyStrategyL>(definition = CellTechnologyStrategyFactoryL)
    single<CellTechnologyStrategyM>(definition = CellTechnologyStrategyFactoryM)
    single<CellTechnologyStrategyO>(definition = CellTechnologyStrategyFactoryO)

    // Cell Info Collector
    single<CellInfoCollector>(definition = CellTechnologyStrategiesDefinition)
}
