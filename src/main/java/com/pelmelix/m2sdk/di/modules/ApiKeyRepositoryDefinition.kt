/*
 * Supplies a Koin definition that builds an ApiKeyRepository from one injected dependency and
 * turns its testing flag on before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.business.repositories.BaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiKeyRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = ApiKeyRepository(get())
            repo.setTesting(true)
            repo
        }
}
