/*
 * Builds a DeviceRepository from two dependencies resolved by constructor type, enables its
 * testing flag and returns it as BaseRepository.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.BaseRepository
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> BaseRepository =
        { _ ->
            val repo = DeviceRepository(get(), get())
            repo.setTesting(true)
            repo
        }
}
