/*
 * Creates a fresh CrashCollector with no dependencies and ignores any parameters passed to the
 * definition.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.logger.CrashCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashCollectorDefinition {
    val instance: Scope.(ParametersHolder) -> CrashCollector =
        { _ ->
            CrashCollector()
        }
}
