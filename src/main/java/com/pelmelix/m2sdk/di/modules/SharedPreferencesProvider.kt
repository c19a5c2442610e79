/*
 * Wraps the SharedPreferences bound under the sdk_preferences qualifier in a
 * SharedPreferencesStore, which CoreModule keeps as a single.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.SharedPreferences
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Provider object for SharedPreferencesStore dependency injection
 */
object SharedPreferencesProvider {
    operator fun invoke(scope: Scope, params: ParametersHolder): SharedPreferencesStore {
        // Only the definition named sdk_preferences matches; an unqualified SharedPreferences
        // binding is not used, and without the named one get throws.
        val sharedPreferences = scope.get<SharedPreferences>(named("sdk_preferences"))
        return SharedPreferencesStore(sharedPreferences)
    }
}
