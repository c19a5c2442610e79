/*
 * Resolves a DeviceRepository from the Koin container that KoinLocator returns for the given
 * component, looking it up again on each call.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

class DeviceRepositoryProvider(private val component: KoinComponent): () -> DeviceRepository {
    override fun invoke(): DeviceRepository =
        KoinLocator.getKoin(component).get()
}
