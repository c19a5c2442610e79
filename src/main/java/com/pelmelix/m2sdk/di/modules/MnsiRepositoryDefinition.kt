/*
 * Assembles an MNSIRepository from seven collaborators resolved from the calling Koin scope: the
 * NDT, no-signal, Wi-Fi and bad-signal repositories, the MNSI DAO, the MNSI ingestion API client
 * and the Android Context.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.MNSIIngestionApiClient
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MnsiRepositoryDefinition {
    /**
     * Each get<T>() names its type, so every collaborator must be registered under exactly that
     * type; one bound only as BaseRepository would not satisfy these lookups.
     */
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = MNSIRepository(
                get<NDTRepository>(),
                get<NoSignalMNSIRepository>(),
                get<WifiRepository>(),
                get<MNSIDao>(),
                get<MNSIIngestionApiClient>(),
                get<Context>(),
                get<BadSignalsRepository>(),
            )
            repo.setTesting(true)
            repo
        }
}
