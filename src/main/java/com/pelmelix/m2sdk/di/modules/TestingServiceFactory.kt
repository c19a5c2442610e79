/*
 * Returns a new TestingService; TestingModule binds it as a factory, so every lookup gets a fresh
 * instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.business.TestingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TestingServiceFactory {
    operator fun invoke(scope: Scope, params: ParametersHolder): TestingService {
        return TestingService()
    }
}
