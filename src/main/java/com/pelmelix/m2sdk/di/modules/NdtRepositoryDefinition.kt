/*
 * Creates an NDTRepository over the NDTDao obtained from the scope, switches on its testing flag
 * and returns it typed as BaseRepository.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.database.daos.NDTDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NdtRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = NDTRepository(
                get<NDTDao>(),
            )
            repo.setTesting(true)
            repo
        }
}
