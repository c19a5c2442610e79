/*
 * Registers Koin factory definitions for the SDK's API clients, so every injection of one of these
 * client types builds a new instance rather than reusing a shared one.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientA
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientB
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientC
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientE
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLoggerApiClient
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import org.koin.dsl.module

internal object ApiClientsModule {
    val instance = module {
        // The typed factory<T> form binds each definition value to the declared type T, so
        // consumers must ask for exactly that type.
        factory<MonitorStatsLoggerApiClient>(definition = MonitorStatsLoggerApiClientFactory)
        factory<IngestionApiClientA>(definition = IngestionApiClientAFactory)
        factory<IngestionApiClientB>(definition = IngestionApiClientBFactory)
        factory<IngestionApiClientC>(definition = IngestionApiClientCFactory)
        factory<IngestionApiClientE>(definition = IngestionApiClientEFactory)
        // The single constructor argument is resolved by type when the client is created, so a
        // matching definition must be in a loaded module or creation fails.
        factory { SpeedTestNDTApiClient(get()) }
    }
}
