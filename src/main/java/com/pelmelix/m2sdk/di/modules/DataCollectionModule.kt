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

/**
 * Every binding here is a Koin single: one instance per container, built when first requested.
 * Collectors and strategies are therefore shared by all consumers.
 */
internal val dataCollectionModule = module {

    // The type argument is the key other definitions request. The definition objects only supply
    // construction.
    single<NetworkCollectionOrchestrator>(definition = NetworkDataCollectorDefinition.instance)
    single<LocationCollectionOrchestrator>(definition = LocationCollectorDefinition.instance)
    single<WifiScanner>(definition = WifiScannerDefinition.instance)
    single<CollectorFactory>(definition = DataCollectionFactoryDefinition.instance)

    single<NetworkCollector2>(definition = NetworkCollectorDefinition.instance)
    single<LocationCollector2> { LocationCollector2() }

    single<NetworkCollector> { LocationDataCollector(get()) }
    // The five arguments are resolved by the constructor's parameter types, so their order here
    // does not matter. A new constructor parameter needs a registered binding of its type.
    single<WifiCollectionManager> {
        WifiCollectionManager(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Takes no dependencies. The one instance is shared by everything requesting
    // DataCollectionSource.
    single<DataCollectionSource> { DataCollectionSource() }

    single<WifiUsageTracker>(definition = DataCollectorFactory.instance)

    // Technology Strategies
    single<CellTechnologyStrategyF>(definition = CellTechnologyStrategyFFactory.instance)
    single<CellTechnologyStrategyG>(definition = CellTechnologyStrategyGFactory.instance)
    single<CellTechnologyStrategyH>(definition = CellTechnologyStrategyHFactory.instance)
    single<CellTechnologyStrategyI>(definition = CellTechnologyStrategyIFactory.instance)
    single<CellTechnologyStrategyJ>(definition = CellTechnologyStrategyFactoryJ.instance)
    single<CellTechnologyStrategyK>(definition = CellTechnologyStrategyFactoryK.instance)
    single<CellTechnologyStrategyL>(definition = CellTechnologyStrategyFactoryL.instance)
    single<CellTechnologyStrategyM>(definition = CellTechnologyStrategyFactoryM.instance)
    single<CellTechnologyStrategyO>(definition = CellTechnologyStrategyFactoryO.instance)

    // Cell Info Collector
    single<CellInfoCollector>(definition = CellTechnologyStrategiesDefinition.instance)
}
