/*
 * Builds a LocationRepository from three scope-resolved dependencies, matched to constructor
 * parameters by type, then sets its testing flag before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = LocationRepository(get(), get(), get())
            repo.setTesting(true)
            repo
        }
}
