/*
 * Creates a SetupService without consulting the scope; TestingModule registers it as a single
 * instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.SetupService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetupFactory {
    operator fun invoke(scope: Scope, params: ParametersHolder): SetupService {
        return SetupService()
    }
}
