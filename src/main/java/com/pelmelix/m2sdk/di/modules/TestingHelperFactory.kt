/*
 * Returns a new TestingHelper; TestingModule binds it as a factory, so every lookup gets a fresh
 * instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.business.TestingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TestingHelperFactory {
    operator fun invoke(scope: Scope, params: ParametersHolder): TestingHelper {
        return TestingHelper()
    }
}
