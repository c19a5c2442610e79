/*
 * Declares the Koin bindings for the SDK's repositories and chooses for each type whether
 * consumers share one instance or get a fresh one.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val RepositoryModule = module {
    // singleOf keeps one instance for the container's lifetime, so every injector sees the same
    // location, device and MNSI repositories.
    singleOf(::LocationRepository)
    singleOf(::DeviceRepository)
    // factoryOf builds a new instance on every lookup, so nothing from an earlier lookup is
    // reused.
    factoryOf(::ApiKeyRepository)
    factoryOf(::NDTRepository)
    singleOf(::MNSIRepository)
    factoryOf(::BadSignalsRepository)
    factoryOf(::NoSignalMNSIRepository)
    factoryOf(::WifiRepository)
}
