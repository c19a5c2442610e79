/*
 * Registers five SDK receiver classes as Koin singletons, so each type is built once on first
 * request and the same instance is handed to every later injection within the running Koin
 * context.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import com.pelmelix.m2sdk.core.setup.ZombieInitializationSDKReceiver
import com.pelmelix.m2sdk.data_collection.location.LocationSDKReceiver
import com.pelmelix.m2sdk.data_collection.wifi.WifiSDKReceiver
import com.pelmelix.m2sdk.data_transmission.TransmissionSDKReceiver
import org.koin.dsl.module

internal object ReceiversModule {
    val instance = module {
        single { ZombieInitializationSDKReceiver() }
        single { TransmissionSDKReceiver() }
        single { LocationSDKReceiver() }
        single { WifiSDKReceiver() }
        single { M2SDKOpsReceiver() }
    }
}
