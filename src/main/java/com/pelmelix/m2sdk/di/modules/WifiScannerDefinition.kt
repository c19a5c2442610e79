/*
 * Koin definition that builds a WifiScanner around a WifiCollectionManager resolved from the
 * current scope, failing if no such definition is registered.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiCollectionManager
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WifiScannerDefinition: Scope.(ParametersHolder) -> WifiScanner = {
    WifiScanner(get<WifiCollectionManager>())
}
