/*
 * Koin module registering one MonitorStatsManager shared across the graph.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsManager
import org.koin.dsl.module

internal val MonitorStatsModule = module {
    // Koin creates this single lazily on its first request and reuses it afterwards.
    single<MonitorStatsManager> {
        // The untyped first get() resolves whatever type the constructor's first parameter
        // declares.
        MonitorStatsManager(
            get(),
            get<CounterDao>()
        )
    }
}
