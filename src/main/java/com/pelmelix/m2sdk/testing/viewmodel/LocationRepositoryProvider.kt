/*
 * Resolves a LocationRepository from the Koin container that KoinLocator returns for the given
 * component, looking it up again on each call.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

class LocationRepositoryProvider(private val component: KoinComponent): () -> LocationRepository {
    override fun invoke(): LocationRepository =
        KoinLocator.getKoin(component).get()
}
