/*
 * Koin provider that resolves SDKDatabase from the scope and returns its wifiConnectivityDao(),
 * typed as Any; parameters are unused.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WifiConnectivityDaoProvider {
    operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        val db = scope.get<SDKDatabase>()
        return db.wifiConnectivityDao()
    }
}
