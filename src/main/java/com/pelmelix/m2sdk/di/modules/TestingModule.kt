package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.DataTransmissionService
import com.pelmelix.m2sdk.core.setup.SetupService
import com.pelmelix.m2sdk.testing.business.TestingHelper
import com.pelmelix.m2sdk.testing.business.TestingService
import org.koin.dsl.module

/**
 * Testing dependencies module that includes data transmission, setup service,
 * and testing utilities.
 */
val TestingModule = module {
    // Transmission and setup services are singles, created once and shared.
    single<DataTransmissionService> { DataTransmissionFactory(this, it) }

    // setup
    single<SetupService> { SetupFactory(this, it) }

    // testing
    factory<TestingService> { TestingServiceFactory(this, it) }
    // These are factories, not singles, so every injection point receives its own instance.
    factory<TestingHelper> { TestingHelperFactory(this, it) }
}
