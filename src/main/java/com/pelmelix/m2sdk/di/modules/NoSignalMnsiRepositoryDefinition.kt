/*
 * Builds a NoSignalMNSIRepository on top of the NoSignalMNSIDao resolved from the calling scope,
 * sets its testing flag to true and returns it as BaseRepository.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoSignalMnsiRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = NoSignalMNSIRepository(
                get<NoSignalMNSIDao>()
            )
            repo.setTesting(true)
            repo
        }
}
