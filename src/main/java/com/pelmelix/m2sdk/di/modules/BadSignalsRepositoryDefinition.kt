/*
 * Builds a BadSignalsRepository around the BadSignalsDao resolved from the calling Koin scope,
 * sets its testing flag and returns it typed as BaseRepository.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadSignalsRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = BadSignalsRepository(
                get<BadSignalsDao>()
            )
            repo.setTesting(true)
            repo
        }
}
