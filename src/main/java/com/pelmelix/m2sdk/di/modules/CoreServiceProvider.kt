/*
 * Assembles the AppRepositories bundle for Koin by resolving seven repositories from the given
 * scope; the supplied parameters are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.AppRepositories
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreServiceProvider {
    operator fun invoke(scope: Scope, params: ParametersHolder): AppRepositories {
        // Every repository must already be defined in a module loaded into the same Koin
        // application, or scope.get throws and the whole bundle fails. CoreModule binds this as a
        // single, so these references stay fixed for that instance's life.
        return AppRepositories(
            locationRepository = scope.get<LocationRepository>(),
            mobileSignalRepository = scope.get<MNSIRepository>(),
            noNetworkSignalRepository = scope.get<NoSignalMNSIRepository>(),
            wifiRepository = scope.get<WifiRepository>(),
            ndtRepository = scope.get<NDTRepository>(),
            badSignalsRepository = scope.get<BadSignalsRepository>(),
            deviceRepository = scope.get<DeviceRepository>()
        )
    }
}
