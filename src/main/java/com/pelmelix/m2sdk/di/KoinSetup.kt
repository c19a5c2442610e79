/*
 * Applies a KoinStartupConfig to a KoinApplication, registering its Android context first and then
 * loading its configured modules.
 */
package com.pelmelix.m2sdk.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class KoinSetup(private val config: KoinStartupConfig) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidContext(config.context)
        koin.modules(config.modules)
    }
}
