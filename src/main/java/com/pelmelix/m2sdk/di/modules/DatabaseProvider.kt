/*
 * Builds the SDK's Room database, stored as sdk-db, with eight injected migrations for use in a
 * Koin definition. The Context comes from the scope, so it must have been registered through
 * androidContext.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import androidx.room.Room
import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseProvider(
    private val migration1: Migration1,
    private val migration2: Migration2,
    private val migration3: Migration3,
    private val migration4: Migration4,
    private val migration5: Migration5,
    private val migration6: Migration6,
    private val migration7: Migration7,
    private val migration8: Migration8,
) {
    operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        val application = scope.get<Context>()
        return Room.databaseBuilder(
            application,
            SDKDatabase::class.java,
            "sdk-db"
        ).addMigrations(
            migration1,
            migration2,
            migration3,
            migration4,
            migration5,
            migration6,
            migration7,
            migration8
        ).build()
    }
}
