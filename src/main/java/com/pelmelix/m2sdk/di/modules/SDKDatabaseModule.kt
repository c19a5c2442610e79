/*
 * Koin module wiring the SDK's persistence layer: one SDKDatabase singleton plus one singleton per
 * DAO type. Every definition delegates to a provider object that is invoked with the current scope
 * and parameters, the same shape as a Koin definition lambda.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.dsl.module

val SDKDatabaseModule = module {

    // Build the database instance
    single<SDKDatabase> {
        // DatabaseProvider receives eight migration objects and is then invoked with this scope
        // and parameters; as a single, the resulting database is built once on first request and
        // cached for the whole graph.
        DatabaseProvider(
            Migration1(),
            Migration2(),
            Migration3(),
            Migration4(),
            Migration5(),
            Migration6(),
            Migration7(),
            Migration8(),
        )(this, it)
    }

    // Provide Data Access Objects (DAOs)
    single<CounterDao> { CounterDaoProvider(this, it) }
    // Each DAO provider is called with the scope and parameters only on the first request for that
    // type, and its result is reused afterwards.
    single<LocationDao> { LocationDaoProvider(this, it) }
    single<WifiDao> { WifiDaoProvider(this, it) }
    single<MNSIDao> { MNSIDaoProvider(this, it) }
    single<NDTDao> { NDTDaoProvider(this, it) }
    single<NoSignalMNSIDao> { NoSignalMNSIDaoProvider(this, it) }
    single<BadSignalsDao> { BadSignalsDaoProvider(this, it) }
    single<CrashDao> { CrashDaoProvider(this, it) }

}
