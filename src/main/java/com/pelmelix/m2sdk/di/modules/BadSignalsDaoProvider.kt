/*
 * Koin provider that resolves SDKDatabase from the scope and returns its badSignalsDao(), typed as
 * Any; parameters are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadSignalsDaoProvider {
    operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get<SDKDatabase>().badSignalsDao()
    }
}
