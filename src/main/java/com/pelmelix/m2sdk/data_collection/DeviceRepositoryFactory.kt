/*
 * Supplies a DeviceRepository from the owner's Koin container, resolving it again on every invoke
 * call.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

class DeviceRepositoryFactory(private val owner: KoinComponent) : () -> DeviceRepository {
    override fun invoke(): DeviceRepository {
        return KoinLocator.getKoin(owner).get()
    }
}
