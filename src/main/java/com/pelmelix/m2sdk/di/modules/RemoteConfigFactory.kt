/*
 * Creates a new RemoteConfig3 with no dependencies; CoreModule binds it as a single, so it is
 * shared.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfig3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigFactory {
    operator fun invoke(scope: Scope, params: ParametersHolder): RemoteConfig3 {
        return RemoteConfig3()
    }
}
