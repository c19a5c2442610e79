/*
 * Koin definition lambda that builds a MonitorStatsLoggerApiClient from the scope's
 * RetrofitFactory and Context.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLoggerApiClient
import com.pelmelix.m2sdk.network.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed positionally, RetrofitFactory first and Context second, so they must match
 * the constructor's parameter order.
 */
internal val MonitorStatsLoggerApiClientFactory: Scope.(ParametersHolder) -> MonitorStatsLoggerApiClient = {
    MonitorStatsLoggerApiClient(
        get<RetrofitFactory>(),
        get<Context>()
    )
}
