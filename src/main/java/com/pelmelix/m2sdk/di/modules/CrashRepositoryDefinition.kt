/*
 * Wraps the scope's CrashDao in a CrashRepository and returns it under its concrete type rather
 * than BaseRepository, with no testing flag set.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.CrashRepository
import com.pelmelix.m2sdk.database.daos.CrashDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> CrashRepository =
        { _ ->
            CrashRepository(
                get<CrashDao>()
            )
        }
}
