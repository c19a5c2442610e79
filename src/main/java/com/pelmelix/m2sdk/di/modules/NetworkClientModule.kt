/*
 * Registers one RetrofitFactory as a Koin singleton, created on first request and shared by every
 * later injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.network.RetrofitFactory
import org.koin.dsl.module

internal object NetworkClientModule {
    val instance = module {
        single {
            RetrofitFactory()
        }
    }
}
