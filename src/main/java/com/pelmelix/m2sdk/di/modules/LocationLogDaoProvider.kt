/*
 * Resolves SDKDatabase from the Koin scope and returns its locationLogDao(), typed as Any so the
 * caller's definition fixes the type.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider object for LocationLogDao dependency injection
 */
object LocationLogDaoProvider {
    operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        val db = scope.get<SDKDatabase>()
        return db.locationLogDao()
    }
}
