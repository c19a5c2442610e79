/*
 * Koin definition that assembles a NetworkCollector2 from eight dependencies resolved by type from
 * the current scope: the Android Context, repositories, cell info and location collectors, a Wi-Fi
 * usage tracker and a speed test manager.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.data_collection.WifiUsageTracker
import com.pelmelix.m2sdk.data_collection.location.LocationCollector2
import com.pelmelix.m2sdk.data_collection.network.NetworkCollector2
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so this order must match the NetworkCollector2 constructor; each get
 * throws if its type has no definition in a loaded module.
 */
internal val NetworkCollectorDefinition: Scope.(ParametersHolder) -> NetworkCollector2 = {
    NetworkCollector2(
        get<Context>(),
        get<MNSIRepository>(),
        get<NoSignalMNSIRepository>(),
        get<CellInfoCollector>(),
        get<LocationRepository>(),
        get<LocationCollector2>(),
        get<WifiUsageTracker>(),
        get<SpeedTestManager>(),
    )
}
