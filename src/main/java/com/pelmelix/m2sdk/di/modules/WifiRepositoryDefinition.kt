/*
 * Wraps the scope's WifiDao in a WifiRepository, turns its testing flag on and returns it typed as
 * BaseRepository, ignoring the definition parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WifiRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = WifiRepository(
                get<WifiDao>(),
            )
            repo.setTesting(true)
            repo
        }
}
