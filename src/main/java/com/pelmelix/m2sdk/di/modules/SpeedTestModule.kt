/*
 * Koin module that wires the speed-test stack: a ThroughputConfigUtil singleton built from the
 * repositories, the NDT API client, the location collector and Context, and a SpeedTestManager
 * singleton that receives that same instance.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.data_collection.location.LocationCollector2
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import org.koin.dsl.module

internal val SpeedTestModule = module {

    single {
        // The fully qualified name selects the class from the legacy package; all five
        // dependencies must be defined elsewhere in the graph.
        com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil(
            get<NDTRepository>(),
            get<MNSIRepository>(),
            get<SpeedTestNDTApiClient>(),
            get<LocationCollector2>(),
            get<Context>()
        )
    }

    // Koin resolves dependencies at get time, so the ThroughputConfigUtil definition being above
    // this one is not required for resolution.
    single {
        SpeedTestManager(
            get<Context>(),
            get<com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil>()
        )
    }
}
