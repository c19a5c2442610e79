/*
 * Koin definition lambda that builds an IngestionApiClientA from the RetrofitFactory resolved out
 * of the calling scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientA
import com.pelmelix.m2sdk.network.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RetrofitFactory must be registered in the same Koin graph, or this lambda fails when invoked.
 */
internal val IngestionApiClientAFactory: Scope.(ParametersHolder) -> IngestionApiClientA = {
    IngestionApiClientA(get<RetrofitFactory>())
}
