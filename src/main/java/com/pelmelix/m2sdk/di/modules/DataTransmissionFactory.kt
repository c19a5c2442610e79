/*
 * Creates a DataTransmissionService without resolving anything from the scope; TestingModule keeps
 * it as a single shared instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.DataTransmissionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataTransmissionFactory {
    operator fun invoke(scope: Scope, params: ParametersHolder): DataTransmissionService {
        return DataTransmissionService()
    }
}
