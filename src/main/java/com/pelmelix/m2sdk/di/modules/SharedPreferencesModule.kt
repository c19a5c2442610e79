/*
 * Koin module exposing the SDK's private SharedPreferences file as a qualified singleton.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val SharedPreferencesModule = module {
    // Consumers must request the qualifier named sdk_preferences; the file opened is sdk-settings,
    // and MODE_PRIVATE limits it to this app.
    single<SharedPreferences>(named("sdk_preferences")) {
        get<Context>().getSharedPreferences("sdk-settings", Context.MODE_PRIVATE)
    }
}
