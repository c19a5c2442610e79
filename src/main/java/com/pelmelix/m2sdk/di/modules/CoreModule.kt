package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfig3
import com.pelmelix.m2sdk.core.AppRepositories
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import org.koin.dsl.module

/**
 * Core dependencies module including shared preferences, remote config and repositories
 */
val CoreModule = module {
    // Each single is built once per Koin container, on first request, and then shared by all
    // callers.
    single<SharedPreferencesStore> { SharedPreferencesProvider(this, it) }
    single<RemoteConfig3> { RemoteConfigFactory(this, it) }
    // core
    single<AppRepositories> { CoreServiceProvider(this, it) }
}
